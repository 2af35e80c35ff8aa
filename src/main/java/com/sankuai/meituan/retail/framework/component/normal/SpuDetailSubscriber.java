/*
 * Receives the product detail that SearchSuggestPopup requests for a clicked product. On success
 * it loads the data into the popup's activity; on error it shows the server's message as a dialog
 * or a toast.
 */
package com.sankuai.meituan.retail.framework.component.normal;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.response.GetSpuByIdResponseNew;
import com.sankuai.meituan.retail.util.QualificationDialogs;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.utils.ToastUtils2;

public final class SpuDetailSubscriber extends ResponseSubscriber<GetSpuByIdResponseNew> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SearchSuggestPopup popup;

    public SpuDetailSubscriber(SearchSuggestPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onSuccess(GetSpuByIdResponseNew result) {
        setProductFromResponse( result);
    }

    private void setProductFromResponse(GetSpuByIdResponseNew result) {
        // Nothing happens without data or without an activity, which is null when the popup was
        // built from a context of another type.
        if (result == null || result.data == null || popup.activity == null)
            return;
        popup.activity.setmProductValueData(result.data);
        popup.activity.syncFlutterInitData();
        popup.activity.bindData();
        popup.activity.setNewType(2);
    }

    @Override
    public final void handleError(@NonNull ResponseWrapper<GetSpuByIdResponseNew> apiError) {
        super.handleError(apiError);
        // Code 2 opens a qualification dialog with the message, and any other code shows the
        // message as a toast; a wrapper with no response shows nothing.
        if (apiError.response != null) {
            if (apiError.response.code == 2) {
                QualificationDialogs.showQualificationDialog(popup.activity, apiError.response.msg);
            } else {
                ToastUtils2.showToast(apiError.response.msg);
            }
        }
    }
}
