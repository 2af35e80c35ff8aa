/*
 * Debug screen for remote bundles. It shows the check-update URL and request body that the app
 * would send. When the button is pressed, it fetches the remote bundle list over Retrofit and
 * RxJava and starts BundleUpdater.forceUpdate at the same time. The flow is onCreate, then
 * initView, which fills the address and body views through initHostTextView. A button press runs
 * getBundleList(), whose observer fills the shared bundleList field on the main thread.
 * showBundleInfo then filters that field with getBundleList(query) and formats it with
 * stringToJSON, and the search box calls showBundleInfo again on every edit. Most methods first
 * ask PatchProxy.isSupport and, when it answers true, hand the call to PatchProxy.accessDispatch
 * instead of running their own body.
 */
package com.meituan.android.mrn.debug;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.meituan.android.mrn.R;
import com.meituan.android.mrn.config.AppConfig;
import com.meituan.android.mrn.config.AppConfigProvider;
import com.meituan.android.mrn.config.CallFactoryProvider;
import com.meituan.android.mrn.config.CiProvider;
import com.meituan.android.mrn.config.ConfigInitializer;
import com.meituan.android.mrn.engine.EnvironmentHelper;
import com.meituan.android.mrn.update.BundleUpdater;
import com.meituan.android.mrn.update.IMRNCheckUpdate;
import com.meituan.android.mrn.update.MRNCheckUpdateRequest;
import com.meituan.android.mrn.update.MRNCheckUpdateResponse;
import com.meituan.android.mrn.utils.GsonConverterFactoryProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The views are looked up in initView. bundleList is the only data shared between the network
 * callbacks and the search filter.
 */
public class MRNDevUpdateConfigActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This row only gets a click listener in enableResetUrl.
     */
    private View llHost;
    /**
     * Holds the full check-update URL with its ci query parameter, as built by initHostTextView.
     */
    private TextView tvRemoteAddress;
    /**
     * Holds the Gson JSON of the request body from getPostBody, shown for reference only.
     */
    private TextView tvRemoteBody;
    private TextView mForceUpdateBtn;
    /**
     * Shows either the formatted bundle list from showBundleInfo or the failure text from the
     * request observer.
     */
    private TextView bundleListText;
    /**
     * The search box is hidden after a failed request and made visible after a response that
     * passes the checks in onNext.
     */
    private EditText mSearchBundleEdit;


    private boolean isDebug;

    public MRNDevUpdateConfigActivity() {

        // Nothing follows the dispatch, so the constructor does no work of its own either way.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9885718b1d5475724d0247f3bd3aeffb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9885718b1d5475724d0247f3bd3aeffb", new Class[0], Void.TYPE);
        }
    }

    /**
     * Sets up the action bar's up arrow and the layout, then wires the views. When PatchProxy
     * takes the call, the early return skips everything, including super.onCreate.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);

        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "645954893e50278b141209fc51049db0", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "645954893e50278b141209fc51049db0", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);

        // getSupportActionBar can be null when the theme has no action bar, so the up arrow is
        // only enabled when one exists. The home item it produces is handled by
        // onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // The layout must be set before initView, because every findViewById there searches this
        // layout; without it the views are null and setting listeners throws.
        setContentView(R.layout.mrn_common_update_config);

        setTitle("远程包管理");
        initView();
    }

    // 初始化界面
    private void initView() {

        Exist.b(Exist.a() ? 1 : 0);

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68bc1260f64a6c95074f5bc5545d713b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68bc1260f64a6c95074f5bc5545d713b", new Class[0], Void.TYPE);
            return;
        }
        llHost = findViewById(R.id.ll_host);
        tvRemoteAddress = (TextView) findViewById(R.id.tv_remote_address);
        tvRemoteBody = (TextView) findViewById(R.id.tv_remote_body);
        // Runs only after tvRemoteAddress and tvRemoteBody are assigned above, since it writes
        // into both.
        initHostTextView();

        mForceUpdateBtn = (TextView) findViewById(R.id.mrn_dev_force_btn);
        mSearchBundleEdit = (EditText) findViewById(R.id.search_bundle_edit);
        bundleListText = (TextView) findViewById(R.id.bundle_list_text);

        // One press both fetches the list for display and starts the real update; the two run
        // independently.
        mForceUpdateBtn.setOnClickListener(new android.view.View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "78f176d61c11e27daa42684d72d204e3",
                        4611686018427387906L,
                        new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "78f176d61c11e27daa42684d72d204e3",
                            new Class[]{View.class}, Void.TYPE);
                } else {
                    // Starts the asynchronous list request and shows its progress dialog. It
                    // returns immediately, so forceUpdate below runs while the request is still in
                    // flight.
                    getBundleList();
                    // A forceUpdate exception is reported by toast only; it does not cancel or
                    // affect the list request already started.
                    try {
                        BundleUpdater.getInstance().forceUpdate();
                        Toast.makeText(MRNDevUpdateConfigActivity.this, "开始下载……", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Log.e("MRN", e.getMessage(), e);
                        Toast.makeText(MRNDevUpdateConfigActivity.this, "更新失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Only afterTextChanged does work. Each edit re-filters the current bundleList, so nothing
        // appears until a fetch has filled it.
        mSearchBundleEdit.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void afterTextChanged(Editable s) {
                Exist.b(Exist.a() ? 1 : 0);

                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "be3c38cefe5ca718ec8c52a2b3a75765", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "be3c38cefe5ca718ec8c52a2b3a75765", new Class[]{Editable.class}, Void.TYPE);
                    return;
                }
                // An emptied search box gives an empty string, which TextUtils.isEmpty treats like
                // null, so the full list comes back.
                showBundleInfo(s.toString());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * Lets the user edit the displayed address in a dialog. Save only writes the text back into
     * tvRemoteAddress; getBundleList reads the host from getCheckUpdateHost, so an edited address
     * does not change where requests go.
     */
    @Deprecated
    private void enableResetUrl() {
        Exist.b(Exist.a() ? 1 : 0);


        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ae5cb7fd99d439d59639e1f2b276fdd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ae5cb7fd99d439d59639e1f2b276fdd", new Class[0], Void.TYPE);
            return;
        } else {
            llHost.setOnClickListener(new android.view.View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onClick(View v) {
                    Exist.b(Exist.a() ? 1 : 0);

                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "deb1aaa6efeb0099a8cbf7dbceca1f1e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "deb1aaa6efeb0099a8cbf7dbceca1f1e", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // The shared host-item layout is reused: its name field is hidden and only
                        // the host field is kept.
                        final View hostView = LayoutInflater.from(MRNDevUpdateConfigActivity.this).inflate(R.layout.mrn_common_set_bundle_host_item, null);
                        hostView.setPadding(40, 20, 20, 20);
                        hostView.findViewById(R.id.mrn_bundle_name).setVisibility(View.GONE);
                        ((TextView) hostView.findViewById(R.id.mrn_bundle_host)).setText(tvRemoteAddress.getText().toString());
                        ((EditText) hostView.findViewById(R.id.mrn_bundle_host)).setSelection(tvRemoteAddress.getText().toString().length());
                        // Save copies the edited host into the address view and closes the dialog.
                        // Cancel, or tapping outside, just closes it.
                        new AlertDialog.Builder(MRNDevUpdateConfigActivity.this)
                                .setTitle("远程地址")
                                .setView(hostView)
                                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    public final void onClick(DialogInterface dialog, int which) {
                                        Exist.b(Exist.a() ? 1 : 0);

                                        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "d18cbeae58b6a5ea708609e8dd85c1f4", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "d18cbeae58b6a5ea708609e8dd85c1f4", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                            return;
                                        }
                                        String host = ((TextView) hostView.findViewById(R.id.mrn_bundle_host)).getText().toString();
                                        tvRemoteAddress.setText(host);
                                        dialog.dismiss();

                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    public final void onClick(DialogInterface dialog, int which) {
                                        Exist.b(Exist.a() ? 1 : 0);

                                        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "ea25d86f6b158cdde8b0f31b8471f942", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "ea25d86f6b158cdde8b0f31b8471f942", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                            return;
                                        }
                                        dialog.dismiss();
                                    }
                                })
                                .setCancelable(true)
                                .show();
                    }
                }
            });

        }
    }

    //初始化展示
    private void initHostTextView() {

        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "20283f8e09293ee52e38ebdb2ae3a23c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "20283f8e09293ee52e38ebdb2ae3a23c", new Class[0], Void.TYPE);
            return;
        }

        // The path is appended with no separator, so the host must already end with a slash. For
        // example, host H with ci 7 gives H + "appupdate/mrn/checkUpdateV2?ci=7".
        String host = getCheckUpdateHost() + "appupdate/mrn/checkUpdateV2";
        long requestCi = CiProvider.getInstance(this).getCi();
        // A ci of 0 or below is sent as 1, so 0 or -3 become 1 and 42 stays 42. getBundleList
        // applies the same rule so the shown URL matches the request.
        requestCi = requestCi <= 0 ? 1 : requestCi;
        host += "?ci=" + requestCi;
        tvRemoteAddress.setText(host);

        // Gson omits null fields by default, so the null last constructor argument does not appear
        // in the shown JSON.
        String json = new Gson().toJson(getPostBody());
        tvRemoteBody.setText(json);
    }

    private String getCheckUpdateHost() {

        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6742f537cb5c4c43aeed7de30c0ab5a", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6742f537cb5c4c43aeed7de30c0ab5a", new Class[0], String.class);
        } else {
            // Both the displayed URL and the real request take their base from here, so the two
            // stay consistent.
            return EnvironmentHelper.getUpdateHost(this);
        }
    }

    private MRNCheckUpdateRequest getPostBody() {

        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d703763e584fea69a8a867ccead9b0f8", 4611686018427387904L, new Class[0], MRNCheckUpdateRequest.class)) {
            return (MRNCheckUpdateRequest) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d703763e584fea69a8a867ccead9b0f8", new Class[0], MRNCheckUpdateRequest.class);
        }
        AppConfig config = AppConfigProvider.getConfig();
        // A null uuid or channel becomes an empty string, so those fields are always serialized.
        // The version code is sent as a string, and the last argument is left null.
        MRNCheckUpdateRequest checkUpdateRequest = new MRNCheckUpdateRequest("Android", config.getAppName(), String.valueOf(config.getVersionCode()),
                config.getUuid() == null ? "" : config.getUuid(), config.getAppId(), config.getChannel() == null ? "" : config.getChannel(), null);
        return checkUpdateRequest;

    }


    /**
     * 远程包信息界面展示请求回来的远程包bundle信息列表，并根据搜索条件展示
     */
    @Keep
    private static class SimpleBundle {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String bundleName;
        public String bundleVersion;
        /**
         * Set only when the source bundle has a non-empty meta list, and holds just one level. A
         * child's own meta is never copied. When left null, Gson omits it.
         */
        public List<SimpleBundle> meta;

        /**
         * Copies name and version only; meta is filled in separately by the response observer.
         */
        public SimpleBundle(String bundleName, String bundleVersion) {
            this.bundleName = bundleName;
            this.bundleVersion = bundleVersion;
        }
    }

    /**
     * Renders the filtered list into bundleListText. It needs a fetched, non-empty bundleList and
     * otherwise leaves the text view untouched, for example still showing an earlier failure
     * message.
     */
    private void showBundleInfo(String query) {

        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{query}, this, changeQuickRedirect, false, "afba0bec09103b0f45fb42a4c1a5543a", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{query}, this, changeQuickRedirect, false, "afba0bec09103b0f45fb42a4c1a5543a", new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (bundleList != null && bundleList.size() > 0) {
            // This is never null here, because bundleList is non-empty. A query with no matches
            // gives an empty list, which Gson writes as "[]".
            List<SimpleBundle> results = getBundleList(query);
            // The header line is always followed by the formatted JSON on the next line.
            String strResult = "请稍候，正在更新的包信息如下：\n";
            strResult += stringToJSON(new Gson().toJson(results));
            bundleListText.setText(strResult);
        }
    }

    /**
     * Filters bundleList by name. It returns null when there is no data, and the list itself when
     * the query is empty or null.
     */
    private List<SimpleBundle> getBundleList(@Nullable String query) {

        Exist.b(Exist.a() ? 1 : 0);

        if (PatchProxy.isSupport(new Object[]{query}, this, changeQuickRedirect, false, "621628141a71f61780395a910141a872", 4611686018427387904L, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{query}, this, changeQuickRedirect, false, "621628141a71f61780395a910141a872", new Class[]{String.class}, List.class);
        }

        List<SimpleBundle> results = null;

        if (bundleList != null && bundleList.size() > 0) {
            if (TextUtils.isEmpty(query)) {
                // This is the live field, not a copy, so callers must not add to or remove from
                // it.
                results = bundleList;
            } else {
                results = new ArrayList<>();
                for (SimpleBundle bundle : bundleList) {
                    // String.contains is a case-sensitive substring match: "pay" matches
                    // "rn_pay_home" but not "RN_PAY". Only top-level names are searched, not meta
                    // entries.
                    if (bundle.bundleName.contains(query)) {
                        results.add(bundle);
                    }
                }
            }
        }

        return results;
    }

    /**
     * Null before the first successful response and after any failed one. Written only by the
     * observer on the main thread, and read by the search filter.
     */
    private List<SimpleBundle> bundleList;

    // 从根据远程地址获取bundleList
    private void getBundleList() {

        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c450fb8728f57d956bb339c351690d0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c450fb8728f57d956bb339c351690d0", new Class[0], Void.TYPE);
            return;
        }
        // The dialog cannot be cancelled by the user. It closes only in the empty-host branch
        // below or through showMessageAndDismiss in the observer.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在拉取包信息，后台已开启静默下载，请稍候……");
        progressDialog.setCancelable(false);
        progressDialog.show();
        String host = getCheckUpdateHost();
        // With no host, no request is made. The click handler still goes on to call forceUpdate
        // afterwards.
        if (TextUtils.isEmpty(host)) {
            progressDialog.dismiss();
            Toast.makeText(this, "未定义请求地址，请确认后重试", Toast.LENGTH_SHORT).show();
        } else {
            // A new Retrofit client is built on every press, with the current host as its base
            // URL.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(host)
                    .callFactory(CallFactoryProvider.getCallFactory(this))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactoryProvider.getConverterFactory())
                    .build();

            IMRNCheckUpdate checkUpdate = retrofit.create(IMRNCheckUpdate.class);
            MRNCheckUpdateRequest body = getPostBody();

            // Created per request, so failure text from earlier presses does not pile up in the
            // output.
            final StringBuilder strBuilder = new StringBuilder();
            long requestCi = CiProvider.getInstance(MRNDevUpdateConfigActivity.this).getCi();
            // Same ci rule as initHostTextView: values of 0 or below are sent as 1.
            requestCi = requestCi <= 0 ? 1 : requestCi;
            ConfigInitializer.initialize();
            Observable<MRNCheckUpdateResponse> observable =
                    checkUpdate.checkUpdateV2(requestCi, null, body);
            // subscribeOn(io) keeps the network call off the main thread. observeOn(mainThread)
            // lets the callbacks touch views and bundleList safely.
            observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MRNCheckUpdateResponse>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public final void onCompleted() {

                            Exist.b(Exist.a() ? 1 : 0);
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f76694770d30869352ebf194bfe6e9bf", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f76694770d30869352ebf194bfe6e9bf", new Class[0], Void.TYPE);
                            } else {
                                // Passing null keeps the dialog's current message and only
                                // schedules its dismissal.
                                showMessageAndDismiss(null);
                            }

                        }

                        public final void onError(Throwable e) {

                            Exist.b(Exist.a() ? 1 : 0);
                            if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "68f1d68a73c38c10b71d196ae59872e2", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "68f1d68a73c38c10b71d196ae59872e2", new Class[]{Throwable.class}, Void.TYPE);
                            } else {
                                // Under the Rx contract, onCompleted does not follow onError, so
                                // this branch must close the dialog itself. Clearing bundleList
                                // also makes later typing in the search box show nothing.
                                strBuilder.append("请求失败\n");
                                strBuilder.append(e.getMessage());
                                bundleListText.setText(strBuilder.toString());
                                mSearchBundleEdit.setVisibility(View.GONE);
                                bundleList = null;
                                showMessageAndDismiss("请求失败，请重试");
                            }

                        }

                        public final void onNext(MRNCheckUpdateResponse mrnCheckUpdateResponse) {
                            Exist.b(Exist.a() ? 1 : 0);

                            if (PatchProxy.isSupport(new Object[]{mrnCheckUpdateResponse}, this, changeQuickRedirect, false, "41992d46fc514dadad70c70f15cfff43", 4611686018427387904L, new Class[]{MRNCheckUpdateResponse.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{mrnCheckUpdateResponse}, this, changeQuickRedirect, false, "41992d46fc514dadad70c70f15cfff43", new Class[]{MRNCheckUpdateResponse.class}, Void.TYPE);
                                return;
                            }

                            // Rejects a null response, a non-zero code, a missing body or a
                            // missing bundle list. The early return leaves the dialog open; the
                            // onCompleted that follows a normal emission is what closes it.
                            if (mrnCheckUpdateResponse == null || mrnCheckUpdateResponse.code != 0 || mrnCheckUpdateResponse.body == null || mrnCheckUpdateResponse.body.bundles == null) {
                                strBuilder.append("请求失败\n");
                                bundleListText.setText(strBuilder.toString());
                                mSearchBundleEdit.setVisibility(View.GONE);
                                bundleList = null;
                                return;
                            }
                            // A non-null but empty bundles list passes the checks. It leaves
                            // bundleList empty, so showBundleInfo draws nothing and the old text
                            // stays.
                            mSearchBundleEdit.setVisibility(View.VISIBLE);
                            List<com.meituan.android.mrn.update.Bundle> bundles = mrnCheckUpdateResponse.body.bundles;
                            // The list instance is reused and cleared, so a second press replaces
                            // the earlier entries instead of appending to them.
                            if (bundleList == null) {
                                bundleList = new ArrayList<>();
                            }
                            bundleList.clear();
                            if (bundles != null) {
                                SimpleBundle simpleBundle;
                                for (com.meituan.android.mrn.update.Bundle bundle : bundles) {
                                    // Each entry is flattened to name and version. Only the first
                                    // level of meta is copied, as SimpleBundle children with no
                                    // meta of their own.
                                    simpleBundle = new SimpleBundle(bundle.bundleName, bundle.bundleVersion);
                                    // 针对单个bundle下的子包重新一层包装
                                    if (bundle.meta != null && bundle.meta.size() > 0) {
                                        simpleBundle.meta = new ArrayList<>();
                                        for (com.meituan.android.mrn.update.Bundle bundleBase : bundle.meta) {
                                            simpleBundle.meta.add(new SimpleBundle(bundleBase.bundleName, bundleBase.bundleVersion));
                                        }
                                    }
                                    bundleList.add(simpleBundle);
                                }
                            }

                            // Always shows the full list; any text already in the search box is
                            // not reapplied until it is edited again.
                            showBundleInfo(null);

                        }

                        // Updates the dialog text when a message is given, then closes the dialog
                        // 1500 ms later so the text can be read. A null or empty message keeps the
                        // existing text.
                        private void showMessageAndDismiss(String message) {

                            Exist.b(Exist.a() ? 1 : 0);

                            if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "6e7a6378e88b76dd628ad2ea1b1fbdbd", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "6e7a6378e88b76dd628ad2ea1b1fbdbd", new Class[]{String.class}, Void.TYPE);
                                return;
                            }
                            if (!TextUtils.isEmpty(message)) {
                                progressDialog.setMessage(message);
                            }
                            if (progressDialog != null && progressDialog.isShowing()) {
                                // The no-argument Handler binds to the current thread's looper.
                                // That is the main thread here because of observeOn, so the
                                // dismissal runs on the UI thread.
                                new Handler().postDelayed(new Runnable() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    public final void run() {

                                        Exist.b(Exist.a() ? 1 : 0);
                                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d7c93878443dfe3be2316599e3a59bc5", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d7c93878443dfe3be2316599e3a59bc5", new Class[0], Void.TYPE);
                                        } else {
                                            progressDialog.dismiss();
                                        }

                                    }
                                }, 1500);
                            }
                        }
                    });
        }

    }

    /**
     * The home item that comes from the up arrow enabled in onCreate closes the screen; every
     * other item goes to the default handling.
     */
    public boolean onOptionsItemSelected(MenuItem item) {

        Exist.b(Exist.a() ? 1 : 0);

        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "808ab873a2f7cd59fce90341cae2e989", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "808ab873a2f7cd59fce90341cae2e989", new Class[]{MenuItem.class}, Boolean.TYPE);
        } else {
            switch (item.getItemId()) {
                case android.R.id.home:
                    finish();
                    return true;

                default:
                    return super.onOptionsItemSelected(item);
            }
        }
    }

    /**
     * Pretty-prints compact JSON one character at a time. An opening brace or bracket raises the
     * indent, a closing one lowers it, a comma breaks the line, and a colon gets a trailing space.
     * For example, [{"a":"x"}] becomes "[", then tab "{", then two tabs "\"a\": \"x\"", then tab
     * "}", then "]", one per line.
     */
    private String stringToJSON(String strJson) {

        Exist.b(Exist.a() ? 1 : 0);

        if (PatchProxy.isSupport(new Object[]{strJson}, this, changeQuickRedirect, false, "78acb538700c5e17eef60bcfff4d45ac", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{strJson}, this, changeQuickRedirect, false, "78acb538700c5e17eef60bcfff4d45ac", new Class[]{String.class}, String.class);
        }
        // Null or empty input returns an empty string instead of being scanned.
        if (TextUtils.isEmpty(strJson)) {
            return "";
        }
        // For balanced input the indent depth returns to 0 at the end.
        int tabCount = 0;
        String strSpace = " ";
        String strNewLine = "\n";
        StringBuilder jsonStr = new StringBuilder();
        int i = 0;
        int len = strJson.length();
        char last = 0;
        while (i < len) {
            char current = strJson.charAt(i);
            if (current == '{') {
                tabCount++;
                jsonStr.append(current).append(strNewLine);
                jsonStr.append(getSpaceOrTab(tabCount));
            } else if (current == '}') {
                tabCount--;
                jsonStr.append(strNewLine);
                jsonStr.append(getSpaceOrTab(tabCount));
                jsonStr.append(current);
            } else if (current == ',') {
                jsonStr.append(current).append(strNewLine);
                jsonStr.append(getSpaceOrTab(tabCount));
            } else if (current == ':') {
                jsonStr.append(current).append(strSpace);
            } else if (current == '[') {
                tabCount++;
                // Looks one character ahead, with 0 standing in past the end, so that "[]" stays
                // on one line.
                char next = i + 1 < len ? strJson.charAt(i + 1) : 0;
                if (next == ']') {
                    jsonStr.append(current);
                } else {
                    jsonStr.append(current).append(strNewLine);
                    jsonStr.append(getSpaceOrTab(tabCount));
                }
            } else if (current == ']') {
                tabCount--;
                // last holds the previous character. With the lookahead above, "[]" comes out as
                // exactly "[]" instead of a bracket pair split across lines.
                if (last == '[') {
                    jsonStr.append(current);
                } else {
                    jsonStr.append(strNewLine).append(getSpaceOrTab(tabCount)).append(current);
                }
            } else {
                jsonStr.append(current);
            }
            i++;
            last = current;
        }

        return jsonStr.toString();
    }

    /**
     * Returns tabCount tab characters, for example 2 gives two tabs. Zero or a negative count
     * gives an empty string, because the loop never runs.
     */
    private String getSpaceOrTab(int tabCount) {

        Exist.b(Exist.a() ? 1 : 0);

        if (PatchProxy.isSupport(new Object[]{new Integer(tabCount)}, this, changeQuickRedirect, false, "748f658592b809a095bc126ca3e8f9a8", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(tabCount)}, this, changeQuickRedirect, false, "748f658592b809a095bc126ca3e8f9a8", new Class[]{Integer.TYPE}, String.class);
        }
        StringBuilder sbTab = new StringBuilder();
        for (int i = 0; i < tabCount; i++) {
            sbTab.append('\t');
        }

        return sbTab.toString();
    }

}
