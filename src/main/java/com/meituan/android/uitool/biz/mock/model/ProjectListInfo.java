/*
 * Describes a response made of a code, a message and a Data block. Data carries a total, a list of
 * projects and a list of tag strings, and each Project has an id, a name and its scenes. @Keep
 * keeps these classes and their field names when the code is shrunk.
 */
package com.meituan.android.uitool.biz.mock.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class ProjectListInfo {
    /**
     * Robust插桩
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3857512037752656275L);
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
        public List<Project> projectList;
        public List<String> tagList;
    }

    @Keep
    public static class Project {
        /**
         * Robust插桩
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        public long projectId;
        public String projectName;
        public List<SceneListInfo.Scene> sceneList;

        /**
         * Two projects are equal when their projectId values match, whatever their names or
         * scenes; this lets list lookups match a project taken from a different response.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            Project project = (Project) o;
            if (projectId != project.projectId) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the 64-bit id into 32 bits by XORing its high and low halves. For example,
            // with a high word of 1 and a low word of 5, the result is 5 ^ 1 = 4.
            return (int) (projectId ^ (projectId >>> 32));
        }
    }
}
