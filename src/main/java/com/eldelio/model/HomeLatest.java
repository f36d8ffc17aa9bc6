/*
 * Holds one entry of a latest-items list as a mutable bean with plain accessors; unlike Audio,
 * DataDetail, Datas, HomeAudio and HomeVideo, it does not implement Serializable. Strings other
 * than img_url start null; img_url starts as "", and the ints start at 0.
 */
package com.eldelio.model;

public class HomeLatest {
	private String id;
	private String title;
	private int type;
	private String misc_desc;
	private String image_url;
	private String path;
	private String content;
	private String link;
	private int permission;

	// 全局共用的拼接字段（ 视频 ）
	private String img_url = "";

	private int play_num;

	public String getContent() {
		return content;
	}

	public String getId() {
		return id;
	}

	public String getImage_url() {
		return image_url;
	}

	/**
	 * Returns img_url, a field separate from image_url, unlike Audio and HomeAudio where
	 * getImg_url reads image_url; setting one here leaves the other unchanged.
	 */
	public String getImg_url() {
		return img_url;
	}

	public int getLastestType() {
		return lastestType;
	}

	public String getLink() {
		return link;
	}

	public String getMisc_desc() {
		return misc_desc;
	}

	public String getPath() {
		return path;
	}

	public int getPermission() {
		return permission;
	}

	public int getPlay_num() {
		return play_num;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	/**
	 * Declared after its getter; Java fields are in scope across the whole class, so
	 * getLastestType reads it, and it starts at 0.
	 */
	private int lastestType;

	public void setLastestType(int lastestType) {
		this.lastestType = lastestType;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setMisc_desc(String misc_desc) {
		this.misc_desc = misc_desc;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setPermission(int permission) {
		this.permission = permission;
	}

	public void setPlay_num(int play_num) {
		this.play_num = play_num;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}
}
