package org.andengine.entity.modifier;

/**
 * Stand-in for AndEngine GLES2's ParallelEntityModifier (the engine is not served here): kept, not
 * animated.
 */
public class ParallelEntityModifier implements IEntityModifier {
	public ParallelEntityModifier(IEntityModifier... pEntityModifiers){
	}
}
