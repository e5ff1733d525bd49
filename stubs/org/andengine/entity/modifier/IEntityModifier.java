package org.andengine.entity.modifier;

/**
 * Stand-in for AndEngine GLES2's entity modifier (the engine is not served here): kept by the
 * entity, not animated.
 */
public interface IEntityModifier {
}
