/*
 * Message record with seven String fields: id, title, message, type, image, url and data.
 */
package com.eldelio.model;

/**
 * 推送消息：一行 myInfoOne 表数据，id 是消息所指视频的 id
 */
public class Info {
	private String id;
	private String title;
	private String message;
	/**
	 * type is a String, so checks against it need equals rather than ==, unlike the int type in
	 * other models.
	 */
	private String type;
	private String image;
	private String url;
	private String data;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getMessage() {
		return message;
	}

	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public String getData() {
		return data;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setData(String data) {
		this.data = data;
	}
}
