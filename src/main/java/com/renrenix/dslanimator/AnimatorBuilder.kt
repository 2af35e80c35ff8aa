/*
 * Builds one AnimatorSet from a Kotlin DSL block that runs in the constructor. Each property call
 * (alpha, scaleX, width and so on) configures a child builder, builds it and appends its Animator
 * to a shared list. build() then orders that list and applies the set-wide timing, and start()
 * attaches a listener that forwards lifecycle events to the stored callbacks. The DSL block must
 * add the animators before build() runs, and build() must run before start() for the set to
 * contain anything.
 */
package com.renrenix.dslanimator

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.TargetApi
import android.os.Build
import android.view.animation.Interpolator

/**
 * The receiver-style block lets callers set fields and call the private helpers as if inside the
 * class.
 */
class AnimatorBuilder(block : AnimatorBuilder.() -> Unit) {
    private val set by lazy { AnimatorSet() }
    /**
     * Order of insertion is the playback order when playMode is SEQUENTIALLY.
     */
    private val animators by lazy { mutableListOf<Animator>() }
    private var startDelay : Long = 0
    private var interpolator : Interpolator? = null
    /**
     * In milliseconds; the default of 300 is used if the block never sets it.
     */
    private var duration : Long = 300
    private var playMode : PlayMode = PlayMode.TOGETHER
    private var onStart : (animator : Animator) -> Unit = {}
    private var onEnd : (animator : Animator) -> Unit = {}
    private var onRepeat : (animator : Animator) -> Unit = {}
    private var onCancel : (animator : Animator) -> Unit = {}
    private var onUpdate : (valueAnimator : ValueAnimator) -> Unit = {}

    init {
        // Runs the DSL at construction, so every animator and setting is recorded before build()
        // can be called.
        block(this)
    }

    /**
     * build Animations
     */
    fun build() : AnimatorBuilder{
        when (playMode) {
            // Each child plays after the previous one ends, so total length is the sum of the
            // children's durations.
            PlayMode.SEQUENTIALLY -> set.playSequentially(animators)
            PlayMode.TOGETHER -> set.playTogether(animators)
        }
        // AnimatorSet applies this duration to every child. With two children in SEQUENTIALLY mode
        // and the default 300, the set runs for 600 ms; in TOGETHER mode it runs for 300 ms.
        set.duration = duration
        set.startDelay = startDelay
        set.interpolator = interpolator
        return this
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private fun isPaused() = set.isPaused

    private fun isRunning() = set.isRunning

    private fun isStarted() = set.isStarted

    private fun cancel() {
        set.cancel()
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun reverse() {
       // Clears the listener added by start(), so none of the stored callbacks fire while the set
       // plays backwards.
       set.removeAllListeners()
       set.reverse()
    }

    private fun start() {
        // the listener has to be attached before starting, otherwise the start callback is missed
        set.addListener(object : Animator.AnimatorListener{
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
        set.start()
    }

    private fun setOnStart(onStart : (animator : Animator) -> Unit) {
        this.onStart = onStart
    }

    private fun setOnEnd(onEnd : (animator : Animator) -> Unit){
        this.onEnd = onEnd
    }

    private fun setOnRepeat(onRepeat : (animator : Animator) -> Unit){
        this.onRepeat = onRepeat
    }

    private fun setOnCancel(onCancel : (animator : Animator) -> Unit){
        this.onCancel = onCancel
    }

    private fun setOnUpdate(onUpdate : (valueAnimator : ValueAnimator) -> Unit){
        this.onUpdate = onUpdate
    }

    private fun alpha(block : PropertyAnimationBuilder.() -> Unit) {
        // Runs the caller's block on a fresh builder for the named view property, builds it, and
        // adds the resulting animator to the list.
        animators.add(with(PropertyAnimationBuilder("alpha")) {
            block()
            this.build()
            this.animator()
        })
    }

    private fun scaleX(block : PropertyAnimationBuilder.() -> Unit) {
        animators.add(with(PropertyAnimationBuilder("scaleX")) {
            block()
            this.build()
            this.animator()
        })
    }

    private fun scaleY(block : PropertyAnimationBuilder.() -> Unit) {
        animators.add(with(PropertyAnimationBuilder("scaleY")) {
            block()
            this.build()
            this.animator()
        })
    }

    private fun translationX(block : PropertyAnimationBuilder.() -> Unit) {
        animators.add(with(PropertyAnimationBuilder("translationX")) {
            block()
            this.build()
            this.animator()
        })
    }

    private fun translationY(block : PropertyAnimationBuilder.() -> Unit) {
        animators.add(with(PropertyAnimationBuilder("translationY")) {
            block()
            this.build()
            this.animator()
        })
    }

    private fun translationZ(block : PropertyAnimationBuilder.() -> Unit) {
        animators.add(with(PropertyAnimationBuilder("translationZ")) {
            block()
            this.build()
            this.animator()
        })
    }

    private fun rotation(block : PropertyAnimationBuilder.() -> Unit){
        animators.add(with( PropertyAnimationBuilder("rotation")){
            block()
            this.build()
            this.animator()
        })
    }

    private fun rotationX(block : PropertyAnimationBuilder.() -> Unit){
        animators.add(with( PropertyAnimationBuilder("rotationX")){
            block()
            this.build()
            this.animator()
        })
    }

    private fun rotationY(block : PropertyAnimationBuilder.() -> Unit){
        animators.add(with( PropertyAnimationBuilder("rotationY")){
            block()
            this.build()
            this.animator()
        })
    }

    private fun custom(block : ColorAnimator.() -> Unit) {
        // Follows the same configure, build and append sequence as the property helpers, but uses
        // ColorAnimator instead of a named property.
        animators.add(with(ColorAnimator()) {
            block()
            this.build()
            this.animator()
        })
    }

    private fun width(block : SizeAnimationBuilder.() -> Unit){
        animators.add(
            with(SizeAnimationBuilder(SizeType.WIDTH)){
                block()
                this.build()
                this.animator()
            }
        )
    }

    private fun height(block : SizeAnimationBuilder.() -> Unit){
        animators.add(
            with(SizeAnimationBuilder(SizeType.HEIGHT)){
                block()
                this.build()
                this.animator()
            }
        )
    }

}
