package com.renrenix.dslanimator

/**
 * How AnimatorBuilder plays its child animators: all at once or one after another.
 */
enum class PlayMode {
    TOGETHER,
    SEQUENTIALLY
}
