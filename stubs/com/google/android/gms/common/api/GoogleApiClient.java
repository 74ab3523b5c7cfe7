// Stand-in for Google Play services (a sign-in service): connects when the player is signed in on
// this device (signedIn), else fails with the sign-in screen as the resolution.
package com.google.android.gms.common.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient
{
	public static boolean signedIn = false;

	public interface ConnectionCallbacks
	{
		void onConnected(Bundle connectionHint);

		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener
	{
		void onConnectionFailed(ConnectionResult result);
	}

	public static class Builder
	{
		private final GoogleApiClient client = new GoogleApiClient();
		private String apis = "";

		public Builder(Context context) {}

		public Builder addConnectionCallbacks(ConnectionCallbacks callbacks)
		{
			client.callbacks = callbacks;
			return this;
		}

		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener)
		{
			client.failedListener = listener;
			return this;
		}

		/**
		 * Takes a string here; Play services' addApi takes an Api object.
		 */
		public Builder addApi(String api)
		{
			apis += " " + api;
			return this;
		}

		public Builder addScope(String scope)
		{
			return addApi(scope);
		}

		public GoogleApiClient build()
		{
			Log.i("PlayGames", "client built with" + apis);
			return client;
		}
	}

	private ConnectionCallbacks callbacks;
	private OnConnectionFailedListener failedListener;
	private boolean connected;

	/**
	 * Reports onConnected or onConnectionFailed before returning; in Play services connect returns
	 * at once and the outcome arrives later.
	 */
	public void connect()
	{
		if (connected)
			return;
		if (signedIn) {
			connected = true;
			Log.i("PlayGames", "connected");
			callbacks.onConnected(null);
		} else {
			Log.i("PlayGames", "sign-in required");
			failedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED,
					new Intent("com.google.android.gms.games.SIGN_IN")));
		}
	}

	public void disconnect()
	{
		connected = false;
		Log.i("PlayGames", "disconnected");
	}

	public boolean isConnected()
	{
		return connected;
	}
}
