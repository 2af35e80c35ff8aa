/*
 * Static helpers that animate a View's rotation and translation. Property animators change the
 * view's rotation and translation values, while tween animations only change how the view is
 * drawn. A further helper runs an integer animation that reports a changing size to a listener.
 * Each method builds its animation and starts it at once, and none returns the animator. The view
 * is never resized here: handleViewSizeChange only delivers values, and the listener must apply
 * them.
 */
package com.dianping.video.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ViewTools {
	public static ChangeQuickRedirect changeQuickRedirect;
	static {
		b.a("927d19bad16b4980d98faeb276f77f86");
	}
	/**
	 * Callbacks come in this order: start, then one change call per animation frame with the
	 * current value, then finish.
	 */
	public interface HandleViewSizeChangeListener{
		void onHandleViewSizeChangeStart();
		void onHandleViewSizeChange(int value);
		void onHandleViewSizeChangeFinish();
	}


	public static void rotateView(View view, int duration, float from, float end) {
		// As elsewhere, a replacement found by PatchProxy.isSupport is run through accessDispatch,
		// and the method returns without animating.
		if (PatchProxy.isSupport(new Object[]{view, new Integer(duration), new Float(from), new Float(end)}, null, changeQuickRedirect, true, "261558cf2e49f35ae634f1e99f358fbd", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{view, new Integer(duration), new Float(from), new Float(end)}, null, changeQuickRedirect, true, "261558cf2e49f35ae634f1e99f358fbd");
			return;
		}
		// from and end are degrees. The animator sets the view's rotation property on every frame,
		// so the final angle stays on the view after the animation ends.
		ObjectAnimator anim = ObjectAnimator.ofFloat(view, "rotation", from, end);
		anim.setDuration(duration);
		anim.start();
	}

	public static void rotateView(View view, int duration, float from,
			float end, float px, float py) {
		if (PatchProxy.isSupport(new Object[]{view, new Integer(duration), new Float(from), new Float(end), new Float(px), new Float(py)}, null, changeQuickRedirect, true, "802a17bbe44697b46ac0da4e75b282ee", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{view, new Integer(duration), new Float(from), new Float(end), new Float(px), new Float(py)}, null, changeQuickRedirect, true, "802a17bbe44697b46ac0da4e75b282ee");
			return;
		}
		ObjectAnimator anim = ObjectAnimator.ofFloat(view, "rotation", from,
				end);
		anim.setDuration(duration);
		// The pivot is set right away and is not restored afterwards, so later rotations or scales
		// of this view also use px, py.
		view.setPivotX(px);
		view.setPivotY(py);
		anim.start();
	}

	/**
	 * 移动view
	 */
	public static void translationView(View view, int time, float x, float y) {
		if (PatchProxy.isSupport(new Object[]{view, new Integer(time), new Float(x), new Float(y)}, null, changeQuickRedirect, true, "60e023a3dd9601b244b0b97273d45cd4", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{view, new Integer(time), new Float(x), new Float(y)}, null, changeQuickRedirect, true, "60e023a3dd9601b244b0b97273d45cd4");
			return;
		}
		AnimatorSet mAnimator_score = new AnimatorSet();
		// Both animators start from the current translation, so x and y are absolute target
		// offsets, not distances to move. Both run together over time ms.
		float ix = view.getTranslationX();
		float iy = view.getTranslationY();

		ObjectAnimator mAnimators_scorex = ObjectAnimator.ofFloat(view,
				"translationX", ix, x);
		ObjectAnimator mAnimators_scorey = ObjectAnimator.ofFloat(view,
				"translationY", iy, y);
		mAnimator_score.play(mAnimators_scorex).with(mAnimators_scorey);
		mAnimator_score.setDuration(time);
		mAnimator_score.start();
	}

	/**
	 * 通过补间动画 旋转 view
	 */
	public static void rotateViewbyTweenAni(View view, int duration,
			float from, float to) {
		if (PatchProxy.isSupport(new Object[]{view, new Integer(duration), new Float(from), new Float(to)}, null, changeQuickRedirect, true, "6541fc7ddcd0acb34c36ddcd4fd4b0b7", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{view, new Integer(duration), new Float(from), new Float(to)}, null, changeQuickRedirect, true, "6541fc7ddcd0acb34c36ddcd4fd4b0b7");
			return;
		}
		// The rotation pivots at the view's centre, half its width and height. fillAfter keeps the
		// final angle drawn, while the view's rotation property stays unchanged.
		RotateAnimation rota = new RotateAnimation(from, to,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rota.setFillAfter(true);
		rota.setDuration(duration);
		view.startAnimation(rota);
	}

	public static void translationViewbyTweenAni(View view, int time,
			float toX, float toY) {
		if (PatchProxy.isSupport(new Object[]{view, new Integer(time), new Float(toX), new Float(toY)}, null, changeQuickRedirect, true, "be81092018ca0cef76cbda4b6faa63d3", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{view, new Integer(time), new Float(toX), new Float(toY)}, null, changeQuickRedirect, true, "be81092018ca0cef76cbda4b6faa63d3");
			return;
		}
		// The current translationX/Y become the start deltas and toX/toY the end deltas, in
		// pixels. As a tween, it leaves the translation properties untouched.
		float fromX = view.getTranslationX();
		float fromY = view.getTranslationY();
		TranslateAnimation translate = new TranslateAnimation(fromX, toX,
				fromY, toY);

		translate.setFillAfter(true);
		translate.setDuration(time);

		view.startAnimation(translate);
	}

	/**
	 * 在duration内将尺寸从startSize变化到targetSize，并通过listener回调每一帧的值
	 */
	public static void handleViewSizeChange(int startSize, int targetSize,
			int duration, final HandleViewSizeChangeListener listener) {
		if (PatchProxy.isSupport(new Object[]{new Integer(startSize), new Integer(targetSize), new Integer(duration), listener}, null, changeQuickRedirect, true, "e704f170418a935cbb8a78f94de9d8f3", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{new Integer(startSize), new Integer(targetSize), new Integer(duration), listener}, null, changeQuickRedirect, true, "e704f170418a935cbb8a78f94de9d8f3");
			return;
		}
		ValueAnimator sAnimator = ValueAnimator.ofInt(startSize, targetSize);
		// With the decelerate curve the value moves fast at first and slows near the end. For 100
		// to 200, halfway through the duration it is already 175.
		sAnimator.setInterpolator(new DecelerateInterpolator());
		sAnimator.setDuration(duration);
		sAnimator
				.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    public static ChangeQuickRedirect changeQuickRedirect;
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						// ofInt makes the animated value an Integer, so the cast holds.
						int value = (Integer) animation.getAnimatedValue();

						if (listener != null) {
							listener.onHandleViewSizeChange(value);
						}
					}
				});
		sAnimator.addListener(new Animator.AnimatorListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onAnimationStart(Animator animation) {

				if (listener != null) {
					listener.onHandleViewSizeChangeStart();
				}
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if (listener != null) {

					listener.onHandleViewSizeChangeFinish();
				}
			}

			// Cancel adds nothing here, because a cancelled animator still calls onAnimationEnd,
			// so the listener gets the finish callback after a cancel too.
			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});
		sAnimator.start();
	}
}
