/*
 * Top bar with a back button on the left, a more button on the right and a centered title image,
 * all built once the bar is attached. Button sizes follow the bar height and each texture's aspect
 * ratio. Clicks arrive through onClick, which matches the sprite against the button fields.
 * animation is a standalone helper that fades and pulses any rectangle passed to it.
 */
package com.syvifen.components;

import com.syvifen.Config;
import com.syvifen.MainGame;
import com.syvifen.base.BaseButtonTop;
import com.syvifen.myinterface.IButtonSprite;

import gioi.developer.mylib.util.UtilLib;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class RectangleTop extends RectangleBase implements IButtonSprite {

	BaseButtonTop btnBack, btnMore;

	ITextureRegion mBackTTR, mTitle, mMore;

	public RectangleTop(MainGame mMainGame, Scene mScene, float pX, float pY,
			float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(mMainGame, mScene, pX, pY, pWidth, pHeight,
				pVertexBufferObjectManager);
		this.setColor(0.6156863f, 0.0f, 0.015686275f);
	}

	@Override
	public void loadResource() {
		mBackTTR = mMainGame.loadTextureRegion("top/","btn_back.png", 60, 60,
				mListBitmapTextureAtlas);
		mTitle = mMainGame.loadTextureRegion("top/","title.png", 507, 77,
				mListBitmapTextureAtlas);

		mMore = mMainGame.loadTextureRegion("top/", "btn_more_main.png", 65, 65,
				mListBitmapTextureAtlas);
	}

	@Override
	public void onAttached() {
		super.onAttached();
		// Textures must be loaded first, since every size below is derived from them.
		loadResource();

		float mRealHeight = getHeight();
		// The height equals the bar height and the width keeps the texture's ratio, so the 60x60
		// back texture gives a square button.
		float mRealWidth = mBackTTR.getWidth() * mRealHeight
				/ mBackTTR.getHeight();

		float mXbtn = 0;
		float mYbtn = 0;

		btnBack = new BaseButtonTop(mXbtn, mYbtn, mRealWidth, mRealHeight,
				mBackTTR, mVertexBufferObjectManager);
		attachChild(btnBack);
		btnBack.setmIButtonSprite(this);
		mScene.registerTouchArea(btnBack);
		btnBack.setScale(.9f);

		mRealHeight = getHeight();
		mRealWidth = mMore.getWidth() * mRealHeight / mMore.getHeight();

		mYbtn = 0;
		// This places the more button flush with the right edge.
		mXbtn = getWidth() - mRealWidth;

		btnMore = new BaseButtonTop(mXbtn, mYbtn, mRealWidth, mRealHeight,
				mMore, mVertexBufferObjectManager);
		attachChild(btnMore);
		btnMore.setmIButtonSprite(this);
		mScene.registerTouchArea(btnMore);
		btnMore.setScale(.9f);
		
		// The title takes three fifths of the bar height and is centered both ways. A bar 100 high
		// and 720 wide gives a title 60 high and about 395 wide, at x ≈ 162.5 and y = 20.
		float mTitleRealHeight = getHeight() / 5 * 3;
		float mTitleRealWidth = mTitle.getWidth() * mTitleRealHeight
				/ mTitle.getHeight();
		float mXtitle = getWidth() / 2 - mTitleRealWidth / 2;
		float mYtitle = getHeight() / 2 - mTitleRealHeight / 2;

		Sprite mSpriteTitle = new Sprite(mXtitle, mYtitle, mTitleRealWidth,
				mTitleRealHeight, mTitle, mVertexBufferObjectManager);
		
		attachChild(mSpriteTitle);
	}

	public void animation(Rectangle mRectangle) {
		// Alpha goes from 1 to 0 over one second. In parallel, scale goes from .8 to 1.2 and back
		// to 1 in two half-second steps, so both parts finish together.
		AlphaModifier mAlphaModifier = new AlphaModifier(1, 0, 1);
		ScaleModifier mScaleModifier1 = new ScaleModifier(.5f, .8f, 1.2f);
		ScaleModifier mScaleModifier2 = new ScaleModifier(.5f, 1.2f, 1f);
		SequenceEntityModifier mEntityModifier = new SequenceEntityModifier(
				mScaleModifier1, mScaleModifier2);
		ParallelEntityModifier mParallelEntityModifier = new ParallelEntityModifier(
				mAlphaModifier, mEntityModifier);
		mRectangle.registerEntityModifier(mParallelEntityModifier);
	}

	@Override
	public Sprite onDown(Sprite mSprite) {
		return null;
	}

	@Override
	public Sprite onUp(Sprite mSprite) {
		return null;
	}

	@Override
	public Sprite onMove(Sprite mSprite) {
		return null;
	}

	@Override
	public Sprite onClick(Sprite mSprite) {
		if (mSprite == btnBack) {
			mMainGame.onBackPressed();
		}else if(mSprite == btnMore){
			// Opens the developer listing through the library, using Config.DEVELOPER.
			UtilLib.nextMyListAppOnGooglePlay(mMainGame, Config.DEVELOPER);
		}
		return null;
	}

	@Override
	public Sprite onMoveOut(Sprite mSprite) {
		return null;
	}

}
