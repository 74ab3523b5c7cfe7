// Stand-in for Unity's player (the engine is not served): the game's activity, and messages to the game logged.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer
{
	public static Activity currentActivity;

	public static void UnitySendMessage(String object, String method, String message)
	{
		Log.i("Unity", object + "." + method + ": " + message);
	}
}
