/*
 * Fits an image of width x height inside a frame of frameWidth x frameHeight while keeping its
 * aspect ratio, and returns the fitted {width, height}. Both methods return the same two-element
 * array, so each call overwrites the previous result.
 */
package com.landaria.btsgame;

import android.content.Context;
import android.content.SharedPreferences;

public class imageOrigentation {
	Context context;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	int screenWidth;
	int screenHeight;

	int width;
	int height;
	int frameWidth;
	int frameHeight;

	int [] photoArray = new int[2];

	public imageOrigentation(Context context, int width, int height, int frameWidth, int frameHeight)
	{
		this.context = context;
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		screenHeight = context.getResources().getDisplayMetrics().heightPixels;

		prefs = context.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
		editor = prefs.edit();

		this.width = width;
		this.height = height;
		this.frameWidth = frameWidth;
		this.frameHeight = frameHeight;
	}


	/**
	 * Compares width/height ratios and fills whichever frame side limits the fit. Example:
	 * 1000x500 into 400x400 gives 1.0 < 2.0, so the result is {400, 400*500/1000 = 200}.
	 */
	public int[] scaleHorizontal() {
		if(((float)frameWidth/(float)frameHeight) < ((float)width/(float)height)) {
			photoArray[1] = (frameWidth*height)/width;
			photoArray[0] = frameWidth;
		} else {
			photoArray[0] = (width*frameHeight)/height;
			photoArray[1] = frameHeight;
		}

		return photoArray;
	}

	public int[] scaleVertical() {
		// Same fit as scaleHorizontal, but compares height/width ratios.
		if(((float)frameHeight/(float)frameWidth) < ((float)height/(float)width)) {
			photoArray[0] = (width*frameHeight)/height;
			photoArray[1] = frameHeight;
		} else {
			photoArray[1] = (frameWidth*height)/width;
			photoArray[0] = frameWidth;
		}

		return photoArray;
	}
}
