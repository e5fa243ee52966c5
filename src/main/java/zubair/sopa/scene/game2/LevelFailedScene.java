/*
 * Built in the timed game when time runs out. The constructor saves the score first, then adds the
 * title, the score label and the button, placed as fractions of camera.e() and camera.f().
 */
package zubair.sopa.scene.game2;

import org.andengine.c.f.a_2;
import org.andengine.c.g.b_2;

import zubair.sopa.level2.Frame;
import zubair.sopa.scene.BaseScene;
import zubair.sopa.score.Score;

/**
 * Shown when the time of a run has run out. The run's score is reported once, here; the button
 * starts a new run and back returns to the menu.
 */
class LevelFailedScene extends BaseScene {

	LevelFailedScene(Frame frame) {
		// The failed level is not counted as solved, so failing on level 4 stores 3 solved levels
		// alongside frame.getDelta() points.
		context.progressReporter.report(new Score(frame.getDelta(), frame.getLevel() - 1));

		b(new b_2(camera.e() * 0.12f, camera.f() * 0.1f, context.titleFont,
				frame.getLevel() + ".  Level\nFailed", textures));
		b(new b_2(camera.e() * 0.12f, camera.f() * 0.45f, context.labelFont,
				"Score: " + frame.getDelta(), textures));

		a_2 newGameButton = new a_2(camera.e() / 2 - 150, camera.f() - 400,
				context.gameButtonRegion, textures, new a_2.a() {
					@Override
					public void a(a_2 pButton, float pTouchAreaLocalX, float pTouchAreaLocalY) {
						navigator.resetGame();
					}
				});
		b(newGameButton);
		a(newGameButton);
	}

	@Override
	public void onBackPressed() {
		// Back leaves the timed game for the menu through exitGame, which also clears the game's
		// scenes.
		navigator.exitGame();
	}

	@Override
	public void dispose() {
		close();
	}
}
