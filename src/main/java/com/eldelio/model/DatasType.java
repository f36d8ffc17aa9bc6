/*
 * Serializable category node whose next_type list holds child categories of the same type, so
 * categories form a tree; next_type has a getter but no setter.
 */
package com.eldelio.model;

import java.io.Serializable;
import java.util.List;

/**
 * 学妹顾问（文档）的分类，next_type 为它的子分类
 */
public class DatasType implements Serializable {
	private String id;
	private String name;
	private List<DatasType> next_type;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<DatasType> getNext_type() {
		return next_type;
	}
}
