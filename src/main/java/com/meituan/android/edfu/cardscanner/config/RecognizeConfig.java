/*
 * Holds the settings for one recognition run, assembled through the nested builder. Callers fill
 * the builder's public fields, which start with defaults such as a 120000 scan timeout and JPEG
 * quality 80, then call build(), and the private constructor copies most of them into the config.
 * The constructor, build() and the two timing setters each first ask PatchProxy whether a
 * replacement is registered; if one is, they dispatch to it instead of running their own body.
 * clone() makes shallow copies, so one config can be varied without touching the original.
 */
package com.meituan.android.edfu.cardscanner.config;

import com.meituan.android.edfu.cardscanner.sensor.SensitiveLevel;
import com.meituan.android.edfu.cardscanner.utils.EdfuLogWrapper;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecognizeConfig implements Cloneable {
    /**
     * Handed to PatchProxy by the constructor; it is public and static, so it can be assigned from
     * outside this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public int cardType;
    public int businessId;
    public String sceneTag;
    public boolean autoCapture;
    public boolean enableGuide;
    /**
     * Defaults to 120000 through the builder, the same value as
     * ScannerConstants.DEFAULT_SCAN_OVER_TIME.
     */
    public long scanOverTime; // 扫描超时时间
    public long scanIntervalTime;
    /**
     * Both preview dimensions arrive as -1 unless the builder's fields were changed before
     * build().
     */
    public int previewWidth;
    public int previewHeight;
    public String algorithmName;
    public int mode; // 识别模式
    /**
     * Copied by reference from the builder and shared again by clone(), so changes made to this
     * object show through every config that holds it.
     */
    public Object extra;
    public String imageSavePath;
    public int jpegQuality;
    public int maxPixels;
    public boolean isDebug; // 调试环境
    public String target; // 识别目标，随请求发给服务端
    /**
     * The constructor does not fill this field, so it stays null until code assigns it directly.
     */
    public SensitiveLevel sensorSensitivity; // 移动检测灵敏度
    public int appId;
    public int capability;
    public int detectMode;
    public int flashMode;
    public boolean enableScanDowngrade;
    public long stableCheckDuration;
    /**
     * The fields from pageModel down to countDownMillis have no builder counterpart and the
     * constructor never touches them, so a freshly built config holds 0, false or 0L here until
     * they are set directly.
     */
    public int pageModel;
    public int pageType;
    public int maskStyle;
    public int scanMode;
    public int indoorOverlay;
    public boolean countDownEnabled;
    public long countDownMillis;

    static {
        Paladin.record(-4154460022591646986L);
    }
    
    /**
     * These accessors are private and reachable only inside this class; other code reads the
     * public fields instead.
     */
    private int getCardType() {
        return cardType;
    }
    private int getBusinessId() {
        return businessId;
    }
    private String getSceneTag() {
        return sceneTag;
    }
    private boolean isAutoCapture() {
        return autoCapture;
    }
    private boolean isEnableGuide() {
        return enableGuide;
    }
    private long getScanOverTime() {
        return scanOverTime;
    }
    private long getScanIntervalTime() {
        return scanIntervalTime;
    }
    private int getPreviewWidth() {
        return previewWidth;
    }
    private int getPreviewHeight() {
        return previewHeight;
    }
    private String getAlgorithmName() {
        return algorithmName;
    }
    private int getMode() {
        return mode;
    }
    
    private Object getExtra() {
        return extra;
    }
    
    private String getImageSavePath() {
        return imageSavePath;
    }
    private int getJpegQuality() {
        return jpegQuality;
    }
    private int getMaxPixels() {
        return maxPixels;
    }

    /**
     * Object.clone() copies every field, including those the constructor leaves unset, but only
     * shallowly, so extra and sensorSensitivity end up shared between the copy and the original.
     * The class implements Cloneable, so the catch branch is not expected to run; if it did, the
     * warning would be logged and null returned.
     */
    @Override
    public final Object clone() {
        RecognizeConfig recognizeConfig = null;
        try {
            recognizeConfig = (RecognizeConfig) super.clone();
        } catch (CloneNotSupportedException e) {
            EdfuLogWrapper.logTaggedWarn("RecognizeConfig", "clone RecognizeConfig " + e.getLocalizedMessage());
            e.printStackTrace();
        }

        return recognizeConfig;
    }
    
    private RecognizeConfig(RecognizeConfigBuilder builder) {
        Object[] os = {builder};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        // When PatchProxy reports a replacement, the replacement handles construction and this
        // body returns before copying anything, so every field keeps its Java default unless the
        // replacement sets it.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "f8f8c6defb4a8d36ecb250716710cee2",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false, "f8f8c6defb4a8d36ecb250716710cee2");
            return;
        }
        cardType = builder.cardType;
        businessId = builder.businessId;
        sceneTag = builder.sceneTag;
        autoCapture = builder.autoCapture;
        enableGuide = builder.enableGuide;
        scanOverTime = builder.scanOverTime;
        scanIntervalTime = builder.scanIntervalTime;
        previewWidth = builder.previewWidth;
        previewHeight = builder.previewHeight;
        algorithmName = builder.algorithmName;
        mode = builder.mode;
        extra = builder.extra;
        imageSavePath = builder.imageSavePath;
        jpegQuality = builder.jpegQuality;
        maxPixels = builder.maxPixels;
        isDebug = builder.debug;
        target = builder.target;
        appId = builder.appId;
        capability = builder.capability;
        detectMode = builder.detectMode;
        flashMode = builder.flashMode;
        enableScanDowngrade = builder.enableScanDowngrade;
        stableCheckDuration = builder.stableCheckDuration;
    }

    /**
     * Mutable holder of pending settings. Its fields are public and its setters private, so
     * callers outside RecognizeConfig assign the fields directly before calling build(). Fields
     * without an initializer start at 0, false or null.
     */
    public final static class RecognizeConfigBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int cardType;
        public int businessId;
        public String sceneTag;
        public boolean autoCapture;
        public int flags;
        public String algorithmName;
        public int mode;
        public Object extra;
        public String imageSavePath;
        public boolean debug;
        public String target;
        public int appId;
        public int capability;
        public int detectMode;
        public int flashMode;
        public boolean enableScanDowngrade;
        public long stableCheckDuration;
        public boolean enableGuide = true;
        /**
         * 120 * 1000 = 120000, equal to ScannerConstants.DEFAULT_SCAN_OVER_TIME.
         */
        public long scanOverTime = 120 * 1000;
        /**
         * 2 * 1000 = 2000.
         */
        public long scanIntervalTime = 2 * 1000;
        public int previewWidth = -1;
        public int previewHeight = -1;
        public int jpegQuality = 80;
        /**
         * 1920 * 1080 * 1 = 2073600 pixels.
         */
        public int maxPixels = 1920 * 1080 * 1;
        
        private RecognizeConfigBuilder setCardType(int cardType) {
            this.cardType = cardType;
            return this;
        }

        private RecognizeConfigBuilder setBusinessId(int businessId) {
            this.businessId = businessId;
            return this;
        }
        private RecognizeConfigBuilder setSceneTag(String sceneTag) {
            this.sceneTag = sceneTag;
            return this;
        }

        private RecognizeConfigBuilder setAutoCapture(boolean autoCapture) {
            this.autoCapture = autoCapture;
            return this;
        }

        private RecognizeConfigBuilder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        private RecognizeConfigBuilder setEnableGuide(boolean enableGuide) {
            this.enableGuide = enableGuide;
            return this;
        }
        
        /**
         * Takes an int that is widened into the long field, so this setter cannot pass values
         * above Integer.MAX_VALUE. The argument is boxed into an Integer for PatchProxy, and when
         * a patch is registered it returns whatever builder the replacement gives back.
         */
        private RecognizeConfigBuilder setScanOverTime(int scanOverTime) {
            Object[] os = {new Integer(scanOverTime)};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "cf2586c237f59c3ede7b9bd9ac2c731b",
                    4611686018427387904L)) {
                return (RecognizeConfigBuilder) PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false,
                        "cf2586c237f59c3ede7b9bd9ac2c731b");
            }
            this.scanOverTime = scanOverTime;
            return this;
        }

        /**
         * Uses the same patch check as setScanOverTime, with the argument boxed as a Long.
         */
        private RecognizeConfigBuilder setScanIntervalTime(long scanIntervalTime) {
            Object[] os = {new Long(scanIntervalTime)};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "1e0dfe3dd014c00e0ea27202784c2248",
                    4611686018427387904L)) {
                return (RecognizeConfigBuilder) PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false,
                        "1e0dfe3dd014c00e0ea27202784c2248");
            }
            this.scanIntervalTime = scanIntervalTime;
            return this;
        }
        
        private RecognizeConfigBuilder setPreviewWidth(int previewWidth) {
            this.previewWidth = previewWidth;
            return this;
        }

        private RecognizeConfigBuilder setPreviewHeight(int previewHeight) {
            this.previewHeight = previewHeight;
            return this;
        }
        
        private RecognizeConfigBuilder setAlgorithmName(String algorithmName) {
            this.algorithmName = algorithmName;
            return this;
        }
        
        private RecognizeConfigBuilder setMode(int mode) {
            this.mode = mode;
            return this;
        }
        
        private RecognizeConfigBuilder setExtra(Object extra) {
            this.extra = extra;
            return this;
        }
        
        private RecognizeConfigBuilder setImageSavePath(String imageSavePath) {
            this.imageSavePath = imageSavePath;
            return this;
        }
        
        private RecognizeConfigBuilder setMaxPixels(int maxPixels) {
            this.maxPixels = maxPixels;
            return this;
        }
        
        private RecognizeConfigBuilder setJpegQuality(int jpegQuality) {
            this.jpegQuality = jpegQuality;
            return this;
        }
        
        /**
         * Each call builds a new config from the builder's current values, so one builder can
         * produce several configs. Later builder changes do not reach configs already built,
         * except through shared references such as extra.
         */
        public final RecognizeConfig build() {
            Object[] os = new Object[0];
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "bab4e7b907b4c025b4de499e3143fb4f",
                    4611686018427387904L)) {
                return (RecognizeConfig) PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false,
                        "bab4e7b907b4c025b4de499e3143fb4f");
            }
            return new RecognizeConfig(this);
        }
    }
}
