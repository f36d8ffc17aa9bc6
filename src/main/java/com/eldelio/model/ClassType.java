/*
 * Carries one category record as a mutable bean with a getter and setter per field; no field has
 * an initializer, so the Strings and sub_type start null and the ints start at 0.
 */
package com.eldelio.model;

import java.util.List;

public class ClassType {
	private int column;
	private String id;
	private String image_url;
	private String misc_desc;
	private String name;
	private List<SortTwoObjectType> sub_type;
	private int type;
	public int getColumn() {
		return column;
	}
	public String getId() {
		return id;
	}
	public String getImage_url() {
		return image_url;
	}
	public String getMisc_desc() {
		return misc_desc;
	}
	public String getName() {
		return name;
	}
	public List<SortTwoObjectType> getSub_type() {
		return sub_type;
	}
	public int getType() {
		return type;
	}
	public void setColumn(int column) {
		this.column = column;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}
	public void setMisc_desc(String misc_desc) {
		this.misc_desc = misc_desc;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * Stores the caller's list reference as is, and getSub_type hands back that same reference, so
	 * changes made to the list on either side show up in this object.
	 */
	public void setSub_type(List<SortTwoObjectType> sub_type) {
		this.sub_type = sub_type;
	}
	public void setType(int type) {
		this.type = type;
	}
}
