package com.sankuai.meituan.retail.modules.food.delegate;

import android.app.Activity;

import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.modules.exfood.data.SpTitleRuleData;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.util.stock.RetailProductMapper;

/**
 * Product-edit dialogs for screens that still hold the older RetailEditProductValueData. The
 * product is copied into a RetailEditProductValueDataNew and handed to ProductEditDelegate.
 */
public final class FoodDelegateHolder {

    /**
     * The dialog callbacks of EditDelegate, plus the dismiss of a dialog.
     */
    public interface FoodDelegateListener extends EditDelegate.DialogCallback {
        void onDialogDismiss(int identifier);
    }

    private final ProductEditDelegate delegate = new ProductEditDelegate();

    public void setTagValue(TagValue tagValue) {
        delegate.setTagValue(tagValue);
    }

    /**
     * Shows the dialog or page the loaded product calls for (see ProductEditDelegate).
     */
    public void attach(Activity activity, RetailEditProductValueData productValueData, SpTitleRuleData spTitleRuleData,
                       FoodDelegateListener listener) {
        delegate.handleProductEdit(activity, toNewModel(productValueData), spTitleRuleData, listener, null);
    }

    /**
     * Opens the bind-relationship page for the product.
     */
    public void showDialog(Activity activity, RetailEditProductValueData productValueData, FoodDelegateListener listener) {
        delegate.openBindRelationship(activity, toNewModel(productValueData), listener);
    }

    private static RetailEditProductValueDataNew toNewModel(RetailEditProductValueData data) {
        if (data == null) {
            return null;
        }
        RetailEditProductValueDataNew newData = new RetailEditProductValueDataNew();
        newData.setId(data.getId());
        newData.setIsSp(data.getIsSp());
        newData.setSpId(data.getSpId());
        newData.setCorrection(data.getCorrection());
        newData.setCorrectable(data.getCorrectable());
        newData.setDialog(data.getDialog());
        // mergeProduct walks the sku list of the source, so it only runs when there is one.
        if (data.getSkus() != null) {
            RetailProductMapper.mergeProduct(newData, data, true);
        }
        return newData;
    }
}
