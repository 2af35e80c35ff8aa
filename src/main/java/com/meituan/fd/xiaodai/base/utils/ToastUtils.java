/*
 * Shows short Android toasts from a string or a string resource through one shared instance.
 * getInstance returns the instance built when InstanceHolder is first loaded, and init must store
 * a Context before either show overload runs, or both throw InvalidInitException. The resource
 * overload turns its id into text and calls the string overload. That overload creates one Toast
 * on first use and afterwards only replaces its text and shows it again.
 */
package com.meituan.fd.xiaodai.base.utils;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.widget.Toast;

import com.meituan.fd.xiaodai.base.exception.InvalidInitException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

/***
 * 描述：弹窗辅助类
 */
@Keep
public class ToastUtils {
    /**
     * Static hook checked by every PatchProxy.isSupport call in this class; when a check passes,
     * the call goes to PatchProxy.accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by init and never cleared; each show overload throws while it is null.
     */
    private Context context;
    /**
     * Built on the first non-empty show and then reused, so a later message replaces the text of
     * the same toast.
     */
    private Toast toast;

    public ToastUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ffdaa3e302d4536c05f602f06ffd431f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ffdaa3e302d4536c05f602f06ffd431f", new Class[0], Void.TYPE);
        }
    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * Unless PatchProxy takes the call, returns the single holder instance. The constructor is
     * public, so any instance made with new has its own context and needs its own init.
     */
    public static ToastUtils getInstance() {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1349cff4aa741424e5df1c4de2cd1bf0", 4611686018427387904L, new Class[0], ToastUtils.class) ? (ToastUtils) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1349cff4aa741424e5df1c4de2cd1bf0", new Class[0], ToastUtils.class) : InstanceHolder.instance;
    }

    /**
     * The JVM loads this class on first access, so the shared instance is built lazily, on the
     * first getInstance call.
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        static {
            Exist.b(Exist.a() ? 1 : 0);
        }

        public static final ToastUtils instance = new ToastUtils();

        public InstanceHolder() {
        }
    }

    /**
     * A resId of zero or below is ignored, but the context check runs first, so an uninitialized
     * instance throws even for such ids.
     */
    public void show(int resId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "a317344aff30fdee51bb0800410eada9", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "a317344aff30fdee51bb0800410eada9", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (this.context == null) {
            throw new InvalidInitException("必须初始化context");
        } else if (resId > 0) {
            show(this.context.getString(resId));
        }
    }

    public void show(String toastString) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{toastString}, this, changeQuickRedirect, false, "f3359aa9806b1c85b9dcb46f5b6ad4ba", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{toastString}, this, changeQuickRedirect, false, "f3359aa9806b1c85b9dcb46f5b6ad4ba", new Class[]{String.class}, Void.TYPE);
        } else if (this.context == null) {
            throw new InvalidInitException("必须初始化context");
        } else if (!TextUtils.isEmpty(toastString)) {
            // Reusing one Toast means rapid calls refresh a single toast rather than queuing
            // several.
            if (this.toast == null) {
                this.toast = Toast.makeText(this.context, toastString, Toast.LENGTH_SHORT);
            } else {
                this.toast.setText(toastString);
            }
            this.toast.show();
        }
    }
}
