/*
 * Holds one ResultCallback assembled through the nested Builder. setCallback records a non-null
 * callback, and build copies it into a new holder through the private constructor. Each of these
 * methods first checks PatchProxy. When it reports support, the dispatched result is returned
 * instead of running the local body.
 */
package com.sankuai.meituan.retail.common.screenshot;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CallbackHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ResultCallback callback;
    static {
        Paladin.record(-8741011328237991773L);
    }

    /**
     * Private, so holders come only from Builder.build.
     */
    private CallbackHolder(Builder builder) {
        if (PatchProxy.isSupport(new Object[]{builder}, this, changeQuickRedirect, false, "5bf5e0a4f4f3bc5382971a0336d0529f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{builder}, this, changeQuickRedirect, false, "5bf5e0a4f4f3bc5382971a0336d0529f");
            return;
        }
        this.callback = builder.callback;
    }

    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ResultCallback callback;

        public Builder setCallback(ResultCallback callback) {
            if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "9b0d28e0e2d49c121378eee80fb05e7b", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "9b0d28e0e2d49c121378eee80fb05e7b");
            }
            // A null argument is ignored, so an earlier callback stays in place; of several
            // non-null calls, the last one wins.
            if (callback != null) {
                this.callback = callback;
            }
            return this;
        }

        /**
         * Each call makes a separate holder that reads the builder's callback at that moment.
         */
        public CallbackHolder build() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0ee75d67601017a7d849c25c174e3488", 4611686018427387904L)) {
                return (CallbackHolder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0ee75d67601017a7d849c25c174e3488");
            }
            return new CallbackHolder(this);
        }
    }

    private ResultCallback getCallback() {
        return callback;
    }
}
