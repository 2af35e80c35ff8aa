/*
 * Tracks a few dialog and tip display states in SpManager and builds two alert dialogs from an
 * activity. The state comes in read/write pairs. Each shouldShow or is method reads a key that a
 * matching increment, mark or reset method writes, and applies a default when the key is unset, so
 * both sides must use the same key constant. All methods are static and first offer the call to
 * PatchProxy, skipping their own body when a patch handles it. The class itself holds no state
 * besides these key names.
 */
package com.sankuai.meituan.retail;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.widget.Button;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.sp.SpManager;

public final class RetailDialogHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Boolean key, read with default true; this class writes it only as false, in
     * resetKaProductDialog.
     */
    public static final String KEY_KA_PRODUCT_DIALOG = "retail_sp_dialog_ka_product";

    /**
     * Int counter that reads as 0 when unset; shouldShowNegativeButtonDialog compares it with 2.
     */
    public static final String KEY_NEGATIVE_BUTTON_CLICK = "retail_sp_int_negative_button_click";

    /**
     * The task id is appended to this prefix, giving one boolean key per task.
     */
    public static final String KEY_TASK_SUCCESS_DIALOG_SHOW_PREFIX = "retail_sp_boolean_task_success_dialog_show_";

    /**
     * Int counter for the create-product tip, compared with 2 by shouldShowCreateProductTip.
     */
    public static final String KEY_CREATE_PRODUCT_TIP = "retail_create_product_tip";
    static {
        Paladin.record(-845588944096396368L);
    }

    /**
     * Reads true until resetKaProductDialog has stored false, because an unset key falls back to
     * true.
     */
    public static boolean isKaProductDialogShown() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, null, redirect, true, "40e17b43cb5cb874bb2a87c2fb9046d8", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "40e17b43cb5cb874bb2a87c2fb9046d8")).booleanValue() : SpManager.getInstance().getBoolean(KEY_KA_PRODUCT_DIALOG, true);
    }

    /**
     * Stores false under the KA key; nothing in this class sets it back to true.
     */
    public static void resetKaProductDialog() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "b440d965d67f8d5a1cf19cd0978b8022", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "b440d965d67f8d5a1cf19cd0978b8022");
        } else {
            SpManager.getInstance().putBoolean(KEY_KA_PRODUCT_DIALOG, false);
        }
    }

    /**
     * True while fewer than two clicks are recorded: counts 0 and 1 give true, and after two
     * increments the count of 2 gives false until resetNegativeButtonClickCount runs.
     */
    public static boolean shouldShowNegativeButtonDialog() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, null, redirect, true, "e2b8de778df579cd433615e3366d0122", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "e2b8de778df579cd433615e3366d0122")).booleanValue() : SpManager.getInstance().getInt(KEY_NEGATIVE_BUTTON_CLICK, 0) < 2;
    }

    public static void incrementNegativeButtonClickCount() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "4fd056c58f9369d6724faf5783f0bba7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "4fd056c58f9369d6724faf5783f0bba7");
            return;
        }
        // Reads the stored count (0 when unset) and writes it back plus one, as two separate
        // SpManager calls; starting from an unset key, the first call stores 1.
        SpManager.getInstance().putInt(KEY_NEGATIVE_BUTTON_CLICK, SpManager.getInstance().getInt(KEY_NEGATIVE_BUTTON_CLICK, 0) + 1);
    }

    public static void resetNegativeButtonClickCount() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "b318cf078423630ef01a51bc12f18740", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "b318cf078423630ef01a51bc12f18740");
        } else {
            // Writes 0, which shouldShowNegativeButtonDialog treats the same as an unset key.
            SpManager.getInstance().putInt(KEY_NEGATIVE_BUTTON_CLICK, 0);
        }
    }

    /**
     * Delegates to the String overload, so task 42 and the string "42" share the key
     * KEY_TASK_SUCCESS_DIALOG_SHOW_PREFIX + "42".
     */
    public static void markTaskSuccessDialogShown(int taskId) {
        Object[] args = {new Integer(taskId)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "d076ca40be8d22fabe638aa5f38d87e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "d076ca40be8d22fabe638aa5f38d87e3");
        } else {
            markTaskSuccessDialogShown(String.valueOf(taskId));
        }
    }

    /**
     * Converts with String.valueOf and reads through the String overload, so it matches the key
     * that markTaskSuccessDialogShown(int) writes.
     */
    public static boolean isTaskSuccessDialogShown(int taskId) {
        Object[] args = {new Integer(taskId)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, null, redirect, true, "4940817e46f7ac01ead2adcda82bba78", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "4940817e46f7ac01ead2adcda82bba78")).booleanValue() : isTaskSuccessDialogShown(String.valueOf(taskId));
    }

    public static void markTaskSuccessDialogShown(String taskId) {
        Object[] args = {taskId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "b3dd283f7ec1649fa3d69a30ec95699b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "b3dd283f7ec1649fa3d69a30ec95699b");
        } else {
            // String concatenation turns a null taskId into the text "null", so a null id still
            // writes a key rather than failing.
            SpManager.getInstance().putBoolean(KEY_TASK_SUCCESS_DIALOG_SHOW_PREFIX + taskId, true);
        }
    }

    public static boolean isTaskSuccessDialogShown(String taskId) {
        Object[] args = {taskId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Defaults to false, so a task reads as shown only after a mark call for the same id.
        return PatchProxy.isSupport(args, null, redirect, true, "74408d7f9ace0f2b3c1f761ca39c1a20", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "74408d7f9ace0f2b3c1f761ca39c1a20")).booleanValue() : SpManager.getInstance().getBoolean(KEY_TASK_SUCCESS_DIALOG_SHOW_PREFIX + taskId, false);
    }

    public static void incrementCreateProductTip() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "a9503b948d821ca1e4ae2d2008bd2240", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "a9503b948d821ca1e4ae2d2008bd2240");
            return;
        }
        // Same read-plus-one update as the negative-button counter, but this class has no reset
        // for this key.
        SpManager.getInstance().putInt(KEY_CREATE_PRODUCT_TIP, SpManager.getInstance().getInt(KEY_CREATE_PRODUCT_TIP, 0) + 1);
    }

    public static boolean shouldShowCreateProductTip() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // True for counts 0 and 1; after two incrementCreateProductTip calls it stays false.
        return PatchProxy.isSupport(args, null, redirect, true, "97eae6a245d60e37563571f0b8694c68", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(args, null, redirect, true, "97eae6a245d60e37563571f0b8694c68")).booleanValue() : SpManager.getInstance().getInt(KEY_CREATE_PRODUCT_TIP, 0) < 2;
    }

    public static void showAllDeletedDialog(FragmentActivity fragmentActivity) {
        Object[] args = {fragmentActivity};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "d985af0fcc80c942d7836b458d471618", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "d985af0fcc80c942d7836b458d471618");
            return;
        }
        // Built directly on the activity and made non-cancelable; its only button's listener just
        // dismisses the dialog.
        WmAlertDialog wmAlertDialog = new WmAlertDialog(fragmentActivity);
        wmAlertDialog.setTitle(R.string.retail_all_deleted_dialog_title);
        wmAlertDialog.setCancelable(false);
        wmAlertDialog.setMessageRes(R.string.retail_all_deleted_dialog_message_2);
        // -2 is the value of DialogInterface.BUTTON_NEGATIVE, so the confirm text sits in the
        // negative button slot.
        wmAlertDialog.setButton(-2, fragmentActivity.getString(R.string.retail_common_dialog_confirm), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
            }
        });
        wmAlertDialog.show();
    }

    public static void showExitDialog(@NonNull FragmentActivity fragmentActivity) {
        Object[] args = {fragmentActivity};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "47fbff6f89cd9cee3a51c06d63a48e2e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "47fbff6f89cd9cee3a51c06d63a48e2e");
            return;
        }
        // Uses the builder path instead of the constructor; confirming finishes the passed
        // activity, while the cancel button has a null listener and adds no action of its own.
        WmAlertDialog.Builder builder = new WmAlertDialog.Builder(fragmentActivity).setTitleRes(R.string.retail_warm_prompt);
        builder.setMessageRes(R.string.retail_exit_dialog_message);
        builder.setPositiveButtonRes(R.string.retail_exit_dialog_confirm, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                fragmentActivity.finish();
            }
        });
        builder.setNegativeButtonRes(R.string.retail_common_cancel, null);
        WmAlertDialog dialog = builder.create();
        dialog.show();
        // -1 is the value of DialogInterface.BUTTON_POSITIVE, the finish button; it is fetched
        // after show() and recolored only when getButton returns non-null.
        Button button = dialog.getButton(-1);
        if (button != null) {
            button.setTextColor(ContextCompat.getColor(fragmentActivity, R.color.retail_im_base_color_333333));
        }
    }
}
