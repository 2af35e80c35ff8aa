/*
 * Answers a JS bridge call from a web page: exec parses the call's argument JSON with
 * OrderArgsParser and hands the result straight back through jsCallback, unless PatchProxy takes
 * the call over first.
 */
package com.meituan.banma.errand.quickpublish.utility;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description:快速录单页--获取表单使用
 */
public class GetQuickOrderDetailHandler extends BaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        com.meituan.android.paladin.b.a("df04ba32f8eaeac170b9dd6cf1fec9c6");
    }

    public static String methodName = "paotuib.getQuickOrderDetail";

    public static String signature = "vNaOt54Bck4G0lh+j4ej++CwpJO7E+poVYTja6oosnfVfvYSdAD6N83uBSON82O5IXUCI8Bm8lYCNGvNe3fFjw==";

    @Override
    public void exec() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0bd5e657942be9c7ac23dd8fd14e8956", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0bd5e657942be9c7ac23dd8fd14e8956");
        } else {
            // Whatever OrderArgsParser.parse returns for this raw JSON is passed on unchanged;
            // this class adds no checks of its own for missing or malformed arguments.
            jsCallback(OrderArgsParser.parse(jsBean().argsJson));
        }
    }
}
