package com.sankuai.waimai.alita.platform;

import android.content.Context;

import com.sankuai.waimai.alita.platform.init.BizConfig;
import com.sankuai.waimai.alita.platform.init.InitCallback;
import com.sankuai.waimai.alita.platform.init.InitConfig;

import java.util.HashMap;
import java.util.Map;

/** Entry point of the Alita platform: initialisation and business registration. */
public final class AlitaPlatform {
    private static final AlitaPlatform INSTANCE = new AlitaPlatform();

    /** Told the outcome of a business registration; code 0 means registered. */
    public interface RegisterListener {
        void onRegistered(String bizName, int code, String message);
    }

    public Context context;
    public String bizName;
    public InitConfig initConfig;
    private final Map<String, BizConfig> bizConfigs = new HashMap<>();

    public static AlitaPlatform getInstance() {
        return INSTANCE;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    /** Stores the configuration and tells the callback the platform is set up. */
    public void init(Context context, InitConfig config, InitCallback callback) {
        synchronized (this) {
            this.context = context == null ? null : context.getApplicationContext();
            this.initConfig = config;
        }
        if (callback != null) {
            callback.onInitFinished(config != null);
        }
    }

    /** Registers a business by name; a config without a name is refused with code -1. */
    public void registerBiz(BizConfig config, RegisterListener listener) {
        if (config == null || config.bizName == null) {
            if (listener != null) {
                listener.onRegistered(config == null ? null : config.bizName, -1, "bizName is empty");
            }
            return;
        }
        synchronized (this) {
            bizConfigs.put(config.bizName, config);
        }
        if (listener != null) {
            listener.onRegistered(config.bizName, 0, "success");
        }
    }
}
