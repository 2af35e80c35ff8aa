/*
 * Model of one task's status, mapped by Gson from the status query, with helpers for its first
 * progress entry and its completion state.
 */
package com.sankuai.meituan.retail.taskcenter;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class TaskInfo {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(123181816953446191L);
  }

  @SerializedName("taskId")
  public long taskId;

  @SerializedName("taskName")
  public String taskName;

  @SerializedName("taskStatus")
  public int taskStatus;

  @SerializedName("taskCategoryCode")
  public String taskCategoryCode;

  @SerializedName("taskProgress")
  public List<TaskProgress> taskProgress;

  @Nullable
  public final TaskProgress getCurrentProgress() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2be1926a3844af717ceae60c802c3398",
      4611686018427387904L)) {
      return (TaskProgress) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2be1926a3844af717ceae60c802c3398");
    }
    // Returns only the first entry, and null when the list is absent or empty, so callers must
    // check for null.
    if (taskProgress != null && !taskProgress.isEmpty()) {
      return taskProgress.get(0);
    }
    return null;
  }

  public final boolean isCompleted() {
    // Only status 2 counts as done; if taskStatus is missing, Gson leaves the int at 0, which
    // reads as not completed.
    return taskStatus == 2;
  }

  /**
   * One progress entry: describe and highlight texts plus completeNum and threshold counts, filled
   * from the keys of the same names.
   */
  public static final class TaskProgress {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("progressDescribe")
    public String progressDescribe;

    @SerializedName("progressHighlight")
    public String progressHighlight;

    @SerializedName("completeNum")
    public int completeNum;

    @SerializedName("threshold")
    public int threshold;
  }
}
