package org.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.Bitmap;

/**
 * Stand-in for AndEngine GLES2's empty bitmap source (the engine is not served here): a clear
 * bitmap of the given size.
 */
public class EmptyBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
	private final int mWidth, mHeight;

	public EmptyBitmapTextureAtlasSource(int pWidth, int pHeight){
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public int getTextureWidth(){ return mWidth; }

	@Override
	public int getTextureHeight(){ return mHeight; }

	@Override
	public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig){
		return Bitmap.createBitmap(mWidth, mHeight, pBitmapConfig);
	}
}
