/*
 * Response model for a three-level tree under a status code and message: each subcategory holds
 * tasks, and each task carries a landing-page URL and its own list of named cases. All fields are
 * public so a JSON mapper can fill them by name, and @Keep stops the shrinker from renaming or
 * removing them.
 */
package com.meituan.android.uitool.biz.mock2;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class MockSubCategory {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8987430661833169654L);
    }

    public int code;
    public String message;
    public List<SubCategory> data;

    @Keep
    public static class SubCategory {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int subCategoryID;
        public String subCategoryName;
        public List<Task> taskList;
    }

    @Keep
    public static class Task {
        public static ChangeQuickRedirect changeQuickRedirect;

        public int taskID;
        public String taskName;
        public String landPageURL;
        public List<Case> caseList;
    }

    @Keep
    public static class Case {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int caseID;
        public String caseName;
    }
}
