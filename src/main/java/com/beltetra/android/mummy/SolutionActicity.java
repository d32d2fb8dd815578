/*
 * Replays a stored solution for the puzzle chosen in BaseInfo.puzzleId on a touch-disabled
 * GameView, one move per press of the play button. onCreate loads the puzzle, shows its starting
 * strips and header values, and keeps a cloned layout. Each replay step hands that layout to
 * Puzzle.getSolution together with the next entry of the Solution map. hintSteps indexes that map
 * and steps counts the moves shown; when steps reaches the map length, a dialog offers to close
 * the screen.
 */
package com.beltetra.android.mummy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.beltetra.android.ui.ImageButton;

public class SolutionActicity extends Activity {
	/**
	 * hintSteps is the next map index and stops at the last index; steps is the move count shown
	 * in movesView.
	 */
	private int hintSteps = 0,steps = 0; 
	private GameView gameView;
	private PuzzleCollection puzzleCollection;
	private ImageButton playButton,exitButton;
	private TextView levelView,puzzleView,parView,movesView,bestView;
	private Resources resources;
	/**
	 * Working copy of the puzzle layout, passed to every getSolution call so successive moves
	 * share one board state.
	 */
	private byte[] layout;
	private View.OnClickListener mListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch(v.getId()){
			case R.id.playButton:
				{
				    Puzzle p= puzzleCollection.findPuzzleById(BaseInfo.puzzleId);
					Solution s =puzzleCollection.findSolutionById(BaseInfo.puzzleId);
					byte[] map = s.getMap();
					gameView.setPuzzleId(BaseInfo.puzzleId);
					
					// Draws the board for the move at hintSteps, computed against the shared
					// layout.
					gameView.setStripsList(p.getSolution(map[ hintSteps ], layout));
					gameView.invalidate();
					// Example for a map of length 3: presses show map[0], map[1], map[2] with
					// moves 1, 2, 3, and the third press opens the dialog. Later presses replay
					// map[2], keep moves at 3 and open the dialog again.
					if(hintSteps < map.length-1 && map !=null){
						hintSteps ++;
					}
					if( steps < map.length){
						movesView.setText(String.valueOf(++steps));
					}
					if(steps == map.length){
						alertDialog();
					}
				}
				break;
			case R.id.exitButton:
				finish();
				break;
			default:
				break;
			}
		}
	};
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.solution);
		gameView = (GameView)this.findViewById(R.id.gameView);
		// Touch is off so the board changes only through the play button.
		gameView.setTouch(false);
		gameView.setPuzzleId(BaseInfo.puzzleId);
		
		puzzleCollection = PuzzleCollection.getInstance(this);	
		Puzzle p= puzzleCollection.findPuzzleById(BaseInfo.puzzleId);
		
		// getSolution receives this clone, so anything written into the layout during replay stays
		// off the Puzzle's own array.
		layout = p.getLayout().clone();
		gameView.setStripsList(p.initStrips());
		gameView.invalidate();
		
		playButton = (ImageButton)this.findViewById(R.id.playButton);
		exitButton = (ImageButton)this.findViewById(R.id.exitButton);
		levelView =(TextView)this.findViewById(R.id.level);
		bestView = (TextView)this.findViewById(R.id.best);
		puzzleView =(TextView)this.findViewById(R.id.puzzle);
		parView = (TextView)this.findViewById(R.id.par);
		movesView = (TextView)this.findViewById(R.id.moves);
		
		levelView.setText(p.getLevelName());
		bestView.setText(" -- ");
		movesView.setText(" -- ");
		int best = DBHelp.getInstance().getBestSteps(BaseInfo.puzzleId);
		// 9999 means the puzzle has not been solved yet
		if(best != 9999)
			bestView.setText(String.valueOf(best));
		puzzleView.setText(String.valueOf(BaseInfo.puzzleId));
		parView.setText(String.valueOf(p.getSteps()));
		
		initButton();
		
		playButton.setOnClickListener(mListener);
		exitButton.setOnClickListener(mListener);
	}
	private void initButton(){
		resources = this.getResources();

		playButton.setNormalDrawable(resources.getDrawable(R.drawable.theme_blueblock_playnormal));
		playButton.setClickedDrawable(resources.getDrawable(R.drawable.theme_blueblock_playclick));
		
		exitButton.setNormalDrawable(resources.getDrawable(R.drawable.theme_blueblock_exitnormal));
		exitButton.setClickedDrawable(resources.getDrawable(R.drawable.theme_blueblock_exitclick));	
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {	
		// Returns false without calling the superclass, so Activity's default key handling is not
		// run for any key.
		return false;
	}
	private void alertDialog(){
		AlertDialog.Builder alert =new AlertDialog.Builder(this);
		
		alert.setMessage(R.string.demonstration);
		
		// Yes closes the activity; No only dismisses the dialog, leaving the board on the final
		// move.
		alert.setPositiveButton(R.string.yes,new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});
		alert.setNegativeButton(R.string.no,new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();			
			}
		});

		alert.show();
	
	}
}
