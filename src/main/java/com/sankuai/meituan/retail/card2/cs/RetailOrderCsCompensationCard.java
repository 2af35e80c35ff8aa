/*
 * Shows an order's compensation records as a card. After bindView fills the views,
 * bindOrderWithFlags stores the context and fills the card. The card is hidden when the order has
 * no compensation entries. Otherwise a list adapter is built from the entries, and the appeal
 * button and rule link get click handlers that share the shop info read during that bind. A
 * picture grid adapter shows thumbnails and opens an image gallery at the tapped one.
 */
package com.sankuai.meituan.retail.card2.cs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.card2.BaseOrderCard;
import com.sankuai.meituan.retail.card2.CompensationAdapter;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.ixvoza.roodesign.widgets.button.BRooButton;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.widget.gridview.GridEntryView;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundAndCenterCropTransform;
import com.sankuai.wme.orderapi.bean.CompensationInfo;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.CollectionUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 赔付申述
 */
public class RetailOrderCsCompensationCard extends BaseOrderCard {

    public static ChangeQuickRedirect changeQuickRedirect;

    static{
        Paladin.record(640261837560465483L);
    }
    /**
     * Extra keys for the gallery route: the full-size picture list and the index to open first.
     */
    public static final String imagesKey = "IMAGES";
    public static final String positionKey = "position";
    @BindView(R.id.tv_compensation_sub_title)
    public TextView tvCompensationSubTitle; // 子标题
    @BindView(R.id.tv_compensation_time)
    public TextView tvCompensationTime;
    @BindView(R.id.tv_compensation_money)
    public TextView tvCompensationMoney;
    @BindView(R.id.tv_compensation_reason)
    public TextView tvCompensationReason;

    @BindView(R.id.gv_food_pic)
    public GridEntryView gvFoodPic;
    @BindView(R.id.rb_compensation_appeal)
    public BRooButton rbCompensationAppeal; // 申请复议按钮
    @BindView(R.id.tv_compensation_rule)
    public TextView tvCompensationRule; // 规则

    @BindView(R.id.tv_compensation_appeal_desc)
    public TextView tvCompensationAppealDesc; // 申请复议描述


    @BindView(R.id.divider_cs_compensate)
    public View devideCsCompensate;

    @BindView(R.id.rv_order_compensate_content)
    public RecyclerView compensationRecyclerView;

    @BindView(2131427889)
    public TextView compensationTitle;

    @BindView(R.id.iv_top_point)
    public ImageView ivTopPoint;

    /**
     * Lets the click handler classes in this package reach the context stored by the latest
     * bindOrderWithFlags call. It returns null before the first such call.
     */
    public static Context contextOf(RetailOrderCsCompensationCard card) {
        return card.context;
    }

    @Override
    public final int getType2() {
        return Paladin.trace(R.layout.retail_order_cs_compensation_info_new);
    }

    @Override
    public final void bindView(View view){
        super.bindView(view);
        ButterKnife.bind(this,view);
    }

    public CompensationAdapter compensationAdapter;
    public Context context;

    @Override
    public final void bindOrderWithFlags(@NonNull Context ctx, @NonNull Order order, boolean isCache, boolean isImport, int adapterPosition) {
        this.context = ctx;
        bindCompensation(order);
    }

    @Override
    public final void onBind (){
        super.onBind();
        devideCsCompensate.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onUnbind (){
        super.onUnbind();
        devideCsCompensate.setVisibility(View.GONE);
    }

    @SuppressWarnings("NPathComplexity")
    private void bindCompensation(@NonNull Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "40a8ce093f7728890f1417d1a6ab5af8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "40a8ce093f7728890f1417d1a6ab5af8");
            return;
        }

        // A null list and an empty list both hide view instead of showing an empty card.
        if (order.compensationInfoList == null || order.compensationInfoList.size() <= 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            // A new adapter and layout manager are created on every bind that has entries, so
            // adapter state from an earlier order is not carried over.
            compensationAdapter = new CompensationAdapter(context);
            compensationAdapter.updateData(order.compensationInfoList);
            compensationRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            compensationRecyclerView.setAdapter(compensationAdapter);

            // Shop info is read once here and handed to both click handlers. Each handler copes
            // with a null value by doing nothing after its report.
            final RetailPoiInfo info = RestaurantManager.getRetailPoiInfo();

            rbCompensationAppeal.setOnClickListener(new RetailOrderCsCompensationCard$1(this, order, info));

            tvCompensationRule.setOnClickListener(new RetailOrderCsCompensationCard$2(this, order, info));

        }
    }

    /**
     * Fills the single-record fields: title, time, amount and reason text, plus the picture grid,
     * which is hidden when the record has no pictures.
     */
    private void bindDetail(@NonNull Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4821d629a981f38d530428ce6047fad3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4821d629a981f38d530428ce6047fad3");
            return;
        }
        CompensationInfo compensationInfo = order.compensationInfo;

        tvCompensationSubTitle.setText(compensationInfo.title);

        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        // time is multiplied by a long 1000, so a value in seconds becomes milliseconds for Date
        // without int overflow. For example, 3,000,000 becomes 3,000,000,000, which is past the
        // int limit of 2,147,483,647. The pattern shows month, day, hour and minute, with no year.
        String time = mSimpleDateFormat.format(new Date(compensationInfo.time * 1000l));
        tvCompensationTime.setText(time);

        tvCompensationMoney.setText(context.getString(R.string.retail_order_compensation_money_new, compensationInfo.moneyDesc));

        tvCompensationReason.setText(context.getString(R.string.retail_order_compensation_reason_new, compensationInfo.reason));

        if (CollectionUtil.isEmpty(compensationInfo.pictures)) {
            gvFoodPic.setVisibility(View.GONE);
        } else {
            gvFoodPic.setVisibility(View.VISIBLE);

            // The grid keeps its adapter between binds. The first bind creates one, and later
            // binds swap the picture list in place and refresh. The cast expects any adapter
            // already on gvFoodPic to be a PictureAdapter.
            PictureAdapter adapter = (PictureAdapter) gvFoodPic.getAdapter();
            if (adapter == null) {
                adapter = new PictureAdapter(compensationInfo.pictures);
                gvFoodPic.setAdapter(adapter);
            } else {
                adapter.updatePictures(compensationInfo.pictures);
            }
        }
    }

    /**
     * Grid adapter for compensation pictures. It shows each thumbnail and keeps a parallel list of
     * original picture addresses, in the same order, for the gallery.
     */
    final class PictureAdapter extends BaseAdapter {

        public static ChangeQuickRedirect changeQuickRedirect;
        public List<CompensationInfo.Picture> pictures;
        /**
         * Index i here matches index i in pictures, so a tapped position can be passed straight to
         * the gallery.
         */
        public ArrayList<String> originPictures;

        public PictureAdapter(List<CompensationInfo.Picture> pictures) {
            Object[] objArr = {RetailOrderCsCompensationCard.this, pictures};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // When PatchProxy takes the call, both lists stay null, and getCount then reports zero
            // items.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a70a8aeded7d7db4a81251aed4a01f84", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a70a8aeded7d7db4a81251aed4a01f84");
                return;
            }
            originPictures = new ArrayList<>();
            this.pictures = pictures;
            collectOriginPictures(pictures);
        }

        /**
         * Rebuilds the originals list from scratch, so entries from an earlier picture list never
         * remain. pictures must not be null here.
         */
        private void collectOriginPictures(List<CompensationInfo.Picture> pictures) {
            originPictures = new ArrayList<>();
            for (int i = 0; i < pictures.size(); i++) {
                originPictures.add(pictures.get(i).originPicture);
            }
        }

        /**
         * Both lists are replaced before notifyDataSetChanged, so the redrawn grid's thumbnails
         * and gallery addresses agree.
         */
        public final void updatePictures(List<CompensationInfo.Picture> pictures) {
            this.pictures = pictures;
            collectOriginPictures(pictures);
            notifyDataSetChanged();
        }

        @Override
        public final int getCount() {
            return pictures == null ? 0 : pictures.size();
        }

        @Override
        public final Object getItem(int i) {
            return pictures.get(i);
        }

        @Override
        public final long getItemId(int i) {
            return i;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            final PictureViewHolder holder;

            // Rows are recycled. A row is inflated and its holder stored as the tag only when
            // convertView is null; a recycled row reuses the tagged holder, so the image view is
            // looked up once per row.
            if (convertView == null) {
                holder = new PictureViewHolder();
                convertView = View.inflate(contextOf(RetailOrderCsCompensationCard.this), Paladin.trace(R.layout.retail_order_adapter_pic_new), null);
                holder.imageView = (ImageView) convertView.findViewById(R.id.iv_food_pic);

                convertView.setTag(holder);
            } else {
                holder = (PictureViewHolder) convertView.getTag();
            }
            // The load chain takes the thumbnail address, centre-crops it, applies a rounded crop
            // transform, shows a placeholder while loading, and cross-fades into the image view.
            ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
            builder.context = holder.imageView.getContext();
            ImageConfig.Builder urlBuilder = builder.load(pictures.get(position).thumbnail);
            urlBuilder.centerCrop = true;
            ImageConfig.Builder transformBuilder = urlBuilder.transform(new BitmapTransformation[]{new RoundAndCenterCropTransform(6)});
            transformBuilder.placeholderResId = Paladin.trace(R.drawable.retail_order_icon_feedback_default);
            transformBuilder.crossFade = true;
            transformBuilder.into(holder.imageView);

            // A fresh listener is set on every getView, so a recycled row opens the gallery at its
            // current position. For example, a row first shown for position 0 and reused for
            // position 3 passes 3.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The gallery gets the whole originals list plus the tapped index. Tapping the
                    // third thumbnail sends position 2 along with every original address.
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/knb/image/container").putExtra(imagesKey, originPictures).putExtra(positionKey, position).start(contextOf(RetailOrderCsCompensationCard.this));
                }
            });

            return convertView;
        }

        /**
         * Per-row cache of the image view, kept as the row's tag.
         */
        final class PictureViewHolder {

            public static ChangeQuickRedirect changeQuickRedirect;
            public ImageView imageView;

            public PictureViewHolder() {
                Object[] objArr = {PictureAdapter.this};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3dee43f739d5e03b6bf1899f37c26cb4", 6917529027641081856L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3dee43f739d5e03b6bf1899f37c26cb4");
                }
            }
        }
    }
}
