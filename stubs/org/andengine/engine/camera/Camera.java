package org.andengine.engine.camera;

/**
 * Stand-in for AndEngine GLES2's Camera (the engine is not served here): the part of the scene
 * shown on the screen.
 */
public class Camera {
	private final float mHeight;

	public Camera(float pX, float pY, float pWidth, float pHeight){
		mHeight = pHeight;
	}

	public float getHeight(){ return mHeight; }
}
