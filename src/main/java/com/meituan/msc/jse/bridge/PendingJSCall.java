/*
 * Holds one queued JS call as a module name, a method name and an optional JSON argument array,
 * all fixed at construction. argumentsString and toString both render the arguments but treat a
 * missing array differently.
 */
package com.meituan.msc.jse.bridge;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONArray;

/**
 * Class to keep track of information for a pending JS call that is waiting to be executed against
 * JS executor.
 */
public class PendingJSCall {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2195513396144764604L);
    }

    public final String mModule;
    public final String mMethod;
    /**
     * Null when the call carries no arguments; both render methods check for it.
     */
    @Nullable
    public final JSONArray mArguments;

    public PendingJSCall(String module, String method, @Nullable JSONArray arguments) {
        mModule = module;
        mMethod = method;
        mArguments = arguments;
    }

    public String argumentsString() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PendingJSCall.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "e4acdef076e597839f627b03ecd07d10",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "e4acdef076e597839f627b03ecd07d10");
        }
        // Null arguments give null here rather than an empty string, so callers must handle null.
        return mArguments != null ? mArguments.toString() : null;
    }

    @Override
    public String toString() {
        // For module "Timer", method "fire" and arguments [1,2] this yields Timer.fire([1,2]);
        // with null arguments it yields Timer.fire().
        return mModule + "." + mMethod + "(" + (mArguments == null ? "" : mArguments.toString()) + ")";
    }
}
