/*
 * Holds one picture article as eight strings set once by the constructor and never changed, since
 * there are no setters. It is Serializable so a whole article can travel as an Intent extra.
 */
package com.seltera.xbk.bean;

import java.io.Serializable;

/**
 * One picture article: its title, description, time, page url, list picture and three pictures.
 */
@SuppressWarnings("serial")
public class ShowBean implements Serializable {

	private String title;
	private String description;
	private String time;
	/**
	 * content_url is the article's page; picture is its list picture, and imageone to imagethree
	 * are the article's three pictures, which may repeat picture.
	 */
	private String content_url;
	private String picture;
	private String imageone;
	private String imagetwo;
	private String imagethree;

	public ShowBean(String title, String description, String time,
			String content_url, String picture, String imageone, String imagetwo,
			String imagethree) {
		super();
		this.title = title;
		this.description = description;
		this.time = time;
		this.content_url = content_url;
		this.picture = picture;
		this.imageone = imageone;
		this.imagetwo = imagetwo;
		this.imagethree = imagethree;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getTime() {
		return time;
	}

	public String getContent_url() {
		return content_url;
	}

	public String getPicture() {
		return picture;
	}

	public String getImageone() {
		return imageone;
	}

	public String getImagetwo() {
		return imagetwo;
	}

	public String getImagethree() {
		return imagethree;
	}
}
