/*
 * Turns an Android Bundle into the module argument map by converting it with React Native's
 * Arguments.fromBundle and wrapping the result; a null bundle gives null.
 */
package com.meituan.doraemon.api.mrn;

import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.meituan.android.paladin.Paladin;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ArgumentsWrapper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("7d16287f6b78cf17a188632b7203cc9e");
    }

    public static IModuleMethodArgumentMap fromBundle(Bundle bundle) {
        Object[] args = {bundle};
        // When the patch proxy reports support for this call, its dispatched result is returned
        // and the conversion below never runs.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "b2a2786d7f3a5ebff336a0302c689a6c", 4611686018427387904L)) {
            return (IModuleMethodArgumentMap) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "b2a2786d7f3a5ebff336a0302c689a6c");
        }
        if (bundle != null) {
            return new WritableMapWrapper(Arguments.fromBundle(bundle));
        }
        // Callers must handle null here rather than an empty map.
        return null;
    }
}
