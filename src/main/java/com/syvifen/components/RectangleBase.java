package com.syvifen.components;

import android.opengl.GLES20;

import com.syvifen.MainGame;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The clipping twin of RectangleBaseNotClip: its children are drawn only inside its bounds.
 */
public abstract class RectangleBase extends RectangleBaseNotClip {

	public RectangleBase(MainGame mMainGame, Scene mScene, float pX,
			float pY, float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(mMainGame, mScene, pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
	}

	@Override
	protected void onManagedDraw(GLState pGLState, Camera pCamera) {
		// The scissor box is in screen pixels with the origin at the bottom left; one camera unit
		// is one pixel.
		float[] mScenePosition = convertLocalToSceneCoordinates(0, 0);
		pGLState.enableScissorTest();
		GLES20.glScissor((int) mScenePosition[0], (int) (pCamera.getHeight() - mScenePosition[1] - getHeight()),
				(int) getWidth(), (int) getHeight());
		super.onManagedDraw(pGLState, pCamera);
		pGLState.disableScissorTest();
	}
}
