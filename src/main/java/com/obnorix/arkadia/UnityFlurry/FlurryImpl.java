/*
 * Forwards analytics events and session start and stop to FlurryAgent through a singleton.
 * Configure stores the key and starts a session on the current Unity activity right away. Both
 * OnStart variants do nothing until a key is set, while both OnStop variants end the session
 * whether or not one was started.
 */
package com.obnorix.arkadia.UnityFlurry;

import android.content.Context;

import com.flurry.android.FlurryAgent;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;

public class FlurryImpl 
{
	public static FlurryImpl GetInstance()
	{
		if(instance == null) {
			instance = new FlurryImpl(); 
		}
		return instance;
	}

	private static FlurryImpl instance = null;
	private FlurryImpl() 
	{
		
	}
	
	private String flurryKey = null;
	
	public void Configure(String key)
	{
		flurryKey = key;
		OnStart(UnityPlayer.currentActivity);
	}
	
	public void TrackEvent(String eventName, boolean timed)
	{
		FlurryAgent.logEvent(eventName, timed);
	}
	
	public void TrackEvent(String eventName, HashMap<String, String> params, boolean timed)
	{
		FlurryAgent.logEvent(eventName, params, timed);
	}

	public void EndTimedEvent(String eventName, HashMap<String, String> params)
	{
		FlurryAgent.endTimedEvent(eventName, params);
	}
	
	public void OnStart(Context ctx)
	{
		// Without a key from Configure, no session is started.
		if(flurryKey != null)
			FlurryAgent.onStartSession(ctx, flurryKey);
	}
	
	public void OnStop(Context ctx)
	{
		FlurryAgent.onEndSession(ctx);
	}
	
	public void OnStart()
	{
		if(flurryKey != null)
			FlurryAgent.onStartSession(UnityPlayer.currentActivity, flurryKey);
	}
	
	public void OnStop()
	{
		FlurryAgent.onEndSession(UnityPlayer.currentActivity);
	}
}
