package com.syvifen.base;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * BaseButton without the press scale, so the scale that its owner sets stays.
 */
public class BaseButtonTop extends BaseButton {

	public BaseButtonTop(float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
	}

	@Override
	protected void setPressed(boolean pressed) {
	}
}
