/*
 * Attaches the logistics fee fragment's title, divider, list, empty-state views, content text and
 * commit button from the root view by id. Debounced clicks on the commit button are forwarded to
 * commitTipFee. divider, emptyImg and emptyTxt are stored as plain views without a cast. unbind
 * nulls each field, detaches the single listener and clears target, and a second call throws
 * IllegalStateException.
 */
package com.sankuai.wme.order.today.logistic.fee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class LogisticsFeeFragment_ViewBinding<T extends LogisticsFeeFragment> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    public T target;
    /**
     * Held only so unbind can remove its click listener.
     */
    public View commitFeeView;

    static {
        com.meituan.android.paladin.b.a("b7b276e0fe66b9698a14f05561d79e74");
    }

    @UiThread
    public LogisticsFeeFragment_ViewBinding(final T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // Robust hotfix hook: an installed patch takes over this constructor
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8468983dce0427e553badd611477eaac", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8468983dce0427e553badd611477eaac");
            return;
        }
        this.target = target;
        target.feeTitle = Utils.findRequiredViewAsType(source, R.id.fee_title, "field 'feeTitle'", TextView.class);
        // No type check is done, so any view with this id is accepted.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
        target.emptyImg = Utils.findRequiredView(source, R.id.empty_img, "field 'emptyImg'");
        target.emptyTxt = Utils.findRequiredView(source, R.id.empty_txt, "field 'emptyTxt'");
        target.feeContent = Utils.findRequiredViewAsType(source, R.id.fee_content, "field 'feeContent'", TextView.class);
        // The view is fetched once and then cast to Button, and that same instance is what
        // receives the listener.
        View view = Utils.findRequiredView(source, R.id.commit_fee, "field 'commitFee' and method 'commitTipFee'");
        target.commitFee = Utils.castView(view, R.id.commit_fee, "field 'commitFee'", Button.class);
        this.commitFeeView = view;
        // Repeat taps in quick succession are dropped, so commitTipFee runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                target.commitTipFee();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "19b4edfbe2c49470a278f9d3f3e4316b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "19b4edfbe2c49470a278f9d3f3e4316b");
            return;
        }
        // Non-null target means the bindings are still live.
        T target = this.target;
        if (target != null) {
            target.feeTitle = null;
            target.divider = null;
            target.recyclerView = null;
            target.emptyImg = null;
            target.emptyTxt = null;
            target.feeContent = null;
            target.commitFee = null;
            // Detached before the reference is dropped so a view that outlives this object cannot
            // call commitTipFee on a cleared fragment.
            this.commitFeeView.setOnClickListener(null);
            this.commitFeeView = null;
            // Nulled last, which makes a second unbind call throw.
            this.target = null;
            return;
        }
        // Also reached when a patch took over the constructor without setting target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
