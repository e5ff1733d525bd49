/*
 * Callback interface that hands a completed Bitmap to its implementer.
 */
package com.syvifen.myinterface;

import android.graphics.Bitmap;

public interface IBitmap {
    public void onCompleted(Bitmap bitmap);
}
