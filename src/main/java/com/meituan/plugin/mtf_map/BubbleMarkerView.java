/*
 * Shows a map bubble marker made of styled text lines above an indicator, plus an icon. Child
 * views are found in onFinishInflate, so the view must come from XML containing text_list,
 * bubble_indicator and image_ic before setTexts or setImage run. setTexts rebuilds the lines on
 * each call and hides lines and indicator together when there is nothing to show.
 */
package com.meituan.plugin.mtf_map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.plugin.mtf_map.model.BubbleModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

/**
 * 自定义气泡Marker视图
 * <p>
 * 包含多行文本列表、气泡指示器和一个图标
 *
 * @see BubbleModel
 */
public class BubbleMarkerView extends LinearLayout {
    /**
     * Shared by every instance; when PatchProxy reports a replacement for a guarded method, the
     * call is dispatched to it and the rest of that method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6144593977046347889L);
    }


    public LinearLayout textList;

    public ImageView imageView;
    public View indicator;


    public BubbleMarkerView(Context context) {
        super(context);

    }

    public BubbleMarkerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public BubbleMarkerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public BubbleMarkerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

    }

    /**
     * Until this runs, the three view fields are null and both setters would throw
     * NullPointerException.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        textList = findViewById(R.id.text_list);
        indicator = findViewById(R.id.bubble_indicator);
        imageView = findViewById(R.id.image_ic);

    }


    /**
     * 设置图标图片
     */
    public void setImage(Bitmap bitmap) {

        // A null bitmap keeps the current icon.
        if (bitmap == null) return;

        imageView.setImageBitmap(bitmap);
    }


    /**
     * 设置文本列表
     * <p>
     * 每次调用会先清空已有文本再重新添加
     *
     * @param textList 多行文本列表，包含文本内容、颜色和加粗属性
     */
    public void setTexts(List<BubbleModel> textList) {
        Object[] os = {textList};
        ChangeQuickRedirect changeQuickRedirect = BubbleMarkerView.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "63e7cf9d8d5fee690a18db1b42725260",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "63e7cf9d8d5fee690a18db1b42725260");
            return;
        }

        // Clearing first makes each call a full replacement instead of appending to earlier lines.
        this.textList.removeAllViews();

        // A null or empty list hides both the stack and the indicator so no empty bubble shows.
        if (textList == null || textList.isEmpty()) {
            this.textList.setVisibility(GONE);
            indicator.setVisibility(GONE);
            return;
        }

        this.textList.setVisibility(VISIBLE);
        indicator.setVisibility(VISIBLE);

        for (BubbleModel textModel : textList) {
            // Null entries and entries with null or empty text are skipped, so fewer lines than
            // list entries may appear.
            if (textModel == null || TextUtils.isEmpty(textModel.text)) continue;

            TextView textView = new TextView(getContext());

            // 字号为13sp，换算为像素后设置
            textView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, spToPx(13));
            
            // 设置文本颜色
            textView.setTextColor(parseColor(textModel.color));
            
            // 设置加粗
            if (textModel.needBold == 1) {
                // Only needBold equal to 1 bolds the line; any other value keeps the default
                // typeface.
                textView.setTypeface(textView.getTypeface(), android.graphics.Typeface.BOLD);
            }
            
            textView.setText(textModel.text);

            this.textList.addView(textView);
        }
    }


    /**
     * sp转px
     *
     * @param sp sp值
     * @return px值
     */
    private int spToPx(int sp) {
        Object[] os = {new Integer(sp)};
        ChangeQuickRedirect changeQuickRedirect = BubbleMarkerView.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "2ed8821fc205efc76038c14bf08e9331",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "2ed8821fc205efc76038c14bf08e9331");
        }
        // Uses scaledDensity, so the user's font scale applies: 13 sp at 3.0 gives 39 px, and a
        // fractional result such as 40.95 truncates to 40.
        return (int) (sp * getResources().getDisplayMetrics().scaledDensity);
    }


    /**
     * 解析不带 # 前缀的十六进制颜色值，失败时返回黑色
     */
    private int parseColor(String color) {
        // Expects bare hex: "FF8800" parses, while null (giving "#null") or an input already
        // starting with # throws and falls back to black.
        int result = Color.BLACK;
        try {
            result = Color.parseColor("#" + color);
        } catch (Exception e) {
            // 忽略
        }
        return result;
    }


}
