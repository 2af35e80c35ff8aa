/*
 * Gives BaseResponse<CourseDetailHelperModel> a concrete class, so the course-answer call in
 * HelpRequestService has a response type whose generic superclass keeps its type argument.
 */
package com.sankuai.meituan.retail.service;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.domain.bean.CourseDetailHelperModel;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class CourseDetailHelpResponse extends BaseResponse<CourseDetailHelperModel> {

    static {
        // Runs once when the class is initialized, passing a fixed constant to Paladin.record.
        Paladin.record(170120123345505372L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
