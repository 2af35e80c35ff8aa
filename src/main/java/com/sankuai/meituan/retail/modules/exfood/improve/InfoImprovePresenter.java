package com.sankuai.meituan.retail.modules.exfood.improve;

import com.sankuai.meituan.retail.presenter.NegSpuPresenter;

/**
 * The older improvement screen's presenter under the names that screen calls; the list, the
 * off-sale and the picture requests are NegSpuPresenter's (the newer InfoImproveFragment's), with
 * the screen's problem type as its list type.
 */
public class InfoImprovePresenter extends NegSpuPresenter {

    public InfoImprovePresenter(InfoImproveContract.InfoImproveView view, int type) {
        super(view, type);
    }

    /**
     * Loads the list again from the first page.
     */
    public void refresh() {
        page = FIRST_PAGE;
        loadProducts();
    }

    /**
     * Loads the next page; the page number moved on after the last full page.
     */
    public void loadMore() {
        loadProducts();
    }

    public void offSale(String spuId) {
        search(spuId);
    }

    /**
     * kind is the sell status sent with the one product (1 for sold out, 2 for low stock rows).
     */
    public void offSale(int kind, long spuId) {
        setSpuSellStatus(kind, spuId);
    }

    public void uploadPicture(String spuId, String picUrl) {
        searchWithTag(spuId, picUrl);
    }
}
