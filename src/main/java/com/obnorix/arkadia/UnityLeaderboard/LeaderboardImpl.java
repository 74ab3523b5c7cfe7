package com.obnorix.arkadia.UnityLeaderboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameUtils;
import com.obnorix.arkadia.R;
import com.unity3d.player.UnityPlayer;

/**
 * Bridge to Google Play Games. Submit, unlock and show calls are dropped unless Configure has run
 * and the client is connected.
 */
public class LeaderboardImpl implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
{
	private static String tag = "Leaderboards";

	public static LeaderboardImpl GetInstance()
	{
		if (instance == null) {
			instance = new LeaderboardImpl();
		}
		return instance;
	}

	private static LeaderboardImpl instance = null;

	private LeaderboardImpl()
	{

	}

	public void Configure()
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable()
		{
			@Override public void run()
			{
				Log.d(tag, "Starting Google Leaderboards");
				// Callbacks are bound to this instance, so failures and suspensions reach
				// onConnectionFailed and onConnectionSuspended below.
				client = new GoogleApiClient.Builder(UnityPlayer.currentActivity)
						.addConnectionCallbacks(LeaderboardImpl.this)
						.addOnConnectionFailedListener(LeaderboardImpl.this)
						.addApi(Games.API)
						.addScope(Games.SCOPE_GAMES)
						.build();
				client.connect();
			}
		});
	}

	public void SendHighscore(final String leaderboardId, final long score)
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable()
		{
			@Override public void run()
			{
				if (client != null && client.isConnected())
					Games.Leaderboards.submitScore(client, leaderboardId, score);
			}
		});
	}

	public void UnlockAchievement(final String achievementId)
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if (client != null && client.isConnected())
					Games.Achievements.unlockImmediate(client, achievementId);
			}
		});
	}

	public void ShowLeaderboards()
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable()
		{
			@Override public void run()
			{
				// Request code 1 is not RC_SIGN_IN, so OnActivityResult ignores the result of this
				// screen.
				if (client != null && client.isConnected())
					UnityPlayer.currentActivity.startActivityForResult(
						Games.Leaderboards.getAllLeaderboardsIntent(client),
						1);
			}
		});
	}

	/**
	 * Skipped while a failure is being resolved. After a successful sign-in, OnActivityResult
	 * reconnects instead.
	 */
	public void OnStart()
	{
		if (client != null && !mResolvingError)
			client.connect();
	}

	public void OnStop()
	{
		if (client != null && client.isConnected())
			client.disconnect();
	}

	protected String googleKey;
	public static int RC_SIGN_IN = 9001;
	
	protected GoogleApiClient client;
	
	// Bool to track whether the app is already resolving an error
	private boolean mResolvingError = false;
  
	private static final String DIALOG_ERROR = "dialog_error";
	private static final int REQUEST_RESOLVE_ERROR = 1001;
	
	@Override
	public void onConnectionFailed(ConnectionResult result)
	{
		Log.d(tag, "onConnectionFailed() called, result: " + result);
		// The flag stops repeated failures from starting several resolution flows. It is cleared
		// here when resolveConnectionFailure reports it could not resolve, and in OnActivityResult
		// when the sign-in screen returns.
		if (!mResolvingError)
		{
			// Not already resolving
			// Set the flag to indicate that we are in the process of resolving the issue
			mResolvingError = true;
 
			// RC_SIGN_IN must match the code checked in OnActivityResult, or a successful sign-in
			// never reconnects.
			if (BaseGameUtils.resolveConnectionFailure(
					UnityPlayer.currentActivity,
					client,
					result,
					RC_SIGN_IN,
					UnityPlayer.currentActivity.getString(R.string.sign_in_other_error)
				)) {
				// Resolution is in progress.
			} else {
				// The error could not be resolved.
				mResolvingError = false;
			}
		}
	}

	/**
	 * Must be forwarded from the activity's result callback. Any request code other than
	 * RC_SIGN_IN is ignored.
	 */
	public void OnActivityResult(final int requestCode, final int resultCode, Intent intent)
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable()
		{
			@Override public void run()
			{
				if (requestCode == RC_SIGN_IN) {
					mResolvingError = false;
					// If we got RC_SIGN_IN and result code is Activity.RESULT_OK,
					// we reconnect the client
					if (resultCode == Activity.RESULT_OK) {
						if (client != null)
							client.connect();
					} else {
						BaseGameUtils.showActivityResultError(UnityPlayer.currentActivity, requestCode, resultCode, R.string.sign_in_failed);
					}
				}
			}
		});
	}
	
	@Override
	public void onConnected(Bundle connectionHint) {
		Log.d(tag, "onConnected() called. Sign in successful!");
		client.connect();
	}
 
	@Override
	public void onConnectionSuspended(int cause) {
		// If this callback is called, it means our client got disconnected. We have to reconnect to get authenticated.
		Log.d(tag, "onConnectionSuspended() called. Trying to reconnect.");
		client.connect();
	}
}
