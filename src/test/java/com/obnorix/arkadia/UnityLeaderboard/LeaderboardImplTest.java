/*
 * Checks the leaderboard bridge against the Play services stubs: connection failures and sign-in
 * answers, which return through MainActivity as activity results, and that scores, achievements
 * and the leaderboards screen act only while connected. GoogleApiClient.signedIn decides whether
 * each connect succeeds.
 */
package com.obnorix.arkadia.UnityLeaderboard;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.obnorix.arkadia.GameTest;
import com.obnorix.arkadia.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class LeaderboardImplTest extends GameTest
{
	private LeaderboardImpl games()
	{
		return LeaderboardImpl.GetInstance();
	}

	private IntentForResult screen()
	{
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	private void answer(IntentForResult screen, boolean signedIn, int resultCode)
	{
		GoogleApiClient.signedIn = signedIn;
		// The result goes through MainActivity.onActivityResult, so this also checks its
		// forwarding.
		shadowOf(activity).receiveResult(screen.intent, resultCode, null);
	}

	private String dialog()
	{
		return shadowOf(getLatestAlertDialog()).getMessage().toString();
	}

	@Test public void configureConnectsWithGamesApi()
	{
		GoogleApiClient.signedIn = true;
		games().Configure();
		assertTrue(games().client.isConnected());
		assertEquals("client built with Games.API games", logs("PlayGames").get(0));
	}

	@Test public void failuresStartSignInOrShowError()
	{
		// Without a resolution, the failure only shows the other-error dialog.
		games().onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, null));
		assertEquals(activity.getString(R.string.sign_in_other_error), dialog());
		games().Configure();
		assertEquals(LeaderboardImpl.RC_SIGN_IN, screen().requestCode);
		// While the first sign-in screen is unanswered, a further resolvable failure starts no
		// screen.
		games().onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, new Intent("again")));
		assertNull(screen());
	}

	@Test public void signInResultsThroughMainActivity()
	{
		games().Configure();
		answer(screen(), false, RESULT_CANCELED);
		assertEquals(activity.getString(R.string.sign_in_failed), dialog());
		// Restarting connects again, which fails while signed out and opens a fresh sign-in
		// screen.
		game.stop().restart();
		answer(screen(), true, RESULT_OK);
		assertTrue(games().client.isConnected());
		games().ShowLeaderboards();
		Object failed = getLatestAlertDialog();
		// A cancelled leaderboards screen raises no new dialog, unlike a cancelled sign-in.
		answer(screen(), true, RESULT_CANCELED);
		assertEquals(failed, getLatestAlertDialog());
	}

	@Test public void scoresAchievementsAndBoardsNeedConnection()
	{
		// Sent before Configure, so it must log nothing.
		games().SendHighscore("board", 10);
		GoogleApiClient.signedIn = true;
		games().Configure();
		games().SendHighscore("board", 20);
		games().UnlockAchievement("second");
		games().ShowLeaderboards();
		assertEquals(1, screen().requestCode);
		// Stopping disconnects; the calls after it must neither log nor start the screen.
		game.stop();
		games().SendHighscore("board", 30);
		games().UnlockAchievement("third");
		games().ShowLeaderboards();
		assertNull(screen());
		// Log entries 0 and 1 are the build and the connect; scores 10 and 30 and achievement
		// third never appear.
		assertEquals("[score 20 sent to board, achievement second unlocked, disconnected]", logs("PlayGames").subList(2, 5).toString());
	}

	@Test public void reconnectsAfterSignInStopAndSuspension()
	{
		games().Configure();
		answer(screen(), true, RESULT_OK);
		game.stop();
		assertFalse(games().client.isConnected());
		game.restart();
		games().SendHighscore("board", 40);
		// Entry 5 follows build, sign-in required, connected, disconnected on stop and connected
		// on restart.
		assertEquals("score 40 sent to board", logs("PlayGames").get(5));
		games().client.disconnect();
		// A suspension makes the bridge connect again at once.
		games().onConnectionSuspended(0);
		assertTrue(games().client.isConnected());
	}
}
