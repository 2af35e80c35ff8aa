/*
 * ButterKnife view binding for EContractActivity. The constructor looks up the empty view, the PDF
 * container and the PDF view under the given root, stores them in the activity's fields, and makes
 * taps on the empty view call reLoad. unbind undoes this by clearing the fields and the click
 * listener, and it can succeed only once.
 */
package com.sankuai.wme.me.restaurant.myrestaurant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.setting.R;

public class EContractActivity_ViewBinding<T extends EContractActivity> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    protected T target;
    /**
     * The clicked view is kept so that unbind can remove its listener, which holds the activity.
     */
    private View reLoadView;

    @UiThread
    public EContractActivity_ViewBinding(T t, View view) {
        if (PatchProxy.isSupport(new Object[]{t, view}, this, patchRedirect, false, "7b603ac0a15eac3616140ba82f075585", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{t, view}, this, patchRedirect, false, "7b603ac0a15eac3616140ba82f075585");
            return;
        }
        this.target = t;
        // findRequiredView throws, citing this description, if the layout lacks fl_empty; the same
        // view serves as both the field and the click target.
        View findRequiredView = Utils.findRequiredView(view, R.id.fl_empty, "field 'mEmptyView' and method 'reLoad'");
        t.mEmptyView = Utils.castView(findRequiredView, R.id.fl_empty, "field 'mEmptyView'", EmptyView.class);
        this.reLoadView = findRequiredView;
        // ButterKnife's debouncing listener suppresses rapid repeated clicks, and reLoad's own
        // isLoading check guards the longer span of a running download.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                if (PatchProxy.isSupport(new Object[]{view2}, this, patchRedirect, false, "9c8f36d793b9ca6a4993688749746d28", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, patchRedirect, false, "9c8f36d793b9ca6a4993688749746d28");
                } else {
                    t.reLoad();
                }
            }
        });
        // The remaining two views are found and cast in one call each, so a wrong type or a
        // missing id throws here rather than later in the activity.
        t.mPDF = Utils.findRequiredViewAsType(view, R.id.ly_pdf, "field 'mPDF'", LinearLayout.class);
        t.mPDFView = Utils.findRequiredViewAsType(view, R.id.sv_pdf, "field 'mPDFView'", PDFView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "58168210b6851b979ba74724a2ce4e4c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "58168210b6851b979ba74724a2ce4e4c");
            return;
        }
        T t = this.target;
        // A second unbind throws IllegalStateException, because target is already null.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mEmptyView = null;
        t.mPDF = null;
        t.mPDFView = null;
        // The listener and references are dropped so that neither the view nor this binding keeps
        // a reference to the activity.
        this.reLoadView.setOnClickListener(null);
        this.reLoadView = null;
        this.target = null;
    }
}
