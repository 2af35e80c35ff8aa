/*
 * Adds the app's own setup and dialog-mode UI to the IM session fragment. On create it records the
 * host SessionActivity, turns off autofill, attaches the IBase adapter, styles the status bar and
 * registers quickReplyReceiver, which onDestroy unregisters; the receiver clears
 * SessionRepository's quick replies when its action arrives. onSendMsg reports each send result to
 * ChainMonitor and the seed store before the parent handles it. createTitleView and
 * createBannerView inflate the dialog header and order banner and keep their views in fields, so
 * setDialogTitle, setTitleEllipsize and bindOrderBanner do nothing until those have run. The
 * progress-dialog helpers build one SafeProgressDialog lazily and reuse it.
 */
package com.sankuai.wme.im.chat.detail;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.baseui.dialog.SafeProgressDialog;
import com.sankuai.wme.baseui.fragment.FragmentMonitorObserver;
import com.sankuai.wme.chainmonitor.ChainMonitor;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.Router;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.adapter.base.IBase;
import com.sankuai.wme.im.chat.model.SessionRepository;
import com.sankuai.wme.im.utils.OceanEventTracker;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.meituan.retail.printer.utils.OrderChecker;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.StatusBarUtils;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ViewDrawableUtils;
import com.sankuai.wme.utils.text.TextFormatUtils;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.imui.session.SessionActivity;
import com.sankuai.xm.imui.session.SessionContext;
import com.sankuai.xm.imui.session.SessionFragment;
import com.sankuai.xm.imui.session.entity.SessionParams;
import com.sankuai.xm.imui.session.entity.UIMessage;

public class IMBaseChatFragment extends SessionFragment {
    /**
     * Read by the PatchProxy.isSupport guard at the top of each method; when that reports support,
     * the method passes its arguments to PatchProxy.accessDispatch and returns, or returns the
     * dispatched value, without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        b.a("51e1e7bac3fb65a41d4d20fd08e67eab");
    }

    /**
     * Log tag used when unregistering the receiver fails in onDestroy.
     */
    private static final String TAG = "IMBaseChatFragment";

    /**
     * Set only by createTitleView; while it is null, setDialogTitle and setTitleEllipsize change
     * nothing.
     */
    private TextView titleView;
    /**
     * Created on first use by getProgressDialog and then reused; dismissProgressDialog hides it
     * but keeps the instance.
     */
    protected SafeProgressDialog loadingDialog;
    /**
     * Stays null when the host activity is not a SessionActivity.
     */
    protected SessionActivity sessionActivity;
    /**
     * Set only by createBannerView; bindOrderBanner returns without effect while it is null.
     */
    private View bannerView;

    /**
     * Created in the constructor, registered in onCreate and set to null in onDestroy once
     * unregistering succeeds.
     */
    public BroadcastReceiver quickReplyReceiver;

    public IMBaseChatFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ca2533676b16bb45d5e8882040ac726", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ca2533676b16bb45d5e8882040ac726");
            return;
        }
        // The receiver must exist before onCreate registers it, so it is built here rather than in
        // a lifecycle method.
        quickReplyReceiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "70dee2b7d8de19667831b6c1ebb5d8cc", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "70dee2b7d8de19667831b6c1ebb5d8cc");
                    return;
                }
                // A null intent is ignored rather than dereferenced.
                if (intent == null) {
                    return;
                }
                String action = intent.getAction();
                // The constant is compared first, so an intent with a null action simply fails the
                // check.
                if ("WMBIMEditQuickReplyVCPoped".equals(action)) {
                    SessionRepository.getInstance().clearQuickReplies();
                }
            }
        };
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "968f61c558bac43ba3e56fc3f60310a0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "968f61c558bac43ba3e56fc3f60310a0");
            return;
        }
        super.onAttach(context);
        // The observer is added on attach, before onCreate, so it is registered for this
        // fragment's later lifecycle events; a fresh observer is added on each attach.
        getLifecycle().addObserver(new FragmentMonitorObserver(this));
    }

    @Override
    public boolean onScrollFromLeft() {
        // Returns true whatever the fragment's state.
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a6fb4fa0dfa6dd57cf72e1572f0698a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a6fb4fa0dfa6dd57cf72e1572f0698a6");
            return;
        }
        super.onCreate(savedInstanceState);
        // The field and the autofill change both apply only to a SessionActivity host; other hosts
        // leave sessionActivity null.
        if (getActivity() instanceof SessionActivity) {
            sessionActivity = (SessionActivity) getActivity();
            disableAutofill();
        }
        AdapterManager.getInstance().getAdapter(IBase.class).attach(getActivity());
        // API 23 (M) and later use applyStatusBar; older devices use the compat variant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.applyStatusBar(getActivity());
        } else {
            StatusBarUtils.applyStatusBarCompat(getActivity());
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("WMBIMEditQuickReplyVCPoped");
        // On API 33 and later the NOT_EXPORTED flag keeps other apps from reaching the receiver;
        // earlier, senders must hold a permission named from the package, e.g.
        // "com.example.app.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", and the null handler runs
        // onReceive on the main thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(quickReplyReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(quickReplyReceiver, intentFilter, getActivity().getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f0f2143422e2f66333804cf6e9e0d92", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f0f2143422e2f66333804cf6e9e0d92");
            return;
        }
        // The field is cleared only after unregisterReceiver succeeds; if it throws, for example
        // because the receiver is not registered, the error is logged and the field keeps its
        // value.
        if (quickReplyReceiver != null) {
            try {
                getActivity().unregisterReceiver(quickReplyReceiver);
                quickReplyReceiver = null;
            } catch (Exception e) {
                LogUtils.error(TAG, e);
            }
        }
        // The parent's teardown runs after the receiver is gone.
        super.onDestroy();
    }

    @Override
    public void onSendMsg(int rescode, UIMessage uiMsg) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(rescode), uiMsg}, this, changeQuickRedirect, false, "b9417c02016c41e7ff0e941ee013ee94", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(rescode), uiMsg}, this, changeQuickRedirect, false, "b9417c02016c41e7ff0e941ee013ee94");
            return;
        }
        // A result code of 0 means success and any other value failure; for rescode 5 the log
        // reads "onSendMessageResult fail rescode:5" and the same text goes into the failure
        // report.
        if (rescode != 0) {
            LogUtils.info("onSendMessageResult fail rescode:" + rescode);
            // A null message is reported as an empty string so the report and log calls still get
            // a value.
            String msg = uiMsg == null ? "" : uiMsg.toString();
            ChainMonitor.reportFailure(new ChainCompleteReportInfo("business_basic_function2", "modules_im_send_message", "im_send_error", "onSendMessageResult fail rescode:" + rescode, msg));
            SeedManager.getInstance().getSeedStore().savePmLog("71000024", "send_message", "fail", String.valueOf(rescode), msg);
        } else {
            ChainMonitor.reportSuccess(new ChainCompleteReportInfo("business_basic_function2", "modules_im_send_message", "im_send_success", null));
            SeedManager.getInstance().getSeedStore().savePmLog("71000024", "send_message", "success");
        }
        // The parent handles the result on both branches, after reporting.
        super.onSendMsg(rescode, uiMsg);
    }

    /**
     * 禁用自动填充
     */
    private void disableAutofill() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ddec33bc374f20f2eae3a7b2875e6c8b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ddec33bc374f20f2eae3a7b2875e6c8b");
            return;
        }
        // The exclusion API exists only from API 26 (O); the flag on the decor view covers every
        // view in the window, and older devices are left as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getActivity().getWindow().getDecorView().setImportantForAutofill(
                    View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
    }

    /**
     * 显示进度弹窗
     */
    private void showProgressDialogById(final int resid) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(resid)}, this, changeQuickRedirect, false, "7e6549d4ffb424daf0aaa81de796d43c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(resid)}, this, changeQuickRedirect, false, "7e6549d4ffb424daf0aaa81de796d43c");
            return;
        }
        // Resolves the string resource and always allows the dialog to be cancelled.
        showProgressDialog(getString(resid), true);
    }

    /**
     * 显示进度弹窗
     */
    private void showProgressDialog(String msg, boolean cancelable) {
        if (PatchProxy.isSupport(new Object[]{msg, Byte.valueOf(cancelable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7705e9ec41088082de3ea9f25d1387b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg, Byte.valueOf(cancelable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7705e9ec41088082de3ea9f25d1387b4");
            return;
        }
        // A null dialog means the activity is no longer usable, so nothing is shown.
        ProgressDialog progressDialog = getProgressDialog();
        if (progressDialog == null) {
            return;
        }
        // Sets cancelable on each call, overriding the true value set when the dialog was built.
        progressDialog.setCancelable(cancelable);
        progressDialog.setMessage(msg);
        // Any failure to show the dialog is logged and not passed to the caller.
        try {
            progressDialog.show();
        } catch (Exception e) {
            LogUtils.error(e);
        }
    }

    private ProgressDialog getProgressDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e50528a8f710430e4567879945277c8f", 4611686018427387904L)) {
            return (ProgressDialog) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e50528a8f710430e4567879945277c8f");
        }
        FragmentActivity fragmentActivity = getActivity();
        // Returns null instead of building a dialog on an invalid activity.
        if (ViewDrawableUtils.isActivityInvalid(fragmentActivity)) {
            return null;
        }
        // Built once per fragment; touches outside never dismiss it, though back may cancel it
        // unless a caller turns that off.
        if (loadingDialog == null) {
            loadingDialog = new SafeProgressDialog(fragmentActivity);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(true);
        }
        return loadingDialog;
    }


    /**
     * 关闭进度弹窗
     */
    private void dismissProgressDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8559fdce8589ded9a754b365415b510", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e8559fdce8589ded9a754b365415b510");
            return;
        }
        // Does nothing when no dialog has been created yet.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public final boolean isInDialogMode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1cb7aee256c8146a5b41ded58a2fab9e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1cb7aee256c8146a5b41ded58a2fab9e")).booleanValue();
        }
        // Reads the dialog-mode flag from the session parameters for this fragment's context on
        // every call, so the title setters follow the current value.
        return SessionContext.obtain(getContext()).getParams().isDialogMode();
    }

    public final View createTitleView(final Context context, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{context, container}, this, changeQuickRedirect, false, "5cc5dd2c1df458c3f03bd8f9c2af1ed9", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, container}, this, changeQuickRedirect, false, "5cc5dd2c1df458c3f03bd8f9c2af1ed9");
        }
        // With attachToRoot true, inflate adds the layout to container and returns container
        // itself, so the lookups below search the whole container and the method returns it.
        View view = LayoutInflater.from(context).inflate(b.a(R.layout.imchat_dialog_detail_title), container, true);
        // Kept so setDialogTitle and setTitleEllipsize can update the header later.
        titleView = (TextView) view.findViewById(R.id.tv_dialog_title);
        ((ImageView) view.findViewById(R.id.iv_dialog_close)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "74bdafd0be3423005b866b3254abe0ba", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "74bdafd0be3423005b866b3254abe0ba");
                    return;
                }
                // Closing is a no-op when the view is not inside a session fragment.
                SessionFragment fragment = SessionContext.obtainSessionFragment(view);
                if (fragment != null) {
                    fragment.closeSession();
                }
            }
        });
        ((TextView) view.findViewById(R.id.tv_full_chat)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "07dc815ddfe14c0de76f8425f468c752", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "07dc815ddfe14c0de76f8425f468c752");
                    return;
                }
                // The session fragment leaves dialog mode and goes full screen.
                SessionFragment fragment = SessionContext.obtainSessionFragment(view);
                if (fragment != null) {
                    fragment.enterFullScreenMode();
                }
            }
        });
        return view;
    }

    public final void setDialogTitle(CharSequence charSequence) {
        if (PatchProxy.isSupport(new Object[]{charSequence}, this, changeQuickRedirect, false, "fe355cdbd3434bfb36ce98befa0f29e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{charSequence}, this, changeQuickRedirect, false, "fe355cdbd3434bfb36ce98befa0f29e6");
            return;
        }
        // A null or empty title is ignored and the previous text stays; setDialogTitle("") leaves
        // the header unchanged, as does any call outside dialog mode.
        if (titleView != null && isInDialogMode() && !TextUtils.isEmpty(charSequence)) {
            titleView.setText(charSequence);
        }
    }

    public final void setTitleEllipsize(TextUtils.TruncateAt truncateAt) {
        if (PatchProxy.isSupport(new Object[]{truncateAt}, this, changeQuickRedirect, false, "54dd51fda61ca31658257e7946c89a6b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{truncateAt}, this, changeQuickRedirect, false, "54dd51fda61ca31658257e7946c89a6b");
            return;
        }
        // The ellipsize mode changes only in dialog mode and only after createTitleView has run.
        if (titleView != null && isInDialogMode()) {
            titleView.setEllipsize(truncateAt);
        }
    }

    public final View createBannerView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6d59d0c0563085d9e0e4d844539710a4", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6d59d0c0563085d9e0e4d844539710a4");
        }
        // Inflated with a null root, so the view is not attached and the caller must add it to a
        // parent; layout params from the XML root are not applied.
        bannerView = LayoutInflater.from(context).inflate(b.a(R.layout.imchat_dialog_detail_banner), null);
        return bannerView;
    }

    public final void bindOrderBanner(final Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "7e9e710c67fdba017b1c2badaa8d008b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "7e9e710c67fdba017b1c2badaa8d008b");
            return;
        }
        // Does nothing for a null order or before createBannerView; otherwise the banner is made
        // visible here.
        if (bannerView != null && order != null) {
            bannerView.setVisibility(View.VISIBLE);
            TextView orderNum = bannerView.findViewById(R.id.tv_banner_order_num);
            TextView orderStatus = bannerView.findViewById(R.id.tv_banner_order_status);
            TextView orderTime = bannerView.findViewById(R.id.tv_banner_order_time);
            // The number is shown with a leading hash: order_num 12 displays "#12".
            orderNum.setText("#" + order.order_num);
            // Self-pickup orders show the pickup time, orders with delivery_btime above zero show
            // the booked delivery time, and the rest show the estimated arrival as HH:mm after
            // converting that value from seconds to milliseconds.
            if (OrderChecker.isSelfPickup(order)) {
                orderTime.setText(String.format(TextFormatUtils.getString(R.string.order_fetch_food_child_time_im), order.delivery_btime_fmt));
            } else if (order.delivery_btime > 0) {
                orderTime.setText(String.format(TextFormatUtils.getString(R.string.order_logistics_pre_time_im), order.delivery_btime_fmt));
            } else {
                orderTime.setText(String.format(TextFormatUtils.getString(R.string.order_logistics_time_im), TextFormatUtils.getString(R.string.order_current_logistics_time), TimeUtil2.formatTime("HH:mm", order.estimateArrivalTime * 1000L)));
            }
            // order status codes: 2 new, 8 finished, 9 cancelled
            if (order.order_status == 2) {
                orderStatus.setText(TextFormatUtils.getString(R.string.im_order_new));
            } else if (order.order_status == 8) {
                orderStatus.setText(TextFormatUtils.getString(R.string.im_order_finish));
                orderTime.setText(String.format(TextFormatUtils.getString(R.string.order_finish_time_im), TimeUtil2.formatTime("MM.dd HH:mm", order.utime * 1000L)));
            } else if (order.order_status == 9) {
                orderStatus.setText(TextFormatUtils.getString(R.string.im_order_cancel));
                orderTime.setText(String.format(TextFormatUtils.getString(R.string.order_cancel_time_im), TimeUtil2.formatTime("MM.dd HH:mm", order.utime * 1000L)));
            } else {
                // Any other status shows the order's own status_desc text and keeps the time line
                // chosen above.
                orderStatus.setText(order.status_desc);
            }
            // Each bind replaces the previous listener, so a click opens the most recently bound
            // order.
            bannerView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "004e9d838857ac219f201fe15e8941a1", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "004e9d838857ac219f201fe15e8941a1");
                        return;
                    }

                    // Navigates from whichever activity the tracker reports as current rather than
                    // this fragment's host, and skips navigation when there is none.
                    Activity context = ActivityStackTracker.getCurrentActivity();
                    if (context == null) {
                        return;
                    }
                    // The click is tracked before the route opens.
                    OceanEventTracker.trackClickSwitchEntry(context);
                    // The view id is turned into a string and passed as orderViewId to the
                    // "/comment/report/detail" route.
                    Router.getInstance().build("/comment/report/detail").withParam("orderViewId", "" + order.view_id).navigate(context);
                }
            });
        }
    }
}
