package org.andengine.opengl.texture;

/**
 * Stand-in for AndEngine GLES2's texture manager (the engine is not served here): there is no
 * OpenGL to send textures to, so it holds nothing.
 */
public class TextureManager {
}
