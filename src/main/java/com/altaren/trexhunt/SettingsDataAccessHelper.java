/*
 * Moves game settings between the GameSettingsData table and a JSON string for Unity, following
 * the same open, query or update, and close pattern as the game-state helper. Exceptions are
 * logged and swallowed, and the database is closed in every finally block.
 */
package com.altaren.trexhunt;

import android.database.Cursor;
import android.util.Log;

import com.alibaba.fastjson.JSON;

public class SettingsDataAccessHelper extends DataAccessHelper {
	
	public String getGameSettings() {
		String gameSettingsString = "";
		
		try {
	        //Open database
	        openDatabase();

	        //Prepare query
	        String queryString = "SELECT * FROM GameSettingsData";
	        
	        //Execute query
	        Cursor c = executeQuery(queryString, new String[0]);
	        
	        // With no row, the empty string is returned instead of JSON.
	        if(c.getCount() > 0) {
	        	c.moveToFirst();
	        	
	        	SettingsData gameSettings = new SettingsData();
	        	
	        	gameSettings.setSfxVolume(c.getFloat(c.getColumnIndex("sfxVolume")));
	        	gameSettings.setMusicVolume(c.getFloat(c.getColumnIndex("musicVolume")));
	        	gameSettings.setSensitivity(c.getFloat(c.getColumnIndex("sensitivity")));
	        	
	        	gameSettingsString = JSON.toJSONString(gameSettings);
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
		
		return gameSettingsString;
	}
	
	public void saveGameSettings(String gameSettingsJSON) {
		try {
			SettingsData gameSettings = JSON.parseObject(gameSettingsJSON,SettingsData.class);
			
	        //Open database
	        openDatabase();

	        //Prepare query
	        String queryString = "UPDATE GameSettingsData " +
	        		"SET musicVolume = ?, " +
	        		"sfxVolume = ?, " +
	        		"sensitivity = ?";
	        
	        //Execute query
	        executeCommand(queryString,
	        		new String[] {
	        			Float.toString(gameSettings.getMusicVolume()),
	        			Float.toString(gameSettings.getSfxVolume()),
	        			Float.toString(gameSettings.getSensitivity())
	        		});
		}
		catch(Exception e) {
			Log.d("HTX", e.toString());
		}
		finally {
	        //Close database
	        closeDatabase();
		}
		
	}
}
