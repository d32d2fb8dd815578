package com.beltetra.android.mummy;

/**
 * A stored shortest solution: one move byte per step, the high nibble the line (0-5 horizontal,
 * 6-11 vertical), the low nibble the line's new code, as Puzzle.getSolution reads it.
 */
public class Solution {
	private byte[] map;

	public Solution(byte[] map) {
		this.map = map;
	}

	public byte[] getMap() {
		return map;
	}
}
