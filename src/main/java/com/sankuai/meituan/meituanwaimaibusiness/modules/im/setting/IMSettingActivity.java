/*
 * Screen that turns the merchant's chat feature on or off in step with the server, shows and edits
 * the chat nickname, and lets the user hear two notice sounds. onCreate binds views, wires
 * listeners, reads two persisted flags and asks the server for the current switch value. A user
 * toggle either sends an update at once (on) or first asks for confirmation (off). Every server
 * response sets the switch through setIMSwitch. The switch's checked state serves as both display
 * and pending value. Its listener reacts only to pressed changes, so the code's own setChecked
 * calls never send requests.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.im.setting;

import com.sankuai.wme.im.setting.IMSettingHelper;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.sound.SoundConfig;
import com.sankuai.meituan.meituanwaimaibusiness.modules.im.model.IMSwitch;
import com.sankuai.meituan.meituanwaimaibusiness.modules.im.request.IMSwitchGetRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.im.request.IMSwitchResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.im.request.IMSwitchUpdateRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.setting.qrscan.zxing.BaseBellActivity;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;
import com.sankuai.meituan.mtnetwork.response.ErrorResponse;

import pnf.this_.object.does.not.Exist;

import com.sankuai.meituan.mtnetwork.DataCallback;
import com.sankuai.meituan.mtnetwork.DataCallback2;

/**
 * 类IMSettingActivity的描述：聊天设置页
 * 1. 开启、关闭聊天功能
 * 2. 修改当前聊天昵称
 * 3. 试听消息提示铃声
 * 4. 关闭聊天功能确认弹窗
 */

public class IMSettingActivity extends BaseBellActivity implements View.OnClickListener {

    /**
     * Robust patch slot, shared by all methods of this class. While it is null, every method runs
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 修改昵称请求Code
     */
    private static final int MODIFY_NICK_NAME_REQUEST = 100;
    /**
     * 聊天功能开启开关
     */
    @InjectView(R.id.switch_im)
    public Switch mIMSwitch;
    /**
     * 修改昵称Layout
     */
    @InjectView(R.id.ll_modify_nick_name)
    public LinearLayout mLlModifyNickName;
    /**
     * 昵称
     */
    @InjectView(R.id.tv_nick_name)
    public TextView mTvNickName;
    /**
     * 提示音试听Layout
     */
    @InjectView(R.id.ll_listen_im_notice)
    public LinearLayout llListenImNotice;
    /**
     * 第二条消息提示音试听
     */
    @InjectView(R.id.ll_listen_im_twice_notice)
    public LinearLayout llListenImTwiceNotice;
    /**
     * 消息提示音试听按钮
     */
    @InjectView(R.id.rb_listen_im_notice)
    public RadioButton rbListenImNotice;
    /**
     * 第二条消息提示音试听按钮
     */
    @InjectView(R.id.rb_listen_im_twice_notice)
    public RadioButton rbListenImTwiceNotice;
    /**
     * 开启关闭功能
     */
    @InjectView(R.id.switch_im)
    public Switch switchIm;
    /**
     * 开启聊天后的Tips
     */
    @InjectView(R.id.ll_im_open_tips)
    public LinearLayout llImOpenTips;
    /**
     * 第二条消息提示NEW标示
     */
    @InjectView(R.id.tv_second_new)
    public TextView tvSecondNew;
    /**
     * 昵称
     */
    @InjectView(R.id.tv_nick_name)
    public TextView tvNickName;
    /**
     * 昵称设置入口
     */
    @InjectView(R.id.ll_modify_nick_name)
    public LinearLayout llModifyNickName;
    /**
     * 关闭Tips
     */
    @InjectView(R.id.iv_close)
    public ImageView ivClose;

    public IMSettingActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b18b99f294d651bda012da865bd3ca5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b18b99f294d651bda012da865bd3ca5", new Class[0], Void.TYPE);
        }
    }

    /**
     * The order matters: setContentView must come before ButterKnife.inject so the views exist,
     * and inject must come before any listener is set, or the fields are still null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5640a3e95e2b07be9c828007396dd376", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5640a3e95e2b07be9c828007396dd376", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_setting);
        ButterKnife.inject(this);
        // Calls made by setIMSwitch, onError and the dialog's cancel button change the switch
        // without a press, so isPressed filters them out and no request loops back.
        this.mIMSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.widget.CompoundButton.OnCheckedChangeListener
            public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                // i mirrors the new checked state: 1 for on, 0 for off. Turning on sends
                // updateIMSwitch(1) at once; turning off passes 0 to the confirmation dialog
                // instead.
                int i = 1;
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{compoundButton, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "71e2920fcd149a43567cdcafdf0a41c2", 4611686018427387904L, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{compoundButton, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "71e2920fcd149a43567cdcafdf0a41c2", new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
                } else if (compoundButton.isPressed()) {
                    if (!z) {
                        i = 0;
                    }
                    if (z) {
                        IMSettingActivity.this.updateIMSwitch(i);
                    } else {
                        IMSettingActivity.this.showCloseTipsDialog(i);
                    }
                }
            }
        });
        this.mLlModifyNickName.setOnClickListener(this);
        this.mTvNickName.setText(IMSettingHelper.getNickName());
        this.llListenImNotice.setOnClickListener(this);
        this.llListenImTwiceNotice.setOnClickListener(this);
        this.ivClose.setOnClickListener(this);
        // The NEW mark on the second sound stays visible until the flag is stored as true, which
        // only the second-sound click does.
        if (PersistenceManager.getInstance().getBoolean("key_im_guide_play_notice_sound", false)) {
            this.tvSecondNew.setVisibility(View.GONE);
        } else {
            this.tvSecondNew.setVisibility(View.VISIBLE);
        }
        // Asynchronous: the switch keeps its layout state until the response arrives.
        // getIMSwitchStatus has no error callback, so a failed fetch leaves it unchanged.
        getIMSwitchStatus();
        // Stored as false on every opening of this screen.
        PersistenceManager.getInstance().putBoolean("key_im_seting_guide", false);
    }

    /**
     * Dispatches by view id. Both sound rows first store their radio button in the inherited
     * mRadioBtnAudition, then play a sound with a different first argument. Unlisted ids do
     * nothing.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "dc2eb8be7038536f8c67ed3bffbcb3a6", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "dc2eb8be7038536f8c67ed3bffbcb3a6", new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close:
                this.llImOpenTips.setVisibility(View.GONE);
                return;
            case R.id.ll_listen_im_notice:
                this.mRadioBtnAudition = this.rbListenImNotice;
                SoundConfig.play(30, 1);
                return;
            case R.id.ll_modify_nick_name:
                // The literal 100 equals MODIFY_NICK_NAME_REQUEST and must match the check in
                // onActivityResult, or the nickname is not refreshed.
                startActivityForResult(new Intent(this, IMNickNameSettingActivity.class), 100);
                return;
            case R.id.ll_listen_im_twice_notice:
                // Storing true here hides the NEW mark now and on every later onCreate.
                PersistenceManager.getInstance().putBoolean("key_im_guide_play_notice_sound", true);
                this.tvSecondNew.setVisibility(View.GONE);
                this.mRadioBtnAudition = this.rbListenImTwiceNotice;
                SoundConfig.play(36, 1);
                return;
            default:
                return;
        }
    }

    @Override // android.app.Activity
    public void onActivityResult(int i, int i2, Intent intent) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "d4b8207bf8369530a03d3ef831e0a8ad", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "d4b8207bf8369530a03d3ef831e0a8ad", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else if (i2 == -1 && i == 100) {
            // Only RESULT_OK (-1) for request 100 gets here. The name is read again from
            // IMSettingHelper and the returned intent is not used, so it may be null.
            this.mTvNickName.setText(IMSettingHelper.getNickName());
        }
    }

    /**
     * Fetches the server's switch value under this screen's network tag. Only a non-null response
     * with non-null data changes the switch.
     */
    private void getIMSwitchStatus() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f71e0a304f14e677ad3e455411da9cb4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f71e0a304f14e677ad3e455411da9cb4", new Class[0], Void.TYPE);
        } else {
            new IMSwitchGetRequestBuilder(getNetWorkTag()).setDataCallBack(new DataCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // DataCallback
                public final void onSuccess(Object obj) {
                    Exist.b(Exist.a() ? 1 : 0);
                    IMSwitchResponse iMSwitchResponse = (IMSwitchResponse) obj;
                    if (PatchProxy.isSupport(new Object[]{iMSwitchResponse}, this, changeQuickRedirect, false, "f5701784b1868b6f10bf8e788e47b6f0", 4611686018427387904L, new Class[]{IMSwitchResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{iMSwitchResponse}, this, changeQuickRedirect, false, "f5701784b1868b6f10bf8e788e47b6f0", new Class[]{IMSwitchResponse.class}, Void.TYPE);
                    } else if (iMSwitchResponse != null && iMSwitchResponse.data != null) {
                        IMSettingActivity.this.setIMSwitch(iMSwitchResponse.data.poiImSwitch);
                    }
                }
            }).build().submit();
        }
    }

    /**
     * Sends i as the new switch value. On success, the switch takes the server's value, not i, and
     * the open tips appear only when that value is 1. On error, the switch is inverted. For
     * example, the user turns it on, the switch is checked, the request fails, and isChecked true
     * gives setChecked(false).
     */
    private void updateIMSwitch(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "793cb1fe4cde99e48d3ed6894fdc4186", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "793cb1fe4cde99e48d3ed6894fdc4186", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            new IMSwitchUpdateRequestBuilder(getNetWorkTag()).setPoiIMSwitch(i).setDataCallBack(new DataCallback2() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // DataCallback2
                public final void onSuccess(Object obj) {
                    Exist.b(Exist.a() ? 1 : 0);
                    IMSwitchResponse iMSwitchResponse = (IMSwitchResponse) obj;
                    if (PatchProxy.isSupport(new Object[]{iMSwitchResponse}, this, changeQuickRedirect, false, "ee746619a764cc15d9d54d2c18d97a54", 4611686018427387904L, new Class[]{IMSwitchResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{iMSwitchResponse}, this, changeQuickRedirect, false, "ee746619a764cc15d9d54d2c18d97a54", new Class[]{IMSwitchResponse.class}, Void.TYPE);
                        return;
                    }
                    // A null response or null data leaves the switch as the user left it.
                    if (iMSwitchResponse != null && iMSwitchResponse.data != null) {
                        IMSettingActivity.this.setIMSwitch(iMSwitchResponse.data.poiImSwitch);
                        if (iMSwitchResponse.data.poiImSwitch == 1) {
                            IMSettingActivity.this.llImOpenTips.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override // DataCallback2
                public final void onError(ErrorResponse errorResponse) {
                    Exist.b(Exist.a() ? 1 : 0);
                    boolean z = false;
                    if (PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "1222de7f1fdbca718e50d4988e9a0b97", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "1222de7f1fdbca718e50d4988e9a0b97", new Class[]{ErrorResponse.class}, Void.TYPE);
                        return;
                    }
                    // request failed: flip the switch back
                    Switch imSwitch = IMSettingActivity.this.mIMSwitch;
                    if (!IMSettingActivity.this.mIMSwitch.isChecked()) {
                        z = true;
                    }
                    imSwitch.setChecked(z);
                }
            }).build().submit();
        }
    }

    /**
     * Any non-zero value counts as on. For example, 1 or 2 both check the switch; only 0 unchecks
     * it.
     */
    private void setIMSwitch(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "97254375133ce2becded26f18d893007", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "97254375133ce2becded26f18d893007", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.mIMSwitch.setChecked(i != 0);
        }
    }

    /**
     * Asks the user to confirm turning chat off. At this point the switch is already unchecked by
     * the user's press. Cancel re-checks it without a request; Close sends updateIMSwitch(i),
     * which is 0 from the only caller shown.
     */
    private void showCloseTipsDialog(final int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "9103a054c4aee02df30b0b949dcdf972", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "9103a054c4aee02df30b0b949dcdf972", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        final AlertDialog create = new AlertDialog.Builder(this).create();
        View inflate = View.inflate(this, R.layout.dialog_im_close_msg, null);
        create.setView(inflate);
        // Not cancelable, so the back key cannot close the dialog; the user must pick Close or
        // Cancel, and the switch is never left off without a request.
        create.setCancelable(false);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_close_im_tips);
        TextView textView2 = (TextView) inflate.findViewById(R.id.tv_close);
        TextView textView3 = (TextView) inflate.findViewById(R.id.tv_cancel);
        String string = getResources().getString(R.string.dialog_close_im_notice);
        String string2 = getResources().getString(R.string.dialog_close_im_notice_keyword);
        SpannableString spannableString = new SpannableString(string);
        // Colours the keyword string inside the notice text. The keyword must occur in the notice:
        // indexOf would return -1 and give setSpan a negative start. The value 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#151515")), string.indexOf(string2), string.indexOf(string2) + string2.length(), 33);
        textView.setText(spannableString);
        textView3.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d47a4211b86e528bbf9c7d17d2db8dfc", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d47a4211b86e528bbf9c7d17d2db8dfc", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // This is not a press, so the switch listener ignores it and no update is sent.
                IMSettingActivity.this.mIMSwitch.setChecked(true);
                if (create.isShowing()) {
                    create.dismiss();
                }
            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ba8c0c21c7ffeee3e9e5d75a459e5e5a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ba8c0c21c7ffeee3e9e5d75a459e5e5a", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The dialog closes right away; the request result comes later through
                // updateIMSwitch's callbacks.
                IMSettingActivity.this.updateIMSwitch(i);
                if (create.isShowing()) {
                    create.dismiss();
                }
            }
        });
        create.show();
    }

    /**
     * With z true, the given button shows the checked drawable and the other shows the normal one;
     * a null or unrelated button sets both to normal. With z false, only the given button is
     * reset, and null changes nothing.
     */
    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.setting.qrscan.zxing.BaseBellActivity
    public void setAuditionState(RadioButton radioButton, boolean z) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{radioButton, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6edd23105c64dcb57865a45c333e65a2", 4611686018427387904L, new Class[]{RadioButton.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{radioButton, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6edd23105c64dcb57865a45c333e65a2", new Class[]{RadioButton.class, Boolean.TYPE}, Void.TYPE);
        } else if (z) {
            this.rbListenImNotice.setCompoundDrawablesWithIntrinsicBounds(0, 0, this.rbListenImNotice == radioButton ? R.drawable.listen_checkd : R.drawable.listen_nomal, 0);
            this.rbListenImTwiceNotice.setCompoundDrawablesWithIntrinsicBounds(0, 0, this.rbListenImTwiceNotice == radioButton ? R.drawable.listen_checkd : R.drawable.listen_nomal, 0);
        } else if (radioButton != null) {
            radioButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.listen_nomal, 0);
        }
    }
}
