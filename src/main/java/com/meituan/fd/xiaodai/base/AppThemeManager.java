package com.meituan.fd.xiaodai.base;

import android.content.Context;

import com.meituan.fd.xiaodai.adapter.BasicAdapter;
import com.meituan.fd.xiaodai.adapter.ThemeConfig;

/**
 * Holds what the host app hands the loan SDK: the adapter set by XDComponent.init (theme, network,
 * analysis, web container) and the application context set by BaseActivity.
 * Written with only the adapter and context members; the environment, host and request members
 * the other screens call are not here, since their hosts are not in the sources.
 */
public class AppThemeManager {

    private static volatile AppThemeManager sInstance;

    private BasicAdapter adapter;
    private Context appContext;

    public static AppThemeManager getInstance() {
        if (sInstance == null) {
            synchronized (AppThemeManager.class) {
                if (sInstance == null) {
                    sInstance = new AppThemeManager();
                }
            }
        }
        return sInstance;
    }

    public void setAdapter(BasicAdapter adapter) {
        this.adapter = adapter;
    }

    public BasicAdapter getAdapter() {
        return adapter;
    }

    /**
     * The host's title-bar theme; an all-zero theme until an adapter is set.
     */
    public ThemeConfig getThemeConfig() {
        return adapter == null ? new ThemeConfig() : adapter.getThemeConfig();
    }

    public void setAppContext(Context context) {
        this.appContext = context;
    }

    public Context getAppContext() {
        return appContext;
    }
}
