/*
 * Moves the saved game state between the GameStateData table and a JSON string exchanged with
 * Unity, using fastjson and the GameStateData, GameStatsData and InventoryItemData holders.
 * getGameState reads the row's columns into those objects and serializes them. saveGameState
 * parses JSON into the same objects and writes them back with one UPDATE. Each call opens the
 * database through the inherited helper and closes it in a finally block. Both methods log and
 * swallow exceptions, so callers see failure only as an empty string or an unchanged table.
 */
package com.altaren.trexhunt;

import android.database.Cursor;
import android.util.Log;

import com.alibaba.fastjson.JSON;

public class GameStateDataAccessHelper extends DataAccessHelper{

	public String getGameState() {
		String gameStateString = "";
		
		try {
	        //Open database
	        openDatabase();

	        //Prepare query
	        String queryString = "SELECT * FROM GameStateData";
	        
	        //Execute query
	        Cursor c = executeQuery(queryString, new String[0]);
	        
	        // Only the first row is read; with no row the method returns the empty string rather
	        // than JSON.
	        if(c.getCount() > 0) {
	        	c.moveToFirst();
	        	
	        	GameStateData gameState = new GameStateData();
	        	
	        	gameState.setLevelCompleted(c.getInt(c.getColumnIndex("levelCompleted")));
	        	gameState.setDinoBonesTotal(c.getInt(c.getColumnIndex("dinoBonesTotal")));

	        	//Game Stats
	        	GameStatsData gameStats = new GameStatsData();
	        	
	        	// Stats columns are read as floats except numberOfKills. timeTaken is also read as
	        	// a float because setTimeTaken takes a float, even though the field is a double.
	        	gameStats.setAccuracy(c.getFloat(c.getColumnIndex("accuracy")));
	        	gameStats.setKillsPercentage(c.getFloat(c.getColumnIndex("killsPercentage")));
	        	gameStats.setNumberOfKills(c.getInt(c.getColumnIndex("numberOfKills")));
	        	gameStats.setPoints(c.getFloat(c.getColumnIndex("points")));
	        	gameStats.setRating(c.getFloat(c.getColumnIndex("rating")));
	        	gameStats.setStealth(c.getFloat(c.getColumnIndex("stealth")));
	        	gameStats.setTimePercentage(c.getFloat(c.getColumnIndex("timePercentage")));
	        	gameStats.setTimeTaken(c.getFloat(c.getColumnIndex("timeTaken")));
	        	
	        	gameState.setGameStats(gameStats);
	        	
	        	//Inventory
	        	InventoryItemData[] inventory = new InventoryItemData[9];
	        	
	        	// All nine slots are created first, because each setItem and setCount call below
	        	// needs an object at its index.
	        	for(int i=0; i< 9; i++) {
	        		inventory[i] = new InventoryItemData();
	        	}
	        	
	        	// Slot indices are fixed, and each index pairs an item column with its matching
	        	// Count column. saveGameState writes the slots in the same index order, so adding
	        	// or reordering a slot means changing both methods and the array size.
	        	inventory[0].setItem(c.getInt(c.getColumnIndex("club")));
	        	inventory[0].setCount(c.getInt(c.getColumnIndex("clubCount")));
	        	
	        	inventory[1].setItem(c.getInt(c.getColumnIndex("rock")));
	        	inventory[1].setCount(c.getInt(c.getColumnIndex("rockCount")));
	        	
	        	inventory[2].setItem(c.getInt(c.getColumnIndex("spear")));
	        	inventory[2].setCount(c.getInt(c.getColumnIndex("spearCount")));
	        	
	        	inventory[3].setItem(c.getInt(c.getColumnIndex("healingHerb")));
	        	inventory[3].setCount(c.getInt(c.getColumnIndex("healingHerbCount")));
	        	
	        	inventory[4].setItem(c.getInt(c.getColumnIndex("scentKiller")));
	        	inventory[4].setCount(c.getInt(c.getColumnIndex("scentKillerCount")));
	        	
	        	inventory[5].setItem(c.getInt(c.getColumnIndex("bow")));
	        	inventory[5].setCount(c.getInt(c.getColumnIndex("bowCount")));
	        	
	        	inventory[6].setItem(c.getInt(c.getColumnIndex("rageArrow")));
	        	inventory[6].setCount(c.getInt(c.getColumnIndex("rageArrowCount")));
	        	
	        	inventory[7].setItem(c.getInt(c.getColumnIndex("ragePremiumFireTipArrow")));
	        	inventory[7].setCount(c.getInt(c.getColumnIndex("ragePremiumFireTipArrowCount")));
	        	
	        	inventory[8].setItem(c.getInt(c.getColumnIndex("rageBroadHeadTipArrow")));
	        	inventory[8].setCount(c.getInt(c.getColumnIndex("rageBroadHeadTipArrowCount")));

	        	gameState.setInventory(inventory);
	        	
	        	// JSON property names come from the holders' accessor names, such as
	        	// levelCompleted, gameStats and inventory, so renaming an accessor changes what
	        	// Unity receives.
	        	gameStateString = JSON.toJSONString(gameState);
	        }
	        c.close();
		}
		catch(Exception e) {
			Log.d("HTX", e.toString());
		}
		finally {
	        //Close database
	        closeDatabase();
		}
		
		return gameStateString;
	}
	
	public void saveGameState(String gameStateJSON) {
		try {
			// Parsing happens before the database is opened, so malformed JSON fails here and
			// nothing is written.
			GameStateData gameState = JSON.parseObject(gameStateJSON, GameStateData.class);
			
			Log.d("HTX: GameState received from UNITY:", gameStateJSON.toString());
			
	        //Open database
	        openDatabase();

	        //Prepare query
	        String queryString = "UPDATE GameStateData " +
	        		"SET levelCompleted = ?," +
	        		"numberOfKills = ?," +
	        		"killsPercentage = ?," +
	        		"timeTaken = ?," +
	        		"timePercentage = ?," +
	        		"accuracy = ?, " +
	        		"stealth = ?, " +
	        		"points = ?, " +
	        		"rating = ?," +
	        		"club = ?," +
	        		"clubCount = ?," +
	        		"rock = ?, " +
	        		"rockCount = ?," +
	        		"spear = ?," +
	        		"spearCount = ?," +
	        		"healingHerb = ?, " +
	        		"healingHerbCount = ?," +
	        		"scentKiller = ?," +
	        		"scentKillerCount = ?, " +
	        		"bow = ?," +
	        		"bowCount = ?, " +
	        		"rageArrow = ?," +
	        		"rageArrowCount = ?," +
	        		"ragePremiumFireTipArrow = ?," +
	        		"ragePremiumFireTipArrowCount = ?," +
	        		"rageBroadHeadTipArrow = ?," +
	        		"rageBroadHeadTipArrowCount = ?," +
	        		"dinoBonesTotal = ?";
	        
	        //Execute query
	        executeCommand(queryString, 
	        		new String[] { 
	        			Integer.toString(gameState.getLevelCompleted()),
	        			Integer.toString(gameState.getGameStats().getNumberOfKills()),
	        			Float.toString(gameState.getGameStats().getKillsPercentage()),
	        			Double.toString(gameState.getGameStats().getTimeTaken()),
	        			Float.toString(gameState.getGameStats().getTimePercentage()),
	        			Float.toString(gameState.getGameStats().getAccuracy()),
	        			Float.toString(gameState.getGameStats().getStealth()),
	        			Float.toString(gameState.getGameStats().getPoints()),
	        			Float.toString(gameState.getGameStats().getRating()),
	                	Integer.toString(gameState.getInventory()[0].getItem()),
	                	Integer.toString(gameState.getInventory()[0].getCount()),
	                	Integer.toString(gameState.getInventory()[1].getItem()),
	                	Integer.toString(gameState.getInventory()[1].getCount()),
	                	Integer.toString(gameState.getInventory()[2].getItem()),
	                	Integer.toString(gameState.getInventory()[2].getCount()),
	                	Integer.toString(gameState.getInventory()[3].getItem()),
	                	Integer.toString(gameState.getInventory()[3].getCount()),
	                	Integer.toString(gameState.getInventory()[4].getItem()),
	                	Integer.toString(gameState.getInventory()[4].getCount()),
	                	Integer.toString(gameState.getInventory()[5].getItem()),
	                	Integer.toString(gameState.getInventory()[5].getCount()),
	                	Integer.toString(gameState.getInventory()[6].getItem()),
	                	Integer.toString(gameState.getInventory()[6].getCount()),
	                	Integer.toString(gameState.getInventory()[7].getItem()),
	                	Integer.toString(gameState.getInventory()[7].getCount()),
	                	Integer.toString(gameState.getInventory()[8].getItem()),
	                	Integer.toString(gameState.getInventory()[8].getCount()),
	                	Integer.toString(gameState.getDinoBonesTotal())
	        		});
		}
		catch(Exception e) {
			// Also reached when the JSON has no gameStats or fewer than nine inventory entries.
			// The argument array dereferences them before execSQL runs, so no partial update is
			// made.
			Log.d("HTX", e.toString());
		}
		finally {
	        //Close database
	        closeDatabase();
		}
		
	}
}
