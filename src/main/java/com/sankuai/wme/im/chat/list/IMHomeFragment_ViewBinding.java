/*
 * Binds the views of an IM home fragment's layout to fields of a target fragment and routes clicks
 * on six of those views to its methods. The constructor looks up each view by id in the given
 * root, assigns it to the matching target field and keeps every clickable view in a field of its
 * own. unbind() reverses this: it nulls the target's fields, detaches the listeners and drops the
 * target, so it can succeed only once per binding. Both methods first ask PatchProxy whether a
 * patch handles the call and, if so, dispatch to it and return without running their bodies.
 */
package com.sankuai.wme.im.chat.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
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
import com.sankuai.wme.baseui.widget.viewpager.ViewPagerFixed;

/**
 * The type parameter lets this binder be used for IMHomeFragment or any subclass of it.
 */
public class IMHomeFragment_ViewBinding<T extends IMHomeFragment> implements Unbinder {

	/**
	 * Static and shared by every instance; PatchProxy.isSupport consults it to decide whether a
	 * call is diverted to a patch.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	public T target;
	/**
	 * Views that carry click listeners are kept here, separately from the target's fields, so
	 * unbind() can reach them and detach their listeners.
	 */
	public View locationCheckView;
	public View strokeStatusView;
	public View statusView;
	public View statusDescView;
	public View settingView;
	public View locationCloseView;

	static {
		// Runs once, when the class is loaded.
		Paladin.record(-1097432137608643266L);
	}

	@UiThread
	public IMHomeFragment_ViewBinding(final T target, View source) {
		// Arguments are packed in declaration order for the patch dispatch.
		Object[] objArr = {target, source};
		ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
		// When a patch takes the call, the constructor returns before anything is bound, leaving
		// target and every view field null.
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
				"327880baeb1458eef1e6c35ab703de0d", 6917529027641081856L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
					"327880baeb1458eef1e6c35ab703de0d");
			return;
		}
		this.target = target;
		// findRequiredViewAsType throws if the id is absent from source or the view has the wrong
		// type; the quoted text is used only in that error message.
		target.mLocationImBubble = Utils.findRequiredViewAsType(source, R.id.container_fast_location_user_im, "field 'mLocationImBubble'", RelativeLayout.class);
		// Looked up once and reused both for the cast field and for the click listener.
		View view2 = Utils.findRequiredView(source, R.id.im_location_check_img, "field 'mImgLocationCheck' and method 'checkImUserLocation'");
		target.mImgLocationCheck = Utils.castView(view2, R.id.im_location_check_img, "field 'mImgLocationCheck'", ImageView.class);
		this.locationCheckView = view2;
		// The debouncing listener ignores a repeat click that arrives before its debounce resets,
		// so checkImUserLocation is not run twice for one rapid double tap.
		view2.setOnClickListener(new DebouncingOnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override // butterknife.internal.DebouncingOnClickListener
			public final void doClick(View view3) {
				target.checkImUserLocation();
			}
		});
		target.mTxtLocationCheck = Utils.findRequiredViewAsType(source, R.id.im_location_check_tip, "field 'mTxtLocationCheck'", TextView.class);
		target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.ab_im_home_list, "field 'mAppBarLayout'", AppBarLayout.class);
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
		target.mTvBarSettingRed = Utils.findRequiredViewAsType(source, R.id.tv_im_bar_setting_red, "field 'mTvBarSettingRed'", TextView.class);
		target.mViewImTipsMagrin = Utils.findRequiredView(source, R.id.view_im_tips_margin, "field 'mViewImTipsMagrin'");
		target.mTvImNetTips = Utils.findRequiredViewAsType(source, R.id.tv_im_net_tips, "field 'mTvImNetTips'", TextView.class);
		target.mLlImNotificationTips = Utils.findRequiredViewAsType(source, R.id.ll_im_notification_tips, "field 'mLlImNotificationTips'", LinearLayout.class);
		target.mTvImNotificationTips = Utils.findRequiredViewAsType(source, R.id.tv_im_notification_tips, "field 'mTvImNotificationTips'", TextView.class);
		target.mTvImStatusBusyTips = Utils.findRequiredViewAsType(source, R.id.tv_im_status_busy_tips, "field 'mTvImStatusBusyTips'", TextView.class);
		target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
		target.mVpImChat = Utils.findRequiredViewAsType(source, R.id.vp_im_chat, "field 'mVpImChat'", ViewPagerFixed.class);
		// This view, view_status and tv_status_desc each get their own listener, and all three
		// open the same status-change popup.
		View view3 = Utils.findRequiredView(source, R.id.stroke_status, "field 'mStrokeStatus' and method 'showChangeIMStatusPopup'");
		// Assigned as a plain View, so no cast is made.
		target.mStrokeStatus = view3;
		this.strokeStatusView = view3;
		view3.setOnClickListener(new DebouncingOnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override // butterknife.internal.DebouncingOnClickListener
			public final void doClick(View view4) {
				target.showChangeIMStatusPopup();
			}
		});
		View view4 = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus' and method 'showChangeIMStatusPopup'");
		target.mViewStatus = view4;
		this.statusView = view4;
		view4.setOnClickListener(new DebouncingOnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override // butterknife.internal.DebouncingOnClickListener
			public final void doClick(View view5) {
				target.showChangeIMStatusPopup();
			}
		});
		View view5 = Utils.findRequiredView(source, R.id.tv_status_desc, "field 'mTvStatusDesc' and method 'showChangeIMStatusPopup'");
		target.mTvStatusDesc = Utils.castView(view5, R.id.tv_status_desc, "field 'mTvStatusDesc'", TextView.class);
		this.statusDescView = view5;
		view5.setOnClickListener(new DebouncingOnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override // butterknife.internal.DebouncingOnClickListener
			public final void doClick(View view6) {
				target.showChangeIMStatusPopup();
			}
		});
		target.mRightInfoLayout = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'mRightInfoLayout'", FrameLayout.class);
		target.mNoRightLayout = Utils.findRequiredViewAsType(source, R.id.im_no_right, "field 'mNoRightLayout'", FrameLayout.class);
		target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_actionbar, "field 'mTitleBar'", ConstraintLayout.class);
		// Bound only to a method: the target gets no field for this view, yet it is still kept
		// here so its listener can be removed.
		View view6 = Utils.findRequiredView(source, R.id.image_setting, "method 'goToSetting'");
		this.settingView = view6;
		view6.setOnClickListener(new DebouncingOnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override // butterknife.internal.DebouncingOnClickListener
			public final void doClick(View view7) {
				target.goToSetting();
			}
		});
		View view7 = Utils.findRequiredView(source, R.id.im_fast_location_close_img, "method 'closeImLocationBubble'");
		this.locationCloseView = view7;
		view7.setOnClickListener(new DebouncingOnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override // butterknife.internal.DebouncingOnClickListener
			public final void doClick(View view8) {
				target.closeImLocationBubble();
			}
		});
	}

	@Override // butterknife.Unbinder
	@CallSuper
	public void unbind() {
		Object[] objArr = new Object[0];
		ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
				"68a3069041f2294d49dbe3039c9c02ee", 4611686018427387904L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
					"68a3069041f2294d49dbe3039c9c02ee");
			return;
		}
		T t = this.target;
		// A null target means unbind() already ran or binding never happened, so a second call
		// throws instead of clearing again.
		if (t == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing the fields stops the fragment from holding onto the view hierarchy after it is
		// unbound.
		t.mLocationImBubble = null;
		t.mImgLocationCheck = null;
		t.mTxtLocationCheck = null;
		t.mAppBarLayout = null;
		t.mTvTitle = null;
		t.mTvBarSettingRed = null;
		t.mViewImTipsMagrin = null;
		t.mTvImNetTips = null;
		t.mLlImNotificationTips = null;
		t.mTvImNotificationTips = null;
		t.mTvImStatusBusyTips = null;
		t.mTabLayout = null;
		t.mVpImChat = null;
		t.mStrokeStatus = null;
		t.mViewStatus = null;
		t.mTvStatusDesc = null;
		t.mRightInfoLayout = null;
		t.mNoRightLayout = null;
		t.mTitleBar = null;
		// Each listener refers to the target, so it is removed before the view reference is
		// dropped.
		this.locationCheckView.setOnClickListener(null);
		this.locationCheckView = null;
		this.strokeStatusView.setOnClickListener(null);
		this.strokeStatusView = null;
		this.statusView.setOnClickListener(null);
		this.statusView = null;
		this.statusDescView.setOnClickListener(null);
		this.statusDescView = null;
		this.settingView.setOnClickListener(null);
		this.settingView = null;
		this.locationCloseView.setOnClickListener(null);
		this.locationCloseView = null;
		// Cleared last, so the guard above trips on any later call.
		this.target = null;
	}
}
