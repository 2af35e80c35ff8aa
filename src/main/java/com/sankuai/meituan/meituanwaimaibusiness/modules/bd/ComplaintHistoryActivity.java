/*
 * Fetches a list of ComplaintItem records from the listComplain endpoint through WMNetwork and
 * shows them in a vertical RecyclerView, with an empty-state layout for when there is nothing to
 * show. onCreate inflates the layout, binds the views with ButterKnife and then calls initView,
 * which sets up the list and its adapter and subscribes to the complaints LiveData of
 * ComplaintHistoryViewModel. onResume fetches every time the screen comes to the foreground and
 * switches between list and empty layout; each change of the complaints value starts another fetch
 * that only refills the adapter. Every request shows a progress indicator first, hides it on
 * success or failure, and is tagged with getNetWorkTag().
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.bd;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.bd.api.ComplainBusinessApi;
import com.sankuai.meituan.meituanwaimaibusiness.modules.bd.bean.ComplaintItem;
import com.sankuai.meituan.meituanwaimaibusiness.modules.bd.viewmodel.ComplaintHistoryViewModel;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.RecycleViewDividerWithPadding;

import java.util.List;

public class ComplaintHistoryActivity extends BaseTitleBackActivity {
    /**
     * Read by every PatchProxy.isSupport check in the activity's own methods; each anonymous class
     * below declares its own field of the same name, which shadows this one inside it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned by ComplaintHistoryActivity_ViewBinding during ButterKnife.bind and set back to
     * null by unbind, so it may only be used after onCreate has bound the views.
     */
    @BindView(R.id.id_complain_history_recycle_view)
    public RecyclerView rv_complainHistory;
    /**
     * Made visible only by onResume, and only when the fetched list is null or has no items; the
     * observer path never touches its visibility.
     */
    @BindView(R.id.id_complain_history_no_data)
    public LinearLayout noDataLayout;
    /**
     * Created once in initView; every success callback replaces its contents through
     * setComplainItems rather than building a new adapter.
     */
    public ComplainHistoryAdapter mAdapter;

    static {
        // Runs once when the class is loaded, before any instance exists.
        Paladin.record("1cf05f99425fa859d78f3182b66eeaca");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When PatchProxy reports support for this method, the arguments are handed to
        // accessDispatch and the normal body below is skipped; the same guard opens every method
        // in this document.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "06e4b4d8bf8a9c146b0ee52474b891ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "06e4b4d8bf8a9c146b0ee52474b891ea");
            return;
        }
        // The order matters: setContentView must inflate the layout before ButterKnife.bind looks
        // the views up by id, and initView uses the bound RecyclerView, so it has to run last.
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_complaint_history));
        ButterKnife.bind(this);
        initView();

    }

    /**
     * Sets up layout manager, divider and adapter before subscribing to the ViewModel, so any
     * observer callback finds mAdapter already assigned.
     */
    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "596153714c2e315847c49df393f68180", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "596153714c2e315847c49df393f68180");
            return;
        }
        rv_complainHistory.setLayoutManager(new LinearLayoutManager(this));
        // The divider padding is 15dp converted to pixels for the current screen and truncated by
        // the int cast: at density 2.0 it is 30 px, at density 1.5 it is 22.5, stored as 22.
        rv_complainHistory.addItemDecoration(new RecycleViewDividerWithPadding(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        15, this.getResources().getDisplayMetrics())));

        mAdapter = new ComplainHistoryAdapter();
        rv_complainHistory.setAdapter(mAdapter);

        //将ComplainItem更新时,及时更新列表
        ViewModelProviders.of(this).get(ComplaintHistoryViewModel.class).complaints.observe(this, new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(@Nullable java.lang.Object value) {
                if (PatchProxy.isSupport(new Object[]{(ComplaintItem)value}, this, changeQuickRedirect, false, "ee19eff5ba4c6bf41a6a1129f81eaf9b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{(ComplaintItem)value}, this, changeQuickRedirect, false, "ee19eff5ba4c6bf41a6a1129f81eaf9b");
                } else {

                    // Passing null to showProgress; the progress stays up until one of the two
                    // callbacks below calls hideProgress.
                    showProgress(null);
                    WMNetwork.request(WMNetwork.getService(ComplainBusinessApi.class).listComplain(),
                            new ResponseCallback<BaseResponse<List<ComplaintItem>>>() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public final void onSuccess(@NonNull BaseResponse<List<ComplaintItem>> response) {
                                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "92a5c8bf150bd4c0a84858bed13ae585", 4611686018427387904L)) {
                                        PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "92a5c8bf150bd4c0a84858bed13ae585");
                                        return;
                                    }
                                    hideProgress();
                                    // Replaces the adapter contents but leaves the list and
                                    // noDataLayout visibility as onResume last set it, so an empty
                                    // result here does not bring up the empty-state layout.
                                    mAdapter.setComplainItems(response.data);
                                }

                                @Override
                                public final void onFailure(@NonNull ResponseError<BaseResponse<List<ComplaintItem>>> responseError) {
                                    if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "6a7c02d73693da86eccd203b7ddc79be", 4611686018427387904L)) {
                                        PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "6a7c02d73693da86eccd203b7ddc79be");
                                        return;
                                    }
                                    // Runs ResponseCallback's own failure handling first, then
                                    // hides the progress indicator; the list keeps whatever items
                                    // it showed before.
                                    super.onFailure(responseError);
                                    hideProgress();
                                }
                            },
                            getNetWorkTag()
                    );
                }
            }

            // Takes an item it does not read and performs the same request-and-refill as
            // onChanged, with the same progress handling and network tag.
            private void loadComplaints(@Nullable ComplaintItem item) {
                if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "ee19eff5ba4c6bf41a6a1129f81eaf9b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "ee19eff5ba4c6bf41a6a1129f81eaf9b");
                    return;
                }
                showProgress(null);
                WMNetwork.request(WMNetwork.getService(ComplainBusinessApi.class).listComplain(),
                        new ResponseCallback<BaseResponse<List<ComplaintItem>>>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onSuccess(@NonNull BaseResponse<List<ComplaintItem>> response) {
                                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "92a5c8bf150bd4c0a84858bed13ae585", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "92a5c8bf150bd4c0a84858bed13ae585");
                                    return;
                                }
                                hideProgress();
                                mAdapter.setComplainItems(response.data);//修改后的列表项
                            }

                            @Override
                            public final void onFailure(@NonNull ResponseError<BaseResponse<List<ComplaintItem>>> responseError) {
                                if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "6a7c02d73693da86eccd203b7ddc79be", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "6a7c02d73693da86eccd203b7ddc79be");
                                    return;
                                }
                                super.onFailure(responseError);
                                hideProgress();
                            }
                        },
                        getNetWorkTag()
                );
            }
        });
    }

    /**
     * Runs on first display right after onCreate and again each time the activity returns to the
     * foreground, so the list is refetched on every resume.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a682dcf7566ef466404e2236f611a6e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a682dcf7566ef466404e2236f611a6e0");
            return;
        }
        super.onResume();

        // The progress indicator is shown before the request and hidden in both callbacks, ahead
        // of any view changes.
        showProgress(null);
        WMNetwork.request(WMNetwork.getService(ComplainBusinessApi.class).listComplain(),
                new ResponseCallback<BaseResponse<List<ComplaintItem>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onSuccess(@NonNull BaseResponse<List<ComplaintItem>> response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "26ff72980d3d20264a61409983901515", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "26ff72980d3d20264a61409983901515");
                            return;
                        }
                        hideProgress();
                        // A null list or one with zero items hides the RecyclerView and shows
                        // noDataLayout; the adapter is not cleared in this case, so items from an
                        // earlier fetch stay in it while hidden. For example, a response whose
                        // data has size 0 leaves rv_complainHistory GONE.
                        if (response.data == null || response.data.size() == 0) {
                            rv_complainHistory.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        } else {
                            // With at least one item the list is made visible again, which undoes
                            // an earlier empty result, before the adapter receives the new data.
                            rv_complainHistory.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                            mAdapter.setComplainItems(response.data);
                        }
                    }

                    @Override
                    public final void onFailure(@NonNull ResponseError<BaseResponse<List<ComplaintItem>>> responseError) {
                        if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "20ffcbd040edbf28260ceb2ac4b7767d", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "20ffcbd040edbf28260ceb2ac4b7767d");
                            return;
                        }
                        // Hides the progress indicator before the default failure handling;
                        // visibility of list and empty layout is left unchanged.
                        hideProgress();
                        super.onFailure(responseError);
                    }
                },
                getNetWorkTag()
        );
    }

}
