/*
 * Handles item actions from the adapter. An actionType of 1 logs in with the chosen account, and
 * any other value asks to remove that login record. Both paths first store the bean and the login
 * type on the fragment, because the later login and deletion calls read them from there. Login
 * type 100 navigates to the recommend-login page carrying the bean, while the other types run the
 * fragment's presenter. Removal goes through a confirm dialog that cannot be cancelled.
 */
package com.meituan.passport.login.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.RecommendHelper;
import com.meituan.passport.RecommendUserManager;
import com.meituan.passport.dialogs.ConfirmDialog;
import com.meituan.passport.exception.babel.LoginAnalyticsReporter;
import com.meituan.passport.login.LoginNavigateType;
import com.meituan.passport.pojo.RecommendBean;
import com.meituan.passport.utils.LoadingHelper;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.ToastUtils2;
import com.meituan.passport.utils.Utils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 推荐登录具体item的点击事件，有登录和移除登录记录两种逻辑
 */
final class RecommendItemActionListener implements MultipleRecommendAdapter.OnItemActionListener {
    private final MultipleRecommendFragment fragment;

    RecommendItemActionListener(MultipleRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(int position, int actionType, RecommendBean recommendBean, int loginType) {
        FragmentActivity activity = fragment.getActivity();
        // Nothing happens without a bean or an attached activity.
        if (recommendBean == null || activity == null) {
            return;
        }

        // These assignments must come before createPresenter and submitLogin, which read the
        // fragment's stored bean and type.
        fragment.setRecommendBean(recommendBean);
        fragment.loginType = loginType;
        if (actionType == 1) {
            if (fragment.loginType == 100) {
                LoginAnalyticsReporter.reportLoginBtn(RecommendUserManager.getInstance().getLoginTypeName(fragment.loginType), "点击");
                LoadingHelper.getInstance().showLoading(fragment.getActivity(), true, "-999");
                LoadingHelper.getInstance().logEvent(fragment.getActivity(), "-999", "login");
                Bundle bundle = new Bundle();
                bundle.putParcelable("key.bundle.bean", recommendBean);
                bundle.putBoolean("key.bundle.from.multi", true);
                // The bean is passed as a Parcelable, together with the multi flag set to true.
                Utils.navigate(fragment.getActivity(), LoginNavigateType.RecommendLogin.navigationId(), bundle);
            } else {
                if (fragment.loginType == 600 || fragment.loginType == 700) {
                    // For types 600 and 700, the OAuth item is loaded before the presenter is
                    // created and the login is submitted.
                    fragment.loadOauthItem(fragment.loginType);
                }
                fragment.createPresenter();
                fragment.submitLogin();
            }
        } else {
            String negativeButtonText = fragment.getString(R.string.passport_cancel);
            String positiveButtonText = fragment.getString(R.string.passport_confirm);

            String message = "确定移除此登录记录吗？";
            int dialogType = 2;

            int layout = Paladin.trace(R.layout.passport_fragment_privacy_agreement_dialog);
            int from = fragment.loginType;
            String loginTypeString = LoadingHelper.getInstance().getLoginTypeString(from);
            // Runs as soon as the dialog is requested, so it happens even if the user then
            // cancels.
            LoadingHelper.getInstance().deleteEditAction(fragment.getActivity(), loginTypeString);

            ConfirmDialog.Builder builder = ConfirmDialog.Builder.create();
            builder.title = message;
            builder.showIcon = true;
            builder.cancelText = negativeButtonText;
            // Both buttons log their own text with the same login-type string, so the analytics
            // can tell cancel from confirm.
            builder.cancelListener = v -> LoadingHelper.getInstance().logEvent((Object) fragment.getActivity(), negativeButtonText, loginTypeString);
            builder.confirmText = positiveButtonText;
            builder.confirmListener = v -> {
                LoadingHelper.getInstance().logEvent((Object) fragment.getActivity(), positiveButtonText, loginTypeString);
                // 删除记录
                RecommendUserManager.getInstance().deleteRecommendUser(recommendBean.userId);
                
                // 更新列表
                MultipleRecommendAdapter adapter = MultipleRecommendFragment.getAdapter(fragment);
                // Removes the item at the position captured when the action fired, not at one
                // re-read when the user confirms.
                adapter.removeItem(position);
                
                // Removing the last row leaves nothing to pick, so the flow falls back to normal
                // login.
                if (adapter.getItemCount() == 0) {
                    RecommendHelper.getInstance().jumpToNormalLogin(fragment.getActivity());
                } else if (LoginUtils.isSpecialStatusCode(loginType)) {
                    fragment.setPrivacyTerm(MultipleRecommendFragment.DEFAULT_SELECT_POSITION);
                    fragment.privacyAgreementText.setVisibility(View.INVISIBLE);
                }
                ToastUtils2.showToast(fragment, fragment.getActivity(), "移除成功");
            };
            builder.dialogType = dialogType;
            builder.dialogLayoutId = layout;
            builder.showDivider = true;
            ConfirmDialog dialog = builder.build();

            // Back presses and outside taps cannot dismiss the dialog, so only one of the two
            // buttons closes it.
            dialog.setCancelable(false);
            dialog.show(activity.getSupportFragmentManager(), "managerDialog");
        }
    }
}
