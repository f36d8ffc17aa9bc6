/*
 * Holds one playback entry as serializable data: its title, cover image, play URL, play count,
 * status and time window. The fields are independent. start and end are stored as ints beside the
 * start_time and end_time strings, and no setter keeps the two forms in step, so a caller that
 * changes one must also change the other.
 */
package com.eldelio.model;

import java.io.Serializable;

public class PlayBack implements Serializable {
    private int ad_type;
    private int end;
    private String end_time;
    private String id;
    private String image_url;
    /**
     * Held as a String, not a boolean or int, so any check against it must compare text.
     */
    private String live;
    /**
     * Explicitly 0, the same value an int field gets by default, so it reads 0 until setPermission
     * runs.
     */
    private int permission = 0;
    private int play_num;
    private String play_url;
    private int start;
    private String start_time;
    private int status;
    private String title;

    public int getAd_type() {
        return this.ad_type;
    }

    /**
     * Returns the int end, which setEnd_time never touches; getStart and setStart_time stand apart
     * in the same way.
     */
    public int getEnd() {
        return this.end;
    }

    public String getEnd_time() {
        return this.end_time;
    }

    public String getId() {
        return this.id;
    }

    public String getImage_url() {
        return this.image_url;
    }

    public String getLive() {
        return this.live;
    }

    public int getPermission() {
        return this.permission;
    }

    public int getPlay_num() {
        return this.play_num;
    }

    public String getPlay_url() {
        return this.play_url;
    }

    public int getStart() {
        return this.start;
    }

    public String getStart_time() {
        return this.start_time;
    }

    public int getStatus() {
        return this.status;
    }

    public String getTitle() {
        return this.title;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setLive(String live) {
        this.live = live;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public void setPlay_num(int play_num) {
        this.play_num = play_num;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
