/*
 * Gson type token for Map<Long, Integer>, so the saved index map comes back with Long keys and
 * Integer values.
 */
package com.sankuai.meituan.retail.order.modules.pass.presenter;

import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

class LocalIndexTypeToken extends TypeToken<Map<Long, Integer>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    LocalIndexTypeToken(final PassOrderPresenter presenter) {
    }
}
