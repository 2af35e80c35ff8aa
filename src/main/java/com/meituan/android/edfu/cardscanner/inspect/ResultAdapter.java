/*
 * Turns a detection result of any type into a MultiInspectResult for InspectTask.run. A result
 * that already is one passes through, and anything else, null included, is replaced by an empty
 * instance.
 */
package com.meituan.android.edfu.cardscanner.inspect;

import com.meituan.android.edfu.cardscanner.inspect.multiinspect.MultiInspectResult;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ResultAdapter implements ResultTransformer<Object> {
    static {
        Paladin.record(4970543612230753254L);
    }

    @Override
    public final MultiInspectResult onInspectSuccess(Object result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "c5f17437413694fd52a08b78f5d52ed5", 4611686018427387904L)) {
            return (MultiInspectResult) PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "c5f17437413694fd52a08b78f5d52ed5");
        }
        // 非 MultiInspectResult 的结果被丢弃，返回空的 MultiInspectResult
        if (result instanceof MultiInspectResult) {
            return (MultiInspectResult) result;
        } else {
            return new MultiInspectResult();
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
