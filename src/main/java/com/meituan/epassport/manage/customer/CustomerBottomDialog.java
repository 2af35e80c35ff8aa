/*
 * Bottom-anchored dialog that lists customer entries and reports the tapped one to the caller.
 * Data must be given through setDate before the dialog is first created, because onCreate hands
 * the current dataList to a new CustomerBottomListAdapter. A later setDate only replaces the
 * dialog's field, while the adapter keeps the list it was built with. Taps travel from the
 * adapter's item listener through a null check to the OnActionClickListener the caller registered.
 * The window spans the screen width and is capped at 60% of the screen height.
 */
package com.meituan.epassport.manage.customer;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.manage.customer.model.CustomerBottomInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CustomerBottomDialog extends Dialog {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1840790671252192463L);
    }

    public RecyclerView customRecyclerView;
    public CustomerBottomListAdapter mCustomerAdpater;
    /**
     * Read once in initView; the adapter keeps this reference, so whatever list is here when
     * onCreate runs is what the dialog shows.
     */
    public List<CustomerBottomInfo> dataList;
    public OnActionClickListener mOnActionClickListener;

    public CustomerBottomDialog(@NonNull Context context) {
        super(context);
    }

    public CustomerBottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public CustomerBottomDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.customer_bottom_dialog), null);
        setContentView(view);
        initView(view);
        // The first call sets width and gravity immediately. The decor view has no laid-out height
        // yet, so the height cap can only apply on the posted second call. Example: screen 2000 px
        // tall gives a cap of 1200; content that lays out at 1500 is cut to 1200 on that second
        // call.
        setHeight();
        view.post(this::setHeight);
    }


    public void setOnActionClickListener(OnActionClickListener listener) {
        mOnActionClickListener = listener;
    }

    private void initView(View view) {
        customRecyclerView = view.findViewById(R.id.custom_recyclerView);
        mCustomerAdpater = new CustomerBottomListAdapter(getContext(), dataList);
        // Null entries are dropped, and with no caller listener set a tap only updates the
        // adapter's highlight.
        mCustomerAdpater.setItemOnClickListener(customerBottomInfo -> {
            Object[] args = {customerBottomInfo};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "83bec791a694b507e01d570d2eb21a7f",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "83bec791a694b507e01d570d2eb21a7f");
                return;
            }
            if (customerBottomInfo == null) {
                return;
            }
            if (mOnActionClickListener != null) {
                mOnActionClickListener.onItemClick(customerBottomInfo);
            }
        });
        customRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        customRecyclerView.setAdapter(mCustomerAdpater);
    }

    private void setHeight() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1a7721ead3a3e903500c1f79f3c6f6c6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "1a7721ead3a3e903500c1f79f3c6f6c6");
            return;
        }
        Window dialogWindow = getWindow();
        DisplayMetrics d = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = d.widthPixels;
        // The cap only ever shrinks the window; content shorter than 60% keeps its own wrapped
        // height.
        if (dialogWindow.getDecorView().getHeight() >= (int) (d.heightPixels * 0.6)) {
            lp.height = (int) (d.heightPixels * 0.6);
        }
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    /**
     * Turns each map entry into an entry with the key as id and the value as title. Every entry is
     * marked selected, which lets the adapter highlight whichever row is tapped. Row order follows
     * the map's iteration order, so a LinkedHashMap keeps insertion order.
     */
    public void setDate(Map<String, String> map) {
        Object[] args = {map};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "22b3619a51183d2580df8b6d74dc9010",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "22b3619a51183d2580df8b6d74dc9010");
            return;
        }
        ArrayList<CustomerBottomInfo> list = new ArrayList<>();
        Set<Map.Entry<String, String>> entrySet = map.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            CustomerBottomInfo customerBottomInfo = new CustomerBottomInfo();
            customerBottomInfo.setId(entry.getKey());
            customerBottomInfo.setTitle(entry.getValue());
            customerBottomInfo.setSelect(true);
            list.add(customerBottomInfo);
        }
        setDate(list);
    }


    public void setDate(ArrayList<CustomerBottomInfo> dataList) {
        this.dataList = dataList;
    }

    /**
     * The isShowing guard makes repeated calls no-ops instead of re-showing an open dialog.
     */
    public void showExternal() {
        if (!isShowing()) {
            show();
        }
    }

    /**
     * Dismisses only when open, so it can be called whatever the current state is.
     */
    public void dismissExternal() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Receives the entry behind a tapped row; entries that are null never reach it.
     */
    public interface OnActionClickListener {
        void onItemClick(CustomerBottomInfo customerBottomInfo);
    }

}
