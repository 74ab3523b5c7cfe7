// Stand-in for Google Mobile Ads: a banner view that logs its loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View
{
	private AdSize size;
	private String unitId;

	public AdView(Context context)
	{
		super(context);
	}

	public void setAdSize(AdSize size)
	{
		this.size = size;
	}

	public void setAdUnitId(String unitId)
	{
		this.unitId = unitId;
	}

	public void loadAd(AdRequest request)
	{
		Log.i("Ads", "banner " + size + " " + unitId + " loaded");
	}

	public void destroy()
	{
		Log.i("Ads", "banner " + unitId + " destroyed");
	}
}
