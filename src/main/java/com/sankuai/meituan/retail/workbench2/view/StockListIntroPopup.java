/*
 * Shows a one-time introduction popup for the stock list, placed just below an anchor view and
 * near its horizontal centre. show inflates the layout, builds the popup through the private
 * constructor, which wires the close button to dismiss, and places it on screen. Dismissing by any
 * route stores false for a boolean key through SpManager. show itself never reads that flag, so
 * the caller decides whether the popup should appear.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.dialog.SafePopupWindow;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;

/**
 * 一次性功能介绍浮层
 */
public final class StockListIntroPopup extends SafePopupWindow {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-341569359722321630L);
    }

    public ImageView closeButton;

    private StockListIntroPopup(View contentView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        closeButton = (ImageView) contentView.findViewById(R.id.retail_order_joint_stock_list_intro_close);
        // The close button only dismisses; the dismiss listener set in show then records the flag.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public static void show(final Context context, View anchorView) {
        // When PatchProxy reports support, the call is dispatched there and the body below is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{context, anchorView}, null, changeQuickRedirect, true, "0c21315496be0da392233c02ad67cb07", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, anchorView}, null, changeQuickRedirect, true, "0c21315496be0da392233c02ad67cb07");
            return;
        }
        // Any exception from inflating, building or placing the popup is caught and only logged,
        // so the caller gets no popup and the flag keeps its earlier value.
        try {
            View contentView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_order_bg_dialog_stock_list_intro), null);
            final StockListIntroPopup popup = new StockListIntroPopup(contentView);
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    SpManager.clearObservers().putBoolean("retail_order_joint_first_stock_list_click", false);
                }
            });
            // getLocationOnScreen fills index 0 with the anchor's screen x and index 1 with its
            // screen y, in pixels.
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            // With TOP | START gravity, x is the anchor's screen x plus half the anchor width
            // minus 12 dp. For example, a 200 px anchor at screen x 0 and density 3 gives 100 -
            // 36 = 64 px. y places the popup's top just below the anchor.
            int x = location[0] + anchorView.getWidth() / 2 - DisplayUtil2.dpToPx(12f);
            int y = location[1] + anchorView.getHeight();
            popup.showAtLocation(anchorView, Gravity.TOP | Gravity.START, x, y);
        } catch (Exception e) {
            AppLogger.logInfo("RetailOrderJointStockListIntroPopupWindow.showPopupWindow exception");
        }
    }
}
