package com.beltetra.android.mummy;

/**
 * State shared by the screens: the id of the puzzle the game is on.
 */
public class BaseInfo {
	public static int puzzleId = 1;
}
