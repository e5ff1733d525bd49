/*
 * Forwards a sprite's touch events to an IButtonSprite. Down and up give onDown and onUp, any
 * other event gives onMove or onMoveOut by where the finger is, and an up inside also gives
 * onClick. setmIButtonSprite must be called before the first touch, because every branch calls it.
 */
package com.syvifen.base;

import com.syvifen.Constant;
import com.syvifen.myinterface.IButtonSprite;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Sprite button that reports its touches to an IButtonSprite: onClick only when released on the
 * button. It is scaled to the setScaleUp value while pressed.
 */
public class BaseButton extends Sprite {
	IButtonSprite mIButtonSprite;
	/**
	 * At 1 a press shows no change until setScaleUp sets another value.
	 */
	float mScaleUp = 1f;

	public BaseButton(float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// The test uses local coordinates and includes the edges. Events after a bound ACTION_DOWN
		// arrive here even from outside the sprite.
		boolean mInside = pTouchAreaLocalX >= 0 && pTouchAreaLocalX <= getWidth()
				&& pTouchAreaLocalY >= 0 && pTouchAreaLocalY <= getHeight();
		if(pSceneTouchEvent.getAction() == Constant.ACTION_DOWN){
			setPressed(true);
			mIButtonSprite.onDown(this);
		}else if(pSceneTouchEvent.getAction() == Constant.ACTION_UP){
			setPressed(false);
			mIButtonSprite.onUp(this);
			if(mInside){
				mIButtonSprite.onClick(this);
			}
		}else if(mInside){
			mIButtonSprite.onMove(this);
		}else{
			mIButtonSprite.onMoveOut(this);
		}
		// The touch is always consumed, so areas beneath never get it.
		return true;
	}

	/**
	 * BaseButtonTop overrides this with an empty method so it keeps its own scale.
	 */
	protected void setPressed(boolean pressed){
		setScale(pressed ? mScaleUp : 1f);
	}

	public void setmIButtonSprite(IButtonSprite mIButtonSprite) {
		this.mIButtonSprite = mIButtonSprite;
	}

	public void setScaleUp(float mScaleUp) {
		this.mScaleUp = mScaleUp;
	}
}
