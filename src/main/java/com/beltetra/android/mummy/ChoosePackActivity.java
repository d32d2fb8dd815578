/*
 * Builds the pack screen's buttons and routes each click. A level button sets that level on the
 * running game and starts a new game there. The puzzle button opens the level grid for the current
 * puzzle's level. The pack button does nothing more. Every click path, the pack button included,
 * ends in finish(), so the screen closes after any press.
 */
package com.beltetra.android.mummy;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.beltetra.android.ui.ImageButton;

/**
 * The pack screen: a level button loads that level's last opened puzzle (its first, if none was
 * opened) in the game and closes the screen.
 */
public class ChoosePackActivity extends Activity {
	/** Level buttons in level order, KIDS (1) to CRAZY (6), with their normal and clicked images. */
	private static final int[][] LEVELS = {
		{R.id.kids_button, R.drawable.theme_blueblock_kids, R.drawable.theme_blueblock_kids_down},
		{R.id.easy_button, R.drawable.theme_blueblock_easy, R.drawable.theme_blueblock_easy_down},
		{R.id.medium_button, R.drawable.theme_blueblock_medium, R.drawable.theme_blueblock_medium_down},
		{R.id.hard_button, R.drawable.theme_blueblock_hard, R.drawable.theme_blueblock_hard_down},
		{R.id.expert_button, R.drawable.theme_blueblock_expert, R.drawable.theme_blueblock_expert_down},
		{R.id.crazy_button, R.drawable.theme_blueblock_crazy, R.drawable.theme_blueblock_crazy_down},
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choosepack);
		Resources resources = getResources();
		// Each row gives the button id and its two images, and the row's position fixes the level
		// number used on click.
		for (int[] level : LEVELS) {
			initButton(level[0], resources.getDrawable(level[1]), resources.getDrawable(level[2]));
		}
		initButton(R.id.choose_pack, resources.getDrawable(R.drawable.theme_blueblock_packnormal),
				resources.getDrawable(R.drawable.theme_blueblock_packclick));
		initButton(R.id.choose_puzzle, resources.getDrawable(R.drawable.theme_blueblock_puzzlenormal),
				resources.getDrawable(R.drawable.theme_blueblock_puzzleclick));
	}

	private void initButton(int id, Drawable normal, Drawable clicked) {
		ImageButton button = (ImageButton) findViewById(id);
		button.setNormalDrawable(normal);
		button.setClickedDrawable(clicked);
		button.setOnClickListener(mListener);
	}

	private View.OnClickListener mListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.choose_pack:
				break;
			case R.id.choose_puzzle:
				Intent intent = new Intent(ChoosePackActivity.this, LevelsActivity.class);
				intent.putExtra("pid", BaseInfo.puzzleId);
				// The grid gets the level of BaseInfo.puzzleId, which PuzzleCollection reads from
				// that puzzle's stored level digit.
				intent.putExtra("level", PuzzleCollection.getInstance(ChoosePackActivity.this).checkLevelForId(BaseInfo.puzzleId));
				startActivity(intent);
				break;
			default:
				// Levels count from 1, so the Hard row at index 3 calls setLevel(4). The loop
				// keeps going after a match, but the ids in LEVELS differ, so only one row fires.
				for (int i = 0; i < LEVELS.length; i++) {
					if (LEVELS[i][0] == v.getId()) {
						GameActivity.getInstance().setLevel(i + 1);
						GameActivity.getInstance().newgame();
					}
				}
			}
			finish();
		}
	};
}
