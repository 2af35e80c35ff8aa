/*
 * Holds two groups of course help content, common problems and peer answers. Each group is a URL
 * plus a list of CourseDetailSubModel entries.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class CourseDetailHelperModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String commonProblemUrl;
    public List<CourseDetailSubModel> commonProblemList;
    public String peersAnswersUrl;
    public List<CourseDetailSubModel> peersAnswersList;

    static {
        Paladin.record(8950600805016789353L);
    }
}
