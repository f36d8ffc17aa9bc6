/*
 * Getter-only category title with id, name and image URL; MoreTitleBannerAdapter shows a
 * placeholder when the URL is empty.
 */
package com.eldelio.model;

/**
 * 分类标题（视频、音频、社区、顾问的分类）
 */
public class MoreTitle {
	private String id;
	private String name;
	private String image_url;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getImage_url() {
		return image_url;
	}
}
