/*
 * Turns login events from UserCenter into a single LoginCallback result. A login event reports
 * success with no error. A cancel event reports failure with an OperatorLoginException of code -4
 * and a localized message. Any other event type reports nothing. When a callback is present, the
 * first event of any type ends the subscription, so later events are not handled.
 */
package com.meituan.passport.onekeylogin.dialog;

import android.content.Context;

import com.meituan.passport.DebugConfig;
import com.meituan.passport.UserCenter;
import com.meituan.passport.onekeylogin.dialog.exception.OperatorLoginException;
import com.meituan.passport.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import rx.Subscriber;

public final class LoginEventSubscriber extends Subscriber {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final OperatorLoginDialogHandler handler;
    public final OperatorLoginDialogHandler.LoginCallback callback;
    /**
     * Used only to load the localized cancel message.
     */
    public final Context context;

    public LoginEventSubscriber(OperatorLoginDialogHandler operatorLoginDialogHandler, OperatorLoginDialogHandler.LoginCallback loginCallback, Context context) {
        this.handler = operatorLoginDialogHandler;
        this.callback = loginCallback;
        this.context = context;
    }

    @Override
    public final void onCompleted() {
        unsubscribe();
    }

    @Override
    public final void onError(Throwable th) {
        unsubscribe();
    }

    @Override
    public final void onNext(Object obj) {
        // Unchecked cast: the stream must emit UserCenter.LoginEvent, or this throws
        // ClassCastException.
        UserCenter.LoginEvent loginEvent = (UserCenter.LoginEvent) obj;
        if (this.callback != null) {
            if (loginEvent.type == UserCenter.LoginEventType.login) {
                this.callback.onResult(true, null);
                if (DebugConfig.isDebug()) {
                    System.out.println("LoginActivity-->listenLoginEvent login success");
                }
            } else if (loginEvent.type == UserCenter.LoginEventType.cancel) {
                String msg = Utils.getString(this.context, R.string.passport_operator_login_dialog_exception_user_cancel_login);
                this.callback.onResult(false, new OperatorLoginException(msg, -4));
                if (DebugConfig.isDebug()) {
                    System.out.println("LoginActivity-->" + msg);
                }
            }
            // Runs for every event type, but only when a callback exists; with a null callback the
            // subscription stays open.
            unsubscribe();
        }
    }

    /**
     * Same branching as onNext, but takes an already-typed event and returns before unsubscribing
     * when there is no callback.
     */
    private void handleLoginEvent(UserCenter.LoginEvent loginEvent) {
        if (this.callback == null) {
            return;
        }
        if (loginEvent.type == UserCenter.LoginEventType.login) {
            this.callback.onResult(true, null);
            if (DebugConfig.isDebug()) {
                System.out.println("LoginActivity-->listenLoginEvent login success");
            }
        } else if (loginEvent.type == UserCenter.LoginEventType.cancel) {
            String msg = Utils.getString(this.context, R.string.passport_operator_login_dialog_exception_user_cancel_login);
            this.callback.onResult(false, new OperatorLoginException(msg, -4));
            if (DebugConfig.isDebug()) {
                System.out.println("LoginActivity-->" + msg);
            }
        }
        unsubscribe();
    }
}
