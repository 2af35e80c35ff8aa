/*
 * Hooks the main thread's H handler by installing this stub as that Handler's mCallback, so each
 * message H dispatches passes through handleMessage first. Matching messages run on the original
 * handler inside a try block, and any Throwable goes to Fixcrash.mInstance.onHCrash instead of
 * propagating. Other messages return false, so H handles them normally. A callback already present
 * before the hook is kept and consulted first.
 */
package com.meituan.banma.fixcrash;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import mirror.android.app.ActivityThread;

public class HCallbackStub implements Handler.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Handler.Callback otherCallback;
    public Handler originH;
    public boolean mCalling = false;
    public static final HCallbackStub sCallback;
    /**
     * Read from ActivityThread.H through mirror when this class loads. A value of zero or less
     * makes handleMessage guard every message.
     */
    public static final int REMOVE_PROVIDER;
    public static final String TAG;

    static {
        Paladin.record(321006908619917629L);
        REMOVE_PROVIDER = ActivityThread.H.REMOVE_PROVIDER.get();
        TAG = HCallbackStub.class.getSimpleName();
        sCallback = new HCallbackStub();
    }

    public static HCallbackStub getDefault() {
        return sCallback;
    }

    private static Handler getH() {
        // Reads the mH field of Fixcrash.mainThread, so Fixcrash.init must have set mainThread
        // first.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1df9799d159216fb18b6bd3cffc90f05", 4611686018427387904L) ? (Handler) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1df9799d159216fb18b6bd3cffc90f05") : ActivityThread.mH.get(Fixcrash.mainThread);
    }

    private static Handler.Callback getHCallback() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4bae4c7bb6bf632ad79940e68cbefec1", 4611686018427387904L)) {
            return (Handler.Callback) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4bae4c7bb6bf632ad79940e68cbefec1");
        }
        try {
            Handler Hhandler = getH();
            return mirror.android.os.Handler.mCallback.get(Hhandler);
        }  catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    // Runs the message on the original H handler (all messages when REMOVE_PROVIDER is unknown,
    // otherwise only REMOVE_PROVIDER) and reports a crash instead of letting it escape.
    @Override
    public boolean handleMessage(Message msg) {
        // Chains to the callback found before inject. The != this check prevents endless recursion
        // if inject ran twice and captured this stub as the earlier callback.
        if (otherCallback != null && otherCallback != this && otherCallback.handleMessage(msg)) {
            return true;
        }
        if (REMOVE_PROVIDER <= 0) {

            try {
                originH.handleMessage(msg);
            }  catch (Throwable e) {
                if (msg!=null){
                    Fixcrash.mInstance.onHCrash(e,msg.what,REMOVE_PROVIDER);
                }else {
                    Fixcrash.mInstance.onHCrash(e,-1000,REMOVE_PROVIDER);
                }
            }
            // Returning true tells Handler.dispatchMessage the message is consumed, so
            // H.handleMessage is not run a second time after it already ran here.
            return true;
        } else if (REMOVE_PROVIDER == msg.what) {
            try {
                originH.handleMessage(msg);
            }  catch (Throwable e) {
                if (msg!=null){
                    Fixcrash.mInstance.onHCrash(e,msg.what,REMOVE_PROVIDER);
                }else {
                    Fixcrash.mInstance.onHCrash(e,-1000,REMOVE_PROVIDER);
                }
            }
            return true;
        } else {
            // Returning false lets Handler.dispatchMessage fall through to H.handleMessage as
            // usual.
            return false;
        }
    }

    // Installs this stub as the callback of the main thread's H handler.
    public void inject() throws Throwable {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5d82c7de2ec19438a8d155fc75eab59b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5d82c7de2ec19438a8d155fc75eab59b");
            return;
        }
        // The existing callback must be read before mCallback is overwritten below, or it would be
        // lost from the chain.
        this.otherCallback = getHCallback();
        this.originH = getH();
        mirror.android.os.Handler.mCallback.set(this.originH, this);
        Log.e("Fixcrash", "REMOVE_PROVIDER=" + REMOVE_PROVIDER);
    }
}
