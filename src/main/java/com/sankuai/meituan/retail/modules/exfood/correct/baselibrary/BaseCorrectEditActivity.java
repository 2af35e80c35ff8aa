/*
 * Serves as the abstract base for correction edit screens. onCreate builds a PicPopupWindow and
 * reads the EditPageEnterData passed in the launching intent. A tap in that popup records the
 * chosen source in picType and starts the gallery or camera picker. onActivityResult hands
 * returned images, with picType and the page's spuId, to a PhotoPresenter constructed with this
 * activity as its view, and subclasses supply the abstract add and upload callbacks.
 */
package com.sankuai.meituan.retail.modules.exfood.correct.baselibrary;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.modules.exfood.correct.contract.photo.PhotoPresenter;
import com.sankuai.meituan.retail.modules.exfood.correct.contract.photo.UploadPhotoContract;
import com.sankuai.meituan.retail.modules.exfood.correct.data.pagedata.EditPageEnterData;
import com.sankuai.meituan.retail.util.acquire.TrackingParamsBuilder;
import com.sankuai.wme.baseui.photo.PhotoItem;
import com.sankuai.wme.baseui.photo.PicPopupWindow;
import com.sankuai.wme.picture.PictureChoiceController;

public abstract class BaseCorrectEditActivity extends RetailBaseActivity implements UploadPhotoContract.UploadPhotoView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 2 * 1024 * 1024 = 2,097,152 bytes.
     */
    public static final int MAX_PIC_SIZE = 1024 * 1024 * 2; // 2M
    public PicPopupWindow mPicPopupWindow;
    public EditPageEnterData mEditPageData;
    public static String ERROR = "error";
    public static final String TAG = "BaseCorrectEditActivity";

    /**
     * Stays -1 until a popup choice is made, then 0 for gallery or 1 for camera; onActivityResult
     * sends it as a string, so a result arriving before any choice passes "-1".
     */
    public int picType = -1;
    public String tempPath;
    public UploadPhotoContract.Navigator uploadPhotoPresenter;
    public BaseCorrectEditActivity() {
        // Built in the constructor, so the presenter exists before onCreate runs.
        uploadPhotoPresenter = new PhotoPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPicPopupWindow = new PicPopupWindow(this, new PopupClickListener());
        Intent newIntent = getIntent();
        // With no intent, or no EditPageEnterData extra, mEditPageData stays null and
        // onActivityResult then ignores every result.
        if (newIntent == null) {
            return;
        }
        mEditPageData = newIntent.getParcelableExtra("EditPageEnterData");
    }

    private final class PopupClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private PopupClickListener() {
            if (PatchProxy.isSupport(new Object[]{BaseCorrectEditActivity.this}, this, changeQuickRedirect, false, "20f3fa81d8def1cd4d95be622d651425", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{BaseCorrectEditActivity.this}, this, changeQuickRedirect, false, "20f3fa81d8def1cd4d95be622d651425");
            }
        }
        @Override
        public final void onClick(View v) {
            int id = v.getId();
            // The popup is dismissed before any picker starts, whichever view was tapped, even one
            // matching neither id.
            closePopupWindow();
            if (id == R.id.tv_open_gallery) {
                // picType has to be set before the picker launches because onActivityResult reads
                // it when the image comes back.
                picType = 0;
                PictureChoiceController.getImageFromGallery(BaseCorrectEditActivity.this, 11001, "dj-183f53d12cfca43d");
            } else if (id == R.id.tv_camera) {
                picType = 1;
                PictureChoiceController.getImageFromCamera(BaseCorrectEditActivity.this, 10002, "dj-63b0c2034a15ea8c");
            }
        }
    }

    private void closePopupWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9dc9fd58e1354d7445f4e74f147a423e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9dc9fd58e1354d7445f4e74f147a423e");
            return;
        }
        if (mPicPopupWindow != null && mPicPopupWindow.isShowing()) {
            mPicPopupWindow.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every exit path below calls afterActivityResult, so the before and after calls stay
        // paired even on early returns.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        if (mEditPageData == null) {
            PrivacyAspect.afterActivityResult();
            return;
        }
        switch (requestCode) {
            case 10001:
            case 10002:
            case 11001:
                // Requests 10001, 10002 and 11001 all pass the raw result intent on, and the
                // presenter receives the request code to tell them apart.
                uploadPhotoPresenter.launchActivityForResult(requestCode, BaseCorrectEditActivity.this, data,
                                                             String.valueOf(picType), mEditPageData.getSpuId());
                break;
            case 11002:
                if (data == null) {
                    PrivacyAspect.afterActivityResult();
                    return;
                }
                // Request 11002 carries an image URL under retail_product_image; a missing extra
                // yields a null url, which is still reported.
                String url = data.getStringExtra("retail_product_image");
                uploadPhotoPresenter.reportPhotoEvent(url, String.valueOf(picType), mEditPageData.getSpuId());
                break;
            default:
                break;
        }
        PrivacyAspect.afterActivityResult();
    }

    public abstract void addPic(PhotoItem photoItem);

    public abstract void uploadPicSuccess(PhotoItem uploadInfo);

    public abstract void uploadPicFail(PhotoItem uploadInfo);

    public abstract String uploadPath();

    @Override
    public void onResume() {
        // mEditPageData may be null here when the intent lacked it, and it is passed on as is.
        TrackingParamsBuilder.trackEditPage(this, mEditPageData);
        super.onResume();
    }
}
