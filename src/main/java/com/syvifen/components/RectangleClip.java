/*
 * Transparent RectangleBase with no resources to load; the constructor sets Color.TRANSPARENT so
 * only attached children are visible.
 */
package com.syvifen.components;

import com.syvifen.MainGame;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class RectangleClip extends RectangleBase {

	public RectangleClip(MainGame mMainGame, Scene mScene, float pX, float pY,
			float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(mMainGame, mScene, pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		this.setColor(Color.TRANSPARENT);
	}

	@Override
	public void loadResource() {

	}
	

}
