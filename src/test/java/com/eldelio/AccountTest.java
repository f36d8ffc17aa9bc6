/*
 * Robolectric tests that drive the login, registration, password-recovery, password-change and
 * logout screens by typing into fields and clicking buttons, while TestEnv.server answers the
 * app's requests. The helpers open the screen a click starts, run the main looper until a toast or
 * view appears, and read verification codes from the server's codes collection. Each test first
 * sets up the server's base data. Afterwards, pending requests are cancelled and users 1 and 2 get
 * this password hash back, because several tests change their passwords.
 */
package com.eldelio;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.eldelio.activity.FindPassActivity;
import com.eldelio.activity.IndexActivity;
import com.eldelio.activity.LoginActivity;
import com.eldelio.activity.MainActivity;
import com.eldelio.activity.RegisterActivity;
import com.eldelio.activity.ResetPassActivity;
import com.eldelio.activity.SettingActivity;
import com.eldelio.activity.WelcomeActivity;
import com.eldelio.model.User;
import com.eldelio.utils.Md5Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 3: log in, register, find password, change password, log out, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The stored password value that seed users 1 and 2 are reset to. The tests sign in as them
     * with 123456, and changePassword expects this value when the change is refused.
     */
    static final String MD5_123456 = "e10adc3949ba59abbe56e057f20f883e";

    @Before
    public void server() {
        TestEnv.server.base();
    }

    @After
    public void restoreSeedPasswords() {
        // Cancelling first keeps an answer still on its way from landing in the next test.
        TestEnv.cancelRequests();
        // findPassword sets user 2 to 654321 and changePassword sets user 1 to abcdef, so both are
        // written back here.
        TestEnv.server.user("1").addProperty("password", MD5_123456);
        TestEnv.server.user("2").addProperty("password", MD5_123456);
    }

    /** Clicks the view and returns the screen it starts, built and shown. */
    static <T extends Activity> T open(Activity from, int viewId, Class<T> cls) {
        // Clicks the view and takes the intent the click started, which getNextStartedActivity
        // also removes. If the click started nothing, the intent is null and getComponent throws.
        from.findViewById(viewId).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails at once if the click opened a different screen than cls.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // The activity is built from the started intent itself, so the extras the app put in reach
        // the new screen.
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void toast(String text) {
        // Runs the looper until the newest toast has this text, so toasts raised by a server reply
        // are waited for. A matching earlier toast satisfies it immediately.
        TestEnv.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void shown(Activity a, int id) {
        TestEnv.idleUntil(() -> a.findViewById(id).getVisibility() == View.VISIBLE);
    }

    /** Waits until the screen starts another one and returns that one's class name. */
    static String nextScreen(Activity a) {
        // peek waits without removing the intent; the get below then takes it, so the next call
        // waits for yet another start.
        TestEnv.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        // The get that follows takes the intent off, so the next call waits for a later one.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    static String code(String phone) {
        // Reads the code the server stored for this phone in its codes collection, so a code must
        // have been sent for that phone first.
        return TestEnv.server.find("codes", "phone", phone).get("code").getAsString();
    }

    static LoginActivity signIn(LoginActivity login, String phone, String password) {
        type(login, R.id.editText_phone, phone);
        type(login, R.id.editText_password, password);
        login.findViewById(R.id.button_sign_in).performClick();
        // Returns the same screen so that a call can be chained into open() or reused for a second
        // attempt.
        return login;
    }

    @Test
    public void logIn() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        LoginActivity login = signIn(open(index, R.id.login, LoginActivity.class), "13800000001", "123456");
        // User 1's seed phone with 123456 must lead from the login screen to MainActivity.
        assertEquals(MainActivity.class.getName(), nextScreen(login));
        MyApplication app = MyApplication.getInstance();
        // The token the app now holds must map to user "1" in the server's token table.
        assertEquals("1", TestEnv.server.tokens.get(app.getToken()));
        User saved = new User();
        // A new User loaded from local storage shows that the login was also saved, with the same
        // id and token as in memory.
        saved.loadFromLocal(app);
        assertEquals("1", saved.getId());
        assertEquals(app.getToken(), saved.getToken());
    }

    @Test
    public void logInRefusesEmptyFieldAndWrongPassword() {
        LoginActivity login = signIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13800000001", "");
        // This toast is checked right after the click, with no looper run, so an empty password is
        // refused before any request goes out.
        assertEquals(login.getString(R.string.phone_or_password_error), ShadowToast.getTextOfLatestToast());
        // A wrong password does go to the server, so its toast is waited for.
        signIn(login, "13800000001", "654321");
        toast("手机号或密码错误");
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        // No screen was started, and the current user keeps id "0", the id logOut also leaves
        // behind.
        assertEquals("0", MyApplication.getInstance().getCurrentUser().getId());
    }

    @Test
    public void register() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        RegisterActivity reg = open(index, R.id.register, RegisterActivity.class);
        String phone = "13900000011";
        type(reg, R.id.phone_edit, phone);
        reg.findViewById(R.id.send_code_button).performClick();
        shown(reg, R.id.layout_step_2_code);
        // Appending a digit makes the code differ from the stored one, for example 1234 becomes
        // 12340.
        type(reg, R.id.code_edit, code(phone) + "0");
        reg.findViewById(R.id.verify_phone_code).performClick();
        toast("验证码错误");
        type(reg, R.id.code_edit, code(phone));
        reg.findViewById(R.id.verify_phone_code).performClick();
        shown(reg, R.id.layout_step_password);
        // Five characters are refused with the short-password toast, while six characters are
        // accepted below.
        type(reg, R.id.password_edit, "abc12");
        reg.findViewById(R.id.register_button).performClick();
        assertEquals(reg.getString(R.string.toast_less_password), ShadowToast.getTextOfLatestToast());
        type(reg, R.id.password_edit, "abc123");
        reg.findViewById(R.id.register_button).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(reg));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // The server keeps Md5Utils.getMd5Code of the password, not the typed text.
        assertEquals(Md5Utils.getMd5Code("abc123", "UTF-8"), TestEnv.server.find("users", "phone", phone).get("password").getAsString());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A fresh login screen comes up with the new password already filled in.
        assertEquals("abc123", ((EditText) login.findViewById(R.id.editText_password)).getText().toString());
        // a later start reads the saved phone and password back, and a second save keeps them
        User saved = new User();
        saved.loadFromLocal(MyApplication.getInstance());
        saved.saveToLocal(MyApplication.getInstance());
        saved.loadFromLocal(MyApplication.getInstance());
        assertEquals(phone, saved.getPhoneNum());
        assertEquals("abc123", saved.getPassword());
    }

    @Test
    public void registerRefusesKnownPhone() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.phone_edit, "13800000001");
        reg.findViewById(R.id.send_code_button).performClick();
        toast("该手机号已注册");
        // The code step stays GONE, so no code form appears for a phone that is already
        // registered.
        assertEquals(View.GONE, reg.findViewById(R.id.layout_step_2_code).getVisibility());
    }

    @Test
    public void findPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FindPassActivity find = open(login, R.id.forgot_pwd_view, FindPassActivity.class);
        String phone = "13800000002";
        type(find, R.id.phone_edit, phone);
        find.findViewById(R.id.send_code).performClick();
        shown(find, R.id.code_step);
        type(find, R.id.code_edit, code(phone));
        find.findViewById(R.id.verify_code).performClick();
        shown(find, R.id.reset_step);
        type(find, R.id.pass_edit, "654321");
        find.findViewById(R.id.submit).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(find));
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());

        // The reset also saves the phone and the new password, which a new login screen shows.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(phone, ((EditText) again.findViewById(R.id.editText_phone)).getText().toString());
        assertEquals("654321", ((EditText) again.findViewById(R.id.editText_password)).getText().toString());
        // The old password 123456 is now refused, and only 654321 signs in.
        signIn(again, phone, "123456");
        toast("手机号或密码错误");
        signIn(again, phone, "654321");
        assertEquals(MainActivity.class.getName(), nextScreen(again));
        // Phone 13800000002 belongs to seed user 2.
        assertEquals("2", MyApplication.getInstance().getCurrentUser().getId());
    }

    @Test
    public void findPasswordRefusesUnknownPhone() {
        FindPassActivity find = Robolectric.buildActivity(FindPassActivity.class).setup().get();
        type(find, R.id.phone_edit, "13900000099");
        find.findViewById(R.id.send_code).performClick();
        toast("该手机号未注册");
        assertEquals(View.GONE, find.findViewById(R.id.code_step).getVisibility());
    }

    @Test
    public void changePassword() {
        TestEnv.loginAs("1");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ResetPassActivity reset = open(setting, R.id.item_reset_pass, ResetPassActivity.class);
        // 1234567 is not user 1's password, so the change must be refused.
        type(reset, R.id.edit_old_password, "1234567");
        type(reset, R.id.edit_new_password, "abcdef");
        reset.findViewById(R.id.button_reset_pass).performClick();
        toast("原密码错误");
        // The server's stored value is unchanged after the refusal.
        assertEquals(MD5_123456, TestEnv.server.user("1").get("password").getAsString());
        type(reset, R.id.edit_old_password, "123456");
        reset.findViewById(R.id.button_reset_pass).performClick();
        toast("密码修改成功");
        // A successful change closes the screen as well as showing the toast.
        assertTrue(reset.isFinishing());
        assertEquals(Md5Utils.getMd5Code("abcdef", "UTF-8"), TestEnv.server.user("1").get("password").getAsString());
    }

    @Test
    public void logOut() {
        TestEnv.loginAs("1");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Logging out both opens LoginActivity and finishes the settings screen.
        open(setting, R.id.item_logout, LoginActivity.class);
        assertTrue(setting.isFinishing());
        MyApplication app = MyApplication.getInstance();
        // The token is cleared in memory and in storage, and the stored id goes back to "0".
        assertEquals("", app.getToken());
        User saved = new User();
        saved.loadFromLocal(app);
        assertEquals("0", saved.getId());
        assertEquals("", saved.getToken());
        // Only create() is run: a logged-out start must route from the welcome screen to
        // IndexActivity.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).create().get();
        assertEquals(IndexActivity.class.getName(), StartTest.started(welcome));
    }
}
