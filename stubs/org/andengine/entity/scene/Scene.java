package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine GLES2's Scene (the engine is not served here): the root entity, which
 * hands a touch to the topmost registered area under it, the last registered first.
 */
public class Scene extends Entity {
	private final ArrayList<RectangularShape> mTouchAreas = new ArrayList<RectangularShape>();
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private RectangularShape mBoundTouchArea;

	public void registerTouchArea(RectangularShape pTouchArea){
		mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(RectangularShape pTouchArea){
		return mTouchAreas.remove(pTouchArea);
	}

	/**
	 * When enabled, the area that took ACTION_DOWN gets every event up to ACTION_UP, wherever it is.
	 */
	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled){
		mTouchAreaBindingOnActionDownEnabled = pEnabled;
	}

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent){
		float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		if(mBoundTouchArea != null){
			RectangularShape area = mBoundTouchArea;
			if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
				mBoundTouchArea = null;
			}
			return onAreaTouchEvent(area, pSceneTouchEvent, x, y);
		}
		for(int i = mTouchAreas.size() - 1; i >= 0; i--){
			RectangularShape area = mTouchAreas.get(i);
			if(area.contains(x, y) && onAreaTouchEvent(area, pSceneTouchEvent, x, y)){
				if(mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
					mBoundTouchArea = area;
				}
				return true;
			}
		}
		return false;
	}

	private static boolean onAreaTouchEvent(RectangularShape pArea, TouchEvent pSceneTouchEvent, float pX, float pY){
		float[] origin = pArea.convertLocalToSceneCoordinates(0, 0);
		return pArea.onAreaTouched(pSceneTouchEvent, pX - origin[0], pY - origin[1]);
	}
}
