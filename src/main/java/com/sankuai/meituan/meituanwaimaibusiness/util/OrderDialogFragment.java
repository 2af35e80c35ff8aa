/*
 * Bottom sheet that lets the merchant reach an order's customer by phone, SMS, backup privacy
 * numbers or IM. onCreate takes the order id from the arguments, and onCreateView binds the views
 * and the backup-number adapter before it starts an asynchronous order load. A successful load
 * stores the order in orderInfo, and updateOrderViews then fills the texts, the privacy-number
 * list and the IM entry's visibility, and attaches every click handler. The two calling paths read
 * a per-account preference to choose between a choice dialog and dialing at once. show skips
 * display once the manager's state is saved and reports any exception instead of throwing it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.retail.RetailBackupPhoneAdapter;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.im.IMProvider;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.order.OrderInfoLoader;
import com.sankuai.wme.order.base.OrderEventTracker;
import com.sankuai.wme.orderapi.bean.PrivacyInfo;
import com.sankuai.wme.orderapi.bean.common.IMOrderInfo;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderDialogFragment extends BottomSheetDialogFragment {


    public static final String FLUTTER_HANDLER_TAG = "FlutterHandler";
    /**
     * Read by the PatchProxy guards below: when a guard reports support for a method, the call
     * goes through PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131429962)
    public TextView tvUserName;
    @BindView(2131427836)
    public TextView tvUserPhone;
    @BindView(2131429289)
    public RelativeLayout rlBackupPhone;
    @BindView(2131429760)
    public TextView tvUserMsg;
    @BindView(2131428597)
    public ListView lvBackUp;
    @BindView(2131429297)
    public RelativeLayout rlIMEntry;
    @BindView(2131429773)
    public TextView tvCancel;
    @BindView(2131428225)
    public LinearLayout layout;
    @BindView(2131428226)
    public TextView tipText;
    /**
     * Read from the "orderId" argument in onCreate and passed to the loader; it stays 0 when the
     * fragment has no arguments.
     */
    public long orderId;
    public RetailBackupPhoneAdapter backupPhoneAdapter;
    /**
     * Bound privacy numbers that updateOrderViews appends and hands to the adapter; the backup
     * list's click handler reads this list by row position.
     */
    public List<PrivacyInfo> privacyPhoneList = new ArrayList<>();
    /**
     * Set only by a successful load, and the click handlers read it; updateOrderViews returns
     * early while it is null, so no handler is attached before an order exists.
     */
    public IMOrderInfo orderInfo;
    static {
        Paladin.record(-1876444435417403249L);
    }

    private static void callPhone(Activity activity, final String phone) {
        if (PatchProxy.isSupport(new Object[]{activity, phone}, null, changeQuickRedirect, true, "a450f118656634304b324667b54e761e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, phone}, null, changeQuickRedirect, true, "a450f118656634304b324667b54e761e");
            return;
        }
        PhoneNumberUtil.makeCall(activity, phone);
    }

    private static void logCustomerCall(long orderId) {
        if (PatchProxy.isSupport(new Object[]{new Long(orderId)}, null, changeQuickRedirect, true, "eb9dc8b91f29246a1fd13094149e1dc5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(orderId)}, null, changeQuickRedirect, true, "eb9dc8b91f29246a1fd13094149e1dc5");
            return;
        }
        // Records the customer-call click and passes the id as a decimal string, so id 42 is sent
        // as "42".
        SeedManager.getInstance().seedStore.savePmLog("30009977", "click_order_customer_call", "click", String.valueOf(orderId));
    }

    private static void logBackupCall(long orderId) {
        if (PatchProxy.isSupport(new Object[]{new Long(orderId)}, null, changeQuickRedirect, true, "84a6438d6a9f8601899851057a39bcbb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(orderId)}, null, changeQuickRedirect, true, "84a6438d6a9f8601899851057a39bcbb");
            return;
        }
        SeedManager.getInstance().seedStore
                .savePmLog("30009976", "click_order_customer_call_backup", "click", String.valueOf(orderId));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderId = getArguments().getLong("orderId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(Paladin.trace(R.layout.layout_dialog_call_user), null);
        // Binding and attaching the adapter must come before loadOrderDetail, because the
        // asynchronous result writes into these views through updateOrderViews.
        ButterKnife.bind(this, view);
        backupPhoneAdapter = new RetailBackupPhoneAdapter(getContext());
        lvBackUp.setAdapter(backupPhoneAdapter);
        loadOrderDetail();
        return view;
    }

    private void loadOrderDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d3dfbae4fd414fe1a47b9c5ca0b8783", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d3dfbae4fd414fe1a47b9c5ca0b8783");
            return;
        }
        // On failure nothing is updated or attached, so the sheet keeps its inflated defaults and
        // only Cancel-free views without listeners remain.
        OrderInfoLoader.loadOrderInfo(FLUTTER_HANDLER_TAG, orderId, new ResponseSubscriber<IMOrderInfo>() {
            @Override
            public void onSuccess(@NonNull IMOrderInfo result) {
                handleOrderInfo(result);
            }

            @Override
            public void handleError(@NonNull ResponseWrapper wrapper) {
                // The default error handling runs first, and then the error is logged under the
                // tag "onClickContactBd".
                super.handleError(wrapper);
                AppLogger.logExceptionTagged("onClickContactBd", wrapper.error);
            }

            private void handleOrderInfo(@NonNull IMOrderInfo orderInfo) {
                if (orderInfo != null) {
                    OrderDialogFragment.this.orderInfo = orderInfo;
                    updateOrderViews();
                }
            }
        });

    }

    /**
     * Fills the sheet from orderInfo and then attaches the listeners; each listener reads
     * orderInfo when it is clicked, not when it is attached.
     */
    private void updateOrderViews() {
        if (orderInfo == null) {
            return;
        }

        // The recording reminder is shown only when the privacy number is valid and the current
        // store supplies non-empty reminder text; in any other case the layout keeps the
        // visibility it was inflated with.
        if (orderInfo.isPrivacyPhoneValid()) {
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            if (poiInfo != null) {
                String record_content = poiInfo.privacy_sound_record_remind;
                if (!TextUtils.isEmpty(record_content)) {
                    layout.setVisibility(View.VISIBLE);
                    tipText.setText(record_content);
                }
            }
        }
        //隐私号
        if (!TextUtils.isEmpty(orderInfo.customer_phone) && !CollectionUtil.isEmpty(orderInfo.mBindedPrivacyPhoneList)) {
            // The list is appended to, not replaced, and only when customer_phone is non-empty and
            // the order carries bound privacy numbers.
            privacyPhoneList.addAll(orderInfo.mBindedPrivacyPhoneList);
            backupPhoneAdapter.setPrivacyInfos(privacyPhoneList);
        }

        if (!TextUtils.isEmpty(orderInfo.customer_name)) {
            // For example, order_num 12 and customer_name "Alex" give "#12 Alex"; an empty name
            // leaves the label unchanged.
            tvUserName.setText(String.format("#%s %s",
                    orderInfo.order_num, orderInfo.customer_name));
        }
        if (!TextUtils.isEmpty(orderInfo.phoneShow)) {
            tvUserPhone.setText(orderInfo.phoneShow);
        }
        // The IM entry is hidden only for status 8 or 9, unless pay_status is 5. So status 8 with
        // pay_status 5 shows it, status 9 with pay_status 3 hides it, and status 2 always shows
        // it.
        if ((orderInfo.order_status != 8 && orderInfo.order_status != 9)
                || orderInfo.pay_status == 5) {
            rlIMEntry.setVisibility(View.VISIBLE);
        } else {
            rlIMEntry.setVisibility(View.GONE);
        }
        // getContext can be null when the response arrives after the fragment has detached, so the
        // impression is tracked only while it is attached.
        if (getContext() != null) {
            OrderEventTracker.trackS2woywView(getContext());
        }
        rlBackupPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() != null) {
                    ContactHelper.reportCallEvent(getContext());
                }
                // Logs the order's view_id, not the orderId argument.
                logCustomerCall(orderInfo.view_id);
                // The key is built per account, so account 123 reads "privacy_call_way123". The
                // default false means the number is dialed at once.
                boolean showDialog = SpManager.getInstance()
                        .getBoolean("privacy_call_way" + PoiLicenseHelper.getAccountId(), false);
                if (showDialog) {
                    // The dialog gets both the masked display number and the real customer_phone.
                    ContactHelper.showCallChoiceDialog(getActivity(), getString(R.string.contact_custemer),
                            orderInfo.phoneShow, orderInfo.customer_phone);
                } else {
                    callPhone(getActivity(), orderInfo.customer_phone);
                }
            }
        });
        tvUserMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The IM setting guide once shown here before the SMS (ContactHelper.showImSettingGuide)
                // exists nowhere in this tree, so only the SMS is started to customer_phone.
                ContactHelper.sendSms(getActivity(), orderInfo.customer_phone);
            }
        });
        lvBackUp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Skips rows outside privacyPhoneList and rows without a privacy number, so no
                // call, log or report happens for them.
                if (!CollectionUtil.isEmpty(privacyPhoneList) && privacyPhoneList.size() > position
                        && !TextUtils.isEmpty(privacyPhoneList.get(position).privacyPhone)) {
                    boolean showDialog = SpManager.getInstance()
                            .getBoolean("privacy_call_way" + PoiLicenseHelper.getAccountId(), false);
                    if (showDialog) {
                        ContactHelper.showCallChoiceDialog(getActivity(), getString(R.string.contact_custemer),
                                privacyPhoneList.get(position).privacyPhoneShow, privacyPhoneList.get(position).privacyPhone);
                    } else {
                        callPhone(getActivity(), privacyPhoneList.get(position).privacyPhone);
                    }
                    // Here logging and reporting come after the call starts, while the main entry
                    // reports before it dials.
                    logBackupCall(orderInfo.view_id);
                    if (getActivity() != null) {
                        ContactHelper.reportCallEvent(getActivity());
                    }
                }
            }
        });

        rlIMEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the IM session for the order's user and view_id, then dismisses with state
                // loss allowed, because the sheet may be closing while another screen takes over.
                IMProvider.getIM().openSession(getContext(), orderInfo.wmUserId, orderInfo.view_id, "", null, -1);
                dismissAllowingStateLoss();
                if (getContext() != null) {
                    OrderEventTracker.trackGwkxtClick(getContext());
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // After onSaveInstanceState, a normal show would fail, so the request is dropped without
        // notice. Any other exception from show is reported to the monitor and not thrown.
        if (manager.isStateSaved()) {
            return;
        }
        try {
            super.show(manager, tag);
        } catch (Exception exception) {
            MonitorManager2.getInstance().reportException(exception, "OrderDialogFragment");
        }
    }


}
