/*
 * Feeds a list of ResponsibleInfo entries into a list view as a timeline of rows. Each row has a
 * marker line, a dot, a status, a date, and optionally a countdown, an appeal button and a picture
 * grid. getView reuses rows through the ViewHolder stored as the view tag. bindTopPoint then sets
 * the marker and dot from the row's position, and bindResponsibleInfo fills the rest from the
 * entry. The nested PictureAdapter shows each entry's thumbnails and, on a tap, opens an image
 * viewer with the original picture URLs and the tapped index; all rows share the constructor's
 * context and order.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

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

import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.MarkerLineLayout;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;
import com.sankuai.wme.baseui.widget.gridview.GridEntryView;
import com.sankuai.wme.common.DateUtils2;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.order.R;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.ResponsibleInfo;
import com.sankuai.wme.orderapi.bean.ResponsiblePictureInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderResponsibleAdapter extends BaseAdapter {


	/**
	 * Count returned when a list is null, by both this adapter and PictureAdapter.
	 */
	private static final int DEFAULT_VALUE = 0;
	/**
	 * The empty initial list is replaced by the constructor argument, which may be null; getCount
	 * then reports DEFAULT_VALUE.
	 */
	private List<ResponsibleInfo> responsibleInfos = new ArrayList<>();
	private Context context;
	/**
	 * When false, every row gets marker type 3 whatever its position.
	 */
	private boolean showLine = true;//是否显示mark line
	/**
	 * Only its view_id is read, when the appeal button is tapped; with a null order that tap does
	 * nothing.
	 */
	private Order order;
    /**
     * Extra keys under which the image viewer receives the URL list and the start index.
     */
    public static final String KEY_IMAGES = "IMAGES";
    public static final String KEY_POSITION = "position";

    public OrderResponsibleAdapter(Context context, Order order, List<ResponsibleInfo> responsibleInfos, boolean showLine) {
        this.context = context;
        this.responsibleInfos = responsibleInfos;
        this.showLine = showLine;//是否显示mark line
        this.order = order;
    }

    @Override
    public int getCount() {
        int count = DEFAULT_VALUE;
        if (responsibleInfos != null) {
            count = responsibleInfos.size();
        }
        return count;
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
        ViewHolder holder;
        // A new row is inflated and bound once, and recycled rows carry that holder as their tag.
        // Because of this, the binds below set every view they touch in both branches.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_order_responsibility_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ResponsibleInfo info = responsibleInfos.get(position);
        bindTopPoint(holder, position);
        bindResponsibleInfo(holder, info, position);
        return convertView;
    }

    private void bindTopPoint(ViewHolder holder, int position) {
        // The marker type follows the row's place: 0 for the first row, 2 for the last, 1 between,
        // and 3 when lines are off or the list has exactly one row. For three rows this gives 0,
        // 1, 2.
        if (showLine && responsibleInfos.size() != 1) {
            if (position == 0) {//第一条top
                holder.mRlResponsibleTop.setType(0);
            } else if (position == responsibleInfos.size() - 1) {
                holder.mRlResponsibleTop.setType(2);
            } else {
                holder.mRlResponsibleTop.setType(1);
            }
        } else {
            holder.mRlResponsibleTop.setType(3);
        }
        // Only the first row gets the big yellow dot; every later row gets the small grey one.
        if (position == 0) {
            holder.mIvTopPoint.setImageResource(R.drawable.order_big_yellow_point);
        } else {
            holder.mIvTopPoint.setImageResource(R.drawable.order_small_grey_point);
        }


    }

    private void bindResponsibleInfo(ViewHolder holder, final ResponsibleInfo responsibleInfo, int position){
        // Status 53 and 57 render in red and every other status in dark grey. The colour is set on
        // each bind because a recycled row may hold the previous entry's colour.
        if (responsibleInfo.status!=53 && responsibleInfo.status!=57){
            holder.mTvResponsibleStatus.setTextColor(context.getResources().getColor(R.color.gray_36394D));
        }else {
            holder.mTvResponsibleStatus.setTextColor(context.getResources().getColor(R.color.red_FF5F59));
        }
        holder.mTvResponsibleStatus.setText(responsibleInfo.title);
        // Only status 52 with a deadline still ahead shows the countdown. deadlineTime is in
        // seconds and is scaled to milliseconds before the current time is subtracted: a deadline
        // of 1000 s with the clock at 400000 ms leaves 600000 ms.
        if (responsibleInfo.status==52){
            long rightTime = responsibleInfo.deadlineTime*1000L - DateUtils2.getCurrentTimeMillis();
            if (rightTime >= 0){
                holder.mTvResponsibleTip.setVisibility(View.VISIBLE);
                holder.mTvResponsibleTip.setFormat(0);
                holder.mTvResponsibleTip.setShowType(0);
                holder.mTvResponsibleTip.setShowDay(false);
                holder.mTvResponsibleTip.startTimer(rightTime);
                // While counting, the entry's title is replaced by the fixed timeout title string.
                holder.mTvResponsibleStatus.setText(context.getResources().getString(R.string.respinsible_timeout_titles));
            }else {
                // Stopping the timer keeps a recycled row from still counting down for its
                // previous entry.
                holder.mTvResponsibleTip.stop();
                holder.mTvResponsibleTip.setVisibility(View.GONE);
            }
        }else {
            holder.mTvResponsibleTip.stop();
            holder.mTvResponsibleTip.setVisibility(View.GONE);
        }
        // Set on every bind, replacing the row's earlier listener. onFinish switches the row to
        // the timed-out state: it hides the tip and the appeal button, rebuilds the description
        // with appealExpireTime, and sets red status text.
        holder.mTvResponsibleTip.setCustomDownCountListener(new CustomCountDownView.CountDownListener() {
            @Override
            public void onTick(long remainMills) {

            }

            @Override
            public void onFinish() {
                holder.mTvResponsibleTip.setVisibility(View.GONE);
                holder.mTvResponsibilityDec.setText(context.getString(R.string.respinsible_timeout_dec,responsibleInfo.appealExpireTime));
                holder.mTvResponsibleStatus.setText(context.getString(R.string.respinsible_timeout_status));
                holder.mTvResponsibleStatus.setTextColor(context.getResources().getColor(R.color.red_FF5F59));
                holder.mTvResponsibleAgree.setVisibility(View.GONE);

            }
        });
        // Only canAppeal equal to 1 shows the appeal button. A tap routes to the apply screen with
        // the order's view_id.
        if (responsibleInfo.canAppeal==1){
            holder.mTvResponsibleAgree.setVisibility(View.VISIBLE);
            holder.mTvResponsibleAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (order!=null){
                        Router.getInstance().build("/meituanwaimaibusiness/modules/order/ApplyResponsibleActivity").putExtra("orderViewId",order.view_id).navigate(context);
                    }
                }
            });
        }else {
            holder.mTvResponsibleAgree.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(responsibleInfo.desc)){
            holder.mTvResponsibilityDec.setVisibility(View.VISIBLE);
            holder.mTvResponsibilityDec.setText(responsibleInfo.desc);
        }else {
            holder.mTvResponsibilityDec.setVisibility(View.GONE);
        }
        // time is in seconds, hence the factor of 1000. The pattern shows month-day and
        // hour:minute with no year.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("MM-dd HH:mm");//注意月份是MM
        holder.mTvResponsibleDate.setText(simpleDateFormat.format(new Date(responsibleInfo.time*1000L)));

        /** adapter picture **/
        if (responsibleInfo.pictures!=null && responsibleInfo.pictures.size()!=0){
            holder.mGvFoodPic.setVisibility(View.VISIBLE);
            // The grid keeps one PictureAdapter across recycling: the first bind creates it, and
            // later binds swap in the new list and refresh it.
            PictureAdapter pictureAdapter = (PictureAdapter)holder.mGvFoodPic.getAdapter();
            if (pictureAdapter == null) {
                pictureAdapter = new PictureAdapter(responsibleInfo.pictures);
                holder.mGvFoodPic.setAdapter(pictureAdapter);
            } else {
                pictureAdapter.updatePictures(responsibleInfo.pictures);
            }
        }else {
            // A null or empty picture list hides the grid. Its adapter keeps the old data until
            // the next bind with pictures.
            holder.mGvFoodPic.setVisibility(View.GONE);
        }
    }

	/**
	 * Inner, not static, so it can use the outer context and the route keys.
	 */
	final class PictureAdapter extends BaseAdapter {

        public List<ResponsiblePictureInfo> pictureInfos;
        /**
         * Parallel to pictureInfos: the originPicture of each entry, in the same order, so a
         * tapped position indexes both lists alike.
         */
        public ArrayList<String> pictureUrls = new ArrayList<String>();

		public PictureAdapter(List<ResponsiblePictureInfo> pictureInfos) {
            this.pictureInfos = pictureInfos;
			collectUrls(pictureInfos);
		}

        public void updatePictures(List<ResponsiblePictureInfo> responsiblePictures) {
            this.pictureInfos = responsiblePictures;
            collectUrls(responsiblePictures);
            // Runs after both lists are replaced, so the grid redraws with the new count and
            // thumbnails.
            notifyDataSetChanged();
        }

        private void collectUrls(List<ResponsiblePictureInfo> responsiblePictures) {
            // Rebuilt from scratch on each call, so it never keeps URLs of an earlier entry.
            pictureUrls = new ArrayList<String>();
            for (int i = 0; i < responsiblePictures.size(); i++) {
                pictureUrls.add(responsiblePictures.get(i).originPicture);
            }
        }

		@Override
		public int getCount() {
            int count = DEFAULT_VALUE;
            if(pictureInfos!=null){
                count = pictureInfos.size();
            }
            return count;
		}

		@Override
		public Object getItem(int position) {
            return pictureInfos.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final PictureViewHolder holder;
            if(convertView==null){
                holder = new PictureViewHolder();
                convertView = View.inflate(context, R.layout.adapter_componsible_pic, null);
                holder.imageView = (ImageView)convertView.findViewById(R.id.iv_food_pic);
                convertView.setTag(holder);
            }else{
                holder = (PictureViewHolder)convertView.getTag();
            }
            // An empty thumbnail shows the default icon directly; otherwise the loader uses that
            // icon while loading and on error.
            if (!TextUtils.isEmpty(pictureInfos.get(position).thumbnail)) {
                ImageLoader2.getInstance().with(holder.imageView.getContext()).load(pictureInfos.get(position).thumbnail).diskCache(true).placeholder(R.drawable.icon_order_feedback_default).showPlaceholderOnError(true).into(holder.imageView);
            } else {
                holder.imageView.setImageResource(R.drawable.icon_order_feedback_default);
            }
            // position is captured on each bind, so a recycled cell opens the viewer at its
            // current index. The viewer gets the original-picture URLs, not the thumbnails.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.getInstance().build("/knb/image/container").putStringArrayListExtra(KEY_IMAGES, pictureUrls)
                            .putIntExtra(KEY_POSITION, position)
                            .navigate(context);
                }
            });
            return convertView;
		}

        final class PictureViewHolder {
            public ImageView imageView;
		}
	}


	/**
	 * Fields are filled through OrderResponsibleAdapter$ViewHolder_ViewBinding when
	 * ButterKnife.bind runs, and each bound id must exist in the row layout.
	 */
	static class ViewHolder {
        @BindView(R.id.iv_top_point)
        public ImageView mIvTopPoint;
        @BindView(R.id.tv_responsible_tip)
        public CustomCountDownView mTvResponsibleTip;
        @BindView(R.id.tv_responsible_status)
        public TextView mTvResponsibleStatus;
        @BindView(R.id.tv_responsible_date)
        public TextView mTvResponsibleDate;
        @BindView(R.id.ll_bottom)
        public LinearLayout mLlBottom;
        @BindView(R.id.tv_responsibility_dec)
        public TextView mTvResponsibilityDec;
        @BindView(R.id.tv_responsible_agree)
        public TextView mTvResponsibleAgree;
        @BindView(R.id.gv_food_pic)
        public GridEntryView mGvFoodPic;
        @BindView(R.id.rl_responsible_top)
        public MarkerLineLayout mRlResponsibleTop;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
