/*
 * Runs the screen for creating or editing one food item: a WmProductSpuVo with its skus, pictures,
 * tags, labels, combo and optional video. It binds that object to the form and posts it back to
 * the server. handleIntent picks the mode and the source of the object: in edit mode it fetches
 * the object by id, otherwise it builds it from intent extras. bindData and initView then fill the
 * views, and initCreate sets up the combo, label and video sections once. mSpuVo is the single
 * shared model: getSpudate copies form edits into it, and activity results, voice recognition and
 * uploads write into it. Saving starts from FoodEditBottomView callbacks and runs through
 * sendSaveRequest, hasError and saveSpuInternal, which sends a cloned copy.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food;

import com.sankuai.meituan.waimaib.account.AccountHelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.boxfee.model.BoxFeeConfig;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.picture.model.RecognizeMenuModel;
import com.sankuai.wme.wmproduct.exfood.voice.SemanticsAnalysisResponse;
import com.sankuai.wme.wmproduct.exfood.voice.VoiceAssistController;
import com.sankuai.wme.wmproduct.exfood.voice.VoiceAssistDialog;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.adapter.MultiPhotoAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.combo.ComboPresenterImp;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.combo.FoodComboView;
import com.sankuai.wme.wmproduct.food.data.MultiPhotoData;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.data.MultiPhotoDataConverter;
import com.sankuai.wme.label.foodtag.FoodLabelController;
import com.sankuai.wme.label.foodtag.FoodLabelLoader;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductPicVo;
import com.sankuai.wme.wmproductapi.data.WmProductSearchTermVo;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductTagVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductVideo;
import com.sankuai.wme.wmproduct.food.foodtag.FoodCategoryChooseActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.FoodLabelView;
import com.sankuai.wme.label.ActivityHost;
import com.sankuai.wme.label.api.FoodLabelInfo;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;
import com.sankuai.wme.video.util.VideoEvents;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.FoodVideoHelper;
import com.sankuai.wme.video.VideoListLoader;
import com.sankuai.wme.video.api.GetAllProductVideoResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.view.FoodEditAdditionView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.view.FoodEditAttrView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.view.FoodEditBottomView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.view.FoodFormatShowView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.view.FoodFormatView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.RestaurantHelper;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.FoodApi;
import com.sankuai.wme.utils.ObjectCache;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.Router;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.ActionSheetDialog;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.baseui.photo.PhotoTracker;
import com.sankuai.wme.chainmonitor.ChainMonitor;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.imageloader.ImageLoader;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.picture.PictureChoiceController;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.seed.Log;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.upload.UploadCallback;
import com.sankuai.wme.upload.UploadManager;
import com.sankuai.wme.upload.UploadBuilder;
import com.sankuai.wme.wmproduct.food.FoodConfig;
import com.sankuai.wme.utils.AsyncUploader;
import com.sankuai.wme.utils.CollectionUtils;
import com.sankuai.wme.utils.FileUtils;
import com.sankuai.wme.utils.ImageFileUtils;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils;
import com.sankuai.wme.utils.UrlConfig;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements several callback roles in one activity: voice-assist callback, label view and
 * ActivityHost for the label helpers, and bottom bar action and save listener.
 * VoiceAssistController, FoodLabelController, FoodLabelLoader and FoodEditBottomView therefore all
 * report back here, and they read or change the same mSpuVo that the form is bound to.
 */
public class EditFoodActivity extends BaseTitleBackActivity implements VoiceAssistController.VoiceAssistCallback, FoodLabelView, ActivityHost, FoodEditBottomView.BottomActionCallback, FoodEditBottomView.SaveSpuListener {
    /**
     * Value of the NEW_FOOD_TYPE extra. When it is present in new mode, handleIntent keeps the spu
     * from the intent instead of building one from the tag, stores 4 in newType for the save
     * request, and onCreateOptionsMenu leaves out the save menu.
     */
    public static final int NEW_FOOD_TYPE_PIC_RECOGNITION = 4;
    public static final String NEED_LOCATE_LABEL_VIEW = "need_locate_label_view";
    public static final String NEW_BY_VOICE = "new_by_voice";
    public static final String IS_ONLY_ONE_TAG = "is_only_one_tag";
    /**
     * Value of the EDIT_FOOD_ACTION_TYPE extra. It turns on the pending spu list read from
     * ObjectCache, resets labels when a new intent arrives, and makes the save menu call
     * saveSpuAndFinish(true) for catering shops.
     */
    public static final int EDIT_FOOD_TYPE_NEED_TAG = 5;
    /**
     * Read from the extra whose key equals EDIT_FOOD_TYPE. A missing extra means MODE_EDIT. Only
     * mode 1 gets the new-food title and the newType selection; mode 2 may fetch the spu from the
     * server.
     */
    public static final int MODE_NEW = 1;
    public static final int MODE_EDIT = 2;
    public static final String EDIT_FOOD_TYPE = "edit_food_type";
    public static final String NEW_FOOD_TYPE = "new_food_type";
    public static final String EDIT_FOOD_ACTION_TYPE = "edit_food_action_type";
    public static final String VIDEO_SPU = "video_spu";
    public static final String FOOD_SPU_LIST_KEY = "food_spu_list_key";
    public static final String FOOD_TAG = "food_tag";
    public static final String FOOD_SPU = "";
    public static final String FOOD_SPU_LIST = "food_spu_list";
    public static final String FOOD_UPC = "";
    /**
     * SKIP_FLAG is the extra that onNewIntent switches on. VIDEO_FLAG binds a chosen video,
     * UPLOAD_FLAG uploads a local file whose path is in VIDEO_ID, and any other value reprocesses
     * the intent as a fresh open.
     */
    public static final String SKIP_FLAG = "SKIP_FLAG";
    public static final String VIDEO_FLAG = "VIDEO_FLAG";
    public static final String UPLOAD_FLAG = "UPLOAD_FLAG";
    public static final String VIDEO_ID = "video_id";
    /**
     * Sentinel video id written when a video is cleared or its upload is cancelled. bindFoodVideo
     * treats only ids above zero as a bound video, so -1 shows the upload placeholder.
     */
    public static final int DEFAULT_VIDEO_ID = -1;
    /**
     * A video with this status shows the type label instead of its duration, and PreviewVideo
     * refuses to open its preview.
     */
    public static final int STATUS_VIDEO_AUDIT_ING = 1;
    public static final String COLLEGE_URL = "http://academy.example/post/detail/756";
    /**
     * picType codes record how the first picture was chosen: album 0, camera 1, online gallery 2.
     * DEF_TYPE -1 is also the default read for the NEW_FOOD_TYPE and EDIT_FOOD_ACTION_TYPE extras.
     */
    public static final int ALBUM_TYPE = 0;
    public static final int CAMERA_TYPE = 1;
    public static final int NET_TYPE = 2;
    public static final int DEF_TYPE = -1;
    private static String TAG;
    /**
     * Request codes for startActivityForResult and Router.navigateForResult. RESULT_CODE_FORMAT
     * and RESULT_CODE_ATTR are also used as request codes: onActivityResult switches on
     * requestCode and finds them there.
     */
    public static final int REQUEST_CODE_SALE_TIME = 1006;
    public static final int REQUEST_CODE_FOOD_TAG = 1005;
    public static final int REQUEST_CODE_UPLOAD = 1004;
    public static final int REQUEST_CODE_EDIT_LABELS = 1007;
    public static final int REQUEST_CODE_EDIT_COMBO = 1008;
    public static final int RESULT_CODE_FORMAT = 1001;
    public static final int RESULT_CODE_ATTR = 1002;
    /**
     * Upper bound on pictures per food. onClickUpload refuses to open the picker once
     * wmProductPicVos holds this many. The photo grid also lays out GRID_SPAN_COUNT columns.
     */
    public static final int PHOTO_MAX_SIZE = 5;
    public static final int GRID_SPAN_COUNT = 5;
    /**
     * newType codes, sent as the "type" parameter on save. EDIT_TYPE 2 is the constructor default,
     * and handleIntent overrides it only in new mode with 0, 1, 3 or NEW_FOOD_TYPE_PIC_RECOGNITION
     * 4.
     */
    private static final int SCAN_NEW_TYPE = 1;
    private static final int EDIT_TYPE = 2;
    private static final int COMMON_NEW_TYPE = 0;
    public static final int SPEECH_RECOGNITION_TYPE = 3;
    /**
     * Static hook checked by PatchProxy.isSupport at the top of most methods. When support is
     * reported, the call goes to PatchProxy.accessDispatch and the method's own body is skipped.
     * Each anonymous class below declares its own field of this name, which shadows this one
     * inside that class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once by initCombo, which only runs from initCreate. It is null until the first bind
     * finishes, so bindData and hasError check it before use.
     */
    public ComboPresenterImp mComboPresenterImp;
    /**
     * One of MODE_NEW or MODE_EDIT, read in handleIntent. It changes the title, label loading,
     * video entry, back and save reporting, and whether getSkuScanCount counts anything.
     */
    private int mMode;
    /**
     * Raw NEW_FOOD_TYPE extra (DEF_TYPE when absent). It is passed to the bottom view as its
     * action type and hides the save menu when it equals NEW_FOOD_TYPE_PIC_RECOGNITION.
     */
    private int mNewFoodType;
    /**
     * Raw EDIT_FOOD_ACTION_TYPE extra, handed to the bottom view as its page type.
     * EDIT_FOOD_TYPE_NEED_TAG here turns on the pending spu list.
     */
    private int mEditActionType;
    @BindView(R.id.item_name)
    public ScrollView mScroller;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.fl_item_name)
    public TextView mOfflineLongDescription;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.banma_tv_title)
    public ImageView mImgVideoFood;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.banma_no_beacon_layout)
    public ImageView mImgVideoUpload;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.banma_container)
    public ImageView mImgVideoBg;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.banma_iv_back)
    public FrameLayout mFlVideoImg;
    @BindView(R.id.tv_attr_tag)
    public TextView mTvVideoCourse;
    @BindView(R.id.more)
    public TextView mTvVideoGood;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.banma_no_beacon)
    public LinearLayout mLlVideoFoodTime;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.iv_banma_beacon_status)
    public TextView mTvVideoFoodTime;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_banma_beacon_info)
    public TextView mTvVideoFoodType;
    @BindView(R.id.asv_audit_category)
    public TextView mTvTipImg;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.banma_btn_retry_connect)
    public FoodEditAdditionView mFoodEditAdditionAttrView;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_banma_connect_fail)
    public FoodEditAttrView mFoodEditAttrView;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.bulletin_icon)
    public FoodEditBottomView mFoodEditBottomView;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.et_banma_wifi_pwd)
    public LinearLayout mLlFormats;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_banma_wifi_ssid)
    public TextView mTvEditTomats;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.banma_connect_beacon)
    public TextView mTvEditMultiFormats;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.iv_banma_pwd_visible_operation)
    public FoodFormatShowView mLlFoodFormatShowView;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.sv_banma_wifi_setting)
    public LinearLayout mLlMultiFomats;
    @BindView(R.id.tv_relation_limit)
    public FoodFormatView mLlFoodFormatView;
    @BindView(R.id.category_name)
    public TextView mTvVideoTip;
    @BindView(R.id.item_price)
    public TextView mEdFoodRecord;
    @BindView(R.id.item_price_clear)
    public TextView mEdTagName;
    @BindView(R.id.item_name_clear)
    public EditText mEdFoodName;
    @BindView(R.id.decrease_box)
    public RecyclerView mRvMultiPhoto;
    @BindView(R.id.tv_image_update)
    public LinearLayout mLlEditLayout;
    @BindView(R.id.increase_price)
    public ImageView mImgUpload;
    @BindView(R.id.decrease_price)
    public FoodComboView mComboView;
    @BindView(R.id.box_count)
    public RelativeLayout mRlVideo;
    @BindView(R.id.increase_box)
    public RelativeLayout mRlVideoTip;
    @BindView(com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_banma_device_id)
    public LinearLayout mLabelViewGroups;
    /**
     * uploadDialog and tvVideoProgress are created together by showVideoProgressDialog and stay
     * null until the first video upload starts. The upload callbacks therefore check them for
     * null.
     */
    private Dialog uploadDialog;
    /**
     * Replaced each time withoutVideoImg runs. Its only effect is on isUploadedVideo.
     */
    private VideoListLoader mVideoListLoader;
    private TextView tvVideoProgress;
    /**
     * True once loadMyVideo reports at least one video for the shop. goToShoot then opens the
     * video chooser instead of the recording screen. A failed load leaves the previous value,
     * which starts as false.
     */
    private boolean isUploadedVideo;
    /**
     * Tag list from the last successful single-tag request. The dialog's item click indexes into
     * it by position, so it must not change while that dialog is open.
     */
    private ArrayList<WmProductTagVo> mTaglist;
    /**
     * Created in initVoiceAssist only when RestaurantHelper.isFoodVersion() is false. Every use is
     * guarded by the same check, so the field stays null in the other version.
     */
    private VoiceAssistController mVoiceAssistController;
    /**
     * The food being edited. Views read from it, getSpudate writes form input into it, and
     * saveSpuInternal clones it for the request. Many methods dereference it without a check, so
     * it is replaced with an empty spu whenever handleIntent would otherwise leave it null, except
     * on the fetch path.
     */
    private WmProductSpuVo mSpuVo;
    /**
     * The spu as the intent delivered it, never updated by edits or by the fetch. judgeDataChange
     * returns it to the caller when the screen was opened by voice.
     */
    private WmProductSpuVo mBackResultSpuVo;
    /**
     * Tag from the intent. In new mode its presence selects a tag-based creation, and it is
     * forwarded to the bottom view.
     */
    private WmProductTagVo mTagVo;
    /**
     * Creation type reported as "type" on save and used by getReportTagForNewFood. It stays
     * EDIT_TYPE unless handleIntent is in new mode.
     */
    private int newType;
    /**
     * Timing state in epoch milliseconds. beginTime is set on the first onStart only. endTime and
     * picEndTime are stamped at save, and time and picCostTime are the differences sent with the
     * request.
     */
    private long time;
    private long beginTime;
    private long endTime;
    private long picCostTime;
    private long picBeginTime;
    private long picEndTime;
    /**
     * Starts at -1. It is set to CAMERA_TYPE, ALBUM_TYPE or NET_TYPE only when the first picture
     * is picked, and the photo preview result overwrites it (defaulting to 0).
     */
    private int picType;
    /**
     * mNewByVoice comes from the NEW_BY_VOICE extra, and mRecognized turns true after a voice
     * result is bound. Either one enables the unchanged-name and unchanged-picture logs at save,
     * and mNewByVoice also makes exiting return mBackResultSpuVo.
     */
    private boolean mNewByVoice;
    private boolean mRecognized;
    /**
     * Baselines for the unchanged checks in saveSpuInternal. initVoiceAssist captures the name
     * text and large picture url once, and onRecognizeCompelete replaces them with the recognised
     * values. mCurrentPic is refreshed by every bindPics.
     */
    private String mOriginalName;
    private String mOriginalPic;
    private String mCurrentPic;
    /**
     * Queue of further spus handed over through ObjectCache in EDIT_FOOD_TYPE_NEED_TAG mode.
     * onSaveSpuSuccess removes saved ids, and the bottom view can ask isLastSPU and
     * getNextTagSpuVo.
     */
    private ArrayList<WmProductSpuVo> mWmProductSpuVos;
    /**
     * From NEED_LOCATE_LABEL_VIEW. When true, initView scrolls the label group into view after
     * each bind.
     */
    private boolean mNeedLocateLabelView;
    /**
     * From IS_ONLY_ONE_TAG, defaulting to true, and exposed unchanged through isOnlyOneSaveTag.
     */
    private boolean mIsOnlyOneTag;
    /**
     * Built in initLabel, so it is null during the first handleIntent. The resetLabels calls there
     * only run for later intents.
     */
    private FoodLabelController mFoodLabelController;

    /**
     * Created in initMultiPhoto before handleIntent, because bindPics pushes every new picture
     * list into it.
     */
    private MultiPhotoAdapter mMultiPhotoAdapter;
    /**
     * Adapter view of the spu pictures, rebuilt by bindPics from wmProductPicVos. It is also sent
     * to the preview screen. It is null until the first bindPics.
     */
    private ArrayList<MultiPhotoData> mMultiPhotoList;

    static {
        // Sets TAG unless PatchProxy takes over class initialisation.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "", new Class[0], Void.TYPE);
        } else {
            TAG = EditFoodActivity.class.getSimpleName();
        }
    }

    /**
     * Sets defaults before onCreate: newType EDIT_TYPE, zero timings, picType -1, empty baselines,
     * an empty pending list, and mIsOnlyOneTag true until the intent says otherwise.
     */
    public EditFoodActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        this.newType = EDIT_TYPE;
        this.time = 0L;
        this.beginTime = 0L;
        this.endTime = 0L;
        this.picCostTime = 0L;
        this.picBeginTime = 0L;
        this.picEndTime = 0L;
        this.picType = -1;
        this.mNewByVoice = false;
        this.mRecognized = false;
        this.mOriginalName = "";
        this.mOriginalPic = "";
        this.mCurrentPic = "";
        this.mWmProductSpuVos = new ArrayList<>();
        this.mNeedLocateLabelView = false;
        this.mIsOnlyOneTag = true;
    }

    /**
     * Order matters here. Views are bound first. The photo adapter must exist before handleIntent
     * binds pictures. initVoiceAssist runs last, so its baseline name and picture read whatever
     * handleIntent has bound so far.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "", 4611686018427387904L,
                new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(bundle);
            setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.edit_food_layout);
            ButterKnife.bind(this);
            initMultiPhoto();
            // false marks a first open: once the spu is bound, handleIntent runs initCreate to
            // build the combo, label and video sections.
            handleIntent(getIntent(), false);
            initVoiceAssist();
        }
    }

    private void initCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            initCombo();
            initLabel();
            initVideoEntry();
        }
    }

    /**
     * Sets up the picture grid. At this point mMultiPhotoList is still null, so the adapter starts
     * with no list until bindPics supplies one.
     */
    private void initMultiPhoto() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            mMultiPhotoAdapter = new MultiPhotoAdapter(this);
            GridLayoutManager manager = new GridLayoutManager(this, GRID_SPAN_COUNT);
            mRvMultiPhoto.setLayoutManager(manager);
            mRvMultiPhoto.setAdapter(mMultiPhotoAdapter);
            mMultiPhotoAdapter.setPhotos(mMultiPhotoList);
            mMultiPhotoAdapter.setOnItemClickListener(new MultiPhotoAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Opens the multi-photo preview at the tapped position. It passes the current
                // picture list and the typed name, and the result comes back as
                // REQUEST_CODE_UPLOAD. Nothing happens before an spu and a picture list exist.
                @Override
                public final void onItemClick(View view, int position) {
                    if (PatchProxy.isSupport(new Object[]{view, Integer.valueOf(position)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view, Integer.valueOf(position)}, this, changeQuickRedirect, false, "", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                    } else if (null != mSpuVo && null != mMultiPhotoList) {
                        String foodName = mEdFoodName.getText().toString();
                        Router.getInstance().build("/multi/photo/preview")
                                .withSerializable("urls", (Serializable) mMultiPhotoList)
                                .withBoolean("edit_food", true).withString("foodname", foodName).withInt("startIndex", position).navigateForResult(EditFoodActivity.this, REQUEST_CODE_UPLOAD);
                    }
                }
            });
        }

    }

    /**
     * Registers this activity with the bottom bar and, outside the food version, creates the voice
     * controller. It then captures the baseline name and picture. On the edit fetch path the
     * response has not arrived yet, so the name field is still unfilled and the picture comes from
     * the intent's spu.
     */
    private void initVoiceAssist() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            mFoodEditBottomView.setFoodEditBottomActionCallback(this);
            if (!RestaurantHelper.isFoodVersion()) {
                mVoiceAssistController = new VoiceAssistController(this, new VoiceAssistDialog(this, com.sankuai.meituan.meituanwaimaibusiness.R.style.voice_dialog), getNetWorkTag());
                mVoiceAssistController.setCallback(this);
            }
            mOriginalName = getOriginalName();
            mOriginalPic = getOriginalPic();
        }

    }

    /**
     * Builds the label section from the current mSpuVo, so it must run after the spu is bound. An
     * absent spu gives an empty name and id to the controller and the loader.
     */
    private void initLabel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            String spuId = this.mSpuVo == null ? "" : String.valueOf(this.mSpuVo.id);
            mFoodLabelController = new FoodLabelController(this, mLabelViewGroups, this.mSpuVo == null ? "" : this.mSpuVo.name, this.mSpuVo == null ? "" : String.valueOf(this.mSpuVo.id), this);
            // Label categories are shown only for catering shops; the required mark is added when
            // labels are mandatory. In edit mode the controller switches to edit mode and loads
            // this spu's saved labels by id.
            if (RestaurantHelper.isCatering()) {
                mFoodLabelController.initLabelViews();
                if (RestaurantHelper.isLabelRequired()) {
                    mFoodLabelController.showRequiredMark();
                }
                mFoodLabelController.loadCategories();
                if (mMode == MODE_EDIT) {
                    mFoodLabelController.setEditMode();
                    mFoodLabelController.loadFoodLabels(spuId);
                }
            }

            // Search terms load for every shop type. The callback stores them on mSpuVo, so they
            // go out with the next save. The load is asynchronous, so a save made before it
            // returns carries the earlier value.
            FoodLabelLoader searchController = new FoodLabelLoader(this, mLabelViewGroups, spuId, mMode, getNetWorkTag());
            searchController.setSearchTermsCallback(new FoodLabelLoader.SearchTermsCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSearchTermsLoaded(ArrayList<WmProductSearchTermVo> searchTerms) {
                    if (PatchProxy.isSupport(new Object[]{searchTerms}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{searchTerms}, this, changeQuickRedirect, false, "", new Class[]{ArrayList.class}, Void.TYPE);
                    } else if (null != mSpuVo) {
                        mSpuVo.searchTerms = searchTerms;
                    }
                }
            });
            searchController.load();
        }

    }

    /**
     * Creates the combo presenter once, bound to the spu current at that moment. Later rebinds
     * reach it through setSpuVo in bindData.
     */
    private void initCombo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else if (mComboPresenterImp == null) {
            mComboPresenterImp = new ComboPresenterImp(this, mComboView, mSpuVo);
        }
    }

    /**
     * Shows the video section only when both the feature switch and the shop setting allow it. The
     * promotional dialog appears once per shop and mode: for shop id 123 in edit mode, the key
     * KEY_VIDEO_PUBLICITY_EDITFOOD123 is set after the first showing.
     */
    private void initVideoEntry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else if (FoodVideoHelper.isVideoOpen() && RestaurantHelper.isVideoEnabled()) {
            mRlVideo.setVisibility(View.VISIBLE);
            if (mMode == MODE_EDIT) {
                if (!SpManager.getInstance().getBoolean("KEY_VIDEO_PUBLICITY_EDITFOOD" + AccountHelper.getPoiId(), false)) {
                    showPublicityDialog();
                    SpManager.getInstance().putBoolean("KEY_VIDEO_PUBLICITY_EDITFOOD" + AccountHelper.getPoiId(), true);
                }
                // Edit mode shows the spu's existing video. New mode always starts with the upload
                // placeholder and hides the tip row.
                if (null != mSpuVo) {
                    bindFoodVideo(mSpuVo.wmProductVideo);
                }
            } else {
                if (!SpManager.getInstance().getBoolean("KEY_VIDEO_PUBLICITY_NEWFOOD" + AccountHelper.getPoiId(), false)) {
                    showPublicityDialog();
                    SpManager.getInstance().putBoolean("KEY_VIDEO_PUBLICITY_NEWFOOD" + AccountHelper.getPoiId(), true);
                }
                withoutVideoImg();
                mRlVideoTip.setVisibility(View.GONE);
            }
        } else {
            mRlVideo.setVisibility(View.GONE);
        }

    }

    /**
     * Renders either the video thumbnail or the upload placeholder. The thumbnail url is read from
     * mSpuVo.wmProductVideo, not from the argument, so every caller first stores the same video on
     * mSpuVo. That is why onNewIntent and the upload callback assign the field before calling.
     */
    private void bindFoodVideo(WmProductVideo video) {
        if (PatchProxy.isSupport(new Object[]{video}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{WmProductVideo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{video}, this, changeQuickRedirect, false, "", new Class[]{WmProductVideo.class}, Void.TYPE);
        } else {
            LogUtils.info(TAG, "bindFoodVideo");
            // Only a positive id counts as a video. Null or DEFAULT_VIDEO_ID falls to the
            // placeholder branch.
            if (video != null && video.wmProductVideoId > 0L) {
                haveVideoImg();
                mRlVideoTip.setVisibility(View.GONE);
                ImageLoader.getInstance().with(this).load(mSpuVo.wmProductVideo.videoPicUrl).animate(true)
                        .placeholder(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.ic_food_default)
                        .error(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.ic_food_default).into(mImgVideoFood);
                // A video under review shows the type label and hides its duration. Any other
                // status shows the length.
                if (video.status == STATUS_VIDEO_AUDIT_ING) {
                    mTvVideoFoodType.setVisibility(View.VISIBLE);
                    mLlVideoFoodTime.setVisibility(View.GONE);
                } else {
                    mTvVideoFoodType.setVisibility(View.GONE);
                    mLlVideoFoodTime.setVisibility(View.VISIBLE);
                    mTvVideoFoodTime.setText(video.length + "");
                }
            } else {
                // Without a video, edit mode shows a suggestion row chosen by productSpecialSug:
                // values 1 to 4 pick one of four string resources for the tip text, and any other
                // value hides the row. New mode leaves the row as it is.
                withoutVideoImg();
                if (mMode != MODE_NEW) {
                    mRlVideoTip.setVisibility(View.VISIBLE);
                    switch (mSpuVo.productSpecialSug) {
                        case 1:
                            mTvVideoTip.setText(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.tv_video_tip, getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_special)));
                            break;
                        case 2:
                            mTvVideoTip.setText(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.tv_video_tip, getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_commend)));
                            break;
                        case 3:
                            mTvVideoTip.setText(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.tv_video_tip, getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_new)));
                            break;
                        case 4:
                            mTvVideoTip.setText(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.tv_video_tip, getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_hot)));
                            break;
                        default:
                            mRlVideoTip.setVisibility(View.GONE);
                            break;
                    }
                }
            }
        }

    }

    /**
     * Switches the section to its upload placeholder. It also starts loadMyVideo, so each time the
     * placeholder is shown, isUploadedVideo is refreshed for the next tap on the upload area.
     */
    private void withoutVideoImg() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            mImgVideoFood.setVisibility(View.GONE);
            mImgVideoUpload.setVisibility(View.VISIBLE);
            mImgVideoBg.setVisibility(View.VISIBLE);
            mLlVideoFoodTime.setVisibility(View.GONE);
            mTvVideoFoodType.setVisibility(View.GONE);
            loadMyVideo();
        }

    }

    /**
     * Opposite of withoutVideoImg: shows the thumbnail and hides the upload icon and background.
     * The duration and type rows are left for bindFoodVideo to set.
     */
    private void haveVideoImg() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            mImgVideoFood.setVisibility(View.VISIBLE);
            mImgVideoUpload.setVisibility(View.GONE);
            mImgVideoBg.setVisibility(View.GONE);
        }

    }

    /**
     * Loads the shop's video list only to learn whether any video exists. Only onLoadSuccess acts;
     * the other three callbacks do nothing.
     */
    private void loadMyVideo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            mVideoListLoader = new VideoListLoader();
            mVideoListLoader.setCallback(new VideoListLoader.VideoListCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onLoadFailed() {
                }

                @Override
                public final void onLoadMoreFailed() {
                }

                // A non-null response with at least one video sets the flag. An empty or missing
                // list clears it.
                @Override
                public final void onLoadSuccess(GetAllProductVideoResponse.ProductVideoData data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{GetAllProductVideoResponse.ProductVideoData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "", new Class[]{GetAllProductVideoResponse.ProductVideoData.class}, Void.TYPE);
                    } else if (data != null && null != data.wmProductVideos && data.wmProductVideos.size() > 0) {
                        isUploadedVideo = true;
                    } else {
                        isUploadedVideo = false;
                    }
                }

                @Override
                public final void onLoadMoreSuccess(GetAllProductVideoResponse.ProductVideoData data) {
                }
            });
            mVideoListLoader.load(getNetWorkTag());
        }

    }

    /**
     * The voice controller is started under the same version check that created it. beginTime is
     * stamped only when it is still zero, so returning from a child screen does not restart the
     * editing timer.
     */
    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            super.onStart();
            if (!RestaurantHelper.isFoodVersion()) {
                mVoiceAssistController.onActivityStart();
            }
            if (beginTime == 0L) {
                beginTime = System.currentTimeMillis();
            }
        }

    }

    /**
     * Refreshes the parts that depend on the bound spu. It is called after every bindData in
     * handleIntent, including new intents.
     */
    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            // The long description row is shown only when sellStatus and offSellType are both 1.
            // Its text comes from riskManaVo when present.
            if (mSpuVo.sellStatus == 1 && mSpuVo.offSellType == 1) {
                mOfflineLongDescription.setVisibility(View.VISIBLE);
                if (mSpuVo.riskManaVo != null) {
                    mOfflineLongDescription.setText(mSpuVo.riskManaVo.longDescribe);
                }
            } else {
                mOfflineLongDescription.setVisibility(View.GONE);
            }

            mFoodEditBottomView.setOnSaveSpuVoListener(this);

            // setEditTextMaxLength returns a remaining count. A positive value selects the
            // formatted hint with that number, and zero or less falls back to the plain hint.
            int left = FoodUtil.setEditTextMaxLength(mEdFoodName, 3);
            mEdFoodName.setHint(left > 0 ? getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_name_server_hint, left) : getText(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_name_hint));
            //餐品记录功能
            if (RestaurantHelper.isCatering()) {
                mEdFoodRecord.setVisibility(View.VISIBLE);
            } else {
                mEdFoodRecord.setVisibility(View.GONE);
            }

            //滚动LabelView到可视区域
            if (mNeedLocateLabelView) {
                scrollToLabelView();
            }
        }

    }


    /**
     * Reads the mode and flags, takes the spu from the intent or the server, binds it, and on a
     * first open also runs initCreate. isOnNewIntent is true when called from onNewIntent, where
     * the sections already exist and only the video is rebound.
     */
    private void handleIntent(final Intent intent, boolean isOnNewIntent) {
        if (PatchProxy.isSupport(new Object[]{intent, new Byte(isOnNewIntent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", 4611686018427387904L,
                new Class[]{Intent.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent, new Byte(isOnNewIntent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                    "", new Class[]{Intent.class, Boolean.TYPE}, Void.TYPE);
        } else {
            this.mMode = intent.getIntExtra("edit_food_type", MODE_EDIT);
            this.mNewFoodType = intent.getIntExtra(NEW_FOOD_TYPE, DEF_TYPE);
            this.mEditActionType = intent.getIntExtra(EDIT_FOOD_ACTION_TYPE, DEF_TYPE);
            this.mNeedLocateLabelView = intent.getBooleanExtra(NEED_LOCATE_LABEL_VIEW, false);
            this.mIsOnlyOneTag = intent.getBooleanExtra(IS_ONLY_ONE_TAG, true);
            // Runs before the spu is read. On a new intent it appends to whatever the pending list
            // still holds.
            handleIntentFromTag(intent);
            this.mSpuVo = (WmProductSpuVo) intent.getExtras().get(FOOD_SPU);
            // mSpuVo and mBackResultSpuVo are read from the same extra. Later code replaces mSpuVo
            // but never reassigns mBackResultSpuVo.
            this.mBackResultSpuVo = (WmProductSpuVo) intent.getExtras().get(FOOD_SPU);
            this.mTagVo = (WmProductTagVo) intent.getExtras().get(FOOD_TAG);
            final String upc = intent.getExtras().getString(FOOD_UPC);
            mNewByVoice = intent.getBooleanExtra(NEW_BY_VOICE, false);
            // New mode picks newType in a fixed order. Voice wins and gives 3. A missing tag gives
            // SCAN_NEW_TYPE 1. A tag with picture recognition gives 4 and keeps the intent's spu.
            // Any other case replaces mSpuVo with an empty spu filled from the tag and gives
            // COMMON_NEW_TYPE 0.
            if (this.mMode == 1) {
                LogUtils.info(TAG, "mMode = MODE_NEW");
                this.getSupportActionBar().setTitle(com.sankuai.meituan.meituanwaimaibusiness.R.string.title_new_food);
                if (mNewByVoice) {
                    this.newType = SPEECH_RECOGNITION_TYPE;
                } else if (this.mTagVo == null) {
                    this.newType = SCAN_NEW_TYPE;
                } else if (mNewFoodType == NEW_FOOD_TYPE_PIC_RECOGNITION) {
                    this.newType = NEW_FOOD_TYPE_PIC_RECOGNITION;
                } else {
                    mSpuVo = FoodUtil.tag2Spu(WmProductSpuVo.newEmptySpuVo(), mTagVo);
                    this.newType = COMMON_NEW_TYPE;
                }

                // On the first open the controller does not exist yet, so labels are only reset
                // when a later intent reuses this activity.
                if (null != mFoodLabelController) {
                    mFoodLabelController.resetLabels();
                }
            } else if (this.mMode == MODE_EDIT) {
                this.getSupportActionBar().setTitle(com.sankuai.meituan.meituanwaimaibusiness.R.string.title_food_edit);
                if (mEditActionType == EDIT_FOOD_TYPE_NEED_TAG) {
                    if (null != mFoodLabelController) {
                        mFoodLabelController.resetLabels();
                    }
                }

            }
            // Only an edit with a positive spu id is fetched. An edit intent with id 0 or no spu
            // goes to the local branch below, which binds the intent's spu or an empty one.
            if (mMode == MODE_EDIT && mSpuVo != null && mSpuVo.id > 0L) {
                this.showProgress(this.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.loading_spu));
                FoodApi.fetchSpu(getNetWorkTag(), this, String.valueOf(mSpuVo.id), new ResponseCallback<BaseResponse<WmProductSpuVo>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Replaces mSpuVo with the server copy and binds it. A first open then builds
                    // the combo, label and video sections through initCreate; a new intent only
                    // refreshes the video. An empty response shows a toast and binds nothing, so
                    // initCreate never runs on that path.
                    @Override
                    public final void onSuccess(@NonNull BaseResponse<WmProductSpuVo> response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "", 4611686018427387904L,
                                new Class[]{BaseResponse.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false,
                                    "", new Class[]{BaseResponse.class}, Void.TYPE);
                        } else {
                            hideProgress();
                            if (null == response.data) {
                                LogUtils.info(TAG, "getProductSpu | response.data == null");
                                ToastUtils.show(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.edit_food_fetch_spu_empty));
                            } else {
                                mSpuVo = response.data;
                                bindData(upc, mSpuVo);
                                initView();
                                if (isOnNewIntent) {
                                    bindFoodVideo(mSpuVo.wmProductVideo);
                                } else {
                                    initCreate();
                                }
                            }
                        }
                    }

                    // On failure the progress is hidden and the error logged. No binding and no
                    // initCreate happen, so the form keeps whatever was shown before.
                    @Override
                    public final void onErrorResponse(@NonNull ErrorResponse<BaseResponse<WmProductSpuVo>> r) {
                        if (PatchProxy.isSupport(new Object[]{r}, this, changeQuickRedirect, false, "", 4611686018427387904L,
                                new Class[]{ErrorResponse.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{r}, this, changeQuickRedirect,
                                    false, "", new Class[]{ErrorResponse.class}, Void.TYPE);
                        } else {
                            super.onErrorResponse(r);
                            hideProgress();
                            LogUtils.error(TAG, r.toString());
                        }
                    }
                });
            } else {
                // Guarantees a non-null spu before binding, since bindData and initView
                // dereference it without checks.
                if (mSpuVo == null) {
                    LogUtils.warn("spu is null, current mode=" + this.mMode + "  tagVo=" + this.mTagVo + " - fromNewIntent: " + isOnNewIntent);
                    mSpuVo = WmProductSpuVo.newEmptySpuVo();
                }

                this.bindData(upc, this.mSpuVo);
                this.initView();
                // Sections are built only on the first open; on a new intent the existing
                // controllers stay.
                if (!isOnNewIntent) {
                    initCreate();
                }
            }

        }

    }

    /**
     * In EDIT_FOOD_TYPE_NEED_TAG mode, takes the spu list stored in ObjectCache under the long key
     * FOOD_SPU_LIST_KEY. ObjectCache.remove is used, so the list can be claimed only once; a
     * missing key (-1) or an absent entry adds nothing.
     */
    private void handleIntentFromTag(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        if (mEditActionType == EDIT_FOOD_TYPE_NEED_TAG) {
            long listKey = intent.getLongExtra(FOOD_SPU_LIST_KEY, -1L);
            if (listKey != -1L) {
                ArrayList foodList = (ArrayList) ObjectCache.remove(listKey);
                if (null != foodList) {
                    mWmProductSpuVos.addAll(foodList);
                }
            }
        }
    }

    /**
     * Drops the first pending spu whose id matches, typically after a successful save. An empty
     * list, or no match, changes nothing, and duplicate ids after the first match stay.
     */
    public void removeSpuItem(long spuId) {
        if (PatchProxy.isSupport(new Object[]{spuId}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{spuId}, this, changeQuickRedirect, false, "", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        if (CollectionUtils.isEmpty(mWmProductSpuVos)) {
            return;
        }
        Iterator<WmProductSpuVo> iterator = this.mWmProductSpuVos.iterator();

        WmProductSpuVo vo;
        // Walks the iterator until an id matches; running out of elements returns without
        // removing. The removal happens after the loop, once iteration has ended.
        do {
            if (!iterator.hasNext()) {
                return;
            }
            vo = iterator.next();
        } while (vo.id != spuId);
        this.mWmProductSpuVos.remove(vo);
    }

    /**
     * True when no pending spus remain, including in modes that never filled the list.
     */
    public boolean isLastSPU() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Boolean.TYPE);
        } else {
            return this.mWmProductSpuVos.size() == 0;
        }
    }

    public boolean isOnlyOneSaveTag() {
        return this.mIsOnlyOneTag;
    }

    /**
     * The head of the pending queue, or null when it is empty. It does not remove the item;
     * removal happens through removeSpuItem when a save succeeds.
     */
    public WmProductSpuVo getNextTagSpuVo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], WmProductSpuVo.class)) {
            return (WmProductSpuVo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], WmProductSpuVo.class);
        } else {
            return !CollectionUtils.isEmpty(this.mWmProductSpuVos) ? this.mWmProductSpuVos.get(0) : null;
        }
    }

    /**
     * Reuses this activity for three kinds of intent chosen by SKIP_FLAG. After any of them, the
     * form scrolls to the top and catering shops reload the box fee.
     */
    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "", 4611686018427387904L,
                new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false,
                    "", new Class[]{Intent.class}, Void.TYPE);
        } else {
            super.onNewIntent(intent);
            String flag = intent.getStringExtra(SKIP_FLAG);
            if (TextUtils.equals(VIDEO_FLAG, flag)) {
                WmProductVideo video = (WmProductVideo) intent.getParcelableExtra(VIDEO_SPU);
                // A null video clears the binding by setting DEFAULT_VIDEO_ID. The field is
                // assigned before bindFoodVideo because that method reads the thumbnail from
                // mSpuVo.
                if (mSpuVo != null) {
                    if (video != null) {
                        mSpuVo.wmProductVideoId = video.wmProductVideoId;
                    } else {
                        mSpuVo.wmProductVideoId = DEFAULT_VIDEO_ID;
                    }
                    mSpuVo.wmProductVideo = video;
                    bindFoodVideo(video);
                }
            } else if (TextUtils.equals(UPLOAD_FLAG, flag)) {
                // A missing path shows an error toast and starts no upload.
                String path = intent.getStringExtra(VIDEO_ID);
                if (path != null) {
                    upLoadVideo(path);
                } else {
                    ToastUtils.show(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.error_push_video));
                }
            } else {
                // Any other intent is handled like a fresh open, but with isOnNewIntent true, so
                // initCreate is not repeated.
                handleIntent(intent, true);
            }
            // Posted so the scroll runs after the rebound views are laid out; scrolling at once
            // would use the old content height.
            mScroller.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0],
                            Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                                false, "", new Class[0], Void.TYPE);
                    } else {
                        mScroller.fullScroll(View.FOCUS_UP);
                    }
                }
            });
            // The box fee controller belongs to the format view and may be absent, so it is
            // checked before reloading.
            if (RestaurantHelper.isCatering()) {
                if (mLlFoodFormatView.getBoxFeeController() != null) {
                    mLlFoodFormatView.getBoxFeeController().load();
                }
            }

        }

    }

    /**
     * Waits 300 ms before scrolling so the label group has a measured top. Scrolling at once could
     * use 0 and stay at the top.
     */
    private void scrollToLabelView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            mScroller.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                                false, "", new Class[0], Void.TYPE);
                    } else {
                        mScroller.scrollTo(0, mLabelViewGroups.getTop());
                    }
                }
            }, 300L);
        }

    }

    /**
     * Deletes the whole video cache directory on the IO thread. It is called after both success
     * and failure of an upload, so the local recording is not kept either way.
     */
    private void deleteAbandonVideo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.IO, new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L,
                            new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                                false, "", new Class[0], Void.TYPE);
                    } else {
                        FileUtils.delete(FileUtils.getVideoCacheDir());
                    }
                }
            });
        }

    }

    /**
     * Copies the typed name, sku rows, attributes, unit, minimum count and description from the
     * views into mSpuVo, and returns that same object. The callers' mSpuVo = getSpudate() keeps
     * the reference unchanged. It requires mSpuVo to be non-null.
     */
    private WmProductSpuVo getSpudate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0],
                WmProductSpuVo.class)) {
            return (WmProductSpuVo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], WmProductSpuVo.class);
        } else {
            if (this.mEdFoodName.getText() != null) {
                mSpuVo.name = this.mEdFoodName.getText().toString();
            }

            // The sku list is replaced by what the format view collects, so any list set earlier
            // is overwritten with the on-screen rows.
            mSpuVo.wmProductSkuVos = mLlFoodFormatView.collectSkuVos();
            mSpuVo.wmProductSpuAttrVos = mFoodEditAttrView.mLlAttrView.getAttrList();
            mFoodEditAdditionAttrView.setFoodUnit(this.mSpuVo);
            mFoodEditAdditionAttrView.setFoodMinUnit(this.mSpuVo);
            mFoodEditAdditionAttrView.setDescription(this.mSpuVo);
            return mSpuVo;
        }
    }

    /**
     * Pushes one spu into every section. Each caller passes mSpuVo, so the mix of the parameter in
     * the first three calls and the field below refers to one object. upc is only meaningful on
     * the first bind; later calls pass null.
     */
    private void bindData(String upc, WmProductSpuVo spuVo) {
        if (PatchProxy.isSupport(new Object[]{upc, spuVo}, this, changeQuickRedirect, false, "", 4611686018427387904L,
                new Class[]{String.class, WmProductSpuVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{upc, spuVo}, this, changeQuickRedirect, false, "", new Class[]{String.class, WmProductSpuVo.class}, Void.TYPE);
        } else {
            bindSku(upc, spuVo.wmProductSkuVos);
            bindPics(spuVo);
            bindOtherView(spuVo);
            // The attribute and addition views keep a reference to mSpuVo itself, so later
            // getSpudate calls read and write the same object they display.
            mFoodEditAttrView.setSpuVo(mSpuVo).refreshAttrs();
            mFoodEditAdditionAttrView.productSpu = mSpuVo;
            mFoodEditAdditionAttrView.refreshView();
            // The bottom bar gets the mode, tag, spu, action type and page type, so its delete,
            // sale status and save buttons act on the current data.
            mFoodEditBottomView.setEditType(mMode)
                    .setTagVo(mTagVo).setSpuVo(mSpuVo)
                    .setActionType(mNewFoodType).setPageType(mEditActionType)
                    .refreshBottomView();
            // Null on the first bind, because initCombo runs afterwards and receives the spu in
            // its constructor.
            if (mComboPresenterImp != null) {
                mComboPresenterImp.setSpuVo(mSpuVo);
            }
        }
    }

    /**
     * Builds a summary for the recognition flow: the trimmed name, the first sku row's price, the
     * large picture url and the tag, with hasSave set to true. At least one sku row must exist in
     * the format view.
     */
    public RecognizeMenuModel getResultModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0],
                RecognizeMenuModel.class)) {
            return (RecognizeMenuModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], RecognizeMenuModel.class);
        }
        RecognizeMenuModel model = new RecognizeMenuModel();
        model.name = mEdFoodName.getText().toString().trim();
        model.price = mLlFoodFormatView.getSkuVo(0).price;
        model.picUrl = mSpuVo.getLargePicUrl();
        model.tagName = mSpuVo.tagName;
        model.tagId = mSpuVo.tagId;
        model.hasSave = true;
        return model;
    }

    /**
     * Large picture url of the spu at the time of the call, or empty without an spu. It is used as
     * the baseline for the unchanged-picture log.
     */
    private String getOriginalPic() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0],
                String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], String.class);
        }
        return mSpuVo == null ? "" : mSpuVo.getLargePicUrl();
    }

    /**
     * Current text of the name field. When called from onCreate on the fetch path this is read
     * before the fetched name is bound.
     */
    private String getOriginalName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0],
                String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], String.class);
        }
        return mEdFoodName.getText().toString();
    }


    /**
     * Rebuilds the grid list from the spu's pictures and records the current large url for the
     * unchanged-picture comparison at save.
     */
    private void bindPics(WmProductSpuVo spuVo) {
        if (PatchProxy.isSupport(new Object[]{spuVo}, this, changeQuickRedirect, false, "", 4611686018427387904L,
                new Class[]{WmProductSpuVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{spuVo}, this, changeQuickRedirect, false, "", new Class[]{WmProductSpuVo.class}, Void.TYPE);
        } else {
            mCurrentPic = spuVo == null ? "" : spuVo.getLargePicUrl();
            List<WmProductPicVo> pics = spuVo.wmProductPicVos;
            mMultiPhotoList = MultiPhotoDataConverter.toPhotoList(this, pics);
            mMultiPhotoAdapter.setPhotos(mMultiPhotoList);
        }

    }

    /**
     * Shows one editable row for a single sku, or a summary list with a multi-format link
     * otherwise. The format view is set read-only before its data.
     */
    private void bindSku(String upc, List<WmProductSkuVo> skuVoList) {
        if (PatchProxy.isSupport(new Object[]{upc, skuVoList}, this, changeQuickRedirect, false, "", 4611686018427387904L,
                new Class[]{String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{upc, skuVoList}, this, changeQuickRedirect, false,
                    "", new Class[]{String.class, List.class}, Void.TYPE);
        } else {
            mLlFoodFormatView.setReadOnly(true);
            mLlFoodFormatView.setData(upc, skuVoList);
            mLlFoodFormatShowView.setData(skuVoList);
            // A deleted row writes the shortened list back to mSpuVo and rebinds. Going from two
            // rows to one switches to the single-row layout through the size check below.
            mLlFoodFormatShowView.setDeleteItemListener(new FoodFormatShowView.OnDeleteItemListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onDeleteItem() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L,
                            new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                                false, "", new Class[0], Void.TYPE);
                    } else {
                        List<WmProductSkuVo> data = mLlFoodFormatShowView.getSkuList();
                        mSpuVo.wmProductSkuVos = data;
                        bindSku(null, data);
                    }
                }
            });
            // A single sku gets its spec cleared on the list element itself, so mSpuVo loses that
            // spec too. A null list or zero rows uses the list layout.
            if (skuVoList != null && skuVoList.size() == 1) {
                skuVoList.get(0).spec = "";
                mLlFoodFormatView.setVisibility(View.VISIBLE);
                mLlFoodFormatShowView.setVisibility(View.GONE);
                mTvEditMultiFormats.setVisibility(View.VISIBLE);
                mLlMultiFomats.setVisibility(View.GONE);
            } else {
                mLlFoodFormatView.setVisibility(View.GONE);
                mLlFoodFormatShowView.setVisibility(View.VISIBLE);
                mTvEditMultiFormats.setVisibility(View.GONE);
                mLlMultiFomats.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Binds the tag label and name field and attaches their listeners. It is called again after
     * every tag change, so the listeners are replaced, not stacked.
     */
    private void bindOtherView(final WmProductSpuVo spuVo) {
        if (PatchProxy.isSupport(new Object[]{spuVo}, this, changeQuickRedirect, false, "", 4611686018427387904L,
                new Class[]{WmProductSpuVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{spuVo}, this, changeQuickRedirect, false, "", new Class[]{WmProductSpuVo.class}, Void.TYPE);
        } else {
            mEdTagName.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387906L,
                            new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy
                                .accessDispatch(new Object[]{view}, this, changeQuickRedirect, false,
                                        "", new Class[]{View.class}, Void.TYPE);
                    } else {
                        showChooseTagDialog();
                    }
                }
            });
            // From level 3 the label shows both tag names joined by '>': tag "Drinks" with second
            // tag "Tea" shows "Drinks>Tea". Lower levels show the first tag only. level is read
            // from mSpuVo, which is the object every caller passes.
            if (mSpuVo.level >= 3) {
                mEdTagName.setText(spuVo.tagName + ">" + spuVo.secondTagName);
            } else {
                mEdTagName.setText(spuVo.tagName);
            }

            mEdFoodName.setText(spuVo.name);
            mEdFoodName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onFocusChange(View view, boolean hasFocus) {
                    if (PatchProxy.isSupport(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", 4611686018427387904L,
                            new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                                false, "", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                    } else if (!hasFocus) {
                        // Leaving the name field empty puts an error on it, which hasError later
                        // finds. A non-empty name clears the error and runs the length check.
                        // Gaining focus moves the cursor to the end.
                        if (TextUtils.isEmpty(mEdFoodName.getText())) {
                            mEdFoodName.setError("");
                        } else {
                            mEdFoodName.setError(null);
                            FoodUtil.isEditTextLegal(mEdFoodName, 3);
                        }
                    } else {
                        setCursorToEnd(mEdFoodName);
                    }
                }
            });
        }

    }

    /**
     * Outside the food version the tag is chosen from a server list in a dialog; the food version
     * opens the category chooser, whose result arrives as REQUEST_CODE_FOOD_TAG.
     */
    private void showChooseTagDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            if (!RestaurantHelper.isFoodVersion()) {
                showChooseSingleTagDialog();
            } else {
                showChooseMultiDialog();
            }
        }

    }

    /**
     * Starts the category chooser with the current spu. The chosen tag comes back through
     * onActivityResult as a FOOD_TAG extra.
     */
    private void showChooseMultiDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            Intent intent = new Intent(this, FoodCategoryChooseActivity.class);
            intent.putExtra("", mSpuVo);
            startActivityForResult(intent, REQUEST_CODE_FOOD_TAG);
        }

    }

    /**
     * Copies the form into mSpuVo first, so typed edits survive the tag change, then sends the spu
     * as JSON with inRecycleBin "0" to fetch the shop's tags while a progress dialog is shown.
     */
    private void showChooseSingleTagDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            this.showProgress("");
            Gson gson = new Gson();
            mSpuVo = getSpudate();
            String value = String.valueOf(gson.toJson(this.mSpuVo));
            LogUtils.info(TAG, "" + value);
            HashMap<String, String> map = new HashMap<>();
            map.put(FOOD_SPU, value);
            map.put("inRecycleBin", "0");
            ResponseCallback<BaseResponse<ArrayList<WmProductTagVo>>> callback = new ResponseCallback<BaseResponse<ArrayList<WmProductTagVo>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // With one tag or none, only a toast appears and the tag cannot change. Otherwise
                // the tag names fill the dialog in list order, so a position in the dialog equals
                // an index into mTaglist.
                @Override
                public final void onSuccess(BaseResponse<ArrayList<WmProductTagVo>> response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false,
                            "", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect,
                                false, "", new Class[]{BaseResponse.class}, Void.TYPE);
                    } else {
                        hideProgress();
                        mTaglist = response.data;
                        int length = mTaglist.size();
                        if (length <= 1) {
                            ToastUtils.show(EditFoodActivity.this, "\u53ea\u6709\u4e00\u4e2a\u5206\u7c7b,\u65e0\u6cd5\u66f4\u6539\u5206\u7c7b");
                        } else {
                            String[] items = new String[length];

                            for (int i = 0; i < length; ++i) {
                                items[i] = mTaglist.get(i).name;
                            }

                            (new AlertDialog.Builder(EditFoodActivity.this)).setTitle(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.food_choose_cat)).setItems(items,
                                    new DialogInterface.OnClickListener() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        // Picking a tag sets the first-level id and name, resets
                                        // the second level to id 0 and an empty name, and rebinds
                                        // the label. For example, a pick at position 2 takes
                                        // mTaglist.get(2).
                                        @Override
                                        public final void onClick(DialogInterface dialog, int which) {
                                            if (PatchProxy.isSupport(new Object[]{dialog, which}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                                PatchProxy.accessDispatch(new Object[]{dialog, which}, this, changeQuickRedirect, false, "", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                            } else {
                                                WmProductTagVo tagVo = mTaglist.get(which);
                                                mSpuVo.tagId = tagVo.id;
                                                mSpuVo.tagName = tagVo.name;
                                                mSpuVo.secondTagId = 0L;
                                                mSpuVo.secondTagName = "";
                                                bindOtherView(mSpuVo);
                                            }

                                        }
                                    }).setNegativeButton(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.cancel), new DialogInterface.OnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public final void onClick(DialogInterface dialog, int which) {
                                    if (PatchProxy.isSupport(new Object[]{dialog, which}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{dialog, which}, this, changeQuickRedirect, false, "", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                    } else {
                                        dialog.dismiss();
                                    }

                                }
                            }).setCancelable(true).create().show();
                        }
                    }

                }

                // Failure hides the progress after the default error handling; the tag stays
                // unchanged.
                @Override
                public final void onErrorResponse(@NonNull ErrorResponse<BaseResponse<ArrayList<WmProductTagVo>>> error) {
                    if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "", 4611686018427387904L,
                            new Class[]{ErrorResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect,
                                false, "", new Class[]{ErrorResponse.class}, Void.TYPE);
                    } else {
                        super.onErrorResponse(error);
                        hideProgress();
                    }

                }
            };
            WMNetwork.sendRequest(WMNetwork.getService(GetFoodProductAllTagService.class).request(map), callback, null);
        }

    }

    /**
     * Dispatches results by request code and ignores every result whose resultCode is not -1
     * (Activity.RESULT_OK). Most branches write into mSpuVo and rebind only the sections they
     * affect.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, intent}, this, changeQuickRedirect, false, "", 4611686018427387904L,
                new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, intent}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
            if (resultCode == -1) {
                String upc;
                switch (requestCode) {
                    // Result carrying a "successfully" flag and a spu. Without extras nothing
                    // happens and control continues into default, which only breaks.
                    case 100:
                        if (intent != null && intent.getExtras() != null) {
                            boolean bundle = intent.getExtras().getBoolean("successfully");
                            // On success, the form is first saved into mSpuVo. Then name, unit,
                            // pictures and description are copied from the returned spu. When both
                            // sides have skus, the first sku also takes spec, weight and upc and
                            // is marked scanned.
                            if (bundle) {
                                WmProductSpuVo productSpu2 = (WmProductSpuVo) intent.getExtras().get(FOOD_SPU);
                                mSpuVo = this.getSpudate();
                                mSpuVo.name = productSpu2.name;
                                mSpuVo.unit = productSpu2.unit;
                                if (mSpuVo.wmProductSkuVos != null && mSpuVo.wmProductSkuVos.size() > 0 && productSpu2.wmProductSkuVos != null && productSpu2.wmProductSkuVos.size() > 0) {
                                    mSpuVo.wmProductSkuVos.get(0).spec = productSpu2.wmProductSkuVos.get(0).spec;
                                    mSpuVo.wmProductSkuVos.get(0).weight = productSpu2.wmProductSkuVos.get(0).weight;
                                    mSpuVo.wmProductSkuVos.get(0).upcCode = productSpu2.wmProductSkuVos.get(0).upcCode;
                                    mSpuVo.wmProductSkuVos.get(0).scanned = true;
                                }
                                mSpuVo.wmProductPicVos = productSpu2.wmProductPicVos;
                                mSpuVo.description = productSpu2.description;
                                this.bindData(null, mSpuVo);
                            } else {
                                // Without success only the returned upc, if any, is set on the
                                // first sku, and that sku is still marked scanned. getSkuScanCount
                                // later counts these marks.
                                mSpuVo = this.getSpudate();
                                upc = intent.getExtras().getString(FOOD_UPC);
                                if (this.mSpuVo.wmProductSkuVos != null && mSpuVo.wmProductSkuVos.size() > 0) {
                                    if (!TextUtils.isEmpty(upc)) {
                                        mSpuVo.wmProductSkuVos.get(0).upcCode = upc;
                                    }

                                    mSpuVo.wmProductSkuVos.get(0).scanned = true;
                                }
                                this.bindData(null, mSpuVo);
                            }
                        }
                    default:
                        break;
                    // The format editor returns the full sku list, which replaces mSpuVo's list
                    // and is rebound.
                    case RESULT_CODE_FORMAT:
                        mSpuVo.wmProductSkuVos = intent.getParcelableArrayListExtra("food_format_list");
                        bindSku(null, mSpuVo.wmProductSkuVos);
                        break;
                    // The attribute editor returns the full attribute list; only the attribute
                    // view is refreshed.
                    case RESULT_CODE_ATTR:
                        mSpuVo.wmProductSpuAttrVos = intent.getParcelableArrayListExtra("food_attributes_list");
                        mFoodEditAttrView.showAttrs(mSpuVo.wmProductSpuAttrVos);
                        break;
                    // Crop result. A file that fails the size check shows a toast and returns
                    // before any progress is shown. Otherwise the progress stays up until the
                    // upload listener hides it. Exception and OutOfMemoryError are caught
                    // separately, each hiding progress, showing a toast and reporting its own
                    // message.
                    case 1003:
                        try {
                            File e1 = new File(PictureProcessController.getCropPicPath(this));
                            if (!ImageFileUtils.isSizeValid(e1)) {
                                ToastUtils.show(this, com.sankuai.meituan.meituanwaimaibusiness.R.string.food_error_image_size);
                                LogUtils.info(TAG, "IMG size too small");
                                return;
                            }
                            this.showProgress("");
                            this.uploadAndEncode(e1);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            this.hideProgress();
                            this.showToast(PoiLabelHelper.formatLabel("\u4f60\u7684\u624b\u673a\u53ef\u80fd\u4e0d\u652f\u6301\u6dfb\u52a0%1$s\u56fe\u7247", 0));
                            PhotoTracker.track(this, "error", "Exception\uff1a" + e2, TAG, "REQUEST_CODE_CROP_IMAGE");
                        } catch (OutOfMemoryError e3) {
                            e3.printStackTrace();
                            this.hideProgress();
                            this.showToast("\u4f60\u7684\u624b\u673a\u53ef\u80fd\u5185\u5b58\u4e0d\u8db3,\u65e0\u6cd5\u663e\u793a\u56fe\u7247");
                            PhotoTracker.track(this, "error", "OutOfMemoryError", TAG, "REQUEST_CODE_CROP_IMAGE");
                        }
                        break;
                    // The preview screen returns the complete picture list, which replaces
                    // wmProductPicVos. It also returns the start time used for picCostTime, a new
                    // picType, and a name that is filled in only when non-empty.
                    case REQUEST_CODE_UPLOAD:
                        ArrayList<MultiPhotoData> uploadList = (ArrayList<MultiPhotoData>) intent.getSerializableExtra("urls");
                        picBeginTime = intent.getLongExtra("picBeginTime", 0L);
                        picType = intent.getIntExtra("", 0);
                        String foodNameBackFill = intent.getStringExtra("foodNameBackFill");
                        if (!TextUtils.isEmpty(foodNameBackFill)) {
                            mEdFoodName.setText(foodNameBackFill);
                        }
                        if (mSpuVo != null) {
                            mSpuVo.wmProductPicVos = MultiPhotoDataConverter.toPicVoList(this, uploadList);
                            bindPics(mSpuVo);
                        }
                        break;
                    // tag2Spu applies the chosen tag to mSpuVo, and only the tag label and name
                    // are rebound. An absent tag leaves the spu unchanged.
                    case REQUEST_CODE_FOOD_TAG:
                        if (null != intent && null != intent.getExtras()) {
                            WmProductTagVo tagVo = (WmProductTagVo) intent.getExtras().get(FOOD_TAG);
                            if (tagVo != null) {
                                mSpuVo = FoodUtil.tag2Spu(mSpuVo, tagVo);
                                this.bindOtherView(this.mSpuVo);
                            }
                        }
                        break;
                    // shippingTimeX is set before getSpudate, which does not touch that field, so
                    // it survives the form snapshot and the full rebind.
                    case REQUEST_CODE_SALE_TIME:
                        if (null != intent && null != intent.getExtras()) {
                            mSpuVo.shippingTimeX = intent.getExtras().getString("shippingTimex");
                            mSpuVo = this.getSpudate();
                            this.bindData(null, mSpuVo);
                        }
                        break;
                    // Hands the edited label info to the label controller, when one exists.
                    case REQUEST_CODE_EDIT_LABELS:
                        FoodLabelInfo foodInfo = (FoodLabelInfo) intent.getParcelableExtra("label_info");
                        if (null != mFoodLabelController) {
                            mFoodLabelController.setFoodLabelInfo(foodInfo);
                        }
                        break;
                    // The combo editor returns its sku list; a missing intent or list leaves the
                    // combo unchanged.
                    case REQUEST_CODE_EDIT_COMBO:
                        if (null != mComboPresenterImp) {
                            if (null != intent) {
                                ArrayList<WmProductSkuVo> comboSkuVos = intent.getParcelableArrayListExtra("ComboData");
                                if (null != comboSkuVos) {
                                    mComboPresenterImp.setComboData(comboSkuVos);
                                }
                            }
                        }
                        break;
                    // Gallery pick. The Uri is resolved to a file path and passed to cropImage. A
                    // missing intent, Uri or path each shows the same toast and reports a
                    // different message, so the logs tell the three failures apart.
                    case 10001:
                        if (intent != null) {
                            Uri uri = intent.getData();
                            if (uri != null) {
                                String path = PictureProcessController.findRealPath(this, uri);
                                if (!TextUtils.isEmpty(path)) {
                                    PictureProcessController.cropImage(this, path);
                                    break;
                                }

                                this.showToast(PoiLabelHelper.formatLabel("\u4f60\u7684\u624b\u673a\u53ef\u80fd\u4e0d\u652f\u6301\u6dfb\u52a0%1$s\u56fe\u7247", 0));
                                PhotoTracker.track(this, "error", "path is null in findRealPath()", TAG, "REQUEST_CODE_PICK_IMAGE");
                                break;
                            }

                            this.showToast(PoiLabelHelper.formatLabel("\u4f60\u7684\u624b\u673a\u53ef\u80fd\u4e0d\u652f\u6301\u6dfb\u52a0%1$s\u56fe\u7247", 0));
                            PhotoTracker.track(this, "error", "uri is null", TAG, "REQUEST_CODE_PICK_IMAGE");
                            break;
                        }

                        this.showToast(PoiLabelHelper.formatLabel("\u4f60\u7684\u624b\u673a\u53ef\u80fd\u4e0d\u652f\u6301\u6dfb\u52a0%1$s\u56fe\u7247", 0));
                        PhotoTracker.track(this, "error", "data is null", TAG, "REQUEST_CODE_PICK_IMAGE");
                        break;
                    // Camera capture. The temp picture is cropped; failures are only reported,
                    // with no toast.
                    case 10002:
                        try {
                            PictureProcessController.cropImage(this, PictureProcessController.getTempPicPath(this));
                        } catch (Exception e) {
                            e.printStackTrace();
                            PhotoTracker.track(this, "error", "Exception\uff1a" + e, TAG, "REQUEST_CODE_CAPTURE_CAMERA");
                        }
                        break;
                    // A PicUrls result appends one picture with both small and large urls,
                    // creating the list when absent. A returned name is filled in only when
                    // non-empty.
                    case 10005:
                        PicUrls picUrlsCrop = (PicUrls) intent.getParcelableExtra("");
                        if (picUrlsCrop != null) {
                            String picUrl = picUrlsCrop.getPicUrl();
                            String picLargeUrl = picUrlsCrop.getPicLargeUrl();
                            String foodName = intent.getStringExtra("foodNameBackFill");
                            if (!TextUtils.isEmpty(foodName)) {
                                mEdFoodName.setText(foodName);
                            }
                            if (mSpuVo.wmProductPicVos == null) {
                                mSpuVo.wmProductPicVos = new ArrayList<>();
                            }
                            WmProductPicVo wm = new WmProductPicVo();
                            wm.picUrl = picUrl;
                            wm.picLargeUrl = picLargeUrl;
                            mSpuVo.wmProductPicVos.add(wm);
                            bindPics(mSpuVo);
                        }
                        break;

                }
            }

        }

    }

    /**
     * Uploads one local picture with the user parameters and appends the returned url as a new
     * picture. The file parameter map is left null when the path string is empty.
     */
    private void uploadAndEncode(File file) {
        if (PatchProxy.isSupport(new Object[]{file}, this, changeQuickRedirect, false, "", 4611686018427387904L,
                new Class[]{File.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{file}, this, changeQuickRedirect, false, "", new Class[]{File.class}, Void.TYPE);
        } else {
            // Captured for the report only: a start at 10,000 ms and a success at 12,500 ms
            // reports "uploadTime:2500".
            long startTime = System.currentTimeMillis();
            AsyncUploader.UploadListener callback = new AsyncUploader.UploadListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Parses the upload reply. Code 0 appends a picture that has only picLargeUrl set
                // and rebinds the grid. Any other code shows the server's msg. A reply that is not
                // JSON is reported without a toast. The progress is hidden first in every case.
                @Override
                public final void onSuccess(String result, long cost) {
                    if (PatchProxy.isSupport(new Object[]{result, Long.valueOf(cost)}, this, changeQuickRedirect,
                            false, "", 4611686018427387904L, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{result, Long.valueOf(cost)}, this,
                                changeQuickRedirect, false, "", new Class[]{String.class, Long.TYPE}, Void.TYPE);
                    } else {
                        hideProgress();
                        LogUtils.info(TAG, "upload img success,result = " + result);
                        try {
                            JSONObject e = new JSONObject(result);
                            int code = e.optInt("code");
                            if (code == 0) {
                                JSONObject object = e.optJSONObject("data");
                                String url = object.optString("url");
                                if (mSpuVo.wmProductPicVos == null) {
                                    mSpuVo.wmProductPicVos = new ArrayList<>();
                                }

                                WmProductPicVo vo = new WmProductPicVo();
                                vo.picLargeUrl = url;
                                mSpuVo.wmProductPicVos.add(vo);
                                bindPics(mSpuVo);
                                ToastUtils.show(EditFoodActivity.this,
                                        com.sankuai.meituan.meituanwaimaibusiness.R.string.food_upload_success);
                                long endTime = System.currentTimeMillis();
                                PhotoTracker.track(EditFoodActivity.this,
                                        "success",
                                        "uploadTime:" + (endTime - startTime), TAG,
                                        "UploadTask");
                            } else {
                                String e2 = e.optString("msg");
                                ToastUtils.show(EditFoodActivity.this, e2);
                                PhotoTracker.track(EditFoodActivity.this,
                                        "error", e2, TAG,
                                        "UploadTask");
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            PhotoTracker.track(EditFoodActivity.this,
                                    "error", "JSONException", TAG,
                                    "UploadTask");
                        }
                    }
                }

                // Upload errors hide the progress, show the raw error text as a toast and report
                // it.
                @Override
                public final void onError(String json, long errorVal) {
                    if (PatchProxy.isSupport(new Object[]{json, Long.valueOf(errorVal)}, this, changeQuickRedirect,
                            false, "", 4611686018427387904L, new Class[]{String.class, long.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{json, Long.valueOf(errorVal)},
                                this, changeQuickRedirect, false, "", new Class[]{String.class, long.class}, Void.TYPE);
                    } else {
                        hideProgress();
                        LogUtils.info("upload food img error ,json = " + json + "" + errorVal);

                        ToastUtils.show(EditFoodActivity.this, json);
                        PhotoTracker.track(EditFoodActivity.this,
                                "error", "onError:" + json, TAG,
                                "UploadTask");
                    }
                }

                @Override
                public final void onProgress(float progress, long totalSize) {
                }
            };
            AsyncUploader localTask = new AsyncUploader(callback, false, 1L);
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("url", UrlConfig.getHost() + "api/product/upload");
            paramsMap.put("imgSize", "");
            UserParams userParams = UserParams.getInstance();
            HashMap<String, String> fileParamsMap = null;
            if (!TextUtils.isEmpty(file.toString())) {
                fileParamsMap = new HashMap<>();
                fileParamsMap.put("imageFile", file.toString());
            }
            localTask.execute(paramsMap, userParams, fileParamsMap);
        }
    }

    /**
     * Starts voice recognition and logs the view. The result comes back through
     * onRecognizeCompelete. The food version does nothing here because it has no voice controller.
     */
    @OnClick({com.sankuai.meituan.meituanwaimaibusiness.R.id.btn_speak_action})
    public void onClickRecord() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else if (!RestaurantHelper.isFoodVersion()) {
            this.mVoiceAssistController.startRecognize();
            SeedManager.getInstance().getSeedStore().savePmLog("", "view_voice_food_editing", "view", new String[0]);
            OceanBuilder.create(this, "", "").build().sendClick();
        }

    }

    /**
     * Copies the form into mSpuVo before opening the format editor, so the editor gets the rows as
     * currently typed.
     */
    @OnClick({R.id.tv_relation_limit, com.sankuai.meituan.meituanwaimaibusiness.R.id.iv_banma_pwd_visible_operation})
    public void onClickFomat() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else if (this.mLlFoodFormatView != null) {
            mSpuVo = getSpudate();
            startFormatActivityForResult();
        }

    }

    /**
     * Opens the picture source sheet with camera and album items. The picture list is created
     * first so the size checks cannot fail on null.
     */
    @OnClick({com.sankuai.meituan.meituanwaimaibusiness.R.id.ll_micai_upload})
    public void onClickUpload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else if (null != mSpuVo) {
            if (mSpuVo.wmProductPicVos == null) {
                mSpuVo.wmProductPicVos = new ArrayList<>();
            }
            // With 4 pictures the sheet still opens and a fifth can be added; at PHOTO_MAX_SIZE
            // (5) a toast shows instead.
            if (mSpuVo.wmProductPicVos.size() < PHOTO_MAX_SIZE) {
                ActionSheetDialog actionDailog = (new ActionSheetDialog(this)).setFirstItem(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.select_from_take_photo), new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
                        } else {
                            PictureChoiceController.getImageFromCamera(EditFoodActivity.this);
                            // picType records the source of the first picture only; later
                            // additions keep the earlier value.
                            if (mSpuVo.wmProductPicVos.size() == 0) {
                                picType = CAMERA_TYPE;
                            }
                        }
                    }
                }).setSecondItem(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.select_from_photo_album), new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
                        } else {
                            PictureChoiceController.getImageFromGallery(EditFoodActivity.this);
                            if (mSpuVo.wmProductPicVos.size() == 0) {
                                picType = ALBUM_TYPE;
                            }
                        }
                    }
                }).setCancelItem(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.cancel), null);
                // The online gallery item appears only when the grid list exists and is empty.
                // Before the first bindPics the list is null, so the item is hidden then too.
                if (mMultiPhotoList != null && 0 == mMultiPhotoList.size()) {
                    actionDailog.setExtraItem(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.select_from_online_gallery), new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
                            } else {
                                String foodName = EditFoodActivity.this.mEdFoodName.getText().toString();
                                PictureChoiceController.getImageFromOnLineFoodGallery(EditFoodActivity.this, foodName);
                                if (mSpuVo.wmProductPicVos.size() == 0) {
                                    picType = NET_TYPE;
                                }
                            }

                        }
                    });
                }
                actionDailog.show(mLlEditLayout);
            } else {
                ToastUtils.show(this, this.getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.multi_photo_max));
            }
        }
    }

    /**
     * Opens the COLLEGE_URL page through the Router.
     */
    @OnClick({com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_route_upgrade_content})
    public void goVideoNotice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            Router.getInstance().build(COLLEGE_URL).navigate(this);
        }

    }

    /**
     * Marks this screen as the entry point in shared preferences, then opens the video screen at
     * choice position 2.
     */
    @OnClick({com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_btn_close})
    public void goVideoCourse() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            SpManager.getInstance().putString("MARK_VIDEO_ENTER", "EDITFOOD_ACTIVITY");
            Router.getInstance().build("/food/video/videoActivity").withInt("CHOICE_POSITION", 2).navigate(this);
        }

    }

    /**
     * Opens the preview only for a bound video that is not under review. It passes the spu and the
     * mode, and records this screen as the entry point.
     */
    @OnClick({com.sankuai.meituan.meituanwaimaibusiness.R.id.banma_iv_disconnected})
    public void PreviewVideo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else if (mSpuVo != null && null != mSpuVo.wmProductVideo && mSpuVo.wmProductVideo.status != STATUS_VIDEO_AUDIT_ING) {
            SpManager.getInstance().putString("MARK_VIDEO_ENTER", "EDITFOOD_ACTIVITY");
            Router.getInstance().build("/food/video/previewVideoActivity").withParcelable("", mSpuVo).withInt(EDIT_FOOD_TYPE, mMode)
                    .navigate(this);
        }

    }

    /**
     * Both the upload icon and its background start shooting. With earlier uploads the chooser
     * opens; otherwise the video screen opens at position 0. Separate click logs are kept for edit
     * and new modes.
     */
    @OnClick({com.sankuai.meituan.meituanwaimaibusiness.R.id.banma_no_beacon_layout, com.sankuai.meituan.meituanwaimaibusiness.R.id.banma_container})
    public void goToShoot() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            SpManager.getInstance().putString("MARK_VIDEO_ENTER", "EDITFOOD_ACTIVITY");

            if (isUploadedVideo) {
                Router.getInstance().build("/food/video/chooseVideoActivity").navigate(this);
            } else {
                Router.getInstance().build("/food/video/videoActivity").withInt("CHOICE_POSITION", 0).navigate(this);
            }

            if (this.mMode == MODE_EDIT) {
                SeedManager.getInstance().getSeedStore().savePmLog("", "click_video_edit_food", "click", new String[0]);
            } else {
                SeedManager.getInstance().getSeedStore().savePmLog("", "click_video_new_food", "click", new String[0]);
            }
        }

    }

    /**
     * Sends the current sku list to the format editor; the result returns under
     * RESULT_CODE_FORMAT. The cast needs the list to be an ArrayList.
     */
    @OnClick
    public void startFormatActivityForResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            Intent intent = new Intent(this, EditFoodFormatActivity.class);
            intent.putParcelableArrayListExtra("food_format_list", (ArrayList) this.mSpuVo.wmProductSkuVos);
            startActivityForResult(intent, RESULT_CODE_FORMAT);
        }

    }

    /**
     * Picture recognition mode shows no save menu, because saving goes through the bottom bar.
     * Both paths return true so the menu is displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "", 4611686018427387904L,
                new Class[]{Menu.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "", new Class[]{Menu.class}, Boolean.TYPE);
        }
        super.onCreateOptionsMenu(menu);
        if (mNewFoodType == NEW_FOOD_TYPE_PIC_RECOGNITION) {
            return true;
        } else {
            this.getMenuInflater().inflate(com.sankuai.meituan.meituanwaimaibusiness.R.menu.save_formats, menu);
        }
        return true;
    }

    /**
     * Home routes to the exit confirmation. Save reports the click and delegates to the bottom
     * bar, which calls back into onSaveSpuVo. Other items are consumed without action.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "", 4611686018427387904L,
                new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "", new Class[]{MenuItem.class}, Boolean.TYPE);
        }
        int res = item.getItemId();
        if (res == android.R.id.home) {
            this.judgeDataChange();
        } else if (res == com.sankuai.meituan.meituanwaimaibusiness.R.id.save_format) {
            reportSaveClick();

            // Catering shops in EDIT_FOOD_TYPE_NEED_TAG mode save and finish in one step; every
            // other case uses the plain save.
            if (RestaurantHelper.isCatering() && mEditActionType == EDIT_FOOD_TYPE_NEED_TAG) {
                mFoodEditBottomView.saveSpuAndFinish(true);
            } else {
                mFoodEditBottomView.saveSpu();
            }
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /**
     * Counts sku rows marked scanned, in edit mode only. For example, three rows of which two are
     * scanned give 2, and new mode always gives 0. Null rows are skipped.
     */
    private int getSkuScanCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Integer.TYPE);
        }
        int count = 0;
        if (mSpuVo != null && mSpuVo.wmProductSkuVos != null && mMode == MODE_EDIT) {
            Iterator<WmProductSkuVo> iterator = mSpuVo.wmProductSkuVos.iterator();

            while (iterator.hasNext()) {
                WmProductSkuVo sku = iterator.next();
                if (sku != null && sku.scanned) {
                    ++count;
                }
            }
            return count;
        }

        return count;
    }

    /**
     * Entry for a save requested by the bottom bar. It commits pending input, validates it, and
     * only then snapshots and sends. The callback passed in receives the server reply.
     */
    private void sendSaveRequest(final ResponseCallback<BaseResponse<BoxFeeConfig>> callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "", 4611686018427387904L,
                new Class[]{ResponseCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "", new Class[]{ResponseCallback.class}, Void.TYPE);
        } else {
            // Moving focus through the name, unit, minimum count and tag fields makes each field
            // lose focus. Their focus listeners then run their checks and set errors before
            // hasError reads them. The keyboard is hidden afterwards.
            mEdFoodName.requestFocus();
            mFoodEditAdditionAttrView.mEdFoodUnit.requestFocus();
            mFoodEditAdditionAttrView.mEdFoodMiniCount.requestFocus();
            mEdTagName.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(mEdFoodName.getWindowToken(), 0);
            }

            // Any field error stops the save silently; hasError has already focused the field or
            // shown the combo tip.
            if (hasError()) {
                LogUtils.info("EditFoodActivity edittext has error,need to modify");
            } else {
                mSpuVo = getSpudate();
                if (mSpuVo != null) {
                    if (mFoodLabelController != null) {
                        FoodLabelInfo info = mFoodLabelController.getFoodLabelInfo();
                        // When labels are required, a catering shop with no chosen category gets a
                        // toast and the save is aborted. Other shop types continue even without
                        // labels.
                        if ((info == null || info.category == null) && RestaurantHelper.isLabelRequired()) {
                            if (RestaurantHelper.isCatering()) {
                                ToastUtils.show(this, getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.plz_fit_labels));
                                return;
                            }
                        }
                    }

                    this.saveSpuInternal(callback);
                }
            }
        }
    }

    /**
     * Builds the request from a clone of mSpuVo and of each sku, so request-only edits such as
     * clearing a single spec do not change the displayed model. The clone also receives the label
     * properties, and the method reports creation time, type and scanned count.
     */
    private void saveSpuInternal(ResponseCallback<BaseResponse<BoxFeeConfig>> callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "", 4611686018427387904L,
                new Class[]{ResponseCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "", new Class[]{ResponseCallback.class}, Void.TYPE);
        } else {
            WmProductSpuVo spuVo = null;

            try {
                // If the spu clone fails, spuVo stays null and nothing is sent. The failure is
                // only logged.
                spuVo = (WmProductSpuVo) mSpuVo.clone();
                List<WmProductSkuVo> skuVos = new ArrayList<>();
                if (mSpuVo.wmProductSkuVos != null) {
                    Iterator<WmProductSkuVo> iterator = mSpuVo.wmProductSkuVos.iterator();

                    while (iterator.hasNext()) {
                        WmProductSkuVo skuVo = iterator.next();
                        skuVos.add((WmProductSkuVo) skuVo.clone());
                    }
                    spuVo.wmProductSkuVos = skuVos;
                    // One sku row is sent with an empty spec, matching the single-row layout.
                    if (spuVo.wmProductSkuVos != null && spuVo.wmProductSkuVos.size() == 1) {
                        spuVo.wmProductSkuVos.get(0).spec = "";
                    }
                }

            } catch (CloneNotSupportedException exception) {
                LogUtils.info(TAG, "clone Spu object exception!!");
            }

            if (spuVo != null) {
                Gson gson = new Gson();
                // Timing example: beginTime 1,000 and a save at 61,000 send costTime "60000".
                // picCostTime uses the start time from the preview result.
                endTime = System.currentTimeMillis();
                picEndTime = endTime;
                picCostTime = picEndTime - picBeginTime;
                time = endTime - beginTime;
                HashMap<String, String> params = new HashMap<>();
                FoodLabelInfo infoHashMap = null;
                if (null != mFoodLabelController) {
                    infoHashMap = mFoodLabelController.getFoodLabelInfo();
                }

                HashMap<String, ArrayList<FoodLabelValueInfo>> labelValues = new HashMap<>();
                ArrayList<FoodLabelValueInfo> customValues = new ArrayList<>();
                long categoryId = 0;
                // Without a label controller the request carries empty label maps and category 0.
                if (null != infoHashMap) {
                    labelValues = infoHashMap.labelValues;
                    customValues = infoHashMap.customValues;
                    categoryId = infoHashMap.categoryId;
                }
                spuVo.properties_values = labelValues;
                spuVo.customPropertiesValues = customValues;
                spuVo.category_id = categoryId;
                String spu = gson.toJson(spuVo);
                params.put(FOOD_SPU, spu);
                params.put("costTime", Long.toString(time));
                params.put("type", Integer.toString(newType));
                params.put("", Long.toString(picCostTime));
                params.put("", Integer.toString(picType));
                LogUtils.error("ComboSpu", "EditFoodActivity save Spu Internal : " + spu);
                // skuCount is the number of scanned rows, and is 0 outside edit mode.
                params.put("skuCount", String.valueOf(this.getSkuScanCount()));
                showProgress(com.sankuai.meituan.meituanwaimaibusiness.R.string.loading);
                // The reply goes to the bottom bar's callback. This method only shows the
                // progress.
                WMNetwork.sendRequest(WMNetwork.getService(FoodProductSaveService.class).request(params), callback, null);
                String currentName = mEdFoodName.getText().toString();
                // For voice-created or recognised foods, a log records a save made without
                // renaming. A second log records a save with the recognised picture unchanged.
                if (TextUtils.equals(mOriginalName, currentName) && (mRecognized || mNewByVoice)) {
                    SeedManager.getInstance().getSeedStore().savePmLog("", "submit_voice_food_editing_without_modify_attr", "submit", new String[0]);
                }

                if (TextUtils.equals(mCurrentPic, mOriginalPic) && (mRecognized || mNewByVoice)) {
                    SeedManager.getInstance().getSeedStore().savePmLog("", "submit_voice_food_editing_without_modify_pic", "submit", new String[0]);
                }
            }

        }
    }

    /**
     * Checks in a fixed order and stops at the first failure: name error, unit error,
     * minimum-count error, empty tag label, empty combo, invalid combo, then sku row input. A
     * failing field is focused or its tip shown, and true is returned.
     */
    private boolean hasError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Boolean.TYPE)).booleanValue();
        } else {
            boolean error = mEdFoodName.getError() != null ? true : false;
            if (error) {
                mEdFoodName.requestFocus();
                return true;
            } else {
                error = mFoodEditAdditionAttrView.mEdFoodUnit.getError() != null ? true : false;
                if (error) {
                    mFoodEditAdditionAttrView.mEdFoodUnit.requestFocus();
                    return true;
                } else {
                    error = mFoodEditAdditionAttrView.mEdFoodMiniCount.getError() != null ? true : false;
                    if (error) {
                        mFoodEditAdditionAttrView.mEdFoodMiniCount.requestFocus();
                        return true;
                    } else if (TextUtils.isEmpty(mEdTagName.getText())) {
                        mEdTagName.requestFocus();
                        return true;
                    } else {
                        // Combo checks apply only once the presenter exists; an empty combo shows
                        // its tip before the validity check runs.
                        if (this.mComboPresenterImp != null) {
                            if (this.mComboPresenterImp.isComboEmpty()) {
                                this.mComboPresenterImp.showEmptyTip(true);
                                return true;
                            }

                            if (this.mComboPresenterImp.isComboInvalid()) {
                                this.mComboPresenterImp.showInvalidTip();
                                return true;
                            }
                        }

                        return mLlFoodFormatView.hasInputError();
                    }
                }
            }
        }
    }

    /**
     * The back key goes through the same confirmation as the home button, so leaving always asks
     * first.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            this.judgeDataChange();
        }

    }

    /**
     * Asks before leaving without saving. Confirming reports and finishes; cancelling only
     * reports.
     */
    private void judgeDataChange() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            DialogUtils.showTextDialog(this, "",
                    "\u9000\u51fa\u540e\u5185\u5bb9\u4e0d\u4fdd\u5b58,\u662f\u5426\u9000\u51fa?", "",
                    new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            if (PatchProxy.isSupport(new Object[]{dialog, which}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialog, which}, this, changeQuickRedirect, false, "", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            } else {
                                reportBackBtnClick("");
                                // When opened by voice, the result carries the spu as first
                                // received, not the edited one, with resultCode -1.
                                if (mNewByVoice) {
                                    Intent intent = new Intent();
                                    intent.putExtra("backResultSpuVo", mBackResultSpuVo);
                                    setResult(-1, intent);
                                }
                                finish();
                            }
                        }
                    }, "", new DialogInterface.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            if (PatchProxy.isSupport(new Object[]{dialog, which}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{dialog, which}, this, changeQuickRedirect, false, "", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            } else {
                                reportBackBtnClick("");
                            }

                        }
                    });
        }
    }

    /**
     * The selection is posted so it runs after the focus change has placed the cursor; moving it
     * at once would be overwritten.
     */
    private void setCursorToEnd(final EditText etText) {
        if (PatchProxy.isSupport(new Object[]{etText}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{EditText.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{etText}, this, changeQuickRedirect, false, "", new Class[]{EditText.class}, Void.TYPE);
        } else {
            etText.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
                    } else {
                        etText.setSelection(etText.getText().length());
                    }

                }
            });
        }

    }

    /**
     * Called by the bottom bar when it saves. It passes in the callback that receives the server
     * reply.
     */
    @Override
    public void onSaveSpuVo(ResponseCallback<BaseResponse<BoxFeeConfig>> callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ResponseCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "", new Class[]{ResponseCallback.class}, Void.TYPE);
        } else {
            this.sendSaveRequest(callback);
        }

    }

    /**
     * Drops the saved spu from the pending queue, so isLastSPU and getNextTagSpuVo reflect what is
     * still unsaved.
     */
    @Override
    public void onSaveSpuSuccess(long spuId) {
        if (PatchProxy.isSupport(new Object[]{spuId}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{spuId}, this, changeQuickRedirect, false, "", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            removeSpuItem(spuId);
        }

    }

    /**
     * Tag name for the label view. mSpuVo must be bound before it is called.
     */
    @Override
    public String getFoodTagName() {
        return mSpuVo.tagName;
    }

    /**
     * Stops voice recording outside the food version. Catering edits also stop the label
     * controller, matching the case in which it loaded saved labels.
     */
    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            super.onStop();
            if (!RestaurantHelper.isFoodVersion() && mVoiceAssistController != null) {
                mVoiceAssistController.onActivityStop();
            }
            if (RestaurantHelper.isCatering() && mMode == MODE_EDIT) {
                if (mFoodLabelController != null) {
                    mFoodLabelController.onStop();
                }
            }
        }
    }

    /**
     * Releases the voice controller under the same version check that created it.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            super.onDestroy();
            if (!RestaurantHelper.isFoodVersion() && mVoiceAssistController != null) {
                mVoiceAssistController.release();
            }
        }
    }

    /**
     * Logs a bottom-bar click. Ids 0, 1 and any unknown id log the delete event, 2 logs the off
     * event and 3 the on event. A bid is attached only when non-empty; cases 2 and 3 leave it
     * null, so setBid is skipped for them.
     */
    @Override
    public void onBottomActionCalled(int viewId) {
        if (PatchProxy.isSupport(new Object[]{viewId}, this, changeQuickRedirect, false, "", 4611686018427387904L,
                new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewId}, this, changeQuickRedirect, false, "", new Class[]{int.class}, Void.TYPE);
        } else {

            String bid = null;
            String cid = null;
            String val_lab = null;
            switch (viewId) {
                case 0:
                    bid = "";
                    cid = "click_food_edit_del";
                    val_lab = "";

                    break;
                case 1:
                    bid = "";
                    cid = "click_food_edit_del";
                    val_lab = "";
                    break;
                case 2:
                    cid = "click_food_edit_off";
                    val_lab = "";
                    break;
                case 3:
                    cid = "click_food_edit_on";
                    val_lab = "";
                    break;
                default:
                    bid = "";
                    cid = "click_food_edit_del";
                    val_lab = "";
                    break;
            }

            Log.Builder builder = Log.newBuilder().setEventId(cid)
                    .setLabel(val_lab).setEvent("click");
            if (!TextUtils.isEmpty(bid)) {
                builder.setBid(bid);
            }
            Log log = builder.build();
            SeedManager.getInstance().getSeedStore().save(log);
        }

    }

    /**
     * Logs the back confirmation. New mode adds the tag from getReportTagForNewFood, and edit mode
     * logs its own event id.
     */
    private void reportBackBtnClick(String poiId) {
        if (PatchProxy.isSupport(new Object[]{poiId}, this, changeQuickRedirect, false, "", 4611686018427387904L,
                new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiId}, this, changeQuickRedirect, false, "", new Class[]{String.class}, Void.TYPE);
        } else {
            Log.Builder builder = Log.newBuilder()
                    .setEvent("click")
                    .setBid(poiId);
            if (mMode == MODE_NEW) {
                builder.setEventId("click_food_new_back");
                builder.setLabel("");
                builder.setTag(getReportTagForNewFood());
            } else {
                builder.setEventId("click_food_edit_back");
                builder.setLabel("");
            }
            Log log = builder.build();
            SeedManager.getInstance().getSeedStore().save(log);
        }
    }

    /**
     * Joins a mode part and a creation-type part with a hyphen. The type part depends only on
     * whether newType is SCAN_NEW_TYPE, and the mode part on FoodConfig.isSimpleMode.
     */
    @NonNull
    private String getReportTagForNewFood() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0],
                String.class)) {
            return (String) PatchProxy
                    .accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], String.class);
        }

        String tag1 = newType == SCAN_NEW_TYPE ? "" : "";
        String tag = (!FoodConfig.isSimpleMode() ? "" : "") + "-" + tag1;
        return tag;
    }

    /**
     * Logs the save click with a new or edit event id; new mode adds the same tag as the back
     * report.
     */
    private void reportSaveClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            Log.Builder builder = Log.newBuilder().setEvent("click");
            if (mMode == MODE_NEW) {
                builder.setEventId("click_food_new_save");
                builder.setLabel("");
                builder.setTag(getReportTagForNewFood());
            } else {
                builder.setEventId("click_food_edit_save");
                builder.setLabel("");
            }
            Log log = builder.build();
            SeedManager.getInstance().getSeedStore().save(log);
        }
    }

    /**
     * Applies a voice result. Code 1 binds name and picture, code 0 also binds the first price,
     * and other codes bind nothing. bindData still runs in every case, so the form is refreshed
     * from mSpuVo.
     */
    @Override
    public void onRecognizeCompelete(SemanticsAnalysisResponse.AnalysisResult result, String rawText) {
        if (PatchProxy.isSupport(new Object[]{result, rawText}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{SemanticsAnalysisResponse.AnalysisResult.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result, rawText}, this, changeQuickRedirect, false, "", new Class[]{SemanticsAnalysisResponse.AnalysisResult.class, String.class}, Void.TYPE);
        } else {
            switch (result.translateCode) {
                case 1:
                    this.bindName(result);
                    this.bindPic(result);
                    // After a bound result, recognition ends and the recognised name and picture
                    // become the baselines for the unchanged logs at save.
                    this.mVoiceAssistController.finishRecognize();
                    this.mRecognized = true;
                    this.mOriginalName = result.foodName;
                    this.mOriginalPic = result.foodPicUrl;
                    OceanBuilder.create(this, "", "").build().sendView();
                    break;
                case 0:
                    this.bindName(result);
                    this.bindPic(result);
                    this.bindPrice(result);
                    this.mVoiceAssistController.finishRecognize();
                    this.mRecognized = true;
                    this.mOriginalName = result.foodName;
                    this.mOriginalPic = result.foodPicUrl;
                    OceanBuilder.create(this, "", "").build().sendView();
                    break;
                default:
                    break;
            }

            this.bindData(null, this.mSpuVo);
        }

    }

    /**
     * Sets the recognised name on the spu without a null check; bindData then shows it.
     */
    private void bindName(SemanticsAnalysisResponse.AnalysisResult result) {
        mSpuVo.name = result.foodName;
    }

    /**
     * Puts the recognised picture first. A null list is created with one picture, an empty list
     * gets one added, and a non-empty list has its first picture's two urls overwritten. A
     * non-empty list whose first element is null is left unchanged.
     */
    private void bindPic(SemanticsAnalysisResponse.AnalysisResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{SemanticsAnalysisResponse.AnalysisResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "", new Class[]{SemanticsAnalysisResponse.AnalysisResult.class}, Void.TYPE);
        } else if (this.mSpuVo.wmProductPicVos == null) {
            this.mSpuVo.wmProductPicVos = new ArrayList<>();
            WmProductPicVo picVo = new WmProductPicVo();
            picVo.picUrl = result.foodPicUrl;
            picVo.picLargeUrl = result.foodPicUrl;
            this.mSpuVo.wmProductPicVos.add(picVo);
        } else if (this.mSpuVo.wmProductPicVos != null && this.mSpuVo.wmProductPicVos.size() == 0) {
            WmProductPicVo picVo = new WmProductPicVo();
            picVo.picUrl = result.foodPicUrl;
            picVo.picLargeUrl = result.foodPicUrl;
            this.mSpuVo.wmProductPicVos.add(picVo);
        } else if (this.mSpuVo.wmProductPicVos != null && this.mSpuVo.wmProductPicVos.size() != 0 && this.mSpuVo.wmProductPicVos.get(0) != null) {
            this.mSpuVo.wmProductPicVos.get(0).picLargeUrl = result.foodPicUrl;
            this.mSpuVo.wmProductPicVos.get(0).picUrl = result.foodPicUrl;
        }

    }

    /**
     * Sets the recognised price on the first sku only, when one exists.
     */
    private void bindPrice(SemanticsAnalysisResponse.AnalysisResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{SemanticsAnalysisResponse.AnalysisResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "", new Class[]{SemanticsAnalysisResponse.AnalysisResult.class}, Void.TYPE);
        } else {
            if (mSpuVo.wmProductSkuVos != null && mSpuVo.wmProductSkuVos.size() != 0 && mSpuVo.wmProductSkuVos.get(0) != null) {
                mSpuVo.wmProductSkuVos.get(0).price = result.price;
            }

        }

    }

    /**
     * ActivityHost accessors; both return this activity.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Shows a bottom-anchored, full-width promotional dialog that dims the screen behind at 0.6.
     * It closes on an outside tap or the close icon.
     */
    private void showPublicityDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            View dialogView = View.inflate(this, com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_video_publicity, null);
            ImageView closeView = (ImageView) dialogView.findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.iv_publicity_close);
            final Dialog dialog = new Dialog(this, com.sankuai.meituan.meituanwaimaibusiness.R.style.style_dialog);
            // show() comes before setContentView and the window changes.
            dialog.show();
            dialog.setContentView(dialogView);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (null != window) {
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams wl = window.getAttributes();
                wl.width = WindowManager.LayoutParams.MATCH_PARENT;
                wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
                wl.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                wl.dimAmount = 0.6f;
                window.setAttributes(wl);
                closeView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
                        } else {
                            dialog.dismiss();
                        }

                    }
                });
            }

        }
    }

    /**
     * Uploads a local video file to the host stored under key_brook_host and binds the returned
     * video. A missing file shows a toast. An empty host starts nothing and shows nothing.
     */
    private void upLoadVideo(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, false, "", new Class[]{String.class}, Void.TYPE);
        } else {
            File videoFile = new File(path);
            if (!videoFile.exists()) {
                ToastUtils.show("\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
            } else {
                String host = SpManager.getInstance().getString("key_brook_host");
                if (!TextUtils.isEmpty(host)) {
                    this.showVideoProgressDialog();
                    // A slash is added only when the host lacks one: "h" and "h/" both become
                    // "h/api/product/video/upload".
                    final String url = host + (host.endsWith("/") ? "" : "/") + "api/product/video/upload";
                    UploadBuilder uploadTask = UploadManager.getInstance().newBuilder().addFile("upLoadFile", videoFile);
                    uploadTask.url = url;
                    uploadTask.callback = new UploadCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        // Shows whole-percent progress: 3,500,000 of 7,000,000 bytes gives
                        // (int)(100*3,500,000/7,000,000) = 50, shown as "50%".
                        @Override
                        public final void onProgress(long sum, long current) {
                            if (PatchProxy.isSupport(new Object[]{Long.valueOf(sum), Long.valueOf(current)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{Long.valueOf(sum), Long.valueOf(current)}, this, changeQuickRedirect, false, "", new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE);
                                return;
                            }
                            if (tvVideoProgress != null) {
                                tvVideoProgress.setText((int) (100L * current / sum) + "%");
                            }
                            LogUtils.info("WMEUploadManager: EditActivity onUploadProgress",
                                    (int) (100L * current / sum) + "%");
                        }

                        // On failure the error and url are reported, the cache is deleted, and the
                        // dialog is dismissed with a toast. The toast only appears while the
                        // dialog is showing, so after a back-key cancel the failure is silent.
                        @Override
                        public final void onFailure(int errorCode, String errorMessage) {
                            Object[] message = {Integer.valueOf(errorCode), errorMessage};
                            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(errorCode), errorMessage}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(message, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                                return;
                            }
                            super.onFailure(errorCode, errorMessage);
                            ChainMonitor.reportFail(new ChainCompleteReportInfo("wme_business_video", "modules_video_upload", "TYPE_UPLOAD_FAIL", "url:" + url + "errCode:" + errorCode + "errMsg:" + errorMessage + errorCode + errorMessage));
                            SeedManager.getInstance().getSeedStore().savePmLog("", "video_upload", "fail", new String[0]);
                            deleteAbandonVideo();
                            if ((null != uploadDialog) && uploadDialog.isShowing()) {
                                uploadDialog.dismiss();
                                ToastUtils.show("\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                            }
                        }

                        // On success the result is reported, the cache deleted, and the dialog
                        // closed unless the activity is finishing. The returned video is stored on
                        // mSpuVo before bindFoodVideo, and listeners are notified through
                        // VideoEvents.
                        @Override
                        public final void onSuccess(Object data) {
                            BaseResponse<WmProductVideo> response = (BaseResponse<WmProductVideo>) data;
                            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "", new Class[]{BaseResponse.class}, Void.TYPE);
                            } else {
                                super.onSuccess(response);
                                ChainMonitor.reportSuccess(new ChainCompleteReportInfo("wme_business_video", "modules_video_upload", "TYPE_UPLOAD_SUCCESS", ""));
                                SeedManager.getInstance().getSeedStore().savePmLog("", "video_upload", "success", new String[0]);
                                ToastUtils.show("");
                                deleteAbandonVideo();
                                if (!EditFoodActivity.this.isFinishing() && uploadDialog != null && uploadDialog.isShowing()) {
                                    uploadDialog.dismiss();
                                }
                                if ((response.code == 0 || response.data != null) && mSpuVo != null) {
                                    mSpuVo.wmProductVideoId = response.data.wmProductVideoId;
                                    mSpuVo.wmProductVideo = response.data;
                                    bindFoodVideo(mSpuVo.wmProductVideo);
                                }

                                VideoEvents.notifyUploaded();
                            }
                        }
                    };
                    UploadManager.getInstance().upload(uploadTask);
                }
            }

        }
    }

    /**
     * Builds the non-dismissable progress dialog and keeps its percent label in tvVideoProgress
     * for the upload callback.
     */
    private void showVideoProgressDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            View contentView = View.inflate(this, com.sankuai.meituan.meituanwaimaibusiness.R.layout.dialog_video_progress, null);
            tvVideoProgress = (TextView) contentView.findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.tv_progress);
            uploadDialog = new AlertDialog.Builder(this).setView(contentView).create();
            uploadDialog.setCanceledOnTouchOutside(false);
            uploadDialog.show();
            uploadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (PatchProxy.isSupport(new Object[]{dialog, keyCode, event}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
                        return (Boolean) PatchProxy.accessDispatch(new Object[]{dialog, keyCode, event}, this, changeQuickRedirect, false, "", new Class[]{DialogInterface.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                    } else {
                        // Only the release of a first, non-repeated back press acts. It closes the
                        // dialog, cancels the upload through UploadManager, and resets the spu
                        // video id to DEFAULT_VIDEO_ID. Returning false leaves the key to the
                        // default handling.
                        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                            uploadDialog.dismiss();
                            UploadManager.getInstance().cancel();
                            if (mSpuVo != null) {
                                mSpuVo.wmProductVideoId = DEFAULT_VIDEO_ID;
                            }
                        }
                        return false;
                    }
                }
            });
        }
    }

    /**
     * Gives other components access to the sku row view, for example to its box fee controller.
     */
    public FoodFormatView getFoodFormatView() {
        return mLlFoodFormatView;
    }

}
