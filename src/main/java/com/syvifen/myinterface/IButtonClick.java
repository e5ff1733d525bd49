package com.syvifen.myinterface;

/**
 * Called when a press on a view is released inside it.
 */
public interface IButtonClick {
    public void onUpButtonClick();
}
