/*
 * Runs a barcode scanning screen on top of the inherited capture activity, which owns the camera
 * and calls handleDecode with each decoded result. Launch extras set mMode and the task fields.
 * Both a decoded code and a manually typed one are routed by mode: mode 2 hands the code back to
 * the caller, mode 5 opens a routed page for REQ_MAGIC_DIALOG, and other modes ask the server for
 * the code and open a product edit page on success. A countdown on the shared static handler
 * changes the tip after 3 s and shows manual entry after 6 s. A broadcast receiver, registered in
 * onCreate and unregistered in onDestroy, turns two dialog events into flags or a finish.
 */
package com.sankuai.meituan.retail.health.scan;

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
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.google.gson.Gson;
import com.google.zxing.Result;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.PermissionCallback;
import com.meituan.android.privacy.interfaces.PrivacyCamera;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.widget.toast.ToastFacade;
import com.sankuai.meituan.retail.common.zxing.RetailMipCaptureActivity;
import com.sankuai.meituan.retail.common.zxing.view.RetailCommonViewfinderView;
import com.sankuai.meituan.retail.health.model.HealthScanUpcModel;
import com.sankuai.meituan.retail.health.service.HealthApiService;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.modules.food.scan.ScanCubeDialog;
import com.sankuai.meituan.retail.modules.food.scan.ScanMultiSkuDialog;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The camera lifecycle used here (mCameraManager, restartCamera, closeCamera, mIsShow,
 * getNetWorkTag) comes from the capture superclass; this class supplies views, mode routing and
 * result handling.
 */
public class HealthScanActivity extends RetailMipCaptureActivity implements View.OnClickListener {

    static {
        Paladin.record(9207495607878583845L);
    }

    /**
     * Page identifier passed to every analytics event and to updatePageInfo, so all events from
     * this screen are grouped under one page.
     */
    public static final String CID = "c_w6xdiqgl";

    /**
     * Broadcast actions listened for by broadcastReceiver; each one's extra "data" must hold a
     * JSON object with a numeric b_code for it to have any effect.
     */
    public static final String ACTION_SCAN_DIALOG_CLOSE = "scan_cube_dialog_close";
    public static final String ACTION_SCAN_NEW_PRODUCT_SUCCESS = "scan_cube_dialog_save_success";
    /**
     * Request codes; onActivityResult handles only REQ_MAGIC_DIALOG and REQ_SCAN_MULTI_DIALOG, and
     * REQ_MAGIC_DIALOG is the only one started from this class.
     */
    public static final int REQ_COMPLETE_DIALOG = 7001;
    public static final int REQ_MAGIC_DIALOG = 7003;
    public static final int REQ_SCAN_MULTI_DIALOG = 7004;
    public static final int REQ_SCAN_SINGLE_DIALOG = 7005;

    /**
     * 扫描到新增
     */
    public static final int SCAN_TO_NEW_FOOD = 0;

    /**
     * 扫描到受限的UPC
     */
    public static final String SPECIFICATION_URL = "http://storage.example/v1/mss_03d0d9cf21144ba0b7747ba1dc1acf6e/product/upc_invalid_app.html";

    /**
     * 扫描到修改
     */
    public static final int SCAN_TO_EDIT_FOOD = 1;

    public static final int MANUAL = -1;

    public static final String TAG = HealthScanActivity.class.getSimpleName();

    /**
     * Filled from the "trace_id" extra and may be null; when non-empty, the mode 5 path sets
     * sourceType 4 and forwards it as trace_id.
     */
    public String toServerKey = "";
    /**
     * Forwarded to the mode 5 route and, when no trace id is present, makes that path set
     * sourceType 1.
     */
    public boolean isFromRelatedRecommend = false;
    public String lastCreateSpuId = "";

    public RetailCommonViewfinderView mRetailCommonViewfinderView;

    /**
     * Routing selector for scanned and typed codes: 2 returns the code, 0 and any other value
     * except 5 query the server, and 5 opens the routed page.
     */
    public int mMode;

    public TextView tvTipState;
    public LinearLayout llWeak;
    public TextView tvManualCreate;
    public ImageView ivFlashLamp;
    public TextView tvWeakLightTips;

    public FrameLayout flTip;

    /**
     * onResume replays savedUpcCode only while this dialog is non-null, not detached and
     * isQualification is set.
     */
    public ScanMultiSkuDialog dialog;
    /**
     * While this is non-null, onSurfaceCreated closes the camera as soon as the preview surface
     * exists.
     */
    public ScanCubeDialog cubeDialog;

    public long startTime;
    public int mIndex;
    /**
     * Holds the code most recently sent to the server, because UpcScanCallback reads it here
     * rather than taking it as an argument.
     */
    public String mUpcCode = "";

    /**
     * Static, so it is shared across instances; stopCountDown and onDestroy remove every pending
     * callback on it, not only the countdown ones.
     */
    public static Handler mHandler = new Handler();
    /**
     * Delays in milliseconds for the two countdown steps in resetAndCountdown.
     */
    public static final int DELAY_3000 = 3000;
    public static final int DELAY_6000 = 6000;

    /**
     * One-shot flag for the resume replay; onResume clears it before calling handleDecode, so each
     * saved code is replayed at most once.
     */
    public boolean isQualification;
    /**
     * Last decoded result, stored by handleDecode before routing so onResume can run it through
     * again.
     */
    public Result savedUpcCode;

    public TagValue mTagValue;
    public boolean isShowMulti;

    public boolean popChange;
    public long productId;
    public long currentSpId;
    public RetailEditProductValueDataNew completeDialogBean;

    /**
     * These three stay 0 unless the launch bundle holds them as strings that parse; they are
     * forwarded unchanged to the mode 5 route.
     */
    public long taskId;
    public long taskGroupId;
    public int templateId;
    public FragmentActivity mActivity;


    /**
     * Checks camera permission on each start and requests it when the check returns 0 or less; the
     * callback is empty, so nothing on this screen reacts to grant or denial.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (Privacy.createPermissionGuard().checkPermission(HealthScanActivity.this,
                "Camera", "dj-placeholder-token") <= 0) {
            Privacy.createPermissionGuard().requestPermission(HealthScanActivity.this,
                    "Camera", "dj-placeholder-token", new PermissionCallback() {
                        @Override
                        public void onResult(String s, int i) {
                        }
                    });
        }
    }

    /**
     * Builds the screen: reads launch extras, binds views, places the light button and tip
     * relative to the scan frame once layout is done, starts the countdown and registers the
     * dialog receiver.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        resetStartTime();

        setContentView(Paladin.trace(R.layout.retail_activity_scan_food));

        mRetailCommonViewfinderView = findViewById(R.id.viewfinder_view);
        mRetailCommonViewfinderView.setCameraManager(mCameraManager);

        // Reset to 0 on each launch; only the mode 5 paths raise it, to 4 or 1.
        OceanAcrossPageUtil.getInstance().sourceType = 0;

        Bundle data = getIntent().getExtras();
        if (data != null) {
            mTagValue = data.getParcelable("food_tag");
            isShowMulti = IntentExtras.getBooleanExtra(getIntent(), "show_multi", false);
            // Mode may arrive as an int or a string. A string "5" makes getInt return its default
            // 0, and the parse below then sets 5; a string that fails to parse is logged and
            // leaves the getInt value.
            mMode = data.getInt("startMode");
            String startMode = data.getString("startMode");
            if (startMode != null) {
                try {
                    mMode = Integer.parseInt(startMode);
                } catch (Exception e) {
                    AppLogger.logThrowable(e);
                }
            }
            String taskIdStr = data.getString("taskId");
            if (taskIdStr != null) {
                try {
                    taskId = Long.parseLong(taskIdStr);
                } catch (Exception e) {
                    AppLogger.logThrowable(e);
                }
            }
            String taskGroupIdStr = data.getString("taskGroupId");
            if (taskGroupIdStr != null) {
                try {
                    taskGroupId = Long.parseLong(taskGroupIdStr);
                } catch (Exception e) {
                    AppLogger.logThrowable(e);
                }
            }
            String templateIdStr = data.getString("templateId");
            if (templateIdStr != null) {
                try {
                    templateId = Integer.parseInt(templateIdStr);
                } catch (Exception e) {
                    AppLogger.logThrowable(e);
                }
            }
            toServerKey = data.getString("trace_id");
            mIndex = data.getInt("index");
            // A missing product or sp id gives 0.
            productId = data.getLong("product_id", 0);

            currentSpId = data.getLong("sp_id", 0);
            popChange = IntentExtras.getBooleanExtra(getIntent(), "pop_change", false);
            isFromRelatedRecommend = IntentExtras.getBooleanExtra(getIntent(), "isFromRelatedRecommend", false);
            // Defaults to an empty string so the mode 5 route never gets null for this extra.
            lastCreateSpuId = data.getString("lastCreateSpuId", "");
        }

        llWeak = findViewById(R.id.ll_weak_light);
        flTip = findViewById(R.id.fl_tip);
        tvTipState = findViewById(R.id.tv_tip_state);
        tvManualCreate = findViewById(R.id.tv_manual_create);
        ivFlashLamp = findViewById(R.id.iv_flash_lamp);
        tvWeakLightTips = findViewById(R.id.tv_weak_light_tips);

        // Posted so it runs after layout, when the framing rect and measured height exist. For
        // example, with frame bottom 900 px, dp_15 at 45 px and a 120 px tall button, the button's
        // top margin is 735, which places its bottom 15 dp above the frame bottom; the tip goes 21
        // dp below it.
        llWeak.post(new Runnable() {
            @Override
            public void run() {

                Rect frame = mCameraManager.getFramingRect();
                if (frame != null) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llWeak.getLayoutParams();
                    params.setMargins(0, frame.bottom - getResources().getDimensionPixelOffset(R.dimen.dp_15) - llWeak.getMeasuredHeight(), 0, 0);
                    llWeak.setLayoutParams(params);

                    RelativeLayout.LayoutParams tvParams = (RelativeLayout.LayoutParams) flTip.getLayoutParams();
                    tvParams.setMargins(0, frame.bottom + getResources().getDimensionPixelOffset(R.dimen.dp_21), 0, 0);
                    flTip.setLayoutParams(tvParams);
                }
            }
        });

        llWeak.setOnClickListener(this);
        tvManualCreate.setOnClickListener(this);

        // Starts the 3 s and 6 s countdown right away, so manual entry appears if nothing is
        // decoded in time.
        resetAndCountdown();

        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction(ACTION_SCAN_NEW_PRODUCT_SUCCESS);
        iFilter.addAction(ACTION_SCAN_DIALOG_CLOSE);
        // Must match the unregisterReceiver in onDestroy; both actions go to one receiver, which
        // tells them apart by action name.
        registerReceiver(broadcastReceiver, iFilter);
    }

    /**
     * Handles results from the routed pages. A return that leaves early keeps the camera as it
     * was; every other path, including non-OK results and unknown request codes, falls through to
     * restart the camera and the countdown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.logVerbose(data != null ? data.toString() : "");
        if (requestCode == REQ_MAGIC_DIALOG) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.hasExtra("resultData")) {
                    String resultData = data.getStringExtra("resultData");
                    if (resultData != null) {
                        try {
                            // For the magic page, b_code 3 returns silently and 1 shows a success
                            // toast. 9, any other value and a missing b_code finish the screen,
                            // and malformed JSON falls through to a restart.
                            JSONObject jsonObject = new JSONObject(resultData);
                            if (jsonObject.has("b_code")) {
                                int bCode = jsonObject.getInt("b_code");
                                switch (bCode) {
                                    case 3:
                                        return;
                                    case 1:
                                        ToastFacade.showIcon(this, Paladin.trace(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.retail_ic_audit_cancel_success), "商品上架成功");
                                        return;
                                    case 9:
                                    default:
                                        finish();
                                        return;
                                }
                            } else {
                                finish();
                            }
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
            if (resultCode == RESULT_OK) {
                if (data != null && data.hasExtra("resultData")) {
                    String result = data.getStringExtra("resultData");
                    if (result != null) {

                        Gson gson = new Gson();
                        Map map = new HashMap();
                        // Parsed into a raw Map only to test for the isSelectProduct key; when it
                        // is present, the screen logs a click and finishes.
                        Map resultMap = gson.fromJson(result, map.getClass());
                        if (resultMap != null && resultMap.containsKey("isSelectProduct")) {
                            AnalyticsHelper.createBuilder(CID, "b_ixvoza_online_e_ojbn5rep_mc").sendClick();
                            finish();
                            return;
                        }
                    }
                }
            }


        }
        // Reached by every path that did not return or finish above, so scanning resumes with a
        // fresh countdown.
        mIsShow = true;
        restartCamera();
        resetAndCountdown();
    }

    /**
     * 扫描开始统计时间
     */
    private void resetStartTime() {
        // Records the start of the operation both in the shared page util and locally in
        // startTime.
        OceanAcrossPageUtil.getInstance().markOperateStart();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onSurfaceCreated() {
        // Refreshes the flash label because the camera now exists and its flash mode can be read.
        updateOpenLightView();
        if (cubeDialog != null) {
            closeCamera();
        }
    }

    @Override
    public void onResume() {
        // Replays a saved decode through handleDecode when returning with the multi-SKU dialog
        // still attached and the qualification flag set.
        if (savedUpcCode != null && !TextStyleUtils.isEmptyOrNull(savedUpcCode.getText())) {
            if (dialog != null && !dialog.isDetached() && isQualification) {
                isQualification = false;
                handleDecode(savedUpcCode);
            }
        }

        // Page info is updated before super.onResume so it is in place before the base class
        // resumes.
        AnalyticsHelper.updatePageInfo(this, CID);
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the handler stops pending countdown runnables from touching this activity's
        // views after destruction.
        mHandler.removeCallbacksAndMessages(null);
        unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_weak_light:
                // Flash toggle: reads the current mode on each click, flips torch and off, logs a
                // separate event for each direction and then refreshes the label. A missing mode
                // or a camera exception leaves the flash unchanged.
                PrivacyCamera mCamera = getCameraManager().camera;
                if (mCamera != null) {
                    try {
                        if (mCamera.getParameters() != null && !TextUtils.isEmpty(mCamera.getParameters().getFlashMode())) {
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
                            updateOpenLightView();
                        }
                    } catch (Exception e) {
                        AppLogger.logExceptionTagged("mCamera.getParameters exception", e);
                    }
                }
                break;

            case R.id.tv_manual_create: //手动录入upc

                // Closes the camera before the dialog opens; the dialog's cancel paths and
                // callback errors are what restart it.
                closeCamera();
                showManualInputDialog();
                resetFlashButton();
                AnalyticsHelper.createBuilder(CID, "b_ixvoza_online_e_38dxamm6_mc").sendClick();
                break;

            default:
                break;
        }
    }

    /**
     * 闪光灯按键状态回显
     */
    private void resetFlashButton() {
        llWeak.setVisibility(View.INVISIBLE);
        tvWeakLightTips.setText(getString(R.string.retail_scan_light_on));
        tvWeakLightTips.setTextColor(getResources().getColor(R.color.white));
        ivFlashLamp.setImageDrawable(getResources().getDrawable(Paladin.trace(R.drawable.retail_scan_light_off)));
    }


    /**
     * 倒计时
     */
    public void resetAndCountdown() {

        tvManualCreate.setVisibility(View.GONE);
        tvTipState.setVisibility(View.VISIBLE);
        tvTipState.setText(getString(R.string.retail_scan_tip_state));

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

    private void stopCountDown() {
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Shows the manual entry dialog. Back, outside touch and the cancel button all restart the
     * camera and the countdown, and confirm routes the typed code by mode in the same way
     * handleDecode does.
     */
    private void showManualInputDialog() {
        View view = View.inflate(this, Paladin.trace(R.layout.retail_dialog_scan_manual), null);

        final EditText upcInput = view.findViewById(R.id.et_manual_upc);
        final TextView cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        final TextView confirmView = (TextView) view.findViewById(R.id.tv_confirm);

        AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(view);
        final Dialog manualDialog = builder.show();
        manualDialog.show();
        manualDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                restartCamera();
                resetAndCountdown();
            }
        });

        upcInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Confirm is enabled and highlighted only while the field has text; the confirm
                // handler checks for empty text again and shows a toast.
                int length = s.length();
                if (length > 0) {
                    confirmView.setEnabled(true);
                    confirmView.setTextColor(getResources().getColor(R.color.retail_scan_pop_confirm_color));
                } else {
                    confirmView.setEnabled(false);
                    confirmView.setTextColor(getResources().getColor(R.color.retail_scan_sample));
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manualDialog.dismiss();
                restartCamera();
                resetAndCountdown();
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strUpc = upcInput.getText().toString();
                if (!TextUtils.isEmpty(strUpc)) {
                    manualDialog.dismiss();
                    if (mMode == 2) {      //mMode 为2
                        justReturnUpc(strUpc);
                    } else if (mMode == 0) {   //mMode 为0
                        handleUpcCode(strUpc, -1);
                    } else if (mMode == 5) {    //mMode 为5
                        // The trace id takes precedence over the related-recommend flag; when
                        // neither applies, sourceType keeps the 0 set in onCreate.
                        String traceId = toServerKey;
                        if (!TextUtils.isEmpty(toServerKey)) {
                            OceanAcrossPageUtil.getInstance().sourceType = 4;
                        } else if (isFromRelatedRecommend) {
                            OceanAcrossPageUtil.getInstance().sourceType = 1;
                        }
                        // The camera, countdown and flash button are reset before leaving, because
                        // onActivityResult restarts them on return unless it finishes or returns
                        // early.
                        closeCamera();
                        stopCountDown();
                        resetFlashButton();
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://router.example/mtf?mtf_page=flap&flap_id=retail_new_cube&flap_entry=CubeNewScanLoadingPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false")
                                .putExtra("upcCode", strUpc)
                                .putExtra("taskId", taskId)
                                .putExtra("taskGroupId", taskGroupId)
                                .putIntExtra("templateId", templateId)
                                .putExtra("trace_id", traceId)
                                .putExtra("isFromRelatedRecommend", isFromRelatedRecommend)
                                .putExtra("lastCreateSpuId", lastCreateSpuId)
                                .startForResult(HealthScanActivity.this, REQ_MAGIC_DIALOG);
                    } else {
                        handleUpcCode(strUpc, -1);
                    }
                } else {
                    ToastUtils2.showToast(getString(R.string.retail_scan_barcode_not_empty));
                }
            }
        });
        // Delayed 200 ms so the soft keyboard is requested after the dialog window has taken
        // focus.
        upcInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) upcInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(upcInput, 0);
            }
        }, 200);
    }


    /**
     * Entry point for each camera decode. It stops the countdown, hides the flash button, saves
     * the result for onResume, then either registers a debug mock and finishes or routes by mode.
     */
    @Override
    public void handleDecode(Result result) {

        super.handleDecode(result);

        stopCountDown();
        resetFlashButton();

        String strUpc = result.getText();
        String strMock = getIntent().getStringExtra("mock");
        savedUpcCode = result;
        // The mock path runs only in debug builds launched with the extra "mock" equal to
        // "STARTMOCK"; it finishes at once, without waiting for mock registration to succeed.
        if (AppEnv.isDebugMode() && !TextUtils.isEmpty(strMock) && "STARTMOCK".equals(strMock)) {
            NVAppMockManager.instance().registerMock(strUpc, new NVAppMockManager.RegisterCallback() {
                @Override
                public void success() {
                    NVAppMockManager.instance().mock(true);
                    ToastUtils2.showToast("mock注册成功,已开启mock");
                    AppLogger.logDebug("mock register successed!");
                }

                @Override
                public void failed(String msg) {
                    ToastUtils2.showToast("mock注册失败");
                }
            });
            finish();
        } else {
            if (mMode == 2) {      //mMode 为2
                justReturnUpc(strUpc);
            } else if (mMode == 0) {   //mMode 为0
                handleUpcCode(strUpc, SCAN_TO_NEW_FOOD);
            } else if (mMode == 5) {    //mMode 为5
                String traceId = toServerKey;
                if (!TextUtils.isEmpty(toServerKey)) {
                    OceanAcrossPageUtil.getInstance().sourceType = 4;
                } else if (isFromRelatedRecommend) {
                    OceanAcrossPageUtil.getInstance().sourceType = 1;
                }
                closeCamera();
                stopCountDown();
                resetFlashButton();

                // Opens the routed page for REQ_MAGIC_DIALOG with the code, task fields and trace
                // id; its b_code result is handled in onActivityResult.
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://router.example/mtf?mtf_page=flap&flap_id=retail_new_cube&flap_entry=CubeNewScanLoadingPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false")
                        .putExtra("upcCode", strUpc)
                        .putExtra("taskId", taskId)
                        .putExtra("taskGroupId", taskGroupId)
                        .putIntExtra("templateId", templateId)
                        .putExtra("trace_id", traceId)
                        .putExtra("isFromRelatedRecommend", isFromRelatedRecommend)
                        .putExtra("lastCreateSpuId", lastCreateSpuId)
                        .startForResult(HealthScanActivity.this, REQ_MAGIC_DIALOG);
            } else {
                handleUpcCode(strUpc, SCAN_TO_EDIT_FOOD);
            }
        }
    }

    /**
     * Called by the base class with a low-light flag. While the torch is on, the button stays
     * visible so it can be turned off; otherwise visibility follows the flag, and a view event
     * fires only when the button goes from INVISIBLE to shown.
     */
    @Override
    public void handleWeakLight(boolean show) {

        if (getCameraManager().camera == null) return;

        Camera.Parameters parameters = null;
        try {
            parameters = getCameraManager().camera.getParameters();
        } catch (Exception e) {
            AppLogger.logExceptionTagged("Camera.getParameters exception", e);
        }

        if (parameters == null) return;

        String flashMode = parameters.getFlashMode();
        if (Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode)) {
            llWeak.setVisibility(View.VISIBLE);
        } else {
            boolean isViewShow = (llWeak.getVisibility() != View.INVISIBLE);
            if (!isViewShow && show) {
                AnalyticsHelper.createBuilder(CID, "b_ixvoza_online_e_qyh74ki9_mv").sendView();
            }
            llWeak.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }


    /**
     * Stores the code for UpcScanCallback and sends the lookup tagged with the base class's
     * network tag; the response either opens the edit page or restarts scanning.
     */
    public void handleUpcCode(final String strUpc, int type) {
        this.mUpcCode = strUpc;
        //扫码结果进行网络搜索
        WMNetwork.sendRequest(WMNetwork.getService(HealthApiService.class).scanUpc(strUpc), new UpcScanCallback(), getNetWorkTag());
    }

    /**
     * 更新切换闪光灯状态
     */
    private void updateOpenLightView() {
        PrivacyCamera mCamera = getCameraManager().camera;
        if (mCamera != null) {
            try {
                if (mCamera.getParameters() == null || TextUtils.isEmpty(mCamera.getParameters().getFlashMode())) {
                    return;
                }
            } catch (Exception e) {
                AppLogger.logExceptionTagged("mCamera.getParameters exception", e);
                return;
            }
            if (mCamera.getParameters().getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                tvWeakLightTips.setText(getString(R.string.retail_scan_light_off));
                tvWeakLightTips.setTextColor(getResources().getColor(R.color.retail_scan_pop_confirm_color));
                ivFlashLamp.setImageDrawable(getResources().getDrawable(Paladin.trace(R.drawable.retail_scan_light_on)));
            } else {
                tvWeakLightTips.setText(getString(R.string.retail_scan_light_on));
                tvWeakLightTips.setTextColor(getResources().getColor(R.color.white));
                ivFlashLamp.setImageDrawable(getResources().getDrawable(Paladin.trace(R.drawable.retail_scan_light_off)));
            }
        }
    }

    /**
     * Logs a click and opens the fixed specification web page; it takes a View so it can act as a
     * click handler.
     */
    public void goToSpecsDetailPage(View view) {
        AnalyticsHelper.createBuilder("b_5dw4dvwk").sendClick();
        RetailRouter.openWebPage(this, SPECIFICATION_URL);
    }

    @Override
    public SurfaceView getSurfaceView() {
        return findViewById(R.id.preview_view);
    }

    @Override
    public RetailCommonViewfinderView getViewfinderView() {
        return mRetailCommonViewfinderView;
    }

    /**
     * 直接返回商品条形码给外部
     */
    private void justReturnUpc(final String strUpc) {
        final Intent resultIntent = new Intent();
        resultIntent.putExtra("upcCode", strUpc);
        resultIntent.putExtra("resultData", strUpc);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Handles the lookup response for handleUpcCode.
     */
    private final class UpcScanCallback extends ResponseSubscriber<BaseResponse<HealthScanUpcModel>> {

        @Override
        public void onSuccess(@NonNull BaseResponse<HealthScanUpcModel> response) {
            // A null data payload sends sp_id 0 to the edit page instead of failing; the scanner
            // then finishes, so the edit page replaces it.
            int spId = response.data != null ? response.data.spId : 0;
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://router.example/mtf?mtf_page=flap&flap_id=yiyao_product_edit_page_flutter&flap_entry=EditPageWidget&moduleName=yiyao_fe_shangjia_flutter")
                    .putIntExtra("entry_type", 1)
                    .putIntExtra("edit_food_type", 1)
                    .putIntExtra("sp_id", spId)
                    .putExtra("key_from_related_recommend_photo", false)
                    .putExtra("upc_code", mUpcCode)
                    .putIntExtra("page_source", 6)
                    .putExtra("lastCreateSpuId", String.valueOf(0))
                    .putExtra("isFromRelatedRecommend", false)
                    .start(HealthScanActivity.this);
            HealthScanActivity.this.finish();
        }

        @Override
        public void handleError(@NonNull ResponseWrapper<BaseResponse<HealthScanUpcModel>> responseWrapper) {
            // On error, the base handling runs first and scanning then resumes with the camera and
            // countdown restarted.
            super.handleError(responseWrapper);
            restartCamera();
            resetAndCountdown();
        }
    }

    /**
     * Receives the two dialog actions. An empty action or payload is ignored; otherwise the
     * payload is parsed as a raw JSON map, in which Gson stores numbers as Double, hence the casts
     * below.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String actionName = intent.getAction();
            if (TextUtils.isEmpty(actionName)) {
                return;
            }
            String result = intent.getStringExtra("data");

            Gson gson = new Gson();
            Map map = new HashMap();
            Map resultMap = gson.fromJson(result, map.getClass());
            if (resultMap == null) {
                return;
            }
            if (actionName.equals(ACTION_SCAN_NEW_PRODUCT_SUCCESS)) {
                // Any success broadcast with a parseable payload sets this flag; b_code 11 also
                // finishes the screen, and a non-numeric b_code is logged.
                hasScanPopPageCreateSuccess = true;
                if (resultMap.containsKey("b_code") && resultMap.get("b_code") != null) {
                    try {
                        if ((Double) resultMap.get("b_code") == 11) {
                            finish();
                        }
                    } catch (Exception e) {
                        AppLogger.logError("ScanFoodActivityNew", "b_code解析失败");
                    }
                }
            }
            if (actionName.equals(ACTION_SCAN_DIALOG_CLOSE)) {
                if (resultMap.containsKey("b_code") && resultMap.get("b_code") != null) {
                    try {
                        // Only a close broadcast with b_code 9 sets the close flag; other codes do
                        // nothing.
                        if ((Double) resultMap.get("b_code") == 9) {
                            hasScanPopPageClose = true;
                        }
                    } catch (Exception e) {
                        AppLogger.logError("ScanFoodActivityNew", "b_code解析失败");
                    }
                }
            }
        }
    };

    /**
     * Both flags start false and are set only by broadcastReceiver.
     */
    public boolean hasScanPopPageCreateSuccess = false;
    public boolean hasScanPopPageClose = false;
}
