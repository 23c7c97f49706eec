package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for Unity's player (the engine is the host and is not rebuilt here): it logs each
 * message that Unity would receive under the tag "Unity".
 */
public class UnityPlayer {
	public static void UnitySendMessage(String _gameObject, String _method, String _message) {
		Log.i("Unity", _gameObject + "." + _method + " " + _message);
	}
}
