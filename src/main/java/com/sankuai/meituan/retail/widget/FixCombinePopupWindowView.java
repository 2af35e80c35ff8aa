/*
 * Extends CombinePopupWindowView to size its drop-down popup so that it runs from just below this
 * view to the bottom of the physical screen. Each constructor only forwards to the superclass. The
 * work happens in showPopup, which uses the inherited popupWindow field and does nothing while
 * that field is null.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.widget.recyclerpopup.CombinePopupWindowView;
import com.sankuai.meituan.retail.common.widget.recyclerpopup.vh.PopupViewHolder;
import com.sankuai.wme.utils.AppLogger;

public class FixCombinePopupWindowView<T, VH extends PopupViewHolder> extends CombinePopupWindowView<T, VH> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7287155914800229683L);
    }

    public FixCombinePopupWindowView(Context context) {
        super(context);
        // This guard runs after super(...), so the superclass is already constructed before any
        // dispatch happens.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "2ebb8a41f288f32899e5c96a68e23946", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "2ebb8a41f288f32899e5c96a68e23946");
            return;
        }
    }

    public FixCombinePopupWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "f5a390a399b7fbbf4f7b17f5f0ed9a2b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "f5a390a399b7fbbf4f7b17f5f0ed9a2b");
            return;
        }

    }

    public FixCombinePopupWindowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "b9c5081cb3f098c08e811af3346f058f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "b9c5081cb3f098c08e811af3346f058f");
            return;
        }
    }

    @Override
    public final void showPopup() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "0c54807d852812e277d6b40a7dc9d9f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "0c54807d852812e277d6b40a7dc9d9f9");
            return;
        }
        if (popupWindow != null) {
            int[] locations = new int[2];
            // locations[1] is the top edge of this view in screen pixels.
            getLocationOnScreen(locations);
            Point point = new Point();
            ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getRealSize(point);
            int height = point.y;
            // Height is the screen height minus this view's top minus its height, which is the
            // space below its bottom edge. For example, a 2340px screen with the view at y=300 and
            // 120px tall gives 1920px.
            popupWindow.setHeight(height - locations[1] - getHeight());
            // The height is set before showing so that the first display already uses it.
            popupWindow.showAsDropDown(this);
            AppLogger.logDebug("screenheight: " + height);
        }
    }
}
