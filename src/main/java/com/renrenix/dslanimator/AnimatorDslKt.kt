/*
 * Wraps each animation builder in a short DSL function that creates the builder, runs the caller's
 * block on it, then calls build() and returns the configured builder itself. The property
 * functions differ only in the property-name string given to PropertyAnimationBuilder. width and
 * height differ only in their SizeType. animate instead hands its block to AnimatorBuilder's
 * constructor. All are private, so only code in this file can call them.
 */
package com.renrenix.dslanimator

/**
 * Animator 相关的方法
 */
private inline fun alpha(block: PropertyAnimationBuilder.() -> Unit) = PropertyAnimationBuilder("alpha").apply(block).apply { build() }

/**
 * The second apply runs build() after the block, so every field set in the block is in place
 * before building, and the expression still yields the builder rather than whatever build()
 * returns.
 */
private inline fun scaleX(block: PropertyAnimationBuilder.() -> Unit) = PropertyAnimationBuilder("scaleX").apply(block).apply { build() }

private inline fun scaleY(block: PropertyAnimationBuilder.() -> Unit) = PropertyAnimationBuilder("scaleY").apply(block).apply { build() }

private inline fun translationX(block: PropertyAnimationBuilder.() -> Unit) =
    PropertyAnimationBuilder("translationX").apply(block).apply { build() }

private inline fun translationY(block: PropertyAnimationBuilder.() -> Unit) =
    PropertyAnimationBuilder("translationY").apply(block).apply { build() }

private inline fun translationZ(block: PropertyAnimationBuilder.() -> Unit) =
    PropertyAnimationBuilder("translationZ").apply(block).apply { build() }

private inline fun rotation(block: PropertyAnimationBuilder.() -> Unit) = PropertyAnimationBuilder("rotation").apply(block).apply { build() }

private inline fun rotationX(block: PropertyAnimationBuilder.() -> Unit) = PropertyAnimationBuilder("rotationX").apply(block).apply { build() }

private inline fun rotationY(block: PropertyAnimationBuilder.() -> Unit) = PropertyAnimationBuilder("rotationY").apply(block).apply { build() }

/**
 * ValueAnimator 相关的方法
 */
private inline fun color(block: ColorAnimator.() -> Unit) = ColorAnimator().apply(block).apply { build() }

/**
 * width and height share SizeAnimationBuilder, and only the SizeType argument decides which
 * dimension it targets.
 */
private inline fun width(block: SizeAnimationBuilder.() -> Unit) = SizeAnimationBuilder(SizeType.WIDTH).apply(block).apply { build() }

private inline fun height(block: SizeAnimationBuilder.() -> Unit) = SizeAnimationBuilder(SizeType.HEIGHT).apply(block).apply { build() }

/**
 * AnimatorSet 相关的方法
 */
private inline fun animate(noinline block: AnimatorBuilder.() -> Unit): AnimatorBuilder {
    // block is noinline because it is passed to the constructor as a value rather than invoked
    // here, which an inlined lambda parameter could not be.
    return AnimatorBuilder(block = block).build()
}
