/*
 * A Serializable value object for one news entry, passed whole as an Intent extra; ShowOneActivity
 * builds a UserShow from its text, contenthref, time and body.
 */
package com.seltera.xbk.bean;

import java.io.Serializable;

/**
 * One news entry: the article's body, picture url, title (text), time and page url (contenthref).
 */
@SuppressWarnings("serial")
public class VoRenWuXiaoFei implements Serializable {

	private String body;
	private String imgurl;
	private String text;
	private String time;
	private String contenthref;

	/**
	 * Argument order is body, imgurl, text, time, contenthref; all are Strings, so swapped
	 * arguments still compile.
	 */
	public VoRenWuXiaoFei(String body, String imgurl, String text,
			String time, String contenthref) {
		super();
		this.body = body;
		this.imgurl = imgurl;
		this.text = text;
		this.time = time;
		this.contenthref = contenthref;
	}

	public String getBody() {
		return body;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getText() {
		return text;
	}

	public String getTime() {
		return time;
	}

	public String getContenthref() {
		return contenthref;
	}
}
