/*
 * Request built from three strings, each wrapped by ClickAction.of in the constructor. It checks
 * that all three wrappers exist and locks them, but it defines no field mapping of its own.
 */
package com.meituan.passport.pojo.request;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.clickaction.ClickAction;
import com.meituan.robust.ChangeQuickRedirect;

public final class TripleParamRequest extends RequestBase {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6947082237516423270L);
    }

    public TripleParamRequest(String firstValue, String secondValue, String thirdValue) {
        this.firstValue = ClickAction.of(firstValue);
        this.secondValue = ClickAction.of(secondValue);
        this.thirdValue = ClickAction.of(thirdValue);
    }

    @Override
    public final boolean checkParams() {
        // Only the wrappers are tested, not the strings inside them. Whether a null constructor
        // argument fails here depends on what ClickAction.of returns for it.
        return firstValue != null && secondValue != null && thirdValue != null;
    }

    @Override
    public final void lockSubParams() {
        firstValue.lock();
        secondValue.lock();
        thirdValue.lock();
    }

    /**
     * These are public and assignable, so callers can replace them after construction; checkParams
     * guards the later lock calls against a wrapper set to null.
     */
    public ClickAction<String> firstValue;
    public ClickAction<String> secondValue;
    public ClickAction<String> thirdValue;
}
