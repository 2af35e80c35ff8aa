/*
 * Connects the six view fields of FoodLabelInputSearchAppendableView (a scroll view, two titles,
 * two flow layouts and the input editor) to views inside a source view, and clears them on unbind.
 * The constructor resolves each id with Utils.findRequiredViewAsType, so a missing or wrongly
 * typed view stops binding with an error naming the field. unbind nulls each field and the target,
 * and a second call throws IllegalStateException.
 */
package com.sankuai.wme.label.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;

public class FoodLabelInputSearchAppendableView_ViewBinding<T extends FoodLabelInputSearchAppendableView> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set in the constructor and nulled by the first successful unbind; its null state is what
     * makes a repeated unbind throw.
     */
    protected T target;

    static {
        PaladinResolver.register("bb30a2329f137c9d30b49b7527e8a4ed");
    }

    @UiThread
    public FoodLabelInputSearchAppendableView_ViewBinding(T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c6d35d2ad112153462d4d132931f72d4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c6d35d2ad112153462d4d132931f72d4");
            return;
        }
        this.target = target;
        // Lookups run in declaration order, so if one fails, the fields assigned before it stay
        // set on the target.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.flowSelectedItems = Utils.findRequiredViewAsType(source, R.id.flow_selected_items, "field 'flowSelectedItems'", FlowLayout.class);
        target.editor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'editor'", InputRecommendView.class);
        target.tvRecTitle = Utils.findRequiredViewAsType(source, R.id.tv_rec_title, "field 'tvRecTitle'", TextView.class);
        target.flowRecommendItems = Utils.findRequiredViewAsType(source, R.id.flow_recommend_items, "field 'flowRecommendItems'", FlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f08bd71401cc6ee1d23edb1b639b2dd0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f08bd71401cc6ee1d23edb1b639b2dd0");
            return;
        }
        // Clearing the fields drops the target's references to these views; the target reference
        // goes last, and a null one means the bindings were already cleared.
        T t = this.target;
        if (t != null) {
            t.scrollView = null;
            t.tvTitle = null;
            t.flowSelectedItems = null;
            t.editor = null;
            t.tvRecTitle = null;
            t.flowRecommendItems = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
