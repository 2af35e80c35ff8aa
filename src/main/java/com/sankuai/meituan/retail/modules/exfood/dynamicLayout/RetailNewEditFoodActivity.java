/*
 * Edit-food screen built on the title-back activity. On creation it only sets the retail edit-food
 * layout, and its JSON-loading and view-list methods do nothing.
 */
package com.sankuai.meituan.retail.modules.exfood.dynamicLayout;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.R;
import com.sankuai.meituan.retail.activity.RetailTitleBackActivity;

public class RetailNewEditFoodActivity extends RetailTitleBackActivity {

    public RetailNewEditFoodActivity(){
        super();
    }
    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        // The parent's onCreate runs before the content view is set, so the base activity's setup
        // is done first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.retail_edit_food_layout);
    }
    private void  loadJsonData(){
    }

    private void setViewList(){

    }
}
