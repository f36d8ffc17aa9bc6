/*
 * Holds one exchange record as a mutable bean with plain accessors: an int id, code, user and
 * receiver strings, coins and points counts, a description, a time, a validity flag and a nested
 * product object. Nothing is initialized, so the id and counts start at 0, valid at false, and the
 * Strings and product at null.
 */
package com.eldelio.model;

public class IntergalProductExchangeHistory {
	/**
	 * id is an int here, unlike the String ids of the other models, so it starts at 0 rather than
	 * null.
	 */
	private int id;
	private String code;
	private String user;
	private String receiver;
	private int coins;
	private int points;
	private String misc_desc;
	private String create_time;
	private boolean valid;
	private MyIntergalHistoryDetail product;

	public String getCode() {
		return code;
	}

	public int getCoins() {
		return coins;
	}

	public String getCreate_time() {
		return create_time;
	}

	public int getId() {
		return id;
	}

	public String getMisc_desc() {
		return misc_desc;
	}

	public int getPoints() {
		return points;
	}

	public MyIntergalHistoryDetail getProduct() {
		return product;
	}

	public String getReceiver() {
		return receiver;
	}

	public String getUser() {
		return user;
	}

	public boolean isValid() {
		return valid;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCoins(int coins) {
		this.coins = coins;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMisc_desc(String misc_desc) {
		this.misc_desc = misc_desc;
	}

	public void setPoints(int points) {
		this.points = points;
	}

	public void setProduct(MyIntergalHistoryDetail product) {
		this.product = product;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}

}
