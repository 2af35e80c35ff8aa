/*
 * Shows a three-column picker of province, city and county, and returns the chosen chain to the
 * calling activity. The list handler's loadData fetches the whole province-and-city tree from
 * mHost. That response fills the first two columns, restores preselected positions from mIds, and
 * requests the counties of the selected city. Choosing a province only refreshes the city column,
 * while choosing a city fetches its counties again. Column positions are indexes into
 * mProvinceBeanList, its cityList and mCountyBeanList, so those lists must be loaded before clicks
 * or submitSelection use them.
 */
package com.sankuai.wme.knb.mtnb;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.knb.data.ProvinceBean;
import com.sankuai.wme.knb.mtnb.builder.GetCountyDateBuilder;
import com.sankuai.wme.knb.mtnb.builder.ProvinceCityListRequestBuilder;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * mHost, mIds, the three lists and their adapters, and mFirstIndex, mSecondIndex and mThirdIndex
 * are used here without being declared, so they come from ThreeListActivity or its superclasses.
 */
public class CitiesListActivity extends ThreeListActivity {
    /**
     * Passed to PatchProxy.isSupport at the top of most methods below; when that returns true, the
     * call goes to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-2048621292213377100L);
    }
    /**
     * Counties of the city whose county request last succeeded. Each response replaces this list,
     * even with null, and third-column positions index into it.
     */
    public List<ProvinceBean.CountyBean> mCountyBeanList;
    public static final String TAG = CitiesListActivity.class.getSimpleName();
    /**
     * The full province tree, each province holding its cityList. It is assigned from the response
     * before the null/empty check, so an empty response still replaces it.
     */
    public List<ProvinceBean> mProvinceBeanList;
    /**
     * Stays true until the first county response with non-null data has restored mThirdIndex as
     * the third-column selection.
     */
    public boolean mIsFirstState = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records a view event for this page after the base activity has finished its own setup.
        SeedManager.getInstance().seedStore.savePmLogWithInfo("40000002", "call_mtnb_native_module",
                "view", "city_list", null);
    }

    @Override
    public ListHandler getListHandler() {
        // Builds the callbacks the base activity drives; a new anonymous handler is created on
        // each call.
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "071d0026c1f2c0729b05b63a68b0625a", 4611686018427387904L)) {
            return (ListHandler) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "071d0026c1f2c0729b05b63a68b0625a");
        }
        return new ThreeListActivity.ListHandler() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void loadData() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "2203f00cba31bcacfef6d3b5cb208239", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "2203f00cba31bcacfef6d3b5cb208239");
                } else {
                    // Starts the only load chain: provinces and cities first, then counties for
                    // the restored selection.
                    CitiesListActivity.this.getProvinceData();
                }
            }

            @Override
            public final void submitSelection(int... iArr) {
                Object[] objArr2 = {iArr};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "fa02d173ec52b0ee8090404d98c973ec", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "fa02d173ec52b0ee8090404d98c973ec");
                    return;
                }
                // Builds one {id, name} object per selected position, in column order. For
                // example, iArr {3, 1, 0} yields the fourth province, the second city of that
                // province and the first entry of mCountyBeanList.
                JsonArray jsonArray = new JsonArray();
                for (int i = 0; i < iArr.length; i++) {
                    AppLogger.logDebug(CitiesListActivity.TAG, " position = " + iArr[i]);
                    JsonObject jsonObject = new JsonObject();
                    if (i == 0) {
                        jsonObject.addProperty("id", Integer.valueOf(CitiesListActivity.this.mProvinceBeanList.get(iArr[0]).provinceId));
                        jsonObject.addProperty("name", CitiesListActivity.this.mProvinceBeanList.get(iArr[0]).provinceName);
                    } else if (i == 1) {
                        // The city position is resolved inside the province chosen at iArr[0], not
                        // inside the province list as a whole.
                        jsonObject.addProperty("id", Integer.valueOf(CitiesListActivity.this.mProvinceBeanList.get(iArr[0]).cityList.get(iArr[1]).cityId));
                        jsonObject.addProperty("name", CitiesListActivity.this.mProvinceBeanList.get(iArr[0]).cityList.get(iArr[1]).cityName);
                    } else if (i == 2) {
                        // The county position indexes mCountyBeanList directly, which holds only
                        // the counties of the most recently loaded city.
                        jsonObject.addProperty("id", Integer.valueOf(CitiesListActivity.this.mCountyBeanList.get(iArr[2]).countyId));
                        jsonObject.addProperty("name", CitiesListActivity.this.mCountyBeanList.get(iArr[2]).countyName);
                    }
                    // Any position after the third matches no branch, so an empty JSON object is
                    // still added for it.
                    jsonArray.add(jsonObject);
                }
                AppLogger.logDebug(CitiesListActivity.TAG, jsonArray.toString());
                Intent intent = new Intent();
                intent.putExtra("result", jsonArray.toString());
                // -1 is Activity.RESULT_OK; the caller reads the JSON text from the "result"
                // extra.
                CitiesListActivity.this.setResult(-1, intent);
                CitiesListActivity.this.finish();
            }

            @Override
            public final boolean hasThirdLevel() {
                // Tells the base activity to use the county column as well.
                return true;
            }

            @Override
            public final void onFirstItemClick(int position) {
                Object[] objArr2 = {Integer.valueOf(position)};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "543c4864ae6279e8e7567abe2d7cbc1c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "543c4864ae6279e8e7567abe2d7cbc1c");
                    return;
                }
                AppLogger.logDebug(CitiesListActivity.TAG, "onClickFirstList position = " + position);
                CitiesListActivity citiesListActivity = CitiesListActivity.this;
                // Only replaces the city column with the clicked province's cities; the county
                // column is not reloaded until a city is clicked.
                citiesListActivity.refreshSecondList(citiesListActivity.getCityNames(citiesListActivity.mProvinceBeanList.get(position).cityList));
            }

            @Override
            public final void onSecondItemClick(int position) {
                Object[] objArr2 = {Integer.valueOf(position)};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "13180c2dc1db8776e85e9e16975e4b45", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "13180c2dc1db8776e85e9e16975e4b45");
                    return;
                }
                AppLogger.logDebug(CitiesListActivity.TAG, "onClickSecondList position = " + position);
                CitiesListActivity citiesListActivity = CitiesListActivity.this;
                // The position argument is only logged; province and city ids come from the two
                // adapters' selectedPosition values, which then drive a new county request.
                citiesListActivity.getCountyDate(citiesListActivity.mProvinceBeanList.get(CitiesListActivity.this.mFirstListAdapter.selectedPosition).provinceId, CitiesListActivity.this.mProvinceBeanList.get(CitiesListActivity.this.mFirstListAdapter.selectedPosition).cityList.get(CitiesListActivity.this.mSecondListAdapter.selectedPosition).cityId);
            }

            @Override
            public final void onThirdItemClick(int position) {
                Object[] objArr2 = {Integer.valueOf(position)};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "9764eba0ab77ca16b51dbb6c5f20f8c2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "9764eba0ab77ca16b51dbb6c5f20f8c2");
                } else {
                    // Third-column clicks change no state here; the chosen county is read only
                    // when submitSelection runs.
                    AppLogger.logDebug(CitiesListActivity.TAG, "onClickSecondList position = " + position);
                }
            }
        };
    }

    private void getProvinceData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "402838fdc89bd23cb39a3b1e13e6fa98", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "402838fdc89bd23cb39a3b1e13e6fa98");
            return;
        }
        // Only onSuccess is overridden, so failures of this request take whatever handling
        // ResponseSubscriber gives by default, and no progress indicator is involved.
        ResponseSubscriber<BaseResponse<ArrayList<ProvinceBean>>> responseSubscriber = new ResponseSubscriber<BaseResponse<ArrayList<ProvinceBean>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse<ArrayList<ProvinceBean>> baseResponse) {
                BaseResponse<ArrayList<ProvinceBean>> baseResponse2 = baseResponse;
                Object[] objArr2 = {baseResponse2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "ce822daed7e9e65376e100b7d0bee056", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "ce822daed7e9e65376e100b7d0bee056");
                    return;
                }
                // A null response returns before mProvinceBeanList is touched.
                if (baseResponse2 == null) {
                    return;
                }
                CitiesListActivity.this.mProvinceBeanList = baseResponse2.data;
                if (CitiesListActivity.this.mProvinceBeanList == null || CitiesListActivity.this.mProvinceBeanList.isEmpty()) {
                    return;
                }
                // This must run before the lines below, because they index with mFirstIndex and
                // mSecondIndex. A null response or null or empty data returns earlier and leaves the
                // lists untouched.
                CitiesListActivity.this.provinceCityIds2Index();
                AppLogger.logDebug(CitiesListActivity.TAG, "onSuccess: " + CitiesListActivity.this.mProvinceBeanList.toString());
                CitiesListActivity.this.mFirstListAdapter.setItems(CitiesListActivity.this.getProvinceNames(CitiesListActivity.this.mProvinceBeanList));
                CitiesListActivity.this.mFirstListAdapter.selectedPosition = CitiesListActivity.this.mFirstIndex;
                CitiesListActivity.this.mFirstList.setSelection(CitiesListActivity.this.mFirstIndex);
                // The city column is filled from the restored province, so mSecondIndex must be a
                // valid position in that province's cityList.
                CitiesListActivity.this.mSecondListAdapter.setItems(CitiesListActivity.this.getCityNames(CitiesListActivity.this.mProvinceBeanList.get(CitiesListActivity.this.mFirstIndex).cityList));
                CitiesListActivity.this.mSecondListAdapter.selectedPosition = CitiesListActivity.this.mSecondIndex;
                CitiesListActivity.this.mSecondList.setSelection(CitiesListActivity.this.mSecondIndex);
                // Chains the county request for the restored province and city, so the first
                // screen shows all three levels at once.
                CitiesListActivity.this.getCountyDate(CitiesListActivity.this.mProvinceBeanList.get(CitiesListActivity.this.mFirstIndex).provinceId, CitiesListActivity.this.mProvinceBeanList.get(CitiesListActivity.this.mFirstIndex).cityList.get(CitiesListActivity.this.mSecondIndex).cityId);
            }
        };
        String str = mHost + "/api/kangaroo/geography/province/city/all";
        // getNetWorkTag is passed with the request so it is tied to this activity's network tag.
        WMNetwork.sendRequest(WMNetwork.getService(ProvinceCityListRequestBuilder.class).request(str), responseSubscriber, getNetWorkTag());
    }

    /**
     * Maps mIds (province id, city id, ...) to list positions. With no ids both indexes become 0.
     * With exactly one id only mSecondIndex is reset, and mFirstIndex keeps its earlier value.
     */
    private void provinceCityIds2Index() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "72aa7b1cda900b2708219af0288efc1b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "72aa7b1cda900b2708219af0288efc1b");
        } else if (mIds.length < 2) {
            this.mSecondIndex = 0;
            if (mIds.length < 1) {
                this.mFirstIndex = 0;
            }
        } else {
            // The scan runs through every province without stopping, so the last match wins. If no
            // id matches, both indexes keep their earlier values. The city index is only searched
            // inside the matching province.
            for (ProvinceBean provinceBean : this.mProvinceBeanList) {
                if (provinceBean.provinceId == mIds[0]) {
                    this.mFirstIndex = this.mProvinceBeanList.indexOf(provinceBean);
                    for (ProvinceBean.CityBean cityBean : provinceBean.cityList) {
                        if (cityBean.cityId == mIds[1]) {
                            this.mSecondIndex = provinceBean.cityList.indexOf(cityBean);
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests the counties of city i2 in province i. Both ids are sent as decimal strings, in
     * that order, together with the county URL.
     */
    private void getCountyDate(int i, int i2) {
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "618226fe24612a23874b173979c65914", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "618226fe24612a23874b173979c65914");
            return;
        }
        ResponseSubscriber<BaseResponse<ArrayList<ProvinceBean.CountyBean>>> responseSubscriber = new ResponseSubscriber<BaseResponse<ArrayList<ProvinceBean.CountyBean>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse<ArrayList<ProvinceBean.CountyBean>> baseResponse) {
                BaseResponse<ArrayList<ProvinceBean.CountyBean>> baseResponse2 = baseResponse;
                Object[] objArr2 = {baseResponse2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "afeaf292990f590daa2663ee30fe3ee8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "afeaf292990f590daa2663ee30fe3ee8");
                    return;
                }
                // Progress is hidden before the data check, so it also closes when the data is
                // null.
                CitiesListActivity.this.hideProgress();
                CitiesListActivity.this.mCountyBeanList = baseResponse2.data;
                // Null data leaves the third column and mThirdIndex as they were, but
                // mCountyBeanList is now null.
                if (CitiesListActivity.this.mCountyBeanList == null) {
                    return;
                }
                // Must run before the selection below uses mThirdIndex. It resolves the
                // preselected county inside the newly loaded list.
                CitiesListActivity.this.countyIds2Index();
                AppLogger.logDebug(CitiesListActivity.TAG, "onSuccess: " + CitiesListActivity.this.mCountyBeanList.toString());
                CitiesListActivity citiesListActivity = CitiesListActivity.this;
                citiesListActivity.refreshThirdList(citiesListActivity.getCountyNames(citiesListActivity.mCountyBeanList));
                // only restore the preselected county on the first load
                if (CitiesListActivity.this.mIsFirstState) {
                    ((ThreeListActivity) CitiesListActivity.this).mThirdListAdapter.selectedPosition = CitiesListActivity.this.mThirdIndex;
                    CitiesListActivity.this.mThirdList.setSelection(CitiesListActivity.this.mThirdIndex);
                    CitiesListActivity.this.mIsFirstState = false;
                }
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<ArrayList<ProvinceBean.CountyBean>>> responseWrapper) {
                Object[] objArr2 = {responseWrapper};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "f517d28a8d842ff46d77608148432bd0", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "f517d28a8d842ff46d77608148432bd0");
                    return;
                }
                // Keeps the base error handling and also closes the progress opened by
                // getCountyDate, which onSuccess would otherwise have closed.
                super.handleError(responseWrapper);
                CitiesListActivity.this.hideProgress();
            }
        };
        String str = mHost + "/api/kangaroo/geography/county";
        WMNetwork.sendRequest(WMNetwork.getService(GetCountyDateBuilder.class).request(str, String.valueOf(i), String.valueOf(i2)), responseSubscriber, getNetWorkTag());
        // Shown after the request is sent; it is hidden in onSuccess or handleError.
        showProgress("加载中");
    }

    /**
     * With fewer than three ids mThirdIndex becomes 0. Otherwise the last county whose id equals
     * mIds[2] sets it, and with no match it keeps its earlier value.
     */
    private void countyIds2Index() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "46f4a0ce7f11489c96eaa05a5c59fe45", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "46f4a0ce7f11489c96eaa05a5c59fe45");
        } else if (mIds.length < 3) {
            this.mThirdIndex = 0;
        } else {
            for (ProvinceBean.CountyBean countyBean : this.mCountyBeanList) {
                if (countyBean.countyId == mIds[2]) {
                    this.mThirdIndex = this.mCountyBeanList.indexOf(countyBean);
                }
            }
        }
    }

    /**
     * Maps counties to display names in list order, so display position n matches mCountyBeanList
     * entry n. An empty list gives an empty list.
     */
    private List<String> getCountyNames(List<ProvinceBean.CountyBean> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "04e23016b9d78e057ebf5042352de372", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "04e23016b9d78e057ebf5042352de372");
        }
        ArrayList arrayList = new ArrayList();
        for (ProvinceBean.CountyBean countyBean : list) {
            arrayList.add(countyBean.countyName);
        }
        return arrayList;
    }

    /**
     * Keeps list order so that a first-column position indexes mProvinceBeanList directly.
     */
    private List<String> getProvinceNames(List<ProvinceBean> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5c1bd90e6e704ac858caa363460c4756", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5c1bd90e6e704ac858caa363460c4756");
        }
        ArrayList arrayList = new ArrayList();
        for (ProvinceBean provinceBean : list) {
            arrayList.add(provinceBean.provinceName);
        }
        return arrayList;
    }

    /**
     * Keeps list order so that a second-column position indexes the selected province's cityList
     * directly.
     */
    private List<String> getCityNames(List<ProvinceBean.CityBean> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0f86e3cf692bae9a12f5e47cbb146ca8", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0f86e3cf692bae9a12f5e47cbb146ca8");
        }
        ArrayList arrayList = new ArrayList();
        for (ProvinceBean.CityBean cityBean : list) {
            arrayList.add(cityBean.cityName);
        }
        return arrayList;
    }
}
