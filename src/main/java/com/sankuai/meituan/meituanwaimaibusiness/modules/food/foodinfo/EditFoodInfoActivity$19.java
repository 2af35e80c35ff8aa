/*
 * Dialog button listener that only dismisses its dialog, whichever button index arrives. The
 * activity reference is kept but not read here.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo;

import android.content.DialogInterface;

class EditFoodInfoActivity$19 implements DialogInterface.OnClickListener {
    final EditFoodInfoActivity activity;

    EditFoodInfoActivity$19(EditFoodInfoActivity editfoodinfoactivity) {
        activity = editfoodinfoactivity;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}
