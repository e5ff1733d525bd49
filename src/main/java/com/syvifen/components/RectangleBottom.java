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

/**
 * Bottom toolbar with five buttons evenly spaced across its width and a highlight bar that marks
 * the active overlay button.
 */
public class RectangleBottom extends RectangleBaseNotClip implements IButtonSprite{
	
	BaseButton btnFrame,btnOverlay,btnGallery,btnSave,btnShare,btnColor;
	
	Rectangle mRectangleSelect;
	
	public RectangleBottom(MainGame mMainGame, Scene mScene, float pX, float pY,
			float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(mMainGame, mScene, pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		this.setColor(0.6156863f, 0.0f, 0.015686275f);
	}

	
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
		// texture region proportions.
		loadResource();
		iniRectangleToolsBottom();
	}
	
	public void iniRectangleToolsBottom(){
		// The bar is split into five equal slots, one per button, so a 500 wide bar gives slots
		// 100 wide.
		float mWidth = getWidth()/5;
		
		float mWidthByHeight = mWidth;
		// Button height keeps the texture's aspect ratio. The 150 by 150 regions give a square
		// button, 100 by 100 in a 100 slot.
		float mHeightByHeight = mbtnSelectFrameTTR.getHeight()*mWidthByHeight/mbtnSelectFrameTTR.getWidth();
		
		// keep buttons inside the bar height
		if(mHeightByHeight>getHeight()){
			mWidthByHeight = getHeight();
			mHeightByHeight = mbtnSelectFrameTTR.getHeight()*mWidthByHeight/mbtnSelectFrameTTR.getWidth();
		}
		
		// Slot index 0 puts this left of the bar. The highlight is parked off-screen at -1000
		// until an overlay is selected.
		float mXSelect = 0*mWidth-mWidth/2-mWidthByHeight/2; 
		float mYSelect = getHeight()/2-mHeightByHeight/2;
		
		//create Rectangle Select
		mRectangleSelect = new Rectangle(mXSelect, 0, mWidthByHeight, getHeight(), mVertexBufferObjectManager);
		mRectangleSelect.setColor(0.08627451f, 0.1882353f, 0.20784314f);
		mRectangleSelect.setPosition(-1000, 0);
		attachChild(mRectangleSelect);
		
		// Slot i is centred at i*mWidth - mWidth/2. With a 100 slot and a 100 button, slot 1 gives
		// x = 0.
		mXSelect = 1*mWidth-mWidth/2-mWidthByHeight/2;
		btnFrame = new BaseButton(mXSelect, mYSelect, mWidthByHeight, mHeightByHeight, mbtnSelectFrameTTR, mVertexBufferObjectManager);
		btnFrame.setScaleUp(.9f);
		btnFrame.setmIButtonSprite(this);
		mScene.registerTouchArea(btnFrame);
		attachChild(btnFrame);
		
		mXSelect = 2*mWidth-mWidth/2-mWidthByHeight/2;
		btnOverlay = new BaseButton(mXSelect, mYSelect, mWidthByHeight, mHeightByHeight, mbtnOverlayTTR, mVertexBufferObjectManager);
		btnOverlay.setScaleUp(.9f);
		btnOverlay.setmIButtonSprite(this);
		mScene.registerTouchArea(btnOverlay);
		attachChild(btnOverlay);
		
		mXSelect = 3*mWidth-mWidth/2-mWidthByHeight/2;
		btnGallery = new BaseButton(mXSelect, mYSelect, mWidthByHeight, mHeightByHeight, mbtnGalleryTTR, mVertexBufferObjectManager);
		btnGallery.setScaleUp(.9f);
		btnGallery.setmIButtonSprite(this);
		mScene.registerTouchArea(btnGallery);
		attachChild(btnGallery);
		
		mXSelect = 4*mWidth-mWidth/2-mWidthByHeight/2;
		btnSave = new BaseButton(mXSelect, mYSelect, mWidthByHeight, mHeightByHeight, mbtnSaveTTR, mVertexBufferObjectManager);
		btnSave.setScaleUp(.9f);
		btnSave.setmIButtonSprite(this);
		mScene.registerTouchArea(btnSave);
		attachChild(btnSave);
		
		// Slot 5 is the last one. btnColor is never created here, so it stays null and its onClick
		// branch never matches.
		mXSelect = 5*mWidth-mWidth/2-mWidthByHeight/2;
		btnShare = new BaseButton(mXSelect, mYSelect, mWidthByHeight, mHeightByHeight, mbtnShareTTR, mVertexBufferObjectManager);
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
			// The overlay result and the highlight move run through handlerDoWork rather than
			// directly in the touch callback.
			MyLibUtil.handlerDoWork(new IHandler() {
				
				@Override
				public void doWork() {
					if(mMainGame.clickButtonOverlay()){
						// The highlight follows the pressed button's x while overlays are on, and
						// goes back off-screen when they are off.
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
			// File names are made unique with the current millisecond time. Save and Share differ
			// only by the action string.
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
	
	/**
	 * Moves the highlight off-screen while keeping its y.
	 */
	public void hideRectangleSelect(){
		mRectangleSelect.setPosition(-1000, mRectangleSelect.getY());
	}
}
