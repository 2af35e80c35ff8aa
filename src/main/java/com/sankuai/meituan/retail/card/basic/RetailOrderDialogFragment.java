/*
 * Bottom sheet for contacting an order's customer: a direct call, an SMS, calls to bound privacy
 * numbers listed below, and an IM session. The order arrives serialized under the "order" argument
 * in onCreate; onCreateView inflates the layout, binds the views, attaches the backup-phone
 * adapter and then refreshOrderViews fills the texts and sets every click listener. The listeners
 * read the order through getOrder at click time. show refuses to run once the fragment manager has
 * saved its state and reports any other exception instead of letting it propagate.
 */
package com.sankuai.meituan.retail.card.basic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.OrderDialogUtils;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.order.modules.order.flower.RetailBackupPhoneAdapter;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.PrivacyInfo;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.List;

public class RetailOrderDialogFragment extends BottomSheetDialogFragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    public Order order;
    public RetailBackupPhoneAdapter backupPhoneAdapter;
    /**
     * Backs both the adapter rows and the item-click lookup, so row index i maps to
     * privacyPhoneList.get(i).
     */
    public List<PrivacyInfo> privacyPhoneList = new ArrayList<>();

    @BindView(R.id.tv_user_name)
    public TextView tvUserName;

    @BindView(R.id.rl_backup_item)
    public RelativeLayout rlBackupPhone;

    @BindView(R.id.customer_phone)
    public TextView tvUserPhone;

    @BindView(R.id.tv_backup_msg)
    public TextView tvUserMsg;

    @BindView(R.id.lv_backup)
    public ListView lvBackUp;

    @BindView(R.id.rl_im_entry)
    public RelativeLayout rlIMEntry;

    @BindView(R.id.tv_cancel)
    public TextView tvCancel;

    @BindView(R.id.id_privacy_tip_layout)
    public LinearLayout layout;

    @BindView(R.id.id_privacy_tip_text)
    public TextView tipText;

    static {
        Paladin.record(-2849911862639895943L);
    }

    public static void makeCall(Activity activity, String num) {
        PhoneNumberUtil.makeCall(activity, num);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the order stays null and refreshOrderViews returns early, so the sheet
        // shows its layout defaults and no click does anything.
        if (getArguments() != null) {
            order = (Order) getArguments().getSerializable("order");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(Paladin.trace(R.layout.retail_order_layout_dialog_call_user), null);
        // Binding must come before the adapter and refresh steps, as both use the bound view
        // fields.
        ButterKnife.bind(this, rootView);

        backupPhoneAdapter = new RetailBackupPhoneAdapter(getContext());
        lvBackUp.setAdapter(backupPhoneAdapter);

        // Runs after the adapter is attached because it may hand the adapter the privacy phone
        // list.
        refreshOrderViews();

        return rootView;
    }

    private void refreshOrderViews() {
        if (order == null) {
            return;
        }
        // The tip comes from the store's recording reminder when the privacy phone is valid,
        // otherwise from the order's promptInfo; when the chosen text is empty the tip layout
        // keeps its layout-defined visibility.
        if (order.isPrivacyPhoneValid()) {
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            if(poiInfo != null){
                String text = poiInfo.privacy_sound_record_remind;
                if(!TextUtils.isEmpty(text)){
                    layout.setVisibility(View.VISIBLE);
                    tipText.setText(text);
                }
            }
        } else {
            if (!TextStyleUtils.isEmptyOrNull(order.promptInfo)) {
                layout.setVisibility(View.VISIBLE);
                tipText.setText(order.promptInfo);
            }
        }
        // Backup numbers are listed only when the customer has a phone and at least one bound
        // privacy number; addAll appends to the list rather than replacing it.
        if (!TextUtils.isEmpty(order.customer_phone) && !CollectionUtil.isEmpty(order.mBindedPrivacyPhoneList)) {
            privacyPhoneList.addAll(order.mBindedPrivacyPhoneList);
            backupPhoneAdapter.setPrivacyInfos(privacyPhoneList);
        }
        if (!TextUtils.isEmpty(order.customer_name)) {
            // With order_num 12 the title reads "#12 " followed by the customer name; the number
            // is shown only when a name is present.
            tvUserName.setText(String.format("#%s %s", order.order_num, order.customer_name));
        }
        if (!TextUtils.isEmpty(order.phoneShow)) {
            tvUserPhone.setText(order.phoneShow);
        }
        // The IM entry is hidden for order status 8 and 9, unless the pay status is 5
        if (order.order_status != 8 && order.order_status != 9 || order.pay_status == 5) {
            rlIMEntry.setVisibility(View.VISIBLE);
        } else {
            rlIMEntry.setVisibility(View.GONE);
        }

        // Calls and SMS both go to customer_phone, read from the order when the view is clicked.
        rlBackupPhone.setOnClickListener(view -> makeCall(getActivity(), getOrder(RetailOrderDialogFragment.this).customer_phone));

        tvUserMsg.setOnClickListener(view -> OrderDialogUtils.sendSms((Context) getActivity(), getOrder(RetailOrderDialogFragment.this).customer_phone));

        lvBackUp.setOnItemClickListener((adapterView, view, i, l) -> {
            // Checks the index against the list size and skips rows whose privacy phone is empty,
            // so such rows do nothing.
            if (!CollectionUtil.isEmpty(privacyPhoneList)
                    && privacyPhoneList.size() > i
                    && !TextUtils.isEmpty(privacyPhoneList.get(i).privacyPhone)) {
                RetailOrderDialogFragment.makeCall(getActivity(), privacyPhoneList.get(i).privacyPhone);
            }
        });

        rlIMEntry.setOnClickListener(view -> {
            IIM im = AdapterManager.getInstance().getAdapterOrNull(IIM.class);
            // When no IM adapter is registered no session opens, but the sheet is still dismissed.
            if (im != null) {
                im.openSession(getContext(), getOrder(RetailOrderDialogFragment.this).wmUserId, getOrder(RetailOrderDialogFragment.this).view_id, "", null, -1);
            }
            RetailOrderDialogFragment.this.dismissAllowingStateLoss();
        });

        tvCancel.setOnClickListener(view -> RetailOrderDialogFragment.this.dismissAllowingStateLoss());
    }

    private static void dialPhone(Activity activity, String phone) {
        PhoneNumberUtil.makeCall(activity, phone);
    }

    public static Order getOrder(RetailOrderDialogFragment fragment) {
        return fragment.order;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Committing a fragment transaction after the state is saved throws IllegalStateException,
        // so the show is dropped silently instead.
        if (manager.isStateSaved()) {
            return;
        }

        try {
            super.show(manager, tag);
        } catch (Exception e) {
            // Any other failure while showing is reported under this class name rather than
            // crashing the caller.
            MonitorManager2.getInstance().reportError(e, "RetailOrderDialogFragment");
        }
    }
}
