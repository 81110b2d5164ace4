/*
 * An empty Serializable type with no fields; it carries no data.
 */
package com.seltera.xbk.bean;

import java.io.Serializable;

@SuppressWarnings("serial")
public class User implements Serializable {
}
