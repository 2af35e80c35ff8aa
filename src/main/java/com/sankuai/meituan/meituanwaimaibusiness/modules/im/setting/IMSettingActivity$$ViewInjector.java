/*
 * Binds the views of IMSettingActivity's layout to that activity's public fields, and clears those
 * fields again. inject looks up each view id through the ButterKnife finder and casts the result
 * to the field's type. Three ids (switch_im, tv_nick_name, ll_modify_nick_name) each fill two
 * fields from a single lookup, so both fields point at the same view. reset sets all thirteen
 * fields that inject fills back to null.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.im.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class IMSettingActivity$$ViewInjector {
    /**
     * Robust patch slot. While it is null, PatchProxy.isSupport is false and each method runs its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public IMSettingActivity$$ViewInjector() {
        // The constructor has no body after this check, so it needs no early return when a patch
        // handles it.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aba33df864e04274583cd3aae9f5aa43", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aba33df864e04274583cd3aae9f5aa43", new Class[0], Void.TYPE);
        }
    }

    /**
     * obj is the object the finder searches for views. The fields are assigned directly, so they
     * must stay non-private in the same package.
     */
    public static void inject(ButterKnife.Finder finder, IMSettingActivity iMSettingActivity, Object obj) {
        Exist.b(Exist.a() ? 1 : 0);
        // When a patch is installed, the patch runs instead and none of the fields are assigned.
        if (PatchProxy.isSupport(new Object[]{finder, iMSettingActivity, obj}, null, changeQuickRedirect, true, "acdde0567f8eb248ce8849d83c13bcf4", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, IMSettingActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, iMSettingActivity, obj}, null, changeQuickRedirect, true, "acdde0567f8eb248ce8849d83c13bcf4", new Class[]{ButterKnife.Finder.class, IMSettingActivity.class, Object.class}, Void.TYPE);
            return;
        }
        // findRequiredView throws if the id is missing from the layout. The description string
        // names both fields so the error points at them.
        View findRequiredView = finder.findRequiredView(obj, R.id.switch_im, "field 'mIMSwitch' and field 'switchIm'");
        // The cast throws ClassCastException if switch_im is not a Switch in the layout. The same
        // holds for every cast below.
        iMSettingActivity.mIMSwitch = (Switch) findRequiredView;
        iMSettingActivity.switchIm = (Switch) findRequiredView;
        iMSettingActivity.ivClose = (ImageView) finder.findRequiredView(obj, R.id.iv_close, "field 'ivClose'");
        iMSettingActivity.llImOpenTips = (LinearLayout) finder.findRequiredView(obj, R.id.ll_im_open_tips, "field 'llImOpenTips'");
        iMSettingActivity.tvSecondNew = (TextView) finder.findRequiredView(obj, R.id.tv_second_new, "field 'tvSecondNew'");
        View findRequiredView2 = finder.findRequiredView(obj, R.id.tv_nick_name, "field 'mTvNickName' and field 'tvNickName'");
        iMSettingActivity.mTvNickName = (TextView) findRequiredView2;
        iMSettingActivity.tvNickName = (TextView) findRequiredView2;
        View findRequiredView3 = finder.findRequiredView(obj, R.id.ll_modify_nick_name, "field 'mLlModifyNickName' and field 'llModifyNickName'");
        iMSettingActivity.mLlModifyNickName = (LinearLayout) findRequiredView3;
        iMSettingActivity.llModifyNickName = (LinearLayout) findRequiredView3;
        iMSettingActivity.rbListenImNotice = (RadioButton) finder.findRequiredView(obj, R.id.rb_listen_im_notice, "field 'rbListenImNotice'");
        iMSettingActivity.rbListenImTwiceNotice = (RadioButton) finder.findRequiredView(obj, R.id.rb_listen_im_twice_notice, "field 'rbListenImTwiceNotice'");
        iMSettingActivity.llListenImNotice = (LinearLayout) finder.findRequiredView(obj, R.id.ll_listen_im_notice, "field 'llListenImNotice'");
        iMSettingActivity.llListenImTwiceNotice = (LinearLayout) finder.findRequiredView(obj, R.id.ll_listen_im_twice_notice, "field 'llListenImTwiceNotice'");
    }

    /**
     * After reset, every bound field is null, so any later access to these fields throws
     * NullPointerException until inject runs again.
     */
    public static void reset(IMSettingActivity iMSettingActivity) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{iMSettingActivity}, null, changeQuickRedirect, true, "e335e24b07d1173b8c0de44fa3c75c09", 4611686018427387904L, new Class[]{IMSettingActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{iMSettingActivity}, null, changeQuickRedirect, true, "e335e24b07d1173b8c0de44fa3c75c09", new Class[]{IMSettingActivity.class}, Void.TYPE);
            return;
        }
        iMSettingActivity.mIMSwitch = null;
        iMSettingActivity.switchIm = null;
        iMSettingActivity.ivClose = null;
        iMSettingActivity.llImOpenTips = null;
        iMSettingActivity.tvSecondNew = null;
        iMSettingActivity.mTvNickName = null;
        iMSettingActivity.tvNickName = null;
        iMSettingActivity.mLlModifyNickName = null;
        iMSettingActivity.llModifyNickName = null;
        iMSettingActivity.rbListenImNotice = null;
        iMSettingActivity.rbListenImTwiceNotice = null;
        iMSettingActivity.llListenImNotice = null;
        iMSettingActivity.llListenImTwiceNotice = null;
    }
}
