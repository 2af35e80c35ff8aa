/*
 * Declares the contract between the photo-upload presenter and its view. The Navigator side
 * launches an activity or fragment for a result, each launch carrying a dialog title and message,
 * and also records an original and a cached photo path, shows errors and reports events. The view
 * side starts clipping from a source path to a destination path, takes upload results tagged with
 * a field and a position, and opens a dialog for a given photo position.
 */
package com.sankuai.meituan.retail.modules.exfood.correct.contract.photo;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.sankuai.meituan.retail.contract.ExfoodContract;
import com.sankuai.meituan.retail.modules.exfood.correct.contract.photo.data.UploadPhotoData;

public interface UploadPhotoContract {
    /**
     * Extends the shared Exfood presenter contract, so any implementation must also fulfil those
     * presenter methods.
     */
    interface Navigator extends ExfoodContract.ExfoodPresenter {

        void launchActivityForResult(int requestCode, android.app.Activity activity, Intent ir, String dialogTitle, String dialogMessage);

        void launchFragmentForResult(int requestCode, Fragment fragment, Intent ir, String dialogTitle, String dialogMessage);

        void launchActivityForResultWithFlag(int requestCode, Activity activity, Intent ir, String dialogTitle, String dialogMessage, boolean isIRClearTop);

        void updatePhotoPath(String originPath, String cachePath);

        void showErrorMessage(String errorMsg, int actionType);

        void reportPhotoEvent(String cid, String clab, String val_lab);
    }

    interface UploadPhotoView extends ExfoodContract.ExfoodView {
        void startClip(String srcPath, String destPath);

        void onUploadPhotoSuccess(UploadPhotoData data, int field, int position);

        boolean hasFragmentAdded();

        /**
         * 启动上传图片
         *
         * @param position 图片位置
         * @param field    图片对应的字段
         */
        void startUploadPhoto(int position, int field);

        void showPicSkillDialog(int photoPosition, String type);
    }
}
