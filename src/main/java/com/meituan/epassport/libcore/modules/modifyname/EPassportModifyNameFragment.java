/*
 * Screen where the user enters a new contact name. It shows the stored current name and enables
 * the complete button only while the field has text. It sends the entered text to a presenter
 * created in onCreate, which reports back through changeSuccess and changeFailed. Both callbacks
 * first offer the outcome to a plugin hook, and this screen only shows its own toast, or closes on
 * success, when the hook returns false. The hint must be set before onViewCreated runs for it to
 * appear.
 */
package com.meituan.epassport.libcore.modules.modifyname;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.meituan.android.paladin.b;
import com.meituan.epassport.EpassportException;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.core.error.PassportErrorHandler;
import com.meituan.epassport.libcore.ui.fastui.BaseToolBar;
import com.meituan.epassport.plugins.callbacks.EpassportPlugins;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.epassport.utils.LifecycleUtils;
import com.meituan.epassport.widgets.edittext.EPassportFormEditText;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.concurrent.TimeUnit;

public class EPassportModifyNameFragment extends BaseFragment  implements IEPassportModifyNameView {

    private EPassportModifyNamePresenter modifyNamePresenter;

    private EPassportFormEditText formEditText;

    /**
     * Read only in onViewCreated, so setting it after the view exists has no visible effect; null
     * or empty keeps the layout's own hint.
     */
    private String editHint;

    public static EPassportModifyNameFragment instance() {
        return new EPassportModifyNameFragment();
    }

    public static EPassportModifyNameFragment instance(String editHint) {
        EPassportModifyNameFragment fragment = new EPassportModifyNameFragment();
        fragment.setEditHint(editHint);
        return fragment;
    }

    public void setEditHint(String hint) {
        editHint = hint;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so it exists before any view callback or the lifecycle forwarding at the
        // bottom of the class, all of which dereference it.
        modifyNamePresenter = new EPassportModifyNamePresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(b.a(R.layout.epassport_fragment_change_name), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        BaseToolBar baseToolBar = view.findViewById(R.id.change_name_tool_bar);
        TextView originName = view.findViewById(R.id.origin_account_name);
        formEditText = view.findViewById(R.id.ep_name_edit);

        // spacer in front of the input text
        View divide = new View(getContext());
        // LayoutParams takes pixels, so this is a blank view 30 px wide and 1 px tall that pushes
        // the text right.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(30,1);
        divide.setLayoutParams(lp);

        formEditText.addLeftView(divide);

        // Skips empty hints and guards against the form widget returning no inner edit text.
        if (!TextUtils.isEmpty(editHint) && null != formEditText.getEditText()) {
            SpannableString ss = new SpannableString(editHint);
            formEditText.getEditText().setHint(ss);
        }

        baseToolBar.inflateDefaultTitle();
        baseToolBar.getLeftIconView().setOnClickListener(v -> {
            // The back icon closes the host activity unless it is already finishing or gone.
            if (!LifecycleUtils.isActivityFinish(getActivity())) {
                getActivity().finish();
            }
        });
        baseToolBar.setTitleText("修改联系人姓名");
        originName.setText("原联系人姓名：" + EPassportPersistUtil.getBizName());

        Button btnComplete = view.findViewById(R.id.new_name_complete_button);
        btnComplete.setBackgroundResource(BizThemeManager.THEME.getBtnDrawable());
        btnComplete.setOnClickListener(v -> {
            changeName();
        });

        // throttleFirst lets the first click through and drops further clicks within one second,
        // so a quick double tap sends a single request.
        RxView.clicks(btnComplete).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            changeName();
        });

        // Each text change is mapped to a non-empty check, so clearing the field to "" disables
        // the button and typing "A" enables it again.
        RxTextView.textChanges(formEditText.getEditText())
                .map(charSequence -> !TextUtils.isEmpty(charSequence))
                .subscribe(btnComplete::setEnabled);

    }

    private void changeName() {
        // Only non-empty text reaches the presenter; otherwise a toast asks for a name.
        if (!TextUtils.isEmpty(formEditText.getText())) {
            modifyNamePresenter.changeName(formEditText.getText());
        } else {
            showToast("新联系人姓名不可为空");
        }
    }

    @Override
    public void changeSuccess() {
        // Results can arrive after the user has left, so nothing is done once the activity is
        // finishing.
        if (!LifecycleUtils.isActivityFinish(getActivity())) {
            // A true return means the hook handled success itself; otherwise the default toast is
            // shown and the screen closes.
            if (!EpassportPlugins.getInstance().getEPassportModifyNameHook().changeSuccess(getActivity())) {
                showToast(R.string.epassport_name_changed);
                getActivity().finish();
            }

        }
    }

    @Override
    public void changeFailed(Throwable t) {
        if (!LifecycleUtils.isActivityFinish(getActivity())) {
            // Converts the raw throwable into the passport exception type; the result may be null,
            // which the check below allows for.
            EpassportException e = PassportErrorHandler.singleInstance().caughtException(t);
            if (EpassportPlugins.getInstance().getEPassportModifyNameHook().changeFailed(getActivity(), e)) {
                return;
            }
            // Only errors flagged for display produce a toast; others end silently.
            if (null != e && e.isShow()) {
                showToast(e.getShowMessage());
            }
        }
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    @Override
    public void showLoading() {
        // Loading state is shown with the base class progress indicator.
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        showProgress(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lifecycle events are passed on so the presenter can react to pause, destroy and
        // visibility changes.
        modifyNamePresenter.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        modifyNamePresenter.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        modifyNamePresenter.onHiddenChanged(hidden);
    }
}
