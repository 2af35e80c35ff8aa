/*
 * Shows a list of group items in a RecyclerView, one row per item, with a name, a last-time text
 * and an operator icon. Two flags decide how every row looks. manageMode chooses whether a row
 * shows its time or its icon. operateType chooses the icon and which listener method a tap on the
 * icon calls. setItems replaces the list and operateType together, and setManageMode flips the
 * mode. Both then rebind all rows. When a row is bound, its item is stored as the icon's tag, and
 * the click handler reads the item back from that tag.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.domain.bean.IMGroupItem;
import com.sankuai.meituan.retail.im.manager.RetailIMManager;
import com.sankuai.meituan.retail.util.ContextUtil;
import com.sankuai.wme.utils.AppLogger;

import java.util.List;

public final class IMInGroupManageListAdapter extends RecyclerView.Adapter<IMInGroupManageListAdapter.Holder> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When this flag is true, each row shows its operator icon and hides its time. When it is
     * false, the reverse applies. It starts false.
     */
    public boolean manageMode;
    /**
     * Any value other than 0 is handled as add, both for the icon and for the callback.
     */
    public int operateType;//0：删除，1：添加
    /**
     * Icon taps do nothing while this is null. It is assigned only through setListener.
     */
    public ItemActionListener listener;
    /**
     * The caller's list is stored by reference, not copied. If the caller edits it without a
     * notify, the rows go out of step. The field is null until setItems runs, and a null list
     * counts as zero rows.
     */
    public List<IMGroupItem> groupItems;

    static {
        Paladin.record(2735650234532381640L);
    }

    public IMInGroupManageListAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9c569ae8f53481b1e4f8b06547366408", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9c569ae8f53481b1e4f8b06547366408");
            return;
        }
        this.manageMode = false;
    }

    public final void setManageMode(boolean z) {
        // The boolean is boxed as a Byte, 1 or 0, to fit the dispatch argument array.
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "37c44fc2f8c1608b76b3a112addc4911", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "37c44fc2f8c1608b76b3a112addc4911");
            return;
        }
        this.manageMode = z;
        // Rebinds every visible row so each one swaps its time and icon visibility at once.
        notifyDataSetChanged();
    }

    private void setListener(ItemActionListener itemActionListener) {
        this.listener = itemActionListener;
    }

    /**
     * Example: setItems(threeItems, 0) gives three rows, and each row's icon is the delete
     * drawable when manageMode is on.
     */
    public final void setItems(List<IMGroupItem> list, int i) {
        Object[] objArr = {list, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "aa70f15608c007493f7919c0f88cb495", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "aa70f15608c007493f7919c0f88cb495");
            return;
        }
        this.groupItems = list;
        this.operateType = i;
        notifyDataSetChanged();
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b4c00bfe77bb66a232617ea2ce33baba", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b4c00bfe77bb66a232617ea2ce33baba")).intValue();
        }
        List<IMGroupItem> list = this.groupItems;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    @NonNull
    public final Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6d57e26f14fff1baf874a20c765d906f", 4611686018427387904L)) {
            return (Holder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6d57e26f14fff1baf874a20c765d906f");
        }
        // The row is inflated with the parent so it gets layout params, but it is not attached,
        // because RecyclerView attaches it itself.
        return new Holder(LayoutInflater.from(viewGroup.getContext()).inflate(Paladin.trace(R.layout.retail_im_group_manage_item_layout), viewGroup, false));
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final void onBindViewHolder(@NonNull Holder holder, final int i) {
        Object[] objArr = {holder, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ae2243ce890ef744939841fd2a1571f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ae2243ce890ef744939841fd2a1571f6");
            return;
        }
        AppLogger.logError("position -----");
        Object[] objArr2 = {new Integer(i)};
        // This check uses Holder's redirect and the same key as Holder.bindItem, so a patch for
        // bindItem also replaces this inline binding.
        ChangeQuickRedirect changeQuickRedirect3 = Holder.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, holder, changeQuickRedirect3, false, "9ae0880c3ba17856baee166fe365aba0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, holder, changeQuickRedirect3, false, "9ae0880c3ba17856baee166fe365aba0");
        } else {
            // RecyclerView only passes positions below getItemCount, so this lookup needs a
            // non-null list that has not changed since the last notify.
            IMGroupItem iMGroupItem = IMInGroupManageListAdapter.this.groupItems.get(i);
            // The tag lets the click handler read the item that is bound now, not a position
            // captured when the handler was made.
            holder.deviceOperator.setTag(iMGroupItem);
            // The item's account must be non-null. When it equals the value from RetailIMManager,
            // the name is shown inside the retail_im_device_name format string. Otherwise the
            // plain name is shown.
            if (iMGroupItem.account.equals(RetailIMManager.a().b())) {
                holder.deviceName.setText(ContextUtil.getStringWithArgs(R.string.retail_im_device_name, iMGroupItem.name));
            } else {
                holder.deviceName.setText(iMGroupItem.name);
            }
            holder.deviceLogTime.setText(iMGroupItem.lastTime);
            // Exactly one of time and icon is visible. For example, when manageMode is true the
            // time is GONE and the icon is VISIBLE.
            holder.deviceLogTime.setVisibility(IMInGroupManageListAdapter.this.manageMode ? View.GONE : View.VISIBLE);
            holder.deviceOperator.setVisibility(IMInGroupManageListAdapter.this.manageMode ? View.VISIBLE : View.GONE);
            // operateType 0 selects the delete drawable, and 1 or any other value selects add.
            holder.deviceOperator.setImageResource(Paladin.trace(IMInGroupManageListAdapter.this.operateType == 0 ? R.drawable.retail_group_manage_delete : R.drawable.retail_group_manage_add));
        }
        // A new handler is set on each bind and replaces the one left on a recycled view.
        holder.deviceOperator.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // A tap is ignored unless a listener exists and the icon still carries an item
                // tag.
                if (IMInGroupManageListAdapter.this.hasListener() && view.getTag() != null) {
                    IMGroupItem iMGroupItem2 = (IMGroupItem) view.getTag();
                    if (iMGroupItem2 != null) {
                        // operateType is read when the tap happens, not when the row was bound.
                        // Since setItems rebinds all rows, the icon and the callback match.
                        if (IMInGroupManageListAdapter.this.operateType == 0) {
                            IMInGroupManageListAdapter.this.listener.onItemDeleteClick(iMGroupItem2);
                        } else {
                            IMInGroupManageListAdapter.this.listener.onItemAddClick(iMGroupItem2);
                        }
                    }
                }
            }
        });
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final void onViewRecycled(@NonNull Holder holder) {
        Object[] objArr = {holder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0b317614ee43c712dcc7534c0317fd5b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0b317614ee43c712dcc7534c0317fd5b");
            return;
        }
        super.onViewRecycled(holder);
        holder.itemView.setOnClickListener(null);
    }

    private boolean hasListener() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e7b9f308bee8752104991a9f8d6812a4", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e7b9f308bee8752104991a9f8d6812a4")).booleanValue();
        }
        return this.listener != null;
    }

    /**
     * Receives taps on a row's operator icon. The adapter calls exactly one of the two methods,
     * depending on operateType.
     */
    public interface ItemActionListener {
        void onItemAddClick(IMGroupItem iMGroupItem);

        void onItemDeleteClick(IMGroupItem iMGroupItem);
    }

    /**
     * This is an inner, non-static class, so its binding code reads the adapter's list, mode and
     * operateType directly.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131496418)
        public TextView deviceLogTime;
        @BindView(2131496419)
        public TextView deviceName;
        @BindView(2131496420)
        public ImageView deviceOperator;

        public Holder(View view) {
            super(view);
            Object[] objArr = {IMInGroupManageListAdapter.this, view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1b264634a4a57599ab5a2fc3e6fa7bb9", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1b264634a4a57599ab5a2fc3e6fa7bb9");
                return;
            }
            // Fills the three view fields through the generated view binding. The fields must be
            // set before any bind touches them.
            ButterKnife.bind(this, view);
        }

        /**
         * Fills this row from the item at position i, following the same steps as the inline
         * binding in onBindViewHolder.
         */
        private void bindItem(int i) {
            Object[] objArr = {new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9ae0880c3ba17856baee166fe365aba0", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9ae0880c3ba17856baee166fe365aba0");
                return;
            }
            IMGroupItem iMGroupItem = IMInGroupManageListAdapter.this.groupItems.get(i);
            this.deviceOperator.setTag(iMGroupItem);
            if (iMGroupItem.account.equals(RetailIMManager.a().b())) {
                this.deviceName.setText(ContextUtil.getStringWithArgs(R.string.retail_im_device_name, iMGroupItem.name));
            } else {
                this.deviceName.setText(iMGroupItem.name);
            }
            this.deviceLogTime.setText(iMGroupItem.lastTime);
            this.deviceLogTime.setVisibility(IMInGroupManageListAdapter.this.manageMode ? View.GONE : View.VISIBLE);
            this.deviceOperator.setVisibility(IMInGroupManageListAdapter.this.manageMode ? View.VISIBLE : View.GONE);
            this.deviceOperator.setImageResource(Paladin.trace(IMInGroupManageListAdapter.this.operateType == 0 ? R.drawable.retail_group_manage_delete : R.drawable.retail_group_manage_add));
        }
    }
}
