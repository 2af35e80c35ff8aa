/*
 * Loads a JSON style sheet and an icon font from the app's assets once per process, and turns a
 * component's style entries into a bean. parseBean reads the component's section and deserializes
 * its "_" default block with Gson. It then overlays the blocks of each state named in a
 * "|"-separated pClass, in ascending "_priority" order, so a later state overwrites an earlier one
 * field by field. The two alpha getters read single values from the same JSON and fall back to
 * fixed numbers. The constructor also reads the host app's debug flag, which turns on console
 * dumps of each parsed bean.
 */
package com.rentenia.android.ui.kldialog.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rentenia.android.logger.LoggerFacade;
import com.meituan.android.paladin.Paladin;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class StylesAppParser {

    /**
     * Asset path of the style sheet, whose top level maps component names (the KLWidgetName value)
     * to objects keyed by state names plus "_".
     */
    private static final String STYLES_PATH = "klui/stylesApp.json";
    /**
     * Key of a default style block, used both directly under a component and inside a state block.
     */
    private static final String KEY_SEPARATOR = "_";
    /**
     * Integer that every state block named in pClass must carry, because the sort in parseBean
     * reads it without a null check.
     */
    private static final String PRIORITY_KEY = "_priority";
    private static final String ICON_FONT_PATH = "klui/iconFont.ttf";

    /**
     * Created lazily by the synchronized getInstance and kept for the life of the process.
     */
    private static StylesAppParser instance;

    /**
     * Stays null when the asset cannot be read or parsed, and parseBean then returns null.
     */
    private JsonObject stylesJson;
    private Gson gson;
    private Typeface typeface;

    /**
     * Stays false when the reflective lookup of the flag fails.
     */
    private boolean debugEnabled;

    /**
     * All steps share one try block, so a failure at one step leaves the later fields unset; a
     * missing font, for example, leaves typeface null and debugEnabled false while stylesJson and
     * gson are already set.
     */
    private StylesAppParser(Context context) {
        StringBuilder stylesAppAsset = new StringBuilder();
        try {
            try (InputStream        istr = context.getAssets().open(Paladin.trace(STYLES_PATH));
                 InputStreamReader  isr = new InputStreamReader(istr, StandardCharsets.UTF_8);
                 BufferedReader     br = new BufferedReader(isr)) {
                String             line;
                while ((line = br.readLine()) != null) {
                    stylesAppAsset.append(line);
                }
            }
            stylesJson = new JsonParser().parse(stylesAppAsset.toString()).getAsJsonObject();
            gson = new Gson();
            typeface = Typeface.createFromAsset(context.getAssets(), ICON_FONT_PATH);
            // read the host app's BuildConfig.DEBUG flag
            debugEnabled = (boolean) Class
                    .forName(context.getPackageName() + ".BuildConfig")
                    .getDeclaredField("DEBUG")
                    .get(null);
        } catch (Exception e) {
            LoggerFacade.getInstance().logError(e, "KLStylesAppParser ex:{0}", e.getMessage());
        }
    }

    /**
     * Only the first caller's context is used; later calls return the cached instance and ignore
     * their context.
     */
    public static synchronized StylesAppParser getInstance(Context context) {
        if (instance == null) {
            instance = new StylesAppParser(context);
        }
        return instance;
    }

    /**
     * clazz must carry KLWidgetName with a name that is a top-level key holding a "_" block; a
     * null or empty pClass gives just the defaults. Example: "primary | disabled" loses its
     * spaces, splits into primary and disabled, and drops any name the section lacks; with
     * _priority 1 and 2 respectively, primary is merged first and disabled last.
     */
    public final <T> T parseBean(Class<T> clazz, String pClass) {
        if (stylesJson == null || gson == null) {
            return null;
        }

        String beanName = clazz.getAnnotation(KLWidgetName.class).name();
        JsonObject componentStyleJson = stylesJson.getAsJsonObject(beanName);
        JsonObject defaultStyles = componentStyleJson.getAsJsonObject(KEY_SEPARATOR);
        T inStanceBean = gson.fromJson(defaultStyles, clazz);

        if (!TextUtils.isEmpty(pClass)) {
            pClass = pClass.replace(" ", "");
            String[] states = pClass.split("\\|");
            List<String> statesList = new ArrayList<>();
            for (String state : states) {
                if (componentStyleJson.has(state)) {
                    statesList.add(state);
                }
            }
            // The sort is ascending by _priority, so a higher-priority state is merged later and
            // its values win.
            Collections.sort(statesList, (o1, o2) ->
                    componentStyleJson.getAsJsonObject(o1).getAsJsonPrimitive(PRIORITY_KEY).getAsInt()
                            - componentStyleJson.getAsJsonObject(o2).getAsJsonPrimitive(PRIORITY_KEY).getAsInt());
            for (int i = 0; i < statesList.size(); i++) {
                JsonObject stateJson = componentStyleJson.getAsJsonObject(statesList.get(i));
                // The state's own primitive values are merged first, then its nested "_" block,
                // which can overwrite them.
                mergeJsonToBean(inStanceBean, stateJson);
                JsonObject stateDefualtStyle = stateJson.getAsJsonObject(KEY_SEPARATOR);
                if (stateDefualtStyle != null) {
                    mergeJsonToBean(inStanceBean, stateDefualtStyle);
                }
                // styles nested under this state for each state applied before it
                for (int j = 0; j < i; j++) {
                    // A block nested under this state and named after an earlier-applied state is
                    // merged last; for example, "disabled": {"primary": {...}} styles a button
                    // that is both primary and disabled.
                    JsonObject overrideState = stateJson.getAsJsonObject(statesList.get(j));
                    if (overrideState != null) {
                        mergeJsonToBean(inStanceBean, overrideState);
                    }
                }
            }
        }
        // getVersion needs a "klui" object with a "version" value in the sheet.
        if (debugEnabled) {
            System.out.println(">>>>>> dp_version=" + getVersion() + ", pClass=" + pClass + ", " + inStanceBean.toString());
        }
        return inStanceBean;
    }

    /**
     * Deserializes the block into a throwaway bean of the same class to get typed values, then
     * copies over only the keys whose JSON value is primitive, matching them to fields by name.
     * Nested objects such as "_" or state sub-blocks are skipped, and fields absent from the block
     * keep their value. A primitive key with no declared field, such as _priority, is logged and
     * skipped.
     */
    private <T> void mergeJsonToBean(T defaultBean, JsonObject jsonObject) {
        Class beanClass = defaultBean.getClass();
        Object stateBean = gson.fromJson(jsonObject, beanClass);
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            if (entry.getValue().isJsonPrimitive()) {
                try {
                    Field field = beanClass.getDeclaredField(entry.getKey());
                    field.set(defaultBean, field.get(stateBean));
                } catch (Exception e) {
                    LoggerFacade.getInstance().logError(e, "KLStylesAppParser#mergeJsonToBean ex:{0}", e.getMessage());
                }
            }
        }
    }

    private Typeface getTypeface() {
        return typeface;
    }

    /**
     * Reads the alpha in the component's "_" block; any failure, including missing keys or an
     * unloaded sheet, returns 1.
     */
    public final float getDefaultAlpha(String componentName) {
        try {
            return stylesJson.getAsJsonObject(componentName).getAsJsonObject(KEY_SEPARATOR).getAsJsonPrimitive("alpha").getAsFloat();
        } catch (Exception e) {
            LoggerFacade.getInstance().logError(e, "KLStylesAppParser#getDefaultAlpha ex:{0}", e.getMessage());
        }
        return 1;
    }

    /**
     * Reads the alpha in the component's "disabled" block and returns 0.5 when the lookup fails.
     */
    public final float getDisabledAlpha(String componentName) {
        try {
            return stylesJson.getAsJsonObject(componentName).getAsJsonObject("disabled").getAsJsonPrimitive("alpha").getAsFloat();
        } catch (Exception e) {
            LoggerFacade.getInstance().logError(e, "KLStylesAppParser#getDisabledAlpha ex:{0}", e.getMessage());
        }
        return 0.5f;
    }

    private String getVersion() {
        return stylesJson.getAsJsonObject("klui").getAsJsonPrimitive("version").getAsString();
    }
}
