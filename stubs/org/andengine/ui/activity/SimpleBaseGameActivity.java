package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine GLES2's game activity (the engine is not served here): onCreate runs
 * onCreateEngineOptions, onCreateResources and onCreateScene in order and shows a plain view that
 * draws nothing and hands the screen's touches to the scene, one screen pixel to one camera unit.
 */
public abstract class SimpleBaseGameActivity extends Activity {
	private final TextureManager mTextureManager = new TextureManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private Scene mScene;

	public abstract EngineOptions onCreateEngineOptions();

	protected abstract void onCreateResources();

	protected abstract Scene onCreateScene();

	@Override
	protected void onCreate(Bundle pSavedInstanceState){
		super.onCreate(pSavedInstanceState);
		onCreateEngineOptions();
		onCreateResources();
		mScene = onCreateScene();
		setContentView(new View(this){
			@Override
			public boolean onTouchEvent(MotionEvent pEvent){
				return mScene.onSceneTouchEvent(new TouchEvent(pEvent.getActionMasked(), pEvent.getX(), pEvent.getY()));
			}
		});
	}

	public TextureManager getTextureManager(){ return mTextureManager; }

	public VertexBufferObjectManager getVertexBufferObjectManager(){ return mVertexBufferObjectManager; }
}
