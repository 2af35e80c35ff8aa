package com.sankuai.wme.decoration.theme.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Connects each view field of a ThemeDataHolder to its view inside a theme card, and later clears
 * those links. ButterKnife.bind creates this class from the holder's constructor, finding it by
 * adding _ViewBinding to the holder's binary class name. The constructor looks up every field by
 * id and casts it to its type. unbind may run only once per instance; after it, the holder's view
 * fields are null.
 */
public class ThemeGridAdapter$ThemeDataHolder_ViewBinding<T extends ThemeGridAdapter.ThemeDataHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder being filled. It becomes null after unbind, which is how a second unbind is
     * detected.
     */
    protected T target;

    @UiThread
    public ThemeGridAdapter$ThemeDataHolder_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "65f1c02249bbc3ae9dee8bd5d12e3884", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "65f1c02249bbc3ae9dee8bd5d12e3884");
            return;
        }
        // Stored before the lookups so that unbind later clears the same holder.
        this.target = t;
        // Each lookup throws an IllegalStateException that names the quoted field when the id is
        // missing from the view tree or the view has another type.
        t.mThemeTag = Utils.findRequiredViewAsType(view, R.id.theme_tag, "field 'mThemeTag'", TextView.class);
        t.mSignageImg = Utils.findRequiredViewAsType(view, R.id.signage_img, "field 'mSignageImg'", ImageView.class);
        t.mShopName = Utils.findRequiredViewAsType(view, R.id.shop_name, "field 'mShopName'", TextView.class);
        t.mShopLogo = Utils.findRequiredViewAsType(view, R.id.shop_logo, "field 'mShopLogo'", ImageView.class);
        t.mImgFood = Utils.findRequiredViewAsType(view, R.id.img_food, "field 'mImgFood'", ImageView.class);
        t.mPosterImg = Utils.findRequiredViewAsType(view, R.id.poster_img, "field 'mPosterImg'", ImageView.class);
        t.mImgStroke = Utils.findRequiredViewAsType(view, R.id.img_stroke, "field 'mImgStroke'", ImageView.class);
        t.mThemeName = Utils.findRequiredViewAsType(view, R.id.theme_name, "field 'mThemeName'", TextView.class);
        t.mThemeNumber = Utils.findRequiredViewAsType(view, R.id.theme_number, "field 'mThemeNumber'", TextView.class);
        t.mThemePriceTag = Utils.findRequiredViewAsType(view, R.id.theme_price_tag, "field 'mThemePriceTag'", TextView.class);
        t.mThemePrice = Utils.findRequiredViewAsType(view, R.id.theme_price, "field 'mThemePrice'", TextView.class);
        t.mThemeUnit = Utils.findRequiredViewAsType(view, R.id.theme_unit, "field 'mThemeUnit'", TextView.class);
        t.mThemeOriginPrice = Utils.findRequiredViewAsType(view, R.id.theme_origin_price, "field 'mThemeOriginPrice'", TextView.class);
        // mImgBuy is looked up as a TextView, which matches its declared type in the holder.
        t.mImgBuy = Utils.findRequiredViewAsType(view, R.id.img_buy, "field 'mImgBuy'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "899f0ff4d2ee65e24c24a0bc45cfeb8c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "899f0ff4d2ee65e24c24a0bc45cfeb8c");
            return;
        }
        // Nulling the fields drops the holder's references to the card's views, so the holder's
        // views must not be used after this.
        T t = this.target;
        if (t != null) {
            t.mThemeTag = null;
            t.mSignageImg = null;
            t.mShopName = null;
            t.mShopLogo = null;
            t.mImgFood = null;
            t.mPosterImg = null;
            t.mImgStroke = null;
            t.mThemeName = null;
            t.mThemeNumber = null;
            t.mThemePriceTag = null;
            t.mThemePrice = null;
            t.mThemeUnit = null;
            t.mThemeOriginPrice = null;
            t.mImgBuy = null;
            this.target = null;
            return;
        }
        // Reached on a second call, because the first call set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
