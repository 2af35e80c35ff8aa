/*
 * Shows a restaurant's contact phone numbers in a list and lets the user edit and save them. The
 * numbers arrive as a JSON string extra, are parsed off the main thread and handed to
 * PhoneListAdapter; until then mAdapter stays null, so each user-facing method checks it first.
 * mMode switches between MODE_NORMAL and MODE_EDIT. Each mode change is sent to the adapter and
 * followed by invalidateOptionsMenu, so the toolbar shows Edit or Save. Saving sends the adapter's
 * combined call-center string to the server, and the activity leaves edit mode only once that
 * request succeeds.
 */
package com.sankuai.wme.me.restaurant.phonelist;

import android.app.Activity;
import android.content.DialogInterface;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.poi.PoiAPI;
import com.sankuai.meituan.waimaib.account.poi.bean.CallCenterInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.me.restaurant.PoiGuideUtils;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.openguide.RequestGuideData;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RestaurantPhoneListActivity extends BaseTitleBackActivity {
    public static final int MODE_NORMAL = 0;
    public static final int MODE_EDIT = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cap on list entries, enforced twice: addNewPhone refuses to add at 10, and refreshViews
     * greys out the add row at 10.
     */
    private int MAX = 10;
    /**
     * Menu item ids that onOptionsItemSelected compares against. They must stay distinct from each
     * other and from android.R.id.home.
     */
    private int MENU_SAVE = 0;
    private int MENU_EDIT = 1;
    /**
     * Starts in normal (read-only) mode. changeMode is the only writer, and it keeps the adapter's
     * mode in step.
     */
    private int mMode = MODE_NORMAL;

    /**
     * Null until the parsed numbers reach setupAdapter on the main thread. Menu, back and click
     * handlers check for null before using it.
     */
    PhoneListAdapter mAdapter;

    @BindView(R.id.listView_phone)
    public ListView mPhoneListView;
    @BindView(R.id.restaurantPhone_add_new)
    public LinearLayout mAddNewPhoneLayout;
    @BindView(R.id.add_new_phone)
    public ImageView mAddButton;
    @BindView(R.id.add_new_hint)
    public TextView mTxHint;

    /**
     * Passed unchanged to reportGuideState after a save when PoiGuideUtils.isCheckPhoneState() is
     * true.
     */
    private final static String CHECK_POI_REPORT_CHANGE_PHONE = "4";

    static {
        PaladinResolver.register("55a700d53d002934fe33d1263e270ec0");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a Robust patch is installed for this method, PatchProxy runs it instead and the
        // original body is skipped. The same guard opens every method below.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                "fb66b6be2cbb2f31d2c14b18ac324d5e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                    "fb66b6be2cbb2f31d2c14b18ac324d5e");
            return;
        }
        super.onCreate(savedInstanceState);

        // Views must be inflated and bound by ButterKnife before the asynchronous chain below can
        // call setupAdapter, which uses mPhoneListView.
        setContentView(PaladinResolver.resolve(R.layout.activity_restaurantphonelist));
        ButterKnife.bind(this);

        // The extra is a JSON array of strings. observeOn(computation) before map moves the JSON
        // parsing off the UI thread. The second observeOn brings the result back to the main
        // thread, because setupAdapter touches views.
        Observable.just(getIntent().getStringExtra("phoneNumbers"))
                .observeOn(Schedulers.computation())
                .map(new Func1<String, List<String>>() {
                    @Override
                    public List<String> call(final String s) {
                        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false,
                                "bea00baa9856f37493dbc60381cdd28c", 4611686018427387904L)) {
                            return (List<String>) PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect,
                                    false, "bea00baa9856f37493dbc60381cdd28c");
                        }
                        return JsonUtils2.fromJsonList(s, String.class);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<String>>() {
                    @Override
                    public void call(List<String> phoneNumberList) {
                        setupAdapter(phoneNumberList);
                    }
                });
        // The scroll listener is attached at once, before the adapter exists. Scrolling an empty
        // list is harmless.
        mPhoneListView.setOnScrollListener(new PhoneListScrollListener());
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "be5428baf115a4262be7b6d76a6a84fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "be5428baf115a4262be7b6d76a6a84fc");
            return;
        }
        // The page view is recorded before super.onResume, on every resume and not only on first
        // creation.
        OceanTracker.trackPageView(this, "c_g2aggr33");
        super.onResume();
    }

    @OnClick({R.id.restaurantPhone_add_new})
    public void addNewPhone() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "0202c9fdfcf6ebba884010df4be3dbbc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "0202c9fdfcf6ebba884010df4be3dbbc");
            return;
        }
        if (mAdapter == null) return;
        int itemCount = mAdapter.getCount();
        if (itemCount >= MAX) return;

        mAdapter.addPhone("");
    }

    /**
     * Clears focus when the user starts dragging the list, so no view keeps focus while rows
     * scroll.
     */
    public final class PhoneListScrollListener implements ListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (PatchProxy.isSupport(new Object[]{view, new Integer(scrollState)}, PhoneListScrollListener.this,
                    changeQuickRedirect, false, "56c088159d258eecc1c9339bd5185d46", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{view, new Integer(scrollState)}, PhoneListScrollListener.this,
                        changeQuickRedirect, false, "56c088159d258eecc1c9339bd5185d46");
                return;
            }
            if (SCROLL_STATE_TOUCH_SCROLL == scrollState) {
                // The activity is reached through the list's context. If that context is not an
                // Activity, there is no focused view to clear and nothing happens.
                View currentFocus = view.getContext() instanceof Activity ? ((Activity) view.getContext()).getCurrentFocus() : null;
                if (currentFocus != null) {
                    /**
                     * 给当前聚焦的view发送焦点消失消息
                     * */
                    currentFocus.clearFocus();
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    }


    /**
     * Builds the adapter from the parsed numbers and wires its change notifications to
     * refreshViews. A null list, for example when parsing yields nothing, becomes an empty list,
     * so the adapter never receives null.
     */
    private void setupAdapter(List<String> phoneNumbers) {
        if (PatchProxy.isSupport(new Object[]{phoneNumbers}, this, changeQuickRedirect, false,
                "47a2fd9c27ad2f56468d5fa9ce3fd707", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{phoneNumbers}, this, changeQuickRedirect, false,
                    "47a2fd9c27ad2f56468d5fa9ce3fd707");
            return;
        }
        if (phoneNumbers == null) phoneNumbers = new ArrayList<>();
        mAdapter = new PhoneListAdapter(this, PaladinResolver.resolve(R.layout.adapter_restaurantphonelist), phoneNumbers);
        // The observer is registered before the adapter is attached, so every later notification,
        // including the explicit one at the end, refreshes the add row and hint.
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                        "b88719940a20f5692d7de8ce16a57fba", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "b88719940a20f5692d7de8ce16a57fba");
                    return;
                }
                super.onChanged();
                refreshViews();
            }
        });
        mPhoneListView.setAdapter(mAdapter);
        // Forces a first onChanged so refreshViews sets the initial visibility. In normal mode the
        // add row and hint are hidden.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Shows or hides the add row and hint for the current mode and count. It runs only from the
     * adapter's observer, so mAdapter is non-null when the edit branch reads its count. For
     * example, in edit mode with 10 entries the row is visible but unclickable and shows the
     * disabled icon; with 3 entries it is clickable with the normal icon.
     */
    final void refreshViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "0b8af4104de7946644cf7f730011d226", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "0b8af4104de7946644cf7f730011d226");
            return;
        }
        if (getMode() == MODE_NORMAL) {
            mAddNewPhoneLayout.setVisibility(View.GONE);
            mTxHint.setVisibility(View.GONE);
        } else {
            int itemCount = mAdapter.getCount();
            mAddNewPhoneLayout.setVisibility(View.VISIBLE);
            if (itemCount >= MAX) {
                mAddNewPhoneLayout.setClickable(false);
                mAddButton.setImageDrawable(getResources().getDrawable(PaladinResolver.resolve(R.drawable.add_phone_disable)));
            } else {
                mAddNewPhoneLayout.setClickable(true);
                mAddButton.setImageDrawable(getResources().getDrawable(PaladinResolver.resolve(R.drawable.base_add_phone)));
            }
            mTxHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false,
                "f373b3a533da0d1058fab6eefe717255", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false,
                    "f373b3a533da0d1058fab6eefe717255");
        }
        // Runs again after every invalidateOptionsMenu, so the menu always matches the current
        // mode.
        configureMenu(menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "159194e345ef648f9a357af0a8818f82", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "159194e345ef648f9a357af0a8818f82");
            return;
        }
        if (getMode() == MODE_EDIT && mAdapter != null && mAdapter.hasChanged()) {
            handleBack();
        } else if (getMode() == MODE_EDIT && (mAdapter == null || !mAdapter.hasChanged())) {
            changeMode(RestaurantPhoneListActivity.MODE_NORMAL);
            // The mode has changed, so the menu is rebuilt to show Edit again.
            invalidateOptionsMenu();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Builds a one-item menu. Edit appears in normal mode and Save in edit mode, always shown as
     * an action.
     */
    private void configureMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false,
                "1041921d45e278d661aec9922dfc4e09", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false,
                    "1041921d45e278d661aec9922dfc4e09");
            return;
        }
        // clear() is needed because the same Menu instance is reused when the menu is invalidated.
        // Without it, items from earlier modes would pile up.
        menu.clear();
        if (getMode() == MODE_NORMAL) {
            menu.add(Menu.NONE, MENU_EDIT, Menu.NONE, getResources().getString(R.string.action_menu_edit))
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        } else if (getMode() == MODE_EDIT) {
            menu.add(Menu.NONE, MENU_SAVE, MENU_SAVE, getResources().getString(R.string.action_menu_save))
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false,
                "0a880260d6ca17085899953ef49692d8", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false,
                    "0a880260d6ca17085899953ef49692d8");
        }
        // Entering edit mode only flips the mode. The adapter decides how rows change, and the
        // menu switches to Save.
        if (item.getItemId() == MENU_EDIT) {
            changeMode(RestaurantPhoneListActivity.MODE_EDIT);
            invalidateOptionsMenu();
        } else if (item.getItemId() == MENU_SAVE) {
            // A save starts only when the adapter reports its entries as valid; otherwise nothing
            // is sent and edit mode stays. The mode does not change here. updateCallCenter's
            // success callback leaves edit mode.
            if (mAdapter != null && mAdapter.isValid()) {
                updateCallCenter();
                if (PoiGuideUtils.isCheckPhoneState()) {
                    // Fire-and-forget report tied to this screen's network tag. The success
                    // callback does nothing and no failure handling is added here.
                    WMNetwork.request(
                            WMNetwork.getService(RequestGuideData.class).reportGuideState(CHECK_POI_REPORT_CHANGE_PHONE),
                            new ResponseCallback<BaseResponse>() {
                                @Override
                                public void onSuccess(@NonNull BaseResponse response) {
                                }
                            },
                            getNetWorkTag());

                }
            }
        } else if (item.getItemId() == android.R.id.home) {
            // The toolbar home button mirrors onBackPressed while editing and consumes the event
            // with true. In any other case the event goes to the superclass.
            if (getMode() == MODE_EDIT && mAdapter != null && mAdapter.hasChanged()) {
                handleBack();
                return true;
            } else if (getMode() == MODE_EDIT && mAdapter != null && (!mAdapter.hasChanged())) {
                changeMode(RestaurantPhoneListActivity.MODE_NORMAL);
                invalidateOptionsMenu();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks whether to save pending edits. It re-checks edit mode and hasChanged itself, and
     * callers make sure mAdapter is non-null first.
     */
    private void handleBack() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "e5390637c07ba5d7a3e986877656a541", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "e5390637c07ba5d7a3e986877656a541");
            return;
        }
        if (getMode() == MODE_EDIT && mAdapter.hasChanged()) {
            //存在修改操作时弹窗提示
            new CommonDialog.AlertDialogBuilder(this)
                    .setMessage(getResources().getString(R.string.save_number_or_not))
                    .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect,
                                    false, "64e1148d136efb160f814c966c7e6ad0", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this,
                                        changeQuickRedirect, false, "64e1148d136efb160f814c966c7e6ad0");
                                return;
                            }
                            // Choosing save with invalid entries does nothing. The dialog closes
                            // and the user stays in edit mode with the edits intact.
                            if (mAdapter.isValid()) {
                                updateCallCenter();
                            }
                        }
                    })
                    .setNegativeButton("不保存", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect,
                                    false, "c0d556bbac6f2ff9ccdd2daf51d7d085", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this,
                                        changeQuickRedirect, false, "c0d556bbac6f2ff9ccdd2daf51d7d085");
                                return;
                            }
                            //取消保存,恢复数据
                            mAdapter.restoreData();
                            //退出编辑模式
                            changeMode(RestaurantPhoneListActivity.MODE_NORMAL);
                            invalidateOptionsMenu();
                        }
                    }).setCancelable(true)
                    .create().show();
        }
    }


    /**
     * Sends the adapter's numbers, combined into one callCenter string, to
     * PoiAPI.updateCallCenter, with a progress indicator shown. Both callbacks hide the progress
     * indicator.
     */
    private void updateCallCenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "db55a7452a16abf445e8833b75feda68", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "db55a7452a16abf445e8833b75feda68");
            return;
        }
        showProgress(R.string.message_poi_info_change_poi_phone);

        String callCenter = mAdapter.getCallCenter();

        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("callCenter", callCenter);
        // The request is tagged with getNetWorkTag(), the same tag used for the guide report.
        WMNetwork.request(WMNetwork.getService(PoiAPI.class).updateCallCenter(callCenter),
                new ResponseCallback<BaseResponse<CallCenterInfo>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<CallCenterInfo> response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false,
                                "3d380a6b790fdf0baf3bcf4a4e16afa5", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false,
                                    "3d380a6b790fdf0baf3bcf4a4e16afa5");
                            return;
                        }
                        // Only a successful save returns the screen to normal mode, refreshes the
                        // menu and confirms with a toast.
                        hideProgress();
                        changeMode(RestaurantPhoneListActivity.MODE_NORMAL);
                        invalidateOptionsMenu();
                        ToastUtils2.showToast(R.string.save_success);
                    }

                    @Override
                    public void onError(@NonNull ResponseError<BaseResponse<CallCenterInfo>> error) {
                        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false,
                                "d54f8ff89ef8e61f7761a6601dfd5be8", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false,
                                    "d54f8ff89ef8e61f7761a6601dfd5be8");
                            return;
                        }
                        // The default error handling in ResponseCallback runs first. Then the
                        // progress indicator is hidden. The activity stays in edit mode with the
                        // edits kept, so the user can retry Save.
                        super.onError(error);
                        hideProgress();
                    }
                },
                getNetWorkTag());
    }

    /**
     * Stores the new mode and forwards it to the adapter when there is one. Callers then
     * invalidate the menu themselves.
     */
    private void changeMode(int modeEdit) {
        if (PatchProxy.isSupport(new Object[]{new Integer(modeEdit)}, this, changeQuickRedirect, false,
                "5111f4eb5db316ef858379e2830a8eb7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(modeEdit)}, this, changeQuickRedirect, false,
                    "5111f4eb5db316ef858379e2830a8eb7");
            return;
        }
        mMode = modeEdit;
        if (mAdapter != null) mAdapter.setMode(modeEdit);
    }

    private int getMode() {
        return mMode;
    }
}
