package com.syvifen.myinterface;

/**
 * Listener for the up button; implementers decide what upward means.
 */
public interface IButtonClick {
    public void onUpButtonClick();
}
