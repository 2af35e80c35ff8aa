package com.sankuai.wme.im.chat.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.NotificationManagerCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.fragment.BasePageFragment;
import com.sankuai.wme.baseui.widget.viewpager.ViewPagerFixed;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.im.chat.model.IMApi;
import com.sankuai.wme.im.chat.model.IMRight;
import com.sankuai.wme.im.chat.model.SessionRepository;
import com.sankuai.wme.im.right.api.ReplyApi;
import com.sankuai.wme.im.setting.page.IMSettingActivity;
import com.sankuai.wme.sp.SpManager;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * IM home: title bar with the IM status and settings, tip bars, and the three chat lists (all,
 * unread, unreplied) in tabs. Fields are bound by IMHomeFragment_ViewBinding; the numbered
 * IMHomeFragment$N classes are its listeners and callbacks.
 */
public class IMHomeFragment extends BasePageFragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "IMHomeFragment";

    static {
        Paladin.record(-5532101879461372215L);
    }

    /** The three tip bars under the title, switched by showTip through IMHomeFragment$17. */
    public enum TipType {
        NET_TIP,
        NOTFIY_TIP,
        BUSY_TIP
    }

    public RelativeLayout mLocationImBubble;
    public ImageView mImgLocationCheck;
    public TextView mTxtLocationCheck;
    public AppBarLayout mAppBarLayout;
    public TextView mTvTitle;
    public TextView mTvBarSettingRed;
    public View mViewImTipsMagrin;
    public TextView mTvImNetTips;
    public LinearLayout mLlImNotificationTips;
    public TextView mTvImNotificationTips;
    public TextView mTvImStatusBusyTips;
    public TabLayout mTabLayout;
    public ViewPagerFixed mVpImChat;
    public View mStrokeStatus;
    public View mViewStatus;
    public TextView mTvStatusDesc;
    public FrameLayout mRightInfoLayout;
    public FrameLayout mNoRightLayout;
    public ConstraintLayout mTitleBar;

    private Unbinder unbinder;
    private boolean titleExpanded = true;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Paladin.trace(R.layout.fragment_im_home), container, false);
        unbinder = ButterKnife.bind(this, view);
        mVpImChat.setAdapter(new ChatPagerAdapter(getChildFragmentManager()));
        mVpImChat.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mVpImChat);
        int[] titles = {R.string.im_home_tab_all, R.string.im_home_tab_unread, R.string.im_home_tab_unreply};
        for (int i = 0; i < titles.length && i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_im_home_tab);
            TextView titleView = tab.getCustomView().findViewById(R.id.tv_tab_title);
            if (titleView != null) {
                titleView.setText(titles[i]);
            }
        }
        mTabLayout.addOnTabSelectedListener(new IMHomeFragment$1(this));
        mVpImChat.addOnPageChangeListener(new IMHomeFragment$3(this));
        mAppBarLayout.addOnOffsetChangedListener(new IMHomeFragment$13(this));
        Subscription unread = SessionRepository.getInstance().observeUnreadCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IMHomeFragment$20(this), throwable -> { });
        subscriptions.add(unread);
        // The location bubble is shown once, pointing at the location check.
        if (!SpManager.getInstance().getBoolean("LocationImBubbleShow", false)) {
            mTxtLocationCheck.post(new IMHomeFragment$18(this));
        }
        // The auto-send suggestion is offered once; after it the rights upgrade popups are checked.
        if (!SpManager.getInstance().getBoolean("key_im_auto_send", false)) {
            IMApi.requestAutoSendSwitch(TAG, new IMHomeFragment$21(this), 0);
        } else {
            checkUpgradePopups(this);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        showTip(TipType.NOTFIY_TIP, !NotificationManagerCompat.from(getContext()).areNotificationsEnabled());
        refresh(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        subscriptions.clear();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /** Shows the page at index; PageAdapterManager calls this to switch the IM tab from outside. */
    public void selectTab(int index) {
        if (mVpImChat != null && index >= 0 && index < mVpImChat.getAdapter().getCount()
                && mVpImChat.getCurrentItem() != index) {
            mVpImChat.setCurrentItem(index);
        }
    }

    public static void selectTab(IMHomeFragment fragment, int index) {
        fragment.selectTab(index);
    }

    /** Reloads the unreplied count shown on tab 2. */
    public static void refresh(final IMHomeFragment fragment) {
        // Lambdas only: the numbered IMHomeFragment$N names belong to the listener classes.
        final Action1 onCount = new IMHomeFragment$19(fragment);
        fragment.subscriptions.add(IMApi.getAllSessions().subscribe(
                sessions -> ReplyApi.requestNeedReplyCountBySessions(fragment.getContext(), (success, replyCountData) -> {
                    if (fragment.mTabLayout != null) {
                        onCount.call(success && replyCountData != null ? replyCountData.customerCount : 0);
                    }
                }, sessions, TAG),
                throwable -> { }));
    }

    public static boolean isTitleExpanded(IMHomeFragment fragment) {
        return fragment.titleExpanded;
    }

    public static void setTitleExpanded(IMHomeFragment fragment, boolean expanded) {
        fragment.titleExpanded = expanded;
    }

    /** Shows text on the badge of the tab at index, or hides the badge. */
    public static void updateTabBadge(IMHomeFragment fragment, int index, String text, boolean show) {
        if (fragment.mTabLayout == null || fragment.mTabLayout.getTabAt(index) == null
                || fragment.mTabLayout.getTabAt(index).getCustomView() == null) {
            return;
        }
        TextView badge = fragment.mTabLayout.getTabAt(index).getCustomView().findViewById(R.id.tv_tab_badge);
        if (badge == null) {
            return;
        }
        badge.setText(text);
        badge.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public static void checkUpgradePopups(IMHomeFragment fragment) {
        IMApi.requestRightUpgradePopups(TAG, new IMHomeFragment$22(fragment));
    }

    /** Without upgrade popups, the rights popup of the right center is checked instead. */
    public static void onNoUpgradePopups(final IMHomeFragment fragment) {
        IMApi.requestRightPopups(TAG, new RightPopupsCallback(fragment));
    }

    /** Shows the rights popup; opening it goes to the right center (IMHomeFragment$6). */
    static final class RightPopupsCallback extends ResponseCallback<BaseResponse<IMRight.IMRgightPopups>> {
        private final IMHomeFragment fragment;

        RightPopupsCallback(IMHomeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(BaseResponse<IMRight.IMRgightPopups> response) {
            IMRight.IMRgightPopups popups = response.data;
            if (fragment.getActivity() == null || popups == null || popups.detail == null
                    || popups.status == IMRight.IM_NOT_SHOW) {
                return;
            }
            new CommonDialog.Builder(fragment.getActivity()).setTitle(popups.detail.title)
                    .setMessage(popups.detail.content).setCancelable(true)
                    .setConfirmButton(R.string.im_right_popup_go, new IMHomeFragment$6(fragment))
                    .setCancelButton(R.string.cancel, null).create().show();
        }
    }

    public static void showUpgradePopups(IMHomeFragment fragment, IMRight.IMRightUpgradePopups popups) {
        if (fragment.getActivity() == null || popups.style == IMRight.IM_STYLE_NO_DIALOG) {
            return;
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(fragment.getActivity()).setTitle(popups.title)
                .setMessage(popups.desc).setCancelable(true).setCancelButton(R.string.cancel, null);
        if (popups.style == IMRight.IM_STYLE_LIST_DIALOG) {
            android.support.v7.widget.RecyclerView list = new android.support.v7.widget.RecyclerView(fragment.getActivity());
            list.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(fragment.getActivity()));
            list.setAdapter(new RightUpgradeListAdapter(popups.rightList));
            builder.setView(list).setConfirmButton(R.string.im_right_popup_go, new IMHomeFragment$5(fragment));
        } else {
            builder.setConfirmButton(R.string.im_right_popup_go, new IMHomeFragment$4(fragment));
        }
        builder.create().show();
    }

    /** Shows or hides one tip bar. */
    public void showTip(TipType type, boolean show) {
        View tip;
        switch (IMHomeFragment$17.$SwitchMap$com$sankuai$wme$im$chat$list$IMHomeFragment$TipType[type.ordinal()]) {
            case 1:
                tip = mTvImNetTips;
                break;
            case 2:
                tip = mLlImNotificationTips;
                break;
            case 3:
                tip = mTvImStatusBusyTips;
                break;
            default:
                return;
        }
        if (tip != null) {
            tip.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void checkImUserLocation() {
        mImgLocationCheck.setSelected(!mImgLocationCheck.isSelected());
        mLocationImBubble.setVisibility(View.GONE);
    }

    /** The IM status (online / busy) is changed on the IM settings page. */
    public void showChangeIMStatusPopup() {
        goToSetting();
    }

    public void goToSetting() {
        mTvBarSettingRed.setVisibility(View.GONE);
        startActivity(new Intent(getActivity(), IMSettingActivity.class));
    }

    public void closeImLocationBubble() {
        mLocationImBubble.setVisibility(View.GONE);
    }
}
