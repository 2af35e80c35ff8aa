/*
 * An AspectJ aspect that runs advice before woven calls to Toast.show(), and on API 24 and 25
 * passes the toast being shown to ToastCompat.hookHandler. The pointcut string and the empty
 * toastMethod declaration name the join points, and beforeToastShow is the advice bound to them.
 */
package com.sankuai.meituan.shell.aspect;

import android.os.Build;
import android.widget.Toast;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.flutter.utils.ToastCompat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public final class ToastShowAspect {
    /**
     * Matches call sites of Toast.show() whose calling code lies in com.example or its
     * subpackages, minus each excluded package. ToastCompat itself is excluded, so its own show
     * calls are not advised.
     */
    public static final String TOAST_POINTCUT = "call(* android.widget.Toast.show())" +
            " && within(com.example..*)" +
            " && !within(com.google..*)" +
            "  && !within(com.googlecode..*)" +
            " && !within(sun..*)" +
            " &&!within(com.sankuai.meituan.multiprocess..*)" +
            " &&!within(com.dianping.titans.js.jshandler..*)" +
            " &&!within(com.meituan.mtwebkit.internal.system..*)" +
            " && !within(com.meituan.mmp.lib..*)" +
            "&& !within(com.amazonaws.util.json..*)" +
            "&& !within(com.xiaomi..*)" +
            "&& !within(com.amap..*)" +
            "&& !within(com.huawei..*)" +
            "&& !within(com.meituan.android.common..*)" +
            "&& !within(com.tencent..*)" +
            "&& !within(android.content..*)" +
            "&& !within(com.bjleisen..*)" +
            "&& !within(org.dom4j..*)" +
            "&& !within(butterknife..*)" +
            "&& !within(com.alletec..*)" +
            "&& !within(com.iflytek..*)" +
            "&& !within(android.arch.persistence.room..*)" +
            "&& !within(com.iflytek..*)" +
            "&& !within(com.sankuai.wme.flutter.utils.ToastCompat)" +
            "&& !within(com.soldedor.ad.view.picasso..*)" +
            "&& !within(com.meituan.android.memoryleakmonitor..*)" +
            "&& !within(com.meituan.android.nativeleak..*)" +
            "&& !within(com.sankuai.common.utils..*)" + "";

    public static final String TAG = "ToastAspect";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3570802498647813891L);
    }

    /**
     * The empty body never runs; the method only carries the pointcut so that the advice can refer
     * to it by name.
     */
    @Pointcut(TOAST_POINTCUT)
    private void toastMethod() {
    }

    @Before("toastMethod()")
    private void beforeToastShow(final JoinPoint joinPoint) throws Throwable {
        Object[] args = {joinPoint};
        ChangeQuickRedirect changeQuickRedirect = ToastShowAspect.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8c116df5c039c2e65b67f1ee7fbd3a35",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8c116df5c039c2e65b67f1ee7fbd3a35");
            return;
        }
        // For a call pointcut getTarget returns the Toast on which show() is invoked, so the cast
        // holds. On any other API level the advice does nothing and show() proceeds unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            ToastCompat.hookHandler((Toast) joinPoint.getTarget());
        }
    }
}
