/*
 * Checks a box-fee input against the limits in a BoxFeeConfig and fills the same three rule texts
 * used by the dialogs. checkBoxFee parses the input as a double. It compares the value with
 * highBoxPriceLimit when canSetHighBoxPrice is true, and with normalBoxPrice otherwise, then sets
 * or clears the input's error. A value over the limit returns false. Otherwise the result comes
 * from FoodUtil.isEditTextLegal with 14. checkEditTextBoxFee wraps an EditText and delegates to
 * checkBoxFee.
 */
package com.sankuai.wme.wmproduct.boxfee;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ConvertUtils;
import com.sankuai.wme.utils.text.SpanUtils;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.wme.wmproduct.boxfee.model.BoxFeeConfig;
import com.sankuai.wme.wmproduct.util.FoodUtil;

/**
 * 提供输入有效性检查
 */
public final class BoxFeeValidator {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * HIGH_FEE_COUNT_LIMIT is 3.
     */
    public interface LimitType {
        int HIGH_FEE_COUNT_LIMIT = 3;

    }

    static {
        Paladin.record(-1465037300712353345L);
    }

    private static boolean checkEditTextBoxFee(EditText pInput, BoxFeeConfig config) {
        ChangeQuickRedirect changeQuickRedirect = BoxFeeValidator.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{pInput, config}, null, changeQuickRedirect, true, "a864592e1ad2a3d13e1e2a2c30e1246b", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{pInput, config}, null, changeQuickRedirect, true, "a864592e1ad2a3d13e1e2a2c30e1246b")).booleanValue();
        }
        // The EditText is wrapped in an InputValidator, so both entry points share one checking
        // path.
        return checkBoxFee(FoodUtil.InputValidator.create(pInput), config);
    }

    /**
     * 检查餐盒费
     * @return true 值合法, false 值非法
     */
    public static boolean checkBoxFee(FoodUtil.InputValidator pInput, BoxFeeConfig config) {
        ChangeQuickRedirect changeQuickRedirect = BoxFeeValidator.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{pInput, config}, null, changeQuickRedirect, true, "5cc7fa77086d5d5742b252343c90472e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{pInput, config}, null, changeQuickRedirect, true, "5cc7fa77086d5d5742b252343c90472e")).booleanValue();
        } else if (pInput == null) {
            return false;
        } else {
            boolean needHandle = false;
            double price = ConvertUtils.parseDouble(pInput.getText());
            // With a null config, no limit is applied and no error is set or cleared; only the
            // legality check runs.
            if (config != null) {
                if (config.canSetHighBoxPrice) {
                    // The comparison is strict, so a value equal to the limit passes. Example:
                    // with a limit of 10, "12" sets the error and returns false, while "10" clears
                    // it and goes on to the legality check.
                    if (price > config.highBoxPriceLimit) {
                        pInput.setError(TextResources.getFormattedString(R.string.box_module_high_fee_check, config.highBoxPriceLimit));
                        needHandle = true;
                    } else {
                        pInput.clearError();
                    }
                } else if (price > config.normalBoxPrice) {
                    pInput.setError(TextResources.getFormattedString(R.string.box_module_high_fee_check, config.normalBoxPrice));
                    needHandle = true;
                } else {
                    pInput.clearError();
                }

                if (!needHandle) {
                    // The result of isEditTextLegal is returned as is; per the Javadoc, true means
                    // the value is acceptable.
                    boolean illegal = FoodUtil.isEditTextLegal(pInput, 14);
                    return illegal;
                }
            } else {
                boolean illegal = FoodUtil.isEditTextLegal(pInput, 14);
                return illegal;
            }

            // Reached only when a config exists and the price is over its limit.
            return false;
        }
    }

    private static void bindRuleText(LinearLayout rootView, BoxFeeConfig config) {
        ChangeQuickRedirect changeQuickRedirect = BoxFeeValidator.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{rootView, config}, null, changeQuickRedirect, true, "b98ce91e8c98d66c5b3cdeeada5678b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rootView, config}, null, changeQuickRedirect, true, "b98ce91e8c98d66c5b3cdeeada5678b5");
        } else {
            // Does nothing when either the layout or the config is null.
            if (rootView != null && config != null) {
                // findViewById returns null when an id is missing from rootView; the resulting
                // exception is caught and logged, and the remaining texts are left unset.
                try {
                    TextView tvRule = (TextView) rootView.findViewById(R.id.tv_rule);
                    TextView tvFeeLimit = (TextView) rootView.findViewById(R.id.tv_limit_fee);
                    TextView tvCount = (TextView) rootView.findViewById(R.id.tv_limit_count);
                    String firstString = TextResources.getFormattedString(R.string.box_module_item_hint1, config.normalBoxPrice);
                    String secondString = TextResources.getFormattedString(R.string.box_module_item_hint2, config.highBoxPriceLimit);
                    String thirdString = TextResources.getFormattedString(R.string.box_module_item_hint3, config.highBoxPriceCount, config.canSetHighBoxCount);
                    // The colour comes from TextResources here rather than from an Activity, since
                    // only a layout is available.
                    int clolor = TextResources.getColor4(R.color.color_orange_tip);
                    tvRule.setText(SpanUtils.colorKeyword(firstString, "" + config.normalBoxPrice, clolor));
                    tvFeeLimit.setText(SpanUtils.colorKeyword(secondString, "" + config.highBoxPriceLimit, clolor));
                    tvCount.setText(SpanUtils.colorTwoKeywords(thirdString, "" + config.highBoxPriceCount, "" + config.canSetHighBoxCount, clolor));
                } catch (Exception ex) {
                    AppLogger.logThrowableWithTag(ex);
                }

            }
        }
    }
}
