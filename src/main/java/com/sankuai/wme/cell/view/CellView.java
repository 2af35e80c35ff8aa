/*
 * Declares what a cell's view layer offers its presenter. It gives access to the context,
 * activity, content view, layout resource, root view group and owning Cell. It also provides user
 * feedback through loading indicators, errors, messages, titles, dialogs and empty-state text, and
 * it accepts RxJava subscriptions. The type parameter ties each view to one IBasePresenterLayer
 * kind, which setPresenter accepts, while IBasePresenterLayer names its own view type as a
 * CellView, so each side refers to the other.
 */
package com.sankuai.wme.cell.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.wme.cell.presenter.IBasePresenterLayer;

import rx.Subscription;

/**
 * Cell 视图层的基础接口
 */
public interface CellView<P extends IBasePresenterLayer> {

    Context getContext();

    View getContentView();

    /**
     * 返回当前View的布局资源
     *
     * @return R.layout.xxx
     */
    @LayoutRes
    int getLayoutId();

    void setPresenter(P p);

    /**
     * 自定义声明周期监听实现起
     */
    Cell getCell();

    void addSubscription(Subscription subscription);

    /**
     * 显示Loading框
     *
     */
    void showLoading();

    void showError(@StringRes int resId);

    void showError(String error);
    /**
     * 显示操作结果提示
     *
     * @param message 提示文字
     */
    void showMessage(String message);

    /**
     * 显示操作结果提示
     *
     * @param resId 提示文字
     */
    void showMessage(@StringRes int resId);

    /**
     * 隐藏Loading框
     */
    void hideLoading();

    Activity getActivity();

    ViewGroup getRootCell();

    /**
     * 设置标题文本
     *
     * @param title 标题文本
     */
    void setTitle(String title);

    void setTitle(@StringRes int resId);

    /**
     * This overload and the next build a dialog from plain strings or from string resource ids.
     */
    AlertDialog createDialog(String title, String content);

    AlertDialog createDialog(@StringRes int title, @StringRes int content);
    /**
     * 空数据提示
     * @param emptyText 提示文字
     */
    void setEmptyText(String emptyText);
    /**
     * 空数据展示
     * @param imgResId 图片资源ID
     * @param emptyText 提示文字
     */
    void setEmptyTextImage(int imgResId, String emptyText);
}
