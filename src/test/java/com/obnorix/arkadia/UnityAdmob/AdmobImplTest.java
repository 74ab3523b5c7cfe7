/*
 * Checks the ad bridge against the logging ad stubs: the layout it lays over the content view,
 * where banners sit and how often they are built, and that the game hears of every interstitial
 * load and close.
 */
package com.obnorix.arkadia.UnityAdmob;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obnorix.arkadia.GameTest;

import org.junit.Before;
import org.junit.Test;

public class AdmobImplTest extends GameTest
{
	private AdmobImpl ads;
	private LinearLayout layout;

	@Before public void configure()
	{
		ads = AdmobImpl.GetInstance();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The bridge's layout is taken to be the last child added to the content view.
		layout = (LinearLayout) content.getChildAt(content.getChildCount() - 1);
		ads.Configure("banner-1", "inter-1");
	}

	private int gravity()
	{
		// Masks off horizontal gravity so TOP and BOTTOM compare exactly.
		return layout.getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
	}

	@Test public void getInstanceCoversContentWithBottomLayout()
	{
		assertEquals(LinearLayout.VERTICAL, layout.getOrientation());
		assertEquals(Gravity.BOTTOM, gravity());
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, layout.getLayoutParams().width);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, layout.getLayoutParams().height);
	}

	@Test public void configureKeepsUnitIds()
	{
		ads.ShowBanner(1);
		ads.PreloadInterstitial();
		assertEquals(asList("banner BANNER banner-1 loaded", "interstitial inter-1 loaded"), logs("Ads"));
	}

	@Test public void showBannerReplacesBannerAndPlacesIt()
	{
		ads.ShowBanner(0);
		assertEquals(Gravity.TOP, gravity());
		// Any position but 1 puts the banner on top: 0 and 7 both give TOP, and the second call
		// replaces the banner rather than adding one.
		ads.ShowBanner(7);
		assertEquals(1, layout.getChildCount());
		assertEquals(Gravity.TOP, gravity());
		ads.ShowBanner(1);
		assertEquals(Gravity.BOTTOM, gravity());
	}

	@Test public void showBannerKeepsItOnce()
	{
		ads.ShowBanner(1);
		View banner = layout.getChildAt(0);
		// The no-argument ShowBanner reuses the shown banner; assertSame checks it is the same
		// view, not a new one.
		ads.ShowBanner();
		ads.ShowBanner();
		assertEquals(1, layout.getChildCount());
		assertSame(banner, layout.getChildAt(0));
	}

	@Test public void hideBannerHidesAndDestroysIt()
	{
		ads.ShowBanner(1);
		ads.HideBanner();
		assertEquals(View.GONE, layout.getChildAt(0).getVisibility());
		assertEquals("banner banner-1 destroyed", logs("Ads").get(1));
	}

	@Test public void showBannerAfterHideOrBeforeAnyBannerShowsOne()
	{
		// Hiding with no banner must not throw, and after each hide ShowBanner leaves a visible
		// banner at child 0.
		ads.HideBanner();
		ads.ShowBanner();
		ads.HideBanner();
		ads.ShowBanner();
		assertEquals(View.VISIBLE, layout.getChildAt(0).getVisibility());
	}

	@Test public void preloadTellsGameLoaded()
	{
		ads.PreloadInterstitial();
		assertEquals(asList("AdsManager.OnInterstitialLoaded: Loaded"), logs("Unity"));
	}

	@Test public void showInterstitialClosesWhetherLoadedOrNot()
	{
		// Nothing is loaded yet, so this sends Closed to the game without showing anything: the
		// Ads log holds one show only, at index 1 after the load.
		ads.ShowInterstitial();
		ads.PreloadInterstitial();
		ads.ShowInterstitial();
		assertEquals("[AdsManager.OnInterstitialClosed: Closed, AdsManager.OnInterstitialLoaded: Loaded, AdsManager.OnInterstitialClosed: Closed]",
				logs("Unity").toString());
		assertEquals("interstitial inter-1 shown and closed", logs("Ads").get(1));
	}
}
