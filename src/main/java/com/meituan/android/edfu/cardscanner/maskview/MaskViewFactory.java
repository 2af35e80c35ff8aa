/*
 * Factory contract for building mask views: createMaskView pairs with a MultiInspectPresenter and
 * returns a MaskView, while createCardMaskView pairs with a RawImagePresenter and returns a
 * FrameMaskView, both selecting by card type.
 */
package com.meituan.android.edfu.cardscanner.maskview;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.meituan.android.edfu.cardscanner.presenter.MultiInspectPresenter;
import com.meituan.android.edfu.cardscanner.presenter.RawImagePresenter;

public interface MaskViewFactory {

    MaskView createMaskView(FragmentActivity activity, ViewGroup container, MultiInspectPresenter presenter, int cardType, String additions);

    FrameMaskView createCardMaskView(FragmentActivity activity, ViewGroup group, RawImagePresenter presenter, int cardType, String additions);
}
