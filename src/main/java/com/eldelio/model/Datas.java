/*
 * Holds a course item as a serializable bean, with one getter and setter per field and no logic
 * between them. No field has an initializer, so Strings start null and numbers at 0. It carries
 * the listing fields of DataDetail plus file_size, without DataDetail's status, detail, img_url,
 * type_url, buy_time, dead_time, collection and upvote.
 */
package com.eldelio.model;

import java.io.Serializable;

public class Datas implements Serializable {
	/**
	 * id is a String, so callers compare it with equals; an unset id is null, not an empty string.
	 */
	private String id;

	// 上传用户昵称
	private String nick;
	// 文件url
	private String file_url;
	// 文件路径
	private String file_path;
	// 课程标题
	private String title;

	// 课程描述
	private String desc;
	// 多讲师
	private String teachers;

	// 首播时间
	private String create_time;
	// 时间点 或者 时长
	private String play_time;
	// 文件大小
	private int file_size;
	// 免费版本可以看多少时间 0不限制
	private int valid_minutes;
	// 权限 VIP似的
	private int permission;
	// / #integer 价格 分
	private int price;
	// 课程二级分类
	private String type;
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
	// 销量
	private int sale;

	// 上传用户
	private String user;

	public int getComment_num() {
		return comment_num;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getDesc() {
		return desc;
	}

	public int getDownload_num() {
		return download_num;
	}

	public String getFile_path() {
		return file_path;
	}

	/**
	 * file_size is an int, so the largest value it can hold is 2147483647; nothing here checks for
	 * negatives.
	 */
	public int getFile_size() {
		return file_size;
	}

	public String getFile_url() {
		return file_url;
	}

	public String getId() {
		return id;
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

	public String getUser() {
		return user;
	}

	public int getValid_minutes() {
		return valid_minutes;
	}

	public void setComment_num(int comment_num) {
		this.comment_num = comment_num;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setDownload_num(int download_num) {
		this.download_num = download_num;
	}

	public void setFile_path(String file_path) {
		this.file_path = file_path;
	}

	public void setFile_size(int file_size) {
		this.file_size = file_size;
	}

	public void setFile_url(String file_url) {
		this.file_url = file_url;
	}

	public void setId(String id) {
		this.id = id;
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
	 * Stores the price as given in the smallest currency unit, so setPrice(500) means 5.00; there
	 * is no bounds check.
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

	/**
	 * user and nick are independent fields; setting one does not change the other.
	 */
	public void setUser(String user) {
		this.user = user;
	}

	/**
	 * No check on the argument; 0 is the no-limit case per the field note, and also the value
	 * before any call.
	 */
	public void setValid_minutes(int valid_minutes) {
		this.valid_minutes = valid_minutes;
	}

}
