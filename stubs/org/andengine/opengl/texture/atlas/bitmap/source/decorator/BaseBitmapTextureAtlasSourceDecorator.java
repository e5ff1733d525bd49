/*
 * Unlike AndEngine, which first makes the loaded bitmap mutable, this hands the source's bitmap to
 * a Canvas as it is.
 */
package org.andengine.opengl.texture.atlas.bitmap.source.decorator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * Stand-in for AndEngine GLES2's source decorator (the engine is not served here): draws with
 * onDecorateBitmap on the bitmap of the source that it wraps.
 */
public abstract class BaseBitmapTextureAtlasSourceDecorator implements IBitmapTextureAtlasSource {
	protected final IBitmapTextureAtlasSource mBitmapTextureAtlasSource;
	protected Paint mPaint = new Paint();

	public BaseBitmapTextureAtlasSourceDecorator(IBitmapTextureAtlasSource pBitmapTextureAtlasSource){
		mBitmapTextureAtlasSource = pBitmapTextureAtlasSource;
	}

	protected abstract void onDecorateBitmap(Canvas pCanvas) throws Exception;

	public abstract BaseBitmapTextureAtlasSourceDecorator deepCopy();

	@Override
	public int getTextureWidth(){ return mBitmapTextureAtlasSource.getTextureWidth(); }

	@Override
	public int getTextureHeight(){ return mBitmapTextureAtlasSource.getTextureHeight(); }

	@Override
	public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig){
		Bitmap bitmap = mBitmapTextureAtlasSource.onLoadBitmap(pBitmapConfig);
		try {
			onDecorateBitmap(new Canvas(bitmap));
		} catch (Exception e) {
			Log.e("AndEngine", "onDecorateBitmap failed", e);
		}
		return bitmap;
	}
}
