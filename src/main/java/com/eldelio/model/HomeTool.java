/*
 * Getter-only record of an image URL, a title and a link; nothing in it sets the fields.
 */
package com.eldelio.model;

/**
 * 学妹工具：封面、标题和打开的链接
 */
public class HomeTool {
	private String image_url;
	private String title;
	private String link;

	public String getImage_url() {
		return image_url;
	}

	public String getTitle() {
		return title;
	}

	public String getLink() {
		return link;
	}
}
