/*
 * Holds a clip's duration, play URL and title as serializable data. The defaults are 0, an empty
 * URL and a fixed non-empty title, so an unset title still yields text rather than an empty
 * string.
 */
package com.eldelio.model;

import java.io.Serializable;

public class VideoAD implements Serializable {
    private int duration = 0;
    private String play_url = "";
    private String title = "广告";

    public int getDuration() {
        return this.duration;
    }

    public String getPlay_url() {
        return this.play_url;
    }

    public String getTitle() {
        return this.title;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
