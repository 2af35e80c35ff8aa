/*
 * Presenter base for paged lists that keeps a request tag. On each page change it passes the
 * view's network tag to ObjectIdentity.setBaseUrl.
 */
package com.sankuai.meituan.retail.base;

import com.sankuai.meituan.retail.contract.PageChangeContract;
import com.sankuai.meituan.retail.contract.PagedListView;
import com.sankuai.meituan.retail.presenter.CancelablePresenter;
import com.sankuai.wme.utils.ObjectIdentity;

/**
 * 带网络支持的Presenter
 *
 * @param <V> View层
 */
public abstract class NetworkPresenter<V extends PagedListView> extends CancelablePresenter<V> implements PageChangeContract {

    /**
     * 网络请求TAG
     */
    public String tag;

    public NetworkPresenter(String tag) {
        this.tag = tag;
    }

    /**
     * The requested start position and size are not used here; only the view's tag is forwarded.
     */
    @Override
    public void onPageChanged(int requestStartPos, int requestSize) {
        ObjectIdentity.setBaseUrl(view.getNetWorkTag());
    }
}
