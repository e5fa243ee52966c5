/*
 * Keeps one controller each for splash, menu and options, and builds the scores, fixed-level and
 * result scenes itself. For those screens it loads the GameManager resources before building the
 * scene and unloads them right after disposing it. The scores screen is the hub for fixed levels:
 * leaving a level or its result returns there, not to the menu. Timed-game calls go straight to
 * DefaultSceneNavigator.
 */
package zubair.sopa.manager;

import zubair.sopa.level2.IndexedStage;
import zubair.sopa.level2.Range;
import zubair.sopa.menu.MenuController;
import zubair.sopa.menu.MenuControllerImpl;
import zubair.sopa.options.OptionsController;
import zubair.sopa.options.OptionsControllerImpl;
import zubair.sopa.puzzle.model.Board;
import zubair.sopa.puzzle.model.CountdownTimer;
import zubair.sopa.puzzle.model.LevelResult;
import zubair.sopa.scene.BaseScene;
import zubair.sopa.scene.game.GameScene;
import zubair.sopa.scene.game2.DefaultSceneNavigator;
import zubair.sopa.scene.game2.SceneNavigator;
import zubair.sopa.scene.result.ResultScene;
import zubair.sopa.score.ScoresScene;
import zubair.sopa.splash.SplashController;
import zubair.sopa.splash.SplashControllerImpl;

/**
 * Every screen change. Leaving a screen disposes its scene and unloads its resources; the timed
 * game's moves are handed on to the scene navigator.
 */
public class Navigator {
    private final org.andengine.b.a_2 engine;
    private final SplashController splashController;
    private final MenuController menuController;
    private final OptionsController optionsController;
    private final SceneNavigator gameNavigator;

    public Navigator(org.andengine.b.a_2 engine) {
        this.engine = engine;
        splashController = new SplashControllerImpl(engine);
        menuController = new MenuControllerImpl(engine);
        optionsController = new OptionsControllerImpl(engine);
        gameNavigator = new DefaultSceneNavigator(engine);
    }

    /**
     * Casts whatever the engine holds, so any scene that reaches the engine must extend BaseScene
     * or this throws ClassCastException.
     */
    public BaseScene getCurrentScene() {
        return (BaseScene) engine.getScene();
    }

    private void leaveCurrentScene() {
        getCurrentScene().dispose();
    }

    public void createFirstScene() {
        splashController.reset();
        splashController.resume();
    }

    public void showNextScene() {
        // The splash scene is disposed through its controller's getScene instead of through pause.
        splashController.getScene().dispose();
        menuController.resume();
    }

    public void openMenu() {
        // Pause runs before resume, so the outgoing controller is finished before the next one
        // builds its scene.
        optionsController.pause();
        menuController.resume();
    }

    public void openOptions() {
        menuController.pause();
        optionsController.resume();
    }

    public void openScores() {
        menuController.pause();
        showScores();
    }

    private void showScores() {
        // Shared by openScores, goBack and closeResult; the ScoresScene constructor reads
        // levelButtonRegion and the page regions, so they must be loaded before it is built.
        GameManager.getInstance().loadScoresResources();
        engine.a(new ScoresScene());
    }

    public void closeScores() {
        // The scene is disposed before its textures are unloaded, so nothing that is shown still
        // uses them.
        leaveCurrentScene();
        GameManager.getInstance().unloadScoresResources();
        menuController.resume();
    }

    /**
     * Called from a ScoresScene button with that level's id; the scores textures are swapped for
     * the game ones before GameScene is built from the provider.
     */
    public void openLevel(int levelId) {
        leaveCurrentScene();
        GameManager.getInstance().unloadScoresResources();
        GameManager.getInstance().loadGameResources();
        engine.a(new GameScene(GameManager.getInstance().levelProvider.loadLevel(levelId)));
    }

    public void restartLevel(Board level) {
        // The game resources stay loaded, so only the scene is rebuilt, from the same Board.
        leaveCurrentScene();
        engine.a(new GameScene(level));
    }

    public void goBack() {
        // Leaving a fixed level returns to the scores list, not to the menu.
        leaveCurrentScene();
        GameManager.getInstance().unloadGameResources();
        showScores();
    }

    public void showResult(LevelResult result) {
        leaveCurrentScene();
        // The game textures are swapped for the result texture before ResultScene is built,
        // because its constructor reads continueButtonRegion.
        GameManager.getInstance().unloadGameResources();
        GameManager.getInstance().loadLevelCompleteResources();
        engine.a(new ResultScene(result));
        // Restarts the music that stays silent during a level, as MenuTest checks; play does
        // nothing if the menu never opened the music.
        GameManager.getInstance().musicManager.play();
    }

    public void closeResult() {
        leaveCurrentScene();
        GameManager.getInstance().unloadLevelCompleteResources();
        showScores();
    }

    public void startGame() {
        // The menu is paused before the timed game starts; after that, the game's scenes come and
        // go through gameNavigator until exitGame.
        menuController.pause();
        gameNavigator.startGame();
    }

    public void loadLevel(CountdownTimer timer, IndexedStage stage) {
        gameNavigator.loadLevel(timer, stage);
    }

    public void showLevelComplete(Range goal) {
        gameNavigator.showLevelComplete(goal);
    }

    public void showLevelFailed(Range range) {
        gameNavigator.showLevelFailed(range);
    }

    public void continueAfterLevel() {
        leaveCurrentScene();
        gameNavigator.retryGame();
    }

    public void resetGame() {
        leaveCurrentScene();
        gameNavigator.resetGame();
    }

    /**
     * Back out of the timed game: its scenes are cleared and the menu controller resumes.
     */
    public void exitGame() {
        leaveCurrentScene();
        gameNavigator.clearScenes();
        menuController.resume();
    }

    public void exitLevelComplete() {
        // Leaving the level-complete screen behaves exactly like exitGame.
        exitGame();
    }
}
