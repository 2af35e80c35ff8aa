/*
 * Binds the views of an IMRightCenterActivity. The constructor finds each required view by id in
 * the source view and stores it in the matching field of the target. It also sets up the
 * detail-rule text so that a click calls the target's goToRule, and keeps that view in
 * detailRuleView. unbind must come after construction and may run at most once: it removes that
 * listener, nulls every field and drops the target. Both methods first ask PatchProxy whether a
 * replacement is registered; if one is, they dispatch to it and skip the rest of their body.
 */
package com.sankuai.wme.im.right;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.sankuai.wme.baseui.widget.SimpleListView;

public class IMRightCenterActivity_ViewBinding<T extends IMRightCenterActivity> implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind tells that it
   * already ran.
   */
  public T target;

  static {
    Paladin.record(-3228505182955062290L);
  }

  /**
   * Holds the detail-rule view only so unbind can detach the click listener set in the
   * constructor; it stays null if the constructor took the PatchProxy branch.
   */
  public View detailRuleView;

  @UiThread
  public IMRightCenterActivity_ViewBinding(final T target, View source) {
    Object[] objArr = {target, source};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    // When PatchProxy reports a registered replacement for this constructor, the call goes there
    // with the same target and source, and none of the fields below are assigned.
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8bbb24bfc5ed3fe32ee88402e50b963a", 6917529027641081856L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8bbb24bfc5ed3fe32ee88402e50b963a");
      return;
    }
    this.target = target;
    // Each lookup throws an IllegalStateException that names the quoted field if source has no
    // view with that id or the view is of another type. A layout missing any of these ids
    // therefore stops the binding at that line.
    target.mImBack = Utils.findRequiredViewAsType(source, R.id.view_back, "field 'mImBack'", ImageView.class);
    target.mPageTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'mPageTitle'", TextView.class);
    target.mTvRuleDec = Utils.findRequiredViewAsType(source, R.id.tv_rule_dec, "field 'mTvRuleDec'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_rank, "field 'mSubTitle'", TextView.class);
    target.mSubRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mSubRightTitle'", TextView.class);
    target.mReplyIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_message_reply, "field 'mReplyIntroduction'", TextView.class);
    target.mReplyRate = Utils.findRequiredViewAsType(source, R.id.tv_reply_rate, "field 'mReplyRate'", TextView.class);
    target.mReplyRatePer = Utils.findRequiredViewAsType(source, R.id.tv_reply_rate_per, "field 'mReplyRatePer'", TextView.class);
    target.mReplyDescription = Utils.findRequiredViewAsType(source, R.id.tv_reply_description, "field 'mReplyDescription'", TextView.class);
    // The detail-rule view is both a field and a click target, so it is looked up once without a
    // type and then cast, letting the same instance receive the listener below.
    View view = Utils.findRequiredView(source, R.id.detail_rule, "field 'mDetailRule' and method 'goToRule'");
    target.mDetailRule = Utils.castView(view, R.id.detail_rule, "field 'mDetailRule'", TextView.class);
    detailRuleView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls goToRule once. The anonymous class captures target,
    // which is why unbind has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public final void doClick(View arg0) {
        target.goToRule();
      }
    });
    target.mReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_reply_count, "field 'mReplyCount'", TextView.class);
    target.mUnReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_un_reply_count, "field 'mUnReplyCount'", TextView.class);
    target.mRlRemarkRight = Utils.findRequiredViewAsType(source, R.id.iv_right_remark, "field 'mRlRemarkRight'", RelativeLayout.class);
    target.mIvRemarkRightLogo = Utils.findRequiredViewAsType(source, R.id.iv_remark_right_logo, "field 'mIvRemarkRightLogo'", ImageView.class);
    target.mTvRightRemarkName = Utils.findRequiredViewAsType(source, R.id.iv_remark_right_name, "field 'mTvRightRemarkName'", TextView.class);
    target.mTvIMListTitle = Utils.findRequiredViewAsType(source, R.id.tv_im_list_title, "field 'mTvIMListTitle'", TextView.class);
    target.mTvRightRemarkStatus = Utils.findRequiredViewAsType(source, R.id.iv_remark_right_status, "field 'mTvRightRemarkStatus'", TextView.class);
    target.mTvRightRemarkDesc = Utils.findRequiredViewAsType(source, R.id.iv_remark_right_desc, "field 'mTvRightRemarkDesc'", TextView.class);
    target.mLlReplyRateModule = Utils.findRequiredViewAsType(source, R.id.ll_reply_rate_module, "field 'mLlReplyRateModule'", LinearLayout.class);
    target.mLlRightDetailContainer = Utils.findRequiredViewAsType(source, R.id.ll_right_detail, "field 'mLlRightDetailContainer'", LinearLayout.class);
    target.mRightRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_right_list, "field 'mRightRecyclerView'", RecyclerView.class);
    target.mRightDetailCardView = Utils.findRequiredViewAsType(source, R.id.cardview_right_detail, "field 'mRightDetailCardView'", CardView.class);
    target.mRightDetailListView = Utils.findRequiredViewAsType(source, R.id.lv_right_detail, "field 'mRightDetailListView'", SimpleListView.class);
    target.mIMListContainer = Utils.findRequiredViewAsType(source, R.id.fl_im_container, "field 'mIMListContainer'", FrameLayout.class);
  }

  /**
   * 解绑视图
   */
  @Override
  @CallSuper
  public void unbind() {
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a200d0e041b785470113d38e05aed27e", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a200d0e041b785470113d38e05aed27e");
      return;
    }
    // A null target means unbind already ran, so a second call fails with this exception instead
    // of passing silently.
    T t = this.target;
    if (t == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Every field the constructor assigned is nulled here, so after unbinding the activity no
    // longer holds references to its views.
    t.mImBack = null;
    t.mPageTitle = null;
    t.mTvRuleDec = null;
    t.mSubTitle = null;
    t.mSubRightTitle = null;
    t.mReplyIntroduction = null;
    t.mReplyRate = null;
    t.mReplyRatePer = null;
    t.mReplyDescription = null;
    t.mDetailRule = null;
    t.mReplyCount = null;
    t.mUnReplyCount = null;
    t.mRlRemarkRight = null;
    t.mIvRemarkRightLogo = null;
    t.mTvRightRemarkName = null;
    t.mTvIMListTitle = null;
    t.mTvRightRemarkStatus = null;
    t.mTvRightRemarkDesc = null;
    t.mLlReplyRateModule = null;
    t.mLlRightDetailContainer = null;
    t.mRightRecyclerView = null;
    t.mRightDetailCardView = null;
    t.mRightDetailListView = null;
    t.mIMListContainer = null;
    // The listener still references the target through the captured variable, so it is taken off
    // the view before the view reference itself is dropped.
    detailRuleView.setOnClickListener(null);
    this.detailRuleView = null;
    this.target = null;
  }
}
