/*
 * Lets the user edit the start price and delivery fee of one delivery scope, optionally redraw its
 * area on a map, and submit the change in two server calls. onCreate reads the scope, the map
 * centre, the scope index and the full plan from the intent extras, fills the form and wires the
 * buttons. The submit button validates the inputs, copies them into the shared mWmPoiSpAreaVoV2
 * request object and asks the server to check the change. The check text is shown in a confirm
 * dialog, and on confirm the same object is saved. The map button opens MapActivity with every
 * scope's outline, and its result replaces mWmPoiSpAreaVoV2 with the redrawn area.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.model.LogisticsInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening.WmPoiSpAreaVoV2;
import com.sankuai.wme.delivery.map.area.MapActivity;
import com.sankuai.wme.map.AreaData;
import com.sankuai.wme.map.util.LogisticsScopeColors;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.RequestHelper;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonResponse;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.BaseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.utils.DensityUtil;
import com.sankuai.wme.utils.text.SimpleTextWatcher;
import com.sankuai.wme.utils.text.StringUtil;
import com.sankuai.wme.utils.ToastUtil;

/**
 * State flows one way. Extras fill mLogisticScope, mLogisticsInfo, mPoint and mCount, validation
 * fills startPrice and shippingFee, and these are copied into mWmPoiSpAreaVoV2, which is the body
 * of both the check call and the save call.
 */
public class LogisticsPriceChangeActivity extends BaseTitleBackActivity {
    /**
     * Read by every PatchProxy check in this class and in its anonymous listeners' own copies of
     * the same field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Equals the modulus 10 used wherever a scope color is picked, so scope index 10 wraps to 10 %
     * 10 = 0 and reuses the color of the first scope.
     */
    public static final int MAX_COLOR_COUNT = 10;
    /**
     * Same limit as the 500.0 bound in validateInputParams: a start price of 500 passes and 500.01
     * is rejected.
     */
    private static final int SEND_PRICE_MAX_LEVEL = 500;
    /**
     * Same length as the literal 6 in the text watcher, which only shows a toast and does not cut
     * the text.
     */
    private static final int EDIT_INPUT_MAX_LENGTH = 6;@InjectView(R.id.txt_logistics_scope)
    public TextView txtLogisticsScope;
    @InjectView(R.id.txt_send_price_level)
    public TextView txtSendPriceLevel;
    @InjectView(R.id.txt_price_unit)
    public TextView txtPriceUnit;
    @InjectView(R.id.edit_send_price_level)
    public EditText editSendPriceLevel;
    @InjectView(R.id.ll_send_price_level)
    public RelativeLayout llSendPriceLevel;@InjectView(R.id.txt_logistics_change_fee)
    public TextView txtLogisticsChangeFee;
    @InjectView(R.id.txt_price_unit_second)
    public TextView txtPriceUnitSecond;
    @InjectView(R.id.edit_logistics_change_fee)
    public EditText editLogisticsChangeFee;
    @InjectView(R.id.ll_losgistics_change_fee)
    public RelativeLayout llLosgisticsChangeFee;
    @InjectView(R.id.txt_logistics_fee_changge)
    public TextView txtLogisticsFeeChange;
    @InjectView(R.id.text_change)
    public TextView mTextChange;
    /**
     * Map centre from the "point" extra, sent as centerGeo to MapActivity; it stays null when the
     * extra is absent.
     */
    private AreaData.Point mPoint;
    /**
     * Set from the check response's "data" field in onParse, and read afterwards by onSuccess as
     * the confirm dialog message.
     */
    private String checkResult;
    /**
     * Zero-based index of the edited scope in mLogisticsInfo.plan. It picks the label number
     * (index + 1), the label color and which area is editable on the map, and stays 0 when the
     * "count" extra is missing.
     */
    private int mCount;
    private int DRAW_LOGISTIC_SCOP;
    private LogisticsInfo mLogisticsInfo;
    /**
     * Request body for both server calls. initLogisticArea seeds it with the scope's effective
     * outline, onActivityResult may replace it after a map edit, and updateLogisticPrice writes
     * the prices into it just before the check.
     */
    private WmPoiSpAreaVoV2 mWmPoiSpAreaVoV2;
    public LogisticsInfo.LogisticScope mLogisticScope;
    /**
     * Filled only by validateInputParams, so both remain 0.0 until the first validation parses
     * them.
     */
    public double startPrice;
    public double shippingFee;

    public LogisticsPriceChangeActivity() {
        // Unless a patch takes over, sets the defaults. mWmPoiSpAreaVoV2 must exist before
        // initLogisticArea and getSpAreaParams write or serialize it.
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "91b01304b0415ece6454cf56148eeee7", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "91b01304b0415ece6454cf56148eeee7", new Class[0], Void.TYPE);
        } else {
            this.DRAW_LOGISTIC_SCOP = 1;
            this.mWmPoiSpAreaVoV2 = new WmPoiSpAreaVoV2();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e4ef08556d04c82f631fe17b3352e306", new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e4ef08556d04c82f631fe17b3352e306", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_fee_change);
        ButterKnife.inject(this);
        processIntentExtra();
        if (this.mLogisticScope == null || this.mLogisticsInfo == null) {
            finish();
            return;
        }
        init();
        // Opens the map with request code 1, the only code onActivityResult handles, passing every
        // scope's outline and the edited scope's id.
        mTextChange.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "7a51ef1495c9d02bb31478f2eeca1175", new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "7a51ef1495c9d02bb31478f2eeca1175", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                Intent intent = new Intent(LogisticsPriceChangeActivity.this, MapActivity.class);
                intent.putExtra("add_or_edit_area", LogisticsPriceChangeActivity.this.getLogisticAreaData());
                intent.putExtra("spAreaId", LogisticsPriceChangeActivity.this.mLogisticScope.spAreaId);
                intent.putExtra("startedWay", 1);
                LogisticsPriceChangeActivity.this.startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Builds the map input in plan order. Each scope adds one area for a non-empty effective
     * outline and one dotted area for a non-empty invalid outline, and only the scope at index
     * mCount is editable. Example: with three scopes where the first has both outlines and the
     * others only effective ones, the result has four areas and only the second is dotted.
     */
    private AreaData getLogisticAreaData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db0ec2edac6377b3254d02a61185e67b", new Class[0], AreaData.class)) {
            return (AreaData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db0ec2edac6377b3254d02a61185e67b", new Class[0], AreaData.class);
        }
        AreaData areaData = new AreaData();
        areaData.centerGeo = this.mPoint;
        areaData.mode = 1;
        areaData.title = "配送信息";
        // The color for a newly drawn area follows the edited scope, so it matches the label color
        // set in init.
        areaData.newAreaColor = getResources().getColor(LogisticsScopeColors.SCOPE_COLORS[this.mCount % 10]);
        ArrayList arrayList = new ArrayList();
        // every scope contributes its effective area (editable only for the current one) and its invalid area dotted
        for (int i = 0; i < this.mLogisticsInfo.plan.size(); i++) {
            boolean z = i == this.mCount;
            LogisticsInfo.LogisticScope logisticScope = this.mLogisticsInfo.plan.get(i);
            // Empty outlines are skipped, so a scope with neither outline adds nothing and areas
            // can be shorter than the plan.
            if (logisticScope.effectivePosition.size() > 0) {
                arrayList.add(getLogisticArea(logisticScope.spAreaId.intValue(), logisticScope.effectivePosition, z, false, LogisticsScopeColors.SCOPE_COLORS[i % 10]));
            }
            if (logisticScope.invalidPosition.size() > 0) {
                arrayList.add(getLogisticArea(logisticScope.spAreaId.intValue(), logisticScope.invalidPosition, false, true, LogisticsScopeColors.SCOPE_COLORS[i % 10]));
            }
        }
        // Copies the list into an array because AreaData.areas is typed as an array.
        AreaData.Area[] areaArr = new AreaData.Area[arrayList.size()];
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            areaArr[i2] = (AreaData.Area) arrayList.get(i2);
        }
        areaData.areas = areaArr;
        return areaData;
    }

    /**
     * Converts scope positions into map points, with x becoming latitude and y becoming longitude.
     * Each value is truncated to int through Double.intValue, so a stored 39915000.8 becomes
     * 39915000. color is a color resource id and is resolved here; onActivityResult maps the
     * points back the same way.
     */
    private AreaData.Area getLogisticArea(int spAreaId, List<LogisticsInfo.LogisticScope.ScopePosition> logisticPointList, boolean isEdited, boolean isDotted, int color) {
        // The two booleans reach PatchProxy boxed as bytes, 1 for true and 0 for false.
        if (PatchProxy.isSupport(new Object[]{new Integer(spAreaId), logisticPointList, new Byte(isEdited ? (byte) 1 : (byte) 0), new Byte(isDotted ? (byte) 1 : (byte) 0), new Integer(color)}, this, changeQuickRedirect, false, "153f501f83e593df4018d3b34cd9df3f", new Class[]{Integer.TYPE, List.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE}, AreaData.Area.class)) {
            return (AreaData.Area) PatchProxy.accessDispatch(new Object[]{new Integer(spAreaId), logisticPointList, new Byte(isEdited ? (byte) 1 : (byte) 0), new Byte(isDotted ? (byte) 1 : (byte) 0), new Integer(color)}, this, changeQuickRedirect, false, "153f501f83e593df4018d3b34cd9df3f", new Class[]{Integer.TYPE, List.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE}, AreaData.Area.class);
        }
        AreaData.Area area = new AreaData.Area();
        int size = logisticPointList.size();
        area.points = new AreaData.Point[size];
        for (int i = 0; i < size; i++) {
            AreaData.Point point = new AreaData.Point();
            point.latitude = Double.valueOf(logisticPointList.get(i).x.doubleValue()).intValue();
            point.longitude = Double.valueOf(logisticPointList.get(i).y.doubleValue()).intValue();
            area.points[i] = point;
        }
        area.spAreaId = spAreaId;
        area.color = getResources().getColor(color);
        area.edit = isEdited;
        area.isDotted = isDotted;
        return area;
    }

    /**
     * Reads the edited scope, the map centre, the scope index and the full plan. onCreate closes the
     * screen when the scope or the plan did not arrive in the extras.
     */
    private void processIntentExtra() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f7c9b89ed8a28b12be6e2c9e432ebac9", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f7c9b89ed8a28b12be6e2c9e432ebac9", new Class[0], Void.TYPE);
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // Each key is read only when present, so a missing key leaves its field at the
                // default: null, or 0 for mCount.
                if (extras.containsKey("logisticScope")) {
                    this.mLogisticScope = (LogisticsInfo.LogisticScope) extras.getParcelable("logisticScope");
                }
                if (extras.containsKey("point")) {
                    this.mPoint = (AreaData.Point) extras.getParcelable("point");
                }
                if (extras.containsKey("count")) {
                    this.mCount = extras.getInt("count");
                }
                if (extras.containsKey("logisticsInfo")) {
                    this.mLogisticsInfo = (LogisticsInfo) extras.getParcelable("logisticsInfo");
                }
            }
        }
    }

    /**
     * Fills the form from the scope and installs the submit handler and the text watchers.
     * initLogisticArea runs first, so mWmPoiSpAreaVoV2 already carries the area, id and type
     * before any submit.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4637f55a9fd0e0f8497d3d9be61442f7", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4637f55a9fd0e0f8497d3d9be61442f7", new Class[0], Void.TYPE);
            return;
        }
        if (this.mCount >= 0) {
            // Shows the one-based number, so index 2 is labelled as scope 3.
            this.txtLogisticsScope.setText(String.format(getString(R.string.logistics_scope_lable), Integer.valueOf(this.mCount + 1)));
            this.txtLogisticsScope.setTextColor(getResources().getColor(LogisticsScopeColors.SCOPE_COLORS[this.mCount % 10]));
        }
        initLogisticArea();
        if (this.mLogisticScope != null) {
            this.editSendPriceLevel.setText(this.mLogisticScope.minPrice);
            // Selecting the prefilled start price lets the first keystroke replace it.
            this.editSendPriceLevel.selectAll();
            this.editLogisticsChangeFee.setText(this.mLogisticScope.shippingFee);
            // Called here before the watchers exist, so the button style matches the prefilled
            // values from the start.
            setBottomBtnState();
        }
        this.txtLogisticsFeeChange.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "dd64230693e1559b781bbef4b8c66640", new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "dd64230693e1559b781bbef4b8c66640", new Class[]{View.class}, Void.TYPE);
                } else if (LogisticsPriceChangeActivity.this.mLogisticScope != null && LogisticsPriceChangeActivity.this.validateInputParams()) {
                    LogisticsPriceChangeActivity.this.showProgress("");
                    // first asks the server to check the change, then saves it after the user confirms
                    BaseListener baseListener = new BaseListener(LogisticsPriceChangeActivity.this) {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.BaseListener
                        public boolean onParse(JSONObject response, JsonResponse jsonResponse) {
                            if (PatchProxy.isSupport(new Object[]{response, jsonResponse}, this, changeQuickRedirect, false, "cf421cf83728d443a1def0d98be9fa15", new Class[]{JSONObject.class, JsonResponse.class}, Boolean.TYPE)) {
                                return ((Boolean) PatchProxy.accessDispatch(new Object[]{response, jsonResponse}, this, changeQuickRedirect, false, "cf421cf83728d443a1def0d98be9fa15", new Class[]{JSONObject.class, JsonResponse.class}, Boolean.TYPE)).booleanValue();
                            }
                            // checkResult is stored only when the base parse accepts the response.
                            if (super.onParse(response, jsonResponse)) {
                                LogisticsPriceChangeActivity.this.checkResult = response.optString("data");
                                return true;
                            }
                            return false;
                        }

                        @Override // com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.BaseListener
                        public void onSuccess(JsonResponse jsonResponse) {
                            if (PatchProxy.isSupport(new Object[]{jsonResponse}, this, changeQuickRedirect, false, "a417bb88f7e1b9ef1ffb1c8e3853edec", new Class[]{JsonResponse.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{jsonResponse}, this, changeQuickRedirect, false, "a417bb88f7e1b9ef1ffb1c8e3853edec", new Class[]{JsonResponse.class}, Void.TYPE);
                                return;
                            }
                            super.onSuccess(jsonResponse);
                            // The progress indicator is hidden before the dialog appears. Cancel
                            // has no listener and only closes the dialog, so nothing is saved.
                            LogisticsPriceChangeActivity.this.hideProgress();
                            CommonDialog create = new CommonDialog.Builder(LogisticsPriceChangeActivity.this).setMessage(LogisticsPriceChangeActivity.this.checkResult).setTitle(LogisticsPriceChangeActivity.this.getString(R.string.logisitcs_scope_change_price_title)).setCancelable(true).setNegativeButton(LogisticsPriceChangeActivity.this.getString(R.string.cancel), null).setPositiveButton(LogisticsPriceChangeActivity.this.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override // android.content.DialogInterface.OnClickListener
                                public final void onClick(DialogInterface dialogInterface, int i) {
                                    if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "1b299fb569da6722bb13b7c01a0f8aed", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "1b299fb569da6722bb13b7c01a0f8aed", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                        return;
                                    }
                                    // The second progress indicator stays until one of the save
                                    // listener's callbacks hides it.
                                    LogisticsPriceChangeActivity.this.showProgress(LogisticsPriceChangeActivity.this.getString(R.string.msg_change_logistics_data));
                                    // Serializes mWmPoiSpAreaVoV2 again at confirm time; it holds
                                    // the same prices and area that the check call sent.
                                    RequestHelper.saveSpArea(LogisticsPriceChangeActivity.this.getNetWorkTag(), LogisticsPriceChangeActivity.this, LogisticsPriceChangeActivity.this.mWmPoiSpAreaVoV2.toJSONString(), new BaseListener(LogisticsPriceChangeActivity.this) {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override // com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.BaseListener
                                        public void onError(VolleyError error) {
                                            if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "5ba99b8612a918175bec9041b184a348", new Class[]{VolleyError.class}, Void.TYPE)) {
                                                PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "5ba99b8612a918175bec9041b184a348", new Class[]{VolleyError.class}, Void.TYPE);
                                                return;
                                            }
                                            // The screen stays open after a failed save, so the
                                            // user can submit again.
                                            ToastUtil.show(LogisticsPriceChangeActivity.this.getString(R.string.toast_change_logistics_faile));
                                            LogisticsPriceChangeActivity.this.hideProgress();
                                        }

                                        @Override // com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.BaseListener
                                        public void onSuccess(JsonResponse jsonResponse2) {
                                            if (PatchProxy.isSupport(new Object[]{jsonResponse2}, this, changeQuickRedirect, false, "44af9608772f3fd8ad33e463fd992243", new Class[]{JsonResponse.class}, Void.TYPE)) {
                                                PatchProxy.accessDispatch(new Object[]{jsonResponse2}, this, changeQuickRedirect, false, "44af9608772f3fd8ad33e463fd992243", new Class[]{JsonResponse.class}, Void.TYPE);
                                                return;
                                            }
                                            super.onSuccess(jsonResponse2);
                                            // code 9009: the server message is shown and the caller gets result -2
                                            if (jsonResponse2.code == 9009) {
                                                LogisticsPriceChangeActivity.this.hideProgress();
                                                LogisticsPriceChangeActivity.this.showToast(jsonResponse2.msg);
                                                LogisticsPriceChangeActivity.this.setResult(-2);
                                                LogisticsPriceChangeActivity.this.finish();
                                            } else {
                                                // Result -1 is Activity.RESULT_OK, which the calling
                                                // screen receives after a successful save.
                                                LogisticsPriceChangeActivity.this.hideProgress();
                                                ToastUtil.show(LogisticsPriceChangeActivity.this.getString(R.string.toast_change_logistics_success));
                                                LogisticsPriceChangeActivity.this.setResult(-1);
                                                LogisticsPriceChangeActivity.this.finish();
                                            }
                                        }

                                        @Override // com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.BaseListener
                                        public boolean onParse(JSONObject response2, JsonResponse jsonResponse2) {
                                            if (PatchProxy.isSupport(new Object[]{response2, jsonResponse2}, this, changeQuickRedirect, false, "f1baa929e445d9bd8262b914d8c6fe83", new Class[]{JSONObject.class, JsonResponse.class}, Boolean.TYPE)) {
                                                return ((Boolean) PatchProxy.accessDispatch(new Object[]{response2, jsonResponse2}, this, changeQuickRedirect, false, "f1baa929e445d9bd8262b914d8c6fe83", new Class[]{JSONObject.class, JsonResponse.class}, Boolean.TYPE)).booleanValue();
                                            }
                                            // A 9009 code returns true without calling
                                            // super.onParse. Every other code, including a missing
                                            // one read as -1, is left to the base parse.
                                            int optInt = response2.optInt("code", -1);
                                            response2.optString("msg");
                                            if (optInt == 9009) {
                                                return true;
                                            }
                                            return super.onParse(response2, jsonResponse2);
                                        }
                                    });
                                }
                            }).create();
                            // Back still closes the dialog because it is cancelable, but taps
                            // outside it do not.
                            create.setCanceledOnTouchOutside(false);
                            create.show();
                        }

                        @Override // com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.BaseListener
                        public void onError(VolleyError error) {
                            if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "759d83ac07777bd8ce2878c2ff08914f", new Class[]{VolleyError.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "759d83ac07777bd8ce2878c2ff08914f", new Class[]{VolleyError.class}, Void.TYPE);
                                return;
                            }
                            // A failed check leaves the form as it was, so the user can correct it
                            // and submit again.
                            super.onError(error);
                            Toast.makeText(LogisticsPriceChangeActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                            LogisticsPriceChangeActivity.this.hideProgress();
                        }
                    };
                    // Must run before the request is built. getSpAreaParams serializes mWmPoiSpAreaVoV2,
                    // which only now holds the validated prices.
                    LogisticsPriceChangeActivity.this.updateLogisticPrice();
                    RequestHelper.checkSaveSpArea(LogisticsPriceChangeActivity.this.getNetWorkTag(), LogisticsPriceChangeActivity.this, LogisticsPriceChangeActivity.this.toString(), baseListener, LogisticsPriceChangeActivity.this.getSpAreaParams());
                }
            }
        });
        bottomBtnUIControl();
    }

    /**
     * The map has one entry, wmPoiSpAreaVoV2, holding the JSON of the shared request object at the
     * moment of the call.
     */
    private Map<String, String> getSpAreaParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1e47bed78a9c2498e6dfe9ff0a21868", new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1e47bed78a9c2498e6dfe9ff0a21868", new Class[0], Map.class);
        }
        HashMap hashMap = new HashMap();
        hashMap.put("wmPoiSpAreaVoV2", this.mWmPoiSpAreaVoV2.toJSONString());
        return hashMap;
    }

    /**
     * Copies the last validated prices into the request; the request's shoppingFee field receives
     * shippingFee.
     */
    private void updateLogisticPrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b01cb374c73d7ef76e38db729c1339a7", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b01cb374c73d7ef76e38db729c1339a7", new Class[0], Void.TYPE);
        } else {
            this.mWmPoiSpAreaVoV2.minPrice = this.startPrice;
            this.mWmPoiSpAreaVoV2.shoppingFee = this.shippingFee;
        }
    }

    /**
     * Seeds the request from the scope: the effective outline as a JSON array string, the scope
     * id, and type 1, the same type onActivityResult sets. Invalid positions are not sent, and an
     * empty outline gives the string "[]".
     */
    private void initLogisticArea() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f1042493566973fa825a69ef74e6b0aa", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f1042493566973fa825a69ef74e6b0aa", new Class[0], Void.TYPE);
            return;
        }
        JSONArray jSONArray = new JSONArray();
        for (LogisticsInfo.LogisticScope.ScopePosition scopePosition : this.mLogisticScope.effectivePosition) {
            jSONArray.put(scopePosition.toJSONObject());
        }
        this.mWmPoiSpAreaVoV2.area = jSONArray.toString();
        this.mWmPoiSpAreaVoV2.id = this.mLogisticScope.spAreaId;
        this.mWmPoiSpAreaVoV2.type = 1;
    }

    /**
     * Checks in order: start price empty, fee empty, either value not a number, start price above
     * 500. The first rule that fails shows its toast and returns false. The fee is parsed before
     * the start price, so shippingFee can already hold the new value when the start price then
     * fails to parse. No upper bound applies to the fee.
     */
    private boolean validateInputParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ad6ab69f0e69aff1b298450fe4fd002b", new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ad6ab69f0e69aff1b298450fe4fd002b", new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (StringUtil.isEmpty(this.editSendPriceLevel.getText().toString())) {
            Toast.makeText(this, "起送价不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if (StringUtil.isEmpty(this.editLogisticsChangeFee.getText().toString())) {
            Toast.makeText(this, "配送费不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            try {
                this.shippingFee = Double.valueOf(this.editLogisticsChangeFee.getText().toString()).doubleValue();
                this.startPrice = Double.valueOf(this.editSendPriceLevel.getText().toString()).doubleValue();
                if (this.startPrice > 500.0d) {
                    Toast.makeText(this, "起送价不能超过500", Toast.LENGTH_SHORT).show();
                    return false;
                }
                return true;
            } catch (NumberFormatException e) {
                Toast.makeText(this, "输入的价格不合法", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
    }

    /**
     * One watcher shared by both fields restyles the button on every edit. It shows a toast while
     * either text is longer than 6 characters, and the text is left unchanged. Example: typing a
     * seventh digit into the fee shows the toast, and so does each later edit until the fee is
     * back to 6 characters.
     */
    private void bottomBtnUIControl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "25801f8c6dc847b254aba93dc63a3d64", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "25801f8c6dc847b254aba93dc63a3d64", new Class[0], Void.TYPE);
            return;
        }
        SimpleTextWatcher simpleTextWatcher = new SimpleTextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // unnamed.SimpleTextWatcher, android.text.TextWatcher
            public final void afterTextChanged(Editable editable) {
                if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, "541e419fb6bb0df0dfafc0345def1164", new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, "541e419fb6bb0df0dfafc0345def1164", new Class[]{Editable.class}, Void.TYPE);
                    return;
                }
                LogisticsPriceChangeActivity.this.setBottomBtnState();
                if (LogisticsPriceChangeActivity.this.editSendPriceLevel.getText().length() > 6 || LogisticsPriceChangeActivity.this.editLogisticsChangeFee.getText().length() > 6) {
                    Toast.makeText(LogisticsPriceChangeActivity.this, "输入字符长度不能超过6位", Toast.LENGTH_SHORT).show();
                }
            }
        };
        this.editSendPriceLevel.addTextChangedListener(simpleTextWatcher);
        this.editLogisticsChangeFee.addTextChangedListener(simpleTextWatcher);
    }

    /**
     * The button looks gray while either field is empty and blue otherwise. The click handler does
     * not read this state; validateInputParams enforces the same emptiness rules.
     */
    private void setBottomBtnState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8e3f2ae23e3da93ac246c9a0c2b48fe8", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8e3f2ae23e3da93ac246c9a0c2b48fe8", new Class[0], Void.TYPE);
            return;
        }
        // 12dp converted for the screen density, for example 24 px at density 2.
        int dp2px = DensityUtil.dp2px(this, 12.0f);
        if (StringUtil.isEmpty(this.editSendPriceLevel.getText().toString()) || StringUtil.isEmpty(this.editLogisticsChangeFee.getText().toString())) {
            this.txtLogisticsFeeChange.setBackgroundResource(R.drawable.d_bg_btn_gray_focus);
            // Padding is set again after each background change because setBackgroundResource
            // applies the new drawable's own padding.
            this.txtLogisticsFeeChange.setPadding(0, dp2px, 0, dp2px);
            return;
        }
        this.txtLogisticsFeeChange.setBackgroundResource(R.drawable.bg_btn_blue);
        this.txtLogisticsFeeChange.setPadding(0, dp2px, 0, dp2px);
    }

    @Override // android.app.Activity
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "261fe2644f9943ebebe16546957210ac", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "261fe2644f9943ebebe16546957210ac", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1 && requestCode == 1) {
            ArrayList parcelableArrayListExtra = data.getParcelableArrayListExtra("result");
            JSONArray jSONArray = new JSONArray();
            for (AreaData.Point point : (ArrayList<AreaData.Point>) parcelableArrayListExtra) {
                LogisticsInfo.LogisticScope.ScopePosition scopePosition = new LogisticsInfo.LogisticScope.ScopePosition();
                // Converts the int latitude and longitude back to double, reversing the mapping in
                // getLogisticArea; fractions dropped there are not recovered.
                scopePosition.x = Integer.valueOf(point.latitude).doubleValue();
                scopePosition.y = Integer.valueOf(point.longitude).doubleValue();
                jSONArray.put(scopePosition.toJSONObject());
            }
            String jSONArray2 = jSONArray.toString();
            WmPoiSpAreaVoV2 wmPoiSpAreaVoV2 = new WmPoiSpAreaVoV2();
            wmPoiSpAreaVoV2.id = this.mLogisticScope.spAreaId;
            wmPoiSpAreaVoV2.type = 1;
            wmPoiSpAreaVoV2.minPrice = this.startPrice;
            wmPoiSpAreaVoV2.shoppingFee = this.shippingFee;
            wmPoiSpAreaVoV2.area = jSONArray2;
            // Replacing the object discards the area that initLogisticArea built, so later checks
            // and saves send the redrawn outline.
            this.mWmPoiSpAreaVoV2 = wmPoiSpAreaVoV2;
        }
    }
}
