/*
 * Builds an in-memory bundle from a BundleInfo2 by reading the files it points to and parsing
 * their JSON into config objects. The constructor picks one of two parse paths. A model bundle
 * fills modelConfig, predictorConfig, featureConfig and possibly scriptContent; a script bundle
 * fills name, scriptContent, bundleConfig and autoRunner. Each parse step swallows its own
 * exception, so a bad file leaves only that field null while the others still load. isAvailable
 * and getSourceType then judge the result by which fields ended up set.
 */
package com.sankuai.waimai.alita.bundle.model;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.alita.bundle.BundleFileUtils;
import com.sankuai.waimai.alita.core.event.autorunner.AutoRunner;
import com.sankuai.waimai.alita.core.mlmodel.predictor.bean.ModelConfig;
import com.sankuai.waimai.alita.core.mlmodel.predictor.bean.PredictorConfig;
import com.sankuai.waimai.alita.core.mlmodel.predictor.bean.TensorInfo;

import org.json.JSONObject;

public final class BundleModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BundleInfo2 bundleInfo;
    public String bundleKey;
    /**
     * Changed only through its private setter; the constructor leaves it false.
     */
    public boolean loaded;
    public String bundleId;
    public ModelConfig modelConfig;
    public String scriptContent;
    public PredictorConfig predictorConfig;
    public TensorInfo featureConfig;
    public String name;
    public BundleConfig bundleConfig;
    public AutoRunner autoRunner;

    static {
        Paladin.record(4368389661167853394L);
    }

    /**
     * A null info leaves every field at its default, so isAvailable returns false and
     * getSourceType returns unknown.
     */
    public BundleModel(BundleInfo2 info, String bundleId) {
        Object[] args = {info, bundleId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(args, this, redirect, false, "", 6917529027641081856L)) {
            if (info != null) {
                this.bundleId = bundleId;
                // bundleKey holds the bundle's version string, not its id.
                this.bundleKey = info.version;
                this.bundleInfo = info;
                // A zip path marks a model bundle; anything else is parsed as a script bundle.
                if (info.zipPath != null) {
                    // The test is for null only, so an empty zipPath still takes the model path
                    // even though isZipPresent would report it absent.
                    parseModelFields();
                } else {
                    parseBundleFields();
                }
            }
        } else {
            PatchProxy.accessDispatch(args, this, redirect, false, "");
        }
    }

    private void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    private boolean getLoaded() {
        return this.loaded;
    }

    /**
     * The three strings getSourceType can return.
     */
    public interface SourceType {
        public static final String SOURCE_EMPTY = "";
        public static final String SOURCE_MODEL = "model";
        public static final String SOURCE_UNKNOWN = "unknown";
    }

    public interface LoadState {
        public static final int STATUS_FAILED = 3;
        public static final int STATUS_IDLE = 0;
        public static final int STATUS_LOADING = 1;
        public static final int STATUS_READY = 2;
    }

    private void parseBundleFields() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "");
            return;
        }
        // Each value is read from the path in a BundleInfo2 field: the text at downloadUrl becomes
        // name, and the text at filePath becomes scriptContent.
        this.name = BundleFileUtils.readFileToString(this.bundleInfo.downloadUrl);
        this.scriptContent = BundleFileUtils.readFileToString(this.bundleInfo.filePath);
        BundleFileUtils.readFileToString(this.bundleInfo.sourceUrl);
        String configContent = BundleFileUtils.readFileToString(this.bundleInfo.checksum);
        // Bundle config and auto-runner are parsed in separate try blocks, so a malformed bundle
        // config does not stop the auto-runner from loading; a failed parse leaves its field null.
        try {
            this.bundleConfig = BundleConfig.parse(new JSONObject(configContent));
        } catch (Exception ignored) {
        }
        String autoRunnerContent = BundleFileUtils.readFileToString(this.bundleInfo.configUrl);
        try {
            this.autoRunner = AutoRunner.parse(new JSONObject(autoRunnerContent));
        } catch (Exception ignored) {
        }
    }

    private void parseModelFields() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "");
            return;
        }
        // The model config comes from the file at zipPath.
        String modelConfigContent = BundleFileUtils.readFileToString(this.bundleInfo.zipPath);
        try {
            this.modelConfig = ModelConfig.parse(new JSONObject(modelConfigContent));
            // The script is read only when the model config parsed and names alita-js; if the
            // parse throws, scriptContent stays null and hasScript returns false.
            if ("alita-js".equals(this.modelConfig.framework)) {
                this.scriptContent = BundleFileUtils.readFileToString(this.bundleInfo.scriptUrl);
            }
        } catch (Exception ignored) {
        }
        // Predictor and feature configs are parsed independently, so either one may be null while
        // the other is set; isAvailable checks for that.
        String predictorContent = BundleFileUtils.readFileToString(this.bundleInfo.extraPath);
        try {
            this.predictorConfig = PredictorConfig.parse(new JSONObject(predictorContent));
        } catch (Exception ignored) {
        }
        String featureContent = BundleFileUtils.readFileToString(this.bundleInfo.modelUrl);
        try {
            this.featureConfig = TensorInfo.parse(new JSONObject(featureContent));
        } catch (Exception ignored) {
        }
    }

    private void setName(String name) {
        this.name = name;
    }

    private void setScriptContent(String scriptContent) {
        this.scriptContent = scriptContent;
    }

    private String getName() {
        return this.name;
    }

    private String getScriptContent() {
        return this.scriptContent;
    }

    /**
     * Returns false for null or empty text, so a bundle whose script file is empty counts as
     * having no script.
     */
    public final boolean hasScript() {
        return !TextUtils.isEmpty(this.scriptContent);
    }

    private String getBundleId() {
        return this.bundleId;
    }

    private String getBundleKey() {
        return this.bundleKey;
    }

    private void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    @Nullable
    private PredictorConfig getPredictorConfig() {
        return this.predictorConfig;
    }

    private TensorInfo getFeatureConfig() {
        return this.featureConfig;
    }

    public static final class BundleConfig {
        public static final String CONFIG_KEY = "config";
        public static final String BUNDLE_TYPE_KEY = "bundleType";
        public static final String BUNDLE_SCENE_KEY = "bundleScene";
        public static ChangeQuickRedirect changeQuickRedirect;
        public String bundleScene;
        public int bundleType = 0;
        /** Comma-separated feature keys read by JsOperatorProducer. */
        public String featureKeys;

        private int getBundleType() {
            return this.bundleType;
        }

        private void setBundleType(int bundleType) {
            this.bundleType = bundleType;
        }

        private String getBundleScene() {
            return this.bundleScene;
        }

        private void setBundleScene(String bundleScene) {
            this.bundleScene = bundleScene;
        }

        /**
         * Returns null for null json; a missing key falls back to bundleType 0 and an empty
         * bundleScene, and featureKeys is not set here.
         */
        private static BundleConfig parse(JSONObject json) {
            Object[] args = {json};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, null, redirect, true, "", 4611686018427387904L)) {
                return (BundleConfig) PatchProxy.accessDispatch(args, null, redirect, true, "");
            }
            BundleConfig bundleConfig = null;
            if (json != null) {
                bundleConfig = new BundleConfig();
                bundleConfig.bundleType = json.optInt(BUNDLE_TYPE_KEY, 0);
                bundleConfig.bundleScene = json.optString(BUNDLE_SCENE_KEY, "");
            }
            return bundleConfig;
        }
    }

    public final boolean isAvailable() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "")).booleanValue();
        }
        // A script bundle never gets a modelConfig, so it always returns false here.
        if (this.bundleInfo == null || this.modelConfig == null) {
            return false;
        }
        // Script-driven models need both feature inputs and predictors; others only a predictor config.
        if ("alita-js".equals(this.modelConfig.framework) || "".equals(this.modelConfig.framework)) {
            // Example: framework alita-js with three feature inputs but an empty predictor list
            // returns false, while any other non-empty framework name returns true once
            // predictorConfig is non-null, even if its predictor list is empty.
            if (this.featureConfig == null || this.featureConfig.inputs == null || this.featureConfig.inputs.isEmpty() || this.predictorConfig == null || this.predictorConfig.predictors == null || this.predictorConfig.predictors.isEmpty()) {
                return false;
            }
            return true;
        }
        return this.predictorConfig != null;
    }

    private BundleInfo2 getBundleInfo() {
        return this.bundleInfo;
    }

    private String getBundleTag() {
        BundleInfo2 info = this.bundleInfo;
        // Falls back to an empty tag when the model was built without info.
        return info != null ? info.tag : "";
    }

    private BundleConfig getBundleConfig() {
        return this.bundleConfig;
    }

    private void setBundleConfig(BundleConfig bundleConfig) {
        this.bundleConfig = bundleConfig;
    }

    private AutoRunner getAutoRunner() {
        return this.autoRunner;
    }

    private void setAutoRunner(AutoRunner autoRunner) {
        this.autoRunner = autoRunner;
    }

    private ModelConfig getModelConfig() {
        return this.modelConfig;
    }

    private void setModelConfig(ModelConfig modelConfig) {
        this.modelConfig = modelConfig;
    }

    /**
     * A model config takes precedence: a bundle with both configs reports model, one with only
     * bundleConfig reports the empty source type, and one with neither reports unknown.
     */
    private String getSourceType() {
        if (this.modelConfig != null) {
            return "model";
        }
        if (this.bundleConfig != null) {
            return "";
        }
        return "unknown";
    }
}
