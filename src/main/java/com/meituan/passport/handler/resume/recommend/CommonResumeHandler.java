/*
 * Handles the errors shared by recommend login. It reacts to each known code with a side effect: a
 * no-phone dialog, a resume dialog, server-error handling, deletion of the recommended user, or a
 * jump to normal login. Every non-null exception is returned as an error afterwards, so callers
 * still see the failure. userId is read from RecommendHelper once, at construction, and used when
 * the recommended user is deleted.
 */
package com.meituan.passport.handler.resume.recommend;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.ErrorCodes;
import com.meituan.passport.RecommendHelper;
import com.meituan.passport.RecommendUserManager;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.handler.resume.ActivityHandler;
import com.meituan.passport.handler.resume.ResumeDialogs;
import com.meituan.passport.utils.LoadingHelper;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.passport.utils.Utils;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * 推荐登录通用错误处理
 */
public final class CommonResumeHandler<T> extends ActivityHandler<T> {

    static {
        Paladin.record(3715773889863563163L);
    }

    public PublishSubject<T> subject;
    public long userId;
    /**
     * Attached as the extra message of a code 101000 exception before it is returned.
     */
    public static final String systemErrorMessage = "recommend.system.error";


    public CommonResumeHandler(FragmentActivity activity) {
        super(activity);
        subject = PublishSubject.create();
        // userId is a snapshot taken only if recommend mode is on at construction; otherwise it
        // stays 0.
        if (RecommendHelper.getInstance().isRecommendMode()) {
            userId = RecommendHelper.getInstance().recommendBean.userId;
        }
    }


    @Override
    public final Observable<T> errorResume(final ApiException exception, final FragmentActivity activity) {
        LogUtils3.log("LoginCommonErrorResumeHandler.errorResume", "exception = " + (exception != null ? exception.toString() : ""), "isMainThread = " + Utils.isMainThread());
        if (!RecommendHelper.getInstance().isRecommendMode()) {
            return Observable.error(exception);
        }

        if (exception == null) {
            // A null exception is swapped for a -999 ApiException, so subscribers never receive a
            // null error.
            return Observable.error(new ApiException("-999", -999, "-999"));
        }

        if (exception.code == ErrorCodes.CODE_101304) {
            //　若没有手机号,则弹框提示
            LoginUtils.showNoPhoneDialog(activity, exception);
        } else if (exception.code == ErrorCodes.CODE_101308
                || exception.code == ErrorCodes.CODE_101310) {
            //　需要弹框提示的
            Utils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // The dialog is posted to the main thread; exception is final, so the posted
                    // task can read its code and message.
                    ResumeDialogs.show(activity, exception.code, exception.getMessage(), 1);
                }
            });
        } else if (exception.code == ErrorCodes.CODE_101309
                || exception.code == ErrorCodes.CODE_101307) {
            // 提示系统错误
            RecommendHelper.getInstance().handleServerError(activity);
            //　删除当前推荐用户
            RecommendUserManager.getInstance().deleteRecommendUser(userId);
        } else if (exception.code == 101000) {
            //　提示系统错误
            exception.setExtraMessage(systemErrorMessage);
            // The extra message is set before handleServerError runs and stays on the exception
            // that is returned below.
            RecommendHelper.getInstance().handleServerError(activity);
        } else if (exception.code == ErrorCodes.CODE_101302) {
            // 提示系统错误，并返回普通登录
            RecommendHelper.getInstance().showMessageAndJumpToNormalLogin(activity, exception.getMessage());
        } else if (exception.code == ErrorCodes.CODE_101311) {
            // 101311 does the same as 101302, but reports a login error first.
            LoadingHelper.getInstance().reportLoginError(activity);
            RecommendHelper.getInstance().showMessageAndJumpToNormalLogin(activity, exception.getMessage());
        }
        // Codes not matched above fall through here with no side effect.
        return Observable.error(exception);
    }
}
