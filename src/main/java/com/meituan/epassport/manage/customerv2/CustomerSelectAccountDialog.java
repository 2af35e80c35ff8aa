/*
 * Shows a bottom-anchored dialog that lists accounts, lets the user pick one and hands the picked
 * account to a listener. The caller must supply the list through setDate or setDateDefaultSelect
 * before the dialog is first shown, because onCreate builds the adapter from whatever list is held
 * then. Confirm asks the adapter for the selected entry and shows a centred toast when there is
 * none; otherwise it calls onSelectAccount. Cancel only dismisses. Confirm does not close the
 * dialog itself.
 */
package com.meituan.epassport.manage.customerv2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

public class CustomerSelectAccountDialog extends Dialog {

    static {
        Paladin.record(7953815494195890432L);
    }

    public Activity mAcitvity;
    public View rootView;
    public TextView confirmBtn;
    public TextView cancelBtn;
    public RecyclerView recyclerView;
    public List<CustomerAccountInfo.AccountInfo> dataList;
    public CustomerSelectAccountAdapter accountAdapter;

    public OnActionClickListener mOnActionClickListener;


    public CustomerSelectAccountDialog(@NonNull Activity context, int themeResId) {
        super(context, themeResId);
        this.mAcitvity = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = LayoutInflater.from(getContext())
                .inflate(Paladin.trace(R.layout.customer_find_account_list_dialog_layout), null);
        setContentView(rootView);
        // initView wires the confirm handler before the adapter exists; this works because the
        // handler reads accountAdapter only when clicked, after initRecView has run.
        initView(rootView);
        initRecView(rootView);
        setHeight();
    }


    public void setOnActionClickListener(OnActionClickListener listener) {
        this.mOnActionClickListener = listener;

    }

    private void initView(View rootView) {
        confirmBtn = rootView.findViewById(R.id.confirm_btn);
        cancelBtn = rootView.findViewById(R.id.cancel_btn);
        recyclerView = rootView.findViewById(R.id.recycle_view);
        initAction();
    }

    private void initAction() {
        confirmBtn.setOnClickListener(view -> {
            CustomerAccountInfo.AccountInfo info = accountAdapter.getSelectAccount();
            if (info == null) {
                ToastUtil.showCenterToast(mAcitvity, "请选择要修改的账号", rootView);
                return;
            }
            if (mOnActionClickListener != null) {
                mOnActionClickListener.onSelectAccount(info);
            }
        });

        cancelBtn.setOnClickListener(view -> dismissExternal());
    }


    private void initRecView(View rootView) {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        // The adapter shares this list object, so selection flags are written onto the caller's
        // entries; a later setDate does not reach the adapter.
        accountAdapter = new CustomerSelectAccountAdapter(getContext(), dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(accountAdapter);
    }


    private void setHeight() {
        Window window = getWindow();
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = displayMetrics.widthPixels;
        // Full screen width and 60% of the screen height, e.g. a screen 1920 px tall gives 1152
        // px.
        params.height = (int) (displayMetrics.heightPixels * 0.6);
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
    }

    public void setDateDefaultSelect(List<CustomerAccountInfo.AccountInfo> dataList) {
        setDate(dataList);
    }
    public void setDateDefaultSelect(List<CustomerAccountInfo.AccountInfo> dataList,int position) {
        // Flags the entry before the adapter sees it, so binding that row sets the adapter's
        // selection and confirm works without a tap; position must lie inside the list.
        dataList.get(position).setSelect(true);
        setDate(dataList);
    }

    public void setDate(List<CustomerAccountInfo.AccountInfo> dataList) {
        // Only stores the list; it takes effect when onCreate builds the adapter.
        this.dataList = dataList;
    }


    /**
     * showExternal and dismissExternal skip the call when the dialog is already in the wanted
     * state.
     */
    public void showExternal() {
        if (!isShowing()) {
            show();
        }
    }

    public void dismissExternal() {
        if (isShowing()) {
            dismiss();
        }
    }

    public interface OnActionClickListener {
        void onSelectAccount(CustomerAccountInfo.AccountInfo info);
    }
}
