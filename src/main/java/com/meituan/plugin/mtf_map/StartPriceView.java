/*
 * A LinearLayout that inflates start_price_view and fills its period text, price, tinted color
 * layer and close button from an MTFStartPriceModel. Each constructor calls init to cache the
 * child views and wire the close button, and setStartPriceModel may then be called repeatedly on
 * the same views. Some methods first ask PatchProxy whether a redirect is registered on
 * changeQuickRedirect; if one is, they dispatch to it and skip their own body.
 */
package com.meituan.plugin.mtf_map;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.plugin.mtf_map.model.MTFStartPriceModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class StartPriceView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6055885490636449208L);
    }

    public TextView periodText;
    public TextView priceText;
    public ImageView closeButton;
    public View colorView; // 用于显示背景色的视图
    public OnCloseClickListener closeClickListener;

    public StartPriceView(Context context) {
        super(context);
        init(context);
    }

    public StartPriceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Object[] os = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect = StartPriceView.changeQuickRedirect;
        // If PatchProxy takes this call, returning here also skips init, so the child view fields
        // are not set by this constructor.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "bc0ca9b009901084cb869eafb167d28d",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "bc0ca9b009901084cb869eafb167d28d");
            return;
        }
        init(context);
    }

    public StartPriceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating with attachToRoot true adds the layout's children to this view, and the
     * findViewById lookups below rely on that.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.start_price_view), this, true);
        periodText = findViewById(R.id.period_text);
        priceText = findViewById(R.id.price_text);
        closeButton = findViewById(R.id.close_button);
        colorView = findViewById(R.id.color_view); // 获取用于显示自定义颜色的视图

        // The listener field is read on each click, so it can be set at any time; with none set,
        // clicks do nothing.
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeClickListener != null) {
                    closeClickListener.onCloseClick();
                }
            }
        });
    }

    public void setStartPriceModel(MTFStartPriceModel model) {
        Object[] os = {model};
        ChangeQuickRedirect changeQuickRedirect = StartPriceView.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "cc0262c31cf0aaf5fb44fa031ce3bcc2",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "cc0262c31cf0aaf5fb44fa031ce3bcc2");
            return;
        }
        // A null model leaves all views unchanged, including the close button image.
        if (model == null) return;

        // Empty or null fields are skipped, not cleared, so a reused view keeps text from an
        // earlier model.
        if (!TextUtils.isEmpty(model.periodText)) {
            periodText.setText(model.periodText);
        }

        if (!TextUtils.isEmpty(model.minPriceCount)) {
            // The amount is shown as given with 元 appended, e.g. "20" becomes "20元".
            priceText.setText(model.minPriceCount + "元");
        }

        // 设置颜色视图背景中特定层（layer）的颜色
        if (!TextUtils.isEmpty(model.contentColor)) {
            // mutate() keeps the tint from reaching other views that share this background, and
            // the layer is looked up by the id of the layer at index 1. If the background is
            // missing or a layer has another type, the previous color stays.
            try {
                // 获取 LayerDrawable
                LayerDrawable layerDrawable = (LayerDrawable) colorView.getBackground().mutate();
                // 获取特定的 LayerDrawable 中的 gradient 层
                GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(layerDrawable.getId(1));
                // 设置颜色
                gradientDrawable.setColor(parseColor(model.contentColor));
            } catch (Exception e) {
                // 背景不符合预期时忽略
            }
        }

        // 设置关闭按钮图片
        closeButton.setBackgroundResource(R.mipmap.ic_close_icon);
    }

    /**
     * Prepends # when it is missing, e.g. "FF8800" is parsed as "#FF8800" while "#FF8800" is
     * passed through unchanged; it never throws, because parse errors are caught.
     */
    private int parseColor(String colorString) {
        Object[] os = {colorString};
        ChangeQuickRedirect changeQuickRedirect = StartPriceView.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "9a69b4648b5e9a3d1760818fd942aeff",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "9a69b4648b5e9a3d1760818fd942aeff");
        }
        // 辅助函数用于解析颜色字符串
        if (colorString != null && !colorString.isEmpty()) {
            try {
                if(colorString.startsWith("#")){
                    return Color.parseColor(colorString);
                }else{
                    return Color.parseColor("#" + colorString);
                }
            } catch (Exception e) {
                return Color.BLACK; // 默认颜色，如果转换失败
            }
        }
        return Color.BLACK; // 默认颜色，如果字符串为空或null

    }

    public void setOnCloseClickListener(OnCloseClickListener listener) {
        this.closeClickListener = listener;
    }

    public interface OnCloseClickListener {
        void onCloseClick();
    }


}
