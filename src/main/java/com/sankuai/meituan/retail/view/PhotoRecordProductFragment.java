/*
 * Lists photo records through a presenter-backed adapter and loads more pages on footer pull.
 * Tapping manual create sends analytics and opens the edit-food page for a result, passing the row
 * position. If that page returns OK, the same position is removed, the list reloads and the new
 * pending count goes to the activity-scoped NewCompleteInfoVM. The click sets awaitingReturn and
 * leaveTime, and onResume consumes them to add the time spent away to totalStayTime.
 */
package com.sankuai.meituan.retail.view;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.ListDividerDecoration;
import com.sankuai.meituan.retail.config.ProductConfig;
import com.sankuai.meituan.retail.ocean.OceanReporter2;
import com.sankuai.meituan.retail.presenter.MagicCubePhotoPresenterImpl;
import com.sankuai.meituan.retail.presenter.SearchContract;
import com.sankuai.meituan.retail.report.MagicCubeReport;
import com.sankuai.meituan.retail.view.vh.PhotoRecordAdapter;
import com.sankuai.meituan.retail.view.vh.PhotoRecordBean;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.json.JsonUtils2;

import java.util.ArrayList;
import java.util.List;

@PresenterProvider(MagicCubePhotoPresenterImpl.class)
public class PhotoRecordProductFragment extends RetailMVPFragment implements SearchContract.View2 {

    static {
        Paladin.record(1787135147957743843L);
    }

    /**
     * Request code passed to startForResult for the edit page and checked again in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_REMOVE = 1;
    /**
     * Extra key that carries the row position to the edit page and is read back from the result
     * intent.
     */
    public static final String REMOVE_POSITION_KEY = "remove_position";
    public static final String FROM_COMPLETE_INFO_KEY = "from_complete_info";
    public static final String PIC_URL_KEY = "pic_url";

    public RecyclerView recyclerView;
    /**
     * Outer multi-type adapter holding the items; a PhotoRecordAdapter is registered in it to
     * render PhotoRecordBean rows.
     */
    public DefaultMultiTypeAdapter adapter;
    public PullToRefreshView refreshView;

    /**
     * 是否已跳转到建单页
     */
    public boolean awaitingReturn;
    /**
     * 离开页面时的时间
     */
    public long leaveTime;
    /**
     * 在建单页的累计停留时间
     */
    public long totalStayTime;

    public PhotoRecordProductFragment() {
        totalStayTime = 0;
    }

    @Override
    public final void onPresenterReady(@NonNull BasePresenter2 presenter) {
        // The cast relies on the presenter being the MagicCubePhotoPresenterImpl named in the
        // class annotation.
        attachPresenter((MagicCubePhotoPresenterImpl) presenter);
    }


    @Override
    public final int getLayoutId() {
        return Paladin.trace(R.layout.retail_product_fragment_photo_record);
    }

    @Override
    public final void initViews(@NonNull final View container) {
        super.initViews(container);
        recyclerView = container.findViewById(R.id.rv_list);
        adapter = new DefaultMultiTypeAdapter();
        refreshView = container.findViewById(R.id.refresh);
        // Only footer pull is enabled, and it drives paging; setRefreshing later turns it on or
        // off.
        refreshView.setFooterRefreshale(true);
        refreshView.setHeaderRefreshable(false);
        refreshView.setOnFooterRefreshListener(new PullToRefreshView.FooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                // The presenter may not be attached yet, so a footer pull before that does
                // nothing.
                if (getPresenter() != null) {
                    ((MagicCubePhotoPresenterImpl) getPresenter()).loadMore();
                }
            }
        });

        // This local adapter shadows the field; the field is reached as this.adapter below.
        PhotoRecordAdapter adapter = new PhotoRecordAdapter();
        adapter.listener = new PhotoRecordAdapter.PhotoRecordListener() {

            @Override
            public void onDeleteClick(PhotoRecordBean bean, int position) {
                showRemoveConfirm(bean, position);
            }

            @Override
            public void onManualCreateClick(final PhotoRecordBean bean, final int position) {
                OceanAcrossPageUtil.getInstance().selectCount = 1;

                // A bean with a non-empty analysed dataList takes the switchPage branch and
                // reports op_res 1. A null bean or an empty list takes the replacePage branch and
                // reports op_res 0, with an empty pic_url when the bean is null.
                if (bean != null && bean.dataList != null && bean.dataList.size() != 0) {
                    OceanAcrossPageUtil.getInstance().switchPage(11);
                    AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_1pv2xbtf_mv")
                            .addParam("pic_url", bean.picUrl)
                            .addParam("op_res", 1)
                            .sendView();
                } else {
                    OceanAcrossPageUtil.getInstance().replacePage(2);
                    AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_1pv2xbtf_mv")
                            .addParam("pic_url", (bean == null ? "" : bean.picUrl))
                            .addParam("op_res", 0)
                            .sendView();
                }
                // The trace and source values are read after the switch or replace above, so they
                // reflect that call.
                AnalyticsHelper.EventBuilder builder = AnalyticsHelper.createBuilder("c_ixvoza_online_e_3ogxifny", "b_ixvoza_online_e_0j4pimqi_mc")
                        .addParam("trace_id", OceanAcrossPageUtil.getInstance().getPageIds())
                        .addParam("select_time", System.currentTimeMillis())
                        .addParam("create_source", OceanAcrossPageUtil.getInstance().getPageTypes());
                builder.sendClick();
                // The same click event is also sent to OceanReporter2, using the category, model
                // id and params built in the builder.
                OceanReporter2.getInstance().report(builder.category, builder.modelId, builder.params);

                // Opens the edit page for a result, so onActivityResult can later remove this row
                // by the returned position. A null bean sends an empty image list and an empty pic
                // url.
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), ProductConfig.getEditFoodPath())
                        .addParam("entry_type", 3)
                        .addParam("edit_food_type", 1)
                        .addFlag("upc_status", false)
                        .addParam("image_type_from_analyse", 3)
                        .addFlag(FROM_COMPLETE_INFO_KEY, true)
                        .addCustom("image_items_from_analyse", bean == null ? new ArrayList<>() : bean.dataList)
                        .addString("flutter_image_items_from_analyse", JsonUtils2.toJson10(bean == null ? new ArrayList<>() : bean.dataList))
                        .addString(PIC_URL_KEY, bean == null ? "" : bean.picUrl)
                        .addParam(REMOVE_POSITION_KEY, position)
                        .addParam("page_source", 13)
                        .startForResult(getContext(), REQUEST_CODE_REMOVE);
                // Marks the departure; on return, onResume adds the time away, for example leaving
                // at 10000 ms and resuming at 25000 ms adds 15000.
                awaitingReturn = true;
                leaveTime = System.currentTimeMillis();
                MagicCubeReport.reportManualCreate();
            }
        };
        this.adapter.registerViewType(PhotoRecordBean.class, adapter);
        recyclerView.setAdapter(this.adapter);
        ListDividerDecoration decoration = new ListDividerDecoration(getContext());
        decoration.setInset(12.0F);
        recyclerView.addItemDecoration(decoration);
    }

    /**
     * Shows a confirm dialog; removal happens only through the button labelled confirm, and the
     * other button closes the dialog with no action.
     */
    private void showRemoveConfirm(PhotoRecordBean bean, final int position) {
        new WmAlertDialog.Builder(getContext())
                .setMessage("确定要删除吗？")
                .setTitle("提示")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        removePhotoAt(position);
                    }
                })
                .setPositiveButton("取消", null)
                .create()
                .show();
    }

    private void removePhotoAt(int position) {
        // With no presenter nothing is removed or reloaded. After a removal the list reloads, and
        // the pending count is read afterwards, so it reflects the removal.
        if (getPresenter() != null) {
            ((MagicCubePhotoPresenterImpl) getPresenter()).removePhotoAt(position);
            ((MagicCubePhotoPresenterImpl) getPresenter()).loadData();
            if (getActivity() != null) {
                // The ViewModel is scoped to the activity, so other screens of the same activity
                // observe this count; a detached fragment skips the update.
                ViewModelProviders.of(getActivity())
                        .get(NewCompleteInfoVM.class)
                        .photoCount.setValue(((MagicCubePhotoPresenterImpl) getPresenter()).getPendingPhotoCount());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //累计在建单页的停留时间
        if (awaitingReturn) {
            awaitingReturn = false;
            long currentTime = System.currentTimeMillis();
            totalStayTime += (currentTime - leaveTime);
        }
    }

    @Override
    public final void showItems(List<PhotoRecordBean> items) {
        // Replaces the whole item list, so the presenter supplies the full list each time.
        adapter.setItems(items);
    }

    private void attachPresenter(@NonNull MagicCubePhotoPresenterImpl presenter) {
        // The super call registers the presenter first, so getPresenter returns it before the
        // first refreshPage.
        super.onPresenterReady(presenter);
        if (getPresenter() != null) {
            ((MagicCubePhotoPresenterImpl) getPresenter()).refreshPage();
        }
    }

    @Override
    public final void setRefreshing(boolean refresh) {
        // The flag controls whether footer pull is allowed, which lets the presenter stop paging.
        refreshView.setFooterRefreshale(refresh);
    }

    @Override
    public final void showEmptyView() {
        // An empty result ends any footer pull still running, so the loading footer does not stay
        // visible.
        if (refreshView.isFooterRefreshing()) {
            refreshView.resetFooter();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The before and after privacy hooks wrap the handler, and the early return also calls the
        // after hook to keep them paired.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so no row is removed.
        if (resultCode != Activity.RESULT_OK) {
            PrivacyAspect.afterActivityResult();
            return;
        }
        if (requestCode == REQUEST_CODE_REMOVE) {
            // When the extra is missing the default is -1, and nothing is removed.
            int position = data.getIntExtra(REMOVE_POSITION_KEY, -1);
            if (position != -1) {
                removePhotoAt(position);
            }
        }
        PrivacyAspect.afterActivityResult();
    }
}
