/*
 * Runs the main puzzle screen: it binds the board view, six image buttons and five text fields,
 * loads a puzzle into the board with newgame, and plays looping ambient music plus a one-shot
 * clear sound. The puzzle to load comes from the launching intent's level, the id saved in the
 * "blueBlock" preferences, or values pushed in through setPuzzleId and setLevel before newgame
 * runs. A static instance, set in onCreate, lets LevelsActivity and Puzzle reach this activity, so
 * it must be created before they use it. The sound choice and the last puzzle id are kept in that
 * same preferences file.
 */
package com.beltetra.android.mummy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.beltetra.android.ui.ImageButton;

import java.io.IOException;

public class GameActivity extends Activity {
	private GameView gameView;
	/**
	 * Set only in onCreate and read through getInstance by LevelsActivity and Puzzle.getLevelName,
	 * which rely on this activity having been created.
	 */
	private static GameActivity instance;
	private ImageButton packButton, puzzleButton, hintButton, undo, redo, reset;
	private TextView levelView, bestView, puzzleView, parView, movesView;
	/**
	 * Both are -1 when unset; newgame reads them to pick a puzzle and sets both back to -1 when
	 * done, so a later call keeps the current BaseInfo.puzzleId.
	 */
	private int level = -1;
	private int puzzleId = -1;
	private MediaPlayer sound = null;
	private MediaPlayer clear = null;
	/**
	 * Loaded from the "Sound" preference in onCreate and flipped by the Sound menu item; it is
	 * checked before the players are started or paused.
	 */
	private boolean playSound = true;
	/**
	 * Obtained when the field is initialized, before onCreate runs, with this activity passed as
	 * the argument.
	 */
	private PuzzleCollection puzzleCollection = PuzzleCollection.getInstance(this);
	// MENU
	public static final int MENU_HELP = Menu.FIRST;
	public static final int MENU_SOUND = Menu.FIRST + 1;
	private Resources resources;
	private Drawable undoNormalDrawable, undoDisabledDrawable, undoClickDrawable, redoNormalDrawable, redoDisabledDrawable, redoClickDrawable;
	private Drawable resetNormalDrawable, resetDisabledDrawable, resetClickDrawable;
	
	public static GameActivity getInstance() {
		return instance;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		instance = this;
		// Defaults to 1, so when no puzzle id was saved, newgame asks DBHelp.getLastPuzzleForLevel
		// for level 1.
		level = getIntent().getIntExtra("level", 1);
		
		gameView = (GameView)findViewById(R.id.gameView);
		packButton = (ImageButton)findViewById(R.id.choose_pack);
		puzzleButton = (ImageButton)findViewById(R.id.choose_puzzle);
		hintButton = (ImageButton)findViewById(R.id.hint);
		undo = (ImageButton)findViewById(R.id.undo);
		redo = (ImageButton)findViewById(R.id.redo);
		reset = (ImageButton)findViewById(R.id.reset);
		buttonInit();
		
		SharedPreferences pre = getSharedPreferences("blueBlock", MODE_PRIVATE);
		// Holds -1 when nothing was saved; onKillMe writes this key, so leaving through the exit
		// dialog makes the next start resume the puzzle that was in play.
		puzzleId = pre.getInt("PuzzleId", -1);
		levelView = (TextView)findViewById(R.id.level);
		bestView = (TextView)findViewById(R.id.best);
		
		puzzleView = (TextView)findViewById(R.id.puzzle);
		parView = (TextView)findViewById(R.id.par);
		movesView = (TextView)findViewById(R.id.moves);
		gameView.setTouch(true);
		setResetButtonStatus(false);
		
		
		packButton.setOnClickListener(mListener);
		puzzleButton.setOnClickListener(mListener);
		hintButton.setOnClickListener(mListener);
		undo.setOnClickListener(mListener);
		redo.setOnClickListener(mListener);
		reset.setOnClickListener(mListener);
	    
		
		newgame();
		
		// MediaPlayer.create returns null when the player cannot be created, hence the null checks
		// before each use. The ambient player always loops, so it also loops when sound is turned
		// on later from the menu; the volume is set here only when sound is on at start.
		playSound = this.getSharedPreferences("blueBlock", MODE_PRIVATE).getBoolean("Sound", true);
		sound = MediaPlayer.create(this, R.raw.mummy_ambient);
		clear = MediaPlayer.create(this, R.raw.level_clear);
		if(sound != null){
			sound.setLooping(true);
		}
		if(playSound){
			if(sound!= null){
				sound.setVolume(300.0f, 300.0f);
				sound.start();
			}
			if(clear != null){
				clear.setLooping(false);
				clear.setVolume(300.0f, 300.0f);
			}
		}
		
		
	}
	
	/**
	 * Plays the clear sound once; it does nothing while sound is off or when the player could not
	 * be created.
	 */
	public void playClearSound(){
		if(playSound){
			if(clear != null){
				clear.start();
			}
		}
	}
    
    public void buttonInit(){
    	resources = getResources();
    	packButton.setNormalDrawable(resources.getDrawable(R.drawable.theme_blueblock_packnormal));
    	packButton.setClickedDrawable(resources.getDrawable(R.drawable.theme_blueblock_packclick));
    	puzzleButton.setNormalDrawable(resources.getDrawable(R.drawable.theme_blueblock_puzzlenormal));
    	puzzleButton.setClickedDrawable(resources.getDrawable(R.drawable.theme_blueblock_puzzleclick));
    	hintButton.setNormalDrawable(resources.getDrawable(R.drawable.theme_blueblock_hintnormal));
    	hintButton.setClickedDrawable(resources.getDrawable(R.drawable.theme_blueblock_hintclick));
	}
	
	/**
	 * Loads the puzzle for BaseInfo.puzzleId into the board and the labels. A pending puzzleId
	 * wins, and its level is looked up; otherwise a pending level alone picks DBHelp's last puzzle
	 * for that level; with neither, BaseInfo.puzzleId stays as it is. For example, level 2 with
	 * puzzleId -1 takes getLastPuzzleForLevel(2), while puzzleId 17 gives 17 whatever the level.
	 */
	public void newgame(){
		setResetButtonStatus(false);
		setUndoButtonStatus(false);
		setRedoButtonStatus(false);
		if(level != -1 && puzzleId == -1){
			BaseInfo.puzzleId = DBHelp.getInstance().getLastPuzzleForLevel(level);
		}
		if(puzzleId != -1){
			BaseInfo.puzzleId = puzzleId;
			level = puzzleCollection.checkLevelForId(BaseInfo.puzzleId);
		}
		final Puzzle vo = puzzleCollection.findPuzzleById(BaseInfo.puzzleId);
		if(BaseInfo.puzzleId == puzzleCollection.getSizeCount()){
			BaseInfo.puzzleId = puzzleCollection.getSizeCount();
		}
		// 9999 is the same value that the best-steps check below treats as no best recorded.
		DBHelp.getInstance().updateSetps(BaseInfo.puzzleId, 9999, vo.getLevel(), false);
		levelView.setText(vo.getLevelName());
		int step = DBHelp.getInstance().getBestSteps(BaseInfo.puzzleId);
		// Shows " -- " unless a best count other than 9999 is stored.
		bestView.setText(" -- ");
		if( step != 9999){
			bestView.setText(step+"");
		}
		puzzleView.setText(BaseInfo.puzzleId + "");
		parView.setText(vo.getSteps() + "");
		// The board gets the id and a freshly built strip list from the puzzle's layout, then its
		// move counter and the moves label are set to zero.
		gameView.setPuzzleId(BaseInfo.puzzleId);
		gameView.setStripsList(vo.initStrips());
		gameView.invalidate();
		gameView.setButtonStatus();
		gameView.setMoveSteps(0);
		movesView.setText("0");
		// Clearing the pending values means nextPuzzle and later calls only reload whatever
		// BaseInfo.puzzleId already holds, unless setPuzzleId or setLevel is called first.
		level = -1;
		puzzleId = -1;
		
	}
	
	public void setMoves(int moves){
		movesView.setText(moves+"");
	}
	
	/**
	 * The Sound item's title and icon follow playSound as it is when the menu is built; later
	 * toggles update the item in onOptionsItemSelected.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		
		menu.add(Menu.NONE, MENU_HELP, Menu.NONE, "Help").setIcon(R.drawable.menu_help); 
		if(playSound){
			menu.add(Menu.NONE, MENU_SOUND, Menu.NONE, "Sound:On").setIcon(R.drawable.menu_sound_on);  
		}else{
			menu.add(Menu.NONE, MENU_SOUND, Menu.NONE, "Sound:Off").setIcon(R.drawable.menu_sound_off);  
		}
		return super.onCreateOptionsMenu(menu); 
		}
	
	/***
	 * Menu选择项改变事件处理 
	 */  
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()){    
	        case MENU_HELP:
	        	startActivity(new Intent(this, HelpActivity.class));
	        	break;
	        case MENU_SOUND:
	        	// Without an ambient player the toggle is skipped, yet the preference below is
	        	// still rewritten with the unchanged value.
	        	if(sound != null){
	        		if(playSound){
	        			item.setTitle("Sound:Off");
	        			item.setIcon(R.drawable.menu_sound_off);  
	        			playSound = false;
			        	// After stop the player cannot start again until prepare runs, so it is
			        	// prepared right away for the next Sound:On; failures are only printed.
			        	sound.stop();
			        	try {
							sound.prepare();
						} catch (IllegalStateException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
	        		}else{
	        			item.setTitle("Sound:On");
	        			item.setIcon(R.drawable.menu_sound_on);  
	        			playSound = true;
			        	sound.start();
	        		}
	        	}
	        	// Persists the choice for the next onCreate.
	        	SharedPreferences pre = this.getSharedPreferences("blueBlock", MODE_PRIVATE);
	        	SharedPreferences.Editor edit = pre.edit();
	        	edit.putBoolean("Sound", playSound);
	        	edit.commit();
	        	break;
	    default:
	            break;
	        }
	        return super.onOptionsItemSelected(item);
	}  
	
	
	
	public void nextPuzzle() {
		newgame();
	}
	
	/**
	 * Back shows an exit dialog whose yes button runs onKillMe; every key, back included, returns
	 * false.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
	    if (keyCode == KeyEvent.KEYCODE_BACK) { 
	    	AlertDialog.Builder alert =new AlertDialog.Builder(this);
			alert.setMessage(R.string.exit);
			alert.setPositiveButton(R.string.yes,new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog, int which) {
					onKillMe();
				}
			});
			alert.setNegativeButton(R.string.no,new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			alert.show();
	    } 
	    return false; 
	  } 
	
	/**
	 * Saves BaseInfo.puzzleId as "PuzzleId" for onCreate to restore, releases both players, then
	 * ends the whole process rather than only finishing the activity.
	 */
	public void onKillMe() {
		SharedPreferences pre = this.getSharedPreferences("blueBlock", MODE_PRIVATE);
    	SharedPreferences.Editor edit = pre.edit();
    	edit.putInt("PuzzleId", BaseInfo.puzzleId);
    	edit.commit();
    	if(sound != null){
    		sound.release();
    	}
    	if(clear != null){
    		clear.release();
    	}
		System.out.println("oh...i'm die");
     	super.onDestroy();
		// 杀死这个进程  
     	android.os.Process.killProcess(android.os.Process.myPid());  
	}
	
	/**
	 * All three status setters work alike: disabling sets only the disabled drawable, while
	 * enabling sets the normal and clicked drawables; the drawables are fetched again on each
	 * call.
	 */
	public void setUndoButtonStatus(boolean isEnabled) {
		resources = getResources();
		undo.setEnabled(isEnabled);
		if (!isEnabled) {
			undoDisabledDrawable = resources.getDrawable(R.drawable.theme_blueblock_undodisenable);
			undo.setDisabledDrawable(undoDisabledDrawable);
		} else if (isEnabled) {
			undoNormalDrawable = resources.getDrawable(R.drawable.theme_blueblock_undonormal);
			undoClickDrawable = resources.getDrawable(R.drawable.theme_blueblock_undoclick);
			undo.setNormalDrawable(undoNormalDrawable);
			undo.setClickedDrawable(undoClickDrawable);
		}
	}

	public void setRedoButtonStatus(boolean isEnabled) {
		resources = getResources();
		redo.setEnabled(isEnabled);
		if (!isEnabled) {
			redoDisabledDrawable = resources.getDrawable(R.drawable.theme_blueblock_redodisenable);
			redo.setDisabledDrawable(redoDisabledDrawable);
		} else if (isEnabled) {
			redoNormalDrawable = resources.getDrawable(R.drawable.theme_blueblock_redonormal);
			redoClickDrawable = resources.getDrawable(R.drawable.theme_blueblock_redoclick);
			redo.setNormalDrawable(redoNormalDrawable);
			redo.setClickedDrawable(redoClickDrawable);
		}
	}

	public void setResetButtonStatus(boolean isEnabled) {
		resources = getResources();
		reset.setEnabled(isEnabled);
		if (!isEnabled) {
			resetDisabledDrawable = resources.getDrawable(R.drawable.theme_blueblock_resetdisenable);
			reset.setDisabledDrawable(resetDisabledDrawable);
		} else if (isEnabled) {
			resetNormalDrawable = resources.getDrawable(R.drawable.theme_blueblock_resetnormal);
			resetClickDrawable = resources.getDrawable(R.drawable.theme_blueblock_resetclick);
			reset.setNormalDrawable(resetNormalDrawable);
			reset.setClickedDrawable(resetClickDrawable);
		}
	}
	/**
	 * setLevel and setPuzzleId only store a pending choice, which takes effect on the next newgame
	 * call, as LevelsActivity does right after setPuzzleId.
	 */
	public void setLevel(int level) {
		this.level = level;
	}
	
	public void setPuzzleId(int puzzleId) {
		this.puzzleId = puzzleId;
	}
	
	/**
	 * One listener serves all six buttons and picks its action from the view id.
	 */
	private View.OnClickListener mListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()){
			case R.id.choose_pack:
				startActivity(new Intent(GameActivity.this, ChoosePackActivity.class));
				break;
			case R.id.choose_puzzle:
				// Passes the current id and its level, which LevelsActivity reads as "pid" and
				// "level" to show that level's grid.
				Intent intent = new Intent(GameActivity.this, LevelsActivity.class);
				intent.putExtra("pid", BaseInfo.puzzleId);
				intent.putExtra("level", puzzleCollection.checkLevelForId(BaseInfo.puzzleId));
				startActivity(intent);
				break;
			case R.id.hint:
				AlertDialog.Builder alert =new AlertDialog.Builder(GameActivity.this);
				alert.setMessage(R.string.solution);
				alert.setPositiveButton(R.string.yes,new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int which) {
				   		startActivity(new Intent(GameActivity.this, SolutionActicity.class));
					}
				});
				alert.setNegativeButton(R.string.no,new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				alert.show();
				break;
			case R.id.undo:
				gameView.undo();
				break;
			case R.id.redo:
				gameView.redo();
				break;
			// Reset rebuilds the strips from the puzzle's stored layout and has the board clear
			// its own state, keeping the same puzzle id.
			case R.id.reset:
				GameActivity.this.setResetButtonStatus(false);
				gameView.setPuzzleId(BaseInfo.puzzleId);
				final Puzzle puzzle = puzzleCollection.findPuzzleById(BaseInfo.puzzleId);
				gameView.setStripsList(puzzle.initStrips());
				gameView.reset();
				gameView.invalidate();
				break;
			}
		}
	};
	
	/**
	 * Releases both players when the screen is destroyed without going through onKillMe, for
	 * example on rotation, as onCreate makes new ones.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(sound != null){
			sound.release();
		}
		if(clear != null){
			clear.release();
		}
	}
	
	/**
	 * Restarts the ambient music after onPause only when sound is on; onPause pauses it under the
	 * same test.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if(playSound && sound != null){
			sound.start();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if(playSound && sound != null){
			sound.pause();
		}
	}
}
