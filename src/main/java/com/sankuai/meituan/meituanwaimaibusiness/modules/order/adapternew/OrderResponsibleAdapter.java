/*
 * Fills a list with the responsibility entries of one order. getView reuses or inflates a row,
 * then bindTopMarker draws the timeline marker from the row's place in the list. After that,
 * bindInfo sets the status text and colour, an optional countdown, the description, the date and a
 * picture grid. The nested PictureAdapter drives each grid; it is created once per grid and then
 * refreshed with each entry's pictures, and tapping a thumbnail opens an image route. Rows are
 * recycled, so each binding step sets both branches of every visibility, listener and timer
 * choice, so that state from an earlier entry does not carry over.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.MarkerLineLayout;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;
import com.sankuai.wme.baseui.widget.gridview.GridEntryView;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.ResponsibleInfo;
import com.sankuai.wme.orderapi.bean.ResponsiblePictureInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings("deprecation")
public final class OrderResponsibleAdapter extends BaseAdapter {
    
    static {
        Paladin.record(7070701346732104003L);
    }
    
    /**
     * Lower bound for the remaining countdown time; a computed remaining time below it hides the
     * timer.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Extra keys for the image route: the list of original-picture URLs and the tapped index.
     */
    public static final String IMAGES_KEY = "IMAGES";
    public static final String POSITION_KEY = "position";
    public List<ResponsibleInfo> responsibleInfos = new ArrayList<>();
    public Context context;
    /**
     * Receives the order when the title of a row with status -100 is tapped. It may be null, and
     * then the tap does nothing.
     */
    public OrderResponsibleViewBinder.OrderCallback callback;
    public Order order;

    public OrderResponsibleAdapter(Context context, Order order, List<ResponsibleInfo> responsibleInfos, OrderResponsibleViewBinder.OrderCallback callback) {
        this.context = context;
        this.responsibleInfos = responsibleInfos;
        this.order = order;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return responsibleInfos == null ? 0 : responsibleInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return responsibleInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row gets a new holder stored as its tag; a recycled row gives back the holder
        // stored when it was inflated.
        ViewHolder viewHolder = null;
        View view = null;
        if (convertView == null) {
            view = View.inflate(context, R.layout.new_item_order_responsible_info_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        ResponsibleInfo responsibleInfo = responsibleInfos.get(position);
        bindTopMarker(viewHolder, position);
        bindInfo(viewHolder, responsibleInfo, position);
        return view;
    }

    private void bindTopMarker(@NonNull final ViewHolder holder, final int position) {
        // Picks the marker type from the row's place. A single entry gives type 3; otherwise the
        // first row gets 0, the last row 2 and any middle row 1. For four entries the rows get 0,
        // 1, 1, 2.
        if (responsibleInfos.size() == 1) {
            holder.mRlResponsibleTop.setType(3);
        } else if (position == 0) {
            holder.mRlResponsibleTop.setType(0);
        } else if (position == responsibleInfos.size() - 1) {
            holder.mRlResponsibleTop.setType(2);
        } else {
            holder.mRlResponsibleTop.setType(1);
        }

        // Only the first row shows the big dot; the else branch resets a recycled row that once
        // sat at position 0.
        if (position == 0) {
            holder.mIvTopPoint.setImageResource(R.drawable.new_order_black_big_point);
        } else {
            holder.mIvTopPoint.setImageResource(R.drawable.new_order_black_small_point);
        }
    }

    private void bindInfo(@NonNull final ViewHolder holder, @NonNull final ResponsibleInfo info, final int position) {

        //设置颜色
        if (info.status == 53 || info.status == 57) {
            holder.mTvResponsibleStatus.setTextColor(context.getResources().getColor(R.color.red_FF5F59));
        } else {
            holder.mTvResponsibleStatus.setTextColor(context.getResources().getColor(R.color.order_title_color));
        }
        holder.mTvResponsibleStatus.setText(info.title);

        //状态为-100时显示展开图标，点击标题交给回调处理订单
        if (info.status == -100) {
            holder.mExpandIcon.setVisibility(View.VISIBLE);
            holder.mTvResponsibleDate.setVisibility(View.GONE);
            holder.mTvResponsibleStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callback != null) {
                        callback.onOrder(order);
                    }
                }
            });
        } else {
            // Clearing the listener matters on recycled rows, whose title could still forward taps
            // left over from an entry with status -100.
            holder.mExpandIcon.setVisibility(View.GONE);
            holder.mTvResponsibleDate.setVisibility(View.VISIBLE);
            holder.mTvResponsibleStatus.setOnClickListener(null);
        }

        //状态为52时显示倒计时
        if (info.status == 52) {
            // deadlineTime is in seconds and server time in milliseconds, hence the 1000L. A
            // deadline of 1,000 s against a server time of 999,400 ms leaves 600 ms, so the timer
            // starts. A result of exactly 0 still starts it; only a negative value hides it.
            long downTime = info.deadlineTime * 1000L - TimeUtil2.getServerTimeMillis();
            if (downTime < DEFAULT_VALUE) {
                // The timer is stopped as well as hidden because this row may have run a countdown
                // for an earlier entry.
                holder.mTvResponsibleTip.stop();
                holder.mTvResponsibleTip.setVisibility(View.GONE);
            } else {
                holder.mTvResponsibleTip.setVisibility(View.VISIBLE);
                holder.mTvResponsibleTip.setFormat(0);
                holder.mTvResponsibleTip.setShowType(0);
                holder.mTvResponsibleTip.setShowDay(false);
                holder.mTvResponsibleTip.startTimer(downTime);
                // Overrides the title set above, so a row with a running countdown shows the
                // timeout title instead of info.title.
                holder.mTvResponsibleStatus.setText(context.getResources().getString(R.string.respinsible_timeout_titles));
            }
        } else {
            holder.mTvResponsibleTip.stop();
            holder.mTvResponsibleTip.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind and captures this holder and this entry. When a
        // countdown ends, it writes the timeout description, including the entry's appeal expiry,
        // and the red timeout status into this row's views.
        holder.mTvResponsibleTip.setCustomDownCountListener(new CustomCountDownView.DownCountListener() {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                holder.mTvResponsibleTip.setVisibility(View.GONE);
                holder.mTvResponsibilityDec.setText(context.getString(R.string.respinsible_timeout_dec, info.appealExpireTime));
                holder.mTvResponsibleStatus.setText(context.getString(R.string.respinsible_timeout_status));
                holder.mTvResponsibleStatus.setTextColor(context.getResources().getColor(R.color.red_FF5F59));
            }
        });

        if (!TextUtils.isEmpty(info.desc)) {
            holder.mTvResponsibilityDec.setVisibility(View.VISIBLE);
            holder.mTvResponsibilityDec.setText(info.desc);
        } else {
            holder.mTvResponsibilityDec.setVisibility(View.GONE);
        }

        // info.time is in seconds. It is scaled to milliseconds and shown as month-day and 24-hour
        // time in the default locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        holder.mTvResponsibleDate.setText(simpleDateFormat.format(new Date(info.time * 1000L)));
        if (info.pictures != null && info.pictures.size() != 0) {
            holder.mGvFoodPic.setVisibility(View.VISIBLE);
            // The grid's adapter is either null on the first bind or the PictureAdapter set here,
            // so the cast holds. Reusing it on a recycled row swaps in the new pictures instead of
            // building another adapter.
            PictureAdapter pictureAdapter = (PictureAdapter) holder.mGvFoodPic.getAdapter();
            if (pictureAdapter == null) {
                pictureAdapter = new PictureAdapter(info.pictures);
                holder.mGvFoodPic.setAdapter(pictureAdapter);
            } else {
                pictureAdapter.setPictures(info.pictures);
            }
        } else {
            holder.mGvFoodPic.setVisibility(View.GONE);
        }

    }


    /**
     * Feeds the picture grid of one row. pictures supplies the thumbnails, and imageUrls holds the
     * original-size URLs in the same order, so one grid position indexes both.
     */
    final class PictureAdapter extends BaseAdapter {
        public List<ResponsiblePictureInfo> pictures;
        public ArrayList<String> imageUrls = new ArrayList<>();

        public PictureAdapter(List<ResponsiblePictureInfo> pictures) {
            this.pictures = pictures;
            extractUrls(pictures);
        }

        /**
         * Rebuilds the URL list before notifying, so the redrawn grid and any later tap see the
         * new entry's pictures.
         */
        public final void setPictures(final List<ResponsiblePictureInfo> pictures) {
            this.pictures = pictures;
            extractUrls(pictures);
            notifyDataSetChanged();
        }

        private void extractUrls(final List<ResponsiblePictureInfo> pictures) {
            // Starts a new list instead of appending, so URLs from the entry this grid showed
            // before are dropped.
            imageUrls = new ArrayList<>();
            for (int i = 0; i < pictures.size(); i++) {
                imageUrls.add(pictures.get(i).originPicture);
            }
        }

        @Override
        public int getCount() {
            return pictures == null ? 0 : pictures.size();
        }

        @Override
        public Object getItem(int i) {
            return pictures.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            PictureViewHolder holder = null;
            if (view == null) {
                holder = new PictureViewHolder();
                view = View.inflate(context, R.layout.adapter_componsible_pic, null);
                holder.imageView = (ImageView) view.findViewById(R.id.iv_food_pic);
                view.setTag(holder);
            } else {
                holder = (PictureViewHolder) view.getTag();
            }
            // An entry without a thumbnail shows the placeholder directly. With a thumbnail, the
            // loader centre-crops it into the image view, fading it in and showing the same
            // placeholder until it loads.
            if (!TextUtils.isEmpty(pictures.get(position).thumbnail)) {
                ImageConfig.ImageRequestBuilder builder = ImageLoaderConfig.createConfig();
                builder.context = holder.imageView.getContext();
                ImageConfig.ImageRequestBuilder request = builder.load(pictures.get(position).thumbnail);
                request.centerCrop = true;
                request.placeholder = R.drawable.icon_order_feedback_default;
                request.fadeIn = true;
                request.into(holder.imageView);

            } else {
                holder.imageView.setImageResource(R.drawable.icon_order_feedback_default);
            }
            // A new listener is set on every bind, so a recycled cell opens the viewer at its
            // current position rather than the one it first showed.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts the image route with the whole original-URL list and this cell's
                    // index under the two keys above.
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/knb/image/container")
                            .putExtra(IMAGES_KEY, imageUrls)
                            .putExtra(POSITION_KEY, position)
                            .start(context);
                }
            });

            return view;
        }

        final class PictureViewHolder {
            public ImageView imageView;
        }
    }


    /**
     * Holds one row's child views; the binding class fills the fields when the constructor calls
     * ButterKnife.bind.
     */
    static class ViewHolder {
        @BindView(R.id.iv_top_point) public ImageView mIvTopPoint;
        @BindView(R.id.tv_responsible_tip) public CustomCountDownView mTvResponsibleTip;
        @BindView(R.id.tv_responsible_status) public TextView mTvResponsibleStatus;
        @BindView(R.id.expand_icon) public ImageView mExpandIcon;
        @BindView(R.id.tv_responsible_date) public TextView mTvResponsibleDate;
        @BindView(R.id.ll_bottom) public LinearLayout mLlBottom;
        @BindView(R.id.tv_responsibility_dec) public TextView mTvResponsibilityDec;
        @BindView(R.id.gv_food_pic) public GridEntryView mGvFoodPic;
        @BindView(R.id.rl_responsible_top) public MarkerLineLayout mRlResponsibleTop;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
