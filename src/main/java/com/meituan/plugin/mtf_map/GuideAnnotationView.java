/*
 * Builds a map annotation with a bubble holding text and an action button, an image container with
 * background image and icon, a status label, and title and subtitle lines. init inflates the
 * layout, looks up every child once and starts with bubble and status label hidden; clicks on the
 * bubble button and the image container go to listener fields that may be set or replaced at any
 * time. setGuideModel fills everything from one model, while showBubble, hideBubble,
 * setStatusLabel and the image setters change single parts. Hex colors go through parseColor,
 * which falls back to black.
 */
package com.meituan.plugin.mtf_map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.plugin.mtf_map.model.GuideModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 气泡标注View
 * 用于显示动态的气泡内容和状态标签
 */
public class GuideAnnotationView extends LinearLayout {
    /**
     * Shared by all instances; every guarded method consults it through PatchProxy, and when a
     * replacement is reported the call is dispatched there and the rest of the method body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(716009263724123383L);
    }

    public View bubbleContainer;
    public LinearLayout textList;
    public TextView bubbleTextView;
    public TextView bubbleButton;
    public View indicator;
    public FrameLayout imageContainer;
    public ImageView backgroundImageView;
    public ImageView iconImageView;
    public TextView statusLabel;
    public TextView titleTextView;
    public TextView subtitleTextView;
    /**
     * Kept in fields rather than bound to the views, so the click handlers read the current value
     * at click time and a null listener turns the click into a no-op.
     */
    public OnBubbleButtonClickListener bubbleButtonClickListener;
    public OnImageContainerClickListener imageContainerClickListener;

    public interface OnBubbleButtonClickListener {
        void onBubbleButtonClick();
    }

    public interface OnImageContainerClickListener {
        void onImageContainerClick();
    }

    public GuideAnnotationView(Context context) {
        super(context);
        init(context);
    }

    public GuideAnnotationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GuideAnnotationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called by every constructor, so all view fields are assigned before any setter; the layout
     * must provide every looked-up id except status_label, or the first use of that field throws
     * NullPointerException.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);
        // attachToRoot is true, so the layout's views become children of this vertical
        // LinearLayout itself.
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.guide_annotation_view), this, true);

        bubbleContainer = findViewById(R.id.bubble_container);
        textList = findViewById(R.id.text_list);
        bubbleTextView = findViewById(R.id.bubble_text);
        bubbleButton = findViewById(R.id.bubble_button);
        indicator = findViewById(R.id.bubble_indicator);
        imageContainer = findViewById(R.id.image_container);
        backgroundImageView = findViewById(R.id.background_image_view);
        iconImageView = findViewById(R.id.icon_image_view);
        titleTextView = findViewById(R.id.title_text_view);
        subtitleTextView = findViewById(R.id.subtitle_text_view);

        statusLabel = findViewById(R.id.status_label);

        // 初始隐藏气泡容器
        bubbleContainer.setVisibility(GONE);
        
        // 如果layout中没有status_label，创建一个
        if (statusLabel == null) {
            // Fallback when the layout has no status_label: it gets FrameLayout params so the cast
            // in setStatusLabel holds, and a bg_semicircle_label background that setStatusLabel
            // casts to GradientDrawable; it is attached only when image_container exists, and a
            // detached label is never drawn.
            statusLabel = new TextView(context);
            statusLabel.setId(R.id.status_label);
            // 创建状态标签的布局参数（自适应宽高）
            FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            );
            statusLabel.setLayoutParams(labelParams);
            statusLabel.setTextColor(Color.WHITE);
            statusLabel.setTextSize(9); // 9sp
            statusLabel.setGravity(Gravity.CENTER);
            // 设置半圆形背景
            statusLabel.setBackgroundResource(Paladin.trace(R.drawable.bg_semicircle_label));
            if (imageContainer != null) {
                imageContainer.addView(statusLabel);
            }
        }
        // 初始隐藏状态标签
        statusLabel.setVisibility(GONE);

        // 设置气泡按钮的点击事件
        bubbleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bubbleButtonClickListener != null) {
                    bubbleButtonClickListener.onBubbleButtonClick();
                }
            }
        });

        // 设置图片容器的点击事件
        imageContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageContainerClickListener != null) {
                    imageContainerClickListener.onImageContainerClick();
                }
            }
        });
    }

    /**
     * 设置气泡按钮点击事件监听器
     */
    public void setOnBubbleButtonClickListener(OnBubbleButtonClickListener listener) {
        this.bubbleButtonClickListener = listener;
    }

    /**
     * 设置图片容器点击事件监听器
     */
    public void setOnImageContainerClickListener(OnImageContainerClickListener listener) {
        this.imageContainerClickListener = listener;
    }

    /**
     * 根据GuideModel设置标注内容
     */
    public void setGuideModel(GuideModel guideModel) {
        Object[] os = {guideModel};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "4791294783373b42e5e589c11b505468",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false, "4791294783373b42e5e589c11b505468");
            return;
        }
        // A null model changes nothing, leaving whatever the view showed before.
        if (guideModel == null) {
            return;
        }

        // 显示主标题
        if (!TextUtils.isEmpty(guideModel.title)) {
            titleTextView.setText(guideModel.title);
            titleTextView.setVisibility(VISIBLE);
            // 设置标题颜色（从标题数据中获取）
            if (!TextUtils.isEmpty(guideModel.titleColor)) {
                // Color is applied only when given; an empty titleColor leaves the previous or
                // layout color in place, so a reused view can keep an earlier model's color.
                titleTextView.setTextColor(parseColor(guideModel.titleColor));
            }
        } else {
            titleTextView.setVisibility(GONE);
        }

        // 显示副标题
        if (!TextUtils.isEmpty(guideModel.subTitle)) {
            // The subtitle follows the same show, hide and color rules as the title.
            subtitleTextView.setText(guideModel.subTitle);
            subtitleTextView.setVisibility(VISIBLE);
            // 设置副标题颜色（从副标题数据中获取）
            if (!TextUtils.isEmpty(guideModel.subTitleColor)) {
                subtitleTextView.setTextColor(parseColor(guideModel.subTitleColor));
            }
        } else {
            subtitleTextView.setVisibility(GONE);
        }

        // 显示气泡（如果有bubble_text字段，且不为空）
        if (!TextUtils.isEmpty(guideModel.bubbleText)) {
            // A non-empty bubbleText is the only switch that shows the bubble; text color and
            // button are then handled independently.
            bubbleContainer.setVisibility(VISIBLE);
            bubbleTextView.setText(guideModel.bubbleText);
            
            // 设置气泡文字颜色（如果提供了颜色字段）
            if (!TextUtils.isEmpty(guideModel.bubbleTextColor)) {
                bubbleTextView.setTextColor(parseColor(guideModel.bubbleTextColor));
            }
            
            // 设置气泡按钮
            if (guideModel.bubbleShowButton && !TextUtils.isEmpty(guideModel.bubbleButtonText)) {
                // The button needs both bubbleShowButton true and a non-empty label; its text
                // color is fixed at #222222 whatever the model says, and its background changes
                // only when bubbleButtonColor is given.
                bubbleButton.setVisibility(VISIBLE);
                bubbleButton.setText(guideModel.bubbleButtonText);
                // 设置按钮文字颜色为 #222222
                bubbleButton.setTextColor(parseColor("222222"));
                // 设置按钮背景色
                if (!TextUtils.isEmpty(guideModel.bubbleButtonColor)) {
                    setButtonBackgroundColor(bubbleButton, guideModel.bubbleButtonColor);
                }
            } else {
                bubbleButton.setVisibility(GONE);
            }

            // 调整气泡位置
            post(new Runnable() {
                @Override
                public void run() {
                   // Deferred through the main thread's message queue; the cast requires
                   // bubbleContainer's params to be LinearLayout.LayoutParams, so its parent must
                   // be a LinearLayout, and the margin of 10 is raw pixels, not dp.
                   LayoutParams params = (LayoutParams) bubbleContainer.getLayoutParams();
                    params.bottomMargin = 10;
                    bubbleContainer.setLayoutParams(params);
                }
            });
        } else {
            // bubble_text为空，不显示气泡
            hideBubble();
        }
    }

    /**
     * 显示气泡
     */
    public void showBubble(String text, String textColor, String buttonText, String buttonBgColor) {
        Object[] os = {text, textColor, buttonText, buttonBgColor};
        ChangeQuickRedirect changeQuickRedirect = GuideAnnotationView.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "2c6b90e09529aad56c933cf881877109",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "2c6b90e09529aad56c933cf881877109");
            return;
        }
        // Null or empty text hides the bubble instead of showing an empty one, leaving earlier
        // text and button state untouched.
        if (TextUtils.isEmpty(text)) {
            hideBubble();
            return;
        }

        bubbleContainer.setVisibility(VISIBLE);
        bubbleTextView.setText(text);
        // Unlike setGuideModel, the color is always applied, so a null or empty textColor turns
        // the text black.
        bubbleTextView.setTextColor(parseColor(textColor));

        // The button's text color is not set here, so it keeps the color from the layout or an
        // earlier setGuideModel; an empty buttonBgColor likewise keeps the old background.
        if (!TextUtils.isEmpty(buttonText)) {
            bubbleButton.setVisibility(VISIBLE);
            bubbleButton.setText(buttonText);
            if (!TextUtils.isEmpty(buttonBgColor)) {
                setButtonBackgroundColor(bubbleButton, buttonBgColor);
            }
        } else {
            bubbleButton.setVisibility(GONE);
        }
    }

    /**
     * 仅显示气泡文字
     */
    public void showBubbleText(String text, String textColor) {
        Object[] os = {text, textColor};
        ChangeQuickRedirect changeQuickRedirect = GuideAnnotationView.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "8f618a7de35f377186c1ba92aee159a0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "8f618a7de35f377186c1ba92aee159a0");
            return;
        }
        // Passing null button text makes showBubble hide the button.
        showBubble(text, textColor, null, null);
    }

    /**
     * 隐藏气泡
     */
    public void hideBubble() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = GuideAnnotationView.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "a2805db673f4b9cd63e9d38b0a8924aa",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "a2805db673f4b9cd63e9d38b0a8924aa");
            return;
        }
        // Only the container is hidden; its text and button keep their values for the next show.
        bubbleContainer.setVisibility(GONE);
    }

    /**
     * 设置背景图片
     * 设置图片后，背景图片视图的尺寸固定为其当前尺寸，并居中显示
     */
    public void setBackgroundImage(Bitmap bitmap) {
        Object[] os = {bitmap};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "1c150d621ab0fb00b4021acfe9eb643f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false, "1c150d621ab0fb00b4021acfe9eb643f");
            return;
        }
        // A null bitmap is ignored, keeping the previous image and size.
        if (bitmap != null) {
            backgroundImageView.setImageBitmap(bitmap);
            // 布局完成后，按背景图片视图的实际尺寸重新设置布局参数并居中
            post(new Runnable() {
                @Override
                public void run() {
                    // If the view still measures zero in either dimension the params are left
                    // alone. Example: a view laid out at 120 by 90 px gets new FrameLayout params
                    // of exactly 120 by 90 with center gravity, pinning it at that size; these new
                    // params replace the old ones, so any margins from the layout are dropped.
                    int width = backgroundImageView.getWidth();
                    int height = backgroundImageView.getHeight();
                    if (width > 0 && height > 0) {
                        // 尺寸与当前背景图片视图一致，并居中显示
                        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(
                                width,
                                height
                        );
                        containerParams.gravity = Gravity.CENTER;
                        backgroundImageView.setLayoutParams(containerParams);
                    }
                }
            });
        }
    }

    /**
     * 设置图标图片
     */
    public void setIconImage(Bitmap bitmap) {
        Object[] os = {bitmap};
        ChangeQuickRedirect changeQuickRedirect = GuideAnnotationView.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "568eba81fd4f4e2ddc3a53840a16200c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "568eba81fd4f4e2ddc3a53840a16200c");
            return;
        }
        // A null bitmap keeps the current icon.
        if (bitmap != null) {
            iconImageView.setImageBitmap(bitmap);
        }
    }

    /**
     * 设置状态标签
     * @param statusText 状态标签文字
     * @param statusBgColor 状态标签背景色（十六进制）
     */
    public void setStatusLabel(String statusText, String statusBgColor) {
        Object[] os = {statusText, statusBgColor};
        ChangeQuickRedirect changeQuickRedirect = GuideAnnotationView.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "14f6781d20a002e74cca1dedb70abffb",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "14f6781d20a002e74cca1dedb70abffb");
            return;
        }
        // Both text and color are required; if either is empty the label keeps its current text,
        // color and visibility.
        if (statusLabel == null || TextUtils.isEmpty(statusText) || TextUtils.isEmpty(statusBgColor)) {
            return;
        }

        statusLabel.setText(statusText);
        // 字号 9sp
        statusLabel.setTextSize(9);

        // 容器尺寸：40dp
        final int containerSize = (int) (40 * getResources().getDisplayMetrics().density);

        // containerSize is 40 dp in pixels; at density 2.0 it is 80, so the label becomes 80 px
        // wide with a top margin of (int)(80 * 0.6) + 4 = 52 px. The cast requires the label's
        // params to be FrameLayout.LayoutParams, as the init fallback provides.
        FrameLayout.LayoutParams labelParams = (FrameLayout.LayoutParams) statusLabel.getLayoutParams();
        // 标签顶部位于容器高度 60% 处，再下移 4px
        labelParams.topMargin = (int) (containerSize * 0.6) + 4;
        // 标签宽度与容器一致
        labelParams.width = containerSize;
        statusLabel.setLayoutParams(labelParams);
        
        // 更新背景色
        GradientDrawable background = (GradientDrawable) statusLabel.getBackground().mutate();
        // The background was mutated on the line above so recoloring does not change other views
        // sharing this drawable resource; an unparsable color gives black.
        int bgColor = parseColor(statusBgColor);
        background.setColor(bgColor);
        statusLabel.setBackground(background);

        // 显示状态标签
        statusLabel.setVisibility(VISIBLE);
    }

    /**
     * 解析颜色值（十六进制）
     */
    private int parseColor(String colorStr) {
        // Accepts hex with or without the leading #, in #RRGGBB or #AARRGGBB form; null, empty or
        // unparsable input yields black, so callers never see an exception.
        if (colorStr == null || colorStr.isEmpty()) {
            return Color.BLACK;
        }
        try {
            if (!colorStr.startsWith("#")) {
                colorStr = "#" + colorStr;
            }
            return Color.parseColor(colorStr);
        } catch (Exception e) {
            return Color.BLACK;
        }
    }

    /**
     * 设置按钮背景颜色
     */
    private void setButtonBackgroundColor(TextView button, String colorStr) {
        Object[] os = {button, colorStr};
        ChangeQuickRedirect changeQuickRedirect = GuideAnnotationView.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "3a49d2fe8aaad8bef422c947e863f657",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "3a49d2fe8aaad8bef422c947e863f657");
            return;
        }
        // A null button or an empty color leaves the background untouched.
        if (button == null || TextUtils.isEmpty(colorStr)) {
            return;
        }
        try {
            int color = parseColor(colorStr);
            // 获取当前背景drawable并更新颜色
            android.graphics.drawable.GradientDrawable background;
            // An existing GradientDrawable is mutated and recolored, keeping its shape and
            // corners; any other background is replaced by a new rectangle with a 6 px corner
            // radius.
            if (button.getBackground() instanceof android.graphics.drawable.GradientDrawable) {
                background = (android.graphics.drawable.GradientDrawable) button.getBackground().mutate();
            } else {
                // 如果当前背景不是GradientDrawable，创建新的
                background = new android.graphics.drawable.GradientDrawable();
                background.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);
                background.setCornerRadius(6);
            }
            // 如果是白色，添加边框
            if (color == 0xFFFFFFFF) {
                // Only fully opaque white (0xFFFFFFFF) gets the 1 px #999999 stroke; a translucent
                // white such as 0x80FFFFFF does not.
                background.setStroke(1, parseColor("999999"));
            }
            background.setColor(color);
            button.setBackground(background);
        } catch (Exception e) {
            // 颜色解析失败时忽略
        }
    }
}
