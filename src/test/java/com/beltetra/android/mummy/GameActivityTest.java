/*
 * Drives the game under Robolectric the way a player would: it drags on the board by cell, clicks
 * buttons and answers dialogs. It then checks the texts, the enabled buttons, the colours drawn at
 * cell centres and the stored best steps. Pixels come from rendering the board into a bitmap,
 * which the native graphics mode makes real.
 */
package com.beltetra.android.mummy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameActivityTest {
	private GameActivity game;

	@Before
	public void start() {
		// Every media source gets a 300 ms duration and no preparation delay, so the game's
		// players can prepare and report playing.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		game = Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	@Test
	public void freshInstallShowsPuzzleOneWithTheAmbientSound() throws Exception {
		assertEquals("Kids", text(game, R.id.level));
		// Puzzle 1 has no row yet, so best shows the placeholder, and par 2 is the stored
		// solution's length.
		assertEquals(" -- ", text(game, R.id.best));
		assertEquals("1", text(game, R.id.puzzle));
		assertEquals("2", text(game, R.id.par));
		assertEquals("0", text(game, R.id.moves));
		assertEquals(color(R.drawable.theme_blueblock_specialbox), shown(game, 2, 3));
		assertEquals(color(R.drawable.theme_blueblock_bigbox_1), shown(game, 4, 4));
		assertTrue(player(game, "sound").isPlaying());
	}

	@Test
	public void aDragStopsAtBlocksAndCountsOnlyWhenTheBlockLands() {
		// The row-1 block starts on columns 0-1 and is aimed at column 4. The vertical block in
		// column 3 stops it on columns 1-2, which makes one move and leaves column 0 empty.
		drag(game, 1, 0, 1, 4);
		assertEquals("1", text(game, R.id.moves));
		assertEquals(color(R.drawable.theme_blueblock_smallbox_1), shown(game, 1, 2));
		assertEquals(color(R.drawable.theme_blueblock_smallverticalbox_1), shown(game, 1, 3));
		assertEquals(color(R.drawable.theme_blueblock_gameviewbg), shown(game, 1, 0));
		assertEnabled(true, false, true);
		// The special block cannot move right from here, so its drop cell equals its start, no
		// move is played and the count stays 1.
		drag(game, 2, 3, 2, 5);
		assertEquals("1", text(game, R.id.moves));
		assertEquals(color(R.drawable.theme_blueblock_specialbox), shown(game, 2, 3));
	}

	@Test
	public void undoRedoAndResetFollowTheMoves() {
		drag(game, 1, 0, 1, 1);
		click(game, R.id.undo);
		assertEquals("0", text(game, R.id.moves));
		assertEquals(color(R.drawable.theme_blueblock_smallbox_1), shown(game, 1, 0));
		assertEnabled(false, true, false);
		click(game, R.id.redo);
		assertEquals("1", text(game, R.id.moves));
		assertEquals(color(R.drawable.theme_blueblock_gameviewbg), shown(game, 1, 0));
		assertEnabled(true, false, true);
		click(game, R.id.undo);
		// A new move after an undo clears the redo list, so redo turns off again.
		drag(game, 2, 5, 1, 5);
		assertEnabled(true, false, true);
		click(game, R.id.reset);
		assertEquals("0", text(game, R.id.moves));
		assertEquals(color(R.drawable.theme_blueblock_smallverticalbox_1), shown(game, 2, 5));
		assertEnabled(false, false, false);
	}

	@Test
	public void solvingRecordsTheBestAndOpensTheNextPuzzle() throws Exception {
		PuzzleCollection puzzles = PuzzleCollection.getInstance(game);
		// Solving each puzzle in turn with its stored solution records exactly the par as best,
		// and the next puzzle opens by itself each time.
		for (int id = 1; id <= puzzles.getSizeCount(); id++) {
			assertEquals(id + "", text(game, R.id.puzzle));
			dragSolution(id);
			assertEquals(puzzles.findPuzzleById(id).getSteps(), DBHelp.getInstance().getBestSteps(id));
		}
		// After the last puzzle the id stays put, because the next id is capped at the count.
		assertEquals(puzzles.getSizeCount() + "", text(game, R.id.puzzle));
		assertTrue(player(game, "clear").isPlaying());
		load(1);
		assertEquals("2", text(game, R.id.best));
		// Whatever the extra move adds, the record stays 2, because updateSetps keeps the lower
		// count.
		drag(game, 1, 0, 1, 1);
		dragSolution(1);
		assertEquals(2, DBHelp.getInstance().getBestSteps(1));
	}

	@Test
	public void theSolutionScreenPlaysTheStoredMoves() {
		click(game, R.id.hint);
		answer(DialogInterface.BUTTON_POSITIVE);
		SolutionActicity solution = next(game, SolutionActicity.class);
		assertEquals(color(R.drawable.theme_blueblock_specialbox), shown(solution, 2, 3));
		// This board ignores drags, so the vertical block stays at row 2.
		drag(solution, 2, 5, 0, 5);
		assertEquals(color(R.drawable.theme_blueblock_smallverticalbox_1), shown(solution, 2, 5));
		click(solution, R.id.playButton);
		click(solution, R.id.playButton);
		assertEquals("2", text(solution, R.id.moves));
		assertEquals(color(R.drawable.theme_blueblock_specialbox), shown(solution, 2, 5));
		// Declining the dialog leaves the solution screen open. Accepting at the next press closes
		// it, and the game is back at its start with no moves.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(solution.isFinishing());
		click(solution, R.id.playButton);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(solution.isFinishing());
		assertEquals("0", text(game, R.id.moves));
		assertEquals(color(R.drawable.theme_blueblock_specialbox), shown(game, 2, 3));
		solution = Robolectric.buildActivity(SolutionActicity.class).setup().get();
		click(solution, R.id.exitButton);
		assertTrue(solution.isFinishing());
	}

	@Test
	public void theGridOpensOnlyOpenedPuzzles() {
		dragSolution(1);
		click(game, R.id.choose_puzzle);
		LevelsActivity levels = next(game, LevelsActivity.class);
		GridView grid = levels.findViewById(R.id.levels);
		// Level Kids holds puzzles 1 to 3, and the grid shows all of them.
		assertEquals(3, grid.getAdapter().getCount());
		// Position 2 is puzzle 3, which was never opened, so the click leaves the grid open.
		// Position 0 loads puzzle 1 and closes the grid.
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		assertFalse(levels.isFinishing());
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		assertTrue(levels.isFinishing());
		assertEquals("1", text(game, R.id.puzzle));
		assertEquals("2", text(game, R.id.best));
		click(game, R.id.choose_puzzle);
		levels = next(game, LevelsActivity.class);
		click(levels, R.id.choose_pack);
		next(levels, ChoosePackActivity.class);
		assertTrue(levels.isFinishing());
	}

	@Test
	public void aPackLoadsItsLastOpenedPuzzle() {
		click(game, R.id.choose_pack);
		ChoosePackActivity pack = next(game, ChoosePackActivity.class);
		// With no Hard puzzle opened yet, the Hard button brings up puzzle 10, the level's first
		// id.
		click(pack, R.id.hard_button);
		assertTrue(pack.isFinishing());
		assertEquals("Hard", text(game, R.id.level));
		assertEquals("10", text(game, R.id.puzzle));
		assertEquals("13", text(game, R.id.par));
		// Loading 11 and then going back to puzzle 1 leaves 11 as Hard's highest opened id, and
		// the Hard button then returns it instead of 10.
		load(11);
		load(1);
		click(game, R.id.choose_pack);
		pack = next(game, ChoosePackActivity.class);
		click(pack, R.id.hard_button);
		assertEquals("11", text(game, R.id.puzzle));
		click(game, R.id.choose_pack);
		pack = next(game, ChoosePackActivity.class);
		click(pack, R.id.choose_puzzle);
		// From the pack screen, the grid receives the level of the current puzzle, 11.
		assertEquals(Puzzle.HARD, next(pack, LevelsActivity.class).getIntent().getIntExtra("level", 0));
	}

	@Test
	public void helpShowsItsThreePages() {
		shadowOf(game).clickMenuItem(GameActivity.MENU_HELP);
		HelpActivity help = next(game, HelpActivity.class);
		assertEquals(3, ((Gallery) help.findViewById(R.id.gallery)).getAdapter().getCount());
	}

	@Test
	public void soundOffIsKeptAcrossStarts() throws Exception {
		assertEquals("Sound:Off", toggleSound(game));
		assertFalse(player(game, "sound").isPlaying());
		// The rebuilt activity starts with sound off, so the setting was stored across starts.
		game = Robolectric.buildActivity(GameActivity.class).setup().get();
		assertFalse(player(game, "sound").isPlaying());
		assertEquals("Sound:On", toggleSound(game));
		assertTrue(player(game, "sound").isPlaying());
		assertTrue(player(game, "sound").isLooping());
	}

	@Test
	public void exitSavesThePuzzleThatTheNextStartOpens() {
		dragSolution(1);
		load(1);
		// Back asks first: No keeps the process alive, and Yes kills it.
		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		// The saved puzzle is 1, loaded after the solve had moved the game on to 2.
		game = Robolectric.buildActivity(GameActivity.class).setup().get();
		assertEquals("1", text(game, R.id.puzzle));
	}

	private void load(int id) {
		game.setPuzzleId(id);
		game.newgame();
	}

	/** Drags, as a player would, each move of the puzzle's stored solution. */
	private void dragSolution(int id) {
		// A local copy of the layout follows the stored moves, so each step's before and after
		// strips can be compared without touching the game.
		Puzzle puzzle = PuzzleCollection.getInstance(game).findPuzzleById(id);
		byte[] layout = puzzle.getLayout().clone();
		List<Strip> before = puzzle.initStrips();
		for (byte move : PuzzleCollection.getInstance(game).findSolutionById(id).getMap()) {
			List<Strip> after = puzzle.getSolution(move, layout);
			// Comparing both ways finds the moved block's old place and its new one.
			Strip from = moved(before, after), to = moved(after, before);
			int line = from.getOffset() / 50, cell = from.getStart() / 50, target = to.getStart() / 50;
			// A horizontal block's line is its row, and a vertical block's line is its column.
			// Grabbing its first cell and dropping on the target cell shifts it by whole cells,
			// for example 100 units from cell 0 to cell 2.
			if (from.isHorizontal()) {
				drag(game, line, cell, line, target);
			} else {
				drag(game, cell, line, target, line);
			}
			before = after;
		}
	}

	/** The block of strips that stands nowhere in others. */
	private static Strip moved(List<Strip> strips, List<Strip> others) {
		// Returns the last strip that has no twin with the same orientation, offset and code in
		// others, or null when every strip has one.
		Strip moved = null;
		for (Strip strip : strips) {
			boolean kept = false;
			for (Strip other : others) {
				kept |= other.isHorizontal() == strip.isHorizontal() && other.getOffset() == strip.getOffset()
						&& other.getCode() == strip.getCode();
			}
			moved = kept ? moved : strip;
		}
		return moved;
	}

	private static void drag(Activity activity, int row, int col, int toRow, int toCol) {
		View board = activity.findViewById(R.id.gameView);
		// Touches land on cell centres, one sixth of the width per cell. They go down, move and
		// up, so the view clamps the slide before it snaps on release.
		float cell = board.getWidth() / 6f;
		board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, (col + .5f) * cell, (row + .5f) * cell, 0));
		board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, (toCol + .5f) * cell, (toRow + .5f) * cell, 0));
		board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, (toCol + .5f) * cell, (toRow + .5f) * cell, 0));
	}

	/** The colour the board shows in the middle of a cell. */
	private static int shown(Activity activity, int row, int col) {
		View board = activity.findViewById(R.id.gameView);
		// Renders the whole board off screen and samples the pixel at the cell centre.
		Bitmap bitmap = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
		board.draw(new Canvas(bitmap));
		return bitmap.getPixel((int) ((col + .5f) * board.getWidth() / 6), (int) ((row + .5f) * board.getHeight() / 6));
	}

	private int color(int drawable) {
		// The drawable must be a BitmapDrawable, and its top-left pixel is taken as its colour.
		return ((BitmapDrawable) game.getResources().getDrawable(drawable)).getBitmap().getPixel(0, 0);
	}

	private void assertEnabled(boolean undo, boolean redo, boolean reset) {
		assertEquals(undo, game.findViewById(R.id.undo).isEnabled());
		assertEquals(redo, game.findViewById(R.id.redo).isEnabled());
		assertEquals(reset, game.findViewById(R.id.reset).isEnabled());
	}

	private static String toggleSound(GameActivity activity) {
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		MenuItem item = menu.findItem(GameActivity.MENU_SOUND);
		activity.onOptionsItemSelected(item);
		return item.getTitle().toString();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@SuppressWarnings("unchecked")
	private static <T extends Activity> T next(Activity from, Class<T> type) {
		// The next started intent must name the expected activity, which is then built with that
		// intent so its extras arrive.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return (T) Robolectric.buildActivity(type, intent).setup().get();
	}

	private static MediaPlayer player(GameActivity activity, String name) throws Exception {
		// Reads the named private MediaPlayer field of the game by reflection.
		Field field = GameActivity.class.getDeclaredField(name);
		field.setAccessible(true);
		return (MediaPlayer) field.get(activity);
	}
}
