/*
 * Provides shared SQLite access for the game's data helpers. On construction it takes the app data
 * directory from the current Unity activity and runs a version check. Subclasses then bracket each
 * read or write with openDatabase and closeDatabase. openDatabase copies the bundled asset
 * database into the data directory the first time, so queries and commands always work on that
 * on-disk file. The _database field is the one handle that executeQuery and executeCommand share,
 * and both need openDatabase to have succeeded first.
 */
package com.altaren.trexhunt;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DataAccessHelper {

	private static final String DB_NAME = "GameData.rdb";
	
	/**
	 * Compared with the Version table's value read as a float: a stored 1 or 1.5 leads to
	 * updateDatabase, while 2 or more skips it.
	 */
	private static final float LATEST_DB_VERSION = 2;

	private String _dbPath = null;
	private Context _context = null;
	private SQLiteDatabase _database = null;
	
	protected void openDatabase() throws Exception{
		File dbFile = new File(_dbPath + DB_NAME);
		// Only a missing file triggers the asset copy; an existing file is kept as is and left to
		// updateDatabaseIfNeeded.
		if(!dbFile.exists()) {
			try {
				copyDataBase();
			}
			catch(IOException e) {
				// Removes a partly written file so the next open retries the copy instead of
				// opening a truncated database.
				dbFile.delete();
				throw new Exception("Error copying database: " + e.getMessage());
			}
		}

		try {
			_database = SQLiteDatabase.openDatabase(_dbPath + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
		}
		catch(SQLiteException e) {
			throw new Exception("Error opening database: " + e.getMessage());
		}
	}
	
	protected void closeDatabase() {
		// Still null when openDatabase failed before any database was opened.
		if(_database != null) {
			_database.close();
		}
	}

	private void copyDataBase() throws IOException {
        // Open your local db as the input stream
        InputStream myInput = _context.getAssets().open("db/"+ DB_NAME);

        // Path to the just created empty db
        String outFileName = _dbPath + DB_NAME;
        
        //Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);

        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer))>0){
            myOutput.write(buffer, 0, length);
        }

        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();    
    }

	public Cursor executeQuery(String query, String[] arguments) {
		return _database.rawQuery(query, arguments);
	}
	
	public void executeCommand(String query, String[] arguments) {
		_database.execSQL(query, arguments);
	}
	
	protected boolean stringToBool(String stringBool) {
		// Case and surrounding spaces are ignored, so " true " gives true, while any other text,
		// such as "yes" or "1", gives false.
		return (stringBool.trim().toUpperCase().compareTo("TRUE") == 0);
	}
	
	protected String boolToString(boolean booleanValue) {
		return booleanValue ? "TRUE" : "FALSE";
	}
	
	public DataAccessHelper() {
		//Set database path
	    _context = UnityPlayer.currentActivity;
		// Construction needs UnityPlayer.currentActivity to be set; the data directory plus a
		// trailing slash is the prefix for DB_NAME.
		_dbPath = _context.getApplicationInfo().dataDir + "/";
		
		//Initialize/Update database
		try {
			updateDatabaseIfNeeded();
		}
		catch(Exception e) {
			Log.v("HTX", e.getMessage());
		}
	}
	
	public void updateDatabaseIfNeeded() throws Exception{
		try {
			float currentDbVersion;
			
			openDatabase();
			
	        String queryString = "SELECT version FROM Version";
	        
	        Cursor dataCursor = executeQuery(queryString, new String[0]);
	        
	        if(dataCursor.getCount() > 0) {
	        	dataCursor.moveToFirst();
	        	
	        	currentDbVersion = dataCursor.getFloat(dataCursor.getColumnIndex("version"));
	        }
	        else {
	        	// An empty Version table counts as version 1, which is below LATEST_DB_VERSION and
	        	// so leads to updateDatabase.
	        	currentDbVersion = 1;
	        }
	        dataCursor.close();
	        
	        if(currentDbVersion < LATEST_DB_VERSION ) {
	        	Log.v("HTX", "Updating database");
	        	
	        	updateDatabase();
	        }
		}
		catch(Exception e) {
			Log.v("HTX", "Error upgrading database");
		}
		finally {
			// Runs on every path, so the constructor leaves the database closed for subclass
			// methods to reopen.
			closeDatabase();
		}
	}

	private void updateDatabase() throws Exception {
		//Begin transaction
		_database.beginTransaction();
		
		try {
			//End transaction
			_database.endTransaction();
		}
		catch(Exception e) {
			throw e;
		}
	}
}
