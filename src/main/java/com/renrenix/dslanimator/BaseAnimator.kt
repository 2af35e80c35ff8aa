/*
 * Holds the settings and callbacks that animation builders share: target view, values, timing,
 * repeat options, interpolator and lifecycle lambdas, plus the ValueAnimator a subclass creates.
 * Subclasses such as ColorAnimator read these fields in their build() to configure that animator
 * and store it in animator. The query and control helpers then act on that instance, doing nothing
 * or returning null while it is unset. Most setters are private, so outside code can read these
 * values but not assign them.
 */
package com.renrenix.dslanimator

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.TargetApi
import android.view.View
import android.view.animation.Interpolator

/**
 * 所有动画通用的参数及方法
 */
open class BaseAnimator {
    var view: View? = null
        private set
    var values: Any? = null
    var repeatCount: Int = 0
        private set
    /**
     * RESTART by default, and it only has an effect when repeatCount is above zero.
     */
    var repeatMode: Int = ValueAnimator.RESTART
        private set
    /**
     * Milliseconds, copied onto the ValueAnimator when a subclass builds it.
     */
    var duration: Long = 300L
        private set
    var startDelay: Long = 0
        private set
    var interpolator: Interpolator? = null
        private set
    var animator: ValueAnimator? = null
    var onStart: (Animator) -> Unit = {}
        private set
    var onEnd: (Animator) -> Unit = {}
        private set
    var onRepeat: (Animator) -> Unit = {}
        private set
    var onCancel: (Animator) -> Unit = {}
        private set
    var onUpdate: (ValueAnimator) -> Unit = {}
        private set

    /**
     * Throws NullPointerException if no subclass build() has assigned animator yet, for example
     * after ColorAnimator.build() returned early.
     */
    fun requireAnimator(): ValueAnimator {
        return animator!!
    }

    /**
     * The built animator, for AnimatorBuilder to queue; the same as requireAnimator().
     */
    fun animator(): Animator = requireAnimator()

    /**
     * ValueAnimator.isPaused needs API 19, and the annotation tells lint to accept that. The ?.
     * call gives null when no animator exists.
     */
    @TargetApi(19)
    private fun isPaused(): Boolean? {
        return animator?.isPaused
    }

    private fun isRunning(): Boolean? {
        return animator?.isRunning
    }

    private fun isStarted(): Boolean? {
        return animator?.isStarted
    }

    /**
     * removeAllListeners drops lifecycle listeners but not update listeners, so per-frame updates
     * keep running during the reversed play.
     */
    private fun reverseAndClear() {
        animator?.removeAllListeners()
        animator?.reverse()
    }

    private fun cancelAnimator() {
        animator?.cancel()
    }

    /**
     * Each of these overloads replaces the stored lambda, so setting one twice keeps only the
     * last.
     */
    private fun onStart(onStart: (Animator) -> Unit) {
        this.onStart = onStart
    }

    private fun onEnd(onEnd: (Animator) -> Unit) {
        this.onEnd = onEnd
    }

    private fun onRepeat(onRepeat: (Animator) -> Unit) {
        this.onRepeat = onRepeat
    }

    private fun onCancel(onCancel: (Animator) -> Unit) {
        this.onCancel = onCancel
    }

    private fun onUpdate(onUpdate: (ValueAnimator) -> Unit) {
        this.onUpdate = onUpdate
    }
}
