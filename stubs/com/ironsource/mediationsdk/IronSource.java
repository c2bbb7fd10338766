/*
 * Stand-in for the IronSource ad SDK: there is no ad network here, so no ad ever loads.
 * Only the members that the game's screens call.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {

	public enum AD_UNIT { INTERSTITIAL, BANNER }

	private static InterstitialListener interstitialListener;

	public static void init(Activity activity, String appKey, AD_UNIT adUnit) {
	}

	public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
		return new IronSourceBannerLayout(activity);
	}

	/** No banner can be had: the banner's listener is told that the load failed. */
	public static void loadBanner(IronSourceBannerLayout banner) {
		if (banner.bannerListener != null) {
			banner.bannerListener.onBannerAdLoadFailed(new IronSourceError());
		}
	}

	public static void destroyBanner(IronSourceBannerLayout banner) {
	}

	/** No interstitial can be had: the listener that is set, if any, is told that the load failed. */
	public static void loadInterstitial() {
		if (interstitialListener != null) {
			interstitialListener.onInterstitialAdLoadFailed(new IronSourceError());
		}
	}

	public static void setInterstitialListener(InterstitialListener listener) {
		interstitialListener = listener;
	}

	/** Nothing is ever ready, so nothing is shown. */
	public static void showInterstitial() {
	}
}
