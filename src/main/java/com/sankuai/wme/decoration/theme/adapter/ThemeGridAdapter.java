/*
 * Backs a grid of theme cards. getView inflates adapter_theme_item for each new row, keeps a
 * ThemeDataHolder in the view's tag, and fills the card from the ThemeItemInfo at that position
 * and from the PoiInfo held by PoiManager. Butter Knife fills the holder's view fields through the
 * generated binding class when the holder is built. Recycled rows are filled again in place, so
 * each visibility toggle sets both of its states. getView repeats the holder's bindThemeInfo steps
 * inline, so a change to how a card is filled has to be made in both places.
 */
package com.sankuai.wme.decoration.theme.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.decoration.theme.model.ThemeItemInfo;
import com.sankuai.wme.imageloader.RoundedCornerTransformation;
import com.sankuai.wme.imageloader.RoundedCornerTransformation;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

public final class ThemeGridAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used to inflate rows, look up colours and load images; getView returns null when it is
     * missing.
     */
    private Context context;
    /**
     * Never null after construction. It is the caller's own list, not a copy, so later changes to
     * it show up after notifyDataSetChanged.
     */
    private List<ThemeItemInfo> themeList;

    static {
        b.a("6f3d73cac505b22d821bad4cfbd064b7");
    }

    public ThemeGridAdapter(Context context, List<ThemeItemInfo> list) {
        Object[] objArr = {context, list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0c0855f497741bd97082856321500295", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0c0855f497741bd97082856321500295");
            return;
        }
        this.context = context;
        // A null list is replaced by an empty one, so getCount returns 0 instead of throwing.
        if (list == null) {
            list = new ArrayList<>();
        }
        this.themeList = list;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "84fc1a391059044c6f2ffd93b2d9d9a4", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "84fc1a391059044c6f2ffd93b2d9d9a4")).intValue();
        }
        return this.themeList.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "01f9d05212523b618f7efb52a3c967fc", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "01f9d05212523b618f7efb52a3c967fc");
        }
        // A position outside 0 to size-1 throws IndexOutOfBoundsException from List.get.
        return this.themeList.get(i);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        // The position doubles as the id, so ids move when items are inserted or removed.
        return i;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        Object[] objArr = {Integer.valueOf(i), view, viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4d9e85480a3241e8e7a3b83bc4d8df0e", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4d9e85480a3241e8e7a3b83bc4d8df0e");
        } else if (this.context == null) {
            return null;
        } else {
            ThemeItemInfo themeItemInfo = this.themeList.get(i);
            ThemeDataHolder themeDataHolder;
            // A new row is inflated, its views are found once through the holder, and the holder
            // is cached in the tag. A recycled row takes the holder back from the tag and skips
            // the lookups.
            if (view == null) {
                // No parent is passed, so the layout_ attributes on the card's root element are
                // not applied.
                view = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(b.a(R.layout.adapter_theme_item), null);
                themeDataHolder = new ThemeDataHolder(view);
                view.setTag(themeDataHolder);
            } else {
                themeDataHolder = (ThemeDataHolder) view.getTag();
            }
            // Uses the same patch check and key as bindThemeInfo; the steps below repeat that
            // method's body for this holder.
            Object[] objArr2 = {themeItemInfo};
            ChangeQuickRedirect changeQuickRedirect3 = ThemeDataHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, themeDataHolder, changeQuickRedirect3, false, "649478f8e54ce0460df70e04235fc428", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, themeDataHolder, changeQuickRedirect3, false, "649478f8e54ce0460df70e04235fc428");
            } else {
                // All of the filling below depends on PoiInfo; when PoiManager has none, the view
                // is returned without new values.
                PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                if (poiInfo != null) {
                    // The shop logo loads only when there is a logo URL, with rounded corners and
                    // a default food placeholder while it loads.
                    if (!TextUtils.isEmpty(poiInfo.logo)) {
                        ImageLoader2.getInstance().with(ThemeGridAdapter.this.context).load(poiInfo.logo).animate(true).placeholder(b.a(R.drawable.ic_food_default)).transform(new BitmapTransformation[]{new RoundedCornerTransformation(1)}).into(themeDataHolder.mShopLogo);
                    }
                    themeDataHolder.mShopName.setText(poiInfo.poiName);
                    themeDataHolder.mThemeName.setText(themeItemInfo.themeName);
                    themeDataHolder.mThemeNumber.setText(themeItemInfo.themeDesc);
                    themeDataHolder.mThemePrice.setText(themeItemInfo.limitPrice);
                    // themeSpec is put into the string_theme_unit template with String.format, so
                    // the template's placeholder decides the text shown.
                    themeDataHolder.mThemeUnit.setText(String.format(TextFormatUtils.getString(R.string.string_theme_unit), themeItemInfo.themeSpec));
                    // The original price shows only when price is non-empty; otherwise it is GONE
                    // and takes no space.
                    if (!TextUtils.isEmpty(themeItemInfo.price)) {
                        themeDataHolder.mThemeOriginPrice.setVisibility(View.VISIBLE);
                        themeDataHolder.mThemeOriginPrice.setText(String.format(TextFormatUtils.getString(R.string.string_theme_price), themeItemInfo.price));
                        // strike through the original price
                        themeDataHolder.mThemeOriginPrice.getPaint().setFlags(16);
                    } else {
                        themeDataHolder.mThemeOriginPrice.setVisibility(View.GONE);
                    }
                    // A buyStatus of 1 shows the mImgBuy label and greys all four price texts. Any
                    // other value, 0 included, hides the label and uses the red and gray colours.
                    // Both branches set all four colours so a recycled card does not keep the
                    // other state's colours.
                    if (themeItemInfo.buyStatus == 1) {
                        themeDataHolder.mImgBuy.setVisibility(View.VISIBLE);
                        themeDataHolder.mThemePrice.setTextColor(ThemeGridAdapter.this.context.getResources().getColor(R.color.gray_E6E6E8));
                        themeDataHolder.mThemeUnit.setTextColor(ThemeGridAdapter.this.context.getResources().getColor(R.color.gray_E6E6E8));
                        themeDataHolder.mThemeOriginPrice.setTextColor(ThemeGridAdapter.this.context.getResources().getColor(R.color.gray_E6E6E8));
                        themeDataHolder.mThemePriceTag.setTextColor(ThemeGridAdapter.this.context.getResources().getColor(R.color.gray_E6E6E8));
                    } else {
                        themeDataHolder.mImgBuy.setVisibility(View.GONE);
                        themeDataHolder.mThemePrice.setTextColor(ThemeGridAdapter.this.context.getResources().getColor(R.color.red_F76C6C));
                        themeDataHolder.mThemeUnit.setTextColor(ThemeGridAdapter.this.context.getResources().getColor(R.color.gray_91949E));
                        themeDataHolder.mThemeOriginPrice.setTextColor(ThemeGridAdapter.this.context.getResources().getColor(R.color.gray_CBCCD1));
                        themeDataHolder.mThemePriceTag.setTextColor(ThemeGridAdapter.this.context.getResources().getColor(R.color.red_F76C6C));
                    }
                    // The signage image is loaded only when signage and its URL are both present.
                    // 4 is View.INVISIBLE. A card without signage or poster hides that view, so a
                    // recycled view does not keep the previous card's image.
                    if (themeItemInfo.signage != null && !TextUtils.isEmpty(themeItemInfo.signage.signageUrl)) {
                        themeDataHolder.mSignageImg.setVisibility(View.VISIBLE);
                        ImageLoader2.getInstance().with(ThemeGridAdapter.this.context).load(themeItemInfo.signage.signageUrl).animate(true).placeholder(b.a(R.drawable.ic_food_default)).into(themeDataHolder.mSignageImg);
                    } else {
                        themeDataHolder.mSignageImg.setVisibility(View.INVISIBLE);
                    }
                    // Only the first poster in posterList is shown; an empty list or a blank first
                    // URL hides the poster.
                    if (!CollectionUtils2.isEmpty(themeItemInfo.posterList) && !TextUtils.isEmpty(themeItemInfo.posterList.get(0).posterUrl)) {
                        themeDataHolder.mPosterImg.setVisibility(View.VISIBLE);
                        ImageLoader2.getInstance().with(ThemeGridAdapter.this.context).load(themeItemInfo.posterList.get(0).posterUrl).animate(true).transform(new BitmapTransformation[]{new RoundedCornerTransformation(1)}).placeholder(b.a(R.drawable.ic_food_default)).into(themeDataHolder.mPosterImg);
                    } else {
                        themeDataHolder.mPosterImg.setVisibility(View.INVISIBLE);
                    }
                    // The tag uses GONE rather than INVISIBLE, so its space collapses when a theme
                    // has no tag.
                    if (!TextUtils.isEmpty(themeItemInfo.themeTag)) {
                        themeDataHolder.mThemeTag.setText(themeItemInfo.themeTag);
                        themeDataHolder.mThemeTag.setVisibility(View.VISIBLE);
                    } else {
                        themeDataHolder.mThemeTag.setVisibility(View.GONE);
                    }
                }
            }
            return view;
        }
    }

    /**
     * Holds one card's views, found once for each inflated row. It is a non-static inner class
     * that reaches the adapter's context through ThemeGridAdapter.this, so it can only be created
     * from an adapter instance.
     */
    public class ThemeDataHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Butter Knife fills these annotated fields through
         * ThemeGridAdapter$ThemeDataHolder_ViewBinding, whose lookups must cover the same fields.
         */
        @BindView(2131493453)
        public TextView mImgBuy;
        @BindView(2131493458)
        public ImageView mImgFood;
        @BindView(2131493474)
        public ImageView mImgStroke;
        @BindView(R.id.poster_img)
        public ImageView mPosterImg;
        @BindView(R.id.shop_logo)
        public ImageView mShopLogo;
        @BindView(R.id.shop_name)
        public TextView mShopName;
        @BindView(R.id.signage_img)
        public ImageView mSignageImg;
        @BindView(R.id.theme_name)
        public TextView mThemeName;
        @BindView(R.id.theme_number)
        public TextView mThemeNumber;
        @BindView(R.id.theme_origin_price)
        public TextView mThemeOriginPrice;
        @BindView(R.id.theme_price)
        public TextView mThemePrice;
        @BindView(R.id.theme_price_tag)
        public TextView mThemePriceTag;
        @BindView(R.id.theme_tag)
        public TextView mThemeTag;
        @BindView(R.id.theme_unit)
        public TextView mThemeUnit;

        public ThemeDataHolder(View view) {
            Object[] objArr = {ThemeGridAdapter.this, view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2dd7dad212f7062bb85a79b51f3d5aa7", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2dd7dad212f7062bb85a79b51f3d5aa7");
            } else {
                // Finds the generated binding class and fills the annotated fields; if a required
                // view is missing from the inflated layout, the failure happens here.
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Fills the card for one theme, following the same steps as the inline block in getView;
         * themeItemInfo must not be null once PoiInfo is present.
         */
        private void bindThemeInfo(ThemeItemInfo themeItemInfo) {
            Object[] objArr = {themeItemInfo};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "649478f8e54ce0460df70e04235fc428", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "649478f8e54ce0460df70e04235fc428");
                return;
            }
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            // Without PoiInfo nothing is written, so the card keeps whatever it showed before.
            if (poiInfo == null) {
                return;
            }
            if (!TextUtils.isEmpty(poiInfo.logo)) {
                ImageLoader2.getInstance().with(ThemeGridAdapter.this.context).load(poiInfo.logo).animate(true).placeholder(b.a(R.drawable.ic_food_default)).transform(new BitmapTransformation[]{new RoundedCornerTransformation(1)}).into(this.mShopLogo);
            }
            this.mShopName.setText(poiInfo.poiName);
            this.mThemeName.setText(themeItemInfo.themeName);
            this.mThemeNumber.setText(themeItemInfo.themeDesc);
            this.mThemePrice.setText(themeItemInfo.limitPrice);
            this.mThemeUnit.setText(String.format(TextFormatUtils.getString(R.string.string_theme_unit), themeItemInfo.themeSpec));
            // A non-empty price is formatted into the string_theme_price template before it is
            // struck through.
            if (!TextUtils.isEmpty(themeItemInfo.price)) {
                this.mThemeOriginPrice.setVisibility(View.VISIBLE);
                this.mThemeOriginPrice.setText(String.format(TextFormatUtils.getString(R.string.string_theme_price), themeItemInfo.price));
                // strike through the original price
                this.mThemeOriginPrice.getPaint().setFlags(16);
            } else {
                this.mThemeOriginPrice.setVisibility(View.GONE);
            }
            // buyStatus 1 greys out the price area and shows the buy label; every other value
            // restores the normal red and gray colours.
            if (themeItemInfo.buyStatus == 1) {
                this.mImgBuy.setVisibility(View.VISIBLE);
                this.mThemePrice.setTextColor(ThemeGridAdapter.this.context.getResources().getColor(R.color.gray_E6E6E8));
                this.mThemeUnit.setTextColor(ThemeGridAdapter.this.context.getResources().getColor(R.color.gray_E6E6E8));
                this.mThemeOriginPrice.setTextColor(ThemeGridAdapter.this.context.getResources().getColor(R.color.gray_E6E6E8));
                this.mThemePriceTag.setTextColor(ThemeGridAdapter.this.context.getResources().getColor(R.color.gray_E6E6E8));
            } else {
                this.mImgBuy.setVisibility(View.GONE);
                this.mThemePrice.setTextColor(ThemeGridAdapter.this.context.getResources().getColor(R.color.red_F76C6C));
                this.mThemeUnit.setTextColor(ThemeGridAdapter.this.context.getResources().getColor(R.color.gray_91949E));
                this.mThemeOriginPrice.setTextColor(ThemeGridAdapter.this.context.getResources().getColor(R.color.gray_CBCCD1));
                this.mThemePriceTag.setTextColor(ThemeGridAdapter.this.context.getResources().getColor(R.color.red_F76C6C));
            }
            // INVISIBLE keeps the signage slot's space in the layout, unlike the GONE used for the
            // original price and the tag.
            if (themeItemInfo.signage != null && !TextUtils.isEmpty(themeItemInfo.signage.signageUrl)) {
                this.mSignageImg.setVisibility(View.VISIBLE);
                ImageLoader2.getInstance().with(ThemeGridAdapter.this.context).load(themeItemInfo.signage.signageUrl).animate(true).placeholder(b.a(R.drawable.ic_food_default)).into(this.mSignageImg);
            } else {
                this.mSignageImg.setVisibility(View.INVISIBLE);
            }
            // The poster gets the same rounded-corner transform as the shop logo; the signage
            // image does not.
            if (!CollectionUtils2.isEmpty(themeItemInfo.posterList) && !TextUtils.isEmpty(themeItemInfo.posterList.get(0).posterUrl)) {
                this.mPosterImg.setVisibility(View.VISIBLE);
                ImageLoader2.getInstance().with(ThemeGridAdapter.this.context).load(themeItemInfo.posterList.get(0).posterUrl).animate(true).transform(new BitmapTransformation[]{new RoundedCornerTransformation(1)}).placeholder(b.a(R.drawable.ic_food_default)).into(this.mPosterImg);
            } else {
                this.mPosterImg.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(themeItemInfo.themeTag)) {
                this.mThemeTag.setText(themeItemInfo.themeTag);
                this.mThemeTag.setVisibility(View.VISIBLE);
                // Returns early so the GONE below runs only when themeTag is empty.
                return;
            }
            this.mThemeTag.setVisibility(View.GONE);
        }
    }
}
