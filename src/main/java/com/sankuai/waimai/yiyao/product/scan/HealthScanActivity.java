/*
 * Runs a barcode-scanning screen that reads product codes from the camera or from a manual-entry
 * dialog, then handles each code in a way set by the start mode read from the launching intent. A
 * decoded or typed code can go straight back to the caller. It can also open a routed page whose
 * result returns through onActivityResult, or be looked up with a network request whose callback
 * opens an edit page and closes this screen. While scanning, a shared static handler runs a timed
 * prompt that changes the tip text and then shows the manual-entry link, and the torch button's
 * label follows the camera flash mode. Whenever a dialog, routed page or request ends without
 * closing the screen, the camera and countdown restart so scanning resumes.
 */
package com.sankuai.waimai.yiyao.product.scan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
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
import com.meituan.android.privacy.interfaces.PermissionCallback;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.PrivacyCamera;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.widget.toast.ToastFacade;
import com.sankuai.meituan.retail.common.zxing.RetailMipCaptureActivity;
import com.sankuai.meituan.retail.common.zxing.view.RetailCommonViewfinderView;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.waimai.yiyao.product.model.HealthScanUpcModel;
import com.sankuai.waimai.yiyao.product.service.HealthProductApiService;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.HashMap;

import org.json.JSONObject;

public class HealthScanActivity extends RetailMipCaptureActivity implements View.OnClickListener {
    public static final String TAG = HealthScanActivity.class.getSimpleName();
    /**
     * Static, so every instance shares one handler; removeCallbacksAndMessages(null) in
     * stopCountDown and onDestroy drops all pending posts on it, not only those of the current
     * instance.
     */
    public static Handler mHandler = new Handler();
    /**
     * SCAN_TO_NEW_FOOD is also compared with mMode; all three are passed as the type argument of
     * handleUpcCode.
     */
    public static final int SCAN_TO_NEW_FOOD = 0;
    public static final int SCAN_TO_EDIT_FOOD = 1;
    public static final int MANUAL = -1;

    /**
     * Millisecond delays for the two steps of resetAndCountdown: the tip text changes after 3000
     * and the manual-entry link appears after 6000.
     */
    public static final int DELAY_3000 = 3000;
    public static final int DELAY_6000 = 6000;
    public static final int REQ_COMPLETE_DIALOG = 7001;

    public LinearLayout llWeak;
    public FrameLayout flTip;
    public RetailCommonViewfinderView mRetailCommonViewfinderView;
    public TextView tvTipState;
    public TextView tvManualCreate;
    public ImageView ivFlashLamp;
    public TextView tvWeakLightTips;
    /**
     * Start mode from the intent; handleDecode and the manual dialog treat 0, 2 and 5 separately,
     * and any other value takes the edit-lookup path.
     */
    public int mMode;
    /**
     * taskId, taskGroupId and templateId are parsed from string extras in onCreate, stay 0 when
     * absent or unparsable, and are sent only on the mode 5 route.
     */
    public long taskId;
    public long taskGroupId;
    public int templateId;
    public boolean isQualification;
    /**
     * Overwritten in onCreate by the "trace_id" extra, so it can become null when that extra is
     * absent; sent as trace_id on the mode 5 route.
     */
    public String toServerKey = "";
    // 是否来自相关推荐
    public boolean isFromRelatedRecommend = false;
    /**
     * Last decoded result, kept so onResume can run handleDecode on it again while isQualification
     * is set.
     */
    public Result savedUpcCode;
    public String lastCreateSpuId = "";

    /**
     * Request code for the mode 5 route; onActivityResult reads its b_code result.
     */
    public static final int REQ_MAGIC_DIALOG = 7003;
    public static final int REQ_SCAN_MULTI_DIALOG = 7004;
    public static final int REQ_SCAN_SINGLE_DIALOG = 7005;

    /**
     * Code from the latest handleUpcCode call; ScanUpcCallback reads it because the response
     * arrives after that call has returned.
     */
    public String mUpcCode = "";

    @Override
    public void onStart() {
        super.onStart();
        // A checkPermission value of zero or less is treated as not granted and starts a request;
        // the callback ignores the result.
        int checkPermission = Privacy.createPermissionGuard().checkPermission(this, "Camera", "PRIVACY_TOKEN_PLACEHOLDER");
        if (checkPermission <= 0) {
            Privacy.createPermissionGuard().requestPermission(this, "Camera",
                    "PRIVACY_TOKEN_PLACEHOLDER", new PermissionCallback() {
                        @Override
                        public void onResult(String s, int i) {

                        }
                    });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.health_activity_scan_medicine));
        mRetailCommonViewfinderView = findViewById(R.id.viewfinder_view);
        mRetailCommonViewfinderView.setCameraManager(mCameraManager);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Start mode can arrive as an int or a string extra. getInt gives 0 for a missing or
            // string-typed key, and getString gives null for an int-typed key, so the parse only
            // runs when a string was sent: "5" sets mode 5, while "abc" is logged and leaves mode
            // 0.
            mMode = bundle.getInt("startMode");
            String startModeStr = bundle.getString("startMode");
            if (startModeStr != null) {
                try {
                    mMode = Integer.parseInt(startModeStr);
                } catch (Exception exception) {
                    LogUtils.logException(exception);
                }
            }
            String taskIdStr = bundle.getString("taskId");
            if (taskIdStr != null) {
                try {
                    taskId = Long.parseLong(taskIdStr);
                } catch (Exception exception) {
                    LogUtils.logException(exception);
                }
            }
            String taskGroupIdStr = bundle.getString("taskGroupId");
            if (taskGroupIdStr != null) {
                try {
                    taskGroupId = Long.parseLong(taskGroupIdStr);
                } catch (Exception exception) {
                    LogUtils.logException(exception);
                }
            }
            String templateIdStr = bundle.getString("templateId");
            if (templateIdStr != null) {
                try {
                    templateId = Integer.parseInt(templateIdStr);
                } catch (Exception exception) {
                    LogUtils.logException(exception);
                }
            }
            toServerKey = bundle.getString("trace_id");
            // Read through getBooleanExtra so the flag is accepted both as a boolean extra and as
            // a string such as "true".
            isFromRelatedRecommend = getBooleanExtra(getIntent(), "isFromRelatedRecommend", false);
            lastCreateSpuId = bundle.getString("lastCreateSpuId", "");
        }
        llWeak = findViewById(R.id.ll_weak_light);
        flTip = findViewById(R.id.fl_tip);
        tvTipState = findViewById(R.id.tv_tip_state);
        tvManualCreate = findViewById(R.id.tv_manual_create);
        ivFlashLamp = findViewById(R.id.iv_flash_lamp);
        tvWeakLightTips = findViewById(R.id.tv_weak_light_tips);
        // Posted so it runs after layout, when llWeak has a measured height. The light bar's
        // bottom sits dp_15 above the framing rect's bottom, and the tip sits dp_21 below it: with
        // rect.bottom 900, dp_15 of 45 px and a bar 120 px tall, the bar's top margin is 900 - 45
        // - 120 = 735.
        llWeak.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = mCameraManager.getFramingRect();
                // With no framing rect, both views keep the margins from the layout.
                if (rect != null) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llWeak.getLayoutParams();
                    layoutParams.setMargins(0, rect.bottom - getResources().getDimensionPixelOffset(R.dimen.dp_15) - llWeak.getMeasuredHeight(), 0, 0);
                    llWeak.setLayoutParams(layoutParams);
                    RelativeLayout.LayoutParams layoutParamsTip = (RelativeLayout.LayoutParams) flTip.getLayoutParams();
                    layoutParamsTip.setMargins(0, rect.bottom + getResources().getDimensionPixelOffset(R.dimen.dp_21), 0, 0);
                    flTip.setLayoutParams(layoutParamsTip);
                }
            }
        });
        llWeak.setOnClickListener(this);
        tvManualCreate.setOnClickListener(this);
        resetAndCountdown();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.logDebug(data != null ? data.toString() : "");
        // Result of the mode 5 route. With RESULT_OK, b_code 3 returns quietly and b_code 1 shows
        // a success toast and returns. Any other b_code, a missing b_code or missing resultData
        // closes the screen. In the two early-return cases scanning is not restarted here.
        if (requestCode == REQ_MAGIC_DIALOG) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.hasExtra("resultData")) {
                    String resultData = data.getStringExtra("resultData");
                    if (resultData != null) {
                        try {
                            JSONObject resultJson = new JSONObject(resultData);
                            if (resultJson.has("b_code")) {
                                int bCode = resultJson.getInt("b_code");
                                if (bCode == 3) {
                                    return;
                                } else if (bCode == 1) {
                                    ToastFacade.showIcon(this, Paladin.trace(R.drawable.health_ic_audit_cancel_success), "商品上架成功");
                                    return;
                                } else {
                                    finish();
                                    return;
                                }
                            } else {
                                finish();
                                return;
                            }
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
                    String resultData = data.getStringExtra("resultData");
                    if (resultData != null) {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap = new Gson().fromJson(resultData, hashMap.getClass());
                        if (hashMap != null && hashMap.containsKey("isSelectProduct")) {
                            finish();
                            return;
                        }
                    }
                }
            }
        }
        // Reached for every result not handled above, including cancelled ones: the preview is
        // marked shown, the camera restarted and the tip countdown started again.
        mIsShow = true;
        restartCamera();
        resetAndCountdown();
    }

    /**
     * Returns defValue for a null intent. Otherwise it reads the boolean extra and then replaces
     * it with the string extra parsed as a boolean. When the extra is a real boolean or is absent,
     * getStringExtra yields null, trim throws, the exception is logged and the boolean value
     * stands. A string " TRUE " gives true; any other string gives false.
     */
    public boolean getBooleanExtra(Intent intent, String key, boolean defValue) {
        if (intent == null) {
            return defValue;
        } else {
            boolean value = intent.getBooleanExtra(key, defValue);
            try {
                value = Boolean.parseBoolean(intent.getStringExtra(key).trim());
            } catch (Exception e) {
                LogUtils.logError(e);
            }
            return value;
        }
    }

    @Override
    public void onSurfaceCreated() {
        updateOpenLightView();
    }

    @Override
    public void onResume() {
        // Replays a saved decode only once, because the flag is cleared before handleDecode runs;
        // this happens before super.onResume.
        if (this.savedUpcCode != null && !TextStyleUtils.isEmptyOrNull(this.savedUpcCode.getText()) && this.isQualification) {
            this.isQualification = false;
            handleDecode(this.savedUpcCode);
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every pending countdown post so none updates views after the screen is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Switches between torch and off based on the current flash mode, then refreshes the
        // button; a camera that reports no flash mode is left alone.
        if (id == R.id.ll_weak_light) {
            PrivacyCamera privacyCamera = getCameraManager().camera;
            if (privacyCamera == null) {
                return;
            }
            try {
                if (privacyCamera.getParameters() != null && !TextUtils.isEmpty(privacyCamera.getParameters().getFlashMode())) {
                    if (privacyCamera.getParameters().getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                        Camera.Parameters parameter = privacyCamera.getParameters();
                        parameter.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        privacyCamera.setParameters(parameter);
                    } else {
                        Camera.Parameters parameter = privacyCamera.getParameters();
                        parameter.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        privacyCamera.setParameters(parameter);
                    }
                    updateOpenLightView();
                }else {
                    return;
                }
            } catch (Exception e) {
                LogUtils.logErrorMessage("mCamera.getParameters exception", e);
            }
        }  else if (id == R.id.tv_manual_create) {
            // The camera stays closed while the dialog is open, and the torch button is hidden and
            // reset to its off look.
            closeCamera();
            showManualInputDialog();
            resetFlashButton();
        }
    }

    /**
     * Hides the light bar and restores the light-off label, color and icon, matching the non-torch
     * branch of updateOpenLightView.
     */
    private void resetFlashButton() {
        llWeak.setVisibility(View.INVISIBLE);
        tvWeakLightTips.setText(getString(R.string.health_scan_light_on));
        tvWeakLightTips.setTextColor(getResources().getColor(R.color.white));
        ivFlashLamp.setImageDrawable(getResources().getDrawable(Paladin.trace(R.drawable.health_scan_light_off)));
    }

    /**
     * Shows the default tip, changes its text after DELAY_3000, then hides it and shows the
     * manual-entry link after DELAY_6000. The posts go to the shared static handler and are
     * cleared only by stopCountDown and onDestroy.
     */
    public void resetAndCountdown() {
        tvManualCreate.setVisibility(View.GONE);
        tvTipState.setVisibility(View.VISIBLE);
        tvTipState.setText(getString(R.string.health_scan_tip_state));
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvTipState.setText(R.string.health_scan_tip_state_3s);
            }
        }, DELAY_3000);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvTipState.setVisibility(View.GONE);
                tvManualCreate.setVisibility(View.VISIBLE);
            }
        }, DELAY_6000);
    }

    /**
     * Removes all pending posts on the shared handler, which cancels both countdown steps.
     */
    private void stopCountDown() {
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 弹出手动输入条码弹窗
     */
    private void showManualInputDialog() {
        final View manualView = View.inflate(this, Paladin.trace(R.layout.health_dialog_scan_manual), null);
        final EditText text = manualView.findViewById(R.id.et_manual_upc);
        final TextView cancelView = manualView.findViewById(R.id.tv_cancel);
        final TextView confirmView = manualView.findViewById(R.id.tv_confirm);
        final Dialog dialog = new AlertDialog.Builder(this).setView(manualView).show();
        dialog.show();
        // Closing the dialog with back or an outside touch resumes scanning, just like the cancel
        // button.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                restartCamera();
                resetAndCountdown();
            }
        });
        // Confirm is enabled and shown in the confirm color only while the field holds at least
        // one character.
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    confirmView.setEnabled(true);
                    confirmView.setTextColor(getResources().getColor(R.color.health_scan_pop_confirm_color));
                } else {
                    confirmView.setEnabled(false);
                    confirmView.setTextColor(getResources().getColor(R.color.health_scan_sample));
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                restartCamera();
                resetAndCountdown();
            }
        });
        // Handles a typed code by mode as handleDecode does, except that every mode other than 2
        // and 5 calls handleUpcCode with MANUAL. Mode 5 also closes the camera, stops the
        // countdown and resets the torch here, because handleDecode, which does that for scans, is
        // not called.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String upcCode = text.getText().toString();
                // An empty field shows a toast and keeps the dialog open.
                if (!TextUtils.isEmpty(upcCode)) {
                    dialog.dismiss();
                    if (mMode == 2) {
                        justReturnUpc(upcCode);
                    } else if (mMode == SCAN_TO_NEW_FOOD) {
                        handleUpcCode(upcCode, MANUAL);
                    } else if (mMode == 5) {
                        closeCamera();
                        stopCountDown();
                        resetFlashButton();
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://router.example/mtf?mtf_page=flap&flap_id=retail_new_cube&flap_entry=CubeNewScanLoadingPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false")
                                .putString("upcCode", upcCode)
                                .putLong("taskId", taskId)
                                .putLong("taskGroupId", taskGroupId)
                                .putInt("templateId", templateId)
                                .putString("trace_id", toServerKey)
                                .putBoolean("isFromRelatedRecommend", isFromRelatedRecommend)
                                .putString("lastCreateSpuId", lastCreateSpuId)
                                .startForResult(HealthScanActivity.this, REQ_MAGIC_DIALOG);
                    } else {
                        handleUpcCode(upcCode, MANUAL);
                    }
                } else {
                    ToastUtils2.showToast(getString(R.string.health_scan_barcode_not_empty));
                }
            }
        });
        // The keyboard is requested 200 ms after the dialog is shown.
        text.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((InputMethodManager) text.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(text, 0);
            }
        }, 200);
    }

    @Override
    public void handleDecode(Result rawResult) {
        super.handleDecode(rawResult);
        stopCountDown();
        resetFlashButton();
        String upcCode = rawResult.getText();
        String mock = getIntent().getStringExtra("mock");
        this.savedUpcCode = rawResult;
        // In debug builds launched with the mock extra "STARTMOCK", the scanned text is registered
        // as a network mock key and mocking is turned on once registration succeeds. The screen
        // finishes at once without waiting for that callback.
        if (AppEnv.isDebugMode() && !TextUtils.isEmpty(mock) && "STARTMOCK".equals(mock)) {
            NVAppMockManager.instance().registerMock(upcCode, new NVAppMockManager.RegisterCallback() {
                @Override
                public void success() {
                    // 注册成功 将mock开启
                    NVAppMockManager.instance().mock(true);
                    ToastUtils2.showToast("mock注册成功,已开启mock");
                    LogUtils.logInfo("mock register successed!");
                }

                @Override
                public void failed(String s) {
                    ToastUtils2.showToast("mock注册失败");
                }
            });
            finish();
        } else {
            // Mode 2 returns the code to the caller, mode 0 looks it up as a new item, and mode 5
            // opens the routed page for a result under REQ_MAGIC_DIALOG. Any other mode looks the
            // code up as an edit.
            if (mMode == 2) {
                justReturnUpc(upcCode);
            } else if (mMode == SCAN_TO_NEW_FOOD) {
                handleUpcCode(upcCode, SCAN_TO_NEW_FOOD);
            } else if (mMode == 5) {
                closeCamera();
                stopCountDown();
                resetFlashButton();
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://router.example/mtf?mtf_page=flap&flap_id=retail_new_cube&flap_entry=CubeNewScanLoadingPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false")
                        .putString("upcCode", upcCode)
                        .putLong("taskId", taskId)
                        .putLong("taskGroupId", taskGroupId)
                        .putInt("templateId", templateId)
                        .putString("trace_id", toServerKey)
                        .putBoolean("isFromRelatedRecommend", isFromRelatedRecommend)
                        .putString("lastCreateSpuId", lastCreateSpuId)
                        .startForResult(this, REQ_MAGIC_DIALOG);
            } else {
                handleUpcCode(upcCode, SCAN_TO_EDIT_FOOD);
            }
        }
    }

    @Override
    public void handleWeakLight(boolean light) {
        PrivacyCamera privacyCamera = getCameraManager().camera;
        if (privacyCamera == null) {
            return;
        }
        Camera.Parameters parameter = null;
        try {
            parameter = getCameraManager().camera.getParameters();
        } catch (Exception e) {
            LogUtils.logErrorMessage("Camera.getParameters exception", e);
        }
        if (parameter == null) {
            return;
        }
        LinearLayout weakView = llWeak;
        if (Camera.Parameters.FLASH_MODE_TORCH.equals(parameter.getFlashMode())) {
            weakView.setVisibility(View.VISIBLE);
        } else {
            boolean visible = weakView.getVisibility() == View.VISIBLE;
            weakView.setVisibility(light ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Saves the code for ScanUpcCallback and sends the scanUpc request tagged with this screen's
     * network tag.
     */
    public void handleUpcCode(String upcCode, int type) {
        this.mUpcCode = upcCode;
        WMNetwork.sendRequest(WMNetwork.create(HealthProductApiService.class).scanUpc(upcCode), new ScanUpcCallback(), getNetWorkTag());
    }

    /**
     * 更新开启显示的灯按钮状态
     */
    private void updateOpenLightView() {

        // While the torch is on, shows the light-off label and lit icon; otherwise shows the
        // light-on label and unlit icon. Nothing changes when the camera, its parameters or its
        // flash mode is missing, or when reading them throws.
        PrivacyCamera privacyCamera = getCameraManager().camera;
        if (privacyCamera == null) {
            return;
        }

        try {
            if (privacyCamera.getParameters() == null) {
                return;
            }
            if (TextUtils.isEmpty(privacyCamera.getParameters().getFlashMode())) {
                return;
            }
        } catch (Exception e) {
            LogUtils.logErrorMessage("mCamera.getParameters exception", e);
            return;
        }
        if (privacyCamera.getParameters().getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)) {
            tvWeakLightTips.setText(getString(R.string.health_scan_light_off));
            tvWeakLightTips.setTextColor(getResources().getColor(R.color.health_scan_pop_confirm_color));
            ivFlashLamp.setImageDrawable(getResources().getDrawable(Paladin.trace(R.drawable.health_scan_light_on)));
        } else {
            tvWeakLightTips.setText(getString(R.string.health_scan_light_on));
            tvWeakLightTips.setTextColor(getResources().getColor(R.color.white));
            ivFlashLamp.setImageDrawable(getResources().getDrawable(Paladin.trace(R.drawable.health_scan_light_off)));
        }
    }

    @Override
    public SurfaceView getSurfaceView() {
        return (SurfaceView) findViewById(R.id.preview_view);
    }

    @Override
    public RetailCommonViewfinderView getViewfinderView() {
        return mRetailCommonViewfinderView;
    }

    /**
     * Puts the code under both upcCode and resultData so a caller reading either key gets it, then
     * closes with RESULT_OK.
     */
    private void justReturnUpc(String upc) {
        Intent intent = new Intent();
        intent.putExtra("upcCode", upc);
        intent.putExtra("resultData", upc);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Receives the scanUpc response started by handleUpcCode: success opens the edit page and
     * closes this screen, and an error restarts scanning.
     */
    private final class ScanUpcCallback extends ResponseSubscriber<BaseResponse<HealthScanUpcModel>> {
        @Override
        public final void onSuccess(@NonNull BaseResponse<HealthScanUpcModel> baseResponse) {

            // sp_id is sent as 0 when the response has no data.
            int foodSpuId = 0;
            if (baseResponse.data != null) {
                foodSpuId = baseResponse.data.spId;
            }

            int entryType;
            int editFoodType;
            String upcCode;
            boolean fromRelatedRecommendPhoto;
            int pageSource;
            // These locals shadow the activity's lastCreateSpuId and isFromRelatedRecommend
            // fields, so the edit page always gets "0" and false, not the values from the intent.
            String lastCreateSpuId;
            boolean isFromRelatedRecommend;
            entryType = 1;
            editFoodType = 1;
            fromRelatedRecommendPhoto = false;
            pageSource = 6;
            lastCreateSpuId = String.valueOf(0);
            isFromRelatedRecommend = false;
            // Reads the code saved by handleUpcCode.
            upcCode = mUpcCode;

            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://router.example/mtf?mtf_page=flap&flap_id=yiyao_product_edit_page_flutter&flap_entry=EditPageWidget&moduleName=yiyao_fe_shangjia_flutter")
                    .putInt("entry_type", entryType)
                    .putInt("edit_food_type", editFoodType)
                    .putInt("sp_id", foodSpuId)
                    .putBoolean("key_from_related_recommend_photo", fromRelatedRecommendPhoto)
                    .putString("upc_code", upcCode)
                    .putInt("page_source", pageSource)
                    .putString("lastCreateSpuId", lastCreateSpuId)
                    .putBoolean("isFromRelatedRecommend", isFromRelatedRecommend)
                    .start(HealthScanActivity.this);
            // Closes the scanner once the edit page has been started.
            finish();

        }

        @Override
        public final void handleError(@NonNull ResponseWrapper<BaseResponse<HealthScanUpcModel>> wrapper) {
            // After the base error handling, the camera and countdown restart so the user can scan
            // or type another code.
            super.handleError(wrapper);
            restartCamera();
            resetAndCountdown();
        }
    }
}
