/*
 * Shows a product-information monitoring screen: a header with the number of problem products and
 * the last update time, above a two-column grid of problem categories. The constructor creates the
 * presenter and adapter, and onCreate binds the views and wires up the grid. Every onResume asks
 * the presenter for the list again, and the result comes back through onGetProductMonitorList to
 * fill the header and the grid. Tapping a category routes by its type code to a follow-up screen.
 * The header text views are set only in onCreateData, so the data callback relies on onCreate
 * having run first.
 */
package com.sankuai.meituan.retail.modules.exfood.infomointor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.meituan.retail.common.util.EventTracker;
import com.sankuai.meituan.retail.modules.exfood.correct.util.MonitorItemConverter;
import com.sankuai.meituan.retail.modules.exfood.infomointor.contract.InfoMonitorContract;
import com.sankuai.meituan.retail.modules.exfood.infomointor.contract.InfoMonitorPresenter;
import com.sankuai.meituan.retail.modules.exfood.infomointor.data.InfoMonitorRespData;
import com.sankuai.meituan.retail.modules.exfood.infomointor.data.MonitorItemEntity;
import com.sankuai.meituan.retail.util.spanhelper.RichTextBuilder;
import com.sankuai.meituan.retail.util.spanhelper.SpanStyle;
import com.sankuai.meituan.retail.product.util.ProductNavigator;
import com.sankuai.meituan.retail.seed.PageStartTracker;
import com.sankuai.meituan.retail.seed.RetailSeedLogger;
import com.sankuai.meituan.retail.widget.rv.infoadapter.HeaderFooterAdapter;
import com.sankuai.meituan.retail.widget.rv.infoadapter.InfoMonitorAdapter;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.seed.Log;
import com.sankuai.wme.seed.SeedManager;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public class InfoMonitorActivity extends BaseTitleBackActivity implements InfoMonitorContract.InfoMonitorView, InfoMonitorAdapter.ItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by ButterKnife.bind in onCreate and null before that.
     */
    @BindView(R.id.ll_poi_info_open_time)
    public RecyclerView recyclerView;

    /**
     * Found inside the inflated header view in onCreateData, not in the content layout.
     */
    private TextView tvErrorMessage;
    private TextView tvTime;
    private InfoMonitorPresenter presenter;
    private InfoMonitorAdapter adapter;

    /**
     * presenter and adapter are built here rather than in onCreate, so both exist before any
     * lifecycle method uses them; the presenter receives this activity as its view.
     */
    public InfoMonitorActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9fe93f88f1e47006127cd5a483957e9e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9fe93f88f1e47006127cd5a483957e9e", new Class[0], Void.TYPE);
            return;
        }
        this.presenter = new InfoMonitorPresenter(this);
        this.adapter = new InfoMonitorAdapter();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "143f30e6d38a4bd525dc129c584125f8", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "143f30e6d38a4bd525dc129c584125f8", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(com.sankuai.meituan.retail.R.layout.retail_info_monitor);
        // Binding must follow setContentView so that the layout exists, and must come before
        // onCreateData, which dereferences recyclerView.
        ButterKnife.bind(this);
        onCreateData(bundle);
        // The listener is attached after the adapter is configured, and taps then reach
        // onClickItemView.
        this.adapter.setClickListener(this);
    }

    @SuppressLint({"InflateParams"})
    private void onCreateData(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "8373c5c40f9b3787b6687d552f56c06c", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "8373c5c40f9b3787b6687d552f56c06c", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Two spans per row, so categories appear two to a line.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        // A 15dp bottom padding with clipToPadding off leaves space under the last row at the end
        // of the list while still letting items draw through the padding as they scroll.
        this.recyclerView.setPadding(0, 0, 0, DisplayUtil2.dp2px(15.0f));
        this.recyclerView.setClipToPadding(false);
        // The InflateParams suppression covers inflating with a null parent, so no parent layout
        // params are applied to the header's root.
        View headerView = LayoutInflater.from(this).inflate(com.sankuai.meituan.retail.R.layout.retail_info_monitor_head, null);
        View emptyView = LayoutInflater.from(this).inflate(com.sankuai.meituan.retail.R.layout.retail_info_monitor_empty, null);
        this.adapter.addHeaderView(headerView);
        // Hot-patch hook of the adapter's empty-view setter
        HeaderFooterAdapter baseAdapter = this.adapter;
        if (PatchProxy.isSupport(new Object[]{emptyView}, baseAdapter, HeaderFooterAdapter.changeQuickRedirect, false, "1dea9a8295594a478dca36a0615a6599", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{emptyView}, baseAdapter, HeaderFooterAdapter.changeQuickRedirect, false, "1dea9a8295594a478dca36a0615a6599", new Class[]{View.class}, Void.TYPE);
        } else {
            baseAdapter.setEmptyView(emptyView);
        }
        // Hidden right after being set so the empty layout does not show before the first response
        // arrives.
        this.adapter.hideEmptyView();
        this.recyclerView.setAdapter(this.adapter);
        // These must be looked up on headerView, because the header is added to the adapter and is
        // not part of the activity's content layout.
        this.tvTime = (TextView) headerView.findViewById(com.sankuai.meituan.retail.R.id.tvTime);
        this.tvErrorMessage = (TextView) headerView.findViewById(com.sankuai.meituan.retail.R.id.tvErrorMessage);
    }

    @Override
    public void onResume() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc4116f787505d99f49c500bfeb2a1ec", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc4116f787505d99f49c500bfeb2a1ec", new Class[0], Void.TYPE);
            return;
        }
        // Tracking and the fetch run on every resume, so returning from a follow-up screen reloads
        // the counts.
        EventTracker.pageView(this, "c_qijuc627");
        super.onResume();
        // The presenter reports back through onGetProductMonitorList.
        this.presenter.getProductMonitorList();
    }

    @Override
    public void onGetProductMonitorList(InfoMonitorRespData infoMonitorRespData) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{infoMonitorRespData}, this, changeQuickRedirect, false, "71c40d0278809bdbdac56e70ec31032e", 4611686018427387904L, new Class[]{InfoMonitorRespData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{infoMonitorRespData}, this, changeQuickRedirect, false, "71c40d0278809bdbdac56e70ec31032e", new Class[]{InfoMonitorRespData.class}, Void.TYPE);
        } else if (infoMonitorRespData == null) {
            this.adapter.showEmptyView();
        } else {
            // Builds a styled sentence around the total: with a total of 3, the text is the
            // prefix, then " 3 " in the highlight colour, then the suffix, and the spaces pad the
            // coloured number.
            this.tvErrorMessage.setText(new RichTextBuilder().append("发现").appendStyled(" " + infoMonitorRespData.getNegCountTotal() + " ", new SpanStyle().setForegroundColor(getResources().getColor(com.sankuai.meituan.retail.R.color.retail_info_monitor_label_light))).append("个商品问题").builder);
            // The format string from resources receives the update value as its argument.
            this.tvTime.setText(String.format(getString(com.sankuai.meituan.retail.R.string.retail_info_monitor_head_label), infoMonitorRespData.getUdate()));
            // The header is updated before the conversion, so the count and time still show even
            // when the converted list is empty.
            List<MonitorItemEntity> list = MonitorItemConverter.convert(infoMonitorRespData);
            if (list.isEmpty()) {
                this.adapter.showEmptyView();
            } else {
                this.adapter.setData(list);
            }
        }
    }

    @Override
    public void onClickItemView(MonitorItemEntity monitorItemEntity) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{monitorItemEntity}, this, changeQuickRedirect, false, "1e07bed217240d0ce7647d7f90ba333e", 4611686018427387904L, new Class[]{MonitorItemEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{monitorItemEntity}, this, changeQuickRedirect, false, "1e07bed217240d0ce7647d7f90ba333e", new Class[]{MonitorItemEntity.class}, Void.TYPE);
            return;
        }
        // Click tracking is sent before logging and navigation, with the item's type attached.
        EventTracker.click("b_vj7e3sgh").put("type", Integer.valueOf(monitorItemEntity.getType())).send();
        int type = monitorItemEntity.getType();
        // The same patch-or-run pattern appears inline for the seed log: unless a patch is
        // installed, a click record with the type as its value is built and saved to the seed
        // store.
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, null, RetailSeedLogger.changeQuickRedirect, true, "df4fba223cb7f3d017bf9c7da263a1c7", 4611686018427387904L, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type)}, null, RetailSeedLogger.changeQuickRedirect, true, "df4fba223cb7f3d017bf9c7da263a1c7", new Class[]{int.class}, Void.TYPE);
        } else {
            Log.Builder builder = Log.newBuilder().tag("view_spu_monitor_spu_exception").code("110007001").value(String.valueOf(type)).action("click");
            SeedManager.getInstance().getSeedStore().save(builder.build());
        }
        // Codes 1, 2, 4, 5, 7, 10 and 11 are the ErrorType constants given button arrays, and they
        // open the improve screen with the code passed as "type"; for example, a type-10 tap
        // navigates there with type=10. Code 6 (INFO_LACK) goes to product management with
        // sell_status 2 instead, and any other code does nothing.
        switch (monitorItemEntity.getType()) {
            case 1:
            case 2:
            case 4:
            case 5:
            case 7:
            case 10:
            case 11:
                Router.getInstance().build("/retail/modules/info/improve").withInt("type", monitorItemEntity.getType()).navigate(this);
                return;
            case 6:
                // Patch hook for the navigator call; when no patch is installed, the route below
                // is taken with the same arguments (this activity and 2).
                if (PatchProxy.isSupport(new Object[]{this, new Integer(2)}, null, ProductNavigator.changeQuickRedirect, true, "96d0c57c5997d488eb220df2dc7d92fd", 4611686018427387904L, new Class[]{Context.class, int.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{this, new Integer(2)}, null, ProductNavigator.changeQuickRedirect, true, "96d0c57c5997d488eb220df2dc7d92fd", new Class[]{Context.class, int.class}, Void.TYPE);
                    return;
                }
                Router.getInstance().build("/retail/food/management").withInt("sell_status", 2).navigate(this);
                return;
            default:
                return;
        }
    }

    @Override
    public void onStart() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4687809f6ad105f1c6165e273f9d420b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4687809f6ad105f1c6165e273f9d420b", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        PageStartTracker.onPageStart();
    }
}
