/*
 * Forwards the activity lifecycle to the plug-in's bridge singletons, each reached through
 * GetInstance. On start and stop, the Flurry, leaderboard and ZombieLib bridges run after the
 * Unity activity's own handler. The ad bridge gets no lifecycle calls. Only the leaderboard bridge
 * receives activity results.
 */
package com.obnorix.arkadia;

import android.content.Intent;

import com.obnorix.arkadia.UnityFlurry.FlurryImpl;
import com.obnorix.arkadia.UnityLeaderboard.LeaderboardImpl;
import com.obnorix.arkadia.UnityZombielib.ZombielibImpl;
import com.unity3d.player.UnityPlayerActivity;

/** The activity Android starts: forwards its start, stop and results to the bridges. */
public class MainActivity extends UnityPlayerActivity
{
	@Override protected void onStart()
	{
		super.onStart();
		FlurryImpl.GetInstance().OnStart(this);
		LeaderboardImpl.GetInstance().OnStart();
		ZombielibImpl.GetInstance().OnStart();
	}

	@Override protected void onStop()
	{
		super.onStop();
		FlurryImpl.GetInstance().OnStop(this);
		LeaderboardImpl.GetInstance().OnStop();
		ZombielibImpl.GetInstance().OnStop();
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		LeaderboardImpl.GetInstance().OnActivityResult(requestCode, resultCode, data);
	}
}
