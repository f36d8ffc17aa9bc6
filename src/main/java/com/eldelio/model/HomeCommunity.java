/*
 * Serializable article record holding id, title, image URL, path and content as Strings, each with
 * a plain getter and setter.
 */
package com.eldelio.model;

import java.io.Serializable;

/**
 * 学妹社区的一篇文章
 */
public class HomeCommunity implements Serializable {
	/**
	 * No serialVersionUID is declared, so changing the fields changes the derived one, and
	 * instances serialized earlier stop deserializing.
	 */
	private String id;
	private String title;
	private String image_url;
	private String path;
	private String content;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
