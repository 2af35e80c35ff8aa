/*
 * LinearLayout that hosts the item views of several BaseViewHolder objects and keeps those holders
 * in a list beside its children. addHolder appends both the holder and its itemView, so list order
 * matches child order while children are added only through it. setHolderIndex writes one position
 * value into every non-null holder in that list.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;

public class OrderItemLinearLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-8487215994191688737L);
    }
    /**
     * Created with the view and never reassigned; no method in this class removes holders from it.
     */
    public ArrayList<BaseViewHolder> holders = new ArrayList<>();

    public OrderItemLinearLayout(Context context) {
        super(context);
    }

    /**
     * 给当前viewgroup添加BaseViewHolder中的itemView
     *
     * @param h
     */
    public void addHolder(BaseViewHolder h) {
        // When a patch is registered for this method, the call is forwarded and nothing is added
        // here.
        if (PatchProxy.isSupport(new Object[]{h}, this, changeQuickRedirect, false, "92d67e2d5980151e6ed4e1c6255a1989", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{h}, this, changeQuickRedirect, false, "92d67e2d5980151e6ed4e1c6255a1989");
            return;
        }
        holders.add(h);
        // The itemView must not already have a parent, or addView throws; holders is appended
        // first, so a throw here leaves the holder listed without its view.
        addView(h.itemView);
        // Padding is logged only in debug mode, so release runs skip building the message.
        if (AppEnv.isDebugMode()) {
            AppLogger.logInfo("OrderItemLinearLayouttt",
                    "paddingleft = " + h.itemView.getPaddingLeft() + " ; paddingright = " + h.itemView.getPaddingRight());
        }
    }

    /**
     * 给所有holder设置位置
     *
     * @param position
     */
    private void setHolderIndex(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "6222492e79918578b27a72946de7a466", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "6222492e79918578b27a72946de7a466");
            return;
        }
        for (BaseViewHolder h : holders) {
            // Null entries are skipped; each other holder receives the same position, for example
            // 4 for all of them.
            if (h != null) {
                h.position = position;
            }
        }
    }
}
