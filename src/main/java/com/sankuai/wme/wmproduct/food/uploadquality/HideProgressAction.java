/*
 * Runs as the unsubscribe hook of the verify request in UploadFoodImageController and hides that
 * controller's progress dialog.
 */
package com.sankuai.wme.wmproduct.food.uploadquality;

import rx.functions.Action0;

final class HideProgressAction implements Action0 {

    final UploadFoodImageController controller;

    HideProgressAction(UploadFoodImageController controller) {
        this.controller = controller;
    }

    @Override
    public void call() {
        controller.hideProgress();
    }
}
