package org.andengine.engine.options;

/**
 * Stand-in for AndEngine GLES2's screen orientation (the engine is not served here).
 */
public enum ScreenOrientation {
	PORTRAIT_FIXED
}
