/*
 * Runs the category menu: five cards open SelectSubMenuActivity with the card's number, and a
 * sixth card switches between two image sets. The choice is saved as selectCategory in the
 * MisPreferencias preferences and passed on with each card. onCreate also adds an IronSource
 * banner to bannerContainer and asks for an interstitial, which fullScreenAdmob shows as soon as
 * it is ready. Back leads to HomeActivity.
 */
package com.landaria.btsgame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class SelectMainActivity extends Activity {

	int screenWidth,screenHeight;
	CardView cardMain1;
	CardView cardMain2;
	CardView cardMain3;
	CardView cardMain4;
	CardView cardMain5;
	CardView cardMain6;
	ImageView imgCate1,imgCate2,imgCate3,imgCate4,imgCate5,imgCate6;
	SharedPreferences prefs; 
	/**
	 * 0 selects the ic_cate_ image set, and any other value selects the ic_cate_i_ set; the value
	 * is loaded from preferences and flipped by the sixth card.
	 */
	int intCategory;
	
    @Override  
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		screenWidth=getResources().getDisplayMetrics().widthPixels;
		screenHeight=getResources().getDisplayMetrics().heightPixels;
	
		// The layout must be set before findID, because findViewById only finds views in the
		// inflated content.
		setContentView(R.layout.activity_select_main);
		
		findID();
		
		bannerAdmob();
		// The interstitial and banner units are initialised by separate calls with the same key,
		// before the banner below is created.
		IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.INTERSTITIAL);
		IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.BANNER);
		
		
		final FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
		

	    final IronSourceBannerLayout banner = IronSource.createBanner(this, ISBannerSize.BANNER);
	    // The banner goes in at index 0, full width and as tall as its content.
	    bannerContainer.addView(banner, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

	    banner.setBannerListener(new BannerListener() {
	        @Override
	        public void onBannerAdLoaded() {
	            banner.setVisibility(View.VISIBLE);
	        }

	        @Override
	        public void onBannerAdLoadFailed(IronSourceError error) {
	            // On load failure the container is emptied on the UI thread, so the view change
	            // happens on the main thread whatever thread delivers the callback.
	            runOnUiThread(new Runnable() {
	                @Override
	                public void run() {
	                    bannerContainer.removeAllViews();
	                }
	            });

	        }

	        @Override
	        public void onBannerAdClicked() {

	        }

	        @Override
	        public void onBannerAdScreenPresented() {
	             
	        }

	        @Override
	        public void onBannerAdScreenDismissed() {
	        	// The banner is destroyed when its full-screen view closes or when the user leaves
	        	// the app through it.
	        	IronSource.destroyBanner(banner);
	        }
			
	        @Override
	        public void onBannerAdLeftApplication() {      	
	        	IronSource.destroyBanner(banner);
	        }

	    });

		
		IronSource.loadBanner(banner);
		
		prefs = getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
		// Defaults to 0, the ic_cate_ set, until a value has been saved.
		intCategory=prefs.getInt("selectCategory", 0);
		
	
		// Cards 1 to 5 pass their number as posicion; the banner is destroyed after the next
		// activity has been started.
		cardMain1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {	
				
				GoNextActivity(1);
				IronSource.destroyBanner(banner);
			} 
		});
		
		cardMain2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {	
				GoNextActivity(2);
				IronSource.destroyBanner(banner);}
		});
		cardMain3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {	
			
				GoNextActivity(3);
				IronSource.destroyBanner(banner);}
		});
		cardMain4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {	
				GoNextActivity(4);
				IronSource.destroyBanner(banner);}
		});
		cardMain5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {	
			
				GoNextActivity(5);
				IronSource.destroyBanner(banner);}
		});
		
	
		// The card images start from the saved category.
		if(intCategory==0){	
			
			imgCate1.setImageResource(R.drawable.ic_cate_1);
			imgCate2.setImageResource(R.drawable.ic_cate_2);
			imgCate3.setImageResource(R.drawable.ic_cate_3);
			imgCate4.setImageResource(R.drawable.ic_cate_4);
			imgCate5.setImageResource(R.drawable.ic_cate_5);
		}
		else{		

			imgCate1.setImageResource(R.drawable.ic_cate_i_1);
			imgCate2.setImageResource(R.drawable.ic_cate_i_2);
			imgCate3.setImageResource(R.drawable.ic_cate_i_3);
			imgCate4.setImageResource(R.drawable.ic_cate_i_4);
			imgCate5.setImageResource(R.drawable.ic_cate_i_5);
		}
	
		
	if(intCategory==0){	
		imgCate6.setImageResource(R.drawable.boton_dibujo);
	}
	else{
		imgCate6.setImageResource(R.drawable.ic_change_2);
	}
	
	// On press, the sixth card shows a pressed image; on release, it flips intCategory between 0
	// and 1, swaps all six images and saves the value. A saved value other than 0 or 1 flips to 0.
	// Returning true consumes every event, so no click listener would fire for this card.
	cardMain6.setOnTouchListener(new View.OnTouchListener() {
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			switch(event.getAction())
			{
				case MotionEvent.ACTION_DOWN:
				{	
					if(intCategory!=0){
						imgCate6.setImageResource(R.drawable.boton_real2);
						
					}
					else{
						imgCate6.setImageResource(R.drawable.boton_dibujo2);
						
					}
					break;
				}
				case MotionEvent.ACTION_UP:
				{	
					
					if(intCategory==0){	
						intCategory=1;

						imgCate6.setImageResource(R.drawable.ic_change_2);
						
						imgCate1.setImageResource(R.drawable.ic_cate_i_1);
						imgCate2.setImageResource(R.drawable.ic_cate_i_2);
						imgCate3.setImageResource(R.drawable.ic_cate_i_3);
						imgCate4.setImageResource(R.drawable.ic_cate_i_4);
						imgCate5.setImageResource(R.drawable.ic_cate_i_5);
					}
					else{
						intCategory=0;
						imgCate6.setImageResource(R.drawable.boton_dibujo);
		
						imgCate1.setImageResource(R.drawable.ic_cate_1);
						imgCate2.setImageResource(R.drawable.ic_cate_2);
						imgCate3.setImageResource(R.drawable.ic_cate_3);
						imgCate4.setImageResource(R.drawable.ic_cate_4);
						imgCate5.setImageResource(R.drawable.ic_cate_5);
					}
						
						SharedPreferences.Editor editor = prefs.edit();			
						editor.putInt("selectCategory", intCategory);
						// commit writes synchronously, so the value is stored before the listener
						// returns.
						editor.commit();
					
					break;
				}
			}
			return true;
		}
	});
		
	// Asks for an interstitial once the screen is set up.
	fullScreenAdmob();
		
	}
    

    /**
     * Caches the six cards and six images; it must be called after setContentView.
     */
    private void findID() {
  
    	cardMain1=findViewById(R.id.cardMain1);
    	cardMain2=findViewById(R.id.cardMain2);
    	cardMain3=findViewById(R.id.cardMain3);
    	cardMain4=findViewById(R.id.cardMain4);
    	cardMain5=findViewById(R.id.cardMain5);
    	cardMain6=findViewById(R.id.cardMain6);
    	
    	imgCate1=findViewById(R.id.imgCate1);
    	imgCate2=findViewById(R.id.imgCate2);
    	imgCate3=findViewById(R.id.imgCate3);
    	imgCate4=findViewById(R.id.imgCate4);
    	imgCate5=findViewById(R.id.imgCate5);
    	imgCate6=findViewById(R.id.imgCate6);
		
	}
    

	    private void bannerAdmob(){

	    }
	    
	    /**
	     * Asks IronSource to load an interstitial and then registers a listener that shows it as
	     * soon as it is ready. Each call replaces the previous listener.
	     */
	    void fullScreenAdmob() {
	    	
			IronSource.loadInterstitial();

			
			IronSource.setInterstitialListener(new InterstitialListener() {
				/**
				 * Invoked when Interstitial Ad is ready to be shown after load function was called.
				 */
				@Override public void onInterstitialAdReady() {
					
				
					IronSource.showInterstitial();
				}
				/**
				 * invoked when there is no Interstitial Ad available after calling load function.
				 */
				@Override public void onInterstitialAdLoadFailed(IronSourceError error) {}
				/**
				 * Invoked when the Interstitial Ad Unit is opened
				 */
				@Override public void onInterstitialAdOpened() {}
				/**
				 * Invoked when the Interstitial Ad Unit is closed
				 */
				@Override public void onInterstitialAdClosed() {}
				/**
				 * Invoked when the Interstitial is Shown.
				 * If it fails to show, onInterstitialAdShowFailed will be invoked.
				 */
				@Override public void onInterstitialAdShowSucceeded() {}
				/**
				 * Invoked when the ad fails to show.
				 * @param error - An object which represents the reason of showInterstitial failure.
				 */
				
				@Override public void onInterstitialAdShowFailed(IronSourceError error) {
				
				}
				/**
				 * Invoked when end user clicked on the interstitial ad
				 */
				@Override public void onInterstitialAdClicked() {}
			});


		}
		
	    /**
	     * Passes the card number and current category as extras, finishes this screen, starts
	     * SelectSubMenuActivity, then asks for another interstitial.
	     */
	    public void GoNextActivity(int pos){
	    	
	    	Intent intent = new Intent(SelectMainActivity.this, SelectSubMenuActivity.class);
	    	intent.putExtra("posicion", pos);
	    	intent.putExtra("selectCategory", intCategory);
	    	finish();
	    	startActivity(intent);  
	    	
	    	fullScreenAdmob();
	    }
        
	    
	    @Override
		public void onBackPressed(){
	    	Intent intent = new Intent(SelectMainActivity.this, HomeActivity.class);
	    	
	    	finish();
	    	
	    	startActivity(intent);
		}



		@Override
		public void onDestroy() {
			
				super.onDestroy();
		
		}
}
