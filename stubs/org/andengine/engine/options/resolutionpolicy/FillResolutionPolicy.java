package org.andengine.engine.options.resolutionpolicy;

/**
 * Stand-in for AndEngine GLES2's policy that stretches the camera over the whole view (the engine
 * is not served here).
 */
public class FillResolutionPolicy implements IResolutionPolicy {
}
