/*
 * Runs a camera screen that takes a photo, can score it with an on-device model, and then opens a
 * preview page with the image path, a score string and a tip. On create it reads an optional
 * compression quality from the intent, binds the views and starts a background HandlerThread whose
 * handler only schedules hiding of the warning text. If the SDK-init flag is set, it then requests
 * a remote AiCameraConfig that starts live analysis, whose results arrive in onModelSuccess and
 * drive showWarn. Pressing the shutter scores the captured bitmap once with the model from
 * getFirstConfig, and each branch after a picture is taken ends in jumpToPreview, which finishes
 * the activity. config is shared by the live and capture paths and stays null until the request
 * succeeds, so an earlier capture goes straight to preview.
 */
package com.sankuai.wme.order;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.R2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.camera.AiCameraActivity;
import com.sankuai.wme.camera.CameraView;
import com.sankuai.wme.camera.config.size.CameraSize;
import com.sankuai.wme.camera.enums.FlashMode;
import com.sankuai.wme.camera.listener.ModelExecuteListener;
import com.sankuai.wme.camera.listener.PictureCallback;
import com.sankuai.wme.camera.model.CaptureSettings;
import com.sankuai.wme.camera.util.ImageHelper;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ImageUtil2;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.waimai.gallery.util.ReviewImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MealAppealCameraActivity extends AiCameraActivity implements ModelExecuteListener {
    public String TAG = MealAppealCameraActivity.class.getSimpleName();

    static {
        Paladin.record(-3937464018828881406L);
    }

    /**
     * Set again on each shutter press to a cache path under img/mealSlow named by the current time
     * in milliseconds, so each shot gets its own file.
     */
    public String imagePath;
    /**
     * Remote config, null until the request in initData succeeds; read by getFirstConfig on
     * capture and by onModelSuccess during live analysis.
     */
    public AiCameraConfig config;
    @BindView(R2.id.cv)
    public CameraView cv;

    @BindView(R2.id.iv_back)
    public ImageView ivBack;

    @BindView(R2.id.iv_flash)
    public ImageView ivFlash;

    @BindView(R2.id.btn_take_pic)
    public Button btnTakePic;

    @BindView(R2.id.tv_warn)
    public TextView tvWarn;

    @BindView(R2.id.tv_const_warn)
    public TextView tvConstWarn;

    /**
     * Runs on mThread's looper; clearing its queue cancels any pending hide of tvWarn.
     */
    public Handler mHandler;
    public HandlerThread mThread;

    /**
     * -1 means the captured file is not re-encoded; only values from 0 to 100 trigger the JPEG
     * rewrite after scoring.
     */
    public int compressQuality = -1;
    /**
     * True only when leaving through the back icon or back key, so finish plays the exit
     * animation; finishing from jumpToPreview leaves it false.
     */
    public boolean isBack = false;
    /**
     * Overwritten in initData by the intent extra, which may be null; forwarded unchanged to the
     * preview page.
     */
    public String position = "0";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_ai_camera));
        ButterKnife.bind(this);
        String qualityParam = getIntent().getStringExtra("imageCompressionQuality");
        // Accepts a fraction or a percentage: "0.5" gives 50, "75.9" truncates to 75, "1.0" gives
        // 100, while "0" or "150" leave the value at -1.
        if (qualityParam != null && !qualityParam.isEmpty()) {
            try {
                double quality = Double.parseDouble(qualityParam);
                if (quality > 0 && quality <= 1.0) {
                    compressQuality = (int) (quality * 100);
                } else if (quality > 1.0 && quality <= 100) {
                    compressQuality = (int) quality;
                }
            } catch (NumberFormatException e) {
                // A non-numeric extra is only logged, and compression stays off.
                AppLogger.error(TAG, "Parse compress quality failed", e);
            }
        }
        onCreateImpl();
        initViewEvent();
        // Must run before initData, because live results reach showWarn and hideWarnText, which
        // post to mHandler.
        initThread();
        initData();
    }

    private void initViewEvent() {
        btnTakePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                imagePath = getContext().getCacheDir() + "/img/mealSlow/" + System.currentTimeMillis() + ".jpg";
                // stop() pairs with the start() call in initData. Clearing the handler queue then
                // drops any pending hide, and the warning is hidden for the capture.
                stop();
                mHandler.removeCallbacksAndMessages(null);
                tvWarn.setVisibility(View.GONE);
                takePicture(imagePath, new PictureCallback() {
                    @Override
                    public final void onPictureTaken(byte[] bytes, File file, CameraSize size) {
                        // Null when config has not loaded or no entry is marked to run; the photo
                        // then goes to preview without scores.
                        ModelConfig firstConfig = getFirstConfig();
                        if (firstConfig != null) {
                            // Without the SDK-init flag the model is not run at all.
                            if (!SpManager.getInstance().getBoolean("key_init_alita_sdk", false)) {
                                jumpToPreview("", "", file);
                                return;
                            }
                            // Per-model readiness flag keyed by modelName, the same key initData
                            // checks when building the live label list.
                            if (SpManager.getInstance().getBoolean(firstConfig.modelName, false)) {
                                Bitmap bitmap = null;
                                try {
                                    bitmap = ImageUtil2.decodeBytesSampled(bytes, 8 * 1024 * 1024);
                                    // Rotates by the saved file's EXIF rotation, so the model and
                                    // the later JPEG rewrite both use the upright bitmap.
                                    final Bitmap compressedBitmap = ImageUtil2.rotateBitmap(ReviewImageUtils.getExifRotation(file.getPath()), bitmap);
                                    if (compressedBitmap != null) {
                                        ImageHelper.predictWithModel(firstConfig.modelName, compressedBitmap, new ModelExecuteListener() {
                                            @Override
                                            public final void onModelSuccess(JSONObject res, String model) {
                                                ModelResult modelResult = null;
                                                boolean isNeedWarn = false;
                                                StringBuilder scoreStr = new StringBuilder();
                                                try {
                                                    if (res == null) {
                                                        jumpToPreview("", "", file);
                                                        return;
                                                    }
                                                    LabelConfig multiModel = firstConfig.multiModel;
                                                    // Without a label config or result rules, no score
                                                    // can be mapped to a tip, so preview opens with
                                                    // neither.
                                                    if (multiModel == null || firstConfig.result.isEmpty()) {
                                                        jumpToPreview("", "", file);
                                                        return;
                                                    }
                                                    AppLogger.log("----------------" + res.toString());
                                                    JSONObject output = res.getJSONObject("output");
                                                    JSONArray array = output.optJSONArray(multiModel.key);
                                                    // The score array must match the label list one to
                                                    // one; otherwise preview shows the config's empty
                                                    // tip with no scores.
                                                    if (array == null || array.length() == 0 || array.length() != multiModel.labels.size()) {
                                                        jumpToPreview("", multiModel.empty, file);
                                                        return;
                                                    }
                                                    // Builds the score text in label order, for example
                                                    // labels a and b with scores 0.2 and 0.7 give
                                                    // {"a":0.2,"b":0.7}.
                                                    scoreStr.append("{");
                                                    for (int i = 0; i < multiModel.labels.size(); i++) {
                                                        String label = multiModel.labels.get(i);
                                                        scoreStr.append("\"");
                                                        scoreStr.append(label);
                                                        scoreStr.append("\":");
                                                        scoreStr.append(array.optDouble(i));
                                                        if (i != multiModel.labels.size() - 1) {
                                                            scoreStr.append(",");
                                                        }
                                                    }
                                                    scoreStr.append("}");
                                                    String label = "";
                                                    double maxScore = 0;
                                                    int maxScoreLabelIndex = getMaxScoreLabelIndex(array);
                                                    maxScore = array.optDouble(maxScoreLabelIndex);
                                                    label = multiModel.labels.get(maxScoreLabelIndex);
                                                    // The best label needs a matching rule; if none
                                                    // exists, preview gets the scores plus the empty
                                                    // tip.
                                                    modelResult = getModelResultByLabel(label, firstConfig.result);
                                                    if (modelResult == null) {
                                                        jumpToPreview(scoreStr.toString(), multiModel.empty, file);
                                                        return;
                                                    }
                                                    // A best score under emptyThreshold counts as
                                                    // nothing recognised; with a threshold of 0.5, a
                                                    // maximum of 0.4 takes this branch.
                                                    if (maxScore < multiModel.emptyThreshold) {
                                                        jumpToPreview(scoreStr.toString(), multiModel.empty, file);
                                                        return;
                                                    }
                                                    isNeedWarn = needShowWarn(modelResult, maxScore);
                                                    // Overwrites the captured file with the sampled,
                                                    // rotated bitmap at the parsed quality. A write
                                                    // failure is only logged, and preview still opens.
                                                    if (compressQuality >= 0 && compressQuality <= 100) {
                                                        FileOutputStream fos = null;
                                                        try {
                                                            fos = new FileOutputStream(file);
                                                            compressedBitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, fos);
                                                            fos.flush();
                                                            AppLogger.log(TAG, "Image compressed with quality: " + compressQuality);
                                                        } catch (Exception e) {
                                                            AppLogger.log(TAG, e);
                                                        } finally {
                                                            if (fos != null) {
                                                                try {
                                                                    fos.close();
                                                                } catch (Exception e) {
                                                                }
                                                            }
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    AppLogger.log(TAG, e);
                                                    jumpToPreview("", "", file);
                                                    return;
                                                }
                                                try {
                                                    String warn = "";
                                                    // A failed pass rule shows failTip, otherwise
                                                    // successTip, together with the score text.
                                                    if (isNeedWarn) {
                                                        warn = modelResult.failTip;
                                                    } else {
                                                        warn = modelResult.successTip;
                                                    }
                                                    jumpToPreview(scoreStr.toString(), warn, file);
                                                } catch (Exception e) {
                                                    AppLogger.log(TAG, e);
                                                    jumpToPreview("", "", file);
                                                }
                                            }

                                            @Override
                                            public final void onModelFailed(String model) {
                                                // A model failure still opens preview, just without
                                                // scores.
                                                jumpToPreview("", "", file);
                                            }
                                        });
                                    } else {
                                        jumpToPreview("", "", file);
                                    }
                                } catch (Exception e) {
                                    AppLogger.log(TAG, e);
                                    jumpToPreview("", "", file);
                                }
                            } else {
                                jumpToPreview("", "", file);
                            }
                        } else {
                            jumpToPreview("", "", file);
                        }
                    }

                    @Override
                    public final void onError(Throwable throwable) {
                        AppLogger.log(TAG, throwable);
                        ToastUtils2.showToast("拍摄失败，请重试");
                    }
                });
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Marks a user exit so finish adds the slide-out transition.
                isBack = true;
                finish();
            }
        });

        ivFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Cycles OFF to ON to AUTO and back to OFF; any other current mode goes to OFF.
                // The icon changes only when onFlashClickedWithMode reports true.
                switch (cv.getFlashMode()) {
                    case FLASH_OFF:
                        if (onFlashClickedWithMode(FlashMode.FLASH_ON)) {
                            ivFlash.setImageResource(Paladin.trace(R.drawable.ic_flash_on));
                        }
                        break;
                    case FLASH_ON:
                        if (onFlashClickedWithMode(FlashMode.FLASH_AUTO)) {
                            ivFlash.setImageResource(Paladin.trace(R.drawable.ic_flash_auto));
                        }
                        break;
                    default:
                        if (onFlashClickedWithMode(FlashMode.FLASH_OFF)) {
                            ivFlash.setImageResource(Paladin.trace(R.drawable.ic_flash_off));
                        }
                        break;
                }
            }
        });
    }

    private void initThread() {
        mThread = new HandlerThread("ShowMessage");
        mThread.start();
        mHandler = new Handler(mThread.getLooper());
    }

    private void initData() {
        // A null extra leaves tvConstWarn untouched; "0" selects the step-one text and any other
        // value selects step two.
        position = getIntent().getStringExtra("position");
        if (position != null) {
            tvConstWarn.setVisibility(View.VISIBLE);
            if (position.equals("0")) {
                tvConstWarn.setText(R.string.meal_appeal_warn_step_one);
            } else {
                tvConstWarn.setText(R.string.meal_appeal_warn_step_two);
            }
        }
        // Without the SDK-init flag no config is requested, so config stays null and live analysis
        // never starts.
        boolean isInitSuccess = SpManager.getInstance().getBoolean("key_init_alita_sdk", false);
        if (!isInitSuccess) {
            return;
        }
        WMNetwork.sendRequest(WMNetwork.getService(AppealGuideApi.class).queryAppealGuide(null), new ResponseSubscriber() {

            @Override
            public final void onSuccess(@NonNull BaseResponse baseResponse) {
                // The subscriber expects a StringResponse whose data is the config JSON.
                StringResponse response = (StringResponse) baseResponse;
                if (response != null && response.data != null) {
                    try {
                        config = JsonUtils2.fromJson20(response.data, AiCameraConfig.class);
                        CaptureSettings captureSettings = new CaptureSettings();
                        List<String> labels = new ArrayList<>();
                        if (config == null || config.model == null) {
                            return;
                        }
                        // Collects names of models that are marked to run and whose readiness flag
                        // is set; others are left out of live analysis.
                        for (ModelConfig model : config.model.config) {
                            if (model.isRun) {
                                boolean isSuccess = SpManager.getInstance().getBoolean(model.modelName, false);
                                if (isSuccess) {
                                    labels.add(model.modelName);
                                }
                            }
                        }
                        // The appeal config's interval is the live analysis interval in milliseconds.
                        captureSettings.intervalMillis = config.model.interval;
                        captureSettings.label = config.model.triggerSource;
                        captureSettings.labels = labels;
                        // The capture settings must be initialised before start() registers this
                        // activity as the result listener.
                        initAiCamera(captureSettings);
                        start(getModelExecuteListener());
                    } catch (Exception e) {
                        AppLogger.log(TAG, e);
                    }
                }
            }
        }, ObjectIdentity.identityOf(this));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears pending hides and ends the background looper, so no delayed hide touches the
        // views after destroy.
        mHandler.removeCallbacksAndMessages(null);
        mThread.quit();
    }

    @Override
    public CameraView getCameraView() {
        return cv;
    }

    /**
     * Handles live analysis results. Among config entries that have a label config, match
     * modelName and have result rules, it picks the top-scoring label and decides between the
     * empty tip, the fail tip and the success tip.
     */
    @Override
    public void onModelSuccess(JSONObject result, String modelName) {
        if (result == null) {
            return;
        }
        try {
            AppLogger.log(TAG, "onModelSuccess: " + result.toString());
            JSONObject output = result.getJSONObject("output");
            boolean isFindConfig = false;
            boolean needMultiModel = false;
            ModelResult modelResult = null;
            LabelConfig multiLabel = null;
            boolean isNeedWarn = false;
            // A length mismatch flags the empty tip but continues, so a later matching entry can
            // clear the flag. A score under the threshold flags it and stops the loop, and a label
            // without a rule is skipped.
            for (ModelConfig model : config.model.config) {
                LabelConfig labelConfig = model.multiModel;
                if (labelConfig != null) {
                    if (model.modelName.equals(modelName) && !model.result.isEmpty()) {
                        String label = "";
                        double maxScore = 0;
                        JSONArray array = output.optJSONArray(labelConfig.key);
                        if (array == null || array.length() == 0 || array.length() != labelConfig.labels.size()) {
                            multiLabel = labelConfig;
                            needMultiModel = true;
                            continue;
                        }
                        int maxScoreLabelIndex = getMaxScoreLabelIndex(array);
                        maxScore = array.optDouble(maxScoreLabelIndex);
                        label = labelConfig.labels.get(maxScoreLabelIndex);
                        ModelResult labelResult = getModelResultByLabel(label, model.result);
                        if (labelResult == null) {
                            continue;
                        }
                        if (maxScore < labelConfig.emptyThreshold) {
                            multiLabel = labelConfig;
                            needMultiModel = true;
                            break;
                        }
                        isNeedWarn = needShowWarn(labelResult, maxScore);
                        modelResult = labelResult;
                        multiLabel = null;
                        needMultiModel = false;
                        isFindConfig = true;
                    }
                }
            }
            // The empty tip is shown in the warning style for the label config's delayMillis.
            if (needMultiModel) {
                showWarn(multiLabel.empty, multiLabel.delayMillis, true);
                return;
            }
            // With no usable match, nothing is shown and any current text keeps its scheduled
            // hide.
            if (!isFindConfig) {
                return;
            }
            boolean needShowWarn = isNeedWarn;
            // Fail tips use the red warning style and success tips the white style, both for the
            // rule's viewTime.
            if (needShowWarn) {
                showWarn(modelResult.failTip, modelResult.viewTime, true);
            } else {
                showWarn(modelResult.successTip, modelResult.viewTime, false);
            }
        } catch (Throwable throwable) {
            // Any error, including a missing output object, only logs, so the screen keeps
            // running.
            AppLogger.log(TAG, "Failed on show warn text. Details: ", throwable);
        }
    }

    @Override
    public void onModelFailed(String model) {
        // Live analysis failures are only logged and show nothing.
        AppLogger.log(TAG, "onModelFailed: ");
    }

    @Override
    public void onBackPressed() {
        isBack = true;
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        if (isBack) {
            // Enter animation 0 means none; only the exit uses out_to_top, and only for user
            // exits.
            overridePendingTransition(0, R.anim.out_to_top);
        }
    }

    /**
     * 跳转到预览页面
     *
     * @param score   模型运行结果
     * @param warnTip 提示文字
     * @param file    文件对象
     */
    private void jumpToPreview(String score, String warnTip, File file) {
        // Passes the absolute file path, position, score string and tip as route parameters; empty
        // strings mean no scores or no tip.
        WmRouterHelper.getInstance()
                .buildMtfPage("flap&flap_id=meal_slow_complaint&flap_entry=AppealImagePreview&moduleName=waimai_e_flutter_order")
                .putParam("imagePath", file.getAbsolutePath())
                .putParam("position", position)
                .putParam("result", score)
                .putParam("tip", warnTip)
                .navigate(getContext());

        // Closes the camera after navigating, so each capture leaves this screen; isBack stays
        // false, so no custom exit animation is used.
        finish();
    }

    /**
     * 获取分数最大的标签下标
     *
     * @param array 模型运行返回的值
     * @return 标签下标
     */
    private int getMaxScoreLabelIndex(JSONArray array) {
        // Keeps the first index on ties because the comparison is strict: [0.3, 0.6, 0.6] returns
        // 1. Callers pass non-empty arrays.
        double maxScore = array.optDouble(0);
        int maxScoreLabelIndex = 0;
        for (int i = 1; i < array.length(); i++) {
            if (array.optDouble(i) > maxScore) {
                maxScore = array.optDouble(i);
                maxScoreLabelIndex = i;
            }
        }
        return maxScoreLabelIndex;
    }

    /**
     * 获取某标签下标
     *
     * @param label  标签
     * @param labels 所有标签
     * @return 标签下标
     */
    private int getLabelIndex(String label, List<String> labels) {
        int labelIndex = -1;
        for (int i = 0; i < labels.size(); i++) {
            if (labels.get(i).equals(label)) {
                labelIndex = i;
                break;
            }
        }
        return labelIndex;
    }

    /**
     * 获取指定标签的配置信息
     */
    private ModelResult getModelResultByLabel(String label, List<ModelResult> results) {
        // Returns the first rule whose label matches, or null when none does.
        ModelResult result = null;
        for (ModelResult modelResult : results) {
            if (modelResult.label.equals(label)) {
                result = modelResult;
                break;
            }
        }
        return result;
    }

    /**
     * 是否需要Warn
     * result.pass 为通过条件，不满足该条件时才需要提示
     */
    private boolean needShowWarn(ModelResult result, double value) {
        // Returns true when the value fails the rule's pass condition. With pass "gt" and
        // threshold 0.8, a score of 0.9 returns false and 0.7 returns true. A null rule or an
        // unknown pass keyword returns false, and "eq"/"neq" compare doubles exactly.
        if (result == null) {
            return false;
        }
        switch (result.pass) {
            case "gt":
                if (value > result.threshold) {
                    return false;
                }
                break;
            case "lt":
                if (value < result.threshold) {
                    return false;
                }
                break;
            case "eq":
                if (value == result.threshold) {
                    return false;
                }
                break;
            case "neq":
                if (value != result.threshold) {
                    return false;
                }
                break;
            case "elt":
                if (value <= result.threshold) {
                    return false;
                }
                break;
            case "egt":
                if (value >= result.threshold) {
                    return false;
                }
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * 显示提示文字
     *
     * @param text  提示文字
     * @param delay 消失延时时间，0表示不延时
     * @param isred 是否使用警告样式
     */
    private void showWarn(String text, long delay, boolean isred) {
        // Empty text leaves the current warning and its scheduled hide unchanged.
        if (text.equals("")) {
            return;
        }
        if (isred) {
            // Posts the view changes to the UI thread so the method can be called from any thread.
            runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // Cancels the previous hide, so the new text stays for its full delay.
                    mHandler.removeCallbacksAndMessages(null);
                    tvWarn.setVisibility(View.VISIBLE);
                    tvWarn.setTextColor(getResources().getColor(R.color.camera_warn_color));
                    tvWarn.setBackground(getResources().getDrawable(Paladin.trace(R.drawable.bg_camera__border_text)));
                    tvWarn.setText(text);
                    hideWarnText(delay);
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    mHandler.removeCallbacksAndMessages(null);
                    tvWarn.setVisibility(View.VISIBLE);
                    tvWarn.setTextColor(Color.WHITE);
                    tvWarn.setBackground(getResources().getDrawable(Paladin.trace(R.drawable.bg_camera_text)));
                    tvWarn.setText(text);
                    hideWarnText(delay);
                }
            });
        }

    }

    /**
     * Despite its name, this returns the last entry marked to run, because the loop does not
     * break; it returns null when none is marked.
     */
    private ModelConfig getFirstConfig() {
        if (config == null || config.model == null) {
            return null;
        }
        if (config.model.config.isEmpty()) {
            return null;
        }
        ModelConfig modelConfig = null;
        for (ModelConfig model : config.model.config) {
            if (model.isRun) {
                modelConfig = model;
            }
        }
        return modelConfig;
    }

    /**
     * 延时消失
     *
     * @param time 时间
     */
    private void hideWarnText(long time) {
        // Waits on the background handler, then switches to the UI thread. It resets the colour
        // and background to the normal style before hiding, so the next text starts from a neutral
        // state.
        mHandler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        tvWarn.setTextColor(Color.WHITE);
                        tvWarn.setBackground(getResources().getDrawable(Paladin.trace(R.drawable.bg_camera_text)));
                        tvWarn.setVisibility(View.GONE);
                    }
                });
            }
        }, time);

    }

    /**
     * The activity itself is the live listener, so results go to its onModelSuccess and
     * onModelFailed.
     */
    private ModelExecuteListener getModelExecuteListener() {
        return this;
    }
}
