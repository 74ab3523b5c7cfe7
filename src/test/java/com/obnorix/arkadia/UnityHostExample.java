/*
 * Drives the plug-in the way the Unity game does, from configuring the three keyed services
 * through ads, sign-in, a score and an event to pausing and stopping, and prints every log line;
 * it asserts nothing.
 */
package com.obnorix.arkadia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.obnorix.arkadia.UnityAdmob.AdmobImpl;
import com.obnorix.arkadia.UnityFlurry.FlurryImpl;
import com.obnorix.arkadia.UnityLeaderboard.LeaderboardImpl;
import com.obnorix.arkadia.UnityZombielib.ZombielibImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** Does what the Unity game does with the plug-in, and prints the log. */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample
{
	@Test public void play()
	{
		ShadowLog.stream = System.out;
		ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
		FlurryImpl.GetInstance().Configure("flurry-key");
		ZombielibImpl.GetInstance().Configure("zombie-key");
		AdmobImpl.GetInstance().Configure("banner-unit", "interstitial-unit");
		AdmobImpl.GetInstance().ShowBanner(0);
		AdmobImpl.GetInstance().PreloadInterstitial();
		AdmobImpl.GetInstance().ShowInterstitial();
		// With the stub flag false, connecting fails and the bridge starts the sign-in screen that
		// is answered below.
		LeaderboardImpl.GetInstance().Configure();
		ShadowActivity screen = shadowOf(game.get());
		GoogleApiClient.signedIn = true;
		// Signing in first, then answering RESULT_OK through the activity, lets the leaderboard
		// bridge connect before the score is sent.
		screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		LeaderboardImpl.GetInstance().SendHighscore("best-scores", 1200);
		FlurryImpl.GetInstance().TrackEvent("level_complete", false);
		game.pause().stop();
	}
}
