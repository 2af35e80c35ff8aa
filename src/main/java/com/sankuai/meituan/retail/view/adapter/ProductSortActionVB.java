/*
 * Adds two sort controls to each product row drawn by the parent row class: a set-top icon and a
 * drag handle, appended in that order after the parent's own clearLayout work. Tapping the set-top
 * icon reports the row's product to the adapter's sortListener, but only when the user holds the
 * required permission. Long-pressing the handle reports the product and then asks the adapter to
 * start dragging that row's holder. Both icons are 24dp squares, and the handle sits 12dp to the
 * right of the view before it.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.audit.ProductPermissionManager;
import com.sankuai.meituan.retail.common.widget.recyclerview.MultiTypeAdapter2;
import com.sankuai.wme.utils.DisplayUtil2;

public final class ProductSortActionVB extends ProductSelectVB {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5303265676764214332L);
    }

    public ProductSortActionVB(SelectableProductAdapter adapter) {
        super(adapter);
    }

    @Override
    public final void clearLayout(ProductHolder holder, LinearLayout layout, MultiTypeAdapter2.Item item) {
        // The parent runs first so the two buttons are appended after whatever it adds to the
        // layout; reversing the order would place them before it.
        super.clearLayout(holder, layout, item);
        addTopButton(holder, layout, item);
        addDragButton(holder, layout, item);
    }

    private void addTopButton(ProductHolder holder, LinearLayout layout, MultiTypeAdapter2.Item item) {
        if (PatchProxy.isSupport(new Object[]{holder, layout, item}, this, changeQuickRedirect, false, "9aa0ad3eac04e7107bf3c870f7f54e57", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, layout, item}, this, changeQuickRedirect, false, "9aa0ad3eac04e7107bf3c870f7f54e57");
            return;
        }
        ImageView imageView = new ImageView(layout.getContext());
        // Converts 24dp to pixels for the current display, for example 48px at a density of 2.0,
        // and the result is used for both width and height.
        int iconSize = DisplayUtil2.dpToPx(layout.getContext(), 24.0F);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconSize, iconSize);
        imageView.setImageResource(Paladin.trace(R.drawable.retail_product_d_bg_settop));
        layout.addView(imageView, params);
        // The first row is already on top, so it shows no set-top button.
        if (holder.getAdapterPosition() == 0) {
            imageView.setVisibility(View.GONE);
        } else {
            // Any other position shows the button, including -1 (NO_POSITION), which
            // getAdapterPosition returns when the holder has no position.
            imageView.setVisibility(View.VISIBLE);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without the permission the tap is dropped and sortListener is never called.
                if (!ProductPermissionManager.getInstance().hasPermission(111700L, true)) {
                    return;
                }
                // The listener receives the product of the item captured when this button was
                // built, not whatever the row happens to hold at click time.
                adapter.sortListener.onTopButtonClick(getProduct(item));
            }
        });
    }

    private void addDragButton(ProductHolder holder, LinearLayout layout, MultiTypeAdapter2.Item item) {
        if (PatchProxy.isSupport(new Object[]{holder, layout, item}, this, changeQuickRedirect, false, "f79c0708cc25b565fc81e50cfd1daa2c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, layout, item}, this, changeQuickRedirect, false, "f79c0708cc25b565fc81e50cfd1daa2c");
            return;
        }
        ImageView imageView = new ImageView(layout.getContext());
        int iconSize = DisplayUtil2.dpToPx(layout.getContext(), 24.0F);
        imageView.setImageResource(Paladin.trace(R.drawable.retail_product_d_bg_drag));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconSize, iconSize);
        params.leftMargin = DisplayUtil2.dp2px(12.0F);
        layout.addView(imageView, params);
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The listener is told before the drag starts, and returning true marks the long
                // press as handled.
                adapter.sortListener.onDragButtonLongPress(getProduct(item));
                adapter.startDrag(holder);
                return true;
            }
        });
    }
}
