/*
 * Binds SortGoodsFragment's goods list and confirm button from an inflated view, and forwards
 * clicks on the button to the fragment's onViewClicked. The constructor sets the fragment's fields
 * and installs the click listener. unbind reverses each step and may run only once per binding; a
 * second call throws IllegalStateException.
 */
package com.sankuai.wme.decoration.bossrecommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class SortGoodsFragment_ViewBinding<T extends SortGoodsFragment> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;
    /**
     * Kept so that unbind can detach the click listener it installed on the button.
     */
    private View publishButtonView;

    static {
        com.meituan.android.paladin.b.a("54cae18737d8d92da34fa0ac9881d976");
    }

    @UiThread
    public SortGoodsFragment_ViewBinding(T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d467d0f7b7381de49c5e5363a1e46b37", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d467d0f7b7381de49c5e5363a1e46b37");
            return;
        }
        this.target = target;
        // A required lookup throws if the id is absent from source, and the quoted description
        // names the field in the error message.
        target.mSortGoodsList = Utils.findRequiredViewAsType(source, R.id.sort_goods_list, "field 'mSortGoodsList'", RecyclerView.class);
        // One lookup serves both the button field and the click handler, because the same id is
        // used for each.
        View findRequiredView = Utils.findRequiredView(source, R.id.publish_boss_recommend, "field 'mPublishBossRecommend' and method 'onViewClicked'");
        target.mPublishBossRecommend = Utils.castView(findRequiredView, R.id.publish_boss_recommend, "field 'mPublishBossRecommend'", Button.class);
        this.publishButtonView = findRequiredView;
        // A debouncing listener collapses rapid repeated taps, so a quick double tap leads to a
        // single confirm call.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View clickedView) {
                Object[] objArr = {clickedView};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "42eef0ba4e47e22c660cd711b3a4d7ed", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "42eef0ba4e47e22c660cd711b3a4d7ed");
                    return;
                }
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "92c425925237ef5cb53554a6f8c3afc8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "92c425925237ef5cb53554a6f8c3afc8");
            return;
        }
        // The view fields are nulled so the fragment holds no views after unbinding, and target is
        // nulled so a repeated call reaches the throw below.
        T target = this.target;
        if (target != null) {
            target.mSortGoodsList = null;
            target.mPublishBossRecommend = null;
            this.publishButtonView.setOnClickListener(null);
            this.publishButtonView = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
