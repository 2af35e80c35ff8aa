/*
 * Activity that plays sample sounds for one sound style and lets the user apply that style.
 * onCreate reads the style number from the intent into mSoundTypeIndex and sets the title and row
 * visibility for it. It then requests the auto-accept settings so the auto-accept blocks show only
 * when both switches are on. Each row click records its radio button in the base-class field
 * mRadioBtnAudition and plays one SoundTypeConstants sound in the current style, while
 * setAuditionState controls which radio button shows the checked icon. Applying saves the style
 * through SoundConfig, sets a result code and closes the activity.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting.qrscan.zxing;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.auto.AutoAcceptInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.auto.AutoAcceptInfoResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.auto.GetAutoAcceptInfoBuilder;

import com.sankuai.meituan.mtnetwork.DataCallback;
import com.sankuai.wme.sound.SoundConfig;
import com.sankuai.wme.sound.SoundTypeConstants;

public class AuditionBellActivity extends BaseBellActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Every annotated field here must match an assignment in the view injector. The RadioButtons
     * only display state; the ll_* rows take the clicks.
     */
    @InjectView(R.id.txt_listen_order_auto)
    public RadioButton mRadioBtnOrderAuto;
    @InjectView(R.id.txt_listen_order)
    public RadioButton mRadioBtnOrder;
    @InjectView(R.id.txt_listen_reminder)
    public RadioButton mRadioBtnReminder;
    @InjectView(R.id.txt_listen_refunder)
    public RadioButton mRadioBtnRefunder;
    @InjectView(R.id.txt_listen_order_cancel)
    public RadioButton mRadioBtnOrderCancel;
    @InjectView(R.id.lly_order_cancel_content)
    public LinearLayout mOrderCancelContent;
    @InjectView(R.id.txt_listen_bt_connected)
    public RadioButton mRadioBtConnected;
    @InjectView(R.id.txt_listen_bt_disconnect)
    public RadioButton mRadioBtDisconnect;
    @InjectView(R.id.txt_listen_net_offline)
    public RadioButton mRadioNetOffline;
    @InjectView(R.id.txt_listen_order_auto_fail)
    public RadioButton mRadioOrderAutoFail;
    @InjectView(R.id.txt_listen_pre_order)
    public RadioButton mRadioPreOrder;
    @InjectView(R.id.logistic_abnormal_order)
    public RadioButton mLogisticAbnormalOrder;
    @InjectView(R.id.ll_bt_disconnect_content)
    public LinearLayout llBtDisconnectContent;
    @InjectView(R.id.ll_net_offline_content)
    public LinearLayout llNetOfflineContent;
    @InjectView(R.id.ll_bell_pre_order)
    public LinearLayout llBellPreOrder;
    @InjectView(R.id.ll_bell_acceptorder)
    public LinearLayout llBellAcceptOrder;
    @InjectView(R.id.ll_bell_reminderorder)
    public LinearLayout llBellReminderOrder;
    @InjectView(R.id.ll_bell_refundorder)
    public LinearLayout llBellRefundOrder;
    @InjectView(R.id.ll_bell_order_cancel)
    public LinearLayout llBellOrderCancel;
    @InjectView(R.id.ll_bell_order_auto)
    public LinearLayout llBellOrderAuto;
    @InjectView(R.id.ll_order_auto_content)
    public LinearLayout llOrderAutoContent;
    @InjectView(R.id.ll_bell_bt_connected)
    public LinearLayout llBellBtConnected;
    @InjectView(R.id.ll_bt_connected_content)
    public LinearLayout llBtConnectedContent;
    @InjectView(R.id.ll_bell_bt_disconnect)
    public LinearLayout llBellBtDisconnect;
    @InjectView(R.id.ll_bell_order_auto_fail)
    public LinearLayout llBellOrderAutoFail;
    @InjectView(R.id.ll_order_auto_fail_content)
    public LinearLayout llOrderAutoFailContent;
    @InjectView(R.id.ll_bell_net_offline)
    public LinearLayout llBellNetOffline;
    @InjectView(R.id.tv_listen_other)
    public TextView tvListenOther;
    @InjectView(R.id.tv_setting_sound)
    public TextView tvSettingSound;
    /**
     * Titles for styles 1 to 4, read in onCreate at position style minus one.
     */
    private String[] mArrayStrTitle;
    /**
     * Sound style, handled as 1 to 4 by the branches in this class. It is passed to
     * SoundConfig.playSound on every audition and decides what OnClickApplySoundStyle saves. Other
     * values are not rejected: onCreate then leaves the title unchanged and applying saves
     * nothing.
     */
    public int mSoundTypeIndex;

    public AuditionBellActivity() {
        // A redirect returns before the defaults below are set, so mSoundTypeIndex and
        // mArrayStrTitle keep Java defaults unless the patch sets them.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "abc7797d4791ef1aa215290fbd7e91c9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "abc7797d4791ef1aa215290fbd7e91c9", new Class[0], Void.TYPE);
            return;
        }
        // Default style 1, overwritten in onCreate from the intent extra.
        mSoundTypeIndex = 1;
        mArrayStrTitle = new String[]{"\u7ecf\u5178\u5973\u751f\u7248", "\u5cb3\u4e91\u9e4f\u7248", "\u6768\u6d0b\u7248", "\u8d75\u4e3d\u9896\u7248"};
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6ba4fe0056d783bf5fc15112841c0f82", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6ba4fe0056d783bf5fc15112841c0f82", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // setContentView must run before ButterKnife.inject, because inject looks the views up in
        // the content just set. Every view access below depends on both calls.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audition_bell);
        ButterKnife.inject(this);
        // A missing extra falls back to 1. Example: an extra of 3 selects mArrayStrTitle[2] and
        // shows tvListenOther, while 2 also hides mOrderCancelContent.
        mSoundTypeIndex = getIntent().getIntExtra("KEY_SOUND_URI", 1);
        // Style 1 hides tvListenOther and styles 2 to 4 show it. Any other value matches no
        // branch, so the title and visibility keep their layout defaults.
        if (mSoundTypeIndex == 1) {
            setTitle(mArrayStrTitle[0]);
            tvListenOther.setVisibility(View.GONE);
        } else if (mSoundTypeIndex == 2) {
            setTitle(mArrayStrTitle[1]);
            mOrderCancelContent.setVisibility(View.GONE);
            tvListenOther.setVisibility(View.VISIBLE);
        } else if (mSoundTypeIndex == 3) {
            setTitle(mArrayStrTitle[2]);
            tvListenOther.setVisibility(View.VISIBLE);
        } else if (mSoundTypeIndex == 4) {
            setTitle(mArrayStrTitle[3]);
            tvListenOther.setVisibility(View.VISIBLE);
        }
        // The request is tagged with getNetWorkTag(). Its callback touches injected views, so it
        // must be submitted after ButterKnife.inject. Only onSuccess is overridden here, so no
        // view changes happen on any other outcome.
        new GetAutoAcceptInfoBuilder(getNetWorkTag()).setDataCallBack(new DataCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(Object result) {
                AutoAcceptInfoResponse response = (AutoAcceptInfoResponse) result;
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "c875668a1b61eaaed12c884ca7981c2d", 4611686018427387904L, new Class[]{AutoAcceptInfoResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "c875668a1b61eaaed12c884ca7981c2d", new Class[]{AutoAcceptInfoResponse.class}, Void.TYPE);
                } else if (response == null || response.data == null) {
                    llOrderAutoContent.setVisibility(View.GONE);
                    llOrderAutoFailContent.setVisibility(View.GONE);
                } else {
                    AutoAcceptInfo autoAcceptInfo = response.data;
                    // Both switches must equal 1. Example: masterSwitch 1 with citySwitch 0 falls
                    // to the else branch and hides both blocks.
                    if (autoAcceptInfo.masterSwitch == 1 && autoAcceptInfo.citySwitch == 1) {
                        llOrderAutoContent.setVisibility(View.VISIBLE);
                        llOrderAutoFailContent.setVisibility(View.VISIBLE);
                    } else {
                        llOrderAutoContent.setVisibility(View.GONE);
                        llOrderAutoFailContent.setVisibility(View.GONE);
                    }
                }
            }
        }).build().submit();
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68af848d45725ed5e6fb42cc52de9296", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68af848d45725ed5e6fb42cc52de9296", new Class[0], Void.TYPE);
            return;
        }
        // Runs on every pause, after super.onPause, and passes the fixed index 1 rather than
        // mSoundTypeIndex.
        super.onPause();
        SoundConfig.play(SoundTypeConstants.SOUND_TYPE_400, 1);
    }

    /**
     * With enableClick true, compares each of the eleven radio buttons to btn by reference. The
     * match gets listen_checkd and every other button gets listen_nomal, so at most one is
     * checked, and a btn that is none of them, or null, leaves all eleven normal. With false, only
     * btn is reset and null is ignored.
     */
    @Override
    public void setAuditionState(RadioButton btn, boolean enableClick) {
        if (PatchProxy.isSupport(new Object[]{btn, new Byte(enableClick ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b799b8b89c5dc685280a49954557f0b8", 4611686018427387904L, new Class[]{RadioButton.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{btn, new Byte(enableClick ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b799b8b89c5dc685280a49954557f0b8", new Class[]{RadioButton.class, Boolean.TYPE}, Void.TYPE);
        } else if (enableClick) {
            // The drawable goes in the right-hand slot; 0 for left, top and bottom means no
            // drawable there.
            mRadioBtnOrder.setCompoundDrawablesWithIntrinsicBounds(0, 0, mRadioBtnOrder == btn ? R.drawable.listen_checkd : R.drawable.listen_nomal, 0);
            mRadioBtnRefunder.setCompoundDrawablesWithIntrinsicBounds(0, 0, mRadioBtnRefunder == btn ? R.drawable.listen_checkd : R.drawable.listen_nomal, 0);
            mRadioBtnReminder.setCompoundDrawablesWithIntrinsicBounds(0, 0, mRadioBtnReminder == btn ? R.drawable.listen_checkd : R.drawable.listen_nomal, 0);
            mRadioBtnOrderCancel.setCompoundDrawablesWithIntrinsicBounds(0, 0, mRadioBtnOrderCancel == btn ? R.drawable.listen_checkd : R.drawable.listen_nomal, 0);
            mRadioBtnOrderAuto.setCompoundDrawablesWithIntrinsicBounds(0, 0, mRadioBtnOrderAuto == btn ? R.drawable.listen_checkd : R.drawable.listen_nomal, 0);
            mRadioOrderAutoFail.setCompoundDrawablesWithIntrinsicBounds(0, 0, mRadioOrderAutoFail == btn ? R.drawable.listen_checkd : R.drawable.listen_nomal, 0);
            mRadioBtConnected.setCompoundDrawablesWithIntrinsicBounds(0, 0, mRadioBtConnected == btn ? R.drawable.listen_checkd : R.drawable.listen_nomal, 0);
            mRadioBtDisconnect.setCompoundDrawablesWithIntrinsicBounds(0, 0, mRadioBtDisconnect == btn ? R.drawable.listen_checkd : R.drawable.listen_nomal, 0);
            mRadioNetOffline.setCompoundDrawablesWithIntrinsicBounds(0, 0, mRadioNetOffline == btn ? R.drawable.listen_checkd : R.drawable.listen_nomal, 0);
            mRadioPreOrder.setCompoundDrawablesWithIntrinsicBounds(0, 0, mRadioPreOrder == btn ? R.drawable.listen_checkd : R.drawable.listen_nomal, 0);
            mLogisticAbnormalOrder.setCompoundDrawablesWithIntrinsicBounds(0, 0, mLogisticAbnormalOrder == btn ? R.drawable.listen_checkd : R.drawable.listen_nomal, 0);
        } else if (btn != null) {
            // Resets only the given button, leaving any other checked icon as it is.
            btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.listen_nomal, 0);
        }
    }

    @OnClick({R.id.ll_order_auto_content, R.id.ll_bt_connected_content, R.id.ll_bt_disconnect_content, R.id.ll_net_offline_content})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c1c5814c5aa31c4b43519d4c7541321e", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c1c5814c5aa31c4b43519d4c7541321e", new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.ll_order_auto_content:
            case R.id.ll_bt_connected_content:
            case R.id.ll_bt_disconnect_content:
            case R.id.ll_net_offline_content:
                return;
            default:
                return;
        }
    }

    /**
     * Every audition handler below follows one order: store the row's radio button in
     * mRadioBtnAudition, then call SoundConfig.playSound with one SoundTypeConstants type and the
     * current style. The field therefore always names the button whose sound was started last.
     */
    @OnClick({R.id.ll_bell_acceptorder})
    public void onAcceptClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "389ee88a725b5365c55ce9ea387a9b78", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "389ee88a725b5365c55ce9ea387a9b78", new Class[0], Void.TYPE);
            return;
        }
        mRadioBtnAudition = mRadioBtnOrder;
        SoundConfig.playSound(SoundTypeConstants.SOUND_TYPE_110, mSoundTypeIndex);
    }

    @OnClick({R.id.ll_bell_reminderorder})
    public void onReminderClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "97fbea16715774153baf8d960c60d968", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "97fbea16715774153baf8d960c60d968", new Class[0], Void.TYPE);
            return;
        }
        // The reminder row plays CUSTOMER_URGE in the chosen style, using the same mSoundTypeIndex
        // that the title was picked from.
        mRadioBtnAudition = mRadioBtnReminder;
        SoundConfig.playSound(SoundTypeConstants.CUSTOMER_URGE, mSoundTypeIndex);
    }

    @OnClick({R.id.ll_bell_refundorder})
    public void onRefundClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "84683d6610d44095e8abf252a600fe17", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "84683d6610d44095e8abf252a600fe17", new Class[0], Void.TYPE);
            return;
        }
        mRadioBtnAudition = mRadioBtnRefunder;
        SoundConfig.playSound(SoundTypeConstants.REFUND_REQUEST, mSoundTypeIndex);
    }

    @OnClick({R.id.ll_bell_order_cancel})
    public void onCancelClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fda739c6c6a1a47820486c18a80acedc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fda739c6c6a1a47820486c18a80acedc", new Class[0], Void.TYPE);
            return;
        }
        // The cancel row stays clickable for style 2 only if it lies outside mOrderCancelContent,
        // which onCreate hides for that style.
        mRadioBtnAudition = mRadioBtnOrderCancel;
        SoundConfig.playSound(SoundTypeConstants.ORDER_CANCELLED_BY_USER, mSoundTypeIndex);
    }

    @OnClick({R.id.ll_bell_order_auto})
    public void onAutoClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c32ecc925278e9c1d4cf9801a3b5eb3f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c32ecc925278e9c1d4cf9801a3b5eb3f", new Class[0], Void.TYPE);
            return;
        }
        // mRadioBtnOrderAuto is one of the eleven buttons setAuditionState updates, so recording
        // it here lets that method check it by reference.
        mRadioBtnAudition = mRadioBtnOrderAuto;
        SoundConfig.playSound(SoundTypeConstants.AUTO_ACCEPTED, mSoundTypeIndex);
    }

    @OnClick({R.id.ll_bell_bt_connected})
    public void onBtConnectedClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "07cebdd61b1936ab7fd40383a4e0ab68", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "07cebdd61b1936ab7fd40383a4e0ab68", new Class[0], Void.TYPE);
            return;
        }
        mRadioBtnAudition = mRadioBtConnected;
        SoundConfig.playSound(SoundTypeConstants.SOUND_TYPE_10, mSoundTypeIndex);
    }

    @OnClick({R.id.ll_bell_bt_disconnect})
    public void onBtDisconnectClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2428468d0c7460576b09a9098948f9c8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2428468d0c7460576b09a9098948f9c8", new Class[0], Void.TYPE);
            return;
        }
        mRadioBtnAudition = mRadioBtDisconnect;
        SoundConfig.playSound(SoundTypeConstants.SOUND_TYPE_60, mSoundTypeIndex);
    }

    @OnClick({R.id.ll_bell_net_offline})
    public void onNetOfflineClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3e8d1ac60215cd6064536b8687f0d628", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3e8d1ac60215cd6064536b8687f0d628", new Class[0], Void.TYPE);
            return;
        }
        mRadioBtnAudition = mRadioNetOffline;
        SoundConfig.playSound(SoundTypeConstants.SOUND_TYPE_70, mSoundTypeIndex);
    }

    @OnClick({R.id.ll_bell_pre_order})
    public void onPreOrderClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ffe13fc6b639684b60e8b0f87104a97b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ffe13fc6b639684b60e8b0f87104a97b", new Class[0], Void.TYPE);
            return;
        }
        mRadioBtnAudition = mRadioPreOrder;
        SoundConfig.playSound(SoundTypeConstants.PRE_ORDER_DUE_REMINDER, mSoundTypeIndex);
    }

    @OnClick({R.id.ll_bell_order_auto_fail})
    public void onAutoAcceptFailClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2e25b04ad5431b90cf59c505bdfae1c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2e25b04ad5431b90cf59c505bdfae1c", new Class[0], Void.TYPE);
            return;
        }
        // The auto-accept-fail handler records mRadioOrderAutoFail, whose row belongs to the
        // auto-accept blocks the network callback shows or hides.
        mRadioBtnAudition = mRadioOrderAutoFail;
        SoundConfig.playSound(SoundTypeConstants.SOUND_TYPE_120, mSoundTypeIndex);
    }

    @OnClick({R.id.ll_logistic_abnormal_order})
    public void onLogisticAbnormalClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e24eecade6a247068dca5452f14013b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e24eecade6a247068dca5452f14013b", new Class[0], Void.TYPE);
            return;
        }
        // The row ll_logistic_abnormal_order has no field of its own; only its radio button
        // mLogisticAbnormalOrder is kept, and that is what this handler records.
        mRadioBtnAudition = mLogisticAbnormalOrder;
        SoundConfig.playSound(SoundTypeConstants.SOUND_TYPE_75, mSoundTypeIndex);
    }

    @OnClick({R.id.tv_setting_sound})
    public void OnClickApplySoundStyle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9da92a46e251fe7ebfc06a1a0243a7ae", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9da92a46e251fe7ebfc06a1a0243a7ae", new Class[0], Void.TYPE);
            return;
        }
        // The toast is shown before the style is checked, so it also appears for a style outside 1
        // to 4, which saves nothing and sets no result.
        showToast("铃声应用成功");
        // The saved style and the result code differ: 1 gives 1002 and 2 gives 1001, while 3 and 4
        // give 1003 and 1004.
        switch (mSoundTypeIndex) {
            case 1:
                SoundConfig.saveSoundType(1);
                setResult(1002);
                break;
            case 2:
                SoundConfig.saveSoundType(2);
                setResult(1001);
                break;
            case 3:
                SoundConfig.saveSoundType(3);
                setResult(1003);
                break;
            case 4:
                SoundConfig.saveSoundType(4);
                setResult(1004);
                break;
        }
        // finish runs on every path. setResult must come before it for the code to be delivered
        // with the finishing activity.
        finish();
    }
}
