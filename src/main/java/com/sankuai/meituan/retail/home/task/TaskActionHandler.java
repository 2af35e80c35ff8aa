/*
 * Turns a click on a task item into a confirm dialog and, on confirm, into navigation.
 * handleTaskClick maps a TaskBean's taskId to one of six dialogs. Each dialog is shown through
 * DialogManager.showMissionDialog with a right button that performs the task and a neutral button
 * that closes it, and both buttons report to OceanReportTracker. The right buttons hand off to the
 * open* methods, which start a KNB web page, the product screen or a router route, mostly for a
 * result under the request codes declared here. The lazily created shared instance keeps no
 * instance fields; the only state it touches is the pair of LocalSP flags reached through
 * RetailInfoHelper. Each method of the outer class first lets PatchProxy take over the call before
 * running its own body.
 */
package com.sankuai.meituan.retail.home.task;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.OceanReport.OceanReportTracker;
import com.sankuai.meituan.retail.activity.RetailProductsActivity;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.common.widget.dialog.DialogManager;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.common.widget.dialog.config.DialogButtonConfig;
import com.sankuai.meituan.retail.home.task.domain.bean.TaskBean;
import com.sankuai.meituan.retail.home.task.domain.bean.TaskNewBtn;
import com.sankuai.meituan.retail.home.task.view.fragment.TaskInfoFragment;
import com.sankuai.meituan.retail.loader.AuditStatusFetcher;
import com.sankuai.meituan.retail.utils.OpenGateUtils;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.knb.KNBWebViewActivity;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.AppLogger;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

public class TaskActionHandler {
    /**
     * Static slot checked by every PatchProxy.isSupport guard below, along with the method's
     * arguments and key string. When a guard reports support, the same arguments go to
     * PatchProxy.accessDispatch, its value is cast back for methods that return one, and the rest
     * of the method body is skipped. Each anonymous listener class declares its own slot of the
     * same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        // Runs once when the class is initialized, passing a fixed identifier to Paladin.record
        // before any instance exists.
        Paladin.record(-2315906891636872143L);
    }

    /**
     * Request codes for the screens this class starts for a result: 30001 for openWebForResult,
     * 30002 for openProductsForResult, 30003 for openWebPageForResult and 30004 for
     * openShellSchemeForResult. The first two methods pass literals whose values equal these
     * constants, so changing a constant here does not change what those methods send. A receiver
     * of the result can tell the four launch paths apart by these values.
     */
    public static final int REQUEST_CODE_WEB = 30001;  // 普通web打开
    public static final int REQUEST_CODE_PRODUCTS = 30002;  // 上架商品
    public static final int REQUEST_CODE_WEB_FOR_RESULT = 30003;  // 普通web打开 onResult
    public static final int REQUEST_CODE_SHELL = 30004;

    /**
     * Intent extra key that openProductsForResult sets to true on the product screen intent.
     */
    public static final String IS_FROM_TASK = "is_from_task";
    public static final String TAB_CHANGE_TASK = "tab_change_task";
    public static final String CUSTOM_RETURN = "custom_return";
    public static final String CUSTOM_RETURN_SCHOOL = "custom_return_school";


    /**
     * Created on the first getInstance call. It is volatile so that a thread seeing a non-null
     * value in the unlocked check also sees a fully constructed object.
     */
    public volatile static TaskActionHandler instance;

    /**
     * Returns the single shared handler using double-checked locking. The first null check avoids
     * taking the class lock once the instance exists. The second check, inside the lock, stops two
     * threads that both saw null from each creating an instance.
     */
    public static TaskActionHandler getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "dae676ecb2bc02b8d47c9510339a8fa3", 4611686018427387904L)) {
            return (TaskActionHandler) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "dae676ecb2bc02b8d47c9510339a8fa3");
        }
        if (instance == null) {
            synchronized (TaskActionHandler.class) {
                if (instance == null) {
                    instance = new TaskActionHandler();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the stored flag that records whether the mission dialog has been shown, from the
     * LocalSP object that RetailInfoHelper.getLocalSPForPoi returns. markMissionDialogShown is the
     * matching writer.
     */
    private boolean hasShownMissionDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "77d1d9f16aaf70511fec72a17a7e602b", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "77d1d9f16aaf70511fec72a17a7e602b")).booleanValue();
        }
        return com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper.getLocalSPForPoi().isHaveShowMissionDialog();
    }

    /**
     * Sets the flag that hasShownMissionDialog reads. It only ever writes true; nothing in this
     * class clears it.
     */
    private void markMissionDialogShown() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c60ddce7d3b44ee66fa49c5eac37de7a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c60ddce7d3b44ee66fa49c5eac37de7a");
            return;
        }
        // Fetch, change, then hand the same LocalSP object to RetailInfoHelper.saveLocalSP. Keep
        // all three steps together so the new value goes through the save call.
        LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
        localSP.setHaveShowMissionDialog(true);
        RetailInfoHelper.saveLocalSP(localSP);
    }

    /**
     * Public read of the mission-complete flag kept in the same LocalSP as the mission-dialog
     * flag. setMissionCompleteShown writes it.
     */
    public final boolean hasShownMissionComplete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9bf6df7b0642b67918da87200fc8e0fa", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9bf6df7b0642b67918da87200fc8e0fa")).booleanValue();
        }
        return RetailInfoHelper.getLocalSPForPoi().isHaveShowMissionComplete();
    }

    /**
     * Writes the mission-complete flag with the given value, so false clears it as well as true
     * setting it, then passes the LocalSP to saveLocalSP. The boolean is boxed as a Byte, 1 or 0,
     * only for the PatchProxy argument array.
     */
    public final void setMissionCompleteShown(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cc4b056108c678071f3afbff8b130ff2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cc4b056108c678071f3afbff8b130ff2");
            return;
        }
        LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
        localSP.setHaveShowMissionComplete(z);
        RetailInfoHelper.saveLocalSP(localSP);
    }

    /**
     * Builds the regulation dialog. Its right button opens the given URL as a KNB web page for a
     * result under 30001, and its neutral button only closes and reports. handleTaskClick builds
     * this same dialog itself for taskId 1.
     */
    private void showRegulationDialog(final Fragment fragment, final String str, final TaskInfoFragment.TaskStateListener taskStateListener) {
        if (PatchProxy.isSupport(new Object[]{fragment, str, taskStateListener}, this, changeQuickRedirect, false, "61327f6039d09ca5cfc1d8c1fe928072", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fragment, str, taskStateListener}, this, changeQuickRedirect, false, "61327f6039d09ca5cfc1d8c1fe928072");
        } else {
            // The activity is needed for showMissionDialog and a non-empty URL for the confirm
            // button, so either one missing means nothing is shown and the listener is not called.
            if (fragment == null || fragment.getActivity() == null || TextUtils.isEmpty(str)) {
                return;
            }
            DialogButtonConfig dialogButtonConfig = new DialogButtonConfig();
            // Each dialog builder sets its own orientation value, 0 to 6 in this class, together
            // with its own title and text strings. showExitConfirmDialog takes its value from the
            // caller.
            dialogButtonConfig.orientation = 0;
            // Confirm button: closes the dialog, passes action 4 to the listener, opens the page,
            // then reports the click with the dialog's title and text.
            dialogButtonConfig.rightButton = new SimpleViewDialog.OnViewCreatedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog.OnViewCreatedListener
                public final void onClick(Dialog dialog, View view) {
                    dialog.dismiss();
                    if (taskStateListener != null) {
                        taskStateListener.onTaskAction(4);
                    }
                    openWebForResult(fragment, str);
                    // Fragment.getResources needs an attached fragment and throws otherwise. The
                    // click report is therefore skipped if the fragment was removed while the
                    // dialog stayed up, but the navigation above has already been attempted.
                    if (!fragment.isAdded()) {
                        return;
                    }
                    OceanReportTracker.reportDialogClick(fragment.getResources().getString(R.string.retail_common_mission_dialog_title_regulation), fragment.getResources().getString(R.string.retail_common_mission_dialog_text_regulation));
                }
            };
            // Close button: dismisses and reports the close with the title only. It makes no
            // listener call and starts no navigation.
            dialogButtonConfig.neutralButton = new SimpleViewDialog.OnViewCreatedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(Dialog dialog, View view) {
                    dialog.dismiss();
                    if (!fragment.isAdded()) {
                        return;
                    }
                    OceanReportTracker.reportDialogClose(fragment.getResources().getString(R.string.retail_common_mission_dialog_title_regulation));
                }
            };
            DialogManager.getInstance().showMissionDialog(dialogButtonConfig, fragment.getActivity());
        }
    }

    /**
     * Builds the goods dialog. Unlike the URL-driven dialogs it needs no URL, because the confirm
     * button always opens the product screen through openProductsForResult under 30002. The
     * taskBean is read only to decide on dividers and may be null.
     */
    private void dispatchTaskDialog(TaskBean taskBean, final Fragment fragment, final TaskInfoFragment.TaskStateListener taskStateListener) {
        if (PatchProxy.isSupport(new Object[]{taskBean, fragment, taskStateListener}, this, changeQuickRedirect, false, "79bb54742604541203eb6d52657ef829", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{taskBean, fragment, taskStateListener}, this, changeQuickRedirect, false, "79bb54742604541203eb6d52657ef829");
        } else {
            if (fragment == null || fragment.getActivity() == null) {
                return;
            }
            DialogButtonConfig dialogButtonConfig = new DialogButtonConfig();
            dialogButtonConfig.orientation = 1;
            // Dividers are turned on only when taskNotFinishAndButtonsEmpty returns true for the
            // bean. A null taskBean leaves them off.
            if (taskBean != null && taskBean.taskNotFinishAndButtonsEmpty()) {
                dialogButtonConfig.showDividers = true;
            }
            dialogButtonConfig.rightButton = new SimpleViewDialog.OnViewCreatedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(Dialog dialog, View view) {
                    dialog.dismiss();
                    if (taskStateListener != null) {
                        taskStateListener.onTaskAction(4);
                    }
                    // Opens the product screen with is_from_task set, so the fragment gets its
                    // result under 30002.
                    openProductsForResult(fragment);
                    OceanReportTracker.reportDialogClick(fragment.getResources().getString(R.string.retail_common_mission_dialog_title_goods), fragment.getResources().getString(R.string.retail_common_mission_dialog_text_goods));
                }
            };
            dialogButtonConfig.neutralButton = new SimpleViewDialog.OnViewCreatedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(Dialog dialog, View view) {
                    dialog.dismiss();
                    OceanReportTracker.reportDialogClose(fragment.getResources().getString(R.string.retail_common_mission_dialog_title_goods));
                }
            };
            DialogManager.getInstance().showMissionDialog(dialogButtonConfig, fragment.getActivity());
        }
    }

    /**
     * Builds the printer dialog from a plain Context. That context must be a FragmentActivity,
     * since it is cast for showMissionDialog. The confirm button routes to the URL's path, not the
     * full URL.
     */
    private void showPrinterDialog(final Context context, final String str, final TaskInfoFragment.TaskStateListener taskStateListener) {
        if (PatchProxy.isSupport(new Object[]{context, str, taskStateListener}, this, changeQuickRedirect, false, "e43ffebd86ecba44858d15532647058e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, str, taskStateListener}, this, changeQuickRedirect, false, "e43ffebd86ecba44858d15532647058e");
            return;
        }
        if (context == null || TextUtils.isEmpty(str)) {
            return;
        }
        DialogButtonConfig dialogButtonConfig = new DialogButtonConfig();
        dialogButtonConfig.orientation = 2;
        dialogButtonConfig.rightButton = new SimpleViewDialog.OnViewCreatedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog.OnViewCreatedListener
            public final void onClick(Dialog dialog, View view) {
                dialog.dismiss();
                if (taskStateListener != null) {
                    taskStateListener.onTaskAction(4);
                }
                openPrinterScheme(context, getUriPath(str));
                OceanReportTracker.reportDialogClick(context.getResources().getString(R.string.retail_common_mission_dialog_title_printer), context.getResources().getString(R.string.retail_common_mission_dialog_text_printer));
            }
        };
        dialogButtonConfig.neutralButton = new SimpleViewDialog.OnViewCreatedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(Dialog dialog, View view) {
                dialog.dismiss();
                OceanReportTracker.reportDialogClose(context.getResources().getString(R.string.retail_common_mission_dialog_title_printer));
            }
        };
        DialogManager.getInstance().showMissionDialog(dialogButtonConfig, (FragmentActivity) context);
    }

    /**
     * Builds the receive-order dialog. It follows the printer dialog step for step, with the same
     * FragmentActivity requirement, but its confirm button routes the URL's path through
     * openAutoAcceptReceiverScheme.
     */
    private void showReceiveOrderDialog(final Context context, final String str, final TaskInfoFragment.TaskStateListener taskStateListener) {
        if (PatchProxy.isSupport(new Object[]{context, str, taskStateListener}, this, changeQuickRedirect, false, "227dd5d9ae249ce3565a57419b1b4e2b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, str, taskStateListener}, this, changeQuickRedirect, false, "227dd5d9ae249ce3565a57419b1b4e2b");
            return;
        }
        if (context == null || TextUtils.isEmpty(str)) {
            return;
        }
        DialogButtonConfig dialogButtonConfig = new DialogButtonConfig();
        dialogButtonConfig.orientation = 3;
        dialogButtonConfig.rightButton = new SimpleViewDialog.OnViewCreatedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog.OnViewCreatedListener
            public final void onClick(Dialog dialog, View view) {
                dialog.dismiss();
                if (taskStateListener != null) {
                    taskStateListener.onTaskAction(4);
                }
                // Only the path is routed, because getUriPath drops the scheme, host and query.
                openAutoAcceptReceiverScheme(context, getUriPath(str));
                OceanReportTracker.reportDialogClick(context.getResources().getString(R.string.retail_common_mission_dialog_title_receive_order), context.getResources().getString(R.string.retail_common_mission_dialog_text_receive_order));
            }
        };
        dialogButtonConfig.neutralButton = new SimpleViewDialog.OnViewCreatedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(Dialog dialog, View view) {
                dialog.dismiss();
                OceanReportTracker.reportDialogClose(context.getResources().getString(R.string.retail_common_mission_dialog_title_receive_order));
            }
        };
        DialogManager.getInstance().showMissionDialog(dialogButtonConfig, (FragmentActivity) context);
    }

    /**
     * Builds the order-manage dialog. Its confirm button opens the full URL, not just its path, as
     * a KNB web page for a result under 30003.
     */
    private void showOrderManageDialog(final Fragment fragment, final String str, final TaskInfoFragment.TaskStateListener taskStateListener) {
        if (PatchProxy.isSupport(new Object[]{fragment, str, taskStateListener}, this, changeQuickRedirect, false, "b181db5fc64e192f0c38d8d13e84eea7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fragment, str, taskStateListener}, this, changeQuickRedirect, false, "b181db5fc64e192f0c38d8d13e84eea7");
        } else {
            if (fragment == null || fragment.getActivity() == null || TextUtils.isEmpty(str)) {
                return;
            }
            DialogButtonConfig dialogButtonConfig = new DialogButtonConfig();
            dialogButtonConfig.orientation = 4;
            dialogButtonConfig.rightButton = new SimpleViewDialog.OnViewCreatedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(Dialog dialog, View view) {
                    dialog.dismiss();
                    if (taskStateListener != null) {
                        taskStateListener.onTaskAction(4);
                    }
                    // Uses openWebPageForResult rather than openWebForResult, so this page's
                    // result arrives under 30003 and can be told apart from the regulation page's
                    // 30001.
                    openWebPageForResult(fragment, str);
                    OceanReportTracker.reportDialogClick(fragment.getResources().getString(R.string.retail_common_mission_dialog_title_order_manage), fragment.getResources().getString(R.string.retail_common_mission_dialog_text_order_manage));
                }
            };
            dialogButtonConfig.neutralButton = new SimpleViewDialog.OnViewCreatedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(Dialog dialog, View view) {
                    dialog.dismiss();
                    OceanReportTracker.reportDialogClose(fragment.getResources().getString(R.string.retail_common_mission_dialog_title_order_manage));
                }
            };
            DialogManager.getInstance().showMissionDialog(dialogButtonConfig, fragment.getActivity());
        }
    }

    /**
     * Builds the activity dialog. Its confirm button hands the full URL to the router through
     * openShellSchemeForResult under 30004.
     */
    private void showActivityDialog(final Fragment fragment, final String str, final TaskInfoFragment.TaskStateListener taskStateListener) {
        if (PatchProxy.isSupport(new Object[]{fragment, str, taskStateListener}, this, changeQuickRedirect, false, "453876c29b691a466b9e5b823ae4ac42", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fragment, str, taskStateListener}, this, changeQuickRedirect, false, "453876c29b691a466b9e5b823ae4ac42");
        } else {
            if (fragment == null || fragment.getActivity() == null || TextUtils.isEmpty(str)) {
                return;
            }
            DialogButtonConfig dialogButtonConfig = new DialogButtonConfig();
            dialogButtonConfig.orientation = 5;
            dialogButtonConfig.rightButton = new SimpleViewDialog.OnViewCreatedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(Dialog dialog, View view) {
                    dialog.dismiss();
                    if (taskStateListener != null) {
                        taskStateListener.onTaskAction(4);
                    }
                    // The URL is routed unchanged here, unlike the printer and receive-order
                    // dialogs, which route only its path.
                    openShellSchemeForResult(fragment, str);
                    OceanReportTracker.reportDialogClick(fragment.getResources().getString(R.string.retail_common_mission_dialog_title_activity), fragment.getResources().getString(R.string.retail_common_mission_dialog_text_activity));
                }
            };
            dialogButtonConfig.neutralButton = new SimpleViewDialog.OnViewCreatedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(Dialog dialog, View view) {
                    dialog.dismiss();
                    OceanReportTracker.reportDialogClose(fragment.getResources().getString(R.string.retail_common_mission_dialog_title_activity));
                }
            };
            DialogManager.getInstance().showMissionDialog(dialogButtonConfig, fragment.getActivity());
        }
    }

    /**
     * Shows the completion dialog. Its confirm button passes str and the fetcher to
     * OpenGateUtils.showOpenGuideDialog instead of opening a page, and no task listener is
     * involved. It returns without showing anything when the fragment or its activity is null.
     */
    public final void showMissionCompleteDialog(final Fragment fragment, final String str, final AuditStatusFetcher auditStatusFetcher) {
        if (PatchProxy.isSupport(new Object[]{fragment, str, auditStatusFetcher}, this, changeQuickRedirect, false, "10c52f37ad64fa1b706226585625a83f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fragment, str, auditStatusFetcher}, this, changeQuickRedirect, false, "10c52f37ad64fa1b706226585625a83f");
            return;
        }
        if (fragment == null) {
            return;
        }
        // Read once here for the null check and for showMissionDialog. The confirm button reads
        // fragment.getActivity again at click time.
        final FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        DialogButtonConfig dialogButtonConfig = new DialogButtonConfig();
        dialogButtonConfig.orientation = 6;
        dialogButtonConfig.rightButton = new SimpleViewDialog.OnViewCreatedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(Dialog dialog, View view) {
                dialog.dismiss();
                // Hands str, the fragment's current activity and the fetcher on to
                // OpenGateUtils.showOpenGuideDialog; this class does not look at str itself.
                OpenGateUtils.showOpenGuideDialog(str, fragment.getActivity(), auditStatusFetcher);
                OceanReportTracker.reportDialogClick(fragment.getResources().getString(R.string.retail_common_mission_dialog_title_complete), fragment.getResources().getString(R.string.retail_common_mission_dialog_text_complete));
            }
        };
        dialogButtonConfig.neutralButton = new SimpleViewDialog.OnViewCreatedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(Dialog dialog, View view) {
                dialog.dismiss();
                OceanReportTracker.reportDialogClose(fragment.getResources().getString(R.string.retail_common_mission_dialog_title_complete));
            }
        };
        DialogManager.getInstance().showMissionDialog(dialogButtonConfig, activity);
    }

    /**
     * Shows a two-button exit dialog whose layout value comes from the caller. Both buttons finish
     * the activity, but only the right one sets a result first, so the starting screen can tell
     * the two choices apart. The activity is cast to FragmentActivity for showMissionDialog, so it
     * must be one.
     */
    public final void showExitConfirmDialog(final Activity activity, int i) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(i)}, this, changeQuickRedirect, false, "68698cc2985fb9106cca7e52522ea8a1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Integer(i)}, this, changeQuickRedirect, false, "68698cc2985fb9106cca7e52522ea8a1");
            return;
        }
        DialogButtonConfig dialogButtonConfig = new DialogButtonConfig();
        dialogButtonConfig.orientation = i;
        // Left button: finishes without setting a result, so the starting screen receives the
        // activity's default result code, RESULT_CANCELED unless it was set elsewhere.
        SimpleViewDialog.OnViewCreatedListener onViewCreatedListener = new SimpleViewDialog.OnViewCreatedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(Dialog dialog, View view) {
                dialog.dismiss();
                activity.finish();
            }
        };
        // Right button: sets result code -1, which is Activity.RESULT_OK, with an empty intent,
        // then finishes. setResult has to come before finish for the result to be delivered.
        SimpleViewDialog.OnViewCreatedListener onViewCreatedListener2 = new SimpleViewDialog.OnViewCreatedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(Dialog dialog, View view) {
                dialog.dismiss();
                Intent intent = new Intent();
                activity.setResult(-1, intent);
                activity.finish();
            }
        };
        dialogButtonConfig.leftButton = onViewCreatedListener;
        dialogButtonConfig.rightButton = onViewCreatedListener2;
        DialogManager.getInstance().showMissionDialog(dialogButtonConfig, (FragmentActivity) activity);
    }

    /**
     * Starts KNBWebViewActivity for the given URL from the fragment, so the result returns to that
     * fragment under 30001. It returns silently when the fragment is null or has no context, that
     * is, when it is not attached.
     */
    public final void openWebForResult(Fragment fragment, String str) {
        if (PatchProxy.isSupport(new Object[]{fragment, str}, this, changeQuickRedirect, false, "af68d91d70f6c40debf3cd679d3c643c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fragment, str}, this, changeQuickRedirect, false, "af68d91d70f6c40debf3cd679d3c643c");
            return;
        }
        if (fragment == null || fragment.getContext() == null) {
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setClass(fragment.getContext(), KNBWebViewActivity.class);
            // Extras for the web screen: the URL, hide_nav_bar false, go_to_self_in false,
            // add_login_info true and exit_type 0. openWebPageForResult and openWebPage send the
            // same set and differ only in how they start the screen.
            intent.putExtra("url", str);
            intent.putExtra("hide_nav_bar", false);
            intent.putExtra("go_to_self_in", false);
            intent.putExtra("add_login_info", true);
            intent.putExtra("exit_type", 0);
            // The literal equals REQUEST_CODE_WEB.
            fragment.startActivityForResult(intent, 30001);
        } catch (Exception e) {
            AppLogger.failFastException(e);
        }
    }

    /**
     * Opens RetailProductsActivity from the fragment for a result under 30002, a literal equal to
     * REQUEST_CODE_PRODUCTS, with is_from_task set to true. Nothing starts if the fragment is null
     * or unattached.
     */
    public final void openProductsForResult(Fragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, this, changeQuickRedirect, false, "93e677264042bd22e43bc26517caf381", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fragment}, this, changeQuickRedirect, false, "93e677264042bd22e43bc26517caf381");
            return;
        }
        if (fragment == null || fragment.getContext() == null) {
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setClass(fragment.getContext(), RetailProductsActivity.class);
            intent.putExtra(IS_FROM_TASK, true);
            fragment.startActivityForResult(intent, 30002);
        } catch (Exception e) {
            AppLogger.failFastException(e);
        }
    }

    /**
     * Builds a route to the given path with WmRouterHelper through MemoryGcHook.createRoute and
     * adds the isFramTask extra set to true. It then starts the route from the context, with no
     * request code. An empty path, which getUriPath returns on a parse failure or for a URL with
     * no path, is logged instead of routed.
     */
    public final void openPrinterScheme(Context context, String str) {
        if (PatchProxy.isSupport(new Object[]{context, str}, this, changeQuickRedirect, false, "777a2afc746841cbe2773ef4f4b79622", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, str}, this, changeQuickRedirect, false, "777a2afc746841cbe2773ef4f4b79622");
        } else if (!TextUtils.isEmpty(str)) {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), str).putExtra("isFramTask", true).start(context);
        } else {
            AppLogger.logError("empty printer scheme path");
        }
    }

    /**
     * Same steps as openPrinterScheme; only the logged message for an empty path differs.
     */
    public final void openAutoAcceptReceiverScheme(Context context, String str) {
        if (PatchProxy.isSupport(new Object[]{context, str}, this, changeQuickRedirect, false, "c23154da10bc76fcad82c2f5e4fad787", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, str}, this, changeQuickRedirect, false, "c23154da10bc76fcad82c2f5e4fad787");
        } else if (!TextUtils.isEmpty(str)) {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), str).putExtra("isFramTask", true).start(context);
        } else {
            AppLogger.logError("empty auto accept receiver scheme path");
        }
    }

    /**
     * Same intent as openWebForResult, but started under 30003 (REQUEST_CODE_WEB_FOR_RESULT). This
     * lets the order-manage page's result be handled separately from the regulation page's 30001.
     */
    public final void openWebPageForResult(Fragment fragment, String str) {
        if (PatchProxy.isSupport(new Object[]{fragment, str}, this, changeQuickRedirect, false, "9d7ed23088dedebcdda4758c5a605d45", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fragment, str}, this, changeQuickRedirect, false, "9d7ed23088dedebcdda4758c5a605d45");
            return;
        }
        if (fragment == null || fragment.getContext() == null) {
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setClass(fragment.getContext(), KNBWebViewActivity.class);
            intent.putExtra("url", str);
            intent.putExtra("hide_nav_bar", false);
            intent.putExtra("go_to_self_in", false);
            intent.putExtra("add_login_info", true);
            intent.putExtra("exit_type", 0);
            fragment.startActivityForResult(intent, REQUEST_CODE_WEB_FOR_RESULT);
        } catch (Exception e) {
            AppLogger.failFastException(e);
        }
    }

    /**
     * Routes the full URL through WmRouterHelper and starts it for a result under 30004 after
     * checking that the fragment has a context. The route is started from the fragment's activity
     * rather than from the fragment itself. Exceptions are caught and handed to
     * AppLogger.failFastException.
     */
    public final void openShellSchemeForResult(Fragment fragment, String str) {
        if (PatchProxy.isSupport(new Object[]{fragment, str}, this, changeQuickRedirect, false, "cf335fbaf2549a47055862c270edd754", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fragment, str}, this, changeQuickRedirect, false, "cf335fbaf2549a47055862c270edd754");
        } else if (fragment != null && fragment.getContext() != null) {
            try {
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), str).startForResult(fragment.getActivity(), 30004);
            } catch (Exception e) {
                AppLogger.failFastException(e);
            }
        }
    }

    /**
     * Finds the next task with status 0 after position i, wrapping round to the start, so the
     * search order is i+1 to the end, then 0 to i. It returns -2 for a null or empty list or an i
     * outside 0 to size-1. It returns -1 when every task has a non-zero status, and otherwise the
     * index found.
     */
    public final int findNextUnfinishedTaskIndex(List<TaskBean> list, int i) {
        if (PatchProxy.isSupport(new Object[]{list, new Integer(i)}, this, changeQuickRedirect, false, "cc0763fb2409724b98b495f72d8afc06", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{list, new Integer(i)}, this, changeQuickRedirect, false, "cc0763fb2409724b98b495f72d8afc06")).intValue();
        }
        // -2 marks input that cannot be searched. A negative i is rejected here, and an i past the
        // last index is rejected just below.
        if (list == null || list.isEmpty() || i < 0) {
            return -2;
        }
        if (i > list.size() - 1) {
            return -2;
        }
        // i2 is the first index after i. With statuses [1, 0, 1, 0] and i = 1: i2 = 2, index 2 has
        // status 1, index 3 has status 0, so 3 is returned.
        int i2 = i + 1;
        for (int i3 = i2; i3 < list.size(); i3++) {
            if (list.get(i3).status == 0) {
                return i3;
            }
        }
        // Wrap-around pass over 0 to i inclusive, so the starting task itself can be the answer.
        // With statuses [1, 0, 1] and i = 1: the forward pass checks only index 2, then this pass
        // checks index 0 and returns 1.
        for (int i4 = 0; i4 < i2; i4++) {
            if (list.get(i4).status == 0) {
                return i4;
            }
        }
        // Reached only when no task in the list has status 0. This value is distinct from the -2
        // returned for bad input.
        return -1;
    }

    /**
     * Opens the same KNB web page as openWebForResult but with startActivity, so no result or
     * request code comes back to the fragment.
     */
    public final void openWebPage(Fragment fragment, String str) {
        if (PatchProxy.isSupport(new Object[]{fragment, str}, this, changeQuickRedirect, false, "ef8e59c577b7ce21af0a93d5b2d33b48", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fragment, str}, this, changeQuickRedirect, false, "ef8e59c577b7ce21af0a93d5b2d33b48");
            return;
        }
        if (fragment == null || fragment.getContext() == null) {
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setClass(fragment.getContext(), KNBWebViewActivity.class);
            intent.putExtra("url", str);
            intent.putExtra("hide_nav_bar", false);
            intent.putExtra("go_to_self_in", false);
            intent.putExtra("add_login_info", true);
            intent.putExtra("exit_type", 0);
            fragment.startActivity(intent);
        } catch (Exception e) {
            AppLogger.failFastException(e);
        }
    }

    /**
     * Entry point for a task click. It maps taskIds 1 to 6 onto the regulation, goods, printer,
     * receive-order, order-manage and activity dialogs, reporting the taskId through
     * notifyTaskCallback first. Each case builds its dialog itself, with the same steps and
     * PatchProxy key as the matching private show method. taskBean must be non-null, since its
     * taskId is read before any check.
     */
    public final void handleTaskClick(final Fragment fragment, TaskBean taskBean, final TaskInfoFragment.TaskStateListener taskStateListener) {
        if (PatchProxy.isSupport(new Object[]{fragment, taskBean, taskStateListener}, this, changeQuickRedirect, false, "f7d43279b8101b8802c448cefbb7c97e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fragment, taskBean, taskStateListener}, this, changeQuickRedirect, false, "f7d43279b8101b8802c448cefbb7c97e");
            return;
        }
        // Subtracting 1 makes taskId 1 case 0. For example, taskId 3 lands in case 2, which
        // notifies state 3 and shows the printer dialog.
        switch (taskBean.taskId - 1) {
            case 0:
                // The listener is told before any guard runs, so it is notified even when the
                // dialog is then skipped for a missing activity or an empty URL.
                notifyTaskCallback(1, taskStateListener);
                final String dialogButtonUrl = getDialogButtonUrl(taskBean);
                // This guard uses the same key and arguments as showRegulationDialog's, so a
                // PatchProxy redirect registered for that method also takes over this case.
                if (!PatchProxy.isSupport(new Object[]{fragment, dialogButtonUrl, taskStateListener}, this, changeQuickRedirect, false, "61327f6039d09ca5cfc1d8c1fe928072", 4611686018427387904L)) {
                    if (fragment == null || fragment.getActivity() == null || TextUtils.isEmpty(dialogButtonUrl)) {
                        return;
                    }
                    DialogButtonConfig dialogButtonConfig = new DialogButtonConfig();
                    dialogButtonConfig.orientation = 0;
                    dialogButtonConfig.rightButton = new SimpleViewDialog.OnViewCreatedListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog.OnViewCreatedListener
                        public final void onClick(Dialog dialog, View view) {
                            dialog.dismiss();
                            if (taskStateListener != null) {
                                taskStateListener.onTaskAction(4);
                            }
                            openWebForResult(fragment, dialogButtonUrl);
                            if (!fragment.isAdded()) {
                                return;
                            }
                            OceanReportTracker.reportDialogClick(fragment.getResources().getString(R.string.retail_common_mission_dialog_title_regulation), fragment.getResources().getString(R.string.retail_common_mission_dialog_text_regulation));
                        }
                    };
                    dialogButtonConfig.neutralButton = new SimpleViewDialog.OnViewCreatedListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(Dialog dialog, View view) {
                            dialog.dismiss();
                            if (!fragment.isAdded()) {
                                return;
                            }
                            OceanReportTracker.reportDialogClose(fragment.getResources().getString(R.string.retail_common_mission_dialog_title_regulation));
                        }
                    };
                    DialogManager.getInstance().showMissionDialog(dialogButtonConfig, fragment.getActivity());
                    return;
                }
                // Reached when the guard above reports support: the work goes to
                // PatchProxy.accessDispatch and no dialog is built here.
                PatchProxy.accessDispatch(new Object[]{fragment, dialogButtonUrl, taskStateListener}, this, changeQuickRedirect, false, "61327f6039d09ca5cfc1d8c1fe928072");
                return;
            // taskId 2: the goods dialog. It needs no URL, so getDialogButtonUrl is not called.
            case 1:
                notifyTaskCallback(2, taskStateListener);
                if (!PatchProxy.isSupport(new Object[]{taskBean, fragment, taskStateListener}, this, changeQuickRedirect, false, "79bb54742604541203eb6d52657ef829", 4611686018427387904L)) {
                    if (fragment == null || fragment.getActivity() == null) {
                        return;
                    }
                    DialogButtonConfig dialogButtonConfig2 = new DialogButtonConfig();
                    dialogButtonConfig2.orientation = 1;
                    if (taskBean != null && taskBean.taskNotFinishAndButtonsEmpty()) {
                        dialogButtonConfig2.showDividers = true;
                    }
                    dialogButtonConfig2.rightButton = new SimpleViewDialog.OnViewCreatedListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(Dialog dialog, View view) {
                            dialog.dismiss();
                            if (taskStateListener != null) {
                                taskStateListener.onTaskAction(4);
                            }
                            openProductsForResult(fragment);
                            OceanReportTracker.reportDialogClick(fragment.getResources().getString(R.string.retail_common_mission_dialog_title_goods), fragment.getResources().getString(R.string.retail_common_mission_dialog_text_goods));
                        }
                    };
                    dialogButtonConfig2.neutralButton = new SimpleViewDialog.OnViewCreatedListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(Dialog dialog, View view) {
                            dialog.dismiss();
                            OceanReportTracker.reportDialogClose(fragment.getResources().getString(R.string.retail_common_mission_dialog_title_goods));
                        }
                    };
                    DialogManager.getInstance().showMissionDialog(dialogButtonConfig2, fragment.getActivity());
                    return;
                }
                PatchProxy.accessDispatch(new Object[]{taskBean, fragment, taskStateListener}, this, changeQuickRedirect, false, "79bb54742604541203eb6d52657ef829");
                return;
            // taskId 3: the printer dialog. getActivity already returns a FragmentActivity, so no
            // cast is needed for showMissionDialog, and the same activity supplies the click's
            // resources and routing context.
            case 2:
                notifyTaskCallback(3, taskStateListener);
                // Read before the null check below, so fragment itself must be non-null here.
                final FragmentActivity activity = fragment.getActivity();
                final String dialogButtonUrl2 = getDialogButtonUrl(taskBean);
                if (PatchProxy.isSupport(new Object[]{activity, dialogButtonUrl2, taskStateListener}, this, changeQuickRedirect, false, "e43ffebd86ecba44858d15532647058e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{activity, dialogButtonUrl2, taskStateListener}, this, changeQuickRedirect, false, "e43ffebd86ecba44858d15532647058e");
                    return;
                }
                if (activity == null || TextUtils.isEmpty(dialogButtonUrl2)) {
                    return;
                }
                DialogButtonConfig dialogButtonConfig3 = new DialogButtonConfig();
                dialogButtonConfig3.orientation = 2;
                dialogButtonConfig3.rightButton = new SimpleViewDialog.OnViewCreatedListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog.OnViewCreatedListener
                    public final void onClick(Dialog dialog, View view) {
                        dialog.dismiss();
                        if (taskStateListener != null) {
                            taskStateListener.onTaskAction(4);
                        }
                        openPrinterScheme(activity, getUriPath(dialogButtonUrl2));
                        OceanReportTracker.reportDialogClick(activity.getResources().getString(R.string.retail_common_mission_dialog_title_printer), activity.getResources().getString(R.string.retail_common_mission_dialog_text_printer));
                    }
                };
                dialogButtonConfig3.neutralButton = new SimpleViewDialog.OnViewCreatedListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(Dialog dialog, View view) {
                        dialog.dismiss();
                        OceanReportTracker.reportDialogClose(activity.getResources().getString(R.string.retail_common_mission_dialog_title_printer));
                    }
                };
                DialogManager.getInstance().showMissionDialog(dialogButtonConfig3, activity);
                return;
            // taskId 4: the receive-order dialog, built the same way as the printer case but
            // routing through openAutoAcceptReceiverScheme.
            case 3:
                notifyTaskCallback(4, taskStateListener);
                final FragmentActivity activity2 = fragment.getActivity();
                final String dialogButtonUrl3 = getDialogButtonUrl(taskBean);
                if (PatchProxy.isSupport(new Object[]{activity2, dialogButtonUrl3, taskStateListener}, this, changeQuickRedirect, false, "227dd5d9ae249ce3565a57419b1b4e2b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{activity2, dialogButtonUrl3, taskStateListener}, this, changeQuickRedirect, false, "227dd5d9ae249ce3565a57419b1b4e2b");
                    return;
                }
                if (activity2 == null || TextUtils.isEmpty(dialogButtonUrl3)) {
                    return;
                }
                DialogButtonConfig dialogButtonConfig4 = new DialogButtonConfig();
                dialogButtonConfig4.orientation = 3;
                dialogButtonConfig4.rightButton = new SimpleViewDialog.OnViewCreatedListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog.OnViewCreatedListener
                    public final void onClick(Dialog dialog, View view) {
                        dialog.dismiss();
                        if (taskStateListener != null) {
                            taskStateListener.onTaskAction(4);
                        }
                        openAutoAcceptReceiverScheme(activity2, getUriPath(dialogButtonUrl3));
                        OceanReportTracker.reportDialogClick(activity2.getResources().getString(R.string.retail_common_mission_dialog_title_receive_order), activity2.getResources().getString(R.string.retail_common_mission_dialog_text_receive_order));
                    }
                };
                dialogButtonConfig4.neutralButton = new SimpleViewDialog.OnViewCreatedListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(Dialog dialog, View view) {
                        dialog.dismiss();
                        OceanReportTracker.reportDialogClose(activity2.getResources().getString(R.string.retail_common_mission_dialog_title_receive_order));
                    }
                };
                DialogManager.getInstance().showMissionDialog(dialogButtonConfig4, activity2);
                return;
            // taskId 5: the order-manage dialog, whose confirm button opens the full URL for a
            // result under 30003.
            case 4:
                notifyTaskCallback(5, taskStateListener);
                final String dialogButtonUrl4 = getDialogButtonUrl(taskBean);
                if (PatchProxy.isSupport(new Object[]{fragment, dialogButtonUrl4, taskStateListener}, this, changeQuickRedirect, false, "b181db5fc64e192f0c38d8d13e84eea7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{fragment, dialogButtonUrl4, taskStateListener}, this, changeQuickRedirect, false, "b181db5fc64e192f0c38d8d13e84eea7");
                    return;
                }
                if (fragment == null || fragment.getActivity() == null || TextUtils.isEmpty(dialogButtonUrl4)) {
                    return;
                }
                DialogButtonConfig dialogButtonConfig5 = new DialogButtonConfig();
                dialogButtonConfig5.orientation = 4;
                dialogButtonConfig5.rightButton = new SimpleViewDialog.OnViewCreatedListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(Dialog dialog, View view) {
                        dialog.dismiss();
                        if (taskStateListener != null) {
                            taskStateListener.onTaskAction(4);
                        }
                        openWebPageForResult(fragment, dialogButtonUrl4);
                        OceanReportTracker.reportDialogClick(fragment.getResources().getString(R.string.retail_common_mission_dialog_title_order_manage), fragment.getResources().getString(R.string.retail_common_mission_dialog_text_order_manage));
                    }
                };
                dialogButtonConfig5.neutralButton = new SimpleViewDialog.OnViewCreatedListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(Dialog dialog, View view) {
                        dialog.dismiss();
                        OceanReportTracker.reportDialogClose(fragment.getResources().getString(R.string.retail_common_mission_dialog_title_order_manage));
                    }
                };
                DialogManager.getInstance().showMissionDialog(dialogButtonConfig5, fragment.getActivity());
                return;
            // taskId 6: the activity dialog, whose confirm button routes the full URL for a result
            // under 30004.
            case 5:
                notifyTaskCallback(6, taskStateListener);
                final String dialogButtonUrl5 = getDialogButtonUrl(taskBean);
                if (PatchProxy.isSupport(new Object[]{fragment, dialogButtonUrl5, taskStateListener}, this, changeQuickRedirect, false, "453876c29b691a466b9e5b823ae4ac42", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{fragment, dialogButtonUrl5, taskStateListener}, this, changeQuickRedirect, false, "453876c29b691a466b9e5b823ae4ac42");
                    return;
                }
                if (fragment == null || fragment.getActivity() == null || TextUtils.isEmpty(dialogButtonUrl5)) {
                    return;
                }
                DialogButtonConfig dialogButtonConfig6 = new DialogButtonConfig();
                dialogButtonConfig6.orientation = 5;
                dialogButtonConfig6.rightButton = new SimpleViewDialog.OnViewCreatedListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(Dialog dialog, View view) {
                        dialog.dismiss();
                        if (taskStateListener != null) {
                            taskStateListener.onTaskAction(4);
                        }
                        openShellSchemeForResult(fragment, dialogButtonUrl5);
                        OceanReportTracker.reportDialogClick(fragment.getResources().getString(R.string.retail_common_mission_dialog_title_activity), fragment.getResources().getString(R.string.retail_common_mission_dialog_text_activity));
                    }
                };
                dialogButtonConfig6.neutralButton = new SimpleViewDialog.OnViewCreatedListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(Dialog dialog, View view) {
                        dialog.dismiss();
                        OceanReportTracker.reportDialogClose(fragment.getResources().getString(R.string.retail_common_mission_dialog_title_activity));
                    }
                };
                DialogManager.getInstance().showMissionDialog(dialogButtonConfig6, fragment.getActivity());
                return;
            // Any taskId outside 1 to 6 is ignored, with no listener call.
            default:
                return;
        }
    }

    /**
     * Forwards a state number to the listener's onTaskStateChanged; handleTaskClick passes the
     * clicked taskId. A null listener is skipped.
     */
    private void notifyTaskCallback(int i, TaskInfoFragment.TaskStateListener taskStateListener) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), taskStateListener}, this, changeQuickRedirect, false, "787731164eaee2040b21f0c8d494b4dc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), taskStateListener}, this, changeQuickRedirect, false, "787731164eaee2040b21f0c8d494b4dc");
        } else if (taskStateListener != null) {
            taskStateListener.onTaskStateChanged(i);
        }
    }

    /**
     * Returns the url of the first button whose isDialogShow is set, scanning in list order, or an
     * empty string when none is set. An empty result makes the URL-driven dialogs return without
     * showing. For example, buttons [A with isDialogShow false, B with isDialogShow true and url
     * u] give u. The buttons list must be non-null.
     */
    private String getDialogButtonUrl(TaskBean taskBean) {
        if (PatchProxy.isSupport(new Object[]{taskBean}, this, changeQuickRedirect, false, "b32552c5881ce5637dfdcc499b8c2a22", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{taskBean}, this, changeQuickRedirect, false, "b32552c5881ce5637dfdcc499b8c2a22");
        }
        List<TaskNewBtn> list = taskBean.buttons;
        for (int i = 0; i < list.size(); i++) {
            TaskNewBtn taskNewBtn = list.get(i);
            if (taskNewBtn.isDialogShow) {
                return taskNewBtn.url;
            }
        }
        return "";
    }

    /**
     * Returns only the path component of a URL by parsing it with java.net.URI, dropping the
     * scheme, authority, query and fragment. A string that does not parse is logged through
     * AppLogger.failFastException and turned into an empty string. openPrinterScheme and
     * openAutoAcceptReceiverScheme then log that empty string instead of routing.
     */
    public static String getUriPath(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "2603b3b0b815706667f83ca3a9c3a869", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "2603b3b0b815706667f83ca3a9c3a869");
        }
        try {
            return new URI(str).getPath();
        } catch (URISyntaxException e) {
            AppLogger.failFastException(e);
            return "";
        }
    }
}
