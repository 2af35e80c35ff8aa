/*
 * Builds the confirmation texts for paired-order actions, remembers per day whether some
 * confirmations are suppressed, and creates and shows PhfDialog instances. Every message getter
 * puts PhfOrderUtils.buildOrderLabel in front of a fixed suffix. Each should/mark pair shares one
 * storage key, made of a prefix plus either the current store id (accept, cancel) or the account
 * id (complete). The mark method writes today's date under that key, and the should method returns
 * false only while that date is still today. All showDialog overloads end in the private
 * eight-argument one, which builds and shows the dialog, and most methods first let PatchProxy
 * take over the call.
 */
package com.sankuai.meituan.meituanwaimaibusiness.phf;

import android.content.Context;
import android.content.DialogInterface;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.orderapi.bean.Order;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * PHF 拼单订单的确认弹框文案、每日提示状态与弹框展示工具
 */
@SuppressWarnings("unused")
public final class PhfHelper {

    // ===== 用户偏好存储 Key =====
    public static final String ACCEPT_NOT_SHOW_KEY = "PHF_ACCEPT_NOT_SHOW_KEY";
    public static final String FOOD_COMPLETE_KEY = "PHF_FOOD_COMPLETE_KEY";
    public static final String CANCEL_NOT_SHOW_KEY = "PHF_CANCEL_NOT_SHOW_KEY";
    public static final String SENDFOOD_NOT_SHOW_KEY = "PHF_SENDFOOD_NOT_SHOW_KEY";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Formats to day granularity in the device's default locale. Suppression compares these
     * strings exactly, so a date stored at any moment of one calendar day matches every check that
     * day and none after the next midnight.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());

    static {
        Paladin.record(3621737913490620474L);
    }

    /**
     * 获取拼单接单确认弹框文案
     */
    public static String getAcceptConfirmMessage(Order order) {
        // If a patch is registered in changeQuickRedirect and PatchProxy.isSupport accepts this
        // call, the result comes from PatchProxy.accessDispatch and the body below is skipped. The
        // same guard opens the other guarded methods in this class.
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true, "c4087ca015180b4e15bfb00bad576e26", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true, "c4087ca015180b4e15bfb00bad576e26");
        }
        // The suffix is one of two fixed texts, picked by whether a printer is connected at this
        // moment. The same order can therefore get different text if the printer connects or drops
        // between calls. A null order throws inside buildOrderLabel.
        return PhfOrderUtils.buildOrderLabel(order) + (PhfOrderUtils.isPrinterAvailable()
                ? "\u4e3a\u62fc\u5355\u4e00\u8d77\u9001\u8ba2\u5355\uff0c\u987b\u540c\u65f6\u51fa\u9910\uff0c\u7531\u540c\u2f00\u9a91\u2f3f\u914d\u9001\u3002\u786e\u8ba4\u63a5\u5355\u5e76\u6253\u5370\u5417\uff1f"
                : "\u4e3a\u62fc\u5355\u4e00\u8d77\u9001\u8ba2\u5355\uff0c\u987b\u540c\u65f6\u51fa\u9910\uff0c\u7531\u540c\u2f00\u9a91\u2f3f\u914d\u9001\u3002\u786e\u8ba4\u63a5\u5355\u5417\uff1f");
    }

    /**
     * 获取拼单完成确认弹框文案
     */
    public static String getCompleteConfirmMessage(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true, "0ca517bc237021a610b5fd1a602dfa24", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true, "0ca517bc237021a610b5fd1a602dfa24");
        }
        // Unlike the accept text, this one has a single fixed suffix and does not look at the
        // printer.
        return PhfOrderUtils.buildOrderLabel(order) + "\u4e3a\u62fc\u5355\u4e00\u8d77\u9001\u8ba2\u5355\uff0c\u987b\u540c\u65f6\u51fa\u9910\uff0c\u7531\u540c\u2f00\u9a91\u2f3f\u914d\u9001\u3002\u786e\u8ba4\u51fa\u9910\u5b8c\u6210\uff1f";
    }

    /**
     * 获取拼单取消确认弹框文案
     */
    public static String getCancelConfirmMessage(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true, "0e95eddd36a62038bf1ae54ee949e5ed", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true, "0e95eddd36a62038bf1ae54ee949e5ed");
        }
        // Label plus one fixed suffix; when the order is a paired main order, the label also lists
        // its sub-orders.
        return PhfOrderUtils.buildOrderLabel(order) + "\u4e3a\u62fc\u5355\u2f00\u8d77\u9001\u8ba2\u5355\uff0c\u82e5\u53d6\u6d88\u4e24\u5355\u5c06\u540c\u65f6\u53d6\u6d88\u786e\u3002\u786e\u8ba4\u53d6\u6d88\u5417";
    }

    /**
     * 获取拼单同意退款弹框文案
     */
    public static String getAgreeRefundMessage(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true, "84e6ec9e8271291e432c2d846a8aea44", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true, "84e6ec9e8271291e432c2d846a8aea44");
        }
        return PhfOrderUtils.buildOrderLabel(order) + "\u4e3a\u62fc\u5355\u4e00\u8d77\u9001\u8ba2\u5355\uff0c\u82e5\u540c\u610f\u9000\u6b3e\uff0c\u4e24\u5355\u5c06\u540c\u65f6\u53d6\u6d88\u5e76\u9000\u6b3e\u3002\u786e\u8ba4\u540c\u610f\u9000\u6b3e\u5417\uff1f";
    }

    /**
     * 获取拼单拒绝退款弹框文案
     */
    public static String getRejectRefundMessage(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true, "bf99bcb8b14d5b3eaf10930fff97fa38", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true, "bf99bcb8b14d5b3eaf10930fff97fa38");
        }
        return PhfOrderUtils.buildOrderLabel(order) + "\u4e3a\u62fc\u5355\u4e00\u8d77\u9001\u8ba2\u5355\uff0c\u82e5\u62d2\u7edd\u9000\u6b3e\uff0c\u4e24\u5355\u5c06\u540c\u65f6\u62d2\u7edd\u9000\u6b3e\u3002\u786e\u8ba4\u62d2\u7edd\u9000\u6b3e\u5417\uff1f";
    }

    /**
     * 获取拼单自己送餐确认弹框文案
     */
    public static String getSendTogetherMessage(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true, "5d56466248f3f5dda6822fd13dcd30e0", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true, "5d56466248f3f5dda6822fd13dcd30e0");
        }
        return PhfOrderUtils.buildOrderLabel(order) + "\u4e3a\u62fc\u5355\u2f00\u8d77\u9001\u8ba2\u5355\uff0c\u4e24\u5355\u9700\u8981\u540c\u65f6\u914d\u9001\u3002\u786e\u8ba4\u2f83\u2f30\u9001\u9910\u5417\uff1f";
    }

    /**
     * 获取拼单取消配送弹框文案
     */
    public static String getCancelDeliveryMessage(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true, "a89ebb1da45338f0db8a9f68b440702c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true, "a89ebb1da45338f0db8a9f68b440702c");
        }
        return PhfOrderUtils.buildOrderLabel(order) + "\u4e3a\u62fc\u5355\u2f00\u8d77\u9001\u8ba2\u5355\uff0c\u4e24\u5355\u9700\u8981\u540c\u65f6\u53d6\u6d88\u914d\u9001\u3002\u786e\u8ba4\u53d6\u6d88\u5417\uff1f";
    }

    // ===== SharedPreferences 管理 =====

    private static String getTodayDate() {
        // Uses the current system time, formatted through the shared DATE_FORMAT, so the day
        // boundary follows the device time zone. This method has no PatchProxy guard.
        return DATE_FORMAT.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 判断接单弹框是否应该显示
     */
    public static boolean shouldShowAcceptDialog() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "982afaa8016078ffd545814ccad61b32", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "982afaa8016078ffd545814ccad61b32")).booleanValue();
        }
        // Returns true when nothing is stored for the key, because a null value never equals the
        // date, or when the stored date is from an earlier day. The key is the prefix plus the
        // current store id. With no current store the id is an empty string, so the key is the
        // bare prefix.
        return !getTodayDate().equals(StorageUtil.getSharedValue(AppEnv.getAppContext(), ACCEPT_NOT_SHOW_KEY + getCurrentPoiId()));
    }

    /**
     * 标记接单弹框今日不再显示
     */
    public static void markAcceptNotShown() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f00f2d03e17caf8fd5b0fe78f258a958", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f00f2d03e17caf8fd5b0fe78f258a958");
            return;
        }
        // Overwrites any earlier date under the key that shouldShowAcceptDialog reads, so the
        // accept dialog stays suppressed until the date changes. The key must be built exactly as
        // in that method, or the mark has no effect.
        StorageUtil.putSharedValue(AppEnv.getAppContext(), ACCEPT_NOT_SHOW_KEY + getCurrentPoiId(), getTodayDate(), 1);
    }

    /**
     * 判断完成弹框是否应该显示
     */
    public static boolean shouldShowCompleteDialog() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "84c15a24183a196b94a75ce388311ef7", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "84c15a24183a196b94a75ce388311ef7")).booleanValue();
        }
        // Keyed by account id rather than store id. For this dialog, one mark therefore covers
        // every store of the account, while accept and cancel marks apply per store.
        return !getTodayDate().equals(StorageUtil.getSharedValue(AppEnv.getAppContext(), FOOD_COMPLETE_KEY + AccountHelper.getAccountId()));
    }

    /**
     * 标记完成弹框今日已展示
     */
    public static void markCompleteShown() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "652bc9069840241378627cc7acf52dbc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "652bc9069840241378627cc7acf52dbc");
            return;
        }
        // Writes today's date under the key that shouldShowCompleteDialog reads, making it return
        // false for the rest of the day.
        StorageUtil.putSharedValue(AppEnv.getAppContext(), FOOD_COMPLETE_KEY + AccountHelper.getAccountId(), getTodayDate(), 1);
    }

    /**
     * 判断取消弹框是否应该显示
     */
    public static boolean shouldShowCancelDialog() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0dd431393bc2d0801ae6e937b6ab8046", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0dd431393bc2d0801ae6e937b6ab8046")).booleanValue();
        }
        // Same scheme as the accept check, but with its own prefix, so the two suppressions are
        // independent.
        return !getTodayDate().equals(StorageUtil.getSharedValue(AppEnv.getAppContext(), CANCEL_NOT_SHOW_KEY + getCurrentPoiId()));
    }

    /**
     * 标记取消弹框今日不再显示
     */
    public static void markCancelNotShown() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "080eeb87fdf3740056e044ceabc4e711", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "080eeb87fdf3740056e044ceabc4e711");
            return;
        }
        // Must build the key exactly as shouldShowCancelDialog does.
        StorageUtil.putSharedValue(AppEnv.getAppContext(), CANCEL_NOT_SHOW_KEY + getCurrentPoiId(), getTodayDate(), 1);
    }

    // ===== 弹框展示方法 =====

    /**
     * 展示确认弹框（不带复选框）
     */
    public static PhfDialog showDialog(Context context, String title, String content,
            DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        if (PatchProxy.isSupport(new Object[]{context, title, content, positiveListener, negativeListener}, null, changeQuickRedirect, true, "26e9d38cee8725ef7c45707aa37a0531", 4611686018427387904L)) {
            return (PhfDialog) PatchProxy.accessDispatch(new Object[]{context, title, content, positiveListener, negativeListener}, null, changeQuickRedirect, true, "26e9d38cee8725ef7c45707aa37a0531");
        }
        // Passes true as the sixth argument, which the six-argument overload forwards as the
        // touch-outside flag. The result is a dialog with both button listeners, a null callback,
        // no checkbox, and the touch-outside flag set to true.
        return showDialog(context, title, content, positiveListener, negativeListener, true);
    }

    private static String getCurrentPoiId() {
        // Calls getCurrentPoiInfo twice and returns an empty string when there is no current
        // store. If wmPoiId itself is null, string concatenation in the callers turns it into the
        // text null inside the key.
        return AccountPermissions.getCurrentPoiInfo() != null ? AccountPermissions.getCurrentPoiInfo().wmPoiId : "";
    }

    private static PhfDialog showDialog(Context context, String title, String content,
            DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener, boolean showCheckBox) {
        if (PatchProxy.isSupport(new Object[]{context, title, content, positiveListener, negativeListener, Byte.valueOf(showCheckBox ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "7c4e9cd23706f62f15f8e5f33583e6f8", 4611686018427387904L)) {
            return (PhfDialog) PatchProxy.accessDispatch(new Object[]{context, title, content, positiveListener, negativeListener, Byte.valueOf(showCheckBox ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "7c4e9cd23706f62f15f8e5f33583e6f8");
        }
        // Fixes the callback to null and the checkbox flag to false. Its own boolean goes into the
        // touch-outside slot of the eight-argument overload.
        return showDialog(context, title, content, positiveListener, negativeListener, null, false, showCheckBox);
    }

    /**
     * 展示复选框弹框
     */
    public static PhfDialog showDialog(Context context, String title, DialogParams.PhfDialogCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, title, callback}, null, changeQuickRedirect, true, "63326bf5ff84e5abfc37ae8a5ac7b56c", 4611686018427387904L)) {
            return (PhfDialog) PatchProxy.accessDispatch(new Object[]{context, title, callback}, null, changeQuickRedirect, true, "63326bf5ff84e5abfc37ae8a5ac7b56c");
        }
        // The title parameter is passed as the content, and the dialog title is null. No button
        // listeners are passed, only the callback, with the checkbox shown and the touch-outside
        // flag set to true.
        return showDialog(context, null, title, null, null, callback, true, true);
    }

    private static PhfDialog showDialog(Context context, String title, String content, DialogParams.PhfDialogCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, title, content, callback}, null, changeQuickRedirect, true, "d94363bae08bcc54e920790b58e6e605", 4611686018427387904L)) {
            return (PhfDialog) PatchProxy.accessDispatch(new Object[]{context, title, content, callback}, null, changeQuickRedirect, true, "d94363bae08bcc54e920790b58e6e605");
        }
        // Shows the checkbox and sets the touch-outside flag to true; the callback is the only
        // listener passed.
        return showDialog(context, title, content, null, null, callback, true, true);
    }

    private static PhfDialog showDialog(Context context, String title, String content, DialogParams.PhfDialogCallback callback, boolean showCheckBox) {
        if (PatchProxy.isSupport(new Object[]{context, title, content, callback, Byte.valueOf(showCheckBox ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d6975a0fa07e36b563016efd37123417", 4611686018427387904L)) {
            return (PhfDialog) PatchProxy.accessDispatch(new Object[]{context, title, content, callback, Byte.valueOf(showCheckBox ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d6975a0fa07e36b563016efd37123417");
        }
        // Forwards showCheckBox to the checkbox slot and fixes the touch-outside flag to true.
        return showDialog(context, title, content, null, null, callback, true, showCheckBox);
    }

    /**
     * 展示带复选框的确认弹框（公共方法）
     */
    public static PhfDialog showDialog(
            Context context, String title, String content,
            DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener,
            DialogParams.PhfDialogCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, title, content, positiveListener, negativeListener, callback}, null, changeQuickRedirect, true, "3b69d65ccde686df596448d51e1a86a5", 4611686018427387904L)) {
            return (PhfDialog) PatchProxy.accessDispatch(new Object[]{context, title, content, positiveListener, negativeListener, callback}, null, changeQuickRedirect, true, "3b69d65ccde686df596448d51e1a86a5");
        }
        // Shows the checkbox and passes both listeners and the callback. This is the only overload
        // that passes a literal false for the touch-outside flag.
        return showDialog(context, title, content, positiveListener, negativeListener, callback, true, false);
    }

    private static PhfDialog showDialog(Context context, String title, String content,
            DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener,
            DialogParams.PhfDialogCallback callback,
            boolean showCheckBox, boolean isCanceledOnTouchOutside) {
        if (PatchProxy.isSupport(new Object[]{context, title, content, positiveListener, negativeListener, callback, Byte.valueOf(showCheckBox ? (byte) 1 : (byte) 0), Byte.valueOf(isCanceledOnTouchOutside ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "df44d391ee85e83a8eacfb044d6bf752", 4611686018427387904L)) {
            return (PhfDialog) PatchProxy.accessDispatch(new Object[]{context, title, content, positiveListener, negativeListener, callback, Byte.valueOf(showCheckBox ? (byte) 1 : (byte) 0), Byte.valueOf(isCanceledOnTouchOutside ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "df44d391ee85e83a8eacfb044d6bf752");
        }
        // A null context yields null and nothing is shown, so callers must check the result before
        // using it.
        if (context == null) {
            return null;
        }
        // The button labels are fixed. The callback goes to setCheckBoxListener even when it is
        // null, and the touch-outside flag is handed to setCancelable2.
        PhfDialog dialog = new PhfDialog.PhfDialogBuilder(context)
                .setTitle(title)
                .setContent(content)
                .setCheckBoxVisible(showCheckBox)
                .setCheckBoxListener(callback)
                .setPositiveButton("确认", positiveListener)
                .setNegativeButton("关闭", negativeListener)
                .setCancelable2(isCanceledOnTouchOutside)
                .build();
        // The dialog is already showing when returned; the caller keeps the reference to dismiss
        // it.
        dialog.show();
        return dialog;
    }
}
