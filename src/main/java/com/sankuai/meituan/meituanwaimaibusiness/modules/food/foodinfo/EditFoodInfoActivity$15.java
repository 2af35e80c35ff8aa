/*
 * Reacts to the stock-limit switch of one Spec. It lets the activity update the stock field and
 * title for the new state, records that state in the Spec as "1" or "0", and logs an analytics
 * event carrying the same value.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo;

import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.Spec;

import org.jraf.android.backport.switchwidget.Switch;

import com.sankuai.meituan.meituanwaimaibusiness.util.AnalyticsReporter;

class EditFoodInfoActivity$15 implements CompoundButton.OnCheckedChangeListener {
    final EditFoodInfoActivity activity;
    final EditText stockEdit;
    final TextView stockTitle;
    final Spec spec;
    final Switch switchBtn;

    EditFoodInfoActivity$15(EditFoodInfoActivity editfoodinfoactivity, Switch switchButton, EditText edittext, TextView textview, Spec itemSpec) {
        activity = editfoodinfoactivity;
        switchBtn = switchButton;
        stockEdit = edittext;
        stockTitle = textview;
        spec = itemSpec;
    }

    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        // This runs before the Spec is updated, so anything setStockIsLimited reads from the Spec
        // still has the previous limit_stock.
        activity.setStockIsLimited(switchBtn, stockEdit, stockTitle);
        String limitStock;
        if (flag) {
            spec.setLimit_stock("1");
            limitStock = "1";
        } else {
            spec.setLimit_stock("0");
            limitStock = "0";
        }
        // The last argument is the new limit flag just stored in the Spec; the other arguments are
        // the same for every toggle.
        AnalyticsReporter.logEvent(activity, "30000054", "switch_food_store", null, limitStock);
    }
}
