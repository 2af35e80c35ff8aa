/*
 * Binds the views of an InfoImproveFragment's layout into its fields, wires a debounced click on
 * the network refresh text to the fragment's onClickNetworkView, and undoes all of it in unbind.
 * The constructor must run with the fragment's root view before those fields are read. unbind
 * clears the target reference first, so a second unbind throws instead of running again. The
 * refresh view is also held here so its listener can be removed on unbind.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.recyclerview.EmptyRecyclerView;

public class InfoImproveFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and nulled by unbind; null means the bindings were already released.
     */
    public InfoImproveFragment target;
    /**
     * Same view object as target.netWorkRefreshText, kept here so unbind can still detach its
     * click listener after the fragment's field is nulled.
     */
    public View netWorkRefreshView;

    static {
        Paladin.record(-759662455403401366L);
    }

    @UiThread
    public InfoImproveFragment_ViewBinding(final InfoImproveFragment target, View source) {
        Object[] objArr = new Object[]{target, source};
        ChangeQuickRedirect changeQuickRedirect = InfoImproveFragment_ViewBinding.changeQuickRedirect;
        // When a patch redirect is registered for this constructor, the call is dispatched to it
        // and none of the bindings below are made.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "442b6ad13f4d61d295c1ec63ac72ab59", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "442b6ad13f4d61d295c1ec63ac72ab59");
            return;
        }
        this.target = target;
        // Each findRequired lookup throws if the id is absent under source, naming the quoted
        // field in the message, so a layout missing any of these ids fails here rather than at
        // first use.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", EmptyRecyclerView.class);
        target.rootListNetwork = Utils.findRequiredView(source, R.id.root_list_network, "field 'rootListNetwork'");
        target.netWorkEmptyText = Utils.findRequiredViewAsType(source, R.id.retail_goods_improve_list_network_empty_text, "field 'netWorkEmptyText'", TextView.class);
        // Looked up once and reused for both the field and the click listener; the description
        // names both, so a missing view reports both uses.
        View view = Utils.findRequiredView(source, R.id.retail_goods_improve_list_network_empty_refresh_text, "field 'netWorkRefreshText' and method 'onClickNetworkView'");
        target.netWorkRefreshText = Utils.castView(view, R.id.retail_goods_improve_list_network_empty_refresh_text, "field 'netWorkRefreshText'", TextView.class);
        this.netWorkRefreshView = view;
        // The debouncing listener ignores a click that follows another before the debounce resets,
        // so rapid taps produce one onClickNetworkView call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View clickedView) {
                target.onClickNetworkView(clickedView);
            }
        });
        target.rootListEmpty = Utils.findRequiredView(source, R.id.root_list_empty, "field 'rootListEmpty'");
        target.textListEmpty = Utils.findRequiredView(source, R.id.text_list_empty, "field 'textListEmpty'");
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoImproveFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recycleView = null;
        target.rootListNetwork = null;
        target.netWorkEmptyText = null;
        target.netWorkRefreshText = null;
        target.rootListEmpty = null;
        target.textListEmpty = null;
        // Detaching the listener drops the anonymous listener, which keeps the fragment reachable
        // through the captured target.
        this.netWorkRefreshView.setOnClickListener(null);
        this.netWorkRefreshView = null;
    }
}
