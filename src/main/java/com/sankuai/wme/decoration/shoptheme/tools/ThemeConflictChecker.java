/*
 * Asks the server whether a theme is in effect before a poster or signboard change goes ahead. A
 * blocking progress indicator is shown on the activity before the request and hidden when a
 * response or error arrives. If the response flags an active theme, a confirm dialog is shown and
 * only its positive button runs the callback. If it does not, the callback runs at once. On a
 * network or server error the callback is never run, so the caller's action is dropped. Requests
 * carry the activity's network tag.
 */
package com.sankuai.wme.decoration.shoptheme.tools;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.decoration.shoptheme.ThemeDecorationRequest;
import com.sankuai.wme.decoration.shoptheme.model.ThemeStatus;
import com.sankuai.wme.utils.text.TextResources;

/**
 * 模板主题设置时是否和招牌海报冲突判断, 招牌海报设置是否和主题冲突
 */
public final class ThemeConflictChecker {

    static {
        Paladin.record(-847799412155034797L);
    }


    /**
     * 海报或招牌选择的时候，校验是否和生效中的模版冲突，如果冲突弹框，供用户选择
     * @param activity 展示progress 弹窗的shell
     * @param isPoster true 为海报，false 为招牌
     * @param callback 无冲突或用户确认后执行的回调
     */
    public static void checkThemeConflict(@Nullable BaseActivity activity, boolean isPoster, @Nullable ThemeConflictCallback callback) {
        // With no activity there is nowhere to show progress or a dialog, so the check is skipped
        // and the callback is not run either.
        if(activity == null){
            return;
        }

        activity.showProgress(R.string.loading);

        WMNetwork.sendRequest(WMNetwork.getService(ThemeDecorationRequest.class)
                .checkValidThemeStatus(), new ResponseSubscriber<BaseResponse<ThemeStatus>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<ThemeStatus> baseResponse) {

                if(activity == null){
                    return;
                }

                activity.hideProgress();

                // A missing data object counts as no conflict, so the action proceeds without
                // asking.
                if(baseResponse.data != null && baseResponse.data.validTheme){

                    String tip;
                    String title;
                    // Both branches use the same conflict message; only the dialog title differs
                    // between poster and signboard.
                    if (isPoster) {
                        tip = TextResources.getString(R.string.theme_decoration_conflict_tip);
                        title = TextResources.getString(R.string.theme_decoration_poster_tip_title);
                    } else {
                        tip = TextResources.getString(R.string.theme_decoration_conflict_tip);
                        title = TextResources.getString(R.string.theme_decoration_signboard_tip_title);
                    }

                    new WmAlertDialog.Builder(activity)
                            .setGravity(Gravity.CENTER)
                            .setTitle(title)
                            .setMessage(tip)
                            .setPositiveButtonRes(R.string.theme_decoration_do, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if(callback != null){
                                        callback.proceed();
                                    }
                                }
                            })
                            .setNegativeButtonRes(R.string.theme_decoration_cancel, null)
                            .create()
                            .show();
                }else { // no valid theme
                    if(callback != null){
                        callback.proceed();
                    }
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<ThemeStatus>> responseWrapper) {
                // Default error handling runs before the progress is hidden;
                // checkSpecialThemeConflict below does these two steps in the opposite order.
                super.handleError(responseWrapper);
                if (activity != null){
                    activity.hideProgress();
                }
            }
        }, activity.getNetWorkTag());
    }
    /**
     * 提交招牌时，校验是否存在生效中的特殊主题，如果冲突弹框，供用户选择
     */
    public static void checkSpecialThemeConflict(@Nullable BaseActivity activity, @Nullable ThemeConflictCallback callback) {
        // Same flow as checkThemeConflict, but it queries the special-theme endpoint and shows the
        // fixed signboard-conflict texts.
        if (activity == null) {
            return;
        }

        activity.showProgress(R.string.loading);

        WMNetwork.sendRequest(WMNetwork.getService(ThemeDecorationRequest.class)
                .checkValidSpecialThemeStatus(), new ResponseSubscriber<BaseResponse<ThemeStatus>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<ThemeStatus> baseResponse) {

                if (activity != null) {
                    activity.hideProgress();
                }

                // As above, null data or a false flag falls through to calling proceed() directly.
                if (baseResponse.data != null && baseResponse.data.validTheme) {

                    new WmAlertDialog.Builder(activity)
                            .setTitleRes(R.string.submit_signboard_conflict_title)
                            .setMessageRes(R.string.submit_signboard_conflict_content)
                            .setNegativeButtonRes(R.string.submit_signboard_conflict_cancel, null)
                            .setPositiveButtonRes(R.string.submit_signboard_conflict_continue, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (callback != null) {
                                        callback.proceed();
                                    }
                                }
                            })
                            .create()
                            .show();
                } else { // no valid theme
                    if (callback != null) {
                        callback.proceed();
                    }
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<ThemeStatus>> responseWrapper) {
                // Progress is hidden first so the indicator does not stay up while the base error
                // handling runs.
                if (activity != null) {
                    activity.hideProgress();
                }
                super.handleError(responseWrapper);
            }
        }, activity.getNetWorkTag());
    }

    /**
     * 冲突校验通过或用户确认后的回调
     */
    public static abstract class ThemeConflictCallback {
        /**
         * 无冲突或用户确认继续时执行后续动作
         */
        public abstract void proceed();

        private void reset() {
        }
    }
}
