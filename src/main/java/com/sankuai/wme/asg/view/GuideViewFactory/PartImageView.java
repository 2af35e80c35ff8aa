/*
 * Builds a guide card that shows a layer's description, an optional remote image, a direction
 * arrow and an optional continue button, placed vertically relative to the area described by a
 * LayerBean. The constructor inflates the card and fills local images from ASGResouceManager. It
 * then either places the card at once or first adds it invisibly, measures its height after layout
 * and recomputes the top margin before showing it. Both paths pass the measured height to
 * creatContinue, and standEntranceLayoutTopOrBottomMargin owns all vertical clamping.
 */
package com.sankuai.wme.asg.view.GuideViewFactory;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.asg.model.LayerBean;
import com.sankuai.wme.asg.monitor.SmartGuideSDK;
import com.sankuai.wme.asg.util.ASGResouceManager;
import com.sankuai.wme.asg.util.SLog;
import com.sankuai.wme.asg.util.SmartDensityUtil;
import com.squareup.picasso.DiskCacheStrategy;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

/**
 * 局部图片展示
 */

public class PartImageView extends BaseGuideView {
    static {
        Paladin.record(-6080485393839584142L);
    }

    /**
     * Left null by the one-argument constructor, and then the margin calculation only logs an
     * error.
     */
    public Context mContext;
    public ASGNextClick mNextClick;
    public LayerBean mLayerBean;
    public RelativeLayout mLayout;

    public ASGResouceManager resouce;

    public PartImageView(Context context) {
        super(context);

        resouce = ASGResouceManager.getInstance();
    }

    public PartImageView(Context context, AttributeSet attrs, LayerBean layerBean, ASGNextClick clickInterface) {
        super(context, attrs);

        resouce = ASGResouceManager.getInstance();

        mContext = context;
        mLayerBean = layerBean;
        mLayout = this;
        mNextClick = clickInterface;

        SLog.i("addGuideImageStandNormal: " + layerBean.getY());

        // Inflated with a null root, so the root's XML layout attributes are ignored and the
        // params passed to addView below decide placement.
        View imageLayout = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.smart_layout_standard_pic), null);

        // 顶部范围是否有 标题
        TextView tvTitle = imageLayout.findViewById(R.id.tvTitle);

        // 方向指示符
        ImageView ivArrowUp = imageLayout.findViewById(R.id.ivArrowUp);
        resouce.fillImageInto(ivArrowUp, resouce.localData.standEntrnaceArrowDown);
        ImageView ivArrowDown = imageLayout.findViewById(R.id.ivArrowDown);
        resouce.fillImageInto(ivArrowDown, resouce.localData.standEntrnaceArrowUp);

        // 小戴人
        ImageView xiaodai = imageLayout.findViewById(R.id.actor);
        resouce.fillImageInto(xiaodai, resouce.localData.partImageXiaoDai);

        tvTitle.setText(layerBean.desc);

        setDirectorLine(ivArrowUp, ivArrowDown, layerBean);

        // The check reads the TextView rather than desc, so a null desc also hides the title,
        // because setText(null) shows empty text.
        if (TextUtils.isEmpty(tvTitle.getText())) {
            tvTitle.setVisibility(GONE);
        } else {
            tvTitle.setVisibility(VISIBLE);
        }

        ImageView fakeImageView = imageLayout.findViewById(R.id.fakeImageView);
        if (layerBean.partImageUrl != null) {
            RelativeLayout.LayoutParams fakeLP = (LayoutParams) fakeImageView.getLayoutParams();
            // The image height follows screen width, for example a width of 1080 px gives (1080 −
            // 44) × 0.42 = 435 px.
            fakeLP.height = (int) (((SmartDensityUtil.getDisplayWidthPixels(context)) - 44) * 0.42);
            fakeImageView.setLayoutParams(fakeLP);
            // The request is built from the SDK application instance and partImageUrl, with
            // DiskCacheStrategy.SOURCE, MemoryPolicy.NO_STORE, a layout resource and RGB_565
            // passed as options, and fakeImageView as the target.
            Picasso.k(SmartGuideSDK.getInstance().getApp())
                    .d(layerBean.partImageUrl)
                    .a(DiskCacheStrategy.SOURCE)
                    .a(MemoryPolicy.NO_STORE)
                    .a(Paladin.trace(R.layout.smart_layer_image_bg))
                    .a(Bitmap.Config.RGB_565)
                    .a(fakeImageView);
        } else {
            // INVISIBLE rather than GONE, so the view keeps its XML-defined space without the
            // computed height.
            fakeImageView.setVisibility(INVISIBLE);
        }
        // Full width with 12 px side margins in raw pixels. The first margin pass uses height 0
        // because the card has not been measured yet.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        standEntranceLayoutTopOrBottomMargin(layerBean, layoutParams, 0, layerBean.radioY);
        layoutParams.leftMargin = 12;
        layoutParams.rightMargin = 12;
        // Upper-half placement without a forced ratio never uses the card height, so the margin
        // from the first pass is final and only the continue button must wait for layout.
        if (layerBean.getUpperHalf() && !(layerBean.radioY > 0)) {
            SLog.i("current layoutParams" + layoutParams.toString());
            imageLayout.post(new Runnable() {
                @Override
                public void run() {
                    final int height = imageLayout.getHeight();
                    creatContinue(height);
                }
            });
            addView(imageLayout, layoutParams);
        } else {
            // The lower-half and ratio formulas subtract the card height, so the card is first
            // laid out at the top and its margin is fixed once the real height is known.
            layoutParams.topMargin = 0;
            addView(imageLayout, layoutParams);
            // hide 避免闪现
            imageLayout.setVisibility(View.INVISIBLE);
            // Runs after the first layout pass, so getHeight returns the measured height instead
            // of 0.
            imageLayout.post(new Runnable() {
                @Override
                public void run() {
                    int height = imageLayout.getHeight();
                    standEntranceLayoutTopOrBottomMargin(layerBean, layoutParams, height, mLayerBean.radioY);
                    imageLayout.setLayoutParams(layoutParams);
                    imageLayout.setVisibility(View.VISIBLE);
                    updateViewLayout(imageLayout, layoutParams);

                    // The continue button is added only after the card's final position is set,
                    // since its room check uses the card height.
                    creatContinue(height);
                }
            });
            SLog.i("current layoutParams" + layoutParams.toString());
        }
    }

    private void creatContinue(int height) {
        // No continue button is added when positiveTitle is null or empty.
        if(TextUtils.isEmpty(mLayerBean.positiveTitle)){
            return ;
        }
        // 底部范围是否有 标题
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Every touch event reaching the button calls nextClick with null instead of an
        // ActionItem. Returning false leaves the event unconsumed.
        linearLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (mNextClick != null) {
                    mNextClick.nextClick(null);
                }
                return false;
            }
        });
        TextView tvBottomTitle = new TextView(mContext);
        tvBottomTitle.setText(mLayerBean.positiveTitle);
        tvBottomTitle.setTextSize(14);
        tvBottomTitle.setGravity(Gravity.LEFT);
        tvBottomTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        linearLayout.addView(tvBottomTitle);

        linearLayout.setBackground(mContext.getDrawable(Paladin.trace(R.drawable.smart_layer_btn_big_gray)));
        tvBottomTitle.setTextColor(Color.WHITE);

        LayoutParams positionLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        positionLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // The bottom limit of the free area is the SDK height minus 80 dp, and the button only
        // drops to the bottom if the card stays above it.
        int ARROW_LINE_HEIGHT = SmartGuideSDK.getInstance().getHeight() - SmartDensityUtil.dip2px(getContext(), 80);

        // 底部没有空间, 甩在上面
        Boolean canAdd = true;

        // 上半部分
        if (mLayerBean.getUpperHalf()) {
            // For an upper-half card, the bottom is estimated as maxY plus 60 × density × 0.75
            // plus the card height. At density 3 that offset is 135 px.
            int topMargin = (int) (60 * getResources().getDisplayMetrics().density * 0.75);
            if (mLayerBean.getMaxY() + topMargin + height > ARROW_LINE_HEIGHT){
                canAdd = false;
            }
        } else {
            // 下半部分
            if (mLayerBean.getMaxY() > ARROW_LINE_HEIGHT){
                canAdd = false;
            }
        }

        // The button goes to SDK height − 160 dp only when radioY ≤ 0.5 and canAdd holds, and
        // otherwise to 100 dp from the top. For example, radioY 0.6 always puts it at the top.
        positionLayoutParams.leftMargin = 100;

        // 箭头的距离来推导动作最合适的地方
        if (mLayerBean.radioY > 0.5 ? false : canAdd) {
            // 底部可以容纳
            positionLayoutParams.topMargin = SmartGuideSDK.getInstance().getHeight() - SmartDensityUtil.dip2px(getContext(), 160);

        } else {
            // 底部不能容纳
            positionLayoutParams.topMargin = SmartDensityUtil.dip2px(getContext(), 100);
        }
        addView(linearLayout, positionLayoutParams);
    }

    /**
     * 计算导引卡片的Y方向位移
     */
    private void standEntranceLayoutTopOrBottomMargin(LayerBean layerBean, LayoutParams positionLayoutParams, int layoutHeight, double ratioY) {
        // mContext is set before the constructor's first call. When it is null, topMargin is left
        // untouched.
        int margin = 0;
        if (mContext != null) {
            Resources r = getResources();
            // Reserves 60 × density × 0.75 px at the bottom, which is 135 px at density 3.
            int ARROW_LINE_HEIGHT = (int) (60 * r.getDisplayMetrics().density * 0.75);
            // Upper half puts the card 12 dp minus 10 px below the layer's bottom edge. Lower half
            // puts the card's bottom 12 dp above the layer's top, which ignores the card size when
            // layoutHeight is 0.
            if (layerBean.getUpperHalf()) {
                // 上半部分
                margin = layerBean.getY() + layerBean.getHeight() + SmartDensityUtil.dip2px(getContext(), 12) - 10;
            } else {
                // 下半部分
                margin = layerBean.getY() - layoutHeight - SmartDensityUtil.dip2px(getContext(), 12);
            }
            // force set the topMargin
            if (ratioY > 0) {
                // A positive ratio overrides both formulas and centers the card around radioY ×
                // SDK height. For example, ratio 0.3, height 2000 and card 400 give 600 − 480 / 2
                // = 360.
                margin = (int) (layerBean.radioY * SmartGuideSDK.getInstance().getHeight()) - (int) (layoutHeight * 1.2) / 2;
            }

            // Negative margins are raised to zero so the card never starts above the container.
            if (margin < SmartDensityUtil.dip2px(getContext(), 0)) {
                margin = SmartDensityUtil.dip2px(getContext(), 0);
            }

            // 限制卡片不超出底端
            margin = margin > SmartGuideSDK.getInstance().getHeight() - ARROW_LINE_HEIGHT - SmartDensityUtil.dip2px(getContext(), 10) ? SmartGuideSDK.getInstance().getHeight() - ARROW_LINE_HEIGHT - SmartDensityUtil.dip2px(getContext(), 10) : margin;
            // The margin never exceeds SDK height minus the reserved 60 × density × 0.75 px minus
            // 10 dp, so the card's top stays above the bottom band.
            positionLayoutParams.topMargin = margin;
        } else {
            SLog.e("error not added to activity");
        }
        SLog.i(positionLayoutParams.toString());
    }

    /**
     * Both arrows start hidden, and with showDirectLine false neither is ever shown. Otherwise
     * only the arrow for the layer's half appears.
     */
    private static void setDirectorLine(ImageView ivUp, ImageView ivDown, LayerBean layerBean) {
        // 绘制指示线
        ivDown.setVisibility(INVISIBLE);
        ivUp.setVisibility(INVISIBLE);
        if (layerBean.showDirectLine) {
            if (layerBean.getUpperHalf()) {
                ivUp.setVisibility(View.INVISIBLE);
                // After 100 ms the arrow is shown and moved to the layer's center x minus 70 px,
                // for example center 500 gives leftMargin 430. A non-positive center keeps the XML
                // margin.
                ivUp.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ivUp.setVisibility(View.VISIBLE);
                        // 计算用户找到图标的中心点. 箭头的偏移量需要和图标中心取一个差值. 这个差距所获得的具体的偏移量
                        int[] point = layerBean.getCenterPoint();
                        if (point[0] > 0) {
                            RelativeLayout.LayoutParams layoutParams = (LayoutParams) ivUp.getLayoutParams();
                            layoutParams.leftMargin = point[0] - 70;
                            ivUp.setLayoutParams(layoutParams);
                        }
                    }
                }, 100);
            } else {
                // Lower-half mirror of the branch above, applied to ivDown with the same delay and
                // offset.
                ivDown.setVisibility(View.INVISIBLE);
                ivDown.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ivDown.setVisibility(View.VISIBLE);
                        // 计算用户找到图标的中心点. 箭头的偏移量需要和图标中心取一个差值. 这个差距所获得的具体的偏移量
                        int[] point = layerBean.getCenterPoint();
                        if (point[0] > 0) {
                            RelativeLayout.LayoutParams layoutParams = (LayoutParams) ivDown.getLayoutParams();
                            layoutParams.leftMargin = point[0] - 70;
                            ivDown.setLayoutParams(layoutParams);
                        }
                    }
                }, 100);
            }

        }
    }
}
