/*
 * Connects a SpecialSignListFragment to the views of an inflated layout and disconnects it again.
 * The constructor looks up each required view by id in source, stores it in the fragment's public
 * fields and sends clicks on the update view to target.onUpdateClick, and unbind reverses all of
 * this. unbind may run only once per instance, since a second call throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class SpecialSignListFragment_ViewBinding implements Unbinder {
    /**
     * Checked through PatchProxy.isSupport at the top of the constructor, at the top of unbind and
     * in the click handler.
     */
    public static ChangeQuickRedirect changeQuickRedirect = null;
    /**
     * unbind clears this, and a null here marks the bindings as already released.
     */
    private SpecialSignListFragment target;
    /**
     * Kept separately so that unbind can still detach the click listener after the fragment's
     * field has been nulled.
     */
    private View updateView;

    @UiThread
    public SpecialSignListFragment_ViewBinding(final SpecialSignListFragment target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "1c3136fe00cfbdf8cfdeb9532477abd8", 6917529027641081856L, new Class[]{SpecialSignListFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "1c3136fe00cfbdf8cfdeb9532477abd8", new Class[]{SpecialSignListFragment.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // A required lookup throws IllegalStateException, naming the description string, when the
        // id is missing from source, so a layout without these views fails at bind time.
        target.mShopSignList = Utils.findRequiredViewAsType(source, R.id.shop_sign_list, "field 'mShopSignList'", RecyclerView.class);
        View updateSignView = Utils.findRequiredView(source, R.id.btn_update_shop_sign, "field 'mUpdateSign' and method 'onUpdateClick'");
        target.mUpdateSign = updateSignView;
        this.updateView = updateSignView;
        // DebouncingOnClickListener drops clicks that arrive in rapid succession before it calls
        // doClick.
        updateSignView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "cbde57adae2e151b8666ef7ad672c92a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "cbde57adae2e151b8666ef7ad672c92a", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onUpdateClick();
                }
            }
        });
        target.mIconSubmit = Utils.findRequiredViewAsType(source, R.id.iv_submit, "field 'mIconSubmit'", ImageView.class);
        target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "80c82f5784e89b18eff2b3106757fb8d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "80c82f5784e89b18eff2b3106757fb8d", new Class[0], Void.TYPE);
            return;
        }
        SpecialSignListFragment target = this.target;
        // A second unbind finds target null and throws instead of silently succeeding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mShopSignList = null;
        target.mUpdateSign = null;
        target.mIconSubmit = null;
        target.mTvSubmit = null;
        // The anonymous listener holds target, so removing it stops the view from keeping the
        // fragment reachable.
        this.updateView.setOnClickListener(null);
        this.updateView = null;
    }
}
