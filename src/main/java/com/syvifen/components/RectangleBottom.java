/*
 * Red bottom toolbar that, once attached, loads its button textures, lays five buttons out in
 * equal slots and registers each with the scene for touch. Clicks come back through the
 * IButtonSprite callbacks, where onClick compares the sprite with the button fields and forwards
 * the action to MainGame. A dark highlight rectangle sits behind the buttons and is parked
 * off-screen at x = -1000 when hidden. A click on the overlay button can move it under that
 * button, and hideRectangleSelect parks it again.
 */
package com.syvifen.components;

import com.syvifen.Config;
import com.syvifen.MainGame;
import com.syvifen.base.BaseButton;
import com.syvifen.myinterface.IButtonSprite;

import gioi.developer.mylib.MyLibUtil;
import gioi.developer.mylib.myinterface.IHandler;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class RectangleBottom extends RectangleBaseNotClip implements IButtonSprite{
	
	BaseButton btnFrame,btnOverlay,btnGallery,btnSave,btnShare,btnColor;
	
	Rectangle mRectangleSelect;
	
	public RectangleBottom(MainGame mMainGame, Scene mScene, float pX, float pY,
			float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(mMainGame, mScene, pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		this.setColor(0.6156863f, 0.0f, 0.015686275f);
	}

	
	/**
	 * All six regions are loaded at 150 by 150 into the shared atlas list.
	 */
	ITextureRegion mbtnSelectFrameTTR,mbtnOverlayTTR,mbtnSaveTTR,mbtnShareTTR,mbtnGalleryTTR,mbtnColorTTR;
	@Override
	public void loadResource() {
		mbtnSelectFrameTTR = mMainGame.loadTextureRegion("bottom/","btn_frame.png", 150, 150, mListBitmapTextureAtlas);
		mbtnOverlayTTR = mMainGame.loadTextureRegion("bottom/","btn_overlays.png", 150, 150, mListBitmapTextureAtlas);
		mbtnSaveTTR = mMainGame.loadTextureRegion("bottom/","btn_save.png", 150, 150, mListBitmapTextureAtlas);
		mbtnShareTTR = mMainGame.loadTextureRegion("bottom/","btn_share.png", 150, 150, mListBitmapTextureAtlas);
		mbtnGalleryTTR = mMainGame.loadTextureRegion("bottom/","btn_gallery.png", 150, 150, mListBitmapTextureAtlas);
		mbtnColorTTR = mMainGame.loadTextureRegion("bottom/","btn_color.png", 150, 150, mListBitmapTextureAtlas);
	}

	@Override
	public void onAttached() {
		super.onAttached();
		// Textures must be loaded before layout, because the button sizes are computed from the
		// frame texture's dimensions.
		loadResource();
		iniRectangleToolsBottom();
	}
	
	public void iniRectangleToolsBottom(){
		// The bar is split into five equal slots, and a button centered in slot i has its left
		// edge at i*mWidth - mWidth/2 - mWidthButton/2. For example, a width of 500 gives 100-wide
		// slots, a 150x150 texture gives a 100x100 button, and slot 3 starts at x = 200.
		float mWidth = getWidth()/5;
		
		float mWidthButton = mWidth;
		float mHeightButton = mbtnSelectFrameTTR.getHeight()*mWidthButton/mbtnSelectFrameTTR.getWidth();
		
		// keep buttons inside the bar height
		if(mHeightButton>getHeight()){
			// If the bar is shorter than the button, the width is shrunk to the bar height and the
			// height is recomputed from the aspect ratio. With a bar 80 high, the square button
			// becomes 80x80 and slot 1 starts at 50 - 40 = 10.
			mWidthButton = getHeight();
			mHeightButton = mbtnSelectFrameTTR.getHeight()*mWidthButton/mbtnSelectFrameTTR.getWidth();
		}
		
		float mXButton = 0*mWidth-mWidth/2-mWidthButton/2; 
		float mYButton = getHeight()/2-mHeightButton/2;
		
		//create Rectangle Select
		mRectangleSelect = new Rectangle(mXButton, 0, mWidthButton, getHeight(), mVertexBufferObjectManager);
		// The highlight spans the full bar height at button width and is attached before the
		// buttons, so it draws beneath them. Its constructor position is replaced straight away by
		// the off-screen park.
		mRectangleSelect.setColor(0.08627451f, 0.1882353f, 0.20784314f);
		mRectangleSelect.setPosition(-1000, 0);
		attachChild(mRectangleSelect);
		
		mXButton = 1*mWidth-mWidth/2-mWidthButton/2;
		btnFrame = new BaseButton(mXButton, mYButton, mWidthButton, mHeightButton, mbtnSelectFrameTTR, mVertexBufferObjectManager);
		// Each button gets the same setup: scale .9, this class as its click listener, touch
		// registration on the scene, and attachment to the bar.
		btnFrame.setScaleUp(.9f);
		btnFrame.setmIButtonSprite(this);
		mScene.registerTouchArea(btnFrame);
		attachChild(btnFrame);
		
		mXButton = 2*mWidth-mWidth/2-mWidthButton/2;
		btnOverlay = new BaseButton(mXButton, mYButton, mWidthButton, mHeightButton, mbtnOverlayTTR, mVertexBufferObjectManager);
		btnOverlay.setScaleUp(.9f);
		btnOverlay.setmIButtonSprite(this);
		mScene.registerTouchArea(btnOverlay);
		attachChild(btnOverlay);
		
		mXButton = 3*mWidth-mWidth/2-mWidthButton/2;
		btnGallery = new BaseButton(mXButton, mYButton, mWidthButton, mHeightButton, mbtnGalleryTTR, mVertexBufferObjectManager);
		btnGallery.setScaleUp(.9f);
		btnGallery.setmIButtonSprite(this);
		mScene.registerTouchArea(btnGallery);
		attachChild(btnGallery);
		
		mXButton = 4*mWidth-mWidth/2-mWidthButton/2;
		btnSave = new BaseButton(mXButton, mYButton, mWidthButton, mHeightButton, mbtnSaveTTR, mVertexBufferObjectManager);
		btnSave.setScaleUp(.9f);
		btnSave.setmIButtonSprite(this);
		mScene.registerTouchArea(btnSave);
		attachChild(btnSave);
		
		mXButton = 5*mWidth-mWidth/2-mWidthButton/2;
		btnShare = new BaseButton(mXButton, mYButton, mWidthButton, mHeightButton, mbtnShareTTR, mVertexBufferObjectManager);
		btnShare.setScaleUp(.9f);
		btnShare.setmIButtonSprite(this);
		mScene.registerTouchArea(btnShare);
		attachChild(btnShare);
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
	public Sprite onClick(final Sprite mSprite) {

		if(mSprite == btnFrame){
			mMainGame.nextSelectFrame();
		}else if(mSprite == btnOverlay){
			MyLibUtil.handlerDoWork(new IHandler() {
				
				@Override
				public void doWork() {
					// The highlight follows the result of clickButtonOverlay: it moves under the
					// overlay button when the call returns true and is parked off-screen
					// otherwise.
					if(mMainGame.clickButtonOverlay()){
						mRectangleSelect.setPosition(mSprite.getX(), mRectangleSelect.getY());
					}else{
						mRectangleSelect.setPosition(-1000, mRectangleSelect.getY());
					}
				}
			});
		}else if(mSprite == btnColor){
			mMainGame.createDialogChangeColorGridFrame();
		}else if(mSprite == btnGallery){
			mMainGame.showDialogChooseImage();
		}else if(mSprite == btnSave){
			// The file name is made unique with the current time in milliseconds, and save and
			// share differ only in the mode string.
			mMainGame.capture(Config.NAME_PHOTO_SAVE+System.currentTimeMillis()+".png","SAVE",null,null);
		}else if(mSprite == btnShare){
			mMainGame.capture(Config.NAME_PHOTO_SAVE+System.currentTimeMillis()+".png","SHARE",null,null);
		}
		return null;
	}

	@Override
	public Sprite onMoveOut(Sprite mSprite) {
		return null;
	}
	
	public void hideRectangleSelect(){
		mRectangleSelect.setPosition(-1000, mRectangleSelect.getY());
	}
}
