package org.andengine.entity.modifier;

/**
 * Stand-in for AndEngine GLES2's AlphaModifier (the engine is not served here): kept, not animated.
 */
public class AlphaModifier implements IEntityModifier {
	public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha){
	}
}
