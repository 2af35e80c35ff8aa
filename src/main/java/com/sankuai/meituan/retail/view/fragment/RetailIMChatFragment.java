/*
 * Builds an IM message screen: a RecyclerView list with an empty view, five top tabs with unread
 * badges, a major message bar, an online/busy state bar and a service grade bubble. The fragment
 * is the passive view of an MVP pair: RetailIMChatPresenter is created through createPresenter,
 * started in onStart, refreshed again each time the fragment is unhidden, and pushes data back
 * through the IMContract view methods. Most taps are logged through RetailAnalytics and then
 * handed to the presenter, while the bubble and the dialog's positive button navigate through
 * Router directly. State shared with the presenter lives in the bubbleShown flag and in tags on
 * mStateText. initViews must run before the others, since it binds the views, sets up the list and
 * creates the bubble helper that the scroll listener added in bindAdapter calls.
 */
package com.sankuai.meituan.retail.view.fragment;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.IMContract;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.RecyclerHelper;
import com.sankuai.meituan.retail.constant.IMOceanHelper;
import com.sankuai.meituan.retail.domain.bean.IMTopMsgData;
import com.sankuai.meituan.retail.presenter.RetailIMChatPresenter;
import com.sankuai.meituan.retail.util.ConfirmDialogUtil;
import com.sankuai.meituan.retail.util.ListHelper;
import com.sankuai.meituan.retail.util.OnPositiveClickListener;
import com.sankuai.meituan.retail.util.RetailAnalytics;
import com.sankuai.meituan.retail.widget.BubbleHelper;
import com.sankuai.meituan.retail.widget.ChatEmptyView;
import com.sankuai.meituan.retail.widget.DotTabViewSmall;
import com.sankuai.meituan.retail.widget.NoticeHelper;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.utils.ObjectIdentity;

import java.util.HashMap;
import java.util.List;

/**
 * Implements OnPositiveClickListener so that it can pass itself to the confirm dialog in
 * showSettingDialog and receive the positive button click.
 */
@Deprecated
public class RetailIMChatFragment extends RetailMVPFragment<RetailIMChatPresenter> implements OnPositiveClickListener, IMContract.IMContractView {
    /**
     * Every method below first asks PatchProxy whether patchRedirect handles the call with the
     * given hash. If it does, the call is dispatched there and the rest of the method body is
     * skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    private static final int MAX_BADGE_COUNT = 99;

    @BindView(R.id.activeMsg)
    public DotTabViewSmall mActiveDotView;
    @BindView(R.id.chat_list)
    public EmptyRecyclerView mChatList;
    @BindView(R.id.chat_empty_view)
    public ChatEmptyView mEmptyView;
    @BindView(R.id.functionMsg)
    public DotTabViewSmall mFunctionDotView;
    @BindView(R.id.majorMsg)
    public DotTabViewSmall mMajorDotView;
    @BindView(R.id.major_msg_layout)
    public View mMajorMsgLayout;
    @BindView(R.id.major_msg_text)
    public TextView mMajorMsgText;
    @BindView(R.id.marketMsg)
    public DotTabViewSmall mMarketDotView;
    @BindView(R.id.chat_state_image)
    public ImageView mStateIcon;
    @BindView(R.id.chat_state_text)
    public TextView mStateText;
    @BindView(R.id.state_layout)
    public View mStateView;
    @BindView(R.id.systemMsg)
    public DotTabViewSmall mSystemDotView;
    @BindView(R.id.im_title_layout)
    public View mTitleLayout;
    @BindView(R.id.top_msg_layout)
    public LinearLayout mTopMsgLayout;
    @BindView(R.id.bubbleLayout)
    public ViewGroup bubbleLayout;
    @BindView(R.id.bubbleScoreBg)
    public FrameLayout bubbleScoreBg;
    @BindView(R.id.serviceGradeInteger)
    public TextView serviceGradeInteger;
    @BindView(R.id.serviceGradeUnit)
    public TextView serviceGradeUnit;
    @BindView(R.id.serviceGradeSplit)
    public TextView serviceGradeSplit;
    @BindView(R.id.serviceGradeDecimal)
    public TextView serviceGradeDecimal;
    /**
     * Whether the service grade bubble is shown. The presenter writes it through setBubbleShown.
     * The empty callback reads it to lay out the list, and the page view reports send it as 1 or
     * 0.
     */
    private boolean bubbleShown;
    /**
     * Assigned in initBubble, and only when a Context is available. The scroll listener added in
     * bindAdapter reads it through getBubbleHelper.
     */
    private BubbleHelper bubbleHelper;
    /**
     * Created eagerly in the constructor, so showNotice can use it without a null check.
     */
    private NoticeHelper noticeHelper;

    public RetailIMChatFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "526e5320460303297b593efc4b542d12", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "526e5320460303297b593efc4b542d12");
            return;
        }
        // Start with the bubble treated as hidden until the presenter sets it.
        this.bubbleShown = false;
        this.noticeHelper = new NoticeHelper();
    }

    /**
     * A static accessor so the anonymous scroll listener in bindAdapter can reach the private
     * bubbleHelper.
     */
    public static BubbleHelper getBubbleHelper(RetailIMChatFragment retailIMChatFragment) {
        return retailIMChatFragment.bubbleHelper;
    }

    @Override
    public final void initViews(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "5a30c8278ed76968473785d7abba3295", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "5a30c8278ed76968473785d7abba3295");
            return;
        }
        // Views must be bound before initChatList and initBubble run, because both use the
        // @BindView fields straight away.
        super.initViews(view);
        ButterKnife.bind(this, view);
        initChatList();
        initBubble();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9e5c31735d887f6b6492296625108ee2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9e5c31735d887f6b6492296625108ee2");
            return;
        }
        // Report the page view only when the fragment is really on screen. A fragment that is
        // resumed while hidden reports later, from onHiddenChanged.
        if (isVisible()) {
            IMOceanHelper.reportUy2cisgsPageView(this, this.bubbleShown ? 1 : 0);
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4bf5714779c3385209a6df5ff5eba2d2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4bf5714779c3385209a6df5ff5eba2d2");
            return;
        }
        super.onStart();
        // The presenter may be absent, so each start runs init, then refresh, then refreshStatus
        // only when one exists.
        if (getPresenter() != null) {
            getPresenter().init();
            getPresenter().refresh();
            getPresenter().refreshStatus();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hidden ? (byte) 1 : 0)}, this, patchRedirect, false, "d4fe2512263afccd75b1d1575cf6d0b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hidden ? (byte) 1 : 0)}, this, patchRedirect, false, "d4fe2512263afccd75b1d1575cf6d0b5");
            return;
        }
        super.onHiddenChanged(hidden);
        // Only the change to shown matters. It reports the page view and runs a fuller reload than
        // onStart: reload, refresh, refreshMessages, then refreshStatus.
        if (!hidden && getPresenter() != null) {
            IMOceanHelper.reportUy2cisgsPageView(this, this.bubbleShown ? 1 : 0);
            getPresenter().reload();
            getPresenter().refresh();
            getPresenter().refreshMessages();
            getPresenter().refreshStatus();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.retail_product_im_chat_list_fragment;
    }

    @Override
    public final PresenterProvider2<RetailIMChatPresenter> createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c40fb654cd0172ad60c30511bfbc3a79", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c40fb654cd0172ad60c30511bfbc3a79");
        }
        // The provider returns a new RetailIMChatPresenter on each getPresenter call, so reuse is
        // up to the RetailMVPFragment base class.
        return new PresenterProvider2<RetailIMChatPresenter>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final RetailIMChatPresenter getPresenter() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b4a8a66762d0a5b9e5b07d4b98c8d335", 4611686018427387904L)) {
                    return (RetailIMChatPresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b4a8a66762d0a5b9e5b07d4b98c8d335");
                }
                return new RetailIMChatPresenter();
            }
        };
    }

    @Override
    public final void bindAdapter(RecyclerView.Adapter adapter) {
        if (PatchProxy.isSupport(new Object[]{adapter}, this, patchRedirect, false, "e6fba44facbb2f18ca266634fff019cc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{adapter}, this, patchRedirect, false, "e6fba44facbb2f18ca266634fff019cc");
            return;
        }
        // After the adapter is set, its empty state drives the layout through the callback. The
        // callback pairs the latest isEmpty with the current bubbleShown flag.
        this.mChatList.setAdapter(adapter);
        this.mChatList.setEmptyCallback(new EmptyRecyclerView.EmptyCallback() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onEmptyChanged(EmptyRecyclerView recyclerView, boolean isEmpty) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, new Byte(isEmpty ? (byte) 1 : 0)}, this, patchRedirect, false, "eeeec7a15c4abace8f304afafa18ea26", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{recyclerView, new Byte(isEmpty ? (byte) 1 : 0)}, this, patchRedirect, false, "eeeec7a15c4abace8f304afafa18ea26");
                    return;
                }
                RetailIMChatFragment.this.updateListVisibility(RetailIMChatFragment.this.isBubbleShown(), isEmpty);
            }
        });
        // Until the adapter first reports its state, show the bubble together with the empty view.
        // With (true, true) the list itself stays GONE.
        updateListVisibility(true, true);
        this.mChatList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(newState)}, this, patchRedirect, false, "1ad1bf64ec9d8551d7fdb9e02c4d562e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(newState)}, this, patchRedirect, false, "1ad1bf64ec9d8551d7fdb9e02c4d562e");
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                // newState 0 is RecyclerView.SCROLL_STATE_IDLE. The bubble helper gets
                // onScrollIdle when scrolling stops, and onScrolling for the dragging and settling
                // states.
                if (newState == 0) {
                    RetailIMChatFragment.getBubbleHelper(RetailIMChatFragment.this).onScrollIdle();
                } else {
                    RetailIMChatFragment.getBubbleHelper(RetailIMChatFragment.this).onScrolling();
                }
            }
        });
    }

    @Override
    public final void updateListVisibility(final boolean bubbleVisible, final boolean emptyViewVisible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(bubbleVisible ? (byte) 1 : 0), new Byte(emptyViewVisible ? (byte) 1 : 0)}, this, patchRedirect, false, "385c6cefc49575e05ccd205be3a0ad4c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(bubbleVisible ? (byte) 1 : 0), new Byte(emptyViewVisible ? (byte) 1 : 0)}, this, patchRedirect, false, "385c6cefc49575e05ccd205be3a0ad4c");
        } else if (getActivity() == null) {
        } else {
            // Posted to the UI thread because the empty callback and the presenter may call this
            // from elsewhere.
            getActivity().runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f959c9bd21af0bd7a60cdf0775c913e3", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f959c9bd21af0bd7a60cdf0775c913e3");
                        return;
                    }
                    // The empty view gets both flags and works out its own state from them.
                    RetailIMChatFragment.this.mEmptyView.refreshState(bubbleVisible, emptyViewVisible);
                    // The list is VISIBLE only when the bubble is visible and the list is not
                    // empty. For example, (true, false) shows the list, (true, true) hides it
                    // behind the empty view, and (false, false) hides it too.
                    RetailIMChatFragment.this.mChatList.setVisibility((!bubbleVisible || emptyViewVisible) ? View.GONE : View.VISIBLE);
                    RetailIMChatFragment.this.bubbleLayout.setVisibility(bubbleVisible ? View.VISIBLE : View.GONE);
                }
            });
        }
    }

    @Override
    public final void setMajorMsgVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : 0)}, this, patchRedirect, false, "526ed00dce0945b6d27f7ad11fb3ce00", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : 0)}, this, patchRedirect, false, "526ed00dce0945b6d27f7ad11fb3ce00");
            return;
        }
        if (visible) {
            // The title is read from the text already on screen, so setMajorMsg should run before
            // setMajorMsgVisible(true) to report the right title.
            String majorMsgText = this.mMajorMsgText.getText().toString();
            // IMOceanHelper's own redirect takes this report when it applies. Otherwise the view
            // event is sent here with the title as a parameter.
            if (PatchProxy.isSupport(new Object[]{this, majorMsgText}, null, IMOceanHelper.changeQuickRedirect, true, "54abcc954bf69d8ceb3b993921372ba9", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{this, majorMsgText}, null, IMOceanHelper.changeQuickRedirect, true, "54abcc954bf69d8ceb3b993921372ba9");
            } else {
                HashMap hashMap = new HashMap();
                hashMap.put("title", majorMsgText);
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_uy2cisgs", "b_shangou_online_e_9u66fr75_mv", this).addParam("title", majorMsgText).sendView();
            }
        }
        this.mMajorMsgLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setMajorMsg(String msg, String tag) {
        if (PatchProxy.isSupport(new Object[]{msg, tag}, this, patchRedirect, false, "7883938b5f031b171da11151990b2c39", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg, tag}, this, patchRedirect, false, "7883938b5f031b171da11151990b2c39");
            return;
        }
        this.mMajorMsgText.setText(msg);
        // The tag goes on the layout, which is the view passed to the presenter in
        // onMajorMsgClick, so it can read the tag back from there.
        this.mMajorMsgLayout.setTag(tag);
    }

    @Override
    public final void updateDotBadges(int majorCount, int functionCount, int activeCount, int marketCount, int systemCount) {
        if (PatchProxy.isSupport(new Object[]{new Integer(majorCount), new Integer(functionCount), new Integer(activeCount), new Integer(marketCount), new Integer(systemCount)}, this, patchRedirect, false, "c01ac2bd468e9d30ccb146ea1a4470de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(majorCount), new Integer(functionCount), new Integer(activeCount), new Integer(marketCount), new Integer(systemCount)}, this, patchRedirect, false, "c01ac2bd468e9d30ccb146ea1a4470de");
            return;
        }
        // Counts above 99 show an ellipsis instead of a number, and zero or negative counts hide
        // the dot. For example, 120 shows "…", 99 shows "99" and 0 shows no dot.
        this.mMajorDotView.updateDotText(majorCount > 0, majorCount > 99 ? "…" : String.valueOf(majorCount));
        this.mFunctionDotView.updateDotText(functionCount > 0, functionCount > 99 ? "…" : String.valueOf(functionCount));
        // The active and market tabs show only a plain small dot with no number. The system tab's
        // dot is always turned off here, whatever systemCount is.
        this.mActiveDotView.setSmallDotMode(activeCount > 0);
        this.mMarketDotView.setSmallDotMode(marketCount > 0);
        this.mSystemDotView.setSmallDotMode(false);
    }

    @Override
    public final void initChatList() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "561d0c3750dbd94b30381a8b4234b95c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "561d0c3750dbd94b30381a8b4234b95c");
            return;
        }
        // Uses the activity field from the base class as the context, so this runs after the
        // fragment is attached.
        this.mChatList.setLayoutManager(new LinearLayoutManager(this.activity));
        RecyclerHelper.init(this.mChatList);
        ListHelper.setup(this.mChatList);
        // Sets the text and icon shown when the list has no items.
        this.mEmptyView.setDateEmptyView("暂无用户消息", R.drawable.retail_product_im_unopen_icon);
        this.mEmptyView.setOnChatEmptyClickListener(new ChatEmptyView.OnChatEmptyClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onOpenClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "f757b36ba96e3332ebc1e2e14f1f5a40", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "f757b36ba96e3332ebc1e2e14f1f5a40");
                    return;
                }
                RetailAnalytics.logEmptyClick();
                // Tapping the empty view's open action is logged and then left to the presenter.
                RetailIMChatFragment.this.getPresenter().onEmptyViewClick(view);
            }
        });
        this.mEmptyView.setOnStateChangeListener(new ChatEmptyView.OnStateChangeListener() {
            public static ChangeQuickRedirect patchRedirect;

            // Intentionally empty: only changes in the state view's visibility are logged.
            @Override
            public final void onEmptyViewVisibilityChanged(boolean visible) {
            }

            @Override
            public final void onStateViewVisibilityChanged(boolean visible) {
                if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : 0)}, this, patchRedirect, false, "b1c8aced2efdf8310ab5419484b21018", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : 0)}, this, patchRedirect, false, "b1c8aced2efdf8310ab5419484b21018");
                } else if (visible) {
                    RetailAnalytics.logStateViewShow(RetailIMChatFragment.this);
                }
            }
        });
        // The state bar starts hidden until showAutoSendState makes it visible.
        hideStateView();
    }

    private void hideStateView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c10942c28d40e80eb1113582cdd76711", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c10942c28d40e80eb1113582cdd76711");
            return;
        }
        // INVISIBLE rather than GONE, so the bar keeps its space and the layout does not shift
        // when it appears.
        this.mStateView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void setTopMessages(List<IMTopMsgData> topMsgList) {
        if (PatchProxy.isSupport(new Object[]{topMsgList}, this, patchRedirect, false, "dd31c3a0a9f324e3adf774548b44cdf4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{topMsgList}, this, patchRedirect, false, "dd31c3a0a9f324e3adf774548b44cdf4");
            return;
        }
        // Fills the first five children of mTopMsgLayout in order from the first five list
        // entries. The list needs at least five entries, or get(i) throws
        // IndexOutOfBoundsException. Each child must be a DotTabViewSmall, or the cast fails.
        for (int i = 0; i < 5; i++) {
            DotTabViewSmall dotTabViewSmall = (DotTabViewSmall) this.mTopMsgLayout.getChildAt(i);
            // Title, tag and icon come from the entry with the same index. The tag lets the
            // presenter's onTopIconClick tell the tabs apart.
            dotTabViewSmall.setTitle(topMsgList.get(i).title);
            dotTabViewSmall.setTag(topMsgList.get(i).tag);
            dotTabViewSmall.setIconRes(topMsgList.get(i).resId);
        }
    }

    @OnClick({R.id.majorMsg, R.id.functionMsg, R.id.activeMsg, R.id.marketMsg, R.id.systemMsg})
    public void onTopIconClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "8dcaedb99d62cd32bf611e4dfaa42298", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "8dcaedb99d62cd32bf611e4dfaa42298");
            return;
        }
        // Analytics are logged before the presenter acts on the click, so the log still happens if
        // the presenter opens another screen.
        handleTopIconClick(view);
        getPresenter().onTopIconClick(view);
    }

    @OnClick({R.id.state_layout})
    public void onStateViewClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "bd2c0a3de2eba29bae6f805b85fe1d89", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "bd2c0a3de2eba29bae6f805b85fe1d89");
        } else if (getPresenter() != null) {
            // The state menu is anchored to the title layout, not to the state bar that was
            // tapped.
            getPresenter().showStateMenu(this.mTitleLayout);
        }
    }

    @Override
    public final void showBusyState() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6303d96475bcc5e61f08d1c647e08a19", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6303d96475bcc5e61f08d1c647e08a19");
            return;
        }
        this.mStateIcon.setImageResource(R.drawable.retail_product_im_state_drawable_red);
        this.mStateText.setText(R.string.retail_product_im_state_busy);
        // The plain tag 1 marks the busy state for getStateTag. The text and icon are only for
        // display.
        this.mStateText.setTag(1);
    }

    @Override
    public final void showOnlineState() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0ce4b2e7a395e952f858caeaf127c23b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0ce4b2e7a395e952f858caeaf127c23b");
            return;
        }
        this.mStateIcon.setImageResource(R.drawable.retail_product_im_state_drawable_green);
        this.mStateText.setText(R.string.retail_product_im_state_online);
        // The plain tag 0 marks the online state for getStateTag.
        this.mStateText.setTag(0);
    }

    @Override
    public final void showAutoSendState(String autoSendText, String defaultText) {
        if (PatchProxy.isSupport(new Object[]{autoSendText, defaultText}, this, patchRedirect, false, "ea10cdcaf4bb0b7e65ca3f8a72dcc6db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{autoSendText, defaultText}, this, patchRedirect, false, "ea10cdcaf4bb0b7e65ca3f8a72dcc6db");
            return;
        }
        // The two texts are stored as keyed tags on mStateText, which leaves the plain state tag
        // from showBusyState and showOnlineState untouched. getAutoSendText and getDefaultText
        // read them back.
        this.mStateText.setTag(R.id.retail_product_im_autosend_text_id, autoSendText);
        this.mStateText.setTag(R.id.retail_product_im_default_text_id, defaultText);
        // This is the only place that shows the state bar after initChatList hides it.
        this.mStateView.setVisibility(View.VISIBLE);
    }

    @Override
    public final String getAutoSendText() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fc2b36aaa854dfd763b577fd117cd4e5", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fc2b36aaa854dfd763b577fd117cd4e5");
        } else if (this.mStateText.getTag(R.id.retail_product_im_autosend_text_id) != null) {
            return this.mStateText.getTag(R.id.retail_product_im_autosend_text_id).toString();
        } else {
            return "";
        }
    }

    @Override
    public final String getDefaultText() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5f66d89a6cbb67bd78fe48d6b650c34d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5f66d89a6cbb67bd78fe48d6b650c34d");
        } else if (this.mStateText.getTag(R.id.retail_product_im_default_text_id) != null) {
            return this.mStateText.getTag(R.id.retail_product_im_default_text_id).toString();
        } else {
            return "";
        }
    }

    @Override
    public final int getStateTag() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9763cfec98c061a0424130287b5f258b", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9763cfec98c061a0424130287b5f258b")).intValue();
        }
        // The plain tag holds the state: 0 online, 1 busy.
        return (int) this.mStateText.getTag();
    }

    private void handleTopIconClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "d174a549ddcc5412155a1f06e3af4c2e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "d174a549ddcc5412155a1f06e3af4c2e");
            return;
        }
        // The cast holds because only the five top tab ids are bound to onTopIconClick.
        DotTabViewSmall dotTabViewSmall = (DotTabViewSmall) view;
        int id = view.getId();
        // Each tab logs its own event with the tab title. The system tab logs without a title.
        if (id == R.id.majorMsg) {
            RetailAnalytics.logMajorMsgClick(dotTabViewSmall.getTitle());
        } else if (id == R.id.functionMsg) {
            RetailAnalytics.logFunctionMsgClick(dotTabViewSmall.getTitle());
        } else if (id == R.id.activeMsg) {
            RetailAnalytics.logActiveMsgClick(dotTabViewSmall.getTitle());
        } else if (id == R.id.marketMsg) {
            RetailAnalytics.logMarketMsgClick(dotTabViewSmall.getTitle());
        } else if (id == R.id.systemMsg) {
            RetailAnalytics.logSystemMsgClick();
        }
    }

    @OnClick({R.id.major_msg_layout})
    public void onMajorMsgClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "3961c3c625c400e69e46c2e3637f2b13", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "3961c3c625c400e69e46c2e3637f2b13");
            return;
        }
        // Logs with the text on screen, the same value setMajorMsgVisible reports.
        RetailAnalytics.logMajorMsgClick(this.mMajorMsgText.getText().toString());
        getPresenter().onMajorMsgClick(view);
    }

    @OnClick({R.id.major_msg_close})
    public void onMajorMsgCloseClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "4eb479b02b68150c8140b91e73bbebe1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "4eb479b02b68150c8140b91e73bbebe1");
        } else {
            // Closing is left entirely to the presenter, which is expected to call
            // setMajorMsgVisible(false).
            getPresenter().onMajorMsgCloseClick(view);
        }
    }

    @OnClick({R.id.settingView})
    public void onSettingViewClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "19d1b25191a30de6c88371a69c4000b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "19d1b25191a30de6c88371a69c4000b3");
        } else {
            RetailAnalytics.logSettingClick();
            getPresenter().onSettingClick(view);
        }
    }

    @Override
    public final boolean isBubbleShown() {
        return this.bubbleShown;
    }

    @Override
    public final void setBubbleShown(boolean shown) {
        this.bubbleShown = shown;
    }

    @Override
    public final String getPageTag() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2a80a269110ca3e1c951c39674bbda0e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2a80a269110ca3e1c951c39674bbda0e");
        }
        // The tag is derived from this fragment instance. onDestroyView uses the same tag to
        // cancel the fragment's requests.
        return ObjectIdentity.getTag(this);
    }

    @Override
    public final FragmentActivity getHostActivity() {
        return this.activity;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "dd875f4418385cfb85cd6575741cce2b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "dd875f4418385cfb85cd6575741cce2b");
            return;
        }
        super.onDestroyView();
        // Cancels requests tagged with this page, so their responses no longer arrive after the
        // view is gone.
        ObjectIdentity.cancelRequests(getPageTag());
    }

    @Override
    public final void showNotice(final int notice) {
        if (PatchProxy.isSupport(new Object[]{new Integer(notice)}, this, patchRedirect, false, "9cacbc32a9ab88d25f13dfcfd11b24b0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(notice)}, this, patchRedirect, false, "9cacbc32a9ab88d25f13dfcfd11b24b0");
        } else if (getContext() != null && isAdded() && !isHidden()) {
            this.noticeHelper.show(getContext(), notice);
        }
    }

    private void initBubble() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2e73412bd2e392ebc5743da1b3d882f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2e73412bd2e392ebc5743da1b3d882f5");
            return;
        }
        // Without a context bubbleHelper stays null, while the click listener below is still
        // attached.
        if (getContext() != null) {
            this.bubbleHelper = new BubbleHelper(this.bubbleLayout, getContext());
        }
        this.bubbleLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "c3ed56f970bf5b848c53679c2a759ffa", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "c3ed56f970bf5b848c53679c2a759ffa");
                    return;
                }
                // The score page URL comes from the presenter at click time, so the latest value
                // is used. Navigation and logging happen only when both the presenter and a
                // context exist.
                if (RetailIMChatFragment.this.getPresenter() != null && RetailIMChatFragment.this.getContext() != null) {
                    String url = RetailIMChatFragment.this.getPresenter().getServiceScoreUrl();
                    Router.getInstance().build(url).navigate(RetailIMChatFragment.this.getContext());
                    RetailAnalytics.logBubbleClick();
                }
            }
        });
    }

    @Override
    public final void showSettingDialog(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, patchRedirect, false, "da833bc18dca16d19e1b3eefa6e1330e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, patchRedirect, false, "da833bc18dca16d19e1b3eefa6e1330e");
        } else if (getActivity() == null) {
        } else {
            // Passes this as the listener, so the positive button leads to onPositiveButtonClick
            // and the setting page. The other button only closes the dialog.
            ConfirmDialogUtil.getInstance().showConfirmDialog(getActivity(), "", title, "稍后设置", "立即设置", 3, this);
        }
    }

    @Override
    public final void setServiceGrade(double serviceGrade, String integer, String decimal) {
        if (PatchProxy.isSupport(new Object[]{new Double(serviceGrade), integer, decimal}, this, patchRedirect, false, "c642b9b35b81bfdfb77fc0aef032da1c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Double(serviceGrade), integer, decimal}, this, patchRedirect, false, "c642b9b35b81bfdfb77fc0aef032da1c");
            return;
        }
        // Restores the split, decimal and unit views that resetServiceGrade hides.
        this.serviceGradeSplit.setVisibility(View.VISIBLE);
        this.serviceGradeDecimal.setVisibility(View.VISIBLE);
        this.serviceGradeUnit.setVisibility(View.VISIBLE);
        // The background colour depends only on serviceGrade, while the digits come from the given
        // strings. For example, 4.79 gets the red background and 4.8 or more gets the green one.
        if (serviceGrade < 4.8d) {
            this.bubbleScoreBg.setBackground(getResources().getDrawable(R.drawable.retail_im_bubble_red));
        } else {
            this.bubbleScoreBg.setBackground(getResources().getDrawable(R.drawable.retail_im_bubble_green));
        }
        this.serviceGradeInteger.setText(integer);
        this.serviceGradeDecimal.setText(decimal);
        RetailAnalytics.logServiceGradeShow();
    }

    @Override
    public final void resetServiceGrade() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d872b60e03d2f70aca60f504e31ef733", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d872b60e03d2f70aca60f504e31ef733");
            return;
        }
        // Shows "--" plus the unit on the red background, and hides the split and decimal views
        // until setServiceGrade shows them again.
        this.bubbleScoreBg.setBackground(getResources().getDrawable(R.drawable.retail_im_bubble_red));
        this.serviceGradeInteger.setText("--");
        this.serviceGradeUnit.setVisibility(View.VISIBLE);
        this.serviceGradeSplit.setVisibility(View.GONE);
        this.serviceGradeDecimal.setVisibility(View.GONE);
    }

    @Override
    public final LifecycleOwner getLifecycleOwner() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e7b2963443058b21c540f0bf19a9f5e2", 4611686018427387904L)) {
            return (LifecycleOwner) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e7b2963443058b21c540f0bf19a9f5e2");
        }
        // Gives the host activity, not the fragment, so observers follow the activity's lifecycle.
        // It is null while the fragment is detached.
        return getActivity();
    }

    @Override
    public void onPositiveButtonClick() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8eaf5b0669efccd174c4322144520f6b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8eaf5b0669efccd174c4322144520f6b");
            return;
        }
        // Called from the dialog opened in showSettingDialog, and opens the IM management setting
        // page through Router.
        Router.getInstance().build("/retail/im/manage/setting").navigate(getActivity());
    }
}
