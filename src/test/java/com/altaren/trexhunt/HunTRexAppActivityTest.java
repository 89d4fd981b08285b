/*
 * Robolectric tests cover the launcher HunTRexAppActivity. On an ordinary device it starts
 * HunTrexUnityActivity and finishes. When the model is set to an Ally name before setup, it starts
 * nothing and waits on a dialog: Continue starts the game and Quit kills the process.
 */
package com.altaren.trexhunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class HunTRexAppActivityTest {

	/**
	 * This checks that the next started intent names HunTrexUnityActivity and that the launcher is
	 * finishing.
	 */
	private void assertStartedGame(HunTRexAppActivity activity) {
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(HunTrexUnityActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void compatibleDeviceStartsTheGameAndFinishes() {
		assertStartedGame(Robolectric.setupActivity(HunTRexAppActivity.class));
	}

	@Test
	public void allyDeviceAsksFirstAndContinueStartsTheGame() {
		// The model must be set before setupActivity, because the check runs during setup.
		ShadowBuild.setModel("LG Ally");
		HunTRexAppActivity activity = Robolectric.setupActivity(HunTRexAppActivity.class);
		// A null intent means the game waits on the dialog.
		assertNull(shadowOf(activity).getNextStartedActivity());

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// Because the dialog is not cancelable, it can be left only through one of its two
		// buttons.
		assertFalse(shadowOf(dialog).isCancelable());
		assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
		assertEquals(activity.getString(R.string.msg_compatibility_check_failed), shadowOf(dialog).getMessage().toString());
		assertEquals(activity.getString(R.string.btn_continue), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals(activity.getString(R.string.btn_quit), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the posted click handling before the assertions.
		shadowOf(Looper.getMainLooper()).idle();
		assertStartedGame(activity);
	}

	@Test
	public void quitKillsTheProcess() {
		// The lower-case model without a prefix is expected to bring up the same dialog.
		ShadowBuild.setModel("ally");
		HunTRexAppActivity activity = Robolectric.setupActivity(HunTRexAppActivity.class);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// ShadowProcess only records the kill, so the test keeps running.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
