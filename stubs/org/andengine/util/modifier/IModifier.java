package org.andengine.util.modifier;

/**
 * Stand-in for AndEngine GLES2's IModifier (the engine is not served here): only its exception.
 */
public interface IModifier {
	public static class DeepCopyNotSupportedException extends RuntimeException {
	}
}
