/*
 * Loads meal-time period statistics when the fragment attaches and shows them as a vertical list
 * with thin dividers. The fragment's tag picks the request, with "main" sending mode 4. A
 * successful response fills the adapter and is kept in statistics for building detail links. It is
 * also pushed into an activity-scoped StatisticsViewModel so other views in the same activity can
 * read it. Tapping a row opens that period's detail web page.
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
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.sla.mealtime.api.MealTimeServices;
import com.sankuai.meituan.sla.mealtime.bean.PeriodsItemBean;
import com.sankuai.meituan.sla.mealtime.bean.StatisticsDataBean;
import com.sankuai.meituan.sla.mealtime.viewmodel.StatisticsViewModel;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.knb.KnbNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 出餐时段时段统计数据
 * Fragment由两个位置展示,为统一使用
 */
public class MealTimeStatisticsFragment extends BaseFragment implements MealTimeStatisticsItemRecyclerViewAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8310185652915474099L);
    }

    /**
     * Last response payload. onItemClick reads detailUrl from it, and rows only appear after
     * onSuccess, which sets this field before updating the adapter.
     */
    public StatisticsDataBean statistics;
    public int mode;
    public MealTimeStatisticsItemRecyclerViewAdapter adapter;
    public final int spanCount = 4;
    /**
     * Starting list handed to the adapter. updateItems later points the adapter at the response
     * list, so this list stays as first given.
     */
    public List<PeriodsItemBean> items = new ArrayList<>();


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //init recycle view
        View view = inflater.inflate(Paladin.trace(R.layout.fragment_mealtimestaticesitem_list), container, false);

        // The layout root is expected to be the RecyclerView itself; for any other root the list
        // setup is skipped and the view is returned unchanged.
        if (view instanceof RecyclerView) {
            Context context = view.getContext();
            RecyclerView recyclerView = (RecyclerView) view;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // adapter is non-null here because onAttach, which creates it, runs before
            // onCreateView in the fragment lifecycle.
            recyclerView.setAdapter(adapter);


             DividerItemDecoration divider=new DividerItemDecoration(inflater.getContext(),1);
            ColorDrawable color= new ColorDrawable(Color.parseColor("#F4F4F5")){
                @Override
                public int getIntrinsicHeight() {
                    return Math.round(TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 0.5f,
                            getResources().getDisplayMetrics()));

                }
            };
            divider.setDrawable(color);
            recyclerView.addItemDecoration(divider);
        }
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // equalsIgnoreCase lets "Main" or "MAIN" also select mode 4, and a null tag gives 0.
        mode = "main".equalsIgnoreCase(getTag()) ? 4 : 0;
        adapter = new MealTimeStatisticsItemRecyclerViewAdapter(items, this);

        // Mode 0 uses the parameterless statistics call; any other mode is passed as an argument.
        WMNetwork.request(mode == 0 ? WMNetwork.getService(MealTimeServices.class).getMealTimeStatistics() : WMNetwork.getService(MealTimeServices.class).getMealTimeStatistics(mode),
                new ResponseSubscriber<BaseResponse<StatisticsDataBean>>() {
            @Override
            public final void onSuccess(@NonNull BaseResponse<StatisticsDataBean> response) {
                statistics = response.data;
                if (statistics == null) {
                    throw new IllegalStateException("统计数据解析失败");
                }

                adapter.updateItems(statistics.periods);

                // The ViewModel is scoped to the host activity, so this step is skipped once the
                // fragment has no activity.
                if(getActivity()!=null){
                    StatisticsViewModel statisticsViewModel =ViewModelProviders.of(getActivity()).get(StatisticsViewModel.class);
                    statisticsViewModel.getStatistics().setValue(statistics);
                }

            }
        }, getNetWorkTag());
    }

    @Override
    public final void onItemClick(PeriodsItemBean item) {
        Object[] objArr = {item};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "38712b29fe125ed01b9f189a835ea854", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "38712b29fe125ed01b9f189a835ea854");
            return;
        }
        String host = HostHelper.getWebHost();
        // Drops the last character of the web host, then appends the response's detailUrl and the
        // tapped period's id. For example, a 10-character host contributes its first 9 characters.
        KnbNavigator.openPage(getContext(), host.substring(0, host.length() - 1) + this.statistics.detailUrl + item.periodId);

    }
}
