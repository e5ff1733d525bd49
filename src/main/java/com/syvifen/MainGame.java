/*
 * Runs the frame editor as an AndEngine activity. The engine calls onCreateEngineOptions, then
 * onCreateResources, then onCreateScene: the first sizes the camera to the screen, the second
 * decodes the chosen frame, and the third stacks the photo, overlay and frame layers between the
 * two bars. A photo arrives through showDialogChooseImage, onActivityResult and addPhoto, which
 * replaces mItemEditor each time. capture paints the same layers into a Bitmap of the photo area's
 * size, writes it, and reports to the callbacks.
 */
package com.syvifen;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;

import com.baselib.myconfig.ConfigScreen;
import com.syvifen.components.RectangleBottom;
import com.syvifen.components.RectangleClip;
import com.syvifen.components.RectangleFrame;
import com.syvifen.components.RectangleOver;
import com.syvifen.components.RectangleTop;
import com.syvifen.myinterface.IBitmap;
import com.syvifen.myinterface.ISaveCrop;

import gioi.developer.mylib.util.UtilActivity;
import gioi.developer.mylib.util.UtilLib;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.EmptyBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.decorator.BaseBitmapTextureAtlasSourceDecorator;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.modifier.IModifier;

/**
 * The frame editor: the top bar, the photo area (photo, overlay and frame) and the bottom bar of
 * tools. The frame is the one whose number SelectFrame passes in KEY_FRAME.
 */
public class MainGame extends SimpleBaseGameActivity {
	/**
	 * Intent extra holding the 1-based frame number; when it is missing, frame 1 is loaded.
	 */
	public static final String KEY_FRAME = "KEY_FRAME";
	/**
	 * Matched in onActivityResult so that only the photo picker's result is handled.
	 */
	static final int REQUEST_CHOOSE_IMAGE = 1;
	/**
	 * Parallel to COLOR: the name tapped at index i tints with COLOR[i], so both arrays must keep
	 * the same length and order.
	 */
	static final String[] NAME_COLOR = { "White", "Red", "Green", "Blue", "Yellow" };
	static final int[] COLOR = { Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW };

	/**
	 * Set in onCreateEngineOptions and used for every layout size afterwards, so one camera unit
	 * is one screen pixel.
	 */
	int CAMERA_WIDTH, CAMERA_HEIGHT;
	Scene mScene;
	/**
	 * Decoded once and used twice: shown by RectangleFrame and drawn again on top in capture. It
	 * is null if the asset could not be read.
	 */
	Bitmap mBitmapFrame;
	public RectangleTop mRectangleTop;
	public RectangleBottom mRectangleBottom;
	public RectangleClip mRectangleClip;
	public RectangleOver mRectangleOver;
	public RectangleFrame mRectangleFrame;
	/**
	 * The current photo; null until the first addPhoto, and replaced by each later one.
	 */
	public ItemEditor mItemEditor;

	@Override
	public EngineOptions onCreateEngineOptions() {
		ConfigScreen.ini(this);
		CAMERA_WIDTH = ConfigScreen.SCREENWIDTH;
		CAMERA_HEIGHT = ConfigScreen.SCREENHEIGHT;
		// Fullscreen, fixed portrait, and a camera exactly the size of the screen, which
		// FillResolutionPolicy stretches over the whole surface.
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(),
				new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT));
	}

	@Override
	protected void onCreateResources() {
		// Frame 3, for example, loads Config.FOLDER_FRAME + "3.png".
		mBitmapFrame = loadBitmapAsset(this, Config.FOLDER_FRAME + getIntent().getIntExtra(KEY_FRAME, 1) + ".png");
	}

	@Override
	protected Scene onCreateScene() {
		mScene = new Scene();
		// With binding on, the area that takes ACTION_DOWN also gets the later move and up events,
		// even outside its bounds; BaseButton depends on this to tell a release inside from a
		// slide off.
		mScene.setTouchAreaBindingOnActionDownEnabled(true);
		VertexBufferObjectManager vbom = getVertexBufferObjectManager();

		// The top bar is 1/12 of the screen high, the bottom bar has room for five square buttons,
		// and the photo area takes what lies between them.
		float pHeightTop = CAMERA_HEIGHT / 12;
		// The top height is integer division. On a 720 by 1280 screen: top 1280 / 12 = 106, bottom
		// 720 / 5 = 144, photo 1280 - 106 - 144 = 1030.
		float pHeightBottom = CAMERA_WIDTH / 5;
		float pHeightPhoto = CAMERA_HEIGHT - pHeightTop - pHeightBottom;

		// The clip, overlay and frame layers share the same bounds, so they lie exactly over each
		// other.
		mRectangleClip = new RectangleClip(this, mScene, 0, pHeightTop, CAMERA_WIDTH, pHeightPhoto, vbom);
		mRectangleOver = new RectangleOver(this, mScene, 0, pHeightTop, CAMERA_WIDTH, pHeightPhoto, vbom);
		// see-through, and hidden until the overlay button shows it
		mRectangleOver.setAlpha(0.4f);
		mRectangleOver.setVisible(false);
		mRectangleFrame = new RectangleFrame(this, mScene, 0, pHeightTop, CAMERA_WIDTH, pHeightPhoto, vbom);
		mRectangleTop = new RectangleTop(this, mScene, 0, 0, CAMERA_WIDTH, pHeightTop, vbom);
		mRectangleBottom = new RectangleBottom(this, mScene, 0, CAMERA_HEIGHT - pHeightBottom, CAMERA_WIDTH, pHeightBottom, vbom);

		// Children are drawn in the order they are attached: photo first, then overlay, then
		// frame, with the bars last so nothing covers them.
		mScene.attachChild(mRectangleClip);
		mScene.attachChild(mRectangleOver);
		mScene.attachChild(mRectangleFrame);
		mScene.attachChild(mRectangleTop);
		mScene.attachChild(mRectangleBottom);
		mRectangleFrame.reLoad(mBitmapFrame);
		return mScene;
	}

	/**
	 * Returns null when the asset cannot be opened; decodeStream also gives null for data it
	 * cannot decode. SelectFrame uses this for its thumbnails too.
	 */
	public static Bitmap loadBitmapAsset(Context mContext, String path){
		try {
			InputStream in = mContext.getAssets().open(path);
			Bitmap mBitmap = BitmapFactory.decodeStream(in);
			in.close();
			return mBitmap;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * An asset's region in an atlas of its own, loaded and added to the list that owns it.
	 */
	public ITextureRegion loadTextureRegion(String folder, String name, int pWidth, int pHeight,
			ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas){
		// The atlas must be at least pWidth by pHeight, because the asset is placed at 0, 0. Each
		// atlas is added to the caller's list, which keeps it for later.
		BitmapTextureAtlas mBitmapTextureAtlas = new BitmapTextureAtlas(getTextureManager(), pWidth, pHeight, TextureOptions.BILINEAR);
		ITextureRegion mITextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, this, folder + name, 0, 0);
		mBitmapTextureAtlas.load();
		mListBitmapTextureAtlas.add(mBitmapTextureAtlas);
		return mITextureRegion;
	}

	public void removeEntity(Entity mEntity){
		// Only detaches the entity; the textures it uses stay loaded, so addPhoto unloads the old
		// editor first.
		mEntity.detachSelf();
	}

	public void nextSelectFrame(){
		UtilActivity.nextActivity(this, true, SelectFrame.class);
	}

	/**
	 * Shows the overlay layer when it is hidden and hides it when it is shown; returns whether it
	 * is shown.
	 */
	public boolean clickButtonOverlay(){
		// The new state is read back, so the caller gets the state after the toggle.
		mRectangleOver.setVisible(!mRectangleOver.isVisible());
		return mRectangleOver.isVisible();
	}

	/**
	 * A list of colours; the chosen one tints the frame.
	 */
	public void createDialogChangeColorGridFrame(){
		// Dialogs must be built on the UI thread, and this may be called from the engine's thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(MainGame.this).setItems(NAME_COLOR, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Color.red and the other channel getters return 0 to 255, which are
						// scaled to AndEngine's 0 to 1 range; Yellow gives 1, 1, 0. capture reads
						// this tint back through getColor.
						mRectangleFrame.mSprite.setColor(Color.red(COLOR[which]) / 255f,
								Color.green(COLOR[which]) / 255f, Color.blue(COLOR[which]) / 255f);
					}
				}).show();
			}
		});
	}

	public void showDialogChooseImage(){
		// Any app that returns image content may answer; its result comes back to onActivityResult
		// under REQUEST_CHOOSE_IMAGE.
		Intent mIntent = new Intent(Intent.ACTION_GET_CONTENT);
		mIntent.setType("image/*");
		startActivityForResult(Intent.createChooser(mIntent, "Choose a photo"), REQUEST_CHOOSE_IMAGE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or an empty result leaves the current photo in place.
		if(requestCode == REQUEST_CHOOSE_IMAGE && resultCode == RESULT_OK && data != null){
			try {
				InputStream in = getContentResolver().openInputStream(data.getData());
				addPhoto(BitmapFactory.decodeStream(in));
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Puts the photo in RectangleClip, in place of any earlier one, scaled to cover the whole
	 * area and centred; RectangleClip cuts off what lies outside.
	 */
	void addPhoto(final Bitmap mBitmap){
		// Unloading before detaching frees the old photo's texture, so only one photo stays loaded
		// at a time.
		if(mItemEditor != null){
			mItemEditor.unload();
			removeEntity(mItemEditor);
		}
		// Taking the larger ratio makes the photo cover the area. For a 720 by 1030 area and a
		// 1000 by 1000 photo, the ratios are 0.72 and 1.03, so the photo becomes 1030 by 1030.
		float mScale = Math.max(mRectangleClip.getWidth() / mBitmap.getWidth(), mRectangleClip.getHeight() / mBitmap.getHeight());
		final int pWidth = Math.round(mBitmap.getWidth() * mScale);
		final int pHeight = Math.round(mBitmap.getHeight() * mScale);

		// The atlas is exactly the scaled size; the decorator paints the bitmap, stretched to that
		// size, onto an empty source of those dimensions.
		BitmapTextureAtlas mBitmapTextureAtlas = new BitmapTextureAtlas(getTextureManager(), pWidth, pHeight, TextureOptions.BILINEAR);
		ITextureRegion mITextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(mBitmapTextureAtlas,
				new BaseBitmapTextureAtlasSourceDecorator(new EmptyBitmapTextureAtlasSource(pWidth, pHeight)) {
					@Override
					protected void onDecorateBitmap(Canvas pCanvas) throws Exception {
						pCanvas.drawBitmap(mBitmap, null, new RectF(0, 0, pWidth, pHeight), mPaint);
					}

					@Override
					public BaseBitmapTextureAtlasSourceDecorator deepCopy() {
						// The source is bound to this one bitmap and can't be copied.
						throw new IModifier.DeepCopyNotSupportedException();
					}
				}, 0, 0);
		mBitmapTextureAtlas.load();

		// The editor keeps the unscaled bitmap, which capture draws again. In the 1030 example the
		// offsets are (720 - 1030) / 2 = -155 and 0, so the photo is centred and the overflow is
		// cut off by RectangleClip.
		mItemEditor = new ItemEditor(this, mBitmap, Constant.TYPE_CLIPING, String.valueOf(System.currentTimeMillis()),
				(mRectangleClip.getWidth() - pWidth) / 2, (mRectangleClip.getHeight() - pHeight) / 2,
				mBitmapTextureAtlas, mITextureRegion, getVertexBufferObjectManager());
		mRectangleClip.attachChild(mItemEditor);
	}

	/**
	 * Composes what the photo area shows (the photo where it lies, the overlay when it is shown,
	 * the tinted frame on top) and writes it as a PNG: "SAVE" under Config.PATH_FILE_ROOT with the
	 * given name, "SHARE" to the share file, which is then sent.
	 */
	public void capture(String name, final String action, IBitmap mIBitmap, ISaveCrop mISaveCrop){
		// The output is the photo area at one pixel per camera unit, truncated to whole pixels.
		int pWidth = (int) mRectangleClip.getWidth();
		int pHeight = (int) mRectangleClip.getHeight();
		Bitmap mBitmap = Bitmap.createBitmap(pWidth, pHeight, Bitmap.Config.ARGB_8888);
		Canvas mCanvas = new Canvas(mBitmap);
		// The photo is drawn at the position and size the editor reports in the area's local
		// coordinates; anything outside the canvas is dropped.
		if(mItemEditor != null){
			float x = mItemEditor.getX(), y = mItemEditor.getY();
			mCanvas.drawBitmap(mItemEditor.mBitmap, null, new RectF(x, y, x + mItemEditor.getWidth(), y + mItemEditor.getHeight()), null);
		}
		if(mRectangleOver.isVisible()){
			// The overlay becomes one flat colour at its alpha; 0.4 gives 0.4 × 255 = 102.
			mCanvas.drawColor(getColor(mRectangleOver, mRectangleOver.getAlpha()));
		}
		Paint mPaint = new Paint();
		// LightingColorFilter multiplies each RGB channel by the tint and adds 0, so white leaves
		// the frame as it is and yellow removes its blue, matching the sprite on screen.
		mPaint.setColorFilter(new LightingColorFilter(getColor(mRectangleFrame.mSprite, 1), 0));
		mCanvas.drawBitmap(mBitmapFrame, null, new RectF(0, 0, pWidth, pHeight), mPaint);

		// Any action other than "SAVE" writes to the shared tmp file.
		final String path = "SAVE".equals(action) ? Config.PATH_FILE_ROOT + name : Config.PATH_FILE_TMP + Config.NAME_FILE_SHARE;
		final boolean saved = MyFile.saveFile(mBitmap, path);
		// Toasts and starting the share chooser need the UI thread; only the result of the save is
		// passed in.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(!saved){
					UtilLib.showToast(MainGame.this, "Can't save to " + path);
				}else if("SAVE".equals(action)){
					UtilLib.showToast(MainGame.this, "Saved to " + path);
				}else{
					Intent mIntent = new Intent(Intent.ACTION_SEND);
					mIntent.setType("image/png");
					mIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
					startActivity(Intent.createChooser(mIntent, "Share"));
				}
			}
		});
		// Both callbacks run on the calling thread with the same bitmap, whether or not the save
		// worked.
		if(mIBitmap != null){
			mIBitmap.onCompleted(mBitmap);
		}
		if(mISaveCrop != null){
			mISaveCrop.onSave(mBitmap, path);
		}
	}

	/**
	 * Converts the entity's 0 to 1 colour and the given alpha to a packed ARGB int. Red at alpha
	 * 0.4 gives argb(102, 255, 0, 0).
	 */
	static int getColor(Entity mEntity, float pAlpha){
		return Color.argb(Math.round(pAlpha * 255), Math.round(mEntity.getRed() * 255),
				Math.round(mEntity.getGreen() * 255), Math.round(mEntity.getBlue() * 255));
	}
}
