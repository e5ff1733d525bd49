/*
 * Shows a bitmap supplied by the caller as a sprite that fills the rectangle, and rebuilds it on
 * every reLoad call. reLoad frees the previous texture atlas and sprite, then builds a new atlas
 * the size of the bitmap. It fills that atlas through the decorated source from getAtlasBitmap,
 * loads it, and attaches and touch-registers a fresh sprite. mSprite and mBitmapTextureAtlas hold
 * the current pair until the next call replaces them.
 */
package com.syvifen.components;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;

import com.syvifen.MainGame;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.EmptyBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.decorator.BaseBitmapTextureAtlasSourceDecorator;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;

/**
 * Transparent layer holding one sprite that stretches a given bitmap over the whole rectangle.
 */
public class RectangleFrame extends RectangleBase{

	BitmapTextureAtlas mBitmapTextureAtlas;
	
	public RectangleFrame(MainGame mMainGame, Scene mScene, float pX, float pY,
			float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(mMainGame, mScene, pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		this.setColor(Color.TRANSPARENT);
	}

	@Override
	public void loadResource() {
		
	}

	ITextureRegion mITextureRegion;
	public Sprite mSprite;
	
	/**
	 * pBitmap must be non-null, because its size is read directly. The first call finds both
	 * fields null and skips the cleanup.
	 */
	public void reLoad(Bitmap pBitmap){
		if(mBitmapTextureAtlas!=null){
			mBitmapTextureAtlas.unload();
		}
		
		if(mSprite!=null){
			mScene.unregisterTouchArea(mSprite);
			mMainGame.removeEntity(mSprite);
		}
		
		mBitmapTextureAtlas = new BitmapTextureAtlas(
				mMainGame.getTextureManager(), 
				pBitmap.getWidth(), 
				pBitmap.getHeight(), 
				BitmapTextureFormat.RGBA_8888, 
				TextureOptions.BILINEAR);

		mITextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(
				mBitmapTextureAtlas,
				getAtlasBitmap(pBitmap.getWidth(),pBitmap.getHeight(),pBitmap), 
				0, 
				0);
		
		// The atlas is loaded only after the region's source has been added to it, so the
		// decorated bitmap is part of what gets uploaded.
		mBitmapTextureAtlas.load();
		
		// The sprite is sized to the rectangle, not to the bitmap, so the image is stretched to
		// fit.
		mSprite = new Sprite(0,0,getWidth(),getHeight(),mITextureRegion,mVertexBufferObjectManager);
		
		attachChild(mSprite);
		
		mScene.registerTouchArea(mSprite);
	}
	
	// Paints the bitmap as a repeating pattern over the whole atlas area
	private IBitmapTextureAtlasSource getAtlasBitmap(final int width,final int height,final Bitmap pBitmap) {
		
        // The empty source has the bitmap's own size, so the repeating shader, starting at the
        // origin, covers the area with exactly one copy of the bitmap.
        IBitmapTextureAtlasSource textureAtlas = new EmptyBitmapTextureAtlasSource(width, height);
        IBitmapTextureAtlasSource decorator = new BaseBitmapTextureAtlasSourceDecorator(textureAtlas) {

			@Override
			protected void onDecorateBitmap(Canvas pCanvas) throws Exception {
				mPaint.setAntiAlias(true);
				mPaint.setDither(true);
                BitmapShader shader = new BitmapShader(pBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                mPaint.setShader(shader);
                pCanvas.drawRect(0, 0, width, height, mPaint);
            }

            @Override
            public BaseBitmapTextureAtlasSourceDecorator deepCopy() {
                // Copying this decorator is not supported, so the call throws.
                throw new IModifier.DeepCopyNotSupportedException();
            }
            
		};

		return decorator;
	}
}
