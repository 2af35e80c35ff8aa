/*
 * Base activity for meal-time pages that adds a menu item showing writing suggestions in a dialog.
 * Subclasses supply the data through getMealTimeInfoBean(). The first tap joins its writeSuggest
 * entries into one text, builds the dialog, and caches both, so later taps reuse them even if the
 * bean changes.
 */
package com.sankuai.meituan.sla.mealtime;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.MenuItem;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.sla.mealtime.bean.MealTimeInfoBean;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;

public abstract class MealTimeBaseActivity extends BaseTitleBackActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cached suggestion text; it is null until the first showSuggest call builds it.
     */
    public String suggest = null;//填写建议
    public Dialog suggestDialog = null;//填写建议

    /**
     * May return null; showSuggest then shows an empty message.
     */
    public abstract MealTimeInfoBean getMealTimeInfoBean();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.sla_meal_time_view, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // super's result is discarded, and true is returned for every item, including ones not
        // matched here.
        super.onOptionsItemSelected(item);
        int id = item.getItemId();
        if (id == R.id.sla_fill_in_proposal) {
            showSuggest();
            return true;
        }

        return true;
    }

    private void showSuggest() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "7b013a4231b6478702449a1b38ce5317", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "7b013a4231b6478702449a1b38ce5317");
            return;
        }

        if (suggest == null) {
            // Joins entries with a blank line between them and none at the end, so ["A", "B", "C"]
            // becomes "A\n\nB\n\nC". A null bean or a null list leaves the text empty.
            StringBuilder builder = new StringBuilder();
            MealTimeInfoBean mealTimeInfoBean = getMealTimeInfoBean();
            if (mealTimeInfoBean != null && mealTimeInfoBean.writeSuggest != null){
                for (int j = 0; j < mealTimeInfoBean.writeSuggest.size(); j++) {
                    builder.append(mealTimeInfoBean.writeSuggest.get(j));
                    if (j < getMealTimeInfoBean().writeSuggest.size() - 1) {
                        builder.append("\n\n");
                    }
                }
            }
            suggest = builder.toString();
        }

        // The dialog is created once with the cached text and is only shown again afterwards; its
        // button just dismisses it.
        if (suggestDialog == null) {
            suggestDialog = new WmAlertDialog.Builder(this)
                    .setTitleRes(R.string.sla_fill_in_proposal)
                    .setMessage(suggest)
                    .setNegativeButtonRes(R.string.alert_i_know, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
        }

        suggestDialog.show();

    }


}
