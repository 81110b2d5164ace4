/*
 * Serializable holder of six strings for one news entry, so TabFragment2 can pass it to
 * ShowTwoActivity as an Intent extra.
 */
package com.seltera.xbk.bean;

import java.io.Serializable;

@SuppressWarnings("serial")
public class UserShow implements Serializable {

	private String title;
	private String litpic;
	private String piece;
	private String body;
	private String xiangqing;
	public String getXiangqing() {
		return xiangqing;
	}

	public void setXiangqing(String xiangqing) {
		this.xiangqing = xiangqing;
	}

	private String click;
	public String getClick() {
		return click;
	}

	public UserShow(String title, String litpic, String piece, String body,
			String xiangqing, String click) {
		super();
		this.title = title;
		this.litpic = litpic;
		this.piece = piece;
		this.body = body;
		this.xiangqing = xiangqing;
		this.click = click;
	}

	public void setClick(String click) {
		this.click = click;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLitpic() {
		return litpic;
	}

	public void setLitpic(String litpic) {
		this.litpic = litpic;
	}

	public String getPiece() {
		return piece;
	}

	public void setPiece(String piece) {
		this.piece = piece;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	/**
	 * TabFragment2 uses this constructor and fills it by position, not by field name. xiangqing
	 * and click stay null here, while the six-argument constructor sets every field.
	 */
	public UserShow(String title, String litpic, String piece, String body) {
		super();
		this.title = title;
		this.litpic = litpic;
		this.piece = piece;
		this.body = body;
	}

	/**
	 * Leaves all six fields null.
	 */
	public UserShow() {
		super();
	}

}
