/*
 * Stand-in for the IronSource ad SDK: the banner callbacks that the game's screens implement.
 */
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface BannerListener {
	void onBannerAdLoaded();
	void onBannerAdLoadFailed(IronSourceError error);
	void onBannerAdClicked();
	void onBannerAdScreenPresented();
	void onBannerAdScreenDismissed();
	void onBannerAdLeftApplication();
}
