package com.sankuai.wme.decoration.general;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.decoration.general.contract.PosterEditView;
import com.sankuai.wme.decoration.model.ShopDecorationService;
import com.sankuai.wme.decoration.poster.list.ShopPosterManagerTemplateVo;
import com.sankuai.wme.decoration.shoptheme.tools.ThemeConflictChecker;
import com.sankuai.wme.utils.ToastUtils2;

/**
 * Editing a signboard template: the picture (750 x 288) is added as the shop signboard.
 */
public class SignPresenter extends BaseEditPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /** Signboard pictures are 750 x 288. */
    protected static final float SIGN_HEIGHT = 288f;

    public SignPresenter(ShopPosterManagerTemplateVo templateVo, PosterEditView view) {
        super(templateVo, view);
    }

    @Override
    public float getThemeHeight() {
        return SIGN_HEIGHT;
    }

    @Override
    protected void onImageUploaded(final String imageUrl) {
        ThemeConflictChecker.checkThemeConflict(activity(), false, new ThemeConflictChecker.ThemeConflictCallback() {
            @Override
            public void proceed() {
                activity().showProgress(R.string.loading);
                WMNetwork.request(WMNetwork.getService(ShopDecorationService.class).addSignBoard(imageUrl, templateVo == null ? 0L : templateVo.id),
                        new ResponseCallback<StringResponse>() {
                            @Override
                            public void onSuccess(@NonNull StringResponse response) {
                                activity().hideProgress();
                                ToastUtils2.show(R.string.shop_submit_finished);
                                finishWith(imageUrl);
                            }

                            @Override
                            public void onError(@NonNull ResponseError<StringResponse> error) {
                                super.onError(error);
                                activity().hideProgress();
                            }
                        }, activity().getNetWorkTag());
            }
        });
    }
}
