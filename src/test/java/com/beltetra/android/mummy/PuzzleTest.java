/*
 * Replays each stored solution move by move on a copy of its puzzle's layout, asserting that
 * blocks never overlap and that the special block reaches the exit on the final move only.
 */
package com.beltetra.android.mummy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class PuzzleTest {
	@Test
	public void everyStoredSolutionSolvesItsPuzzleInParMoves() {
		PuzzleCollection puzzles = PuzzleCollection.getInstance(null);
		for (int level = Puzzle.KIDS; level <= Puzzle.CRAZY; level++) {
			assertTrue(puzzles.getPuzzleCount(level) >= 3);
		}
		for (int id = 1; id <= puzzles.getSizeCount(); id++) {
			Puzzle puzzle = puzzles.findPuzzleById(id);
			byte[] map = puzzles.findSolutionById(id).getMap(), layout = puzzle.getLayout().clone();
			assertEquals(map.length, puzzle.getSteps());
			// Step counts rise strictly with id, so no two puzzles share a step count.
			assertTrue(id == 1 || puzzle.getSteps() > puzzles.findPuzzleById(id - 1).getSteps());
			assertTrue(id == 1 || puzzle.getLevel() >= puzzles.findPuzzleById(id - 1).getLevel());
			// The starting arrangement must already be overlap-free and not yet solved.
			assertEquals(false, atExit(puzzle.initStrips()));
			for (int step = 0; step < map.length; step++) {
				assertEquals("puzzle " + id + " move " + step, step == map.length - 1, atExit(puzzle.getSolution(map[step], layout)));
			}
		}
	}

	/** Checks that no two blocks overlap; true when the special block stands at the exit. */
	private static boolean atExit(List<Strip> strips) {
		boolean[][] taken = new boolean[6][6];
		boolean atExit = false;
		for (Strip strip : strips) {
			// Positions are in units of 50 per cell, so a strip starting at 100 with length 100
			// fills cells 2 and 3.
			for (int cell = strip.getStart() / 50; cell < (strip.getStart() + strip.getLength()) / 50; cell++) {
				int row = strip.isHorizontal() ? strip.getOffset() / 50 : cell, col = strip.isHorizontal() ? cell : strip.getOffset() / 50;
				assertTrue(!taken[row][col]);
				taken[row][col] = true;
			}
			atExit |= strip.isSpecial() && strip.getStart() == 200;
		}
		return atExit;
	}
}
