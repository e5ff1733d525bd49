package org.andengine.opengl.util;

/**
 * Stand-in for AndEngine GLES2's GL state (the engine is not served here): there is no OpenGL,
 * so it does nothing.
 */
public class GLState {
	public void enableScissorTest(){
	}

	public void disableScissorTest(){
	}
}
