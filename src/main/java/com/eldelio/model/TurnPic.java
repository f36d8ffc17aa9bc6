/*
 * Carousel entry: a photo URL to show and a URL to open.
 */
package com.eldelio.model;

/**
 * 首页轮播图：图片地址和点击后打开的地址
 */
public class TurnPic {
	private String photo_url;
	private String turn_url;

	public String getPhoto_url() {
		return photo_url;
	}

	public String getTurn_url() {
		return turn_url;
	}
}
