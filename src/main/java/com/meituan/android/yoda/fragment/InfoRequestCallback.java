/*
 * Receives the result of the page info request that CompleteBirthdayFragment starts in
 * onViewCreated. On failure the error goes to the fragment's handleError with false as the third
 * argument, where the verification path passes true. On success the returned data is not read.
 * Instead, the fragment's runDelayed schedules focus on the birthday field and the soft keyboard
 * 300 ms later. The fragment reference, fixed at construction, is the only state.
 */
package com.meituan.android.yoda.fragment;

import android.support.annotation.NonNull;

import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.interfaces.RequestCallback;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.InputMethodUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InfoRequestCallback implements RequestCallback {
    public static ChangeQuickRedirect redirect;
    /**
     * Fragment whose error handling and birthday field this callback uses.
     */
    public final CompleteBirthdayFragment fragment;

    public InfoRequestCallback(CompleteBirthdayFragment completeBirthdayFragment) {
        this.fragment = completeBirthdayFragment;
    }

    @Override // com.meituan.android.yoda.interfaces.RequestCallback
    public final void onError(String str, @NonNull Error error) {
        Object[] objArr = {str, error};
        if (PatchProxy.isSupport(objArr, this, redirect, false, "8e2c4f8e1b3f9c1d84232c922c3a6301", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "8e2c4f8e1b3f9c1d84232c922c3a6301");
            return;
        }
        // The boolean handleError returns is ignored here, so no change is made to the page beyond
        // what handleError does.
        this.fragment.handleError(str, error, false);
    }

    @Override // com.meituan.android.yoda.interfaces.RequestCallback
    public final void onSuccess(String str, @NonNull Object obj) {
        // The cast to YodaResult happens before the patch guard, so an obj of any other type
        // throws ClassCastException here.
        Object[] objArr = {str, (YodaResult) obj};
        if (PatchProxy.isSupport(objArr, this, redirect, false, "ef08021fa855149761544f75f38ef79a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "ef08021fa855149761544f75f38ef79a");
            return;
        }
        // focus the input and show the keyboard shortly after the page info arrives
        this.fragment.runDelayed(() -> requestEditFocus(this), 300L);
    }

    /**
     * Same key and body as onSuccess, but it takes a YodaResult directly.
     */
    private void handleResult(String str, @NonNull YodaResult yodaResult) {
        Object[] objArr = {str, yodaResult};
        if (PatchProxy.isSupport(objArr, this, redirect, false, "ef08021fa855149761544f75f38ef79a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "ef08021fa855149761544f75f38ef79a");
            return;
        }
        this.fragment.runDelayed(() -> requestEditFocus(this), 300L);
    }

    private void focusEditText() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, redirect, false, "76da9d6a49be80b6db3044131c45c740", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "76da9d6a49be80b6db3044131c45c740");
            return;
        }
        // requestFocus comes first, so the field already holds focus when showSoftInput is called
        // on it.
        CompleteBirthdayFragment.getBirthdayEditText(this.fragment).requestFocus();
        InputMethodUtils.showSoftInput(CompleteBirthdayFragment.getBirthdayEditText(this.fragment));
    }

    /**
     * Target of the delayed lambda, run 300 ms after success. The field it reads was assigned in
     * onViewCreated before the info request was made.
     */
    private static void requestEditFocus(InfoRequestCallback callback) {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, callback, redirect, false, "76da9d6a49be80b6db3044131c45c740", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, callback, redirect, false, "76da9d6a49be80b6db3044131c45c740");
        } else {
            CompleteBirthdayFragment.getBirthdayEditText(callback.fragment).requestFocus();
            InputMethodUtils.showSoftInput(CompleteBirthdayFragment.getBirthdayEditText(callback.fragment));
        }
    }
}
