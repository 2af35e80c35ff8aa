/*
 * Shows a selectable account list under a single header row, and reports the picked account.
 * getItemViewType makes position 0 the header and every later position an account, so getItemCount
 * adds one to the list size and onBindViewHolder subtracts one to reach the list index. The header
 * text is set once, when its view is created. Account rows are bound with their list index in the
 * view tag, and the click listener reads that tag into selectIndex and refreshes every row.
 * getAccountInfo maps selectIndex back to an account, or returns null before any pick.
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

public class OneHeaderAdapter extends AbstractAccountInfoAdapter<ChooseAcctViewHolder> {

    // Robust hot-fix hook: when a patch is installed, it takes over the guarded methods.
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-750448013235271527L);
    }

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_CONTENT = 2;

    public List<CustomerAccountInfo.AccountInfo> accountInfoList;
    public String headerText;
    /**
     * List index of the picked account, not its adapter position; -1 until a row is clicked.
     */
    public int selectIndex;

    public OneHeaderAdapter(List<CustomerAccountInfo.AccountInfo> list, String headerText) {
        Object[] args = {list, headerText};
        ChangeQuickRedirect redirect = OneHeaderAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4acfef80d42e60edfbf6bd6b7e7ff044",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "4acfef80d42e60edfbf6bd6b7e7ff044");
            return;
        }
        selectIndex = -1;
        this.accountInfoList = new ArrayList<>();
        // The accounts are copied into a new list; a null list makes addAll throw
        // NullPointerException.
        this.accountInfoList.addAll(list);
        this.headerText = headerText;
    }

    @NonNull
    @Override
    public ChooseAcctViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is boxed because the patch dispatch takes its arguments as an Object array.
        Object[] args = {parent, new Integer(viewType)};
        ChangeQuickRedirect redirect = OneHeaderAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "165c6e4ca5e23c69d563b24f6cc38f63",
                4611686018427387904L)) {
            return (ChooseAcctViewHolder) PatchProxy.accessDispatch(args, this, redirect, false,
                    "165c6e4ca5e23c69d563b24f6cc38f63");
        }
        // The header text is set here, at inflation, and onBindViewHolder never touches header
        // rows, so a later change to headerText only shows on newly created header views.
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.customer_account_list_dialog_header), parent, false);
            ((TextView) view.findViewById(R.id.header)).setText(headerText);
            return new ChooseAcctViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.customer_account_list_dialog_item), parent, false);
            view.setOnClickListener(v -> {
                Object[] clickArgs = {v};
                ChangeQuickRedirect clickRedirect = OneHeaderAdapter.changeQuickRedirect;
                if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false, "e87e4e824c92847474464d3b83d8e369",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false, "e87e4e824c92847474464d3b83d8e369");
                    return;
                }
                // The tag is the list index set in onBindViewHolder, already shifted past the
                // header, so it can go straight into selectIndex.
                int index = (int) v.getTag();
                // A repeat click on the picked row is ignored, so a pick can be changed but never
                // cleared.
                if (selectIndex != index) {
                    selectIndex = index;
                    // Refreshes every row so the icon on the previous pick is cleared.
                    notifyDataSetChanged();
                }
            });
            return new ChooseAcctViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseAcctViewHolder holder, int position) {
        Object[] args = {holder, new Integer(position)};
        ChangeQuickRedirect redirect = OneHeaderAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "73f89fbc312b3d71fd1efc8877b9b35c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "73f89fbc312b3d71fd1efc8877b9b35c");
            return;
        }
        // Header rows are skipped here because their text was set when the view was created.
        if (getItemViewType(position) == TYPE_CONTENT) {
            // Position 1 is the first account: with three accounts, positions 1 to 3 map to list
            // indexes 0 to 2.
            int index = position - 1;
            holder.itemView.findViewById(R.id.select_icon).setSelected(index == selectIndex);
            ((TextView) holder.itemView.findViewById(R.id.name)).setText(accountInfoList.get(index).getCustomerName());
            holder.itemView.setTag(index);
        }
    }

    @Override
    public int getItemCount() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = OneHeaderAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "25121354f782f12928ff79c3515c516b",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, redirect, false,
                    "25121354f782f12928ff79c3515c516b");
        }
        // One extra row for the header, so an empty list still shows the header alone.
        return accountInfoList.size() + 1;
    }

    @Nullable
    @Override
    public CustomerAccountInfo.AccountInfo getAccountInfo() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = OneHeaderAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "90c8bc051a34d76ab9291488bc2a364d",
                4611686018427387904L)) {
            return (CustomerAccountInfo.AccountInfo) PatchProxy.accessDispatch(args, this, redirect, false,
                    "90c8bc051a34d76ab9291488bc2a364d");
        }
        // Returns null when nothing is picked or when selectIndex is past the end of the list.
        return (selectIndex >= 0 && selectIndex < accountInfoList.size()) ? accountInfoList.get(selectIndex) : null;
    }

    @Override
    public int getItemViewType(int position) {
        Object[] args = {new Integer(position)};
        ChangeQuickRedirect redirect = OneHeaderAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b1cdd659b5d7ebe91fa846840adff030",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, redirect, false,
                    "b1cdd659b5d7ebe91fa846840adff030");
        }
        // Only position 0 is the header; every other position is an account row.
        return position == 0 ? TYPE_HEADER : TYPE_CONTENT;
    }
}
