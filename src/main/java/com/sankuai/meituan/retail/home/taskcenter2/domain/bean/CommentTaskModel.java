/*
 * Gson-mapped page of reviews: a count from the server and the CommentTask entries under the
 * "commList" key.
 */
package com.sankuai.meituan.retail.home.taskcenter2.domain.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class CommentTaskModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("count")
    private int count;
    @SerializedName("commList")
    private List<CommentTask> commList;

    static {
        com.meituan.android.paladin.b.a("9f6f8091c279aec0050c8289e96584c0");
    }


    public int getCount() {
        return count;
    }


    /**
     * Returns the "commList" array. count is parsed separately and is not checked against this
     * list's size.
     */
    public List<CommentTask> getLists() {
        return commList;
    }

}
