/*
 * Holds four String fields, each with a plain getter and setter and no initializer, so each reads
 * null until set.
 */
package com.eldelio.model;

public class MyInfo {
	/**
	 * 课程封面图片
	 */
	private String image_url;
	/**
	 * 课程名称
	 */
	private String title;
	/**
	 * 讲师
	 */
	private String teacher;
	/**
	 * play_time has no field note; like the rest it is stored and returned unchanged.
	 */
	private String play_time;

	public String getImage_url() {
		return image_url;
	}

	public String getPlay_time() {
		return play_time;
	}

	public String getTeacher() {
		return teacher;
	}

	public String getTitle() {
		return title;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public void setPlay_time(String play_time) {
		this.play_time = play_time;
	}

	public void setTeacher(String teacher) {
		this.teacher = teacher;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
