/*
 * Starts ZombieLib with a key on the UI thread and relays the activity's start and stop to it.
 * OnStart is ignored until the Configure runnable has set the flag, while OnStop always forwards,
 * even before configuration.
 */
package com.obnorix.arkadia.UnityZombielib;

import android.util.Log;

import com.biko2.zombieLib.ZombieLib;
import com.unity3d.player.UnityPlayer;

public class ZombielibImpl
{
	public static ZombielibImpl GetInstance() 
	{
		if(instance == null) {
			instance = new ZombielibImpl(); 
		}
		return instance;
	}

	private static ZombielibImpl instance = null;
	
	private ZombielibImpl() 
	{
		
	}
	
	private String cure = null;
	private boolean configured = false;
	
	public void Configure(final String key)
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable()
		{
			@Override public void run()
			{
				Log.d("Arkadia", "Starting ZombieLib");
				ZombieLib.sharedLabInstance().initCure(UnityPlayer.currentActivity, key);
				ZombieLib.sharedLabInstance().onStart();
				// The flag is set only after initCure, so OnStart cannot reach an uninitialised
				// library.
				configured = true;
			}
		});
	}
	
	public void OnStart()
	{
		if(configured)
			ZombieLib.sharedLabInstance().onStart();
	}
	
	public void OnStop()
	{
		ZombieLib.sharedLabInstance().onStop();
	}
}
