/*
 * Shows the devices tied to the user's account and lets the user delete them. At creation,
 * initData reads an encrypted id from preferences and decrypts it with TokenManager. If either
 * step gives an empty string, beginAuthorization runs SsoLogin.authorize; on success the returned
 * code becomes mSsoId, the list is queried, and the code is encrypted off the main thread and
 * saved for the next launch. DevicePresenter reports back through the DeviceManageView methods: a
 * successful query installs a new DeviceListAdapter, and deletes go through the presenter using
 * the shared mSsoId. An edit/confirm toggle flips mStatus and copies it into the adapter's
 * deleteMode.
 */
package com.meituan.ssologin.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.android.paladin.Paladin;
import com.meituan.ssologin.SsoLogin;
import com.meituan.ssologin.callback.LoginCallback;
import com.meituan.ssologin.entity.response.DeviceListResponse;
import com.meituan.ssologin.presenter.DevicePresenter;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.utils.DialogHelper;
import com.meituan.ssologin.utils.PreferenceHelper;
import com.meituan.ssologin.utils.StatusBarUtils2;
import com.meituan.ssologin.utils.ToastUtils2;
import com.meituan.ssologin.utils.TokenManager;
import com.meituan.ssologin.view.adapter.DeviceListAdapter;
import com.meituan.ssologin.view.api.DeviceManageView;
import com.meituan.ssologin.view.widget.DividerDecoration;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 设备管理
 */
public class DeviceManagementActivity extends BaseActivity implements DeviceManageView {
    /**
     * Preference key under which beginAuthorization stores the encrypted id and initData reads it
     * back.
     */
    public static final String DEVICE_MANAGEMENT_KEY_SSO = "device_management_key_sso";
    /**
     * Client id passed to SsoLogin.authorize on every authorization attempt.
     */
    public static final String CLIENT_ID = "com.sankuai.it.iam.iamdc";

    /**
     * Starts the screen with no extras; the id comes from preferences or from a new authorization.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, DeviceManagementActivity.class);
        activity.startActivity(intent);
    }

    static {
        Paladin.record(3350683661619946716L);
    }

    /**
     * Values of mStatus; the same 0/1 value is written into the adapter's deleteMode, so the
     * adapter must read it with the same meaning.
     */
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_EDIT = 1;

    public DialogHelper mDialogManager;
    public DevicePresenter mDevicePresenter;
    public TokenManager mTokenManager;

    public View mBack;
    public View mReloadBtn;
    public TextView mMsgText;
    public RecyclerView mRecyclerView;
    public TextView mActionTextView;
    public View mEmptyLayout;
    public DeviceListAdapter mDeviceListAdapter;
    /**
     * Starts in normal mode, which matches the label updateAction gives for STATUS_NORMAL.
     */
    public int mStatus = STATUS_NORMAL;
    /**
     * Id sent with every query and delete; set either from the decrypted preference value or from
     * the authorization code.
     */
    public String mSsoId;
    /**
     * Kept as one instance so the count checks add it at most once and removeItemDecoration can
     * find it again.
     */
    public DividerDecoration mItemDivider;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils2.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
        setContentView(Paladin.trace(R.layout.activity_device_management));
        mDialogManager = new DialogHelper(this);
        mDevicePresenter = new DevicePresenter(this);
        mTokenManager = new TokenManager();
        mItemDivider = new DividerDecoration(this);

        // initView runs first so the view fields exist before initData can trigger callbacks that
        // use them, and before bindEvent attaches listeners.
        initView();
        initData();
        bindEvent();
    }

    public void initData() {

        // Two paths lead to authorization: nothing is stored, or the stored value decrypts to an
        // empty string, which is also logged.
        String ssoId = PreferenceHelper.getInstance().getString(DEVICE_MANAGEMENT_KEY_SSO, "");
        if (TextUtils.isEmpty(ssoId)) {
            beginAuthorization();
        } else {
            String deSsoId = mTokenManager.decrypt(ssoId);
            if (!TextUtils.isEmpty(deSsoId)) {
                this.mSsoId = deSsoId;
                mDevicePresenter.queryDeviceList(mSsoId);
            } else {
                beginAuthorization();
                CommonUtils.logMessage(this, "解密DeviceManagement ssoid得到空值");
            }
        }
    }


    private void beginAuthorization() {
        // On success, the authorization code itself becomes mSsoId.
        SsoLogin.authorize(this, CLIENT_ID, new LoginCallback() {
            @Override
            public void onSuccess(String code, String state) {
                mSsoId = code;
                // The query does not wait for the encrypted copy to be saved; if saving fails, the
                // error is only logged and the list still loads.
                mDevicePresenter.queryDeviceList(mSsoId);
                // Encryption runs on the computation scheduler and the preference write runs on
                // io. The source emits either one value or an error, and never calls onComplete.
                Observable.create(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(ObservableEmitter<String> e) throws Exception {
                                String enSsoid = mTokenManager.encrypt(mSsoId);
                                if (!TextUtils.isEmpty(enSsoid)) {
                                    e.onNext(enSsoid);
                                } else {
                                    e.onError(new Throwable("ssoid加密失败"));
                                }
                            }
                        }).subscribeOn(Schedulers.computation())
                        .observeOn(Schedulers.io())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                if (!TextUtils.isEmpty(s)) {
                                    PreferenceHelper.getInstance().putString(DEVICE_MANAGEMENT_KEY_SSO, s);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                CommonUtils.logException(throwable);
                            }
                        });


            }

            @Override
            public void onFailure(int i, String message) {
                // Shows the failure message in the empty layout; the reload button retries the
                // whole authorization, not just the query.
                mEmptyLayout.setVisibility(View.VISIBLE);
                mMsgText.setText(message);
                mReloadBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        beginAuthorization();
                    }
                });
            }

        });
    }

    private void initView() {

        mBack = findViewById(R.id.mBack);
        mReloadBtn = findViewById(R.id.mReloadBtn);
        mMsgText = (TextView) findViewById(R.id.mMsgText);
        mActionTextView = (TextView) findViewById(R.id.mActionTextView);
        mEmptyLayout = findViewById(R.id.mEmptyLayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


    }

    /**
     * Any status other than STATUS_NORMAL shows the confirm label.
     */
    private void updateAction(int status) {
        if (status == STATUS_NORMAL) {
            mActionTextView.setText(R.string.sso_edit);
        } else {
            mActionTextView.setText(R.string.sso_confirm);
        }
    }

    @Override
    public void onQueryDeviceListSuccess(List<DeviceListResponse.DeviceInfo> list) {
        CommonUtils.logMessage(this, "获取设备列表失成功");
        // A null list and an empty list both lead to the empty-state branch.
        if (list != null && list.size() > 0) {
            // A fresh adapter is built on every successful query. Its delete listener only asks
            // the presenter to delete; the row is removed later, in onDeleteDeviceSuccess.
            mDeviceListAdapter = new DeviceListAdapter(list, new DeviceListAdapter.OnDeviceDeleteListener() {
                @Override
                public void onDelete(int position, DeviceListResponse.DeviceInfo item) {
                    mDevicePresenter.deleteDevice(mSsoId, item.getDeviceId());
                }
            });
            mRecyclerView.setAdapter(mDeviceListAdapter);
            // The divider is added only when the view has no decorations yet; otherwise the
            // existing ones are invalidated, so repeated queries don't stack dividers. Only Error
            // is caught here, not Exception.
            try {
                if (mRecyclerView.getItemDecorationCount() == 0) {
                    mRecyclerView.addItemDecoration(mItemDivider);
                } else {
                    mRecyclerView.invalidateItemDecorations();
                }
            } catch (Error e) {
                CommonUtils.logException(e);
            }
            mEmptyLayout.setVisibility(View.GONE);
            mActionTextView.setVisibility(View.VISIBLE);
        } else {
            CommonUtils.logMessage(this, "获取设备列表失成功，但无数据");
            // The edit action is hidden because there is nothing to delete, and the divider is
            // taken off the empty view.
            mActionTextView.setVisibility(View.GONE);
            try {
                if (mRecyclerView.getItemDecorationCount() != 0) {
                    mRecyclerView.removeItemDecoration(mItemDivider);
                }
            } catch (Error e) {
                CommonUtils.logException(e);
            }
            mEmptyLayout.setVisibility(View.VISIBLE);
            mMsgText.setText("设备列表暂无数据");
            // Reload in this empty state re-runs authorization.
            mReloadBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    beginAuthorization();
                }
            });
        }
    }

    @Override
    public void onQueryDeviceListFailed(int code, String msg) {
        // Failure shows the presenter's message; reload goes back through authorization.
        CommonUtils.logMessage(this, "获取设备列表失败 失败信息" + msg);
        mEmptyLayout.setVisibility(View.VISIBLE);
        mMsgText.setText(msg);
        mReloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beginAuthorization();
            }
        });
    }

    @Override
    public void onDeleteDeviceSuccess(String deviceId) {
        ToastUtils2.show(this, "删除成功", Toast.LENGTH_SHORT);
        CommonUtils.logMessage(this, "设备列表删除设备成功");
        // Finds the first row whose id matches, removes it from the adapter's own list, and
        // notifies at the same index so only that row animates out. If no row matches, the list is
        // left unchanged.
        if (mDeviceListAdapter != null) {
            // 从列表中移除已删除的设备
            for (int i = 0; i < mDeviceListAdapter.devices.size(); i++) {
                if (TextUtils.equals(mDeviceListAdapter.devices.get(i).getDeviceId(), deviceId)) {
                    mDeviceListAdapter.devices.remove(i);
                    mDeviceListAdapter.notifyItemRemoved(i);
                    break;
                }
            }
        }
        // When the last device is removed, the screen switches to the empty state. Here reload
        // re-queries with the current mSsoId instead of re-authorizing.
        if (mDeviceListAdapter != null && mDeviceListAdapter.getItemCount() == 0) {
            mActionTextView.setVisibility(View.GONE);
            try {
                if (mRecyclerView.getItemDecorationCount() != 0) {
                    mRecyclerView.removeItemDecoration(mItemDivider);
                }
            } catch (Error e) {
                CommonUtils.logException(e);
            }
            mEmptyLayout.setVisibility(View.VISIBLE);
            mMsgText.setText("设备列表暂无数据");
            mReloadBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDevicePresenter.queryDeviceList(mSsoId);
                }
            });
        }
    }

    @Override
    public void onDeleteDeviceFailed(int code, String msg) {
        // A failed delete only shows a toast; the list is not changed.
        CommonUtils.logMessage(this, "设备列表删除设备失败");
        ToastUtils2.show(this, "删除失败:" + msg, Toast.LENGTH_SHORT);
    }

    public void bindEvent() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mActionTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips between the two states, updates the label, copies the state into
                // the adapter, and redraws every row so the delete controls follow the mode.
                if (mStatus == STATUS_NORMAL) {
                    mStatus = STATUS_EDIT;
                } else {
                    mStatus = STATUS_NORMAL;
                }
                updateAction(mStatus);
                if (mDeviceListAdapter != null) {
                    mDeviceListAdapter.deleteMode = mStatus;
                    mDeviceListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void showProgress() {
        mDialogManager.showLoading("请稍候");
    }

    @Override
    public void hideProgress() {
        mDialogManager.dismissLoading();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dialogs are dismissed on stop so none stay attached once the screen is no longer
        // visible.
        mDialogManager.dismissDialogs();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter's pending work when the activity goes away.
        mDevicePresenter.dispose();
        mDialogManager.dismissDialogs();
    }

    @Override
    public void needDegraded() {

    }

    @Override
    public void tokenExpired() {
        // An expired token triggers a new authorization, which replaces mSsoId and the saved
        // encrypted value.
        beginAuthorization();
    }

}
