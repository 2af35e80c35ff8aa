/*
 * Wraps the generic type HashMap<String, List<Long>> in a Gson TypeToken subclass, so that
 * getType() keeps the type arguments that erasure would otherwise drop when JSON is parsed.
 */
package com.sankuai.meituan.retail.presenter;

import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.List;

public final class CompleteProductPresenter$1 extends TypeToken<HashMap<String, List<Long>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CompleteProductPresenter presenter;

    public CompleteProductPresenter$1(CompleteProductPresenter completeProductPresenter) {
        this.presenter = completeProductPresenter;
    }
}
