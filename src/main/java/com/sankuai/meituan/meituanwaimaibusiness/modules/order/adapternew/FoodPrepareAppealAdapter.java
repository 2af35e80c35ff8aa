/*
 * Renders an order's appeal records as a vertical timeline in a list, one row per AppealRecord,
 * with a nested grid of photos under each row. getView reuses rows through ViewHolder, then calls
 * updateTopPoint and bindAppealInfo. updateTopPoint picks the connector shape and marker icon from
 * the row's position and step. bindAppealInfo fills status, date, description and photos according
 * to appealStep. Rows are recycled, so each visibility, color and click listener that one step
 * changes is reset for the others on every bind. Step -100 forwards status clicks to the listener,
 * step 4 opens a fixed route from its tip, and tapping a photo opens an image viewer at that
 * photo.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.PageContext;
import com.sankuai.wme.baseui.MarkerLineLayout;
import com.sankuai.wme.baseui.widget.gridview.GridEntryView;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.orderapi.bean.AppealRecord;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 申诉记录流程展示adapter
 */
public final class FoodPrepareAppealAdapter extends BaseAdapter {
    /**
     * Parameter names used to pass the photo list and the tapped index to the image viewer route.
     */
    public static final String IMAGES_KEY = "IMAGES";
    public static final String POSITION_KEY = "position";

    static {
        Paladin.record(6551466265892100615L);
    }

    /**
     * Held by reference, not copied. A null list is treated as zero rows by getCount.
     */
    public List<AppealRecord> appealRecords;
    public Order order;
    public Context context;
    /**
     * Receives the order when the status text of a step -100 row is tapped. If it is null, that
     * tap does nothing.
     */
    public FoodPrepareAppealBinder.OrderBindable listener;

    public FoodPrepareAppealAdapter(Context context, Order order, List<AppealRecord> appealRecords, FoodPrepareAppealBinder.OrderBindable listener) {
        this.context = context;
        this.appealRecords = appealRecords;
        this.order = order;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return appealRecords == null ? 0 : appealRecords.size();
    }

    @Override
    public Object getItem(int position) {
        return appealRecords.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when no view is offered for reuse. The holder is stored in the
        // view's tag, so a reused row skips the id lookups.
        if (convertView == null) {
            convertView = View.inflate(context, Paladin.trace(R.layout.new_item_order_appeal_info_item), null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AppealRecord appealRecord = appealRecords.get(position);
        updateTopPoint(appealRecord, viewHolder, position);
        bindAppealInfo(viewHolder, appealRecord);
        return convertView;
    }

    /**
     * Chooses the MarkerLineLayout type from where the row sits. A single record gives 3;
     * otherwise the first row gets 0, the last gets 2, and any row between gets 1. For example,
     * three records give 0, 1, 2, and two records give 0 and 2.
     */
    private void updateTopPoint(AppealRecord appealRecord, ViewHolder viewHolder, int position) {
        if (appealRecords.size() == 1) {
            viewHolder.mRlAppealTop.setType(3);
        } else if (position == 0) {
            viewHolder.mRlAppealTop.setType(0);
        } else if (position == appealRecords.size() - 1) {
            viewHolder.mRlAppealTop.setType(2);
        } else {
            viewHolder.mRlAppealTop.setType(1);
        }

        // 设置第一个点的状态
        if (position == 0) {
            switch (appealRecord.appealStep) {
                case 3:
                    viewHolder.mIvTopPointOne.setImageResource(Paladin.trace(R.drawable.appeal_done));
                    break;
                case 4:
                    viewHolder.mIvTopPointOne.setImageResource(Paladin.trace(R.drawable.appeal_cancel));
                    break;
                case 5:
                    viewHolder.mIvTopPointOne.setImageResource(Paladin.trace(R.drawable.appeal_doing));
                    break;
                default:
                    viewHolder.mIvTopPointOne.setImageResource(Paladin.trace(R.drawable.new_order_black_big_point));
            }
        } else {
            viewHolder.mIvTopPointOne.setImageResource(Paladin.trace(R.drawable.new_order_black_small_point));
        }

    }

    private void bindAppealInfo(ViewHolder viewHolder, AppealRecord appealRecord) {
        // 设置状态文案
        switch (appealRecord.appealStep) {
            case 1:
                viewHolder.mTvAppealStatus.setText(R.string.appeal_error);
                break;
            case 6:
                viewHolder.mTvAppealStatus.setText(R.string.appeal_unsubmit);
                break;
            case 2:
                viewHolder.mTvAppealStatus.setText(R.string.appeal_submit);
                break;
            case 3:
                viewHolder.mTvAppealStatus.setText(R.string.appeal_done);
                break;
            case 4:
                viewHolder.mTvAppealStatus.setText(R.string.appeal_cancel);
                break;
            case 5:
                viewHolder.mTvAppealStatus.setText(R.string.appeal_doing);
                break;
            case -100:
                viewHolder.mTvAppealStatus.setText(R.string.order_compensate_more_item_text);
                break;
            default:
                break;
        }

        // 补偿增加交互入口
        if (appealRecord.appealStep == -100) {
            viewHolder.mTvAppealDate.setVisibility(View.GONE);
            viewHolder.mExpandIcon.setVisibility(View.VISIBLE);
            viewHolder.mTvAppealStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // listener and order are read from the adapter when the tap happens, not
                        // when the row is bound.
                        listener.bindOrder(order);
                    }

                }
            });
        } else {
            viewHolder.mExpandIcon.setVisibility(View.GONE);
            viewHolder.mTvAppealDate.setVisibility(View.VISIBLE);
            viewHolder.mTvAppealStatus.setOnClickListener(null);
        }

        // 设置描述文案
        viewHolder.mTvAppealDec.setVisibility(View.VISIBLE);
        viewHolder.mTvAppealTip.setVisibility(View.GONE);

        viewHolder.mTvAppealDec.setTextColor(AppEnv.getAppContext().getResources().getColor(R.color.order_main_msg_color));
        viewHolder.mTvAppealStatus.setTextColor(AppEnv.getAppContext().getResources().getColor(R.color.black_222426));

        // For step 4 the description shows the result reason instead of the step detail, and the
        // tip becomes visible and tappable.
        if (appealRecord.appealStep == 4) {
            viewHolder.mTvAppealDec.setText(appealRecord.appealResultReason);
            viewHolder.mTvAppealDec.setTextColor(AppEnv.getAppContext().getResources().getColor(R.color.red_FF192D));
            viewHolder.mTvAppealStatus.setTextColor(AppEnv.getAppContext().getResources().getColor(R.color.red_FF192D));
            viewHolder.mTvAppealTip.setVisibility(View.VISIBLE);
            viewHolder.mTvAppealTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = "itakeawaybiz://bizapi.example/mtf?mtf_page=flap&flap_id=meal_slow_complaint&flap_entry=AppealCaseDialog&moduleName=waimai_e_flutter_order&mtf_opaque=false&mtf_animated=false&mtf_present=true";
                    // Opens the fixed route string above through the app's router, using the
                    // adapter's context.
                    MemoryGcHook.createRoute(PageContext.getInstance(), url).open(context);
                }
            });
        } else if (appealRecord.appealStep == -100) {
            // Step -100 shows no description at all.
            viewHolder.mTvAppealDec.setVisibility(View.GONE);
        } else {
            viewHolder.mTvAppealDec.setText(appealRecord.appealStepDetail);
        }

        // The date text is set for every step, including -100, where the view is hidden.
        viewHolder.mTvAppealDate.setText(appealRecord.appealRecordTime);

        // No photos hides the grid.
        if (CollectionUtil.isEmpty(appealRecord.appealPictureList)) {
            viewHolder.mGvFoodPic.setVisibility(View.GONE);
        } else {
            viewHolder.mGvFoodPic.setVisibility(View.VISIBLE);
            // A reused row's grid already has a FoodPicAdapter, so its contents are replaced in
            // place; a fresh row gets a new adapter. The cast assumes that no other adapter type
            // is ever set on this grid.
            final FoodPicAdapter adapter = (FoodPicAdapter) viewHolder.mGvFoodPic.getAdapter();
            if (adapter == null) {
                final FoodPicAdapter newAdapter = new FoodPicAdapter(appealRecord.appealPictureList);
                viewHolder.mGvFoodPic.setAdapter(newAdapter);
            } else {
                adapter.setPictures(appealRecord.appealPictureList);
            }
        }
    }

    // 图片预览adapter
    final class FoodPicAdapter extends BaseAdapter {
        /**
         * pictures drives the grid's count and images. loadedPictures is a separate ArrayList
         * holding the same URLs, and it is what the image viewer receives.
         */
        public List<String> pictures;
        public ArrayList<String> loadedPictures;

        public FoodPicAdapter(List<String> pictures) {
            loadedPictures = new ArrayList<>();
            this.pictures = pictures;
            addPictures(pictures);
        }

        /**
         * Refills the adapter for a reused row. The copy is cleared before refilling, or URLs from
         * the previous record would pile up. notifyDataSetChanged then makes the grid redraw.
         */
        public void setPictures(List<String> pictures) {
            this.pictures = pictures;
            loadedPictures.clear();
            addPictures(pictures);
            notifyDataSetChanged();
        }

        /**
         * Appends to the copy without clearing it, so callers clear it first when replacing. A
         * null list makes addAll throw.
         */
        private void addPictures(List<String> pictures) {
            loadedPictures.addAll(pictures);
        }

        @Override
        public int getCount() {
            return pictures == null ? 0 : pictures.size();
        }

        @Override
        public Object getItem(int position) {
            return pictures.get(position);
        }

        @Override
        public long getItemId(final int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            PicViewHolder picViewHolder;
            if (convertView == null) {
                picViewHolder = new PicViewHolder();
                // Same reuse pattern as the outer adapter, but the single ImageView is looked up
                // by hand rather than through Butter Knife.
                convertView = View.inflate(context, Paladin.trace(R.layout.adapter_componsible_pic), null);
                picViewHolder.imageView = (ImageView) convertView.findViewById(R.id.iv_food_pic);
                convertView.setTag(picViewHolder);
            } else {
                picViewHolder = (PicViewHolder) convertView.getTag();
            }

            // A non-empty URL is loaded center-cropped, with the default feedback icon as
            // placeholder and disk caching on. A null or empty entry shows that icon directly.
            if (!TextUtils.isEmpty(pictures.get(position))) {
                ImageConfig.ImageRequestBuilder builder = ImageLoaderConfig.createConfig();
                builder.context = picViewHolder.imageView.getContext();
                ImageConfig.ImageRequestBuilder urlBuilder = builder.url(pictures.get(position));
                urlBuilder.centerCrop = true;
                urlBuilder.placeholder = Paladin.trace(R.drawable.icon_order_feedback_default);
                urlBuilder.cacheOnDisk = true;
                urlBuilder.into(picViewHolder.imageView);
            } else {
                picViewHolder.imageView.setImageResource(Paladin.trace(R.drawable.icon_order_feedback_default));
            }

            // The listener is rebound on every getView so that it captures this cell's position.
            // The viewer receives the whole loadedPictures list and starts at that index; for
            // example, tapping the third photo passes position 2.
            picViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MemoryGcHook.createRoute(PageContext.getInstance(), "/knb/image/container")
                            .putParam(IMAGES_KEY, loadedPictures)
                            .putParam(POSITION_KEY, position)
                            .open(context);
                }
            });

            return convertView;
        }

        final class PicViewHolder {
            public ImageView imageView;
        }

    }

    /**
     * ButterKnife.bind fills the annotated fields in the constructor. The Unbinder it returns is
     * not kept, so these fields are never cleared through it.
     */
    static class ViewHolder {
        @BindView(R.id.iv_top_point_one)
        public ImageView mIvTopPointOne;
        @BindView(R.id.tv_appeal_status)
        public TextView mTvAppealStatus;
        @BindView(R.id.tv_appeal_date)
        public TextView mTvAppealDate;
        @BindView(R.id.ll_bottom)
        public LinearLayout mLlBottom;
        @BindView(R.id.tv_appeal_dec)
        public TextView mTvAppealDec;
        @BindView(R.id.tv_appeal_tip)
        public TextView mTvAppealTip;
        @BindView(R.id.gv_food_pic)
        public GridEntryView mGvFoodPic;
        @BindView(R.id.rl_appeal_top)
        public MarkerLineLayout mRlAppealTop;
        @BindView(R.id.expand_icon)
        public ImageView mExpandIcon;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
