/*
 * Builds and shows the modal dialogs used by retail screens: progress, exit confirmation, network
 * and sell errors, a price and spec check before publishing, price-error prompts, image-clip
 * confirmation with a clickable phrase, and a category error. Most methods fill a
 * WmAlertDialog.Builder with text, buttons and cancel rules, then create and show the dialog at
 * once. Caller-supplied listeners receive the button clicks. The static dialogShowing flag is the
 * only shared state: showSingleDialog sets it and clears it on dismiss, so a second call made
 * while that dialog is open does nothing. showSimpleDialog and showDialog are inherited from
 * DialogHelper.
 */
package com.sankuai.meituan.retail.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.base.dialog.DialogHelper;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuValueData;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVo;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;

/**
 * 通用的弹窗类
 */
public final class RetailDialogUtil extends DialogHelper {

    /**
     * Shared by every showSingleDialog call. It is true from the moment a dialog is shown until
     * that dialog's dismiss listener runs.
     */
    public static boolean dialogShowing = false;
    /**
     * Returns the dialog without showing it. The back key can cancel it, but a touch outside
     * cannot.
     */
    private static ProgressDialog createProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.setMessage(message);
        return dialog;
    }

    private static void showSingleDialog(Activity activity, String title, String message) {
        // A null or finishing activity is skipped, so no window is attached to an activity that is
        // going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // While a dialog from this method is open, further calls are dropped, not queued.
        if (!dialogShowing) {
            WmAlertDialog dialog = showSimpleDialog(activity, title, message);
            dialogShowing = true;
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialogShowing = false;
                }
            });
        }
    }

    /**
     * 显示退出确认的提示框，确认后关闭当前页面
     */
    public static void showExitConfirmDialog(final Activity activity) {
        // The confirm button finishes the given activity, discarding unsaved content. The cancel
        // button is given no listener.
        showDialog(activity,
                "确认退出",
                "退出后内容不保存,是否退出?",
                "确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                },
                "取消",
                null);
    }

    @Nullable
    private static ProgressDialog showProgressDialog(Activity activity, String message) {
        // A null activity yields null, hence @Nullable, so callers must check the result. The
        // title is empty, so only the message shows.
        if (activity == null) {
            return null;
        }
        return ProgressDialog.show(activity, "", message);
    }

    private static AlertDialog createViewDialog(Activity activity, View view) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        // ColorDrawable(0) is fully transparent, so only the custom view's own background is
        // visible, not the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    /**
     * Returns null for a null or finishing activity. Otherwise it returns the shown dialog so the
     * caller can dismiss it later.
     */
    private static WmAlertDialog showNetworkErrorDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        WmAlertDialog.Builder builder = new WmAlertDialog.Builder(activity);
        builder.setMessage(activity.getString(R.string.retail_network_error_toast));
        builder.setPositiveButton("知道了", null);
        WmAlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    private static void showMessageDialog(@NonNull Activity activity, @StringRes int title, @StringRes int message,
                                          DialogInterface.OnClickListener onClickListener) {
        WmAlertDialog.Builder builder = new WmAlertDialog.Builder(activity);
        builder.setTitle(activity.getString(title));
        builder.setMessage(activity.getString(message));
        builder.setPositiveButton(activity.getString(R.string.retail_known), onClickListener);
        // The back key cannot close this dialog, so the user must press the acknowledge button,
        // which runs onClickListener.
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * Shows errorCauseMessage as given. The positive button opens actionUrl in a web page through
     * RetailRouter, and the negative button only acknowledges.
     */
    public static void showSellErrorDialog(@NonNull final Activity activity, String errorCauseMessage, final String actionUrl) {
        WmAlertDialog.Builder builder = new WmAlertDialog.Builder(activity);
        builder.setMessage(errorCauseMessage);
        builder.setCancelable(false);

        builder.setNegativeButton(activity.getString(R.string.retail_known), null);
        builder.setPositiveButton(activity.getString(R.string.retail_sell_on_error_dialog_standard), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RetailRouter.openWebPage(activity, actionUrl);
            }
        });
        builder.create().show();
    }

    /**
     * 弹出商品详情价格确认弹窗
     */
    public static void showSkuPriceConfirmDialog(@NonNull Context activity,
                                                  RetailEditProductValueData data,
                                                  int position,
                                                  DialogInterface.OnClickListener negativeListener,
                                                  DialogInterface.OnClickListener positiveListener) {
        // Rejects an index past the end. For example, with 2 skus, position 2 gives size 2 <= 2
        // and returns without a dialog.
        if (data == null || data.getSkus() == null || data.getSkus().size() <= position) {
            return;
        }
        //规格防空
        SkuValueData sku = data.getSkus().get(position);
        // A missing spec or price would leave the message incomplete, so the dialog is skipped.
        if (sku == null || sku.getSpec() == null || sku.getPrice() == null) {
            return;
        }
        WmAlertDialog.Builder builder = new WmAlertDialog.Builder(activity);
        // Not cancelable, so the flow continues only through negativeListener or positiveListener.
        builder.setCancelable(false);
        builder.setNegativeButton(activity.getString(R.string.retail_known), negativeListener);
        builder.setPositiveButton("继续发布", positiveListener);
        builder.setTitle("请核对价格和规格");
        // With price "12.5", title "Apple" and spec "500g", the message reads 当前商品价格12.5元 followed
        // by a new line and "Apple,500g".
        builder.setMessage(String.format("当前商品价格%s元\n%s,%s",
                data.getSkus().get(position).getPrice().getValue(),
                data.getTitle().getValue(),
                data.getSkus().get(position).getSpec().getValue()));
        builder.create().show();
    }


    /**
     * Same checks and message as showSkuPriceConfirmDialog, but reads
     * RetailEditProductValueDataNew and its SkuNewValueData entries.
     */
    private static void showSkuPriceConfirmNewDialog(@NonNull Context activity,
                                                     RetailEditProductValueDataNew data,
                                                     int position,
                                                     DialogInterface.OnClickListener negativeListener,
                                                     DialogInterface.OnClickListener positiveListener) {
        if (data == null || data.getSkus() == null || data.getSkus().size() <= position) {
            return;
        }
        //规格防空
        SkuNewValueData sku = data.getSkus().get(position);
        if (sku == null || sku.getSpec() == null || sku.getPrice() == null) {
            return;
        }
        WmAlertDialog.Builder builder = new WmAlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setNegativeButton(activity.getString(R.string.retail_known), negativeListener);
        builder.setPositiveButton("继续发布", positiveListener);
        builder.setTitle("请核对价格和规格");
        builder.setMessage(String.format("当前商品价格%s元\n%s,%s",
                data.getSkus().get(position).getPrice().getValue(),
                data.getTitle().getValue(),
                data.getSkus().get(position).getSpec().getValue()));
        builder.create().show();
    }

    /**
     * Takes the title directly and reads the price and spec fields of skuVo. Only a null skuVo is
     * rejected.
     */
    private static void showProductPriceConfirmDialog(@NonNull Context activity,
                                                      String title,
                                                      WmProductSkuVo skuVo,
                                                      DialogInterface.OnClickListener negativeListener,
                                                      DialogInterface.OnClickListener positiveListener) {
        if (skuVo == null) {
            return;
        }

        WmAlertDialog.Builder builder = new WmAlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setNegativeButton(activity.getString(R.string.retail_known), negativeListener);
        builder.setPositiveButton("继续发布", positiveListener);
        builder.setTitle("请核对价格和规格");
        builder.setMessage(String.format("当前商品价格%s元\n%s,%s", skuVo.price, title, skuVo.spec));
        WmAlertDialog wmAlertDialog = builder.create();
        // Besides the back key, a touch outside is also blocked, so only a button can close the
        // dialog.
        wmAlertDialog.setCanceledOnTouchOutside(false);
        wmAlertDialog.show();
    }

    /**
     * 弹出价格异常提醒弹窗
     */
    public static void showPriceErrorDialog(@NonNull Context activity, DialogInterface.OnClickListener confirmListener,
                                            DialogInterface.OnClickListener rejectListaner) {

        // Neither the back key nor an outside touch closes this dialog. The result arrives only
        // through the two listeners.
        WmAlertDialog.Builder builder = new WmAlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setNegativeButton(activity.getString(R.string.retail_price_error_neg), confirmListener);
        builder.setPositiveButton(activity.getString(R.string.retail_price_error_pos), rejectListaner);
        builder.setMessage(activity.getString(R.string.retail_price_error_msg));
        WmAlertDialog wmAlertDialog = builder.create();
        wmAlertDialog.setCanceledOnTouchOutside(false);
        wmAlertDialog.show();
    }

    /**
     * 显示商品图片抠图确认弹窗
     */
    public static WmAlertDialog showClipImageDialog(@NonNull Context activity, int imageTyp,
                                                    DialogInterface.OnClickListener negativeListener,
                                                    DialogInterface.OnClickListener positiveListener,
                                                    ClickableSpan clickableSpan) {
        // imageTyp picks both the message resource and the clickable character range inside it.
        WmAlertDialog.Builder builder = new WmAlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setNegativeButton(activity.getString(R.string.retail_clip_image_dialog_neg), negativeListener);
        builder.setPositiveButton(activity.getString(R.string.retail_clip_image_dialog_pos), positiveListener);
        int msgId = R.string.retail_clip_image_dialog_msg_quality;
        // These offsets are character indexes into the chosen resource string, so editing those
        // strings requires updating the offsets. An end past the string length makes setSpan
        // throw.
        int spanStart = 28;
        int spanEnd = 34;
        // Case 1 uses the white_quality text with 28 to 34. Case 2 uses the white text with 30 to
        // 36. Cases 3 and 4 keep the quality text with 28 to 34.
        switch (imageTyp) {
            case 1:
                msgId = R.string.retail_clip_image_dialog_msg_white_quality;
                break;
            case 2:
                msgId = R.string.retail_clip_image_dialog_msg_white;
                spanStart = 30;
                spanEnd = 36;
                break;
            case 3:
            case 4:
                break;
            default:
                // Any other type uses the white_quality text with an empty 0 to 0 span, so no part
                // of the message is clickable.
                msgId = R.string.retail_clip_image_dialog_msg_white_quality;
                spanStart = 0;
                spanEnd = 0;
                break;
        }
        SpannableString spannableString = new SpannableString(activity.getResources().getString(msgId));
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at either edge.
        spannableString.setSpan(clickableSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setMessage(spannableString);
        WmAlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // 让消息文本中的可点击片段响应点击
        TextView msgView = dialog.getTextView(-4);
        msgView.setMovementMethod(LinkMovementMethod.getInstance());
        // The dialog is returned so the caller can dismiss it, for example from the span's click
        // handler.
        return dialog;
    }


    /**
     * Shows the category error message. Its single button dismisses the dialog, and the back key
     * and outside touches also close it.
     */
    private static WmAlertDialog createDialog(Context context) {
        WmAlertDialog.Builder builder = new WmAlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setPositiveButton(context.getString(R.string.retail_price_error_pos), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setMessage(context.getString(R.string.retail_new_edit_product_category_error_dialog));
        WmAlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

}
