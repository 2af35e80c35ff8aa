/*
 * Detects at construction, through SystemProperties, whether the device runs EMUI 4+ or Flyme, and
 * Flyme 6+, setting needHandleBoldFontStyle for those systems and isFlyme for any Flyme build. A
 * single lazily created instance is shared through getInstance.
 */
package com.dianping.richtext;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Method;

public class RichTextHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2455381846034254953L);
    }
    public static final String KEY_EMUI_VERSION_CODE = "ro.build.version.emui";
    public static final String KEY_FLYME_ID_FALG_KEY = "ro.build.display.id";
    public static final String KEY_FLYME_ID_FALG_VALUE_KEYWORD = "Flyme";

    /**
     * Created on the first getInstance call; later calls return the same object with its flags
     * already computed.
     */
    public static RichTextHelper instance;

    public boolean needHandleBoldFontStyle = false;
    public boolean isFlyme = false;

    public RichTextHelper() {
        init();
    }

    public static RichTextHelper getInstance() {
        ChangeQuickRedirect changeQuickRedirect = RichTextHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "182eefdebb0c8d08bf1b0116cad00010", 4611686018427387904L)) {
            return (RichTextHelper) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "182eefdebb0c8d08bf1b0116cad00010");
        } else {
            if (null == instance) {
                instance = new RichTextHelper();
            }
            return instance;
        }
    }

    private void init() {
        try {
            // SystemProperties is not public API, so it is reached by reflection; invoke is given
            // the class object, which a static method ignores.
            Class c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);

            //华为
            String emuiVersionCode = (String) get.invoke(c, KEY_EMUI_VERSION_CODE);
            if (!TextUtils.isEmpty(emuiVersionCode) && !TextUtils.isEmpty(emuiVersionCode)) {
                // The major version is the first character after the first underscore, e.g.
                // "EmotionUI_4.1" gives arr[1] "4.1", digit 4, so the flag is set.
                String[] arr = emuiVersionCode.split("_");
                if (arr.length >= 2) {
                    int versionCode = Integer.parseInt(arr[1].substring(0, 1));
                    if (versionCode >= 4) {
                        needHandleBoldFontStyle = true;
                    }
                }
            }

            //魅族
            String flymeIdFlag = (String) get.invoke(c, KEY_FLYME_ID_FALG_KEY);
            if (!TextUtils.isEmpty(flymeIdFlag) && flymeIdFlag.contains(KEY_FLYME_ID_FALG_VALUE_KEYWORD)) {
                isFlyme = true;
                String[] arr = flymeIdFlag.split(" ");
                if (arr.length >= 2) {
                    int versionCode = Integer.parseInt(arr[1].substring(0, 1));
                    if (versionCode >= 6) {
                        needHandleBoldFontStyle = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
