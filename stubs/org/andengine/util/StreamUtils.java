package org.andengine.util;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for AndEngine GLES2's StreamUtils (the engine is not served here).
 */
public class StreamUtils {
	/**
	 * Flushes and closes the stream; a null stream is skipped and an error is only printed.
	 */
	public static void flushCloseStream(OutputStream pOutputStream){
		if(pOutputStream != null){
			try {
				pOutputStream.flush();
				pOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
