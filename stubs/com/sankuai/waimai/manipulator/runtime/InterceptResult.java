/* Stand-in for the bytecode hook runtime's intercept result type (outside code, not served by a
 * registry): a hook returns one to say whether the hooked call runs its original code or returns a
 * value given by the hook. Only what this app calls; written from the project's callers. */
package com.sankuai.waimai.manipulator.runtime;

public final class InterceptResult<T> {

    /** True when the original code is not run. */
    public final boolean intercepted;

    /** The value the hooked call returns when intercepted (null for void or none). */
    public final T value;

    private InterceptResult(boolean intercepted, T value) {
        this.intercepted = intercepted;
        this.value = value;
    }

    /** The original call runs as usual. */
    public static <T> InterceptResult<T> proceed() {
        return new InterceptResult<>(false, null);
    }

    /** A new result that lets the original call run. */
    public static <T> InterceptResult<T> create() {
        return new InterceptResult<>(false, null);
    }

    /** Nothing to change: the original call runs as usual. */
    public static <T> InterceptResult<T> empty() {
        return new InterceptResult<>(false, null);
    }

    /** The original call is not run. */
    public static <T> InterceptResult<T> intercept() {
        return new InterceptResult<>(true, null);
    }

    /** The original (void) call is not run. */
    public static <T> InterceptResult<T> returnVoid() {
        return new InterceptResult<>(true, null);
    }

    /** The original call is not run; the hooked call returns value. */
    public static <T> InterceptResult<T> returnValue(T value) {
        return new InterceptResult<>(true, value);
    }

    /** The original call is not run; the hooked call returns value. */
    public static <T> InterceptResult<T> of(T value) {
        return new InterceptResult<>(true, value);
    }
}
