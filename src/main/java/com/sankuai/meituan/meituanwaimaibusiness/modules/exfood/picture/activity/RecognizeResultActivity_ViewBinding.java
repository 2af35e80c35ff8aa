/*
 * Butter Knife view binding for RecognizeResultActivity: the constructor looks up eight views
 * (five text views, an edit text, a recycler view and a linear layout) in a source view and
 * assigns them to the activity's fields, and unbind() later nulls the same eight fields. Each
 * entry point first asks PatchProxy whether a patch is present and, if one is, dispatches to it
 * and skips the normal body. Binding has to happen before the activity reads these fields, and
 * unbind may run only once per binding.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.picture.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class RecognizeResultActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The bound activity; unbind uses null here to tell that the bindings are already gone.
     */
    private RecognizeResultActivity target;

    @UiThread
    private RecognizeResultActivity_ViewBinding(RecognizeResultActivity target) {
        // Delegates to the two-argument constructor with the window's decor view, so all views are
        // searched in the activity's full layout.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "c6899fa554dd321bd25950bf35710055", 6917529027641081856L, new Class[]{RecognizeResultActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "c6899fa554dd321bd25950bf35710055", new Class[]{RecognizeResultActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public RecognizeResultActivity_ViewBinding(RecognizeResultActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "5e8524837ce3597da3214fa791828b28", 6917529027641081856L, new Class[]{RecognizeResultActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "5e8524837ce3597da3214fa791828b28", new Class[]{RecognizeResultActivity.class, View.class}, Void.TYPE);
            return;
        }
        // Kept so that unbind can later clear the same activity's fields.
        this.target = target;
        // Every lookup below throws if its id is missing from the source view or the view is not
        // the requested type, and the quoted field name appears in that error; a layout lacking
        // any one of these ids therefore fails the whole binding.
        target.mTvResultCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvResultCount'", TextView.class);
        target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        target.mTvDecrease = Utils.findRequiredViewAsType(source, R.id.tv_decrease_price, "field 'mTvDecrease'", TextView.class);
        target.mTvIncrease = Utils.findRequiredViewAsType(source, R.id.tv_increase_price, "field 'mTvIncrease'", TextView.class);
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
        // The only editable view here; it is cast to EditText rather than TextView, so a plain
        // TextView with this id would fail the type check.
        target.mEtBoxPrice = Utils.findRequiredViewAsType(source, R.id.et_box_price, "field 'mEtBoxPrice'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'mRecyclerView'", RecyclerView.class);
        target.mLlEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'mLlEmptyView'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1beb42fb27b642646ffbe2884707b09d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1beb42fb27b642646ffbe2884707b09d", new Class[0], Void.TYPE);
            return;
        }
        RecognizeResultActivity target = this.target;
        // A second unbind, or one after a patched constructor returned early without setting
        // target, ends here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so the activity no longer holds this binding's target reference, and a
        // repeated call throws above.
        this.target = null;
        // Each field is nulled so the activity keeps no references to views after unbinding.
        target.mTvResultCount = null;
        target.mTvSubmit = null;
        target.mTvDecrease = null;
        target.mTvIncrease = null;
        target.mTvEmpty = null;
        target.mEtBoxPrice = null;
        target.mRecyclerView = null;
        target.mLlEmptyView = null;
    }
}
