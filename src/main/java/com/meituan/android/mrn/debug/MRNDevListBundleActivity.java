/*
 * Lists bundle names fetched from a remote service, lets the user narrow them with a search box,
 * and opens one when tapped. onCreate builds the list, wires the search filter, picks the
 * production or test host from an intent flag, creates the Retrofit service and calls
 * refreshPkgList. That request runs on the io scheduler and delivers on the main thread. There the
 * names are sorted, stored in mDownloadBundleNames and handed to MRNDevBundleAdapter, and the
 * search filter reads that same field. Tapping a row starts MRNDevDownloadSpecBundleActivity with
 * the environment flag and the chosen name.
 */
package com.meituan.android.mrn.debug;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.android.mrn.R;
import com.meituan.android.mrn.utils.CallFactoryProvider;
import com.meituan.android.mrn.utils.GsonConverterFactoryProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MRNDevListBundleActivity extends AppCompatActivity {
    /**
     * Intent extra key read in onCreate to choose the host and passed on to the detail screen;
     * onCreate and onClick use the string literal, so both must stay equal to this value.
     */
    public static final String INTENT_PRODUCTION_ENV = "INTENT_PRODUCTION_ENV";
    /**
     * Each method here first asks PatchProxy about this holder, and when a redirect is reported it
     * runs the dispatched call instead of its own body and returns.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays false unless the launching intent carries true under INTENT_PRODUCTION_ENV, and is
     * forwarded on every row tap.
     */
    boolean mIsProductionEnv;
    private RecyclerView mRv;
    private MRNDevBundleAdapter mAdapter;
    private EditText mSearch;
    /**
     * Full sorted list from the last successful fetch, starting empty. The search filter always
     * starts from this list and not from what the adapter shows, so deleting characters widens the
     * results again.
     */
    private List<String> mDownloadBundleNames;
    private IMRNDevDownloadBundle mDownloadService;
    /**
     * Kept so onDestroy can cancel a fetch that is still running.
     */
    private Subscription mSubscription;

    public MRNDevListBundleActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6a6b105d3c8d1c4b43f902417b5b8fe0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6a6b105d3c8d1c4b43f902417b5b8fe0", new Class[0], Void.TYPE);
            return;
        }
        this.mDownloadBundleNames = new ArrayList();
        this.mIsProductionEnv = false;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "663c69e1078fb299646b56333ba9c16f", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "663c69e1078fb299646b56333ba9c16f", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mrn_common_dev_list_bundle_activity);
        this.mRv = (RecyclerView) findViewById(R.id.rv);
        // Orientation 1 is vertical; the list is not reversed.
        this.mRv.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.mAdapter = new MRNDevBundleAdapter();
        this.mRv.setAdapter(this.mAdapter);
        this.mSearch = (EditText) findViewById(R.id.search);
        // Filters the shown bundle names by the search text
        this.mSearch.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "804b48867bc2f970caadc20715b6a426", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "804b48867bc2f970caadc20715b6a426", new Class[]{Editable.class}, Void.TYPE);
                    return;
                }
                String pkgName = s.toString();
                // Empty text shows the whole list again.
                if (TextUtils.isEmpty(pkgName)) {
                    MRNDevListBundleActivity.this.mAdapter.updateBundleNames(MRNDevListBundleActivity.this.mDownloadBundleNames);
                } else if (MRNDevListBundleActivity.this.mDownloadBundleNames != null) {
                    List<String> filterdList = new ArrayList();
                    for (String name : MRNDevListBundleActivity.this.mDownloadBundleNames) {
                        if (name.contains(pkgName)) {
                            filterdList.add(name);
                        }
                    }
                    MRNDevListBundleActivity.this.mAdapter.updateBundleNames(filterdList);
                }
            }
        });
        // When there is no intent, the flag keeps its false default.
        Intent intent = getIntent();
        if (intent != null) {
            this.mIsProductionEnv = intent.getBooleanExtra("INTENT_PRODUCTION_ENV", false);
        }
        // The host is chosen once here, so the flag must be read before this line. The RxJava call
        // adapter makes listHost return an Observable, and the Gson converter parses the body into
        // MRNDevListBundleResponse.
        this.mDownloadService = new Retrofit.Builder().baseUrl(this.mIsProductionEnv ? "http://appupdate.example/" : "http://api.appupdate.wpt.test.example/").callFactory(CallFactoryProvider.getCallFactory()).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).addConverterFactory(GsonConverterFactoryProvider.getConverterFactory()).build().create(IMRNDevDownloadBundle.class);
        // Starts the only fetch this activity makes; there is no later refresh.
        refreshPkgList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing keeps onNext and onError from touching the adapter or showing a toast
        // after the activity is gone. mSubscription is null if refreshPkgList took the patch path
        // before subscribing.
        if (this.mSubscription != null) {
            this.mSubscription.unsubscribe();
        }
    }

    /**
     * Fetches the host list and turns the response into one list of names. The network work runs
     * on Schedulers.io and results are observed on the main thread, and a failure at any step ends
     * in onError.
     */
    private void refreshPkgList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8a2062cc9e40ce9ba8be764d6af82554", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8a2062cc9e40ce9ba8be764d6af82554", new Class[0], Void.TYPE);
            return;
        }
        // flatMap turns one MRNDevListBundleResponse into one List<String> holding each body
        // item's name in body order, via Observable.from, map and toList.
        this.mSubscription = this.mDownloadService.listHost("", "", "").flatMap(new Func1() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public Object call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "fec1a0f9ccf86b1b5ff4aa0f1297dc30", 4611686018427387904L, new Class[]{MRNDevListBundleResponse.class}, Observable.class)) {
                    return (Observable) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "fec1a0f9ccf86b1b5ff4aa0f1297dc30", new Class[]{MRNDevListBundleResponse.class}, Observable.class);
                }
                return Observable.from(((MRNDevListBundleResponse) obj).body).map(new Func1() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public Object call(Object obj) {
                        return ((MRNDevListBundleResponse.BodyItem) obj).name;
                    }

                    private String getName(MRNDevListBundleResponse.BodyItem bodyItem) {
                        return bodyItem.name;
                    }
                }).toList();
            }

            // Typed form of the mapping in call above: body items become their names, collected
            // into one list.
            private Observable<List<String>> toBundleNames(MRNDevListBundleResponse response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "fec1a0f9ccf86b1b5ff4aa0f1297dc30", 4611686018427387904L, new Class[]{MRNDevListBundleResponse.class}, Observable.class)) {
                    return (Observable) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "fec1a0f9ccf86b1b5ff4aa0f1297dc30", new Class[]{MRNDevListBundleResponse.class}, Observable.class);
                }
                return Observable.from(response.body).map(new Func1() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public Object call(Object obj) {
                        return ((MRNDevListBundleResponse.BodyItem) obj).name;
                    }

                    private String getName(MRNDevListBundleResponse.BodyItem bodyItem) {
                        return bodyItem.name;
                    }
                }).toList();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onCompleted() {
            }

            // Any network, parsing or mapping failure lands here. A short toast is shown and the
            // list keeps what it had, which is empty on first load.
            public void onError(Throwable e) {
                if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "ab6fd8eea199b9badebb6a006d9a733f", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "ab6fd8eea199b9badebb6a006d9a733f", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                Toast.makeText(MRNDevListBundleActivity.this, "拉取包列表失败", Toast.LENGTH_SHORT).show();
            }

            // Runs on the main thread because of observeOn, so updating the adapter here is
            // allowed.
            public void onNext(Object obj) {
                List<String> list = (List) obj;
                if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "87b7baf1d158b224128a334845d4ad1a", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "87b7baf1d158b224128a334845d4ad1a", new Class[]{List.class}, Void.TYPE);
                    return;
                }
                MRNDevListBundleActivity.this.mDownloadBundleNames = list;
                // Sorts in place in natural String order, for example [b-shop, a-home] becomes
                // [a-home, b-shop]. The field and the adapter share this one sorted list, so
                // filtered results keep that order too.
                Collections.sort(MRNDevListBundleActivity.this.mDownloadBundleNames);
                MRNDevListBundleActivity.this.mAdapter.updateBundleNames(MRNDevListBundleActivity.this.mDownloadBundleNames);
            }

            // Typed counterpart of onNext that stores, sorts and shows the names.
            private void onBundleNamesLoaded(List<String> bundleNames) {
                if (PatchProxy.isSupport(new Object[]{bundleNames}, this, changeQuickRedirect, false, "87b7baf1d158b224128a334845d4ad1a", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bundleNames}, this, changeQuickRedirect, false, "87b7baf1d158b224128a334845d4ad1a", new Class[]{List.class}, Void.TYPE);
                    return;
                }
                MRNDevListBundleActivity.this.mDownloadBundleNames = bundleNames;
                Collections.sort(MRNDevListBundleActivity.this.mDownloadBundleNames);
                MRNDevListBundleActivity.this.mAdapter.updateBundleNames(MRNDevListBundleActivity.this.mDownloadBundleNames);
            }
        });
    }

    /**
     * Shows whatever list updateBundleNames last received. It keeps that reference without copying
     * it, so the full list and the adapter's list can be the same object.
     */
    final class MRNDevBundleAdapter extends RecyclerView.Adapter<BundleViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<String> bundleNames;

        private MRNDevBundleAdapter() {
            if (PatchProxy.isSupport(new Object[]{MRNDevListBundleActivity.this}, this, changeQuickRedirect, false, "7667937544637823f93783b3c06aa413", 6917529027641081856L, new Class[]{MRNDevListBundleActivity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{MRNDevListBundleActivity.this}, this, changeQuickRedirect, false, "7667937544637823f93783b3c06aa413", new Class[]{MRNDevListBundleActivity.class}, Void.TYPE);
            }
        }

        /**
         * Each row is inflated from the item layout without attaching it to the parent, which is
         * what RecyclerView expects.
         */
        public BundleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "0073f9e13d9284273025b991903e438c", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, BundleViewHolder.class)) {
                return (BundleViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "0073f9e13d9284273025b991903e438c", new Class[]{ViewGroup.class, Integer.TYPE}, BundleViewHolder.class);
            }
            return new BundleViewHolder(MRNDevListBundleActivity.this.getLayoutInflater().inflate(R.layout.mrn_common_dev_list_bundle_item, parent, false));
        }

        public void onBindViewHolder(BundleViewHolder holder, int position) {
            if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "c1e7508aa3ecf0b18fc92460dae18b3c", 4611686018427387904L, new Class[]{BundleViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "c1e7508aa3ecf0b18fc92460dae18b3c", new Class[]{BundleViewHolder.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // A null list or a position past the end leaves the row untouched.
            if (this.bundleNames != null && position < this.bundleNames.size()) {
                // Declared final so the click listener captures this row's name; binding again
                // sets a new listener.
                final String name = this.bundleNames.get(position);
                holder.nameView.setText(name);
                holder.nameView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "a2c30096950eac1c430f4f8129913bc3", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "a2c30096950eac1c430f4f8129913bc3", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // The environment flag is forwarded so the detail screen uses the same
                        // host as this list.
                        Intent i = new Intent(MRNDevListBundleActivity.this, MRNDevDownloadSpecBundleActivity.class);
                        i.putExtra("INTENT_PRODUCTION_ENV", MRNDevListBundleActivity.this.mIsProductionEnv);
                        i.putExtra("INTENT_BUNDLE_NAME", name);
                        MRNDevListBundleActivity.this.startActivity(i);
                    }
                });
            }
        }

        public int getItemCount() {
            // A null list counts as zero rows.
            return (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c3978e86101b7be4b3e07822b0af1a5", 4611686018427387904L, new Class[0], Integer.TYPE) ? Integer.valueOf(((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c3978e86101b7be4b3e07822b0af1a5", new Class[0], Integer.TYPE)).intValue()) : this.bundleNames != null ? Integer.valueOf(this.bundleNames.size()) : Integer.valueOf(0)).intValue();
        }

        public void updateBundleNames(List<String> bundleNames) {
            if (PatchProxy.isSupport(new Object[]{bundleNames}, this, changeQuickRedirect, false, "3e2a397f623777848649feb300b17e79", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{bundleNames}, this, changeQuickRedirect, false, "3e2a397f623777848649feb300b17e79", new Class[]{List.class}, Void.TYPE);
                return;
            }
            // notifyDataSetChanged redraws every row, because the old and new lists are not
            // compared.
            this.bundleNames = bundleNames;
            notifyDataSetChanged();
        }
    }

    /**
     * Static, so holders keep no reference to the activity; nameView is the only view each row
     * binds.
     */
    static class BundleViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView nameView;

        public BundleViewHolder(View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(R.id.mrn_download_bundle_item_name);
        }
    }
}
