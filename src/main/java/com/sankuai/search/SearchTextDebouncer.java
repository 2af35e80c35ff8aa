/*
 * Turns an EditText's text changes into a debounced stream on the main thread and returns the live
 * Subscription, which the caller must unsubscribe to stop listening.
 */
package com.sankuai.search;

import android.widget.EditText;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 文本输入防抖
 */
public final class SearchTextDebouncer {
    static {
        Paladin.record(1043575009416398812L);
    }
    
    /**
     * 对输入的文本进行debounce
     *
     * @param onTextChangedAction debounce后的对text变化的响应
     * @param onErrorAction       sub 过程中抛出的error 捕获
     */
    public static Subscription debounceTextChanges(
        final EditText editText,
        final Action1<CharSequence> onTextChangedAction,
        final Action1<Throwable> onErrorAction) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{editText, onTextChangedAction, onErrorAction}, null, changeQuickRedirect2, true, "e28465a4c2006911e3d8e1ca19106e05", 4611686018427387904L)) {
            return (Subscription)PatchProxy.accessDispatch(new Object[]{editText, onTextChangedAction, onErrorAction}, null, changeQuickRedirect2, true, "e28465a4c2006911e3d8e1ca19106e05");
        }
        
        // Only text left unchanged for 300 ms passes: typing three characters 100 ms apart gives
        // one callback with the full text, 300 ms after the last key. RxTextView also emits the
        // current text on subscribe, so it arrives after 300 ms if left unchanged; errors go to
        // onErrorAction.
        return RxTextView.textChanges(editText).debounce(
            300,
            TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onTextChangedAction, onErrorAction);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
