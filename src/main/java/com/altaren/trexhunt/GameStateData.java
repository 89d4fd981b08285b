/*
 * Holds one saved game state: the level reached, the bone total, a GameStatsData and an inventory
 * array. GameStateDataAccessHelper fills it from the database and converts it to and from JSON.
 */
package com.altaren.trexhunt;

public class GameStateData {

	private int _levelCompleted;
	private int _dinoBonesTotal;
	private GameStatsData _gameStats;
	/**
	 * GameStateDataAccessHelper expects nine entries here, one per fixed item slot.
	 */
	private InventoryItemData[] _inventory;

	public void setLevelCompleted(int _levelCompleted) {
		this._levelCompleted = _levelCompleted;
	}
	
	public int getLevelCompleted() {
		return _levelCompleted;
	}
	
	public int getDinoBonesTotal() {
		return _dinoBonesTotal;
	}

	public void setDinoBonesTotal(int _dinoBonesTotal) {
		this._dinoBonesTotal = _dinoBonesTotal;
	}
	
	public void setInventory(InventoryItemData[] _inventory) {
		this._inventory = _inventory;
	}

	public InventoryItemData[] getInventory() {
		return _inventory;
	}
	
	public void setGameStats(GameStatsData _gameStats) {
		this._gameStats = _gameStats;
	}

	public GameStatsData getGameStats() {
		return _gameStats;
	}
}
