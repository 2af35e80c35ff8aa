/*
 * Drives a screen with a map area, a top tip line, a confirm button and a vertical list of
 * delivery options, and forwards user actions to a presenter. The constructor binds the view
 * fields through ButterKnife against the container, then attaches ChangeWrapperAdapter to the list
 * and hooks three click listeners. setPresenter must be called for any click to have an effect,
 * and it hands the same presenter to the adapter, which reports a newly chosen row through
 * showInfo. The presenter pushes data back through showOptions, showTitle and showSubtitle.
 * Selection state lives in each item's isSelected flag and in the adapter's selectedPosition.
 */
package com.sankuai.meituan.sladelivery.slawrapperchange;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.MapView;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.sladelivery.model.WmPoiLogisticsSLAInfoVo;
import com.sankuai.wme.baseui.widget.CommonActionBar;
import com.sankuai.wme.utils.CollectionUtils2;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class SlaChangeWrapperViewImp implements SlaChangeWrapperContactInterface.SlaChangeWrapperViewInterface {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private ViewGroup container;
    /**
     * Created once in the constructor; the same instance later receives the presenter and every
     * item list.
     */
    private ChangeWrapperAdapter adapter;
    /**
     * Set only through setPresenter; every listener checks it for null, so clicks before
     * setPresenter do nothing.
     */
    private SlaChangeWrapperContactInterface.SlaChangeWrapperPresenterInterface presenter;

    @BindView(R.id.zoom_in)
    public ImageView mZoomInImageView;
    @BindView(R.id.zoom_out)
    public ImageView mZoomOutImageView;
    @BindView(R.id.img_home_restraunt)
    public ImageView mImgHomeRestraunt;
    @BindView(R.id.view_mapview)
    public MapView mMapView;
    @BindView(R.id.confirm_bottom_tip)
    public TextView mConfirmBottomTip;
    @BindView(R.id.confirm_wrapper)
    public TextView mConfirmButton;
    @BindView(R.id.top_tip_content)
    public TextView mTopTipContent;
    @BindView(R.id.top_tip_click)
    public TextView mTopTipClickableText;
    @BindView(R.id.optional_wrapper_list)
    public RecyclerView mWrapperList;
    @BindView(R.id.common_action_bar)
    public CommonActionBar mActionBar;

    static {
        b.a("3ff09eb3ee4073af45db35ed3842cbfd");
    }

    public SlaChangeWrapperViewImp(Context context, ViewGroup container) {
        // When PatchProxy.isSupport reports a redirect, accessDispatch handles the call and the
        // rest of the method is skipped; the same guard opens the other methods in this file.
        if (PatchProxy.isSupport(new Object[]{context, container}, this, changeQuickRedirect, false, "7461fa5bceb2377a3fbade0693b7b54f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, container}, this, changeQuickRedirect, false, "7461fa5bceb2377a3fbade0693b7b54f");
            return;
        }
        this.context = context;
        this.container = container;
        // Binding has to come first: mWrapperList, the tip text, the confirm button and the action
        // bar stay null until ButterKnife fills them, and the lines below dereference them.
        ButterKnife.bind(this, this.container);
        adapter = new ChangeWrapperAdapter(this.context);
        // A vertical LinearLayoutManager lays the options out as a single scrolling column.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mWrapperList.setLayoutManager(layoutManager);
        mWrapperList.setAdapter(adapter);
        // Each of the three listeners reads the presenter field at click time, so a presenter set
        // after construction is still used.
        mTopTipClickableText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "19a22d8b167322db4ebaf5bbbaf0e234", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "19a22d8b167322db4ebaf5bbbaf0e234");
                    return;
                }
                if (presenter != null) {
                    presenter.start();
                }
            }
        });
        mConfirmButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "a6f65f77d999d98b8a732906de01085c", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "a6f65f77d999d98b8a732906de01085c");
                    return;
                }
                if (presenter != null) {
                    presenter.stop();
                }
            }
        });

        mActionBar.setBackBtnOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "cb95f4569e135431e981744baa0f9ef9", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "cb95f4569e135431e981744baa0f9ef9");
                    return;
                }
                if (presenter != null) {
                    presenter.refresh();
                }
            }
        });
    }

    @Override
    public void setPresenter(SlaChangeWrapperContactInterface.SlaChangeWrapperPresenterInterface presenter) {
        if (PatchProxy.isSupport(new Object[]{presenter}, this, changeQuickRedirect, false, "61e5fa55e7dabc25aa42ce78f994dcd5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{presenter}, this, changeQuickRedirect, false, "61e5fa55e7dabc25aa42ce78f994dcd5");
            return;
        }
        this.presenter = presenter;
        // The adapter needs its own reference so that row clicks can call showInfo; without it a
        // selection would change on screen but never reach the presenter.
        if (adapter != null) {
            this.adapter.setPresenter(presenter);
        }
    }

    @Override
    public MapView getMapView() {
        return mMapView;
    }

    /**
     * The icon getters return views by id: getBackIcon gives img_home_restraunt, getEditIcon gives
     * zoom_in and getAddIcon gives zoom_out.
     */
    @Override
    public ImageView getBackIcon() {
        return mImgHomeRestraunt;
    }

    @Override
    public ImageView getEditIcon() {
        return mZoomInImageView;
    }

    @Override
    public ImageView getAddIcon() {
        return mZoomOutImageView;
    }

    @Override
    public void showOptions(ArrayList<WmPoiLogisticsSLAInfoVo> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "e57ff92baa3fe9fcabe383c696ca22ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "e57ff92baa3fe9fcabe383c696ca22ea");
            return;
        }
        // The adapter keeps its previous rows when this list is null or empty.
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    @Override
    public void showTitle(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "03e869c4cf65356a0afe22d0e54cba47", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "03e869c4cf65356a0afe22d0e54cba47");
            return;
        }
        // The null check makes the call do nothing when the field is unset, for example after the
        // binding's unbind has cleared it.
        if (mTopTipContent != null) {
            mTopTipContent.setText(text);
        }
    }

    @Override
    public void showSubtitle(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "4e0fa08e74232f0e068a84eb5ea8e8ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "4e0fa08e74232f0e068a84eb5ea8e8ab");
            return;
        }
        if (mConfirmBottomTip != null) {
            mConfirmBottomTip.setText(text);
        }
    }


    /**
     * Shows one row per WmPoiLogisticsSLAInfoVo with a select icon, a title and a fee line, and
     * keeps one row selected. A row is selected by flipping isSelected on the item objects
     * themselves and rebinding the whole list.
     */
    public static final class ChangeWrapperAdapter extends RecyclerView.Adapter {

        public static ChangeQuickRedirect changeQuickRedirect;
        private Context context;
        /**
         * Owned list that is never replaced; setItems copies the caller's elements into it, so the
         * item objects are shared with the caller and their isSelected flags change in place.
         */
        private ArrayList<WmPoiLogisticsSLAInfoVo> items;
        private SlaChangeWrapperContactInterface.SlaChangeWrapperPresenterInterface presenter;
        /**
         * Position of the selected row as last seen during binding; -1 means none seen yet. It is
         * written in bindViewHolder, not in the click handler.
         */
        private int selectedPosition;

        public ChangeWrapperAdapter(Context context) {
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "a67f5530e79cfe1809c4d03d3d021f73", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a67f5530e79cfe1809c4d03d3d021f73");
                return;
            }
            this.items = new ArrayList<>();
            this.selectedPosition = -1;
            this.context = context;
        }

        public void setItems(ArrayList<WmPoiLogisticsSLAInfoVo> items) {
            if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "6e0bdf81433771ea255e2a6edf2231b9", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "6e0bdf81433771ea255e2a6edf2231b9");
                return;
            }
            // A null or empty list leaves the current rows in place: with three rows shown,
            // setItems on an empty list still shows three. notifyDataSetChanged runs either way.
            if (!CollectionUtils2.isEmpty(items)) {
                this.items.clear();
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }

        public void setPresenter(SlaChangeWrapperContactInterface.SlaChangeWrapperPresenterInterface presenter) {
            this.presenter = presenter;
        }

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "57e991381065ad9f78dea3a5c75c1819", 4611686018427387904L)) {
                return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "57e991381065ad9f78dea3a5c75c1819");
            }
            // items is assigned in the constructor, so the null branch only matters when that
            // constructor's body was redirected.
            return items != null ? items.size() : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return newWrapperViewHolder(parent, viewType);
        }

        @NonNull
        private WrapperViewHolder newWrapperViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "f3a72550948ade9f723bb1d0053e1066", 4611686018427387904L)) {
                return (WrapperViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "f3a72550948ade9f723bb1d0053e1066");
            }
            // The row is inflated with no parent, so the layout_ attributes on the XML root are
            // not turned into layout params here.
            final View view = LayoutInflater.from(parent.getContext()).inflate(b.a(R.layout.sla_change_wrapper_list_item), null);
            return new WrapperViewHolder(view);
        }


        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
            if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "934b1e467e2fb3115836ff166b9d5fc4", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "934b1e467e2fb3115836ff166b9d5fc4");
                return;
            }
            // The cast holds because newWrapperViewHolder is the only source of holders for this
            // adapter.
            final WrapperViewHolder viewHolder = (WrapperViewHolder) holder;
            bindViewHolder(viewHolder, position);
        }

        private void bindViewHolder(@NonNull final WrapperViewHolder holder, final int position) {
            if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "934b1e467e2fb3115836ff166b9d5fc4", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "934b1e467e2fb3115836ff166b9d5fc4");
                return;
            }
            // items.get(position) relies on position being below items.size(), which RecyclerView
            // keeps by asking getItemCount.
            if (!CollectionUtils2.isEmpty(items)) {
                final WmPoiLogisticsSLAInfoVo info = items.get(position);

                holder.mSelectIcon.setSelected(info.isSelected);
                // Only a selected row writes selectedPosition, so after a full rebind it holds the
                // last selected row that was bound; rows not bound at that time leave it
                // unchanged.
                if (info.isSelected) {
                    selectedPosition = position;
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "4866ec2f587d513210f16d3e32583d79", 4611686018427387906L)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "4866ec2f587d513210f16d3e32583d79");
                            return;
                        }
                        // Tapping the row already selected does nothing. Otherwise the tapped item
                        // is marked, the previous one is cleared if selectedPosition is a valid
                        // index, and the rebind moves selectedPosition to the tapped row. Example:
                        // rows 0 to 3 with row 1 selected, tap row 3: items[3] becomes true,
                        // items[1] false, rebinding sets selectedPosition to 3, and showInfo gets
                        // items[3].
                        if (position != selectedPosition) {
                            info.isSelected = true;
                            // The range check covers the initial -1 and a position left over from
                            // an earlier, longer list.
                            if (!CollectionUtils2.isEmpty(items) && selectedPosition < items.size() && selectedPosition >= 0) {
                                items.get(selectedPosition).isSelected = false;
                            }
                            notifyDataSetChanged();
                            if (presenter != null) {
                                // showInfo receives the item object that was just marked, after
                                // the rebind has been requested.
                                presenter.showInfo(info);
                            }
                        }
                    }
                });
                holder.mWrapperTitle.setText(info.packageName);
                // The pattern forces exactly two decimals: a fee of 5 shows as 5.00 and a minimum
                // amount of 12.5 as 12.50.
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                // The string resource takes four arguments in this order: fee label, formatted
                // fee, minimum amount label, formatted minimum amount.
                holder.mWrapperFee.setText(context.getString(R.string.sla_change_wrapper_fee, info.feeName, decimalFormat.format(info.fee), info.minAmountName, decimalFormat.format(info.minAmount)));
            }
        }

        /**
         * Holds one row; ButterKnife.bind fills the three fields through
         * WrapperViewHolder_ViewBinding, so they are set before bindViewHolder reads them.
         */
        public static class WrapperViewHolder extends RecyclerView.ViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;

            @BindView(R.id.wrapper_select_icon)
            public ImageView mSelectIcon;
            @BindView(R.id.wrapper_title)
            public TextView mWrapperTitle;
            @BindView(R.id.wrapper_fee)
            public TextView mWrapperFee;

            public WrapperViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
