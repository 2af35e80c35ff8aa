/*
 * Base for uploaders that send recognition images to a CvLogMonitor when a remotely delivered
 * config allows it. start registers for the Horn config and creates the monitor; stop releases it,
 * so start must come first. Each Horn update copies this scene and business's entry into
 * uploadConfig. Subclasses call shouldUpload with the recognition outcome before handing an image
 * to the monitor.
 */
package com.meituan.android.edfu.cardscanner.upload;

import android.text.TextUtils;

import com.dianping.nvnetwork.NVGlobal;
import com.google.gson.Gson;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.edfu.cardscanner.AppContextHolder;
import com.meituan.android.edfu.cardscanner.config.RecognizeConfig;
import com.meituan.android.edfu.cardscanner.constants.CardTypeConstants;
import com.meituan.android.edfu.cardscanner.utils.EdfuLogWrapper;
import com.meituan.android.edfu.cvlog.monitor.CvLogMonitor;
import com.meituan.android.edfu.cvlog.monitor.config.CvLogRecordBuilder;
import com.meituan.android.edfu.edfucamera.argorithm.RawImage;

import org.json.JSONObject;

public abstract class BaseUploader<T> implements Uploader<T> {
    
    public CvLogMonitor monitor;
    //用于horn下发各channel的配置
    public static final String uploadHornKey = "cardscanner_upload_image";
    public static final String configKeyName = "config";

    public RecognizeConfig cardScannerConfig;
    
    //当前配置，由horn下发
    public UploadConfig uploadConfig;

    public String tag;

    public BaseUploader(RecognizeConfig cardScannerConfig) {
        tag = getClass().getSimpleName();
        this.cardScannerConfig = cardScannerConfig;
    }

    private void registerHorn() {
        Horn.debug(AppContextHolder.appContext, uploadHornKey, cardScannerConfig.autoCapture);
        Horn.register(uploadHornKey, (enable, data) -> onHornConfig(enable, data));
    }

    /**
     * Expects JSON whose config object maps keys to JSON strings. Empty data, a missing key or a
     * parse failure leaves the previous uploadConfig in place.
     */
    private void onHornConfig(boolean enable, String data) {
        EdfuLogWrapper.logTagged(tag, "receive horn data:" + data);
        if (TextUtils.isEmpty(data)) return;

        try {
            JSONObject configObject = new JSONObject(data).getJSONObject(configKeyName);
            if (!configObject.has(getConfigKey())) return;
            uploadConfig = new Gson().fromJson(configObject.getString(getConfigKey()), UploadConfig.class);
            EdfuLogWrapper.logTagged(tag, "config:" + uploadConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For sceneTag "a" and businessId 2, the key is "a_2".
     */
    private String getConfigKey() {
        return cardScannerConfig.sceneTag + "_" + cardScannerConfig.businessId;
    }

    private void initMonitor() {
        monitor = CvLogMonitor.getInstance(AppContextHolder.appContext);
        CvLogRecordBuilder builder = new CvLogRecordBuilder();
        builder.appId = String.valueOf(NVGlobal.appId());
        // The business name is derived from the card type of businessId, so each card type gets
        // its own business label.
        builder.business = "cardscanner_" + CardTypeConstants.getCardTypeName(cardScannerConfig.businessId);
        builder.debug = false;
        monitor.init(builder.build());
    }

    @Override
    public void start() {
        EdfuLogWrapper.logTagged(tag, "start");
        registerHorn();
        initMonitor();
    }

    /**
     * Clears monitor after release, so any further upload needs another start first.
     */
    @Override
    public final void stop() {
        EdfuLogWrapper.logTagged(tag, "stop");
        monitor.release();
        monitor = null;
    }

    public void uploadDirectly(RawImage image, Object extraInfo) {
        EdfuLogWrapper.logTagged(tag, "upload directly");
        monitor.uploadImmediately(image, extraInfo);
    }

    private void upload(RawImage image, Object extraInfo) {
        EdfuLogWrapper.logTagged(tag, "upload");
        monitor.upload(image, extraInfo);
    }

    /**
     * 根据 horn 下发的配置判断是否上报
     *
     * @param success 是否识别成功
     */
    public final boolean shouldUpload(boolean success) {
        if (uploadConfig == null) return false;

        // Scan and photo types use their own flag; any other type passes this gate.
        boolean should = true;
        if (TextUtils.equals(getType(), "scan")) {
            should = uploadConfig.scan;
        } else if (TextUtils.equals(getType(), "photo")) {
            should = uploadConfig.photo;
        }
        if (!should) return false;

        // Success needs condition 1 or 2, failure needs 0 or 2, and any other value yields false.
        // For example, condition 0 with success true returns false.
        boolean uploadBySucc = false;
        if (success) uploadBySucc = (uploadConfig.condition == 1 || uploadConfig.condition == 2);
        else uploadBySucc = (uploadConfig.condition == 0 || uploadConfig.condition == 2);
        return uploadBySucc;

    }

    public abstract String getType();
}
