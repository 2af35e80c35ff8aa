/*
 * Runs the today-orders screen, which holds a ViewPager of order-list pages and a PageTab header
 * with badge counts. The tabs come from the index modules of the cached PoiInfo. The screen also
 * has a gift icon for the weighted privilege, a top tip bar and an IM message entry. onCreateView
 * binds views, builds the adapter and tabs, and registers data observers that onDestroyView
 * removes; onStart registers a local broadcast receiver that onStop removes. Broadcasts and
 * lifecycle callbacks end in refreshTabCounts, which reads shared static counters and writes each
 * badge at the index findTabIndex returns for a tab type. The tabs list is shared by the header,
 * the adapter and every index lookup, so refreshTabs replaces it before anything reads positions
 * from it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.bean.base.JsonBean;
import com.sankuai.wme.db.DbManager;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.im.manager.IMManager;
import com.sankuai.meituan.meituanwaimaibusiness.modules.im.chat.IMChatListActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.im.model.IMSwitch;
import com.sankuai.meituan.meituanwaimaibusiness.modules.im.request.IMSwitchGetRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.im.request.IMSwitchResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.GetPoiInfoRequestBuilder;
import com.sankuai.wme.adapter.account.bean.PoiInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercompensate.OrderCompensateFragment;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.view.TopTipView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.pay.NeedRefundFragment;
import com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.ReminderManager;
import com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.ReminderListFragment;
import com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.view.PageTab;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.OrderAlertHelper;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.PageController;
import com.sankuai.wme.adapter.account.bean.PoiIndex;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.poistatus.PoiStatusActivity;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.PoiApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.request.UserStatsPostRequest;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;
import com.sankuai.meituan.meituanwaimaibusiness.util.widget.poupwindow.FilterPopupWindow;
import com.sankuai.xm.im.IMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sankuai.meituan.mtnetwork.DataCallback;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.utils.ExceptionLogger;
import com.sankuai.meituan.meituanwaimaibusiness.modules.pay.controller.RefundOrderCounter;
import com.sankuai.wme.utils.ToastUtils;
import com.sankuai.wme.utils.AppLogger;

/**
 * Implements OrderRefreshListener and PageSelector so that a parent can push refreshes and page
 * codes into this screen. It passes both kinds of call on to the child page that is showing.
 */
public class OrderTodayFragment extends BaseFragment implements OrderRefreshListener, PageSelector {
    /**
     * Patch hook read by the PatchProxy.isSupport guards of this class's methods. When a redirect
     * is present, the method hands its arguments to PatchProxy.accessDispatch, returns that
     * result, and skips its own body. Each anonymous class below has its own hook field of the
     * same kind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays null until registerBroadcast runs in the first onStart, which is why onStop checks it
     * before unregistering.
     */
    LocalBroadcastManager localBroadcastManager;
    /**
     * Created in onCreateView before refreshTabs, because refreshTabs hands the new tab list to it
     * through setPages.
     */
    ViewPaperAdapter pagerAdapter;

    @InjectView(R.id.img_gift)
    public ImageView mImgGit;

    @InjectView(R.id.ll_toptip)
    public TopTipView mLlTip;

    @InjectView(R.id.fl_im_message)
    FrameLayout mFlImMessage;//IM消息入口
    @InjectView(R.id.iv_im_count)
    TextView mTvImCount;//im消息数量

    @InjectView(R.id.viewPager)
    ViewPager mViewPager;
    @InjectView(R.id.header)
    PageTab mPageTab;

    /**
     * Created in onCreateView. The fragment only sets its listener and its filter type; nothing in
     * this class shows it.
     */
    private FilterPopupWindow popupWindow;

    /**
     * Tabs in display order, replaced only by refreshTabs. Position i here is also page i of the
     * adapter, so one findTabIndex result indexes both the header and the pager.
     */
    private List<PageTab.PageTabItem> tabs;


    /**
     * Registered in onStart and removed in onStop, so badges follow broadcasts only while the
     * fragment is started. Each branch re-reads a shared counter rather than taking a value from
     * the intent's extras.
     */
    BroadcastReceiver orderUpdateReceiver = new BroadcastReceiver() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 19601, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, 19601, new Class[]{Context.class, Intent.class}, Void.TYPE);
                return;
            }
            AppLogger.log("OrderTodayFragment receive intent: " + intent.toURI());
            // A broadcast can arrive after onDestroyView, when ButterKnife.reset has cleared the
            // view fields. With no header there is nothing to update, so the broadcast is dropped.
            if (mPageTab == null) {
                return;
            }
            final String action = intent.getAction();
            if ("action_reminder_updated".equals(action)) {
                int reminderCount = ReminderManager.currentReminderCount;
                // If the current tabs have no type-4 tab, findTabIndex returns -1 and that index
                // goes to setBadgeCountAndStyle unchanged; the other branches behave the same.
                mPageTab.setBadgeCountAndStyle(findTabIndex(4, tabs), reminderCount, 4);

            } else if ("com.sankuai.meituan.meituanwaimaibusiness.ACTION_NEW_ORDER_COUNT_CHANGED".equals(action)) {
                int newOrderCount = com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil.getNewOrderCount();
                mPageTab.setBadgeCountAndStyle(findTabIndex(1, tabs), newOrderCount, 1);

            } else if ("com.sankuai.meituan.meituanwaimaibusiness.ACTION_REFUND_ORDER_COUNT_CHANGED".equals(action)) {
                int refundCount = RefundOrderCounter.getRefundCount();
                mPageTab.setBadgeCountAndStyle(findTabIndex(5, tabs), refundCount, 5);

            } else if ("com.sankuai.meituan.meituanwaimaibusiness.ACTION_COMPENSATE_ORDER_COUNT_CHANGED".equals(action)) {
                int compensateCount = CompensateCountUtil.compensateCount;
                mPageTab.setBadgeCountAndStyle(findTabIndex(6, tabs), compensateCount, 6);
                // Every compensate-count broadcast asks for the dialog, so
                // CompensateCountUtil.isCompensateExpired alone decides whether it is shown
                // again.
                showCompensateDialog(compensateCount);
            } else if ("com.sankuai.meituan.meituanwaimaibusiness.ACTION_MESSAGE_COUNT_CHANGED".equals(action)) {
                // 消息数量变化时无需处理

            } else if ("action_no_refund_order_updated".equals(action)) {
                // A detached fragment has no activity to anchor the toast, so the broadcast is
                // ignored in that state.
                if (getActivity() != null) {
                    ToastUtils.show(getActivity(), "已是最新数据");
                }
            } else if ("action_online_changed".equals(action) ||
                    "action_auto_accept_status_change".equals(action)) {
                // A change in online or auto-accept state can change both the gift icon's
                // visibility and the tips, so both are refreshed, but only while attached.
                if (getActivity() != null) {
                    refreshGiftIcon();
                    refreshTopTip();
                }
            } else if ("action_im_new_message".equals(action)
                    || "action_im_login_success".equals(action)) {
                // New messages and a finished IM login both re-query the unread count through
                // refreshImEntry.
                if (getActivity() != null) {
                    refreshImEntry();
                }
            }
        }

    };
    /**
     * Last count delivered by popupSelectListener. refreshTabs uses it as the starting badge for
     * tabs of type 2 and 3, so a rebuilt header keeps the count the popup last reported.
     */
    private int badgeCount = 0;

    /**
     * Builds the view in the order its parts need: bind views, create the adapter, build the tabs,
     * wire the header and pager to each other, set up the popup and tips, then register observers.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 19633, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 19633, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Inflated with a null parent, so the layout root gets no layout params from the
        // container; the view is returned for the framework to attach.
        final View view = inflater.inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.fragment_order_today, null);
        // Must run before any use of mViewPager, mPageTab or mLlTip below, since these fields are
        // null until the views are bound.
        ButterKnife.inject(this, view);
        // Uses the child fragment manager, so the page fragments belong to this fragment rather
        // than to the activity.
        pagerAdapter = new ViewPaperAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // refreshTabs needs pagerAdapter already created. If no PoiInfo is cached it does nothing,
        // so tabs stays null and the pager stays empty until poiInfoObserver fires.
        refreshTabs();

        // A tap on the header switches pages without animation. The pager listener below then
        // moves the header selection and currentPosition to match, so both ways of switching share
        // one update path.
        mPageTab.setTabListener(new PageTab.OnTabSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onTabSelected(final int position) {
                if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 19747, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 19747, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Switching without smooth scrolling still fires onPageSelected, so a tap runs the
                // same refresh and fade as a swipe.
                mViewPager.setCurrentItem(position, false);
            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageSelected(final int position) {
                if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 19706, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 19706, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                // currentPosition still holds the page being left. Example: with an offscreen
                // limit of 1, a move from page 0 to page 1 refreshes page 1, but a header jump
                // from page 0 to page 3 does not, since 3 is more than 1.
                if (Math.abs(currentPosition - position) <= mViewPager.getOffscreenPageLimit()) {
                    // 在离屏缓存范围内时，刷新该页面。
                    refreshPageAt(position);
                }
                mPageTab.setSelection(position);
                // Updated only after the distance check above, which needs the old value.
                currentPosition = position;
                // tabs.get(position) relies on pager positions matching tab indices. setPages
                // receives the same list as the header, which keeps the two in step.
                if (tabs != null && tabs.size() > 0) {
                    PageTab.PageTabItem tabHeaderItem = tabs.get(position);
                    // The fade uses the tab item's own patch hook. Without a redirect, the icon
                    // fades from transparent to opaque over 300 ms and keeps full opacity
                    // afterwards through setFillAfter.
                    if (PatchProxy.isSupport(new Object[0], tabHeaderItem, PageTab.PageTabItem.changeQuickRedirect, false, 16953, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], tabHeaderItem, PageTab.PageTabItem.changeQuickRedirect, false, 16953, new Class[0], Void.TYPE);
                    } else {
                        AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
                        tabHeaderItem.iconView.startAnimation(animation);
                        animation.setFillAfter(true);
                        animation.setDuration(300L);
                    }
                }
            }
        });
        popupWindow = new FilterPopupWindow();
        // Selections in the popup reach popupSelectListener, which updates the logistics badges
        // and badgeCount.
        popupWindow.setOnFilterSelectListener(popupSelectListener);
        // Asks the tip bar to show every kind of tip; refreshTopTip later only reloads their
        // contents.
        mLlTip.setTipViewType(TopTipView.allTipFlags);

        // Sets the gift icon's visibility, image and click handler from the cached PoiInfo before
        // the first frame.
        refreshGiftIcon();

        // Observers are added with each new view and removed in onDestroyView, so every view
        // creation adds exactly one registration and each view destruction removes it.
        registerDataObservers();
        return view;
    }


    /**
     * Updates the IM entry from the cached PoiInfo. If poiImValid is 0 the entry is hidden.
     * Otherwise the unread count is fetched asynchronously, the entry is shown at once, and a
     * click handler is set that asks the server again before the chat list opens. With no cached
     * PoiInfo the entry is left as it is.
     */
    private void refreshImEntry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19634, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 19634, new Class[0], Void.TYPE);
            return;
        }
        PoiInfo poiInfo = PersistenceManager.getInstance().getBean(PoiInfo.class, (JsonBean) null);
        if (poiInfo != null) {
            if (poiInfo.poiImValid == 0) {
                mFlImMessage.setVisibility(View.GONE);
            } else {

                // The result may arrive after detach. The activity is checked before posting to
                // the UI thread, and the view is checked again inside the Runnable.
                // -1 asks for all channels.
                IMManager.getInstance().getIMClient().getUnreadByChannel((short) -1, new IMClient.OperationCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onResult(final Object result) {
                        if (PatchProxy.isSupport(new Object[]{(Integer) result}, this, changeQuickRedirect, false, 19696, new Class[]{Integer.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{(Integer) result}, this, changeQuickRedirect, false, 19696, new Class[]{Integer.class}, Void.TYPE);
                            return;
                        }
                        // The callback can come after the fragment has detached; without an
                        // activity there is no UI thread to post to.
                        if (getActivity() == null) return;
                        getActivity().runOnUiThread(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void run() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19664, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 19664, new Class[0], Void.TYPE);
                                    return;
                                }
                                // The view can be reset between posting and running, so the count
                                // view is checked once more inside the Runnable.
                                if (mTvImCount == null) return;
                                if (result != null && (((Integer) result).intValue() != 0)) {
                                    mTvImCount.setVisibility(View.VISIBLE);
                                    // The badge is capped at two characters: 12 unread shows "9+",
                                    // 5 shows "5", and a null result or 0 hides the badge.
                                    mTvImCount.setText(((Integer) result).intValue() > 9 ? "9+" : (((Integer) result).intValue() + ""));
                                } else {
                                    mTvImCount.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                });
                // Made visible before the unread count arrives. Until the callback runs, the badge
                // keeps whatever visibility it had.
                mFlImMessage.setVisibility(View.VISIBLE);
                mFlImMessage.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(final View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 19729, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 19729, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // Each click asks the server for the current IM switch instead of trusting
                        // the cached flag. An entry shown from an older PoiInfo can therefore
                        // still refuse to open the chat list.
                        new IMSwitchGetRequestBuilder(getRequestTag()).setDataCallBack(new DataCallback<IMSwitchResponse>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onSuccess(final IMSwitchResponse result) {
                                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 19596, new Class[]{IMSwitchResponse.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, 19596, new Class[]{IMSwitchResponse.class}, Void.TYPE);
                                    return;
                                }
                                // A null response or a response without data does nothing, so the
                                // click has no visible effect in that case.
                                if (result != null && result.data != null) {
                                    if (getActivity() == null) return;
                                    if (result.data.poiImValid == 0) {
                                        // A dialog must not be attached to a finishing activity,
                                        // so the switched-off notice is skipped then.
                                        if (getActivity().isFinishing()) return;
                                        DialogHelper.showDialog(getActivity(), "", "在线会话功能暂时关闭,请使用其他联系方式", "确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(final DialogInterface dialog, final int which) {
                                            }
                                        });
                                    } else {
                                        final Intent intent = new Intent(getActivity(), IMChatListActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            }
                        }).build().submit();
                    }
                });

            }
        }
    }

    /**
     * Builds one tab per PoiIndex module, in the order the server sent them. Types 2 and 3 start
     * with badgeCount as their count and all other types start at 0. When the module list is null
     * or empty, three fixed tabs of types 1, 4 and 5 are used instead. With no cached PoiInfo the
     * method changes nothing.
     */
    private void refreshTabs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19635, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 19635, new Class[0], Void.TYPE);
            return;
        }
        final PoiInfo poiInfo = PersistenceManager.getInstance().getBean(PoiInfo.class, (JsonBean) null);
        if (poiInfo != null) {
            final List<PoiIndex> indexList = poiInfo.indexModules;
            final ArrayList<PageTab.PageTabItem> tabs = new ArrayList<>();
            if (indexList != null && indexList.size() > 0) {
                for (final PoiIndex poiIndex : indexList) {
                    int tipCount = 0;
                    // Only the two logistics types take the popup's last count. Example: with
                    // badgeCount 3 and modules of types 1, 2 and 4, the tab of type 2 starts at 3
                    // and the other two start at 0.
                    switch (poiIndex.type) {
                        case 2:
                        case 3:
                            tipCount = badgeCount;
                            break;
                        default:
                            break;
                    }

                    tabs.add(new PageTab.PageTabItem(poiIndex.name, tipCount, 7, PoiIndex.getResourceAsType(poiIndex.type), poiIndex.type));
                }
            } else {
                tabs.add(new PageTab.PageTabItem("新订单", 0, 7, PoiIndex.getResourceAsType(1), 1));
                tabs.add(new PageTab.PageTabItem("催单", 0, 7, PoiIndex.getResourceAsType(4), 4));
                tabs.add(new PageTab.PageTabItem("退款", 0, 7, PoiIndex.getResourceAsType(5), 5));
            }

            // The field is replaced before the header and adapter are updated, so findTabIndex
            // calls made from refreshTabCounts below see the new list.
            OrderTodayFragment.this.tabs = tabs;
            mPageTab.setHeaders(tabs);
            // setPages keeps the old list as previousPages, so getItemPosition can tell pages that
            // kept their index from pages that moved or vanished.
            pagerAdapter.setPages(tabs);
            // The header was just rebuilt, so every badge is written again from the current
            // counters.
            refreshTabCounts();
        }
    }

    /**
     * Refreshes the tips, starts listening for broadcasts (stopped again in onStop), and sets the
     * popup's filter type to the current mode.
     */
    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19638, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 19638, new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        refreshTopTip();
        registerBroadcast();
        refreshPopupType();
    }

    /**
     * Sets filter type 6 in logistics mode and 2 otherwise. These are the same ids that
     * popupSelectListener turns into tab types 2 and 3.
     */
    private void refreshPopupType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19639, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 19639, new Class[0], Void.TYPE);
            return;
        }
        if (OrderAlertHelper.isLogisticsMode()) {
            popupWindow.setFilterType(6);
        } else {
            popupWindow.setFilterType(2);
        }
    }

    /**
     * Writes the badges of tab types 4, 1, 5 and 6 from static counters, then may show the
     * compensate dialog and reloads the tips. It dereferences mPageTab without a check, so callers
     * must run it only while the view exists.
     */
    private void refreshTabCounts() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19640, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 19640, new Class[0], Void.TYPE);
            return;
        }
        int reminderCount = ReminderManager.currentReminderCount;
        mPageTab.setBadgeCountAndStyle(findTabIndex(4, tabs), reminderCount, 4);

        int newOrderCount = com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil.getNewOrderCount();
        mPageTab.setBadgeCountAndStyle(findTabIndex(1, tabs), newOrderCount, 1);

        int refundCount = RefundOrderCounter.getRefundCount();
        mPageTab.setBadgeCountAndStyle(findTabIndex(5, tabs), refundCount, 5);

        int compensateCount = CompensateCountUtil.compensateCount;
        mPageTab.setBadgeCountAndStyle(findTabIndex(6, tabs), compensateCount, 6);
        // Reached on every refresh as well as on broadcasts. Whether a dialog actually appears is
        // decided inside showCompensateDialog.
        showCompensateDialog(compensateCount);

        AppLogger.log("Update tab count in OrderToday, newOrderCount:" + newOrderCount + ", reminderCount:" + reminderCount + ", refundCount:" + refundCount
                + ", compensateCount:" + compensateCount);
        refreshTopTip();
    }

    /**
     * Shows a dialog only when the fragment is attached, the count is positive and
     * CompensateCountUtil.isCompensateExpired returns true. Example: a count of 0 never shows it,
     * whatever the expiry says. The poi is recorded right after the dialog is shown.
     */
    private void showCompensateDialog(final int compensateCount) {
        if (PatchProxy.isSupport(new Object[]{compensateCount}, this, changeQuickRedirect, false, 19641, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{compensateCount}, this, changeQuickRedirect, false, 19641, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (getActivity() != null && compensateCount > 0 && CompensateCountUtil.isCompensateExpired()) {
            AlertDialog dialog = DialogHelper.createDialog(getActivity());
            dialog.setMessage(getResources().getString(R.string.compensate_reminder_dialog_msg));
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.compensate_dialog_confirm), new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(final DialogInterface dialog, final int which) {
                    if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 19746, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 19746, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    Intent intent = new Intent("android.intent.action.com.sankuai.meituan.meituanwaimaibusiness.MainActivity");
                    // Starts an activity by action string with page code 16. In this fragment's
                    // own selectPage, that code picks the tab of type 6.
                    intent.putExtra("extra_page_code", 16);
                    startActivity(intent);
                }
            });

            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                 @Override
                                 public void onClick(final DialogInterface dialog, final int which) {
                                 }
                             }
            );
            dialog.show();
            // Recorded only on the path where the dialog was shown; an early return above records
            // nothing.
            CompensateCountUtil.recordCompensatePoi();
        }
    }

    /**
     * Does nothing when detached or after the view is reset. Otherwise the tip bar reloads its
     * tips under this fragment's request tag.
     */
    private void refreshTopTip() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19643, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 19643, new Class[0], Void.TYPE);
            return;
        }
        if (getActivity() == null || mLlTip == null) {
            return;
        }

        mLlTip.updateTips(getRequestTag(), false);
    }

    /**
     * Mirrors registerBroadcast in onStart, so the receiver is registered only between onStart and
     * onStop.
     */
    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19645, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 19645, new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        if (localBroadcastManager != null && orderUpdateReceiver != null) {
            localBroadcastManager.unregisterReceiver(orderUpdateReceiver);
        }
    }

    /**
     * Loads the reminder tip once, if none is cached yet, and checks order alerts when isOpenAlert
     * allows. It then refreshes badges and the IM entry, so a returning screen shows counts
     * current at resume time.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19646, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 19646, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();

        // 未初始化时初始化催单提醒
        FragmentActivity activity = getActivity();
        // Calls ReminderManager's patch hook inline. Without a redirect, the reminder is loaded
        // only when cachedReminder is null, using the stored reminder times with 0 as the default.
        if (PatchProxy.isSupport(new Object[]{activity}, null, ReminderManager.changeQuickRedirect, true, 16914, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, ReminderManager.changeQuickRedirect, true, 16914, new Class[]{Context.class}, Void.TYPE);
        } else if (ReminderManager.cachedReminder == null) {
            ReminderManager.updateTipReminder(activity, PersistenceManager.getInstance().getInt("pref_key_reminder_times", 0));
        }
        if (isOpenAlert()) {
            OrderAlertHelper.checkAlert(getActivity());
        }
        refreshTabCounts();
        refreshImEntry();
    }

    /**
     * Returns false only when a cached PoiInfo exists, its valid is neither 2 nor 3, and its
     * weightedStatus is none of the three listed states. Example: valid 1 with weightedStatus
     * HAS_WEIGHTED gives true; a missing PoiInfo also gives true.
     */
    private boolean isOpenAlert() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19653, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 19653, new Class[0], Boolean.TYPE);
        }
        PoiInfo poiInfo = PersistenceManager.getInstance().getBean(PoiInfo.class, (JsonBean) null);
        if (poiInfo != null && 2 != poiInfo.valid && 3 != poiInfo.valid
                && PoiInfo.NO_WEIGHTED != poiInfo.weightedStatus
                && PoiInfo.HAS_WEIGHTED != poiInfo.weightedStatus
                && PoiInfo.WEIGHTED_OUT_OF_DATE_IN_7_DAY != poiInfo.weightedStatus) {
            return false;
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19647, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 19647, new Class[0], Void.TYPE);
            return;
        }
        // Observers are removed before the view is torn down and the fields are reset. Otherwise a
        // PoiInfo change could call refreshTabs on a reset header.
        unRegisterDataObservers();
        super.onDestroyView();
        // Sets all bound view fields to null. This is why callbacks such as the broadcast receiver
        // and the IM count Runnable check those fields for null first.
        ButterKnife.reset(this);
    }

    /**
     * Asks one page to refresh. instantiateItem returns the fragment already attached at that
     * position or creates one. Only a resumed fragment that implements OrderRefreshListener is
     * told to refresh; positions at or past getCount are ignored.
     */
    private void refreshPageAt(final int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 19648, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 19648, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (mViewPager != null && pagerAdapter != null && pagerAdapter.getCount() > position) {
            Object item = pagerAdapter.instantiateItem(mViewPager, position);
            if (item instanceof OrderRefreshListener) {
                if (item instanceof Fragment && ((Fragment) item).isResumed()) {
                    ((OrderRefreshListener) item).refreshIfResumed();
                }
            }
        }
    }

    /**
     * Turns an outside page code into a tab index and switches to that page. Codes above 19 are
     * also passed to the child page so it can pick a sub-page.
     */
    @Override
    public void selectPage(final int code) {
        if (PatchProxy.isSupport(new Object[]{code}, this, changeQuickRedirect, false, 19649, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{code}, this, changeQuickRedirect, false, 19649, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // selectPage can be called before the view exists or after it is reset; the code is
        // dropped then.
        if (mViewPager == null)
            return;
        final int targetIndex = getIndexByTabCode(code);
        // If the tab type is absent, -1 arrives here and ViewPager clamps it to the first page.
        mViewPager.setCurrentItem(targetIndex);
        if (code > 19) {
            // primaryItem is set by setPrimaryItem, so right after setCurrentItem it can still be
            // the page being left or null. If it does not implement PageSelector, the call is
            // delayed by 20 ms instead.
            Object item = pagerAdapter.getPrimaryItem();
            if (item instanceof PageSelector) {
                ((PageSelector) item).selectPage(code);
            } else {
                //异步执行selectPage的调用，保证viewPager.setCurrentItem触发的Fragment切换先执行
                mPageTab.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19582, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 19582, new Class[0], Void.TYPE);
                            return;
                        }
                        // Looks up the page at the target index again after the delay. By then
                        // setCurrentItem has switched pages, so the newly selected fragment gets
                        // the code.
                        Fragment fragment = (Fragment) pagerAdapter.instantiateItem(mViewPager, targetIndex);
                        if (fragment instanceof PageSelector) {
                            ((PageSelector) fragment).selectPage(code);
                        }
                    }
                }, 20);
            }
        }
    }

    /**
     * Tag shared by this fragment's network requests and the tip bar, taken from the base
     * fragment's network tag.
     */
    public String getRequestTag() {
        return getNetWorkTag();
    }

    /**
     * Called by the parent. It does nothing unless resumed, so a hidden or paused screen does no
     * network or badge work.
     */
    @Override
    public void refreshIfResumed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19651, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 19651, new Class[0], Void.TYPE);
            return;
        }
        if (isResumed()) {
            refreshTabCounts();
            refreshPageAt(currentPosition);
            // Checked because currentPosition can be beyond a tab list that refreshTabs has just
            // shortened.
            if (tabs != null && tabs.size() > currentPosition) {
                AppLogger.log("CURRENT_FRAGMENT", tabs.get(currentPosition).title);
            }
            OrderAlertHelper.checkAlert(getActivity());
            refreshImEntry();
        }
    }

    /**
     * Codes 11 to 16 map to tab types 1 to 6. Example: 14 returns the index of the type-4 tab, or
     * -1 when the current tabs have none. Any other code falls back to the type-1 tab.
     */
    private int getIndexByTabCode(final int code) {
        if (PatchProxy.isSupport(new Object[]{code}, this, changeQuickRedirect, false, 19650, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{code}, this, changeQuickRedirect, false, 19650, new Class[]{Integer.TYPE}, Integer.TYPE);
        }
        switch (code) {
            case 11:
                return findTabIndex(1, tabs);
            case 12:
                return findTabIndex(2, tabs);
            case 13:
                return findTabIndex(3, tabs);
            case 14:
                return findTabIndex(4, tabs);
            case 15:
                return findTabIndex(5, tabs);
            case 16:
                return findTabIndex(6, tabs);
            default:
                return findTabIndex(1, tabs);
        }
    }

    /**
     * 刷新礼物icon
     */
    private void refreshGiftIcon() {
        // Shows the gift icon only when valid is 1 and weightedStatus is NO_WEIGHTED or
        // HAS_WEIGHTED, picking the image by status. Otherwise the icon is INVISIBLE, so it keeps
        // its space in the layout. The click handler is set in every case where a PoiInfo exists.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19652, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 19652, new Class[0], Void.TYPE);
            return;
        }
        PoiInfo poiInfo = PersistenceManager.getInstance().getBean(PoiInfo.class, (JsonBean) null);
        if (poiInfo == null) {
            return;
        }
        if ((poiInfo.weightedStatus != PoiInfo.NO_WEIGHTED && poiInfo.weightedStatus != PoiInfo.HAS_WEIGHTED) || poiInfo.valid != 1) {
            mImgGit.setVisibility(View.INVISIBLE);
        } else {
            mImgGit.setVisibility(View.VISIBLE);
            if (poiInfo.weightedStatus == PoiInfo.NO_WEIGHTED) {
                mImgGit.setImageResource(R.drawable.icon_gift_no_weighted);
            } else {
                mImgGit.setImageResource(R.drawable.icon_gift_has_weighted);
            }
        }
        mImgGit.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(final View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 19705, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 19705, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Re-reads PoiInfo when clicked, so the action follows the current cached status
                // rather than the one used when the icon was drawn.
                final PoiInfo poiInfo = PersistenceManager.getInstance().getBean(PoiInfo.class, (JsonBean) null);
                if (poiInfo == null) {
                    return;
                }
                if (poiInfo.weightedStatus == PoiInfo.NO_WEIGHTED) {
                    // Stores a flag under a key ending with the poi id. Each poi keeps its own
                    // flag, and refreshTopTip runs right after it so the tips can reflect it.
                    PersistenceManager.getInstance().putInt("KEY_HAS_SHOW_NO_WEIGHTED" + poiInfo.wmPoiId, 1);
                    refreshTopTip();
                    checkOpenWeightedStatus();
                } else if (poiInfo.weightedStatus == PoiInfo.HAS_WEIGHTED) {
                    String weightedDate = poiInfo.weightedDate;
                    BaseFragment fragment = OrderTodayFragment.this;
                    // The expiry text comes straight from weightedDate, which the format places
                    // into the message.
                    final String toast = String.format("您已开启特权,%s到期", weightedDate);
                    // Calls the base fragment's toast hook inline; without a redirect, the toast
                    // is shown on the fragment's activity.
                    if (PatchProxy.isSupport(new Object[]{toast}, fragment, BaseFragment.changeQuickRedirect, false, 12806, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{toast}, fragment, BaseFragment.changeQuickRedirect, false, 12806, new Class[]{String.class}, Void.TYPE);
                    } else {
                        ToastUtils.show(fragment.getActivity(), toast);
                    }
                }
            }
        });
    }

    /**
     * Shows a progress indicator, then posts the check request. A response with code 9001 is
     * turned into an error dialog; any other response goes on to CommonNetListener.onResponse.
     * onSuccess asks the user to confirm and then calls openWeightedStatus. Each callback hides
     * the progress indicator, but only while attached.
     */
    private void checkOpenWeightedStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19655, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 19655, new Class[0], Void.TYPE);
            return;
        }

        this.showProgress("加载中...");
        final String requestTag = getRequestTag();
        CommonNetListener listener = new CommonNetListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(Object response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 19587, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 19587, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                OrderTodayFragment.this.hideProgress();
                try {
                    final JSONObject result = (JSONObject) response;
                    // A missing code reads as 1. The 9001 branch returns before super.onResponse,
                    // so the base listener never sees that response.
                    int code = result.optInt("code", 1);
                    if (code == 9001) {
                        String errorMessage = result.optString("msg");
                        JSONArray data = result.optJSONArray("data");
                        Map<Integer, TipInfo> map = parseWeightedTips(data);
                        showErrorDialog(map, errorMessage);
                        return;
                    }
                } catch (Exception e) {
                    AppLogger.error("OrderTodayFragment", "Bad CheckWeighted JsonObject");
                }
                // Every response other than 9001 passes to the base listener here, which decides
                // which callback follows.
                super.onResponse(response);
            }

            @Override
            public void onSuccess(Object response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 19588, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 19588, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                hideProgress();
                final AlertDialog dialog = DialogHelper.createDialog(getActivity());
                dialog.setTitle("您确定要开启排序特权?");
                dialog.setMessage("开启排序特权后，店铺将在示例平台优先展示。为期7天。");
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "暂不开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {

                    }
                });
                // Only the positive button goes on to openWeightedStatus; the negative button just
                // closes the dialog.
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "立即开启", new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(final DialogInterface dialog, final int which) {
                        if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 19606, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 19606, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        openWeightedStatus();
                    }
                });
                dialog.show();
            }

            @Override
            public void onError(VolleyError error) {
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, 19589, new Class[]{VolleyError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, 19589, new Class[]{VolleyError.class}, Void.TYPE);
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                hideProgress();
            }
        };
        // Building the request is guarded by PoiApi's own patch hook. Without a redirect, a POST
        // request with no parameters is queued on NetRequestManager.
        if (PatchProxy.isSupport(new Object[]{requestTag, listener}, null, PoiApi.changeQuickRedirect, true, 15513, new Class[]{String.class, CommonNetListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestTag, listener}, null, PoiApi.changeQuickRedirect, true, 15513, new Class[]{String.class, CommonNetListener.class}, Void.TYPE);
        } else {
            UserStatsPostRequest request = new UserStatsPostRequest<>(requestTag,
                    ApiUrls.getBaseUrl() + "api/poi/v5/new/weighted/check", null, listener);
            NetRequestManager.getInstance().addRequest(request);
        }

    }

    /**
     * Same flow as checkOpenWeightedStatus, against the open endpoint. Code 9001 again goes to
     * showErrorDialog. On success it re-checks order alerts and shows a dialog whose positive
     * button opens weightedActUrl through PageController.
     */
    private void openWeightedStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19656, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 19656, new Class[0], Void.TYPE);
            return;
        }

        this.showProgress("加载中...");
        final String requestTag = getRequestTag();
        CommonNetListener listener = new CommonNetListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(Object response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 19666, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 19666, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                OrderTodayFragment.this.hideProgress();
                try {
                    final JSONObject result = (JSONObject) response;
                    int code = result.optInt("code", 1);
                    // Shares the 9001 handling with the check request, so both requests show the
                    // same error dialogs for the same tip types.
                    if (code == 9001) {

                        String errorMessage = result.optString("msg");
                        JSONArray data = result.optJSONArray("data");
                        Map<Integer, TipInfo> map = parseWeightedTips(data);
                        showErrorDialog(map, errorMessage);
                        return;
                    }
                }catch (Exception e) {
                    AppLogger.error("OrderTodayFragment", "Bad OpenWeight JsonObject");
                }
                super.onResponse(response);
            }

            @Override
            public void onSuccess(Object response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 19667, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, 19667, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                hideProgress();
                // Alerts are checked again because opening the privilege can change the state
                // isOpenAlert and checkAlert depend on.
                OrderAlertHelper.checkAlert(getActivity());
                JSONObject result = (JSONObject) response;
                // Read before the dialog is built so the button's listener can capture it as a
                // final local.
                final String weightedActUrl = result.optString("weightedActUrl");
                final AlertDialog dialog = DialogHelper.createDialog(getActivity());
                dialog.setTitle("恭喜您,成功开启!");
                dialog.setMessage("在排序特权的7天内,做好以下经营可提升销量!\n1.多做营销活动\n2.及时配送\n3.避免差评");
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {

                    }
                });
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "去创建活动", new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(final DialogInterface dialog, final int which) {
                        if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 19663, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 19663, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        PageController.goPage(getActivity(), weightedActUrl, null);
                    }
                });
                dialog.show();
            }

            @Override
            public void onError(VolleyError error) {
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, 19668, new Class[]{VolleyError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, 19668, new Class[]{VolleyError.class}, Void.TYPE);
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                hideProgress();
            }
        };
        if (PatchProxy.isSupport(new Object[]{requestTag, listener}, null, PoiApi.changeQuickRedirect, true, 15512, new Class[]{String.class, CommonNetListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestTag, listener}, null, PoiApi.changeQuickRedirect, true, 15512, new Class[]{String.class, CommonNetListener.class}, Void.TYPE);
        } else {
            UserStatsPostRequest request = new UserStatsPostRequest<>(requestTag,
                    ApiUrls.getBaseUrl() + "api/poi/v5/new/weighted", null, listener);
            NetRequestManager.getInstance().addRequest(request);
        }
    }

    /**
     * Builds a map of TipInfo keyed by type. With duplicate types the later entry replaces the
     * earlier one, and entries that are not JSON objects are skipped through the JSONException
     * catch. Example: [{type:2},{type:3,url:u}] gives the keys 2 and 3, and key 3 carries u.
     */
    private Map<Integer, TipInfo> parseWeightedTips(JSONArray array) {
        if (PatchProxy.isSupport(new Object[]{array}, this, changeQuickRedirect, false, 19657, new Class[]{JSONArray.class}, Map.class)) {
            return (Map<Integer, TipInfo>) PatchProxy.accessDispatch(new Object[]{array}, this, changeQuickRedirect, false, 19657, new Class[]{JSONArray.class}, Map.class);
        }
        final Map<Integer, TipInfo> map = new HashMap<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject o = array.getJSONObject(i);
                TipInfo tipInfo = new TipInfo();
                // optInt gives 0 when type is missing, so such entries collect under key 0, which
                // showErrorDialog never checks.
                tipInfo.type = o.optInt("type");
                tipInfo.url = o.optString("url");
                tipInfo.msg = o.optString("msg");
                map.put(tipInfo.type, tipInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return map;
    }



    /**
     * Picks the dialog from the tip types. Types 1, 4 or 5 come first: a not-allowed title, a
     * single dismiss button, and a request for fresh PoiInfo. Otherwise types 2 and 3 each add a
     * fix-it button next to a cancel button. Example: keys {2,3} give three buttons. Any other map
     * gets an empty title and no buttons set here.
     */
    private void showErrorDialog(Map<Integer, TipInfo> map, String message) {
        if (PatchProxy.isSupport(new Object[]{map, message}, this, changeQuickRedirect, false, 19654, new Class[]{Map.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{map, message}, this, changeQuickRedirect, false, 19654, new Class[]{Map.class, String.class}, Void.TYPE);
            return;
        }
        if (getActivity() == null) return;
        final AlertDialog dialog = DialogHelper.createDialog(getActivity());
        String title = "";
        if (map.containsKey(1) || map.containsKey(4) || map.containsKey(5)) {
            title = "您已不能使用排序特权";
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "我知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                }
            });
            // Asks the server for PoiInfo again; when the new PoiInfo is stored, poiInfoObserver
            // can rebuild the tabs from it.
            new GetPoiInfoRequestBuilder(getRequestTag()).build().submit();
        } else if (map.containsKey(2) || map.containsKey(3)) {
            title = "未满足以下开启条件";
            if (map.containsKey(2)) {
                // Type 2 takes the positive button and opens PoiStatusActivity.
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "去开启营业", new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(final DialogInterface dialog, final int which) {
                        if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 19740, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 19740, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        final Intent intent = new Intent(getActivity(), PoiStatusActivity.class);
                        startActivity(intent);
                    }
                });
            }
            if (map.containsKey(3)) {
                // Type 3 carries its own target url in the tip; it is captured here for the
                // neutral button.
                final String url = map.get(3).url;
                dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "去完善商品", new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(final DialogInterface dialog, final int which) {
                        if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 19749, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 19749, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        PageController.goPage(getActivity(), url, null);
                    }
                });
            }
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                }
            });
        }
        // Title and message are set after the buttons. The message is the server's msg for every
        // branch, including the one with no title.
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.show();
    }



    /**
     * Scans in order and returns the first tab whose countStyle equals tabCode. Returns -1 for a
     * null or empty list or when nothing matches. Example: tabs of types [1,4,5] with tabCode 5
     * give 2.
     */
    private int findTabIndex(final int tabCode, final List<PageTab.PageTabItem> tabs) {
        if (PatchProxy.isSupport(new Object[]{tabCode, tabs}, this, changeQuickRedirect, false, 19658, new Class[]{Integer.TYPE, List.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{tabCode, tabs}, this, changeQuickRedirect, false, 19658, new Class[]{Integer.TYPE, List.class}, Integer.TYPE);
        }
        if (tabs == null || tabs.size() <= 0) {
            return -1;
        }
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).countStyle == tabCode) {
                return i;
            }
        }
        return -1;
    }

    /**
     * One entry of the 9001 error data: its type selects the dialog branch, and url is used only
     * for type 3.
     */
    final class TipInfo {
        public int type;
        public String url;
        public String msg;
    }

    /**
     * Pager adapter whose pages follow the tabs list. Item ids are tab types, so a fragment stays
     * tied to its type when tabs are reordered. getItemPosition compares the current and previous
     * lists so that only pages which vanished are destroyed.
     */
    private class ViewPaperAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Current tab list from setPages; getItem and getItemId read from it by position.
         */
        private List<PageTab.PageTabItem> pages;
        /**
         * The list before the last setPages; only getItemPosition reads it.
         */
        private List<PageTab.PageTabItem> previousPages;
        /**
         * Fragment last passed to setPrimaryItem; selectPage reads it to reach the visible page.
         */
        private Object primaryItem;

        public ViewPaperAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(final int position) {
            if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 19698, new Class[]{Integer.TYPE}, Fragment.class)) {
                return (Fragment) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 19698, new Class[]{Integer.TYPE}, Fragment.class);
            }
            // Builds a page fragment from its tab's type. Types 2 and 3 share
            // OrderLogisticsFragment and differ only in filter_type, 6 or 2. Unknown types fall
            // back to OrderNewFragment.
            final PageTab.PageTabItem tab = pages.get(position);
            String tag = null;
            final Bundle arguments = new Bundle();
            // Stored for every page, because getItemPosition later reads this argument to find the
            // page's tab.
            arguments.putInt("tabType", tab.countStyle);
            switch (tab.countStyle) {
                case 1:
                    tag = OrderNewFragment.class.getName();
                    break;
                case 2:
                    arguments.putInt("filter_type", 6);
                    tag = OrderLogisticsFragment.class.getName();
                    break;
                case 3:
                    arguments.putInt("filter_type", 2);
                    tag = OrderLogisticsFragment.class.getName();
                    break;
                case 4:
                    tag = ReminderListFragment.class.getName();
                    break;
                case 5:
                    tag = NeedRefundFragment.class.getName();
                    break;
                case 6:
                    tag = OrderCompensateFragment.class.getName();
                    break;
                default:
                    tag = OrderNewFragment.class.getName();
                    break;
            }
            return Fragment.instantiate(getContext(), tag, arguments);
        }

        @Override
        public long getItemId(final int position) {
            // The item id is the tab type. Example: the refund tab keeps id 5 at any position, so
            // FragmentPagerAdapter finds the same fragment after a reorder.
            return PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 19699, new Class[]{Integer.TYPE}, Long.TYPE) ? ((Long) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 19699, new Class[]{Integer.TYPE}, Long.TYPE)).longValue() : (long) pages.get(position).countStyle;
        }

        public final void setPages(final List<PageTab.PageTabItem> pages) {
            if (PatchProxy.isSupport(new Object[]{pages}, this, changeQuickRedirect, false, 19700, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{pages}, this, changeQuickRedirect, false, 19700, new Class[]{List.class}, Void.TYPE);
                return;
            }
            // Keeps the old list so that the getItemPosition calls started by notifyDataSetChanged
            // can compare old and new indices.
            this.previousPages = this.pages;
            this.pages = pages;
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(final Object object) {
            if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, 19701, new Class[]{Object.class}, Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, 19701, new Class[]{Object.class}, Integer.TYPE);
            }
            // Example: the old list has types [1,4,5] and the new one [1,5]. Type 4 returns
            // POSITION_NONE and is removed; type 1 keeps index 0 and returns POSITION_UNCHANGED;
            // type 5 moves from 2 to 1 and returns 1. On the first setPages the old list is null,
            // so any page found returns its new index.
            final Fragment fragment = (Fragment) object;
            // tabType was stored by getItem. Every page this adapter creates carries it.
            final int tabType = fragment.getArguments().getInt("tabType");
            final int position = findTabIndex(tabType, pages);
            final int previousPosition = findTabIndex(tabType, previousPages);
            if (position == -1) {
                return POSITION_NONE;
            } else if (previousPosition == position) {
                return POSITION_UNCHANGED;
            } else {
                return position;
            }
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19702, new Class[0], Integer.TYPE)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 19702, new Class[0], Integer.TYPE);
            }
            // Reports 0 until the first setPages, which keeps the pager empty when no PoiInfo was
            // cached.
            return pages != null ? pages.size() : 0;
        }

        @Override
        public void setPrimaryItem(final ViewGroup container, final int position, final Object object) {
            if (PatchProxy.isSupport(new Object[]{container, Integer.valueOf(position), object}, this, changeQuickRedirect, false, 19703, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{container, Integer.valueOf(position), object}, this, changeQuickRedirect, false, 19703, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
                return;
            }
            // Recorded before the base call so getPrimaryItem reflects the page being made
            // primary.
            primaryItem = object;
            super.setPrimaryItem(container, position, object);
        }

        public final Object getPrimaryItem() {
            return primaryItem;
        }

        @Override
        public void finishUpdate(final ViewGroup container) {
            if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, 19704, new Class[]{ViewGroup.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, 19704, new Class[]{ViewGroup.class}, Void.TYPE);
                return;
            }
            // A NullPointerException thrown by the base finishUpdate is logged through
            // ExceptionLogger and not passed on to the pager.
            try {
                super.finishUpdate(container);
            } catch (NullPointerException nullPointerException) {
                ExceptionLogger.log("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
            }
        }
    }

    /**
     * Registers the receiver for ten actions through the activity's LocalBroadcastManager, on
     * every onStart. It must stay paired with onStop, which unregisters it, so the receiver is
     * never registered twice.
     */
    private void registerBroadcast() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19644, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 19644, new Class[0], Void.TYPE);
            return;
        }
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        final IntentFilter filter = new IntentFilter();
        filter.addAction("action_reminder_updated");
        filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.ACTION_NEW_ORDER_COUNT_CHANGED");
        filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.ACTION_REFUND_ORDER_COUNT_CHANGED");
        filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.ACTION_COMPENSATE_ORDER_COUNT_CHANGED");
        filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.ACTION_MESSAGE_COUNT_CHANGED");
        filter.addAction("action_no_refund_order_updated");
        filter.addAction("action_online_changed");
        filter.addAction("action_im_new_message");
        filter.addAction("action_im_login_success");
        filter.addAction("action_auto_accept_status_change");
        localBroadcastManager.registerReceiver(orderUpdateReceiver, filter);
    }

    /**
     * 将Intent分发给第一页的新订单页面
     */
    public final void dispatchIntent(final Intent intent) {
        // Always sends the intent to page 0, not to the current page. Nothing happens if the
        // adapter is missing or if page 0 is not an OrderNewFragment.
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, 19659, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, 19659, new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        if (pagerAdapter == null)
            return;
        // instantiateItem returns the attached fragment at position 0 or creates one, so the
        // intent can reach the first page even when it is not showing.
        final Object primaryItem = pagerAdapter.instantiateItem(mViewPager, 0);
        if (primaryItem != null && primaryItem instanceof OrderNewFragment) {
            ((OrderNewFragment) primaryItem).onNewIntent(intent);
        }
    }

    /**
     * Sets the badge of the given tab type. Style 2 is used in logistics mode and style 3
     * otherwise.
     */
    private void setAlertStatus(final int tabType, final int count) {
        if (PatchProxy.isSupport(new Object[]{tabType, count}, this, changeQuickRedirect, false, 19642, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tabType, count}, this, changeQuickRedirect, false, 19642, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (OrderAlertHelper.isLogisticsMode()) {
            mPageTab.setBadgeCountAndStyle(findTabIndex(tabType, tabs), count, 2);
        } else {
            mPageTab.setBadgeCountAndStyle(findTabIndex(tabType, tabs), count, 3);
        }
    }

    /**
     * Maps popup id 6 to tab type 2 and id 2 to tab type 3. badgeCount is stored for every id, so
     * a later refreshTabs starts both logistics tabs from it.
     */
    private FilterPopupWindow.OnFilterSelectListener popupSelectListener = new FilterPopupWindow.OnFilterSelectListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onFilterSelected(int id, int target) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(id), Integer.valueOf(target)}, this, changeQuickRedirect, false, 19697, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(id), Integer.valueOf(target)}, this, changeQuickRedirect, false, 19697, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            if (id == 6) {
                setAlertStatus(2, target);
            } else if (id == 2) {
                setAlertStatus(3, target);
            }
            badgeCount = target;
        }
    };

    /**
     * Any change to stored Order data re-applies the popup filter type, in case the logistics mode
     * changed with it.
     */
    private Observer orderObserver = new Observer() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void update(final Observable o, final Object arg) {
            if (PatchProxy.isSupport(new Object[]{o, arg}, this, changeQuickRedirect, false, 19600, new Class[]{Observable.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{o, arg}, this, changeQuickRedirect, false, 19600, new Class[]{Observable.class, Object.class}, Void.TYPE);
                return;
            }
            refreshPopupType();
        }
    };

    /**
     * A change to the stored PoiInfo rebuilds the tabs, the header and the pages; it does not
     * refresh the gift icon or the IM entry.
     */
    private Observer poiInfoObserver = new Observer() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void update(final Observable observable, final Object data) {
            if (PatchProxy.isSupport(new Object[]{observable, data}, this, changeQuickRedirect, false, 19742, new Class[]{Observable.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{observable, data}, this, changeQuickRedirect, false, 19742, new Class[]{Observable.class, Object.class}, Void.TYPE);
                return;
            }
            refreshTabs();
        }
    };

    /**
     * Index of the selected page. onPageSelected updates it, and refreshPageAt and
     * refreshIfResumed use it.
     */
    private int currentPosition = 0;

    /**
     * Called from onCreateView, after the views and adapter exist that both observers use.
     */
    private void registerDataObservers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19636, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 19636, new Class[0], Void.TYPE);
            return;
        }
        PersistenceManager.getInstance().registerObserver(PoiInfo.class, poiInfoObserver);
        DbManager.getInstance().addObserver(Order.class, orderObserver);
    }

    /**
     * Called from onDestroyView with the same observer instances, so both registrations from
     * registerDataObservers are removed.
     */
    private void unRegisterDataObservers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19637, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 19637, new Class[0], Void.TYPE);
            return;
        }
        PersistenceManager.getInstance().unregisterObserver(PoiInfo.class, poiInfoObserver);
        DbManager.getInstance().removeObserver(Order.class, orderObserver);
    }

}
