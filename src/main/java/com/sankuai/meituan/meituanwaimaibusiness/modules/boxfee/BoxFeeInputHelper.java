package com.sankuai.meituan.meituanwaimaibusiness.modules.boxfee;

import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.wmproduct.boxfee.BoxFeeValidator;
import com.sankuai.wme.wmproduct.boxfee.model.BoxFeeConfig;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;

/**
 * Box fee input checks of the old food edit views; they hand on to the newer BoxFeeValidator.
 */
public final class BoxFeeInputHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    private BoxFeeInputHelper() {
    }

    /**
     * Shows the over-limit error on the box price input when the price is above the limit the
     * config allows (the high limit when high box prices may be set, else the normal price).
     */
    public static void setBoxPriceErrorIfOverLimit(EditText editText, BoxFeeConfig config) {
        BoxFeeValidator.checkBoxFee(FoodUtil.InputValidator.create(editText), config);
    }

    /**
     * Shows the over-limit error on a stock input when the stock is outside the cached rule for
     * stock (code 12, the code the stock input's max length comes from). The box fee config only
     * tells the caller the limits have loaded.
     */
    public static void setStockErrorIfOverLimit(EditText editText, WmProductSkuVo skuVo, BoxFeeConfig config) {
        FoodUtil.isEditTextLegal(editText, 12);
    }
}
