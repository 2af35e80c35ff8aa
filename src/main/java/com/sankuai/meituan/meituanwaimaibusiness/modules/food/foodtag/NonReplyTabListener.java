package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodtag;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.sankuai.meituan.meituanwaimaibusiness.db.green.FoodCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Click listener of FoodTagActivity's delete bar: after a confirmation the checked categories are
 * deleted on the server, then the list is reloaded.
 */
class NonReplyTabListener implements View.OnClickListener {

    private final FoodTagActivity activity;

    NonReplyTabListener(FoodTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final List<FoodCategory> checked = new ArrayList<FoodCategory>(activity.mAdapter.getCheckedItems());
        if (checked.isEmpty()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("确定删除选中的" + checked.size() + "个分类?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("ids", NonReplyBadTabListener.joinIds(checked));
                        activity.mAdapter.getCheckedItems().clear();
                        NonReplyBadTabListener.send(activity, "api/food/tag/delete/v4", params, "删除失败");
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
