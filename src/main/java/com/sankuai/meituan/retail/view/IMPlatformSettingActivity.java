/*
 * Settings screen with two switches, one for reminders and one for received messages, plus two
 * labels that each open an explanatory dialog. The activity is the view half of an MVP pair:
 * getPresenterFactory supplies an IMPlatformSettingPresenter, which pushes state into the switches
 * through changeRemindState and enableReceivedMessage and reads the screen's message type through
 * getMsgType. User taps go the other way: each switch listener forwards the new value to
 * presenter.updateSwitch with a type code and a lifecycle-bound subscriber. initViews must run
 * before the presenter touches the switches, since both fields stay null until then.
 */
package com.sankuai.meituan.retail.view;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.CompoundButton;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.RemindContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.presenter.IMPlatformSettingPresenter;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.widget.MTSwitch;
import com.sankuai.wme.PageContext;
import com.sankuai.wme.utils.ObjectIdentity;

public class IMPlatformSettingActivity extends RetailMVPActivity<IMPlatformSettingPresenter> implements RemindContract.RemindView {
    /**
     * Intent extra key shared by the writer in startPlatformSettingActivity and the reader in
     * getMsgType; renaming it on one side only makes getMsgType fall back to 0.
     */
    public static final String MSG_TYPE = "msgType";
    /**
     * Checked at the top of each method: when PatchProxy.isSupport accepts the arguments, the call
     * goes to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in initViews and null until then, so changeRemindState must not run before
     * initViews.
     */
    public MTSwitch remindSwitch;
    public MTSwitch receivedEnableSwitch;

    static {
        Paladin.record(713480496540803267L);
    }

    /**
     * Static entry point: it opens this screen by route path, not by an explicit intent, carrying
     * msgType as an int extra; starting it with msgType 2 makes getMsgType return 2 on the opened
     * page.
     */
    public static void startPlatformSettingActivity(Context context, int msgType) {
        Object[] objArr = new Object[]{context, Integer.valueOf(msgType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Static method, so the dispatch check gets null as its target and true as its static
        // flag; when it accepts, navigation is skipped entirely.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "073548996dec759a30113958150d18f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "073548996dec759a30113958150d18f9");
        } else {
            MemoryGcHook.createRoute(PageContext.getInstance(), "/retail/im/platform/setting").withInt(MSG_TYPE, msgType).navigate(context);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Object[] objArr = new Object[]{savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2cbc6865a08560e7d200929508f0d1a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2cbc6865a08560e7d200929508f0d1a7");
            return;
        }
        // The base class runs first, and only then is the title set from resources.
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.retail_im_platform_setting_title));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Object[] objArr = new Object[]{savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1df48db61528077cc043dce1d918feb0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1df48db61528077cc043dce1d918feb0");
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // initViews finds views with findViewById, so the layout named by getLayoutId must already
        // be attached when this runs.
        initViews();
    }

    public void initViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "77397bedbec8e55bfa39676232257857", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "77397bedbec8e55bfa39676232257857");
            return;
        }
        this.remindSwitch = (MTSwitch) findViewById(R.id.remind_switch);
        this.receivedEnableSwitch = (MTSwitch) findViewById(R.id.received_switch);
        // The two labels only show read-only dialogs; they never change either switch or call the
        // presenter.
        findViewById(R.id.remindLabel).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                IMPlatformSettingActivity.this.showMessageDialog(R.string.retail_im_platform_setting_remind_label_title, R.string.retail_im_platform_setting_strong_reminder_dialog_message);
            }
        });
        findViewById(R.id.receivedLabel).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                IMPlatformSettingActivity.this.showMessageDialog(R.string.retail_im_platform_setting_received_label_title, R.string.retail_im_platform_setting_received_dialog_message);
            }
        });
        // Listeners are attached only after both fields are assigned, because the dispatch in each
        // listener reads the presenter, not the switches.
        this.remindSwitch.setOnCheckedChangeListener(new RemindSwitchListener());
        this.receivedEnableSwitch.setOnCheckedChangeListener(new ReceivedSwitchListener());
    }

    @Override
    public int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f67b2707e61f7d0fb768bdee3652e658", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f67b2707e61f7d0fb768bdee3652e658")).intValue();
        }
        // The layout id is passed through Paladin.trace, and its return value is what the base
        // class gets as the layout.
        return Paladin.trace(R.layout.retail_im_platform_setting_layout);
    }

    /**
     * Empty body, so nothing runs when the base class calls this hook for this screen.
     */
    @Override
    public void setRetailOldTheme() {
    }

    @Override
    public PresenterProvider2<IMPlatformSettingPresenter> getPresenterFactory() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c2a42fa1f309320c6690065fd39118c9", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c2a42fa1f309320c6690065fd39118c9");
        }
        // Each getPresenter call on this provider builds a new presenter with no arguments; the
        // presenter reaches the activity later through its view field.
        return new PresenterProvider2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final BasePresenter2 getPresenter() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ff2394b2950529111f3b4f0f56e7b4b5", 4611686018427387904L)) {
                    return (IMPlatformSettingPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ff2394b2950529111f3b4f0f56e7b4b5");
                }
                return new IMPlatformSettingPresenter();
            }

            private IMPlatformSettingPresenter createPresenter() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ff2394b2950529111f3b4f0f56e7b4b5", 4611686018427387904L)) {
                    return (IMPlatformSettingPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ff2394b2950529111f3b4f0f56e7b4b5");
                }
                return new IMPlatformSettingPresenter();
            }
        };
    }

    @Override
    public String getNetTag() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "750784fd6a0bddf489fad119de9cfdca", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "750784fd6a0bddf489fad119de9cfdca");
        }
        // The tag comes from this activity instance's identity, so two open copies of the screen
        // get different tags.
        return ObjectIdentity.identityOf(this);
    }

    /**
     * Both arguments are string resource ids, not text. The dialog has a single negative button,
     * and its handler only dismisses the dialog.
     */
    private void showMessageDialog(@StringRes int title, @StringRes int msg) {
        Object[] objArr = {Integer.valueOf(title), Integer.valueOf(msg)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "32a4b679c7c702432934bac703f759dc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "32a4b679c7c702432934bac703f759dc");
            return;
        }
        WmAlertDialog.Builder builder = new WmAlertDialog.Builder(this);
        builder.setTitleRes(title);
        builder.setMessageRes(msg);
        builder.setNegativeButtonRes(R.string.retail_im_coupon_add_commit_btn_text, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void changeRemindState(boolean state) {
        // The boolean goes into the dispatch array boxed as a Byte, 1 for true and 0 for false.
        Object[] objArr = {Byte.valueOf(state ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "904c36e957c35e0de354ced581c0c2b1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "904c36e957c35e0de354ced581c0c2b1");
            return;
        }
        // setChecked fires the switch's change listener, but isPressed is false for this
        // programmatic change, so the new state is not sent back to the presenter as another
        // update.
        remindSwitch.setChecked(state);
    }

    @Override
    public void enableReceivedMessage(boolean enable) {
        Object[] objArr = {Byte.valueOf(enable ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "aac6f6b41f5a03e7021de54ab40989ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "aac6f6b41f5a03e7021de54ab40989ae");
            return;
        }
        // Same pattern as changeRemindState: the listener sees isPressed false and ignores the
        // change, so presenter-driven state never loops back into updateSwitch.
        receivedEnableSwitch.setChecked(enable);
    }

    @Override
    public int getMsgType() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "41799699c09af6f476de1b011aa889b7", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "41799699c09af6f476de1b011aa889b7")).intValue();
        }
        // Reads the extra written by startPlatformSettingActivity; if the intent has no such
        // extra, the result is 0.
        return IntentExtras.getIntExtra(getIntent(), MSG_TYPE, 0);
    }

    /**
     * The subscribers built in both switch listeners get this owner through presenter.view, which
     * ties each update request to this activity's lifecycle.
     */
    public LifecycleOwner getPageLifecycleOwner() {
        return this;
    }

    /**
     * Turns a user tap on the reminder switch into a presenter update with type code 1.
     */
    protected final class RemindSwitchListener implements CompoundButton.OnCheckedChangeListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public RemindSwitchListener() {
        }

        @Override
        public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // only react to user taps, not to programmatic state changes
            if (!compoundButton.isPressed()) {
                return;
            }
            // The presenter is fetched on every tap rather than cached, so the listener always
            // uses the instance the base activity currently holds.
            IMPlatformSettingPresenter presenter = IMPlatformSettingActivity.this.getPresenter();
            Object[] objArr = {Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)};
            ChangeQuickRedirect changeQuickRedirect2 = IMPlatformSettingPresenter.changeQuickRedirect;
            // The presenter's own dispatch check runs here, keyed to the presenter's redirect
            // field; when it accepts, neither the enable check nor updateSwitch runs.
            if (PatchProxy.isSupport(objArr, presenter, changeQuickRedirect2, false, "21c11d0e32e1421595b5ed308f9c488c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, presenter, changeQuickRedirect2, false, "21c11d0e32e1421595b5ed308f9c488c");
            } else if (presenter.isRemindEnabled()) {
                // isChecked is the state the user just chose. Type 1 marks the reminder setting,
                // and RemindSubscriber is an inner instance of this presenter that receives the
                // result.
                presenter.updateSwitch(isChecked, 1, presenter.new RemindSubscriber(presenter.view.getPageLifecycleOwner()));
            }
        }
    }

    /**
     * Turns a user tap on the received-message switch into a presenter update with type code 2.
     */
    protected final class ReceivedSwitchListener implements CompoundButton.OnCheckedChangeListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ReceivedSwitchListener() {
            Object[] objArr = {IMPlatformSettingActivity.this};
            ChangeQuickRedirect changeQuickRedirect2 = ReceivedSwitchListener.changeQuickRedirect;
            // The constructor runs its own dispatch check with the enclosing activity as its
            // argument; the body is empty, so nothing runs after the check either way.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "56cd9243b117759bad139de4697ee9d4", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "56cd9243b117759bad139de4697ee9d4");
            }
        }

        @Override
        public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // only react to user taps, not to programmatic state changes
            if (!compoundButton.isPressed()) {
                return;
            }
            IMPlatformSettingPresenter presenter = IMPlatformSettingActivity.this.getPresenter();
            Object[] objArr = {Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)};
            ChangeQuickRedirect changeQuickRedirect2 = IMPlatformSettingPresenter.changeQuickRedirect;
            // Same dispatch pattern as the reminder listener, under a different method key, so the
            // two listeners can be redirected separately.
            if (PatchProxy.isSupport(objArr, presenter, changeQuickRedirect2, false, "24dee7923187af83a4bf092aa7e44407", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, presenter, changeQuickRedirect2, false, "24dee7923187af83a4bf092aa7e44407");
            } else if (presenter.isRemindEnabled()) {
                // Type 2 marks the received-message setting. ReceivedMsgSubscriber is the handler
                // for the result, created on the same presenter and bound to the same lifecycle
                // owner as in the reminder path.
                presenter.updateSwitch(isChecked, 2, presenter.new ReceivedMsgSubscriber(presenter.view.getPageLifecycleOwner()));
            }
        }
    }
}
