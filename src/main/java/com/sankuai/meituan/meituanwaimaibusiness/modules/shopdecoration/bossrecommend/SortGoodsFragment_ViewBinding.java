/*
 * Connects SortGoodsFragment to its inflated layout. The constructor looks up the product list and
 * the publish button by id in the given view, stores them in the fragment's public fields and
 * routes button clicks to onViewClicked. unbind undoes all of this, setting those fields back to
 * null and removing the click listener. It works once per binding: a second call throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.bossrecommend;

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

import pnf.this_.object.does.not.Exist;

public class SortGoodsFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View publishView;
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    private SortGoodsFragment sourceFragment;

    @UiThread
    public SortGoodsFragment_ViewBinding(SortGoodsFragment sortGoodsFragment, View source) {
        if (PatchProxy.isSupport(new Object[]{sortGoodsFragment, source}, this, patchRedirect, false, "da2aec30bf59d34a0f4e0f219b07f922", 6917529027641081856L, new Class[]{SortGoodsFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sortGoodsFragment, source}, this, patchRedirect, false, "da2aec30bf59d34a0f4e0f219b07f922", new Class[]{SortGoodsFragment.class, View.class}, Void.TYPE);
            return;
        }
        this.sourceFragment = sortGoodsFragment;
        sortGoodsFragment.mSortGoodsList = Utils.findRequiredViewAsType(source, R.id.sort_goods_list, "field 'mSortGoodsList'", RecyclerView.class);
        // One view serves as both the button field and the click target. The required lookups
        // throw if the id is missing from the layout, so a layout without these views fails at
        // bind time, not at first use.
        View findRequiredView = Utils.findRequiredView(source, R.id.publish_boss_recommend, "field 'mPublishBossRecommend' and method 'onViewClicked'");
        sortGoodsFragment.mPublishBossRecommend = Utils.castView(findRequiredView, R.id.publish_boss_recommend, "field 'mPublishBossRecommend'", Button.class);
        this.publishView = findRequiredView;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap reaches onViewClicked only once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "44ccf3b3158fa18d8435350c40527b4e", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "44ccf3b3158fa18d8435350c40527b4e", new Class[]{View.class}, Void.TYPE);
                } else {
                    sortGoodsFragment.onViewClicked();
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4480fe4041afb67e32d210fb744ece7f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4480fe4041afb67e32d210fb744ece7f", new Class[0], Void.TYPE);
            return;
        }
        // The stored fragment doubles as the bound flag: after the first unbind it is null, and
        // any later call ends in this exception.
        SortGoodsFragment target = this.sourceFragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.sourceFragment = null;
        target.mSortGoodsList = null;
        target.mPublishBossRecommend = null;
        this.publishView.setOnClickListener((View.OnClickListener) null);
        this.publishView = null;
    }
}
