/*
 * Builds a Context whose resources use the app's chosen locale, meant for attachBaseContext as the
 * class comment shows. wrap hands the job to an II18n service when ServiceManager has one.
 * Otherwise it reads the stored locale from LocalLocale and, unless that is AUTO, makes it the JVM
 * default and the resource configuration's locale. getSysLocale reads the configuration's primary
 * locale on both old and new API levels.
 */
package com.sankuai.xm.base.util.locale;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;

import com.meituan.android.paladin.Paladin;
import com.sankuai.xm.base.service.ServiceManager;

import java.util.Locale;

/**
 * 全局context如下使用, 组件内调用的转换会在注入的ServiceManager初始化后生效
 *
 * <pre>{@code :
 *    &#64;Override
 *    protected void attachBaseContext(Context newBase) {
 *        super.attachBaseContext(I18nContextWrapper.wrap(newBase));
 *    }
 * }</pre>
 */
public class I18nContextWrapper extends ContextWrapper {

    static {
        Paladin.record(-7760553283722002666L);
    }

    public I18nContextWrapper(Context base) {
        super(base);
    }

    public static Context wrap(Context context) {
        // When an II18n implementation is found, it does all of the wrapping and the local
        // fallback below is skipped.
        II18n i18n = ServiceManager.getServiceOnExist(II18n.class);
        if (i18n != null) {
            return i18n.wrapContext(context);
        }
        Locale loc = LocalLocale.getInstance(context).getLocalLocale();
        // AUTO means follow the system, so the context is wrapped without touching its
        // configuration or the default locale.
        if (loc != null && loc.equals(LocalLocale.AUTO)) {
            return new I18nContextWrapper(context);
        }
        Configuration conf = context.getResources().getConfiguration();
        Locale sysLocal = getSysLocale(conf);
        // Overrides only when the stored locale differs; for example, stored en with system zh
        // makes both the default and the configuration en, while a null locale leaves them
        // unchanged.
        if (loc != null && !loc.equals(sysLocal)) {
            Locale.setDefault(loc);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                conf.setLocale(loc);
            } else {
                conf.locale = loc;
            }
        }
        // Pushes conf into the resources so later lookups use it; this runs even when the locale
        // was not changed.
        context.getResources().updateConfiguration(conf, context.getResources().getDisplayMetrics());
        return new I18nContextWrapper(context);
    }

    public static Locale getSysLocale(Configuration conf) {
        // From API 24 the configuration holds a locale list and its first entry is used; older
        // levels have a single locale field.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? conf.getLocales().get(0) : conf.locale;
    }

}
