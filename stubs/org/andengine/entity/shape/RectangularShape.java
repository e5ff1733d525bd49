package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine GLES2's rectangular shape (the engine is not served here): an entity
 * with a size that can be a scene's touch area.
 */
public class RectangularShape extends Entity {
	protected float mWidth, mHeight;

	public RectangularShape(float pX, float pY, float pWidth, float pHeight){
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth(){ return mWidth; }

	public float getHeight(){ return mHeight; }

	public boolean contains(float pSceneX, float pSceneY){
		float[] origin = convertLocalToSceneCoordinates(0, 0);
		return pSceneX >= origin[0] && pSceneX <= origin[0] + mWidth
				&& pSceneY >= origin[1] && pSceneY <= origin[1] + mHeight;
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
		return false;
	}
}
