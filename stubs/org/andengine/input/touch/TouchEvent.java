package org.andengine.input.touch;

/**
 * Stand-in for AndEngine GLES2's TouchEvent (the engine is not served here): an action, with
 * MotionEvent's values, at a point of the scene.
 */
public class TouchEvent {
	public static final int ACTION_DOWN = 0;
	public static final int ACTION_UP = 1;
	public static final int ACTION_MOVE = 2;

	private final int mAction;
	private final float mX, mY;

	public TouchEvent(int pAction, float pX, float pY){
		mAction = pAction;
		mX = pX;
		mY = pY;
	}

	public int getAction(){ return mAction; }

	public float getX(){ return mX; }

	public float getY(){ return mY; }
}
