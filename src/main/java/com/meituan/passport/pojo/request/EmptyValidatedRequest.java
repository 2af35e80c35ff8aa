/*
 * A request with no parameters that can stand wherever a ValidatedRequest is needed: validation
 * always passes, and both adding fields and locking do nothing.
 */
package com.meituan.passport.pojo.request;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

/**
 * 空的ValidatedRequest，不包含任何参数
 */
public final class EmptyValidatedRequest extends ValidatedRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1910567900396488106L);
    }

    @Override
    public final boolean checkParams() {
        // There is nothing to validate, so this check never blocks the request.
        return true;
    }

    @Override
    public final void addFieldMap(Map<String, Object> all) {

    }

    @Override
    public final void lockSubParams() {

    }
}
