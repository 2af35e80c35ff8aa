/*
 * Helpers for sign-up screens: countdownMsgCode disables a button and counts its label down once
 * per second, re-enabling it at zero, and hideSoftInput clears a text field's focus and hides the
 * keyboard. The countdown is an Rx timer whose subscription ends when the button detaches from its
 * window. The two public methods and the three Rx callbacks first hand the call to PatchProxy when
 * it reports a redirect, skipping their own body.
 */
package com.meituan.epassport.modules.signup;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class SignUpUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        b.a("c08bbc710a4fe00f1a8d3eeed76668af");
    }

    public static void countdownMsgCode(Button button) {
        Object[] args = {button};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "07fbbac9cf2f2995ca478473decede1f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "07fbbac9cf2f2995ca478473decede1f");
            return;
        }
        // The button shows the sent text and stays disabled until the first tick, which arrives
        // two seconds later.
        button.setText(R.string.biz_retrieve_code_send);
        button.setEnabled(false);
        // A background timer emits l = 0, 1, 2, ..., the first after 2 s and then every second;
        // onBackpressureDrop discards ticks not yet taken, and observeOn applies label changes on
        // the main thread.
        final Subscription subscription = Observable.interval(2, 1, TimeUnit.SECONDS).map(new Func1<Long, Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Integer call(Long l) {
                Object[] callArgs = {l};
                ChangeQuickRedirect callRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(callArgs, this, callRedirect, false, "1ffc750a071546428c79659cf9d12024", 4611686018427387904L)) {
                    return (Integer) PatchProxy.accessDispatch(callArgs, this, callRedirect, false, "1ffc750a071546428c79659cf9d12024");
                }
                // Maps a tick to seconds left: l = 0 gives 60, and l = 60, which comes 62 s after
                // the call, gives 0.
                return Integer.valueOf(60 - l.intValue());
            }
        }).takeUntil(new Func1<Integer, Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Boolean call(Integer num) {
                Object[] callArgs = {num};
                ChangeQuickRedirect callRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(callArgs, this, callRedirect, false, "6a4e4f927e2621221fdadaf1e8816ff2", 4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(callArgs, this, callRedirect, false, "6a4e4f927e2621221fdadaf1e8816ff2");
                }
                // takeUntil emits the matching value before completing, so 0 is still delivered,
                // giving 61 values from 60 down to 0.
                return Boolean.valueOf(num.intValue() == 0);
            }
        }).onBackpressureDrop().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Integer num) {
                Object[] callArgs = {num};
                ChangeQuickRedirect callRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(callArgs, this, callRedirect, false, "b56c45113d4de69432a41984315d8f5c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(callArgs, this, callRedirect, false, "b56c45113d4de69432a41984315d8f5c");
                    return;
                }
                // At 0 this formatted text is replaced at once below.
                button.setText(String.format(Locale.getDefault(), "%ds后重试", num));
                if (num.intValue() == 0) {
                    button.setText(R.string.biz_retrieve_code);
                    button.setEnabled(true);
                }
            }
        });
        // On detach the listener unsubscribes, stopping the timer from touching the button, then
        // removes itself from the view.
        button.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                subscription.unsubscribe();
                v.removeOnAttachStateChangeListener(this);
            }
        });
    }

    public static void hideSoftInput(Context context, EditText editText) {
        Object[] args = {context, editText};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "3d1a3f97e9fe0251d6e6ab197e180d24", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "3d1a3f97e9fe0251d6e6ab197e180d24");
            return;
        }
        // The service name is the value of Context.INPUT_METHOD_SERVICE, and the field's window
        // token selects the window whose keyboard is hidden.
        editText.clearFocus();
        ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
