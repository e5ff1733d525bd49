/*
 * Returns a region holding only the source's size; unlike AndEngine, the region keeps no atlas or
 * position, and createFromAsset puts no asset base path before the name.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Stand-in for AndEngine GLES2's region factory (the engine is not served here): adds a source to
 * an atlas and gives the region that it takes.
 */
public class BitmapTextureAtlasTextureRegionFactory {
	public static ITextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY){
		return createFromSource(pBitmapTextureAtlas, new AssetSource(pContext.getAssets(), pAssetPath), pTextureX, pTextureY);
	}

	public static ITextureRegion createFromSource(BitmapTextureAtlas pBitmapTextureAtlas, IBitmapTextureAtlasSource pSource, int pTextureX, int pTextureY){
		pBitmapTextureAtlas.addTextureAtlasSource(pSource, pTextureX, pTextureY);
		return new TextureRegion(pSource.getTextureWidth(), pSource.getTextureHeight());
	}

	/**
	 * An image in the assets, sized from its header.
	 */
	static class AssetSource implements IBitmapTextureAtlasSource {
		private final AssetManager mAssetManager;
		private final String mAssetPath;
		private final BitmapFactory.Options mBounds = new BitmapFactory.Options();

		AssetSource(AssetManager pAssetManager, String pAssetPath){
			mAssetManager = pAssetManager;
			mAssetPath = pAssetPath;
			mBounds.inJustDecodeBounds = true;
			decode(mBounds);
		}

		private Bitmap decode(BitmapFactory.Options pOptions){
			try (InputStream in = mAssetManager.open(mAssetPath)) {
				return BitmapFactory.decodeStream(in, null, pOptions);
			} catch (IOException e) {
				throw new IllegalArgumentException("Failed to load asset: " + mAssetPath, e);
			}
		}

		@Override
		public int getTextureWidth(){ return mBounds.outWidth; }

		@Override
		public int getTextureHeight(){ return mBounds.outHeight; }

		@Override
		public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig){
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = pBitmapConfig;
			return decode(options);
		}
	}
}
