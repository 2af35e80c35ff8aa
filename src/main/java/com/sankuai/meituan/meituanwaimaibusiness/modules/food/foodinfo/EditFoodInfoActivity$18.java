/*
 * Handles the choice of picture source. Item index 0 starts capture from the camera and any other
 * index opens the gallery; both go through EditFoodInfoController with the activity as context.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo;

import android.content.DialogInterface;

class EditFoodInfoActivity$18 implements DialogInterface.OnClickListener {
    final EditFoodInfoActivity activity;

    EditFoodInfoActivity$18(EditFoodInfoActivity editfoodinfoactivity) {
        activity = editfoodinfoactivity;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
        if (i == 0) {
            EditFoodInfoController.getImageFromCamera(activity);
            return;
        } else {
            EditFoodInfoController.getImageFromGallery(activity);
            return;
        }
    }
}
