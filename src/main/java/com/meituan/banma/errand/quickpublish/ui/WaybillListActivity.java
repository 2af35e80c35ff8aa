/*
 * Android screen that lists waybills for one account type, with a shop switcher in the toolbar,
 * search, paged loading, and a confirmation dialog for a chosen bill. The activity acts as a
 * passive view: a WaybillListPresenter loads data and calls back into the view methods here
 * (initAfterLoadShop, addOrderToListView, showSearchResult, showConfirmDialog and others), while
 * taps, searches, load-more requests and dialog confirmations are forwarded to it. Creation must
 * run in a fixed order: read the account type, apply the theme, set the layout, bind the views,
 * and only then start the presenter. Three panels share the content area and each show method
 * makes exactly one visible: the waybill list, a tappable empty/error view, and a search-empty
 * view. Every resume reloads the list and restarts the timer that feeds the duration in
 * getStatsParams.
 */
package com.meituan.banma.errand.quickpublish.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.android.time.SntpClock;
import com.meituan.banma.errand.common.utility.AppContext;
import com.meituan.banma.errand.common.utility.DisplayUtil;
import com.meituan.banma.errand.quickpublish.adapter.ShopListAdapter;
import com.meituan.banma.errand.quickpublish.bean.OrderDetail;
import com.meituan.banma.errand.quickpublish.model.OrderEditor;
import com.meituan.banma.errand.quickpublish.presenter.WaybillListPresenter;
import com.meituan.banma.errand.quickpublish.utility.AccountTypeUtil;
import com.meituan.banma.errand.quickpublish.utility.EventNotifier;
import com.meituan.banma.errand.quickpublish.utility.PageTracker;
import com.meituan.banma.errand.quickpublish.view.FooterView;
import com.meituan.banma.errand.quickpublish.view.HomeToolbar;
import com.meituan.banma.errand.quickpublish.view.LoadMoreFooterView;
import com.meituan.banma.errand.quickpublish.view.LoadMoreListView;
import com.meituan.banma.errand.quickpublish.view.LoadMoreListener;
import com.meituan.banma.errand.quickpublish.view.SearchBar;
import com.meituan.peisong.paotui.capture.bean.BillBean;
import com.meituan.peisong.paotui.capture.bean.ShopBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaybillListActivity
        extends BaseActivity
        implements QuickConfirmOrderDialog.ConfirmListener,
        WaybillView, SearchBar.SearchListener, LoadMoreListener {

    /**
     * Read by the PatchProxy guard at the top of most methods; while it holds no registered
     * replacement, isSupport is false and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Intent extra key that startWaybillList writes and onCreate reads back; both sides must use
     * this same constant.
     */
    public static final String TYPE_KEY = "account_type";

    public SearchBar searchBar;
    public LoadMoreListView waybillListView;
    public ListView shopList;
    public FooterView emptyView;
    public FooterView searchEmptyView;
    public HomeToolbar mToolbar;
    public ShopListAdapter shopListAdapter;
    public WaybillListAdapter waybillListAdapter;

    /**
     * The image span in onCreate covers exactly this many leading characters of searchHint, so the
     * hint text must begin with this token.
     */
    private static final String ICON_TOKEN = "[search_icon]";

    /**
     * Stays 0 when the launching intent carries no type, which onCreate treats as invalid and
     * finishes on; the value 3 selects the alternate theme, colors and list header.
     */
    public int accountType;
    public SpannableString searchHint;
    public WaybillListPresenter presenter;
    public QuickConfirmOrderDialog confirmOrderDialog;

    /**
     * Uptime captured in onResume; getStatsParams subtracts it to report how long the page has
     * been shown.
     */
    private long startTimeMillis;

    static {
        PaladinResolver.record("f7b6afaa2e11ac40882547f8e3558054");
    }

    public static void startWaybillList(Context context, int accountType) {
        // When PatchProxy.isSupport reports true, the call is handed to PatchProxy.accessDispatch
        // and the rest of the body is skipped; most methods in this class open with the same
        // guard.
        if (PatchProxy.isSupport(new Object[]{context, new Integer(accountType)}, null, changeQuickRedirect, true, "52bcfe6026bbd467453b4eecb53763c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(accountType)}, null, changeQuickRedirect, true, "52bcfe6026bbd467453b4eecb53763c2");
            return;
        }
        Intent intent = new Intent(context, WaybillListActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if this activity is already in the task, the activities
        // stacked above it are removed rather than a second list piling on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(TYPE_KEY, accountType);
        context.startActivity(intent);
    }
    public WaybillListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "478f6d2f92fba2e535a9126a2ca74d4d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "478f6d2f92fba2e535a9126a2ca74d4d");
            return;
        }
        this.accountType = 0;
        // The hint starts with the literal ICON_TOKEN text, which onCreate later covers with an
        // image span so the icon is drawn in place of those characters.
        this.searchHint = new SpannableString("[search_icon] 搜索订单流水号，如#26");
        this.startTimeMillis = 0L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b8f5b02aacdb8f8dac5472eb9f39201e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b8f5b02aacdb8f8dac5472eb9f39201e");
            return;
        }
        super.onCreate(savedInstanceState);
        // A missing extra falls back to 0 and is rejected just below.
        this.accountType = getIntent().getIntExtra(TYPE_KEY, 0);
        if (this.accountType == 0) {
            // Finishing here returns before the presenter is created, so presenter stays null;
            // onDestroy checks for that.
            finish();
            return;
        }
        PageTracker.registerPage(this, "paotui_b_okordlst_sw");

        //init hint
        Drawable drawable = getResources().getDrawable(PaladinResolver.resolve(R.drawable.errand_qp_search_icon));
        // Bounds are given in dp and converted to pixels; at a density of 2 they are left 0, top
        // 3, right 27, bottom 30, so the icon is 27 px wide and 27 px tall with a 3 px offset at
        // the top.
        drawable.setBounds(0, DisplayUtil.dpToPx(1.5f), DisplayUtil.dpToPx(13.5f), DisplayUtil.dpToPx(15f));
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
                if (PatchProxy.isSupport(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false, "3add353d5c4b58016e20e6bd5c97f795", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false, "3add353d5c4b58016e20e6bd5c97f795");
                    return;
                }
                Drawable iconDrawable = getDrawable();
                // save and restore keep the translation below from affecting any later drawing on
                // the same canvas.
                canvas.save();
                // sit the icon on the bottom, raised by half the font descent
                canvas.translate(x, bottom - iconDrawable.getBounds().bottom - paint.getFontMetricsInt().descent / 2);
                // Example: with bottom 60 px, bounds bottom 30 px and a font descent of 8 px, the
                // canvas moves down 60 - 30 - 4 = 26 px, so the icon occupies rows 29 through 56
                // of the line.
                iconDrawable.draw(canvas);
                canvas.restore();
            }
        };
        // The span covers 0 to 13, the length of "[search_icon]"; INCLUSIVE_EXCLUSIVE means text
        // inserted at the start would join the span while text at its end would not.
        searchHint.setSpan(imageSpan, 0, ICON_TOKEN.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // The presenter is created after the account-type check so it always receives a nonzero
        // type.
        presenter = new WaybillListPresenter(this, this.accountType);
        // The theme has to be applied before setContentView, or the inflated layout would not pick
        // up its attributes.
        setUpTheme();
        setContentView(PaladinResolver.resolve(R.layout.errand_qp_activity_waybill_list));
        initViews();
        // Started last, once every view field is bound and the list adapter exists, so view
        // callbacks such as initAfterLoadShop find them set.
        presenter.start();
    }

    @Override
    public void initAfterLoadShop(@NonNull List<ShopBean> shopList, @NonNull ShopBean currentShop) {
        if (PatchProxy.isSupport(new Object[]{shopList, currentShop}, this, changeQuickRedirect, false, "12216edad73d12aae1a3ef3dce059fd2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{shopList, currentShop}, this, changeQuickRedirect, false, "12216edad73d12aae1a3ef3dce059fd2");
            return;
        }
        // The parameter named shopList shadows the ListView field of the same name here; the list
        // of shops is what gets passed on.
        initHomeToolbar(shopList, currentShop);
        setupButtonStyle();
        searchBar.setOnSearchListener(this);
        // The spannable hint draws the icon inline, which is why the separate searchIcon is hidden
        // on the next line.
        searchBar.searchBox.setHint(searchHint);
        searchBar.searchIcon.setVisibility(View.GONE);
        // Focus switches the box between two states: focused clears the hint, left-aligns the text
        // and shows searchIconView; unfocused restores the icon hint, centers it and hides both
        // icon views.
        searchBar.searchBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d05a1d7405ff0f68e933138ea4ef1537", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d05a1d7405ff0f68e933138ea4ef1537");
                    return;
                }
                if (hasFocus) {
                    searchBar.searchBox.setHint("");
                    searchBar.searchBox.setGravity(android.view.Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    searchBar.searchIconView.setVisibility(View.VISIBLE);
                    searchBar.searchIcon.setVisibility(View.GONE);
                    // Counted on every focus gain, not only when a search is submitted.
                    PageTracker.trackClick(WaybillListActivity.this, "paotui_b_okordlst_srch_ck", "paotui_b_okordlst_sw", getStatsParams());
                } else {
                    searchBar.searchBox.setHint(searchHint);
                    searchBar.searchBox.setGravity(Gravity.CENTER);
                    searchBar.searchIcon.setVisibility(View.GONE);
                    searchBar.searchIconView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void showCurrentShop(@NonNull ShopBean currentShop) {
        if (PatchProxy.isSupport(new Object[]{currentShop}, this, changeQuickRedirect, false, "5a0251ded2c8b664df37c06d74970bb1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{currentShop}, this, changeQuickRedirect, false, "5a0251ded2c8b664df37c06d74970bb1");
            return;
        }
        // Updates both the toolbar title and the shop list highlight, then redraws the list so the
        // highlight moves.
        setHomeToolbarTitle(currentShop.shopName);
        shopListAdapter.setCurrentShop(currentShop);
        shopListAdapter.notifyDataSetChanged();
    }

    private void setUpTheme() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d8a51d693b060e8b2c335cb8cf801359", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d8a51d693b060e8b2c335cb8cf801359");
            return;
        }
        // Any account type other than 3 gets the other theme; setupButtonStyle follows the same
        // split for colors and the back icon.
        if (accountType != 3) {
            setTheme(R.style.errand_qp_OtherTheme);
        } else {
            setTheme(R.style.errand_qp_MeituanTheme);
        }
    }

    private void setupButtonStyle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb18f9e337a604e114cbb1a794090148", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb18f9e337a604e114cbb1a794090148");
            return;
        }
        if (accountType != 3) {
            searchBar.setBackgroundColor(ContextCompat.getColor(this, R.color.errand_qp_primary_green));
            mToolbar.getMenuView().setTextColor(ContextCompat.getColor(this, R.color.white));
            mToolbar.getTitleView().setTextColor(ContextCompat.getColor(this, R.color.white));
            mToolbar.setNavigationIcon(PaladinResolver.resolve(R.drawable.errand_qp_ic_back_white));
        } else {
            searchBar.setBackgroundColor(ContextCompat.getColor(this, R.color.errand_qp_yellow_primary));
            mToolbar.getMenuView().setTextColor(ContextCompat.getColor(this, R.color.errand_qp_colorGray));
            mToolbar.getTitleView().setTextColor(ContextCompat.getColor(this, R.color.errand_qp_colorGray));
            mToolbar.setNavigationIcon(PaladinResolver.resolve(R.drawable.errand_qp_ic_back_black_with_padding));
        }
    }

    private void initHomeToolbar(@NonNull List<ShopBean> shops, @NonNull ShopBean currentShop) {
        if (PatchProxy.isSupport(new Object[]{shops, currentShop}, this, changeQuickRedirect, false, "5b8a8cb52d63bf2d5b4672139c4d11b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{shops, currentShop}, this, changeQuickRedirect, false, "5b8a8cb52d63bf2d5b4672139c4d11b6");
            return;
        }
        // The toolbar is bound for the account type before being installed as the action bar.
        mToolbar.bindViews(accountType);
        setSupportActionBar(mToolbar);
        HomeToolbar.ClickListener clickListener = new HomeToolbar.ClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTitleClick() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "11b9d13b0eb63c3345dce587e1749bee", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "11b9d13b0eb63c3345dce587e1749bee");
                    return;
                }
                // The list's visibility is driven by the toolbar's expanded flag.
                if (mToolbar.expanded) {
                    shopList.setVisibility(View.GONE);
                } else {
                    shopList.setVisibility(View.VISIBLE);
                }
            }
        };
        mToolbar.setClickListener(clickListener);
        // The shop dropdown can be toggled only when there is more than one shop; with one shop
        // the title stays fixed.
        if (shops.size() > 1) {
            mToolbar.enableToggle(accountType);
        } else {
            mToolbar.disableToggle();
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "7143b7fb2e4d00353240439962a5b1ed", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "7143b7fb2e4d00353240439962a5b1ed");
                } else {
                    // The qualified super call goes straight to the base class, skipping this
                    // class's onBackPressed override, so the navigation button leaves the screen
                    // even while the shop list is expanded.
                    WaybillListActivity.super.onBackPressed();
                }
            }
        });
        mToolbar.getMenuView().setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "9a4c71001fc0962bedc89aa4329c88ef", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "9a4c71001fc0962bedc89aa4329c88ef");
                } else {
                    // The toolbar menu view acts as a manual refresh button.
                    presenter.refresh();
                    PageTracker.trackClick(WaybillListActivity.this, "paotui_b_okordlst_rfrsh_ck", "paotui_b_okordlst_sw", getStatsParams());
                }
            }
        });

        // A new adapter is created and attached on each call, replacing any earlier one.
        shopListAdapter = new ShopListAdapter(this, accountType);
        shopList.setAdapter(shopListAdapter);
        shopListAdapter.setShops(shops);
        shopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(i), new Long(l)}, this, changeQuickRedirect, false, "0a77a2fa671ab8860b192a7187f6c31e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(i), new Long(l)}, this, changeQuickRedirect, false, "0a77a2fa671ab8860b192a7187f6c31e");
                    return;
                }
                // Positions outside the adapter's current count are ignored.
                if (i >= 0 && i < shopListAdapter.getCount()) {
                    ShopBean shop = shopListAdapter.getItem(i);
                    presenter.selectShop(shop);
                    // The toolbar's expanded state is toggled after the choice, and the list is
                    // then refreshed for the newly selected shop.
                    mToolbar.toggleExpand(accountType);
                    presenter.refresh();
                    PageTracker.trackClick(WaybillListActivity.this, "paotui_b_okordlst_slctpoi_ck", "paotui_b_okordlst_sw", getStatsParams());
                }
            }
        });
        // Must run after shopListAdapter is assigned above, because showCurrentShop writes into
        // that adapter.
        showCurrentShop(currentShop);
    }

    private void addHeaderForMeituan() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8629089aea2e650d4b03dd08da5cfb9b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8629089aea2e650d4b03dd08da5cfb9b");
            return;
        }
        View view = LayoutInflater.from(WaybillListActivity.this).inflate(PaladinResolver.resolve(R.layout.errand_qp_list_header), null);
        View header = view.findViewById(R.id.list_header);
        // The header view is always added, but its content is visible only for account type 3.
        if (accountType == 3) {
            header.setVisibility(View.VISIBLE);
        } else {
            header.setVisibility(View.GONE);
        }
        // Passing false makes the header non-selectable; initViews calls this before setAdapter,
        // an order older ListView versions require for header views.
        waybillListView.addHeaderView(view, null, false);
    }
    public void setHomeToolbarTitle(CharSequence title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "6a779aed1b7d2d5928c126a2ae7d0bc2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "6a779aed1b7d2d5928c126a2ae7d0bc2");
            return;
        }
        mToolbar.setTitle(title);
    }

    @Override
    public void showWaybillErrorView(@NonNull String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "8062ad29cbcbbc6ef77bb0f0876a6abd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "8062ad29cbcbbc6ef77bb0f0876a6abd");
            return;
        }
        // Shows the server or load error text in the tappable empty view, whose click handler in
        // initViews retries with a refresh.
        emptyView.setVisibility(View.VISIBLE);
        waybillListView.setVisibility(View.GONE);
        searchEmptyView.setVisibility(View.GONE);
        emptyView.showMessage(msg);
    }

    @Override
    public void addOrderToListView(@NonNull List<BillBean> billList) {
        if (PatchProxy.isSupport(new Object[]{billList}, this, changeQuickRedirect, false, "8b3c625472908e07bb05565fd50237cd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{billList}, this, changeQuickRedirect, false, "8b3c625472908e07bb05565fd50237cd");
            return;
        }
        waybillListAdapter.appendBills(billList);
        // The count includes rows already loaded, so an empty page appended to a non-empty list
        // keeps the list visible.
        if (waybillListAdapter.getCount() > 0) {
            showNormalView();
        } else {
            showEmptyView(R.string.errand_qp_empty_waybill_list);
        }
    }

    private void showEmptyView(@StringRes int msgId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(msgId)}, this, changeQuickRedirect, false, "6fd31cffc2ff6655fe50cbd62ccfa7ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(msgId)}, this, changeQuickRedirect, false, "6fd31cffc2ff6655fe50cbd62ccfa7ae");
            return;
        }
        // Shows the empty view and hides the other two panels.
        emptyView.setVisibility(View.VISIBLE);
        emptyView.showMessageRes(msgId);
        searchEmptyView.setVisibility(View.GONE);
        waybillListView.setVisibility(View.GONE);
    }

    private void showSearchEmptyView(@StringRes int msgId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(msgId)}, this, changeQuickRedirect, false, "d9ad57eb244a69d2b10eb146443c56ed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(msgId)}, this, changeQuickRedirect, false, "d9ad57eb244a69d2b10eb146443c56ed");
            return;
        }
        // Kept apart from the empty view, which refreshes on tap; no click listener is set on this
        // one here.
        emptyView.setVisibility(View.GONE);
        searchEmptyView.setVisibility(View.VISIBLE);
        searchEmptyView.showMessageRes(msgId);
        waybillListView.setVisibility(View.GONE);
    }

    private void showNormalView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c0d3a0ad9bda709b0a9871342937bc8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c0d3a0ad9bda709b0a9871342937bc8");
            return;
        }
        searchEmptyView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        waybillListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void openEditBillActivity(@NonNull BillBean bill, @Nullable String querySession) {
        if (PatchProxy.isSupport(new Object[]{bill, querySession}, this, changeQuickRedirect, false, "e3b5391bcc6c2ea5b82f2a536647d48c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bill, querySession}, this, changeQuickRedirect, false, "e3b5391bcc6c2ea5b82f2a536647d48c");
            return;
        }
        // The bill id and the current query session (which may be null) are passed to the editor.
        OrderEditor.startEdit(this, bill.billId, querySession);
        // The timestamp is sent in whole seconds: integer division drops the milliseconds, so
        // 5,999 ms becomes 5.
        EventNotifier.send(AppContext.getContext(), "errandEnterOrderPreview",
                (int) (SntpClock.currentTimeMillis() / 1000L), null);
    }

    @Override
    public void showSearchResult(@Nullable String query, @NonNull List<BillBean> billList) {
        if (PatchProxy.isSupport(new Object[]{query, billList}, this, changeQuickRedirect, false, "bb793a9a33e2c689fd75fcf63ab199a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{query, billList}, this, changeQuickRedirect, false, "bb793a9a33e2c689fd75fcf63ab199a9");
            return;
        }
        // Unlike addOrderToListView, this replaces the rows: the keyword is stored (null after
        // onSearchHide), old rows are cleared, and the new results appended.
        waybillListAdapter.setKeyword(query);
        waybillListAdapter.clear();
        waybillListAdapter.appendBills(billList);
        if (waybillListAdapter.getCount() != 0) {
            showNormalView();
        } else {
            // No matches uses the search-empty panel and message rather than the general empty
            // view.
            showSearchEmptyView(R.string.errand_qp_non_matched_waybill);
        }
    }

    @Override
    public void showRelatedOrders(@NonNull HashMap<String, List<OrderDetail>> orderMap) {
        if (PatchProxy.isSupport(new Object[]{orderMap}, this, changeQuickRedirect, false, "03610a0dae2510c75b6e11d43bbd0e41", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{orderMap}, this, changeQuickRedirect, false, "03610a0dae2510c75b6e11d43bbd0e41");
            return;
        }
        waybillListAdapter.setRelatedOrders(orderMap);
    }

    @Override
    public void showConfirmDialog(@NonNull BillBean bill, List<OrderDetail> orderList) {
        if (PatchProxy.isSupport(new Object[]{bill, orderList}, this, changeQuickRedirect, false, "e3fe2458ac727bca2da269b45e477641", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bill, orderList}, this, changeQuickRedirect, false, "e3fe2458ac727bca2da269b45e477641");
            return;
        }
        // Any previous dialog is dismissed first, so at most one confirmation dialog is held in
        // confirmOrderDialog.
        if (confirmOrderDialog != null) {
            confirmOrderDialog.dismiss();
        }
        // orderList is copied into a new ArrayList, so it must not be null, or the ArrayList
        // constructor throws NullPointerException.
        confirmOrderDialog = QuickConfirmOrderDialog.newInstance(bill, new ArrayList<>(orderList));
        confirmOrderDialog.show(getSupportFragmentManager(), null);
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1db81533d3b6c51c23869bc621548a18", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1db81533d3b6c51c23869bc621548a18");
            return;
        }
        mToolbar = (HomeToolbar) findViewById(R.id.home_toolbar);
        waybillListView = (LoadMoreListView) findViewById(R.id.waybill_list);
        shopList = (ListView) findViewById(R.id.shop_list);
        searchBar = (SearchBar) findViewById(R.id.search_bar);
        emptyView = (FooterView) findViewById(R.id.empty_view);
        searchEmptyView = (FooterView) findViewById(R.id.search_empty_view);
        // The adapter is created before the header is added and before it is attached to the list
        // below.
        waybillListAdapter = new WaybillListAdapter(this, accountType);

        addHeaderForMeituan();

        emptyView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "3dc513eec6046d0472d4f35561a9a9d6", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "3dc513eec6046d0472d4f35561a9a9d6");
                } else {
                    presenter.refresh();
                    PageTracker.trackClick(WaybillListActivity.this, "paotui_b_okordlst_rfrsh_ck", "paotui_b_okordlst_sw", getStatsParams());
                }
            }
        });
        // The list calls onLoadMore and hasMore on this activity to page data from the presenter.
        waybillListView.setLoadMoreListener(this);
        waybillListView.setLoadMoreFooterView(new LoadMoreFooterView(WaybillListActivity.this));
        waybillListView.setAdapter(waybillListAdapter);
        waybillListAdapter.setOnItemActionListener(new WaybillListAdapter.OnItemActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemAction(int position, ViewGroup parent) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position), parent}, this, changeQuickRedirect, false, "ed8664879f2a4b4316add1f5aceb7ff3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(position), parent}, this, changeQuickRedirect, false, "ed8664879f2a4b4316add1f5aceb7ff3");
                    return;
                }
                // Both bounds are checked, and a null item is also ignored, so only a valid bill
                // reaches the presenter.
                if ((position < 0) | (position >= waybillListAdapter.getCount())) {
                    return;
                }
                BillBean bill = waybillListAdapter.getItem(position);
                if (bill == null) {
                    return;
                }
                presenter.selectBill(bill);
                PageTracker.trackClick(WaybillListActivity.this, "paotui_b_okordlst_ordcd_ck", "paotui_b_okordlst_sw", getStatsParams());
            }
        });
    }

    @Override
    public void clearOrderAndQuery() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b73475f5e2d17b041bf2a80189e28c47", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b73475f5e2d17b041bf2a80189e28c47");
            return;
        }
        // Empties the list and also wipes any pending search text so the next load is not treated
        // as a filtered result.
        waybillListAdapter.clear();
        clearRefreshQuery();
    }

    @Override
    public void showEmptyViewWithRes(int msgId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(msgId)}, this, changeQuickRedirect, false, "f063b3f620191e67117dfd5c87ac71db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(msgId)}, this, changeQuickRedirect, false, "f063b3f620191e67117dfd5c87ac71db");
            return;
        }
        showEmptyView(msgId);
    }

    @Override
    public void setLoadMoreComplete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aceccdb96e21d238cdc14b14165ccd09", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aceccdb96e21d238cdc14b14165ccd09");
            return;
        }
        // Ends the load-more state with loadComplete.
        waybillListView.loadComplete();
    }

    @Override
    public void setLoadMoreError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae22324827eda753169cab8099d45319", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae22324827eda753169cab8099d45319");
            return;
        }
        // On error the list is ended with loadCompleteWithMore instead of loadComplete.
        waybillListView.loadCompleteWithMore();
    }

    private void clearRefreshQuery() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "57825253e27f5ac4a3a1f9ec5afdfd97", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "57825253e27f5ac4a3a1f9ec5afdfd97");
            return;
        }
        // Text is trimmed first, so a box holding only spaces is left as is.
        if (searchBar.searchBox != null && !TextUtils.isEmpty(searchBar.searchBox.getText().toString().trim())) {
            // clear any search text that is still entered
            searchBar.clearSearch();
        }
    }
    @Override
    public void onSearch(String query) {
        if (PatchProxy.isSupport(new Object[]{query}, this, changeQuickRedirect, false, "a4353ae1b02d6b909096ba67ac43c6bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{query}, this, changeQuickRedirect, false, "a4353ae1b02d6b909096ba67ac43c6bc");
            return;
        }
        presenter.search(query);
    }

    @Override
    public void onSearchHide() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "556a2b0526326d8349958ce4c5ddb5e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "556a2b0526326d8349958ce4c5ddb5e4");
            return;
        }
        // A null query is passed when the search bar hides; the cast fixes the argument's static
        // type as String.
        presenter.search((String) null);
    }

    @Override
    public Toolbar getToolbar() {
        // Returns the HomeToolbar bound in initViews, which initHomeToolbar also installs with
        // setSupportActionBar.
        return mToolbar;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void onToolbarNavUp() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "614f0380fc203fb611209b7706d64cb2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "614f0380fc203fb611209b7706d64cb2");
        } else {
            // Calls the base back handling directly, skipping the expanded-shop-list check in this
            // class's onBackPressed.
            super.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2ac4afa6c40be64d8e6a4c30b7dd9887", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2ac4afa6c40be64d8e6a4c30b7dd9887");
            return;
        }
        // While the shop list is expanded, back collapses it instead of leaving the screen.
        if (mToolbar.expanded) {
            mToolbar.toggleExpand(accountType);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onLoadMore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "26621b099e000787195cbcaf2138f754", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "26621b099e000787195cbcaf2138f754");
            return;
        }
        presenter.loadMore();
    }

    @Override
    public boolean hasMore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "56f8f4aed5f448b90c2d1742d969c960", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "56f8f4aed5f448b90c2d1742d969c960");
        }
        // The list view's load-more decision comes straight from the presenter.
        return presenter.hasMore();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c6fdc2ebcd26425786eca3008867bbf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c6fdc2ebcd26425786eca3008867bbf");
            return;
        }
        super.onResume();
        // The timer restarts on every resume, so durations reported by getStatsParams measure only
        // the current visit.
        startTimeMillis = SystemClock.uptimeMillis();
        PageTracker.trackPageView(this, "paotui_b_okordlst_sw", getStatsParams());
        // Reloads on every resume, including a return from the bill editor opened by
        // openEditBillActivity.
        presenter.refresh();
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ad42db643be50617797bc044f51c2393", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ad42db643be50617797bc044f51c2393");
            return;
        }
        super.onPause();
        // The leave event carries the duration since the last onResume.
        PageTracker.trackPageLeave(this, "paotui_b_okordlst_sw", getStatsParams());
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bda703c6a1b20ae9648b56585ee15770", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bda703c6a1b20ae9648b56585ee15770");
            return;
        }
        // Null when onCreate finished early for account type 0, since the presenter is created
        // only after that check.
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void showProgress(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "bcc7eb6b71f6df3d20a5972fcaff7524", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "bcc7eb6b71f6df3d20a5972fcaff7524");
            return;
        }
        // Wraps the base class's progress dialog for the presenter.
        showProgressDialog(msg, false);
    }

    @Override
    public void dismissProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "75ad99c735eabc5cd38ddd32a4631a34", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "75ad99c735eabc5cd38ddd32a4631a34");
        } else {
            dismissProgressDialog();
        }
    }

    @Override
    public void finishActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9651163e232857947e9aaf65839c9875", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9651163e232857947e9aaf65839c9875");
        } else {
            finish();
        }
    }

    @Override
    public void onConfirm(BillBean billBean) {
        if (PatchProxy.isSupport(new Object[]{billBean}, this, changeQuickRedirect, false, "38877d79cdf062b2ab547d7cd6dc66ec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{billBean}, this, changeQuickRedirect, false, "38877d79cdf062b2ab547d7cd6dc66ec");
            return;
        }
        // Called by QuickConfirmOrderDialog when the user confirms; the bill goes back to the
        // presenter.
        presenter.confirmBill(billBean);
    }

    /**
     * Builds the tracking parameters for the account type and adds the time on this page; each
     * call fetches a new map from AccountTypeUtil.
     */
    public Map<String, Object> getStatsParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "412c593c93428137614374c7d170d79c", 4611686018427387904L)) {
            return (Map<String, Object>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "412c593c93428137614374c7d170d79c");
        }
        // The put below requires getStatisticsParams to return a mutable map.
        Map<String, Object> params = AccountTypeUtil.getStatisticsParams(accountType);
        // Example: resumed at uptime 50,000 ms and clicked at 53,200 ms gives duration 3,200.
        params.put("duration", SystemClock.uptimeMillis() - startTimeMillis);
        return params;
    }
}
