/*
 * Runs one timed puzzle level, with a countdown timer reporting to this scene through onFinish.
 * onFinish updates the time text, starts the overlay flash near the end and fails the level when
 * time hits 0 unsolved. Solving, failing or pressing back sets transitioning and hands off to the
 * navigator once, to showLevelComplete, showLevelFailed or exitGame. The continue button passes
 * the same timer and its remaining time to navigator.loadLevel, whose new GameScene takes that
 * timer over. dispose removes this scene from the timer's listeners, so only the newest scene
 * hears it.
 */
package zubair.sopa.scene.game2;

import org.andengine.c.f.a_2;
import org.andengine.c.g.b_2;

import zubair.sopa.effect.FadeOutModifier;
import zubair.sopa.listener.Finishable;
import zubair.sopa.level2.IndexedStage;
import zubair.sopa.level2.Range;
import zubair.sopa.puzzle.model.CountdownTimer;
import zubair.sopa.puzzle.model.PuzzleGame;
import zubair.sopa.puzzle.model.SecondCountdown;
import zubair.sopa.scene.game.LevelScene;

class GameScene extends LevelScene implements Finishable {

	private CountdownTimer timer;
	private b_2 timeText;
	private a_2 continueButton;
	/**
	 * Set by onSolved, failLevel and onBackPressed. Only the first of these navigates; later
	 * calls leave the scene as it is.
	 */
	private boolean transitioning = false;
	private org.andengine.c.c.a_2 flashOverlay;


	/**
	 * Continues with a timer handed over from an earlier scene. The stage's index carries the
	 * remaining time, as set by the continue button, and checkLevelState settles the level at once
	 * if that timer has already reached 0.
	 */
	GameScene(CountdownTimer timer, IndexedStage stage) {
		super(stage.getStage());

		addFlashOverlay();

		this.timer = timer;
		timer.addListener(this);


		timeText.a(String.valueOf(stage.getIndex()));
		checkLevelState(timer);
	}

	/**
	 * Starts a fresh level, using the stage index as the countdown's start value. The new timer is
	 * started before this scene registers as its listener.
	 */
	GameScene(IndexedStage stage) {
		super(stage.getStage());
		addFlashOverlay();
		timer = new SecondCountdown(stage.getIndex());
		timer.start();
		timer.addListener(this);
		timeText.a(String.valueOf(stage.getIndex()));

	}

	private void addFlashOverlay() {
		// Placed one cell below the board top, with both sides taken from camera.e().
		flashOverlay = new org.andengine.c.c.a_2(0, getBoardTop() + cellSize, camera.e(), camera.e(), textures);
		flashOverlay.a(1, 1, 1, 0);

		b(flashOverlay);
	}

	private void startFlash() {
		flashOverlay.a(new FadeOutModifier());
	}

	/**
	 * Acts only when no time remains, going to onSolved for a solved puzzle and to failLevel
	 * otherwise.
	 */
	private void checkLevelState(CountdownTimer timer) {
		if (timer.getRemaining() == 0) {
			if (puzzle.isSolved()) {
				onSolved();
			}
			else {
				failLevel();
			}
		}
	}


	@Override
	protected void initPuzzle() {
		puzzle = new PuzzleGame(level);
		puzzle.addListener(this);
	}

	@Override
	public void onSolved() {
		// The timer is stopped before the transitioning check, so a call that does not navigate
		// still stops it.
		timer.stop();
		continueButton.a(false);
		if (!transitioning) {
			continueButton.c(false);
			transitioning = true;
			engine.a(new org.andengine.b.b.c.b(1f, new org.andengine.b.b.c.a() {
				@Override
				public void a(org.andengine.b.b.c.b handler) {
					engine.b(handler);
					// The Range carries the remaining time, moves and shuffle count, and
					// DefaultSceneNavigator turns it into a Frame with plan.advance.
					navigator.showLevelComplete(new Range(timer.getRemaining(),
							puzzle.getBoard().getMoves(), puzzle.getBoard().getShuffleCount()));
				}
			}));
		}
	}

	public void failLevel() {
		if (!transitioning) {
			continueButton.c(false);
			transitioning = true;
			// Passes -1 where onSolved passes the remaining time.
			navigator.showLevelFailed(new Range(-1, puzzle.getBoard().getMoves(),
					puzzle.getBoard().getShuffleCount()));
		}
	}

	@Override
	public void onFinish() {
		// The text and flash updates run in the callback, while the fail check below runs straight
		// away in this call.
		engine.a(new org.andengine.b.b.c.b(0.1f, new org.andengine.b.b.c.a() {
			@Override
			public void a(org.andengine.b.b.c.b pTimerHandler) {
				engine.b(pTimerHandler);
				timeText.a(String.valueOf(timer.getRemaining()));
				// Flash the overlay during the last seconds
				if (timer.getRemaining() <= 5) {
					// Reached on every report from 5 down to 0, so a new FadeOutModifier is added
					// to the overlay each time.
					startFlash();
				}
			}
		}));


		// Time ran out unsolved. failLevel does nothing if a transition has already started.
		if (timer.getRemaining() == 0 && !puzzle.isSolved()) {
			failLevel();
		}
	}

	@Override
	public void onBackPressed() {
		// Setting transitioning here also keeps a later solve or time-out from navigating while
		// the exit is pending.
		if (!transitioning) {
			transitioning = true;
			engine.a(new org.andengine.b.b.c.b(0.1f, new org.andengine.b.b.c.a() {
				@Override
				public void a(org.andengine.b.b.c.b handler) {
					engine.b(handler);
					navigator.exitGame();
				}
			}));
		}
	}


	@Override
	public void dispose() {
		super.dispose();
		// Without this, the shared timer would keep calling onFinish on this disposed scene after
		// loadLevel has given the timer to a new one.
		timer.removeListener(this);
	}

	@Override
	protected void buildExtras() {
		// timeText starts empty. The constructors fill it with the stage index, and onFinish fills
		// it with the remaining time.
		timeText = new b_2(0, camera.f() * 0.83f, context.countdownFont, "", 6,
				textures);
		b(timeText);

		b_2 timeLabel = new b_2(0, camera.f() * 0.81f, context.timeLabelFont,
				"Left Time", textures);
		timeLabel.d(0, 0);
		timeLabel.e(0.3f);
		b(timeLabel);
	}

	@Override
	protected void buildButtons() {
		continueButton = new a_2(camera.e() - 300,
				camera.f() - 300, context.gameButtonRegion , textures,
				new a_2.a() {
					@Override
					public void a(a_2 pButton, float pTouchAreaLocalX,
												float pTouchAreaLocalY) {
						// Hands the running timer on and packs its remaining time into the
						// IndexedStage index, which the receiving constructor shows as the time
						// text.
						navigator.loadLevel(timer, new IndexedStage(timer
								.getRemaining(), levelCopy));
					}
				});
		continueButton.h(300);
		continueButton.i(300);
		a(continueButton);
		b(continueButton);
	}
}
