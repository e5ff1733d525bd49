package org.andengine.opengl.vbo;

/**
 * Stand-in for AndEngine GLES2's vertex buffer manager (the engine is not served here): there is
 * no OpenGL, so it holds nothing.
 */
public class VertexBufferObjectManager {
}
