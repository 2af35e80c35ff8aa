package com.renrenix.dslanimator

import android.animation.ObjectAnimator

/**
 * 属性动画：animates the named View property (alpha, scaleX, translationY, ...) of view through
 * values.
 */
class PropertyAnimationBuilder(val propertyName: String) : BaseAnimator() {

    fun build() {
        // Without a view or values, nothing is built and animator stays null.
        if (view == null || values == null) {
            return
        }
        values?.let {
            animator = when (it) {
                is IntArray -> ObjectAnimator.ofInt(view, propertyName, *it)
                is FloatArray -> ObjectAnimator.ofFloat(view, propertyName, *it)
                else -> throw Throwable("values is not a supported data type")
            }
        }
        animator?.apply {
            duration = this@PropertyAnimationBuilder.duration
            repeatMode = this@PropertyAnimationBuilder.repeatMode
            repeatCount = this@PropertyAnimationBuilder.repeatCount
            interpolator = this@PropertyAnimationBuilder.interpolator
            startDelay = this@PropertyAnimationBuilder.startDelay
            addUpdateListener {
                onUpdate(it)
            }
        }
    }
}
