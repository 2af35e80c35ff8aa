package com.sankuai.wme.decoration.general;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.decoration.general.contract.PosterEditView;
import com.sankuai.wme.decoration.poster.list.ShopPosterManagerTemplateVo;
import com.sankuai.wme.decoration.specialdecorate.api.DecorateApi;
import com.sankuai.wme.utils.ToastUtils2;

/**
 * Editing a special-decoration signboard (material type 6): the picture is saved as the special
 * signboard image, without a video.
 */
public class SpecialSignPresenter extends SignPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SpecialSignPresenter(ShopPosterManagerTemplateVo templateVo, PosterEditView view) {
        super(templateVo, view);
    }

    @Override
    protected void onImageUploaded(final String imageUrl) {
        activity().showProgress(R.string.loading);
        WMNetwork.request(WMNetwork.getService(DecorateApi.class).saveSign(imageUrl, ""), new ResponseCallback<StringResponse>() {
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
}
