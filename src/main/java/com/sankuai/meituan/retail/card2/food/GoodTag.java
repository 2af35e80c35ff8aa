/*
 * Displays one product label as a small tag: its name, an optional 40x40 remote icon, a border and
 * text tint taken from the label's colour, and an optional tap action. Both constructors run init,
 * which inflates the layout and caches the text and icon views. bindLabel is the entry point: it
 * checks the label and the cached views, fills the text and icon, then calls bindClickAction and
 * applyTagColor. It reports whether the tag ended up visible. Depending on clickType, a tap either
 * opens a dialog whose extra button routes to a web page, or routes to a web page directly.
 */
package com.sankuai.meituan.retail.card2.food;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.order.modules.order.widget.RetailRooDialog;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.orderapi.bean.retail.ProductLabel;
import com.sankuai.wme.utils.AppLogger;

public class GoodTag extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView descView;
    public ImageView iconView;

    static {
        Paladin.record(7445870303894489997L);
    }

    public GoodTag(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public GoodTag(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    /**
     * Inflates the tag layout into this frame and keeps its two child views. If either lookup
     * returns null, bindLabel later hides the whole tag.
     */
    private void init(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_order_good_card_tag), this);
        this.descView = (TextView) findViewById(R.id.tv_seven_day_desc);
        this.iconView = (ImageView) findViewById(R.id.ic_seven_day);
    }

    /**
     * Returns true only when the tag is shown. A null label, an empty name, or a missing child
     * view hides the whole tag and returns false.
     */
    public final boolean bindLabel(final ProductLabel productLabel) {
        Object[] objArr = {productLabel};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c2f66fe92b1168605ed4f5cb6ad68f74", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c2f66fe92b1168605ed4f5cb6ad68f74")).booleanValue();
        } else if (productLabel == null) {
            setVisibility(View.GONE);
            return false;
        } else if (TextUtils.isEmpty(productLabel.name)) {
            setVisibility(View.GONE);
            return false;
        } else if (this.descView == null || this.iconView == null) {
            setVisibility(View.GONE);
            return false;
        } else {
            this.descView.setText(productLabel.name);
            // A missing icon URL hides only the icon; the name still shows.
            if (TextUtils.isEmpty(productLabel.iconUrl)) {
                this.iconView.setVisibility(View.GONE);
            } else {
                ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
                builder.context = getContext();
                ImageConfig.Builder sizedBuilder = builder.load(productLabel.iconUrl).resize(40, 40);
                sizedBuilder.useFixedSize = true;
                sizedBuilder.into(this.iconView);
            }
            bindClickAction(productLabel);
            applyTagColor(productLabel);
            setVisibility(View.VISIBLE);
            return true;
        }
    }

    /**
     * clickType 1 with a non-empty description opens a dialog. clickType 2 with a non-empty url
     * routes to /web with that url. Every other combination sets no listener here.
     */
    private void bindClickAction(final ProductLabel productLabel) {
        Object[] objArr = {productLabel};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "04930b00ab9a6ee088fac11c3b87112d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "04930b00ab9a6ee088fac11c3b87112d");
        } else if (productLabel.clickType == 1 && !TextUtils.isEmpty(productLabel.description)) {
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The right button only closes the dialog. The left button shows
                    // moreButtonText and routes to /web only when moreButtonUrl is non-empty.
                    new RetailRooDialog.Builder(GoodTag.this.getContext()).title(productLabel.name).message(productLabel.description).rightButton("我知道了", null).leftButton(productLabel.moreButtonText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (!TextUtils.isEmpty(productLabel.moreButtonUrl)) {
                                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/web").putString("url", productLabel.moreButtonUrl).start(GoodTag.this.getContext());
                            }
                        }
                    }).create().show();
                }
            });
        } else if (productLabel.clickType == 2 && !TextUtils.isEmpty(productLabel.url)) {
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/web").putString("url", productLabel.url).start(GoodTag.this.getContext());
                }
            });
        }
    }

    /**
     * Picks one colour and applies it to both the root border and the text. The default is
     * color_666666. A non-empty server value replaces it when Color.parseColor accepts it, for
     * example "#FF5500"; an unparseable value is logged and the default is kept.
     */
    private void applyTagColor(ProductLabel productLabel) {
        Object[] objArr = {productLabel};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "61cec58702b257aef3144a736ffd2922", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "61cec58702b257aef3144a736ffd2922");
            return;
        }
        int color = ContextCompat.getColor(getContext(), R.color.color_666666);
        if (!TextUtils.isEmpty(productLabel.color)) {
            try {
                color = Color.parseColor(productLabel.color);
            } catch (Exception unused) {
                AppLogger.logInfo("GoodTag parse color from server failed");
            }
        }
        View findViewById = findViewById(R.id.seven_day_tag_root);
        if (findViewById != null) {
            try {
                Drawable background = findViewById.getBackground();
                if (background instanceof GradientDrawable) {
                    GradientDrawable gradientDrawable = (GradientDrawable) background;
                    // mutate gives this view its own drawable state, so changing the stroke does
                    // not recolour other views that share the same background resource.
                    gradientDrawable.mutate();
                    // The stroke width is 1 pixel, not 1 dp.
                    gradientDrawable.setStroke(1, color);
                }
            } catch (Exception unused2) {
                AppLogger.logInfo("GoodTag update background failed");
            }
        }
        if (this.descView != null) {
            this.descView.setTextColor(color);
        }
    }
}
