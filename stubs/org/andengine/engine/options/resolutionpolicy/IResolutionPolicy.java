package org.andengine.engine.options.resolutionpolicy;

/**
 * Stand-in for AndEngine GLES2's resolution policy (the engine is not served here).
 */
public interface IResolutionPolicy {
}
