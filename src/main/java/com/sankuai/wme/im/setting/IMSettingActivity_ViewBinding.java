/*
 * Binds views from the IMSettingActivity layout into that activity's fields and wires four
 * clickable views to its handlers, and unbind undoes all of it. The public constructor looks up
 * each id under source; the three rows close, modify nickname and voice remind forward to
 * target.onViewClicked, while bt_auto_msg calls target.setAutoMsg. The clickable views are also
 * kept in this object's own fields so unbind can detach their listeners. Each method first asks
 * PatchProxy.isSupport and, when it answers true, hands the call to PatchProxy.accessDispatch
 * instead of running its body. One binding is meant to be unbound once, since a second unbind
 * throws.
 */
package com.sankuai.wme.im.setting;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.order.R;

public class IMSettingActivity_ViewBinding implements Unbinder {
    /**
     * Passed to every PatchProxy check in this class; each anonymous listener below declares its
     * own field of the same name for its doClick check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set when binding and nulled by unbind, which uses a null value to detect a second unbind.
     */
    private IMSettingActivity target;
    /**
     * These four views are held only so unbind can clear their click listeners.
     */
    private View closeView;
    private View autoMsgView;
    private View voiceRemindView;
    private View modifyNickNameView;

    @UiThread
    private IMSettingActivity_ViewBinding(IMSettingActivity target) {
        // Chains to the two-argument constructor with the window's decor view as root, so every
        // lookup searches the whole activity hierarchy; the PatchProxy check below runs only after
        // that binding has finished.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "6cd26facbed23909275cdafab5a54e60", 6917529027641081856L, new Class[]{IMSettingActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "6cd26facbed23909275cdafab5a54e60", new Class[]{IMSettingActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public IMSettingActivity_ViewBinding(IMSettingActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "555f9cd0265715196f83e212346cf122", 6917529027641081856L, new Class[]{IMSettingActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "555f9cd0265715196f83e212346cf122", new Class[]{IMSettingActivity.class, View.class}, Void.TYPE);
            // Returning here skips all of the binding below, leaving target null and the view
            // fields unset.
            return;
        }
        // Stored before any lookup, so unbind can later reach the same activity.
        this.target = target;
        // findRequiredViewAsType fails with the quoted description when the id is absent or the
        // view has another type, so a layout change surfaces at bind time.
        target.mImTitle = Utils.findRequiredViewAsType(source, R.id.im_title, "field 'mImTitle'", TextView.class);
        target.mIMSwitch = Utils.findRequiredViewAsType(source, R.id.switch_im, "field 'mIMSwitch'", CheckBox.class);
        // Found as a plain View first because it needs both a typed field on the activity and a
        // click listener; castView then checks the type separately.
        View view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        closeView = view;
        // DebouncingOnClickListener drops a click that arrives while another is still being
        // handled; the clicked view is forwarded so onViewClicked can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "cbb5dfe741652a1d28f70204d5573249", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "cbb5dfe741652a1d28f70204d5573249", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        target.llImOpenTips = Utils.findRequiredViewAsType(source, R.id.ll_im_open_tips, "field 'llImOpenTips'", LinearLayout.class);
        target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.ll_modify_nick_name, "field 'mLlModifyNickName' and method 'onViewClicked'");
        target.mLlModifyNickName = Utils.castView(view1, R.id.ll_modify_nick_name, "field 'mLlModifyNickName'", LinearLayout.class);
        modifyNickNameView = view1;
        // Same forwarding as the close icon; onViewClicked has to tell this row apart by the view
        // it receives.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "4f22b6b332d938103c708dfe8112bd75", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "4f22b6b332d938103c708dfe8112bd75", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.ll_voice_remind, "field 'mLlVoiceRemind' and method 'onViewClicked'");
        target.mLlVoiceRemind = Utils.castView(view2, R.id.ll_voice_remind, "field 'mLlVoiceRemind'", LinearLayout.class);
        voiceRemindView = view2;
        // Third view routed to onViewClicked, so that method covers three ids.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "f3e4a12b2e618a6166b60e61c6e1c1b8", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "f3e4a12b2e618a6166b60e61c6e1c1b8", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        // The remaining views get fields only; any clicks on them are not wired here.
        target.busyReplyLL = Utils.findRequiredViewAsType(source, R.id.ll_busy_reply, "field 'busyReplyLL'", LinearLayout.class);
        target.busyReplyContentTV = Utils.findRequiredViewAsType(source, R.id.tv_busy_reply_content, "field 'busyReplyContentTV'", TextView.class);
        target.mAutoSwitch = Utils.findRequiredViewAsType(source, R.id.switch_auto, "field 'mAutoSwitch'", CheckBox.class);
        target.mLlAutoMsg = Utils.findRequiredViewAsType(source, R.id.ll_auto_msg, "field 'mLlAutoMsg'", LinearLayout.class);
        target.mTvAutoMsg = Utils.findRequiredViewAsType(source, R.id.tv_auto_msg, "field 'mTvAutoMsg'", TextView.class);
        target.mImageNewAuto = Utils.findRequiredViewAsType(source, R.id.image_new_auto, "field 'mImageNewAuto'", ImageView.class);
        // Unlike the three rows above, this button calls setAutoMsg, which takes no view argument.
        View view3 = Utils.findRequiredView(source, R.id.bt_auto_msg, "field 'mBtAutoMsg' and method 'setAutoMsg'");
        target.mBtAutoMsg = Utils.castView(view3, R.id.bt_auto_msg, "field 'mBtAutoMsg'", TextView.class);
        autoMsgView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "eb2a5b2149c1a0d3de0f6b4ff25a7f92", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "eb2a5b2149c1a0d3de0f6b4ff25a7f92", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.setAutoMsg();
            }
        });
        target.mAutoSendRL = Utils.findRequiredViewAsType(source, R.id.rl_auto_send, "field 'mAutoSendRL'", RelativeLayout.class);
        target.llEditQuickReplyEntry = Utils.findRequiredViewAsType(source, R.id.ll_edit_quick_reply_entry, "field 'llEditQuickReplyEntry'", LinearLayout.class);
        target.mFlLine = Utils.findRequiredViewAsType(source, R.id.fl_line, "field 'mFlLine'", FrameLayout.class);
        target.mLineName = Utils.findRequiredViewAsType(source, R.id.line_name, "field 'mLineName'", FrameLayout.class);
    }

    @CallSuper
    public void unbind() {
        // A dispatched unbind returns before the fields are cleared or the listeners removed.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f0454fb9a7066932df84d63bf61f3248", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f0454fb9a7066932df84d63bf61f3248", new Class[0], Void.TYPE);
            return;
        }
        IMSettingActivity target = this.target;
        // A null target means unbind already ran, so calling it twice throws instead of failing on
        // the cleared view fields below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first, so a later unbind call sees null and throws.
            this.target = null;
            // Nulling each bound field lets the activity drop its view references once the layout
            // is torn down.
            target.mImTitle = null;
            target.mIMSwitch = null;
            target.ivClose = null;
            target.llImOpenTips = null;
            target.mTvNickName = null;
            target.mLlModifyNickName = null;
            target.mLlVoiceRemind = null;
            target.busyReplyLL = null;
            target.busyReplyContentTV = null;
            target.mAutoSwitch = null;
            target.mLlAutoMsg = null;
            target.mTvAutoMsg = null;
            target.mImageNewAuto = null;
            target.mBtAutoMsg = null;
            target.mAutoSendRL = null;
            target.llEditQuickReplyEntry = null;
            target.mFlLine = null;
            target.mLineName = null;
            // The listeners are anonymous classes that hold the activity, so removing them and
            // nulling the kept views breaks the link from the view tree back to it.
            closeView.setOnClickListener((View.OnClickListener) null);
            closeView = null;
            modifyNickNameView.setOnClickListener((View.OnClickListener) null);
            modifyNickNameView = null;
            voiceRemindView.setOnClickListener((View.OnClickListener) null);
            voiceRemindView = null;
            // Last of the four clickable views; the order matches the constructor only loosely and
            // does not matter, since each is cleared independently.
            autoMsgView.setOnClickListener((View.OnClickListener) null);
            autoMsgView = null;
        }
    }
}
