/*
 * Binds the views of a phone-code check screen onto fields of the target activity and wires two
 * click handlers, then undoes all of it in unbind. The constructor looks up each view by id inside
 * the given root and keeps the two clickable views in its own fields, so unbind can detach their
 * listeners. unbind works once per binding: it nulls target, and a second call throws. In each
 * method, when PatchProxy reports a replacement for it, the call is handed over and the method's
 * own body is skipped.
 */
package com.sankuai.meituan.sladelivery.checkphonecode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.CommonActionBar;

public class CheckPhoneCodeActivity_ViewBinding<T extends CheckPhoneCodeActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose fields this binding fills; it is set to null by unbind, which is how a
     * repeated unbind is detected.
     */
    protected T target;
    /**
     * Kept as a plain View so unbind can remove its click listener after the activity's typed
     * field has been nulled.
     */
    private View countDownTimeView;
    private View confirmButtonView;
    static {
        PaladinResolver.register("25e0c430ea32f7b5336db8f37668eb9e");
    }

    @UiThread
    public CheckPhoneCodeActivity_ViewBinding(final T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If this dispatch takes over, none of the lookups below run and target stays null, so a
        // later unbind would throw.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eed71fe94f0485b4008669f032368d2d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eed71fe94f0485b4008669f032368d2d");
            return;
        }
        this.target = t;
        t.mPhoneNumTip = Utils.findRequiredViewAsType(view, R.id.phone_number_tip, "field 'mPhoneNumTip'", TextView.class);
        // Fetched once as a plain View and then cast, because the same instance serves both as the
        // mCountDownTime field and as the click source for getPhoneCodeAgain; a missing view fails
        // with a message naming both.
        View countDownTime = Utils.findRequiredView(view, R.id.count_down_time, "field 'mCountDownTime' and method 'getPhoneCodeAgain'");
        t.mCountDownTime = Utils.castView(countDownTime, R.id.count_down_time, "field 'mCountDownTime'", TextView.class);
        this.countDownTimeView = countDownTime;
        // Butter Knife's debouncing listener drops a tap that arrives before its previous click
        // has been fully handled, so rapid taps do not each trigger a new code request.
        countDownTime.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                Object[] objArr2 = {view};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "2d1ae975dd965f7d41febdd53f93d583", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "2d1ae975dd965f7d41febdd53f93d583");
                } else {
                    // t is the final constructor argument captured by this listener, so the click
                    // goes to the activity that was bound.
                    t.getPhoneCodeAgain();
                }
            }
        });
        t.mPhoneCodeEditText = Utils.findRequiredViewAsType(view, R.id.input_code, "field 'mPhoneCodeEditText'", WmInputEditText.class);
        // Same lookup-then-cast pattern as the count-down view, because this button is both a
        // field and the trigger for confirmCheck.
        View findRequiredView = Utils.findRequiredView(view, R.id.confirm_button, "field 'mConfirmCheck' and method 'confirmCheck'");
        t.mConfirmCheck = Utils.castView(findRequiredView, R.id.confirm_button, "field 'mConfirmCheck'", TextView.class);
        this.confirmButtonView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "5faaa7c53984ce4e88cb0a9e9c94766d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "5faaa7c53984ce4e88cb0a9e9c94766d");
                } else {
                    t.confirmCheck();
                }
            }
        });
        t.mActionBar = Utils.findRequiredViewAsType(view, R.id.common_action_bar, "field 'mActionBar'", CommonActionBar.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b5268e51fe293a1454745552ec2417f3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b5268e51fe293a1454745552ec2417f3");
        } else if (this.target != null) {
            // Fields are cleared so the activity no longer points at views after unbind.
            T t = this.target;
            t.mPhoneNumTip = null;
            t.mCountDownTime = null;
            t.mPhoneCodeEditText = null;
            t.mConfirmCheck = null;
            t.mActionBar = null;
            // The listeners are detached before the references are dropped, so the views stop
            // calling back into the activity.
            this.countDownTimeView.setOnClickListener(null);
            this.countDownTimeView = null;
            this.confirmButtonView.setOnClickListener(null);
            this.confirmButtonView = null;
            this.target = null;
        } else {
            // Reached when unbind runs a second time, or after a constructor whose body was
            // skipped.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
