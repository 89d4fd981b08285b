/*
 * Holds the end-of-level statistics nested in GameStateData. It is filled column by column from
 * the database and read back into UPDATE arguments in GameStateDataAccessHelper.
 */
package com.altaren.trexhunt;

public class GameStatsData {
	private int _numberOfKills;
	private float _killsPercentage;
	/**
	 * Stored as a double but set through a float parameter, so values never carry more than float
	 * precision.
	 */
	private double _timeTaken;
	private float _timePercentage;
	private float _accuracy;
	private float _stealth;
	private float _points;
	private float _rating;

	public void setNumberOfKills(int numberOfKills) {
		this._numberOfKills = numberOfKills;
	}

	public int getNumberOfKills() {
		return _numberOfKills;
	}
	
	public void setKillsPercentage(float killPercentage) {
		this._killsPercentage = killPercentage;
	}

	public float getKillsPercentage() {
		return _killsPercentage;
	}
	
	/**
	 * Takes a float although the getter returns a double; the database read passes getFloat here.
	 */
	public void setTimeTaken(float timeTaken) {
		this._timeTaken = timeTaken;
	}

	public double getTimeTaken() {
		return _timeTaken;
	}
	
	public void setTimePercentage(float timePercentage) {
		this._timePercentage = timePercentage;
	}

	public float getTimePercentage() {
		return _timePercentage;
	}
	
	public void setAccuracy(float accuracy) {
		this._accuracy = accuracy;
	}

	public float getAccuracy() {
		return _accuracy;
	}
	
	public void setStealth(float stealth) {
		this._stealth = stealth;
	}

	public float getStealth() {
		return _stealth;
	}	
	
	public void setPoints(float points) {
		this._points = points;
	}

	public float getPoints() {
		return _points;
	}
	
	public void setRating(float rating) {
		this._rating = rating;
	}

	public float getRating() {
		return _rating;
	}
}
