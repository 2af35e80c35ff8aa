/*
 * Builds a vertical product card with an image on top and a column below holding title, caption
 * and price text. The three-argument constructor reads ten styled attributes, then initViews
 * creates the child views and the rounded outline, and then applyAttributes pushes each attribute
 * value into those children through private setters. Empty texts hide their views. The hasOffset
 * attribute adds side and bottom padding and a white background to the text column. Every setter
 * and getter is private, so the card is configured only through XML attributes, the theme
 * attribute and the default style.
 */
package com.sankuai.shangou.roodesign.components.productcardvertical;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.shangou.roodesign.components.labelimage.RooLabelImage;

public class RooProductCardVertical extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed as defStyleRes to obtainStyledAttributes, so it supplies values when neither the XML
     * nor the theme's rooProductCardVerticalStyle sets them.
     */
    private final static int defaultSizeStyle;
    @StyleRes
    private final static int defaultTitleStyle;
    @StyleRes
    private final static int defaultCaptionStyle;
    private RooLabelImage labelImage;
    private LinearLayout contentLayout;
    private TextView titleView;
    private TextView captionView;
    private TextView priceView;
    /**
     * Created lazily by applyContentBackground and reused on later calls.
     */
    private GradientDrawable contentBackground;

    static {
        b.a("38ffaf206ae2de61f5c919968c2e4910");
        defaultSizeStyle = R.style.Component_RooDesign_RooProductCardVertical_Small;
        defaultTitleStyle = R.style.TextAppearance_RooDesign_Subtitle2;
        defaultCaptionStyle = R.style.TextAppearance_RooDesign_Caption;
    }

    public RooProductCardVertical(@NonNull Context context) {
        // Delegates with null attrs, so every value comes from the theme attribute and the default
        // style.
        this(context, null);
        // Delegation has already run the full constructor, so a redirect here only adds the
        // dispatch and skips nothing.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "171424ca429db4d432d4fa0efd8b5226", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "171424ca429db4d432d4fa0efd8b5226");
        }
    }

    public RooProductCardVertical(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Uses the theme attribute rooProductCardVerticalStyle as defStyleAttr, so a theme can
        // restyle every card.
        this(context, attrs, R.attr.rooProductCardVerticalStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "d4dca5462a507f74cd0f9fdb2110c3b0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "d4dca5462a507f74cd0f9fdb2110c3b0");
        }
    }

    public RooProductCardVertical(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // On a redirect this returns before initViews, so none of the child view fields are
        // assigned by this constructor.
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "d2ae5c93a9fee1a131764735859c74e2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "d2ae5c93a9fee1a131764735859c74e2");
            return;
        }
        Context context1 = getContext();
        setOrientation(VERTICAL);
        // applyAttributes reads values by position in this array: 0 src, 1 titleTextAppearance, 2
        // captionTextAppearance, 3 hasOffset, 4 to 6 the title, caption and price top paddings, 7
        // to 9 the title, caption and price texts. Reordering entries here needs the same change
        // to those indexes.
        final TypedArray t = context1.obtainStyledAttributes(attrs, new int[]{
                android.R.attr.src,
                R.attr.titleTextAppearance,
                R.attr.captionTextAppearance,
                R.attr.hasOffset,
                R.attr.titlePaddingTop,
                R.attr.captionPaddingTop,
                R.attr.pricePaddingTop,
                R.attr.productTitleText,
                R.attr.captionText,
                R.attr.priceText,
        }, defStyleAttr, defaultSizeStyle);

        // Must come before applyAttributes, because every setter it calls writes into the child
        // views created here.
        initViews();
        applyAttributes(t);

        //释放内存
        t.recycle();
    }

    //初始化子View
    private void initViews() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "cfcd892f052d21262a47c5220d74e2d1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "cfcd892f052d21262a47c5220d74e2d1");
            return;
        }
        final Context context = getContext();
        //label image
        labelImage = new RooLabelImage(context);
        // Added first, so the image sits at the top and spans the full card width.
        addView(labelImage, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        //content
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(VERTICAL);
        // These params are used when contentLayout is added to the card below.
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        //title
        titleView = new TextView(context);
        // The order of addView calls fixes the stacking, top to bottom: title, caption, price.
        contentLayout.addView(titleView);
        //caption
        captionView = new TextView(context);
        contentLayout.addView(captionView);
        //price
        priceView = new TextView(context);
        contentLayout.addView(priceView);
        addView(contentLayout);
        applyOutlineProvider();
    }

    //设置圆角轮廓
    private void applyOutlineProvider() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "56ffe72940a4347c9634a7232c6d18bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "56ffe72940a4347c9634a7232c6d18bd");
            return;
        }
        // The radius is read before the version check, but it is used only on API 21 and above.
        final int cornerRadius = getResources().getDimensionPixelSize(R.dimen.roo_product_card_vertical_corner_radius);
        // Outline providers exist only from Lollipop, so older devices get a card with square
        // corners.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        setOutlineProvider(new RooProductCardVertical$1(this, cornerRadius));
    }

    //读取属性
    private void applyAttributes(TypedArray t) {
        if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, "680d19bf14e1cd4743af378d8140a145", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, "680d19bf14e1cd4743af378d8140a145");
            return;
        }
        //imageResId
        final int imageResId = t.getResourceId(0, 0);
        setImageResource2(imageResId);

        //titleText
        final String titleText = t.getString(7);
        setTitleText(titleText);
        //titleTextAppearance
        titleView.setTextAppearance(getContext(), t.getResourceId(1, defaultTitleStyle));
        //titlePaddingTop
        final int titlePaddingTop = t.getDimensionPixelSize(4,
                getResources().getDimensionPixelSize(R.dimen.roo_product_card_vertical_title_padding_top));
        setTitlePaddingTop(titlePaddingTop);
        //captionText
        final String captionText = t.getString(8);
        setCaptionText(captionText);
        //captionTextAppearance
        captionView.setTextAppearance(getContext(), t.getResourceId(2, defaultCaptionStyle));
        //captionPaddingTop
        final int captionPaddingTop = t.getDimensionPixelSize(5,
                getResources().getDimensionPixelSize(R.dimen.roo_product_card_vertical_caption_padding_top));
        setCaptionPaddingTop(captionPaddingTop);
        //priceText
        final String priceText = t.getString(9);
        setPriceText(priceText);
        //pricePaddingTop
        final int pricePaddingTop = t.getDimensionPixelSize(6,
                getResources().getDimensionPixelSize(R.dimen.roo_product_card_vertical_price_padding_top));
        setPricePaddingTop(pricePaddingTop);
        //hasOffset
        final boolean hasOffset = t.getBoolean(3, false);
        setContentOffset(hasOffset);
    }

    //设置内容区偏移，true则加内边距和白色背景
    private void setContentOffset(boolean isOffset) {
        if (PatchProxy.isSupport(new Object[]{(isOffset ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "47708ee8da507a357d6bc9dc4fd483d3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{(isOffset ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "47708ee8da507a357d6bc9dc4fd483d3");
            return;
        }
        // With offset on, padding is offset on the left and right, 0 on top, and
        // content_padding_bottom below. For example, dimens of 8px and 12px give padding (8, 0, 8,
        // 12).
        if (isOffset) {
            contentLayout.setPadding(
                    getResources().getDimensionPixelSize(R.dimen.roo_product_card_vertical_content_offset),
                    0,
                    getResources().getDimensionPixelSize(R.dimen.roo_product_card_vertical_content_offset),
                    getResources().getDimensionPixelSize(R.dimen.roo_product_card_vertical_content_padding_bottom)
            );
            applyContentBackground();
        } else {
            contentLayout.setPadding(0, 0, 0, 0);
        }
    }

    //设置背景
    private void applyContentBackground() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "7506e80b8cf3af922fa24db2e09efc47", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "7506e80b8cf3af922fa24db2e09efc47");
            return;
        }
        //背景色改为白色
        if (contentBackground == null) {
            contentBackground = new GradientDrawable();
        }
        // The drawable has no corner radius of its own. On API 21 and above, the card's outline
        // clip rounds the bottom corners.
        contentBackground.setColor(Color.WHITE);
        contentLayout.setBackground(contentBackground);
    }


    //设置商品图
    private void setImageResource2(int resId) {
        if (PatchProxy.isSupport(new Object[]{resId}, this, changeQuickRedirect, false, "975055d57f37020d10983fe97310149d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{resId}, this, changeQuickRedirect, false, "975055d57f37020d10983fe97310149d");
            return;
        }
        //重置圆角
        labelImage.getImageView().setImageResource(resId);
        // The image's own rounding is set to 0 because the card's outline supplies the rounded
        // corners.
        labelImage.setCornerRadius(0);
        labelImage.getImageView().setAdjustViewBounds(true);
        labelImage.getImageView().setScaleType(ImageView.ScaleType.FIT_XY);
    }

    //设置标题文案
    private void setTitleText(String titleText) {
        if (PatchProxy.isSupport(new Object[]{titleText}, this, changeQuickRedirect, false, "72136ca95d88dcc3a81bbd2be0cd2a6f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{titleText}, this, changeQuickRedirect, false, "72136ca95d88dcc3a81bbd2be0cd2a6f");
            return;
        }
        titleView.setText(titleText);
        // Null or "" sets GONE rather than INVISIBLE, so the view and its top padding take no
        // space in the column.
        titleView.setVisibility(TextUtils.isEmpty(titleText) ? GONE : VISIBLE);
    }

    //设置标题文案顶距
    private void setTitlePaddingTop(int px) {
        if (PatchProxy.isSupport(new Object[]{px}, this, changeQuickRedirect, false, "9d1c0d9bcf1302e6940868ce96867bdf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{px}, this, changeQuickRedirect, false, "9d1c0d9bcf1302e6940868ce96867bdf");
            return;
        }
        // setPadding replaces all four sides, so only the top gap remains and any left, right or
        // bottom padding is cleared.
        titleView.setPadding(0, px, 0, 0);
    }

    //设置副文案文案
    private void setCaptionText(String captionText) {
        if (PatchProxy.isSupport(new Object[]{captionText}, this, changeQuickRedirect, false, "e695892b31062c3d1bbea8e39c24db96", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{captionText}, this, changeQuickRedirect, false, "e695892b31062c3d1bbea8e39c24db96");
            return;
        }
        captionView.setText(captionText);
        // Same rule as the title: empty or null caption text collapses the view.
        captionView.setVisibility(TextUtils.isEmpty(captionText) ? GONE : VISIBLE);
    }

    //设置副文案文案顶距
    private void setCaptionPaddingTop(int px) {
        if (PatchProxy.isSupport(new Object[]{px}, this, changeQuickRedirect, false, "ef44012553ea26ca9ca842b659dfbc6b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{px}, this, changeQuickRedirect, false, "ef44012553ea26ca9ca842b659dfbc6b");
            return;
        }
        // Only the top padding is kept; the other three sides become 0.
        captionView.setPadding(0, px, 0, 0);
    }

    //设置价格文案
    private void setPriceText(String priceText) {
        if (PatchProxy.isSupport(new Object[]{priceText}, this, changeQuickRedirect, false, "74d0d48374677cf493143377f436b694", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{priceText}, this, changeQuickRedirect, false, "74d0d48374677cf493143377f436b694");
            return;
        }
        priceView.setText(priceText);
        // An empty price hides the price line and its top gap.
        priceView.setVisibility(TextUtils.isEmpty(priceText) ? GONE : VISIBLE);
    }

    //设置价格文案顶距
    private void setPricePaddingTop(int px) {
        if (PatchProxy.isSupport(new Object[]{px}, this, changeQuickRedirect, false, "d7f836ff03e497913a75a31d783bca25", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{px}, this, changeQuickRedirect, false, "d7f836ff03e497913a75a31d783bca25");
            return;
        }
        // Sets the gap above the price; the other sides are reset to 0.
        priceView.setPadding(0, px, 0, 0);
    }

    /**
     * These accessors return the child views assigned in initViews.
     */
    private RooLabelImage getLabelImage() {
        return labelImage;
    }

    private TextView getTitleView() {
        return titleView;
    }

    private TextView getCaptionView() {
        return captionView;
    }

    private TextView getPriceView() {
        return priceView;
    }

    private LinearLayout getContentLayout() {
        return contentLayout;
    }
}
