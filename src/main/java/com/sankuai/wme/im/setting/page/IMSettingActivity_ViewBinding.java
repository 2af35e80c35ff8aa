/*
 * Binds the views of the IM settings screen into the fields of an IMSettingActivity and wires five
 * clickable views to its handlers. The constructor looks up each view by id in the given root,
 * casts it to the field's type and stores it on the target. The five clickable views are also kept
 * here so that unbind can detach their listeners. Three of them share onViewClicked, the auto
 * message button calls setAutoMsg, and the auto reply row calls onAutoReplyClicked. unbind must
 * run once after binding; it nulls every field on the target and here, and a second call throws.
 */
package com.sankuai.wme.im.setting.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class IMSettingActivity_ViewBinding<T extends IMSettingActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held only until unbind; a null value marks the bindings as cleared.
     */
    public T target;
    /**
     * Kept so unbind can clear the close icon's listener; the other four view fields serve the
     * same role for their rows and button.
     */
    public View ivCloseView;
    public View modifyNickNameView;
    public View voiceRemindView;
    public View autoMsgView;
    public View autoReplyView;

    static {
        Paladin.record(6768178459878708205L);
    }

    @UiThread
    public IMSettingActivity_ViewBinding(final T target, View source) {
        // When PatchProxy reports support through changeQuickRedirect, the call is handed to it
        // and none of the bindings below run, so the target's view fields stay unset.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "a7901c274cb7d7545f2cd525989fe447", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "a7901c274cb7d7545f2cd525989fe447");
            return;
        }
        this.target = target;

        // Each required lookup throws if the id is absent from source or the view is not of the
        // given class; the quoted string only names the field in that error.
        target.mImBack = Utils.findRequiredViewAsType(source, R.id.view_back, "field 'mImBack'", ImageView.class);
        target.mRlImSwitch = Utils.findRequiredViewAsType(source, R.id.rl_im_switch, "field 'mRlImSwitch'", RelativeLayout.class);
        target.mImTitle = Utils.findRequiredViewAsType(source, R.id.im_title, "field 'mImTitle'", TextView.class);
        target.mIMSwitch = Utils.findRequiredViewAsType(source, R.id.switch_im, "field 'mIMSwitch'", CheckBox.class);
        // Looked up as a plain View first because it is needed twice: once cast into the target's
        // field and once kept in ivCloseView for listener removal.
        View view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // The debouncing listener filters rapid repeat clicks and then passes the clicked view on,
        // so onViewClicked, which is shared by three views, receives the one that fired.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llImOpenTips = Utils.findRequiredViewAsType(source, R.id.ll_im_open_tips, "field 'llImOpenTips'", LinearLayout.class);

        target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_modify_nick_name, "field 'mLlModifyNickName' and method 'onViewClicked'");
        target.mLlModifyNickName = Utils.castView(view, R.id.ll_modify_nick_name, "field 'mLlModifyNickName'", LinearLayout.class);
        modifyNickNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_voice_remind, "field 'mLlVoiceRemind' and method 'onViewClicked'");
        target.mLlVoiceRemind = Utils.castView(view, R.id.ll_voice_remind, "field 'mLlVoiceRemind'", LinearLayout.class);
        voiceRemindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mAutoSwitch = Utils.findRequiredViewAsType(source, R.id.switch_auto, "field 'mAutoSwitch'", CheckBox.class);
        target.mLlAutoMsg = Utils.findRequiredViewAsType(source, R.id.ll_auto_msg, "field 'mLlAutoMsg'", LinearLayout.class);
        target.mTvAutoMsg = Utils.findRequiredViewAsType(source, R.id.tv_auto_msg, "field 'mTvAutoMsg'", TextView.class);
        target.mImageNewAuto = Utils.findRequiredViewAsType(source, R.id.image_new_auto, "field 'mImageNewAuto'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bt_auto_msg, "field 'mBtAutoMsg' and method 'setAutoMsg'");
        target.mBtAutoMsg = Utils.castView(view, R.id.bt_auto_msg, "field 'mBtAutoMsg'", TextView.class);
        autoMsgView = view;
        // setAutoMsg takes no argument, so the clicked view is dropped here.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.setAutoMsg();
            }
        });
        target.mAutoSendRL = Utils.findRequiredViewAsType(source, R.id.rl_auto_send, "field 'mAutoSendRL'", RelativeLayout.class);
        target.llEditQuickReplyEntry = Utils.findRequiredViewAsType(source, R.id.ll_edit_quick_reply_entry, "field 'llEditQuickReplyEntry'", LinearLayout.class);
        target.mFlLine = Utils.findRequiredViewAsType(source, R.id.fl_line, "field 'mFlLine'", FrameLayout.class);
        target.mLineName = Utils.findRequiredViewAsType(source, R.id.line_name, "field 'mLineName'", FrameLayout.class);
        target.mTvVoiceTip = Utils.findRequiredViewAsType(source, R.id.tv_voice_tip, "field 'mTvVoiceTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_auto_reply, "field 'mLlAutoReply' and method 'onAutoReplyClicked'");
        target.mLlAutoReply = Utils.castView(view, R.id.ll_auto_reply, "field 'mLlAutoReply'", LinearLayout.class);
        autoReplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onAutoReplyClicked(clickedView);
            }
        });
        target.mTvAutoReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_auto_reply_content, "field 'mTvAutoReplyContent'", TextView.class);
    }

    /**
     * Reverses the constructor: clears the target's view fields, detaches the five listeners, then
     * drops the target.
     */
    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ce1069d2c1f04868674447e439dfaa3a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ce1069d2c1f04868674447e439dfaa3a");
            return;
        }
        // A null target means unbind already ran, so a second call fails fast instead of touching
        // nulled listener views.
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        t.mImBack = null;
        t.mRlImSwitch = null;
        t.mImTitle = null;
        t.mIMSwitch = null;
        t.ivClose = null;
        t.llImOpenTips = null;
        t.mTvNickName = null;
        t.mLlModifyNickName = null;
        t.mLlVoiceRemind = null;
        t.mAutoSwitch = null;
        t.mLlAutoMsg = null;
        t.mTvAutoMsg = null;
        t.mImageNewAuto = null;
        t.mBtAutoMsg = null;
        t.mAutoSendRL = null;
        t.llEditQuickReplyEntry = null;
        t.mFlLine = null;
        t.mLineName = null;
        t.mTvVoiceTip = null;
        t.mLlAutoReply = null;
        t.mTvAutoReplyContent = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // captures target and would otherwise keep the activity reachable from its view.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        modifyNickNameView.setOnClickListener(null);
        modifyNickNameView = null;
        voiceRemindView.setOnClickListener(null);
        voiceRemindView = null;
        autoMsgView.setOnClickListener(null);
        autoMsgView = null;
        autoReplyView.setOnClickListener(null);
        autoReplyView = null;

        // Cleared last; it is the flag that the null check above relies on.
        this.target = null;
    }
}
