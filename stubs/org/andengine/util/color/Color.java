package org.andengine.util.color;

/**
 * Stand-in for AndEngine GLES2's Color (the engine is not served here): red, green, blue and
 * alpha from 0 to 1.
 */
public class Color {
	public static final Color TRANSPARENT = new Color(0, 0, 0, 0);

	private final float mRed, mGreen, mBlue, mAlpha;

	public Color(float pRed, float pGreen, float pBlue, float pAlpha){
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
		mAlpha = pAlpha;
	}

	public float getRed(){ return mRed; }

	public float getGreen(){ return mGreen; }

	public float getBlue(){ return mBlue; }

	public float getAlpha(){ return mAlpha; }
}
