/*
 * Launcher screen that checks the device's CPU and model before starting the Unity game activity.
 * A passing check launches the game at once. A failing check shows a non-cancelable dialog, where
 * Continue launches anyway and Quit kills the process. The check reads /proc/cpuinfo through cat
 * and matches text in the upper-cased output.
 */
package com.altaren.trexhunt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class HunTRexAppActivity extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		if(isHardwareCompatible())
		{
			launchGame();
		}
		else
		{
			AlertDialog.Builder confirmDialog = new AlertDialog.Builder(this);
			confirmDialog.setTitle(getString(R.string.app_name));
			confirmDialog.setMessage(getString(R.string.msg_compatibility_check_failed));
			confirmDialog.setPositiveButton(getString(R.string.btn_continue), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					launchGame();
				}
			});
			
			confirmDialog.setNegativeButton(getString(R.string.btn_quit), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					android.os.Process.killProcess(android.os.Process.myPid());
				}
			});
			
			// Without this, back or an outside tap could dismiss the dialog and leave neither
			// choice made.
			confirmDialog.setCancelable(false);  
			confirmDialog.show(); 
		}
	}
	
	private void launchGame()
	{
		Intent intent = new Intent(HunTRexAppActivity.this, HunTrexUnityActivity.class);
		startActivity(intent);
		// Finishing removes this launcher from the back stack, so leaving the game does not return
		// here.
		finish();
	}
	
	/**
	 * Returns false for any model containing "ALLY", or when the CPU text has ARMV6 but no VFP;
	 * for example, "ARMV6-COMPATIBLE PROCESSOR" without VFP fails the check.
	 */
	private boolean isHardwareCompatible()
	{
		//Get the cpu info
		String cpuInfo = getCPUInfo().toUpperCase();
		
		Log.i("HTX", cpuInfo);
		
		//Log VFP status
		Log.i("HTX","vfp status is " + cpuInfo.contains("VFP"));

		//Log phone model
		Log.i("HTX","Model " + android.os.Build.MODEL);
		
		//Check if this is for any "ally" device
		boolean isLGAlly = android.os.Build.MODEL.toUpperCase().contains("ALLY"); 
		
		//If the cpu is ARMv6 compatible but doesn't have a VFP or the ally's cpus are not compatible
		return !(isLGAlly || (cpuInfo.contains("ARMV6") && !cpuInfo.contains("VFP")));
	}
	
	private String getCPUInfo()
	{
		String s = "";
		try {
			String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
			ProcessBuilder cmd = new ProcessBuilder(args);

			Process process = cmd.start();
			InputStream in = process.getInputStream();
			byte[] re = new byte[1024];
			int length;
			while((length = in.read(re)) != -1){
				System.out.println(new String(re, 0, length));
				s = s + new String(re, 0, length);
			}
			in.close();

		} catch(IOException ex){
			ex.printStackTrace();
		}

		// Empty after an IOException, in which case the result of isHardwareCompatible depends
		// only on the model check.
		return s;
	}
}
