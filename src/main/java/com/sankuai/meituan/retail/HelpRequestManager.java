/*
 * Issues the two help-page network requests through one process-wide instance: a question list by
 * help type and a course detail list by course id. Each method builds an rx Observable from the
 * HelpRequestService interface and hands it, the caller's subscriber and a tag to WMNetwork.a.
 * Both methods return void, so the caller's subscriber is the only way a result can come back.
 */
package com.sankuai.meituan.retail;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.service.CourseDetailHelpResponse;
import com.sankuai.meituan.retail.service.HelpRequestService;
import com.sankuai.meituan.retail.service.HelpResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;

import rx.Observable;

/**
 * 帮助反馈相关网络请求
 */
public final class HelpRequestManager {

    static {
        Paladin.record(-6888981542348703752L);
    }

    /**
     * 用静态内部类提供单例
     */
    private static final class HelpRequestManagerHolder {
        /**
         * The JVM initializes this holder class, and so creates INSTANCE, only on the first
         * getInstance call, which gives one lazily built instance without explicit locking.
         */
        private static final HelpRequestManager INSTANCE = new HelpRequestManager();

        static HelpRequestManager getInstance() {
            return INSTANCE;
        }
    }

    public static HelpRequestManager getInstance() {
        return HelpRequestManagerHolder.getInstance();
    }

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private HelpRequestManager() {
    }

    /**
     * 获取分类问题列表
     *
     * @param helpType 帮助类型
     */
    public void getQuestionList(int helpType, String netTag, com.sankuai.meituan.wmnetwork.response.ResponseSubscriber<HelpResponse> callback) {
        Observable<HelpResponse> helpResponseCall = WMNetwork
                .a(HelpRequestService.class)
                .getQuestionList(helpType);

        WMNetwork.a(helpResponseCall, callback, netTag);
    }

    /**
     * 获取课程攻略详情
     *
     * @param courseId 课程id
     */
    public void getCourseDetailQuestionList(String courseId, String netTag, com.sankuai.meituan.wmnetwork.response.ResponseSubscriber<CourseDetailHelpResponse> callback) {
        Observable<CourseDetailHelpResponse> courseDetailHelpResponseCall = WMNetwork
                .a(HelpRequestService.class)
                .getCourseDetailQuestionList(courseId);

        WMNetwork.a(courseDetailHelpResponseCall, callback, netTag);
    }

}
