/*
 * Drives this game mode's scene flow. It keeps one LevelGenerator as plan, builds GameScene,
 * LevelCompleteScene and LevelFailedScene from its stages and results, and records the scene it
 * last handed to engine. startGame or resetGame must run before the other methods, because they
 * create plan and the first gameScene that showLevelComplete, showLevelFailed and loadLevel
 * dispose. Every scene switch runs inside a callback given to engine with 0.1f, and that
 * callback's first step passes its own handler to engine.b.
 */
package zubair.sopa.scene.game2;

import org.andengine.b.a_2;
import org.andengine.b.b.c.a;
import org.andengine.b.b.c.b;

import zubair.sopa.manager.GameManager;
import zubair.sopa.level2.IndexedStage;
import zubair.sopa.level2.LevelGenerator;
import zubair.sopa.level2.Range;
import zubair.sopa.puzzle.model.CountdownTimer;
import zubair.sopa.scene.BaseScene;

public class DefaultSceneNavigator implements SceneNavigator {

	private final a_2 engine;
	private BaseScene currentScene;
	private GameScene gameScene;
	private LevelCompleteScene completeScene;
	private LevelFailedScene resultScene;
	/**
	 * Shared by every stage and result. retryGame keeps it, while startGame and resetGame replace
	 * it with a new generator.
	 */
	private LevelGenerator plan;

	public DefaultSceneNavigator(a_2 engine) {
		this.engine = engine;
	}

	/**
	 * Keeps currentScene in step with the scene last passed to engine.a, which is what
	 * getCurrentScene reports.
	 */
	private void setCurrentScene(BaseScene scene) {
		engine.a(scene);
		currentScene = scene;
	}

	@Override
	public void startGame() {
		plan = new LevelGenerator();
		engine.a(new b(0.1f, new a() {
			@Override
			public void a(b handler) {
				engine.b(handler);
				// Both the game and level-complete resources are loaded here, and clearScenes
				// unloads both sets.
				GameManager.getInstance().loadGameResources();
				GameManager.getInstance().loadLevelCompleteResources();
				gameScene = new GameScene(plan.createStage());
				setCurrentScene(gameScene);
			}
		}));
	}

	@Override
	public void loadLevel(final CountdownTimer timer, final IndexedStage stage) {
		engine.a(new b(0.1f, new a() {
			@Override
			public void a(b handler) {
				engine.b(handler);
				// The old scene is disposed before the new one is built. GameScene.dispose removes
				// it from the timer's listeners, so the shared timer passed on reports only to the
				// new scene.
				gameScene.dispose();
				gameScene = new GameScene(timer, stage);
				setCurrentScene(gameScene);
			}
		}));
	}

	@Override
	public void showLevelComplete(final Range goal) {
		// Disposed at once rather than inside the callback, so the finished scene leaves its
		// timer's listeners before plan.advance turns the result into the Frame that
		// LevelCompleteScene shows.
		gameScene.dispose();
		engine.a(new b(0.1f, new a() {
			@Override
			public void a(b handler) {
				engine.b(handler);
				completeScene = new LevelCompleteScene(plan.advance(goal));
				setCurrentScene(completeScene);
			}
		}));
	}

	@Override
	public void showLevelFailed(final Range range) {
		gameScene.dispose();
		engine.a(new b(0.1f, new a() {
			@Override
			public void a(b handler) {
				engine.b(handler);
				resultScene = new LevelFailedScene(
						plan.advance(range));
				setCurrentScene(resultScene);
			}
		}));
	}

	@Override
	public void clearScenes() {
		GameManager.getInstance().unloadGameResources();
		// Each scene may still be null if no navigation call created it. Nulling after dispose
		// keeps a second clearScenes from disposing the same scene again.
		if (gameScene != null) {
			gameScene.dispose();
			gameScene = null;
		}

		GameManager.getInstance().unloadLevelCompleteResources();
		if (completeScene != null) {
			completeScene.dispose();
			completeScene = null;
		}
		if (resultScene != null) {
			resultScene.dispose();
			resultScene = null;
		}
	}

	@Override
	public BaseScene getCurrentScene() {
		return currentScene;

	}

	@Override
	public void retryGame() {
		engine.a(new b(0.1f, new a() {
			@Override
			public void a(b handler) {
				engine.b(handler);
				// Reuses plan instead of replacing it as resetGame does.
				gameScene = new GameScene( plan.createStage());
				setCurrentScene(gameScene);
			}
		}));
	}

	@Override
	public void resetGame() {
		plan = new LevelGenerator();
		engine.a(new b(0.1f, new a() {
			@Override
			public void a(b handler) {
				engine.b(handler);
				gameScene = new GameScene( plan.createStage());
				setCurrentScene(gameScene);
			}
		}));
	}

}
