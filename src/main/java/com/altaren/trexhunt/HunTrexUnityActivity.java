/*
 * Hosts the Unity player started by HunTRexAppActivity and adds nothing to the base activity's
 * creation.
 */
package com.altaren.trexhunt;

import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

public class HunTrexUnityActivity extends UnityPlayerActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
}
