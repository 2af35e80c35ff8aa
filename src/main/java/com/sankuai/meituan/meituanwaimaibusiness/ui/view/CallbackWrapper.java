/*
 * Holds one ResultCallback that is set up through the nested Builder: callers chain setCallback
 * and then call build, and the private constructor copies the builder's callback into the new
 * wrapper. setCallback, build and the constructor each first ask PatchProxy.isSupport whether a
 * redirect is registered in changeQuickRedirect. If one is, the call goes to
 * PatchProxy.accessDispatch and the method's own body is skipped.
 */
package com.sankuai.meituan.meituanwaimaibusiness.ui.view;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CallbackWrapper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ResultCallback callback;

    static {
        Paladin.record(226740343105771761L);
    }

    private ResultCallback getCallback() {
        return this.callback;
    }

    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ResultCallback callback;

        private static ResultCallback getCallback(Builder builder) {
            return builder.callback;
        }

        public Builder setCallback(ResultCallback resultCallback) {
            Object[] objArr = {resultCallback};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "26fb964d749bfc7f46b63eb99b0bc52e", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "26fb964d749bfc7f46b63eb99b0bc52e");
            }
            // A null argument is ignored rather than clearing the field, so
            // setCallback(a).setCallback(null).build() still yields a wrapper holding a.
            if (resultCallback != null) {
                this.callback = resultCallback;
            }
            return this;
        }

        public CallbackWrapper build() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8b84e54164bde057f23b74fc80b81761", 4611686018427387904L)) {
                return (CallbackWrapper) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8b84e54164bde057f23b74fc80b81761");
            }
            return new CallbackWrapper(this);
        }
    }

    private CallbackWrapper(Builder builder) {
        Object[] objArr = {builder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "648c0a7309899b3eb618f9188be4cc2d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "648c0a7309899b3eb618f9188be4cc2d");
            return;
        }
        // The reference is copied at build time, so later setCallback calls on the same builder do
        // not change a wrapper that has already been built.
        this.callback = builder.callback;
    }
}
