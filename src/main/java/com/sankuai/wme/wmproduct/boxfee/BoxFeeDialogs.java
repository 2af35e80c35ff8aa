/*
 * Shows two box-fee dialogs on an Activity. Both return without showing anything when the Activity
 * is null or finishing. The save-fail dialog shows the given message with two clickable texts. One
 * only closes it, and the other closes it and opens the high-box-fee rules dialog with the same
 * config. The rules dialog formats three hint strings from the config fields and colours each
 * number in orange.
 */
package com.sankuai.wme.wmproduct.boxfee;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.dialog.CloseDialog;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.SpanUtils;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.wme.wmproduct.boxfee.model.BoxFeeConfig;

public final class BoxFeeDialogs {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5708133619500676417L);
    }

    /**
     * 保存餐盒费失败时弹出的dialog
     * @param activity  调用方的activity
     * @param msg       提示内容
     */
    public static void showSaveFailDialog(final Activity activity, String msg, final BoxFeeConfig config) {
        // A patch found by PatchProxy replaces the whole method body.
        ChangeQuickRedirect changeQuickRedirect = BoxFeeDialogs.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{activity, msg, config}, null, changeQuickRedirect, true, "4e92d6e40a713329a2e35bff6c458e12", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, msg, config}, null, changeQuickRedirect, true, "4e92d6e40a713329a2e35bff6c458e12");
        } else if (activity != null && !activity.isFinishing()) {
            // The AlertDialog is created empty and filled with the custom layout rather than with
            // builder content.
            final AlertDialog dialog = new AlertDialog.Builder(activity).create();
            View dialogView = View.inflate(activity, Paladin.trace(R.layout.dialog_hign_box_save_fail), null);
            dialog.setView(dialogView);
            // Cancelable, so the back key can close the dialog as well as the finish text.
            dialog.setCancelable(true);
            TextView finish = (TextView) dialogView.findViewById(R.id.tv_finish);
            TextView tvMain = (TextView) dialogView.findViewById(R.id.tv_content);
            TextView tvSub = (TextView) dialogView.findViewById(R.id.tv_sub_content);
            // Only the main text is set from msg; the sub text keeps whatever the layout defines.
            tvMain.setText(msg);

            // The listener captures the final dialog so it can dismiss it later.
            finish.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    dialog.dismiss();
                }
            });

            tvSub.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    // Dismissing first keeps the save-fail dialog from staying open under the
                    // rules dialog.
                    dialog.dismiss();
                    // The config is passed through as is; if it is null, the next dialog only
                    // logs.
                    showHighBoxFeeDialog(activity, config);
                }
            });

            dialog.show();
        }
    }

    /**
     * 显示高餐盒费dialog
     */
    public static void showHighBoxFeeDialog(Activity activity, BoxFeeConfig config) {
        ChangeQuickRedirect changeQuickRedirect = BoxFeeDialogs.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{activity, config}, null, changeQuickRedirect, true, "5bd7a3a1c13a90a3936293062116acb5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, config}, null, changeQuickRedirect, true, "5bd7a3a1c13a90a3936293062116acb5");
        } else if (activity != null && !activity.isFinishing()) {
            // A null config is logged and no dialog is shown.
            if (config == null) {
                AppLogger.logVerbose("BoxFeeLoader", "config == null");
            } else {
                AppLogger.logVerbose("BoxFeeLoader", "config: " + config.toString());
                // Inflated with a null parent, so the view is attached only by the dialog.
                View view = LayoutInflater.from(activity).inflate(Paladin.trace(R.layout.dialog_high_box_fee), null);
                if (view == null) {
                    return;
                }

                TextView tvRule = (TextView) view.findViewById(R.id.tv_rule);
                TextView tvFeeLimit = (TextView) view.findViewById(R.id.tv_limit_fee);
                TextView tvCount = (TextView) view.findViewById(R.id.tv_limit_count);
                // Each hint comes from a format string; the third takes both the high-price count
                // and the count that can be set.
                String firstString = TextResources.getFormattedString(R.string.box_module_item_hint1, config.normalBoxPrice);
                String secondString = TextResources.getFormattedString(R.string.box_module_item_hint2, config.highBoxPriceLimit);
                String thirdString = TextResources.getFormattedString(R.string.box_module_item_hint3, config.highBoxPriceCount, config.canSetHighBoxCount);
                // The colour is read through the Activity's resources, unlike bindRuleText, which
                // uses TextResources.
                int clolor = activity.getResources().getColor(R.color.color_orange_tip);
                // The keyword is the field's value concatenated into a string, so it is coloured
                // only if the formatted hint renders that value the same way.
                tvRule.setText(SpanUtils.colorKeyword(firstString, "" + config.normalBoxPrice, clolor));
                tvFeeLimit.setText(SpanUtils.colorKeyword(secondString, "" + config.highBoxPriceLimit, clolor));
                tvCount.setText(SpanUtils.colorTwoKeywords(thirdString, "" + config.highBoxPriceCount, "" + config.canSetHighBoxCount, clolor));

                // The rules view is shown in a CloseDialog with an empty string as its first text
                // argument.
                new CloseDialog(activity, "", view, null, true).show();
            }
        }
    }
}
