package com.beltetra.android.mummy;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The board, 300 units a side (50 a cell), drawn square and scaled to the view's width. While
 * touch is on, the block under the finger slides along its own line, stopped by the other blocks
 * and the edge, and settles on the nearest cell. A drag that ends on another cell is a move: a
 * byte (line, new code) applied through Puzzle.getSolution to this view's copy of the layout.
 */
public class GameView extends View {
	/** The pairs of short-block codes that line codes 0xA-0xF stand for, in order. */
	private static final byte[] PAIRS = {0x13, 0x14, 0x15, 0x24, 0x25, 0x35};
	private static final int[] BOXES = {R.drawable.theme_blueblock_gameviewbg, R.drawable.theme_blueblock_specialbox,
			R.drawable.theme_blueblock_smallbox_1, R.drawable.theme_blueblock_bigbox_1,
			R.drawable.theme_blueblock_smallverticalbox_1, R.drawable.theme_blueblock_bigverticalbox_1};
	private boolean touch;
	private int puzzleId, moveSteps;
	private Puzzle puzzle;
	private byte[] layout;
	private List<Strip> stripsList = new ArrayList<Strip>();
	private final ArrayList<Byte> moves = new ArrayList<Byte>(), undone = new ArrayList<Byte>();
	/** The block being dragged, where the finger went down, and its free range and position. */
	private Strip dragged;
	private float downAt, min, max, position;

	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTouch(boolean touch) {
		this.touch = touch;
	}

	/** Starts the puzzle afresh: its own layout, nothing to undo or redo. */
	public void setPuzzleId(int puzzleId) {
		this.puzzleId = puzzleId;
		puzzle = PuzzleCollection.getInstance(getContext()).findPuzzleById(puzzleId);
		layout = puzzle.getLayout().clone();
		moves.clear();
		undone.clear();
	}

	public void setStripsList(List<Strip> stripsList) {
		this.stripsList = stripsList;
	}

	public void setMoveSteps(int moveSteps) {
		this.moveSteps = moveSteps;
	}

	public void setButtonStatus() {
		GameActivity game = GameActivity.getInstance();
		game.setUndoButtonStatus(!moves.isEmpty());
		game.setRedoButtonStatus(!undone.isEmpty());
		game.setResetButtonStatus(!moves.isEmpty());
	}

	public void undo() {
		undone.add(moves.remove(moves.size() - 1));
		replay();
	}

	public void redo() {
		moves.add(undone.remove(undone.size() - 1));
		replay();
	}

	public void reset() {
		moves.clear();
		undone.clear();
		replay();
	}

	/** Rebuilds the board from the puzzle's start through the kept moves. */
	private void replay() {
		layout = puzzle.getLayout().clone();
		stripsList = puzzle.initStrips();
		for (byte move : moves) {
			stripsList = puzzle.getSolution(move, layout);
		}
		moveSteps = moves.size();
		GameActivity.getInstance().setMoves(moveSteps);
		setButtonStatus();
		invalidate();
	}

	/** Plays a new move; when the special block reaches the exit, records it and opens the next. */
	private void play(byte move) {
		moves.add(move);
		undone.clear();
		replay();
		if (((layout[1] >> 4) & 0xF) == 5) {
			GameActivity game = GameActivity.getInstance();
			game.playClearSound();
			DBHelp.getInstance().updateSetps(puzzleId, moveSteps, puzzle.getLevel(), true);
			BaseInfo.puzzleId = Math.min(puzzleId + 1, PuzzleCollection.getInstance(getContext()).getSizeCount());
			game.nextPuzzle();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!touch) {
			return false;
		}
		float scale = getWidth() / 300f, x = event.getX() / scale, y = event.getY() / scale;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			dragged = null;
			for (Strip strip : stripsList) {
				float along = strip.isHorizontal() ? x : y, across = strip.isHorizontal() ? y : x;
				if (across >= strip.getOffset() && across < strip.getOffset() + 50
						&& along >= strip.getStart() && along < strip.getStart() + strip.getLength()) {
					dragged = strip;
					downAt = along;
					position = strip.getStart();
					freeRange();
				}
			}
			return dragged != null;
		}
		if (dragged == null) {
			return false;
		}
		float along = dragged.isHorizontal() ? x : y;
		position = Math.max(min, Math.min(max, dragged.getStart() + along - downAt));
		if (event.getAction() == MotionEvent.ACTION_UP) {
			Strip strip = dragged;
			dragged = null;
			int cell = Math.round(position / 50);
			if (cell * 50 != strip.getStart()) {
				play(moveFor(strip, cell));
			}
		}
		invalidate();
		return true;
	}

	/** Sets min and max to the free run of the dragged block's line around it. */
	private void freeRange() {
		boolean[] taken = new boolean[6];
		int line = dragged.getOffset() / 50;
		for (Strip strip : stripsList) {
			for (int cell = strip.getStart() / 50; strip != dragged && cell < (strip.getStart() + strip.getLength()) / 50; cell++) {
				if (strip.isHorizontal() == dragged.isHorizontal()) {
					taken[cell] |= strip.getOffset() == dragged.getOffset();
				} else if (cell == line) {
					taken[strip.getOffset() / 50] = true;
				}
			}
		}
		int first = dragged.getStart() / 50, last = first + dragged.getLength() / 50 - 1;
		while (first > 0 && !taken[first - 1]) {
			first--;
		}
		while (last < 5 && !taken[last + 1]) {
			last++;
		}
		min = first * 50;
		max = (last + 1) * 50 - dragged.getLength();
	}

	/** The move byte that puts the block at the cell: its line, and the line's new code. */
	private byte moveFor(Strip moved, int cell) {
		int code = cell + (moved.getLength() == 150 ? 6 : 1);
		for (Strip strip : stripsList) {
			if (strip != moved && strip.isHorizontal() == moved.isHorizontal() && strip.getOffset() == moved.getOffset()) {
				code = 0xA + Arrays.binarySearch(PAIRS, (byte) (Math.min(code, strip.getCode()) << 4 | Math.max(code, strip.getCode())));
			}
		}
		int line = moved.getOffset() / 50 + (moved.isHorizontal() ? 0 : 6);
		return (byte) (line << 4 | code);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int size = MeasureSpec.getSize(widthMeasureSpec);
		setMeasuredDimension(size, size);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		drawBoard(canvas, getResources(), BOXES, stripsList, dragged, position, getWidth() / 300f);
	}

	/**
	 * Draws a board and its blocks, scaled from 300 units. boxes holds the board, special, short,
	 * long, short vertical and long vertical drawables; dragged is drawn at position.
	 */
	static void drawBoard(Canvas canvas, Resources resources, int[] boxes, List<Strip> strips, Strip dragged,
			float position, float scale) {
		Drawable board = resources.getDrawable(boxes[0]);
		board.setBounds(0, 0, Math.round(300 * scale), Math.round(300 * scale));
		board.draw(canvas);
		for (Strip strip : strips) {
			int box = strip.isSpecial() ? 1 : (strip.isHorizontal() ? 2 : 4) + (strip.getLength() == 150 ? 1 : 0);
			// Each block is inset by 3 units, so that blocks side by side stay apart.
			float start = (strip == dragged ? position : strip.getStart()) + 3, end = start + strip.getLength() - 6;
			float top = strip.getOffset() + 3, bottom = top + 44;
			Drawable drawable = resources.getDrawable(boxes[box]);
			if (strip.isHorizontal()) {
				drawable.setBounds(Math.round(start * scale), Math.round(top * scale), Math.round(end * scale), Math.round(bottom * scale));
			} else {
				drawable.setBounds(Math.round(top * scale), Math.round(start * scale), Math.round(bottom * scale), Math.round(end * scale));
			}
			drawable.draw(canvas);
		}
	}
}
