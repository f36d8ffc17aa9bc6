/*
 * Holds the full record for one course item as a serializable bean: identity and uploader, text,
 * file location, timing, price and access settings, usage counters and per-viewer flags. Each
 * field is set and read through its own accessor pair, and no method computes one field from
 * another. Nothing is initialized, so String fields are null, counters and price are 0, and
 * collection and upvote are false until a setter runs. It has every field of Datas except
 * file_size, plus status, detail, img_url, type_url, buy_time, dead_time and the two flags.
 */
package com.eldelio.model;

import java.io.Serializable;

public class DataDetail implements Serializable {
	private String id;
	// 上传用户
	private String user;
	// 上传用户昵称
	private String nick;
	// 课程标题
	private String title;
	// 课程二级分类
	private String type;
	// 多讲师
	private String teachers;
	// 课程内容描述
	private String detail;
	// 课程描述
	private String desc;
	// 文件url
	private String file_url;
	// 文件路径
	private String file_path;
	// 创建时间 首播时间
	private String create_time;
	// 时间点 或者 时长
	private String play_time;
	// 免费版本可以看多少时间 0不限制
	private int valid_minutes;
	// 权限 VIP似的
	private int permission;
	// / #integer 价格 分
	private int price;
	// 销量
	private int sale;
	// 上传图片url
	private String img_url;
	// 播放量
	private int play_num;
	// 分享量
	private int share_num;
	// 评论量。
	private int comment_num;
	// 喜爱量。
	private int like_num;
	// 收藏量。
	private int store_num;
	// 下载量。
	private int download_num;
	// 状态
	private int status;

	private String type_url;
	/**
	 * dead_time and buy_time are kept as plain Strings; this class never parses or compares them,
	 * so their format is whatever the setter was given.
	 */
	private String dead_time;

	private String buy_time;

	/**
	 * Flags read through isCollection and isUpvote; they default to false, so an unset flag cannot
	 * be told apart from one explicitly set to false.
	 */
	private boolean collection;

	private boolean upvote;

	public String getBuy_time() {
		return buy_time;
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

	/**
	 * Every counter such as download_num is a plain int written only by its setter; nothing here
	 * increments it.
	 */
	public int getDownload_num() {
		return download_num;
	}

	public String getFile_path() {
		return file_path;
	}

	public String getFile_url() {
		return file_url;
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

	public int getStore_num() {
		return store_num;
	}

	public String getTeachers() {
		return teachers;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public String getType_url() {
		return type_url;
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

	public void setDownload_num(int download_num) {
		this.download_num = download_num;
	}

	public void setFile_path(String file_path) {
		this.file_path = file_path;
	}

	public void setFile_url(String file_url) {
		this.file_url = file_url;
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

	/**
	 * Price is an int count of the smallest currency unit per the field note, so 1990 stands for
	 * 19.90; no rounding or conversion happens here.
	 */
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

	public void setStore_num(int store_num) {
		this.store_num = store_num;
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

	public void setType_url(String type_url) {
		this.type_url = type_url;
	}

	public void setUpvote(boolean upvote) {
		this.upvote = upvote;
	}

	public void setUser(String user) {
		this.user = user;
	}

	/**
	 * Stored as given with no check on negatives; per the field note 0 means no limit, and 0 is
	 * also the value when this is never called.
	 */
	public void setValid_minutes(int valid_minutes) {
		this.valid_minutes = valid_minutes;
	}

}
