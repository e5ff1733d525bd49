/*
 * Plain RectangleBase subclass that adds no behaviour: loadResource is empty and the constructor
 * only forwards its arguments, keeping the default color.
 */
package com.syvifen.components;

import com.syvifen.MainGame;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class RectangleOver extends RectangleBase {

	public RectangleOver(MainGame mMainGame, Scene mScene, float pX, float pY,
			float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(mMainGame, mScene, pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
	}

	@Override
	public void loadResource() {
		
	}
	

}
