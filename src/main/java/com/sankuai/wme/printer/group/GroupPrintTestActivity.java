/*
 * Provides a manual test screen for the group label printer. The screen shows the connection state
 * reported by GroupPrintQueue and refreshes it on every resume, so it reflects changes made on the
 * connect page that btnConnGroupPrint opens through UrlRouter. The other handlers disconnect the
 * current printer or send one or three test labels through GroupPrintTask.
 */
package com.sankuai.wme.printer.group;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.UrlRouter;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;

public class GroupPrintTestActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in initViews during onCreate, so it can be used only after onCreate has run.
     * onResume and the disconnect handler write the device description into it.
     */
    private TextView tvConnState;

    static {
        com.meituan.android.paladin.b.a("a5f17d204c46494c8c43c56d6d0a2808");
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "28e5e40700d730586e46d5340a336777", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "28e5e40700d730586e46d5340a336777");
            return;
        }
        super.onCreate(bundle);
        setContentView(com.meituan.android.paladin.b.a(R.layout.group_print_test_activity));
        // initViews must run after setContentView, otherwise findViewById would not find the
        // tv_connState view.
        initViews();
    }

    private void initViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "453fd42618781bea0285ec8a58fa7944", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "453fd42618781bea0285ec8a58fa7944");
            return;
        }
        this.tvConnState = (TextView) findViewById(R.id.tv_connState);
    }

    @Override
    public void onResume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "455ac2517931fb2f4a40fd1a0ec189e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "455ac2517931fb2f4a40fd1a0ec189e2");
            return;
        }
        super.onResume();
        // Re-read on every resume, which also covers coming back from the connect page.
        this.tvConnState.setText(getConnDeviceInfo());
    }

    /**
     * Asks GroupPrintQueue for a text description of the connected device, passing this activity
     * as the context.
     */
    private String getConnDeviceInfo() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ac09944d44cc159aac266bf9d0b964db", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ac09944d44cc159aac266bf9d0b964db") : GroupPrintQueue.getInstance().getDeviceInfo(this);
    }

    /**
     * None of the public handlers taking a View is called from this class, and their signature
     * matches click handlers declared on layout views.
     */
    public void btnConnGroupPrint(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "032c1fcc7cf171e7b704f8411c952eb7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "032c1fcc7cf171e7b704f8411c952eb7");
        } else {
            // Opens the printer connect page through UrlRouter. The connection label is refreshed
            // later in onResume, not here.
            UrlRouter.getInstance().open("itakeawaybiz://app.example/mtf?mtf_page=bluetooth_printer_connect").start(this);
        }
    }

    public void btnCloseConnGroupPrint(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f92a6e31d787c97fb58164043724c88c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f92a6e31d787c97fb58164043724c88c");
        } else if (!TextUtils.isEmpty(GroupPrintUtil.getBluetoothAddress(this))) {
            GroupPrintQueue.getInstance().disconnect();
            this.tvConnState.setText(getConnDeviceInfo());
        }
    }

    public void btnPrintMark(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b6cc68e55ed2977510af48b85d348a6c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b6cc68e55ed2977510af48b85d348a6c");
        } else {
            // Requests a single test label through GroupPrintTask.
            GroupPrintTask.printTestLabel(this);
        }
    }

    public void btnPrintMarkMore(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5cd395c0f07c2282960e95b39da37556", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5cd395c0f07c2282960e95b39da37556");
            return;
        }
        // Requests three test labels back to back through separate printTestLabel calls.
        for (int i = 0; i < 3; i++) {
            GroupPrintTask.printTestLabel(this);
        }
    }
}
