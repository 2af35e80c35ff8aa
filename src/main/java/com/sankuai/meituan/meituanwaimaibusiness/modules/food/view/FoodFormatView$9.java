/*
 * Click handler that toggles ladder box pricing on a SKU. It flips
 * wmProductLadderBoxPriceVo.status between 1 and 2 and calls FoodFormatView.toggleLadderBox to
 * show or hide the box. Turning pricing on copies the stock text into the max field and shows the
 * package rule dialog; turning it off copies the max text back into stock. A SKU with no ladder
 * object yet gets a new one and takes the turn-on path.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.wmproductapi.data.WmProductLadderBoxPriceVo;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;

import pnf.this_.object.does.not.Exist;

public final class FoodFormatView$9 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FoodFormatView formatView;
    public final LinearLayout ladderBox;
    public final ImageView ladderIcon;
    public final EditText maxText;
    public final WmProductSkuVo sku;
    public final EditText stockText;

    /**
     * Constructor order: the first EditText is stockText and the second is maxText, followed by
     * the SKU, the ladder layout and its icon.
     */
    public FoodFormatView$9(FoodFormatView foodFormatView, EditText editText, EditText editText2, WmProductSkuVo wmProductSkuVo, LinearLayout linearLayout, ImageView imageView) {
        this.formatView = foodFormatView;
        this.stockText = editText;
        this.maxText = editText2;
        this.sku = wmProductSkuVo;
        this.ladderBox = linearLayout;
        this.ladderIcon = imageView;
    }

    @Override
    public final void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "ead7487e466bbda746b5f2d86e2a8fd2", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "ead7487e466bbda746b5f2d86e2a8fd2", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Both texts are read before toggleLadderBox runs, so the copies below use what the fields
        // showed at click time.
        String stock = this.stockText.getText().toString();
        String max = this.maxText.getText().toString();
        // Status 1 turns the ladder box price on, status 2 turns it off
        if (this.sku.wmProductLadderBoxPriceVo == null) {
            this.sku.wmProductLadderBoxPriceVo = new WmProductLadderBoxPriceVo();
            this.sku.wmProductLadderBoxPriceVo.status = 1;
            FoodFormatView.toggleLadderBox(this.formatView, this.ladderBox, this.stockText, this.ladderIcon, true);
            // With the stock field showing "50", the max field becomes "50".
            this.maxText.setText(stock);
            FoodFormatView.showPackageRuleDialog(this.formatView);
        } else if (this.sku.wmProductLadderBoxPriceVo.status == 1) {
            this.sku.wmProductLadderBoxPriceVo.status = 2;
            FoodFormatView.toggleLadderBox(this.formatView, this.ladderBox, this.stockText, this.ladderIcon, false);
            // If the max field showed "80" at click time, the stock field becomes "80".
            this.stockText.setText(max);
        } else {
            // Any status other than 1, including 2, takes the turn-on path.
            this.sku.wmProductLadderBoxPriceVo.status = 1;
            FoodFormatView.toggleLadderBox(this.formatView, this.ladderBox, this.stockText, this.ladderIcon, true);
            this.maxText.setText(stock);
            FoodFormatView.showPackageRuleDialog(this.formatView);
        }
    }
}
