/*
 * Two callbacks: one passes an int color, the other an image path.
 */
package com.syvifen.myinterface;

public interface IChangeBackground {
    public void onColorClick(int color);

    public void onImageClick(String path);
}
