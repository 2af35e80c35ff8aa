/*
 * Opens a popup listing the current tips when the tip strip is clicked. The popup window is
 * created on the first click that has tips and is stored on the fragment, and later clicks only
 * refill the shared adapter and show it again.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordersearch;

import android.view.View;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.view.tiplist.TipListAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.util.widget.TipPopupWindow;

/**
 * 提示条点击后弹出提示列表
 */
public final class TipPopupClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeRedirect;
    private final OrderFindFragment fragment;
    private final ListView popupListView;
    private final View popupView;
    private final TipListAdapter adapter;

    public TipPopupClickListener(OrderFindFragment fragment, ListView popupListView, View popupView, TipListAdapter adapter) {
        this.fragment = fragment;
        this.popupListView = popupListView;
        this.popupView = popupView;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, "20b88f1e25566ae54b1478c76ae21368", 4611686018427387904L, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, "20b88f1e25566ae54b1478c76ae21368", new Class[]{View.class}, void.class);
            return;
        }
        // No tips or no activity: the popup list is hidden and no popup is shown.
        if (fragment.getTipListView().getTips() == null || fragment.getTipListView().getTips().size() <= 0
                || fragment.getActivity() == null) {
            popupListView.setVisibility(View.GONE);
            return;
        }
        if (fragment.getPopupHelper() == null) {
            // The anchor defaults to the fragment's popUp view but becomes the activity's
            // view_pop_up when the host is a MainActivity that is not finishing; the adapter is
            // attached to the list only on this first creation.
            View anchorView = fragment.getPopUpView();
            if (fragment.getActivity() != null &&
                    fragment.getActivity() instanceof MainActivity
                    && !fragment.getActivity().isFinishing()) {
                anchorView =
                        fragment.getActivity().findViewById(R.id.view_pop_up);
            }
            fragment.setPopupHelper(new TipPopupWindow(
                    fragment.getActivity(), popupView, anchorView, null));
            popupListView.setAdapter(adapter);
        }
        // Tips are copied in on every click so the popup matches the strip at the moment it opens.
        adapter.setTips(fragment.getTipListView().getTips());
        fragment.getPopupHelper().showPopup();
    }
}
