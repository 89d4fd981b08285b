/*
 * Holds the three float settings that SettingsDataAccessHelper converts to and from JSON and
 * stores in matching GameSettingsData columns.
 */
package com.altaren.trexhunt;

public class SettingsData {
	private float _sfxVolume;
	private float _musicVolume;
	private float _sensitivity;

	public void setSfxVolume(float sfxVolume) {
		this._sfxVolume = sfxVolume;
	}

	public float getSfxVolume() {
		return _sfxVolume;
	}
	
	public void setMusicVolume(float musicVolume) {
		this._musicVolume = musicVolume;
	}

	public float getMusicVolume() {
		return _musicVolume;
	}
	
	public void setSensitivity(float sensitivity) {
		this._sensitivity = sensitivity;
	}

	public float getSensitivity() {
		return _sensitivity;
	}
}
