/*
 * Stand-in for the IronSource ad SDK: an empty banner view that the screens add to their
 * banner container.
 */
package com.ironsource.mediationsdk;

import android.content.Context;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {

	BannerListener bannerListener;

	public IronSourceBannerLayout(Context context) {
		super(context);
	}

	public void setBannerListener(BannerListener listener) {
		bannerListener = listener;
	}
}
