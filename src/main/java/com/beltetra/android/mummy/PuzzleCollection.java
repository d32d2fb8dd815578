package com.beltetra.android.mummy;

import android.content.Context;

import java.util.Arrays;
import java.util.stream.IntStream;

/**
 * Every puzzle, ids from 1 running through the levels in order. An entry is the level digit, then
 * in hex the six layout bytes and the stored shortest solution, one move byte a step; the par is
 * the solution's length.
 */
public class PuzzleCollection {
	private static final String[] DATA = {
		"1014094904112b125",
		"1042074801345159125",
		"103107490331111819125",
		"20320936043221291a1b125",
		"2031084903332118191a1b125",
		"29f305246043378071c1aa1b125",
		"39d104519033222436206a4b41e9125",
		"350173d912623425e8122663699a4b425",
		"350294d914625218122426636a4b45e9925",
		"4001604c064b75391acb6396b5189248638b925",
		"495243fd91208446b2184226d069123785e5db925",
		"490152351780e08549744892261218741518999bc25",
		"5e721551049728532650c1621318397425299a9b4198125",
		"5b731512049732298548532651621318352974299a91981b425",
		"5d722513058730b623184548532651621318352974299a91981b425",
		"6a732513059612262318498548532651621318352974299a90bb4198125",
		"6d622413057740bb3459817623184548532651621318352974299a91981b425",
		"6e613414056740c2232b3459817623184548532651621318352974299a91981b425",
	};
	private static PuzzleCollection instance;
	private final Puzzle[] puzzles = new Puzzle[DATA.length];
	private final Solution[] solutions = new Solution[DATA.length];

	private PuzzleCollection() {
		for (int i = 0; i < DATA.length; i++) {
			byte[] bytes = new byte[DATA[i].length() / 2];
			for (int j = 0; j < bytes.length; j++) {
				bytes[j] = (byte) Integer.parseInt(DATA[i].substring(j * 2 + 1, j * 2 + 3), 16);
			}
			byte[] map = new byte[bytes.length - 6];
			System.arraycopy(bytes, 6, map, 0, map.length);
			puzzles[i] = new Puzzle();
			puzzles[i].setLevel((byte) (DATA[i].charAt(0) - '0'));
			puzzles[i].setLayout(Arrays.copyOf(bytes, 6));
			puzzles[i].setSteps((byte) map.length);
			solutions[i] = new Solution(map);
		}
	}

	/** The puzzles are the same for every caller; the context is not needed for them. */
	public static PuzzleCollection getInstance(Context context) {
		if (instance == null) {
			instance = new PuzzleCollection();
		}
		return instance;
	}

	public Puzzle findPuzzleById(int id) {
		return puzzles[id - 1];
	}

	public Solution findSolutionById(int id) {
		return solutions[id - 1];
	}

	public int getSizeCount() {
		return puzzles.length;
	}

	public int checkLevelForId(int id) {
		return findPuzzleById(id).getLevel();
	}

	/** The ids of one level's puzzles, in order. */
	public int[] getPuzzleCollectionIdByLevel(int level) {
		return IntStream.rangeClosed(1, puzzles.length).filter(id -> checkLevelForId(id) == level).toArray();
	}

	public int getPuzzleCount(int level) {
		return getPuzzleCollectionIdByLevel(level).length;
	}
}
