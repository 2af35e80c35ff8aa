/*
 * Wires the views of a RecognizeResultActivity layout into that activity's fields, and later
 * clears them. The constructor looks up eight views by resource id in the given root view and
 * assigns each to its field on the target. unbind() nulls the same fields and the stored target.
 * Construction comes first, and unbind can succeed only once per instance.
 */
package com.sankuai.wme.wmproduct.exfood.picture.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Implements ButterKnife's Unbinder so the owner can release the bound views; the type parameter
 * lets one binding serve any subclass of the activity.
 */
public class RecognizeResultActivity_ViewBinding<T extends RecognizeResultActivity> implements Unbinder {
    /**
     * Static hook checked at the top of both methods; when PatchProxy.isSupport accepts the call,
     * PatchProxy.accessDispatch runs instead and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and reset by unbind, so null means the bindings were already cleared.
     */
    protected T target;

    static {
        PaladinResolver.register("896ecae695e70c64bc991e4c47d32b48");
    }

    @UiThread
    public RecognizeResultActivity_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "611d7e6ec100d6418de542ba5816ef85", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "611d7e6ec100d6418de542ba5816ef85");
            return;
        }
        this.target = t;
        // findRequiredViewAsType throws if the id is absent or the view has another type, and
        // names the field in the message, so a layout missing any of these eight views fails here
        // instead of leaving a null field.
        t.mTvResultCount = Utils.findRequiredViewAsType(view, R.id.tv_count, "field 'mTvResultCount'", TextView.class);
        t.mTvSubmit = Utils.findRequiredViewAsType(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        t.mTvDecrease = Utils.findRequiredViewAsType(view, R.id.tv_decrease_price, "field 'mTvDecrease'", TextView.class);
        t.mTvIncrease = Utils.findRequiredViewAsType(view, R.id.tv_increase_price, "field 'mTvIncrease'", TextView.class);
        t.mTvEmpty = Utils.findRequiredViewAsType(view, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
        t.mEtBoxPrice = Utils.findRequiredViewAsType(view, R.id.et_box_price, "field 'mEtBoxPrice'", EditText.class);
        t.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.rv_result, "field 'mRecyclerView'", RecyclerView.class);
        t.mLlEmptyView = Utils.findRequiredViewAsType(view, R.id.ll_empty_view, "field 'mLlEmptyView'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "37fe0885be62bbfba2b2c733d759f89d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "37fe0885be62bbfba2b2c733d759f89d");
            return;
        }
        T t = this.target;
        // A second unbind finds target null and throws rather than silently doing nothing.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling each field drops the activity's references to these views once it is unbound.
        t.mTvResultCount = null;
        t.mTvSubmit = null;
        t.mTvDecrease = null;
        t.mTvIncrease = null;
        t.mTvEmpty = null;
        t.mEtBoxPrice = null;
        t.mRecyclerView = null;
        t.mLlEmptyView = null;
        this.target = null;
    }
}
