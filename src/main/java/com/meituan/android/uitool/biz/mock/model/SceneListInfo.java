/*
 * Describes a response made of a code, a message and a Data block with a total and a list of
 * scenes. Each Scene has an id, a name and the project it belongs to.
 */
package com.meituan.android.uitool.biz.mock.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class SceneListInfo {
    /**
     * Robust插桩
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1776709302620536745L);
    }

    public int code;
    public String message;
    public Data data;

    @Keep
    public static class Data {
        /**
         * Robust插桩
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        public long total;
        public List<Scene> sceneList;
    }

    @Keep
    public static class Scene {
        /**
         * Robust插桩
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        public long sceneId;
        public String sceneName;
        /**
         * Points back to a ProjectListInfo.Project, which in turn lists scenes; Project equality
         * uses only projectId, so this can match projects from other responses.
         */
        public ProjectListInfo.Project project;
    }
}
