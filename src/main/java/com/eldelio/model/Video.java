/*
 * Holds one video as serializable data: identity, uploader, media location, counters, pricing,
 * access and purchase times. Almost every field starts at 0, false, "0" or an empty string, so an
 * unfilled Video reads as empty values rather than null. points and ad_type are the two fields
 * without initializers, which leaves points null. The collection and upvote flags each have two
 * getters that read the same field.
 */
package com.eldelio.model;

import java.io.Serializable;

public class Video implements Serializable {
    private int ad_type;
    private String id = "";
    private String user = "";
    private String nick = "";
    /**
     * A String holding "0" by default, not an int, so checks against it compare text such as "0",
     * not numbers.
     */
    private String type = "0";
    /**
     * An int, so the largest size it can hold is 2,147,483,647, and setFile_size stores whatever
     * is passed, negatives included.
     */
    private int file_size = 0;
    private String file_path = "";
    private String img_url = "";
    private int duration = 0;
    private String desc = "";
    private String title = "";
    private int play_num = 0;
    private int share_num = 0;
    private int comment_num = 0;
    private int like_num = 0;
    private String create_time = "";
    private String play_url = "";
    private int permission = 0;
    /**
     * price, sale and valid_minutes are independent ints; nothing here derives one from another or
     * rejects negative values.
     */
    private int price = 0;
    private String play_time = "";
    private int sale = 0;
    private int valid_minutes = 0;
    private boolean upvote = false;
    private int status = 0;
    private boolean collection = false;
    /**
     * The only object field with no initializer, so it stays null until setPoints is called, and
     * callers must check for null before reading coins or the points range from it. MyPointCoin is
     * Serializable, so a filled-in points does not stop a Video from serializing.
     */
    private MyPointCoin points;
    private String detail = "";
    /**
     * buy_time and dead_time are plain strings, empty by default; nothing here parses or compares
     * them, so any ordering check between the two belongs to callers.
     */
    private String buy_time = "";
    private String dead_time = "";
    private String teachers = "";

    public int getAd_type() {
        return this.ad_type;
    }

    public String getBuy_time() {
        return this.buy_time;
    }

    /**
     * Reads the same field as isCollection, so the two can never return different values; either
     * name may be used.
     */
    public boolean getCollection() {
        return this.collection;
    }

    public int getComment_num() {
        return this.comment_num;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public String getDead_time() {
        return this.dead_time;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getDetail() {
        return this.detail;
    }

    public int getDuration() {
        return this.duration;
    }

    public String getFile_path() {
        return this.file_path;
    }

    public int getFile_size() {
        return this.file_size;
    }

    public String getId() {
        return this.id;
    }

    public String getImg_url() {
        return this.img_url;
    }

    public int getLike_num() {
        return this.like_num;
    }

    public String getNick() {
        return this.nick;
    }

    public int getPermission() {
        return this.permission;
    }

    public int getPlay_num() {
        return this.play_num;
    }

    public String getPlay_time() {
        return this.play_time;
    }

    public String getPlay_url() {
        return this.play_url;
    }

    /**
     * Returns the stored MyPointCoin itself, not a copy, so setting its coins changes this Video's
     * points too; the result may be null.
     */
    public MyPointCoin getPoints() {
        return this.points;
    }

    public int getPrice() {
        return this.price;
    }

    public int getSale() {
        return this.sale;
    }

    public int getShare_num() {
        return this.share_num;
    }

    public int getStatus() {
        return this.status;
    }

    public String getTeachers() {
        return this.teachers;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    /**
     * Reads the same field as isUpvote, so both names always agree.
     */
    public boolean getUpvote() {
        return this.upvote;
    }

    public String getUser() {
        return this.user;
    }

    public int getValid_minutes() {
        return this.valid_minutes;
    }

    public boolean isCollection() {
        return this.collection;
    }

    public boolean isUpvote() {
        return this.upvote;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public void setBuy_time(String buy_time) {
        this.buy_time = buy_time;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDead_time(String dead_time) {
        this.dead_time = dead_time;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public void setFile_size(int file_size) {
        this.file_size = file_size;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public void setPlay_num(int play_num) {
        this.play_num = play_num;
    }

    public void setPlay_time(String play_time) {
        this.play_time = play_time;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    /**
     * Stores the reference as given, null included, and the caller and this Video then share one
     * MyPointCoin.
     */
    public void setPoints(MyPointCoin points) {
        this.points = points;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setSale(int sale) {
        this.sale = sale;
    }

    public void setShare_num(int share_num) {
        this.share_num = share_num;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTeachers(String teachers) {
        this.teachers = teachers;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpvote(boolean upvote) {
        this.upvote = upvote;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setValid_minutes(int valid_minutes) {
        this.valid_minutes = valid_minutes;
    }
}
