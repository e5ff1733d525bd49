/*
 * A sprite placed by MainGame that also carries its source Bitmap, a type string, an id and the
 * texture atlas that holds its image. When it is attached to a scene, it plays a one-second
 * entrance: it fades from invisible to opaque while scaling from 0.7 up to 1.3 and back to 1.
 * unload frees the atlas texture and drops the region reference once the sprite is no longer
 * needed.
 */
package com.syvifen;

import android.graphics.Bitmap;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ItemEditor extends Sprite {
	BitmapTextureAtlas mBitmapTextureAtlas;
	ITextureRegion mITextureRegion;
	public Bitmap mBitmap;
	/**
	 * Both start as empty strings, and the constructor overwrites them with whatever is passed,
	 * including null.
	 */
	public String type = "";
	public String id = "";
	MainGame mMainGame;
	
	public ItemEditor(MainGame mMainGame, Bitmap mBitmap, String type, String id, float pX, float pY, BitmapTextureAtlas mBitmapTextureAtlas, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);		
		this.mMainGame = mMainGame;
		this.mBitmap = mBitmap;
		this.type = type;
		this.id = id;
		
		this.mBitmapTextureAtlas = mBitmapTextureAtlas;
		this.mITextureRegion = pTextureRegion;
	}	
	
	@Override
	public void onAttached() {
		// The base attach handling runs before the entrance modifier is registered.
		super.onAttached();

	    // fade in while scaling up past full size and back
	    final AlphaModifier mAlphaModifier = new AlphaModifier(1f, 0f, 1f);

	    // The scale-up takes 0.5 s from 0.7 to 1.3 and the scale-down takes 0.5 s from 1.3 to 1.0,
	    // so the sequence lasts 1 s, the same as the fade.
	    ScaleModifier sca1 = new ScaleModifier(0.5f, 0.7f, 1.3f);
	    ScaleModifier sca2 = new ScaleModifier(0.5f, 1.3f, 1f);
	    final SequenceEntityModifier mEntityModifier = new SequenceEntityModifier(sca1, sca2);
	    
	    // Runs the fade and the scale sequence at the same time, and both children finish after 1
	    // s.
	    final ParallelEntityModifier mParallelEntityModifier = new ParallelEntityModifier(mAlphaModifier, mEntityModifier);
	    
	    registerEntityModifier(mParallelEntityModifier);
	}
		
	/**
	 * A null atlas is skipped. mBitmap is left as it is.
	 */
	public void unload(){		
		if(mBitmapTextureAtlas != null){			
			mBitmapTextureAtlas.unload();			
		}
		mITextureRegion = null;
	}
	
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public BitmapTextureAtlas getmBitmapTextureAtlas() {
		return mBitmapTextureAtlas;
	}

	public void setmBitmapTextureAtlas(BitmapTextureAtlas mBitmapTextureAtlas) {
		this.mBitmapTextureAtlas = mBitmapTextureAtlas;
	}

	public ITextureRegion getmITextureRegion() {
		return mITextureRegion;
	}

	public void setmITextureRegion(ITextureRegion mITextureRegion) {
		this.mITextureRegion = mITextureRegion;
	}
	
	public Bitmap getmBitmap() {
		return mBitmap;
	}

	public void setmBitmap(Bitmap mBitmap) {
		this.mBitmap = mBitmap;
	}

	public MainGame getmMainGame() {
		return mMainGame;
	}

	public void setmMainGame(MainGame mMainGame) {
		this.mMainGame = mMainGame;
	}
}
