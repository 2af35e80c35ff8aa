/*
 * Holds a three-level region hierarchy fetched over HTTP and answers picker lookups on it.
 * downloadRegionData enqueues a GET whose callback replaces provinces, cities and areas. Until
 * then all three start empty, so every lookup yields empty names or zero indexes. Provinces are
 * read as an array of objects with name and id, cities as arrays keyed by a province id, and areas
 * as arrays keyed by a city id. Each lookup walks from province to city to area, using the id
 * found at one level as the key of the next. addCustomRegion rebuilds all three containers with an
 * extra entry at position 0.
 */
package com.meituan.msc.mmpviews.msiviews.picker;

import android.text.TextUtils;
import android.view.View;

import com.meituan.msc.extern.NetworkCallFactoryManager;
import com.sankuai.meituan.retrofit2.ClientCall;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.RawCall;

import java.util.Collections;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RegionPicker {
    public static final String regionUrl = "https://region-data.example/mmp/region_data";

    /**
     * Ordered province objects; a position here is the index of the picker's first column.
     */
    public JSONArray provinces;
    /**
     * Maps a province id to its ordered array of city objects, each carrying a name and an id.
     */
    public JSONObject cities;
    /**
     * Maps a city id to its ordered array of area objects, which are read by name only.
     */
    public JSONObject areas;
    /**
     * Receives the outcome of each download; the callback skips it when null.
     */
    public RegionLoadListener listener;

    /**
     * Empty containers let lookups run before the download completes without dereferencing null
     * fields.
     */
    public RegionPicker(RegionLoadListener listener) {
        provinces = new JSONArray();
        cities = new JSONObject();
        areas = new JSONObject();
        this.listener = listener;
    }

    public final void downloadRegionData(View view) {
        final RawCall.Factory callFactory = NetworkCallFactoryManager.selectCallFactory(false);
        final Request request = new Request.Builder().url(regionUrl).method("GET").build();
        ClientCall call = new ClientCall(callFactory, Collections.emptyList());
        // The request is attached by assigning the field before enqueue. The callback gets this
        // picker and the view so it can swap in the parsed data or show a snackbar on failure.
        call.request = request;
        call.enqueue(new RegionResponseCallback(this, view));
    }

    /**
     * Collects the name of every province in order; optString yields an empty string for an object
     * without a name.
     */
    private JSONArray getProvinceNames() {
        JSONArray provinceName = new JSONArray();
        for (int i = 0; i < provinces.length(); i++) {
            JSONObject object = provinces.optJSONObject(i);
            provinceName.put(object.optString("name"));
        }
        return provinceName;
    }

    /**
     * Turns column positions into up to three names. Each level adds a name only when its index is
     * in range, and the id found there keys the next level, so an out-of-range province index
     * leaves the later levels empty too. Example: (0, 1, 2) returns the name of provinces[0], then
     * of position 1 in that province's city array, then of position 2 in that city's area array.
     */
    public final JSONArray getNamesByIndexes(int provinceIndex, int cityIndex, int areaIndex) {
        JSONArray regionNames = new JSONArray();

        String provinceId = null;
        for (int i = 0; i < provinces.length(); i++) {
            JSONObject object = provinces.optJSONObject(i);
            if (i == provinceIndex) {
                provinceId = object.optString("id");
                regionNames.put(object.optString("name"));
            }
        }

        // A null provinceId matches no key, so cityArray stays empty and no city or area name is
        // added.
        Iterator<String> provinceIds = cities.keys();
        JSONArray cityArray = new JSONArray();
        while (provinceIds.hasNext()) {
            String key = provinceIds.next();
            if (TextUtils.equals(key, provinceId)) {
                cityArray = cities.optJSONArray(key);
            }
        }

        String cityId = null;
        for (int i = 0; i < cityArray.length(); i++) {
            JSONObject object = cityArray.optJSONObject(i);
            if (i == cityIndex) {
                cityId = object.optString("id");
                regionNames.put(object.optString("name"));
            }
        }

        Iterator<String> cityIds = areas.keys();
        JSONArray areaArray = new JSONArray();
        while (cityIds.hasNext()) {
            String areaId = cityIds.next();
            if (TextUtils.equals(areaId, cityId)) {
                areaArray = areas.optJSONArray(cityId);
            }
        }

        for (int i = 0; i < areaArray.length(); i++) {
            JSONObject object = areaArray.optJSONObject(i);
            if (i == areaIndex) {
                regionNames.put(object.optString("name"));
            }
        }
        return regionNames;
    }

    /**
     * Builds the three column lists: all province names, the city names of the province at index,
     * and the area names of the city at position provinceIndex in that city list. Example: (1, 0)
     * gives [all province names, the cities of province 1, the areas of its first city].
     */
    public final JSONArray getChildNamesByIndex(int index, int provinceIndex) {
        JSONArray parentNames = new JSONArray();
        parentNames.put(getProvinceNames());

        JSONArray cityNames = new JSONArray();
        JSONObject province = provinces.optJSONObject(index);
        String provinceId = province.optString("id");
        JSONArray cityList = new JSONArray();
        String cityId = null;
        Iterator<String> cityIds = cities.keys();
        while (cityIds.hasNext()) {
            String requestId = cityIds.next();
            if (TextUtils.equals(requestId, provinceId)) {
                cityList = cities.optJSONArray(requestId);
                break;
            }
        }
        for (int i = 0; i < cityList.length(); i++) {
            JSONObject city = cityList.optJSONObject(i);
            // City entries without a name are left out of the column, but the position test still
            // counts them as raw array positions.
            if (city != null && city.has("name")) {
                cityNames.put(city.optString("name"));
                if (i == provinceIndex) {
                    cityId = city.optString("id");
                }
            }
        }
        parentNames.put(cityNames);

        JSONArray areaNames = new JSONArray();
        // With no matching city, the third column stays an empty array.
        if (!TextUtils.isEmpty(cityId) && areas.has(cityId)) {
            JSONArray areaList = areas.optJSONArray(cityId);
            for (int i = 0; i < areaList.length(); i++) {
                JSONObject area = areaList.optJSONObject(i);
                areaNames.put(area.optString("name"));
            }
        }
        parentNames.put(areaNames);

        return parentNames;
    }

    /**
     * Maps names back to column positions and returns [province, city, area]. Any level without a
     * match falls back to 0, and an unknown province returns [0, 0, 0] at once. Example: a
     * province at position 2 whose city name is not found gives [2, 0, 0], because no city id is
     * left to look up areas with.
     */
    public final JSONArray getIndexesByNames(String province, String city, String area) {
        JSONArray indexList = new JSONArray();
        JSONArray cityNames = new JSONArray();
        JSONObject target = new JSONObject();
        int provinceIndex = -1;
        for (int i = 0; i < provinces.length(); i++) {
            JSONObject p = provinces.optJSONObject(i);
            if (TextUtils.equals(p.optString("name"), province)) {
                target = p;
                provinceIndex = i;
                break;
            }
        }

        if (provinceIndex == -1) {
            indexList.put(0);
            indexList.put(0);
            indexList.put(0);
            return indexList;
        }
        indexList.put(provinceIndex);

        String provinceId = target.optString("id");
        JSONArray cityList = new JSONArray();
        Iterator<String> entrys = cities.keys();
        while (entrys.hasNext()) {
            String cityId = entrys.next();
            if (TextUtils.equals(cityId, provinceId)) {
                cityList = cities.optJSONArray(cityId);
                break;
            }
        }

        String cityId = null;
        int cityIndex = -1;
        // There is no break, so when several cities share the name the last one wins; the area
        // loop below behaves the same way.
        for (int i = 0; i < cityList.length(); i++) {
            JSONObject c = cityList.optJSONObject(i);
            if (c != null && c.has("name")) {
                cityNames.put(c.optString("name"));
                if (TextUtils.equals(c.optString("name"), city)) {
                    cityIndex = i;
                    cityId = c.optString("id");
                }
            }
        }
        indexList.put(cityIndex >= 0 ? cityIndex : 0);

        int areaIndex = -1;
        if (!TextUtils.isEmpty(cityId) && areas.has(cityId)) {
            JSONArray areaList = areas.optJSONArray(cityId);
            for (int i = 0; i < areaList.length(); i++) {
                JSONObject a = areaList.optJSONObject(i);
                if (TextUtils.equals(a.optString("name"), area)) {
                    areaIndex = i;
                }
            }
        }

        indexList.put(areaIndex >= 0 ? areaIndex : 0);
        return indexList;
    }

    // Prepends an entry named after the given text to the province, city and area lists.
    public final void addCustomRegion(String customProvince) {
        // An empty or null customProvince still rebuilds all three containers as new objects
        // holding the same entries, with nothing added.
        try {
            JSONArray newProvinces = new JSONArray();
            JSONObject newCities = new JSONObject();
            JSONObject newAreas = new JSONObject();

            JSONArray tempProvinces = provinces;
            boolean isCustom = !TextUtils.isEmpty(customProvince);
            if (isCustom) {
                JSONObject custom = new JSONObject();
                custom.put("name", customProvince);
                // The fixed ids link the levels: this id keys the custom city list, and that
                // city's id in turn keys the custom area list.
                custom.put("id", "msc-custom-province-id");
                newProvinces.put(custom);
            }
            if (tempProvinces != null) {
                for (int i = 0; i < tempProvinces.length(); i++) {
                    newProvinces.put(tempProvinces.opt(i));
                }
            }
            provinces = newProvinces;

            JSONObject customCityJson = new JSONObject();
            customCityJson.put("name", customProvince);
            customCityJson.put("province", customProvince);
            customCityJson.put("id", "msc-custom-city-id");
            if (isCustom) {
                JSONArray customCityArray = new JSONArray();
                customCityArray.put(customCityJson);
                // Only the custom province gets a list holding just the custom city.
                newCities.put("msc-custom-province-id", customCityArray);
            }
            JSONObject tempCities = cities;
            Iterator<String> tempCityIds = tempCities.keys();
            while (tempCityIds.hasNext()) {
                String id = tempCityIds.next();
                JSONArray temp = tempCities.optJSONArray(id);
                JSONArray newTemp = new JSONArray();
                if (isCustom) {
                    // Every existing province's city list also gains the custom city first.
                    // Copying through toString gives each list its own object. Example: with text
                    // A, each province's cities become [A, original cities], and picking that
                    // first city finds areas [A] under the custom city id.
                    newTemp.put(new JSONObject(customCityJson.toString()));
                }
                for (int i = 0; i < temp.length(); i++) {
                    newTemp.put(temp.opt(i));
                }
                newCities.put(id, newTemp);
            }
            cities = newCities;

            JSONObject customAreaJson = new JSONObject();
            customAreaJson.put("name", customProvince);
            customAreaJson.put("city", customProvince);
            customAreaJson.put("id", "msc-custom-area-id");
            if (isCustom) {
                JSONArray customAreaArray = new JSONArray();
                customAreaArray.put(customAreaJson);
                newAreas.put("msc-custom-city-id", customAreaArray);
            }
            JSONObject tempAreas = areas;
            Iterator<String> tempAreaIds = tempAreas.keys();
            while (tempAreaIds.hasNext()) {
                String id = tempAreaIds.next();
                JSONArray temp = tempAreas.optJSONArray(id);
                JSONArray newTemp = new JSONArray();
                if (isCustom) {
                    newTemp.put(new JSONObject(customAreaJson.toString()));
                }
                for (int i = 0; i < temp.length(); i++) {
                    newTemp.put(temp.opt(i));
                }
                newAreas.put(id, newTemp);
            }
            // Each field is replaced only after its new container is fully built.
            areas = newAreas;
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    private JSONArray getProvinces() {
        return provinces;
    }

    private JSONObject getCities() {
        return cities;
    }

    private JSONObject getAreas() {
        return areas;
    }

    /**
     * Result hook for downloadRegionData.
     */
    public interface RegionLoadListener {
        void onResult(boolean state);
    }

}
