package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.opengl.util.GLState;
import org.andengine.util.color.Color;

/**
 * Stand-in for AndEngine GLES2's entity (the engine is not served here): a node of the entity
 * tree, placed relative to its parent with the origin at the top left. Nothing is drawn, and
 * modifiers are kept but not animated.
 */
public class Entity {
	protected Entity mParent;
	protected final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	protected final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	protected float mX, mY;
	protected float mScale = 1;
	protected float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
	protected boolean mVisible = true;

	public Entity(){
	}

	public Entity(float pX, float pY){
		mX = pX;
		mY = pY;
	}

	public void attachChild(Entity pEntity){
		pEntity.mParent = this;
		mChildren.add(pEntity);
		pEntity.onAttached();
	}

	public boolean detachSelf(){
		if(mParent == null){
			return false;
		}
		mParent.mChildren.remove(this);
		mParent = null;
		return true;
	}

	public void onAttached(){
	}

	public Entity getParent(){ return mParent; }

	public float getX(){ return mX; }

	public float getY(){ return mY; }

	public void setPosition(float pX, float pY){
		mX = pX;
		mY = pY;
	}

	public float getScaleX(){ return mScale; }

	public void setScale(float pScale){ mScale = pScale; }

	public float getAlpha(){ return mAlpha; }

	public void setAlpha(float pAlpha){ mAlpha = pAlpha; }

	public boolean isVisible(){ return mVisible; }

	public void setVisible(boolean pVisible){ mVisible = pVisible; }

	public float getRed(){ return mRed; }

	public float getGreen(){ return mGreen; }

	public float getBlue(){ return mBlue; }

	public void setColor(float pRed, float pGreen, float pBlue){
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public void setColor(Color pColor){
		setColor(pColor.getRed(), pColor.getGreen(), pColor.getBlue());
		mAlpha = pColor.getAlpha();
	}

	public void registerEntityModifier(IEntityModifier pEntityModifier){
		mEntityModifiers.add(pEntityModifier);
	}

	public float[] convertLocalToSceneCoordinates(float pX, float pY){
		for(Entity e = this; e != null; e = e.mParent){
			pX += e.mX;
			pY += e.mY;
		}
		return new float[]{ pX, pY };
	}

	/**
	 * The engine draws the entity and its children here; the stand-in draws nothing.
	 */
	protected void onManagedDraw(GLState pGLState, Camera pCamera){
	}
}
