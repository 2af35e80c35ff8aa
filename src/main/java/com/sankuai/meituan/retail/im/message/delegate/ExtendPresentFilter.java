/*
 * Predicate in the group notification pipeline that lets through only assembled models carrying
 * extend data, so the notifier never receives null models or models without it.
 */
package com.sankuai.meituan.retail.im.message.delegate;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.im.domain.model.IMAssembleModel;

import rx.functions.Func1;

public final class ExtendPresentFilter implements Func1<IMAssembleModel, Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ExtendPresentFilter(GroupMessageDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final Boolean call(IMAssembleModel model) {
        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, "c723c1c32ece41d1d12513df83cfec1d", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{model}, this, changeQuickRedirect, false, "c723c1c32ece41d1d12513df83cfec1d");
        }
        // The null check on model must come first or getExtend would throw; the notifier still
        // checks getGroupExtend separately.
        return model != null && model.getExtend() != null;
    }

    private final GroupMessageDelegate owner;
}
