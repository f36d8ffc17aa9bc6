/*
 * Getter-only shop product: id, title, description, image URL, the points and coins it requires,
 * and a pay_type code.
 */
package com.eldelio.model;

/**
 * 积分商城商品
 */
public class IntergalProductData {
	private String id;
	private String title;
	/**
	 * 商品介绍
	 */
	private String content;
	private String image_url;
	/**
	 * 所需积分
	 */
	private int points;
	/**
	 * 所需学妹币
	 */
	private int coins;
	/**
	 * 支付方式 0积分 1学妹币 2积分或学妹币 3积分+学妹币
	 */
	private int pay_type;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getImage_url() {
		return image_url;
	}

	public int getPoints() {
		return points;
	}

	public int getCoins() {
		return coins;
	}

	/**
	 * Returns the raw code, and nothing here rejects values outside 0 to 3.
	 */
	public int getPay_type() {
		return pay_type;
	}
}
