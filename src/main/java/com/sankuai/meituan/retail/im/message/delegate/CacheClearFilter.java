/*
 * Pipeline step that empties the shared ImMessageCache whenever a group model passes through it.
 */
package com.sankuai.meituan.retail.im.message.delegate;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.im.domain.model.IMAssembleModel;
import com.sankuai.meituan.retail.manager.ImMessageCache;

import rx.functions.Func1;

public final class CacheClearFilter implements Func1<IMAssembleModel, Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CacheClearFilter(GroupMessageDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final Boolean call(IMAssembleModel model) {
        ImMessageCache.getInstance().clearCache();
        // Always true, including for a null model, so this filter never drops anything and runs
        // only for its cache-clearing side effect.
        return true;
    }

    private final GroupMessageDelegate owner;
}
