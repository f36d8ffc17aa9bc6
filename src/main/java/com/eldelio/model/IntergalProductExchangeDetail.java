/*
 * Holds one in/out entry record as a mutable bean with plain accessors and no checks; no field has
 * an initializer, so the Strings are null, amount is 0 and valid is false.
 */
package com.eldelio.model;

public class IntergalProductExchangeDetail {
	private String id;
	/**
	 * 用户id
	 */
	private String user;
	/**
	 * 规则id
	 */
	private String rule_type;
	/**
	 * 进出标志 "in"进 "out"出
	 */
	private String in_type;
	/**
	 * 标题
	 */
	private String title;
	/**
	 * 金额
	 */
	private int amount;
	/**
	 * 创建时间
	 */
	private String create_time;
	/**
	 * 到期时间
	 */
	private String valid_time;
	/**
	 * 是否有效
	 */
	private boolean valid;

	public int getAmount() {
		return amount;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getId() {
		return id;
	}

	public String getIn_type() {
		return in_type;
	}

	public String getRule_type() {
		return rule_type;
	}

	public String getTitle() {
		return title;
	}

	public String getUser() {
		return user;
	}

	public String getValid_time() {
		return valid_time;
	}

	public boolean isValid() {
		return valid;
	}

	/**
	 * amount has no sign check, so nothing here stops a negative value.
	 */
	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Accepts any String; the "in" and "out" values in the field note are not enforced, so a
	 * reader of in_type may see other values or null.
	 */
	public void setIn_type(String in_type) {
		this.in_type = in_type;
	}

	public void setRule_type(String rule_type) {
		this.rule_type = rule_type;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}

	public void setValid_time(String valid_time) {
		this.valid_time = valid_time;
	}
}
