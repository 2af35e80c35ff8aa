/*
 * Pairs the uploaded image url with the dialog's template id and sends the add request through
 * ShopDecorationService. An unsubscribe hook that closes the progress is attached to the request's
 * Observable. The reply goes to AddSignboardPreviewDialog$3$2. Both helpers reach the dialog
 * through this class's dialog field.
 */
package com.sankuai.wme.decoration.signboard.add.online;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.decoration.model.ShopDecorationService;
import com.sankuai.wme.decoration.shoptheme.tools.ThemeConflictChecker;
import com.sankuai.wme.utils.RequestTagUtils;

import rx.Observable;

/**
 * Adds the uploaded signboard under the dialog's template id. It runs only when
 * ThemeConflictChecker.checkThemeConflict invokes proceed.
 */
public final class AddSignboardPreviewDialog$3 extends ThemeConflictChecker.ThemeConflictCallback {
    public static ChangeQuickRedirect quickRedirect;

    public final AddSignboardPreviewDialog dialog;
    /**
     * The uploaded image's src from AddSignboardPreviewDialog$2, not the local file path.
     */
    public final String url;

    @Override
    public final void proceed() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false,
                "4a529f1d436cf20f5a5b570d3ba09190", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false,
                    "4a529f1d436cf20f5a5b570d3ba09190");
            return;
        }
        ShopDecorationService shopDecorationService = WMNetwork.getService(ShopDecorationService.class);
        // doOnUnsubscribe is attached before WMNetwork.request subscribes, so the progress-closing
        // hook is part of the chain being observed.
        Observable<StringResponse> loadingObserver = shopDecorationService
                .addSignBoard(url, AddSignboardPreviewDialog.getTemplateId(dialog))
                .doOnUnsubscribe(new AddSignboardPreviewDialog$3$1(this));
        // Tagged with the dialog through RequestTagUtils.tagOf, the same kind of tag used for the
        // poster request.
        WMNetwork.request(loadingObserver, new AddSignboardPreviewDialog$3$2(this), RequestTagUtils.tagOf(dialog));
    }

    public AddSignboardPreviewDialog$3(AddSignboardPreviewDialog arg, String str) {

        this.dialog = arg;
        this.url = str;
    }
}
