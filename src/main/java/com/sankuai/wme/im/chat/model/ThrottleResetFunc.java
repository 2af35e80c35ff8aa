/*
 * The map step that runs after the delay. It clears the emitted flag so the next item can pass the
 * filter, then returns the accumulated value and resets it to null.
 */
package com.sankuai.wme.im.chat.model;

import rx.functions.Func1;

public final class ThrottleResetFunc implements Func1 {
    public ThrottleResetFunc(ThrottleTransformer owner) {
        this.owner = owner;
    }

    public final ThrottleTransformer owner;

    @Override
    public final Object call(Object value) {
        this.owner.setEmitted(false);
        Object temp = this.owner.getPendingValue();
        this.owner.setPendingValue(null);
        return temp;
    }


}
