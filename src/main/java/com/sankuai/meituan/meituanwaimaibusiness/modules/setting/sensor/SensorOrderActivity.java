/*
 * Places a test order for one product of the logged-in store through a chain of asynchronous
 * requests. On creation it loads the store's food categories, then the first page of products in
 * the first category, and remembers the first product that has at least one SKU, together with its
 * unit price. Pressing the order button runs the chain: query the poi record by a key built from
 * ENV_NAME and the store's wmPoiId, or create it when absent; clear and re-add the SKU record;
 * find or add a user address; then create the order with the typed quantity. Each step starts the
 * next one only from its success callback, and the steps pass state through fields such as mPoiId,
 * mPoiKey, mSkuKey and mAddrKey. A non-zero code, an error response or a JSON error along the
 * order chain hides the progress dialog and shows the error toast.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting.sensor;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.setting.sensor.model.SensorAddrData;
import com.sankuai.meituan.meituanwaimaibusiness.modules.setting.sensor.model.SensorOrderRequest;
import com.sankuai.meituan.meituanwaimaibusiness.modules.setting.sensor.model.SensorSkuData;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.utils.DialogUtils;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.NetworkTagUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.wmproductapi.ProductApiManager;
import com.sankuai.wme.wmproductapi.data.FoodTagResponse;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;
import com.sankuai.wme.wmproductapi.request.GetFoodTAGRequestService;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity holds the state of one order attempt in its fields, and those fields are filled as
 * the request chain advances. Every method first asks PatchProxy whether a patch replaces it; when
 * one does, the call is dispatched there and the normal body is skipped.
 */
public class SensorOrderActivity extends SensorBaseActivity {
    public static final String PAY_TYPE = "2";
    /**
     * Used as the page number for the first product page requested in loadFoodData.
     */
    public static final int PAGE_NUM_START = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * User id sent both when looking up addresses and when adding one, so that both calls refer to
     * the same user.
     */
    private String mHelpCuserId;
    /**
     * Set only after the poi query or the poi creation succeeds; quarySkuInfo and createOrder read
     * it afterwards.
     */
    private String mPoiKey;
    /**
     * Set only after addSkuInfo succeeds, so it is non-null by the time createOrder runs on that
     * path.
     */
    private String mSkuKey;
    /**
     * Stays null until a matching address is found or one is added; quaryUserAddressInfo checks
     * for null to decide whether to add an address.
     */
    private String mAddrKey;
    /**
     * Id of the first SKU of the chosen product, copied in loadFoodData and sent by addSkuInfo.
     */
    private long mSkuId;
    /**
     * Poi id read from the poi query or poi creation response, later sent as a string in
     * addSkuInfo.
     */
    private int mPoiId;
    /**
     * Created on the first showProgress call and reused after that.
     */
    private ProgressDialog mProgressDialog;
    private PoiInfo mPoiInfo;
    /**
     * Chosen product; addSkuInfo reads its name and price, so this must be filled by loadFoodData
     * before the chain reaches that step.
     */
    private WmProductSpuVo mProductSpuVo;
    /**
     * Stays zero until a product is loaded; the quantity watcher does not recalculate the price
     * while it is zero.
     */
    private double mUnitPrice;
    /**
     * User key passed unchanged to the order creation request.
     */
    private String mUserKey;
    private ArrayList<WmProductTagVo> foodCategories;
    /**
     * Environment number sent with the poi creation and address creation requests.
     */
    private int ENV_NUMBER;
    /**
     * Used as the namespace of the query requests and as the prefix of the poi, SKU and address
     * keys.
     */
    private String ENV_NAME;
    /**
     * Views are filled by ButterKnife.bind in onCreate and are null before that; this button
     * starts the order chain.
     */
    @BindView(R.id.advice_four_pic2)
    public Button mBtOrder;
    @BindView(R.id.advice_four_name)
    public EditText mFoodNumber;
    @BindView(R.id.rl_four)
    public TextView mFoodName;
    @BindView(R.id.advice_four_sub)
    public TextView mFoodPrice;

    /**
     * Sets the default user id, user key, environment number and environment name that the
     * requests use later.
     */
    public SensorOrderActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            mHelpCuserId = "65";
            mUserKey = "";
            ENV_NUMBER = 2;
            ENV_NAME = "";
        }
    }

    /**
     * The layout must be set before ButterKnife.bind so the bound views exist, and init runs after
     * binding because it attaches listeners to those views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_sensor_order);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Reads the store info, starts the asynchronous product loading, and wires the order button
     * and the quantity watcher.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }

        // Read once; every key built later uses this object's wmPoiId.
        mPoiInfo = AccountHelper.getPoiInfo();

        // The loading is asynchronous, so mProductSpuVo, mSkuId and mUnitPrice stay unset until
        // its two callbacks finish.
        loadCateGorayData(0);//获取商品信息
        mBtOrder.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The poi key is ENV_NAME, an underscore and the store's wmPoiId, and ENV_NAME is
                // also passed as the namespace; with wmPoiId 123 the key is ENV_NAME followed by
                // "_123".
                quaryPoiInfo(ENV_NAME, ENV_NAME + "_" + mPoiInfo.wmPoiId + "");
            }
        });
        mFoodNumber.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Keeps the shown total price in step with the typed quantity.
            @Override
            public final void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "", new Class[]{Editable.class}, Void.TYPE);
                    return;
                }
                // Recalculates only once a unit price is known; an empty field leaves the last
                // shown price in place.
                if (mUnitPrice != 0) {
                    String num = mFoodNumber.getText().toString();
                    if (!TextUtils.isEmpty(num)) {
                        // Quantity times unit price, shown as a double string; typing "3" with a
                        // unit price of 12.5 shows "37.5".
                        mFoodPrice.setText(Integer.valueOf(num) * mUnitPrice + "");
                    }
                }
            }
        });
    }

    /**
     * First step of the order chain; the progress dialog opened here stays up until a later step
     * calls hideProgress.
     */
    private void quaryPoiInfo(final String namespace, final String poiKey) {
        if (PatchProxy.isSupport(new Object[]{namespace, poiKey}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{namespace, poiKey}, this, changeQuickRedirect, false, "", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        showProgress();
        WMNetwork.request(SensorOrderRequest.quaryPoiInfo(namespace, poiKey), new ResponseCallback<BaseResponse<JSONObject>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse<JSONObject> baseResponse) {
                if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "", new Class[]{BaseResponse.class}, Void.TYPE);
                    return;
                }
                // Code 0 with data means the poi record exists; code 0 without data means it is
                // absent and has to be created.
                if (baseResponse.code == 0) {
                    if (baseResponse.data != null) {
                        try {
                            JSONObject result = baseResponse.data;
                            // mPoiKey is stored only after the id was read, so a JSON error leaves
                            // the key of any earlier attempt unchanged.
                            mPoiId = result.getInt("");
                            mPoiKey = poiKey;
                            quarySkuInfo();//查询单品信息
                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideProgress();
                        }
                    } else {
                        addPoiInfo();//添加poi
                    }
                } else {
                    hideProgress();
                    LogUtils.log("");
                }
            }

            @Override
            public final void onErrorResponse(@NonNull ResponseError<BaseResponse<JSONObject>> rawError) {
                if (PatchProxy.isSupport(new Object[]{rawError}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{rawError}, this, changeQuickRedirect, false, "", new Class[]{ResponseError.class}, Void.TYPE);
                    return;
                }
                super.onErrorResponse(rawError);
                hideProgress();
            }
        }, NetworkTagUtils.getTag(this));
    }

    /**
     * Creates the poi record from the stored store info under the same key pattern that
     * quaryPoiInfo searched for.
     */
    private void addPoiInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        final String poiKey = ENV_NAME + "_" + mPoiInfo.wmPoiId + "";
        // Longitude and latitude are cast to long before sending, which drops the fraction, so
        // 116.39 becomes 116.
        WMNetwork.request(SensorOrderRequest.addPoiInfo(ENV_NUMBER, poiKey, mPoiInfo.wmPoiId, mPoiInfo.poiName, mPoiInfo.cityId + "",
                (long) mPoiInfo.longitude, (long) mPoiInfo.latitude, 0.0, 0.0, 0.0, "owner_user_key", 2), new ResponseCallback<BaseResponse<JSONObject>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse<JSONObject> baseResponse) {
                if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "", new Class[]{BaseResponse.class}, Void.TYPE);
                    return;
                }
                if (baseResponse.code == 0) {
                    try {
                        // A newly created poi goes straight to addSkuInfo, skipping the SKU query
                        // and deletion that the existing-poi path runs.
                        mPoiKey = poiKey;
                        mPoiId = baseResponse.data.getInt("");
                        addSkuInfo();//添加单品信息
                    } catch (JSONException e) {
                        e.printStackTrace();
                        hideProgress();
                    }
                } else {
                    hideProgress();
                    LogUtils.log("");
                }
            }

            @Override
            public final void onErrorResponse(@NonNull ResponseError<BaseResponse<JSONObject>> rawError) {
                if (PatchProxy.isSupport(new Object[]{rawError}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{rawError}, this, changeQuickRedirect, false, "", new Class[]{ResponseError.class}, Void.TYPE);
                    return;
                }
                hideProgress();
                super.onErrorResponse(rawError);
            }
        }, NetworkTagUtils.getTag(this));
    }

    /**
     * Lists the SKU records under mPoiKey; when there are any they are deleted before the product
     * is added again, otherwise it is added at once.
     */
    private void quarySkuInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        WMNetwork.request(SensorOrderRequest.quarySkuInfo(ENV_NAME, mPoiKey), new ResponseCallback<BaseResponse<ArrayList<SensorSkuData>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse<ArrayList<SensorSkuData>> baseResponse) {
                if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "", new Class[]{BaseResponse.class}, Void.TYPE);
                    return;
                }
                if (baseResponse.code == 0) {
                    if (baseResponse.data != null && baseResponse.data.size() > 0) {
                        // All delete requests are sent in one pass without waiting for each other,
                        // and each one carries its index and the list size.
                        for (int i = 0; i < baseResponse.data.size(); i++) {
                            deleteSkuInfo(i, baseResponse.data.size(), baseResponse.data.get(i).id);//清空单品表
                        }
                    } else {
                        addSkuInfo();//添加单品信息
                    }
                } else {
                    hideProgress();
                }
            }

            @Override
            public final void onErrorResponse(@NonNull ResponseError<BaseResponse<ArrayList<SensorSkuData>>> rawError) {
                if (PatchProxy.isSupport(new Object[]{rawError}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{rawError}, this, changeQuickRedirect, false, "", new Class[]{ResponseError.class}, Void.TYPE);
                    return;
                }
                hideProgress();
                super.onErrorResponse(rawError);
            }
        }, NetworkTagUtils.getTag(this));
    }

    /**
     * position and total let only the callback for the last index continue the chain, and only
     * when that delete succeeds.
     */
    private void deleteSkuInfo(final int position, final int total, int skuId) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), Integer.valueOf(total), Integer.valueOf(skuId)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), Integer.valueOf(total), Integer.valueOf(skuId)}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        WMNetwork.request(SensorOrderRequest.deleteSkuInfo(skuId), new ResponseCallback<StringResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(StringResponse stringResponse) {
                if (PatchProxy.isSupport(new Object[]{stringResponse}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{stringResponse}, this, changeQuickRedirect, false, "", new Class[]{StringResponse.class}, Void.TYPE);
                    return;
                }
                if (stringResponse.code == 0) {
                    // With three records the indices are 0, 1 and 2, so only a successful delete
                    // of index 2 calls addSkuInfo, whatever order the responses arrive in.
                    if (position == total - 1) {
                        addSkuInfo();
                    }
                } else {
                    // Each failing delete hides the dialog and shows the error toast on its own.
                    hideProgress();
                    LogUtils.log("");
                }
            }

            @Override
            public final void onErrorResponse(@NonNull ResponseError<StringResponse> rawError) {
                if (PatchProxy.isSupport(new Object[]{rawError}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{rawError}, this, changeQuickRedirect, false, "", new Class[]{ResponseError.class}, Void.TYPE);
                    return;
                }
                hideProgress();
                super.onErrorResponse(rawError);
            }
        }, NetworkTagUtils.getTag(this));
    }

    /**
     * Sends the poi id, SKU id, product name and price together with the poi key pattern; it reads
     * mProductSpuVo, which product loading fills.
     */
    private void addSkuInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        WMNetwork.request(SensorOrderRequest.addSkuInfo(ENV_NAME, mPoiId + "", mSkuId + "", mProductSpuVo.name, ENV_NAME + "_" + mPoiInfo.wmPoiId + "",
                mProductSpuVo.price), new ResponseCallback<StringResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(StringResponse stringResponse) {
                if (PatchProxy.isSupport(new Object[]{stringResponse}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{stringResponse}, this, changeQuickRedirect, false, "", new Class[]{StringResponse.class}, Void.TYPE);
                    return;
                }
                if (stringResponse.code == 0) {
                    // The SKU key uses the same ENV_NAME and wmPoiId pattern as the poi key.
                    mSkuKey = ENV_NAME + "_" + mPoiInfo.wmPoiId + "";
                    quaryUserAddressInfo();//查询地址
                } else {
                    hideProgress();
                    LogUtils.log("");
                }
            }

            @Override
            public final void onErrorResponse(@NonNull ResponseError<StringResponse> rawError) {
                if (PatchProxy.isSupport(new Object[]{rawError}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{rawError}, this, changeQuickRedirect, false, "", new Class[]{ResponseError.class}, Void.TYPE);
                    return;
                }
                hideProgress();
                super.onErrorResponse(rawError);
            }
        }, NetworkTagUtils.getTag(this));
    }

    /**
     * Looks up the helper user's addresses and searches them for this store's address key, which
     * adds the "_ADDR_KEY" suffix to the poi key pattern.
     */
    private void quaryUserAddressInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        WMNetwork.request(SensorOrderRequest.quaryUserAddressInfo(ENV_NAME, mHelpCuserId), new ResponseCallback<BaseResponse<ArrayList<SensorAddrData>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse<ArrayList<SensorAddrData>> baseResponse) {
                if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "", new Class[]{BaseResponse.class}, Void.TYPE);
                    return;
                }
                if (baseResponse.code == 0) {
                    ArrayList<SensorAddrData> list = baseResponse.data;
                    if (baseResponse.data != null && list.size() > 0) {
                        int i = 0;
                        // Stops at the first address whose key matches, stores that key and
                        // creates the order.
                        while (true) {
                            if (i >= list.size()) {
                                break;
                            }
                            if (TextUtils.equals(ENV_NAME + "_" + mPoiInfo.wmPoiId + "_ADDR_KEY", list.get(i).addr_key)) {
                                mAddrKey = ENV_NAME + "_" + mPoiInfo.wmPoiId + "_ADDR_KEY";
                                createOrder();
                                break;
                            }
                            i++;
                        }
                    }
                    // Adds an address only while mAddrKey is still null, that is when no step has
                    // set it yet; an empty or missing list also leads here.
                    if (mAddrKey == null) {
                        addUserAddressInfo();
                    }
                } else {
                    hideProgress();
                    LogUtils.log("");
                }
            }

            @Override
            public final void onErrorResponse(@NonNull ResponseError<BaseResponse<ArrayList<SensorAddrData>>> rawError) {
                if (PatchProxy.isSupport(new Object[]{rawError}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{rawError}, this, changeQuickRedirect, false, "", new Class[]{ResponseError.class}, Void.TYPE);
                    return;
                }
                hideProgress();
                super.onErrorResponse(rawError);
            }
        }, NetworkTagUtils.getTag(this));
    }

    /**
     * Builds the address from the store's phone, address text, truncated latitude and longitude,
     * and the store's address key.
     */
    private void addUserAddressInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        WMNetwork.request(SensorOrderRequest.addUserAddressInfo(ENV_NUMBER, "", mPoiInfo.bdPhone + "", mHelpCuserId,
                mPoiInfo.address + "", (long) mPoiInfo.latitude + "", (long) mPoiInfo.longitude + "", "", "11", ENV_NAME + "_" + mPoiInfo.wmPoiId + "_ADDR_KEY", "11"), new ResponseCallback<StringResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(StringResponse stringResponse) {
                if (PatchProxy.isSupport(new Object[]{stringResponse}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{stringResponse}, this, changeQuickRedirect, false, "", new Class[]{StringResponse.class}, Void.TYPE);
                    return;
                }
                if (stringResponse.code == 0) {
                    // Stores the key that was just added so that createOrder sends the same
                    // address key.
                    mAddrKey = ENV_NAME + "_" + mPoiInfo.wmPoiId + "_ADDR_KEY";
                    createOrder();
                } else {
                    hideProgress();
                    LogUtils.log("添加地址失败");
                }
            }

            @Override
            public final void onErrorResponse(@NonNull ResponseError<StringResponse> responseError) {
                if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "", new Class[]{ResponseError.class}, Void.TYPE);
                    return;
                }
                hideProgress();
                super.onErrorResponse(responseError);
            }
        }, NetworkTagUtils.getTag(this));
    }

    /**
     * Last step; the quantity is read from the text field when the request is built, not when the
     * button was pressed.
     */
    private void createOrder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        WMNetwork.request(SensorOrderRequest.buildCreateOrder(ENV_NAME, mPoiKey, mSkuKey, mUserKey, mAddrKey, mFoodNumber.getText().toString(), ""), new ResponseCallback<BaseResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse baseResponse) {
                if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "", new Class[]{BaseResponse.class}, Void.TYPE);
                    return;
                }
                if (baseResponse.code == 0) {
                    // Dismisses the dialog without the error toast, then shows the success toast.
                    hideProgress(true);
                    ToastUtils2.show(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.sensor_order_success));
                } else {
                    hideProgress();
                }
            }

            @Override
            public final void onErrorResponse(@NonNull ResponseError<BaseResponse> rawError) {
                if (PatchProxy.isSupport(new Object[]{rawError}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{rawError}, this, changeQuickRedirect, false, "", new Class[]{ResponseError.class}, Void.TYPE);
                    return;
                }
                hideProgress();
                super.onErrorResponse(rawError);
            }
        }, NetworkTagUtils.getTag(this));
    }

    /**
     * offset becomes the page number string of the category request; init passes 0.
     */
    private void loadCateGorayData(int offset) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(offset)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(offset)}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        ResponseCallback callback = new ResponseCallback<FoodTagResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(FoodTagResponse itemResponse) {
                if (PatchProxy.isSupport(new Object[]{itemResponse}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{FoodTagResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{itemResponse}, this, changeQuickRedirect, false, "", new Class[]{FoodTagResponse.class}, Void.TYPE);
                    return;
                }
                // Null data ends loading without any message, an empty list shows the no-products
                // toast, and otherwise only the first category is used.
                if (itemResponse.data != null) {
                    foodCategories = itemResponse.data;
                    if (foodCategories == null || foodCategories.size() == 0) {
                        ToastUtils2.show("该门店下无可售商品");
                        return;
                    }
                    // Asks for the first page of 20 products of the first category with sort key
                    // 0.
                    loadFoodData(foodCategories.get(0), 0, PAGE_NUM_START, 20);
                }
            }

            @Override
            public final void onErrorResponse(@NonNull ResponseError error) {
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "", new Class[]{ResponseError.class}, Void.TYPE);
                    return;
                }
                super.onErrorResponse(error);
            }
        };
        // Retail stores ask for retail categories, and all other stores ask for product
        // categories.
        String type = AccountHelper.isRetailPoi() ? "retail" : "product";
        String pageNumber = String.valueOf(offset);
        GetFoodTAGRequestService service = WMNetwork.getService(GetFoodTAGRequestService.class);
        WMNetwork.request(service.request(type, "0", pageNumber), callback, NetworkTagUtils.getTag(this));
    }

    /**
     * Fetches one page of products of the given category and keeps the first usable product for
     * the order.
     */
    private void loadFoodData(WmProductTagVo type, int sortKey, int pageNum, final int pageSize) {
        if (PatchProxy.isSupport(new Object[]{type, Integer.valueOf(sortKey), Integer.valueOf(pageNum), Integer.valueOf(pageSize)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{WmProductTagVo.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type, Integer.valueOf(sortKey), Integer.valueOf(pageNum), Integer.valueOf(pageSize)}, this, changeQuickRedirect, false, "", new Class[]{WmProductTagVo.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        ProductApiManager
                .getInstance()
                .fetchSpuList(
                        NetworkTagUtils.getTag(this),
                        this,
                        type.id,
                        sortKey,
                        pageNum,
                        pageSize,
                        new ResponseCallback<BaseResponse<ArrayList<WmProductSpuVo>>>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onSuccess(BaseResponse<ArrayList<WmProductSpuVo>> spuListReq) {
                                if (PatchProxy.isSupport(new Object[]{spuListReq}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{spuListReq}, this, changeQuickRedirect, false, "", new Class[]{BaseResponse.class}, Void.TYPE);
                                    return;
                                }
                                // An empty page leaves the product, SKU and price fields as they
                                // were.
                                ArrayList<WmProductSpuVo> mSpuList = spuListReq.data;
                                if (mSpuList == null || mSpuList.size() == 0) {
                                    return;
                                }
                                // Picks the first product with a non-empty SKU list and ignores
                                // the rest; if none has SKUs, nothing is set.
                                for (int i = 0; i < mSpuList.size(); i++) {
                                    if (mSpuList.get(i).wmProductSkuVos != null && mSpuList.get(i).wmProductSkuVos.size() > 0) {
                                        mProductSpuVo = mSpuList.get(i);
                                        mFoodName.setText(mProductSpuVo.name);
                                        mUnitPrice = mProductSpuVo.price;
                                        // The first shown price is for a quantity of 10, so a unit
                                        // price of 12.5 shows "125.0".
                                        mFoodPrice.setText(mUnitPrice * 10 + "");
                                        // Only the first SKU of the chosen product is used.
                                        mSkuId = mSpuList.get(i).wmProductSkuVos.get(0).id;
                                        return;
                                    }
                                }
                            }

                            @Override
                            public final void onErrorResponse(@NonNull ResponseError<BaseResponse<ArrayList<WmProductSpuVo>>> error) {
                                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "", new Class[]{ResponseError.class}, Void.TYPE);
                                    return;
                                }
                                super.onErrorResponse(error);
                            }
                        });
    }

    /**
     * Creates the dialog once and shows it again on later order attempts.
     */
    private void showProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = DialogUtils.createProgressDialog(this, getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.sensor_ordering));
        }
        mProgressDialog.show();
    }

    /**
     * The no-argument form always counts as a failure, so it shows the error toast.
     */
    private void hideProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            hideProgress(false);
        }
    }

    /**
     * isOK false shows the error toast; the dialog is dismissed only if it is showing, so a call
     * without a shown dialog only shows the toast.
     */
    private void hideProgress(boolean isOK) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isOK ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isOK ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (!isOK) {
            ToastUtils2.show(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.sensor_order_error));
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
