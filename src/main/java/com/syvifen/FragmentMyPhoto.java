/*
 * Shows the saved photos as a grid inside MyPhoto. onCreateView inflates the layout, takes the
 * hosting activity and gives the grid a fresh AdapterMyPhoto built from that activity. MyPhoto
 * reaches this adapter through getmAdapterMyPhoto to learn which files to delete.
 */
package com.syvifen;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.syvifen.adapter.AdapterMyPhoto;

public class FragmentMyPhoto extends Fragment implements View.OnClickListener{
	MyPhoto mMyPhoto;
	GridView gridView;
	AdapterMyPhoto mAdapterMyPhoto;
	
	public FragmentMyPhoto(MyPhoto activity){
		this.mMyPhoto = activity;
	}
	
	// Used by the framework when it restores the fragment; onCreateView then takes the activity.
	public FragmentMyPhoto(){
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_image, null);
		
		// The cast assumes the host is MyPhoto, and it overwrites whatever the constructor stored.
		mMyPhoto = (MyPhoto) getActivity();
		gridView = (GridView)v.findViewById(R.id.gridView);
		mAdapterMyPhoto = new AdapterMyPhoto(mMyPhoto);
		gridView.setAdapter(mAdapterMyPhoto);
		
		return v;
	}
	
	@Override
	public void onClick(View v) {
	}

	/**
	 * Returns null until onCreateView has run.
	 */
	public AdapterMyPhoto getmAdapterMyPhoto() {
		return mAdapterMyPhoto;
	}

	public void setmAdapterMyPhoto(AdapterMyPhoto mAdapterMyPhoto) {
		this.mAdapterMyPhoto = mAdapterMyPhoto;
	}
}
