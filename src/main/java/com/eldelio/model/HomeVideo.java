/*
 * Holds one video item as a mutable, serializable bean: file and play locations, text, counters,
 * ad and access settings, purchase times, viewer flags and a points object. Every String starts as
 * "" except type, which starts as "0"; numbers start at 0, booleans at false and points at null.
 * Each accessor reads or writes a single field with no checks. The collection and upvote flags
 * each have two getters, getX and isX, that return the same field.
 */
package com.eldelio.model;

import java.io.Serializable;

public class HomeVideo implements Serializable {
	private String id = "";
	private String user = "";

	private String nick = "";
	// 文件类型
	private String type = "0";
	/**
	 * file_size is an int, so it cannot exceed 2147483647.
	 */
	private int file_size = 0;
	// 文件来源地址
	private String file_path = "";
	// 文件封面地址
	private String img_url = "";
	// 视频时长(秒)
	private int duration = 0;
	// 视频描述
	private String desc = "";
	// 视频名称
	private String title = "";
	// 播放量
	private int play_num = 0;
	// 分享量
	private int share_num = 0;
	// 评论量
	private int comment_num = 0;
	// 喜爱量
	private int like_num = 0;
	private String create_time = "";
	/**
	 * play_url and file_path are separate fields; neither is derived from the other.
	 */
	private String play_url = "";
	// 广告类型
	private int ad_type = 0;// 0非广告，1，网页 ，2安卓，3，ios
	// 播放权限
	private int permission = 0;
	// 播放价格
	private int price = 0;
	// 时间点 或者 时长
	private String play_time = "";

	// 销量
	private int sale = 0;
	// 免费版本可以看多少时间 0不限制
	private int valid_minutes = 0;
	/**
	 * points has no initializer and is null until setPoints runs; if its class is not
	 * Serializable, serializing a HomeVideo with non-null points throws NotSerializableException.
	 */
	private MyPointCoin points;

	// 是否点赞
	private boolean upvote = false;
	// 视频状态
	private int status = 0;
	// 是否收藏
	private boolean collection = false;
	// 详情
	private String detail = "";
	// 购买时间
	private String buy_time = "";
	// 到期时间
	private String dead_time = "";
	// 多讲师
	private String teachers = "";

	public int getAd_type() {
		return ad_type;
	}

	public String getBuy_time() {
		return buy_time;
	}

	/**
	 * Same field as isCollection, so either getter naming form finds the value.
	 */
	public boolean getCollection() {
		return collection;
	}

	public int getComment_num() {
		return comment_num;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getDead_time() {
		return dead_time;
	}

	public String getDesc() {
		return desc;
	}

	public String getDetail() {
		return detail;
	}

	public int getDuration() {
		return duration;
	}

	public String getFile_path() {
		return file_path;
	}

	public int getFile_size() {
		return file_size;
	}

	public String getId() {
		return id;
	}

	public String getImg_url() {
		return img_url;
	}

	public int getLike_num() {
		return like_num;
	}

	public String getNick() {
		return nick;
	}

	public int getPermission() {
		return permission;
	}

	public int getPlay_num() {
		return play_num;
	}

	public String getPlay_time() {
		return play_time;
	}

	public String getPlay_url() {
		return play_url;
	}

	public MyPointCoin getPoints() {
		return points;
	}

	public int getPrice() {
		return price;
	}

	public int getSale() {
		return sale;
	}

	public int getShare_num() {
		return share_num;
	}

	public int getStatus() {
		return status;
	}

	public String getTeachers() {
		return teachers;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * type is a String whose default is "0", not an int, so comparing it needs equals on the
	 * string form.
	 */
	public String getType() {
		return type;
	}

	/**
	 * Reads upvote, as isUpvote does.
	 */
	public boolean getUpvote() {
		return upvote;
	}

	public String getUser() {
		return user;
	}

	public int getValid_minutes() {
		return valid_minutes;
	}

	public boolean isCollection() {
		return collection;
	}

	public boolean isUpvote() {
		return upvote;
	}

	/**
	 * Stores any int; the field note lists 0 to 3, but values outside that are kept as given.
	 */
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

	/**
	 * Seconds per the field note, so 125 means 2 minutes 5 seconds; it is independent of
	 * play_time, which is a String.
	 */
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

	/**
	 * 0 is both the default and the no-limit case per the field note.
	 */
	public void setValid_minutes(int valid_minutes) {
		this.valid_minutes = valid_minutes;
	}

}
