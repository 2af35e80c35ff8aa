/*
 * Adapts a list of MenuItem entries to a RecyclerView. onCreateViewHolder inflates the same item
 * layout for every row, and onBindViewHolder passes the item at that position to the holder's
 * bind. bind sizes the row, fills in the icon and title, tags the row with the item id and
 * attaches an ItemClickListener. A click returns through MenuViewHolder.onItemClick to the
 * adapter's MenuItemListener. Each method first asks PatchProxy.isSupport whether a dispatch is
 * registered through changeQuickRedirect, and if so it runs PatchProxy.accessDispatch instead of
 * its own body.
 */
package com.meituan.android.uitool.plugin.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.plugin.listener.MenuItemListener;
import com.meituan.android.uitool.plugin.model.MenuItem;
import com.meituan.android.uitool.utils.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

/**
 * description: 菜单列表适配器
 */
public final class MenuAdapter extends RecyclerView.Adapter {
    /**
     * PatchProxy.isSupport reads this field on every patched call, and whenever a dispatch applies
     * the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1785428179453181568L);
    }

    /**
     * May be null, in which case getItemCount reports zero rows; bind also reads its size to find
     * the last row.
     */
    public List<MenuItem> items;
    public MenuItemListener listener;

    /**
     * The list is stored by reference, so the adapter and its caller share it, and changes made to
     * it appear only after the RecyclerView is notified.
     */
    public MenuAdapter(final List<MenuItem> items, final MenuItemListener listener) {
        Object[] objArr = {items, listener};
        ChangeQuickRedirect changeQuickRedirect = MenuAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fccc2a14d54c397aae5fc37c66950661", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fccc2a14d54c397aae5fc37c66950661");
        } else {
            this.items = items;
            this.listener = listener;
        }
    }

    /**
     * Calls notifyDataSetChanged so the RecyclerView rebinds every row; without it, rows would
     * keep showing entries from the old list.
     */
    private void setItems(final List<MenuItem> items) {
        Object[] objArr = {items};
        ChangeQuickRedirect changeQuickRedirect = MenuAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8ddb04fef2b886928c56ec7fbc081e48", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8ddb04fef2b886928c56ec7fbc081e48");
            return;
        }
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Object[] objArr = {parent, new Integer(viewType)};
        ChangeQuickRedirect changeQuickRedirect = MenuAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "68eb2df0487126641223d7ef934180de", 4611686018427387904L)) {
            return (MenuViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "68eb2df0487126641223d7ef934180de");
        }
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the inflated root gets RecyclerView layout params, which bind casts to.
        View v = LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.pxe_menu_item_view), parent, false);
        return new MenuViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder creates only MenuViewHolder instances.
        MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
        Object[] objArr = {menuViewHolder, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect = MenuAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9282637dea6a97aee608b527bface443", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9282637dea6a97aee608b527bface443");
        } else {
            // RecyclerView asks only for positions below getItemCount, so items is non-null
            // whenever this line runs.
            menuViewHolder.bind(this.items.get(position));
        }
    }

    @Override
    public final int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MenuAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b2d2e468b6e02315fecf15318a09b34d", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b2d2e468b6e02315fecf15318a09b34d")).intValue();
        }
        return this.items != null ? this.items.size() : 0;
    }

    public final class MenuViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public View rootView;
        public ImageView iconView;
        public TextView titleView;

        /**
         * Looks up the icon and title views once, so bind can reuse them each time the holder is
         * recycled.
         */
        public MenuViewHolder(View itemView) {
            super(itemView);
            Object[] objArr = {MenuAdapter.this, itemView};
            ChangeQuickRedirect changeQuickRedirect = MenuViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3c5fbd9f04420d292a07cdad389f0cc3", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3c5fbd9f04420d292a07cdad389f0cc3");
                return;
            }
            this.rootView = itemView;
            this.iconView = (ImageView) itemView.findViewById(R.id.iconView);
            this.titleView = (TextView) itemView.findViewById(R.id.textView);
        }

        private void bind(final MenuItem item) {
            Object[] objArr = {item};
            ChangeQuickRedirect changeQuickRedirect = MenuViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b9ac30f248cc64a3e0f44c62332cdf7a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b9ac30f248cc64a3e0f44c62332cdf7a");
                return;
            }
            // The width comes from the holder's current adapter position. With 5 items, position 0
            // gets 53dp and a 4dp right margin, position 4 gets 53dp and a 4dp left margin, and
            // positions 1 to 3 get 57dp with no margins.
            int integer = getAdapterPosition();
            // This cast relies on the row having been inflated with its RecyclerView parent.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) rootView.getLayoutParams();
            // first and last items are narrower and get an inner margin
            if (integer == 0) {
                lp.width = DisplayUtils.dpToPx(53.0F);
                lp.setMargins(0, 0, DisplayUtils.dpToPx(4.0F), 0);
            } else if (integer == items.size() - 1) {
                lp.width = DisplayUtils.dpToPx(53.0F);
                lp.setMargins(DisplayUtils.dpToPx(4.0F), 0, 0, 0);
            } else {
                lp.width = DisplayUtils.dpToPx(57.0F);
                // Margins are cleared here because a recycled view can still carry the edge
                // margins from an earlier position.
                lp.setMargins(0, 0, 0, 0);
            }
            // Setting the params again makes the row lay itself out with the new width and
            // margins.
            rootView.setLayoutParams(lp);

            iconView.setImageResource(item.iconRes);
            titleView.setText(item.title);
            // The id is stored as an Integer tag, so code that holds only the clicked view can
            // tell which entry it is.
            rootView.setTag(Integer.valueOf(item.id));
            rootView.setOnClickListener(ItemClickListener.create(this, item));
        }

        /**
         * Called by ItemClickListener. It reads the position at click time rather than at bind
         * time, so items that moved after binding report their new position.
         */
        public static void onItemClick(final MenuViewHolder holder, final MenuItem item, final View view) {
            Object[] objArr = {holder, item, view};
            ChangeQuickRedirect changeQuickRedirect = MenuViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "ada1b8621576bf780cfad69ed9b90b07", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "ada1b8621576bf780cfad69ed9b90b07");
            } else {
                // The listener is read from the enclosing adapter on each click, so assigning a
                // new listener takes effect without rebinding the rows.
                holder.getAdapter().listener.onItemClick(holder.getAdapterPosition(), view, item);
            }
        }

        private MenuAdapter getAdapter() {
            return MenuAdapter.this;
        }
    }
}
