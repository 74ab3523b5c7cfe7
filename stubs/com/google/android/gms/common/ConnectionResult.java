// Stand-in for Google Play services: why a connection failed,
// and the screen that resolves it.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;

public class ConnectionResult
{
	public static final int SIGN_IN_REQUIRED = 4;

	private final int errorCode;
	private final Intent resolution;

	public ConnectionResult(int errorCode, Intent resolution)
	{
		this.errorCode = errorCode;
		this.resolution = resolution;
	}

	public boolean hasResolution()
	{
		return resolution != null;
	}

	/**
	 * Starts an Intent here; Play services sends a PendingIntent and may throw
	 * SendIntentException.
	 */
	public void startResolutionForResult(Activity activity, int requestCode)
	{
		activity.startActivityForResult(resolution, requestCode);
	}

	@Override public String toString()
	{
		return "error " + errorCode;
	}
}
