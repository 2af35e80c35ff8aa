/*
 * Holds a set of filter values in mutable fields: a type, a keyword, a chosen project and scene,
 * tag and project lists, and a count. copy() makes a new FilterState with the same field values.
 */
package com.meituan.android.uitool.biz.mock.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class FilterState {
    /**
     * Robust插桩
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8118946904369183504L);
    }

    public int type;
    public String keyword;
    public ProjectListInfo.Project project;
    public SceneListInfo.Scene scene;
    public List<String> tags;
    public List<ProjectListInfo.Project> projects;
    public int count;

    public FilterState copy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e87da9cbe3eb9762a951087597e7d17c", 4611686018427387904L)) {
            return (FilterState) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                "e87da9cbe3eb9762a951087597e7d17c");
        }
        // The copy is shallow, so the lists and the project and scene objects are shared. Changing
        // a list through the copy also changes the original, but reassigning a field on the copy
        // does not.
        FilterState state = new FilterState();
        state.type = type;
        state.keyword = keyword;
        state.project = project;
        state.scene = scene;
        state.tags = tags;
        state.projects = projects;
        state.count = count;
        return state;
    }
}
