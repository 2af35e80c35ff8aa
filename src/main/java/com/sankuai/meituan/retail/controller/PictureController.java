/*
 * Runs the multi-picture field of a product edit screen: it keeps a PicValueData model and a grid
 * adapter in step, opens the pages that pick, crop, preview or choose pictures, uploads the chosen
 * files and sends each URL to a quality check before adding it. A camera or album pick arrives in
 * onActivityResult and goes to limitClipAndUploadImage. From there it goes either to the crop page
 * (result 60009) or to a direct upload, then to validPic, then to showPicSkillDialog, and finally
 * through addImageUrl and setPicture into the model, which setPicValueData rebinds to the adapter.
 * The fields picType, sourceType, time and originalUrl are set before a page is opened and are
 * read when its result or upload callback arrives. The Flutter-based pages exchange the photo list
 * through a shared-storage value written before each jump and read back in checkResume.
 */
package com.sankuai.meituan.retail.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dianping.jscore.Value;
import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.loader.ImageLoader2;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;
import com.sankuai.meituan.retail.audit.AuditStatusView;
import com.sankuai.meituan.retail.bean.BizAuditRejectItem;
import com.sankuai.meituan.retail.bean.OdinAuditRejectItem;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.control.SwitchConfig;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.common.widget.dialog.fragment.RetailBottomWithImageDialogFragment;
import com.sankuai.meituan.retail.framework.component.PictureDynamicView;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.model.FlutterImageData;
import com.sankuai.meituan.retail.model.FlutterImageDataWrapper;
import com.sankuai.meituan.retail.model.FlutterImageTransferData;
import com.sankuai.meituan.retail.manager.ProductJsEngine;
import com.sankuai.meituan.retail.modules.exfood.adapter.ProductMultiPhotoAdapter;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.exfood.correct.contract.photo.data.UploadPhotoData;
import com.sankuai.meituan.retail.modules.exfood.data.ValidPic;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.PicValueData;
import com.sankuai.meituan.retail.modules.exfood.data.photo.MultiPhotoData;
import com.sankuai.meituan.retail.modules.exfood.popup.PhotoSelectorDialog;
import com.sankuai.meituan.retail.modules.exfood.popup.photo.PhotoSelectorListener;
import com.sankuai.meituan.retail.modules.exfood.view.model.GridDividerDecoration;
import com.sankuai.meituan.retail.product.model.PicValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.util.DialogDismissUtil;
import com.sankuai.meituan.retail.util.ImageDimensions;
import com.sankuai.meituan.retail.util.PictureUploadTask;
import com.sankuai.meituan.retail.util.PoiLabelUtil;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.retail.util.RetailDialogUtil;
import com.sankuai.meituan.retail.util.sniffer.ImageUploadSniffer;
import com.sankuai.meituan.retail.view.RetailDynamicBaseActivity;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.meituan.retail.view.IxvozaEventReporter;
import com.sankuai.meituan.retail.widget.dialog.RetailBadExampleDialogFragment;
import com.sankuai.meituan.permission.PermissionChecker2;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.imageloader.RoundAndCenterCropTransform;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.picture.PictureChoiceController;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ImageUploadTask2;
import com.sankuai.wme.utils.ToastUtils2;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import meituan.permission.PermissionHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 多图片的controller
 */
@Keep
public class PictureController extends AbstractDynamicViewController<PictureDynamicView> implements
        ProductMultiPhotoAdapter.OnPhotoActionListener, PhotoSelectorListener {
    static {
        Paladin.record(-598623963807774203L);
    }

    /**
     * Shared-storage key for the JSON photo list exchanged with the Flutter picture pages;
     * setFlutterImageData writes it and getFlutterImageDataString reads it.
     */
    public static final String KEY_FLUTTER_IMAGE_DATA = "picture_edit_list";
    public static final String KEY_FLUTTER_CATEGORY_ID = "product_category_id";
    public static final String KEY_FLUTTER_SPU_ID = "product_spu_id";
    /**
     * Per-store preference switch; every read in this class defaults it to true, and when on it
     * selects the newer selector dialog and always routes camera and album picks through the crop
     * page with the white-background check.
     */
    public static final String SP_WHITE_BACK_SWITCH = "whiteBackSwitch";
    /**
     * Caps the adapter's photo count and is the base for getRemainMaxPhotoSize, which tells the
     * Flutter camera and album pages how many more they may return.
     */
    public static final int MAX_PHOTO_SIZE = 8;

    public RetailDynamicBaseActivity mActivity;
    public int picType = -1;       // 0代表图片来源于相册，1代表来源于拍照，2代表来源于线上图库
    /**
     * Set to 0 for camera, 1 for album and 2 for the online gallery before each page opens;
     * addImageUrl copies it onto the new photo and generateFlutterImageDataString sends it as the
     * pick type.
     */
    public int sourceType = -1;               // 图片源
    /**
     * Holds the most recent original (uncropped) upload URL; backCodeReturnBitMap and the first
     * successful PhotoUploadListener also write it.
     */
    public String originalUrl = "";           // 从相册/拍照上传的原始图片URL
    /**
     * One-shot flag: when set, the next addImageUrl uses originalUrl as the photo's original URL
     * and then clears the flag.
     */
    public boolean isOriginalPicture = false; // 是否需要设置原始图片
    /**
     * These three maps join a cropped URL to its original upload. Both are keyed by the pick time,
     * because the background original upload and the crop page can finish in either order.
     */
    public HashMap<Long, String> timeToOriginalUrl = new HashMap<Long, String>();
    public HashMap<Long, String> timeToUrl = new HashMap<Long, String>();
    public HashMap<String, String> urlToOriginalUrl = new HashMap<String, String>();
    /**
     * Timestamp of the current camera or album pick; it is set just before the original upload
     * starts and is later used as the key in the time maps and as the upload time in addImageUrl.
     */
    public Long time;
    public ProductMultiPhotoAdapter mMultiPhotoAdapter;
    public PicValueData mPicValueData;

    /**
     * Cleared once the user chooses to keep a flagged picture from the quality dialog; after that,
     * flagged pictures are added without asking again for the life of this controller.
     */
    public boolean isShowValidDialog = true;

    public WmAlertDialog mShowValidPicDialog;

    /**
     * Counts of pictures whose loaded height/width ratio is 1.0 or 0.75; resetPicScaleCount
     * rebuilds them asynchronously from image-load callbacks.
     */
    public int countPicScaleOne = 0;
    public int countPicScaleFour = 0;

    /**
     * Read from a remote switch in initData; when true, photo taps go to the native preview route
     * and the plus tile opens the native selector dialog, otherwise both go to the Flutter pages.
     */
    public boolean isFlutterDegree = false;

    /**
     * Set whenever a selector option is chosen and passed to the native preview page as the
     * picture start time.
     */
    public long mPhotoSelectorStartTimeMillis = 0;

    public int badPicCount = 0;

    public Context mContext;

    public RetailBadExampleDialogFragment mBadExampleDialogFragment;

    /**
     * The activity and context are taken from the dynamic view before initData runs, because the
     * adapter and layout manager are built with that context.
     */
    public PictureController(PictureDynamicView dynamicView) {
        super(dynamicView);
        this.mActivity = mDynamicView.activity;
        mContext = mDynamicView.rootView.getContext();

        // 添加活动返回码的监听
        addActivityRequest(10005);
        // Lists the request codes of the album (60006), camera (60007), preview (60008) and crop
        // (60009) pages that this controller expects results for.
        addActivityRequest(60006);
        addActivityRequest(60007);
        addActivityRequest(60008);
        addActivityRequest(60009);

        // Request codes used when starting the Flutter album, camera, entry and preview pages.
        addActivityRequest(60106);
        addActivityRequest(60107);
        addActivityRequest(60108);
        addActivityRequest(60109);

        // Runs last so that mActivity and mContext are already set when the adapter is created.
        initData();
    }

    public void initData() {

        // Fixed for this controller's life; later switch changes are not picked up until a new
        // controller is built.
        isFlutterDegree = SwitchConfig.getSwitch("switch_retail_flutter_picture_degree", false);
        mMultiPhotoAdapter = new ProductMultiPhotoAdapter(mContext);
        // Cover marks are hidden when the view reports it is not opened from an edit flow;
        // setSpecialEditableUI can change this later.
        mMultiPhotoAdapter.setHideCover(mDynamicView.isNotFromEdit());
        mMultiPhotoAdapter.setListener(this);
        mMultiPhotoAdapter.setMaxPhotoCount(MAX_PHOTO_SIZE);
        //注意 这个地方需要放在多图里面
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
        // A five-column grid; with MAX_PHOTO_SIZE of 8 that fills at most two rows.
        mDynamicView.rvPhoto.setLayoutManager(gridLayoutManager);
        GridDividerDecoration decoration = GridDividerDecoration.Builder.create()
                .setDividerColor(R.color.transparent_shadow)
                .setBackgroundColor(R.color.transparent).setDividerSize(4.0F).build();
        mDynamicView.rvPhoto.addItemDecoration(decoration);

        mDynamicView.rvPhoto.setAdapter(mMultiPhotoAdapter);
        // Starts from an empty model so that mPicValueData is not null and the adapter is cleared
        // before any product data arrives.
        setPicValueData(null);

    }

    /**
     * Joins the selected photo URLs inside braces; for example, photos with URLs a and b give
     * "{a,b}", and no adapter or no photos gives an empty string.
     */
    public String getPicUrls() {
        if (mMultiPhotoAdapter != null && !CollectionUtil.isEmpty(mMultiPhotoAdapter.getSelectedPhotos())) {
            String str = "{";
            for (int i = 0; i < mMultiPhotoAdapter.getSelectedPhotos().size(); i++) {
                str += mMultiPhotoAdapter.getSelectedPhotos().get(i).getImageUrl() + ",";
            }
            // Drops the comma added after the last URL.
            if (str.endsWith(",")) {
                str = str.substring(0, str.length() - 1);
            }
            str += "}";
            return str;
        }
        return "";
    }

    @Override
    public void updateOdinAuditView() {
        // Only views that implement AuditStatusView show audit tips; the Odin tip is shown when
        // the pictures differ from the audited original.
        if (mDynamicView instanceof AuditStatusView) {
            showOdinTips = hasValueChanged();
            updateAuditView();
        }
    }

    @Override
    public void revert() {
        // Restores the pictures from the audited original after the base revert; with no original
        // data the current pictures stay as they are.
        super.revert();
        if (getEditActivity() == null || getEditActivity().getAuditOriginProductValueData() == null ||
                getEditActivity().getAuditOriginProductValueData().getPic() == null) {
            return;
        }
        PicValueData originPicValueData = getEditActivity().getAuditOriginProductValueData().getPic();
        // A Gson round trip makes a deep copy, so later edits change the copy and not the stored
        // audit original.
        mPicValueData = GsonProvider2.getGson().fromJson(GsonProvider2.getGson().toJson(originPicValueData), PicValueData.class);
        setPicValueData(mPicValueData);
    }

    @Override
    public void updateAuditView() {
        // Quality-audit highlighting takes priority over the Odin tip; both show the original
        // pictures, with the flag false for the first and true for the second, and neither hides
        // the tips.
        final boolean shouldShowColor = mIsQualityAudit && hasValueChanged();
        if (shouldShowColor) {
            mDynamicView.setPicValues(getOriginValue(), false);
        } else if (showOdinTips) {
            mDynamicView.setPicValues(getOriginValue(), true);
        } else {
            mDynamicView.hideTips();
        }
    }

    @Override
    public void onPhotoSelectorClick(int which) {
        // 记录时间，时间换算成时间戳
        mPhotoSelectorStartTimeMillis = System.currentTimeMillis();

        // which is 1 for the online gallery, 2 for the album, 3 for the camera and 4 for a
        // report-only click; any other value leaves eventId empty and still sends the click.
        String eventId = "";
        switch (which) {
            case 1:
                eventId = getPhotoFromOnline();
                break;
            case 2:
                eventId = getPhotoFromAlbum();
                break;
            case 3:
                eventId = getPhotoFromCamera();
                break;
            case 4:
                eventId = getPhotoReportOceanBid();
                break;
            default:
                break;
        }

        AnalyticsHelper.createBuilder(eventId).addParam("spu_id", getProductId()).sendClick();

    }

    @NonNull
    public String getPhotoFromOnline() {
        String eventId;
        // Each picker helper picks its event id by mode (mode 1 gets the first id), records the
        // source in picType and sourceType, and then opens its page.
        eventId = getMode() == 1 ? "b_39n7p97b" : "b_w1mm703k";
        picType = 2;
        sourceType = 2;
        PictureChoiceController.getImageFromOnLineFoodGallery(mActivity, getFoodNameStr());
        return eventId;
    }

    @NonNull
    public String getPhotoFromAlbum() {
        String eventId;
        eventId = getMode() == 1 ? "b_d19vw3gw" : "b_4zsb537g";
        picType = 0;
        sourceType = 1;
        // Request 60006 brings the album result back through limitClipAndUploadImage.
        PictureChoiceController.getImageFromGallery(mActivity, 60006, "dj-183f53d12cfca43d");
        return eventId;
    }

    @NonNull
    public String getPhotoFromCamera() {
        String eventId;
        eventId = getMode() == 1 ? "b_c0kfcq3x" : "b_6ho44ybe";
        picType = 1;
        sourceType = 0;
        // Request 60007 brings the result back through limitClipAndUploadImage, which reads the
        // photo from the shared temp path.
        PictureChoiceController.getImageFromCamera(mActivity, 60007, "dj-63b0c2034a15ea8c");
        return eventId;
    }

    @NonNull
    public String getPhotoReportOceanBid() {
        String eventId;
        eventId = getMode() == 1 ? "b_jj92fnw6" : "b_0dtdt0bu";
        return eventId;
    }

    @Override
    public void onClickPhotoLayout(View photoView, int position, MultiPhotoData photoData) {
        // Without edit permission only a toast is shown; nothing is tracked or opened.
        if (!hasPermission()) {
            mDynamicView.showNoPermissionToast();
            return;
        }
        // Read here because it is passed on to the native preview page.
        boolean needCheckWhiteBg = RetailInfoHelper.getLocalSPForPoi().getSwitchStatus(SP_WHITE_BACK_SWITCH, true);
        if (mDynamicView != null) {
            mDynamicView.markEditStart();
        }
        // setPicValueData and addImageUrl mark real photos with dataEnum 1; any other value is
        // treated as the add tile.
        int clickEnum = photoData.getDataEnum();
        if (2 == clickEnum) {
            AnalyticsHelper.createBuilder("b_f9zgpxgc").
                    addParam("spu_id", getProductId()).sendClick();
        } else if (1 == clickEnum) {
            AnalyticsHelper.createBuilder("b_g8uqw9p2")
                    .addParam("spu_id", getProductId()).sendClick();
        }
        if (1 == photoData.getDataEnum()) {
            //图片
            if (isFlutterDegree) {
                // The native preview returns through 60008 to backCodeUpload with the edited list,
                // starting at the tapped position.
                int serialNumber = isLastUpcState();
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/multi/photo/preview")
                        .putExtra("urls", (Serializable) mMultiPhotoAdapter.getSelectedPhotos())
                        .putExtra("pic_begin_time", mPhotoSelectorStartTimeMillis)
                        .putExtra("product_name", getFoodNameStr())
                        .putExtra("product_id", getProductId())
                        .putIntExtra("start_index", position)
                        .putIntExtra("has_upc_code", serialNumber)
                        .putExtra("need_check_white_bg", needCheckWhiteBg)
                        .startForResult(mContext, 60008);
            } else {
                // The Flutter preview gets the current list and index through shared storage
                // written by setFlutterDataBeforeJump.
                jumpFlutterPhotoPreview(position);
            }
        } else {
            // 占位图变加号
            if (isFlutterDegree) {
                // The add tile opens a selector dialog in native mode or the Flutter entry page
                // otherwise.
                showPhotoDialog();

            } else {
                jumpFlutterEntry();
            }
        }
    }

    @Override
    public void onClickDelButton(View photoView, int position, MultiPhotoData photoData) {
        // Edit permission is checked first, as in onClickPhotoLayout.
        if (!hasPermission()) {
            mDynamicView.showNoPermissionToast();
            return;
        }
        if (mPicValueData != null) {
            List<PicValue> list = mPicValueData.getValue();
            // Removes from the model only when the position is valid, then from the adapter at the
            // same position, so both lists stay in step; quality tips are then refreshed from the
            // model.
            if (CollectionUtils2.isValidIndex(position, list)) {
                list.remove(position);
            }
        }
        if (mMultiPhotoAdapter != null) {
            mMultiPhotoAdapter.removePhotoAt(photoData, position);
        }
        updateBadPicTips();
    }

    public void showPhotoDialog() {
        // The preference switch decides between the newer dialog with bad examples and the older
        // bottom selector.
        if (RetailInfoHelper.getLocalSPForPoi().getSwitchStatus(SP_WHITE_BACK_SWITCH, true)) {
            showPhotoSelectorDialogNew();
        } else {
            showPhotoSelectorDialog();
        }
    }

    //加号弹出的dialog
    public void showPhotoSelectorDialogNew() {
        // The page id for the dialog's reports is chosen by the activity's current mode, using the
        // same pair of ids as the rest of this class.
        String clickId;
        if (getEditActivity().getCurrentMode() == 1) {
            clickId = "c_rqzhovbq";
        } else {
            clickId = "c_rysx78qa";
        }
        // The dialog is told whether there are no photos yet, which it receives at creation.
        mBadExampleDialogFragment = RetailBadExampleDialogFragment.newInstance(isPictureEmpty());
        mBadExampleDialogFragment.setTitleText(clickId);
        mBadExampleDialogFragment.setActionListener(new RetailBottomWithImageDialogFragment.ActionListener() {
            @Override
            public void onCancel() {
                mBadExampleDialogFragment.dismissSafely();
                IxvozaEventReporter.sendScroll(clickId);
            }

            @Override
            public void onAction1() {
                mBadExampleDialogFragment.dismissSafely();
                IxvozaEventReporter.sendSlide(clickId);
                //相册
                picType = 0;
                sourceType = 1;
                // Reuses the album and camera request codes, so these choices come back through
                // the same onActivityResult cases as the older dialog.
                PictureChoiceController.getImageFromGallery(mActivity, 60006, "dj-183f53d12cfca43d");
            }

            @Override
            public void onAction2() {
                mBadExampleDialogFragment.dismissSafely();
                IxvozaEventReporter.sendTap(clickId);
                //拍照
                picType = 1;
                sourceType = 0;
                PictureChoiceController.getImageFromCamera(mActivity, 60007, "dj-63b0c2034a15ea8c");
            }

            @Override
            public void onAction3() {
                //线上图库
                mBadExampleDialogFragment.dismissSafely();
                // Closes the dialog and then opens the native online gallery, which also clears
                // the stored Flutter data.
                jumpNativeOnline(clickId);
            }
        });
        mBadExampleDialogFragment.show(mActivity.getSupportFragmentManager(), "dialogFragment");
    }


    //旧版的底部弹出的弹框
    public void showPhotoSelectorDialog() {
        // Skips showing when the activity is finishing, so the dialog is not attached to a closing
        // window.
        if (mActivity.isFinishing()) {
            return;
        }
        // Passes this controller as the listener, so a choice comes back through
        // onPhotoSelectorClick.
        new PhotoSelectorDialog(mContext)
                .showPhotoSelector(mActivity.findViewById(android.R.id.content),
                        isPictureEmpty(),
                        this);
    }


    @Override
    public void handleResult(JSONObject resultData) {
        super.handleResult(resultData);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its code, first records the edit duration on the view.
        if (mDynamicView != null) {
            mDynamicView.recordEditDuration();
        }
        AppLogger.logVerbose(data == null ? "" : data.toString());
        switch (requestCode) {
            case 60008:
                // 多图预览返回
                backCodeUpload(data);
                break;
            // 从相册取图片
            case 60006:
                // Album and camera results are processed only when the user did not cancel.
                if (resultCode == Activity.RESULT_OK) {
                    limitClipAndUploadImage(60006, data, String.valueOf(picType));
                }
                break;
            // 拍照
            case 60007:
                if (resultCode == Activity.RESULT_OK) {
                    limitClipAndUploadImage(60007, data, String.valueOf(picType));
                }
                break;
            case 10005:
                // Handled without checking the result code; backCodeReturnBitMap returns early
                // when the intent or its picUrls extra is missing.
                backCodeReturnBitMap(data);
                break;

            case 60009:
                // 裁剪页返回
                if (resultCode == Activity.RESULT_OK) {
                    // The crop page returns either an uploaded URL or a local path; a URL goes
                    // straight to the quality check, while a path is uploaded first by
                    // uploadAndLimit.
                    if (data != null) {
                        String url = data.getStringExtra("retail_product_image_url");
                        // Links the cropped URL to the original upload for the same pick time; if
                        // the original upload has not finished, the value is null and
                        // upLoadOriginalImage fills it in later.
                        timeToUrl.put(time, url);
                        urlToOriginalUrl.put(url, timeToOriginalUrl.get(time));
                        // Tells the quality check whether the white-background transfer was
                        // applied, which changes how code 2 is judged in isBadPicture.
                        boolean isPic = data.getBooleanExtra("transfer_white_bg", false);
                        if (!TextUtils.isEmpty(url)) {
                            int type = isLastUpcState();
                            validPic(url, type, isPic);
                            return;
                        }
                    }
                    uploadAndLimit(data, String.valueOf(picType));
                }
                break;
            case 60108:
                // Returns unless the Flutter entry page finished OK and sent a resultData extra.
                if (resultCode != Activity.RESULT_OK || data == null || !data.hasExtra("resultData")) {
                    return;
                }
                //flutter下发动作
                Serializable result = data.getSerializableExtra("resultData");

                // Both values keep their defaults when the map lacks a key or holds another type;
                // a failed cast is logged, and clickType 0 then does nothing.
                int clickType = 0;
                long clickTimestamp = 0;
                if (result instanceof Map) {
                    Map resultMap = (Map) result;
                    if (resultMap.containsKey("clickType")) {
                        try {
                            clickType = (Integer) resultMap.get("clickType");
                        } catch (Exception e) {
                            AppLogger.logThrowableWithTag(e);
                        }
                    }
                    if (resultMap.containsKey("clickTimestamp")) {
                        try {
                            clickTimestamp = (Long) resultMap.get("clickTimestamp");
                        } catch (Exception e) {
                            AppLogger.logThrowableWithTag(e);
                        }
                    }
                }
                // clickType 1 opens the Flutter camera, 2 the Flutter album and 3 the native
                // online gallery; the first two pass on the click timestamp from the entry page.
                switch (clickType) {
                    case 1:
                        //拍照
                        final Activity activity = getEditActivity();
                        if (activity != null) {
                            jumpFlutterCamera(activity, clickTimestamp);
                        }
                        break;
                    case 2:
                        //相册
                        final Activity photoAlbumActivity = getEditActivity();
                        if (photoAlbumActivity != null) {
                            jumpFlutterPhotoAlbum(photoAlbumActivity, clickTimestamp);
                        }
                        break;
                    case 3:
                        //线上图库
                        jumpNativeOnline(getEditActivity().getCurrentMode() == 1 ?
                                "c_rqzhovbq" : "c_rysx78qa");
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    private void backCodeReturnBitMap(Intent data) {
        // Reads a picked picture's normal and large URLs and adds it as the last photo.
        if (data == null) {
            return;
        }
        PicUrls picUrls = data.getParcelableExtra("picUrls");
        if (picUrls == null) {
            return;
        }
        final String picUrl = picUrls.getPicUrl();
        String largePicUrl = picUrls.getPicLargeUrl();
        // Sets originalUrl and isOriginalPicture so that addImageUrl records the normal URL as
        // this photo's original URL.
        originalUrl = picUrl;
        isOriginalPicture = true;

        addImageUrl(picUrl);
        // The adapter count after adding gives the index for setPicture, so the model gets a
        // matching entry with both URLs and is not flagged bad.
        setPicture(mMultiPhotoAdapter.getItemCount() - 1, picUrl,
                largePicUrl, false);

        // Refreshes quality tips, the ratio counts and then the adapter from the updated model,
        // the same closing steps used wherever a photo is added.
        updateBadPicTips();
        resetPicScaleCount();
        setPicValueData(mPicValueData);
    }

    //对相册图片和拍照图片进行处理，然后进入裁剪界面或直接上传
    public void limitClipAndUploadImage(int requestCode, Intent data, String pictureType) {
        // Camera and album picks go to the crop page when the white-background check is on or the
        // image is not large; otherwise the file is uploaded as is.
        boolean needCheckWhiteBg = RetailInfoHelper.getLocalSPForPoi().getSwitchStatus(SP_WHITE_BACK_SWITCH, true);
        boolean createByRecognize = false;
        if (data != null) {
            createByRecognize = data.getBooleanExtra("create_by_recognize", false);
        }
        // The camera result has no data URI; the photo is read from the temp path
        // PictureProcessController manages.
        if (requestCode == 60007) {
            String path = PictureProcessController.getTempPicPath(mActivity);
            if (needCheckWhiteBg || !ImageDimensions.isLargeImage(path)) {
                AnalyticsHelper.createBuilder(getMode() == 1 ? "c_rqzhovbq" : "c_rysx78qa",
                        "b_ewqbf8c0").
                        addParam("spu_id", getProductId())
                        .sendClick();
                // A new time key is taken before the original upload starts so the crop result and
                // the upload result can be matched later.
                time = System.currentTimeMillis();
                // The string "0" marks a camera original and "1" an album original;
                // upLoadOriginalImage stores the value in sourceType when the upload succeeds.
                upLoadOriginalImage(time, path, String.valueOf(0));
                jumpClipImageActivity(path, needCheckWhiteBg, createByRecognize);
            } else {
                // isFirst true makes the upload listener record this upload's URL as originalUrl.
                uploadPhotoAndEncode(new File(path), pictureType, true);
            }
        } else if (requestCode == 60006) {
            // An album result without a URI is dropped silently.
            if (data == null || data.getData() == null) {
                return;
            }
            Uri uri = data.getData();
            // 需要真实路径作为裁剪和预览的输入
            String path = PictureProcessController.findRealPath(mActivity, uri);
            // Same branching as the camera case, with the file path resolved from the URI.
            if (needCheckWhiteBg || !ImageDimensions.isLargeImage(path)) {
                AnalyticsHelper.createBuilder(getMode() == 1 ? "c_rqzhovbq" : "c_rysx78qa",
                        "b_ewqbf8c0").
                        addParam("spu_id", getProductId())
                        .sendClick();
                time = System.currentTimeMillis();
                upLoadOriginalImage(time, path, String.valueOf(1));
                jumpClipImageActivity(path, needCheckWhiteBg, createByRecognize);
            } else {
                uploadPhotoAndEncode(new File(path), pictureType, true);
            }
        } else if (requestCode == 60020) {
            //图片转换完毕
            String picUrl = data.getStringExtra("pic_url");
            // The converted picture is loaded first so its pixel size can be passed to the
            // transfer page, whose result returns through the crop case 60009; if loading fails,
            // nothing happens.
            ImageLoaderConfig.createConfig().activity(
                    mActivity).load(picUrl)
                    .setCallback(new ImageConfig.LoadCallback() {

                        @Override
                        public void onLoaded(Bitmap bmp) {
                            MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                                    "/retail/image/transfer")
                                    .putExtra("transfer_url", picUrl)
                                    .putIntExtra("transfer_width", bmp.getWidth())
                                    .putIntExtra("transfer_height", bmp.getHeight())
                                    .startForResult(mActivity, 60009);
                        }

                        @Override
                        public void onError() {
                        }
                    });
        }
    }

    private void upLoadOriginalImage(final Long time, String path, String pictureType) {
        // Starts a background upload of the untouched file so the cropped picture can later be
        // linked to it; an empty path or type stops it.
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(pictureType)) {
            return;
        }
        File file = new File(path);
        PictureUploadTask pictureUploadTask = new PictureUploadTask(new PictureUploadTask.UploadCallback() {

            @Override
            public void onSuccess(String response, long size) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Code 0 marks success; any other code shows the server's msg.
                    if (jsonObject.optInt("code") == 0) {
                        MultiPhotoData photoData = new MultiPhotoData();
                        originalUrl = jsonObject.optJSONObject("data").optString("url");
                        timeToOriginalUrl.put(time, originalUrl);
                        // Covers the case where the crop page returned first: the cropped URL is
                        // already stored under this time, so the link is completed here.
                        if (timeToUrl.get(time) != null) {
                            urlToOriginalUrl.put(timeToUrl.get(time), originalUrl);
                        }
                        // Also patches photos already added for this pick time in the shared
                        // cross-page list, since they were added before the original URL was
                        // known.
                        List<MultiPhotoData> tmpImageUrls = OceanAcrossPageUtil.getInstance().getPhotos();
                        for (MultiPhotoData data : tmpImageUrls) {
                            if (data.getUploadTime() != null && data.getUploadTime().equals(time)) {
                                data.setOriginalImageUrl(originalUrl);
                            }
                        }
                        // The source becomes 0 or 1 only once the original upload succeeds.
                        sourceType = Integer.parseInt(pictureType);
                    } else {
                        ToastUtils2.showToast(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    AppLogger.logThrowableWithTag(e);
                    ToastUtils2.showToast("JSONException");
                } catch (Exception e) {
                    AppLogger.logThrowableWithTag(e);
                }
            }

            @Override
            public void onFailure(String msg, long size) {
                ToastUtils2.showToast(msg);
            }

            @Override
            public void onProgress(float progress, long size) {

            }
        }, 1L);

        HashMap<String, String> param1 = new HashMap<>();
        // Posts to the product upload endpoint of the current host, with the user's parameters
        // and, when the path is not empty, the file under imageFile.
        param1.put("url", HostHelper.getCurrentBaseUrl() + "api/product/upload");
        UserParams params = UserParams.getInstance();
        HashMap<String, String> fileParams = null;
        if (!TextUtils.isEmpty(file.toString())) {
            fileParams = new HashMap<>();
            fileParams.put("imageFile", file.toString());
        }
        pictureUploadTask.execute(param1, params, fileParams);
    }

    //这里调起裁剪的界面
    private void jumpClipImageActivity(String url, boolean needCheckWhiteBg, boolean createByRecognize) {
        // The crop page returns through request 60009 either an uploaded URL or a local image
        // path, which the 60009 case handles.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/modules/exfood/ClipImageActivity")
                .putExtra("retail_product_image", url)
                .putExtra("need_check_white_bg", needCheckWhiteBg)
                .putExtra("create_by_recognize", createByRecognize)
                .putExtra("product_id", getProductId())
                .startForResult(mActivity, 60009);
    }

    /**
     * 裁剪图片，并上传
     *
     * @param data 裁剪的图片保存路径
     */
    public void uploadAndLimit(Intent data, String pictureType) {
        // A missing intent or an empty path ends the method without any message.
        if (data == null) {
            return;
        }
        String path = data.getStringExtra("retail_product_image");
        if (TextStyleUtils.isEmptyOrNull(path)) {
            return;
        }
        String error = "";
        Context context = AppEnv.getApplication();
        try {
            File file = new File(path);
            float aspectRatio = ImageDimensions.getAspectRatio(path);
            // Only large images are uploaded; a smaller one is reported as below the minimum and
            // gets a size error message instead.
            if (ImageDimensions.isLargeImage(path)) {
                uploadPhotoAndEncode(file, pictureType, false);
            } else {
                ImageUploadSniffer.reportSizeBelowMin();
                // The message is chosen by aspect ratio: a square image (ratio 1.0) gets the
                // size_four text and any other ratio the size_one text.
                error = context.getString(NumberUtils.floatEquals(aspectRatio,
                        1.0F) ? R.string.retail_food_error_image_size_four
                        : R.string.retail_food_error_image_size_one);
            }

        } catch (Exception e) {
            // Any failure while reading the image is reported as an unsupported phone and shown
            // with a formatted label.
            AppLogger.logThrowableWithTag(e);
            ImageUploadSniffer.reportPhoneNotSupported();
            error = PoiLabelUtil.formatLabel(context.getString(R.string.retail_your_phone_not_support_pic), 0);
        } catch (OutOfMemoryError e) {
            // Decoding can run out of memory; it is caught separately so a memory message is
            // shown.
            AppLogger.logThrowableWithTag(e);
            ImageUploadSniffer.reportOutOfMemory();
            error = context.getString(R.string.retail_photo_insufficient_memory);
        }

        // One toast at the end covers every error case; a successful upload leaves error empty.
        if (ProductUtil.isNotEmpty(error)) {
            ToastUtils2.showToast(error);
        }
    }

    private void backCodeUpload(Intent data) {
        // Replaces the model with the list edited in the native preview, which may have reordered,
        // removed or re-flagged photos.
        if (data == null) {
            return;
        }
        ArrayList<MultiPhotoData> arrayList = (ArrayList<MultiPhotoData>) data.getSerializableExtra("urls");
        // Taken from the preview result with 0 as the default.
        picType = data.getIntExtra("picType", 0);
        // Returns before clearing anything when either list is missing, so the current pictures
        // survive a cancelled preview.
        if (mPicValueData == null || arrayList == null) {
            return;
        }
        // 设置URL
        if (mPicValueData.getValue() != null) {
            // The old list is cleared in place before a new list is set, so holders of the old
            // reference also see it empty.
            mPicValueData.getValue().clear();
        }
        ArrayList<PicValue> picValues = new ArrayList<>();
        for (MultiPhotoData photo : arrayList) {
            PicValue value = new PicValue();
            // Only the large URL and the bad flag carry over; other PicValue fields start unset.
            value.setPicLargeUrl(photo.getImageUrl());
            value.setLocalBad(photo.isPicBad());
            picValues.add(value);
        }
        mPicValueData.setValue(picValues);
        updateBadPicTips();
        resetPicScaleCount();
        setPicValueData(mPicValueData);
    }

    /**
     * 上传图片
     *
     * @param file 上传文件路径
     * @param type 图片来源的类型
     */
    private void uploadPhotoAndEncode(File file, String type, boolean isFirst) {
        // A missing file ends the method before the progress dialog is shown.
        if (file == null || !file.exists()) {
            return;
        }
        // The progress dialog is hidden in PhotoUploadListener's callbacks and is shown again by
        // validPic for the quality check.
        mActivity.showProgress(R.string.retail_edit_photo_uploading);
        AnalyticsHelper.createBuilder(getMode() == 1 ? "c_rqzhovbq" : "c_rysx78qa",
                "b_k459qkou").
                addParam("spu_id", getProductId())
                .sendClick();
        // isFirst is passed to the listener, where it decides whether this upload's URL becomes
        // originalUrl.
        executeUploadTask(new PhotoUploadListener(file, isFirst), type, file);
    }

    /**
     * 执行上传任务
     *
     * @param listener 上传回调接口
     * @param type     图片来源的类型
     */
    private void executeUploadTask(ImageUploadTask2.UploadCallback listener, String type, File file) {
        // The upload task is built with sampleRandom set to false and a task id of 1.
        boolean sampleRandom = false;
        ImageUploadTask2 task2 = new ImageUploadTask2(listener, sampleRandom, 1L);
        HashMap<String, String> param1 = new HashMap<>();
        param1.put("url", HostHelper.getCurrentBaseUrl() + "api/product/upload");
        // Sends imgSize as the string "1048576" and adds the picture source type only when it is
        // not empty.
        param1.put("imgSize", String.valueOf(1048576));
        if (!TextUtils.isEmpty(type)) {
            param1.put("type", type);
        }
        HashMap<String, String> param2 = null;
        UserParams params = UserParams.getInstance();
        // With an empty file string, no file map is passed to the task.
        if (!TextUtils.isEmpty(file.toString())) {
            param2 = new HashMap<>();
            param2.put("imageFile", file.toString());
        }
        task2.execute(param1, params, param2);
    }

    /**
     * 图片质量检测
     *
     * @param picUrl 待检测图片
     */
    public void validPic(final String picUrl, int isLastUpcState) {
        // Calls the three-argument form with no white-background transfer.
        validPic(picUrl, isLastUpcState, false);
    }

    /**
     * Asks the server to check picture quality, then hands the result code to showPicSkillDialog;
     * a successful response counts as code 0. An empty URL is ignored.
     */
    public void validPic(final String picUrl, int isLastUpcState, final boolean isPic) {
        if (TextUtils.isEmpty(picUrl)) {
            return;
        }
        mActivity.showProgress(R.string.retail_edit_photo_uploading);
        WMNetwork.request(WMNetwork.getService(ApiService.class)
                        .validpic(picUrl, isLastUpcState),
                new ResponseSubscriber<BaseResponse<ValidPic>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<ValidPic> response) {
                        mActivity.hideProgress();
                        showPicSkillDialog(0, picUrl, isPic);
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper<BaseResponse<ValidPic>> responseWrapper) {
                        // The progress is hidden before the base error handling runs, so it does
                        // not stay on screen after a failure.
                        mActivity.hideProgress();
                        super.handleError(responseWrapper);
                        // With no response body there is no code, so the picture is not added at
                        // all.
                        if (responseWrapper.response == null) {
                            return;
                        }
                        int code = responseWrapper.response.code;
                        showPicSkillDialog(code, picUrl, isPic);
                    }
                }, "PictureController");
    }

    private boolean isBadPicture(int code, boolean isPicture) {
        // A picture counts as bad unless the code is 0 or 5, or the code is 2 after the
        // white-background transfer. For example, code 2 with isPicture true is not bad, code 2
        // with isPicture false is bad, and code 3 is always bad.
        return code != 0 && code != 5
                && !isPictureTransferedAndNotWhiteBg(code, isPicture);
    }

    public void showPicSkillDialog(final int code, final String picUrl, final boolean isPic) {
        // Flagged pictures get a dialog while isShowValidDialog is true; any other picture, and a
        // flagged one after the user chose to keep such a picture, is added directly with its
        // flag.
        final boolean isBadPicture = isBadPicture(code, isPic);
        if (isShowValidDialog && isBadPicture) {
            final String eventId = getMode() == 1 ? "c_rqzhovbq" : "c_rysx78qa";
            AnalyticsHelper.createBuilder(eventId, "b_1ysc19vc")
                    .addParam("spu_id", getProductId())
                    .addParam("type", isLastUpcState())
                    .addParam("error_type", code)
                    .sendView();
            // The dialog has three actions: retake opens the photo selector again, keep adds the
            // picture flagged as bad, and the link span closes the dialog and opens an article
            // page.
            mShowValidPicDialog = RetailDialogUtil.showClipImageDialog(mActivity, code, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            showPhotoDialog();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Keeping a flagged picture turns off the dialog for later checks in
                            // this controller.
                            isShowValidDialog = false;
                            addImageUrl(picUrl, isBadPicture);
                            // The same URL is stored as both the normal and the large URL.
                            setPicture(mMultiPhotoAdapter.getItemCount() - 1, picUrl,
                                    picUrl, isBadPicture);
                            updateBadPicTips();
                            resetPicScaleCount();
                            setPicValueData(mPicValueData);
                        }
                    }, new ClickListenerSpan(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AnalyticsHelper.createBuilder(eventId, "b_dajtdjd2")
                                    .addParam("spu_id", getProductId())
                                    .sendClick();
                            // The dialog is closed only while its window is still alive, so the
                            // route starts without a leaked dialog.
                            DialogDismissUtil.dismissIfWindowAlive(mShowValidPicDialog, mActivity);
                            MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                                    "http://academy.example/post/detail/1415")
                                    .start(mActivity);
                        }
                    })
            );
        } else {
            // Same add sequence as the keep action: adapter entry, model entry at the new last
            // index, then tips, ratio counts and adapter rebind.
            addImageUrl(picUrl, isBadPicture);
            setPicture(mMultiPhotoAdapter.getItemCount() - 1, picUrl, picUrl, isBadPicture);
            updateBadPicTips();
            resetPicScaleCount();
            setPicValueData(mPicValueData);
        }
    }


    /**
     * Lets a View click listener serve as a text span in the quality dialog; a null listener makes
     * clicks do nothing.
     */
    private final class ClickListenerSpan extends ClickableSpan implements View.OnClickListener {

        public View.OnClickListener clickListener;

        public ClickListenerSpan(View.OnClickListener listener) {
            clickListener = listener;
        }

        @Override
        public void onClick(View widget) {
            if (clickListener != null) {
                clickListener.onClick(widget);
            }
        }
    }

    public void setPicture(int pictureIndex, String rawUrl, String url, boolean isLocalBad) {
        // Without a model or a URL there is nothing to write.
        if (mPicValueData == null || TextUtils.isEmpty(rawUrl)) {
            return;
        }
        List<PicValue> list = mPicValueData.getValue();
        if (list == null) {
            list = new ArrayList<>();
        }
        // An index at or beyond the list size appends one entry at the end; for example, with two
        // entries and index 3, the new entry lands at index 2. A smaller index overwrites that
        // entry's URLs and flag.
        if (list.size() <= pictureIndex) {
            PicValue value = new PicValue();
            // rawUrl was already checked as not empty above, so it is kept as is.
            rawUrl = TextUtils.isEmpty(rawUrl) ? url : rawUrl;
            value.setLocalBad(isLocalBad);
            value.setPicLargeUrl(url);
            value.setPicUrl(rawUrl);
            list.add(value);
        } else {
            PicValue value = list.get(pictureIndex);
            rawUrl = TextUtils.isEmpty(rawUrl) ? url : rawUrl;
            value.setLocalBad(isLocalBad);
            value.setPicLargeUrl(url);
            value.setPicUrl(rawUrl);
        }
    }

    /**
     * Both counts are zeroed first and then grow as each picture finishes loading, so a read right
     * after this call can see smaller counts.
     */
    private void resetPicScaleCount() {
        countPicScaleOne = 0;
        countPicScaleFour = 0;
        if (mPicValueData == null || mPicValueData.getValue() == null || CollectionUtil.isEmpty(mPicValueData.getValue())) {
            return;
        }
        for (PicValue picValue : mPicValueData.getValue()) {
            // A new request per picture, skipping the memory cache.
            ImageConfig.Builder builder = ImageLoader2.newRequest().activity(mActivity).cropToSquare(true)
                    .transform(new BitmapTransformation[]{new RoundAndCenterCropTransform()}).skipMemoryCache(true);

            builder.load(picValue.getPicLargeUrl()).setCallback(new ImageConfig.LoadCallback() {
                @Override
                public void onLoaded(Bitmap bmp) {
                    // The width check avoids dividing by zero.
                    if (bmp != null && bmp.getWidth() > 0) {
                        // Height over width: for example, 600 by 600 gives 1.0 and counts as scale
                        // one, a 800-wide, 600-high image gives 0.75 and counts as scale four, and
                        // other ratios are not counted.
                        double ratio = bmp.getHeight() / (double) bmp.getWidth();
                        if (NumberUtils.doubleEquals(ratio, 1.0)) {
                            countPicScaleOne++;
                        } else if (NumberUtils.doubleEquals(ratio, 0.75)) {
                            countPicScaleFour++;
                        }
                    }
                }

                @Override
                public void onError() {
                }
            });
        }
    }

    /**
     * Makes the given model current, replacing null with an empty model and a null list with an
     * empty list, and rebuilds every adapter item from it.
     */
    public void setPicValueData(PicValueData picValueData) {
        ArrayList<MultiPhotoData> dataList = new ArrayList<>();
        mPicValueData = picValueData;
        if (mPicValueData == null) {
            mPicValueData = new PicValueData();
        }
        if (mPicValueData.getValue() == null) {
            ArrayList<PicValue> picValues = new ArrayList<>();
            if (mPicValueData.getValue() == null) {
                mPicValueData.setValue(picValues);
            }
        }
        dataList.clear();
        int i = 0;
        // Each picture becomes a photo item with dataEnum 1, its large URL, bad flag and problems;
        // only the first item is marked main.
        for (PicValue picValue : mPicValueData.getValue()) {
            MultiPhotoData data = new MultiPhotoData();
            data.setImageUrl(picValue.getPicLargeUrl());
            data.setDataEnum(1);
            data.setPicBad(picValue.isLocalBad());
            data.setProblems(picValue.getProblems());
            dataList.add(data);
            data.setMain(i == 0);
            i++;
        }
        // Replaces the adapter's photos with the new list, passing false as the second argument.
        mMultiPhotoAdapter.setPhotosLimited(dataList, false);
        // Every rebind also refreshes the audit view, since the pictures may now differ from the
        // audited original.
        willUpdateOdinAuditView();
    }


    public boolean isPictureEmpty() {
        // Reads the adapter, not the model, so it reflects what is on screen.
        return mMultiPhotoAdapter.hasNoPhotos();
    }

    public void addImageUrl(String imageUrl) {
        addImageUrl(imageUrl, false);
    }

    public void addImageUrl(String imageUrl, boolean isLocalBad) {
        // Does nothing before the adapter exists.
        if (mMultiPhotoAdapter == null) {
            return;
        }
        MultiPhotoData data = new MultiPhotoData();
        // The first photo added to an empty grid becomes the main photo.
        data.setMain(mMultiPhotoAdapter.hasNoPhotos());
        data.setPicBad(isLocalBad);
        // Stamps the current pick time so that a later original-upload result can find this photo
        // in the shared list.
        data.setUploadTime(time);
        data.setImageUrl(imageUrl);
        // The one-shot original URL from backCodeReturnBitMap wins; otherwise the
        // cropped-to-original map is used, which is null when the original upload has not
        // finished.
        if (isOriginalPicture) {
            data.setOriginalImageUrl(originalUrl);
            isOriginalPicture = false;
        } else {
            data.setOriginalImageUrl(urlToOriginalUrl.get(imageUrl));
        }
        data.setSource(sourceType);
        data.setDataEnum(1);
        mMultiPhotoAdapter.addPhoto(data);
        // Also appended to the shared cross-page photo list that upLoadOriginalImage patches.
        List<MultiPhotoData> tmpImageUrls = OceanAcrossPageUtil.getInstance().getPhotos();
        tmpImageUrls.add(data);
    }

    public String getProductId() {
        return String.valueOf(mDynamicProductViewModel.productId);
    }

    public int getMode() {
        return mDynamicProductViewModel.mode;
    }

    /**
     * Falls back to a fixed default label when the title view or its controller is missing; a
     * failed cast or other error is logged and also gives the default.
     */
    public String getFoodNameStr() {
        String foodNameStr = "标品";
        try {
            DynamicAttrComponent2 dynamicView = getActivity().getDynamicViewByKey("productTitle");
            if (dynamicView != null && dynamicView.controller != null) {
                foodNameStr = ((ProductTitleController) dynamicView.controller).getInputText();
            }
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        return foodNameStr;
    }

    public void setPicType(int picType) {
        this.picType = picType;
    }

    public int getPicType() {
        return picType;
    }

    public int getCountPicScaleOne() {
        return countPicScaleOne;
    }

    public int getCountPicScaleFour() {
        return countPicScaleFour;
    }

    @Override
    public void updateWithProductData(RetailEditProductValueDataNew productValueData) {
        super.updateWithProductData(productValueData);
        // Product data without a picture list leaves the current pictures and tips as they are.
        if (productValueData == null || productValueData.getPic() == null
                || productValueData.getPic().getValue() == null) {
            return;
        }
        mPicValueData = productValueData.getPic();
        setPicValueData(mPicValueData);
        // The required flag comes from the product's picture model and is later passed to the JS
        // validator.
        isRequire = mPicValueData.isRequire();
        mDynamicView.onAfterBind();
        updateBadPicTips();

        // Field code 149 is matched against business reject items; an Odin reject item is returned
        // first if one exists.
        String rejectReason = getAuditRejectReason(149);
        mDynamicView.showRejectReason(rejectReason, 0);
    }

    @Override
    public String getAuditRejectReason(int field) {
        // Returns an empty string when the activity, its product data or the reject info is
        // missing.
        if (getEditActivity() == null
                || getEditActivity().getProductValueData() == null
                || getEditActivity().getProductValueData().getAuditRejectInfo() == null) {
            return "";
        }
        if (!CollectionUtils2.isEmpty(getEditActivity().getProductValueData().getAuditRejectInfo().getOdinAuditRejectDetails())) {
            for (OdinAuditRejectItem item : getEditActivity().getProductValueData().getAuditRejectInfo().getOdinAuditRejectDetails()) {
                // The first Odin item with processing method 3 is returned whatever field was
                // asked for.
                if (item != null && item.getProcessingMethod() == 3L) {
                    return item.getComment();
                }
            }
        }
        if (!CollectionUtils2.isEmpty(getEditActivity().getProductValueData().getAuditRejectInfo().getBizAuditRejectDetails())) {
            // Otherwise the first business item whose code equals the field wins; with no match
            // the result is empty.
            for (BizAuditRejectItem item : getEditActivity().getProductValueData().getAuditRejectInfo().getBizAuditRejectDetails()) {
                if (item != null && item.getCode() == field) {
                    return item.getComment();
                }
            }
        }
        return "";
    }

    // 验证商品数据
    @Override
    public boolean verifyInfoFails(boolean isShowError) {
        // An empty-string Value stands for no pictures; otherwise the Value wraps a JSON object
        // whose value key holds the large URLs in order.
        Value margin = new Value("");
        // picture value
        if (mPicValueData.getValue() != null && !mPicValueData.getValue().isEmpty()) {
            int size = mPicValueData.getValue().size();
            JSONArray array = new JSONArray();
            for (int i = 0; i < size; i++) {
                array.put(mPicValueData.getValue().get(i).getPicLargeUrl());
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("value", array);
            } catch (Exception e) {
                AppLogger.logThrowable(e);
            }
            margin = new Value(jsonObject);
        }
        // picture verify


        final boolean validRet = ProductJsEngine.getInstance().validateWithView(
                "picture", margin, isRequire,
                mDynamicView.errorHint);
        // The visibility change is posted to the error layout's queue so that it runs on the UI
        // thread.
        mDynamicView.errorLayout.post(new Runnable() {
            @Override
            public void run() {
                mDynamicView.errorLayout.setVisibility(validRet ? View.VISIBLE : View.GONE);
            }
        });
        return validRet;


    }

    @Override
    public void returnDataWithProductSpu(@NonNull WmProductSpuVo vo) {
        // Puts the model's own list into the outgoing product object; it is assigned, not copied.
        super.returnDataWithProductSpu(vo);
        if (mPicValueData != null) {
            vo.wmProductPicVos = mPicValueData.getValue();
        }
    }

    public PicValueData getPicValueData() {
        return mPicValueData;
    }

    public ArrayList<PicValue> getOriginValue() {
        // Returns the audited original pictures, or an empty new list when any link in the chain
        // is missing.
        if (getEditActivity() != null && getEditActivity().getAuditOriginProductValueData() != null &&
                getEditActivity().getAuditOriginProductValueData().getPic() != null) {
            return getEditActivity().getAuditOriginProductValueData().getPic().getValue();
        }
        return new ArrayList<>();
    }


    @Override
    public boolean hasValueChanged() {
        // Without original product data nothing is reported as changed.
        if (isOriginProductDataNull()) {
            return false;
        }
        ArrayList<PicValue> originValue = getOriginValue();
        if (mPicValueData == null || mPicValueData.getValue() == null || originValue == null) {
            // A missing current list counts as unchanged and a present one as changed.
            return mPicValueData != null && mPicValueData.getValue() != null;
        }
        List<String> imageModels = getUrlListFromPicList(originValue);
        List<String> imageModels2 = getUrlListFromPicList(mPicValueData.getValue());
        // Compares large URLs only and is true when some current URL is not among the originals;
        // for example, originals [a, b] with current [a] gives false, and current [a, c] gives
        // true.
        return !imageModels.containsAll(imageModels2);
    }

    @NonNull
    private ArrayList<String> getUrlListFromPicList(ArrayList<PicValue> originValue) {
        ArrayList<String> imageModels = new ArrayList<>();
        if (CollectionUtils2.isEmpty(originValue)) {
            return imageModels;
        }
        for (PicValue picValue : originValue) {
            if (picValue != null && picValue.getPicLargeUrl() != null) {
                imageModels.add(picValue.getPicLargeUrl());
            }
        }
        return imageModels;
    }


    public void setSpecialEditableUI(boolean isEditable) {
        // Forwards to the adapter's cover-hiding flag, the same flag initData sets from the view.
        if (mMultiPhotoAdapter != null) {
            mMultiPhotoAdapter.setHideCover(isEditable);
        }
    }


    /**
     * 监听 adapter 的数据变化
     */
    public void registerSpecialChangeObserver(android.arch.lifecycle.MutableLiveData<Boolean> observer) {
        // Forwards the observer to the adapter; unregisterChangedObserver undoes this.
        if (mMultiPhotoAdapter != null) {
            mMultiPhotoAdapter.observeChanges(observer);
        }
    }

    /**
     * 销毁监听
     */
    public void unregisterChangedObserver() {
        // Removes the adapter's observer; both calls do nothing before the adapter exists.
        if (mMultiPhotoAdapter != null) {
            mMultiPhotoAdapter.unregisterObserver();
        }
    }


    //跳入到flutter的图片进入页面 拍照，相册，线上图库三个icon选择的页面
    public void jumpFlutterEntry() {
        // The entry page receives 1 when there are no photos yet and 0 otherwise, and returns the
        // user's choice through request 60108.
        int isEmpty = isPictureEmpty() ? 1 : 0;
        String url = "itakeawaybiz://app.example/mtf?mtf_page=retail/product/productImage/pickEntry&mtf_present=true&mtf_opaque=false&mtf_animated=false&isShowCloudAlbum=" + isEmpty;
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), url)
                .startForResult(mContext, 60108);

    }

    public void jumpFlutterCamera(Activity activity, long clickTimestamp) {
        // 照相检查
        PermissionChecker2.checkWithAction(
                activity,
                new String[]{"Camera", "Storage.write"},
                "拍照前需要您授予相机、存储权限,否则拍照功能不可用，请开启权限后再使用\n\n设置路径：系统设置—>示例应用—>权限",
                "dj-8c8f5029ff650098",
                false,
                new PermissionHandler.SimpleCallback() {
                    // Runs only after the camera and storage permissions are granted; with no
                    // slots left, no page opens.
                    @Override
                    public void onGranted() {
                        // Stores the current photos for the Flutter page before jumping, with
                        // index 0.
                        setFlutterDataBeforeJump(0);
                        int needPhotoSize = getRemainMaxPhotoSize();
                        if (needPhotoSize <= 0) return;
                        String url = "itakeawaybiz://app.example/mtf?mtf_page=retail/product/productImage/camera";
                        // The camera page is told how many photos it may return and gets the entry
                        // page's click time, under request 60107.
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), url).putIntExtra("needPhotoSize", needPhotoSize)
                                .putExtra("clickTimestamp", clickTimestamp)
                                .startForResult(mContext, 60107);
                    }
                },
                null
        );
    }

    public void jumpFlutterPhotoAlbum(Activity activity, long clickTimestamp) {
        // 进入相册前检查
        PermissionChecker2.checkWithAction(
                activity,
                new String[]{"Storage.write"},
                "选择图片前需要您授予存储权限,否则选择图片功能不可用，请开启权限后再使用\n\n设置路径：系统设置—>示例应用—>权限",
                "dj-57ac9f87587049fd",
                false,
                new PermissionHandler.SimpleCallback() {
                    // Same steps as the camera path with only the storage permission; the album
                    // page opens under request 60106.
                    @Override
                    public void onGranted() {
                        setFlutterDataBeforeJump(0);
                        int photoSize = getRemainMaxPhotoSize();
                        if (photoSize <= 0) return;
                        String url = "itakeawaybiz://app.example/mtf?mtf_page=retail/product/productImage/photoAlbum";
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), url)
                                .putIntExtra("needPhotoSize", photoSize)
                                .putExtra("clickTimestamp", clickTimestamp)
                                .startForResult(mContext, 60106);
                    }
                },
                null
        );
    }

    public int getRemainMaxPhotoSize() {
        // Slots left out of MAX_PHOTO_SIZE; for example, 3 selected photos leave 5, and 8 leave 0,
        // which the Flutter jumps treat as full.
        int count = MAX_PHOTO_SIZE;
        if (mMultiPhotoAdapter != null && mMultiPhotoAdapter.getSelectedPhotos() != null) {
            count = MAX_PHOTO_SIZE - mMultiPhotoAdapter.getSelectedPhotos().size();
        }
        return count;
    }

    public void jumpFlutterPhotoPreview(int position) {
        // The preview page reads the stored list, with the tapped position as the current index.
        setFlutterDataBeforeJump(position);
        String url = "itakeawaybiz://app.example/mtf?mtf_page=retail/product/productImage/picturePreview";
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), url)
                .putExtra("clickTimestamp", System.currentTimeMillis())
                .startForResult(mContext, 60109);
    }

    public void jumpNativeOnline(String clickId) {
        // 线上图库
        IxvozaEventReporter.sendExpose(clickId);
        picType = 2;
        sourceType = 2;
        cleanFlutterImageData();
        PictureChoiceController.getImageFromOnLineFoodGallery(mActivity, getFoodNameStr());
    }

    //fragment展示时候check是不是需要更新
    public void checkResume() {
        AppLogger.logError("--fisher--picture controller checkResume");
        // Reads the same stored value that setFlutterDataBeforeJump writes; an empty value, bad
        // JSON or a wrapper without the update mark means nothing to apply.
        String jsonStr = getFlutterImageDataString();
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }
        FlutterImageDataWrapper tempWrapper = JsonUtils2.fromJson(jsonStr, FlutterImageDataWrapper.class);
        if (tempWrapper == null || !tempWrapper.hasFlutterUpdate()) {
            return;
        }
        updatePicBackFromFlutter(tempWrapper.getPics());
        // The update mark is reset to "0" and saved back, so the same result is not applied again
        // on the next resume.
        tempWrapper.setUpdate("0");
        setFlutterImageData(JsonUtils2.toJson(tempWrapper));
    }

    //flutter返回刷新
    public void updatePicBackFromFlutter(List<FlutterImageData> pictures) {
        // Rebuilds the model and adapter from the Flutter list; a missing model or list leaves
        // both as they are.
        if (mPicValueData == null || pictures == null) {
            return;
        }
        // 设置URL
        if (mPicValueData.getValue() != null) {
            // Cleared in place before the new list is set, as in backCodeUpload.
            mPicValueData.getValue().clear();
        }
        int i = 0;
        ArrayList<PicValue> picValues = new ArrayList<>();
        ArrayList<MultiPhotoData> datas = new ArrayList<>();
        // Both builders start with "{", so a length above 1 means an entry is already present and
        // needs a comma before the next one.
        StringBuilder uPics = new StringBuilder("{");
        StringBuilder quaPics = new StringBuilder("{");
        for (FlutterImageData data : pictures) {
            if (data == null) {
                continue;
            }
            PicValue value = new PicValue();
            value.setPicLargeUrl(data.picUrl);
            //0 不合格 1 合格
            boolean isBad = data.picQualified == 0;
            // A picQualified of 0 marks the picture as bad in both the model and the photo item.
            value.setLocalBad(isBad);
            value.setProblems(data.problems);
            picValues.add(value);

            MultiPhotoData photoData = new MultiPhotoData();
            photoData.setImageUrl(data.picUrl);
            photoData.setOriginalImageUrl(data.originUrl);
            photoData.setDataEnum(1);
            photoData.setPicBad(isBad);
            photoData.setProblems(data.problems);
            datas.add(photoData);
            // Only the first non-null picture is marked main.
            photoData.setMain(i == 0);

            //ocean reporter
            if (data.isNewAdd == 1) {
                // Only newly added pictures are reported. For example, new pictures u1 (qualified)
                // and u2 (not qualified) give "{u1,u2}" and "{u2}".
                if (uPics.length() > 1) {
                    uPics.append(",");
                }
                uPics.append(data.picUrl);
                if (data.picQualified == 0) {
                    if (quaPics.length() > 1) {
                        quaPics.append(",");
                    }
                    quaPics.append(data.picUrl);
                }
            }
            i++;
        }
        uPics.append("}");
        quaPics.append("}");
        // Model first, then tips and ratio counts, then the adapter, and finally the audit view
        // and the report.
        mPicValueData.setValue(picValues);
        updateBadPicTips();
        resetPicScaleCount();
        mMultiPhotoAdapter.setPhotosLimited(datas, false);
        willUpdateOdinAuditView();
        oceanReportBackFromFlutterPicture(uPics.toString(), quaPics.toString());
    }

    public void oceanReportBackFromFlutterPicture(String newAddPicsStr, String qualityPicsStr) {
        // Without an edit activity nothing is reported; the product id is read from that activity.
        if (getEditActivity() == null) {
            return;
        }
        //本次新加入
        AnalyticsHelper.createBuilder(getEditActivity().getCurrentMode() == 1 ? "c_rqzhovbq" : "c_rysx78qa",
                "b_shangou_online_e_5rd5j7nl_mv")
                .addParam("spu_id", Long.valueOf(getEditActivity().getProductId()))
                .addParam("u_pic", newAddPicsStr)
                .addParam("qua_pic", qualityPicsStr)
                .sendView();
    }

    //将数据塞入用于下次续写或者跳Flutter设置的sp
    public void setFlutterDataBeforeJump(int index) {
        // Writes the current photos, with the given index, to the shared value the Flutter pages
        // read.
        String data = generateFlutterImageDataString(index);
        setFlutterImageData(data);

    }

    public String generateFlutterImageDataString(int index) {
        // Every entry starts with isNewAdd 0; null URLs become empty strings, and the bad flag
        // maps to picQualified 0 and good to 1.
        List<FlutterImageData> list = new ArrayList<>();
        if (mMultiPhotoAdapter != null && !CollectionUtils2.isEmpty(mMultiPhotoAdapter.getSelectedPhotos())) {
            for (MultiPhotoData data : mMultiPhotoAdapter.getSelectedPhotos()) {
                if (data == null) {
                    continue;
                }
                FlutterImageData flutterImageData = new FlutterImageData();
                flutterImageData.picUrl = data.getImageUrl() == null ? "" : data.getImageUrl();
                flutterImageData.originUrl = data.getOriginalImageUrl() == null ? "" : data.getOriginalImageUrl();
                // Every entry gets the controller's current sourceType, not the source of its own
                // pick.
                flutterImageData.picQualified = data.isPicBad() ? 0 : 1;
                // 0：照相，1：相册，2：线上图库
                flutterImageData.picPickType = sourceType;
                flutterImageData.isNewAdd = 0;
                flutterImageData.problems = data.getProblems();
                list.add(flutterImageData);
            }
        }
        // Wraps the list with the current index and serialises it to JSON.
        FlutterImageTransferData flutterImageTransferData = new FlutterImageTransferData();
        flutterImageTransferData.pics = list;
        flutterImageTransferData.currentIndex = index;
        return JsonUtils2.toJson(flutterImageTransferData);
    }

    public String getFlutterImageDataString() {
        return StorageUtil.getSharedValue(getEditActivity(), KEY_FLUTTER_IMAGE_DATA);
    }


    public void setFlutterImageData(String data) {
        // Also stores the product category id, or 0 when no category is set, and the product SPU
        // id, each as JSON, next to the picture data.
        StorageUtil.putSharedValue(getEditActivity(), KEY_FLUTTER_IMAGE_DATA, data, 0);
        if (getEditActivity() != null && getEditActivity().getProductValueData() != null &&
                getEditActivity().getProductValueData().getCategory() != null &&
                getEditActivity().getProductValueData().getCategory().getValue() != null) {
            CategoryValue value = getEditActivity().getProductValueData().getCategory().getValue();
            long id = value.id;
            StorageUtil.putSharedValue(getEditActivity(), KEY_FLUTTER_CATEGORY_ID, JsonUtils2.toJson(Long.valueOf(id)), 0);
        } else {
            StorageUtil.putSharedValue(getEditActivity(), KEY_FLUTTER_CATEGORY_ID, JsonUtils2.toJson(Integer.valueOf(0)), 0);
        }
        StorageUtil.putSharedValue(getEditActivity(), KEY_FLUTTER_SPU_ID,
                JsonUtils2.toJson(Long.valueOf(mDynamicProductViewModel.productId)), 0);
    }

    public void cleanFlutterImageData() {
        // Writes an empty string, which checkResume treats as nothing to apply.
        setFlutterImageData("");
    }

    public void updateBadPicTips() {
        // Only the product edit activity has a quality-alert manager, and a finishing activity is
        // skipped.
        if (mActivity instanceof RetailDynamicProductActivity) {
            if (mActivity.isFinishing()) {
                return;
            }
            ((RetailDynamicProductActivity) mActivity).getQualityAlertManager().onPicChanged(mPicValueData);
        }
    }

    public void setBlockChangeCallback(boolean isBlock) {
        // Forwards the flag to the adapter's change suppression.
        if (mMultiPhotoAdapter != null) {
            mMultiPhotoAdapter.setChangeSuppressed(isBlock);
        }
    }

    private boolean isPictureTransferedAndNotWhiteBg(int code, boolean isPicture) {
        // True only for code 2 when the white-background transfer was applied.
        return isPicture && code == 2;
    }

    public int isLastUpcState() {
        // Always returns 1, so every quality check and its report use type 1.
        return 1;
    }

    /**
     * Handles the result of a direct upload: on success the returned URL goes to validPic, and on
     * error a toast shows the message; both paths first hide the progress dialog.
     */
    private final class PhotoUploadListener implements ImageUploadTask2.UploadCallback {
        public boolean isFirst;
        public File file;

        private PhotoUploadListener(File file) {
            isFirst = false;
            this.file = file;
        }

        /**
         * Only the first successful upload for this listener may set originalUrl; isFirst is then
         * cleared.
         */
        public PhotoUploadListener(File file, boolean isFirst) {
            this.isFirst = false;
            this.file = file;
            this.isFirst = isFirst;
        }

        @Override
        public void onSuccess(String response, long size) {
            mActivity.hideProgress();
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Code 0 marks success; any other code is reported as a response error and shows
                // the server's msg.
                if (jsonObject.optInt("code") == 0) {
                    ImageUploadSniffer.reportUploadSuccess();
                    String url = jsonObject.optJSONObject("data").optString("url");
                    new UploadPhotoData().photoPath = url;
                    if (isFirst) {
                        originalUrl = url;
                        isFirst = false;
                    }
                    // Reports the uploaded file's width by height together with the product id.
                    AnalyticsHelper.createBuilder(getMode() == 1 ? "c_rqzhovbq" : "c_rysx78qa", "b_2y0te6gf")
                            .addParam("spu_id", getProductId())
                            .addParam("upload_size",
                                    ImageDimensions.getImageWidth(file) + "*" + ImageDimensions.getImageHeight(file))
                            .sendClick();
                    // Sends the uploaded URL on to the quality check, which adds it to the grid
                    // once a result arrives.
                    validPic(url, isLastUpcState());
                } else {
                    ImageUploadSniffer.reportUploadResponseError();
                    ToastUtils2.showToast(jsonObject.optString("msg"));
                }
            } catch (JSONException e) {
                AppLogger.logThrowableWithTag(e);
                ImageUploadSniffer.reportUploadResponseError();
                ToastUtils2.showToast("JSONException");
            } catch (Exception e) {
                // Other failures, such as a missing data object, are only logged; the picture is
                // not added.
                AppLogger.logThrowableWithTag(e);
            }
        }

        @Override
        public void onError(String msg, long size) {
            // The progress is hidden and the failure is reported before the message is shown.
            mActivity.hideProgress();
            ImageUploadSniffer.reportUploadFailure();
            ToastUtils2.showToast(msg);
        }

        @Override
        public void onProgress(float progress, long size) {
        }
    }
}
