/*
 * Shows a two-column grid of product monitoring items under a header that states how many problems
 * were found and the time label from data.getUdate(), and routes taps on items to follow-up pages.
 * onCreate binds views, builds the adapter with the header and a hidden empty view, then registers
 * the activity as the adapter's item listener. Each onResume asks the presenter to load the list
 * again; the result comes back through onGetProductMonitorList, which fills the header and either
 * sets the items or switches the adapter to its header-and-empty state.
 */
package com.sankuai.meituan.retail.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.activity.RetailTitleBackActivity;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.modules.exfood.infomointor.data.InfoMonitorRespData;
import com.sankuai.meituan.retail.domain.bean.MonitorItemEntity;
import com.sankuai.meituan.retail.presenter.MonitorContract;
import com.sankuai.meituan.retail.presenter.MonitorPresenter;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.util.spanhelper.RichTextBuilder;
import com.sankuai.meituan.retail.util.spanhelper.SpanStyle;
import com.sankuai.meituan.retail.util.stock.StockDataUtils;
import com.sankuai.meituan.retail.view.adapter.InfoMonitorAdapter;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;

import java.util.List;

public class InfoMonitorActivity extends RetailTitleBackActivity implements InfoMonitorAdapter.ItemClickListener, MonitorContract.View2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by ButterKnife.bind in onCreate; onCreateData relies on it being set.
     */
    @BindView(2131496183)
    public RecyclerView recyclerView;
    /**
     * Built with this activity as its view, so loaded results arrive through the
     * MonitorContract.View2 callback onGetProductMonitorList.
     */
    public final MonitorPresenter presenter = new MonitorPresenter(this);
    public final InfoMonitorAdapter adapter = new InfoMonitorAdapter();
    /**
     * Both fields point into the header view inflated in onCreateData, not the activity layout,
     * which is why they are looked up on headView.
     */
    public TextView tvErrorMessage;
    public TextView tvTime;

    static {
        Paladin.record(-4960981312192614127L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_info_monitor));
        // Binding must come before onCreateData, which uses recyclerView straight away.
        ButterKnife.bind(this);
        onCreateData(savedInstanceState);
        // Routes item taps to onClickItemView.
        this.adapter.listener = this;
    }

    @SuppressLint({"InflateParams"})
    private void onCreateData(Bundle savedInstanceState) {
        Object[] objArr = new Object[]{savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect = InfoMonitorActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f1b595be3f25df0fdef30c0256b7a20a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f1b595be3f25df0fdef30c0256b7a20a");
            return;
        }
        // Two items per row; with clipToPadding off, the 15dp bottom padding becomes space after
        // the last row instead of a band that cuts items off while scrolling.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        this.recyclerView.setPadding(0, 0, 0, ViewUtils2.dpToPx(15.0f));
        this.recyclerView.setClipToPadding(false);
        // Inflated with a null parent, which is why the InflateParams lint warning is suppressed
        // on this method.
        View headView = LayoutInflater.from(this).inflate(Paladin.trace(R.layout.retail_info_monitor_head), null);
        View emptyView = LayoutInflater.from(this).inflate(Paladin.trace(R.layout.retail_info_monitor_empty), null);
        this.adapter.addHeaderView(headView);
        this.adapter.setEmptyView(emptyView);
        // The empty view stays hidden until onGetProductMonitorList receives null data.
        this.adapter.hideEmptyView();
        this.recyclerView.setAdapter(this.adapter);
        this.tvTime = (TextView) headView.findViewById(R.id.tvTime);
        this.tvErrorMessage = (TextView) headView.findViewById(R.id.tvErrorMessage);
    }

    @Override
    public void onResume() {
        AnalyticsHelper.updatePageInfo(this, "c_qijuc627");
        super.onResume();
        // Loads again on every resume, so coming back from a page opened by an item shows fresh
        // counts.
        this.presenter.loadMonitorList();
    }

    @Override
    public void onGetProductMonitorList(InfoMonitorRespData data) {
        Object[] objArr = new Object[]{data};
        ChangeQuickRedirect changeQuickRedirect = InfoMonitorActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ca371e9700e167f490a1c7180b33e138", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ca371e9700e167f490a1c7180b33e138");
        } else if (data == null) {
            this.adapter.showEmptyView();
        } else {
            // For a total of 3 this gives "发现 3 个商品问题", with only the padded " 3 " drawn in the
            // light label color.
            this.tvErrorMessage.setText(new RichTextBuilder().append("发现").appendStyled(" " + data.getNegCountTotal() + " ", new SpanStyle().setForegroundColor(getResources().getColor(R.color.retail_info_monitor_label_light))).append("个商品问题").builder);
            this.tvTime.setText(String.format(getString(R.string.retail_info_monitor_head_label), new Object[]{data.getUdate()}));
            List<MonitorItemEntity> items = StockDataUtils.buildMonitorItems(data);
            // For an empty list setData is not called; the adapter is instead switched to showing
            // the header together with the empty view.
            if (items.isEmpty()) {
                this.adapter.enableHeaderAndEmpty();
            } else {
                this.adapter.setData(items);
            }
        }
    }

    @Override
    public void onClickItemView(MonitorItemEntity item) {
        Object[] objArr = new Object[]{item};
        ChangeQuickRedirect changeQuickRedirect = InfoMonitorActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e8b940acae35034549de03b4bdd351ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e8b940acae35034549de03b4bdd351ea");
            return;
        }
        // The click is logged with the item type before routing, so types that open nothing are
        // still recorded.
        AnalyticsHelper.createBuilder("b_vj7e3sgh").addParam("type", Integer.valueOf(item.getType())).sendClick();
        // Types 1, 2, 4, 5, 7, 10 and 11 open the info improve route with the type as an extra;
        // type 6 opens food management with argument 2; any other type only logs the click.
        switch (item.getType()) {
            case 1:
            case 2:
            case 4:
            case 5:
            case 7:
            case 10:
            case 11:
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/modules/info/improve").putExtra("type", item.getType()).start(this);
                return;
            case 6:
                RetailRouter.openFoodManagement(this, 2);
                return;
            default:
                return;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public String getCid() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = InfoMonitorActivity.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ad541f20caaaf661f1d73c481d8c6cbf", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ad541f20caaaf661f1d73c481d8c6cbf") : "c_qijuc627";
    }

    @Override
    public int getPageHelperType() {
        return 5;
    }
}
