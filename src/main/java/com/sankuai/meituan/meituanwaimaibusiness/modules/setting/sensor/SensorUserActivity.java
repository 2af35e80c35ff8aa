/*
 * Shows a two-column list of diagnostic values and copies the info of a tapped row to the
 * clipboard. The intent's "title" extra picks the mode. When it equals the sensor_app string,
 * device, app and account values are gathered locally into userInfos and paired by index with
 * userTitles. Otherwise a form POST fetches a JSON object whose keys and values become the rows
 * when the response arrives. Each method first asks PatchProxy.isSupport, and when that reports a
 * replacement the call goes through accessDispatch and the method's own body is skipped.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting.sensor;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.waimaib.account.SetManager;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.AppInfo;
import com.sankuai.wme.utils.NetworkTagUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class SensorUserActivity extends SensorBaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned from R.id.info_list by SensorUserActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate. It is null before that and after unbind.
     */
    @BindView(R.id.et_other_reason)
    public ListView mInfoList;
    /**
     * Created in init only when an intent is present. The network callback checks it for null
     * before refreshing.
     */
    public SimpleAdapter adapter;

    /**
     * Fourteen row titles for app mode. Title i labels userInfos.get(i), so both must keep the
     * same length and order.
     */
    private String[] userTitles;
    private String title;
    /**
     * The first ten app-mode values, read when the activity object is built. Entries 0 and 9 are
     * empty strings paired with titles 0 and 9, and initInfos appends four account values for
     * indices 10 to 13.
     */
    private String[] ArrayUsersInfos;
    /**
     * A copy of ArrayUsersInfos followed by the token, account id, user name and login text, 14
     * entries in all.
     */
    private List<String> userInfos;
    /**
     * Values of the fetched JSON, in the same order as poiTitles1. The click handler reads it by
     * row position in the non-app mode.
     */
    private List<Object> poiInfos;
    /**
     * Keys of the fetched JSON, index-aligned with poiInfos.
     */
    private List<Object> poiTitles1;
    /**
     * Row maps keyed "title" and "info", matching the from-array given to SimpleAdapter. The
     * adapter reads this exact list object.
     */
    public List<Map<String, Object>> lists;

    public SensorUserActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a4b316f9a27675e931d0ed6dd1210898", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a4b316f9a27675e931d0ed6dd1210898", new Class[0], Void.TYPE);
            return;
        }
        userTitles = new String[]{"app信息", "品牌", "机型", "Level", "版本", "dId", "appVersion", "appName", "UUID", "用户信息", "token", "acctId", "userName", "登录状态"};
        // SDK_INT is prefixed with "" to turn the int into a String like the other entries.
        ArrayUsersInfos = new String[]{"", Build.MANUFACTURER, Build.MODEL, "" + Build.VERSION.SDK_INT, Build.VERSION.RELEASE, AppInfo.deviceId, AppInfo.appVersion, AppInfo.appName, AppInfo.getUuid(), ""};
        userInfos = new ArrayList<>();
        poiInfos = new ArrayList<>();
        poiTitles1 = new ArrayList<>();
        lists = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a90e79cdb3449f2d89ccf8637c6c5956", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a90e79cdb3449f2d89ccf8637c6c5956", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_sensor_user);
        // Binding has to precede init, because init calls setAdapter on mInfoList.
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2177eae4cffe3e052716d69bcd39ee9b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2177eae4cffe3e052716d69bcd39ee9b", new Class[0], Void.TYPE);
            return;
        }
        // With no intent nothing is set up: title stays null, the list gets no adapter and no
        // request is made.
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            setTitle(title);
            // This must run before getData so userInfos already holds all 14 values. In the other
            // mode it starts the request, whose callback fills lists later.
            initInfos();
            // getData returns lists itself, so rows the callback adds later reach this adapter
            // without rebuilding it. The "title" and "info" keys feed the title and info text
            // views of item_sensor_info.
            adapter = new SimpleAdapter(this, getData(), com.sankuai.meituan.meituanwaimaibusiness.R.layout.item_sensor_info,
                    new String[]{"title", "info"},
                    new int[]{com.sankuai.meituan.meituanwaimaibusiness.R.id.title, com.sankuai.meituan.meituanwaimaibusiness.R.id.info});
            mInfoList.setAdapter(adapter);
            mInfoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "9ada09c4ba7d3a20452f9d053b0e8021", 4611686018427387904L, new Class[]{AdapterView.class, View.class, int.class, long.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "9ada09c4ba7d3a20452f9d053b0e8021", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                        return;
                    }
                    ClipboardManager cbm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // The copied text is the info value of the tapped row. In app mode it comes
                    // from userInfos by position, otherwise from poiInfos by position turned into
                    // a String with + "", so a null value copies as "null". Example: tapping row
                    // 11 in app mode copies the acctId.
                    cbm.setPrimaryClip(ClipData.newPlainText("simple text", getResources().getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.sensor_app).equals(title) ? userInfos.get(position) : poiInfos.get(position) + ""));
                }
            });
        }
    }

    private void initInfos() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0be7b9d133ad845140e628d3c1583006", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0be7b9d133ad845140e628d3c1583006", new Class[0], Void.TYPE);
            return;
        }
        // Mode test: the title extra must equal the sensor_app resource string exactly. Any other
        // value, including null, takes the network path.
        if (getResources().getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.sensor_app).equals(title)) {
            for (int i = 0; i < ArrayUsersInfos.length; i++) {
                userInfos.add(ArrayUsersInfos[i]);
            }
            // These four appends fill indices 10 to 13, after the ten copied entries, in the same
            // order as the last four titles.
            userInfos.add(UserCenter2.getAccessToken());
            userInfos.add(UserCenter2.getAcctId());
            userInfos.add(UserCenter2.getUsername());
            // Index 13 holds readable login or logout text rather than a boolean.
            userInfos.add(AccountHelper.isLoggedIn() ? getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.sensor_login) : getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.sensor_unlogin));
        } else {
            getPoiInfo();
        }
    }

    private List<Map<String, Object>> getData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d97cd937d668b0b21b1b4fc89c557895", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d97cd937d668b0b21b1b4fc89c557895", new Class[0], List.class);
        }
        // In the other mode lists is returned untouched, and it stays empty until onSuccess fills
        // it.
        if (getResources().getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.sensor_app).equals(title)) {
            for (int i = 0; i < userTitles.length; i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("title", userTitles[i]);
                // userInfos must already hold at least 14 entries. Calling getData before
                // initInfos would throw IndexOutOfBoundsException.
                map.put("info", userInfos.get(i));
                lists.add(map);
            }
        }
        return lists;
    }

    private void getPoiInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a8773b6021e07ccb4b7aaea06cbe2f6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a8773b6021e07ccb4b7aaea06cbe2f6", new Class[0], Void.TYPE);
            return;
        }
        ResponseCallback responseCallback = new ResponseCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (PatchProxy.isSupport(new Object[]{(StringResponse) baseResponse}, this, changeQuickRedirect, false, "26430c0d179a206ac4a45726c2db0e9e", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{(StringResponse) baseResponse}, this, changeQuickRedirect, false, "26430c0d179a206ac4a45726c2db0e9e", new Class[]{StringResponse.class}, Void.TYPE);
                    return;
                }
                StringResponse response = (StringResponse) baseResponse;
                // A missing response or body leaves the list as it was.
                if (response == null || response.data == null) {
                    return;
                }
                // The body is parsed as a JSON object. Each top-level key becomes a title and its
                // value the info, and SimpleAdapter shows non-string values through toString.
                Map<String, Object> map = (Map<String, Object>) JSONObject.parse(response.data);
                for (Map.Entry entry : map.entrySet()) {
                    poiTitles1.add(entry.getKey());
                    poiInfos.add(entry.getValue());
                }
                // lists is cleared and refilled in place rather than replaced, because the adapter
                // holds a reference to this same list.
                lists.clear();
                for (int i = 0; i < poiTitles1.size(); i++) {
                    Map<String, Object> m = new HashMap<>();
                    m.put("title", poiTitles1.get(i));
                    m.put("info", poiInfos.get(i));
                    lists.add(m);
                }
                // If the adapter does not exist yet, the rows already in lists appear once init
                // creates it, since getData hands it this list.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onErrorResponse(@NonNull ResponseError error) {
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "7960993d7bd38cd1c1e660468914b45f", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "7960993d7bd38cd1c1e660468914b45f", new Class[]{ResponseError.class}, Void.TYPE);
                } else {
                    // Error handling is left to ResponseCallback's default, and the list keeps its
                    // current rows.
                    super.onErrorResponse(error);
                }
            }
        };

        HashMap<String, String> params = new HashMap<>();
        String wmPoiId = UserCenter2.getPoiId();
        long wmPoiIdLong = 0;
        // A null poi id throws only in debug builds. In release the request sends a null wmPoiId
        // field and uses 0 for both region lookups. A non-numeric id makes Long.parseLong throw
        // NumberFormatException.
        if (wmPoiId != null) {
            wmPoiIdLong = Long.parseLong(wmPoiId);
        } else {
            if (AppEnv.isDebug()) {
                throw new RuntimeException("wmPoiId params should not be null");
            }
        }
        params.put("wmPoiId", wmPoiId);
        // Region id and version are looked up for this poi and for the same path as the @POST
        // below. They are sent as the region_id and region_version query parameters.
        String regionId = SetManager.getInstance().getRegionIdForPoi(wmPoiIdLong);
        long regionVersion = SetManager.getInstance().queryRegionVersion(wmPoiIdLong, "api/poi/v5/index/get/v2");
        // The tag taken from this activity is attached to the request, and the result is delivered
        // to responseCallback.
        WMNetwork.request(WMNetwork.getService(GetPoiInfoRequestService.class).request(params, regionId, regionVersion), responseCallback, NetworkTagUtils.getTag(this));
    }

    /**
     * Endpoint declaration turned into a callable service by WMNetwork.getService. The params map
     * becomes form-encoded body fields, the other two arguments become query parameters, and the
     * body comes back as a StringResponse.
     */
    public interface GetPoiInfoRequestService {
        @FormUrlEncoded
        @POST("api/poi/v5/index/get/v2")
        Observable<StringResponse> request(@FieldMap HashMap<String, String> params, @Query("region_id") String regionId, @Query("region_version") long componentRegionVersion);
    }

}
