/*
 * Shows the shop's purchased poster templates in a paged list and opens the add-poster-content
 * screen for the template that is tapped. onCreate binds the views, sets up the list, loads the
 * first page and registers for the local add-poster-success broadcast; that broadcast closes the
 * screen, and onDestroy unregisters it. Each fetch asks for page currentPageIndex + 1 with 20
 * items. A reply carrying data advances the page counter, stores hasMore, turns the footer pull on
 * or off to match, and appends the templates. Pulling the footer fetches again only while hasMore
 * is true.
 */
package com.sankuai.wme.decoration.poster.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.LinearSpaceItemDecoration;
import com.sankuai.wme.decoration.poster.model.PosterService;
import com.sankuai.wme.decoration.poster.model.TemplateListResponse;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

public class BoughtTemplateListActivity extends BaseTitleBackActivity {
    /**
     * Static hook checked by PatchProxy at the start of each method; when it takes a call, that
     * method's own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Page size sent with every request.
     */
    private static final int PAGE_NUMBER = 20;
    /**
     * Number of pages loaded so far; the next request asks for the page after it, so the first
     * request is for page 1.
     */
    private int currentPageIndex;

    @BindView(R.id.poster_theme_recycle)
    public EmptyRecyclerView recyclerView;
    @BindView(R.id.id_bought_template_pull_view)
    public PullToRefreshView refreshView;
    @BindView(R.id.id_bought_template_empty_group)
    public Group emptyGroup;

    private BoughtTemplateListAdapter adapter;
    /**
     * Set from each reply that carries data, and false until the first such reply, so footer pulls
     * before then fetch nothing.
     */
    private boolean hasMore;
    /**
     * Built in the constructor, so onCreate registers and onDestroy unregisters the same instance.
     */
    private BroadcastReceiver mReceiver;

    static {
        PaladinResolver.register("3e7ce8d53c3fe9e51a8f0b35d2d02211");
    }

    public BoughtTemplateListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "abce826c7ee73f26d0fd962641bb88ec", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "abce826c7ee73f26d0fd962641bb88ec");
            return;
        }
        this.currentPageIndex = 0;
        this.mReceiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "f09b8a833036fd36990130e2a37b7506", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "f09b8a833036fd36990130e2a37b7506");
                    return;
                }
                if (intent == null) {
                    return;
                }
                // Finishes this activity when the add-poster-success action arrives; a null intent
                // or any other action is ignored.
                if (TextUtils.equals(intent.getAction(), "wmb_add_poster_success")) {
                    finish();
                }
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "cc73c50344d548def07caaffba7c5fd3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "cc73c50344d548def07caaffba7c5fd3");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolve(R.layout.activity_bought_template_list));
        // Binding must come before initView, which uses the bound recyclerView, refreshView and
        // emptyGroup.
        ButterKnife.bind(this);
        initView();
        fetchData();
        // Registered after the first request is sent, and matches the same action string the
        // receiver checks; LocalBroadcastManager delivers only broadcasts sent inside this app's
        // process.
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, new IntentFilter("wmb_add_poster_success"));
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de03c8540e3cba120589ee0984f6ca78", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de03c8540e3cba120589ee0984f6ca78");
            return;
        }
        // The adapter must exist before setListener is called further down in this method.
        adapter = new BoughtTemplateListAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Puts a 15 dp gap between items, converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new LinearSpaceItemDecoration(DensityUtils2.dpToPx(15.0F), LinearLayoutManager.VERTICAL, false));
        recyclerView.setEmptyCallback(new EmptyRecyclerView.EmptyCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public final void onEmptyChanged(EmptyRecyclerView view, boolean empty) {
                if (PatchProxy.isSupport(new Object[]{view, new Byte(empty ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f7c58aae15bf3b93a3a541918958dc94", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view, new Byte(empty ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f7c58aae15bf3b93a3a541918958dc94");
                    return;
                }
                // Shows the empty-state group while the list has no items and hides it otherwise.
                if (empty) {
                    emptyGroup.setVisibility(View.VISIBLE);
                } else {
                    emptyGroup.setVisibility(View.GONE);
                }
            }
        });
        // The header pull stays off permanently; the footer pull stays off until a reply says more
        // pages exist.
        refreshView.setHeaderRefreshable(false);
        refreshView.setFooterRefreshale(false);
        refreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public final void onFooterRefresh(PullToRefreshView view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b918ce3d557fe0e74ba7823267afd9ba", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b918ce3d557fe0e74ba7823267afd9ba");
                    return;
                }
                // Fetches only if the last reply with data reported more pages.
                if (hasMore) {
                    fetchData();
                }
            }
        });
        adapter.setListener(new BoughtTemplateListAdapter.TemplateClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public final void onTemplateClick(ShopPosterManagerTemplateVo vo) {
                if (PatchProxy.isSupport(new Object[]{vo}, this, changeQuickRedirect, false, "03d20098ee0a0d73aab30f0dabd4cfb1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{vo}, this, changeQuickRedirect, false, "03d20098ee0a0d73aab30f0dabd4cfb1");
                    return;
                }
                // Passes the whole template object to the add-poster-content route under the key
                // poster_select_template.
                Router.getInstance().build("/shopDecoration/addPosterContent")
                        .withObject("poster_select_template", vo)
                        .navigate(BoughtTemplateListActivity.this);
            }
        });
    }

    @OnClick(R.id.id_bought_template_empty_view_button)
    public void onClickButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "87fc01202d221e7c3fa33c70060bbbb6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "87fc01202d221e7c3fa33c70060bbbb6");
            return;
        }
        // The button on the empty view only closes this screen.
        finish();
    }

    private void fetchData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "df536aaa65c638a1387640814731b7ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "df536aaa65c638a1387640814731b7ee");
            return;
        }
        // This progress indicator is hidden again in both handleTemplateList and onError.
        showProgress(TextFormatUtils.getString(R.string.loading));
        final PosterService posterService = WMNetwork.getService(PosterService.class);
        // Asks for the next page: after two pages have loaded, currentPageIndex is 2, so page 3 is
        // requested with a size of 20.
        WMNetwork.sendRequest(posterService.getPurchasedTemplate(currentPageIndex + 1, PAGE_NUMBER), new ResponseCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public final void onSuccess(@NonNull BaseResponse response) {
                TemplateListResponse templateListResponse = (TemplateListResponse) response;
                if (PatchProxy.isSupport(new Object[]{templateListResponse}, this, changeQuickRedirect, false, "f824fb6c1d54921ba9e68009c79432d7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{templateListResponse}, this, changeQuickRedirect, false, "f824fb6c1d54921ba9e68009c79432d7");
                    return;
                }
                handleTemplateList(templateListResponse);
            }
            private void handleTemplateList(@NonNull TemplateListResponse response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "f824fb6c1d54921ba9e68009c79432d7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "f824fb6c1d54921ba9e68009c79432d7");
                    return;
                }
                hideProgress();
                // A reply without data only hides the progress; the page counter, hasMore and the
                // footer state stay as they were, and the footer refresh is not marked complete.
                if (response.data != null) {
                    // The counter moves only when data arrives, so a reply without data leads to
                    // the same page being requested next time.
                    currentPageIndex++;
                    hasMore = response.data.hasMore;
                    refreshView.setFooterRefreshale(hasMore);
                    // Appends rather than replaces, so pages build up in the order they were
                    // requested.
                    adapter.addTemplates(response.data.templates);
                    // Ends the footer's loading state after the new items have been added.
                    refreshView.onFooterRefreshComplete();
                }
            }
            @Override
            public final void onError(@NonNull ResponseError error) {
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "5e23f03cb15a23f47933e99ce8413794", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "5e23f03cb15a23f47933e99ce8413794");
                    return;
                }
                // On error the page counter does not change, so the next footer pull asks for the
                // same page again; super.onError then passes the error to ResponseCallback's own
                // handling.
                hideProgress();
                refreshView.onFooterRefreshComplete();
                super.onError(error);
            }
        }, getNetWorkTag());
    }
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b335b69c85c95b9810fd952e9bc803f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b335b69c85c95b9810fd952e9bc803f");
            return;
        }
        // Pairs with the registration in onCreate, so LocalBroadcastManager keeps no reference to
        // this receiver after the activity is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        super.onDestroy();
    }
}
