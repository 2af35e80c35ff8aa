/*
 * Final stage of a component's text-change pipeline: each RxBinding text-change event becomes a
 * true value on the component's LiveData. Observers of that LiveData then re-verify the row or
 * refresh audit views. The event's content is dropped, so only the fact that an edit happened is
 * passed on.
 */
package com.sankuai.meituan.retail.framework.component.base;

import android.arch.lifecycle.MutableLiveData;

import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TextChangeListener implements Action1{
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DynamicAttrComponent2 owner;
    public final MutableLiveData liveData;
    public TextChangeListener(DynamicAttrComponent2 owner, MutableLiveData liveData) {
        this.owner = owner;
        this.liveData = liveData;
    }
    @Override
    public final void call(Object object) {
        TextViewTextChangeEvent event = (TextViewTextChangeEvent) object;
        Object[] arrayOfObject = new Object[1];
        arrayOfObject[0] = event;
        ChangeQuickRedirect localChangeQuickRedirect = changeQuickRedirect;
        // When PatchProxy reports a redirect for this method, the call is handed to accessDispatch
        // and the local body is skipped.
        if (PatchProxy.isSupport(arrayOfObject, this, localChangeQuickRedirect, false, "4d1878da2a8993f7b7111da80b058615", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOfObject, this, localChangeQuickRedirect, false, "4d1878da2a8993f7b7111da80b058615");
            return;
        }
        // LiveData.setValue is main-thread only, which TextView change callbacks satisfy.
        this.liveData.setValue(Boolean.valueOf(true));
    }
}
