/*
 * Start screen activity. onCreate sets the helper library's flags before super.onCreate, then
 * calls ConfigScreen.ini and MyFile.ini, whose results the later layout sizing and the My Photo
 * check read. The buttons are sized from the screen size and wired through setButtonClick to open
 * frame selection, the saved photo gallery, app listings or the about dialog. A list of other apps
 * is built from three parallel arrays. Back is handed to
 * MyLibUtil.showAdmobFullBannerFinishActivity instead of the default handling.
 */
package com.syvifen;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baselib.myconfig.ConfigScreen;
import com.syvifen.dialog.DialogAbout;
import com.syvifen.myinterface.IButtonClick;

import gioi.developer.mylib.MyLibActivity;
import gioi.developer.mylib.MyLibUtil;
import gioi.developer.mylib.myinterface.IHandler;
import gioi.developer.mylib.util.UtilActivity;
import gioi.developer.mylib.util.UtilLib;

import java.io.File;

public class MyMenu extends MyLibActivity{
	ImageView btnStart;
	ImageView btnMyGallery;
	ImageView btnMoreApp;
	ImageView btnRate;
	ImageView btnMarket;
	ImageView btnMenu;
	LinearLayout listMoreApp;
	int pHImage;
	
	/**
	 * name, packageName and iconMore are parallel: index i of each describes the same entry.
	 * addListMoreApp loops over name.length, so the other two arrays must be at least that long.
	 */
	String[] name = { "Happy Birthday Frames", "Couple Photo Frames", "Flower Frames", "Love Photo Frames" };
	String[] packageName = { "com.happybirthdayframe.birthdaycollage", "com.couplephotoframe.coupleframe", "com.flowerframe.flower", "com.lovephoto.loveframe" };
	int[] iconMore = { R.drawable.icon1, R.drawable.icon2, R.drawable.icon3, R.drawable.icon4 };
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// These library flags are set before super.onCreate runs the MyLibActivity base.
		MyLibUtil.setAdmob(true);
		MyLibUtil.setMobilecore(false);
		MyLibUtil.setStartapp(false);
		MyLibUtil.setAcc(MyLibUtil.ACC.DANGVANGIOINEW);
		MyLibUtil.setGA(false);
		UtilActivity.requestWindowFeature(this);
		super.onCreate(savedInstanceState);	
		// ConfigScreen.ini runs before setSizeButton, which reads SCREENWIDTH and SCREENHEIGHT.
		// MyFile.ini runs before any tap can reach nextMyPhoto, which reads Config.PATH_FILE_ROOT.
		ConfigScreen.ini(this);		
		MyFile.ini(this);
		
		setContentView(R.layout.activity_menu);
		
		btnStart     = (ImageView)findViewById(R.id.btn_collage); 
		btnMyGallery = (ImageView)findViewById(R.id.btn_gallery_menu);
		btnMoreApp   = (ImageView)findViewById(R.id.btn_more);
		btnRate      = (ImageView)findViewById(R.id.btn_rate);
		btnMarket    = (ImageView)findViewById(R.id.btn_market);
		btnMenu      = (ImageView)findViewById(R.id.btn_menu);
		
		// setSizeButton must come before addListMoreApp, because that method starts from the
		// pHImage value set here.
		setSizeButton();
		handlerButtonClick();
		
		addListMoreApp();
		
		MyLibUtil.iniAdmobFullBanner(this, Config.keyAdmobFullBanner);
		MyLibUtil.addAdmobBanner(this, R.id.AdMob, Config.keyAdmob);
	}
	
	public void setSizeButton(){
		// The title image is half the screen width and keeps a 387:40 shape. On a 720-pixel-wide
		// screen it is 360 by 37 (360*40/387 = 37.2, truncated).
		int txt_gridframe_W = ConfigScreen.SCREENWIDTH/2;
		int txt_gridframe_H = txt_gridframe_W * 40 / 387;
		
		ImageView txt_gridframe = (ImageView)findViewById(R.id.txt_gridframe);
		txt_gridframe.getLayoutParams().width = txt_gridframe_W;
		txt_gridframe.getLayoutParams().height = txt_gridframe_H;
		
		
		// The market and menu buttons are squares 1.5 times the title height: 37*3/2 = 55 in the
		// example above.
		int btnMarketWH = txt_gridframe_H * 3/2;
		btnMarket.getLayoutParams().width = btnMarketWH;
		btnMarket.getLayoutParams().height = btnMarketWH;
		
		
		btnMenu.getLayoutParams().width = btnMarketWH;
		btnMenu.getLayoutParams().height = btnMarketWH;
		
		
		int top_moreW = ConfigScreen.SCREENWIDTH;
		// The top and bottom strips span the full width with 720:58 and 720:10 shapes, so at 720
		// pixels they are 58 and 10 high.
		int top_moreH = top_moreW * 58 / 720;
		
		ImageView top_more = (ImageView)findViewById(R.id.top_more);
		top_more.getLayoutParams().width = top_moreW;
		top_more.getLayoutParams().height = top_moreH;
		
		// One third of the screen height becomes the list height here, before addListMoreApp
		// shrinks pHImage for the icons.
		pHImage = ConfigScreen.SCREENHEIGHT/3;
		listMoreApp = (LinearLayout)findViewById(R.id.listMoreApp);
		listMoreApp.getLayoutParams().height = pHImage;
		
		int bottom_moreW = ConfigScreen.SCREENWIDTH;
		int bottom_moreH = bottom_moreW * 10 / 720;
		
		ImageView bottom_more = (ImageView)findViewById(R.id.bottom_more);
		bottom_more.getLayoutParams().width = bottom_moreW;
		bottom_more.getLayoutParams().height = bottom_moreH;
		
		// The start button is two thirds of the width with a 547:139 shape. At 720, 720/3*2 = 480
		// wide and 480*139/547 = 121 high.
		int pWidthButton = ConfigScreen.SCREENWIDTH/3*2;
		int pHeightButton = pWidthButton * 139 / 547;
		
		btnStart.getLayoutParams().width  = pWidthButton;
		btnStart.getLayoutParams().height = pHeightButton;
		
	}
	public void handlerButtonClick(){
		setButtonClick(btnStart, new IButtonClick() {			
			@Override
			public void onUpButtonClick() {
				UtilActivity.nextActivity(MyMenu.this, false, SelectFrame.class);
			}
		});
		
		setButtonClick(btnMyGallery, new IButtonClick() {			
			@Override
			public void onUpButtonClick() {
				nextMyPhoto();
			}
		});
		
		setButtonClick(btnMoreApp, new IButtonClick() {			
			@Override
			public void onUpButtonClick() {
				UtilLib.nextMyListAppOnGooglePlay(MyMenu.this, Config.DEVELOPER);
			}
		});
		
		setButtonClick(btnMarket, new IButtonClick() {			
			@Override
			public void onUpButtonClick() {
				UtilLib.nextMyListAppOnGooglePlay(MyMenu.this, Config.DEVELOPER);
			}
		});
		
		setButtonClick(btnRate, new IButtonClick() {			
			@Override
			public void onUpButtonClick() {
				UtilLib.showDetailApp(MyMenu.this, getPackageName());
				
			}
		});
		
		setButtonClick(btnMenu, new IButtonClick() {			
			@Override
			public void onUpButtonClick() {
				DialogAbout mDialogAbout = new DialogAbout(MyMenu.this);
				mDialogAbout.show();
				
			}
		});
	}
	
    /**
     * Gives press feedback. On down, the view is dimmed to 70% opacity and its bounds are recorded
     * in the parent's coordinates. Later touch points are moved into those coordinates by adding
     * the view's left and top, and the callback fires only on an up event still inside the bounds.
     */
    public void setButtonClick(final View view, final IButtonClick mIButtonClick){
		view.setOnTouchListener(new View.OnTouchListener() {
			private Rect rect;
			@Override
			public boolean onTouch(View v, MotionEvent event) {				
				boolean b = true;
				if(event.getAction() == MotionEvent.ACTION_DOWN) {					
					view.setAlpha(0.7f);
					rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());					
				}
				else if(!rect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())){
					// finger moved outside the view: cancel the press
					view.setAlpha(1f);
					view.setRotation(0f);
					// Returning false leaves the event unconsumed once the finger is outside the
					// recorded bounds.
					b = false;					
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					view.setAlpha(1f);
					// With a null callback, the press still dims and restores the view but does
					// nothing else.
					if(mIButtonClick != null){
						mIButtonClick.onUpButtonClick();
					}
				}
				return b;
			}
	    });
	}
    
    /**
     * Opens MyPhoto only if the root photo folder lists at least one entry, and any entry counts,
     * including subfolders. listFiles returns null when the path is not a readable directory, and
     * that case is treated as empty.
     */
    public void nextMyPhoto(){
    	MyLibUtil.handlerDoWork(new IHandler() {			
			@Override
			public void doWork() {
				File mFile = new File(Config.PATH_FILE_ROOT);
				File[] files = mFile.listFiles();
				if(files == null || files.length == 0){
					UtilLib.showToast(MyMenu.this, "My Photo is empty!");
				}else{
					Intent mIntent = new Intent(MyMenu.this, MyPhoto.class);
					startActivity(mIntent);	
				}
			}
		});
    }
    
    @Override
    public void onBackPressed() {
    	MyLibUtil.showAdmobFullBannerFinishActivity(this);
    }
    
    /**
	 * Shows the list of more apps.
	 */
	void addListMoreApp() {
		// The icons take 80% of the list height, and their width is 3/4 of that. On a
		// 1280-pixel-high screen, 426/10*8 = 336 high and 336*300/400 = 252 wide. This rewrites
		// the pHImage field, so a second call would shrink the icons again.
		pHImage = pHImage/10*8;
		int pWImage = pHImage * 300/400;
		for (int i = 0; i < name.length; i++) {
			View item = View.inflate(MyMenu.this, R.layout.item_moreapp, null);			

			ImageView icon = (ImageView) item.findViewById(R.id.icon);
			icon.getLayoutParams().width   = pWImage;
			icon.getLayoutParams().height  = pHImage;
			
			icon.setImageResource(iconMore[i]);

			TextView txtName = (TextView) item.findViewById(R.id.txtName);
			txtName.setText(name[i]);

			listMoreApp.addView(item);
			
			// The loop index is copied into a final local so the anonymous callback can capture
			// it.
			final int position = i;
			setItemClick(item, new IButtonClick() {				
				@Override
				public void onUpButtonClick() {
					UtilLib.showDetailApp(MyMenu.this, packageName[position]);				
				}
			});
		}
	}
	
	/**
	 * Uses the same press handling as setButtonClick, applied to each more-app row.
	 */
	public void setItemClick(final View view, final IButtonClick mIButtonClick){
		view.setOnTouchListener(new View.OnTouchListener() {
			private Rect rect;
			@Override
			public boolean onTouch(View v, MotionEvent event) {				
				boolean b = true;
				if(event.getAction() == MotionEvent.ACTION_DOWN) {					
					view.setAlpha(0.7f);
					rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());					
				}
				else if(!rect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())){
					view.setAlpha(1f);
					view.setRotation(0f);
					b = false;					
				}
				else if(event.getAction() == MotionEvent.ACTION_UP){
					view.setAlpha(1f);
					if(mIButtonClick != null){
						mIButtonClick.onUpButtonClick();
					}
				}
				return b;
			}
	    });
	}
}
