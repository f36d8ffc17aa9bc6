/*
 * Holds one audio entry as a mutable, serializable bean: each field has a plain getter and setter,
 * and nothing here validates, derives or links values. Every String field starts as "" and every
 * int at 0 except pstatus, which starts at 1, so a freshly built instance reads status 0 with
 * pstatus 1. The image URL can be read and written under two property names, image_url and
 * img_url, and both reach the same field.
 */
package com.eldelio.model;

import java.io.Serializable;

public class Audio implements Serializable {

	/**
	 * Strings default to "" rather than null, so a fresh object returns an empty string; a setter
	 * called with null still stores null, since no setter checks its argument.
	 */
	private String id = "";
	private String title = "";
	private String image_url = "";
	private String singer_url = "";

	// 音频
	private String path_url = "";
	// 名称
	private String name = "";
	// 首播时间
	private String first_time = "";
	// 时间点 或者 时长

	private String play_time = "";
	// 音频大小
	private int size = 0;
	// 时长
	private int duration = 0;
	// 优先级
	private int priority = 0;
	// 权限 VIP似的
	private int permission = 0;
	private String desc = "";
	// 状态 0暂停 ，1发布
	private int status = 0;
	// 状态 1发布 暂定
	private int pstatus = 1;
	// 播放量
	private int play_num;
	private String pdetail = "";
	// 价格 分
	private int price = 0;

	public String getDesc() {
		return desc;
	}

	public int getDuration() {
		return duration;
	}

	public String getFirst_time() {
		return first_time;
	}

	public String getId() {
		return id;
	}

	public String getImage_url() {
		return image_url;
	}
	/**
	 * Reads image_url, the same field as getImage_url, so the bean exposes two property names that
	 * always hold one value.
	 */
	public String getImg_url() {
		return image_url;
	}

	public String getName() {
		return name;
	}

	public String getPath_url() {
		return path_url;
	}

	public String getPdetail() {
		return pdetail;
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

	public int getPriority() {
		return priority;
	}

	public int getPstatus() {
		return pstatus;
	}

	public String getSinger_url() {
		return singer_url;
	}

	public int getSize() {
		return size;
	}

	public int getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setFirst_time(String first_time) {
		this.first_time = first_time;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}
	/**
	 * Writes the same field as setImage_url, so whichever runs later wins: setImage_url("a") then
	 * setImg_url("b") leaves both getters returning "b".
	 */
	public void setImg_url(String image_url) {
		this.image_url = image_url;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPath_url(String path_url) {
		this.path_url = path_url;
	}

	public void setPdetail(String pdetail) {
		this.pdetail = pdetail;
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

	public void setPrice(int price) {
		this.price = price;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setPstatus(int pstatus) {
		this.pstatus = pstatus;
	}

	public void setSinger_url(String singer_url) {
		this.singer_url = singer_url;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
