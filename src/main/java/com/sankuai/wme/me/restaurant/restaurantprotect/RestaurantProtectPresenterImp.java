/*
 * Drives the restaurant protection screen by loading data through a RestaurantProtectModel and
 * pushing it into a ViewInterface. Resume, an apply click and a successful stop request each call
 * loadData; in the callback they redraw through refreshView or decide where to navigate. The view,
 * context, model and request tag are set once in the constructor, and the anonymous callbacks read
 * them through the static getContext and getDataModel accessors. Applying opens the date page
 * through the Router with from_type_key 0 or 1. Stopping sends a network request tagged with the
 * same request tag the model was given.
 */
package com.sankuai.wme.me.restaurant.restaurantprotect;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.me.restaurant.restaurantprotect.data.ProtectInfo;
import com.sankuai.wme.me.restaurant.restaurantprotect.data.RestaurantProtectRequest;

public class RestaurantProtectPresenterImp implements RestaurantProtectInteraction.PresenterInterface {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Used both for Router navigation and to build the alert and confirm dialogs, so it must be a
     * context that can show dialogs.
     */
    private Context context;
    /**
     * refreshView and the apply and stop callbacks read its getters after loadData reports
     * completion, so they see whatever that load left in the model.
     */
    private RestaurantProtectModel dataModel;
    /**
     * Handed to the model and to each stop request sent here, so requests from this presenter
     * share one tag.
     */
    private String requestTag;
    private RestaurantProtectInteraction.ViewInterface view;

    static {
        Paladin.trace("37b6aa285d9911db41603e9a51f3b4e6");
    }

    /**
     * Nothing in the body runs when a patch takes the constructor, leaving every field null. The
     * null checks on view and dataModel elsewhere then turn calls into no-ops rather than crashes.
     */
    public RestaurantProtectPresenterImp(RestaurantProtectInteraction.ViewInterface view, Context context, String requestTag) {
        Object[] objArr = {view, context, requestTag};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5c917ac3184918a6fcd31d5f618c115b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5c917ac3184918a6fcd31d5f618c115b");
            return;
        }
        this.view = view;
        this.context = context;
        this.requestTag = requestTag;
        // The view gets its presenter before the model is created. A view that called back into
        // the presenter inside setPresenter would find dataModel still null; onResume and
        // onApplyClick check for that.
        this.view.setPresenter(this);
        this.dataModel = new RestaurantProtectModel(this.requestTag);
    }

    @Override // com.sankuai.wme.me.restaurant.restaurantprotect.RestaurantProtectInteraction.PresenterInterface
    public void onResume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2ef284b6da37fb99ac8ab1c87ec9093d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2ef284b6da37fb99ac8ab1c87ec9093d");
        } else if (this.dataModel != null) {
            this.dataModel.loadData(new RestaurantProtectModel.DataLoadCallback() {
                public static ChangeQuickRedirect patchRedirect;

                @Override // com.sankuai.wme.me.restaurant.restaurantprotect.RestaurantProtectModel.DataLoadCallback
                public final void onLoaded() {
                    Object[] objArr = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d112321e24e1b8aefc79adb7782fbeb9", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d112321e24e1b8aefc79adb7782fbeb9");
                        return;
                    }
                    // Goes through the static refreshView with the outer instance, because this
                    // inside the callback is the anonymous class.
                    RestaurantProtectPresenterImp.refreshView(RestaurantProtectPresenterImp.this);
                }
            });
        }
    }

    /**
     * Static so anonymous callbacks can pass the outer instance explicitly, and the patch check
     * uses that instance where other methods use this. Nothing is drawn unless view, model and
     * protect info are all non-null; otherwise the screen keeps its previous content. The order is
     * summary, then day counts, detail, status and actions, all from info, and finally tips and
     * records, which come from the model's own getters.
     */
    public static void refreshView(RestaurantProtectPresenterImp restaurantProtectPresenterImp) {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, restaurantProtectPresenterImp, changeQuickRedirect, false, "f364252383c07cff36900fc5e63d1485", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, restaurantProtectPresenterImp, changeQuickRedirect, false, "f364252383c07cff36900fc5e63d1485");
        } else if (restaurantProtectPresenterImp.view != null && restaurantProtectPresenterImp.dataModel != null) {
            ProtectInfo info = restaurantProtectPresenterImp.dataModel.getProtectInfo();
            if (info != null) {
                restaurantProtectPresenterImp.view.showProtectInfo(info);
                restaurantProtectPresenterImp.view.showDays(info.totalDay, info.usedDay);
                restaurantProtectPresenterImp.view.showDetail(info);
                restaurantProtectPresenterImp.view.showStatus(info);
                restaurantProtectPresenterImp.view.showActions(info);
                restaurantProtectPresenterImp.view.showTips(restaurantProtectPresenterImp.dataModel.getTips());
                restaurantProtectPresenterImp.view.showRecords(restaurantProtectPresenterImp.dataModel.getRecords());
            }
        }
    }

    @Override // com.sankuai.wme.me.restaurant.restaurantprotect.RestaurantProtectInteraction.PresenterInterface
    public final void onApplyClick() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "01375db5cafdcbce9abf078857b67b19", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "01375db5cafdcbce9abf078857b67b19");
        } else if (this.dataModel != null) {
            // Loads before deciding, so the availability check uses current data and not what was
            // last drawn.
            this.dataModel.loadData(new RestaurantProtectModel.DataLoadCallback() {
                public static ChangeQuickRedirect patchRedirect;

                @Override // com.sankuai.wme.me.restaurant.restaurantprotect.RestaurantProtectModel.DataLoadCallback
                public final void onLoaded() {
                    Object[] objArr = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7ca09811ae87371dd2d1bf8784f13953", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7ca09811ae87371dd2d1bf8784f13953");
                    } else if (RestaurantProtectPresenterImp.getDataModel(RestaurantProtectPresenterImp.this) != null && RestaurantProtectPresenterImp.getDataModel(RestaurantProtectPresenterImp.this).hasAvailableDate()) {
                        // With a date available, opens the date page marked from_type_key 0 and
                        // passes the remaining count under surplus_available_key.
                        Router.getInstance().build("/restaurant/protect/date/page").putExtra("from_type_key", 0).putExtra("surplus_available_key", RestaurantProtectPresenterImp.getDataModel(RestaurantProtectPresenterImp.this).getSurplusAvailable()).navigate(RestaurantProtectPresenterImp.getContext(RestaurantProtectPresenterImp.this));
                    } else {
                        // This path loaded new data but did not draw it, so the dialog's only
                        // button triggers the redraw.
                        new CommonDialog.AlertDialogBuilder(RestaurantProtectPresenterImp.getContext(RestaurantProtectPresenterImp.this)).setMessage(R.string.restaurant_protect_no_available_date).setMessageGravity(17).setPositiveButton(R.string.alert_i_know, new DialogInterface.OnClickListener() {
                            public static ChangeQuickRedirect patchRedirect;

                            @Override // android.content.DialogInterface.OnClickListener
                            public final void onClick(DialogInterface dialogInterface, int i) {
                                Object[] objArr = {dialogInterface, new Integer(i)};
                                ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c20e9cadf436b454462c8eec8440473a", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c20e9cadf436b454462c8eec8440473a");
                                    return;
                                }
                                // Redraws from the data the apply check just loaded, so the screen
                                // matches what the alert was based on.
                                RestaurantProtectPresenterImp.refreshView(RestaurantProtectPresenterImp.this);
                            }
                        }).create().show();
                    }
                }
            });
        }
    }

    @Override // com.sankuai.wme.me.restaurant.restaurantprotect.RestaurantProtectInteraction.PresenterInterface
    public final void showStopDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1b2838fe4ec09858f53002892d89ad09", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1b2838fe4ec09858f53002892d89ad09");
            return;
        }
        // Only the confirm button has a listener; cancel is given null and runs no code of this
        // class.
        new CommonDialog.AlertDialogBuilder(this.context).setMessage(R.string.restaurant_protect_stop_protect_dialog_text).setMessageGravity(3).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.dialog_confirm_button, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int i) {
                Object[] objArr = {dialogInterface, new Integer(i)};
                ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "594236f7f65885777f6198a7d216134a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "594236f7f65885777f6198a7d216134a");
                } else if (RestaurantProtectPresenterImp.getDataModel(RestaurantProtectPresenterImp.this) != null && RestaurantProtectPresenterImp.getDataModel(RestaurantProtectPresenterImp.this).getProtectInfo() != null) {
                    RestaurantProtectPresenterImp.this.stopProtect(RestaurantProtectPresenterImp.getDataModel(RestaurantProtectPresenterImp.this).getProtectInfo().id, 1);
                }
            }
        }).create().show();
    }

    @Override // com.sankuai.wme.me.restaurant.restaurantprotect.RestaurantProtectInteraction.PresenterInterface
    public final void openApplyPage() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1ea806be5f52b54b56097bb785f80314", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1ea806be5f52b54b56097bb785f80314");
            return;
        }
        // Unlike onApplyClick, this does not reload first. It reads getSurplusAvailableApply from
        // what the model holds now, marks the page with from_type_key 1 and uses the key
        // surplus_available_apply_key.
        Router.getInstance().build("/restaurant/protect/date/page").putExtra("from_type_key", 1).putExtra("surplus_available_apply_key", this.dataModel.getSurplusAvailableApply()).navigate(this.context);
    }

    /**
     * Static accessors let anonymous callbacks reach the private fields through an explicit outer
     * instance.
     */
    public static Context getContext(RestaurantProtectPresenterImp restaurantProtectPresenterImp) {
        return restaurantProtectPresenterImp.context;
    }

    public static RestaurantProtectModel getDataModel(RestaurantProtectPresenterImp restaurantProtectPresenterImp) {
        return restaurantProtectPresenterImp.dataModel;
    }

    @Override // com.sankuai.wme.me.restaurant.restaurantprotect.RestaurantProtectInteraction.PresenterInterface
    public final void stopProtect(long protectId, int type) {
        Object[] objArr = {new Long(protectId), new Integer(type)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e342e435282e4831a8ff259df41dc2c1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e342e435282e4831a8ff259df41dc2c1");
            return;
        }
        // The call is tagged with requestTag. Only the success path is handled here: the model
        // reloads and the view redraws, so the status shown after stopping comes from the reload
        // rather than a local change.
        WMNetwork.sendRequest(WMNetwork.getService(RestaurantProtectRequest.class).requestStopProtect(protectId, type), new ResponseCallback<BaseResponse<String>>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
            public final void onSuccess(@NonNull BaseResponse<String> baseResponse) {
                Object[] objArr = {baseResponse};
                ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3d1e86a03ec9a70596ffee60f6406984", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3d1e86a03ec9a70596ffee60f6406984");
                } else if (RestaurantProtectPresenterImp.getDataModel(RestaurantProtectPresenterImp.this) != null) {
                    RestaurantProtectPresenterImp.getDataModel(RestaurantProtectPresenterImp.this).loadData(new RestaurantProtectModel.DataLoadCallback() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override // com.sankuai.wme.me.restaurant.restaurantprotect.RestaurantProtectModel.DataLoadCallback
                        public final void onLoaded() {
                            Object[] objArr = new Object[0];
                            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1469a510f73d4a5b7a2529d95651d5b6", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1469a510f73d4a5b7a2529d95651d5b6");
                                return;
                            }
                            RestaurantProtectPresenterImp.refreshView(RestaurantProtectPresenterImp.this);
                        }
                    });
                }
            }
        }, this.requestTag);
    }

    /**
     * Instance form of refreshView, with the same null checks and the same drawing steps in the
     * same order. A change to the drawing sequence has to be made in both places for the two to
     * keep matching.
     */
    private void bindProtectInfo() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f364252383c07cff36900fc5e63d1485", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f364252383c07cff36900fc5e63d1485");
        } else if (this.view != null && this.dataModel != null) {
            ProtectInfo info = this.dataModel.getProtectInfo();
            if (info != null) {
                this.view.showProtectInfo(info);
                this.view.showDays(info.totalDay, info.usedDay);
                this.view.showDetail(info);
                this.view.showStatus(info);
                this.view.showActions(info);
                this.view.showTips(this.dataModel.getTips());
                this.view.showRecords(this.dataModel.getRecords());
            }
        }
    }
}
