/*
 * Two no-argument callbacks that an implementer receives for yes and no choices.
 */
package com.syvifen.myinterface;

public interface IDialogDelete {
    public void OnYesClick();

    public void OnNoClick();
}
