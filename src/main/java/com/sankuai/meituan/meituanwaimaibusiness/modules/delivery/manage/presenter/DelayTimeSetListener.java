/*
 * Callback for the request made by LogisticsFunctionFragment.setAutoDelayTime. It holds the time
 * that was sent and commits it to the fragment only on success. Both outcomes hide the progress
 * indicator that setAutoDelayTime showed. Unlike the other listeners here, the class is not final.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.text.TextFormatUtils;

public class DelayTimeSetListener extends CommonNetListener {
    public final LogisticsFunctionFragment fragment;
    /**
     * The submitted value, later shown through the minute_format string.
     */
    public final int time;

    public DelayTimeSetListener(LogisticsFunctionFragment fragment, int time) {

        this.fragment = fragment;
        this.time = time;
    }

    @Override
    public void onError(VolleyError error) {Exist.b(Exist.a() ? 1 : 0);if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "38e624a8877d0e99f4d19f9908988179", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "38e624a8877d0e99f4d19f9908988179", new Class[]{VolleyError.class}, Void.TYPE);
} else {
        // The base handling runs first. selectedDelayTime and the row text are left as they were,
        // so the row keeps showing the previous time.
        super.onError(error);
        fragment.hideProgress();
        }}

    @Override
    public void onSuccess(Object o) {Exist.b(Exist.a() ? 1 : 0);if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "8b71138fd6b83d6fc8eebb1e9e32c007", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "8b71138fd6b83d6fc8eebb1e9e32c007", new Class[]{Object.class}, Void.TYPE);
} else {
        super.onSuccess(o);
        fragment.hideProgress();
        // The value is committed only after the server accepted it. For example, choosing 15 while
        // the row shows 10 keeps 10 on screen until this line runs.
        fragment.selectedDelayTime = time;
        fragment.mTvAutoDeliveryTime.setText(TextFormatUtils.getFormattedString(R.string.minute_format, fragment.selectedDelayTime));
        }}

    public static ChangeQuickRedirect changeQuickRedirect;
}
