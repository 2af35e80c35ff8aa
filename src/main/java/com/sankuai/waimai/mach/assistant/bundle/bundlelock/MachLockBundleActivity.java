/*
 * Lists the Mach bundles known to MachManager, lets the user search them by mach id, and for a
 * chosen bundle fetches its published versions from a test or production server so one can be
 * downloaded as the locked version. Control runs from a row tap in BundleAdapter to an environment
 * dialog, then getMachBundles sends a Retrofit request whose result opens a version dialog backed
 * by VersionAdapter. Tapping a version deletes the previously locked bundle directory and hands
 * the download to BundleLockDownloader. The loading, environment and version dialogs are held in
 * fields so later callbacks and onDestroy can dismiss them. Intent extras read at creation decide
 * whether only Mach Pro bundles are shown and which bundle names are pinned to the top.
 */
package com.sankuai.waimai.mach.assistant.bundle.bundlelock;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.waimai.machpro.component.modal.Callback2;
import com.sankuai.waimai.mach.common.ContextHolder;
import com.sankuai.waimai.mach.common.DevSettings;
import com.sankuai.waimai.mach.manager.MachManager;
import com.sankuai.waimai.mach.manager.download.update.BundleInfo;
import com.sankuai.waimai.mach.manager_new.common.BundleChecks;
import com.sankuai.waimai.mach.manager_new.common.FileUtils2;
import com.sankuai.waimai.mach.utils.UiUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MachLockBundleActivity extends AppCompatActivity {

    /**
     * Base URL used by getMachBundles when the test environment is picked in the environment
     * dialog.
     */
    public static final String TEST_HOST_URL = "https://bundles.test.example/api/";

    /**
     * Base URL used by getMachBundles when the online (non-test) environment is picked.
     */
    public static final String PROD_HOST_URL = "https://bundles.example/api/";

    public RecyclerView mRecyclerView;
    public BundleAdapter mAdapter;
    /**
     * Spinner shown by showLocalProgress while the version list loads; dismissed by the request
     * callbacks and again in onDestroy.
     */
    public Dialog mLoadingDialog;
    /**
     * Environment chooser built on each row tap; stored here so the option click listeners,
     * created before it exists, can dismiss it.
     */
    public AlertDialog mEnvDialog;
    public Button mLockedBundle;
    /**
     * Version list dialog opened after a successful request; dismissed by the background tap, the
     * close button, or when a download finishes.
     */
    public Dialog mVersionDialog;
    /**
     * Read from the intent before the list is first built, because getBundleList filters on it.
     */
    public boolean isMachPro;
    public EditText mBundleSearchEdit;
    /**
     * Bundle names from the intent that getBundleList moves to the front, in their given order;
     * null means no reordering.
     */
    public ArrayList<String> mBundleList;
    public BundleLockDownloader mDownloadHelper;
    /**
     * Holds the most recent version request so onDestroy can unsubscribe it and stop results
     * reaching a destroyed activity.
     */
    private Subscription mVersionSubscription;
    /**
     * Refilters the bundle list after every edit of the search box; the other two callbacks do
     * nothing.
     */
    public TextWatcher mBundleSearchWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The field's text and the Editable s hold the same content here; empty text restores
            // the full list.
            String bundleKey = mBundleSearchEdit.getText().toString();
            if (TextUtils.isEmpty(bundleKey)) {
                mAdapter.updateBundles(getBundleList());
            } else {
                // filter bundles whose mach id contains the search text
                List<BundleInfo> result = new LinkedList<>();
                for (BundleInfo info : getBundleList()) {
                    String machId = info.getMachId();
                    // Case-sensitive substring match on the mach id, so "shop" matches
                    // "a_shop_card" but not "a_Shop_card"; bundles without a mach id never match a
                    // non-empty query.
                    if (!TextUtils.isEmpty(machId) && machId.contains(s.toString())) {
                        result.add(info);
                    }
                }
                // Each edit rebuilds the list from getBundleList, so filtering always starts from
                // the full set, not from the previous result.
                mAdapter.updateBundles(result);
            }
        }
    };

    static {
        Paladin.record(3456986462741900154L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // Both extras are optional; without an intent isMachPro stays false and mBundleList
            // stays null, giving the unfiltered, unordered list.
            isMachPro = getIntent().getBooleanExtra("mach_pro", false);
            mBundleList = getIntent().getStringArrayListExtra("bundle_list");
        }
        setContentView(Paladin.trace(R.layout.mach_assistant_bundle_lock_layout));
        mDownloadHelper = new BundleLockDownloader(this);
        // Opens the screen that lists bundles already locked.
        mLockedBundle = findViewById(R.id.mach_assistant_locked_bundle);
        mLockedBundle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MachLockBundleActivity.this, LoackedBundleActivity.class);
                startActivity(intent);
            }
        });

        mBundleSearchEdit = findViewById(R.id.mach_assistant_search_edit);
        mBundleSearchEdit.addTextChangedListener(mBundleSearchWatcher);

        mRecyclerView = findViewById(R.id.mach_assistant_lock_recycle_view);
        // The adapter is filled from getBundleList before being attached, so the first layout
        // already shows the list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new BundleAdapter();
        mAdapter.updateBundles(getBundleList());
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Builds the list shown on screen from MachManager's bundles, filtered by isMachPro and
     * reordered by mBundleList; BundleAdapter copies the result, so its rows don't share this
     * list.
     */
    private List<BundleInfo> getBundleList() {
        List<BundleInfo> result = MachManager.getInstance().getBundleInfoList();

        // in Mach Pro mode keep only Mach Pro bundles
        if (isMachPro) {
            // Non-Mach-Pro entries are collected first and removed afterwards, because removing
            // inside the for-each would break the iteration.
            List<BundleInfo> nonMachproList = new LinkedList<>();
            for (BundleInfo info : result) {
                if (!BundleChecks.isMachProBundle(info)) {
                    nonMachproList.add(info);
                }
            }
            result.removeAll(nonMachproList);
        }

        // move the bundles passed in the intent to the front, keeping their order
        if (mBundleList != null) {
            // Walking the names backwards while inserting each match at index 0 leaves them in
            // intent order: with names [b, a] and list [a, c, b], "a" gives [a, c, b], then "b"
            // gives [b, a, c].
            for (int j = mBundleList.size() - 1; j >= 0; j--) {
                String bundleName = mBundleList.get(j);
                for (int i = 0; i < result.size(); i++) {
                    BundleInfo bundleInfo = result.get(i);
                    // Matching uses the bundle name, while rows display the mach id; names not in
                    // the list are skipped, and only the first entry with a matching name is
                    // moved.
                    if (bundleInfo.getName().equals(bundleName)) {
                        result.remove(i);
                        result.add(0, bundleInfo);
                        break;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Shows a non-cancellable round spinner; the custom layout is set only after show(), and
     * nothing is shown if the activity is finishing.
     */
    public void showLocalProgress() {
        try {
            mLoadingDialog =
                    new android.app.AlertDialog.Builder(this, R.style.WmDialog_Progress).create();
            mLoadingDialog.setCanceledOnTouchOutside(false);
            if (!isFinishing()) {
                mLoadingDialog.show();
                Window window = mLoadingDialog.getWindow();
                if (window != null) {
                    window.setContentView(Paladin.trace(R.layout.mach_assistant_view_progress_round));
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the spinner in case the request was still running when the activity went away.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        if (mVersionSubscription != null) {
            mVersionSubscription.unsubscribe();
        }
    }

    /**
     * Adapter for the main bundle list; each row shows a mach id and opens the environment chooser
     * when its text is tapped.
     */
    public final class BundleAdapter extends RecyclerView.Adapter {
        public List<BundleInfo> bundles;

        public BundleAdapter() {
            bundles = new LinkedList<>();
        }

        /**
         * Replaces the contents of the adapter's own list with a copy of the given entries; null
         * empties the list, and every call triggers a full redraw.
         */
        public void updateBundles(List<BundleInfo> newBundles) {
            if (newBundles != null) {
                bundles.clear();
                bundles.addAll(newBundles);
            } else {
                bundles.clear();
            }
            notifyDataSetChanged();
        }

        @Override
        public BundleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are built in code; the name view gets the mach_assistant_bundle_name id because
            // BundleViewHolder finds it by that id.
            LinearLayout rootView = new LinearLayout(MachLockBundleActivity.this);
            rootView.setOrientation(LinearLayout.VERTICAL);
            TextView nameView = new TextView(MachLockBundleActivity.this);
            nameView.setPadding(UiUtil.dpToPx(12), UiUtil.dpToPx(12), 0, UiUtil.dpToPx(12));
            nameView.setTextColor(Color.BLACK);
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            nameView.setId(R.id.mach_assistant_bundle_name);
            rootView.addView(nameView);

            View lineView = new View(MachLockBundleActivity.this);
            lineView.setBackgroundColor(Color.GRAY);
            // One-pixel divider inset 12dp on both sides.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            lp.leftMargin = UiUtil.dpToPx(12);
            lp.rightMargin = UiUtil.dpToPx(12);

            rootView.addView(lineView, lp);
            return new BundleViewHolder(rootView);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final BundleViewHolder viewHolder = (BundleViewHolder) holder;
            final BundleInfo info = bundles.get(position);
            viewHolder.nameView.setText(info.getMachId());
            // The listener sits on the name text only, so it is replaced on every bind as the
            // holder is recycled for another bundle.
            viewHolder.nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MachLockBundleActivity.this);
                    // Dialog title; the two options below pick the environment the version list is
                    // fetched from.
                    builder.setTitle("\u9009\u62e9\u73af\u5883");
                    LinearLayout rootView = new LinearLayout(MachLockBundleActivity.this);
                    rootView.setOrientation(LinearLayout.VERTICAL);

                    View line = new View(MachLockBundleActivity.this);
                    LinearLayout.LayoutParams lineLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                    lineLp.topMargin = UiUtil.dpToPx(5);
                    line.setBackgroundColor(Color.GRAY);
                    rootView.addView(line, lineLp);

                    TextView onlineEnvView = new TextView(MachLockBundleActivity.this);
                    onlineEnvView.setTextColor(Color.BLACK);
                    onlineEnvView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    onlineEnvView.setText("\u7ebf\u4e0a\u73af\u5883");
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.leftMargin = UiUtil.dpToPx(20);
                    layoutParams.bottomMargin = UiUtil.dpToPx(10);
                    layoutParams.topMargin = UiUtil.dpToPx(10);
                    onlineEnvView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // false selects PROD_HOST_URL in getMachBundles; the chooser is closed
                            // right after the request is started.
                            getMachBundles(false, info);
                            mEnvDialog.dismiss();
                        }
                    });
                    rootView.addView(onlineEnvView, layoutParams);

                    View line1 = new View(MachLockBundleActivity.this);
                    LinearLayout.LayoutParams lineLp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                    lineLp1.leftMargin = UiUtil.dpToPx(20);
                    lineLp1.rightMargin = UiUtil.dpToPx(20);
                    line1.setBackgroundColor(Color.GRAY);
                    rootView.addView(line1, lineLp1);

                    TextView testEnvView = new TextView(MachLockBundleActivity.this);
                    testEnvView.setTextColor(Color.BLACK);
                    testEnvView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    testEnvView.setText("\u6d4b\u8bd5\u73af\u5883");
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams1.leftMargin = UiUtil.dpToPx(20);
                    layoutParams1.bottomMargin = UiUtil.dpToPx(10);
                    layoutParams1.topMargin = UiUtil.dpToPx(10);
                    testEnvView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // true selects TEST_HOST_URL, so the version list and the later
                            // download both use the test environment.
                            getMachBundles(true, info);
                            mEnvDialog.dismiss();
                        }
                    });
                    rootView.addView(testEnvView, layoutParams1);

                    View line2 = new View(MachLockBundleActivity.this);
                    LinearLayout.LayoutParams lineLp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                    lineLp2.leftMargin = UiUtil.dpToPx(20);
                    lineLp2.rightMargin = UiUtil.dpToPx(20);
                    line2.setBackgroundColor(Color.GRAY);
                    rootView.addView(line2, lineLp2);

                    builder.setView(rootView);
                    // The negative button only closes the chooser; no request is made.
                    builder.setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    // Assigned before show(), and the option listeners only run after show, so
                    // mEnvDialog is never null when they dismiss it.
                    mEnvDialog = builder.create();
                    mEnvDialog.show();
                }
            });
        }

        @Override
        public int getItemCount() {
            return bundles.size();
        }
    }

    /**
     * Adapter for the version dialog; machId and testEnv are kept so a tapped version is
     * downloaded and locked for the right bundle and environment.
     */
    final class VersionAdapter extends RecyclerView.Adapter {
        public List<BundleVersionResponse.BundleVersion> versions;

        public String machId;

        public boolean testEnv;

        public VersionAdapter(List<BundleVersionResponse.BundleVersion> versions, String machId, boolean testEnv) {
            // The given list is copied, so it must not be null; the adapter keeps its own list of
            // versions.
            this.versions = new LinkedList<>();
            this.versions.clear();
            this.versions.addAll(versions);
            this.machId = machId;
            this.testEnv = testEnv;
        }

        @Override
        public BundleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout rootView = new LinearLayout(MachLockBundleActivity.this);
            rootView.setOrientation(LinearLayout.VERTICAL);

            LinearLayout titleRoot = new LinearLayout(MachLockBundleActivity.this);

            TextView nameView = new TextView(MachLockBundleActivity.this);
            // The wide left padding indents the version text; author and time views follow it on
            // the same horizontal row.
            nameView.setPadding(UiUtil.dpToPx(60), UiUtil.dpToPx(12), 0, UiUtil.dpToPx(12));
            nameView.setTextColor(Color.BLACK);
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            nameView.setId(R.id.mach_assistant_bundle_name);
            nameView.setGravity(Gravity.CENTER_HORIZONTAL);
            titleRoot.addView(nameView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView authorView = new TextView(MachLockBundleActivity.this);
            authorView.setPadding(UiUtil.dpToPx(12), UiUtil.dpToPx(12), 0, UiUtil.dpToPx(12));
            authorView.setTextColor(Color.BLACK);
            authorView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            titleRoot.addView(authorView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView timeView = new TextView(MachLockBundleActivity.this);
            timeView.setPadding(UiUtil.dpToPx(12), UiUtil.dpToPx(12), 0, UiUtil.dpToPx(12));
            timeView.setTextColor(Color.BLACK);
            timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            titleRoot.addView(timeView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            rootView.addView(titleRoot);

            View lineView = new View(MachLockBundleActivity.this);
            lineView.setBackgroundColor(Color.GRAY);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            lp.leftMargin = UiUtil.dpToPx(12);
            lp.rightMargin = UiUtil.dpToPx(12);

            rootView.addView(lineView, lp);

            BundleViewHolder viewHolder = new BundleViewHolder(rootView);
            // BundleViewHolder only looks up the name view by id, so the author and time views are
            // attached to the holder here.
            viewHolder.authorView = authorView;
            viewHolder.timeView = timeView;
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
            final BundleViewHolder holder = (BundleViewHolder) viewHolder;
            final BundleVersionResponse.BundleVersion info = versions.get(i);
            holder.nameView.setText(info.version);
            holder.authorView.setText(info.packUser);
            if (!TextUtils.isEmpty(info.packTime)) {
                String timeStr = info.packTime;
                // Keeps the text before the first '.' and turns every 'T' into a space, e.g.
                // "aTb.c" becomes "a b"; empty or null times show blank.
                timeStr = timeStr.substring(0, timeStr.indexOf(".")).replace("T", " ");
                holder.timeView.setText(timeStr);
            } else {
                holder.timeView.setText("");
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove the currently locked bundle before downloading the chosen version
                    DevSettings devSettings = ContextHolder.getInstance().devSettings;
                    // The old locked bundle's directory is deleted first, before the download of
                    // the chosen version starts.
                    if (devSettings != null && devSettings.getLockBundleInfo(machId) != null) {
                        File oldBundleDir = new File(devSettings.getLockBundleInfo(machId).bundleDir);
                        if (oldBundleDir.exists()) {
                            FileUtils2.deleteFile(oldBundleDir);
                        }
                    }

                    // The version's bundle URL, environment, mach id and version string are passed
                    // to BundleLockDownloader.
                    mDownloadHelper.downloadBundle(info.getBundleUrl(), testEnv, machId, info.version, new BundleLockDownloader.DownloadCallback() {
                        @Override
                        public void onFinished(boolean success) {
                            // The version dialog is closed whether or not the download succeeded.
                            if (mVersionDialog != null) {
                                mVersionDialog.dismiss();
                            }
                        }
                    });
                }
            });
        }

        @Override
        public int getItemCount() {
            return versions.size();
        }

    }

    /**
     * Holder shared by both adapters; nameView is found by id, while authorView and timeView stay
     * null for main-list rows and are set only by VersionAdapter.
     */
    final class BundleViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public TextView authorView;

        public TextView timeView;

        public BundleViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.mach_assistant_bundle_name);
        }

    }

    /**
     * Fetches the version list for one bundle from the chosen environment and, on success, opens
     * the version dialog; a new Retrofit instance is built on each call.
     */
    final void getMachBundles(boolean testEnv, final BundleInfo bundleInfo) {
        // The spinner shown here is dismissed in showVersionDialog, in onError, or in onDestroy.
        showLocalProgress();
        // testEnv true gives TEST_HOST_URL, false gives PROD_HOST_URL.
        String baseUrl = testEnv ? TEST_HOST_URL : PROD_HOST_URL;
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .callFactory(ContextHolder.getInstance().callFactory)
                .build();
        MachBundleService service = retrofit.create(MachBundleService.class);

        // Sends the bundle name with the fixed arguments 1 and 20; the call runs on the io
        // scheduler and results arrive on the main thread so the dialogs can be touched.
        mVersionSubscription = service.getBundleVersion(bundleInfo.getName(), 1, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BundleVersionResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the spinner is closed and a short toast is shown; no version
                        // dialog appears.
                        if (mLoadingDialog != null) {
                            mLoadingDialog.dismiss();
                        }
                        Toast.makeText(MachLockBundleActivity.this, "\u7248\u672c\u5217\u8868\u52a0\u8f7d\u5931\u8d25", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BundleVersionResponse bundleVersionResponse) {
                        // Each emitted response opens a version dialog.
                        showVersionDialog(bundleVersionResponse);
                    }

                    private void showVersionDialog(BundleVersionResponse response) {
                        if (mLoadingDialog != null) {
                            mLoadingDialog.dismiss();
                        }
                        // keep only the packages built for Android
                        List<BundleVersionResponse.BundleVersion> packageList = new LinkedList<>();
                        for (BundleVersionResponse.BundleVersion version : response.getBundleList()) {
                            // Keeps entries whose platformAndApps text contains "Android"
                            // (case-sensitive); entries with empty or null platform text are
                            // dropped.
                            if (!TextUtils.isEmpty(version.platformAndApps) && version.platformAndApps.contains("Android")) {
                                packageList.add(version);
                            }
                        }
                        // The version dialog is a Callback2.BackListCallback with a full-screen
                        // light theme, holding the view from createVersionView; its mach id and
                        // environment come from the tapped bundle and choice.
                        mVersionDialog = new Callback2.BackListCallback(MachLockBundleActivity.this,
                                android.R.style.Theme_DeviceDefault_Light_NoActionBar, createVersionView(packageList, bundleInfo.getMachId(), testEnv));
                        mVersionDialog.show();
                    }
                });
    }

    /**
     * Builds the version dialog's content: a list of versions plus a close button, with taps on
     * the background also closing the dialog.
     */
    private View createVersionView(List<BundleVersionResponse.BundleVersion> list, String machId, boolean testEnv) {
        RelativeLayout rootView = (RelativeLayout) LayoutInflater.from(this).inflate(Paladin.trace(R.layout.mach_lock_dialog_layout), null);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVersionDialog != null) {
                    mVersionDialog.dismiss();
                }
            }
        });

        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Passing machId and testEnv lets each version row download into the same bundle and
        // environment the list came from.
        recyclerView.setAdapter(new VersionAdapter(list, machId, testEnv));

        // The close button and the background tap both dismiss mVersionDialog, which is set right
        // after this view is created.
        rootView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVersionDialog != null) {
                    mVersionDialog.dismiss();
                }
            }
        });
        return rootView;
    }
}
