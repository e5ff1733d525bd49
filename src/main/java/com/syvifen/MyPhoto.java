/*
 * Gallery activity for saved photos. onCreate hosts a FragmentMyPhoto in the container, sizes the
 * top bar and its icons from the screen size, and sets up ads. Once shown, the trash icon asks for
 * confirmation on tap and passes the adapter's list of files to deleteListFile. deleteListFile
 * deletes those files in the background and then rebuilds the fragment through refresh.
 * setVisibleTopLayerMain, setTextTitleTopLayerMain and showDialogShowImage are public hooks that
 * change the bar or open one photo in a dialog.
 */
package com.syvifen;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baselib.myconfig.ConfigScreen;
import com.syvifen.dialog.DialogConfirmDelete;
import com.syvifen.dialog.DialogShowImage;
import com.syvifen.myinterface.IDialogDelete;

import gioi.developer.mylib.MyLibUtil;
import gioi.developer.mylib.myinterface.IDoBackGround;
import gioi.developer.mylib.myinterface.IHandler;
import gioi.developer.mylib.util.UtilActivity;

import java.io.File;
import java.util.ArrayList;

public class MyPhoto extends Activity implements View.OnClickListener{
	FragmentMyPhoto mFragmentMyPhoto;
	
	RelativeLayout topLayerMain;
	TextView txtTitleTopLayerMain;
	LinearLayout layoutListMenuLeft;
	
	ImageView image_trash;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		MyLibUtil.setAdmob(true);
		MyLibUtil.setMobilecore(false);
		MyLibUtil.setStartapp(false);
		MyLibUtil.setAcc(MyLibUtil.ACC.DANGVANGIOINEW);
		MyLibUtil.setGA(false);
		super.onCreate(savedInstanceState);
		UtilActivity.requestWindowFeature(this);
		setContentView(R.layout.activity_myphoto);
		
		// A fragment is built on every call, but on recreation it is replaced by the one the
		// FragmentManager restored, so mFragmentMyPhoto always points at the fragment in the
		// container.
		mFragmentMyPhoto = new FragmentMyPhoto(MyPhoto.this);
		// On recreation the FragmentManager restores the fragment itself, so it is added only on
		// first creation and found again otherwise.
		if(savedInstanceState == null){
			getFragmentManager().beginTransaction()
			.add(R.id.container, mFragmentMyPhoto)
			.commit();		
		}else{
			mFragmentMyPhoto = (FragmentMyPhoto) getFragmentManager().findFragmentById(R.id.container);
		}
		
		// The top bar is 1/18 of the screen height, for example 1280/18 = 71 pixels, and the close
		// and trash icons are squares of that size.
		int pHeightTop = ConfigScreen.SCREENHEIGHT / 18;
		RelativeLayout layoutTop = (RelativeLayout)findViewById(R.id.layoutTop);
		layoutTop.getLayoutParams().width = ConfigScreen.SCREENWIDTH;
		layoutTop.getLayoutParams().height = pHeightTop;
		topLayerMain = layoutTop;
		txtTitleTopLayerMain = (TextView)findViewById(R.id.txtTitle);
		
		ImageView btnClose = (ImageView)findViewById(R.id.btnClose);
		btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Close goes through onBackPressed, so it takes the same ad-and-finish path as the
				// back key.
				onBackPressed();				
			}
		});
		btnClose.getLayoutParams().width  = pHeightTop;
		btnClose.getLayoutParams().height = pHeightTop;
		
		image_trash = (ImageView)findViewById(R.id.image_trash);
		// Hidden until setVisibleTrash is called with another value.
		setVisibleTrash(View.GONE);
		image_trash.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				DialogConfirmDelete mDialogConfirmDelete = new DialogConfirmDelete(MyPhoto.this, new IDialogDelete() {					
					@Override
					public void OnYesClick() {
						// Deletes whatever the current fragment's adapter lists. That adapter
						// exists only after the fragment's onCreateView has run.
						deleteListFile(mFragmentMyPhoto.getmAdapterMyPhoto().getListFileDelete());
					}
					
					@Override
					public void OnNoClick() {
					}
				});
				mDialogConfirmDelete.setTitleAndMessage("Delete", "Do you want delete all image?");
				mDialogConfirmDelete.show();
			}
		});
		image_trash.getLayoutParams().width  = pHeightTop;
		image_trash.getLayoutParams().height = pHeightTop;
		
		ImageView txt_gallery = (ImageView)findViewById(R.id.txt_gallery);
		// The gallery title is one third of the width with a 228:39 shape: 720/3 = 240 wide and
		// 240*39/228 = 41 high.
		int pWidthtxt_gallery  = ConfigScreen.SCREENWIDTH/3;
		int pHeighttxt_gallery = pWidthtxt_gallery * 39 / 228;
		txt_gallery.getLayoutParams().width  = pWidthtxt_gallery;
		txt_gallery.getLayoutParams().height = pHeighttxt_gallery;
		
		MyLibUtil.addAdmobBanner(this, R.id.layoutAdmob, Config.keyAdmob);
		MyLibUtil.iniAdmobFullBanner(this, Config.keyAdmobFullBanner);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu mMenu) {
		getMenuInflater().inflate(R.menu.list_item_myphoto, mMenu);
		return true;
	}

	public void setVisibleTrash(int visible){
		image_trash.setVisibility(visible);
	}
	
	@Override
	public void onBackPressed() {
		MyLibUtil.showAdmobFullBannerFinishActivity(this);
		Log.e("", "MyPhoto showFullBannerAdmobFinishActivity ");
	}
	
	/**
	 * Shows the loading indicator first, and onComplelted hides it again after the background
	 * work.
	 */
	public void deleteListFile(final ArrayList<String> listFileDelete){		
		MyLibUtil.showLoading(this);
		MyLibUtil.doBackGround(new IDoBackGround() {	
			@Override
			public void onDoBackGround(boolean isCancelled) {
				// isCancelled is not checked, so every listed path is tried. Paths that do not
				// exist are skipped, and the result of delete is ignored.
				for(String linkFile: listFileDelete){
					File mFile = new File(linkFile);
					if(mFile.exists()){
						mFile.delete();
					}
				}
			}
			
			@Override
			public void onComplelted() {
				// After deleting, the trash is hidden and a new FragmentMyPhoto with its own
				// adapter replaces the old one in the container.
				setVisibleTrash(View.GONE);
				refresh();
				MyLibUtil.hideLoading();
			}
		});		
	}
	
	/**
	 * Replacing the fragment with a new one makes its onCreateView build a new AdapterMyPhoto, so
	 * the grid is built again instead of reusing the old adapter's state.
	 */
	public void refresh (){
		mFragmentMyPhoto = new FragmentMyPhoto(this);
		getFragmentManager().beginTransaction()
		.replace(R.id.container, mFragmentMyPhoto)
		.commit();		
	}

	/**
	 * The visibility change runs inside MyLibUtil.handlerDoWork, the same way
	 * setTextTitleTopLayerMain sets the title.
	 */
	public void setVisibleTopLayerMain(final int visible){
		MyLibUtil.handlerDoWork(new IHandler() {			
			@Override
			public void doWork() {
				topLayerMain.setVisibility(visible);	
			}
		});
	}
	
	public void setTextTitleTopLayerMain(final String txt){
		MyLibUtil.handlerDoWork(new IHandler() {			
			@Override
			public void doWork() {
				txtTitleTopLayerMain.setText(txt);
			}
		});
	}
	
	@Override
	public void onClick(View v) {
	}
		
	/**
	 * position and pathImageSave are passed unchanged to DialogShowImage, which is shown at once.
	 */
	public void showDialogShowImage(int position, String pathImageSave){
		DialogShowImage mDialogShowImage = new DialogShowImage(this, position, pathImageSave);
		mDialogShowImage.show();
	}
}
