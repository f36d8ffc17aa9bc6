/*
 * Serializable comment record with Strings for id, user, nick, logo URL, work id, type, content
 * and creation time.
 */
package com.eldelio.model;

import java.io.Serializable;

/**
 * 视频评论：评论列表和发表评论的返回都是这个对象
 */
public class VideoComment implements Serializable {
    /**
     * Every field starts as an empty string, so on a newly constructed instance each getter
     * returns "" rather than null.
     */
    private String id = "";
    private String user = "";
    private String nick = "";
    private String logo_url = "";
    private String work_id = "";
    private String type = "";
    private String content = "";
    private String create_time = "";

    public String getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }
}
