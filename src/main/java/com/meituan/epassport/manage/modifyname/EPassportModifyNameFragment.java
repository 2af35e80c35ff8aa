/*
 * Shows the contact-name form: the current name read from persistent storage, an edit field for
 * the new one and a complete button. Clicks pass a one-second throttle into changeName, which
 * refuses an empty field and otherwise hands the text to EPassportModifyNamePresenter. The
 * presenter calls back through the view interface for loading, success and failure, and the
 * fragment forwards its pause, destroy and hidden events to it. On success or failure the
 * EPassportManagerPlugins name hook is asked first, and the default toast runs only when the hook
 * returns false.
 */
package com.meituan.epassport.manage.modifyname;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.epassport.base.error.EpassportException;
import com.meituan.epassport.base.error.PassportErrorHandler;
import com.meituan.epassport.base.staterx.StateObservable;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.ui.SimpleActionBar;
import com.meituan.epassport.base.utils.EpassportTextUtils;
import com.meituan.epassport.base.utils.LifecycleUtils;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.epassport.base.widgets.EPassportFormEditText;
import com.meituan.epassport.manage.plugins.EPassportManagerPlugins;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class EPassportModifyNameFragment extends BaseFragment implements IEPassportModifyNameView {

    static {
        Paladin.record(178037468894844444L);
    }

    public EPassportModifyNamePresenter modifyNamePresenter;
    public EPassportFormEditText formEditText;

    public static EPassportModifyNameFragment instance() {
        return new EPassportModifyNameFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before any view exists, so the lifecycle forwards below always find
        // a presenter.
        modifyNamePresenter = new EPassportModifyNamePresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(Paladin.trace(R.layout.epassport_fragment_change_name), container, false);
    }

    /**
     * 初始化actionBar和button，给button设置监听.
     *
     * @param view               view
     * @param savedInstanceState bundle
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SimpleActionBar actionBar = (SimpleActionBar) view.findViewById(R.id.action_bar);
        actionBar.setTitle(EpassportTextUtils.getI18nText("ep_sdk_modify_merchant_name", StringUtils.getString(R.string.epassport_manager_modify_name)));
        actionBar.showLeftImage();

        TextView tvOriginAccountName = (TextView) view.findViewById(R.id.origin_account_name);
        //init format edit text
        formEditText = (EPassportFormEditText) view.findViewById(R.id.ep_name_edit);
        // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        formEditText.getLabelTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX
                , getResources().getDimension(R.dimen.sp_14));
        formEditText.getEditText().setTextSize(TypedValue.COMPLEX_UNIT_PX
                , getResources().getDimension(R.dimen.sp_14));
        formEditText.setContentViewHint(EpassportTextUtils.getI18nText("ep_sdk_040_chinese_and_english_characters", "0-40位中文、英文字符"));
        // A blank view 30 pixels wide and 1 pixel high is added on the left to pad the input.
        View leftView = new View(getContext());
        leftView.setLayoutParams(new ViewGroup.LayoutParams(30, 1));
        formEditText.addLeftView(leftView);

        //show on ui
        String business = EPassportPersistUtil.getBizName();
        // The stored name fills the i18n template under the key "name"; the concatenated string is
        // the fallback text.
        HashMap param = new HashMap<>();
        param.put("name", EPassportPersistUtil.getBizName());
        tvOriginAccountName.setText(EpassportTextUtils.getI18nText("ep_sdk_original_contact_person_name", param,
                "原联系人姓名：" + business));

        //button
        Button buttonComplete = (Button) view.findViewById(R.id.new_name_complete_button);
        buttonComplete.setText(EpassportTextUtils.getI18nText("ep_sdk_complete", StringUtils.getString(R.string.epassport_complete)));
        buttonComplete.setBackgroundResource(BizThemeManager.THEME.getBtnDrawableResId());
        buttonComplete.setOnClickListener(v -> changeName());

        //click interval
        RxView.clicks(buttonComplete)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> changeName());

        StateObservable.assemble()
                .appendObservable(formEditText.getEditText())
                .subscribe(buttonComplete);
    }

    /**
     * 修改姓名.
     */
    private void changeName() {
        // isEmpty is true for null or zero length, so a name made only of spaces is still sent.
        if (!TextUtils.isEmpty(formEditText.getText())) {
            modifyNamePresenter.changeName(formEditText.getText());
        } else {
            showToast(EpassportTextUtils.getI18nText("ep_sdk_new_contact_name_cannot_be_empty", "新联系人姓名不可为空"));
        }

    }

    @Override
    public void changeSuccess() {
        // A callback that arrives while the activity is finishing is ignored.
        if (!LifecycleUtils.isActivityFinish(getActivity())) {
            // A hook returning true has handled success itself; otherwise the default path shows a
            // toast and closes the screen.
            if (!EPassportManagerPlugins.getEPassportModifyNameHook().changeSuccess(getActivity())) {
                showToast(EpassportTextUtils.getI18nText("ep_sdk_modify_username_successfully", StringUtils.getString(R.string.epassport_name_changed)));
                getActivity().finish();
            }

        }
    }

    @Override
    public void changeFailed(Throwable e) {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }

        // Turns the raw error into an EpassportException; the hook gets the first chance, and the
        // default path shows a toast only when the exception exists and is marked to be shown.
        final EpassportException ee = PassportErrorHandler.singleInstance()
                .caughtException(e);
        if (!EPassportManagerPlugins.getEPassportModifyNameHook().changeFailed(getActivity(), ee)) {
            if (ee == null || !ee.isShow()) {
                return;
            }

            showToast(ee.getShowMessage());
        }
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    @Override
    public void showLoading() {
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        showProgress(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        modifyNamePresenter.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter cancel the pending request so no callback reaches a destroyed
        // fragment.
        modifyNamePresenter.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        modifyNamePresenter.onHiddenChanged(hidden);
    }
}
