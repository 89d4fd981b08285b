package com.altaren.trexhunt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Android launches the app and Unity's scripts call the data helpers, as the two hosts
 * do. Run by the README's command; -Dsettings and -Dstate give JSON to save.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	@Test
	@SuppressWarnings("unchecked")
	public void run() throws Exception {
		HunTRexAppActivity launcher = Robolectric.setupActivity(HunTRexAppActivity.class);
		Intent next = shadowOf(launcher).getNextStartedActivity();
		Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup();
		System.out.println("Running: " + UnityPlayer.currentActivity.getClass().getName());

		SettingsDataAccessHelper settings = new SettingsDataAccessHelper();
		GameStateDataAccessHelper state = new GameStateDataAccessHelper();
		System.out.println("Settings: " + settings.getGameSettings());
		System.out.println("Game state: " + state.getGameState());
		if(System.getProperty("settings") != null) {
			settings.saveGameSettings(System.getProperty("settings"));
			System.out.println("Settings saved: " + settings.getGameSettings());
		}
		if(System.getProperty("state") != null) {
			state.saveGameState(System.getProperty("state"));
			System.out.println("Game state saved: " + state.getGameState());
		}
	}
}
