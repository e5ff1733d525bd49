package org.andengine.opengl.texture;

/**
 * Stand-in for AndEngine GLES2's texture filtering options (the engine is not served here).
 */
public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();
}
