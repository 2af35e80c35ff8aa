/* Stand-in for the bytecode hook runtime's AOP result type (outside code, not served by a registry):
 * a hook returns one to say whether the hooked call runs its original code or returns a value
 * given by the hook. Only what this app calls; written from the project's callers. */
package com.sankuai.waimai.manipulator.runtime;

public final class AopResult<T> {

    /** True when the original code is not run. */
    public final boolean intercepted;

    /** The value the hooked call returns when intercepted (null for void or none). */
    public final T value;

    /** True when the original code runs (the hook let the call pass). */
    public final boolean passed;

    /** True when the result comes from the call's own code because no hook was woven into it. */
    public boolean withoutAop;

    private AopResult(boolean intercepted, T value) {
        this.intercepted = intercepted;
        this.value = value;
        this.passed = !intercepted;
    }

    /** The original call runs as usual. */
    public static <T> AopResult<T> proceed() {
        return new AopResult<>(false, null);
    }

    /** The original call is not run. */
    public static <T> AopResult<T> intercept() {
        return new AopResult<>(true, null);
    }

    /** The original call is not run. */
    public static <T> AopResult<T> skip() {
        return new AopResult<>(true, null);
    }

    /** The original call is not run; the hooked call returns value. */
    public static <T> AopResult<T> returnValue(T value) {
        return new AopResult<>(true, value);
    }
}
