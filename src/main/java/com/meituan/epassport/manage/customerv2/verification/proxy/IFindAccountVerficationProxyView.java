package com.meituan.epassport.manage.customerv2.verification.proxy;

import com.meituan.epassport.base.ui.IView;
import com.meituan.epassport.manage.customer.model.UploadFileInfo;
import com.meituan.epassport.manage.customer.view.ImageUploadView;

/**
 * Verification through an agent: the agent's phone code and the uploaded documents.
 */
public interface IFindAccountVerficationProxyView extends IView {

    void onSubmitVerifiyInfoFailed(Throwable throwable);

    void onSendCustomerSmsCodeSuccess();

    void onSendCustomerSmsCodeFailed(Throwable throwable);

    void onUploadImageSuccess(ImageUploadView uploadImageView, UploadFileInfo.FileInfo fileInfo);

    void onUploadImageFailed(ImageUploadView uploadImageView, Throwable throwable);
}
