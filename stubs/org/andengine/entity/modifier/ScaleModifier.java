package org.andengine.entity.modifier;

/**
 * Stand-in for AndEngine GLES2's ScaleModifier (the engine is not served here): kept, not animated.
 */
public class ScaleModifier implements IEntityModifier {
	public ScaleModifier(float pDuration, float pFromScale, float pToScale){
	}
}
