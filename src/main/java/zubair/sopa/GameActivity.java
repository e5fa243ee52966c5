/*
 * Sets up the AndEngine game on a fixed 1080x1920 portrait view, gives the shared services to
 * GameManager, and shows full-screen ads from two networks in turn. BaseGameActivity drives the
 * startup order: engine options, then resources (the progress database, level provider and
 * GameManager), then the first scene from the navigator, then population, which schedules a switch
 * to the next scene. On each resume both ad objects are rebuilt and loaded, music is muted or
 * resumed depending on the scene, and the progress store is reopened. Pausing closes the store
 * again, so database work happens only between resume and pause. Other code reaches the activity
 * through the static instance, for example to call toggleAd.
 */
package zubair.sopa;

import android.util.Log;
import android.view.KeyEvent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.tappx.sdk.android.TappxAdError;
import com.tappx.sdk.android.TappxInterstitial;
import com.tappx.sdk.android.TappxInterstitialListener;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.ScreenOrientation;

import zubair.sopa.database.ProgressStore;
import zubair.sopa.score.ProgressReporter;
import zubair.sopa.manager.AssetLoader;
import zubair.sopa.manager.ConnectivityChecker;
import zubair.sopa.manager.EngineHolder;
import zubair.sopa.manager.GameManager;
import zubair.sopa.manager.Navigator;
import zubair.sopa.scene.result.ResultScene;
import zubair.sopa.level.LevelLoader;
import zubair.sopa.level.LevelProvider;
import zubair.sopa.level.LevelProviderImpl;
import zubair.sopa.menu.MenuScene;
import zubair.sopa.options.OptionsScene;

public class GameActivity extends org.andengine.ui.activity.BaseGameActivity {
    /**
     * Rebuilt on every resume; it is shown only when toggleAd finds it ready.
     */
    TappxInterstitial tappxAd;
    /**
     * Its parity picks the network in toggleAd: an even value uses Tappx and an odd value uses
     * AdMob.
     */
    int adCounter = 0;

    /**
     * Set here and again on every resume, so it points at the activity the engine is currently
     * using.
     */
    public static GameActivity instance;
    private Camera camera;
    private ProgressStore progressStore;

    private InterstitialAd interstitialAd;


    @Override
    public org.andengine.engine.options.EngineOptions onCreateEngineOptions() {
        instance = this;

        // The camera and the RatioResolutionPolicy use the same 1080x1920 size, so scenes are laid
        // out in those units and scaled to the screen at a 9:16 ratio.
        camera = new Camera(0, 0, 1080, 1920);
        final org.andengine.engine.options.EngineOptions engineOptions = new org.andengine.engine.options.EngineOptions(true,
                ScreenOrientation.PORTRAIT_FIXED,
                new org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy(1080, 1920), camera);
        engineOptions.d().a(true);
        return engineOptions;
    }

    @Override
    public void onPopulateScene(org.andengine.entity.scene.Scene pScene,
                  org.andengine.ui.IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) {
        // The callback unregisters its own handler on the first tick, so the switch to the next
        // scene happens only once, about 0.1 seconds after population has finished.
        mEngine.registerUpdateHandler(new org.andengine.engine.handler.timer.TimerHandler(0.1f,
                new org.andengine.engine.handler.timer.ITimerCallback() {

                    @Override
                    public void onTimePassed(org.andengine.engine.handler.timer.TimerHandler pTimerHandler) {
                        mEngine.unregisterUpdateHandler(pTimerHandler);
                        GameManager.getInstance().navigator.showNextScene();
                    }
                }));

        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    @Override
    public void onCreateResources(org.andengine.ui.IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) {
        // The store is opened before the level provider is built on it, because syncProgress below
        // already reads and writes through it.
        progressStore = new ProgressStore(this);
        progressStore.open();
        final LevelProvider levelProvider = new LevelProviderImpl(new LevelLoader(
                this), progressStore);
        ConnectivityChecker connectivityChecker = new ConnectivityChecker(getApplicationContext());
        // GameManager must be prepared before syncProgress and before onCreateScene, which both
        // depend on its shared objects such as the navigator.
        GameManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager(),
                new AssetLoader(getTextureManager(), getAssets(), getFontManager()),
                new EngineHolder(mEngine), levelProvider, connectivityChecker, new ProgressReporter(progressStore));
        levelProvider.syncProgress();
        // Level 1 is passed to completeLevel only when the connectivity checker reports a
        // connection.
        if (connectivityChecker.isConnected()) {
            levelProvider.completeLevel(1);
        }

        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(org.andengine.ui.IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
        // createFirstScene has to run first so that getCurrentScene returns the scene it just
        // built, which becomes the engine's starting scene.
        final Navigator navigator = GameManager.getInstance().navigator;
        navigator.createFirstScene();
        pOnCreateSceneCallback.onCreateSceneFinished(navigator.getCurrentScene());
    }

    @Override
    public synchronized void onResumeGame() {
        instance = this;

        // The ad setup is posted to the UI thread and runs after this method returns; toggleAd
        // also posts to the same thread, so its work runs after this setup.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MobileAds.initialize(GameActivity.this, "ca-app-pub-0000000000000000~0000000000");

                interstitialAd = new InterstitialAd(GameActivity.this);
                interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                interstitialAd.loadAd(new AdRequest.Builder().build());
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Load the next interstitial.
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });
                // The Tappx object from the previous resume is destroyed before it is replaced.
                if (tappxAd != null) {
                    tappxAd.destroy();
                }
                tappxAd = new TappxInterstitial(GameActivity.this, "Pub-00000-Android-0000");
                // With auto-show off, a loaded Tappx ad appears only when toggleAd calls show.
                tappxAd.setAutoShowWhenReady(false);
                tappxAd.loadAd();
                tappxAd.setListener(new TappxInterstitialListener() {
                    @Override
                    public void onInterstitialLoaded(TappxInterstitial interstitial) {
                        Log.v("Tappx", "Tappx: onInterstitialLoaded");
                    }

                    @Override
                    public void onInterstitialLoadFailed(TappxInterstitial interstitial, TappxAdError error) {

                    }

                    @Override
                    public void onInterstitialShown(TappxInterstitial interstitial) {
                        Log.v("Tappx", "Tappx: onInterstitialShown");
                    }

                    @Override
                    public void onInterstitialClicked(TappxInterstitial interstitial) {
                        Log.v("Tappx", "Tappx: onInterstitialClicked");
                    }

                    @Override
                    public void onInterstitialDismissed(TappxInterstitial interstitial) {
                        Log.v("Tappx", "Tappx: onInterstitialDismissed");
                    }
                });
            }
        });

        // Sound is turned off when the connectivity checker's isSoundEnabled returns false.
        if (!GameManager.getInstance().connectivityChecker.isSoundEnabled()) {
            GameManager.getInstance().musicManager.mute();
        }
        final org.andengine.entity.scene.Scene cScene = mEngine.getScene();
        // Music restarts only on the menu, options and result scenes; on any other scene it stays
        // paused from onPauseGame.
        if ((cScene instanceof MenuScene) || (cScene instanceof OptionsScene)
                || (cScene instanceof ResultScene)) {
            GameManager.getInstance().musicManager.play();
        }
        // This reopens the database that onPauseGame closed; without it, store queries after a
        // resume would use a closed connection.
        progressStore.open();
        super.onResumeGame();
    }

    @Override
    public synchronized void onPauseGame() {
        GameManager.getInstance().musicManager.pause();
        // The store stays closed until onResumeGame opens it again.
        progressStore.close();
        super.onPauseGame();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tappxAd != null) {
            tappxAd.destroy();
        }
        System.exit(0);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is passed to the current scene. The method always returns false and
            // never calls super.onKeyDown.
            GameManager.getInstance().navigator.getCurrentScene().onBackPressed();
        }
        return false;
    }

    public void toggleAd() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Trace: with adCounter 0, Tappx is used and the counter becomes 1; the next call
                // uses AdMob and the counter becomes 2. The counter grows even when no ad was
                // ready, so the networks still alternate, and a call that finds no ad only starts
                // a load.
                if (adCounter % 2 == 0) {
                    adCounter++;
                    if (tappxAd.isReady()) {
                        tappxAd.show();
                    } else {
                        tappxAd.loadAd();
                    }
                } else {
                    adCounter++;
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                }
            }
        });
    }
}
