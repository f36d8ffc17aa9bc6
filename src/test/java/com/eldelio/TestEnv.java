package com.eldelio;

import com.android.volley.RequestQueue;
import com.eldelio.model.User;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Starts the stub API server once per sandbox (a JVM per test class) and points the app at it; helpers the tests share. */
public class TestEnv {
    public static final StubServer server;

    static {
        try {
            server = new StubServer(new File("stubs/server")).start(0);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("xuemei.server", server.base());
        System.setProperty("xuemei.update", server.url("/files/version.xml"));
    }

    /** Runs the main looper until the condition holds (Volley answers there), or fails after 30 s. */
    public static void idleUntil(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("condition not reached");
    }

    /** After a test: answers still on their way would reach the next test's screens and user; drop them. */
    public static void cancelRequests() {
        RequestQueue queue = MyApplication.getInstance().getRequestQueue();
        queue.cancelAll((RequestQueue.RequestFilter) r -> true);
        queue.stop();
    }

    /** Saves a seed user of the stub server as logged in, with a fresh token, as a login would. */
    public static User loginAs(String userId) {
        JsonObject u = server.user(userId);
        String token = UUID.randomUUID().toString().replace("-", "");
        server.tokens.put(token, userId);
        User user = new User();
        user.setId(userId);
        user.setPhone(u.get("phone").getAsString());
        user.setNick(u.get("nick").getAsString());
        user.setToken(token);
        MyApplication app = MyApplication.getInstance();
        user.saveToLocal(app);
        app.setUser(user);
        app.setToken(token);
        return user;
    }
}
