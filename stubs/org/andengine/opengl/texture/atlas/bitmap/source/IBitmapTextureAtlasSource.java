package org.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.Bitmap;

/**
 * Stand-in for AndEngine GLES2's bitmap source (the engine is not served here): what an atlas
 * places in itself on load.
 */
public interface IBitmapTextureAtlasSource {
	public int getTextureWidth();

	public int getTextureHeight();

	public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig);
}
