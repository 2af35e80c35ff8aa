/*
 * Carries start-up settings: app and business ids, debug flag and log level, camera and audio
 * tokens, camera options, product code and user details. Callers fill InitConfigBuilder first,
 * then build() turns it into an ElsaInitConfig. The only constructor is private and copies every
 * builder field, so build() is the way to get an instance. Its fields stay public, so they can
 * still be changed afterwards. The nested AlgorithmConfig2 turns face-detection settings into
 * JSON, which getAlgorithmConfigJson returns as a string, and InitConfigConstants holds the
 * detect-mode values that toJson compares against.
 */
package com.meituan.elsa.bean.config;

import android.support.annotation.Keep;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class ElsaInitConfig {
    public int appId;
    public boolean isDebug;
    public int logLevel;
    public AlgorithmConfig2 algorithmConfig;
    public boolean enableYUVRender;
    public String cameraToken;
    public String audioToken;
    public String businessId;
    public int cameraQuality;
    public int cameraFacing;
    public int productCode;
    public String businessType;
    public String userToken;
    public String userId;
    public int userType;
    public int configType;

    /**
     * Returns an empty string when no AlgorithmConfig2 is set. Because toJson always returns a new
     * object, the second null check only passes. With default values the result is
     * {"max_face_num":3}.
     */
    public String getAlgorithmConfigJson() {
        if (this.algorithmConfig != null && this.algorithmConfig.toJson() != null) {
            return this.algorithmConfig.toJson().toString();
        }
        return "";
    }

    /**
     * Copies all sixteen fields one by one, so a field added to the class but not to this list
     * keeps zero, false or null. The AlgorithmConfig2 reference is shared with the builder, not
     * copied.
     */
    private ElsaInitConfig(InitConfigBuilder builder) {
        this.appId = builder.appId;
        this.businessId = builder.businessId;
        this.isDebug = builder.isDebug;
        this.logLevel = builder.logLevel;
        this.algorithmConfig = builder.algorithmConfig;
        this.enableYUVRender = builder.enableYUVRender;
        this.cameraToken = builder.cameraToken;
        this.audioToken = builder.audioToken;
        this.cameraFacing = builder.cameraFacing;
        this.cameraQuality = builder.cameraQuality;
        this.productCode = builder.productCode;
        this.businessType = builder.businessType;
        this.userToken = builder.userToken;
        this.userId = builder.userId;
        this.userType = builder.userType;
        this.configType = builder.configType;
    }

    public int getAppId() {
        return appId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public boolean isEnableYUVRender() {
        return enableYUVRender;
    }

    public String getCameraToken() {
        return cameraToken;
    }

    public String getAudioToken() {
        return audioToken;
    }

    public int getCameraFacing() {
        return cameraFacing;
    }

    public int getCameraQuality() {
        return cameraQuality;
    }

    /**
     * The fields are public and can be set directly. Unset ones keep Java defaults, except
     * isDebug, which starts false, and logLevel, which starts at 3.
     */
    public static final class InitConfigBuilder {
        public int appId;
        public String businessId;
        public boolean isDebug = false;
        public int logLevel = 3;
        public AlgorithmConfig2 algorithmConfig;
        public boolean enableYUVRender;
        public String cameraToken;
        public String audioToken;
        public int cameraFacing;
        public int cameraQuality;
        public int productCode;
        public String businessType;
        public String userToken;
        public String userId;
        public int userType;
        public int configType;

        private InitConfigBuilder setAppId(int appId) {
            this.appId = appId;
            return this;
        }

        private InitConfigBuilder setBusinessId(String businessId) {
            this.businessId = businessId;
            return this;
        }

        private InitConfigBuilder setDebug(boolean debug) {
            isDebug = debug;
            return this;
        }

        private InitConfigBuilder setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        private InitConfigBuilder setAlgorithmConfig(AlgorithmConfig2 algorithmConfig) {
            this.algorithmConfig = algorithmConfig;
            return this;
        }

        private InitConfigBuilder setEnableYUVRender(boolean enableYUVRender) {
            this.enableYUVRender = enableYUVRender;
            return this;
        }

        private InitConfigBuilder setCameraToken(String cameraToken) {
            this.cameraToken = cameraToken;
            return this;
        }

        private InitConfigBuilder setAudioToken(String audioToken) {
            this.audioToken = audioToken;
            return this;
        }

        private InitConfigBuilder setCameraQuality(int cameraQuality) {
            this.cameraQuality = cameraQuality;
            return this;
        }

        private InitConfigBuilder setCameraFacing(int cameraFacing) {
            this.cameraFacing = cameraFacing;
            return this;
        }

        /**
         * Each call makes a new ElsaInitConfig from the builder's current values, so one builder
         * can produce several configs.
         */
        public final ElsaInitConfig build() {
            return new ElsaInitConfig(this);
        }
    }

    public static final class AlgorithmConfig2 {
        public int maxFaceNum = 3;

        public int detectMode = InitConfigConstants.modeNone;

        /**
         * Always returns a non-null object holding max_face_num. detect_mode is added only when it
         * differs from modeNone: maxFaceNum 3 with modeFast gives
         * {"max_face_num":3,"detect_mode":1}, while modeNone gives {"max_face_num":3}.
         */
        public final JSONObject toJson() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("max_face_num", maxFaceNum);
                if (detectMode != InitConfigConstants.modeNone) {
                    jsonObject.put("detect_mode", detectMode);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject;
        }

        private int getMaxFaceNum() {
            return maxFaceNum;
        }

        private void setMaxFaceNum(int maxFaceNum) {
            this.maxFaceNum = maxFaceNum;
        }

        private int getDetectMode() {
            return detectMode;
        }

        private void setDetectMode(int detectMode) {
            this.detectMode = detectMode;
        }

    }

    /**
     * Detect-mode values for AlgorithmConfig2.detectMode. modeNone is the default, and toJson
     * leaves it out of the JSON.
     */
    public static final class InitConfigConstants {
        public static final int modeNone = 0;
        public static final int modeFast = 1;
        public static final int modeAccurate = 2;
    }
}
