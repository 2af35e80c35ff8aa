/*
 * Scans a product barcode with the camera, or takes one typed into a dialog, and routes it by the
 * start mode read from the launching intent. Mode 2 hands the code straight back to the caller.
 * Mode 5 opens a cube loading page. Other modes go through handleUpcCode, which either queries the
 * server with a new-food or edit-food callback or opens a loading page, depending on a remote
 * switch. Results come back through onActivityResult, the two callbacks and a broadcast receiver,
 * which either finish the screen or resume scanning. Resuming is always restartCamera followed by
 * resetAndCountdown; pausing is closeCamera, stopCountDown and resetFlashButton, with tip timers
 * kept on the static mHandler.
 */
package com.sankuai.meituan.retail.modules.food.scan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dianping.nvnetwork.NVAppMockManager;
import com.dianping.titans.utils.StorageUtil;
import com.google.gson.Gson;
import com.google.zxing.Result;
import com.meituan.android.privacy.interfaces.PermissionCallback;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.PrivacyCamera;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.quality.QualityMonitor;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.widget.toast.ToastFacade;
import com.sankuai.meituan.retail.common.zxing.RetailMipCaptureActivity;
import com.sankuai.meituan.retail.common.zxing.view.RetailCommonViewfinderView;
import com.sankuai.meituan.retail.config.ProductConfig;
import com.sankuai.meituan.retail.home.taskcenter2.TaskChangeHelper;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.UpcCodeValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.SkuUpcCodeValueData;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.ocean.OceanReporter2;
import com.sankuai.meituan.retail.common.control.SwitchConfig;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.report.MagicCubeReport;
import com.sankuai.meituan.retail.util.QualificationDialogs;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫码新建商品
 */
public class ScanFoodActivityNew extends RetailMipCaptureActivity implements View.OnClickListener {
    public static final String TAG = ScanFoodActivityNew.class.getSimpleName();

    /**
     * Page identifier passed as the first argument to most analytics builders in this class, so
     * events from this screen group under one page.
     */
    public static final String CID = "c_w6xdiqgl";
    /**
     * Request code for the product-complete dialog opened from showCubePopPage; onActivityResult
     * has no branch for it, so its result falls through to the camera restart at the end.
     */
    public static final int REQ_COMPLETE_DIALOG = 7001;
    /**
     * Request code for the cube loading page launched in mode 5; its result's b_code decides
     * whether to finish, toast or keep scanning.
     */
    public static final int REQ_MAGIC_DIALOG = 7003;
    /**
     * Request code whose result finishes the screen when the returned JSON map contains the
     * isSelectProduct key.
     */
    public static final int REQ_SCAN_MULTI_DIALOG = 7004;
    public static final int REQ_SCAN_SINGLE_DIALOG = 7005;
    /**
     * Request code for the loading page opened by handleUpcCode when the remote switch is off; a
     * returned b_code of 4 makes this screen return the code to its own caller.
     */
    public static final int REQ_BASIC_LIBRARY_SCAN = 7006;

    /**
     * Passed as the lookup type for codes typed into the manual dialog; the server receives it as
     * the string "-1".
     */
    public static final int MANUAL = -1;

    /**
     * Used both as the start mode value checked against mMode and as the lookup type for camera
     * scans in new-product mode, sent as "0".
     */
    public static final int SCAN_TO_NEW_FOOD = 0;
    /**
     * Lookup type for camera scans in modes other than 0, 2 and 5, sent as "1"; the manual dialog
     * sends MANUAL instead for the same modes.
     */
    public static final int SCAN_TO_EDIT_FOOD = 1;
    /**
     * Milliseconds before the tip text changes; DELAY_6000 is when the tip hides and the
     * manual-entry button appears.
     */
    public static final int DELAY_3000 = 3000;
    public static final int DELAY_6000 = 6000;
    /**
     * Page opened by goToSpecsDetailPage.
     */
    public static final String SPECIFICATION_URL = "http://s3plus.storage.example/v1/mss_bucket/product/upc_invalid_app.html";

    /**
     * Broadcast actions registered in onCreate and handled by broadcastReceiver; both carry a JSON
     * string in the "data" extra.
     */
    public static final String ACTION_SCAN_NEW_PRODUCT_SUCCESS = "scan_cube_dialog_save_success";
    public static final String ACTION_SCAN_DIALOG_CLOSE = "scan_cube_dialog_close";

    public RetailCommonViewfinderView mRetailCommonViewfinderView;
    public FrameLayout flTip;
    public LinearLayout llWeak;
    public TextView tvTipState;
    public TextView tvManualCreate;
    public TextView tvWeakLightTips;
    public ImageView ivFlashLamp;

    /**
     * Holds the product last sent to the complete dialog, set just before each launch with
     * REQ_COMPLETE_DIALOG.
     */
    public RetailEditProductValueDataNew completeDialogBean;
    /**
     * Set to this activity in onCreate and passed to the qualification dialog for codes 9102 and
     * 9103.
     */
    public FragmentActivity mActivity;
    /**
     * Position read from the launch extras and echoed back as the "index" extra in every result
     * intent built here.
     */
    public int mIndex;
    /**
     * Tag given by the launcher; when present it overwrites the tag and tag list of the first
     * looked-up product and is passed to the edit pages.
     */
    public TagValue mTagValue;
    public boolean isShowMulti;//是否支持多规
    /**
     * Multi-SKU picker; a null or detached value makes dealMultiSku create and show a new one,
     * otherwise the open one has its list refreshed.
     */
    public ScanMultiSkuDialog dialog;
    /**
     * Non-null while the cube picker sheet is in use, which makes onSurfaceCreated close the
     * camera; cleared when the user picks or dismisses.
     */
    public ScanCubeDialog cubeDialog;
    /**
     * Start of the current scan session in milliseconds, set in onCreate via resetStartTime and
     * used by saveOceanTime.
     */
    public long startTime;
    /**
     * Start mode from the extras; values 0, 1, 2 and 5 are compared against it, and anything else
     * takes the edit-food path.
     */
    public int mMode;
    /**
     * When true on resume, with a saved code and a live multi-SKU dialog, the saved code is
     * decoded once more and the flag is cleared.
     */
    public boolean isQualification;
    /**
     * Last decoded result, kept so onResume can replay it through handleDecode.
     */
    public Result savedUpcCode;
    /**
     * Parsed only from a string extra; taskId, taskGroupId and templateId keep 0 when the extra is
     * absent or not a number.
     */
    public long taskId;
    public long taskGroupId;
    public int templateId;
    /**
     * Trace key from the extras; a non-empty value sets the scan source type to 4 before the
     * mode-5 cube page opens. It may become null when the extra is absent, which TextUtils.isEmpty
     * treats as empty.
     */
    public String toServerKey = "";
    public boolean isFromRelatedRecommend = false; // 是否从关联页面进入的
    /**
     * Product id and current sp id from the extras, both 0 when absent; sent with server lookups
     * and passed to the loading page.
     */
    public long productId;
    public long currentSpId;
    /**
     * Passed through unchanged to every page opened from here and to the scan-complete dialog.
     */
    public String lastCreateSpuId = "";
    /**
     * Code currently being looked up, stored by handleUpcCode so analytics events and the
     * out-of-scope placeholder product can use it.
     */
    public String mUpcCode = "";
    /**
     * Selects the single-button "PopChange" variants of the exist, tip and illegal dialogs, which
     * resume scanning instead of offering manual creation.
     */
    public boolean popChange = false;

    public boolean hasScanPopPageCreateSuccess = false; // 扫码新建商品弹窗页是否新建商品成功
    public boolean hasScanPopPageClose = false; // 扫码新建商品弹窗页是否关闭商品成功

    /**
     * Called right after the flags are used to set source type 3, so a pop-page outcome affects
     * only the next product routing.
     */
    public void resetScanPopPageCreateSuccessAndScanPopPageClose() {
        hasScanPopPageCreateSuccess = false;
        hasScanPopPageClose = false;
    }

    /**
     * Asks for camera permission as soon as the screen starts if the permission guard reports a
     * result of zero or below; the callback ignores the result.
     */
    @Override
    public void onStart() {
        super.onStart();
        //提前请求CAMERA权限
        if (Privacy.createPermissionGuard().checkPermission(this, "Camera", "dj-e8c02f2de7cbac65") <= 0) {
            Privacy.createPermissionGuard().requestPermission(this, "Camera", "dj-e8c02f2de7cbac65", new PermissionCallback() {
                @Override
                public final void onResult(String alias, int result) {
                }
            });
        }
    }

    /**
     * Parses the launch extras, lays out the tip views against the scanner frame, starts the tip
     * countdown and registers for the pop-page broadcasts.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so dialogs opened from callbacks can be given the activity directly.
        mActivity = this;
        resetStartTime();
        setContentView(R.layout.retail_activity_scan_food);
        mRetailCommonViewfinderView = findViewById(R.id.viewfinder_view);
        // The viewfinder draws its frame from the same camera manager whose framing rect positions
        // the tip views below.
        mRetailCommonViewfinderView.setCameraManager(mCameraManager);
        // Every new scan screen starts with source type 0; later paths raise it to 1, 2, 3 or 4
        // before reporting.
        OceanAcrossPageUtil.getInstance().sourceType = 0;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The JSON string form of the tag, when present and valid, replaces the parcelable
            // one; a parse failure leaves the parcelable value in place.
            mTagValue = bundle.getParcelable("food_tag");
            try {
                String tagJson = bundle.getString("food_tag_str");
                if (!TextUtils.isEmpty(tagJson)) {
                    mTagValue = new Gson().fromJson(tagJson, TagValue.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            isShowMulti = IntentExtras.getBooleanExtra(getIntent(), "show_multi", false);

            // startMode may arrive as an int or a string; the string wins when it parses. For
            // example an int extra 0 and string "5" give 5, while a non-numeric string keeps the
            // int. When only a string is present, getInt yields 0 first.
            mMode = bundle.getInt("startMode");
            String mode = bundle.getString("startMode");
            if (mode != null) {
                try {
                    mMode = Integer.parseInt(mode);
                } catch (Exception e) {
                    AppLogger.error(e);
                }
            }

            // A long extra under these keys is ignored, since getString returns null for
            // non-string values.
            String taskStr = bundle.getString("taskId");
            if (taskStr != null) {
                try {
                    taskId = Long.parseLong(taskStr);
                } catch (Exception e) {
                    AppLogger.error(e);
                }
            }

            String taskGroupStr = bundle.getString("taskGroupId");
            if (taskGroupStr != null) {
                try {
                    taskGroupId = Long.parseLong(taskGroupStr);
                } catch (Exception e) {
                    AppLogger.error(e);
                }
            }

            String templateStr = bundle.getString("templateId");
            if (templateStr != null) {
                try {
                    templateId = Integer.parseInt(templateStr);
                } catch (Exception e) {
                    AppLogger.error(e);
                }
            }

            // Read without a default, so an absent key leaves toServerKey null rather than "".
            toServerKey = bundle.getString("trace_id");
            // mIndex and the ids fall back to 0 when absent.
            mIndex = bundle.getInt("index");
            productId = bundle.getLong("product_id", 0L);
            currentSpId = bundle.getLong("sp_id", 0L);
            popChange = IntentExtras.getBooleanExtra(getIntent(), "pop_change", false);

            isFromRelatedRecommend = IntentExtras.getBooleanExtra(getIntent(), "isFromRelatedRecommend", false);

            lastCreateSpuId = bundle.getString("lastCreateSpuId", "");
        }

        llWeak = findViewById(R.id.ll_weak_light);
        flTip = findViewById(R.id.fl_tip);
        tvTipState = (TextView) findViewById(R.id.tv_tip_state);
        tvManualCreate = (TextView) findViewById(R.id.tv_manual_create);
        ivFlashLamp = (ImageView) findViewById(R.id.iv_flash_lamp);
        tvWeakLightTips = (TextView) findViewById(R.id.tv_weak_light_tips);
        // Deferred until after layout, because the framing rect and the measured height of llWeak
        // are not known before then; with a null rect the views keep their layout positions.
        llWeak.post(new Runnable() {
            @Override
            public void run() {
                Rect frameRect = mCameraManager.getFramingRect();
                if (frameRect != null) {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) llWeak.getLayoutParams();
                    // Puts the torch button inside the frame: its top is the frame bottom minus
                    // 15dp minus its own height, so its bottom edge sits 15dp above the frame
                    // edge. The tip container starts 21dp below the frame.
                    lp.setMargins(0, frameRect.bottom - getResources().getDimensionPixelOffset(R.dimen.dp_15)
                            - llWeak.getMeasuredHeight(), 0, 0);
                    llWeak.setLayoutParams(lp);

                    RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) flTip.getLayoutParams();
                    lp1.setMargins(0, frameRect.bottom + getResources().getDimensionPixelOffset(R.dimen.dp_21), 0, 0);
                    flTip.setLayoutParams(lp1);
                }
            }
        });
        llWeak.setOnClickListener(this);
        tvManualCreate.setOnClickListener(this);

        // Starts the 3 s and 6 s tip timers for the first scan.
        resetAndCountdown();

        // Listens for the pop-page outcomes; the receiver is unregistered in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_SCAN_NEW_PRODUCT_SUCCESS);
        filter.addAction(ACTION_SCAN_DIALOG_CLOSE);
        registerReceiver(broadcastReceiver, filter);
    }

    /**
     * Records outcomes of the scan pop page, which ScanNewFoodCallback later turns into source
     * type 3, and finishes the screen on one success code.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }

            String mbData = intent.getStringExtra("data");
            // A null or absent "data" string makes Gson return null, so the broadcast is ignored.
            // Gson reads JSON numbers into a raw map as Double, which is why b_code is cast to
            // double.
            Map<String, Object> data = new Gson().fromJson(mbData, new HashMap<String, Object>().getClass());
            if (data == null) {
                return;
            }

            if (action.equals(ACTION_SCAN_NEW_PRODUCT_SUCCESS)) {
                // Success is recorded before b_code is checked, so any success broadcast with
                // valid data counts even when the screen stays open.
                hasScanPopPageCreateSuccess = true;
                if (data.containsKey("b_code") && data.get("b_code") != null) {
                    try {
                        // For example data {"b_code":11} yields 11.0, which equals 11 and finishes
                        // the screen; a non-numeric b_code throws on the cast and is only logged.
                        double b_code = (double) data.get("b_code");
                        if (b_code == 11) {
                            finish();
                        }
                    } catch (Exception e) {
                        AppLogger.error(TAG, "b_code解析失败");
                    }
                }
            }

            if (action.equals(ACTION_SCAN_DIALOG_CLOSE)) {
                if (data.containsKey("b_code") && data.get("b_code") != null) {
                    try {
                        double b_code = (double) data.get("b_code");
                        // Only b_code 9 counts as a close; other values leave hasScanPopPageClose
                        // unchanged.
                        if (b_code == 9) {
                            hasScanPopPageClose = true;
                        }
                    } catch (Exception e) {
                        AppLogger.error(TAG, "b_code解析失败");
                    }
                }
            }
        }
    };

    /**
     * Branches that finish or hand a result back return early; every other result, including a
     * cancelled one or a REQ_COMPLETE_DIALOG result, reaches the end and resumes scanning.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.debug(data != null ? data.toString() : "");

        // For the cube page, RESULT_OK with no resultData, a null string or a JSON object without
        // b_code finishes the screen; malformed JSON is caught and scanning resumes.
        if (requestCode == REQ_MAGIC_DIALOG) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.hasExtra("resultData")) {
                    String s = data.getStringExtra("resultData");
                    if (s != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);

                            // getInt accepts a numeric value or a numeric string here; a
                            // non-numeric b_code throws and is caught below, so scanning resumes.
                            if (jsonObject.has("b_code")) {
                                int b_code = jsonObject.getInt("b_code");

                                boolean saveSuccessInEditPage = false;
                                if (jsonObject.has("saveSuccessInEditPage")) {
                                    saveSuccessInEditPage = jsonObject.getBoolean("saveSuccessInEditPage");
                                }

                                // b_code 3 and 1 return before the restart at the end, so scanning
                                // is not resumed here; 1 shows a success toast unless the edit
                                // page already saved. Any other b_code reaches finish below.
                                if (b_code == 3) {
                                    return;
                                } else if (b_code == 1) {
                                    if (!saveSuccessInEditPage) {
                                        ToastFacade.showIcon(this, R.drawable.retail_ic_audit_cancel_success,
                                                "商品创建成功");
                                    }
                                    return;
                                }
                            }
                            // Reached for a b_code other than 1 or 3, or when the key is missing.
                            finish();
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        finish();
                        return;
                    }
                } else {
                    finish();
                    return;
                }
            }
        } else if (requestCode == REQ_SCAN_MULTI_DIALOG) {
            // Any other multi-dialog result, including a map without isSelectProduct or a null
            // map, falls through to the restart at the end.
            if (resultCode == RESULT_OK) {
                if (data != null && data.hasExtra("resultData")) {
                    String s = data.getStringExtra("resultData");
                    if (s != null) {
                        Map<String, Object> map = new Gson().fromJson(s, new HashMap<String, Object>().getClass());

                        if (map != null && map.containsKey("isSelectProduct")) {
                            //已选择商品，上报点击后直接退出
                            AnalyticsHelper.createBuilder(CID, "b_ixvoza_online_e_ojbn5rep_mc").sendClick();
                            finish();
                            return;
                        }
                    }
                }
            }
        } else if (requestCode == REQ_BASIC_LIBRARY_SCAN && resultCode == RESULT_OK && parseBCode(data) == 4) {
            try {
                // For the loading page, b_code 4 returns the scanned code to this screen's caller
                // as {"upcCode":...} in resultData; parseBCode returns 0 for a missing or bad
                // payload, so those resume scanning.
                Intent intent = new Intent();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("upcCode", mUpcCode);
                intent.putExtra("resultData", jsonObject.toString());
                setResult(RESULT_OK, intent);
                finish();
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Sets the inherited flag before restarting, and the countdown is posted again so the
        // manual-entry button reappears after 6 s.
        mIsShow = true;
        restartCamera();
        resetAndCountdown();
    }

    /**
     * 从data中解析出bCode
     * @param data
     * @return bCode，未解析到时为0.
     */
    private int parseBCode(Intent data) {
        // For example {"b_code":4} yields 4; no intent, no extra, an empty string, a missing key
        // or malformed JSON all yield 0.
        if (data != null && data.hasExtra("resultData")) {
            String resultData = data.getStringExtra("resultData");
            if (TextStyleUtils.isEmptyOrNull(resultData)) {
                return 0;
            }
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(resultData);
                if (jsonObject.has("b_code")) {
                    return jsonObject.getInt("b_code");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return 0;
    }

    /**
     * Marks the start of the cross-page operation and stores the local start time read later by
     * saveOceanTime.
     */
    private void resetStartTime() {
        OceanAcrossPageUtil.getInstance().markOperateStart();
        startTime = System.currentTimeMillis();
    }

    /**
     * Called once the preview surface exists: the torch label is refreshed and, while the cube
     * picker is open, the camera is closed again so the preview does not run behind the sheet.
     */
    @Override
    public void onSurfaceCreated() {
        updateOpenLightView();
        if (cubeDialog != null) {
            closeCamera();
        }
    }

    /**
     * Replays the saved code before super.onResume, only when a code was decoded, the multi-SKU
     * dialog still exists and isQualification is set; clearing the flag first keeps the replay to
     * one run.
     */
    @Override
    public void onResume() {
        if (savedUpcCode != null && !TextStyleUtils.isEmptyOrNull(savedUpcCode.getText()) && dialog != null && !dialog.isDetached()) {
            if (isQualification) {
                isQualification = false;
                handleDecode(savedUpcCode);
            }
        }
        AnalyticsHelper.updatePageInfo(this, CID);

        super.onResume();
    }


    /**
     * Counterpart of onCreate: pending timers are dropped and the receiver registered there is
     * removed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears every pending runnable on the shared static handler so no countdown step touches
        // this screen's views after destruction.
        mHandler.removeCallbacksAndMessages(null);
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * Handles the torch button and the manual-entry button; other views fall through without
     * action.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.ll_weak_light) {
            // Each getParameters call can throw, so the whole toggle runs inside one try and a
            // failure only logs a warning.
            PrivacyCamera mCamera = getCameraManager().camera;
            if (mCamera != null) {
                try {
                    if (mCamera.getParameters() == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(mCamera.getParameters().getFlashMode())) {
                        return;
                    }
                    // Toggles between torch and off: torch becomes off, and any other non-empty
                    // mode becomes torch; each direction sends its own click event.
                    if (mCamera.getParameters().getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                        Camera.Parameters parameters = mCamera.getParameters();
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        mCamera.setParameters(parameters);
                        AnalyticsHelper.createBuilder(CID, "b_shangou_online_e_7nf0mo3n_mc").sendClick();
                    } else {
                        Camera.Parameters parameters = mCamera.getParameters();
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        mCamera.setParameters(parameters);
                        AnalyticsHelper.createBuilder(CID, "b_shangou_online_e_ef7bi9i7_mc").sendClick();
                    }
                    // Refreshes label, colour and icon to match the mode just set.
                    updateOpenLightView();
                } catch (Exception e) {
                    AppLogger.warn("mCamera.getParameters exception", e);
                }
            }
        } else if (viewId == R.id.tv_manual_create) {
            // Scanning is paused before the dialog shows; the dialog's cancel paths call
            // restartCamera and resetAndCountdown to resume it.
            closeCamera();
            showManualInputDialog();
            resetFlashButton();
            AnalyticsHelper.createBuilder(CID, "b_ixvoza_online_e_38dxamm6_mc").sendClick();
        }
    }

    /**
     * Hides the torch button and puts it back to its "off" look; called wherever scanning pauses
     * so the button shows correctly next time.
     */
    private void resetFlashButton() {
        llWeak.setVisibility(View.INVISIBLE);
        tvWeakLightTips.setText(getString(R.string.retail_scan_light_on));
        tvWeakLightTips.setTextColor(getResources().getColor(R.color.white));
        ivFlashLamp.setImageDrawable(getResources().getDrawable(R.drawable.retail_scan_light_off));
    }

    /**
     * Shows the initial tip and posts two runnables: at 3 s the tip text changes and at 6 s the
     * tip hides and the manual-entry button shows, each with an exposure event. Earlier posts are
     * not removed here; callers that pause scanning clear them through stopCountDown.
     */
    private void resetAndCountdown() {
        tvManualCreate.setVisibility(View.GONE);
        tvTipState.setVisibility(View.VISIBLE);
        tvTipState.setText(getString(R.string.retail_scan_tip_state));

        // Posted on the static handler so stopCountDown and onDestroy can cancel it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvTipState.setText(R.string.retail_scan_tip_state_3s);
                AnalyticsHelper.createBuilder(CID, "b_ixvoza_online_e_i704qqt4_mv").sendView();
            }
        }, DELAY_3000);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvTipState.setVisibility(View.GONE);
                tvManualCreate.setVisibility(View.VISIBLE);
                AnalyticsHelper.createBuilder(CID, "b_ixvoza_online_e_sld3yshf_mv").sendView();
            }
        }, DELAY_6000);
    }

    /**
     * Removes every callback and message on the shared handler, which cancels both tip timers.
     */
    private void stopCountDown() {
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Static, so all instances share one handler; stopCountDown and onDestroy clear everything
     * posted to it, not just this screen's timers.
     */
    public static Handler mHandler = new Handler();

    /**
     * Shows a dialog for typing a code, then routes the typed code by mMode in the same way as
     * handleDecode, except that lookups use type MANUAL.
     */
    private void showManualInputDialog() {
        View view = View.inflate(this, R.layout.retail_dialog_scan_manual, null);
        final EditText text = view.findViewById(R.id.et_manual_upc);
        final TextView cancel = view.findViewById(R.id.tv_cancel);
        final TextView confirm = view.findViewById(R.id.tv_confirm);

        // The builder's show() already displays the dialog; the returned dialog is then used for
        // the listeners below.
        final Dialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .show();
        dialog.show();
        // Back or outside-tap cancellation resumes scanning the same way as the cancel button
        // does.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                restartCamera();
                resetAndCountdown();
            }
        });

        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Confirm is enabled only while the field has text, and its colour follows that state.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    confirm.setEnabled(true);
                    confirm.setTextColor(getResources().getColor(R.color.retail_scan_pop_confirm_color));
                } else {
                    confirm.setEnabled(false);
                    confirm.setTextColor(getResources().getColor(R.color.retail_scan_sample));
                }
            }
        });

        // Dismisses and resumes scanning with a fresh countdown.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                restartCamera();
                resetAndCountdown();
            }
        });

        // An empty code keeps the dialog open and shows a toast; a non-empty code closes it before
        // routing.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String upcCode = text.getText().toString();
                if (!TextUtils.isEmpty(upcCode)) {
                    dialog.dismiss();
                    // Mode 2 returns the code to the caller, mode 0 looks it up as a new product,
                    // mode 5 opens the cube loading page, and every other mode looks it up for
                    // editing.
                    if (mMode == 2) {
                        justReturnUpc(upcCode);
                    } else if (mMode == SCAN_TO_NEW_FOOD) {
                        handleUpcCode(upcCode, MANUAL, new ScanNewFoodCallback());
                    } else if (mMode == 5) {
                        //需要区分上报扫码来源
                        if (!TextUtils.isEmpty(toServerKey)) {
                            OceanAcrossPageUtil.getInstance().sourceType = 4;
                        } else if (isFromRelatedRecommend) {
                            //从关联页面进入
                            OceanAcrossPageUtil.getInstance().sourceType = 1;
                        }
                        // Pauses scanning before the loading page opens; its result arrives as
                        // REQ_MAGIC_DIALOG.
                        closeCamera();
                        stopCountDown();
                        resetFlashButton();
                        // The same route and extras as the camera path in handleDecode, so both
                        // entry points hand the cube page the same data.
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://router.example/mtf?mtf_page=flap&flap_id=retail_new_cube&flap_entry=CubeNewScanLoadingPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false")
                                .putString("upcCode", upcCode)
                                .putLong("taskId", taskId)
                                .putLong("taskGroupId", taskGroupId)
                                .putInt("templateId", templateId)
                                .putString("trace_id", toServerKey)
                                .putBoolean("isFromRelatedRecommend", isFromRelatedRecommend) // 透传
                                .putString("lastCreateSpuId", lastCreateSpuId)// 透传
                                .launchForResult(ScanFoodActivityNew.this, REQ_MAGIC_DIALOG);
                    } else {
                        handleUpcCode(upcCode, MANUAL, new ScanEditFoodCallback());
                    }
                } else {
                    ToastUtils2.showToast(getString(R.string.retail_scan_barcode_not_empty));
                }
            }
        });

        // Deferred 200 ms so the keyboard request runs after the dialog has been shown and laid
        // out.
        text.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) text.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(text, 0);
            }
        }, 200);
    }

    /**
     * Called with each decoded barcode; pauses the countdown and resets the torch button, then
     * routes the code by mMode.
     */
    @Override
    public void handleDecode(Result rawResult) {
        super.handleDecode(rawResult);
        stopCountDown();
        resetFlashButton();

        // Stored before routing so onResume can replay the same result later.
        final String upcCode = rawResult.getText();
        String mock = getIntent().getStringExtra("mock");
        savedUpcCode = rawResult;
        // 测试mock
        if (AppEnv.isDebugMode() && !TextUtils.isEmpty(mock) && "STARTMOCK".equals(mock)) {
            // Debug-only path taken when the launch intent carries mock "STARTMOCK": the code is
            // registered as a mock and the screen finishes at once without waiting for the
            // callback.
            NVAppMockManager.instance().registerMock(upcCode, new NVAppMockManager.RegisterCallback() {
                @Override
                public void success() {
                    NVAppMockManager.instance().mock(true);
                    ToastUtils2.showToast("mock注册成功,已开启mock");
                    AppLogger.info("mock register successed!");
                }

                @Override
                public void failed(String msg) {
                    ToastUtils2.showToast("mock注册失败");
                }
            });
            finish();
        } else {
            // Mode 2 returns the code, mode 0 looks it up as a new product, mode 5 opens the cube
            // loading page, and every other mode looks it up for editing.
            if (mMode == 2) {
                justReturnUpc(upcCode);
            } else if (mMode == SCAN_TO_NEW_FOOD) {
                handleUpcCode(upcCode, SCAN_TO_NEW_FOOD, new ScanNewFoodCallback());
            } else if (mMode == 5) {
                //需要区分上报扫码来源
                if (!TextUtils.isEmpty(toServerKey)) {
                    OceanAcrossPageUtil.getInstance().sourceType = 4;
                } else if (isFromRelatedRecommend) {
                    //从关联页进来
                    OceanAcrossPageUtil.getInstance().sourceType = 1;
                }
                closeCamera();
                stopCountDown();
                resetFlashButton();

                // The result returns as REQ_MAGIC_DIALOG, whose b_code decides whether this screen
                // finishes.
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://router.example/mtf?mtf_page=flap&flap_id=retail_new_cube&flap_entry=CubeNewScanLoadingPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false")
                        .putString("upcCode", upcCode)
                        .putLong("taskId", taskId)
                        .putLong("taskGroupId", taskGroupId)
                        .putInt("templateId", templateId)
                        .putString("trace_id", toServerKey)
                        .putBoolean("isFromRelatedRecommend", isFromRelatedRecommend) // 透传
                        .putString("lastCreateSpuId", lastCreateSpuId)// 透传
                        .launchForResult(ScanFoodActivityNew.this, REQ_MAGIC_DIALOG);
            } else {
                // Modes other than 0, 2 and 5, including mode 1, use the edit-food callback.
                handleUpcCode(upcCode, SCAN_TO_EDIT_FOOD, new ScanEditFoodCallback());
            }
        }
    }

    /**
     * Called with whether light is weak; when the camera or its parameters cannot be read, nothing
     * changes.
     */
    @Override
    public void handleWeakLight(boolean isShow) {
        if (getCameraManager().camera == null) return;

        Camera.Parameters parameters = null;
        try {
            parameters = getCameraManager().camera.getParameters();
        } catch (Exception e) {
            AppLogger.warn("Camera.getParameters exception", e);
        }

        if (parameters == null) return;

        // While the torch is on the button stays visible whatever isShow says, so the user can
        // still turn it off.
        if (Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode())) {
            llWeak.setVisibility(View.VISIBLE);
        } else {
            // The exposure event is sent only on a change from invisible to shown, not on each
            // weak-light report while it is already visible.
            if (llWeak.getVisibility() == View.INVISIBLE && isShow) {
                AnalyticsHelper.createBuilder(CID, "b_ixvoza_online_e_qyh74ki9_mv").sendView();
            }
            llWeak.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Supplies the preview surface for the inherited camera code.
     */
    @Override
    public SurfaceView getSurfaceView() {
        return findViewById(R.id.preview_view);
    }

    @Override
    public RetailCommonViewfinderView getViewfinderView() {
        return mRetailCommonViewfinderView;
    }

    /**
     * Looks up a code either on the server, with callback handling the response, or through the
     * loading page, depending on a remote switch that defaults to off.
     */
    private void handleUpcCode(String upcCode, int type, ResponseSubscriber callback) {
        mUpcCode = upcCode;

        // With the switch on, the server receives the type as text (for example MANUAL becomes
        // "-1"), productId as text, currentSpId and a constant 1.
        if (SwitchConfig.getSwitch("switch_retail_scan_result_degree", false)) {
            WMNetwork.a(WMNetwork.a(ApiService.class).getSpuByUpcCodeV2(upcCode, String.valueOf(type), String.valueOf(productId), currentSpId, 1), callback, getNetWorkTag());
        } else {
            // With the switch off, callback is not used; the loading page gets the code and
            // context extras, and its result comes back as REQ_BASIC_LIBRARY_SCAN.
            QualityMonitor.logInfo(TAG, "handleUpcCode 跳转扫码loading页 startMode=" + mMode + ",upcCode=" + upcCode);
            jumpToScanCreateProductLoadingPage(upcCode, REQ_BASIC_LIBRARY_SCAN);
        }
    }

    /**
     * Sets the torch label, colour and icon to match the camera's current flash mode; no camera,
     * no parameters or an empty flash mode leave them unchanged.
     */
    private void updateOpenLightView() {
        PrivacyCamera mCamera = getCameraManager().camera;
        if (mCamera != null) {
            try {
                if (mCamera.getParameters() == null) {
                    return;
                }
                if (TextUtils.isEmpty(mCamera.getParameters().getFlashMode())) {
                    return;
                }
            } catch (Exception e) {
                AppLogger.warn("mCamera.getParameters exception", e);
                return;
            }

            // Torch on shows the "turn off" text with the highlight colour and lit icon; any other
            // mode shows the "turn on" look.
            if (mCamera.getParameters().getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                tvWeakLightTips.setText(getString(R.string.retail_scan_light_off));
                tvWeakLightTips.setTextColor(getResources().getColor(R.color.retail_scan_pop_confirm_color));
                ivFlashLamp.setImageDrawable(getResources().getDrawable(R.drawable.retail_scan_light_on));
            } else {
                tvWeakLightTips.setText(getString(R.string.retail_scan_light_on));
                tvWeakLightTips.setTextColor(getResources().getColor(R.color.white));
                ivFlashLamp.setImageDrawable(getResources().getDrawable(R.drawable.retail_scan_light_off));
            }
        }
    }

    /**
     * Reports how long the scan session lasted, in whole seconds since startTime.
     */
    private void saveOceanTime() {
        Map<String, Object> valMap = new HashMap<>();
        // Integer division drops the remainder, so for example 12,900 ms is reported as 12.
        valMap.put("viewtime", (System.currentTimeMillis() - startTime) / 1000);
        AnalyticsHelper.createBuilder(CID, "b_ixvoza_online_e_vyivilw4_mv").addParams(valMap).sendView();
    }

    /**
     * Takes a View so it matches the signature of a layout click handler; sends a click event and
     * opens the specification page.
     */
    public void goToSpecsDetailPage(View view) {
        AnalyticsHelper.createBuilder("b_5dw4dvwk").sendClick();
        RetailRouter.openWebPage(this, SPECIFICATION_URL);
    }

    /**
     * Single-button "already exists" dialog; the caller's listener decides what the button does.
     */
    private void showExistDialogPopChange(String message, final ConfirmPopDialog.ConfirmListener confirmListener) {
        final ConfirmPopDialog.Builder popBuilder = new ConfirmPopDialog.Builder();
        popBuilder.context = this;
        popBuilder.title = getString(R.string.retail_scan_pop_title_exist);
        popBuilder.subtitle = message;
        popBuilder.hideCancel = true;
        popBuilder.confirmText = getString(R.string.retail_scan_pop_known);
        popBuilder.confirmColor = R.color.retail_scan_pop_confirm_color;
        popBuilder.confirmListener = confirmListener;

        popBuilder.build().show();

        AnalyticsHelper.createBuilder(CID, "b_ixvoza_online_e_smx1h92h_mv").sendView();
    }

    /**
     * Two-button "already exists" dialog: "next" resumes scanning, while confirm runs the caller's
     * listener.
     */
    private void showExistDialog(final String message, final ConfirmPopDialog.ConfirmListener confirmListener) {
        final ConfirmPopDialog.Builder popBuilder = new ConfirmPopDialog.Builder();
        popBuilder.context = this;
        popBuilder.title = getString(R.string.retail_scan_pop_title_exist);
        popBuilder.subtitle = message;
        popBuilder.cancelText = getString(R.string.retail_scan_pop_next);
        popBuilder.confirmText = getString(R.string.retail_scan_pop_manual_create);
        // Next: downgrades the secondary page, sets source type 2, resumes scanning, logs the
        // failure reason and reports the click to both analytics and the ocean reporter.
        popBuilder.cancelListener = new ConfirmPopDialog.CancelListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
                traceScanNext();
                //点击下一个之后更改上报扫码来源
                OceanAcrossPageUtil.getInstance().sourceType = 2;
                restartCamera();
                resetAndCountdown();
                recordMVScanFail(message);
                AnalyticsHelper.EventBuilder mclickBuilder = AnalyticsHelper.createBuilder(CID, "b_ixvoza_online_e_t1nbxons_mc")
                        .addParam("trace_id", OceanAcrossPageUtil.getInstance().getPageIds())
                        .addParam("create_source", OceanAcrossPageUtil.getInstance().getPageTypes())
                        .addParam("select_time", System.currentTimeMillis());
                mclickBuilder.sendClick();
                // The builder's category, model id and params are sent again through the ocean
                // reporter so both channels get the same event.
                OceanReporter2.getInstance().report(mclickBuilder.category, mclickBuilder.modelId, mclickBuilder.params);
            }
        };
        popBuilder.confirmListener = confirmListener;

        popBuilder.build().show();

        AnalyticsHelper.createBuilder(CID, "b_ixvoza_online_e_smx1h92h_mv").sendView();
    }

    /**
     * Single-button dialog for lookup codes 1, 1000, 1001 and 1014 outside mode 5; confirming logs
     * the failure and resumes scanning.
     */
    private void showNoPermissionDialog(final String message) {
        final ConfirmPopDialog.Builder popBuilder = new ConfirmPopDialog.Builder();
        popBuilder.context = this;
        popBuilder.title = getString(R.string.retail_scan_pop_title_no_permission);
        popBuilder.subtitle = message;
        popBuilder.confirmText = getString(R.string.retail_scan_pop_known);
        popBuilder.confirmColor = R.color.retail_scan_pop_confirm_color;
        popBuilder.hideCancel = true;
        popBuilder.confirmListener = new ConfirmPopDialog.ConfirmListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                recordMVScanFail(message);
                dialog.dismiss();
                restartCamera();
                resetAndCountdown();
                AnalyticsHelper.createBuilder(CID, "b_ixvoza_online_e_rgt2hscl_mc").sendClick();
            }
        };

        popBuilder.build().show();

        AnalyticsHelper.createBuilder(CID, "b_ixvoza_online_e_1twzara4_mv").sendView();
    }

    /**
     * Returns the code to the caller under both "upcCode" and "resultData", then finishes.
     */
    private void justReturnUpc(String upcCode) {
        Intent intent = new Intent();
        intent.putExtra("upcCode", upcCode);
        intent.putExtra("resultData", upcCode);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Opens the loading page for the code, skipping the jump when one happened less than 800 ms
     * earlier.
     */
    private void jumpToScanCreateProductLoadingPage(String upcCode, int requestCode) {
        long longClickTimeMillis = System.currentTimeMillis();
        // 防止短时间内重复跳转
        if (longClickTimeMillis - lastJumpTimeStamp < 800) {
            return;
        }
        // For example jumps at t=1000 and t=1500 ms: the second gives 500 < 800 and is dropped;
        // one at t=1900 gives 900 and proceeds. The first call passes because the field starts at
        // 0.
        lastJumpTimeStamp = longClickTimeMillis;

        // Passes the code, task ids, pass-through values, product and sp ids and the start mode;
        // the result returns under requestCode.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://router.example/mtf?mtf_page=flap&flap_id=retail_product_create&flap_entry=ScanCreateProductLoadingPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false&mtf_force_close=false")
                .putString("upcCode", upcCode)
                .putLong("taskId", taskId)
                .putLong("taskGroupId", taskGroupId)
                .putBoolean("isFromRelatedRecommend", isFromRelatedRecommend) // 透传
                .putString("lastCreateSpuId", lastCreateSpuId)// 透传
                .putLong("spuId", productId)
                .putLong("currSpId", currentSpId)
                .putInt("startMode", mMode) // startMode：扫码模式
                .launchForResult(this, requestCode);
    }

    /**
     * Time of the last loading-page jump in milliseconds; 0 means none yet.
     */
    public long lastJumpTimeStamp = 0;

    /**
     * Tip dialog shown when the product has a UPC check reminder and popChange is set; "next"
     * resumes scanning, and confirm runs the caller's listener.
     */
    private void showWarmTipDialogPopChange(final String message, final ConfirmPopDialog.ConfirmListener confirmListener) {
        final ConfirmPopDialog.Builder popBuilder = new ConfirmPopDialog.Builder();
        popBuilder.context = this;
        popBuilder.title = getString(R.string.retail_scan_pop_title_tip);
        popBuilder.subtitle = message;
        popBuilder.cancelText = getString(R.string.retail_scan_pop_next);
        popBuilder.confirmText = getString(R.string.retail_scan_pop_continue_use);
        popBuilder.cancelListener = new ConfirmPopDialog.CancelListener() {
            @Override
            public void onCancel(Dialog dialog) {
                traceScanNext();
                //点击下一个之后更改上报扫码来源
                OceanAcrossPageUtil.getInstance().sourceType = 2;
                recordMVScanFail(message);
                dialog.dismiss();
                restartCamera();
                resetAndCountdown();

                AnalyticsHelper.EventBuilder mclickBuilder = AnalyticsHelper.createBuilder(CID, "b_ixvoza_online_e_fatozzb5_mc")
                        .addParam("trace_id", OceanAcrossPageUtil.getInstance().getPageIds())
                        .addParam("create_source", OceanAcrossPageUtil.getInstance().getPageTypes())
                        .addParam("select_time", System.currentTimeMillis());
                mclickBuilder.sendClick();
                OceanReporter2.getInstance().report(mclickBuilder.category, mclickBuilder.modelId, mclickBuilder.params);
            }
        };
        popBuilder.confirmListener = confirmListener;

        popBuilder.build().show();

        AnalyticsHelper.createBuilder(CID, "b_ixvoza_online_e_ywzjex27_mv").sendView();
    }

    /**
     * Same flow as showWarmTipDialogPopChange, but with "continue create" text and a coloured
     * confirm button; both send the same event ids.
     */
    private void showWarmTipDialog(final String message, final ConfirmPopDialog.ConfirmListener confirmListener) {
        final ConfirmPopDialog.Builder popBuilder = new ConfirmPopDialog.Builder();
        popBuilder.context = this;
        popBuilder.title = getString(R.string.retail_scan_pop_title_tip);
        popBuilder.subtitle = message;
        popBuilder.cancelText = getString(R.string.retail_scan_pop_next);
        popBuilder.confirmText = getString(R.string.retail_scan_pop_continue_create);
        popBuilder.confirmColor = R.color.retail_scan_pop_confirm_color;
        popBuilder.cancelListener = new ConfirmPopDialog.CancelListener() {
            @Override
            public void onCancel(Dialog dialog) {
                traceScanNext();
                //点击下一个之后更改上报扫码来源
                OceanAcrossPageUtil.getInstance().sourceType = 2;
                recordMVScanFail(message);
                dialog.dismiss();
                restartCamera();
                resetAndCountdown();

                AnalyticsHelper.EventBuilder mclickBuilder = AnalyticsHelper.createBuilder(CID, "b_ixvoza_online_e_fatozzb5_mc")
                        .addParam("trace_id", OceanAcrossPageUtil.getInstance().getPageIds())
                        .addParam("create_source", OceanAcrossPageUtil.getInstance().getPageTypes())
                        .addParam("select_time", System.currentTimeMillis());
                mclickBuilder.sendClick();
                OceanReporter2.getInstance().report(mclickBuilder.category, mclickBuilder.modelId, mclickBuilder.params);
            }
        };
        popBuilder.confirmListener = confirmListener;

        popBuilder.build().show();

        AnalyticsHelper.createBuilder(CID, "b_ixvoza_online_e_ywzjex27_mv").sendView();
    }

    /**
     * Single-button variant for code 1013: confirming logs the failure and resumes scanning.
     */
    public void showIlleglDialogPopChange(final String message) {
        final ConfirmPopDialog.Builder popBuilder = new ConfirmPopDialog.Builder();
        popBuilder.context = this;
        popBuilder.title = getString(R.string.retail_scan_pop_title_illegal);
        popBuilder.subtitle = message;
        popBuilder.confirmText = getString(R.string.retail_scan_pop_known);
        popBuilder.confirmColor = R.color.retail_scan_pop_confirm_color;
        popBuilder.subtitleGravity = Gravity.LEFT;
        popBuilder.hideCancel = true;
        popBuilder.confirmListener = new ConfirmPopDialog.ConfirmListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                recordMVScanFail(message);
                dialog.dismiss();
                restartCamera();
                resetAndCountdown();
                AnalyticsHelper.createBuilder(CID, "b_ixvoza_online_e_dzbma8b9_mc").sendClick();
            }
        };
        popBuilder.build().show();

        AnalyticsHelper.createBuilder(CID, "b_ixvoza_online_e_b0hut2gd_mv").sendView();
    }

    /**
     * Two-button dialog for code 1013: "next" resumes scanning, while confirm leaves for the
     * manual edit page.
     */
    public void showIlleglDialog(String message) {
        final ConfirmPopDialog.Builder popBuilder = new ConfirmPopDialog.Builder();
        popBuilder.context = this;
        popBuilder.title = getString(R.string.retail_scan_pop_title_illegal);
        popBuilder.subtitle = message;
        popBuilder.cancelText = getString(R.string.retail_scan_pop_next);
        popBuilder.confirmText = getString(R.string.retail_scan_pop_manual_create);
        popBuilder.subtitleGravity = Gravity.LEFT;
        popBuilder.cancelListener = new ConfirmPopDialog.CancelListener() {
            @Override
            public void onCancel(Dialog dialog) {
                traceScanNext();
                //点击下一个之后更改上报扫码来源
                OceanAcrossPageUtil.getInstance().sourceType = 2;
                recordMVScanFail(message);
                dialog.dismiss();
                restartCamera();
                resetAndCountdown();

                AnalyticsHelper.EventBuilder mclickBuilder = AnalyticsHelper.createBuilder(CID, "b_ixvoza_online_e_rbe02i95_mc")
                        .addParam("trace_id", OceanAcrossPageUtil.getInstance().getPageIds())
                        .addParam("create_source", OceanAcrossPageUtil.getInstance().getPageTypes())
                        .addParam("select_time", System.currentTimeMillis());
                mclickBuilder.sendClick();
                OceanReporter2.getInstance().report(mclickBuilder.category, mclickBuilder.modelId, mclickBuilder.params);
            }
        };
        // Confirm opens the edit-food page with entry_type 0, edit_food_type 1 and page_source 6,
        // reports the manual-create click, then finishes this screen.
        popBuilder.confirmListener = new ConfirmPopDialog.ConfirmListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                traceManualCreate(false);
                RouteBuilder builder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), ProductConfig.getEditFoodPath());
                builder.putInt("entry_type", 0);
                builder.putInt("edit_food_type", 1);
                builder.putInt("page_source", 6);
                builder.launch(ScanFoodActivityNew.this);
                AnalyticsHelper.createBuilder(CID, "b_shangou_online_e_7gbl1k9p_mc")
                        .addParam("trace_id", OceanAcrossPageUtil.getInstance().getPageIds())
                        .addParam("create_source", OceanAcrossPageUtil.getInstance().getPageTypes())
                        .addParam("select_time", System.currentTimeMillis())
                        .sendClick();
                finish();
            }
        };

        popBuilder.build().show();

        AnalyticsHelper.createBuilder(CID, "b_ixvoza_online_e_b0hut2gd_mv").sendView();
    }

    /**
     * Shows the multi-SKU picker, or refreshes it in place when one is already attached.
     */
    private void dealMultiSku(List<RetailEditProductValueDataNew> editProductValueDataNewList, ScanMultiSkuDialog.OnSkuActionListener listener) {
        // A new dialog pauses scanning; it gets the list through its arguments and the listener
        // directly, and MultiSkuDialogListener.onClose later resumes scanning.
        if ((dialog == null || dialog.isDetached())) {
            dialog = ScanMultiSkuDialog.newInstance();
            dialog.listener = listener;
            Bundle bundle = new Bundle();
            bundle.putSerializable("multi_items", (Serializable) editProductValueDataNewList);
            dialog.setArguments(bundle);
            closeCamera();
            stopCountDown();
            resetFlashButton();
            dialog.show(getSupportFragmentManager(), ScanMultiSkuDialog.class.getSimpleName());
            AnalyticsHelper.createBuilder(CID, "b_ixvoza_online_e_g56ssgpe_mv").sendView();
        } else {
            // 弹窗已显示时只刷新列表数据
            dialog.products.clear();
            dialog.products.addAll(editProductValueDataNewList);
            dialog.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reports a successful lookup on the shared result event with op_res 1; st_spu_id is -1 when
     * there is no product.
     */
    private void recordMVScanSuccess(RetailEditProductValueDataNew repvdn) {
        AnalyticsHelper.createBuilder(CID, "b_ixvoza_online_e_3pueafvr_mv")
                .addParam("upc_code", mUpcCode)
                .addParam("op_res", 1)
                .addParam("st_spu_id", repvdn == null ? -1 : repvdn.getSpId())
                .addParam("fail_reason", "")
                .sendView();
    }

    /**
     * Same event as recordMVScanSuccess with op_res 0 and st_spu_id -1; a null reason is sent as
     * "".
     */
    private void recordMVScanFail(String reason) {
        AnalyticsHelper.createBuilder(CID, "b_ixvoza_online_e_3pueafvr_mv")
                .addParam("upc_code", mUpcCode)
                .addParam("op_res", 0)
                .addParam("st_spu_id", -1)
                .addParam("fail_reason", reason == null ? "" : reason)
                .sendView();
    }

    /**
     * Failure form: no product and no multi-SKU flag, so op_res is 0.
     */
    private void recordScanResultForTraceId(boolean result) {
        recordScanResultForTraceId(result, null, false);
    }

    /**
     * Reports the scan outcome with trace ids, but only when the launch intent marks the screen as
     * opened from the product list or the edit-page top widget.
     */
    private void recordScanResultForTraceId(boolean result, RetailEditProductValueDataNew repvdn, boolean hasMultiSku) {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        boolean fromProductRetail = IntentExtras.getBooleanExtra(intent, "fromProductRetail", false);
        boolean fromEditTopWidget = IntentExtras.getBooleanExtra(intent, "fromEditTopWidget", false);
        if (fromProductRetail || fromEditTopWidget) {

            int res = 0;
            // On success a product with spId > 0 promotes the secondary page and reports a scan
            // create; otherwise the page becomes type 2 and a manual entry is reported.
            if (result) {
                if (repvdn != null && repvdn.getSpId() > 0) {
                    OceanAcrossPageUtil.getInstance().promoteSecondaryPage(0);
                    MagicCubeReport.reportScanCreate(isFromRelatedRecommend, "新建商品页新建", lastCreateSpuId);
                } else {
                    OceanAcrossPageUtil.getInstance().replacePage(2);
                    MagicCubeReport.reportManualProductEntry();
                }
                // op_res is 0 for failure, 1 for one result and 2 for several, for example three
                // returned products give 2.
                res = hasMultiSku ? 2 : 1;
            }
            AnalyticsHelper.EventBuilder scopeBuilder = AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_wl97ab9r_mv")
                    .addParam("select_time", System.currentTimeMillis())
                    .addParam("op_res", res)
                    .addParam("trace_id", OceanAcrossPageUtil.getInstance().getPageIds())
                    .addParam("create_source", OceanAcrossPageUtil.getInstance().getPageTypes());
            scopeBuilder.sendView();

            // The same event is also sent through the ocean reporter.
            OceanReporter2.getInstance().report(scopeBuilder.category, scopeBuilder.modelId, scopeBuilder.params);

        }

    }

    /**
     * Mode-5 product display: sets source type 4 and pauses scanning, then shows one product in
     * the complete dialog or several in the cube picker.
     */
    private void showCubePopPage(List<RetailEditProductValueDataNew> editProductValueDataNewList) {
        OceanAcrossPageUtil.getInstance().sourceType = 4;
        closeCamera();
        stopCountDown();
        resetFlashButton();

        // A list of exactly one non-null product goes straight to the complete dialog; a single
        // null item opens nothing.
        if (CollectionUtils2.getSize(editProductValueDataNewList) == 1) {
            RetailEditProductValueDataNew editProduct = editProductValueDataNewList.get(0);
            if (editProduct != null) {
                completeDialogBean = editProduct;
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/product/newComplete/dialog")
                        .putLong("sp_id", editProduct.getSpId())
                        .putInt("from_type", 3)
                        .launchForResult(this, REQ_COMPLETE_DIALOG);
            }
        } else {
            // The picker gives back the chosen product, or null when dismissed; either way
            // cubeDialog is cleared.
            cubeDialog = new ScanCubeDialog(this, new ScanCubeDialog.OnProductPickListener() {
                @Override
                public void onProductPicked(@Nullable RetailEditProductValueDataNew editProduct) {
                    cubeDialog = null;
                    if (editProduct != null) {
                        AnalyticsHelper.createBuilder(CID, "b_shangou_online_e_740e9o1e_mc")
                                .addParam("st_spu_id", editProduct.getSpId())
                                .sendClick();
                        List<RetailEditProductValueDataNew> list = new ArrayList<>();
                        list.add(editProduct);
                        // The choice is saved as a one-item JSON list under a shared key before
                        // finishing, for the next page to read.
                        StorageUtil.putSharedValue(ScanFoodActivityNew.this, "smb_magic_cube_space_other_goods", JsonUtils2.toJson(list), 0);
                        finish();
                    } else {
                        // No choice resumes scanning.
                        restartCamera();
                        resetAndCountdown();
                    }
                }
            }, editProductValueDataNewList);
            // Tapping a row opens the complete dialog for that row's product instead of picking
            // it.
            cubeDialog.selectListener = new ProductScanAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, final RetailEditProductValueDataNew repvdn) {
                    // item的点击逻辑
                    completeDialogBean = repvdn;
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/product/newComplete/dialog")
                            .putLong("sp_id", repvdn.getSpId())
                            .putInt("from_type", 3)
                            .launchForResult(ScanFoodActivityNew.this, REQ_COMPLETE_DIALOG);
                }
            };
            // Shows the sheet only when the dialog built one.
            if (cubeDialog.sheetDialog != null) {
                cubeDialog.sheetDialog.show();
            }
        }

    }

    /**
     * Base listener for the multi-SKU picker; callers override onProductSelected, while closing
     * always resumes scanning.
     */
    private class MultiSkuDialogListener implements ScanMultiSkuDialog.OnSkuActionListener {

        @Override
        public void onProductSelected(RetailEditProductValueDataNew product) {
        }

        /**
         * Clearing dialog makes the next multi-result create a fresh picker.
         */
        @Override
        public final void onClose() {
            restartCamera();
            resetAndCountdown();
            dialog = null;
        }
    }

    /**
     * Handles the lookup response in edit mode: the first product is reported, tagged and either
     * handed back to the caller, shown in the picker or passed to mode 5's cube page.
     */
    public final class ScanEditFoodCallback extends ResponseSubscriber<BaseResponse<List<RetailEditProductValueDataNew>>> {
        @Override
        public final void onSuccess(BaseResponse<List<RetailEditProductValueDataNew>> response) {
            // Null, empty or data-less responses are ignored.
            if (response != null && response.data != null && !response.data.isEmpty()) {
                OceanAcrossPageUtil.getInstance().finishOperate();
                // Only the first item is reported and handed back, even when several products came
                // back.
                final RetailEditProductValueDataNew product = response.data.get(0);
                recordMVScanSuccess(product);

                // Passes whether more than one product came back so op_res can be 2.
                recordScanResultForTraceId(true, product, response.data.size() > 1);

                // The launcher's tag replaces the product's tag and tag list only where the
                // product already has those fields.
                if (mTagValue != null) {
                    if (product.getTag() != null) {
                        product.getTag().setValue(mTagValue);
                    }
                    if (product.getTagList() != null) {
                        ArrayList<TagValue> tagValueList = new ArrayList<>();
                        tagValueList.add(mTagValue);
                        product.getTagList().setValue(tagValueList);
                    }
                }
                // Several results are shown only when the launcher allowed it; mode 5 uses the
                // cube page, other modes the multi-SKU picker, whose selection sets the result
                // without finishing.
                if (response.data.size() > 1 && isShowMulti) {
                    if (mMode == 5) {
                        showCubePopPage(response.data);
                    } else {
                        dealMultiSku(response.data, new MultiSkuDialogListener() {
                            @Override
                            public void onProductSelected(RetailEditProductValueDataNew product) {
                                Intent data = new Intent();
                                data.putExtra("index", mIndex);
                                data.putExtra("edit_product_value_data", (Parcelable) product);
                                data.putExtra("successfully", true);
                                setResult(RESULT_OK, data);
                                ToastUtils2.showToast(ScanFoodActivityNew.this, TextResources.getString(R.string.retail_scan_updated));
                            }
                        });
                    }
                } else {
                    // Single-item list so mode 5 can reuse showCubePopPage.
                    final List<RetailEditProductValueDataNew> list = new ArrayList<>();
                    list.add(product);
                    // A UPC check reminder puts a tip dialog before the product is used; without
                    // one, the result is handed back directly.
                    if (product.getUpcCheckRemind() != null && product.getUpcCheckRemind().remind) {
                        // popChange confirm sets the result and shows a toast but does not finish,
                        // while the other variant opens the new edit page and finishes.
                        if (popChange) {
                            showWarmTipDialogPopChange(product.getUpcCheckRemind().upcCheckMessage, new ConfirmPopDialog.ConfirmListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    AnalyticsHelper.createBuilder(CID, "b_ixvoza_online_e_pjq55bgv_mc").sendClick();
                                    dialog.dismiss();
                                    if (mMode == 5) {
                                        showCubePopPage(list);
                                    } else {
                                        Intent data = new Intent();
                                        data.putExtra("index", mIndex);
                                        data.putExtra("edit_product_value_data", (Parcelable) product);
                                        data.putExtra("successfully", true);

                                        // Mode 1 callers also get resultData as JSON with spId
                                        // and, when a first SKU exists, its upcCode, weight, unit
                                        // and weightUnit.
                                        if (mMode == 1) {
                                            try {
                                                JSONObject jsonObject = new JSONObject();

                                                jsonObject.put("spId", product.getSpId());

                                                if (product != null && !CollectionUtils2.isEmpty(product.getSkus()) && product.getSkus().get(0) != null) {
                                                    SkuNewValueData skuNewValueData = product.getSkus().get(0);
                                                    if (skuNewValueData.getUpcCode() != null) {
                                                        jsonObject.put("upcCode", skuNewValueData.getUpcCode().getValue());
                                                    }

                                                    if (skuNewValueData.getWeight() != null) {
                                                        // Weight is written as its string form, for example
                                                        // a value of 500 becomes "500".
                                                        jsonObject.put("weight", "" + String.valueOf(skuNewValueData.getWeight().getValue()));
                                                    }

                                                    if (skuNewValueData.getUnit() != null) {
                                                        jsonObject.put("unit", skuNewValueData.getUnit().getValue());
                                                    }

                                                    if (skuNewValueData.getWeightUnit() != null) {
                                                        jsonObject.put("weightUnit", skuNewValueData.getWeightUnit().getValue());
                                                    }
                                                }

                                                data.putExtra("resultData", jsonObject.toString());
                                            } catch (Exception e) {
                                                AppLogger.warn(e);
                                            }
                                        }
                                        // Result set without finishing.
                                        setResult(RESULT_OK, data);
                                        ToastUtils2.showToast(ScanFoodActivityNew.this, TextResources.getString(R.string.retail_scan_updated));
                                    }
                                }
                            });
                        } else {
                            // Confirm in mode 5 opens the cube page; other modes open the edit
                            // page with the product and finish.
                            showWarmTipDialog(product.getUpcCheckRemind().upcCheckMessage, new ConfirmPopDialog.ConfirmListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    AnalyticsHelper.createBuilder(CID, "b_ixvoza_online_e_ofv97jcp_mc").sendClick();
                                    dialog.dismiss();
                                    if (mMode == 5) {
                                        showCubePopPage(list);
                                    } else {
                                        RetailRouter.openEditProductNew(ScanFoodActivityNew.this, product, 1);
                                        finish();
                                    }
                                }
                            });
                        }
                    } else {
                        // No reminder: mode 5 shows the cube page, while other modes return the
                        // product with the same mode-1 JSON and finish.
                        if (mMode == 5) {
                            showCubePopPage(list);
                        } else {
                            Intent data = new Intent();
                            data.putExtra("index", mIndex);
                            data.putExtra("edit_product_value_data", (Parcelable) product);
                            data.putExtra("successfully", true);

                            if (mMode == 1) {
                                try {
                                    JSONObject jsonObject = new JSONObject();

                                    jsonObject.put("spId", product.getSpId());

                                    if (product != null && !CollectionUtils2.isEmpty(product.getSkus()) && product.getSkus().get(0) != null) {
                                        SkuNewValueData skuNewValueData = product.getSkus().get(0);
                                        if (skuNewValueData.getUpcCode() != null) {
                                            jsonObject.put("upcCode", skuNewValueData.getUpcCode().getValue());
                                        }

                                        if (skuNewValueData.getWeight() != null) {
                                            jsonObject.put("weight", "" + String.valueOf(skuNewValueData.getWeight().getValue()));
                                        }

                                        if (skuNewValueData.getUnit() != null) {
                                            jsonObject.put("unit", skuNewValueData.getUnit().getValue());
                                        }

                                        if (skuNewValueData.getWeightUnit() != null) {
                                            jsonObject.put("weightUnit", skuNewValueData.getWeightUnit().getValue());
                                        }
                                    }

                                    data.putExtra("resultData", jsonObject.toString());
                                } catch (Exception e) {
                                    AppLogger.warn(e);
                                }
                            }
                            // The result is set before finish, so the caller receives it when this
                            // screen closes.
                            setResult(RESULT_OK, data);
                            finish();
                            // The "updated" toast shows only for products with isSp 1.
                            if (product != null && product.getIsSp() == 1) {
                                ToastUtils2.showToast((Context) ScanFoodActivityNew.this, TextResources.getString(R.string.retail_scan_updated));
                            }
                        }
                    }
                }
            }
        }

        /**
         * Maps server error codes to dialogs or results for edit mode; every response with a body
         * ends by reporting a failure.
         */
        @Override
        public final void handleError(@NonNull ResponseWrapper<BaseResponse<List<RetailEditProductValueDataNew>>> response) {
            // A response with no body is reported as a failure at once.
            if (response.response == null) {
                recordScanResultForTraceId(false);
                return;
            }
            // 401/403 already exists, 1/1000/1001/1014 no permission, 1005/9101 out of scope, 1013
            // illegal code, 9102/9103 qualification, and anything else returns the index with the
            // server message.
            switch (response.response.code) {
                case 401:
                case 403:
                    // popChange shows the exist dialog and resumes scanning on confirm; otherwise
                    // the index is returned with a toast and the screen stays open.
                    if (popChange) {
                        showExistDialogPopChange(response.response.msg,
                                new ConfirmPopDialog.ConfirmListener() {

                                    @Override
                                    public void onConfirm(Dialog dialog) {
                                        recordMVScanFail(response.response.msg);
                                        AnalyticsHelper.createBuilder(CID, "b_ixvoza_online_e_726uq71y_mc").sendClick();
                                        dialog.dismiss();
                                        restartCamera();
                                        resetAndCountdown();
                                    }
                                });
                    } else {
                        Intent data = new Intent();
                        data.putExtra("index", mIndex);
                        setResult(RESULT_OK, data);
                        ToastUtils2.showToast(ScanFoodActivityNew.this, TextResources.getString(R.string.retail_scan_food_exist_detail));
                    }
                    break;
                // Mode 5 still opens the cube page with no products; other modes show the
                // no-permission dialog.
                case 1:
                case 1000:
                case 1001:
                case 1014:
                    if (mMode == 5) {
                        showCubePopPage(null);
                    } else {
                        showNoPermissionDialog(response.response.msg);
                    }
                    break;
                // Outside mode 5 a placeholder product carrying only the scanned code is returned,
                // flagged upc_out_of_scope, so the caller can create it by hand.
                case 1005:
                case 9101:
                    if (mMode == 5) {
                        showCubePopPage(null);
                    } else {
                        Intent data = new Intent();
                        data.putExtra("index", mIndex);
                        // The code is set both on the product and on its only SKU, so readers of
                        // either field see it.
                        RetailEditProductValueDataNew repvdn = new RetailEditProductValueDataNew();
                        UpcCodeValueData upcCodeValueData = new UpcCodeValueData();
                        upcCodeValueData.setValue(mUpcCode);

                        List<SkuNewValueData> skuNewValueDataList = new ArrayList<>();
                        SkuNewValueData skuNewValueData = new SkuNewValueData();
                        SkuUpcCodeValueData skuUpcCodeValueData = new SkuUpcCodeValueData();
                        skuUpcCodeValueData.setValue(mUpcCode);
                        skuNewValueData.setUpcCode(skuUpcCodeValueData);
                        skuNewValueDataList.add(skuNewValueData);
                        repvdn.setSkus(skuNewValueDataList);

                        repvdn.setUpcCode(upcCodeValueData);
                        data.putExtra("edit_product_value_data", (Parcelable) repvdn);
                        // Marked successful even though the server had no product, with
                        // upc_out_of_scope telling the caller why.
                        data.putExtra("upc_out_of_scope", true);
                        data.putExtra("successfully", true);

                        if (mMode == 1) {
                            try {
                                JSONObject jsonObject = new JSONObject();

                                jsonObject.put("spId", repvdn.getSpId());

                                if (!CollectionUtils2.isEmpty(repvdn.getSkus()) && repvdn.getSkus().get(0) != null) {
                                    SkuNewValueData firstSku = repvdn.getSkus().get(0);
                                    if (firstSku.getUpcCode() != null) {
                                        jsonObject.put("upcCode", firstSku.getUpcCode().getValue());
                                    }

                                    if (firstSku.getWeight() != null) {
                                        jsonObject.put("weight", "" + String.valueOf(firstSku.getWeight().getValue()));
                                    }

                                    if (firstSku.getUnit() != null) {
                                        jsonObject.put("unit", firstSku.getUnit().getValue());
                                    }

                                    if (firstSku.getWeightUnit() != null) {
                                        jsonObject.put("weightUnit", firstSku.getWeightUnit().getValue());
                                    }
                                }

                                data.putExtra("resultData", jsonObject.toString());
                            } catch (Exception e) {
                                AppLogger.warn(e);
                            }
                        }
                        setResult(RESULT_OK, data);
                        ToastUtils2.showToast(ScanFoodActivityNew.this, TextResources.getString(R.string.retail_scan_out_of_scope));
                    }
                    break;
                // popChange picks the single-button illegal dialog; otherwise the two-button one
                // offers manual creation.
                case 1013:
                    if (popChange) {
                        showIlleglDialogPopChange(response.response.msg);
                    } else {
                        showIlleglDialog(response.response.msg);
                    }
                    break;
                // Both qualification codes show the shared qualification dialog with the server
                // message.
                case 9102:
                case 9103:
                    QualificationDialogs.showQualificationDialog(mActivity, response.response.msg);
                    break;
                // Unlisted codes return the index and show the server message, without finishing.
                default: {
                    Intent data = new Intent();
                    data.putExtra("index", mIndex);
                    setResult(RESULT_OK, data);
                    ToastUtils2.showToast(ScanFoodActivityNew.this, response.response.msg);
                    break;
                }
            }
            // Reached after every case, so dialogs shown above do not stop the failure report.
            recordScanResultForTraceId(false);
        }
    }

    /**
     * Handles the lookup response in new-product mode: after tagging the first product, it opens
     * the scan-complete dialog, a tip dialog or mode 5's cube page.
     */
    public final class ScanNewFoodCallback extends ResponseSubscriber<BaseResponse<List<RetailEditProductValueDataNew>>> {
        @Override
        public final void onSuccess(BaseResponse<List<RetailEditProductValueDataNew>> response) {
            if (response != null && response.data != null && !response.data.isEmpty()) {
                OceanAcrossPageUtil.getInstance().finishOperate();
                final RetailEditProductValueDataNew product = response.data.get(0);
                recordMVScanSuccess(product);

                recordScanResultForTraceId(true, product, response.data.size() > 1);

                if (mTagValue != null) {
                    if (product.getTag() != null) {
                        product.getTag().setValue(mTagValue);
                    }
                    if (product.getTagList() != null) {
                        ArrayList<TagValue> tagValueList = new ArrayList<>();
                        tagValueList.add(mTagValue);
                        product.getTagList().setValue(tagValueList);
                    }
                }
                // Several results, when allowed, go straight to the scan-complete dialog with the
                // first product.
                if (response.data.size() > 1 && isShowMulti) {
                    closeCamera();
                    stopCountDown();
                    // Related-recommend entry sets source type 1; otherwise a pop-page success or
                    // close seen since the last reset sets type 3 once and clears both flags.
                    if (isFromRelatedRecommend) {
                        OceanAcrossPageUtil.getInstance().sourceType = 1;
                    } else if (hasScanPopPageCreateSuccess || hasScanPopPageClose) {
                        OceanAcrossPageUtil.getInstance().sourceType = 3;
                        resetScanPopPageCreateSuccessAndScanPopPageClose();
                    }

                    // Passes the pending store and task ids held by TaskChangeHelper along with
                    // the pass-through values.
                    RetailRouter.openScanCompleteDialog(ScanFoodActivityNew.this,
                            isFromRelatedRecommend,
                            lastCreateSpuId,
                            TaskChangeHelper.pendingStoreId,
                            TaskChangeHelper.pendingTaskId,
                            product);
                } else {
                    final List<RetailEditProductValueDataNew> repvdns = new ArrayList<>();
                    repvdns.add(product);
                    // A UPC check reminder puts a tip dialog first; both confirms log the session
                    // time.
                    if (product.getUpcCheckRemind() != null && product.getUpcCheckRemind().remind) {
                        if (popChange) {
                            showWarmTipDialogPopChange(product.getUpcCheckRemind().upcCheckMessage, new ConfirmPopDialog.ConfirmListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    saveOceanTime();
                                    AnalyticsHelper.createBuilder(CID, "b_ixvoza_online_e_pjq55bgv_mc").sendClick();
                                    dialog.dismiss();
                                    if (mMode == 5) {
                                        showCubePopPage(repvdns);
                                    } else {
                                        Intent data = new Intent();
                                        data.putExtra("index", mIndex);
                                        data.putExtra("edit_product_value_data", (Parcelable) product);
                                        data.putExtra("successfully", true);
                                        setResult(RESULT_OK, data);
                                        ToastUtils2.showToast(ScanFoodActivityNew.this, TextResources.getString(R.string.retail_scan_updated));
                                    }
                                }
                            });

                        } else {

                            // In mode 5 the cube page opens directly, and the click event, dismiss
                            // and edit page below run only for other modes.
                            showWarmTipDialog(product.getUpcCheckRemind().upcCheckMessage, new ConfirmPopDialog.ConfirmListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    saveOceanTime();
                                    if (mMode == 5) {
                                        showCubePopPage(repvdns);
                                        return;
                                    }
                                    AnalyticsHelper.createBuilder(CID, "b_ixvoza_online_e_ofv97jcp_mc").sendClick();
                                    dialog.dismiss();
                                    startAddProductActivityNew(product, 1);
                                    finish();
                                }
                            });
                        }
                    } else {
                        // Session time is logged only for isSp 1 products on this path.
                        if (product.getIsSp() == 1) {
                            saveOceanTime();
                        }

                        // Same source-type handling as the multi-result branch before the
                        // scan-complete dialog opens.
                        closeCamera();
                        stopCountDown();
                        if (isFromRelatedRecommend) {
                            OceanAcrossPageUtil.getInstance().sourceType = 1;
                        } else if (hasScanPopPageCreateSuccess || hasScanPopPageClose) {
                            OceanAcrossPageUtil.getInstance().sourceType = 3;
                            resetScanPopPageCreateSuccessAndScanPopPageClose();
                        }

                        RetailRouter.openScanCompleteDialog(ScanFoodActivityNew.this,
                                isFromRelatedRecommend,
                                lastCreateSpuId,
                                TaskChangeHelper.pendingStoreId,
                                TaskChangeHelper.pendingTaskId,
                                product);
                    }
                }
            }
        }

        /**
         * Maps server error codes to dialogs or pages for new-product mode; every response with a
         * body ends by reporting a failure.
         */
        @Override
        public final void handleError(@NonNull ResponseWrapper<BaseResponse<List<RetailEditProductValueDataNew>>> response) {
            if (response.response == null) {
                recordScanResultForTraceId(false);
                return;
            }
            switch (response.response.code) {
                case 401:
                case 403:
                    if (popChange) {
                        showExistDialogPopChange(response.response.msg,
                                new ConfirmPopDialog.ConfirmListener() {

                                    @Override
                                    public void onConfirm(Dialog dialog) {
                                        recordMVScanFail(response.response.msg);
                                        AnalyticsHelper.createBuilder(CID, "b_ixvoza_online_e_726uq71y_mc").sendClick();
                                        dialog.dismiss();
                                        restartCamera();
                                        resetAndCountdown();
                                    }
                                });
                    } else {
                        // Two-button exist dialog: confirm records a manual create, reports the
                        // click and opens the tag edit page with the launcher's tag before
                        // finishing.
                        showExistDialog(response.response.msg,
                                new ConfirmPopDialog.ConfirmListener() {

                                    @Override
                                    public void onConfirm(Dialog dialog) {
                                        traceManualCreate(true);
                                        AnalyticsHelper.EventBuilder e = AnalyticsHelper.createBuilder(CID, "b_ixvoza_online_e_8eyrrd93_mc")
                                                .addParam("trace_id", OceanAcrossPageUtil.getInstance().getPageIds())
                                                .addParam("create_source", OceanAcrossPageUtil.getInstance().getPageTypes())
                                                .addParam("select_time", System.currentTimeMillis());


                                        e.sendClick();
                                        OceanReporter2.getInstance().report(e.category, e.modelId, e.params);
                                        dialog.dismiss();
                                        RetailRouter.openFoodTagEdit(ScanFoodActivityNew.this, mTagValue);
                                        finish();
                                    }
                                });
                    }
                    break;
                case 1:
                case 1000:
                case 1001:
                case 1014:
                    if (mMode == 5) {
                        showCubePopPage(null);
                    } else {
                        showNoPermissionDialog(response.response.msg);
                    }
                    break;
                // Outside mode 5 the scan-fail edit page opens with the tag and code, and this
                // screen finishes.
                case 1005:
                case 9101:
                    if (mMode == 5) {
                        showCubePopPage(null);
                    } else {
                        traceManualCreate(false);
                        RetailRouter.openScanFailEdit(ScanFoodActivityNew.this, mTagValue, mUpcCode);
                        finish();
                    }
                    break;
                case 1013:
                    if (popChange) {
                        showIlleglDialogPopChange(response.response.msg);
                    } else {
                        showIlleglDialog(response.response.msg);
                    }
                    break;
                case 9102:
                case 9103:
                    QualificationDialogs.showQualificationDialog(mActivity, response.response.msg);
                    break;
                // Unlisted codes only show the server message, and the screen keeps its current
                // state.
                default:
                    ToastUtils2.showToast(ScanFoodActivityNew.this, response.response.msg);
                    break;
            }
            recordScanResultForTraceId(false);
        }
    }

    /**
     * Opens the new edit page; isExist is passed through unchanged.
     */
    private void startAddProductActivityNew(RetailEditProductValueDataNew data, int isExist) {
        RetailRouter.openEditProductNew(this, data, isExist);
    }

    /**
     * 点击下一个时,进行二级页面的降级操作
     */
    private void traceScanNext() {
        // Sets the secondary page to 0 before scanning resumes.
        OceanAcrossPageUtil.getInstance().setSecondaryPage(0);
    }

    /**
     * Marks the page as type 2 and reports a manual entry, as recordScanResultForTraceId does for
     * results without an spId; the argument does not change what is recorded.
     */
    private void traceManualCreate(boolean isChangeForExist) {
        OceanAcrossPageUtil.getInstance().replacePage(2);
        MagicCubeReport.reportManualProductEntry();
    }
}
