package com.meituan.passport.pojo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Why and from where a logout was asked for: the asking component, the scene it came from (a
 * native request, an MMP or an MSI mini program) and any extra key/values. Sent with the logout
 * report as JSON.
 */
public class LogoutInfo {

    private final String componentName;
    private final LogoutScene logoutScene;
    private final Map<String, String> extraInfo;

    public LogoutInfo(String componentName, LogoutScene logoutScene, Map<String, String> extraInfo) {
        this.componentName = componentName;
        this.logoutScene = logoutScene;
        this.extraInfo = extraInfo;
    }

    public String getComponentName() {
        return componentName;
    }

    public JSONObject getLogoutScene() {
        return logoutScene == null ? null : logoutScene.toJson();
    }

    public JSONObject getLogoutExtraInfo() {
        return extraInfo == null ? null : new JSONObject(extraInfo);
    }

    /** A scene of a logout, written out as JSON. */
    public abstract static class LogoutScene {
        abstract JSONObject toJson();
    }

    /** A logout asked for by a native network request. */
    public static class NativeUrlData extends LogoutScene {
        public final String reportPath;
        public final int appStatus;

        public NativeUrlData(String reportPath, int appStatus) {
            this.reportPath = reportPath;
            this.appStatus = appStatus;
        }

        @Override
        JSONObject toJson() {
            JSONObject object = new JSONObject();
            try {
                object.put("reportPath", reportPath);
                object.put("appStatus", appStatus);
            } catch (JSONException ignored) {
            }
            return object;
        }
    }

    /** A logout asked for by an MMP mini program. */
    public static class MMPData extends LogoutScene {
        public final String scene;
        public final String appId;

        public MMPData(String scene, String appId) {
            this.scene = scene;
            this.appId = appId;
        }

        @Override
        JSONObject toJson() {
            JSONObject object = new JSONObject();
            try {
                object.put("scene", scene);
                object.put("appId", appId);
            } catch (JSONException ignored) {
            }
            return object;
        }
    }

    /** A logout asked for by an MSI container. */
    public static class MSIData extends LogoutScene {
        public final String containerId;
        public final String scene;
        public final String appId;

        public MSIData(String containerId, String scene, String appId) {
            this.containerId = containerId;
            this.scene = scene;
            this.appId = appId;
        }

        @Override
        JSONObject toJson() {
            JSONObject object = new JSONObject();
            try {
                object.put("containerId", containerId);
                object.put("scene", scene);
                object.put("appId", appId);
            } catch (JSONException ignored) {
            }
            return object;
        }
    }
}
