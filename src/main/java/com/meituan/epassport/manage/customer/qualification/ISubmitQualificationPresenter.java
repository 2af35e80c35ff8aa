package com.meituan.epassport.manage.customer.qualification;

import com.meituan.epassport.base.IBasePresenter;
import com.meituan.epassport.manage.customer.model.CustomerTo;
import com.meituan.epassport.manage.customer.model.UploadFileInfo;
import com.meituan.epassport.manage.customer.view.ImageUploadView;

import java.io.File;

/**
 * Qualification submit: uploads the images, recognizes the business licence, and submits the qualification.
 */
public interface ISubmitQualificationPresenter extends IBasePresenter {

    void uploadImage(ImageUploadView imageUploadView, File file);

    void recognizeLicense(String accountId, String originUrl);

    void submit(String accountId, String requestCode, String responseCode, CustomerTo customerTo, int customerType, String password, UploadFileInfo.FileInfo bookInfo, UploadFileInfo.FileInfo hold, UploadFileInfo.FileInfo agent, UploadFileInfo.FileInfo identity, UploadFileInfo.FileInfo business, boolean resetPassword);
}
