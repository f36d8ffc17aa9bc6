/*
 * Getter-only category record holding an id and a display name.
 */
package com.eldelio.model;

/**
 * 积分商城商品分类
 */
public class IntergalProductType {
	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
