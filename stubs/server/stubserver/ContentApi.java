/*
 * Stand-in for the content detail endpoints of the app's API server: audio detail (request 100,
 * /api/audio/<id>/) and document detail (request 107, /api/datas/detail/<id>/), for the audios and
 * documents that BrowseApi lists (collections "browse_audios" and "browse_datas"). The audio and
 * PDF files are in stubs/server/files. Audio and documents are free, for certified users or for
 * VIPs; only videos are bought (PlayApi).
 */
package stubserver;

import com.google.gson.JsonObject;

public class ContentApi {

    public static void register(StubServer s) {
        // 100: one audio
        s.route("GET", "/api/audio/([^/]+)/", false, req -> detail(s, req, "browse_audios"));
        // 107: one document
        s.route("GET", "/api/datas/detail/([^/]+)/", false, req -> detail(s, req, "browse_datas"));
    }

    private static StubServer.Resp detail(StubServer s, StubServer.Req req, String collection) {
        JsonObject item = s.find(collection, "id", req.g(1));
        if (item == null) return StubServer.detail(404, "未找到。");
        return StubServer.ok(s.withUrls(item));
    }
}
