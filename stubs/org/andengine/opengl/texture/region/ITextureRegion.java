package org.andengine.opengl.texture.region;

/**
 * Stand-in for AndEngine GLES2's texture region (the engine is not served here): its size.
 */
public interface ITextureRegion {
	public float getWidth();

	public float getHeight();
}
