/*
 * Holds one feature-processing config for a machine-learning model, built from JSON by fromJson.
 * fromJson reads the flags, output size, input index and a list of operator rules. It then splits
 * the featureKey string into scene, module, featureName and an optional suffix. It also builds a
 * ProcessKey from source, scene, module and the real-time flag. isValid accepts only configs that
 * do not take an input feature and have every name part filled plus a positive output size.
 * Equality of whole configs looks at source, scene, module and featureName alone.
 */
package com.sankuai.waimai.alita.core.mlmodel.preprocess;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.alita.core.mlmodel.operator.OperatorCall;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Alita机器学习特征处理配置
 */
public final class AlitaMLFeatureProcessConfig {
    static {
        Paladin.record(-3239984722843681365L);
    }

    /**
     * 特征来源
     */
    public static final String SOURCE_KEY = "source";

    /**
     * 特征名
     */
    public static final String NAME_KEY = "name";

    /**
     * JSON key for the "{scene}.{module}.{featureName}${featureSuffix}" string that fromJson
     * splits into the scene, module, featureName and featureSuffix fields.
     */
    public static final String FEATURE_KEY_KEY = "featureKey";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 是否为实时数据
     */
    public static final String IS_REAL_TIME_KEY = "isRealTime";

    /**
     * 输出数据长度
     */
    public static final String OUT_SIZE_KEY = "outSize";

    /**
     * 特征处理规则列表
     */
    public static final String RULES_KEY = "rules";

    /**
     * 是否需要输入特征
     */
    public static final String USE_INPUT_FEATURE_KEY = "useInputFeature";

    /**
     * 输入特征配置
     */
    public static final String INPUT_CONFIG_KEY = "inputConfig";

    /**
     * 输入特征序号
     */
    public static final String INDEX_KEY = "index";

    /**
     * 正则中$表达式
     */
    public static final String DOLLAR_REGEX = "\\$";

    /**
     * 正则中.表达式
     */
    public static final String DOT_REGEX = "\\.";

    /**
     * 特征处理key
     */
    @NonNull
    public ProcessKey key;

    /**
     * Stays null when the JSON has no "rules" array, but is an empty list when the array exists
     * and no entry parses, so callers must handle both cases.
     */
    @Nullable
    public List<OperatorCall> operators;

    /**
     * 特征来源
     */
    @Source
    @NonNull
    public String source = "alita";

    /**
     * Stays "" unless featureKey has exactly three dot-separated parts before its first '$'.
     */
    @Nullable
    public String scene = "";

    @Nullable
    public String module = "";

    @Nullable
    public String featureName = "";

    /**
     * Set only when featureKey splits into exactly two '$' parts; otherwise it stays "".
     */
    @Nullable
    public String featureSuffix = "";

    /**
     * 是否为实时数据
     */
    public boolean realTime = false;

    /**
     * 特征名
     */
    public String name = "";

    /**
     * {scene}.{module}.{featureName}${featureSuffix}
     */
    public String featureKey = "";

    /**
     * 输出数据长度
     */
    public int outSize = 0;

    /**
     * 是否需要输入特征
     */
    public boolean useInputFeature = false;

    /**
     * Always present; fromJson overwrites only its index, and only when an "inputConfig" object is
     * present.
     */
    @NonNull
    public InputConfig inputConfig = new InputConfig();

    @Nullable
    public static AlitaMLFeatureProcessConfig fromJson(@Nullable JSONObject json) {
        // When a Robust patch is installed for this method, the call goes to the patch and the
        // body below is skipped; the same guard opens the other patched methods.
        if (PatchProxy.isSupport(new Object[]{json}, null, changeQuickRedirect, true, "665ccba637595bdae932f4cd7537b9e9", 4611686018427387904L)) {
            return (AlitaMLFeatureProcessConfig) PatchProxy.accessDispatch(new Object[]{json}, null, changeQuickRedirect, true, "665ccba637595bdae932f4cd7537b9e9");
        }
        // A null JSON object gives a null config, so callers must check the result.
        AlitaMLFeatureProcessConfig config = null;
        if (json != null) {
            config = new AlitaMLFeatureProcessConfig();
            config.name = json.optString(NAME_KEY);
            config.outSize = json.optInt(OUT_SIZE_KEY);

            config.realTime = json.optBoolean(IS_REAL_TIME_KEY);
            // Missing keys fall back to defaults: name "", outSize 0, realTime false, source
            // "alita".
            config.source = json.optString(SOURCE_KEY, "alita");
            config.useInputFeature = json.optBoolean(USE_INPUT_FEATURE_KEY, false);

            JSONObject inputConfigJsonObject = json.optJSONObject(INPUT_CONFIG_KEY);
            if (inputConfigJsonObject != null) {
                config.inputConfig.index = inputConfigJsonObject.optInt(INDEX_KEY, 0);
            }

            JSONArray jsonArray = json.optJSONArray(RULES_KEY);
            if (jsonArray != null) {
                config.operators = new ArrayList<>();
                final int length = jsonArray.length();
                // Entries that are not JSON objects, or that OperatorCall.parse turns into null,
                // are skipped, so operators can be shorter than the array.
                for (int i = 0; i < length; ++i) {
                    JSONObject ruleJsonObject = jsonArray.optJSONObject(i);
                    if (ruleJsonObject != null) {
                        OperatorCall operatorCall = OperatorCall.parse(ruleJsonObject);
                        if (operatorCall != null) {
                            config.operators.add(operatorCall);
                        }
                    }
                }
            }

            // 首先获取featureKey
            config.featureKey = json.optString(FEATURE_KEY_KEY);
            // 以$分割
            if (!TextUtils.isEmpty(config.featureKey)) {
                // String.split drops trailing empty parts, so "a.b.c$" gives one part and no
                // suffix, while "$x" gives an empty first part and nothing is parsed.
                String[] valueSplit = config.featureKey.split(DOLLAR_REGEX);
                if (valueSplit.length > 0 && !TextUtils.isEmpty(valueSplit[0])) {
                    // 然后以 . 分割取出对应数据
                    String[] nameSplit = valueSplit[0].split(DOT_REGEX);
                    // Worked example: "home.banner.click$7d" gives scene "home", module "banner",
                    // featureName "click" and suffix "7d". "home.click" has two dot parts, so all
                    // four fields keep "".
                    if (nameSplit.length == 3) {
                        // With "a.b.c$x$y" there are three '$' parts, so scene, module and
                        // featureName are set but the suffix stays "".
                        if (valueSplit.length == 2 && !TextUtils.isEmpty(valueSplit[0])) {
                            config.featureSuffix = valueSplit[1];
                        }
                        config.scene = nameSplit[0];
                        config.module = nameSplit[1];
                        config.featureName = nameSplit[2];
                    }
                }
            }
            // The key is built from source, scene, module and realTime, so configs that differ
            // only in featureName, suffix or name share a key. The key is set whenever the JSON is
            // non-null, even if featureKey did not parse.
            config.key = new ProcessKey(config.source, config.scene, config.module, config.realTime);
        }
        return config;
    }

    private static boolean isSameFeature(@Nullable AlitaMLFeatureProcessConfig featureConfig0, @Nullable AlitaMLFeatureProcessConfig featureConfig1) {
        if (PatchProxy.isSupport(new Object[]{featureConfig0, featureConfig1}, null, changeQuickRedirect, true, "11c86ffca70084debf6d41072eae959e", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{featureConfig0, featureConfig1}, null, changeQuickRedirect, true, "11c86ffca70084debf6d41072eae959e");
        }
        // Also covers both arguments being null, which counts as the same feature.
        if (featureConfig0 == featureConfig1) {
            return true;
        }
        // A config that uses an input feature never matches another config, even one with
        // identical names.
        return featureConfig0 != null && featureConfig1 != null
                && !featureConfig0.useInputFeature && !featureConfig1.useInputFeature
                && TextUtils.equals(featureConfig0.scene, featureConfig1.scene)
                && TextUtils.equals(featureConfig0.module, featureConfig1.module)
                && TextUtils.equals(featureConfig0.featureName, featureConfig1.featureName);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AlitaMLFeatureProcessConfig config = (AlitaMLFeatureProcessConfig) o;
        // Ignores realTime, featureSuffix, name, outSize and operators, so two configs with the
        // same key fields but different real-time flags are equal here; hashCode uses the same
        // four fields.
        return source.equals(config.source) &&
                Objects.equals(scene, config.scene) &&
                Objects.equals(module, config.module) &&
                Objects.equals(featureName, config.featureName);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(source, scene, module, featureName);
    }

    /**
     * 特征配置正确性检查
     */
    public final boolean isValid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "86f82a645e09d73afdb6756d9d72ed41", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "86f82a645e09d73afdb6756d9d72ed41");
        }
        // A featureKey that failed to split into three dot parts leaves scene, module and
        // featureName as "", which makes the config invalid. Configs that use an input feature are
        // always rejected here.
        return !useInputFeature
                && !TextUtils.isEmpty(scene)
                && !TextUtils.isEmpty(module)
                && !TextUtils.isEmpty(featureName)
                && !TextUtils.isEmpty(name)
                && outSize > 0;
    }

    private boolean hasInputFeature() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e7d584a928be61337b5431b561a2d0c", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e7d584a928be61337b5431b561a2d0c");
        }
        // Requires a non-empty name on top of the flag, the reverse case of isValid's rejection of
        // input-feature configs.
        return useInputFeature && !TextUtils.isEmpty(name);
    }

    @Nullable
    private String getName() {
        return name;
    }

    private int getOutSize() {
        return outSize;
    }

    private boolean isUseInputFeature() {
        return useInputFeature;
    }

    @NonNull
    private InputConfig getInputConfig() {
        return inputConfig;
    }

    @Nullable
    private List<OperatorCall> getOperators() {
        return operators;
    }

    @Nullable
    private String getScene() {
        return scene;
    }

    @Nullable
    private String getModule() {
        return module;
    }

    private boolean isRealTime() {
        return realTime;
    }

    @NonNull
    private String getSource() {
        return source;
    }

    @Nullable
    private String getFeatureName() {
        return featureName;
    }

    @NonNull
    private ProcessKey getKey() {
        return key;
    }

    @Nullable
    private String getFeatureSuffix() {
        return featureSuffix;
    }

    /**
     * Lookup key for processing, compared on source, both name slots and the real-time flag.
     * fromJson passes the config's scene into name and its module into featureKey.
     */
    public static final class ProcessKey {
        public static ChangeQuickRedirect changeQuickRedirect;
        @NonNull
        public String source;

        @Nullable
        public String name;

        @Nullable
        public String featureKey;

        public boolean realTime;

        /**
         * Computed once in the constructor and returned by hashCode, so the public fields must not
         * change after the key is put in a hashed collection, or lookups will miss it.
         */
        public int hash;

        public ProcessKey(@NonNull String source,
                   @Nullable String name,
                   @Nullable String featureKey,
                   boolean realTime) {
            if (PatchProxy.isSupport(new Object[]{source, name, featureKey, new Byte(realTime ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "733a4baeccddb28d9e44bf2ff8f10c65", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{source, name, featureKey, new Byte(realTime ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "733a4baeccddb28d9e44bf2ff8f10c65");
                return;
            }
            this.source = source;
            this.name = name;
            this.featureKey = featureKey;
            this.realTime = realTime;
            // realTime is boxed to a Boolean before hashing, and the same four fields are compared
            // in equals.
            this.hash = Objects.hash(source, name, featureKey, realTime);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            ProcessKey that = (ProcessKey) o;
            // Unlike the outer config's equals, the real-time flag is part of key equality.
            return realTime == that.realTime &&
                    source.equals(that.source) &&
                    Objects.equals(name, that.name) &&
                    Objects.equals(featureKey, that.featureKey);
        }

        @Override
        public final int hashCode() {
            return hash;
        }
    }

    /**
     * Retained only in source, so it marks the source field for readers and tools but is absent at
     * run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Source {
    }

    public static final class InputConfig {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Defaults to 0 when the JSON has no "inputConfig" object or that object has no "index".
         */
        public int index = 0;

        private int getIndex() {
            return index;
        }
    }
}
