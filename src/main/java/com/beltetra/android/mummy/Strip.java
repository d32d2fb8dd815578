package com.beltetra.android.mummy;

/**
 * One block on the board, in units of 50 a cell. code 1-5 is a short block (two cells) from cell
 * code-1, 6-9 a long block (three cells) from cell code-6; index is 1 or 2, the first or second
 * block of its line; offset is the line times 50.
 */
public class Strip {
	private byte code;
	private byte index;
	private int offset;
	private boolean horizontal;

	public Strip(byte code, byte index, int offset, boolean horizontal) {
		this.code = code;
		this.index = index;
		this.offset = offset;
		this.horizontal = horizontal;
	}

	public byte getCode() {
		return code;
	}

	public int getOffset() {
		return offset;
	}

	public boolean isHorizontal() {
		return horizontal;
	}

	public int getStart() {
		return (code > 5 ? code - 6 : code - 1) * 50;
	}

	public int getLength() {
		return code > 5 ? 150 : 100;
	}

	/** The special block is the short block of horizontal line 2, the only block of that row. */
	public boolean isSpecial() {
		return horizontal && offset == 100;
	}
}
