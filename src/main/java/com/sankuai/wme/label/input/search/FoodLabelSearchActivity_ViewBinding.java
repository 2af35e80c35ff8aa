/*
 * Binding for FoodLabelSearchActivity: the constructor looks up six views in source by id and
 * writes them into the activity's public fields, and unbind sets those fields back to null.
 * findRequiredViewAsType throws with the field name when an id is absent or the view has the wrong
 * type, so the layout must contain all six. A binding can be unbound only once.
 */
package com.sankuai.wme.label.input.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;
import com.sankuai.wme.label.widget.InputRecommendView;

public class FoodLabelSearchActivity_ViewBinding<T extends FoodLabelSearchActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays set until unbind; a null value marks this binding as already cleared.
     */
    protected T target;

    static {
        Paladin.record("a3683eacc5a877b703dc6c1f6e5f8a1c");
    }

    @UiThread
    public FoodLabelSearchActivity_ViewBinding(T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "d3f824e0e017d5e26ee0c676e2a208c0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "d3f824e0e017d5e26ee0c676e2a208c0");
            return;
        }
        this.target = target;
        target.llItems = Utils.findRequiredViewAsType(source, R.id.ll_items, "field 'llItems'", FlowLayout.class);
        target.tvRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_recommend_title, "field 'tvRecommendTitle'", TextView.class);
        target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", FlowLayout.class);
        target.tvTitleType = Utils.findRequiredViewAsType(source, R.id.tv_title_type, "field 'tvTitleType'", TextView.class);
        target.llAddedTitle = Utils.findRequiredViewAsType(source, R.id.ll_added_title, "field 'llAddedTitle'", LinearLayout.class);
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit, "field 'editSearch'", InputRecommendView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "70a4b7c4de3390e816777520b25d6bbb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "70a4b7c4de3390e816777520b25d6bbb");
            return;
        }
        T target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After this, methods that dereference these fields without a null check would throw, so
        // only code that checks them, such as refreshSugItemList, stays callable.
        target.llItems = null;
        target.tvRecommendTitle = null;
        target.llRecommend = null;
        target.tvTitleType = null;
        target.llAddedTitle = null;
        target.editSearch = null;
        this.target = null;
    }
}
