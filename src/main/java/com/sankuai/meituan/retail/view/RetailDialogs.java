/*
 * Static helpers that build and show the retail editing screens' dialogs. Most of them fill a
 * DialogConfig and hand it to DialogManager with a fixed tag. In these, the only dismissal is done
 * by the built-in cancel or OK listeners. Where a button is the caller's own listener, closing the
 * dialog is left to it. showEditNameDialog instead builds an InputDialog with input filters, a
 * watcher that recolours the confirm button, and a debounced sensitive-word check through
 * NameVerifyAction.
 */
package com.sankuai.meituan.retail.view;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.dialog.DialogManager;
import com.sankuai.meituan.retail.common.widget.dialog.InputDialog;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.common.widget.dialog.config.DialogConfig;
import com.sankuai.meituan.retail.common.widget.filter.LengthLimitFilter;
import com.sankuai.meituan.retail.common.widget.filter.ValidCharFilter;
import com.sankuai.search.SearchTextDebouncer;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import rx.functions.Action1;

public final class RetailDialogs {

    static {
        Paladin.record(3393894286322055418L);
    }

    /**
     * Shows a one-button notice whose OK button only dismisses the dialog. Type 2 is used wherever
     * just a secondary button is set, and autoDismiss is off, so that listener closes the dialog
     * itself.
     */
    public static void showTipsDialog(FragmentActivity activity, String tips) {
        DialogConfig config = new DialogConfig();
        config.title = TextResources.getString(R.string.retail_complete_page_tips_dialog_title);
        config.subtitle = tips;
        config.setSecondary(TextResources.getString(R.string.retail_complete_page_tips_dialog_ok), new SimpleViewDialog.OnViewCreatedListener() {
            @Override
            public void onClick(Dialog dialog, View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        config.type = 2;
        config.autoDismiss = false;
        DialogManager.getInstance().showListDialog(config, activity, "tipsDialog");
    }

    /**
     * Same one-button layout as the tips dialog, but the text and button handler come from the
     * caller. No code here dismisses it, so the listener has to.
     */
    public static void showGoodsDeletedDialog(FragmentActivity activity, String title, String subtitle, String buttonText, SimpleViewDialog.OnViewCreatedListener listener) {

        DialogConfig config = new DialogConfig();
        config.title = title;
        config.subtitle = subtitle;
        config.setSecondary(buttonText, listener);
        config.type = 2;
        config.autoDismiss = false;
        DialogManager.getInstance().showListDialog(config, activity, "goodsDeletedDialog");
    }

    /**
     * Builds a two-button confirmation with an empty title and the item name formatted into the
     * message. Cancel sits in the primary slot and only dismisses. Confirm sits in the secondary
     * slot and goes to the caller, who must close the dialog.
     */
    public static void showDeleteConfirmDialog(FragmentActivity activity, String name, SimpleViewDialog.OnViewCreatedListener listener) {
        DialogConfig config = new DialogConfig();
        config.title = "";
        config.subtitle = TextResources.getFormattedString(R.string.retail_complete_page_delete_dialog_content, name);
        config.setPrimary(TextResources.getString(R.string.retail_complete_page_delete_dialog_cancel), new SimpleViewDialog.OnViewCreatedListener() {
            @Override
            public void onClick(Dialog dialog, View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        config.setSecondary(TextResources.getString(R.string.retail_complete_page_delete_dialog_confirm), listener);
        config.type = 3;
        config.autoDismiss = false;
        DialogManager.getInstance().showListDialog(config, activity, "deleteConfirmDialog");
    }

    /**
     * Opens a multi-line name editor prefilled with name. It limits input to valid characters and
     * maxLength, checks the text for sensitive words as it changes, and reports a confirmed
     * non-empty name to listener.
     */
    public static void showEditNameDialog(final FragmentActivity activity, String name, String hint, final int maxLength, final NameConfirmListener listener) {
        final InputDialog inputDialog = new InputDialog(activity);
        inputDialog.setTitle(TextResources.getString(R.string.retail_complete_page_edit_name_dialog_title));
        inputDialog.setInputContent(name);
        inputDialog.setNegativeButton(TextResources.getString(R.string.retail_complete_page_edit_name_dialog_cancel), new SimpleViewDialog.OnViewCreatedListener() {
            @Override
            public void onClick(Dialog dialog, View view) {
                dialog.dismiss();
            }
        });
        inputDialog.setPositiveButton(TextResources.getString(R.string.retail_complete_page_edit_name_dialog_ok), new SimpleViewDialog.OnViewCreatedListener() {
            @Override
            public void onClick(Dialog dialog, View view) {
                // An empty input returns before dismiss, so the dialog stays open and listener is
                // never called with an empty name.
                final String result = inputDialog.getInputContent();
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                dialog.dismiss();
                if (listener != null) {
                    listener.onNameConfirmed(result);
                }
            }
        });
        inputDialog.inputView.setInputMultiLine();
        // The filters run in array order. An invalid character sets an error tip. Text past
        // maxLength shows a toast with the limit, for example a maxLength of 30 puts 30 into the
        // too-long message.
        InputFilter[] inputFilters = new InputFilter[] { new ValidCharFilter(new ValidCharFilter.OnInvalidCharListener() {
            @Override
            public void onInvalidChar() {
                if (inputDialog != null) {
                    inputDialog.setErrorTip(TextResources.getString(R.string.retail_goods_spu_name_emoji_not_support));
                }
            }
        }), new LengthLimitFilter(maxLength, new LengthLimitFilter.OnOverflowListener() {
            @Override
            public void onOverflow() {
                // The toast is drawn on the dialog's own window, so it needs the underlying Dialog
                // to exist.
                if (inputDialog != null && inputDialog.getDialog() != null) {
                    ToastUtils2.showDialogToast(inputDialog.getDialog(), TextResources.getFormattedString(R.string.retail_goods_spu_name_too_long, maxLength));
                }
            }
        }) };
        inputDialog.inputView.setFilters(inputFilters);
        inputDialog.inputView.setTextHint(hint);
        // Starts in the enabled colour because the editor is usually opened with a name. The
        // colour is also set directly on positiveButton.
        inputDialog.setPositiveTextColor(R.color.retail_common_input_dialog_ok_enable);
        inputDialog.positiveButton.setTextColor(TextResources.getColor(R.color.retail_common_input_dialog_ok_enable));
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Switches the confirm button to the disabled colour whenever the text becomes
                // empty, and back once any text is typed.
                inputDialog.setPositiveTextColor(!TextUtils.isEmpty(s) ? R.color.retail_common_input_dialog_ok_enable : R.color.retail_common_input_dialog_ok_disable);
            }
        };
        inputDialog.inputView.addTextWatcher(textWatcher);
        // verifies the typed name for sensitive words as the text changes
        SearchTextDebouncer.debounceTextChanges(inputDialog.inputView.getEditText(), new NameVerifyAction(activity, inputDialog), new Action1() {
            @Override
            public void call(Object e) {
                // Errors from the debounced text stream are only logged, so a failure there does
                // not reach the dialog.
                AppLogger.logThrowableWithTag((Throwable)e);
            }
        });
        // Shows the dialog after the filters, watcher and debouncer are attached, so the prefilled
        // text goes through none of them until it is edited.
        inputDialog.showAndSelectInput();
    }

    /**
     * Two-button stock dialog where both cancel and OK handlers come from the caller; with
     * autoDismiss off, each listener must close the dialog itself.
     */
    public static void showStockDialog(FragmentActivity activity, SimpleViewDialog.OnViewCreatedListener listener, SimpleViewDialog.OnViewCreatedListener listener1) {
        DialogConfig config = new DialogConfig();
        config.title =  TextResources.getString(R.string.retail_goods_attr_stock_dialog_title);
        config.subtitle = TextResources.getString(R.string.retail_goods_attr_stock_dialog_content);
        config.setPrimary(TextResources.getString(R.string.retail_goods_attr_stock_dialog_cancel), listener);
        config.setSecondary(TextResources.getString(R.string.retail_goods_attr_stock_dialog_ok), listener1);
        config.type = 3;
        config.autoDismiss = false;
        DialogManager.getInstance().showListDialog(config, activity, "stockDialog");
    }

    public static void showPriceDialog(FragmentActivity activity, String subtitle1, String suttitle2, SimpleViewDialog.OnViewCreatedListener listener, SimpleViewDialog.OnViewCreatedListener listener1) {
        DialogConfig config = new DialogConfig();
        config.title = "";
        // Joins the two formatted lines with a newline. subtitle1 fills the first line's
        // placeholder and suttitle2 the second's, giving one two-line message.
        String subtitle = TextResources.getFormattedString(R.string.retail_goods_attr_weight_dialog_content_line1, subtitle1) + "\n" + TextResources.getFormattedString(R.string.retail_goods_attr_weight_dialog_content_line2, suttitle2);
        config.subtitle = subtitle;
        config.setPrimary(TextResources.getString(R.string.retail_goods_attr_weight_dialog_cancel), listener);
        config.setSecondary(TextResources.getString(R.string.retail_goods_attr_weight_dialog_ok), listener1);
        config.type = 3;
        config.autoDismiss = false;
        DialogManager.getInstance().showListDialog(config, activity, "priceDialog");
    }

    /**
     * Reuses the tag priceDialog from showPriceDialog, so both dialogs are registered with
     * DialogManager under the same name.
     */
    public static void showPriceErrorDialog(FragmentActivity activity, String subtitle,  SimpleViewDialog.OnViewCreatedListener listener, SimpleViewDialog.OnViewCreatedListener listener1) {
        DialogConfig config = new DialogConfig();
        config.title = "";
        config.subtitle = subtitle;
        config.setPrimary(TextResources.getString(R.string.retail_goods_attr_price_dialog_error_cancel), listener);
        config.setSecondary(TextResources.getString(R.string.retail_goods_attr_price_dialog_error_ok), listener1);
        config.type = 3;
        config.autoDismiss = false;
        DialogManager.getInstance().showListDialog(config, activity, "priceDialog");
    }

    /**
     * Called by the edit-name dialog only after it has been dismissed, and only with non-empty
     * input.
     */
    public interface NameConfirmListener {

        void onNameConfirmed(String name);
    }
}
