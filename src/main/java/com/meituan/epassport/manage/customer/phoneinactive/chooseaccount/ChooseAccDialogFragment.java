/*
 * Shows a dialog listing the customer accounts passed in through with(), lets the user pick one
 * and hands it to the callback when confirm is pressed. The accounts are read from the serialized
 * arguments and split by business line; those groups decide which adapter, and so which headers,
 * the list uses. A layout listener caps the list at sixty percent of the screen height.
 * setCallback must be called before a selection is confirmed, because the confirm handler calls
 * the callback directly.
 */
package com.meituan.epassport.manage.customer.phoneinactive.chooseaccount;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;
import com.meituan.epassport.manage.customer.phoneinactive.chooseaccount.adapter.AbstractAccountInfoAdapter;
import com.meituan.epassport.manage.customer.phoneinactive.chooseaccount.adapter.NoHeaderAdapter;
import com.meituan.epassport.manage.customer.phoneinactive.chooseaccount.adapter.OneHeaderAdapter;
import com.meituan.epassport.manage.customer.phoneinactive.chooseaccount.adapter.TwoHeaderAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseAccDialogFragment extends DialogFragment {

    static {
        Paladin.record(-3669255317455225935L);
    }

    /**
     * Argument key under which with() stores the CustomerAccountInfo and initRecView reads it
     * back.
     */
    public static final String KEY_DATA = "data";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null when the arguments hold no accounts; the confirm handler checks for that and then
     * shows the select-one toast.
     */
    public AbstractAccountInfoAdapter<ChooseAcctViewHolder> adapter;
    public ChooseAccCallback callback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(Paladin.trace(R.layout.customer_account_list_dialog_layout), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is built before the click handlers are set, so the confirm handler reads
        // whatever adapter initRecView chose.
        initRecView(view);
        view.findViewById(R.id.btn_confirm).setOnClickListener(view1 -> {
            if (PatchProxy.isSupport(new Object[]{view1}, this, changeQuickRedirect, false, "142b346b2416b8c84b5beda1df019b65", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{view1}, this, changeQuickRedirect, false, "142b346b2416b8c84b5beda1df019b65");
                return;
            }
            // The adapter reports the current selection; a null result means nothing is selected
            // yet.
            final CustomerAccountInfo.AccountInfo accountInfo = adapter == null ? null : adapter.getAccountInfo();
            if (accountInfo != null) {
                callback.onSelectAcct(accountInfo);
                // dismissAllowingStateLoss dismisses even after the host has saved its state,
                // where a plain dismiss would throw.
                dismissAllowingStateLoss();
            } else {
                Toast.makeText(getContext(), getString(R.string.customer_select_one_customer_alert), Toast.LENGTH_SHORT).show();
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(view1 -> {
            if (PatchProxy.isSupport(new Object[]{view1}, this, changeQuickRedirect, false, "fa8d1df36942babe5f34fb9ffe336bbd", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{view1}, this, changeQuickRedirect, false, "fa8d1df36942babe5f34fb9ffe336bbd");
                return;
            }
            dismissAllowingStateLoss();
        });
        view.findViewById(R.id.btn_confirm).setBackgroundColor(BizThemeManager.THEME.getThemeColor());
    }

    private void initRecView(View contentView) {
        if (PatchProxy.isSupport(new Object[]{contentView}, this, changeQuickRedirect, false, "63ccf894282f89397bd6c3185eed154d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{contentView}, this, changeQuickRedirect, false, "63ccf894282f89397bd6c3185eed154d");
            return;
        }
        // Any missing argument, data object or empty list returns early, leaving the list without
        // an adapter.
        if (getArguments() == null) {
            return;
        }
        final CustomerAccountInfo data = (CustomerAccountInfo) getArguments().getSerializable(KEY_DATA);
        if (data == null) {
            return;
        }
        final List<CustomerAccountInfo.AccountInfo> acctInfos = data.getCustomerAcctInfos();
        if (acctInfos == null || acctInfos.size() == 0) {
            return;
        }
        List<CustomerAccountInfo.AccountInfo> infos1 = new ArrayList<>();
        List<CustomerAccountInfo.AccountInfo> infos2 = new ArrayList<>();
        List<CustomerAccountInfo.AccountInfo> infos3 = new ArrayList<>();
        // Business line "1" goes to infos1, "2" to infos2, and any other value, including null,
        // goes to infos3.
        for (CustomerAccountInfo.AccountInfo acctInfo : acctInfos) {
            final String bizLine = acctInfo.getBizLine();
            if (TextUtils.equals(bizLine, "1")) {
                infos1.add(acctInfo);
            } else if (TextUtils.equals(bizLine, "2")) {
                infos2.add(acctInfo);
            } else {
                infos3.add(acctInfo);
            }
        }

        // Any account outside lines "1" and "2" forces a header-less list of only those accounts,
        // dropping the rest. For example, lines ["1","2","5"] show just the "5" account. Since the
        // list is non-empty here, the final else runs only when infos1 and infos2 are both
        // non-empty.
        if (infos3.size() != 0) {
            adapter = new NoHeaderAdapter(infos3);
        } else if (infos1.size() > 0 && infos2.size() == 0) {
            adapter = new OneHeaderAdapter(infos1, getString(R.string.customer_account_can));
        } else if (infos1.size() == 0 && infos2.size() > 0) {
            adapter = new OneHeaderAdapter(infos2, getString(R.string.customer_account_zong));
        } else {
            adapter = new TwoHeaderAdapter(infos1, infos2, getString(R.string.customer_account_can), getString(R.string.customer_account_zong));
        }
        RecyclerView recyclerView = contentView.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // Each layout pass lets the listener cap the list height once its real size is known.
        recyclerView.addOnLayoutChangeListener(onLayoutChangeListener);
    }


    public final View.OnLayoutChangeListener onLayoutChangeListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
        if (PatchProxy.isSupport(new Object[]{v, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, this, changeQuickRedirect, false, "93ec79ea4435ccf7ca031cf2e3dcaecf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{v, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, this, changeQuickRedirect, false, "93ec79ea4435ccf7ca031cf2e3dcaecf");
            return;
        }
        // With a 2000 px tall display the cap is 1200 px. A list laid out at 1500 px is shrunk to
        // 1200, which causes another layout. That pass sees 1200, which is not above the cap, so
        // nothing changes again.
        final int maxHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.6);
        if (v.getHeight() > maxHeight) {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            lp.height = maxHeight;
            v.setLayoutParams(lp);
        }
    };

    public void setCallback(ChooseAccCallback callback) {
        this.callback = callback;
    }

    /**
     * The account info goes into the fragment arguments rather than a field, so it is still there
     * when the system recreates the fragment.
     */
    public static ChooseAccDialogFragment with(CustomerAccountInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, null, changeQuickRedirect, true, "9490919599fce9a8825a17961b7c9c77", 4611686018427387904L)) {
            return (ChooseAccDialogFragment) PatchProxy.accessDispatch(new Object[]{info}, null, changeQuickRedirect, true, "9490919599fce9a8825a17961b7c9c77");
        }
        final ChooseAccDialogFragment fragment = new ChooseAccDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_DATA, info);
        fragment.setArguments(bundle);
        return fragment;
    }
}
