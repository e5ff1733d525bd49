/*
 * Shared constants: two touch action codes, a feedback address and a clipping type key.
 */
package com.syvifen;

public class Constant {
	public static final int ACTION_DOWN = 0;
	public static final int ACTION_UP = 1;
	
	public static final String EMAIL_FEEDBACK = "feedback@mail.example";
	
	public static final String TYPE_CLIPING = "TYPE_CLIPING";
}
