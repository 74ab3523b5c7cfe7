// Stand-in for Google Play Games: scores, achievements and the
// leaderboards screen, logged.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games
{
	/**
	 * Strings here; Play Games defines API as an Api and SCOPE_GAMES as a Scope.
	 */
	public static final String API = "Games.API";
	public static final String SCOPE_GAMES = "games";

	public static final class Leaderboards
	{
		public static void submitScore(GoogleApiClient client, String leaderboardId, long score)
		{
			Log.i("PlayGames", "score " + score + " sent to " + leaderboardId);
		}

		public static Intent getAllLeaderboardsIntent(GoogleApiClient client)
		{
			return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
		}
	}

	public static final class Achievements
	{
		public static void unlockImmediate(GoogleApiClient client, String achievementId)
		{
			Log.i("PlayGames", "achievement " + achievementId + " unlocked");
		}
	}
}
