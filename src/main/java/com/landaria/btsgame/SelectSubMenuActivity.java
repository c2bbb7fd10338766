/*
 * Builds a two-column grid of ten thumbnail buttons for one image pack, chosen from the "posicion"
 * and "selectCategory" extras, and opens SliderVertical for the tapped thumbnail. onCreate first
 * attaches and loads an IronSource banner, then computes a square cell size from the display
 * pixels. It builds the ten images and buttons in one pass and positions them in a second. Each
 * button gets the same layout params as its thumbnail, so it sits exactly on top of it. Back
 * starts SelectMainActivity.
 */
package com.landaria.btsgame;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.io.ByteArrayOutputStream;

public class SelectSubMenuActivity extends Activity {
	int wPixels;
	int hPixels;
	int width;
	int height;
	SharedPreferences prefs;

	Button[] mButton;
	ImageView[] mThumbs;
	/**
	 * Cell count read from the "slide_cells" preference (default 9); it is passed unchanged to the
	 * game.
	 */
	int numCells;
	/**
	 * Drawable-name prefix; thumbnails resolve as this prefix plus 1 to 10, and the prefix is also
	 * sent as "nombre_ficha".
	 */
	String strPhotoName;
	String strButtonBackground;
	IronSourceBannerLayout banner;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		wPixels=getResources().getDisplayMetrics().widthPixels;
		hPixels=getResources().getDisplayMetrics().heightPixels;

		setContentView(R.layout.activity_submenu);

		bannerAdmob();

		String appKey = "YOUR_IRONSOURCE_APP_KEY";

		// init interstitial
		IronSource.init(this, appKey, IronSource.AD_UNIT.INTERSTITIAL);

		// init banner
		IronSource.init(this, appKey, IronSource.AD_UNIT.BANNER);

		// get ironsource bannerlayout
		final FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
		banner = IronSource.createBanner(this, ISBannerSize.BANNER);

		// add ironsource bannerlayout to screen container
		bannerContainer.addView(banner, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

		// Shows the banner once loaded, clears the container on failure, and destroys the banner
		// when the user leaves the app or closes the ad screen.
		banner.setBannerListener(new BannerListener() {
			@Override
			public void onBannerAdLoaded() {
				banner.setVisibility(View.VISIBLE);
			}

			// Called after a banner has attempted to load an ad but failed.
			@Override
			public void onBannerAdLoadFailed(IronSourceError error) {
				// The failure callback may not run on the UI thread, and views may only be changed
				// there.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						bannerContainer.removeAllViews();
					}
				});
			}

			@Override
			public void onBannerAdClicked() {}
			@Override
			public void onBannerAdScreenPresented() {}

			// Invoked when the user leaves the app.
			@Override
			public void onBannerAdLeftApplication() {
				IronSource.destroyBanner(banner);
			}

			@Override
			public void onBannerAdScreenDismissed() {
				IronSource.destroyBanner(banner);
			}
		});

		IronSource.loadBanner(banner);

		prefs = getSharedPreferences("MisPreferencias", MODE_PRIVATE);

		Bundle extras = getIntent().getExtras();
		// getInt yields 0 for a missing key, which matches no case below.
		int position = extras.getInt("posicion");
		int selectCategory = extras.getInt("selectCategory");

		numCells = prefs.getInt("slide_cells", 9);

		// The gap is 2% of the screen height. For example, on 1080x1920 the gap is 38, giving
		// 315x315 cells and a left margin of 152.
		final int gap = hPixels * 2/100;

		// Select the pack to render
		if(selectCategory == 0) {
			// Positions 1 to 5 map to the packs in reverse order; category 0 picks the plain
			// packs, any other value the "_i_" variants.
			switch(position) {
				case 1: strPhotoName = "girl_pack5_"; break;
				case 2: strPhotoName = "girl_pack4_"; break;
				case 3: strPhotoName = "girl_pack3_"; break;
				case 4: strPhotoName = "girl_pack2_"; break;
				case 5: strPhotoName = "girl_pack_"; break;
			}
		} else {
			switch(position) {
				case 1: strPhotoName = "girl_pack5_i_"; break;
				case 2: strPhotoName = "girl_pack4_i_"; break;
				case 3: strPhotoName = "girl_pack3_i_"; break;
				case 4: strPhotoName = "girl_pack2_i_"; break;
				case 5: strPhotoName = "girl_pack_i_"; break;
			}
		}

		// Calculates the size of the cells: five rows and the four gaps between them.
		height = ((hPixels*90/100)-(gap*4))/5;
		width = height;

		// Centers the two-column block inside the 90%-wide layout. Example: (972 - (630 + 38)) / 2
		// = 152.
		int marginLeftW = ((wPixels*90/100)-((width*2)+gap))/2;
		int top = 0, left = 0;

		RelativeLayout myRLayout = findViewById(R.id.rLaySubCategories);
		// The grid container is 90% of each screen dimension, for example 972x1728, centered in
		// its parent.
		RelativeLayout.LayoutParams layoutParams  = new RelativeLayout.LayoutParams(wPixels*90/100,hPixels*90/100);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
		myRLayout.setLayoutParams(layoutParams);

		mThumbs 			= new ImageView[10];
		mButton				= new Button[10];

		Bitmap bitmap = null;
		Bitmap compressedBitmap = null;

		int backgroundButton;

		// The button drawable follows the screen size class: large uses the "_xl" drawable, xlarge
		// the "_xxl" one, and any other size the plain one.
		if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)
			strButtonBackground = "custom_button_xl";
		else if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE)
			strButtonBackground = "custom_button_xxl";
		else
			strButtonBackground = "custom_button";

		backgroundButton = getResources().getIdentifier(strButtonBackground, "drawable", getPackageName());

		for(int cont = 0; cont < 10; cont++) {
			mThumbs[cont] = new ImageView(this);
			mButton[cont] = new Button(this);

			// The pack must provide drawables numbered 1 to 10 under the chosen prefix.
			bitmap = BitmapFactory.decodeResource(this.getResources(),getResources().getIdentifier(strPhotoName + (cont + 1), "drawable", getPackageName()));
			// Round-trips through JPEG at quality 60 before scaling to exactly width x height.
			compressedBitmap = codec(bitmap, Bitmap.CompressFormat.JPEG, 60);
			mThumbs[cont].setImageBitmap(Bitmap.createScaledBitmap(compressedBitmap, width, height, true));
			mThumbs[cont].setScaleType(ImageView.ScaleType.FIT_XY);
			mThumbs[cont].setAdjustViewBounds(true);

			mButton[cont].setBackgroundResource(backgroundButton);

			myRLayout.addView(mThumbs[cont]);
			myRLayout.addView(mButton[cont]);

			// The id doubles as the thumbnail number: the click handler sends v.getId(), 1 to 10,
			// as "posicion".
			mButton[cont].setId(cont+1);

			mButton[cont].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Passes style -4, the thumbnail number, the pack prefix and the cell count,
					// then finishes this activity.
					Intent inGame = new Intent(SelectSubMenuActivity.this,SliderVertical.class);
					inGame.putExtra("estilo", -4);
					inGame.putExtra("posicion", v.getId());
					inGame.putExtra("nombre_ficha", strPhotoName);
					inGame.putExtra("slide_cells", numCells);
					startActivity(inGame);
					finish();
					// Load the full screen AD
					fullScreenAdmob();
				}
			});
		}

		// Free memory.
		if(bitmap != null) {
			bitmap.recycle();
		}

		// Free memory.
		if(compressedBitmap != null) {
			compressedBitmap.recycle();
		}

		// Even indices start a new row at marginLeftW; odd indices move one cell plus one gap to
		// the right. Example: cell 1 sits at left 505, cell 2 at top 353.
		for(int cont = 0; cont < 10; cont++) {
			switch(cont) {
				case 0 : top = 0; left = marginLeftW; break;
				case 1 : top = 0; left += width + gap; break;
				case 2 : top += height + gap; left = marginLeftW; break;
				case 3 : top += 0; left += width + gap; break;
				case 4 : top += height + gap; left = marginLeftW; break;
				case 5 : top += 0; left += width + gap; break;
				case 6 : top += height + gap; left = marginLeftW; break;
				case 7 : top += 0; left += width + gap; break;
				case 8 : top += height + gap; left = marginLeftW; break;
				case 9 : top += 0; left += width + gap; break;
				case 10 : top += height + gap; left = marginLeftW; break;
				case 11 : top += 0; left += width + gap; break;
				case 12 : top += height + gap; left = marginLeftW; break;
				case 13 : top += 0; left += width + gap; break;
			}

			// Sharing one params object puts the button exactly over its thumbnail. Example: the
			// last row starts at top 4*(315+38) = 1412 and ends at 1727, inside the 1728-pixel
			// container.
			RelativeLayout.LayoutParams layoutParamsFotos = new RelativeLayout.LayoutParams(width,height);
			layoutParamsFotos.leftMargin = left;
			layoutParamsFotos.topMargin = top;
			mThumbs[cont].setLayoutParams(layoutParamsFotos);
			mButton[cont].setLayoutParams(layoutParamsFotos);
		}

		// Load the full screen AD
		fullScreenAdmob();
	}

	/**
	 * Compresses src into memory with the given format and quality, then decodes those bytes into
	 * a new bitmap that carries the compression artifacts; src itself is not changed.
	 */
	private static Bitmap codec(Bitmap src, Bitmap.CompressFormat format, int quality) {
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		src.compress(format, quality, os);
		byte[] array = os.toByteArray();
		return BitmapFactory.decodeByteArray(array, 0, array.length);
	}

	@Override
	public void onBackPressed() {
		// Back explicitly reopens the main selection screen instead of returning through the task
		// stack.
		Intent inGame = new Intent(this,SelectMainActivity.class);
		finish();
		startActivity(inGame);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the banner when the activity is destroyed.
		IronSource.destroyBanner(banner);
	}

	private void bannerAdmob() {
	}

	// Loads an IronSource interstitial and shows it as soon as it is ready.
	void fullScreenAdmob() {

		// load ironsource interstitial
		IronSource.loadInterstitial();

		// Each call sets a fresh listener; only the ready event acts, and the other callbacks do
		// nothing.
		IronSource.setInterstitialListener(new InterstitialListener() {
			@Override
			public void onInterstitialAdReady() {
				IronSource.showInterstitial();
			}
			@Override
			public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
			}
			@Override
			public void onInterstitialAdOpened() {
			}
			@Override
			public void onInterstitialAdClosed() {
			}
			@Override
			public void onInterstitialAdShowSucceeded() {
			}
			@Override
			public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
			}
			@Override
			public void onInterstitialAdClicked() {
			}
		});

	}
}
