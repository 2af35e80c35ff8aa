/*
 * Lists chat messages for one platform message type. startPlatformSessionActivity routes here with
 * msgType, title and bizOrg extras, and those extras set the title, decide whether a settings menu
 * exists, and give the message type to the presenter. Views are bound in onActivityCreated, and a
 * pull on the list header asks the presenter to load messages. The presenter drives the screen
 * back through View2 callbacks: setAdapter, onLoadComplete, setSelection and the error toasts.
 * Most methods first ask PatchProxy whether a replacement exists and, if so, return its result
 * without running the body.
 */
package com.sankuai.meituan.retail.view;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.MessageListContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.widget.toast.ToastFacade;
import com.sankuai.meituan.retail.presenter.PlatformMsgPresenter;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.utils.ObjectIdentity;

/**
 * 平台相关聊天消息页面
 */
public class IMPlatformSessionActivity extends RetailMVPActivity<PlatformMsgPresenter> implements MessageListContract.View2 {
    /**
     * Static hook object handed to every PatchProxy check in this class, including those in the
     * anonymous provider.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-3908154082168214112L);
    }

    /**
     * These extra keys are written by startPlatformSessionActivity and read back by getTitleText,
     * getMsgType and onCreateOptionsMenu.
     */
    public static final String BIZ_ORG = "bizOrg";
    public static final String PLATFORM_MSG_TYPE = "msgType";
    public static final String TITLE = "title";

    /**
     * Set by ButterKnife.bind in onActivityCreated, and null before that call.
     */
    @BindView(R.id.refreshView)
    public PullToRefreshView mRefreshView;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "8051b6dbcf53d99f879977b301ac449d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "8051b6dbcf53d99f879977b301ac449d");
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Binding must come before initViews, which dereferences mRefreshView and mRecyclerView;
        // without it both are null.
        ButterKnife.bind(this);
        initViews();
        setTitle(getTitleText());
    }

    public String getTitleText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f1177f99500368d60a614fbc47aa36c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f1177f99500368d60a614fbc47aa36c");
        }
        String title = getIntent().getStringExtra(TITLE);
        // A missing title extra gives an empty title instead of null.
        return title == null ? "" : title;
    }

    /**
     * Builds the "/retail/im/platform/session" route with the three extras under the same keys
     * this screen reads back. A null title is handled by getTitleText, and a null bizOrg leaves
     * the settings menu out.
     */
    public static void startPlatformSessionActivity(Context context, int msgType, String title, String bizOrg) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(msgType), title, bizOrg}, null, changeQuickRedirect, true, "b5e5845be2a039ca9e6953df9d762746", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(msgType), title, bizOrg}, null, changeQuickRedirect, true, "b5e5845be2a039ca9e6953df9d762746");
            return;
        }
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/im/platform/session")
                .withInt(PLATFORM_MSG_TYPE, msgType)
                .withString(TITLE, title)
                .withString(BIZ_ORG, bizOrg)
                .start(context);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "efdb8fdc19996ff6e3b44ef633df718d", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "efdb8fdc19996ff6e3b44ef633df718d");
        }
        // Always returns true; when bizOrg does not match, this screen adds no menu items.
        super.onCreateOptionsMenu(menu);
        // The settings menu is added only when bizOrg is exactly "ixvoza". Putting the constant
        // first makes a missing extra compare as false instead of throwing.
        if ("ixvoza".equals(getIntent().getStringExtra(BIZ_ORG))){
            getMenuInflater().inflate(R.menu.retail_im_platform_session_menu, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "47c87b1ed41f785dd24c9cd96b015b9b", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "47c87b1ed41f785dd24c9cd96b015b9b");
        }
        // Passes the message type to the presenter, but the return value still comes from super
        // even when the setting item is handled.
        if (item.getItemId() == R.id.setting){
            getPresenter().openDetail(this, getMsgType());
        }
        return super.onOptionsItemSelected(item);
    }

    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a4f2e4c051f74b5eb15487f4866b1712", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a4f2e4c051f74b5eb15487f4866b1712");
            return;
        }
        // Only pulling the header down reloads; pulling at the footer is disabled.
        mRefreshView.setHeaderViewBackground(null);
        mRefreshView.setHeaderRefreshable(true);
        mRefreshView.setFooterRefreshale(false);
        mRefreshView.setOnHeaderRefreshListener(new SessionRefreshListener());

        // setSelection casts the layout manager back to LinearLayoutManager, so it must stay this
        // type.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void setRetailOldTheme() {

    }

    @Override
    public void setHeaderRefreshable(boolean headerRefreshable) {
        // The boolean is boxed as a Byte of 1 or 0 for the dispatch arguments.
        if (PatchProxy.isSupport(new Object[]{new Byte(headerRefreshable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "632704159f586a40b3f89bc2b4963086", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(headerRefreshable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "632704159f586a40b3f89bc2b4963086");
            return;
        }
        // Lets the presenter turn pull-to-refresh on or off while the screen is open.
        mRefreshView.setHeaderRefreshable(headerRefreshable);
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "38a50eca5d3a943cd52fe970482031af", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "38a50eca5d3a943cd52fe970482031af");
        }
        return Paladin.trace(R.layout.retail_im_platform_session_layout);
    }

    /**
     * Each pull on the header calls loadMessages; the header's refreshing state is cleared later
     * by onLoadComplete.
     */
    protected final class SessionRefreshListener implements PullToRefreshView.HeaderRefreshListener {

        public SessionRefreshListener() {
        }

        @Override
        public final void onHeaderRefresh(PullToRefreshView view) {
            getPresenter().loadMessages();
        }
    }

    @Override
    public PresenterProvider2<PlatformMsgPresenter> getPresenterFactory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59394b912bb1d9bad30a857072d00981", 4611686018427387904L)) {
            return (PresenterProvider2<PlatformMsgPresenter>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59394b912bb1d9bad30a857072d00981");
        }
        // Each getPresenter call on this provider returns a new PlatformMsgPresenter.
        return new PresenterProvider2() {
            @Override
            public final BasePresenter2 getPresenter() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d5e2462d9c91815bb572ec8b43e992a", 4611686018427387904L)) {
                    return (PlatformMsgPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d5e2462d9c91815bb572ec8b43e992a");
                }
                return new PlatformMsgPresenter();
            }

            private PlatformMsgPresenter createPresenter() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d5e2462d9c91815bb572ec8b43e992a", 4611686018427387904L)) {
                    return (PlatformMsgPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d5e2462d9c91815bb572ec8b43e992a");
                }
                return new PlatformMsgPresenter();
            }
        };
    }

    @Override
    public Activity getPageActivity() {
        // The activity itself serves as the page and, below, as its lifecycle owner.
        return this;
    }

    @Override
    public LifecycleOwner getPageLifecycleOwner() {
        return this;
    }

    @Override
    public String getNetTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "375cbff63a329999c08ca81aefb31f0f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "375cbff63a329999c08ca81aefb31f0f");
        }
        // The net tag comes from ObjectIdentity.identityOf on this instance rather than from a
        // fixed string.
        return ObjectIdentity.identityOf(this);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (PatchProxy.isSupport(new Object[]{adapter}, this, changeQuickRedirect, false, "72740950ae41a59319d8197cc0214c6e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{adapter}, this, changeQuickRedirect, false, "72740950ae41a59319d8197cc0214c6e");
            return;
        }
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadComplete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "efa2460fc4d302f1a78c82019b1ec3fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "efa2460fc4d302f1a78c82019b1ec3fe");
            return;
        }
        // Ends the header's refreshing state that a pull started.
        mRefreshView.resetHeader();
    }

    /**
     * Scrolls so the given item sits at the top with zero offset; for example, 5 puts item 5 flush
     * with the top edge.
     */
    @Override
    public void setSelection(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "f9104d823a3914b9216d57bae2777847", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "f9104d823a3914b9216d57bae2777847");
            return;
        }

        ((LinearLayoutManager)mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    @Override
    public int getMsgType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "44e4387cfe384f6158adfd550a5df2ea", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "44e4387cfe384f6158adfd550a5df2ea");
        }
        // Returns -1 when the screen was opened without a msgType extra.
        return getIntent().getIntExtra(PLATFORM_MSG_TYPE, -1);
    }

    @Override
    public void showNetErrorToast() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "20d34ed7accf4bea7d4ce56e4dbe0fb6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "20d34ed7accf4bea7d4ce56e4dbe0fb6");
            return;
        }
        // Network and server failures get separate toasts through ToastFacade.
        ToastFacade.showNetError(this);
    }

    @Override
    public void showServerErrorToast() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c62f6ef00acc7a75204da25c6862ce0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c62f6ef00acc7a75204da25c6862ce0");
            return;
        }
        ToastFacade.showServerError(this);
    }
}
