/*
 * Lets the user pick a product photo by camera or gallery, crops it, uploads it, runs product
 * recognition on the uploaded URL, then stores the outcome and closes with a result. Control runs
 * through chained activity results. A button starts the picker with request 60007 (camera) or
 * 60006 (gallery), and onActivityResult hands that result to limitClipAndUploadImage, which opens
 * the clip screen with 60009. That result goes to uploadAndLimit, whose upload callback calls
 * recognizePhoto, and both recognition callbacks end in saveUrlAndFinish. The picType field, set
 * on click and read in onActivityResult, carries the source through the chain as the upload's type
 * parameter.
 */
package com.sankuai.meituan.retail.magiccube.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.DataBeanTemp;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.service.ProductRecognitionPresenter;
import com.sankuai.meituan.retail.util.ImageDimensions;
import com.sankuai.meituan.retail.util.PoiLabelUtil;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.retail.util.sniffer.ImageUploadSniffer;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.picture.PictureChoiceController;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ImageUploadTask2;
import com.sankuai.wme.utils.ToastUtils2;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MagicCubePhotoSplashActivity extends RetailBaseActivity {
    public static final int REQ_CUBE_PHOTO = 60020;
    /**
     * Shared-preference key that becomes true once the user ticks the known box; while it is true
     * the tips panel is hidden on later launches.
     */
    public static final String KEY_TIPS_KNOWN = "smb_magic_cube_take_photo_tips_known";
    /**
     * Hotfix redirect read by PatchProxy at the top of the patchable methods below; when isSupport
     * reports a registered patch, the call goes to accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to 1 by the camera button and 0 by the gallery button, and -1 until one is tapped;
     * String.valueOf of it becomes the upload's type value.
     */
    public int picType;// 图片类型 相册 or 拍照

    static {
        Paladin.record(-5609114380079890202L);
    }

    public MagicCubePhotoSplashActivity() {
        this.picType = -1;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.fixedOrientation(1);
        this.setContentView(Paladin.trace(R.layout.retail_activity_magic_cube_photo_splash));

        final View content = this.findViewById(R.id.cl_content);
        final View knownArea = this.findViewById(R.id.known_area);
        final ImageView knownIcon = (ImageView) this.findViewById(R.id.iv_known);

        final TextView action1 = (TextView) this.findViewById(R.id.tv_action_1);
        final TextView action2 = (TextView) this.findViewById(R.id.tv_action_2);
        final TextView action3 = (TextView) this.findViewById(R.id.tv_action_cancel);

        // Defaults to false, so the first launch shows the tips content; once it is true the panel
        // is hidden and its checkbox listener is never installed.
        final boolean tipsKnown = SpManager.getInstance().getBoolean(KEY_TIPS_KNOWN, false);
        if (tipsKnown) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            knownArea.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(final View view) {
                    // The new selection is toggled and saved together, so unticking writes false
                    // again and the tips reappear on the next launch.
                    knownIcon.setSelected(!knownIcon.isSelected());
                    SpManager.getInstance().putBoolean(KEY_TIPS_KNOWN, knownIcon.isSelected());
                }
            });
        }

        action1.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(final View view) {
                // picType has to be set before the picker opens because onActivityResult reads it
                // when the result comes back.
                MagicCubePhotoSplashActivity.this.picType = 1;
                // Request 60007 is routed by onActivityResult to the camera branch of
                // limitClipAndUploadImage.
                PictureChoiceController.getImageFromCamera(MagicCubePhotoSplashActivity.this, 60007, "dj-63b0c2034a15ea8c");
            }
        });

        action2.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(final View view) {
                MagicCubePhotoSplashActivity.this.picType = 0;
                // Request 60006 selects the gallery branch, which needs the data URI of the
                // returned Intent.
                PictureChoiceController.getImageFromGallery(MagicCubePhotoSplashActivity.this, 60006, "dj-183f53d12cfca43d");
            }
        });

        action3.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(final View view) {
                // Closes without setting a result.
                MagicCubePhotoSplashActivity.this.finish();
            }
        });
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The before and after privacy calls bracket the whole handler, and the switch has no
        // early return, so every path reaches afterActivityResult.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.logVerbose((data != null) ? data.toString() : "");
        // resultCode -1 is Activity.RESULT_OK, so a cancelled or failed screen falls through and
        // nothing happens. Codes 60006 and 60007 come from this screen's pickers, and 60009 comes
        // from the clip screen opened in jumpClipImageActivity.
        switch (requestCode) {
            case 60006:
            case 60007: {
                if (resultCode == -1) {
                    this.limitClipAndUploadImage(requestCode, data, String.valueOf(this.picType));
                    break;
                }
                break;
            }
            case 60009: {
                if (resultCode == -1) {
                    this.uploadAndLimit(data, String.valueOf(this.picType));
                    break;
                }
                break;
            }
        }
        PrivacyAspect.afterActivityResult();
    }

    /**
     * Handles the clip screen's result. It reads the cropped file path from the
     * retail_product_image extra and uploads the file only if ImageDimensions reports it large
     * enough. Otherwise, or when reading the image throws or runs out of memory, it chooses an
     * error message and toasts it. A null Intent or an empty path returns silently.
     */
    public void uploadAndLimit(final Intent data, final String picType) {
        Object[] array = {data, picType};
        ChangeQuickRedirect changeQuickRedirect = MagicCubePhotoSplashActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "7ae7e2d15c9b072f61b78229174cc3eb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "7ae7e2d15c9b072f61b78229174cc3eb");
            return;
        }
        if (data == null) {
            return;
        }
        final String stringExtra = data.getStringExtra("retail_product_image");
        if (TextStyleUtils.isEmptyOrNull(stringExtra)) {
            return;
        }
        final Context applicationContext = AppEnv.getApplication();
        String text = "";
        try {
            final File file = new File(stringExtra);
            final float aspectRatio = ImageDimensions.getAspectRatio(stringExtra);
            if (ImageDimensions.isLargeImage(stringExtra)) {
                this.uploadPhotoAndEncode(file, picType);
            } else {
                ImageUploadSniffer.reportSizeBelowMin();
                // An aspect ratio above 1.0, e.g. 1.5, picks the size_four message; a ratio of 1.0
                // or below, e.g. 0.75, picks size_one.
                text = applicationContext.getString(!NumberUtils.floatLessOrEqual(aspectRatio, 1.0f) ? R.string.retail_food_error_image_size_four : R.string.retail_food_error_image_size_one);
            }
        }
        catch (Exception ex) {
            AppLogger.logThrowableWithTag(ex);
            ImageUploadSniffer.reportPhoneNotSupported();
            text = PoiLabelUtil.formatLabel(applicationContext.getString(R.string.retail_your_phone_not_support_pic), 0);
        }
        catch (OutOfMemoryError oom) {
            AppLogger.logThrowableWithTag(oom);
            ImageUploadSniffer.reportOutOfMemory();
            text = applicationContext.getString(R.string.retail_photo_insufficient_memory);
        }
        // text stays empty on the upload path, so a toast appears only for the too-small case and
        // the failure cases.
        if (ProductUtil.isNotEmpty(text)) {
            ToastUtils2.showToast(text);
        }
    }

    /**
     * Turns a picker result into a file path and opens the clip screen with it. A camera result
     * gives no path to read, so the photo is taken from PictureProcessController's temp path and
     * data may be null here. A gallery result needs a content URI, which findRealPath resolves to
     * a file path; a null Intent or URI drops the result. Any other request code does nothing.
     */
    public void limitClipAndUploadImage(int requestCode, Intent data, String picType) {
        Object[] array = {new Integer(requestCode), data, picType};
        final ChangeQuickRedirect changeQuickRedirect = MagicCubePhotoSplashActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "9d0c5a3a81dc759ea1b06f5721a3a08a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "9d0c5a3a81dc759ea1b06f5721a3a08a");
            return;
        }
        String path = null;
        if (requestCode == 60007) {
            final String tempPicPath = PictureProcessController.getTempPicPath(this);
            this.jumpClipImageActivity(tempPicPath);
        } else if (requestCode == 60006) {
            if (data == null || data.getData() == null) {
                return;
            }
            path = PictureProcessController.findRealPath(this, data.getData());
            this.jumpClipImageActivity(path);
        }
    }

    /**
     * Starts the clip screen through the router. The source path goes under the same
     * retail_product_image key that uploadAndLimit reads back, and result code 60009 makes
     * onActivityResult send the crop to uploadAndLimit.
     */
    private void jumpClipImageActivity(final String s) {
        Object[] array = {s};
        final ChangeQuickRedirect changeQuickRedirect = MagicCubePhotoSplashActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "ac3734aa0df3d79fe108893ecf54af89", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "ac3734aa0df3d79fe108893ecf54af89");
            return;
        }
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/modules/exfood/ClipImageActivity").putExtra("retail_product_image", s).startForResult(this, 60009);
    }

    /**
     * A null or missing file returns before showProgress, so no spinner is left showing. Otherwise
     * the progress started here is hidden by PhotoUploadCallback on success or on error.
     */
    private void uploadPhotoAndEncode(final File file, final String s) {
        Object[] array = {file, s};
        ChangeQuickRedirect changeQuickRedirect = MagicCubePhotoSplashActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "94ae1f539c4b9728224d81cc9db92875", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "94ae1f539c4b9728224d81cc9db92875");
            return;
        }
        if (file == null || !file.exists()) {
            return;
        }
        this.showProgress(R.string.retail_edit_photo_uploading);
        this.executeUploadTask(new PhotoUploadCallback(file), s, file);
    }

    /**
     * Builds the three parameter maps passed to ImageUploadTask2: the request settings (the
     * api/product/upload endpoint under the current base URL, imgSize, and an optional type), the
     * shared user parameters, and the file map. For example, picType 1 gives type "1", while an
     * empty type string leaves the key out. The file map stays null only when the file's path
     * string is empty.
     */
    private void executeUploadTask(final ImageUploadTask2.UploadCallback uploadCallback, final String s, final File file) {
        final Object[] array = {uploadCallback, s, file};
        final ChangeQuickRedirect changeQuickRedirect = MagicCubePhotoSplashActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "d6294cb4922417c9a52a6f49816ef3ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "d6294cb4922417c9a52a6f49816ef3ea");
            return;
        }
        final ImageUploadTask2 imageUploadTask2 = new ImageUploadTask2(uploadCallback, false, 1L);
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("url", HostHelper.getCurrentBaseUrl() + "api/product/upload");
        hashMap.put("imgSize", String.valueOf(1048576));
        if (!TextUtils.isEmpty(s)) {
            hashMap.put("type", s);
        }
        HashMap<String, String> map = null;
        if (!TextUtils.isEmpty(file.toString())) {
            map = new HashMap<String, String>();
            map.put("imageFile", file.toString());
        }
        imageUploadTask2.execute(new HashMap[] { hashMap, UserParams.getInstance(), map });
    }

    /**
     * Sends the uploaded image URL to ProductRecognitionPresenter in the barcode field and waits
     * under a progress dialog. The callback is given the activity's Lifecycle. onResponse finishes
     * with no product list, and handleResult passes the result's products, or null if the result
     * itself is null. In both cases the same URL is returned.
     */
    private void recognizePhoto(final String str) {
        final Object[] array = {str};
        final ChangeQuickRedirect changeQuickRedirect = MagicCubePhotoSplashActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "0d245f05e47aa08ed5d1b443761d78f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "0d245f05e47aa08ed5d1b443761d78f5");
            return;
        }
        this.showProgress(R.string.retail_edit_photo_uploading);
        final ProductRecognitionPresenter.ProductRecognitionParams productRecognitionParams = new ProductRecognitionPresenter.ProductRecognitionParams();
        productRecognitionParams.barcode = str;
        PresenterManager.getInstance().attach(new ProductRecognitionPresenter(this.getNetWorkTag()), productRecognitionParams, new LifecycleResponseCallback<ProductRecognitionPresenter.ProductRecognitionResult, BaseResponse>(this.getLifecycle()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onResponse(@NonNull final ResponseWrapper responseWrapper) {
                final Object[] array = {responseWrapper};
                final ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(array, this, redirect, false, "c39acc2eb0b49c36783dd1dc590c56a3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(array, this, redirect, false, "c39acc2eb0b49c36783dd1dc590c56a3");
                    return;
                }
                MagicCubePhotoSplashActivity.this.hideProgress();
                MagicCubePhotoSplashActivity.this.saveUrlAndFinish(str, null);
            }

            @Override
            public final void handleResult(@NonNull final ProductRecognitionPresenter.ProductRecognitionResult productRecognitionResult) {
                final Object[] array = {productRecognitionResult};
                final ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(array, this, redirect, false, "ef55f3162f500509ed422c955055f1ab", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(array, this, redirect, false, "ef55f3162f500509ed422c955055f1ab");
                    return;
                }
                MagicCubePhotoSplashActivity.this.hideProgress();
                MagicCubePhotoSplashActivity.this.saveUrlAndFinish(str, (productRecognitionResult == null) ? null : productRecognitionResult.products);
            }
        });
    }

    /**
     * Writes a JSON string {picUrl, vo} to shared storage under
     * smb_magic_cube_space_to_create_goods. vo is the product list serialized by JsonUtils2 and
     * then reparsed as a JSONArray. The method then returns the URL in resultData with RESULT_OK
     * and closes. If serialization or parsing throws, the error is only logged and what was
     * already put is still stored, e.g. just picUrl.
     */
    private void saveUrlAndFinish(final String s, @Nullable final List<DataBeanTemp> list) {
        Object[] array = {s, list};
        ChangeQuickRedirect changeQuickRedirect = MagicCubePhotoSplashActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "a28ae06231028354a2fa662a99fc485c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "a28ae06231028354a2fa662a99fc485c");
            return;
        }
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("picUrl", s);
            jsonObject.put("vo", new JSONArray(JsonUtils2.toJson10(list)));
        }
        catch (Exception ex) {
            AppLogger.logThrowableWithTag(ex);
        }
        StorageUtil.putSharedValue(this, "smb_magic_cube_space_to_create_goods", jsonObject.toString(), 0);
        final Intent intent = new Intent();
        intent.putExtra("resultData", s);
        this.setResult(-1, intent);
        this.finish();
    }

    /**
     * Receives the ImageUploadTask2 outcomes for one file and continues the chain into recognition
     * on success.
     */
    private final class PhotoUploadCallback implements ImageUploadTask2.UploadCallback
    {
        public static ChangeQuickRedirect changeQuickRedirect;
        public File file;

        public PhotoUploadCallback(final File file) {
            final Object[] array = {MagicCubePhotoSplashActivity.this, file};
            final ChangeQuickRedirect changeQuickRedirect = PhotoUploadCallback.changeQuickRedirect;
            if (PatchProxy.isSupport(array, this, changeQuickRedirect, false, "5dc17810a823dc7743f5b8c2c325ad7d", 6917529027641081856L)) {
                PatchProxy.accessDispatch(array, this, changeQuickRedirect, false, "5dc17810a823dc7743f5b8c2c325ad7d");
                return;
            }
            this.file = file;
        }

        @Override
        public final void onError(final String s, final long n) {
            // Hides the upload progress and shows the task's error text unchanged.
            MagicCubePhotoSplashActivity.this.hideProgress();
            ImageUploadSniffer.reportNetError();
            ToastUtils2.showToast(s);
        }

        @Override
        public final void onProgress(final float n, final long n2) {
        }

        @Override
        public final void onSuccess(final String s, final long n) {
            // Progress is hidden before parsing. recognizePhoto shows it again while recognition
            // runs.
            MagicCubePhotoSplashActivity.this.hideProgress();
            try {
                final JSONObject jsonObject = new JSONObject(s);
                // Code 0 means success: the image URL is read from data.url and passed on. Any
                // other code toasts the server's msg.
                if (jsonObject.optInt("code") == 0) {
                    ImageUploadSniffer.reportUploadSuccess();
                    final String string = jsonObject.optJSONObject("data").optString("url");
                    MagicCubePhotoSplashActivity.this.recognizePhoto(string);
                }
                else {
                    ImageUploadSniffer.reportApiError();
                    ToastUtils2.showToast(jsonObject.optString("msg"));
                }
            }
            catch (JSONException ex) {
                AppLogger.logThrowableWithTag(ex);
                ImageUploadSniffer.reportApiError();
                ToastUtils2.showToast("JSONException");
            }
            catch (Exception ex2) {
                AppLogger.logThrowableWithTag(ex2);
            }
        }
    }
}
