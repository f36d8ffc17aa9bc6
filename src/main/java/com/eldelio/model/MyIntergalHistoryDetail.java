/*
 * Getter-only record of an exchanged product's title and image URL.
 */
package com.eldelio.model;

/**
 * 兑换记录中的商品
 */
public class MyIntergalHistoryDetail {
	private String title;
	private String image_url;

	public String getTitle() {
		return title;
	}

	public String getImage_url() {
		return image_url;
	}
}
