/*
 * Shows a full-width popup that offers an online choice and a busy choice. A single
 * StateClickListener serves both views: it picks the callback by view id, passes this popup to it,
 * and then dismisses the popup. With no listener set, taps do nothing and the popup stays open.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.popupwindow.BasePopupWindow;

public final class StatePopupWindow extends BasePopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3561787973981654738L);
    }

    public StateListener listener;
    public View onlineView;
    public View busyView;


    /**
     * popupWindow comes from BasePopupWindow; only its size is set here, full width and content
     * height.
     */
    private StatePopupWindow(Context context) {
        super(context);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final View getWindowView(LayoutInflater inflater) {
        return inflater.inflate(Paladin.trace(R.layout.retail_product_im_state_layout), null);
    }

    @Override
    public final void onViewReady(View contentView) {
        // super runs first, then the two choice views are found and given one shared click
        // listener.
        super.onViewReady(contentView);
        onlineView = contentView.findViewById(R.id.online_view);
        busyView = contentView.findViewById(R.id.busy_view);
        StateClickListener stateClickListener = new StateClickListener();
        onlineView.setOnClickListener(stateClickListener);
        busyView.setOnClickListener(stateClickListener);
    }

    private void setListener(StateListener listener) {
        this.listener = listener;
    }

    public interface StateListener {
        /**
         * Both callbacks receive the popup as a BasePopupWindow, so they can act on it before it
         * is dismissed.
         */
        void onOnlineSelected(BasePopupWindow basePopupWindow);

        void onBusySelected(BasePopupWindow basePopupWindow);
    }

    private final class StateClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The constructor only runs the PatchProxy check, with the outer popup as its argument;
         * the listener keeps no state of its own.
         */
        private StateClickListener() {
            Object[] objArr = {StatePopupWindow.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cdfdb25cd0a25e8de2f1ca3c98c43c38", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cdfdb25cd0a25e8de2f1ca3c98c43c38");
            }
        }

        @Override
        public final void onClick(View v) {
            if (listener == null) {
                return;
            }
            int id = v.getId();
            if (id == R.id.online_view) {
                listener.onOnlineSelected(StatePopupWindow.this);
            } else if (id == R.id.busy_view) {
                listener.onBusySelected(StatePopupWindow.this);
            }
            // The popup is dismissed after the callback, and also after a tap on a view with
            // neither id, which gets no callback.
            StatePopupWindow.this.dismissPopup();
        }
    }
}
