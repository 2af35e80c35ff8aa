/*
 * Converts each raw IMMessage into an IMAssembleModel wrapped in a one-item Observable, which is
 * the shape flatMap in GroupMessageDelegate.process needs.
 */
package com.sankuai.meituan.retail.im.message.delegate;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.im.domain.model.IMAssembleModel;
import com.sankuai.xm.im.message.bean.IMMessage;

import rx.Observable;
import rx.functions.Func1;

public final class MessageToModelMapper implements Func1<IMMessage, Observable<IMAssembleModel>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MessageToModelMapper(GroupMessageDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final Observable<IMAssembleModel> call(IMMessage iMMessage) {
        if (PatchProxy.isSupport(new Object[]{iMMessage}, this, changeQuickRedirect, false, "22bf09b5b985c791b36c3d6159169676", 4611686018427387904L)) {
            return (Observable<IMAssembleModel>) PatchProxy.accessDispatch(new Object[]{iMMessage}, this, changeQuickRedirect, false, "22bf09b5b985c791b36c3d6159169676");
        }
        // Exactly one model is emitted per message; if createByMessage yields null, that null
        // flows on and is dropped by ExtendPresentFilter.
        return Observable.just(IMAssembleModel.createByMessage(iMMessage));
    }

    private final GroupMessageDelegate owner;
}
