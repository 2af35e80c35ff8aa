package com.renrenix.dslanimator

import android.animation.ValueAnimator

/**
 * The layout dimension a SizeAnimationBuilder animates.
 */
enum class SizeType {
    WIDTH,
    HEIGHT
}

/**
 * 尺寸动画：animates the width or height of view's layout params through values (pixels).
 */
class SizeAnimationBuilder(val type: SizeType) : BaseAnimator() {

    fun build() {
        // Without a view or values, nothing is built and animator stays null.
        if (view == null || values == null) {
            return
        }
        values?.let {
            animator = when (it) {
                is IntArray -> ValueAnimator.ofInt(*it)
                is FloatArray -> ValueAnimator.ofFloat(*it)
                else -> throw Throwable("values is not a supported data type")
            }
        }
        animator?.apply {
            duration = this@SizeAnimationBuilder.duration
            repeatMode = this@SizeAnimationBuilder.repeatMode
            repeatCount = this@SizeAnimationBuilder.repeatCount
            interpolator = this@SizeAnimationBuilder.interpolator
            startDelay = this@SizeAnimationBuilder.startDelay
            addUpdateListener {
                val size = (it.animatedValue as Number).toInt()
                view?.let { target ->
                    target.layoutParams?.let { params ->
                        when (type) {
                            SizeType.WIDTH -> params.width = size
                            SizeType.HEIGHT -> params.height = size
                        }
                        target.layoutParams = params
                    }
                }
                onUpdate(it)
            }
        }
    }
}
