// Stand-in for the ZombieLib library, which is not served: its calls logged.
package com.biko2.zombieLib;

import android.content.Context;
import android.util.Log;

public class ZombieLib
{
	private static final ZombieLib lab = new ZombieLib();

	public static ZombieLib sharedLabInstance()
	{
		return lab;
	}

	public void initCure(Context context, String key)
	{
		Log.i("ZombieLib", "initCure with " + key);
	}

	public void onStart()
	{
		Log.i("ZombieLib", "started");
	}

	public void onStop()
	{
		Log.i("ZombieLib", "stopped");
	}
}
