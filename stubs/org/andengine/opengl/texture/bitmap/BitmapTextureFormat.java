package org.andengine.opengl.texture.bitmap;

/**
 * Stand-in for AndEngine GLES2's bitmap texture format (the engine is not served here).
 */
public enum BitmapTextureFormat {
	RGBA_8888
}
