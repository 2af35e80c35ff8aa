/* Stand-in for the bytecode hook runtime's result type (outside code, not served by a registry):
 * a hook method returns one to say whether the hooked call goes on to the original code. Only what
 * this app calls; written from the project's callers. */
package com.sankuai.waimai.manipulator.runtime;

public final class HookResult<T> {

    /** True when the hook swallows the call and the original code is not run. */
    public final boolean intercepted;

    /** The value the hook returns in place of the original call's result; null when there is none. */
    public final T value;

    /** True when the original call goes on (the hook did not intercept it). */
    public final boolean shouldContinue;

    private HookResult(boolean intercepted) {
        this(intercepted, null);
    }

    private HookResult(boolean intercepted, T value) {
        this.intercepted = intercepted;
        this.value = value;
        this.shouldContinue = !intercepted;
    }

    /** The original call is skipped and value is its result. */
    public static <T> HookResult<T> of(T value) {
        return new HookResult<>(true, value);
    }

    /** The original call is skipped. */
    public static <T> HookResult<T> intercept() {
        return new HookResult<>(true);
    }

    /** The original call runs as usual. */
    public static <T> HookResult<T> proceed() {
        return new HookResult<>(false);
    }

    /** No value: the original call is skipped (the hook has handled it). */
    public static <T> HookResult<T> empty() {
        return new HookResult<>(true);
    }
}
