/*
 * Serializable page record with id, an int type, title, image URL, path and misc_desc, each with a
 * plain getter and setter.
 */
package com.eldelio.model;

import java.io.Serializable;

/**
 * 拓客工具的一个页面
 */
public class HomeToker implements Serializable {
	private String id;
	/**
	 * type is a primitive, so it reads 0 until it is set; the shown code assigns no meaning to its
	 * values.
	 */
	private int type;
	private String title;
	private String image_url;
	private String path;
	private String misc_desc;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImage_url() {
		return image_url;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getMisc_desc() {
		return misc_desc;
	}

	public void setMisc_desc(String misc_desc) {
		this.misc_desc = misc_desc;
	}
}
