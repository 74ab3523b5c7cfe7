/*
 * Checks that the Flurry bridge passes its key, events and timed-event ends to FlurryAgent, and
 * that sessions follow the activity's start and stop.
 */
package com.obnorix.arkadia.UnityFlurry;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import com.obnorix.arkadia.GameTest;

import java.util.HashMap;

import org.junit.Test;

public class FlurryImplTest extends GameTest
{
	@Test public void configureOpensSession()
	{
		FlurryImpl.GetInstance().Configure("key");
		assertEquals(asList("session started with key"), logs("Flurry"));
	}

	@Test public void eventsReachFlurry()
	{
		HashMap<String, String> params = new HashMap<>();
		params.put("level", "3");
		FlurryImpl.GetInstance().TrackEvent("boss", true);
		FlurryImpl.GetInstance().TrackEvent("play", params, false);
		FlurryImpl.GetInstance().EndTimedEvent("boss", params);
		// The two-argument TrackEvent passes no parameters, so the stub prints null.
		assertEquals(asList("event boss null timed", "event play {level=3}", "event boss {level=3} ended"), logs("Flurry"));
	}

	@Test public void sessionStartsOnlyWithKeyButAlwaysEnds()
	{
		// The stop logs an end though no session began, and the restart starts none without a key;
		// once configured, each restart starts one again.
		game.stop().restart();
		FlurryImpl.GetInstance().OnStart();
		FlurryImpl.GetInstance().Configure("key");
		game.stop().restart();
		FlurryImpl.GetInstance().OnStop();
		assertEquals(asList("session ended", "session started with key", "session ended", "session started with key", "session ended"), logs("Flurry"));
	}
}
