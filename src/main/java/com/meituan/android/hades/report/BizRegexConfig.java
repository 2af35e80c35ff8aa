/*
 * Keeps a table of compiled regular expressions, keyed by model name, that decides whether a text
 * may be reported for that model. init rebuilds the table from a JSON array of modelName/regex
 * pairs read from config storage. If that config is empty it uses a built-in default array
 * instead, and it logs which source was used through HadesBizReporter.store. parseConfig compiles
 * each entry into the shared static map, and matches2 looks up the model and requires a
 * full-string match. Until init has run, matches2 returns false.
 */
package com.meituan.android.hades.report;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.hades.report.bean.RegexBean;
import com.meituan.android.hades.utils.HadesConfigStorage;
import com.meituan.android.paladin.Paladin;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public final class BizRegexConfig {

    /**
     * Null until init runs. Keys are modelName, so a later entry replaces an earlier one: the
     * default list has two push_desk entries, and only the container pattern survives.
     */
    public static Map<String, Pattern> regexPatterns;

    static {
        Paladin.record(-7198547426587409141L);
    }

    public static void init(Context context) {
        // A fresh map is assigned before parsing, so each init drops every previously loaded
        // pattern.
        regexPatterns = new HashMap<>();

        String logWhiteRegexConfig = HadesConfigStorage.getReportLogWhiteRegex(context);
        if (!TextUtils.isEmpty(logWhiteRegexConfig)) {
            HadesBizReporter.store.saveString("HadesBizReporter", "RegexConfig is :" + logWhiteRegexConfig);
            parseConfig(logWhiteRegexConfig);
        } else {
            HadesBizReporter.store.saveString("HadesBizReporter", "RegexConfig is apk config");
            // Built-in defaults. matches2 uses full-match semantics, so the leading ^ and trailing
            // $ anchors do not change the result.
            String configData = "[" +
                    "{\"modelName\":\"LX\",\"regex\":\"LX#app_trace_info$\"}," +
                    "{\"modelName\":\"screen_shot\",\"regex\":\"screen_shot#desk_app_screen_shot$\"}," +
                    "{\"modelName\":\"M_IN\",\"regex\":\"M_IN#cmd_f$\"}," +
                    "{\"modelName\":\"QUICKAPP\",\"regex\":\"^QUICKAPP#[\\\\w_]+$\"}," +
                    "{\"modelName\":\"push_desk\",\"regex\":\"push_desk#INVOKE_FAIL$\"}," +
                    "{\"modelName\":\"D_E_M\",\"regex\":\"D_E_M#vhps_r_e$\"}," +
                    "{\"modelName\":\"push_desk\",\"regex\":\"push_desk#container$\"}," +
                    "{\"modelName\":\"M_CEN\",\"regex\":\"^M_CEN#[\\\\w_]+$\"}," +
                    "{\"modelName\":\"M_SEN\",\"regex\":\"^M_SEN#[\\\\w_]+$\"}," +
                    "{\"modelName\":\"desk_app\",\"regex\":\"^desk_app#[\\\\w_]+$\"}," +
                    "{\"modelName\":\"Qtitans\",\"regex\":\"Qtitans#SignIn(?:Popup|Close|Submit|LoginSuccess)\"}" +
                    "]";
            parseConfig(configData);
        }
    }

    private static void parseConfig(String configData) {
        List<RegexBean> configs = null;
        try {
            Gson gson = new Gson();
            Type configListType = new TypeToken<List<RegexBean>>() {
            }.getType();
            // Malformed JSON is only printed; configs stays null and the table stays empty.
            configs = gson.fromJson(configData, configListType);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        if (configs == null || configs.isEmpty()) {
            return;
        }
        for (RegexBean config : configs) {
            String model = config.getModelName();
            String regex = config.getRegex();
            // Entries without a regex are skipped, and one that fails to compile is skipped
            // without affecting the others.
            if (regex == null) {
                continue;
            }
            try {
                regexPatterns.put(model, Pattern.compile(regex));
            } catch (PatternSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    @Nullable
    private static Pattern getPattern(String model) {
        if (regexPatterns == null) {
            return null;
        }
        return regexPatterns.get(model);
    }

    public static boolean matches2(String model, String text) {
        Pattern patternSet = getPattern(model);
        // An unknown model or an uninitialised table means the text is not allowed.
        if (patternSet == null) {
            return false;
        }
        // Whole-string match: for model QUICKAPP, text "QUICKAPP#open_page" matches
        // ^QUICKAPP#[\w_]+$, while "QUICKAPP#open-page" fails because of the hyphen.
        return patternSet.matcher(text).matches();
    }

}
