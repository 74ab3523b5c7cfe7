/*
 * Base for the bridge tests: before each test it clears every bridge singleton and the stub
 * sign-in flag, then builds MainActivity through Robolectric, so each test starts from a fresh
 * game.
 */
package com.obnorix.arkadia;

import com.google.android.gms.common.api.GoogleApiClient;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts MainActivity with fresh bridges. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest
{
	protected ActivityController<MainActivity> game;
	protected MainActivity activity;

	@Before public void startGame() throws Exception
	{
		for (String bridge : new String[] { "UnityAdmob.AdmobImpl", "UnityFlurry.FlurryImpl", "UnityLeaderboard.LeaderboardImpl", "UnityZombielib.ZombielibImpl" }) {
			// Each bridge must hold its singleton in a static field named instance; otherwise
			// getDeclaredField throws and every subclass test fails in setup.
			Field instance = Class.forName("com.obnorix.arkadia." + bridge).getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
		GoogleApiClient.signedIn = false;
		// setup() runs create, start and resume, so the bridges' OnStart calls have already logged
		// before a test body runs.
		game = Robolectric.buildActivity(MainActivity.class).setup();
		activity = game.get();
	}

	protected static List<String> logs(String tag)
	{
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}
}
