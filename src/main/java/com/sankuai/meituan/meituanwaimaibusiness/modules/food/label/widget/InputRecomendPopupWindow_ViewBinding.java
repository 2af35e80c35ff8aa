/*
 * Fills the four view fields of InputRecomendPopupWindow from the popup's inflated content and
 * clears them on unbind. It runs when ButterKnife.bind is called in the popup's constructor,
 * before the window size and touch settings are applied.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class InputRecomendPopupWindow_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    private InputRecomendPopupWindow target;

    @UiThread
    public InputRecomendPopupWindow_ViewBinding(InputRecomendPopupWindow target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "316974b3fc487aa9181c6252a85092f6", 6917529027641081856L, new Class[]{InputRecomendPopupWindow.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "316974b3fc487aa9181c6252a85092f6", new Class[]{InputRecomendPopupWindow.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // mEmptyView is taken as a plain View, while the other fields are cast to their declared
        // types. Any missing id throws during binding.
        target.mRecommendList = Utils.findRequiredViewAsType(source, R.id.recommend_list, "field 'mRecommendList'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredView(source, R.id.recommend_empty_view, "field 'mEmptyView'");
        target.tvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'tvEmptyTip'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "df68f47025069a2c50856d4c73c96d57", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "df68f47025069a2c50856d4c73c96d57", new Class[0], Void.TYPE);
            return;
        }
        // Guards against a double unbind: the second call throws because target was already
        // cleared.
        InputRecomendPopupWindow target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRecommendList = null;
        target.mEmptyView = null;
        target.tvEmptyTip = null;
        target.tvConfirm = null;
    }
}
