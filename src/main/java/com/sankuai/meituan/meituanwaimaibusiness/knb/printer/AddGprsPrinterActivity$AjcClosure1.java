/*
 * Wraps the arguments of one scanGprsPrinter call so an around advice can run it later. The
 * constructor stores the array as state, and run unpacks its three slots into
 * scanGprsPrinter_aroundBody0.
 */
package com.sankuai.meituan.meituanwaimaibusiness.knb.printer;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddGprsPrinterActivity$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AddGprsPrinterActivity$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        AddGprsPrinterActivity.scanGprsPrinter_aroundBody0((AddGprsPrinterActivity) objArr2[0], (Activity) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
