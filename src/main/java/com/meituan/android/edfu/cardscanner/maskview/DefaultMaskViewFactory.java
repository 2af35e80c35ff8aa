/*
 * Chooses the mask view class from an integer card type. One method builds camera masks driven by
 * a MultiInspectPresenter, and the other builds frame masks driven by a RawImagePresenter; each
 * falls back to a default class for unlisted types.
 */
package com.meituan.android.edfu.cardscanner.maskview;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.meituan.android.edfu.cardscanner.presenter.MultiInspectPresenter;
import com.meituan.android.edfu.cardscanner.presenter.RawImagePresenter;
import com.meituan.android.paladin.Paladin;

public final class DefaultMaskViewFactory implements MaskViewFactory {

    static {
        Paladin.record(-1613875334766958010L);
    }

    @Override
    public final MaskView createMaskView(FragmentActivity activity, ViewGroup container,
                                   MultiInspectPresenter presenter, int cardType, String additions) {
        // Only 3, 8 and 9 get dedicated views; every other value, including negatives, gets
        // CameraMaskView.
        switch (cardType) {
            case 3:
                return new BillCameraMaskView(activity, container, presenter);
            case 8:
                return new CaptureRecognizer(activity, container, presenter);
            case 9:
                return new PlateCameraMaskView(activity, container, presenter);
            default:
                return new CameraMaskView(activity, container, presenter);
        }
    }

    @Override
    public final FrameMaskView createCardMaskView(FragmentActivity activity, ViewGroup container, RawImagePresenter presenter, int type, String additions) {
        // The paired types 1/2 and 4/5 share one class each, and that class receives the type to
        // tell them apart; UnknownMaskView also receives it, but DefaultScanMaskView does not.
        switch (type) {
            case 0:
                return new UnknownMaskView(activity, container, presenter, type);
            case 1:
            case 2:
                return new IdCardMaskView(activity, container, presenter, type);
            case 4:
            case 5:
                return new LicenseScanMaskView(activity, container, presenter, type);
            default:
                return new DefaultScanMaskView(activity, container, presenter);
        }
    }
}
