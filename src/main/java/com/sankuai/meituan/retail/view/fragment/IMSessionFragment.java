/*
 * Builds a three-tab IM session page with an all-sessions tab, an unread/reminder tab and a
 * smart-reply tab. It also shows an online-state panel, a service-grade row and a notice tip area.
 * initViews wires the views, child pages and tabs, then binds this fragment to NoticeManager2 and
 * loads notices. The presenter pushes data back through the View2 callbacks: showDialog fills the
 * state widgets, scrollTo sets the tab badge and dot, setTitleRes stores and draws the grade, and
 * showToast drives the image next to the settings icon. Each notice tip visibility change resizes
 * the pager, then tries the smart-reply guide and after it a one-time popup. onHiddenChanged and
 * onDestroy report, reload, cancel or unbind notices and dismiss the popup.
 */
package com.sankuai.meituan.retail.view.fragment;

import android.arch.lifecycle.LifecycleOwner;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.PageContract.View2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment;
import com.sankuai.meituan.retail.common.notice.NoticeManager2;
import com.sankuai.meituan.retail.common.notice.NoticeProvider;
import com.sankuai.meituan.retail.common.notice.view.tip.NoticeMultiTip;
import com.sankuai.meituan.retail.common.notice.view.tip.NoticeTipBase;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.common.widget.guide.GuideHelper;
import com.sankuai.meituan.retail.common.widget.guide.core.GuideBuilder;
import com.sankuai.meituan.retail.common.widget.guide.core.GuideController;
import com.sankuai.meituan.retail.common.widget.guide.model.GuideLayoutSpec;
import com.sankuai.meituan.retail.common.widget.guide.model.GuidePage;
import com.sankuai.meituan.retail.constant.IMOceanHelper;
import com.sankuai.meituan.retail.manager.IMSwitchManager;
import com.sankuai.meituan.retail.modules.exfood.util.ExFoodViewUtils;
import com.sankuai.meituan.retail.presenter.IMSessionPresenter;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.session.center.SessionCenter2;
import com.sankuai.meituan.retail.util.OnPositiveClickListener;
import com.sankuai.meituan.retail.view.fragment.session.ReminderSessionFragment;
import com.sankuai.meituan.retail.view.fragment.session.SmartReplySessionFragment;
import com.sankuai.meituan.retail.view.fragment.session.WholeSessionFragment;
import com.sankuai.meituan.retail.widget.IMStateView;
import com.sankuai.meituan.retail.widget.IMStateViewButton;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.ixvoza.roodesign.widgets.checkbox.BRooCheckBox;
import com.sankuai.ixvoza.roodesign.widgets.rate.BRooRatingBar;
import com.sankuai.ixvoza.roodesign.widgets.scroller.BRooTabLayout;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.BadTokenHelper;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.text.TextResources;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Deprecated
public class IMSessionFragment extends RetailMVPFragment<IMSessionPresenter> implements View2, OnPositiveClickListener, NoticeProvider, IMStateView.IMStateChangeListener {
    /**
     * Static hook handed to the PatchProxy.isSupport checks that open most methods of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Smart-reply hint popup. showSmartReplyPopWindow dismisses the previous one before replacing
     * it; it is also dismissed when the page is hidden or destroyed.
     */
    public PopupWindow popWindow;
    /**
     * Tab strip with positions given by Tab_Type. It is linked to contentPager both ways: tab taps
     * move the pager and swipes select the tab.
     */
    public BRooTabLayout tabLayout;
    /**
     * Its height is set by adjustPagerHeight to the page root height minus the notice tip area,
     * the tab strip and the title dimension.
     */
    public ViewPager contentPager;
    /**
     * Receives the tip views added by the NoticeMultiTip adapter; its height is subtracted from
     * the pager height.
     */
    public LinearLayout noticeTipLayout;
    /**
     * Text size switches between 22 and 16 as the app bar scrolls past an offset of -30.
     */
    public TextView titleView;
    public AppBarLayout appBarLayout;
    public ImageView settingIcon;
    /**
     * Tapping it toggles stateView between VISIBLE and GONE; showDialog sets its state to match
     * the panel.
     */
    public IMStateViewButton stateButton;
    public IMStateView stateView;
    /**
     * The service-grade views are found in initServiceGrade, not bindViews, and are only drawn by
     * updateServiceGradeView.
     */
    public TextView serviceGradeTitle;

    /**
     * Its max is set to 100, so grades are drawn on a 0 to 100 scale.
     */
    public BRooRatingBar serviceGradeBar;

    public TextView serviceGradeNumber;
    /**
     * Child pages in tab order, filled in setupPager; the pager adapter reads items and count
     * straight from this list.
     */
    public List<Fragment> fragments;

    /**
     * Last grade passed to setTitleRes; hideLoading and finish redraw from it. It starts at 0,
     * which selects the empty-grade text.
     */
    public int serviceGrade;
    /**
     * Shows an avatar, a resource image or nothing, as chosen by showToast.
     */
    public ImageView settingDot;
    /**
     * 引导
     */
    public GuideController guideHelper;

    static {
        Paladin.record(2462040626388101132L);
    }

    /**
     * Starts with an empty child list and grade 0; every view field stays null until initViews
     * runs.
     */
    public IMSessionFragment() {
        // If PatchProxy reports a replacement for this method, the call is handed to
        // accessDispatch and the body below is skipped. The same guard opens most methods here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c37ac4bbdbd88f9db0a903421251fbee", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c37ac4bbdbd88f9db0a903421251fbee");
            return;
        }
        fragments = new ArrayList<>();
        serviceGrade = 0;
    }

    /**
     * The order matters. bindViews must assign tabLayout, contentPager and noticeTipLayout before
     * they are used. setupPager must attach the adapter before initTabs selects the unread tab,
     * because that selection moves the pager. initServiceGrade reads the base-class contentView.
     */
    @Override
    public final void initViews(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "71910d31a55c7aed5d8c8675efffe36f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "71910d31a55c7aed5d8c8675efffe36f");
            return;
        }
        super.initViews(view);

        bindViews(view);
        bindStateView(view);
        setupPager();
        initTabs();
        initServiceGrade();
        // Binding happens once views exist, because tips are added into noticeTipLayout; onDestroy
        // undoes it with unBind, and onHiddenChanged cancels and reloads notices.
        NoticeManager2.getInstance().bind(this, this);
        NoticeManager2.getInstance().loadNotices(this);

    }

    /**
     * 首先处理与普通UI 相关的功能
     *
     * @param view
     */
    private void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0448decc821802fdd0a559ce86de1ab9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0448decc821802fdd0a559ce86de1ab9");
            return;
        }
        tabLayout = view.findViewById(R.id.tab_layout);
        contentPager = view.findViewById(R.id.content_pager);
        noticeTipLayout = view.findViewById(R.id.notice_tip_layout);
        titleView = view.findViewById(R.id.title);
        appBarLayout = view.findViewById(R.id.app_bar_layout);
        settingIcon = view.findViewById(R.id.setting_icon);
        settingDot = view.findViewById(R.id.setting_dot);
        // Whatever its variable name, this checkbox (id filter_user_create) writes its state into
        // IMSwitchManager.switchLoaded and then asks SessionCenter2 to notify its listeners with
        // false.
        BRooCheckBox serviceGradeSwitch = view.findViewById(R.id.filter_user_create);
        serviceGradeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                IMSwitchManager.getInstance().switchLoaded = isChecked;
                SessionCenter2.getInstance().notifyListenersChanged(false);
            }
        });

        view.findViewById(R.id.managerIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onManagerIconClick(v);
            }
        });

        settingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSettingIconClick(v);
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // i is the app bar's vertical offset: 0 when fully expanded and negative while
                // collapsing. At -20 the title stays 22; at -40 it drops to 16.
                if (i > -30) {
                    titleView.setTextSize(22.0F);
                } else {
                    titleView.setTextSize(16.0F);
                }
            }
        });

    }

    /**
     * Registers this fragment as stateView's IMStateChangeListener, so panel state changes come
     * back here; the button only toggles the panel.
     */
    private void bindStateView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "8eeb3ccbe4a53dabaf032a2bbc9083bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "8eeb3ccbe4a53dabaf032a2bbc9083bd");
            return;
        }
        stateButton = view.findViewById(R.id.state_button);
        stateView = view.findViewById(R.id.im_state_view);
        stateView.setOnIMStateChangeListener(this);
        stateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelection();
            }
        });

    }

    /**
     * Calls getPresenter().getView() and drops the result, then toggles the state panel just as a
     * stateButton tap does.
     */
    @Override
    public void getPageParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0516d4da50ad8589eff67a59b151392d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0516d4da50ad8589eff67a59b151392d");
            return;
        }
        getPresenter().getView();
        clearSelection();
    }

    /**
     * Toggles rather than clears. A VISIBLE panel becomes GONE, and any other state, including
     * INVISIBLE, becomes VISIBLE.
     */
    private void clearSelection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b1f3c943fb1cc8101ae59f514d47f21", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b1f3c943fb1cc8101ae59f514d47f21");
            return;
        }
        if (stateView.getVisibility() == View.VISIBLE) {
            stateView.setVisibility(View.GONE);
        } else {
            stateView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * A height of 0 means the root has not been laid out yet. A global layout listener then waits
     * for the first pass and removes itself, so later layouts do not resize the pager again.
     */
    private void adjustPagerHeightOnLayout(final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f713990eecaebf93c1391869ba94faf0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f713990eecaebf93c1391869ba94faf0");
            return;
        }
        int measuredHeight = view.getHeight();
        if (measuredHeight == 0) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    adjustPagerHeight(view.getHeight());
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

            });

        } else {

            adjustPagerHeight(measuredHeight);
        }

    }

    /**
     * Only the pager's layout params are written. For example, root 1600, tips 0, tabs 120 and a
     * title dimension of 200 give 1600 - 0 - 120 - 200 = 1280.
     */
    private void adjustPagerHeight(int height) {
        if (PatchProxy.isSupport(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, "82d5d2412309296f79730ae0ff2e30e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, "82d5d2412309296f79730ae0ff2e30e6");
            return;
        }
        contentPager.getLayoutParams().height = height - noticeTipLayout.getHeight() - tabLayout.getHeight() - (int) (TextResources.getDimension(R.dimen.retail_im_session_list_title_height));
    }

    /**
     * Builds a new HashSet of the notice types 1 to 4 on each call; the listed order has no effect
     * on the set.
     */
    @Override
    public Set<Integer> supportTypes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "42ab16baf99152c9a58966e809b915f6", 4611686018427387904L)) {
            return (Set<Integer>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "42ab16baf99152c9a58966e809b915f6");
        }
        return new HashSet<>(Arrays.asList(Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(4)));
    }

    /**
     * Each call returns a new NoticeMultiTip that places tips in noticeTipLayout and ties tip
     * visibility to pager sizing and the guide.
     */
    @Override
    public NoticeTipBase getTipViewAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a1b6e63477e4937855aba7a15dd347ea", 4611686018427387904L)) {
            return (NoticeTipBase) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a1b6e63477e4937855aba7a15dd347ea");
        }
        return new NoticeMultiTip() {
            /**
             * 将广播提示放到 LinearLayout
             * @param newTipView
             * @return
             */
            @Override
            public ViewGroup findContainer(View newTipView) {
                // The view is added on every findContainer call, so a view that already has a
                // parent would make addView throw.
                noticeTipLayout.addView(newTipView);

                return noticeTipLayout;
            }

            // Showing tips resizes the pager against contentView's height; hiding tips does not
            // recompute it. The guide and popup are tried on every call, shown or hidden.
            @Override
            public void setTipVisible(boolean visible) {
                super.setTipVisible(visible);
                if (visible) {
                    // An unmeasured tip layout (height 0) would leave the tip out of the
                    // subtraction, so the resize waits for one layout pass.
                    if (noticeTipLayout.getHeight() == 0) {
                        noticeTipLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                            @Override
                            public void onGlobalLayout() {
                                adjustPagerHeight(contentView.getHeight());
                                noticeTipLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }

                        });

                    } else {

                        adjustPagerHeight(contentView.getHeight());
                    }

                }

                showGuidesAndPopup();
            }

        };
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ef1008fcb81296fba64e3a9c0f3380ed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ef1008fcb81296fba64e3a9c0f3380ed");
            return;
        }
        //与 onHiddenChanged 一样上报页面曝光
        if (isVisible()) {
            // Sends 1 when IM is enabled and 0 otherwise; isVisible() is false for a hidden
            // fragment, so a hidden page does not report here.
            IMOceanHelper.reportUy2cisgsPageView(this, IMSwitchManager.getInstance().imEnabled ? 1 : 0);
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4bd196f2f749f3a97497dd6e6665b779", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4bd196f2f749f3a97497dd6e6665b779");
            return;
        }
        super.onStart();
        // The presenter may still be null here, hence the check; onHiddenChanged also calls
        // onExpand when the page is shown again.
        if (getPresenter() != null) {
            getPresenter().onExpand();
        }
    }

    private void showGuidesAndPopup() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d772a0ef26ba16a641f59cc1c3c92517", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d772a0ef26ba16a641f59cc1c3c92517");
            return;
        }
        // The guide runs first. The popup requires the guide's shown flag to be set, so it never
        // appears before the guide has been shown.
        showSmartReplyGuide();
        showSmartReplyPopWindow();

    }

    /**
     * 智能回复引导
     */
    private void showSmartReplyGuide() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea99e457410f5fc6dc8f83aac9b22191", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea99e457410f5fc6dc8f83aac9b22191");
            return;
        }
        // The guide is built at most once per fragment instance (guideHelper is kept) and only
        // while its label's shown flag (a boolean GuideBuilder writes) is unset.
        if (guideHelper == null && !isSmartReplyGuideShown()) {
            // getTabAt returns null if fewer than three tabs exist. The custom view is the
            // highlight anchor. Returning here leaves guideHelper null, so a later tip visibility
            // change retries.
            TabLayout.Tab smartReplyTab = tabLayout.getTabAt(Tab_Type.SMART_REPLY_TAG);//找到tab对应的位置
            if (smartReplyTab == null || smartReplyTab.getCustomView() == null) {
                return;
            }
            GuideBuilder guideBuilder = GuideHelper.with(getActivity());
            // This label matches the key that isSmartReplyGuideShown reads back.
            guideBuilder.label = IM_SESSION_MESSAGE_CANCEL;
            // Two pages: the first highlights the smart-reply tab with its layout at Gravity.TOP,
            // and the second highlights the settings icon. The other numeric arguments and the
            // RectF go to addHighLight as they stand.
            guideHelper = guideBuilder.addGuidePage(GuidePage.newInstance().addHighLight(smartReplyTab.getCustomView(), 4, 20, new RectF(20, 0, 20, 0), new GuideLayoutSpec(Paladin.trace(R.layout.retail_im_smart_reply_first_guide), Gravity.TOP)))
                    .addGuidePage(GuidePage.newInstance().addHighLight(settingIcon, 1, 0, null, null).setLayoutRes(Paladin.trace(R.layout.retail_im_smart_reply_second_guide)))
                    .show();
        }
    }

    /**
     * Guide label of the smart reply guide; GuideBuilder records it when the guide is shown.
     */
    private static final String IM_SESSION_MESSAGE_CANCEL = "im_session_message_cancel";

    /**
     * Reads the boolean under IM_SESSION_MESSAGE_CANCEL from GuideBuilder's private preferences.
     * With no activity, or nothing stored, it returns false, so the popup is held back.
     */
    private boolean isSmartReplyGuideShown() {
        return getActivity() != null && getActivity().getSharedPreferences(GuideBuilder.SP_NAME, android.content.Context.MODE_PRIVATE).getBoolean(IM_SESSION_MESSAGE_CANCEL, false);
    }

    private void showSmartReplyPopWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "04ad92798ebacd95da7b5d7578f13d5e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "04ad92798ebacd95da7b5d7578f13d5e");
            return;
        }

        // Three gates: smart reply is switched on, this POI's popup-shown flag is unset, and the
        // guide has been shown. The flag is set only by tapping the popup, so until then the popup
        // is rebuilt on each tip visibility change.
        if (!IMSwitchManager.getInstance().smartReplyEnabled || RetailInfoHelper.getLocalSPForPoi().isHasShowSmartReplyPopWindow()
                || !isSmartReplyGuideShown()) {
            return;
        }

        final TabLayout.Tab smartReplyTabItem = tabLayout.getTabAt(Tab_Type.SMART_REPLY_TAG);
        if (smartReplyTabItem == null || smartReplyTabItem.getCustomView() == null || getContext() == null) {
            return;
        }
        // Inflated with no parent, so the window's WRAP_CONTENT size decides the popup's size.
        final View popView = LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.retail_im_smart_reply_popwindow), null);
        // Dismissing before replacing the reference keeps at most one popup from this fragment on
        // screen.
        if (popWindow != null) {
            popWindow.dismiss();
        }
        popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // These setters override the focusable=true given to the constructor. Touches outside pass
        // through, and the popup closes only on tap or when the page is hidden or destroyed.
        popWindow.setOutsideTouchable(false);
        popWindow.setFocusable(false);
        popView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the popup as seen for the current POI, so the gate above blocks it from
                // then on, then closes it.
                RetailInfoHelper.getLocalSPForPoi().setHasShowSmartReplyPopWindow(true).apply();
                popWindow.dismiss();
            }
        });

        // The show is handed to BadTokenHelper.showDialogSafely with the host activity; the
        // offsets are worked out inside the Runnable when it runs.
        BadTokenHelper.showDialogSafely(getActivity(), new Runnable() {
            @Override
            public void run() {
                View showOnTargetView = smartReplyTabItem.getCustomView();
                //popWindow居中对齐
                int offx = Math.abs(ExFoodViewUtils.getMeasuredWidthOf(popView) - showOnTargetView.getWidth()) / 2;
                // Example: popup 80 px, tab 60 px and 10 dp = 30 px give offy = -110. Measured
                // from the tab's bottom, the popup's bottom lands 30 px above that edge,
                // overlapping the tab's upper half.
                int offy = -(ExFoodViewUtils.getMeasuredHeightOf(popView) + showOnTargetView.getHeight()) + ViewUtils2.dpToPx(10.0F);
                popWindow.showAsDropDown(smartReplyTabItem.getCustomView(), -offx, offy, Gravity.START);
            }
        }, 1);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4091407a2b28b0665831517328491e78", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4091407a2b28b0665831517328491e78");
            return;
        }
        super.onHiddenChanged(hidden);
        // The page-view report and onExpand need a presenter; notice loading below runs either
        // way.
        if (!hidden && getPresenter() != null) {
            IMOceanHelper.reportUy2cisgsPageView(this, IMSwitchManager.getInstance().imEnabled ? 1 : 0);
            getPresenter().onExpand();
        }

        if (hidden) {
            // Hiding dismisses the popup and cancels notices; showing again reloads them, matching
            // the load done in initViews.
            PopupWindow w = this.popWindow;
            if (w != null) {
                w.dismiss();
            }
            NoticeManager2.getInstance().cancelNotices(this);
        } else {
            NoticeManager2.getInstance().loadNotices(this);
        }
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public final PresenterProvider2<IMSessionPresenter> createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ad2d9d1a0124cc978084c033f72d419e", 4611686018427387904L)) {
            return (PresenterProvider2<IMSessionPresenter>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ad2d9d1a0124cc978084c033f72d419e");
        }
        // The provider builds a new IMSessionPresenter each time its getPresenter is called.
        return new PresenterProvider2<IMSessionPresenter>() {
            @Override
            public IMSessionPresenter getPresenter() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e68070e7ed6003be38f04ff98e07695", 4611686018427387904L)) {
                    return (IMSessionPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e68070e7ed6003be38f04ff98e07695");
                }
                return new IMSessionPresenter();
            }
        };
    }

    @Override
    public final int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15f91826d9130978fd0b8f7bcc45f030", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15f91826d9130978fd0b8f7bcc45f030");
        }
        return Paladin.trace(R.layout.retail_im_session_fragment_layout);
    }

    /**
     * Writes the presenter's state into both widgets, so the button shows the same type as the
     * panel.
     */
    @Override
    public void showDialog(int type, String title, String content) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), title, content}, this, changeQuickRedirect, false, "f43eeb1531dc758cf947bfcb2af54a40", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type), title, content}, this, changeQuickRedirect, false, "f43eeb1531dc758cf947bfcb2af54a40");
            return;
        }
        stateView.setData(type, title, content);
        stateButton.setState(type);
    }

    /**
     * Returns the panel's auto-send text to the presenter, not a title stored by this fragment.
     */
    @Override
    public String getTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "df734a8a9e98ea4f80f67ccdf8b71c01", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "df734a8a9e98ea4f80f67ccdf8b71c01");
        }
        return stateView.getAutoSendContent();
    }

    /**
     * Returns the panel's default-send text as the subtitle.
     */
    @Override
    public String getSubtitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e95a9764c3b1490852a4ab6454bba82", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e95a9764c3b1490852a4ab6454bba82");
        }
        return stateView.getDefaultSendContent();
    }

    /**
     * Returns the panel's current state as the page type.
     */
    @Override
    public int getPageType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dafb3296f66c37d079a57c63937f5789", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dafb3296f66c37d079a57c63937f5789");
        }
        return stateView.getState();
    }

    /**
     * Redraws the grade from the stored serviceGrade, which is 0 if setTitleRes has not run yet.
     */
    @Override
    public void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e4e7fe65704bf441a4c6ab82427564b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e4e7fe65704bf441a4c6ab82427564b");
            return;
        }
        updateServiceGradeView(serviceGrade);
    }

    /**
     * Same redraw as hideLoading; the grade widgets are left as the last stored value.
     */
    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "01452d236bc0c9cfd0170fd6aa7443bf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "01452d236bc0c9cfd0170fd6aa7443bf");
            return;
        }
        updateServiceGradeView(serviceGrade);
    }

    /**
     * whole becomes the badge count on the unread tab (position 1). The smart-reply tab's dot
     * shows only when unload is above 0, so 0 or a negative value hides it.
     */
    @Override
    public void scrollTo(int whole, int unload) {
        if (PatchProxy.isSupport(new Object[]{new Integer(whole), new Integer(unload)}, this, changeQuickRedirect, false, "102718b24f48e8cdeeea764c461e59c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(whole), new Integer(unload)}, this, changeQuickRedirect, false, "102718b24f48e8cdeeea764c461e59c2");
            return;
        }
        tabLayout.setBadgeCount(Tab_Type.UNREAD_TAG, Integer.valueOf(whole));
        tabLayout.setDotVisible(Tab_Type.SMART_REPLY_TAG, unload > 0);
    }

    /**
     * 服务等级改变后，更新页面
     *
     * @param s
     */
    @Override
    public void setTitleRes(int s) {
        if (PatchProxy.isSupport(new Object[]{new Integer(s)}, this, changeQuickRedirect, false, "4a8557647ba60af20c945aa6eee62d57", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(s)}, this, changeQuickRedirect, false, "4a8557647ba60af20c945aa6eee62d57");
            return;
        }
        // Stored so that hideLoading and finish can redraw the same grade later.
        this.serviceGrade = s;
        updateServiceGradeView(s);
    }

    @Override
    public void showToast(String avatar, int tipsResId) {
        if (PatchProxy.isSupport(new Object[]{avatar, new Integer(tipsResId)}, this, changeQuickRedirect, false, "3119c24ca202bc93c0d5b08f09ac68ff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{avatar, new Integer(tipsResId)}, this, changeQuickRedirect, false, "3119c24ca202bc93c0d5b08f09ac68ff");
            return;
        }
        // Priority order: a non-empty avatar URL wins even when tipsResId is also given. Next
        // comes any tipsResId other than -1. With a null avatar and -1 the image is hidden.
        if (!TextUtils.isEmpty(avatar)) {
            ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
            builder.context = settingDot.getContext();

            ImageConfig.Builder loadBuilder = builder.load(avatar);
            loadBuilder.circleCrop = true;
            loadBuilder.into(settingDot);
            settingDot.setVisibility(View.VISIBLE);
        } else if (tipsResId != -1) {
            settingDot.setImageResource(tipsResId);
            settingDot.setVisibility(View.VISIBLE);
        } else {
            settingDot.setVisibility(View.GONE);
        }
    }

    private void updateServiceGradeView(int grade) {
        if (PatchProxy.isSupport(new Object[]{new Integer(grade)}, this, changeQuickRedirect, false, "c29079cccabd36fa4c39e5b11e46be81", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(grade)}, this, changeQuickRedirect, false, "c29079cccabd36fa4c39e5b11e46be81");
            return;
        }
        // Needs initServiceGrade to have found the three views. With IM off, the grade passed in
        // is ignored and forced to 0. Example: 85 with IM on shows the have-grade title, the bar
        // at 85 and "85". With IM off it shows the closed-IM title, an empty bar and the
        // empty-number text.
        if (IMSwitchManager.getInstance().imEnabled) {
            if (grade == 0) {
                serviceGradeTitle.setText(R.string.retail_im_service_grade_title_empty_grade);
            } else {
                serviceGradeTitle.setText(R.string.retail_im_service_grade_title_have_grade);
            }
        } else {
            serviceGradeTitle.setText(R.string.retail_im_service_grade_title_close_im);
            grade = 0;
        }
        serviceGradeBar.setProgress(grade);
        serviceGradeNumber.setText(grade == 0 ? getString(R.string.retail_im_service_grade_empty_number) : String.valueOf(grade));

    }

    @Override
    public void onBusySelected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a5d50f247ad206c3fee99d401355cffb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a5d50f247ad206c3fee99d401355cffb");
            return;
        }
        // The presenter is told first; the toggle then closes the panel when it is open.
        getPresenter().onDismiss();
        clearSelection();
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "83fe1018cadee1da32bfddb9430dd050", 4611686018427387904L)) {
            return (FragmentActivity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "83fe1018cadee1da32bfddb9430dd050");
        }
        return getActivity();
    }

    @Override
    public String getUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "49df7c660d896f528aed12bbf05e6ce4", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "49df7c660d896f528aed12bbf05e6ce4");
        }
        // Identity string for this fragment; onDestroy hands the same value to
        // ObjectIdentity.setBaseUrl.
        return ObjectIdentity.identityOf(this);
    }

    private void onManagerIconClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "2fde8e59afb1b9c66483ed6de0518f8a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "2fde8e59afb1b9c66483ed6de0518f8a");
            return;
        }
        // Reports the click, then leaves the handling to the presenter with the tapped view.
        IMOceanHelper.reportQocdmspbClick();
        getPresenter().onManagerIconClick(view);
    }

    private void onSettingIconClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "3016a2cafdab72cd9f6faff5aee2ccdb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "3016a2cafdab72cd9f6faff5aee2ccdb");
            return;
        }
        // The report depends on the view id, but the settings screen opens for any view passed in.
        if (view.getId() == R.id.setting_icon) {
            IMOceanHelper.report2j6vfpohClick();
        }
        RetailRouter.openImSetting(view.getContext());
    }

    @Override
    public void onPositiveButtonClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bbfb55b1d8045cdc647e7768b12059a4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bbfb55b1d8045cdc647e7768b12059a4");
            return;
        }
        // Opens the IM manage-setting route from the host activity, built through MemoryGcHook
        // like the grade row's route.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/im/manage/setting").open(getActivity());
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0adc1a3534ee6069567025559843a00d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0adc1a3534ee6069567025559843a00d");
            return;
        }
        // After super, the identity is recorded, the NoticeManager2 binding made in initViews is
        // released, and any popup still open is dismissed.
        super.onDestroy();
        ObjectIdentity.setBaseUrl(this.getUrl());
        NoticeManager2.getInstance().unBind(this);
        if (popWindow != null) {
            popWindow.dismiss();
        }
    }

    private void initServiceGrade() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2450b662f07e92f3789d42c03bb4d112", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2450b662f07e92f3789d42c03bb4d112");
            return;
        }
        // Looks views up under contentView, the base-class root, rather than the view passed to
        // initViews.
        View llRoot = contentView.findViewById(R.id.service_grade_look);
        serviceGradeTitle = contentView.findViewById(R.id.service_grade_title);
        serviceGradeBar = contentView.findViewById(R.id.service_grade_rating_bar);
        // Max 100, so setProgress(grade) places the grade out of 100.
        serviceGradeBar.setMax(100);
        serviceGradeNumber = contentView.findViewById(R.id.service_grade_number);
        llRoot.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Taps are ignored once the presenter or context is gone; the click is reported
                // only after the route opens.
                if (getPresenter() == null || getContext() == null) {
                    return;
                }
                String url = getPresenter().getMessageServiceDetailUrl();
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), url)
                        .open(getContext());
                IMOceanHelper.reportWnhtkgjcClick();
            }

        });
    }

    private void initTabs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "79593a0e97af91bc5018f5e706456765", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "79593a0e97af91bc5018f5e706456765");
            return;
        }
        // Clearing first keeps a repeat call from duplicating tabs. Tabs go in at text size 16 in
        // Tab_Type order 0, 1, 2, matching the child pages.
        tabLayout.removeAllTabs();
        tabLayout.addTitleTab(TextResources.getString(R.string.retail_im_session_fragment_tab_all), 16);
        tabLayout.addTitleTab(TextResources.getString(R.string.retail_im_session_fragment_tab_unread), 16);
        tabLayout.addTitleTab(TextResources.getString(R.string.retail_im_session_fragment_tab_smart_reply), 16);
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(contentPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The super call, from ViewPagerOnTabSelectedListener, moves the pager to the
                // tab's position before the click for that tab is reported.
                super.onTabSelected(tab);
                int index = tab.getPosition();
                if (index == Tab_Type.ALL_TAG) {
                    IMOceanHelper.report6law9a7eClick();
                } else if (index == Tab_Type.UNREAD_TAG) {
                    IMOceanHelper.report7bk5mpf9Click();
                } else if (index == Tab_Type.SMART_REPLY_TAG) {
                    IMOceanHelper.reportSdc1nky9Click();
                }
            }

        });
        // Starts on the unread tab. The listener is already attached, so this selection moves the
        // pager to index 1 (ReminderSessionFragment) and sends the unread-tab report.
        TabLayout.Tab tabItem = tabLayout.getTabAt(Tab_Type.UNREAD_TAG);
        if (tabItem != null) {
            tabItem.select();
        }

    }

    private void setupPager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2e3e6e0f8d0f67607351986ae6c6775", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2e3e6e0f8d0f67607351986ae6c6775");
            return;
        }
        // The pager height is sized against the whole page root, with a wait for layout if the
        // root is not measured yet.
        final View rootView = contentView;
        adjustPagerHeightOnLayout(rootView);
        // List order must match Tab_Type: 0 is the whole list, 1 reminders and 2 smart reply. The
        // child fragment manager keeps these pages under this fragment.
        fragments.add(new WholeSessionFragment());
        fragments.add(new ReminderSessionFragment());
        fragments.add(new SmartReplySessionFragment());
        contentPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        contentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "dd8ac1cb0c4066d0c7f382958a6ac741", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "dd8ac1cb0c4066d0c7f382958a6ac741");
                    return;
                }
                // Swipes select the matching tab; with the tab listener moving the pager on taps,
                // the two stay in step both ways.
                TabLayout.Tab tabItem = tabLayout.getTabAt(i);
                if (tabItem != null) {
                    tabItem.select();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    public int pageId() {
        // Fixed page id 3, returned as is.
        return 3;
    }

    /**
     * Source-only tab positions that match the tabs added in initTabs and the pages added in
     * setupPager. scrollTo, the tab listener and the guide and popup anchors all use them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Tab_Type {
        int ALL_TAG = 0;
        int UNREAD_TAG = 1;
        int SMART_REPLY_TAG = 2;

    }

}
