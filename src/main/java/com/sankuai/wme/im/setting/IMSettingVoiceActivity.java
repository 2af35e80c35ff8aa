/*
 * A settings screen that lets a store turn two chat notification sounds on or off and preview each
 * one. In onCreate it reads both switch states from SpHelper, using keys that end in the current
 * poi id, and shows them on the checkboxes. Each later toggle writes the new value back under the
 * same key and sends updateIMSoundStatus with type 1 or 2 and status 1 or 0. Turning a switch off
 * also records a tracking event. The preview buttons play a sound through SoundConfig and set the
 * other button to its idle style, and onDestroy stops any sound still playing.
 */
package com.sankuai.wme.im.setting;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.im.request.AutoSendRequestBuilder;
import com.sankuai.wme.im.utils.IMChatStatistics;
import com.sankuai.wme.meapi.R;
import com.sankuai.wme.media.MediaService;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.sound.SoundConfig;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.utils.LogUtils2;

import pnf.this_.object.does.not.Exist;

/**
 * Acts as the checked-change listener for both switches, and overrides setAuditionState from
 * BaseBellActivity, whose mRadioBtnAudition field playFirst assigns.
 */
public class IMSettingVoiceActivity extends BaseBellActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * This static hook is checked by the PatchProxy guards in this class's methods. When isSupport
     * reports a patch, accessDispatch runs in its place and the normal body is skipped (the
     * constructor has no body after its guard).
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These are the type codes that match the literals 1 and 2 passed to updateStatus for the
     * first and second switch.
     */
    private static final int FIRST_TYPE = 1;
    private static final int SECOND_TYPE = 2;
    /**
     * These are the status values that match the isChecked ? 1 : 0 expression in onCheckedChanged.
     */
    private static final int STATUS_CLOSE = 0;
    private static final int STATUS_OPEN = 1;
    /**
     * The view fields are public so IMSettingVoiceActivity_ViewBinding can assign them from
     * im_first_switch, im_first_bt, im_second_switch and im_second_bt, and null them again in
     * unbind.
     */
    @BindView(com.sankuai.meituan.shell.R.id.advice_four_pic2)
    public CheckBox mImFirstSwitch;
    @BindView(R.id.fragment_content)
    public RadioButton mImFirstBt;
    @BindView(com.sankuai.wme.flutter.R.id.dark_actionbar)
    public CheckBox mImSecondSwitch;
    @BindView(com.sankuai.wme.flutter.R.id.theme_container)
    public RadioButton mImSecondBt;
    /**
     * Read once in onCreate and appended to both preference keys, so each store keeps its own pair
     * of switch states.
     */
    private String mPoiId;
    /**
     * The label sent with the switch-off tracking event: "first" for the first switch and
     * "two_min" for the second.
     */
    private String mType;
    public IMSettingVoiceActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a722e445fac42e7c642aa78f350fd2cb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a722e445fac42e7c642aa78f350fd2cb", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "cb26b095cd02fbdf2beeafe335e71772", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "cb26b095cd02fbdf2beeafe335e71772", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // setContentView must run before ButterKnife.bind, because the binding looks up the views
        // in this layout and throws if a required id is missing.
        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.wme.order.R.layout.activity_im_setting_voice);
        ButterKnife.bind(this);
        // The poi id must be read before the keys below are built. Example: poi id 123 gives the
        // key key_sound_type_im_notice123.
        this.mPoiId = AccountPermissions.getPoiId();
        // The listeners are attached before setChecked. A switch whose restored value differs from
        // its layout state therefore fires onCheckedChanged, which saves the value again and sends
        // an update request.
        this.mImFirstSwitch.setOnCheckedChangeListener(this);
        this.mImSecondSwitch.setOnCheckedChangeListener(this);
        // Missing keys default to true, so both sounds start enabled for a store with no saved
        // choice.
        boolean firstSwitch = SpHelper.getInstance().getBoolean("key_sound_type_im_notice" + this.mPoiId, true);
        boolean secondSwitch = SpHelper.getInstance().getBoolean("key_sound_type_im_notice_twice" + this.mPoiId, true);
        this.mImFirstSwitch.setChecked(firstSwitch);
        this.mImSecondSwitch.setChecked(secondSwitch);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f1152bacc3b4972a493e9cc2d7dbe752", 4611686018427387904L, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f1152bacc3b4972a493e9cc2d7dbe752", new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Only the two switches register this listener, so any view other than im_first_switch is
        // treated as the second switch.
        if (buttonView.getId() == com.sankuai.wme.order.R.id.im_first_switch) {
            this.mType = "first";
            // The preference is written before the server call and is not reverted if the request
            // fails. The error callback below changes neither the preference nor the checkbox.
            SpHelper.getInstance().putBoolean("key_sound_type_im_notice" + this.mPoiId, isChecked);
            updateStatus(1, isChecked ? 1 : 0);
        } else {
            this.mType = "two_min";
            SpHelper.getInstance().putBoolean("key_sound_type_im_notice_twice" + this.mPoiId, isChecked);
            updateStatus(2, isChecked ? 1 : 0);
        }
        // Report the switch being turned off
        if (!isChecked) {
            String mType = this.mType;
            // Runs the IMChatStatistics tracking path. Its own patch hook is checked first;
            // otherwise an OceanTracker event is built with the single key "type", given the mType
            // label, and sent.
            if (PatchProxy.isSupport(new Object[]{this, mType}, null, IMChatStatistics.changeQuickRedirect, true, "f57471e85fcddc8d9108410e858e7a6c", 4611686018427387904L, new Class[]{Context.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{this, mType}, null, IMChatStatistics.changeQuickRedirect, true, "f57471e85fcddc8d9108410e858e7a6c", new Class[]{Context.class, String.class}, Void.TYPE);
            } else {
                OceanTracker.create(this, "c_waimai_e_fiv3kny2", "b_waimai_e_6iyg533b_mc").setKeys(new String[]{"type"}).setValues(new Object[]{mType}).build().send();
            }
        }
    }

    /**
     * Sends one sound type's new status through the AutoSendRequestBuilder service, tagged with
     * getNetWorkTag(). The callback only logs on success and uses ResponseCallback's default
     * handling on error, so neither outcome changes the screen.
     */
    private void updateStatus(final int type, final int status) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(type), new Integer(status)}, this, changeQuickRedirect, false, "a4f4f15b7dfdbc8777b53c5b86e69a6c", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type), new Integer(status)}, this, changeQuickRedirect, false, "a4f4f15b7dfdbc8777b53c5b86e69a6c", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            WMNetwork.request(WMNetwork.getService(AutoSendRequestBuilder.class).updateIMSoundStatus(type, status), new ResponseCallback() {
                public static ChangeQuickRedirect patchRedirect;

                private void handleUpdateSuccess(@NonNull StringResponse data) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, "238faaec5b9046b1924b95e297da8ff5", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect, false, "238faaec5b9046b1924b95e297da8ff5", new Class[]{StringResponse.class}, Void.TYPE);
                    } else {
                        LogUtils2.debug("update sound success");
                    }
                }

                @Override
                public final void onSuccess(@NonNull BaseResponse baseResponse) {
                    Exist.b(Exist.a() ? 1 : 0);
                    // The response is cast to StringResponse without a check, so a response of any
                    // other type throws ClassCastException here.
                    StringResponse stringResponse = (StringResponse) baseResponse;
                    if (PatchProxy.isSupport(new Object[]{stringResponse}, this, patchRedirect, false, "238faaec5b9046b1924b95e297da8ff5", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{stringResponse}, this, patchRedirect, false, "238faaec5b9046b1924b95e297da8ff5", new Class[]{StringResponse.class}, Void.TYPE);
                    } else {
                        LogUtils2.debug("update sound success");
                    }
                }

                @Override
                public final void onError(@NonNull ResponseError error) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{error}, this, patchRedirect, false, "93c730e923bdc33e68071f5f8216bab3", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{error}, this, patchRedirect, false, "93c730e923bdc33e68071f5f8216bab3", new Class[]{ResponseError.class}, Void.TYPE);
                    } else {
                        // Hands failed requests to ResponseCallback's default error handling.
                        super.onError(error);
                    }
                }
            }, getNetWorkTag());
        }
    }

    /**
     * One handler serves both preview buttons. The clicked button becomes mRadioBtnAudition, the
     * other is reset to the idle style, and SoundConfig.play is called with 30 or 36 as its first
     * argument and 1 as its second.
     */
    @OnClick({R.id.im_first_bt, R.id.im_second_bt})
    public void playFirst(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e9e256088ce8850acd08aa7f8dbc59d2", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e9e256088ce8850acd08aa7f8dbc59d2", new Class[]{View.class}, Void.TYPE);
        } else if (view.getId() == com.sankuai.wme.order.R.id.im_first_bt) {
            this.mRadioBtnAudition = this.mImFirstBt;
            setButtonStyle(this.mImSecondBt, false);
            SoundConfig.play(30, 1);
        } else if (view.getId() == com.sankuai.wme.order.R.id.im_second_bt) {
            this.mRadioBtnAudition = this.mImSecondBt;
            setButtonStyle(this.mImFirstBt, false);
            SoundConfig.play(36, 1);
        }
    }

    @Override // com.sankuai.wme.im.setting.BaseBellActivity
    public void setAuditionState(RadioButton button, boolean isPlaySound) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{button, new Byte(isPlaySound ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e2a0d389528bf8c2b6234d3f13ca737a", 4611686018427387904L, new Class[]{RadioButton.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{button, new Byte(isPlaySound ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e2a0d389528bf8c2b6234d3f13ca737a", new Class[]{RadioButton.class, Boolean.TYPE}, Void.TYPE);
        } else if (button != null) {
            setButtonStyle(button, isPlaySound);
        }
    }

    private void setButtonStyle(RadioButton button, boolean isPlaying) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{button, new Byte(isPlaying ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f8dc88b19cf0a4e8dc8f35965961334f", 4611686018427387904L, new Class[]{RadioButton.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{button, new Byte(isPlaying ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f8dc88b19cf0a4e8dc8f35965961334f", new Class[]{RadioButton.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Playing shows the checked drawable on the left and yellow text, and idle shows the
        // unchecked drawable and gray text. The zeros leave no drawable on the top, right or
        // bottom.
        button.setCompoundDrawablesWithIntrinsicBounds(isPlaying ? com.sankuai.wme.order.R.drawable.im_auto_checked : com.sankuai.wme.order.R.drawable.im_auto_uncheck, 0, 0, 0);
        button.setTextColor(getResources().getColor(isPlaying ? com.sankuai.wme.order.R.color.yellow_F89800 : com.sankuai.wme.order.R.color.gray_36394D));
    }

    @Override // android.app.Activity
    public void onDestroy() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "929d8794ec5ab720a37392cb809f0a1a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "929d8794ec5ab720a37392cb809f0a1a", new Class[0], Void.TYPE);
            return;
        }
        // super.onDestroy runs first, then MediaService stops any sound still playing, so a
        // preview does not continue after the screen is gone.
        super.onDestroy();
        MediaService.getInstance().stopSound(400);
    }
}
