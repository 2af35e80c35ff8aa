/*
 * Binds one step of a return-goods timeline row: a marker line and dot that depend on the row's
 * place in the list, an optional time text, and a heading. The heading is either a static title or
 * a running countdown. updateTimelinePoint needs the position and the list size. bindData reads a
 * RetailRGNormalVo and chooses between title and countdown from the VO's flag and the time left.
 * When the reason is moved into the heading, it is removed from the VO's contents list in place,
 * so the change persists in that model object.
 */
package com.sankuai.meituan.retail.order.modules.order.returngoods;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.DateUtils2;
import com.sankuai.meituan.retail.common.widget.recyclerview.BaseViewHolder2;
import com.sankuai.meituan.retail.order.modules.order.model.RetailRGNormalVo;
import com.sankuai.meituan.retail.order.modules.order.widget.MarkerLineLayout;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;

public class RGBaseVH extends BaseViewHolder2 {

    @BindView(R.id.retail_order_iv_top_point)
    public ImageView mTopPoint;   //上部分点 或全部
    @BindView(R.id.retail_order_tv_title)
    public TextView mTitle;  //标题
    @BindView(R.id.retail_order_tv_time)
    public TextView mTime;   //时间
    @BindView(R.id.retail_order_mlll)
    public MarkerLineLayout mMarkerLineLayout; //中间线
    @BindView(R.id.retail_order_count_down)
    public CustomCountDownView mCountDownView;  //倒计时

    public Context context;

    public RGBaseVH(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
    }

    public final void updateTimelinePoint(int position, int count) {
        // 0: first item, 1: middle item, 2: last item, 3: only item
        int type = position == 0 ? 0 : (position == count - 1 ? 2 : 1);
        if (count == 1) {
            type = 3;
        }
        mMarkerLineLayout.setType(type);
        int markRes = R.drawable.retail_order_icon_point_gray;
        // Only position 0 gets the green dot; all later rows stay gray.
        if (position == 0) {
            markRes = R.drawable.retail_order_icon_point_circle_green;
        }
        mTopPoint.setImageResource(markRes);
    }

    public final void bindData(RetailRGNormalVo mVo) {
        this.setTextOrHide(mTime, mVo.getTime());
        this.bindCountDown(mVo);
    }


    private void setTextOrHide(TextView textView, String content) {
        boolean noContent = TextUtils.isEmpty(content);
        textView.setVisibility(noContent ? View.GONE : View.VISIBLE);
        if (!noContent) {
            textView.setText(content);
        }
    }

    @SuppressWarnings("deprecation")
    private void bindCountDown(RetailRGNormalVo mVo) {
        // The countdown is hidden when the VO does not ask for it or its end time has already
        // passed; exactly one of the countdown and the title is visible.
        boolean hideCountDown = !mVo.isShowCountDown() || computeRemainingMillis(mVo.getCountDown()) <= 0;
        mCountDownView.setVisibility(hideCountDown ? View.GONE : View.VISIBLE);
        mTitle.setVisibility(hideCountDown ? View.VISIBLE : View.GONE);
        if (hideCountDown) {
            if (mVo.isReplaceTitleWithReason()) {
                mTitle.setText(mVo.getReason());
                removeReasonFromContents(mVo);
            } else {
                mTitle.setText(mVo.getTitle());
            }
        } else {
            // With an empty title, the reason becomes the countdown suffix and is taken out of the
            // contents so it is not shown twice.
            String suffix = mVo.getTitle();
            if (TextUtils.isEmpty(suffix)) {
                suffix = mVo.getReason();
                removeReasonFromContents(mVo);
            }
            mCountDownView.setSuffix(suffix);
            mCountDownView.setShowDay(true);
            // Remaining time is computed again here, so it can be slightly smaller than the value
            // checked above.
            mCountDownView.startTimer(computeRemainingMillis(mVo.getCountDown()));
        }
    }

    private void removeReasonFromContents(RetailRGNormalVo mVo) {
        if (CollectionUtils2.isEmpty(mVo.getContentsList())) {
            return;
        }
        /**
         * 原因是展示在标题里，为去掉重复展示。
         * 只能在由reason去掉该字段，确保二者的实例一样
          */
        mVo.getContentsList().remove(mVo.getReason());
    }

    private long computeRemainingMillis(long countDownInSecond) {
        // getCountDown is an end time in seconds, scaled to milliseconds before subtracting the
        // current time; e.g. 1000 s against a current time of 999500 ms leaves 500 ms.
        return countDownInSecond * 1000L - DateUtils2.getCurrentTime();
    }
}
