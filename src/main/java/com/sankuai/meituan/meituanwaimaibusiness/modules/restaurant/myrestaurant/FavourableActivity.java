/*
 * Shows the current store's promotional activities in a list and opens an activity's detail page
 * on tap. onCreate inflates the layout, binds the list, attaches an initially empty adapter and a
 * click listener, then calls loadData. loadData reads the store info from AccountHelper, closing
 * the screen when none is available, sets the title, and asks loadActivitiesInfo to pass the
 * store's activity list to the adapter. The list is made visible only when that list is non-empty.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.adapter.account.bean.Activity;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.PageController;
import com.sankuai.wme.utils.UrlConfig;
import com.sankuai.meituan.waimaib.account.AccountHelper;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.CollectionUtil;

public class FavourableActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onCreate before loadData runs, so loadActivitiesInfo and the click listener can
     * rely on it.
     */
    private AdapterActivities mAdapter;
    /**
     * Public because FavourableActivity$$ViewInjector assigns it directly.
     */
    @InjectView(R.id.list_favourable_activities)
    public ListView mActivities;
    /**
     * Store info from AccountHelper, set in loadData; its actInfo supplies the list rows.
     */
    private PoiInfo mPoiInfo;

    public FavourableActivity() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "057f2ed61509ff4049258c0cdcc27342", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "057f2ed61509ff4049258c0cdcc27342", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        // A registered Robust patch replaces the whole of onCreate, including the super call.
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "ece87e193f9c47dbcdd9c39e310207b7", new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "ece87e193f9c47dbcdd9c39e310207b7", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_favourable);
        // Must follow setContentView so the list id can be found, and must come before the adapter
        // setup that dereferences mActivities.
        ButterKnife.inject(this);
        // The adapter starts empty; rows arrive only through setActivities in loadActivitiesInfo.
        this.mAdapter = new AdapterActivities(this, null);
        this.mActivities.setAdapter(this.mAdapter);
        this.mActivities.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{adapterView, view, Integer.valueOf(position), new Long(id)}, this, changeQuickRedirect, false, "80c000299f2890110ac3e29b92208225", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{adapterView, view, Integer.valueOf(position), new Long(id)}, this, changeQuickRedirect, false, "80c000299f2890110ac3e29b92208225", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                    return;
                }
                // Positions include list headers, so subtracting them gives the adapter index. For
                // example, one header and position 3 give index 2. A negative index means a header
                // was tapped, and the tap is ignored.
                int headerViewsCount = position - FavourableActivity.this.mActivities.getHeaderViewsCount();
                if (headerViewsCount >= 0 && FavourableActivity.this.mAdapter != null && FavourableActivity.this.mAdapter.getActivity(headerViewsCount) != null) {
                    Activity activity = FavourableActivity.this.mAdapter.getActivity(headerViewsCount);
                    // The detail URL is passed through UrlConfig.format before PageController
                    // opens it from this activity.
                    PageController.goPage(FavourableActivity.this, UrlConfig.format(activity.getDetailUrl()), null);
                }
            }
        });
        // Runs last so the adapter and listener exist before data arrives.
        loadData();
    }

    private void loadData() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e3b15b9bcd3a797c0e5d7eb19b7e8a6c", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e3b15b9bcd3a797c0e5d7eb19b7e8a6c", new Class[0], Void.TYPE);
            return;
        }
        this.mPoiInfo = AccountHelper.getPoiInfo();
        if (this.mPoiInfo == null) {
            // Without store info there is nothing to show, so the screen closes.
            finish();
            return;
        }
        getSupportActionBar().setTitle("\u4f18\u60e0\u4fe1\u606f");
        // On false the list keeps the visibility set by the layout.
        if (loadActivitiesInfo()) {
            this.mActivities.setVisibility(View.VISIBLE);
        }
    }

    private boolean loadActivitiesInfo() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8131aa0bc324b967678a0e22ec5bc64", new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8131aa0bc324b967678a0e22ec5bc64", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (this.mPoiInfo == null || this.mPoiInfo.actInfo == null) {
            return false;
        } else {
            ArrayList<Activity> list = this.mPoiInfo.actInfo;
            // An empty list is treated the same as a missing one.
            if (CollectionUtil.isEmpty(list)) {
                return false;
            }
            this.mAdapter.setActivities(list);
            return true;
        }
    }
}
