package com.sankuai.meituan.retail.product.util;

import android.app.Activity;

import com.sankuai.meituan.retail.R;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.TagValueData;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodEditAdditionView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sale-time editor from the edit page when the data has a tag but no tag list (it crashed). */
@RunWith(RobolectricTestRunner.class)
public class CategorySearchLauncherTest {

    @Test
    public void tagWithoutTagListOpensTheSaleTimeEditor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RetailEditProductValueData editData = new RetailEditProductValueData();
        editData.setTag(new TagValueData());
        RetailFoodEditAdditionView view = new RetailFoodEditAdditionView(activity, null);
        view.bindProductValue(editData);
        view.findViewById(R.id.layoutSaleTime).performClick();
    }
}
