/*
 * Shows the puzzles of one difficulty as a grid of icons and lets the player pick one. The
 * difficulty and current puzzle id come from the intent. Ids within a difficulty are taken as
 * consecutive, so grid position p maps to the level's first id plus p. A pick goes straight to
 * GameActivity through its static instance, which loads it with newgame, and this screen then
 * closes.
 */
package com.beltetra.android.mummy;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.beltetra.android.ui.ImageButton;

public class LevelsActivity extends Activity {
	private GridView gridView;
	private ImageButton packButton, puzzleButton;
	private int currentLevelStartId, currentLevelCount, difficulty, puzzleId;
	private TextView levelText;
	private PuzzleCollection collection;
	private Resources resources;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.levels);
		gridView = (GridView) findViewById(R.id.levels);
		packButton = (ImageButton) findViewById(R.id.choose_pack);
		puzzleButton = (ImageButton) findViewById(R.id.choose_puzzle);
		levelText = (TextView) findViewById(R.id.level_text);
		initButton();
		packButton.setOnClickListener(mListener);
		puzzleButton.setOnClickListener(mListener);
		// Falls back to level 1 and puzzle 1 when the extras are absent.
		difficulty = getIntent().getIntExtra("level", 1);
		puzzleId = getIntent().getIntExtra("pid", 1);

		collection = PuzzleCollection.getInstance(this);
		// The first element of the level's id array is the start id; with start 31, position 4
		// stands for puzzle 35.
		currentLevelStartId = collection
				.getPuzzleCollectionIdByLevel(difficulty)[0];
		currentLevelCount = collection.getPuzzleCount(difficulty);
		Puzzle puzzle = PuzzleCollection.getInstance(this).findPuzzleById(
				puzzleId);
		levelText.setText(getResources().getString(R.string.pack)
				+ puzzle.getLevelName());
		gridView.setAdapter(new LevelsAdapter());
		// Scrolls to the current puzzle: pid 35 with start 31 selects position 4.
		gridView.setSelection(puzzleId - currentLevelStartId);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A best-steps value of -1 makes the tap do nothing; any other value loads that
				// puzzle.
				int step = DBHelp.getInstance().getBestSteps(currentLevelStartId + position);
				if(step != -1){
					// The puzzle id doubles as the result code.
					setResult(currentLevelStartId + position);
					GameActivity.getInstance().setPuzzleId(currentLevelStartId + position);
					GameActivity.getInstance().newgame();
					finish();
				}
			}
		});
	}
	
	private void initButton(){
		resources = getResources();
    	packButton.setNormalDrawable(resources.getDrawable(R.drawable.theme_blueblock_packnormal));
    	packButton.setClickedDrawable(resources.getDrawable(R.drawable.theme_blueblock_packclick));
    	puzzleButton.setNormalDrawable(resources.getDrawable(R.drawable.theme_blueblock_puzzlenormal));
    	puzzleButton.setClickedDrawable(resources.getDrawable(R.drawable.theme_blueblock_puzzleclick));
	}
	
	private View.OnClickListener mListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.choose_pack:
				startActivity(new Intent(LevelsActivity.this, ChoosePackActivity.class));
				LevelsActivity.this.finish();
				break;
			case R.id.choose_puzzle:
				LevelsActivity.this.finish();
				break;
			}
		}
	};

	class LevelsAdapter extends BaseAdapter {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new icon view is built on every call, and convertView is ignored.
			Puzzle puzzle = PuzzleCollection.getInstance(LevelsActivity.this).findPuzzleById(currentLevelStartId + position);
			return new ChoosePuzzleIconView(LevelsActivity.this, puzzle, currentLevelStartId + position);
		}

		@Override
		public int getCount() {
			return currentLevelCount;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

}
