/*
 * Predicate used by GroupMessageDelegate.processMessage to keep only incoming messages whose
 * channel matches the owning delegate's parser value.
 */
package com.sankuai.meituan.retail.im.message.delegate;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.im.message.bean.IMMessage;

import rx.functions.Func1;

public final class ChannelFilter implements Func1<IMMessage, Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final Boolean call(IMMessage message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "9452c48509406d5308276437fbc0346f", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "9452c48509406d5308276437fbc0346f");
        } else {
            // A message on any other channel returns false and is dropped; a null message would
            // throw here because getChannel is called on it.
            return message.getChannel() == owner.parser;
        }
    }

    public ChannelFilter(GroupMessageDelegate owner) {
        this.owner = owner;
    }

    private final GroupMessageDelegate owner;

}
