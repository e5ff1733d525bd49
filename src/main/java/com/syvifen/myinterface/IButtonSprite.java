/*
 * Callbacks for each touch stage on an AndEngine Sprite; each method receives the sending sprite
 * and returns a Sprite.
 */
package com.syvifen.myinterface;

import org.andengine.entity.sprite.Sprite;

public interface IButtonSprite {

    public Sprite onClick(Sprite pSender);

    public Sprite onDown(Sprite pSender);

    public Sprite onMove(Sprite pSender);

    public Sprite onMoveOut(Sprite pSender);

    public Sprite onUp(Sprite pSender);


}
