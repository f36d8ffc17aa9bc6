/*
 * Third-level category with private id and name fields and no methods.
 */
package com.eldelio.model;

/**
 * 第三级分类（SortTwoObjectType.next_type 的元素）
 */
public class SortThreeObjectType {
	private String id;
	private String name;
}
