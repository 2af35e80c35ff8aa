/*
 * Base network listener for food requests that treats two extra response codes as handled
 * outcomes. onParse accepts a response when the parent parser does, or when its code is 2 or 3.
 * onSuccess then shows a blocking dialog for code 2 and a toast plus onLoadData for code 3, and
 * does nothing for other codes, which subclasses can intercept first. The activity given to the
 * constructor is kept for the toast and dialog.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.api;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonResponse;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.BaseListener;

import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.baseui.dialog.CommonDialog;

public abstract class FoodBaseListener<T> extends BaseListener<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Context for the toast and dialog; assigned only on the constructor path that PatchProxy does
     * not redirect.
     */
    protected Activity activity;
    /**
     * Called after the code-2 dialog is confirmed and right after the code-3 toast; the subclass
     * decides what loading means.
     */
    public abstract void onLoadData();

    public FoodBaseListener(Activity context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "13ea71efc6cd54c28fba40004282d81f", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "13ea71efc6cd54c28fba40004282d81f", new Class[]{Activity.class}, Void.TYPE);
        } else {
            this.activity = context;
        }
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.BaseListener
    public boolean onParse(JSONObject dataNode, JsonResponse<T> jsonResponse) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{dataNode, jsonResponse}, this, changeQuickRedirect, false, "5c1f067ac8ad3be181a0fb200ca1b4db", 4611686018427387904L, new Class[]{JSONObject.class, JsonResponse.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{dataNode, jsonResponse}, this, changeQuickRedirect, false, "5c1f067ac8ad3be181a0fb200ca1b4db", new Class[]{JSONObject.class, JsonResponse.class}, Boolean.TYPE)).booleanValue();
        }
        // An absent or unconvertible code reads as 1, which matches neither special case, so the
        // result then rests on the parent alone. Example: a node with code 3 returns true even if
        // the parent rejects it, while a node without code returns whatever the parent returns.
        int code = dataNode.optInt("code", 1);
        return super.onParse(dataNode, jsonResponse) || code == 2 || code == 3;
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.BaseListener
    public void onSuccess(JsonResponse<T> jsonResponse) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{jsonResponse}, this, changeQuickRedirect, false, "0831e8340aa24f1852b0ef7965026de3", 4611686018427387904L, new Class[]{JsonResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonResponse}, this, changeQuickRedirect, false, "0831e8340aa24f1852b0ef7965026de3", new Class[]{JsonResponse.class}, Void.TYPE);
        } else if (jsonResponse.code == 2) {
            showDataNotConsistentDialog(this.activity, jsonResponse.msg);
        } else if (jsonResponse.code == 3) {
            // Unlike code 2, code 3 does not wait for the user: the toast is shown and onLoadData
            // runs immediately.
            Toast.makeText(this.activity, jsonResponse.msg, Toast.LENGTH_SHORT).show();
            onLoadData();
        }
    }

    public void showDataNotConsistentDialog(Activity activity, String errMsg) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{activity, errMsg}, this, changeQuickRedirect, false, "de018df1f45a51e90d5b0b684998c61c", 4611686018427387904L, new Class[]{Activity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, errMsg}, this, changeQuickRedirect, false, "de018df1f45a51e90d5b0b684998c61c", new Class[]{Activity.class, String.class}, Void.TYPE);
            return;
        }
        // Outside taps and the back key are both disabled below, and no other button is set here,
        // so the confirm button is the only exit offered; its handler calls onLoadData.
        CommonDialog dialog = new CommonDialog.AlertDialogBuilder(activity).build();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setMessage(errMsg);
        dialog.setPositiveButton(activity.getString(R.string.confirm), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int i) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "659cd90321f6a7dd1609fad83dcc24a0", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "659cd90321f6a7dd1609fad83dcc24a0", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                } else {
                    // The outer-class qualifier reaches the listener's onLoadData from inside the
                    // anonymous dialog callback.
                    FoodBaseListener.this.onLoadData();
                }
            }
        });
        dialog.show();
    }
}
