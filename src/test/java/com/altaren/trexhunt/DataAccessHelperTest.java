/*
 * Robolectric tests check the settings and game-state helpers against GameData.rdb in the app's
 * data directory. Before each test, HunTrexUnityActivity is set up, and only then are helpers
 * built. Saved and read JSON are compared after parsing with fastjson, so key order and spacing in
 * the returned text do not matter.
 */
package com.altaren.trexhunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.unity3d.player.UnityPlayer;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The helpers are built once HunTrexUnityActivity runs, as Unity's scripts do. */
@RunWith(RobolectricTestRunner.class)
public class DataAccessHelperTest {

	private File dbFile;

	@Before
	public void startGameScreen() {
		Robolectric.setupActivity(HunTrexUnityActivity.class);
		// This reads UnityPlayer.currentActivity after the activity on the line above has been set
		// up. It only resolves the path and creates nothing.
		dbFile = new File(UnityPlayer.currentActivity.getApplicationInfo().dataDir, "GameData.rdb");
	}

	/** A game state with the given number of inventory slots, each field a value of its own. */
	private static String state(int slots) {
		StringBuilder inventory = new StringBuilder();
		for(int i = 1; i <= slots; i++) {
			// The comma is added only from the second slot on. For example, two slots give
			// {"count":11,"item":1},{"count":12,"item":2}.
			inventory.append(i > 1 ? "," : "").append("{\"count\":").append(10 + i).append(",\"item\":").append(i).append("}");
		}
		return "{\"dinoBonesTotal\":42,\"gameStats\":{\"accuracy\":0.75,\"killsPercentage\":0.5,\"numberOfKills\":7,"
				+ "\"points\":300.5,\"rating\":2.5,\"stealth\":1.25,\"timePercentage\":0.125,\"timeTaken\":12.5},"
				+ "\"inventory\":[" + inventory + "],\"levelCompleted\":3}";
	}

	@Test
	public void firstHelperCopiesTheAssetAndLaterOnesKeepTheCopy() {
		String saved = "{\"musicVolume\":0.5,\"sensitivity\":2.5,\"sfxVolume\":0.25}";
		// The file must be absent until a helper first saves.
		assertFalse(dbFile.exists());
		new SettingsDataAccessHelper().saveGameSettings(saved);
		assertTrue(dbFile.exists());

		// A second helper reads what the first one saved, which shows the existing copy is kept.
		assertEquals(JSON.parseObject(saved), JSON.parseObject(new SettingsDataAccessHelper().getGameSettings()));
	}

	@Test
	public void savedGameStateComesBack() {
		GameStateDataAccessHelper helper = new GameStateDataAccessHelper();
		helper.saveGameState(state(9));
		assertEquals(JSON.parseObject(state(9)), JSON.parseObject(helper.getGameState()));
	}

	@Test
	public void savedSettingsComeBackAndAMissingKeyWritesZero() {
		SettingsDataAccessHelper helper = new SettingsDataAccessHelper();
		// A fresh read gives 1.0 for all three settings.
		assertEquals(JSON.parseObject("{\"musicVolume\":1.0,\"sensitivity\":1.0,\"sfxVolume\":1.0}"), JSON.parseObject(helper.getGameSettings()));

		helper.saveGameSettings("{\"sensitivity\":2.5,\"sfxVolume\":0.25}");
		assertEquals(JSON.parseObject("{\"musicVolume\":0.0,\"sensitivity\":2.5,\"sfxVolume\":0.25}"), JSON.parseObject(helper.getGameSettings()));
	}

	@Test
	public void incompleteGameStateWritesNothingAndNoRowGivesEmptyText() throws Exception {
		GameStateDataAccessHelper helper = new GameStateDataAccessHelper();
		// The captured text must still come back after both saves below, so an eight-slot state
		// counts as incomplete, while nine slots are saved.
		String stored = helper.getGameState();
		helper.saveGameState(state(8));
		helper.saveGameState("{\"levelCompleted\":3,\"inventory\":[]}");
		assertEquals(stored, helper.getGameState());

		// Opening before the delete and closing after it lets the next read see the emptied table,
		// and it gets "".
		helper.openDatabase();
		helper.executeCommand("DELETE FROM GameStateData", new String[0]);
		helper.closeDatabase();
		assertEquals("", helper.getGameState());
	}
}
