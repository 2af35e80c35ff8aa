/*
 * Animates a view's background colour between two colour strings. build() drives a ValueAnimator
 * over a 0-to-1 fraction, and on each frame it blends the two parsed colours with ArgbEvaluator
 * and sets the result as the background. build() must run before startAnimator(), which starts
 * that animator and attaches the callback lambdas held in BaseAnimator. If the view or either
 * colour string is missing, build() leaves animator unset and the later steps do nothing.
 */
package com.renrenix.dslanimator

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color

/**
 * 颜色相关的动画类
 */
class ColorAnimator : BaseAnimator() {

    /**
     * Parsed by Color.parseColor on every frame, so it must be a form that method accepts, such as
     * "#RRGGBB"; otherwise the update listener throws IllegalArgumentException.
     */
    var fromColor: String = ""
        private set

    var toColor: String = ""
        private set

    fun build() {
        // Returning here leaves animator null, so a later requireAnimator() would throw.
        if (view == null || fromColor.isEmpty() || toColor.isEmpty()) {
            return
        }
        // values is replaced with a 0-to-1 FloatArray, so the FloatArray branch below is the one
        // taken, and the animated value is a blend fraction, not a colour.
        values = floatArrayOf(0.0f, 1.0f)
        values?.let {
            animator = when (it) {
                is IntArray -> ValueAnimator.ofInt(*it)
                is FloatArray -> ValueAnimator.ofFloat(*it)
                else -> throw Throwable("values is not a supported data type")
            }
        }
        // this@ColorAnimator is needed because inside apply the bare names resolve to the
        // ValueAnimator's own properties.
        animator?.apply {
            duration = this@ColorAnimator.duration
            repeatMode = this@ColorAnimator.repeatMode
            repeatCount = this@ColorAnimator.repeatCount
            interpolator = this@ColorAnimator.interpolator
            startDelay = this@ColorAnimator.startDelay
            addUpdateListener {
                val value = it.animatedValue as Float
                // A fraction of 0 gives exactly fromColor and 1 gives toColor, with values in
                // between blending each ARGB channel. The Int cast holds because both inputs are
                // Ints.
                val color = ArgbEvaluator().evaluate(value, Color.parseColor(fromColor), Color.parseColor(toColor)) as Int
                view?.setBackgroundColor(color)
            }
        }
    }

    private fun startAnimator() {
        animator?.apply {
            start()
            // Forwards each lifecycle event to the matching lambda from BaseAnimator, and each of
            // those defaults to a no-op.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    onRepeat(animation)
                }

                override fun onAnimationEnd(animation: Animator) {
                    onEnd(animation)
                }

                override fun onAnimationCancel(animation: Animator) {
                    onCancel(animation)
                }

                override fun onAnimationStart(animation: Animator) {
                    onStart(animation)
                }

            })
            // Added after the colour listener from build(), so on each frame the background is set
            // first and then onUpdate is called.
            addUpdateListener {
                onUpdate(it)
            }
        }
    }
}
