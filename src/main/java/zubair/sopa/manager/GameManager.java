/*
 * A process-wide singleton whose public fields are the state every scene reads. prepareManager
 * fills in the services, creates the scene registry and the navigator, and loads the splash region
 * and every font once. Each per-screen load method then assigns d fields, and the matching unload
 * method releases their textures; Navigator calls these pairs around screen changes. Unloading
 * never clears a field, so a field can still point at a region whose texture is unloaded until its
 * load runs again.
 */
package zubair.sopa.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import org.andengine.engine.camera.Camera;
import org.andengine.opengl.c.c.d;
import org.andengine.opengl.font.Font;

import java.util.HashMap;
import java.util.Map;

import zubair.sopa.level.LevelProvider;
import zubair.sopa.registry.SceneRegistry;
import zubair.sopa.score.ProgressReporter;

/**
 * Holds what every scene shares: the engine, the activity, the services and each screen's
 * resources. prepareManager must run before any scene is built.
 */
public class GameManager {
    /**
     * Created eagerly when the class loads, so getInstance never returns null, but the fields stay
     * null until prepareManager runs.
     */
    private static final GameManager INSTANCE = new GameManager();
    /**
     * The columns of the tile atlas, in the order of TileMaps' letters.
     */
    private static final String LETTERS = "sfnotbrlaucdeghijkm";
    /**
     * Cell edge in pixels for loadLetters: the 19 letters are cut up to x 19 * 128 = 2432 and down
     * to y 2 * 128 = 256 of the atlas.
     */
    private static final int LETTER_SIZE = 128;

    public org.andengine.b.a_2 engine;
    public Activity activity;
    public Context context;
    public org.andengine.opengl.d.e vertexBufferObjectManager;
    public org.andengine.b.a.a_2 camera;
    public Navigator navigator;
    public LevelProvider levelProvider;
    public ConnectivityChecker connectivityChecker;
    public SceneRegistry sceneRegistry;
    public EngineHolder musicManager;
    public ProgressReporter progressReporter;
    private AssetLoader assetLoader;

    public d splashTexture;
    public d playRegion, optionsRegion, scoresRegion, shareRegion;
    public d soundOnRegion, soundOffRegion;
    public d restartButtonRegion, gameButtonRegion, boardFrameRegion;
    /**
     * Starts as an empty map rather than null, so a lookup before loadGameResources returns null
     * instead of throwing.
     */
    public Map<Character, d> letterRegions = new HashMap<>();
    public d continueButtonRegion;
    public d levelButtonRegion, previousRegion, nextRegion;

    public Font titleFont, labelFont, movesFont, minMovesFont, countdownFont, timeLabelFont, resultFont;

    private GameManager() {
    }

    public static GameManager getInstance() {
        return INSTANCE;
    }

    public static void prepareManager(org.andengine.b.a_2 engine, Activity activity, Camera camera,
                                      org.andengine.opengl.d.e vertexBufferObjectManager,
                                      AssetLoader assetLoader, EngineHolder musicManager,
                                      LevelProvider levelProvider, ConnectivityChecker connectivityChecker,
                                      ProgressReporter progressReporter) {
        INSTANCE.engine = engine;
        INSTANCE.activity = activity;
        // The activity also serves as the Context, so context and activity always refer to the
        // same object after this call.
        INSTANCE.context = activity;
        INSTANCE.camera = camera;
        INSTANCE.vertexBufferObjectManager = vertexBufferObjectManager;
        INSTANCE.assetLoader = assetLoader;
        INSTANCE.musicManager = musicManager;
        INSTANCE.levelProvider = levelProvider;
        INSTANCE.connectivityChecker = connectivityChecker;
        INSTANCE.progressReporter = progressReporter;
        // The registry shares the EngineHolder passed in here, so pausing for a level scene acts
        // on the same music the menu plays.
        INSTANCE.sceneRegistry = new SceneRegistry(musicManager);
        INSTANCE.navigator = new Navigator(engine);
        // The splash region and the fonts load only here, and none of the unload methods below
        // touch them.
        INSTANCE.splashTexture = assetLoader.loadRegion("gfx/splash.png");
        INSTANCE.loadFonts();
    }

    private void loadFonts() {
        titleFont = assetLoader.loadFont(Typeface.DEFAULT_BOLD, 120, Color.BLACK);
        labelFont = assetLoader.loadFont(Typeface.DEFAULT, 60, Color.BLACK);
        movesFont = assetLoader.loadFont(Typeface.DEFAULT_BOLD, 100, Color.BLACK);
        // Uses the same settings as movesFont but is a separate Font object, so each can be
        // changed on its own.
        minMovesFont = assetLoader.loadFont(Typeface.DEFAULT_BOLD, 100, Color.BLACK);
        countdownFont = assetLoader.loadFont(Typeface.DEFAULT_BOLD, 150, Color.BLACK);
        timeLabelFont = assetLoader.loadFont(Typeface.DEFAULT, 60, Color.BLACK);
        // White, so that the level complete scene's colours show as given.
        resultFont = assetLoader.loadFont(Typeface.DEFAULT_BOLD, 80, Color.WHITE);
    }

    public void loadMenuResources() {
        playRegion = assetLoader.loadRegion("gfx/menu/play.png");
        optionsRegion = assetLoader.loadRegion("gfx/menu/options.png");
        scoresRegion = assetLoader.loadRegion("gfx/menu/scores.png");
        shareRegion = assetLoader.loadRegion("gfx/menu/share.png");
    }

    /**
     * The fields keep their regions after this call; only their textures are unloaded, which is
     * what MenuTest checks through isLoaded.
     */
    public void unloadMenuResources() {
        assetLoader.unload(playRegion, optionsRegion, scoresRegion, shareRegion);
    }

    public void loadOptionsResources() {
        soundOnRegion = assetLoader.loadRegion("gfx/options/sound_on.png");
        soundOffRegion = assetLoader.loadRegion("gfx/options/sound_off.png");
    }

    public void unloadOptionsResources() {
        assetLoader.unload(soundOnRegion, soundOffRegion);
    }

    public void loadScoresResources() {
        levelButtonRegion = assetLoader.loadRegion("gfx/scores/level.png");
        previousRegion = assetLoader.loadRegion("gfx/scores/previous.png");
        nextRegion = assetLoader.loadRegion("gfx/scores/next.png");
    }

    public void unloadScoresResources() {
        assetLoader.unload(levelButtonRegion, previousRegion, nextRegion);
    }

    public void loadGameResources() {
        restartButtonRegion = assetLoader.loadRegion("gfx/game/restart.png");
        gameButtonRegion = assetLoader.loadRegion("gfx/game/again.png");
        boardFrameRegion = assetLoader.loadRegion("gfx/game/frame.png");
        // One atlas yields every letter, plus an upper-case twin in row two.
        letterRegions = assetLoader.loadLetters("gfx/game/tiles.png", LETTERS, LETTER_SIZE);
    }

    /**
     * Before loadGameResources has run, the map is empty, get returns null and that entry is
     * skipped.
     */
    public void unloadGameResources() {
        // Every letter shares one atlas texture.
        assetLoader.unload(restartButtonRegion, gameButtonRegion, boardFrameRegion, letterRegions.get('s'));
    }

    public void loadLevelCompleteResources() {
        continueButtonRegion = assetLoader.loadRegion("gfx/result/continue.png");
    }

    public void unloadLevelCompleteResources() {
        assetLoader.unload(continueButtonRegion);
    }

    /**
     * Unloads the game and level complete resources.
     */
    public void unload() {
        // Both calls skip regions that are still null, so running this before either screen has
        // loaded does nothing for those regions.
        unloadGameResources();
        unloadLevelCompleteResources();
    }
}
