/*
 * Shows banner and interstitial ads over the Unity activity through a lazily created singleton,
 * and runs every view and ad operation on the activity's UI thread via runOnUiThread. The
 * constructor adds a full-screen vertical layout to the activity, and each banner is added to that
 * layout. Configure stores the banner unit id and creates the interstitial, so it has to come
 * before the interstitial calls and before a banner is loaded. Interstitial load and close events
 * go back to the Unity object "AdsManager" through UnitySendMessage.
 */
package com.obnorix.arkadia.UnityAdmob;

import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.player.UnityPlayer;

public class AdmobImpl
{
	/**
	 * The first call creates the instance, which also posts the creation of the banner layout.
	 */
	public static AdmobImpl GetInstance() 
	{
		if(instance == null) {
			instance = new AdmobImpl();
		}
		return instance;
	}

	private static AdmobImpl instance = null;

	private AdmobImpl()
	{
		// bannerLayout stays null until this runnable has run on the UI thread; runnables that
		// later calls post run after it.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable()
		{
			@Override public void run()
			{
				bannerLayout = new LinearLayout(UnityPlayer.currentActivity);
				// Banners sit at the bottom until ShowBanner(0) moves them to the top.
				bannerLayout.setGravity(Gravity.BOTTOM);
				bannerLayout.setOrientation(LinearLayout.VERTICAL);

				LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT);

				UnityPlayer.currentActivity.addContentView(bannerLayout, lllp);
			}
		});
	}

	public void Configure(String bannerUnitId, final String interstitialUnitId) 
	{
		this.bannerUnitId = bannerUnitId;

		UnityPlayer.currentActivity.runOnUiThread(new Runnable()
		{
			@Override public void run()
			{
				// Each call replaces the interstitial and its listener, so an ad loaded on the
				// previous instance is lost.
				interstitial = new InterstitialAd(UnityPlayer.currentActivity);
				Log.d("Aesthar", "setAdListener from runnable");
				interstitial.setAdListener(new AdListener()
				{
					@Override public void onAdLoaded()
					{
						UnityPlayer.UnitySendMessage("AdsManager", "OnInterstitialLoaded", "Loaded");
					}

					@Override public void onAdClosed()
					{
						UnityPlayer.UnitySendMessage("AdsManager", "OnInterstitialClosed", "Closed");
					}
				});
				interstitial.setAdUnitId(interstitialUnitId);
			}
		});
	}

	/**
	 * Reuses the current banner when it is still visible; otherwise it builds a new one.
	 */
	public void ShowBanner()
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable()
		{
			@Override public void run()
			{
				// None yet, or hidden and so destroyed: load a new one.
				if(adView == null || adView.getVisibility() == LinearLayout.GONE) {
					// -1 matches no case in ShowBanner(int), so the layout keeps its current
					// gravity, top or bottom.
					ShowBanner(-1);
					return;
				}
				// Removing the banner and adding it back re-attaches it as a child; the id check
				// adds it only when no view with that id is left.
				bannerLayout.removeView(adView);
				if(bannerLayout.findViewById(adView.getId()) == null)
					bannerLayout.addView(adView);
			}
		});
	}


	public void ShowBanner(final int verticalPosition)
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override public void run() {
				// Create an ad request. Check logcat output for the hashed device ID to
				// get test ads on a physical device.
				if(adView != null) {
					// The old banner is removed and destroyed first, so the layout holds at most
					// one banner.
					bannerLayout.removeView(adView);
					adView.destroy();
				}

				AdRequest adRequest = new AdRequest.Builder()
						.addTestDevice("406265EBFF40F7E7F1F1E9547FF9481D")
						.build();

				// Create an ad.
				adView = new AdView(UnityPlayer.currentActivity);
				adView.setAdSize(AdSize.BANNER);
				adView.setAdUnitId(bannerUnitId);

				// Start loading the ad in the background.
				adView.loadAd(adRequest);

				bannerLayout.addView(adView);

				// 0 sets the top and 1 the bottom; other values leave the gravity as it is, so
				// ShowBanner(0) followed by ShowBanner() keeps the banner at the top.
				switch (verticalPosition) {
					case 0: bannerLayout.setGravity(Gravity.TOP); break;
					case 1: bannerLayout.setGravity(Gravity.BOTTOM); break;
					default: break;
				}
			}
		});
	}

	public void HideBanner()
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable()
		{
			@Override public void run()
			{
				if(adView == null)
					return;
				// The view stays in the layout; ShowBanner() uses GONE as the sign that it has to
				// build a new banner.
				adView.setVisibility(LinearLayout.GONE);
				adView.destroy();
			}
		});
	}

	/**
	 * interstitial exists only after Configure's runnable has run.
	 */
	public void PreloadInterstitial() 
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable()
		{
			@Override public void run()
			{
				// Create an ad request. Check logcat output for the hashed device ID to
				// get test ads on a physical device.
				AdRequest adRequest = new AdRequest.Builder()
						.addTestDevice("406265EBFF40F7E7F1F1E9547FF9481D")
						.build();

				// Begin loading your interstitial.
				interstitial.loadAd(adRequest);
			}
		});
	}

	public void ShowInterstitial() 
	{
		Log.w("Aesthar", "Showing interstitial");
		UnityPlayer.currentActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if(interstitial.isLoaded())
				{
					Log.w("Aesthar", "Interstitial loaded");
					interstitial.show();
				}
				else
				{
					Log.w("Aesthar", "Interstitial not loaded... closing...");
					// When no ad is loaded, the same close message as a real close is sent, so the
					// Unity side continues either way.
					UnityPlayer.UnitySendMessage("AdsManager", "OnInterstitialClosed", "Closed");
				}
			}
		});
	}

	private InterstitialAd interstitial;
	private String bannerUnitId;
	private LinearLayout bannerLayout;
	private AdView adView;
}
