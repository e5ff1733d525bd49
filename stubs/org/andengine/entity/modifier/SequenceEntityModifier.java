package org.andengine.entity.modifier;

/**
 * Stand-in for AndEngine GLES2's SequenceEntityModifier (the engine is not served here): kept, not
 * animated.
 */
public class SequenceEntityModifier implements IEntityModifier {
	public SequenceEntityModifier(IEntityModifier... pEntityModifiers){
	}
}
