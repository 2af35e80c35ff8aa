/*
 * The filter step of ThrottleTransformer. It folds every item into the owner's pending value, and
 * lets an item through only if none has passed since the last reset.
 */
package com.sankuai.wme.im.chat.model;

import rx.functions.Func1;

public final class ThrottleFilterFunc implements Func1 {
    public ThrottleFilterFunc(ThrottleTransformer owner) {
        this.owner = owner;
    }

    public final ThrottleTransformer owner;

    @Override
    public final Object call(Object value) {
        this.owner.setPendingValue(this.owner.accumulate(this.owner.getPendingValue(), value));

        // only the first item of a burst passes
        if (!this.owner.isEmitted()) {
            this.owner.setEmitted(true);
            return true;
        } else {
            return false;
        }
    }
}
