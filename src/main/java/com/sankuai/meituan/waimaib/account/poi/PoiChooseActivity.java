/*
 * Lets the user pick one of their stores, with the list read from PoiManager and filtered by name
 * as search text changes. When this screen is part of a first login, a tap hands the store to
 * LoginPresenter to continue that flow; otherwise the tap switches the current store through
 * ChangePoiUtil. onCreate builds the views, reads the list and intent extras, wires the adapter,
 * then creates the presenter. The click listener only reaches the presenter after a user tap.
 * finish reports RESULT_OK unless the user closed the page with back or home.
 */
package com.sankuai.meituan.waimaib.account.poi;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MenuItem;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.LoginContract;
import com.sankuai.meituan.waimaib.account.passport.login.LoginPresenter;
import com.sankuai.meituan.waimaib.account.passport.login.bean.LoginInfo;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.restaurant.ChangePoiUtil;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.wme.baseui.activity.AbstractBaseSearchActivity;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.utils.SoftKeyboardUtil;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店选择 Activity
 */

public class PoiChooseActivity extends AbstractBaseSearchActivity implements LoginContract.View {
    /**
     * When PatchProxy.isSupport reports a redirect in this field, a method's call goes to
     * accessDispatch and its normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3406000163637211427L);
    }

    public EmptyRecyclerView mPoiListRV;
    public PoiChooseAdapter mAdapter;
    /**
     * May be null when PoiManager has no list; the adapter is then given null too.
     */
    @Nullable
    public List<Poi> mPoiList;
    /**
     * Set only from the intent extra, so it stays null when the activity starts without extras.
     */
    @Nullable
    public User mUser;
    public boolean mFirstLogin;
    public LoginPresenter mLoginPresenter;
    /**
     * One list reused for every search and handed to the adapter each time.
     */
    public List<Poi> mSearchList = new ArrayList<>();

    /**
     * 是否用户自己点击关闭页面，还是登录成功之后页面关闭
     * 登录成功页面关闭的话，需要记录一个 RESULT_OK 的 result code。
     */
    public boolean mUserAction;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_poi_choose));

        // initView must run before initAdapter, which sets the adapter on mPoiListRV, and initData
        // must run before it so that mPoiList is loaded.
        initView();
        initData();
        initAdapter();
        initLoginPresenter();
    }

    private void initLoginPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc73f62f9c84a0fe54240c7a9b4f1f32", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc73f62f9c84a0fe54240c7a9b4f1f32");
            return;
        }
        // This activity serves as both the context and the LoginContract.View, and the presenter's
        // requests are tagged with this page's network tag.
        mLoginPresenter = new LoginPresenter(this, this, getNetWorkTag());
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }
        // The Uri passed in under main_data_uri_key is handed to the presenter as is, and may be
        // null.
        Uri uri = getIntent().getExtras().getParcelable("main_data_uri_key");
        mLoginPresenter.mainDataUri = uri;

    }

    private void initView() {
        mPoiListRV = (EmptyRecyclerView) findViewById(R.id.rv_poi_list);

        EmptyView emptyView = (EmptyView) findViewById(R.id.ev_empty);
        // The recycler shows this view whenever the list is empty, for example when a search
        // matches no store.
        emptyView.setEmptyTextImage(Paladin.trace(R.drawable.ic_poi_search_empty), getString(R.string.poi_choose_empty_tip));
        mPoiListRV.setEmptyCallback(emptyView);

        mSearchText.setHint(R.string.poi_choose_search_hint);
    }

    private void initData() {
        // Read before the extras check, so the list still shows without extras, leaving mUser null
        // and mFirstLogin false.
        mPoiList = PoiManager.getInstance().getPoiList();
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }
        mUser = (User) getIntent().getSerializableExtra("key_user");
        mFirstLogin = getIntent().getBooleanExtra("key_first_login", false);
    }

    private void initAdapter() {
        mAdapter = new PoiChooseAdapter();
        mAdapter.setPois(mPoiList);
        mAdapter.listener = new PoiChooseAdapter.OnPoiClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onPoiClick(Poi poi) {
                if (PatchProxy.isSupport(new Object[]{poi}, this, changeQuickRedirect, false, "c54b777ec8334f98813fbd9b0908012a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{poi}, this, changeQuickRedirect, false, "c54b777ec8334f98813fbd9b0908012a");
                    return;
                }
                // A null store is ignored and the tap does nothing.
                if (poi == null) {
                    return;
                }
                Poi currentPoi = PoiManager.getInstance().getPoi();
                if (poi.id == -1) {
                }
                if (currentPoi != null && currentPoi.id == -1) {
                }
                // Checked first, so a store PoiManager marks invalid still goes ahead: to the
                // multi-store page on first login, or through changePoiAndOpenMain otherwise.
                if (PoiManager.getInstance().isPoiInvalid(poi)) {
                    // On first login the user comes from the intent; later, from AccountManager2.
                    // A missing user stops the tap with an error toast.
                    User user = mFirstLogin ? mUser : AccountManager2.getInstance().getCurrentUser();
                    if (user == null) {
                        ToastUtils2.showToastRes(R.string.error_application);
                        return;
                    }
                    if (mFirstLogin) {
                        mLoginPresenter.goMultiStorePage(user, poi);
                    } else {
                        ChangePoiUtil.changePoiAndOpenMain(PoiChooseActivity.this, poi);
                    }
                } else if (poi.valid == 0 && poi.applyOnlineStatus == -99) {
                    ToastUtils2.showToastRes(R.string.error_application);
                } else {
                    if (mFirstLogin) {
                        // Without a user from the intent, first login cannot continue; returning
                        // here also skips hiding the keyboard.
                        if (mUser == null) {
                            ToastUtils2.showToastRes(R.string.error_application);
                            return;
                        }
                        mLoginPresenter.prepareGoMain(mUser, poi, false);
                    } else {
                        ChangePoiUtil.changePoi(null, PoiChooseActivity.this, true, poi);
                    }

                    // Reached only on this branch, after either prepareGoMain or changePoi has
                    // been started.
                    SoftKeyboardUtil.hideSoftInput(PoiChooseActivity.this);
                }
            }
        };
        mPoiListRV.setAdapter(mAdapter);
    }

    @Override
    public void doSearch() {
        // The search action reuses the same filter as typing.
        onSearchTextChanged(mSearchText.getText().toString());
    }

    @Override
    public void onSearchTextChanged(String text) {
        // Empty text restores the full list, which may be null.
        if (TextUtils.isEmpty(text)) {
            mAdapter.setPois(mPoiList);
        } else {
            // Matching is a case-insensitive substring test: "  Cafe" becomes "cafe" and matches
            // "Blue Cafe". Whitespace-only text is not empty, trims to "", and so matches every
            // store with a name.
            text = text.toLowerCase().trim();
            // Cleared before each filter so results from the previous query do not pile up.
            if (!mSearchList.isEmpty()) {
                mSearchList.clear();
            }
            if (mPoiList != null) {
                for (Poi pt : mPoiList) {
                    // Entries that are null or have no name are skipped and never appear in search
                    // results.
                    if (pt != null && pt.poiName != null && pt.poiName.toLowerCase().contains(text)) {
                        mSearchList.add(pt);
                    }
                }
            }
            mAdapter.setPois(mSearchList);
        }
    }

    @Override
    public void showProgressBar(String message) {
        showProgress(message);
    }

    @Override
    public void hideProgressBar() {
        hideProgress();
    }

    @Override
    public void onBackPressed() {
        // Marks a user close so that finish does not report RESULT_OK.
        mUserAction = true;
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home item counts as a user close; other menu items leave the flag
        // unchanged.
        if (item.getItemId() == android.R.id.home) {
            mUserAction = true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        // Any finish not preceded by back or home, such as one caused by the login flow, reports
        // RESULT_OK with no data intent.
        if (!mUserAction) {
            setResult(Activity.RESULT_OK, null);
        }
        super.finish();
    }

    /**
     * This screen does nothing for this login view callback, nor for the two that follow.
     */
    @Override
    public void goCheckDevices(LoginInfo loginInfo) {

    }

    @Override
    public void showSinglePoiError() {

    }

    @Override
    public void showCaptcha() {

    }
}
