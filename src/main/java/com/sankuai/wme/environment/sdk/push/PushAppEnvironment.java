/*
 * Abstract hook that the host app implements to supply the push app key, vendor channel
 * credentials and push callbacks. getInstance looks up implementations through ServiceLoader under
 * "AppPushEnvironment", demands exactly one, and caches it using double-checked locking on a
 * volatile field. PushLaunchConfig calls onPushInitStart before SDK setup and onPushInitFinish
 * after it, PushSdkInitializer reads the keys and the init callback, and pass-through messages
 * arrive at onPassThroughMessage. The private methods return fixed defaults drawn from the app's
 * own application info.
 */
package com.sankuai.wme.environment.sdk.push;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.serviceloader.ServiceLoader;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.environment.sdk.push.imp.PushInitCallback;

import java.util.List;

public abstract class PushAppEnvironment {

    public static final String SERVICE_NAME = "AppPushEnvironment";
    public static final String ENVIRONMENT_INFO_NAME = "PushEnvironmentInfo";
    /**
     * Volatile so other threads see a fully published instance; getInstance assigns it only inside
     * the synchronized block.
     */
    public static volatile PushAppEnvironment instance;
    public static PushAppEnvironment getInstance() {
        if (instance == null) {
            synchronized (PushAppEnvironment.class) {
                if (instance == null) {
                    // Zero or several registered implementations throw a RuntimeException on first
                    // access; instance stays null, so every later call repeats the lookup and
                    // throws again.
                    List<PushAppEnvironment> services = ServiceLoader.getServices(PushAppEnvironment.class, SERVICE_NAME);
                    if (services.isEmpty()) {
                        throw new RuntimeException("PushAppEnvironment 没有设置正确,请检查....");
                    } else if (services.size() > 1) {
                        throw new RuntimeException("PushAppEnvironment 实现存在多个，请检查....");
                    } else {
                        instance = services.get(0);
                    }
                }
            }
        }
        return instance;
    }

    public abstract String getAppKey();

    // 消息回调，回调 payload
    public abstract void onPassThroughMessage(String message);

    /**
     * push生命周期最早第一个被调用，请完成对应push渠道的初始化工作
     */
    public void onPushInitStart() {
    }

    public abstract String getXiaomiAppId();

    public abstract String getXiaomiAppKey();

    public abstract String getMeizuAppId();

    public abstract String getMeizuAppKey();


    public abstract String getOppoAppKey();

    public abstract String getOppoAppSecret();

    public abstract String getPushExtraConfig();


    /**
     * startPushAsync stores this callback in PushListenerHub, and PushMessageReceiver runs it when
     * a token broadcast arrives.
     */
    public abstract PushInitCallback getPushInitCallback();


    /**
     * Default URL a notification opens when its message carries none; "" opens nothing.
     */
    public String getUrl() {
        return "";
    }

    private boolean isPushEnabled() {
        return true;
    }

    public abstract boolean isBetaEnv();

    private boolean isDebugPush() {
        return false;
    }

    /**
     * Reads the label declared for the application through the package manager.
     */
    private String getAppName() {
        return AppEnv.getAppContext().getApplicationInfo()
                .loadLabel(AppEnv.getAppContext().getPackageManager())
                .toString();
    }

    /**
     * This and the next two icon getters all return the same application icon resource id.
     */
    private int getIconRes() {
        return AppEnv.getApplication().getApplicationInfo().icon;
    }

    private int getNotificationIcon() {
        return AppEnv.getApplication().getApplicationInfo().icon;
    }

    private int getLargeIcon() {
        return AppEnv.getApplication().getApplicationInfo().icon;
    }

    private int getColor() {
        return R.color.white;
    }

    public void onPushInitFinish() {
    }

}
