/*
 * Drives an image slot that collects one photo of a product's barcode next to a fixed example
 * image, and decides whether that slot is shown at all. A grid click leads to a gallery or camera
 * pick, an optional crop, an upload, and a server barcode check. That check either appends the
 * photo or lets the user choose again. The adapter's item order is the shared contract: index 0
 * holds the sample set up here, and index 1 is read as the uploaded image both when saving and
 * when validating. Visibility comes from queryUpcExist, which asks the server once per UPC, caches
 * the answer and suppresses a duplicate in-flight request through pendingUpc.
 */
package com.sankuai.meituan.retail.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.widget.dialog.DialogManager;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.common.widget.dialog.config.DialogConfig;
import com.sankuai.meituan.retail.controller.upccode.UpcCodeController2;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.framework.component.ScanDynamicView;
import com.sankuai.meituan.retail.framework.component.UpcImageDynamicView;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.modules.exfood.adapter.MultiPhotoAdapter;
import com.sankuai.meituan.retail.modules.exfood.correct.contract.photo.data.UploadPhotoData;
import com.sankuai.meituan.retail.modules.exfood.data.photo.MultiPhotoData;
import com.sankuai.meituan.retail.modules.exfood.popup.PhotoSelectorDialog;

import com.sankuai.meituan.retail.modules.exfood.view.model.GridDividerDecoration;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.usecase.ProductBarRecognitionUseCase;
import com.sankuai.meituan.retail.usecase.UPCExistUseCase;
import com.sankuai.meituan.retail.util.ImageDimensions;
import com.sankuai.meituan.retail.util.PoiLabelUtil;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.retail.util.sniffer.ImageUploadSniffer;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.picture.PictureChoiceController;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ImageUploadTask2;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the base controller over the ScanDynamicView while drawing into a separate
 * UpcImageDynamicView. The four request codes below are registered with the base class in
 * initViews and told apart in onActivityResult.
 */
public final class UpcImageController extends AbstractDynamicViewController<ScanDynamicView> {

    /**
     * Item kinds for MultiPhotoAdapter entries. The click listener opens the preview for
     * TYPE_PHOTO and treats every other kind as the add slot that opens the source selector.
     */
    public static final int TYPE_ADD = 0; // 添加item
    public static final int TYPE_PHOTO = 1; // photo显示item

    public UpcImageDynamicView upcImageView;
    public MultiPhotoAdapter photoAdapter;

    /**
     * Four distinct codes, 30006 to 30009, let onActivityResult tell the gallery, camera, preview
     * and crop results apart. All uses read these fields.
     */
    public int galleryRequestCode = 30006; // Gallery的请求吗
    public int cameraRequestCode = 30007; // camera的请求吗
    public int previewRequestCode = 30008; // multi preview的请求码
    public int clipRequestCode = 30009;
    /**
     * Set when a camera (1) or gallery (0) result arrives, and read again when the crop result
     * returns. This keeps the upload's type parameter tied to where the picture came from across
     * the crop round trip. For example, a camera shot that is then cropped is uploaded with type
     * "1".
     */
    public int imageSource = 0; // 图片来源，0 gallery,1 camera

    public ProductBarRecognitionUseCase barRecognitionUseCase;  // 标品校验
    public UPCExistUseCase upcExistUseCase;

    /**
     * Filled from the existence check. A stored true means the server said no upload is needed, so
     * the layout is shown as the negation of the stored value. A failed request stores nothing, so
     * the next query for that UPC asks again.
     */
    public HashMap<String,Boolean> upcExistCache = new HashMap<>(); // 以upc为key，判断upc是否需要上传图片的map
    /**
     * Holds the UPC whose existence request is in flight. A repeat query for that same UPC returns
     * early, and the callback resets this to null on both of its paths.
     */
    public String pendingUpc; // 正在进行网络请求的UPC，为了防止重复请求

    /**
     * initViews runs before upcExistUseCase is created, so nothing reached from view setup may
     * call queryUpcExist.
     */
    public UpcImageController(UpcImageDynamicView upcImageView, @NonNull ScanDynamicView mDynamicView) {
        super(mDynamicView);
        this.upcImageView = upcImageView;
        initViews();
        upcExistUseCase = new UPCExistUseCase(getActivity().getNetWorkTag());
    }

    // 初始化view
    private void initViews() {
        // The adapter is built first because setAdapter below needs it. The grid has three columns
        // and a 6.0F transparent divider.
        setupAdapter();

        GridLayoutManager productLayoutManager = new GridLayoutManager(mDynamicView.activity, 3);

        upcImageView.picRecycler.setLayoutManager(productLayoutManager);

        GridDividerDecoration.Builder builder = GridDividerDecoration.Builder.create();
        builder.dividerColor = R.color.transparent_shadow;
        builder.backgroundColor = R.color.transparent;
        builder.dividerSize = 6.0F;
        GridDividerDecoration dividerItemDecoration = builder.build();
        upcImageView.picRecycler.addItemDecoration(dividerItemDecoration);

        upcImageView.picRecycler.setAdapter(photoAdapter);

        // Each code is registered with the base class through addActivityRequest before any pick
        // can start.
        addActivityRequest(galleryRequestCode);
        addActivityRequest(cameraRequestCode);
        addActivityRequest(previewRequestCode);
        addActivityRequest(clipRequestCode);

        barRecognitionUseCase = new ProductBarRecognitionUseCase(mDynamicView.activity.getNetWorkTag());
    }

    // 初始化adapter对象
    private void setupAdapter() {
        // The adapter starts holding only the example image, with maxCount 2 matching the sample
        // plus one upload. Its enabled state copies the view's picRecycler setting at construction
        // time.
        photoAdapter = new MultiPhotoAdapter(getActivity());
        photoAdapter.maxCount = 2;
        photoAdapter.setEnabled(upcImageView.isPicRecyclerEnabled());
        photoAdapter.listener = new PhotoItemClickListener();
        MultiPhotoData data = createSampleData();
        photoAdapter.addPhoto(data);
    }

    // 创建示例的图片对象
    @NonNull
    private MultiPhotoData createSampleData() {
        // The example is flagged as sample and not editable, and it shows a bundled drawable
        // instead of a URL. Saving ignores it because returnDataWithProductSpu only reads index 1.
        MultiPhotoData data = new MultiPhotoData();
        data.setDataEnum(TYPE_PHOTO);
        data.setSample(true);
        data.setEditable(false);
        data.setLocalRes(R.drawable.retail_product_upc_pic_example);
        return data;
    }

    // 请求大图查看界面
    private void openPhotoPreview(int position) {
        // Passes the full adapter list, sample included, with the tapped position as the start
        // index, flagged as a UPC image together with the first SKU's UPC. The edited list comes
        // back under "urls" to handleMultiPhotoResult through previewRequestCode.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/multi/photo/preview").addParam("urls", (Serializable) photoAdapter.getPhotos()).addParam("product_name", getProductName()).addParam("product_id", String.valueOf(mDynamicProductViewModel.productId))
                .addIntParam("start_index", position).addParam("is_check_pic", false).addParam("is_main_pic",false)
                .addParam("is_upc_image",true).addParam("upc_image_code",getFirstSkuUpc()).startForResult(mDynamicView.activity, previewRequestCode);
    }

    // 获取标题
    private String getProductName() {
        // Reads the title from the productTitle component. Any failure is logged and the fixed
        // fallback string is returned, including a ClassCastException when that key holds another
        // controller. The same fallback is returned when the component or its controller is null.
        try {
            DynamicAttrComponent2 attrComponent2 = getActivity().getDynamicViewByKey("productTitle");
            if (attrComponent2 != null) {
                ProductTitleController component = (ProductTitleController) attrComponent2.controller;
                if (component != null) {
                    return component.getInputText();
                }
            }
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        return "标品";
    }

    // 显示image选择的图片
    private void showPhotoSelector() {
        // Skips the selector while the activity is finishing. The popup anchors to the activity's
        // content view and reports the chosen source to PhotoSelectorListener.
        if(!getActivity().isFinishing()) {
            PhotoSelectorDialog photoSelectorDialog = new PhotoSelectorDialog(getActivity());
            photoSelectorDialog.showPhotoSelector(getActivity().findViewById((android.R.id.content)), false , new PhotoSelectorListener());
        }
    }

    // 返回数据后更新
    @SuppressWarnings("Sniff_ListSetInit")
    @Override
    public final void updateWithProductData(RetailEditProductValueDataNew repvdn) {
        super.updateWithProductData(repvdn);
        // A missing upcImage object is treated like an empty URL. In that case the adapter is left
        // as setupAdapter built it, holding only the sample.
        String upcImage = repvdn.getUpcImage() == null ? "" : repvdn.getUpcImage().getUpcImage();
        if(!TextStyleUtils.isEmptyOrNull(upcImage)) {
            ArrayList<MultiPhotoData> multiPhotos = new ArrayList<>();
            MultiPhotoData uploadData = new MultiPhotoData();
            uploadData.setImageUrl(upcImage);
            uploadData.setDataEnum(TYPE_PHOTO);
            // The sample goes first so the server image lands at index 1, where
            // returnDataWithProductSpu and verifyInfoFails look for it.
            multiPhotos.add(createSampleData());
            multiPhotos.add(uploadData);
            photoAdapter.setPhotos(multiPhotos);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped before dispatch, so imageSource changes only on
        // a successful camera or gallery pick.
        if (resultCode != Activity.RESULT_OK) {
            // 返回码不在正常范围内
            return;
        }
        // Crop results reuse the source stored when the image was picked, because only the path is
        // read from the crop intent.
        if (requestCode == clipRequestCode) {
            handleCroppedImage(data , String.valueOf(imageSource));
        } else if (requestCode == previewRequestCode) {
            handleMultiPhotoResult(data);
        } else {
            String imagePath = "";
            if (requestCode == cameraRequestCode) {
                // Camera shots are read from the temp path the picture helper writes to, so no
                // intent data is needed here. The gallery branch, by contrast, must resolve the
                // returned Uri and returns early when there is none.
                imagePath = PictureProcessController.getTempPicPath(getActivity());
                imageSource = 1;
            } else if (requestCode == galleryRequestCode) {
                if (data == null || data.getData() == null) {
                    return;
                }
                Uri photoUri = data.getData();
                imagePath = PictureProcessController.findRealPath(getActivity(), photoUri);
                imageSource = 0;
            }
            // Images that pass isLargeImage are uploaded at once. Smaller ones go to the crop
            // screen first, whose result returns through clipRequestCode to handleCroppedImage,
            // where the size is checked again.
            if (ImageDimensions.isLargeImage(imagePath)) {
                uploadImage(new File(imagePath) , String.valueOf(imageSource));
            } else {
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/modules/exfood/ClipImageActivity").addParam("retail_product_image", imagePath).addParam("product_id" , String.valueOf(mDynamicProductViewModel.productId)).
                        startForResult(getActivity(), clipRequestCode);
            }
        }
    }

    // 上传图片
    private void uploadImage(File imageFile, String whereFrom) {
        // A missing file ends the flow before the progress dialog is shown, so there is nothing to
        // hide.
        if (imageFile == null || !imageFile.exists()) {
            return;
        }
        // The progress shown here stays up through both the upload and the later barcode check.
        // Each branch of UploadCallback hides it again.
        getActivity().showProgress(R.string.retail_edit_photo_uploading);
        startUpload(new UploadCallback(imageFile), whereFrom, imageFile);
    }

    // 上传图片
    private void startUpload(ImageUploadTask2.UploadCallback callback, String whereFrom, File imageFile) {
        // Sends three maps: the endpoint under the current host, an imgSize of 1024 * 1024 =
        // 1048576 and the optional source type; the shared UserParams instance; and the local file
        // path under imageFile.
        ImageUploadTask2 uploadTask = new ImageUploadTask2(callback, false, 1L);
        final HashMap<String, String> urlMap = new HashMap<>();
        final String url = HostHelper.getCurrentBaseUrl() + "api/product/upload";
        urlMap.put("url", url);
        urlMap.put("imgSize", String.valueOf(1024 * 1024));
        // An empty source leaves out the type key. Callers in this class pass
        // String.valueOf(imageSource), which is never empty.
        if (!TextUtils.isEmpty(whereFrom)) {
            urlMap.put("type", whereFrom);
        }
        final UserParams userParams = UserParams.getInstance();
        HashMap<String, String> fileParams = null;
        // fileParams stays null when the file's path string is empty.
        if (!TextUtils.isEmpty(imageFile.toString())) {
            fileParams = new HashMap<>();
            fileParams.put("imageFile", imageFile.toString());
        }
        uploadTask.execute(urlMap, userParams, fileParams);
    }

    // 上传接口返回成功时的code
    private static final int UPLOAD_RESPONSE_CODE_VALUE_OK = 0;
    // 日志tag
    private static final String TAG = "UpcImageController";

    /**
     * One instance per upload, holding the file it was created for. It also hosts the dialog and
     * analytics helpers that the two dialog listeners call back into.
     */
    final class UploadCallback implements ImageUploadTask2.UploadCallback {
        public File imageFile;

        public UploadCallback(File file) {
            imageFile = file;
        }

        @Override
        public void onProgress(float v, long l) {

        }

        @Override
        public void onSuccess(String response, long uploadId) {
            // A body with code 0 carries the stored URL under data.url. If data is absent, the
            // resulting NullPointerException lands in the generic catch, which hides the progress
            // and logs without a toast. Malformed JSON instead gets the JSONException toast.
            try {
                JSONObject obj = new JSONObject(response);
                int code = obj.optInt("code");
                if (code == UPLOAD_RESPONSE_CODE_VALUE_OK) {
                    ImageUploadSniffer.reportUploadSuccess();
                    JSONObject data = obj.optJSONObject("data");
                    String url = data.optString("url");
                    // The uploaded URL is not shown yet. The server first compares the barcode in
                    // the picture with the first SKU's UPC. Only a match, or the user keeping the
                    // picture in the dialog, adds it to the grid.
                    barRecognitionUseCase.execute(new ProductBarRecognitionUseCase.BarRecognitionRequest(url,getFirstSkuUpc()),
                            new LifecycleCallback<ProductBarRecognitionUseCase.BarRecognitionResult>(getActivity()){
                                @Override
                                public void handleResult(@NonNull ProductBarRecognitionUseCase.BarRecognitionResult result) {
                                    showResult(result);
                                }

                                @Override
                                public void handleComplete() {
                                    getActivity().hideProgress();
                                }

                                private void showResult(@NonNull ProductBarRecognitionUseCase.BarRecognitionResult result) {
                                    // Progress is hidden here and again in handleComplete. A
                                    // result with a null response only hides the progress and
                                    // leaves the grid unchanged.
                                    getActivity().hideProgress();
                                    if (result.response != null) {
                                        if (result.response.isBarMatch()) {
                                            refreshUpcImage(url);
                                        } else {
                                            showBarMatchDialog(result.response.toastMsg, url);
                                        }
                                    }
                                }
                            });
                } else {
                    // A non-zero code shows the server's msg text as the toast.
                    getActivity().hideProgress();
                    ImageUploadSniffer.reportApiError();
                    ToastUtils2.showToast(obj.optString("msg"));
                }
            } catch (JSONException e) {
                getActivity().hideProgress();
                AppLogger.logThrowableWithTag(e);
                ImageUploadSniffer.reportApiError();
                ToastUtils2.showToast("JSONException");
            } catch (Exception e) {
                getActivity().hideProgress();
                AppLogger.logThrowableWithTag(e);
            }
        }

        @Override
        public void onError(String s, long uploadId) {
            // The error string from the upload task is shown to the user as it is.
            getActivity().hideProgress();
            ImageUploadSniffer.reportNetError();
            ToastUtils2.showToast(s);
        }

        /**
         * Appends the URL as a good TYPE_PHOTO item after the sample. It then reruns verification
         * on the skuUpcCode component, but only when that component's controller is a
         * UpcCodeController2.
         */
        private void refreshUpcImage(String url) {
            new UploadPhotoData().photoPath = url;

            MultiPhotoData uploadData = new MultiPhotoData();
            uploadData.setPicBad(false);
            uploadData.setImageUrl(url);
            uploadData.setDataEnum(TYPE_PHOTO);
            photoAdapter.addPhoto(uploadData);
            //更新upc code的校验结果
            if (getActivity() != null) {
                DynamicAttrComponent2 view = getActivity().getDynamicViewByKey("skuUpcCode");
                if (view != null && view.controller instanceof UpcCodeController2) {
                    view.controller.verifyInfoFails(true);
                }
            }
        }
        /**
         * 显示条码匹配提示框
         * @param barMatchDialogTitle 提示内容
         * @param url                 上传图片地址
         */
        private void showBarMatchDialog(String barMatchDialogTitle, String url) {
            // Without an edit activity, neither the page code nor the product id can be read. No
            // dialog is shown and the uploaded URL is not added.
            if (getEditActivity() == null) {
                return;
            }
            // The exposure event is sent as the dialog is built. ConfirmDialogListener later
            // reuses the same page code and product id for the click event.
            String pageCode = getPageCode();
            long spuId = getEditActivity().getProductId();
            reportMatchEvent(pageCode,spuId);
            DialogConfig config = new DialogConfig();
            config.title = TextResources.getString(R.string.retail_product_bar_recognition_dialog_title);
            config.subtitle = barMatchDialogTitle;
            config.type = 3;
            // The secondary button discards this upload and reopens the source selector. The
            // primary button keeps the image through refreshUpcImage even though the barcode did
            // not match.
            config.setSecondary(TextResources.getString(R.string.retail_product_bar_recognition_dialog_confirm), new ConfirmDialogListener(this,pageCode,spuId));
            config.setPrimary(TextResources.getString(R.string.retail_product_bar_recognition_dialog_cancel), new CancelDialogListener(this,url));
            DialogManager.getInstance().showListDialog(config, getActivity(), "productBarMatchDialog");

        }

        private void reportMatchEvent(String pageCode,long spuId){
            AnalyticsHelper.createBuilder(pageCode, "b_shangou_online_e_3am7k9mr_mv").addParam("spu_id", spuId).sendView();
        }

        private void reportConfirmEvent(String pageCode,long spuId){
            AnalyticsHelper.createBuilder(pageCode, "b_ixvoza_online_e_mjl5whl6_mc").addParam("spu_id", spuId).sendClick();
        }

        private void dismissDialog(@NonNull Dialog dialog){
            if (dialog != null && dialog.isShowing()) { dialog.dismiss(); }
        }

        /**
         * Picks the analytics page code. The audit-list check wins over the mode check, and both a
         * missing edit activity and mode 2 give the first code.
         */
        private String getPageCode(){
            String pageCode;
            if (getEditActivity() == null) {
                pageCode = "c_rysx78qa";
            } else if (getEditActivity().isFromAuditList()) {
                pageCode = "c_ixvoza_online_e_47or6fx6";
            } else if(getEditActivity().getCurrentMode() == 2) {
                pageCode = "c_rysx78qa";
            } else {
                pageCode = "c_rqzhovbq";
            }
            return pageCode;
        }
    }

    /**
     * Static, so it reaches the controller only through the UploadCallback it holds. A click
     * closes the dialog and keeps the mismatched image.
     */
    static class CancelDialogListener implements SimpleViewDialog.OnViewCreatedListener{

        private final UploadCallback uploadCallback;
        private final String imageUrl;

        CancelDialogListener(UploadCallback uploadCallback,String imageUrl) {
            this.uploadCallback = uploadCallback;
            this.imageUrl = imageUrl;
        }

        @Override
        public void onClick(Dialog dialog, View view) {
            uploadCallback.dismissDialog(dialog);
            uploadCallback.refreshUpcImage(imageUrl);
        }
    }

    /**
     * Inner rather than static because it calls the outer showPhotoSelector. A click closes the
     * dialog, logs the click and lets the user pick a new picture.
     */
    class ConfirmDialogListener implements SimpleViewDialog.OnViewCreatedListener {

        private final UploadCallback uploadCallback;
        private final String code;
        private final long spuId;

        ConfirmDialogListener(UploadCallback uploadCallback,String code,long spuId){
            this.uploadCallback = uploadCallback;
            this.code = code;
            this.spuId = spuId;
        }

        @Override
        public void onClick(Dialog dialog, View view) {
            uploadCallback.dismissDialog(dialog);
            uploadCallback.reportConfirmEvent(code,spuId);
            showPhotoSelector();
        }
    }

    // 返回当前的数据
    @SuppressWarnings("Sniff_ListSetInit")
    @Override
    public final void returnDataWithProductSpu(@NonNull WmProductSpuVo spu) {
        // Index 1 is the uploaded image because index 0 holds the sample. For example, a list of
        // [sample, photo with URL u] saves u, while a list with only the sample saves an empty
        // string.
        super.returnDataWithProductSpu(spu);
        ArrayList<MultiPhotoData> multiPhotoDatas = photoAdapter.getPhotos();
        if (multiPhotoDatas.size() > 1) {
            spu.upcImage = multiPhotoDatas.get(1).getImageUrl();
        } else {
            spu.upcImage = "";
        }
    }

    // adapter 参数
    private class PhotoItemClickListener implements MultiPhotoAdapter.OnPhotoClickListener {

        @Override
        public void onPhotoClick(View view, int position, MultiPhotoData data) {
            // Permission is checked before either action, so a user without it gets the toast for
            // both the preview and the add slot.
            if(!hasPermission()){
                mDynamicView.showNoPermissionToast();
                return;
            }
            if (data.getDataEnum() == TYPE_PHOTO) {
                // 打开图片预览
                if (TYPE_PHOTO == data.getDataEnum()) {
                    openPhotoPreview(position);
                }
            } else {
                showPhotoSelector();
            }
        }
    }

    /**
     * 图片来源选择回调
     */
    private class PhotoSelectorListener implements com.sankuai.meituan.retail.modules.exfood.popup.photo.PhotoSelectorListener {

        @Override
        public void onPhotoSelectorClick(int which) {
            // Only 2 (gallery) and 3 (camera) start a pick; any other value does nothing. Each
            // pick returns through its own request code to onActivityResult.
            switch (which) {
                case 2: { // 相册
                    PictureChoiceController.getImageFromGallery(getActivity(), galleryRequestCode, "dj-183f53d12cfca43d");
                    break;
                }
                case 3: { // 相机
                    PictureChoiceController.getImageFromCamera(getActivity(), cameraRequestCode, "dj-63b0c2034a15ea8c");
                    break;
                }
                default:
            }
        }
    }

    // 裁剪图片完成后处理图片路径
    private void handleCroppedImage(Intent data , String whereFrom) {
        // The crop screen's output path is read under the same key the route used to send the
        // input path. An empty path ends here without a toast.
        String imagePath = data.getStringExtra("retail_product_image");
        if (TextStyleUtils.isEmptyOrNull(imagePath)) {
            return;
        }
        Context appContext = AppEnv.getApplication();
        String errMsg = "";
        try {
            File file = new File(imagePath);
            // The ratio is read before the size check so the error text can differ. A ratio equal
            // to 1.0F picks one message, and any other ratio picks the other.
            float selectedImageRatio = ImageDimensions.getAspectRatio(imagePath);
            if (ImageDimensions.isLargeImage(imagePath)) {
                uploadImage(file , whereFrom);
            } else {
                ImageUploadSniffer.reportSizeBelowMin();
                errMsg = appContext.getString(NumberUtils.floatEquals(selectedImageRatio, 1.0F) ? R.string.retail_food_error_image_size_four : R.string.retail_food_error_image_size_one);
            }
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
            ImageUploadSniffer.reportPhoneNotSupported();
            errMsg = PoiLabelUtil.formatLabel(appContext.getString(R.string.retail_your_phone_not_support_pic), 0);
        } catch (OutOfMemoryError error) {
            AppLogger.logThrowableWithTag(error);
            ImageUploadSniffer.reportOutOfMemory();
            errMsg = appContext.getString(R.string.retail_photo_insufficient_memory);
        }
        // Only a non-empty message is shown, so starting an upload produces no toast here.
        if (ProductUtil.isNotEmpty(errMsg)) {
            ToastUtils2.showToast(errMsg);
        }
    }

    private void handleMultiPhotoResult(Intent intent) {
        if (intent == null) return;
        // The list returned by the preview replaces the adapter contents wholesale. Whatever sits
        // at index 1 afterwards is what gets saved and validated.
        ArrayList<MultiPhotoData> photos = (ArrayList<MultiPhotoData>) intent.getSerializableExtra("urls");
        photoAdapter.setPhotos(photos);
    }

    /**
     * 获取首个sku中的upc
     * @return sku中的upc信息
     */
    public final String getFirstSkuUpc() {
        // Falls back to an empty string when there is no edit activity. The recognition request
        // and the preview then receive that empty string.
        return getEditActivity() != null ? getEditActivity().getFirstSkuUpcInfo() : "";
    }

    /**
     * 展示当前的layout
     * @param show 是否显示
     */
    public void queryUpcExist(boolean show) {
        // A false argument always hides the layout. A true argument starts a decision instead: an
        // empty UPC shows the layout, a cached UPC uses the stored answer, and an unknown UPC
        // triggers a server request.
        AppLogger.logVerbose(TAG,"showAllView: "+show);
        if(show){
            final String upcInfo = getEditActivity().getFirstSkuUpcInfo();

            if(TextUtils.isEmpty(upcInfo)){
                // UPC为空时直接显示
                upcImageView.setLayoutVisible(true);
                return;
            }else{

                // A query for the UPC already in flight returns without touching visibility,
                // leaving that to the pending callback.
                if(TextUtils.equals(upcInfo,pendingUpc)){
                    // 如果请求的UPC与正在进行网络请求的UPC相同
                    AppLogger.logVerbose(TAG,"与当前正在进行网络请求的UPC相同" + upcInfo);
                    return;
                }
                if(upcExistCache.containsKey(upcInfo)){
                    // 从缓存中读取
                    AppLogger.logVerbose(TAG,"从缓存读取: " + upcInfo);
                    // A stored true means no upload is needed. So a cached true hides the layout
                    // and a cached false shows it.
                    boolean isDynamicViewNeedToUpload = upcExistCache.get(upcInfo);
                    upcImageView.setLayoutVisible(!isDynamicViewNeedToUpload);
                }else{
                    // 发起网络请求
                    pendingUpc = upcInfo;
                    UPCExistUseCase.UPCExistRequestValue upcExistRequestValue = new UPCExistUseCase.UPCExistRequestValue(upcInfo);
                    // The callback keeps the requested UPC in name. The answer is then cached
                    // under the UPC that was asked about, even if the SKU's UPC changes before the
                    // response arrives.
                    UPCExistUseCase.UPCExistBase callbackHandler = new UpcExistCallback(this, getActivity());
                    callbackHandler.name = upcInfo; //设置name
                    getEditActivity().showProgress("");
                    upcExistUseCase.execute(upcExistRequestValue,callbackHandler);
                }
            }
        }else{
            upcImageView.setLayoutVisible(false);
        }
    }

    /**
     * 校验输入框
     * @return true表示校验未通过
     */
    @Override
    public final boolean verifyInfoFails(boolean requestFocus) {
        // The error hint is cleared first and turned back on only when the view is visible and
        // index 1 lacks a URL. A hidden view never fails validation, so an unneeded image never
        // blocks it.
        upcImageView.setErrorHintVisible(false);
        if(upcImageView != null && upcImageView.getVisibility() == View.VISIBLE) {
            ArrayList<MultiPhotoData> multiPhotoDatas = photoAdapter.getPhotos();
            if(multiPhotoDatas.size() > 1 &&!TextUtils.isEmpty(multiPhotoDatas.get(1).getImageUrl())){
                return  false;
            }else{
                upcImageView.setErrorHintVisible(true);
                return true;
            }
        }else{
            return false;
        }
    }

    /**
     * Static, so it holds the controller explicitly and reaches its private state through the
     * accessors at the end of the class.
     */
    public static class UpcExistCallback extends UPCExistUseCase.UPCExistBase {

        private final UpcImageController controller;

        public UpcExistCallback(UpcImageController controller, android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
            super(lifecycleOwner);
            this.controller = controller;
        }
        // 请求成功
        @Override
        public void handleResult(@NonNull UPCExistUseCase.UPCExistResponseValue responseValue) {
            // Sets layout visibility and the cached flag together, with the flag always the
            // negation of visibility. A null response bean counts as no upload needed.
            AppLogger.logVerbose(TAG,"onSuccess2: " + name);
            controller.getEditActivity().hideProgress();
            if(responseValue.responseBean != null && responseValue.responseBean.isDynamicViewNeedToUpload()){
                // 需要上传图片，显示上传布局
                controller.getUpcImageView().setLayoutVisible(true);
                controller.getUpcExistCache().put(name,false);
            }else{
                // 无需上传图片，隐藏布局
                controller.getUpcImageView().setLayoutVisible(false);
                controller.getUpcExistCache().put(name,true);
            }
            controller.setPendingUpc(null);
        }

        // 请求失败
        @Override
        public void onResponse(@NonNull ResponseWrapper<RetailBaseResponse<UPCExistUseCase.ResponseBean>> response) {
            // Shows the layout without caching anything. The user can still add an image, and the
            // next query for this UPC repeats the request.
            AppLogger.logVerbose(TAG,"onError2: " + name);
            controller.getEditActivity().hideProgress();
            controller.getUpcImageView().setLayoutVisible(true);
            controller.setPendingUpc(null);
        }
    }

    /**
     * These accessors exist for the static UpcExistCallback, which has no direct access to the
     * controller's fields.
     */
    private void setPendingUpc(String upcInfo){
        pendingUpc = upcInfo;
    }

    private HashMap<String, Boolean> getUpcExistCache() {
        return upcExistCache;
    }

    private MultiPhotoAdapter getPhotoAdapter() {
        return photoAdapter;
    }

    private UpcImageDynamicView getUpcImageView() {
        return upcImageView;
    }
}
