// Stand-in for Google Mobile Ads: an interstitial that loads at once
// and, once shown, is closed by the player.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd
{
	private AdListener listener;
	private String unitId;
	private boolean loaded;

	public InterstitialAd(Context context) {}

	public void setAdListener(AdListener listener)
	{
		this.listener = listener;
	}

	public void setAdUnitId(String unitId)
	{
		this.unitId = unitId;
	}

	public void loadAd(AdRequest request)
	{
		Log.i("Ads", "interstitial " + unitId + " loaded");
		loaded = true;
		listener.onAdLoaded();
	}

	public boolean isLoaded()
	{
		return loaded;
	}

	public void show()
	{
		Log.i("Ads", "interstitial " + unitId + " shown and closed");
		loaded = false;
		listener.onAdClosed();
	}
}
