/*
 * Gives one shared logging front that drops empty messages and forwards the rest to a pluggable
 * CodeLog. If no implementation has been set through setCodeLogImpl when a call arrives, it falls
 * back to a new NovaCodeLogImpl and keeps it. Exceptions are turned into text and printed under
 * the tag "ExceptionLog".
 */
package com.dianping.video.log;

import android.text.TextUtils;

import com.dianping.video.util.CommonUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CodeLogProxy implements CodeLog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared instance, created on the first getInstance call and reused after that.
     */
    public static CodeLogProxy mInstance;

    public static final String TAG_EDIT_VIDEO = "edit_video";
    /**
     * Target of every forwarded call. It can be replaced at any time through setCodeLogImpl, and
     * each logging method fills it with a NovaCodeLogImpl when it is still null.
     */
    public CodeLog mCodeLogImpl;

    static {
        Paladin.record(3440373193460847620L);
    }

    public static CodeLogProxy getInstance() {
        Object[] args = new Object[0];
        // If a Robust patch is registered for this method, the patched version builds the instance
        // and its result is returned in place of the code below.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "b9b9500a88dd983682539ec863821108",
                4611686018427387904L)) {
            return (CodeLogProxy) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "b9b9500a88dd983682539ec863821108");
        }
        // Double-checked creation: the outer test skips the lock once an instance exists, and the
        // inner test stops two threads that both passed the outer test from each creating one.
        if (mInstance == null) {
            synchronized (CodeLogProxy.class) {
                if (mInstance == null) {
                    mInstance = new CodeLogProxy();
                }
            }
        }
        return mInstance;
    }

    public void setCodeLogImpl(CodeLog codeLog) {
        this.mCodeLogImpl = codeLog;
    }

    @Override
    public void e(Class clazz, String msg) {
        // Null or empty messages are dropped before any implementation is created, so such calls
        // leave mCodeLogImpl untouched.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Lazy default: a call made before setCodeLogImpl still logs, through NovaCodeLog.
        if (mCodeLogImpl == null) {
            mCodeLogImpl = new NovaCodeLogImpl();
        }
        mCodeLogImpl.e(clazz, msg);
    }

    @Override
    public void e(Class clazz, String tag, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (mCodeLogImpl == null) {
            mCodeLogImpl = new NovaCodeLogImpl();
        }
        mCodeLogImpl.e(clazz, tag, msg);
    }

    @Override
    public void i(Class clazz, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (mCodeLogImpl == null) {
            mCodeLogImpl = new NovaCodeLogImpl();
        }
        mCodeLogImpl.i(clazz, msg);
    }

    @Override
    public void i(Class clazz, String tag, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (mCodeLogImpl == null) {
            mCodeLogImpl = new NovaCodeLogImpl();
        }
        mCodeLogImpl.i(clazz, tag, msg);
    }


    @Override
    public void print(String tag,String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (mCodeLogImpl == null) {
            mCodeLogImpl = new NovaCodeLogImpl();
        }
        mCodeLogImpl.print(tag, msg);
    }

    public void printException(Exception e) {
        Object[] args = {e};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c8acd71227239d17e6d0361f9b170eff",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c8acd71227239d17e6d0361f9b170eff");
            return;
        }
        // A null exception is ignored. Unlike the message methods, there is no empty-text check
        // after conversion.
        if (e == null) {
            return;
        }
        if (mCodeLogImpl == null) {
            mCodeLogImpl = new NovaCodeLogImpl();
        }
        // The stack text comes from CommonUtil.throwable2string and is sent through print, not e.
        mCodeLogImpl.print("ExceptionLog", CommonUtil.throwable2string(e));
    }
}
