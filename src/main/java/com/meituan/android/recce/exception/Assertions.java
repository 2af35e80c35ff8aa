/*
 * Static guard helpers that check a value or condition and either return normally or throw
 * java.lang.AssertionError, optionally with a message. Each overload first offers its call to
 * PatchProxy, and only runs its own check when no replacement is reported. Because AssertionError
 * is an Error rather than an Exception, a catch (Exception) block around a caller will not stop
 * it.
 */
package com.meituan.android.recce.exception;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import javax.annotation.Nullable;

/**
 * This class contains some assertion utilities that will throw {@link AssertionError} when the
 * assertion condition is not met.
 */
public class Assertions {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(484428799066597608L);
    }

    /**
     * Assert that the object passed in is not null. If it is null, then throw
     * {@link AssertionError}, otherwise, return it directly.
     */
    public static <T> T assertNotNull(@Nullable T object) {
        // When PatchProxy reports a replacement for this method, the call and its argument are
        // routed to it and its result is returned unchecked, so the null test below never runs.
        if (PatchProxy.isSupport(new Object[]{object}, null, changeQuickRedirect, true, "0ae95206bfff5ebe3d7d532c96322f9d", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{object}, null, changeQuickRedirect, true, "0ae95206bfff5ebe3d7d532c96322f9d");
        }
        if (object == null) {
            throw new AssertionError();
        }
        // Returning the same reference lets callers check and assign in one expression, such as x
        // = assertNotNull(map.get(k)).
        return object;
    }

    /**
     * Same as the one-argument form, but the message becomes the AssertionError's detail text, and
     * a null message is accepted.
     */
    public static <T> T assertNotNull(@Nullable T object, String message) {
        if (PatchProxy.isSupport(new Object[]{object, message}, null, changeQuickRedirect, true, "574d7a60a8e414c0357f5f5156ed0d85", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{object, message}, null, changeQuickRedirect, true, "574d7a60a8e414c0357f5f5156ed0d85");
        }
        if (object == null) {
            throw new AssertionError(message);
        }
        return object;
    }

    /**
     * Assert that the condition is true. Otherwise throw {@link AssertionError}.
     */
    public static void assertCondition(boolean condition) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, because the dispatch array
        // holds only objects.
        if (PatchProxy.isSupport(new Object[]{new Byte(condition ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "e599e718aed398b8c7797753dc606621", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(condition ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "e599e718aed398b8c7797753dc606621");
            return;
        }
        if (!condition) {
            throw new AssertionError();
        }
    }

    public static void assertCondition(boolean condition, String message) {
        if (PatchProxy.isSupport(new Object[]{new Byte(condition ? (byte) 1 : (byte) 0), message}, null, changeQuickRedirect, true, "b5429458a15679c3903cc2fec64445e8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(condition ? (byte) 1 : (byte) 0), message}, null, changeQuickRedirect, true, "b5429458a15679c3903cc2fec64445e8");
            return;
        }
        // Nothing is returned or logged on success; the only visible effect of a false condition
        // is the thrown error.
        if (!condition) {
            throw new AssertionError(message);
        }
    }
}
