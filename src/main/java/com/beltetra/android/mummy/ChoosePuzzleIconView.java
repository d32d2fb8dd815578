/*
 * Draws one grid cell as a square, scaled copy of a puzzle's starting board, using
 * GameView.drawBoard with no dragged block, then adds the gold mark and the puzzle number. The
 * best steps are read once, when the view is built, so the cell shows the database only as it
 * stood then.
 */
package com.beltetra.android.mummy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.List;

/**
 * One cell of the level grid: the puzzle's starting board in small with its number, on the locked
 * board while the puzzle was never opened, and with the gold mark once it is solved.
 */
public class ChoosePuzzleIconView extends View {
	private static final int[] OPEN = {R.drawable.theme_blueblock_icon_gameviewbg,
			R.drawable.theme_blueblock_icon_specialbox, R.drawable.theme_blueblock_icon_smallbox_1,
			R.drawable.theme_blueblock_icon_bigbox_1, R.drawable.theme_blueblock_icon_smallverticalbox_1,
			R.drawable.theme_blueblock_icon_bigverticalbox_1};
	/**
	 * Locked cells differ from open ones only in the board background, and the block images are
	 * shared.
	 */
	private static final int[] LOCKED = OPEN.clone();
	static {
		LOCKED[0] = R.drawable.theme_blueblock_icon_gameviewbg_locked;
	}
	private final List<Strip> strips;
	private final int id, best;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ChoosePuzzleIconView(Context context, Puzzle puzzle, int id) {
		super(context);
		strips = puzzle.initStrips();
		this.id = id;
		best = DBHelp.getInstance().getBestSteps(id);
		paint.setColor(Color.WHITE);
		paint.setShadowLayer(3, 0, 0, Color.BLACK);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int size = MeasureSpec.getSize(widthMeasureSpec);
		setMeasuredDimension(size, size);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Drawing works in 300 board units. A 150-pixel cell gives scale 0.5, which puts the gold
		// mark from 110 to the corner and the number's baseline at 145.
		float scale = getWidth() / 300f;
		GameView.drawBoard(canvas, getResources(), best == -1 ? LOCKED : OPEN, strips, null, 0, scale);
		if (best != -1 && best != 9999) {
			Drawable gold = getResources().getDrawable(R.drawable.theme_blueblock_icon_gold);
			gold.setBounds(Math.round(220 * scale), Math.round(220 * scale), getWidth(), getHeight());
			gold.draw(canvas);
		}
		paint.setTextSize(60 * scale);
		canvas.drawText(String.valueOf(id), 10 * scale, 290 * scale, paint);
	}
}
