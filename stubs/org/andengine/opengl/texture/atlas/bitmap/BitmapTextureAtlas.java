/*
 * Draws every added source into one ARGB_8888 bitmap on load and keeps it in memory; unlike
 * AndEngine, which sends it to OpenGL through the TextureManager, the manager, options and format
 * are ignored.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;

/**
 * Stand-in for AndEngine GLES2's bitmap texture atlas (the engine is not served here): load makes
 * each source's bitmap and places it in the atlas's bitmap, which no OpenGL receives.
 */
public class BitmapTextureAtlas {
	private final int mWidth, mHeight;
	private final ArrayList<IBitmapTextureAtlasSource> mSources = new ArrayList<IBitmapTextureAtlasSource>();
	private final ArrayList<int[]> mPositions = new ArrayList<int[]>();
	private Bitmap mBitmap;

	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions){
		this(pTextureManager, pWidth, pHeight, BitmapTextureFormat.RGBA_8888, pTextureOptions);
	}

	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, BitmapTextureFormat pBitmapTextureFormat, TextureOptions pTextureOptions){
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public void addTextureAtlasSource(IBitmapTextureAtlasSource pSource, int pTextureX, int pTextureY){
		mSources.add(pSource);
		mPositions.add(new int[]{ pTextureX, pTextureY });
	}

	public void load(){
		mBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(mBitmap);
		for(int i = 0; i < mSources.size(); i++){
			Bitmap source = mSources.get(i).onLoadBitmap(Bitmap.Config.ARGB_8888);
			canvas.drawBitmap(source, mPositions.get(i)[0], mPositions.get(i)[1], null);
			source.recycle();
		}
	}

	public void unload(){
		if(mBitmap != null){
			mBitmap.recycle();
			mBitmap = null;
		}
	}
}
