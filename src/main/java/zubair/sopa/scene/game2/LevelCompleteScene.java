/*
 * Shows the result of a completed level from a Frame: a title with the level number, a score
 * counting up from getPrevScore to getDelta, the getMove and getUsed lines, and a continue button.
 * The count-up runs in a repeating callback that reads and raises a shared one-element array. It
 * ends itself once the target is reached or once onBackPressed sets skipped. The continue button
 * hands control to navigator.continueAfterLevel, and back hands it to navigator.exitLevelComplete.
 */
package zubair.sopa.scene.game2;

import org.andengine.c.a.f;
import org.andengine.c.f.a_2;
import org.andengine.c.g.b_2;

import zubair.sopa.GameActivity;
import zubair.sopa.level2.Frame;
import zubair.sopa.scene.BaseScene;

class LevelCompleteScene extends BaseScene {

	private Frame goal;
	private b_2 scoreText;
	private boolean skipped = false;

	LevelCompleteScene(Frame goal) {
		this.goal = goal;
		// A one-element array lets the anonymous callback in animateScore raise the count, since a
		// captured local must be effectively final.
		final int[] score = new int[] { goal.getPrevScore() };
		createBackground();
		createScoreLabels(score);
		animateScore(score);
		createContinueButton();
	}

	private void animateScore(final int[] score) {
		// Spreads 0.5f across the steps: getPrevScore 40 and getDelta 50 give 0.05f per step, for
		// ten increments.
		float delay = 0.5f / (goal.getDelta() - goal.getPrevScore());
		engine.a(new org.andengine.b.b.c.b(delay, true, new org.andengine.b.b.c.a() {
			@Override
			public void a(org.andengine.b.b.c.b handler) {
				if (!skipped) {
					// On reaching the target it writes getDelta and passes its handler to
					// engine.b, as the skipped branch also does.
					if (score[0] >= goal.getDelta()) {
						scoreText.a(
								String.valueOf(goal.getDelta()));
						engine.b(handler);
					}
					else {
						score[0]++;
						scoreText.a(String
								.valueOf(score[0]));
					}
				}
				else {
					engine.b(handler);
				}
			}
		}));

		a(new f(0.15f, -camera.f(), 0,
				org.andengine.f.h.a.c.a()));
	}

	private void createScoreLabels(int[] score) {
		b_2 text = new b_2((float) (camera.e() * 0.12),
				(float) (camera.f() * 0.1), context.titleFont,
				buildTitle(), 20, textures);
		b(text);

		b_2 scoreLabel = new b_2(
				(float) (camera.e() * 0.05),
				(float) (camera.f() * 0.45), context.resultFont,
				"Score:      ", textures);
		scoreLabel.a(org.andengine.f.d.a.b_4);
		b(scoreLabel);

		scoreText = new b_2((float) (camera.e() * 0.65),
				(float) (camera.f() * 0.45), context.resultFont, ""
				+ score[0], 8, textures);
		scoreText.a(org.andengine.f.d.a.b_4);
		b(scoreText);

		b_2 timeLabel = new b_2((float) (camera.e() * 0.05),
				(float) (camera.f() * 0.605), context.resultFont,
				"Left Time:      \t" + goal.getMove()
						+ "\nExtra Time:\t+" + goal.getUsed(),
				textures);
		timeLabel.a(org.andengine.f.d.a.a);
		b(timeLabel);

		// The ad toggle is skipped when no GameActivity instance is set.
		if (GameActivity.instance != null) GameActivity.instance.toggleAd();
	}

	private void createContinueButton() {
		a_2 continueButton = new a_2(camera.e() / 2 - 200,
				camera.f() - 400, context.continueButtonRegion, textures,
				new a_2.a() {
					@Override
					public void a(a_2 pButton, float pTouchAreaLocalX,
												float pTouchAreaLocalY) {
						navigator.continueAfterLevel();
					}
				});
		b(continueButton);
		a(continueButton);
	}

	/**
	 * For example, level 3 gives 3.  Level\nComplete with its line break.
	 */
	private String buildTitle() {
		String title;
		title = goal.getLevel()
				+ ".  Level\nComplete";
		return title;
	}

	private void createBackground() {
		org.andengine.c.c.a_2 upperBand = new org.andengine.c.c.a_2(0, (float) (camera.f() * 0.45),
				camera.e(), camera.f() * 0.085f, textures);
		upperBand.a(0, 0.4f, 1);
		b(upperBand);

		org.andengine.c.c.a_2 lowerBand = new org.andengine.c.c.a_2(0, (float) (camera.f() * 0.6),
				camera.e(), camera.f() * 0.17f, textures);
		lowerBand.a(0.6f, 0, 0);
		b(lowerBand);
	}

	@Override
	public void onBackPressed() {
		// Makes the next count-up tick take the else branch, which writes no more score text.
		skipped = true;
		navigator.exitLevelComplete();
	}

	@Override
	public void dispose() {
		// Inside the anonymous class, this would name the callback, so the scene is captured first
		// for the deferred k call.
		final BaseScene scene = this;
		engine.a(new org.andengine.b.b.c.b(0.1f, new org.andengine.b.b.c.a() {
			@Override
			public void a(org.andengine.b.b.c.b handler) {
				engine.b(handler);
				scene.k();
			}
		}));
	}

}
