// Stand-in for the Meituan cube framework's @Cube annotation (com.meituan.android.cube): names a block's child blocks and the events it handles (not the original).
package com.meituan.android.cube.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Cube {
    /**
     * Child block classes this block adds.
     */
    Class<?>[] blocks() default {};

    /**
     * Event classes this block posts or receives.
     */
    Class<?>[] events() default {};

    /**
     * True when the block receives events through @Subscribe methods.
     */
    boolean subscriber() default false;
}
