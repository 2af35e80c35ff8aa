/*
 * Lets a merchant create a new food item or edit an existing one; the item is held in one shared
 * WmProductSpuVo, mSpuVo, that every step reads and writes. handleIntent reads the mode and source
 * from the intent. In edit mode it first fetches the full item from the server; either way it then
 * spreads the item over the name, tag, format, attribute, photo and video views. Sub-screens for
 * formats, attributes, tags, photos, labels and combos return through onActivityResult, which
 * writes their results back into mSpuVo and rebinds. Saving starts from the bottom view, which
 * calls onSaveSpuVo; that path validates the fields, copies view state into mSpuVo through
 * getSpudate, and posts a cloned copy as JSON. Voice recognition can also fill in the name,
 * picture and price, and a video can be uploaded and attached.
 */
package com.sankuai.wme.wmproduct.food;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.RestaurantHelper;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.PageRouter;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.ActionSheetDialog;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.baseui.photo.PhotoErrorReporter;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.SpaceItemDecoration;
import com.sankuai.wme.chainmonitor.ChainMonitor;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.utils.UrlConfig;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.label.api.FoodLabelInfo;
import com.sankuai.wme.label.ActivityHost;
import com.sankuai.wme.label.foodtag.FoodLabelController;
import com.sankuai.wme.label.foodtag.FoodLabelLoader;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.picture.PictureChoiceController;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.seed.Log;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.upload.UploadManager;
import com.sankuai.wme.upload.UploadBuilder;
import com.sankuai.wme.upload.UploadCallback;
import com.sankuai.wme.utils.AsyncUploader;
import com.sankuai.wme.utils.CacheFileUtil;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DensityUtil;
import com.sankuai.wme.utils.ImageSizeChecker;
import com.sankuai.wme.utils.LogUtil;
import com.sankuai.wme.utils.ObjectCache;
import com.sankuai.wme.utils.ToastUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.FoodVideoHelper;
import com.sankuai.wme.video.VideoListLoader;
import com.sankuai.wme.video.api.GetAllProductVideoResponse;
import com.sankuai.wme.video.util.VideoEvents;
import com.sankuai.wme.wmproduct.R;
import com.sankuai.wme.wmproduct.boxfee.model.BoxFeeConfig;
import com.sankuai.wme.wmproduct.exfood.picture.model.RecognizeMenuModel;
import com.sankuai.wme.wmproduct.exfood.voice.SemanticsAnalysisResponse;
import com.sankuai.wme.wmproduct.exfood.voice.VoiceAssistController;
import com.sankuai.wme.wmproduct.exfood.voice.VoiceAssistDialog;
import com.sankuai.wme.wmproduct.food.adapter.MultiPhotoAdapter;
import com.sankuai.wme.wmproduct.food.combo.ComboPresenter;
import com.sankuai.wme.wmproduct.food.combo.FoodComboView;
import com.sankuai.wme.wmproduct.food.data.MultiPhotoData;
import com.sankuai.wme.wmproduct.food.foodtag.FoodCategoryChooseActivity;
import com.sankuai.wme.wmproduct.food.view.FoodEditAdditionView;
import com.sankuai.wme.wmproduct.food.view.FoodEditAttrView;
import com.sankuai.wme.wmproduct.food.view.FoodEditBottomView;
import com.sankuai.wme.wmproduct.food.view.FoodFormatShowView;
import com.sankuai.wme.wmproduct.food.view.FoodFormatView;
import com.sankuai.wme.wmproduct.net.api.FoodRecycleApi;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproduct.util.ProductPhotoUtil;
import com.sankuai.wme.wmproductapi.data.WmProductPicVo;
import com.sankuai.wme.wmproductapi.data.WmProductSearchTermVo;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;
import com.sankuai.wme.wmproductapi.data.WmProductVideo;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screen acts as the label host (getContext, getActivity), the voice-assist callback and the
 * bottom bar's listener. The overrides near the end of the class serve these interfaces.
 */
public class EditFoodActivity extends BaseTitleBackActivity implements ActivityHost, VoiceAssistController.VoiceAssistCallback, FoodEditBottomView.BottomActionListener, FoodEditBottomView.SaveSpuVoListener {

    private static final String TAG = EditFoodActivity.class.getSimpleName();
    /**
     * The extra under FOOD_SPU_LIST_KEY is a long, not the list itself. handleIntentFromTag uses
     * it as the key to take the queued items out of ObjectCache.
     */
    public static final String FOOD_SPU_LIST = "food_spu_list";
    public static final String FOOD_SPU_LIST_KEY = "food_spu_list_key";

    /**
     * onNewIntent reads the SKIP_FLAG extra. VIDEO_FLAG attaches the video carried under
     * VIDEO_SPU. UPLOAD_FLAG uploads the file whose path is carried under VIDEO_ID. Any other
     * value, or none, reloads the whole screen through handleIntent.
     */
    public static final String SKIP_FLAG = "SKIP_FLAG";
    public static final String UPLOAD_FLAG = "UPLOAD_FLAG";
    public static final String VIDEO_FLAG = "VIDEO_FLAG";
    public static final String VIDEO_ID = "video_id";

    /**
     * initVideoEntry shows or hides this whole video section. Taps on this view id are routed to
     * goVideoNotice.
     */
    @BindView(R.id.tv_captcha_cancel)
    public RelativeLayout mRlVideo; //view 视频的布局
    /**
     * Shown only in edit mode when the item has no video and productSpecialSug is between 1 and 4.
     * Taps go to goVideoCourse.
     */
    @BindView(R.id.ll_mobile_login)
    public RelativeLayout mRlVideoTip;   //view 视频提示布局

    /**
     * Text is built by bindFoodVideo from the tv_video_tip string plus a label chosen by
     * productSpecialSug.
     */
    @BindView(R.id.tv_get_mobile_captcha)
    public TextView mTvVideoTip;//view video没有提示内容
    /**
     * Holds the video cover. haveVideoImg shows it and withoutVideoImg hides it.
     */
    @BindView(com.sankuai.meituan.shell.R.id.ll_my_account_modify_password)
    public ImageView mImgVideoFood; //view 视频封面
    @BindView(R.id.et_login_mobile_captcha)
    public TextView mTvVideoGood; //view 点击对象
    /**
     * This view id is also bound to PreviewVideo, so tapping it opens the preview when a video is
     * already approved.
     */
    @BindView(com.sankuai.meituan.shell.R.id.txt_my_account_name)
    public FrameLayout mFlVideoImg;

    @BindView(com.sankuai.meituan.shell.R.id.ll_setting_vibrator)
    public TextView mTvVideoCourse; //view  点击对象
    /**
     * The video length is written here as text. It is visible only when the video is not in audit.
     */
    @BindView(com.sankuai.meituan.shell.R.id.login_history_container)
    public TextView mTvVideoFoodTime; //viewvideo 时长
    /**
     * Shown instead of the length while the video status equals STATUS_VIDEO_AUDIT_ING.
     */
    @BindView(com.sankuai.meituan.shell.R.id.login_history_device_name)
    public TextView mTvVideoFoodType; // veiw 审核中
    @BindView(com.sankuai.meituan.shell.R.id.txt_my_account_bind_phone)
    public LinearLayout mLlVideoFoodTime; //view时长布局
    /**
     * The background and upload icon below are visible only while there is no video. haveVideoImg
     * and withoutVideoImg toggle them against the cover.
     */
    @BindView(com.sankuai.meituan.shell.R.id.ll_my_account_bind_phone)
    public ImageView mImgVideoBg; //视频背景
    @BindView(com.sankuai.meituan.shell.R.id.txt_my_account_bind_status)
    public ImageView mImgVideoUpload; //view 视频上传
    public static final String FOOD_SPU = "";
    public static final String FOOD_UPC = "";
    public static final String FOOD_TAG = "food_tag";
    public static final String IS_ONLY_ONE_TAG = "is_only_one_tag";
    public static final String NEW_BY_VOICE = "new_by_voice";
    /**
     * These four values (0 to 3) together with NEW_FOOD_TYPE_PIC_RECOGNITION are the values
     * newType can take. saveSpuInternal sends newType as the "type" parameter.
     */
    private static final int COMMON_NEW_TYPE = 0;//类目选择出的新菜
    private static final int SCAN_NEW_TYPE = 1;//新菜（扫码得到）
    private static final int EDIT_TYPE = 2;//菜品修改
    public final static int SPEECH_RECOGNITION_TYPE = 3;// 新菜（语音识别得到）
    public static final int NEW_FOOD_TYPE_PIC_RECOGNITION = 4; // 新菜（拍照识别得到，来自拍菜单）

    public static final String NEW_FOOD_TYPE = "new_food_type";

    public static final String VIDEO_SPU = "video_spu";

    public static final String EDIT_FOOD_ACTION_TYPE = "edit_food_action_type";

    /**
     * 菜品图片来源类型
     */
    public static final int DEF_TYPE = -1;
    /**
     * The source of the first picture added. onClickUpload sets picType to 0, 1 or 2 when the item
     * has no picture yet, and the value is sent with the save request.
     */
    public static final int ALBUM_TYPE = 0;
    public static final int CAMERA_TYPE = 1;
    public static final int NET_TYPE = 2;
    public static final String EDIT_FOOD_TYPE = "edit_food_type";

    //从分类进入编辑，需依次编辑该分类下的菜品
    public static final int EDIT_FOOD_TYPE_NEED_TAG = 5;

    /**
     * Read from NEW_FOOD_TYPE with a default of -1. A value of NEW_FOOD_TYPE_PIC_RECOGNITION hides
     * the save menu and is passed to the bottom view as its edit type.
     */
    private int mNewFoodType; //新菜类型标记：如果是拍照识别得到，为4

    /**
     * Read from EDIT_FOOD_ACTION_TYPE with a default of -1. When it equals EDIT_FOOD_TYPE_NEED_TAG
     * (5), the items of a category are edited one after another from mWmProductSpuVos, and the
     * save menu item calls saveFood(true) for catering shops.
     */
    private int mEditActionType;//编辑页面跳转的来源标识

    public static final String COLLEGE_URL = "http://academy.example/post/detail/756"; //了解详情
    /**
     * A video with this status shows the audit notice instead of its length, and PreviewVideo
     * refuses to open it.
     */
    public static final int STATUS_VIDEO_AUDIT_ING = 1;
    public static final int DEFAULT_VIDEO_ID = -1;

    /**
     * Created once by initCombo. Later items get their data through setSpuVo in bindData, not
     * through a new presenter.
     */
    public ComboPresenter mComboPresenterImp;

    @BindView(R.id.et_input_captcha)
    public TextView mEdFoodRecord;

    @BindView(R.id.tv_captcha_confirm)
    public FoodComboView mComboView;

    @BindView(com.sankuai.meituan.shell.R.id.jump_third_map_app)
    public FoodEditAttrView mFoodEditAttrView;

    @BindView(com.sankuai.meituan.shell.R.id.txt_order_num)
    public LinearLayout mLlFormats;
    @BindView(com.sankuai.meituan.shell.R.id.no_result_empty_view)
    public FoodFormatView mLlFoodFormatView;
    @BindView(com.sankuai.meituan.shell.R.id.txt_order_distance)
    public FoodFormatShowView mLlFoodFormatShowView;

    @BindView(com.sankuai.meituan.shell.R.id.bottom_bar)
    public TextView mTvEditTomats;
    @BindView(com.sankuai.meituan.shell.R.id.txt_order_out_of_range)
    public TextView mTvEditMultiFormats;
    @BindView(com.sankuai.meituan.shell.R.id.img_divider)
    public LinearLayout mLlMultiFomats;

    @BindView(com.sankuai.wme.setting.R.id.zoom_panel)
    public FoodEditBottomView mFoodEditBottomView;

    @BindView(R.id.iv_captcha)
    public EditText mEdFoodName;
    @BindView(R.id.tv_notice_captcha_error)
    public TextView mEdTagName;
    @BindView(R.id.iv_refresh)
    public TextView mOfflineLongDescription;//特殊状态下的菜品描述
    @BindView(R.id.recycle_view)
    public ScrollView mScroller;
    @BindView(R.id.ll_lock)
    public LinearLayout mLlEditLayout;
    @BindView(com.sankuai.meituan.shell.R.id.zoom_in)
    public RecyclerView mRvMultiPhoto;
    @BindView(com.sankuai.meituan.shell.R.id.txt_order_address)
    public FoodEditAdditionView mFoodEditAdditionAttrView;

    @BindView(com.sankuai.meituan.shell.R.id.login_history_time)
    public LinearLayout mLabelViewGroups;

    private FoodLabelController mFoodLabelController;

    private MultiPhotoAdapter mMultiPhotoAdapter;
    /**
     * Stays null until the first bindPics, which rebuilds it from mSpuVo.wmProductPicVos each
     * time. The photo-click handler returns early while it is null.
     */
    private ArrayList<MultiPhotoData> mMultiPhotoList;
    private Dialog uploadDialog;
    private TextView tvVideoProgress;
    private VideoListLoader mVideoListLoader;  //视频列表加载

    /**
     * Either MODE_NEW or MODE_EDIT, taken from the EDIT_FOOD_TYPE extra. An intent without that
     * extra is treated as an edit.
     */
    private int mMode;
    /**
     * Keeps EDIT_TYPE for edits. handleIntent changes it only in MODE_NEW.
     */
    private int newType = EDIT_TYPE;
    /**
     * beginTime is set on the first onStart and endTime at save, and time is their difference. For
     * example, a start at 10,000 ms and a save at 55,000 ms send a costTime of 45000.
     */
    private long time = 0;
    private long beginTime = 0;
    private long endTime = 0;

    /**
     * picBeginTime comes back from the photo preview screen. picEndTime is set to the save time,
     * and picCostTime is the gap between the two.
     */
    private long picCostTime = 0;
    private long picBeginTime = 0;
    private long picEndTime = 0;
    private int picType = -1;

    private WmProductTagVo mTagVo;
    private WmProductSpuVo mSpuVo;
    /**
     * True when the item was created by voice. It switches newType to SPEECH_RECOGNITION_TYPE,
     * controls the save-time usage logs, and makes the back dialog return mBackResultSpuVo.
     */
    private boolean mNewByVoice;
    private ArrayList<WmProductTagVo> mTaglist;
    private VoiceAssistController mVoiceAssistController;
    private boolean isUploadedVideo;
    /**
     * Becomes true once onRecognizeCompelete accepts a result. From then on the save-time logs
     * compare against the recognized name and picture.
     */
    private boolean mRecognized;
    /**
     * The name and picture as first shown, or as last recognized, compared at save time with the
     * current name and mCurrentPic. bindPics updates mCurrentPic.
     */
    private String mOriginalName = "";
    private String mOriginalPic = "";
    private String mCurrentPic = "";
    /**
     * Read from the same FOOD_SPU extra as mSpuVo. judgeDataChange returns it as "backResultSpuVo"
     * when the item was created by voice.
     */
    private WmProductSpuVo mBackResultSpuVo; // 语音新建菜品时返回的结果

    /**
     * A queue of items still to edit in category mode. onSaveSpuSuccess removes each saved item,
     * isLastSPU reports when the queue is empty, and getNextTagSpuVo returns its head.
     */
    private ArrayList<WmProductSpuVo> mWmProductSpuVos = new ArrayList<>();

    public static final int MODE_NEW = 1;
    public static final int MODE_EDIT = 2;
    /**
     * When set from NEED_LOCATE_LABEL_VIEW, initView scrolls to the label group. mIsOnlyOneTag
     * defaults to true and is only exposed through isOnlyOneSaveTag.
     */
    private boolean mNeedLocateLabelView = false;
    private boolean mIsOnlyOneTag = true;
    public static final String NEED_LOCATE_LABEL_VIEW = "need_locate_label_view";

    /**
     * onClickUpload stops offering sources once the item already has this many pictures (5) and
     * shows a toast instead.
     */
    public static final int PHOTO_MAX_SIZE = 5;

    /**
     * 请求码
     */
    public static final int REQUEST_CODE_UPLOAD = 1004;
    /**
     * The request codes passed to startActivityForResult. onActivityResult switches on them to
     * decide how to merge each returned result into mSpuVo.
     */
    public static final int REQUEST_CODE_FOOD_TAG = 1005;
    public static final int REQUEST_CODE_SALE_TIME = 1006;
    public static final int REQUEST_CODE_EDIT_LABELS = 1007;
    public static final int REQUEST_CODE_EDIT_COMBO = 1008;

    /**
     * Column count of the photo grid. It is also passed to SpaceItemDecoration so the spacing
     * follows the same three columns.
     */
    public static final int GRID_SPAN_COUNT = 3;

    /**
     * Used as a request code, not a result code. startFormatActivityForResult sends it and
     * onActivityResult matches it to replace the SKUs.
     */
    public static final int RESULT_CODE_FORMAT = 1001;
    public static final int RESULT_CODE_ATTR = 1002;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before any other step, since every later step touches bound
        // views. handleIntent runs before initVoiceAssist so that, on the synchronous new-item
        // path, the name field is already filled when getOriginalName reads it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_food_layout);
        ButterKnife.bind(this);
        initMultiPhoto();
        handleIntent(getIntent(), false);
        initVoiceAssist();
    }

    private void initCreate() {
        // Runs once per activity instance, from handleIntent after mSpuVo is bound, so the combo
        // presenter, label controller and video entry all start from the loaded item. onNewIntent
        // reloads skip this step.
        initCombo();
        initLabel();
        initVideoEntry();   //初始化视频入口
    }

    private void initMultiPhoto() {
        // At onCreate, mMultiPhotoList is still null because handleIntent has not run yet.
        // bindPics supplies the real list later.
        mMultiPhotoAdapter = new MultiPhotoAdapter(this);
        GridLayoutManager manager = new GridLayoutManager(this, GRID_SPAN_COUNT);
        mRvMultiPhoto.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(6), GRID_SPAN_COUNT, false));
        mRvMultiPhoto.setLayoutManager(manager);
        mRvMultiPhoto.setAdapter(mMultiPhotoAdapter);
        mMultiPhotoAdapter.setPhotos(mMultiPhotoList);
        mMultiPhotoAdapter.setListener(new MultiPhotoAdapter.OnPhotoActionListener() {

            @Override
            public void onPhotoClick(View view, int position) {
                // The preview screen gets the photo list, the current name and the tapped index.
                // Its result comes back under REQUEST_CODE_UPLOAD with the edited list, the pic
                // start time and any name to fill in.
                if (null == mSpuVo || null == mMultiPhotoList) {
                    return;
                }
                String edfoodname = mEdFoodName.getText().toString();
                String foodId = mSpuVo != null ? String.valueOf(mSpuVo.id) : null;
                PageRouter.getInstance().build("/multi/photo/preview")
                        .withSerializable("urls", mMultiPhotoList)
                        .withBoolean("edit_food", true)
                        .withString("foodname", edfoodname)
                        .withInt("startIndex", position)
                        .startForResult(EditFoodActivity.this, REQUEST_CODE_UPLOAD);
            }

            @Override
            public void onAddPhotoClick() {
                // The add tile shares the same source sheet and photo limit as other upload
                // entries.
                onClickUpload();
            }
        });
    }

    private void initVoiceAssist() {
        // The bottom view is wired to this listener on every build. The voice controller is
        // created only when RestaurantHelper.isFoodVersion() is false, and every later use checks
        // the same condition.
        mFoodEditBottomView.setFoodEditBottomActionCallback(this);
        if (!RestaurantHelper.isFoodVersion()) {
            mVoiceAssistController = new VoiceAssistController(this, new VoiceAssistDialog(this, R.style.voice_dialog), getNetWorkTag());
            mVoiceAssistController.setCallback(this);
        }
        // Records the name and picture at startup as the baseline for the save-time usage logs.
        // onRecognizeCompelete overwrites this baseline.
        mOriginalName = getOriginalName();
        mOriginalPic = getOriginalPic();
    }

    private void initLabel() {
        // When there is no item, both the spu id and the name fall back to the FOOD_UPC constant.
        String spuId = mSpuVo == null ? FOOD_UPC : String.valueOf(mSpuVo.id);
        mFoodLabelController = new FoodLabelController(this, mLabelViewGroups,
                mSpuVo == null ? FOOD_UPC : mSpuVo.name,
                mSpuVo == null ? FOOD_UPC : String.valueOf(mSpuVo.id),
                this);
        // The label controller's views, required mark and categories are set up only for catering
        // shops. In edit mode it also switches to edit mode and loads the item's existing labels
        // by spu id.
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

        // FoodLabelLoader runs for every shop type. The search terms it loads are stored on
        // mSpuVo, if present, so the next save sends them.
        FoodLabelLoader labelLoader = new FoodLabelLoader(this, mLabelViewGroups, spuId, mMode, getNetWorkTag());
        labelLoader.setSearchTermsCallback(new FoodLabelLoader.SearchTermsCallback() {
            @Override
            public void onSearchTermsLoaded(ArrayList<WmProductSearchTermVo> searchTerms) {
                if (mSpuVo != null) {
                    mSpuVo.searchTerms = searchTerms;
                }
            }
        });
        labelLoader.load();
    }

    private void initCombo() {
        // The null check keeps the first presenter, so combo data already in it is not lost.
        if (mComboPresenterImp == null) {
            mComboPresenterImp = new ComboPresenter(this, mComboView, mSpuVo);
        }
    }

    private void initVideoEntry() {

        //Video Feature
        if (!FoodVideoHelper.isVideoOpen() || !RestaurantHelper.isVideoEnabled()) {
            mRlVideo.setVisibility(View.GONE);
        } else {

            mRlVideo.setVisibility(View.VISIBLE);
            if (mMode == MODE_EDIT) {
                // The key is the mode name plus the shop id, so the publicity dialog shows once
                // per shop for editing and once for new items. The flag is stored right after the
                // dialog opens, so closing the dialog in any way still counts as seen.
                if (!SpHelper.getInstance().getBoolean(
                        "KEY_VIDEO_PUBLICITY_EDITFOOD" + AccountHelper.getPoiId(), false)) {
                    showPublicityDialog();
                    SpHelper.getInstance().putBoolean(
                            "KEY_VIDEO_PUBLICITY_EDITFOOD" + AccountHelper.getPoiId(), true);
                }
                if (mSpuVo != null) {
                    bindFoodVideo(mSpuVo.wmProductVideo);  //在此初始化  视频界面
                }
            } else {

                if (!SpHelper.getInstance().getBoolean("KEY_VIDEO_PUBLICITY_NEWFOOD" + AccountHelper.getPoiId(), false)) {
                    showPublicityDialog();
                    SpHelper.getInstance().putBoolean(
                            "KEY_VIDEO_PUBLICITY_NEWFOOD" + AccountHelper.getPoiId(), true);
                }
                // New items never have a video yet, so the empty state is shown directly and the
                // suggestion tip stays hidden.
                withoutVideoImg();
                mRlVideoTip.setVisibility(View.GONE);
            }

        }


    }



    private void bindFoodVideo(WmProductVideo wmProductVideo) {

        // Called from initVideoEntry, the new-intent reload, the video attach flag and a finished
        // upload, so it must fully reset visibility each time.
        LogUtil.info(TAG, "bindFoodVideo");


        // A video counts as present only with a positive id. onNewIntent and the upload back key
        // set the id to -1 to mark "none".
        if (null != wmProductVideo && wmProductVideo.wmProductVideoId > 0) {    //进行了显示与隐藏设置
            haveVideoImg();
            mRlVideoTip.setVisibility(View.GONE);


            // The cover is read from mSpuVo.wmProductVideo rather than the parameter. Every caller
            // shown passes that same object.
            ImageLoader2.getInstance().with(this).load(mSpuVo.wmProductVideo.videoPicUrl).crossFade
                    (true).placeholder(R.drawable.ic_food_default).error(R.drawable.ic_food_default).into(mImgVideoFood);


            //show video time
            if (wmProductVideo.status == STATUS_VIDEO_AUDIT_ING) {
                mTvVideoFoodType.setVisibility(View.VISIBLE);   //审核中提示
                mLlVideoFoodTime.setVisibility(View.GONE);  //不显示视频时长
            } else {
                mTvVideoFoodType.setVisibility(View.GONE);  //不显示审核中
                mLlVideoFoodTime.setVisibility(View.VISIBLE);
                // Appending "" turns the int length into text, so setText does not take it as a
                // string resource id.
                mTvVideoFoodTime.setText(wmProductVideo.length + "");  //显示视频时长
            }

        } else {

            withoutVideoImg();
            // In edit mode a missing video may show a tip. It is visible for productSpecialSug
            // values 1 to 4, each choosing a different label for the tv_video_tip text, and hidden
            // for 0 or any other value.
            if (mMode != MODE_NEW) {



                mRlVideoTip.setVisibility(View.VISIBLE);
                //加入对应的的TEXT
                switch (mSpuVo.productSpecialSug) {
                    case 0:
                        mRlVideoTip.setVisibility(View.GONE);
                        break;
                    case 1:
                        mTvVideoTip.setText(getString(R.string.tv_video_tip, getString(R.string.food_special)));
                        break;
                    case 2:
                        mTvVideoTip.setText(getString(R.string.tv_video_tip, getString(R.string.food_commend)));
                        break;
                    case 3:
                        mTvVideoTip.setText(getString(R.string.tv_video_tip, getString(R.string.food_new)));
                        break;
                    case 4:
                        mTvVideoTip.setText(getString(R.string.tv_video_tip, getString(R.string.food_hot)));
                        break;
                    default:
                        mRlVideoTip.setVisibility(View.GONE);
                        break;
                }



            }

        }


    }


    private void withoutVideoImg() {

        // The empty state also starts loadMyVideo, whose result decides whether goToShoot opens
        // the chooser or the recording page.
        mImgVideoFood.setVisibility(View.GONE);
        mImgVideoUpload.setVisibility(View.VISIBLE);
        mImgVideoBg.setVisibility(View.VISIBLE);
        mLlVideoFoodTime.setVisibility(View.GONE);
        mTvVideoFoodType.setVisibility(View.GONE);
        loadMyVideo();

    }

    private void haveVideoImg() {

        mImgVideoFood.setVisibility(View.VISIBLE);
        mImgVideoUpload.setVisibility(View.GONE);
        mImgVideoBg.setVisibility(View.GONE);
    }

    private void loadMyVideo() {
        // A new loader replaces any earlier one on each call. Only the first-page result matters,
        // and any non-empty list marks that the shop already has uploaded videos. Failures leave
        // isUploadedVideo unchanged.
        mVideoListLoader = new VideoListLoader();
        mVideoListLoader.setCallback(new VideoListLoader.VideoListCallback() {
            @Override
            public void onLoadFailed() {
            }

            @Override
            public void onLoadSuccess(GetAllProductVideoResponse.ProductVideoData data) {
                if (data != null && data.wmProductVideos != null && data.wmProductVideos.size() > 0) {
                    isUploadedVideo = true;
                } else {
                    isUploadedVideo = false;
                }
            }

            @Override
            public void onLoadMoreFailed() {
            }

            @Override
            public void onLoadMoreSuccess(GetAllProductVideoResponse.ProductVideoData data) {
            }
        });

        mVideoListLoader.load(getNetWorkTag());
    }


    @Override
    public void onStart() {
        super.onStart();
        // beginTime is set only while it is still 0, so returning from sub-screens does not
        // restart the edit timer that is sent as costTime.
        if (!RestaurantHelper.isFoodVersion()) {
            mVoiceAssistController.onActivityStart();
        }
        if (beginTime == 0) {
            beginTime = System.currentTimeMillis();
        }
    }

    private void initView() {
        // The special notice appears only when sellStatus and offSellType are both 1. Its text
        // comes from riskManaVo when present, and otherwise keeps whatever the view already held.
        if (mSpuVo.sellStatus == 1 && mSpuVo.offSellType == 1) { //特殊状态下的提示语
            mOfflineLongDescription.setVisibility(View.VISIBLE);
            if (mSpuVo.riskManaVo != null) {
                mOfflineLongDescription.setText(mSpuVo.riskManaVo.longDescribe);
            }
        } else {
            mOfflineLongDescription.setVisibility(View.GONE);
        }

        // Registers this activity as the save listener, so the bottom view's save reaches
        // onSaveSpuVo and then sendSaveRequest.
        mFoodEditBottomView.setOnSaveSpuVoListener(this);



        // setEditTextMaxLength returns the limit it applied. A positive limit is shown in the
        // hint, and a limit of 0 or less falls back to the plain hint.
        int localEdMaxLimit = FoodUtil.setEditTextMaxLength(mEdFoodName, 3);
        mEdFoodName.setHint(localEdMaxLimit > 0 ? getString(R.string.food_name_server_hint, localEdMaxLimit) : getText(R.string.food_name_hint));

        // The voice record entry is shown only for catering shops.
        if (RestaurantHelper.isCatering()) {
            mEdFoodRecord.setVisibility(View.VISIBLE);
        } else {
            mEdFoodRecord.setVisibility(View.GONE);
        }
        if (mNeedLocateLabelView) {
            scrollToLabelView();
        }

    }

    private void handleIntent(@NonNull Intent data, boolean fromNewIntent) {
        // All extras are read again on every call, so onNewIntent reloads replace the mode and
        // source flags as well as the item.
        mMode = data.getIntExtra(EDIT_FOOD_TYPE, MODE_EDIT);
        mNewFoodType = data.getIntExtra(NEW_FOOD_TYPE, -1);
        mEditActionType = data.getIntExtra(EDIT_FOOD_ACTION_TYPE, -1);

        mNeedLocateLabelView = data.getBooleanExtra(NEED_LOCATE_LABEL_VIEW, false);

        mIsOnlyOneTag = data.getBooleanExtra(IS_ONLY_ONE_TAG, true);

        // Must run after mEditActionType is read, since the queue is filled only in category mode.
        handleIntentFromTag(data);
        mSpuVo = data.getParcelableExtra(FOOD_SPU);
        mBackResultSpuVo = data.getParcelableExtra(FOOD_SPU);
        mTagVo = data.getParcelableExtra(FOOD_TAG);
        String skuStr = data.getStringExtra(FOOD_UPC);
        mNewByVoice = data.getBooleanExtra(NEW_BY_VOICE, false);
        ActionBar actionBar = getSupportActionBar();
        if (mMode == MODE_NEW) {
            LogUtil.info(TAG, "mMode = MODE_NEW");
            if (actionBar != null) {
                actionBar.setTitle(R.string.title_new_food);
            }


            // The first match wins. A voice flag beats a missing tag, so a voice item without a
            // tag is still SPEECH_RECOGNITION_TYPE. A missing tag means scanning. Only a plain
            // tagged new item gets a fresh empty item pre-filled from the tag.
            if (mNewByVoice) {
                newType = SPEECH_RECOGNITION_TYPE;
            } else if (mTagVo == null) {
                newType = SCAN_NEW_TYPE;
            } else if (mNewFoodType == NEW_FOOD_TYPE_PIC_RECOGNITION) {
                newType = NEW_FOOD_TYPE_PIC_RECOGNITION;
            } else {
                mSpuVo = FoodUtil.tag2Spu(WmProductSpuVo.newEmptySpuVo(), mTagVo);
                newType = COMMON_NEW_TYPE;
            }

            // The label controller exists only after initCreate, so this reset only affects
            // reloads from onNewIntent.
            if (null != mFoodLabelController) {
                mFoodLabelController.resetLabels();
            }
        } else if (mMode == MODE_EDIT) {

            if (actionBar != null) {
                actionBar.setTitle(R.string.title_food_edit);
            }

            if (mEditActionType == EDIT_FOOD_TYPE_NEED_TAG && null != mFoodLabelController) {
                mFoodLabelController.resetLabels();
            }

        }

        // Only a saved item (id > 0) in edit mode is fetched again from the server. Binding,
        // rendering and first-time setup wait for the response, and a null body or an error leaves
        // the views unbound.
        if (mMode == MODE_EDIT && mSpuVo != null && mSpuVo.id > 0) {

            //show spuVo info
            showProgress(getString(R.string.loading_spu));
            FoodRecycleApi.getSpu(getNetWorkTag(), this, String.valueOf(mSpuVo.id), new ResponseCallback<BaseResponse<WmProductSpuVo>>() {
                @Override
                public void onSuccess(@NonNull BaseResponse<WmProductSpuVo> response) {
                    hideProgress();
                    if (response.data == null) {
                        LogUtil.info(TAG, "getProductSpu | response.data == null");
                        ToastUtil.show(getString(R.string.edit_food_fetch_spu_empty));
                    } else {
                        mSpuVo = response.data;
                        bindData(skuStr, mSpuVo);
                        EditFoodActivity.this.initView();  //渲染


                        // On a first load the setup runs here, after the fetch. On a reload the
                        // combo, labels and video entry already exist, and only the video block is
                        // rebound for the new item.
                        if (!fromNewIntent) {  //是否来自onNewIntent
                            initCreate();
                        } else {
                            bindFoodVideo(mSpuVo.wmProductVideo);//进行了显示与隐藏设置   ,需要重新绑定
                        }
                    }
                }

                @Override
                public void onErrorResponse(@NonNull ResponseError<BaseResponse<WmProductSpuVo>> error) {
                    super.onErrorResponse(error);
                    hideProgress();
                    LogUtil.debug(TAG, error.toString());
                }
            });
        } else {

            // A missing item is logged and replaced by an empty one, so bindData and the views
            // never see null.
            if (mSpuVo == null) {
                String nullspuMsg = "spu is null, current mode=" + mMode + "  tagVo=" + mTagVo + " - fromNewIntent: " + fromNewIntent;
                LogUtil.error(nullspuMsg);
                // build empty spuvo
                mSpuVo = WmProductSpuVo.newEmptySpuVo();
            }

            bindData(skuStr, mSpuVo);
            EditFoodActivity.this.initView();  //渲染
            if (!fromNewIntent) {  //是否来自onNewIntent
                initCreate();
            }
        }
    }

    private void handleIntentFromTag(Intent data) {
        // The list is taken out of ObjectCache by its long key. A missing key (-1) or an empty
        // cache entry leaves the queue as it was.
        if (mEditActionType == EDIT_FOOD_TYPE_NEED_TAG) { //如果是从tag进入
            long key = data.getLongExtra(FOOD_SPU_LIST_KEY, -1);
            if (key != -1) {
                ArrayList<WmProductSpuVo> tagVoList = (ArrayList<WmProductSpuVo>) ObjectCache.remove(key);
                if (tagVoList != null) {
                    mWmProductSpuVos.addAll(tagVoList);
                }
            }
        }
    }

    public void removeSpuItem(long spuId) {
        // Removes only the first item with a matching id. The break right after the remove ends
        // the for-each loop before the iterator is used again on the changed list.
        if (!CollectionUtil.isEmpty(mWmProductSpuVos)) {
            for (WmProductSpuVo vo : mWmProductSpuVos) {
                if (vo.id == spuId) {
                    mWmProductSpuVos.remove(vo);
                    break;
                }
            }
        }
    }

    /**
     * True once every queued item has been saved and removed, or when no queue was given.
     */
    public boolean isLastSPU() {
        return mWmProductSpuVos.size() == 0;
    }

    public boolean isOnlyOneSaveTag() {
        return mIsOnlyOneTag;
    }

    /**
     * Returns the head of the queue, or null when it is empty.
     */
    public WmProductSpuVo getNextTagSpuVo() {
        return !CollectionUtil.isEmpty(mWmProductSpuVos) ? mWmProductSpuVos.get(0) : null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String skipFlag = intent.getStringExtra(SKIP_FLAG);
            // The video flag only swaps the video on the current item. A null video sets the id to
            // -1, which bindFoodVideo treats as no video.
            if (TextUtils.equals(VIDEO_FLAG, skipFlag)) {
                WmProductVideo wmProductVideo = intent.getParcelableExtra(VIDEO_SPU);

                if (mSpuVo != null) {
                    if (wmProductVideo != null) {//视频ID
                        mSpuVo.wmProductVideoId = wmProductVideo.wmProductVideoId;

                    } else {
                        mSpuVo.wmProductVideoId = -1;
                    }

                    mSpuVo.wmProductVideo = wmProductVideo;//视频对象
                    bindFoodVideo(wmProductVideo); // 视频渲染
                }
            } else if (TextUtils.equals(UPLOAD_FLAG, skipFlag)) {
                // The VIDEO_ID extra holds a file path here. Without it the screen shows an error
                // toast and starts no upload.
                String path = intent.getStringExtra(VIDEO_ID);
                if (path != null) {
                    upLoadVideo(path);
                } else {
                    ToastUtil.show(getString(R.string.error_push_video));
                }

            } else {
                handleIntent(intent, true);
            }

            // Scroll to top
            mScroller.post(new Runnable() {
                @Override
                public void run() {
                    mScroller.fullScroll(ScrollView.FOCUS_UP);
                }
            });

            // Catering shops reload the box fee configuration after every new intent, if the
            // format view has a helper.
            if (RestaurantHelper.isCatering()) {
                if (null != mLlFoodFormatView.getBoxFeeHelper()) {
                    mLlFoodFormatView.getBoxFeeHelper().load();
                }
            }
        }
    }

    private void scrollToLabelView() {
        // Waits 300 ms before scrolling to the label group's top offset.
        mScroller.postDelayed(new Runnable() {
            @Override
            public void run() {
                mScroller.scrollTo(0, mLabelViewGroups.getTop());
            }
        }, 300);
    }

    private void deleteAbandonVideo() {
        // Clears the cached video folder on an IO thread. Both upload outcomes call this once the
        // file is no longer needed.
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.IO, new Runnable() {
            @Override
            public void run() {
                CacheFileUtil.delete(CacheFileUtil.getVideoDir());

            }
        });
    }

    private WmProductSpuVo getSpudate() {

        // Writes the name, SKUs, attributes, unit, minimum count and description from the views
        // into mSpuVo and returns that same object. Callers run it before replacing or merging
        // fields so that unsaved typing is kept.
        if (mEdFoodName.getText() != null) {
            mSpuVo.name = mEdFoodName.getText().toString();
        }
        mSpuVo.wmProductSkuVos = mLlFoodFormatView.collectSkus();

        mSpuVo.wmProductSpuAttrVos = mFoodEditAttrView.mLlAttrView.getAttrList();
        mFoodEditAdditionAttrView.setFoodUnit(mSpuVo);
        mFoodEditAdditionAttrView.setFoodMinUnit(mSpuVo);
        mFoodEditAdditionAttrView.setDescription(mSpuVo);
        return mSpuVo;
    }

    // flatten pojo + spu to view
    private void bindData(String sku, WmProductSpuVo spuVo) {
        // Binds the SKUs, pictures and name or tag views from spuVo. The attribute, addition,
        // bottom and combo views are then given mSpuVo; all shown callers pass mSpuVo itself.
        bindSku(sku, spuVo.wmProductSkuVos);
        bindPics(spuVo);
        bindOtherView(spuVo);

        mFoodEditAttrView.setSpuVo(mSpuVo).refresh();  //属性
        mFoodEditAdditionAttrView.spuVo = mSpuVo;
        mFoodEditAdditionAttrView.refresh();
        // The bottom view gets the mode, tag, item, new-item type and source type before
        // refreshButtons, since its buttons depend on all of them.
        mFoodEditBottomView.setMode(mMode).setTagVo(mTagVo).setSpuVo(mSpuVo).setEditType(mNewFoodType).setSourceType(mEditActionType).refreshButtons();
        if (mComboPresenterImp != null) {
            mComboPresenterImp.setSpuVo(mSpuVo);
        }

    }

    public RecognizeMenuModel getResultModel() {
        // Builds the summary used when the item came from menu-photo recognition. The price is the
        // first SKU of the format view, and hasSave is always true.
        RecognizeMenuModel menuModel = new RecognizeMenuModel();
        menuModel.name = mEdFoodName.getText().toString().trim();
        double price = mLlFoodFormatView.getSku(0).price;
        menuModel.price = price;

        menuModel.picUrl = mSpuVo.getLargePicUrl();
        menuModel.tagName = mSpuVo.tagName;
        menuModel.tagId = mSpuVo.tagId;
        menuModel.hasSave = true;
        return menuModel;
    }

    private String getOriginalPic() {
        // With no item this returns "". Otherwise it returns the item's large picture URL.
        return mSpuVo == null ? "" : mSpuVo.getLargePicUrl();
    }

    private String getOriginalName() {
        return mEdFoodName.getText().toString();
    }

    private void bindPics(WmProductSpuVo spuVo) {
        // The photo list is rebuilt from the item's picture objects on every call. mCurrentPic
        // tracks the large picture for the save-time check.
        mCurrentPic = spuVo == null ? "" : spuVo.getLargePicUrl();
        mMultiPhotoList = ProductPhotoUtil.fromPicVos(this, spuVo.wmProductPicVos);
        mMultiPhotoAdapter.setPhotos(mMultiPhotoList);
    }

    // flatten sku
    private void bindSku(String sku, List<WmProductSkuVo> skuVos) {

        // An item with exactly one SKU is edited inline with its spec cleared. Zero or several
        // SKUs switch to the list view plus the multi-format entry.
        mLlFoodFormatView.setAttrHidden(true);
        mLlFoodFormatView.setData(sku, skuVos);
        mLlFoodFormatShowView.setData(skuVos);
        mLlFoodFormatShowView.setDeleteItemListener(new FoodFormatShowView.OnDeleteItemListener() {
            @Override
            public void onItemDeleted() {
                // After a row is deleted, the remaining SKUs become the item's list and are bound
                // again, which can switch back to the inline view. For example, deleting one of
                // two leaves a single SKU and clears its spec.
                List<WmProductSkuVo> skuVoList = mLlFoodFormatShowView.getSkuList();
                mSpuVo.wmProductSkuVos = skuVoList;
                bindSku(null, skuVoList);
            }
        });

        if (skuVos != null && skuVos.size() == 1) {
            skuVos.get(0).spec = "";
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

    private void bindOtherView(WmProductSpuVo spuVo) {
        //bind flatten pojo
        mEdTagName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChooseTagDialog();
            }
        });

        // Items at level 3 or above show "first>second" tag names. Lower levels show only the
        // first tag.
        if (mSpuVo.level >= 3) {
            mEdTagName.setText(spuVo.tagName + ">" + spuVo.secondTagName);
        } else {
            mEdTagName.setText(spuVo.tagName);
        }
        mEdFoodName.setText(spuVo.name);
        mEdFoodName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // An empty name gets an error with empty text and a non-empty name clears it.
                    // hasError later blocks saving while the error is set. Gaining focus moves the
                    // cursor to the end.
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

    private void showChooseTagDialog() {
        // Non-food-version shops pick from a server list in a dialog. Food-version shops open the
        // category chooser screen.
        if (!RestaurantHelper.isFoodVersion()) {
            showChooseSingleTagDialog();
        } else {
            showChooseMultiDialog();
        }
    }

    private void showChooseMultiDialog() {
        // The chooser returns its pick under FOOD_TAG with REQUEST_CODE_FOOD_TAG, and
        // onActivityResult merges it with FoodUtil.tag2Spu.
        Intent intent = new Intent(this, FoodCategoryChooseActivity.class);
        intent.putExtra(FOOD_SPU, mSpuVo);
        startActivityForResult(intent, REQUEST_CODE_FOOD_TAG);
    }

    private void showChooseSingleTagDialog() {
        showProgress("");
        Gson gson = new Gson();
        // The item is refreshed from the views first so the request carries the current edits,
        // along with an inRecycleBin flag of 0.
        mSpuVo = getSpudate();
        String spuTmepValue = gson.toJson(mSpuVo);
        LogUtil.info(TAG, spuTmepValue);
        HashMap<String, String> m = new HashMap<>();
        m.put("", spuTmepValue);
        m.put("inRecycleBin", String.valueOf(0));
        ResponseCallback<BaseResponse<ArrayList<WmProductTagVo>>> sumOfallTagCallback = new ResponseCallback<BaseResponse<ArrayList<WmProductTagVo>>>() {
            @Override
            public void onSuccess(BaseResponse<ArrayList<WmProductTagVo>> response) {
                hideProgress();
                mTaglist = response.data;
                // With one category or fewer, only a toast is shown. Otherwise the names fill a
                // dialog, and a pick sets the first tag, resets the second tag to 0 and "", and
                // rebinds the tag text.
                int count = mTaglist.size();
                if (count <= 1) {
                    ToastUtil.show(EditFoodActivity.this, "只有一个分类,无法更改分类");
                } else {
                    final String[] tagName = new String[count];
                    for (int i = 0; i < count; i++) {
                        tagName[i] = mTaglist.get(i).name;
                    }
                    new AlertDialog.Builder(EditFoodActivity.this).setTitle(EditFoodActivity.this.getString(R.string.food_choose_cat))
                            .setItems(tagName, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    WmProductTagVo tagVo = mTaglist.get(which);
                                    mSpuVo.tagId = tagVo.id;
                                    mSpuVo.tagName = tagVo.name;
                                    mSpuVo.secondTagId = 0;
                                    mSpuVo.secondTagName = "";
                                    bindOtherView(mSpuVo);
                                }
                            })
                            .setNegativeButton(EditFoodActivity.this.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setCancelable(true).create().show();
                }
            }

            @Override
            public void onErrorResponse(@NonNull ResponseError<BaseResponse<ArrayList<WmProductTagVo>>> error) {
                super.onErrorResponse(error);
                hideProgress();
            }
        };
        WMNetwork.send(WMNetwork.getService(GetFoodProductAllTagService.class).request(m), sumOfallTagCallback, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so every case below assumes RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Request 100 returns either a matched item or only a UPC. A match copies its name,
            // unit, pictures, description and the first SKU's spec, weight and UPC onto the
            // current item. A bare UPC updates only the first SKU. In both cases that SKU is
            // marked scanned, which getSkuScanCount counts.
            case 100: {
                if (data == null || data.getExtras() == null) {
                    break;
                }
                boolean successfully = data.getExtras().getBoolean("successfully");
                if (successfully) {
                    WmProductSpuVo spuVo = (WmProductSpuVo) data.getExtras().get(FOOD_SPU);
                    if (spuVo == null) {
                        String nullError = "data.getExtras().get(EditFoodActivity.FOOD_SPU) == null";
                        LogUtil.error(TAG, nullError);
                        break;
                    }
                    mSpuVo = getSpudate();
                    mSpuVo.name = spuVo.name;
                    mSpuVo.unit = spuVo.unit;
                    if (mSpuVo.wmProductSkuVos != null && mSpuVo.wmProductSkuVos.size() > 0
                            && spuVo.wmProductSkuVos != null && spuVo.wmProductSkuVos.size() > 0) {
                        mSpuVo.wmProductSkuVos.get(0).spec = spuVo.wmProductSkuVos.get(0).spec;
                        mSpuVo.wmProductSkuVos.get(0).weight = spuVo.wmProductSkuVos.get(0).weight;
                        mSpuVo.wmProductSkuVos.get(0).upcCode = spuVo.wmProductSkuVos.get(0).upcCode;
                        mSpuVo.wmProductSkuVos.get(0).scanned = true;
                    }
                    mSpuVo.wmProductPicVos = spuVo.wmProductPicVos;
                    mSpuVo.description = spuVo.description;
                    bindData(null, mSpuVo);
                } else {

                    mSpuVo = getSpudate();

                    String upce = data.getExtras().getString(FOOD_UPC);

                    if (mSpuVo.wmProductSkuVos != null && mSpuVo.wmProductSkuVos.size() > 0) {
                        if (!TextUtils.isEmpty(upce)) {
                            mSpuVo.wmProductSkuVos.get(0).upcCode = upce;
                        }
                        mSpuVo.wmProductSkuVos.get(0).scanned = true;
                    }
                    bindData(null, mSpuVo);
                }
                break;
            }
            // The format screen returns the whole new SKU list, which replaces the old one and
            // goes through bindSku's one-or-many rule.
            case RESULT_CODE_FORMAT:
                mSpuVo.wmProductSkuVos = data.getParcelableArrayListExtra("food_format_list");
                bindSku(null, mSpuVo.wmProductSkuVos);
                break;
            case RESULT_CODE_ATTR:
                mSpuVo.wmProductSpuAttrVos = data.getParcelableArrayListExtra("food_attributes_list");
                mFoodEditAttrView.setAttrVos(mSpuVo.wmProductSpuAttrVos);
                break;
            // Request 1003 reads the cropped picture file. A file that passes the size check is
            // uploaded under a progress dialog that the upload callbacks hide. OutOfMemoryError is
            // an Error and not an Exception, so it has its own catch.
            case 1003:
                try {
                    File file = new File(PictureProcessController.getCropPicPath(this));
                    if (ImageSizeChecker.isValidSize(file)) {
                        showProgress("");
                        uploadAndEncode(file);
                    } else {
                        ToastUtil.show(this, R.string.food_error_image_size);
                        String errorlog = "IMG size too small";
                        LogUtil.info(TAG, errorlog);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hideProgress();
                    showToast(PoiLabelHelper.formatLabel("你的手机可能不支持添加%1$s图片", 0));
                    PhotoErrorReporter.report(this, "error", "Exception：" + e, TAG, "REQUEST_CODE_CROP_IMAGE");
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    hideProgress();
                    showToast("你的手机可能内存不足,无法显示图片");
                    PhotoErrorReporter.report(this, "error", "OutOfMemoryError", TAG, "REQUEST_CODE_CROP_IMAGE");
                }
                break;
            // The preview screen returns the whole edited photo list, which replaces the item's
            // pictures. A non-empty "foodNameBackFill" also replaces the typed name.
            case REQUEST_CODE_UPLOAD: {
                ArrayList<MultiPhotoData> datas = (ArrayList<MultiPhotoData>) data.getSerializableExtra("urls");
                picBeginTime = data.getLongExtra("picBeginTime", 0);
                picType = data.getIntExtra("", 0);
                String searchName = data.getStringExtra("foodNameBackFill");
                if (!TextUtils.isEmpty(searchName)) {
                    mEdFoodName.setText(searchName);
                }
                if (mSpuVo != null) {
                    mSpuVo.wmProductPicVos = ProductPhotoUtil.toPicVos(this, datas);
                    bindPics(mSpuVo);
                }
                break;
            }
            case REQUEST_CODE_FOOD_TAG:
                if (data == null || data.getExtras() == null) {
                    break;
                }
                // tag2Spu copies the picked tag onto the current item, and only the tag and name
                // views are rebound.
                WmProductTagVo tagVo = (WmProductTagVo) data.getExtras().get(FOOD_TAG);
                if (tagVo != null) {
                    mSpuVo = FoodUtil.tag2Spu(mSpuVo, tagVo);
                    bindOtherView(mSpuVo);
                }
                break;
            case REQUEST_CODE_SALE_TIME:
                if (data != null && data.getExtras() != null) {
                    // The sale time is written before getSpudate. getSpudate returns the same
                    // object, so the value survives the refresh and rebind.
                    String saleTime = data.getExtras().getString("shippingTimex");

                    mSpuVo.shippingTimeX = saleTime;

                    mSpuVo = getSpudate();
                    bindData(null, mSpuVo);
                }
                break;
            case REQUEST_CODE_EDIT_LABELS:
                // The label editor's result goes straight to the label controller. saveSpuInternal
                // reads it back from there.
                FoodLabelInfo labelInfo = data.getParcelableExtra("label_info");
                if (null != mFoodLabelController) {
                    mFoodLabelController.setFoodLabelInfo(labelInfo);
                }

                break;
            case REQUEST_CODE_EDIT_COMBO:
                if (null != mComboPresenterImp) {
                    if (data != null) {
                        // A combo result is applied only when the presenter exists and the list is
                        // present.
                        ArrayList<WmProductSpuVo> spuList = data.getParcelableArrayListExtra("ComboData");
                        if (spuList != null) {
                            mComboPresenterImp.setComboData(spuList);
                        }
                    }
                }
                break;
            // Request 10001 resolves the returned URI to a file path and starts cropping. The crop
            // result comes back as request 1003. Each missing step gets its own toast and its own
            // error report.
            case 10001:
                if (data != null) {
                    final Uri uri = data.getData();
                    if (uri != null) {
                        final String path = PictureProcessController.findRealPath(this, uri);
                        if (!TextUtils.isEmpty(path)) {
                            PictureProcessController.cropImage(this, path);
                        } else {
                            showToast(PoiLabelHelper.formatLabel("你的手机可能不支持添加%1$s图片", 0));
                            PhotoErrorReporter.report(this, "error", "path is null in findRealPath()", TAG, "REQUEST_CODE_PICK_IMAGE");
                        }
                    } else {
                        showToast(PoiLabelHelper.formatLabel("你的手机可能不支持添加%1$s图片", 0));
                        PhotoErrorReporter.report(this, "error", "uri is null", TAG, "REQUEST_CODE_PICK_IMAGE");
                    }
                } else {
                    showToast(PoiLabelHelper.formatLabel("你的手机可能不支持添加%1$s图片", 0));
                    PhotoErrorReporter.report(this, "error", "data is null", TAG, "REQUEST_CODE_PICK_IMAGE");
                }
                break;
            // Request 10002 crops the temp picture path, which also comes back as request 1003.
            case 10002:
                try {
                    PictureProcessController.cropImage(this, PictureProcessController.getTempPicPath(this));
                } catch (Exception e) {
                    e.printStackTrace();
                    PhotoErrorReporter.report(this, "error", "Exception：" + e, TAG, "REQUEST_CODE_CAPTURE_CAMERA");
                }
                break;
            //菜品识别
            case 10005: {
                // A recognized dish picture is added to the end of the list with both small and
                // large URLs. A back-filled name replaces the typed one.
                PicUrls picUrls = data.getParcelableExtra("");
                if (picUrls != null) {
                    String picUrl = picUrls.getPicUrl();
                    String picLargeUrl = picUrls.getPicLargeUrl();
                    String searchName1 = data.getStringExtra("foodNameBackFill");
                    if (!TextUtils.isEmpty(searchName1)) {
                        mEdFoodName.setText(searchName1);
                    }
                    if (mSpuVo.wmProductPicVos == null) {
                        mSpuVo.wmProductPicVos = new ArrayList<>();
                    }
                    WmProductPicVo ResultPicVo = new WmProductPicVo();
                    ResultPicVo.picUrl = picUrl;
                    ResultPicVo.picLargeUrl = picLargeUrl;
                    mSpuVo.wmProductPicVos.add(ResultPicVo);
                    bindPics(mSpuVo);
                }
                break;
            }
            default:
                break;
        }
    }

    private void uploadAndEncode(File imgFile) {
        // The start time is taken before the upload so the success report can include the elapsed
        // milliseconds.
        final long encodeBeginTime = System.currentTimeMillis();
        AsyncUploader.UploadCallback uploadCallback = new AsyncUploader.UploadCallback() {
            @Override
            public void onProgress(float v, long arg1) {
            }

            @Override
            public void onSuccess(String result, long arg1) {
                hideProgress();
                String logSuc = "upload img success,result = " + result;
                LogUtil.info(TAG, logSuc);
                // The server reply is JSON. A code of 0 adds data.url as a large picture only. Any
                // other code shows the server's msg. A reply that cannot be parsed is reported but
                // leaves the pictures unchanged.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        String url = data.optString("url");
                        if (mSpuVo.wmProductPicVos == null) {
                            mSpuVo.wmProductPicVos = new ArrayList<>();
                        }
                        WmProductPicVo vo = new WmProductPicVo();
                        vo.picLargeUrl = url;
                        mSpuVo.wmProductPicVos.add(vo);
                        bindPics(mSpuVo);
                        ToastUtil.show(EditFoodActivity.this, R.string.food_upload_success);
                        long uploadTime = System.currentTimeMillis();
                        long result1 = uploadTime - encodeBeginTime;
                        PhotoErrorReporter.report(EditFoodActivity.this, "success", "uploadTime:" + result1, TAG, "UploadTask");
                    } else {  //upload fail

                        String msg = jsonObject.optString("msg");
                        ToastUtil.show(EditFoodActivity.this, msg);
                        PhotoErrorReporter.report(EditFoodActivity.this, "error", msg, TAG, "UploadTask");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    PhotoErrorReporter.report(EditFoodActivity.this, "error", "JSONException", TAG, "UploadTask");
                }
            }

            @Override
            public void onFailure(String err, long arg1) {
                hideProgress();
                String errorlog = "upload food img error ,json = " + err + arg1;
                LogUtil.info(errorlog);
                ToastUtil.show(EditFoodActivity.this, err);
                PhotoErrorReporter.report(EditFoodActivity.this, "error", "onError:" + err, TAG, "UploadTask");
            }
        };
        // The uploader takes an array of maps: the target URL and size, the user parameters, and
        // the image path. The file map stays null when the path string is empty.
        AsyncUploader uploader = new AsyncUploader(uploadCallback, false, 1L);
        HashMap<String, String> url = new HashMap<>();
        url.put("url", UrlConfig.getHost() + "api/product/upload");
        url.put("imgSize", "");
        UserParams param = UserParams.getInstance();

        HashMap<String, String> file = null;
        if (!TextUtils.isEmpty(imgFile.toString())) {
            file = new HashMap<>();
            file.put("imageFile", imgFile.toString());
        }
        uploader.execute(new HashMap[]{url, param, file});
    }

    @OnClick(R.id.bottom_bar)
    public void onClickRecord() {
        // Voice input and its usage logging work only when the voice controller exists, that is
        // outside the food version.
        if (!RestaurantHelper.isFoodVersion()) {
            mVoiceAssistController.startListening();
            SeedManager.getInstance().getSeedStore().savePmLog("", "view_voice_food_editing", "view", new String[0]);
            OceanTracker.of(this, "", "").build().reportView();

        }
    }

    @OnClick({2131690401, 2131690404})
    public void onClickFomat() {
        // The current view state is copied into the item first, so the format screen opens with
        // the latest SKUs.
        if (null != mLlFoodFormatView) {
            mSpuVo = getSpudate();
            startFormatActivityForResult();
        }
    }

    public void onClickUpload() {
        // Creates an empty picture list if needed, so the size checks in the sheet callbacks never
        // see null.
        if (null == mSpuVo) {
            return;
        }
        if (mSpuVo.wmProductPicVos == null) {
            mSpuVo.wmProductPicVos = new ArrayList<>();
        }
        if (mSpuVo.wmProductPicVos.size() < PHOTO_MAX_SIZE) {
            ActionSheetDialog asd = new ActionSheetDialog(this)
                    .setTopItem(getString(R.string.select_from_take_photo),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PictureChoiceController.getImageFromCamera(EditFoodActivity.this);
                                    // picType is recorded only while the item has no picture, so
                                    // it reflects the source of the first picture. Camera is 1,
                                    // album is 0 and online gallery is 2.
                                    if (mSpuVo.wmProductPicVos.size() == 0) {
                                        picType = 1;
                                    }
                                }
                            }).
                            setMiddleItem(getString(R.string.select_from_photo_album),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            PictureChoiceController.getImageFromGallery(EditFoodActivity.this);
                                            if (mSpuVo.wmProductPicVos.size() == 0) {
                                                picType = 0;
                                            }
                                        }
                                    }).setCancelItem(getString(R.string.cancel), null);

            // The online gallery option is offered only while the photo list is empty, and it
            // searches using the typed name.
            if (mMultiPhotoList != null && mMultiPhotoList.size() == 0) {
                asd.setExtraItem(getString(R.string.select_from_online_gallery),
                        new View.OnClickListener() {
                            public void onClick(View v) {
                                String foodnamefrompicupload = mEdFoodName.getText().toString();
                                PictureChoiceController.getImageFromOnLineFoodGallery(EditFoodActivity.this, foodnamefrompicupload);
                                if (mSpuVo.wmProductPicVos.size() == 0) {
                                    picType = 2;
                                }
                            }
                        });
            }

            asd.show(mLlEditLayout);
        } else {
            ToastUtil.show(this, getString(R.string.multi_photo_max));
        }


    }

    @OnClick(R.id.tv_captcha_cancel)
    public void goVideoNotice() {
        PageRouter.getInstance().build(COLLEGE_URL).start(this);
    }

    @OnClick(R.id.ll_mobile_login)
    public void goVideoCourse() {
        // Stores the entry marker under MARK_VIDEO_ENTER before routing, as the other video
        // entries do.
        SpHelper.getInstance().putString("MARK_VIDEO_ENTER", "EDITFOOD_ACTIVITY");

        PageRouter.getInstance().build("/food/video/videoActivity").withInt("CHOICE_POSITION", 2).
                start(this);


    }

    @OnClick(R.id.txt_my_account_name)
    public void PreviewVideo() {

        // Opens the preview only when a video exists and is not in audit, passing the item and the
        // current mode.
        if (mSpuVo != null && mSpuVo.wmProductVideo != null && mSpuVo.wmProductVideo.status != STATUS_VIDEO_AUDIT_ING) {
            SpHelper.getInstance().putString("MARK_VIDEO_ENTER", "EDITFOOD_ACTIVITY");

            PageRouter.getInstance().build("/food/video/previewVideoActivity")
                    .withParcelable(FOOD_SPU, mSpuVo).withInt(EDIT_FOOD_TYPE, mMode).start(this);
        }

    }


    @OnClick({R.id.tv_captcha_submit, R.id.txt_my_account_modify_password})
    public void goToShoot() {
        SpHelper.getInstance().putString("MARK_VIDEO_ENTER", "EDITFOOD_ACTIVITY");
        // isUploadedVideo comes from loadMyVideo. A shop with earlier videos goes to the chooser,
        // and one without goes to the recording page at position 0. The click is logged separately
        // for edit and new modes.
        if (isUploadedVideo) {
            PageRouter.getInstance().build("/food/video/chooseVideoActivity").start(this);
        } else {
            PageRouter.getInstance().build("/food/video/videoActivity").withInt("CHOICE_POSITION", 0).
                    start(this);
        }
        if (mMode == MODE_EDIT) {
            SeedManager.getInstance().getSeedStore().savePmLog("", "click_video_edit_food", "click", new String[0]);
        } else {

            SeedManager.getInstance().getSeedStore().savePmLog("", "click_video_new_food", "click", new String[0]);

        }

    }

    /**
     * 启动规格编辑界面
     */
    @OnClick
    public void startFormatActivityForResult() {
        // The screen receives the SKU list cast to ArrayList. The result is matched as
        // RESULT_CODE_FORMAT in onActivityResult.
        Intent intent = new Intent(this, EditFoodFormatActivity.class);
        intent.putParcelableArrayListExtra("food_format_list", (ArrayList<WmProductSkuVo>) mSpuVo.wmProductSkuVos);
        startActivityForResult(intent, RESULT_CODE_FORMAT);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Items from menu-photo recognition get no save menu.
        if (mNewFoodType != NEW_FOOD_TYPE_PIC_RECOGNITION) {
            getMenuInflater().inflate(R.menu.save_formats, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Home asks for confirmation like the back key. Save logs the click, then calls the bottom
        // view's category-mode save when catering and in category mode, and its plain save
        // otherwise.
        if (itemId == android.R.id.home) {
            judgeDataChange();
        } else if (itemId == R.id.save_format) {
            reportSaveClick();
            if (RestaurantHelper.isCatering() && mEditActionType == EDIT_FOOD_TYPE_NEED_TAG) {
                mFoodEditBottomView.saveFood(true);
            } else {
                mFoodEditBottomView.saveSpuVo();
            }
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private int getSkuScanCount() {
        int skuCount = 0;
        // Counts only SKUs marked scanned, and only in edit mode. For example, three SKUs with two
        // scanned give "2" for skuCount. New items always give 0.
        if (mSpuVo != null && mSpuVo.wmProductSkuVos != null && mMode == MODE_EDIT) {//菜品扫码
            for (WmProductSkuVo vo : mSpuVo.wmProductSkuVos) {
                if (vo != null && vo.scanned) {
                    skuCount++;
                }
            }
        }
        return skuCount;
    }

    /**
     * 发送请求至后台，保存菜品的更新
     */
    private void sendSaveRequest(final ResponseCallback<BaseResponse<BoxFeeConfig>> callback) {
        // Moving focus from the name field through the unit and minimum-count fields makes each
        // earlier field lose focus, which runs its focus-change check. The name listener in
        // bindOtherView sets or clears its error before hasError reads it.
        mEdFoodName.requestFocus();
        mFoodEditAdditionAttrView.mEdFoodUnit.requestFocus();
        mFoodEditAdditionAttrView.mEdFoodMiniCount.requestFocus();
        mEdTagName.requestFocus();

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEdFoodName.getWindowToken(), 0); //强制隐藏键盘
        }


        // Any field error, an empty tag, an unfinished or invalid combo item, or an invalid format
        // row stops the save before any request.
        if (hasError()) {
            LogUtil.info("EditFoodActivity edittext has error,need to modify");
            return;
        }
        mSpuVo = getSpudate();
        if (mSpuVo != null) {
            if (mFoodLabelController != null) {
                FoodLabelInfo labelInfo = mFoodLabelController.getFoodLabelInfo();
                // Missing label info or a missing category blocks the save only when labels are
                // required and the shop is catering.
                if (labelInfo == null || labelInfo.category == null) {
                    if (RestaurantHelper.isLabelRequired() && RestaurantHelper.isCatering()) {
                        ToastUtil.show(EditFoodActivity.this, getString(R.string.plz_fit_labels));
                        return;
                    }
                }
            }
        } else {
            return;
        }
        saveSpuInternal(callback);
    }

    private void saveSpuInternal(ResponseCallback<BaseResponse<BoxFeeConfig>> callback) {
        WmProductSpuVo spuVoClone = null;
        try {
            // The item and each SKU are cloned, so clearing the spec of a single SKU and adding
            // label fields change only the copy sent and not the item being edited. If cloning
            // fails the copy stays null and nothing is sent.
            spuVoClone = (WmProductSpuVo) mSpuVo.clone();
            List<WmProductSkuVo> skuVoList = new ArrayList<>();
            if (mSpuVo.wmProductSkuVos != null) {
                for (WmProductSkuVo skuVoRhs : mSpuVo.wmProductSkuVos) {
                    WmProductSkuVo skuVoLhs = (WmProductSkuVo) skuVoRhs.clone();
                    skuVoList.add(skuVoLhs);
                }
                spuVoClone.wmProductSkuVos = skuVoList;
                if (spuVoClone.wmProductSkuVos != null && spuVoClone.wmProductSkuVos.size() == 1) {
                    spuVoClone.wmProductSkuVos.get(0).spec = "";
                }
            }
        } catch (CloneNotSupportedException e) {
            LogUtil.info(TAG, "clone Spu object exception!!");
        }
        if (spuVoClone != null) {
            Gson gson = new Gson();
            endTime = System.currentTimeMillis();
            picEndTime = endTime;


            picCostTime = picEndTime - picBeginTime;
            time = (endTime - beginTime);


            HashMap<String, String> value = new HashMap<>();

            FoodLabelInfo labelInfo = null;

            HashMap<String, ArrayList<FoodLabelValueInfo>> labelValues = new HashMap<>();
            ArrayList<FoodLabelValueInfo> customValues = new ArrayList<>();
            long categoryId = 0;

            // Without a controller or label info, the copy is sent with an empty label map, an
            // empty custom list and category 0.
            if (mFoodLabelController != null) {
                labelInfo = mFoodLabelController.getFoodLabelInfo();
            }


            if (labelInfo != null) {
                labelValues = labelInfo.labelValues;
                customValues = labelInfo.customValues;
                categoryId = labelInfo.categoryId;
            }
            spuVoClone.properties_values = labelValues;
            spuVoClone.customPropertiesValues = customValues;
            spuVoClone.category_id = categoryId;

            String temp = gson.toJson(spuVoClone);
            value.put("", temp);
            value.put("costTime", Long.toString(time));
            value.put("type", Integer.toString(newType));

            value.put("", Long.toString(picCostTime));
            value.put("", Integer.toString(picType));

            LogUtil.debug("ComboSpu", "EditFoodActivity save Spu Internal : " + temp);

            // The request carries the JSON item, the edit time, newType and the scanned SKU count.
            // The caller's callback handles the reply, including hiding the progress shown here.
            int skuCount = getSkuScanCount();
            value.put("skuCount", String.valueOf(skuCount));
            showProgress(R.string.loading);
            WMNetwork.send(WMNetwork.getService(FoodProductSaveService.class).request(value), callback, null);

            String currentName = mEdFoodName.getText().toString();

            // After a recognized or voice-created item is submitted, these logs record whether the
            // name or picture was left as first filled in.
            if (TextUtils.equals(mOriginalName, currentName) && (mRecognized || mNewByVoice)) {
                SeedManager.getInstance().getSeedStore().savePmLog("", "submit_voice_food_editing_without_modify_attr", "submit", new String[0]);
            }

            if (TextUtils.equals(mCurrentPic, mOriginalPic) && (mRecognized || mNewByVoice)) {
                SeedManager.getInstance().getSeedStore().savePmLog("", "submit_voice_food_editing_without_modify_pic", "submit", new String[0]);
            }
        }
    }

    /**
     * 判断当前所有的输入框是否存在报错
     *
     * @return false 没有报错  true 报错
     */
    private boolean hasError() {
        // Checks run in order and stop at the first problem, focusing the field that caused it.
        // The combo checks run only when a presenter exists, and the format check runs last.
        if (mEdFoodName.getError() != null) {
            mEdFoodName.requestFocus();
            return true;
        } else if (mFoodEditAdditionAttrView.mEdFoodUnit.getError() != null) {
            mFoodEditAdditionAttrView.mEdFoodUnit.requestFocus();
            return true;
        } else if (mFoodEditAdditionAttrView.mEdFoodMiniCount.getError() != null) {
            mFoodEditAdditionAttrView.mEdFoodMiniCount.requestFocus();
            return true;
        } else if (TextUtils.isEmpty(mEdTagName.getText())) {
            mEdTagName.requestFocus();
            return true;
        }
        if (null != mComboPresenterImp) {
            if (mComboPresenterImp.hasUnfilledItem()) {
                mComboPresenterImp.showUnfilledError(true);
                return true;
            }
            if (mComboPresenterImp.hasInvalidItem()) {
                ToastUtil.show(R.string.food_combo_error_tip);
                return true;
            }
        }
        if (mLlFoodFormatView.hasInvalidRow()) {
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        judgeDataChange();
    }

    private void judgeDataChange() {
        // Confirming logs the back click. For a voice-created item it returns the original item as
        // RESULT_OK, then finishes. Cancelling only logs the click.
        DialogHelper.show(
                EditFoodActivity.this,
                "",
                "退出后内容不保存,是否退出?",
                "",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int whichButton) {

                        reportBackBtnClick("");
                        if (mNewByVoice) {
                            Intent backIntent = new Intent();
                            backIntent.putExtra("backResultSpuVo", mBackResultSpuVo);
                            setResult(RESULT_OK, backIntent);
                        }
                        finish();
                    }
                }, "",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int whichButton) {
                        reportBackBtnClick("");
                    }
                });
    }

    private void setCursorToEnd(final EditText editText) {
        // Posted so the selection is applied after the focus change being handled.
        editText.post(new Runnable() {
            @Override
            public void run() {
                editText.setSelection(editText.getText().length());
            }
        });
    }

    @Override
    public void onSaveSpuVo(ResponseCallback<BaseResponse<BoxFeeConfig>> callback) {
        // The bottom view's save request runs the full check and send path, with the view's own
        // callback for the reply.
        sendSaveRequest(callback);
    }

    @Override
    public void onSaveSpuSuccess(long spuId) {
        // Removing the saved item moves the queue forward, so getNextTagSpuVo returns the next
        // one.
        removeSpuItem(spuId);
    }

    @Override
    public String getFoodTagName() {
        return mSpuVo.tagName;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Lifecycle calls reach the voice controller only when it was created. The label
        // controller is stopped only in the catering edit setup where it loaded labels.
        if (!RestaurantHelper.isFoodVersion() && mVoiceAssistController != null) {
            mVoiceAssistController.onActivityStop();
        }
        if (RestaurantHelper.isCatering() && mMode == MODE_EDIT) {
            if (null != mFoodLabelController) {
                mFoodLabelController.onStop();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!RestaurantHelper.isFoodVersion() && mVoiceAssistController != null) {
            mVoiceAssistController.release();
        }

    }

    @Override
    public void onBottomActionCalled(int actionId) {
        // Action ids 0 and 1, and any other value, map to the delete event. 2 maps to the
        // off-shelf event and 3 to the on-shelf event. The third field is added only when the
        // label is non-empty, and TextUtils.isEmpty treats null as empty.
        String nmValLab = null;
        String customId;
        String valLab;
        switch (actionId) {
            case 0:
                nmValLab = "";
                customId = "click_food_edit_del";
                valLab = "";
                break;
            case 1:
                nmValLab = "";
                customId = "click_food_edit_del";
                valLab = "";
                break;
            case 2:
                customId = "click_food_edit_off";
                valLab = "";
                break;
            case 3:
                customId = "click_food_edit_on";
                valLab = "";
                break;
            default:
                nmValLab = "";
                customId = "click_food_edit_del";
                valLab = "";
                break;
        }
        String tag = nmValLab;
        Log.Builder builder = Log.newBuilder().setEventId(customId).setLabel(valLab)
                .setEvent("click");
        if (!TextUtils.isEmpty(tag)) {
            builder.withField3(tag);
        }
        Log log = builder.build();
        SeedManager.getInstance().getSeedStore().save(log);
    }

    private void reportBackBtnClick(String spuName) {
        // The back-click log carries the given name as field 3. New items also get the tag from
        // getReportTagForNewFood, and edits use the edit event id.
        Log.Builder builder = Log.newBuilder().setEvent("click").withField3(spuName);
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

    @NonNull
    private String getReportTagForNewFood() {
        // Joins the mode part and the add-way part with a hyphen. The mode comes from
        // FoodConfig.isSimpleMode() and the add way from whether newType is SCAN_NEW_TYPE.
        String addWay = newType == SCAN_NEW_TYPE ? "" :
                "";
        String mode = FoodConfig.isSimpleMode() ? "" :
                "";

        return mode + "-" + addWay;
    }

    private void reportSaveClick() {
        // The same event layout as the back click, without field 3, using the save event ids.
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


    //语音点单
    @Override
    public void onRecognizeCompelete(SemanticsAnalysisResponse.AnalysisResult analysisResult, String responseText) {
        // Code 0 fills the name, picture and price. Code 1 fills only the name and picture. Both
        // stop listening and reset the baseline name and picture to the recognized ones. Any other
        // code changes nothing, but the item is still rebound below.
        switch (analysisResult.translateCode) {
            case 0:
                bindName(analysisResult);
                bindPic(analysisResult);
                bindPrice(analysisResult);
                mVoiceAssistController.stopListening();
                mRecognized = true;
                mOriginalName = analysisResult.foodName;
                mOriginalPic = analysisResult.foodPicUrl;
                OceanTracker.of(this, "", "").build().reportClick();
                break;

            case 1:
                bindName(analysisResult);
                bindPic(analysisResult);
                mVoiceAssistController.stopListening();
                mRecognized = true;
                mOriginalName = analysisResult.foodName;
                mOriginalPic = analysisResult.foodPicUrl;
                OceanTracker.of(this, "", "").build().reportClick();
                break;

            default:
                break;
        }
        bindData(null, mSpuVo);
    }

    private void bindName(SemanticsAnalysisResponse.AnalysisResult analysisResult) {
        mSpuVo.name = analysisResult.foodName;
    }

    private void bindPic(SemanticsAnalysisResponse.AnalysisResult analysisResult) {
        // A null or empty list gets one picture with both URLs set to the recognized URL.
        // Otherwise the first picture's URLs are overwritten, if it is not null.
        if (mSpuVo.wmProductPicVos == null) {
            mSpuVo.wmProductPicVos = new ArrayList<>();
            WmProductPicVo vo = new WmProductPicVo();
            vo.picUrl = analysisResult.foodPicUrl;
            vo.picLargeUrl = analysisResult.foodPicUrl;
            mSpuVo.wmProductPicVos.add(vo);
        } else if (mSpuVo.wmProductPicVos != null && mSpuVo.wmProductPicVos.size() == 0) {
            WmProductPicVo vo = new WmProductPicVo();
            vo.picUrl = analysisResult.foodPicUrl;
            vo.picLargeUrl = analysisResult.foodPicUrl;
            mSpuVo.wmProductPicVos.add(vo);
        } else if (mSpuVo.wmProductPicVos != null && mSpuVo.wmProductPicVos.size() != 0) {
            if (mSpuVo.wmProductPicVos.get(0) != null) {
                mSpuVo.wmProductPicVos.get(0).picLargeUrl = analysisResult.foodPicUrl;
                mSpuVo.wmProductPicVos.get(0).picUrl = analysisResult.foodPicUrl;
            }
        }
    }

    private void bindPrice(SemanticsAnalysisResponse.AnalysisResult analysisResult) {
        // The price goes only to the first SKU, and only when it exists.
        if (mSpuVo.wmProductSkuVos != null && mSpuVo.wmProductSkuVos.size() != 0 && mSpuVo.wmProductSkuVos.get(0) != null) {
            mSpuVo.wmProductSkuVos.get(0).price = analysisResult.price;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    private void showPublicityDialog() {
        // The dialog is shown before its content and window are set. It sits at the bottom at full
        // width with the screen dimmed to 0.6. The close icon is wired only when the window
        // exists, and tapping outside also closes it.
        final View view = View.inflate(this, R.layout.dialog_video_publicity, null);
        ImageView imgClose = (ImageView) view.findViewById(R.id.iv_publicity_close);
        final Dialog dialog = new Dialog(this, R.style.style_dialog);
        dialog.show();

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.6f;
            window.setAttributes(lp);
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

    }

    private void upLoadVideo(String path) {
        // A missing file shows a toast and stops. An empty stored upload host starts nothing and
        // shows no message.
        File uploadfile = new File(path);
        if (!uploadfile.exists()) {
            ToastUtil.show("上传失败，请重试");
            return;
        }
        String host = SpHelper.getInstance().getString("key_brook_host");
        if (!TextUtils.isEmpty(host)) {
            showVideoProgressDialog();
            // Adds a slash only when the host lacks one. For example, "h" and "h/" both give
            // "h/api/product/video/upload".
            final String sb = new StringBuilder()
                    .append(host)
                    .append(host.endsWith("/") ? "" : "/")
                    .append("api/product/video/upload")
                    .toString();

            UploadBuilder task = UploadManager.getInstance().newBuilder()
                    .addFile("upLoadFile", uploadfile);
            task.url = sb;
            task.callback = new UploadCallback<BaseResponse<WmProductVideo>>() {
                @Override
                public void onSuccess(BaseResponse<WmProductVideo> response) {
                    super.onSuccess(response);
                    ChainMonitor.reportSuccess(new ChainCompleteReportInfo("wme_business_video", "modules_video_upload", "TYPE_UPLOAD_SUCCESS", ""));
                    SeedManager.getInstance().getSeedStore().savePmLog("", "video_upload", "success", new String[0]);
                    String logMsg = "";
                    ToastUtil.show(logMsg);
                    deleteAbandonVideo();

                    // After success the cached video is deleted and the dialog closed, unless the
                    // activity is finishing. The returned video then becomes the item's video and
                    // is rendered, and other listeners are notified through VideoEvents.
                    if (!isFinishing() && uploadDialog != null && uploadDialog.isShowing()) {
                        uploadDialog.dismiss();
                    }

                    if (response.data != null) {
                        if (mSpuVo != null) {
                            mSpuVo.wmProductVideoId = response.data.wmProductVideoId;
                            mSpuVo.wmProductVideo = response.data;//视频对象
                            bindFoodVideo(mSpuVo.wmProductVideo);
                        }
                    }


                    VideoEvents.notifyUploaded();

                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    super.onFailure(errCode, errMsg);
                    ChainMonitor.reportFail(new ChainCompleteReportInfo("wme_business_video", "modules_video_upload", "TYPE_UPLOAD_FAIL", "url:" + sb + "errCode:" + errCode + "errMsg:" + errMsg + errCode + errMsg));
                    SeedManager.getInstance().getSeedStore().savePmLog("", "video_upload", "fail", new String[0]);
                    deleteAbandonVideo();
                    // After failure the cached video is still deleted. The retry toast shows only
                    // if the progress dialog was still open.
                    if (uploadDialog != null && uploadDialog.isShowing()) {
                        uploadDialog.dismiss();
                        ToastUtil.show("上传失败，请重试");


                    }
                }

                @Override
                public void onProgress(long totalSize, long currentSize) {
                    if (tvVideoProgress != null) {
                        // The percentage is integer math on the byte counts. For example, 512 of
                        // 2048 bytes gives 25%.
                        tvVideoProgress.setText((int) (currentSize * 100 / totalSize) + "%");  //设置进度
                    }
                    String result = (int) (currentSize * 100 / totalSize) + "%";
                    LogUtil.info("WMEUploadManager: EditActivity onUploadProgress", result);
                }


            };
            task.upload();
        }
    }

    private void showVideoProgressDialog() {
        // The dialog is kept in a field so the upload callbacks can close it. It cannot be closed
        // by tapping outside.
        View view = View.inflate(this, R.layout.dialog_video_progress, null);
        tvVideoProgress = (TextView) view.findViewById(R.id.tv_progress);
        uploadDialog = new AlertDialog.Builder(this).setView(view).create();
        uploadDialog.setCanceledOnTouchOutside(false);
        uploadDialog.show();
        uploadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
            {
                // Only a single back-key release is handled. It closes the dialog, cancels the
                // upload manager and marks the item as having no video. Returning false lets the
                // key continue to the default handling.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
                {

                    uploadDialog.dismiss();
                    UploadManager.getInstance().cancel();
                    if (mSpuVo != null){
                        mSpuVo.wmProductVideoId = -1;
                    }
                }
                return false;
            }
        });

    }


    public FoodFormatView getFoodFormatView() {
        // Gives other classes access to the format view; the bottom view is one candidate.
        return mLlFoodFormatView;
    }

    @OnClick(R.id.txt_order_address)
    public void viewDetail(){
        PageRouter.getInstance().build("http://academy.example/post/detail/1524").start(this);
    }


}
