/*
 * Checks that the ZombieLib bridge inits the cure with its key before starting, and that after
 * that it follows the activity's start and stop.
 */
package com.obnorix.arkadia.UnityZombielib;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import com.obnorix.arkadia.GameTest;

import org.junit.Test;

public class ZombielibImplTest extends GameTest
{
	@Test public void configureInitsCureThenStarts()
	{
		ZombielibImpl.GetInstance().Configure("cure");
		assertEquals(asList("initCure with cure", "started"), logs("ZombieLib"));
	}

	@Test public void startsOnlyOnceConfiguredButAlwaysStops()
	{
		game.stop().restart();
		ZombielibImpl.GetInstance().Configure("cure");
		game.stop().restart();
		// The first stop logs though nothing started; the restart before Configure starts nothing.
		assertEquals(asList("stopped", "initCure with cure", "started", "stopped", "started"), logs("ZombieLib"));
	}
}
