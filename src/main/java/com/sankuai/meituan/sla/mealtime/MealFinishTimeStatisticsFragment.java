/*
 * Shows a list of meal-finish statistics and shares the fetched data with its activity. onAttach
 * chooses the statistics type from the fragment tag, creates the adapter over an empty list and
 * requests the statistics. On success it replaces the adapter's list and posts the whole response
 * data to an activity-scoped MealFinishStatisticsViewModel, where other parts of the same activity
 * can observe it. onCreateView runs after onAttach in the fragment lifecycle and binds that
 * adapter to a list with an empty view and a thin divider. Tapping an item opens a page for that
 * item's query day.
 */
package com.sankuai.meituan.sla.mealtime;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.sla.mealtime.api.MealTimeServices;
import com.sankuai.meituan.sla.mealtime.bean.MealFinishItemBean;
import com.sankuai.meituan.sla.mealtime.bean.MealFinishStaticsDataBean;
import com.sankuai.meituan.sla.mealtime.viewmodel.MealFinishStatisticsViewModel;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MealFinishTimeStatisticsFragment extends BaseFragment implements MealFinishTimeStatisticsAdapter.OnItemClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public EmptyRecyclerView recyclerView;
    public EmptyView emptyView;
    // 1 when the fragment is tagged "finish_main", otherwise 0
    public int statisticsType;

    /**
     * Data from the last successful response; it may be null when the response carries none.
     */
    public MealFinishStaticsDataBean statisticsData;

    public final int modeDefault = 0;
    public final int modeFinish = 1;

    public MealFinishTimeStatisticsAdapter adapter;
    /**
     * Initial empty list handed to the adapter in onAttach; the adapter's items reference is later
     * replaced by the response content.
     */
    public List<MealFinishItemBean> items = new ArrayList();

    static {
        Paladin.record(-3186120937734166705L);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(
                Paladin.trace(R.layout.fragment_mealtime_finish_staticses_list),
                container,
                false);
        recyclerView = (EmptyRecyclerView) view.findViewById(R.id.list);
        emptyView = (EmptyView) view.findViewById(R.id.empty_view);
        emptyView.setEmptyTextImage(Paladin.trace(R.drawable.ic_order_empty), getString(R.string.sla_meal_finish_time_empty_text));
        emptyView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        recyclerView.setEmptyCallback(emptyView);
        Context context = view.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // adapter is non-null here because onAttach created it earlier in the lifecycle.
        recyclerView.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(inflater.getContext(),
                LinearLayoutManager.VERTICAL);
        // A ColorDrawable has no intrinsic height of its own, so the divider height is supplied by
        // overriding getIntrinsicHeight.
        dividerItemDecoration.setDrawable(new ColorDrawable(Color.parseColor("#F4F4F5")) {
            @Override
            public int getIntrinsicHeight() {
                // Converts 0.5dp to pixels and rounds. At density 3.0 this is 1.5, which rounds to
                // 2 px; at density 1.0 it is 0.5, which Math.round rounds up to 1.
                return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        0.5f,
                        getResources().getDisplayMetrics()));
            }
        });
        recyclerView.addItemDecoration(dividerItemDecoration);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows whenever the fragment returns to the foreground, using whatever list
        // the adapter holds at that point.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getTag() is null for a fragment added without a tag; equalsIgnoreCase(null) returns
        // false, so that case gets modeDefault.
        statisticsType = "finish_main".equalsIgnoreCase(getTag()) ? modeFinish : modeDefault;
        adapter = new MealFinishTimeStatisticsAdapter(items, this);
        // Only onSuccess is overridden; the request is registered under getNetWorkTag().
        WMNetwork.request(WMNetwork.getService(MealTimeServices.class).getMealFinishTimeStatistics(statisticsType), new ResponseSubscriber<BaseResponse<MealFinishStaticsDataBean>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<MealFinishStaticsDataBean> response) {
                // When a replacement is registered on changeQuickRedirect, PatchProxy runs it
                // instead and the body below is skipped; the same check guards the other methods
                // here.
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "e52f8f617a8b55a6591cd682ce272a37", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "e52f8f617a8b55a6591cd682ce272a37");
                    return;
                }
                statisticsData = response.data;
                if (statisticsData != null) {
                    MealFinishTimeStatisticsAdapter statisticsAdapter = adapter;
                    List<MealFinishItemBean> content = statisticsData.statisticContent;
                    // Sets the adapter's items to the response list and refreshes the rows, unless
                    // a registered redirect handles it.
                    if (PatchProxy.isSupport(new Object[]{content}, statisticsAdapter, MealFinishTimeStatisticsAdapter.changeQuickRedirect, false, "f784a801609545a32a05731effcaec39", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{content}, statisticsAdapter, MealFinishTimeStatisticsAdapter.changeQuickRedirect, false, "f784a801609545a32a05731effcaec39");
                    } else {
                        statisticsAdapter.items = content;
                        statisticsAdapter.notifyDataSetChanged();
                    }
                }
                // getActivity() is null once the fragment is detached, which can happen before the
                // response arrives; the view-model update is then skipped.
                if (getActivity() != null) {
                    // The view model is scoped to the activity and is updated even when
                    // statisticsData is null, so observers can receive that null.
                    MealFinishStatisticsViewModel viewModel = ViewModelProviders.of(getActivity()).get(MealFinishStatisticsViewModel.class);
                    if (PatchProxy.isSupport(new Object[]{statisticsData}, viewModel, MealFinishStatisticsViewModel.changeQuickRedirect, false, "f14960e4a883f1ba862da565eb4c92df", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{statisticsData}, viewModel, MealFinishStatisticsViewModel.changeQuickRedirect, false, "f14960e4a883f1ba862da565eb4c92df");
                    } else {
                        viewModel.statisticsData.setValue(statisticsData);
                    }
                }
            }
        }, getNetWorkTag());
    }

    @Override
    public void onItemClick(MealFinishItemBean itemBean) {
        if (PatchProxy.isSupport(new Object[]{itemBean}, this, changeQuickRedirect, false, "9e105fa7d451f6b45443c773a209cfe4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{itemBean}, this, changeQuickRedirect, false, "9e105fa7d451f6b45443c773a209cfe4");
            return;
        }
        // A null item is ignored; otherwise the item's queryDay is appended as the queryDate
        // parameter of the routed page.
        if (itemBean != null) {
            WmRouterHelper.getInstance().buildMtfPage("balance/mealCompletionRate&queryDate=" + itemBean.queryDay).open(getActivity());
        }
    }

}
