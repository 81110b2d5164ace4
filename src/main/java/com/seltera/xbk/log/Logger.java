package com.seltera.xbk.log;

/**
 * 这个是提供Log接口的辅助类
 */
public interface Logger {
	/**
	 * Debug显示函数
	 */
	public int d(String tag, String msg);

	/**
	 * Debug显示函数
	 */
	public int d(String tag, String msg, Throwable tr);

	/**
	 * Error显示函数
	 */
	public int e(String tag, String msg);

	/**
	 * Error显示函数
	 */
	public int e(String tag, String msg, Throwable tr);

	/**
	 * Info显示函数
	 */
	public int i(String tag, String msg);

	/**
	 * Info显示函数
	 */
	public int i(String tag, String msg, Throwable tr);

	/**
	 * Verbose显示函数
	 */
	public int v(String tag, String msg);

	/**
	 * Verbose显示函数
	 */
	public int v(String tag, String msg, Throwable tr);

	/**
	 * Warn显示函数
	 */
	public int w(String tag, String msg);

	/**
	 * Warn显示函数
	 */
	public int w(String tag, String msg, Throwable tr);
}
