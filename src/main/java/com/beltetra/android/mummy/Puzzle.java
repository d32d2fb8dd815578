/*
 * Holds one puzzle (packed layout bytes, par step count, difficulty and a finished flag) and
 * expands the layout into Strip lists. The first six layout bytes carry two lines each, one per
 * nibble: bytes 0-2 the six horizontal lines and bytes 3-5 the six vertical ones. initStrips
 * builds the list for play. getSolution builds the list after one solution move and writes that
 * move back into the given layout, so repeated calls on the same array step through a solution.
 */
package com.beltetra.android.mummy;

import java.util.ArrayList;

public class Puzzle {
	/**
	 * Values of level, which getLevelName maps to string resources.
	 */
	public final static byte KIDS = 1,  EASY = 2,  MEDIUM = 3,  HARD = 4, EXPERT = 5, CRAZY = 6;
	private byte[] layout;
	private byte steps;
	private byte level;
	private boolean isFinish;
	private ArrayList<Strip> stripList;
	private ArrayList<Strip> solutionList;
	public byte getLevel() {
		return level;
	}
	
	/**
	 * Reads resources through GameActivity's static instance, so that activity must exist; a level
	 * outside 1-6 gives an empty name.
	 */
	public String getLevelName() {
		String levelName = "";
		switch (level) {
		case KIDS:
			levelName = GameActivity.getInstance().getResources().getString(R.string.kids);
			break;
		case EASY:
			levelName = GameActivity.getInstance().getResources().getString(R.string.easy);
			break;
		case MEDIUM:
			levelName = GameActivity.getInstance().getResources().getString(R.string.medium);
			break;
		case HARD:
			levelName = GameActivity.getInstance().getResources().getString(R.string.hard);
			break;
		case EXPERT:
			levelName = GameActivity.getInstance().getResources().getString(R.string.expert);
			break;
		case CRAZY:
			levelName = GameActivity.getInstance().getResources().getString(R.string.crazy);
			break;
		}
		return levelName;
	}
	
	public ArrayList<Strip> getStripList() {
		return stripList;
	}

	public void setLevel(byte level) {
		this.level = level;
	}

	public byte getSteps() {
		return steps;
	}

	public void setSteps(byte steps) {
		this.steps = steps;
	}

	public byte[] getLayout() {
		return layout;
	}

	public void setLayout(byte[] layout) {
		this.layout = layout;
	}

	public ArrayList<Strip> initStrips() {
		stripList = new ArrayList<Strip>();
		// bytes 0-2 hold the horizontal lines, bytes 3-5 the vertical ones; each byte encodes two lines
		byte right, left;
		for (int i = 0; i < 3; i++) {
			// Masking after the shift drops the sign bits of a negative byte, so 0xA5 still yields
			// 10.
			right = (byte)((layout[i] >> 4) & 0xF);
			left = (byte)(layout[i] & 0xF);
			createStrips(right, i*2 + 0, true, stripList);
			createStrips(left, i*2 + 1, true, stripList);
		}
		for (int i = 0; i < 3; i++) {
			right = (byte)((layout[i+3] >> 4) & 0xF);
			left = (byte)(layout[i+3] & 0xF);
			createStrips(right, i*2+ 0, false, stripList);
			createStrips(left, i*2 + 1, false, stripList);
		}
		return stripList;
	}

	public ArrayList<Strip> getSolution(byte stripData, byte[] layout) {
		solutionList = new ArrayList<Strip>();
		// high nibble: moved line (0-5 horizontal, 6-11 vertical), low nibble: its new strip data
		int moveId = (stripData >> 4) & 0xF;
		byte solution = (byte)(stripData & 0xF);
		boolean isHorizontal = moveId < 6;
		// Vertical ids 6-11 are brought down to 0-5 to match the loop's line numbers.
		if (moveId >= 6) {
			moveId -= 6;
		}
		//h
		byte right, left;
		for (int i = 0; i < 3; i++) {
			if (moveId == i*2 + 0 && isHorizontal) {
				right = solution;
				createStrips(right, moveId, isHorizontal, solutionList);
				// Clears the high nibble, then puts the new data there, keeping the other line's
				// nibble.
				layout[i] = (byte)(layout[i] & 0xF);
				layout[i] = (byte)(layout[i] | right << 4);
			} else {
				right = (byte)((layout[i] >> 4) & 0xF);
				createStrips(right, i*2 + 0, true, solutionList);
			}
			if (moveId == i*2 + 1 && isHorizontal) {
				right = solution;
				createStrips(right, moveId, isHorizontal, solutionList);
				layout[i] = (byte)(layout[i] & 0xF0);
				layout[i] = (byte)(layout[i] | right);
			} else {
				left = (byte)(layout[i] & 0xF);
				createStrips(left, i*2 + 1, true, solutionList);
			}
		}
		//v
		for (int i = 0; i < 3; i++) {
			if (moveId == i*2 + 0 && !isHorizontal) {
				right = solution;
				createStrips(right, moveId, isHorizontal, solutionList);
				layout[i+3] = (byte)(layout[i+3] & 0xF);
				layout[i+3] = (byte)(layout[i+3] | right << 4);
			}
			else {
				right = (byte)((layout[i+3] >> 4) & 0xF);
				createStrips(right, i*2 + 0, false, solutionList);
			}
			if (moveId == i*2 + 1 && !isHorizontal) {
				right = solution;
				createStrips(right, moveId, isHorizontal, solutionList);
				layout[i+3] = (byte)(layout[i+3] & 0xF0);
				layout[i+3] = (byte)(layout[i+3] | right);	
			}
			else {
				left = (byte)(layout[i+3] & 0xF);
				createStrips(left, i*2 + 1, false, solutionList);
			}
		}
		return solutionList;
	}
	
	// values 0x0A-0x0F place two strips on one line, other non-zero values a single strip
	private void createStrips(byte dataId, int line, boolean isHorizontal, ArrayList<Strip> stripList) {
		if (dataId == 0x0A) {
			Strip strip1 = new Strip((byte)1, (byte)1, line*50, isHorizontal);
			Strip strip2 = new Strip((byte)3, (byte)2, line*50, isHorizontal);
			stripList.add(strip1);
			stripList.add(strip2);
		} else if(dataId == 0x0B) {
			Strip strip1 = new Strip((byte)1, (byte)1, line*50, isHorizontal);
			Strip strip2 = new Strip((byte)4, (byte)2, line*50, isHorizontal);
			stripList.add(strip1);
			stripList.add(strip2);
		} else if(dataId == 0x0C) {
			Strip strip1 = new Strip((byte)1, (byte)1, line*50, isHorizontal);
			Strip strip2 = new Strip((byte)5, (byte)2, line*50, isHorizontal);
			stripList.add(strip1);
			stripList.add(strip2);
		} else if(dataId == 0x0D) {
			Strip strip1 = new Strip((byte)2, (byte)1, line*50, isHorizontal);
			Strip strip2 = new Strip((byte)4, (byte)2, line*50, isHorizontal);
			stripList.add(strip1);
			stripList.add(strip2);
		} else if(dataId == 0x0E) {
			Strip strip1 = new Strip((byte)2, (byte)1, line*50, isHorizontal);
			Strip strip2 = new Strip((byte)5, (byte)2, line*50, isHorizontal);
			stripList.add(strip1);
			stripList.add(strip2);
		} else if(dataId == 0x0F) {
			Strip strip1 = new Strip((byte)3, (byte)1, line*50, isHorizontal);
			Strip strip2 = new Strip((byte)5, (byte)2, line*50, isHorizontal);
			stripList.add(strip1);
			stripList.add(strip2);
		} else if(dataId != 0x00){
			Strip gs = new Strip(dataId, (byte)1, line*50, isHorizontal);
			stripList.add(gs);
		}
	}
	
	public boolean isFinish() {
		return isFinish;
	}
	
	public void setFinish(boolean isFinish) {
		this.isFinish = isFinish;
	}
}
