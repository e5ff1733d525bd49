/*
 * Single callback that receives a Bitmap together with a String path.
 */
package com.syvifen.myinterface;

import android.graphics.Bitmap;

public interface ISaveCrop {
    public void onSave(Bitmap bitmap, String path);
}
