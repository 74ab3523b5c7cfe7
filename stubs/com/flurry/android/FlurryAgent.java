// Stand-in for Flurry analytics (a service; the served versions lack onStartSession(Context, String)): calls logged.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent
{
	/**
	 * Only logs the key here, while the real Flurry agent starts an analytics session with it.
	 */
	public static void onStartSession(Context context, String apiKey)
	{
		Log.i("Flurry", "session started with " + apiKey);
	}

	public static void onEndSession(Context context)
	{
		Log.i("Flurry", "session ended");
	}

	public static void logEvent(String eventName, boolean timed)
	{
		logEvent(eventName, null, timed);
	}

	public static void logEvent(String eventName, Map<String, String> parameters, boolean timed)
	{
		Log.i("Flurry", "event " + eventName + " " + parameters + (timed ? " timed" : ""));
	}

	public static void endTimedEvent(String eventName, Map<String, String> parameters)
	{
		Log.i("Flurry", "event " + eventName + " " + parameters + " ended");
	}
}
