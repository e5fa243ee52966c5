package zubair.sopa.scene.game2;

import zubair.sopa.manager.Scene;
import zubair.sopa.level2.IndexedStage;
import zubair.sopa.level2.Range;
import zubair.sopa.puzzle.model.CountdownTimer;

/**
 * Switches between the game, level complete and level failed scenes. retryGame keeps the level
 * generator; resetGame replaces it.
 */
public interface SceneNavigator extends Scene {

	/**
	 * Replaces the current game scene with one for the given timer and stage.
	 *
	 * @param timer the countdown timer
	 * @param stage the stage
	 */
	void loadLevel(CountdownTimer timer, IndexedStage stage);

	/**
	 * Shows the level complete screen for the given result.
	 *
	 * @param goal the result
	 */
	void showLevelComplete(Range goal);

	/**
	 * Shows the level failed screen for the given result.
	 *
	 * @param range the result
	 */
	void showLevelFailed(Range range);

	/** Starts a new game scene from the current level generator. */
	void retryGame();

	/** Starts over with a new level generator. */
	void resetGame();
}
