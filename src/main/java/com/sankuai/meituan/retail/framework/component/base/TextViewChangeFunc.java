/*
 * flatMap step of the text-change pipeline: maps each TextView to its stream of RxBinding
 * text-change events. Edits in any of a component's editable views therefore merge into one stream
 * for TextChangeListener.
 */
package com.sankuai.meituan.retail.framework.component.base;

import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.functions.Func1;

public final class TextViewChangeFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DynamicAttrComponent2 owner;
    public TextViewChangeFunc(DynamicAttrComponent2 owner) {
        this.owner = owner;
    }
    @Override
    public final Object call(Object paramObject) {
        View view = (View) paramObject;
        Object[] arrayOfObject = new Object[1];
        arrayOfObject[0] = view;
        ChangeQuickRedirect localChangeQuickRedirect = changeQuickRedirect;
        // When PatchProxy reports a redirect, its result is returned instead of the stream built
        // below.
        if (PatchProxy.isSupport(arrayOfObject, this, localChangeQuickRedirect, false, "f60d7c976ef0459056aef5964cfaad44", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(arrayOfObject, this, localChangeQuickRedirect, false, "f60d7c976ef0459056aef5964cfaad44");
        }
        // textChangeEvents emits the current text as soon as it is subscribed; skip(1) drops that
        // first event so only edits after binding count. The cast holds because TextViewFilter
        // runs before this step.
        Observable<TextViewTextChangeEvent> textChanges = RxTextView.textChangeEvents((TextView) view).skip(1);
        return textChanges;
    }
}
