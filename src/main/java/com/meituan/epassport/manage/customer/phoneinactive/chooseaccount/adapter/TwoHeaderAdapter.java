/*
 * Shows two selectable account sections, each under its own header, and reports the single account
 * picked across both. getItemViewType sorts positions into header 1, first-list rows, header 2 and
 * second-list rows. onBindViewHolder turns a position into one combined index, in which the second
 * list continues after the first, and stores it in the row's tag. The click listener copies that
 * tag into selectIndex and refreshes the list, and getAccountInfo splits the combined index back
 * into the right list. Headers get their text at bind time, since both header types are inflated
 * from the same layout.
 */
package com.meituan.epassport.manage.customer.phoneinactive.chooseaccount.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;
import com.meituan.epassport.manage.customer.phoneinactive.chooseaccount.ChooseAcctViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

public class TwoHeaderAdapter extends AbstractAccountInfoAdapter<ChooseAcctViewHolder> {

    // Robust hot-fix hook: when a patch is installed, it takes over the guarded methods.
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1252556518387503782L);
    }

    /**
     * The two header types share one layout and the two content types share another; only
     * onBindViewHolder tells them apart.
     */
    public static final int TYPE_HEADER1 = 1;
    public static final int TYPE_HEADER2 = 2;
    public static final int TYPE_CONTENT1 = 3;
    public static final int TYPE_CONTENT2 = 4;

    public List<CustomerAccountInfo.AccountInfo> list1;
    public List<CustomerAccountInfo.AccountInfo> list2;
    public String header1, header2;
    /**
     * Combined index over list1 followed by list2, -1 until a click; one value spans both
     * sections, so only one account is ever marked.
     */
    public int selectIndex;

    public TwoHeaderAdapter(List<CustomerAccountInfo.AccountInfo> list1, List<CustomerAccountInfo.AccountInfo> list2,
                            String header1, String header2) {
        Object[] args = {list1, list2, header1, header2};
        ChangeQuickRedirect redirect = TwoHeaderAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0018640e9a899e6807bd294931e51ae5",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "0018640e9a899e6807bd294931e51ae5");
            return;
        }
        selectIndex = -1;
        this.list1 = new ArrayList<>();
        this.list2 = new ArrayList<>();
        this.list1.addAll(list1);
        // Both lists are copied, and a null for either one makes addAll throw.
        this.list2.addAll(list2);
        this.header1 = header1;
        this.header2 = header2;
    }

    @NonNull
    @Override
    public ChooseAcctViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER1 || viewType == TYPE_HEADER2) {
            return new ChooseAcctViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(Paladin.trace(R.layout.customer_account_list_dialog_header), parent, false));
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.customer_account_list_dialog_item), parent, false);
            view.setOnClickListener(v -> {
                Object[] args = {v};
                ChangeQuickRedirect redirect = TwoHeaderAdapter.changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "33b297bf4762335ac25be7d5d50f8d0b",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false,
                            "33b297bf4762335ac25be7d5d50f8d0b");
                    return;
                }
                // The tag holds the combined index from onBindViewHolder, so a row from either
                // section updates the same selectIndex.
                int index = (int) v.getTag();
                if (selectIndex != index) {
                    selectIndex = index;
                    // A full refresh clears the mark on the previously picked row, even when it
                    // sits in the other section.
                    notifyDataSetChanged();
                }
            });
            return new ChooseAcctViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseAcctViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HEADER1) {
            ((TextView) holder.itemView.findViewById(R.id.header)).setText(header1);
        } else if (viewType == TYPE_HEADER2) {
            ((TextView) holder.itemView.findViewById(R.id.header)).setText(header2);
        } else if (viewType == TYPE_CONTENT1) {
            // Skips header 1, so position 1 becomes list1 index 0.
            int index = position - 1;
            holder.itemView.findViewById(R.id.select_icon).setSelected(index == selectIndex);
            ((TextView) holder.itemView.findViewById(R.id.name)).setText(list1.get(index).getCustomerName());
            holder.itemView.setTag(index);
        } else if (viewType == TYPE_CONTENT2) {
            // Skips both headers to give the combined index; with list1 of size 3, position 5
            // becomes 3, and 3 - 3 selects list2 index 0.
            int index = position - 2;
            holder.itemView.findViewById(R.id.select_icon).setSelected(index == selectIndex);
            ((TextView) holder.itemView.findViewById(R.id.name)).setText(list2.get(index - list1.size()).getCustomerName());
            holder.itemView.setTag(index);
        }
    }

    @Override
    public int getItemCount() {
        // Both header rows are always counted, so each header shows even when its list is empty.
        return list1.size() + list2.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position of the second header, right after header 1 and all list1 rows; with list1 of
        // size 3 it is 4, so positions 1 to 3 are list1 rows and 5 onward are list2 rows.
        int p = list1.size() + 1;
        if (position == 0) {
            return TYPE_HEADER1;
        } else {
            if (position == p) {
                return TYPE_HEADER2;
            } else if (position < p) {
                return TYPE_CONTENT1;
            } else {
                return TYPE_CONTENT2;
            }
        }
    }

    @Nullable
    @Override
    public CustomerAccountInfo.AccountInfo getAccountInfo() {
        // The first range of the combined index maps straight onto list1.
        if (selectIndex >= 0 && selectIndex < list1.size()) {
            return list1.get(selectIndex);
        } else if (selectIndex >= list1.size() && selectIndex < list1.size() + list2.size()) {
            // The second range subtracts list1's size: with sizes 3 and 2, selectIndex 4 returns
            // list2 index 1.
            return list2.get(selectIndex - list1.size());
        } else {
            // Covers -1 and any index past both lists.
            return null;
        }
    }
}
