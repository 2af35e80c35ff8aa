/*
 * Runs a two-step forgot-password flow in one activity, showing one step fragment at a time in
 * R.id.container: first a ModifyForgotVerifySmsFragment, then a ModifyForgotResetPasswordFragment.
 * The steps drive navigation through OnStepCallBack, where onNext swaps in the next fragment from
 * the list and onFinish closes the activity. Values gathered across steps (international code,
 * phone, SMS code) live in a ModifyForgotPasswordViewModel tied to the activity. Fragments reach
 * them through the static getters and setters, so each step reads what an earlier step stored. The
 * two tip texts travel as intent extras written by buildIntent.
 */
package com.meituan.epassport.manage.modifypassword.forgot;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.OnStepCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

public class EPassportModifyForgotPasswordActivity extends AppCompatActivity implements OnStepCallBack {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Ordered steps, with the SMS step at index 0 and the reset step at index 1. onCreate fills it
     * once, either fresh or rebuilt around the fragment the fragment manager restored.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Index into fragments of the step on screen. onNext increments it and replaces the shown
     * fragment only while it stays below fragments.size().
     */
    public int current;

    static {
        Paladin.record(-6731428806344715002L);
    }

    /**
     * The extra keys "first_tips" and "second_tips" must match the keys read in
     * ModifyForgotResetPasswordFragment.parseIntent. Null tips are stored as they are, and the
     * fragment then keeps its layout's default text.
     */
    public static Intent buildIntent(Context context, String firstTip, String secondTip) {
        Object[] os = {context, firstTip, secondTip};
        ChangeQuickRedirect changeQuickRedirect = EPassportModifyForgotPasswordActivity.changeQuickRedirect;
        // When PatchProxy.isSupport reports a replacement for this method, the call goes to
        // accessDispatch and its result is returned without running the body below. The same check
        // opens the other methods here.
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "fe68b7b30c2d0fced7dbbc56e5f6cced",
                4611686018427387904L)) {
            return (Intent) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "fe68b7b30c2d0fced7dbbc56e5f6cced");
        }
        Intent intent = new Intent(context, EPassportModifyForgotPasswordActivity.class);
        intent.putExtra("first_tips", firstTip);
        intent.putExtra("second_tips", secondTip);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(Paladin.trace(R.layout.epassport_activity_common_layout));
        // On a fresh start only the first step is attached here. The reset fragment is created now
        // but shown later by onNext. After a restore the fragment manager has re-attached the
        // shown step.
        Fragment shown = savedInstanceState == null ? null : getSupportFragmentManager().findFragmentById(R.id.container);
        if (shown == null) {
            initFragments();
        } else {
            // Example: if the restored fragment is the reset step, current becomes 1, a new SMS
            // fragment fills index 0 and the restored one sits at index 1. A later onNext then
            // moves current to 2 and changes nothing on screen.
            current = shown instanceof ModifyForgotResetPasswordFragment ? 1 : 0;
            fragments.add(current == 0 ? shown : new ModifyForgotVerifySmsFragment());
            fragments.add(current == 1 ? shown : new ModifyForgotResetPasswordFragment());
        }
    }

    /**
     * Runs only when no fragment was restored, so the container is empty and add is used rather
     * than replace.
     */
    private void initFragments() {
        fragments.add(new ModifyForgotVerifySmsFragment());
        fragments.add(new ModifyForgotResetPasswordFragment());

        current = 0;
        // commitAllowingStateLoss lets the first step be committed even after state was saved, at
        // the cost of not restoring this transaction.
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragments.get(0)).commitAllowingStateLoss();
    }

    @Override
    public void onNext() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EPassportModifyForgotPasswordActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "4a335ac83bd79e1c497340f3b4a27b3e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "4a335ac83bd79e1c497340f3b4a27b3e");
            return;
        }
        // Example: from the SMS step current goes from 0 to 1 and the reset fragment replaces it.
        // A second call sets current to 2, fails the check against size 2, and shows nothing new.
        current++;
        if (current < fragments.size()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragments.get(current)).commitAllowingStateLoss();
        }
    }

    @Override
    public void onFinish() {
        // Closes the whole flow, whichever step is on screen.
        finish();
    }

    public static void setInterCode(FragmentActivity activity, int interCode) {
        Object[] os = {activity, new Integer(interCode)};
        ChangeQuickRedirect changeQuickRedirect = EPassportModifyForgotPasswordActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "c5672cc2969243e78881daaf307bdc7d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "c5672cc2969243e78881daaf307bdc7d");
            return;
        }
        // ViewModelProviders.of(activity) hands back the same ViewModel for the same activity
        // while it lives, and across configuration changes. A value set here by one step is read
        // back by another through the getters below. Passing a different activity reaches a
        // separate model.
        ModifyForgotPasswordViewModel viewModel = ViewModelProviders.of(activity).get(ModifyForgotPasswordViewModel.class);
        viewModel.setInterCode(interCode);
    }

    public static void setPhone(FragmentActivity activity, String phone) {
        Object[] os = {activity, phone};
        ChangeQuickRedirect changeQuickRedirect = EPassportModifyForgotPasswordActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "e37d87f5d02e81a1f321a4e4a645f3e2",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "e37d87f5d02e81a1f321a4e4a645f3e2");
            return;
        }
        ModifyForgotPasswordViewModel viewModel = ViewModelProviders.of(activity).get(ModifyForgotPasswordViewModel.class);
        viewModel.setPhone(phone);
    }

    public static void setSmsCode(FragmentActivity activity, String smsCode) {
        Object[] os = {activity, smsCode};
        ChangeQuickRedirect changeQuickRedirect = EPassportModifyForgotPasswordActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "ef36e3894881b970e482293cf3a09463",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "ef36e3894881b970e482293cf3a09463");
            return;
        }
        ModifyForgotPasswordViewModel viewModel = ViewModelProviders.of(activity).get(ModifyForgotPasswordViewModel.class);
        viewModel.setSmsCode(smsCode);
    }

    public static int getInterCode(FragmentActivity activity) {
        Object[] os = {activity};
        ChangeQuickRedirect changeQuickRedirect = EPassportModifyForgotPasswordActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "27783db184cc40076b4c2966e1b3c471",
                4611686018427387904L)) {
            // The dispatched result comes back as an Object and is cast and unboxed to int.
            return (Integer) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "27783db184cc40076b4c2966e1b3c471");
        }
        // Reads from the same activity-scoped model that setInterCode wrote. The earlier step is
        // expected to have stored the value before the reset step calls this.
        ModifyForgotPasswordViewModel viewModel = ViewModelProviders.of(activity).get(ModifyForgotPasswordViewModel.class);
        return viewModel.getInterCode();
    }

    public static String getPhone(FragmentActivity activity) {
        Object[] os = {activity};
        ChangeQuickRedirect changeQuickRedirect = EPassportModifyForgotPasswordActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "f8e4c5ff302bbd1ab744aa6d86c182d2",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "f8e4c5ff302bbd1ab744aa6d86c182d2");
        }
        ModifyForgotPasswordViewModel viewModel = ViewModelProviders.of(activity).get(ModifyForgotPasswordViewModel.class);
        return viewModel.getPhone();
    }

    public static String getSmsCode(FragmentActivity activity) {
        Object[] os = {activity};
        ChangeQuickRedirect changeQuickRedirect = EPassportModifyForgotPasswordActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "a98a573463ff948057b980ba652f5bf7",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "a98a573463ff948057b980ba652f5bf7");
        }
        ModifyForgotPasswordViewModel viewModel = ViewModelProviders.of(activity).get(ModifyForgotPasswordViewModel.class);
        return viewModel.getSmsCode();
    }
}
