package com.meituan.epassport.manage.customer.qualification;

import com.meituan.epassport.base.ui.IView;
import com.meituan.epassport.manage.customer.model.RecognizeLicenseInfo;
import com.meituan.epassport.manage.customer.model.UploadFileInfo;
import com.meituan.epassport.manage.customer.view.ImageUploadView;

/**
 * Callbacks of the qualification submit: image uploads, licence recognition, and the submit.
 */
public interface ISubmitQualificationView extends IView {

    void onUploadImageSuccess(ImageUploadView lastUploadView, UploadFileInfo.FileInfo fileInfo);

    void onUploadImageFailed(ImageUploadView uploadFailedView, Throwable throwable);

    void onRecognizeSuccess(RecognizeLicenseInfo info);

    void onRecognizeFailed(Throwable throwable);

    void onSubmitSuccess();

    void onSubmitFailed(Throwable throwable);
}
