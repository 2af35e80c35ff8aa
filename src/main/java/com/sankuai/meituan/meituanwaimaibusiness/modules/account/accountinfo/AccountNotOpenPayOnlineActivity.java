/*
 * Shows a screen with a description text and a button that lets the user call the bdPhone number
 * held in the PoiInfo returned by AccountHelper. onCreate inflates the layout, fills the
 * description and stores the PoiInfo, then wires the button. A button tap opens a CommonDialog
 * that shows the number, and the dialog's positive button dials it through
 * PhoneNumberUtil.makeCall. onCreate, onDestroy and both click callbacks first pass their
 * arguments to PatchProxy and skip their own body when it takes the call.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.account.accountinfo;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.utils.PhoneNumberUtil;

public class AccountNotOpenPayOnlineActivity extends BaseTitleBackActivity {
    /**
     * Read by the PatchProxy check in onCreate and onDestroy: when PatchProxy.isSupport reports a
     * match, the call is handed to accessDispatch and the rest of the method does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private PoiInfo mPoiInfo;

    static {
        Paladin.record("d4855ca5620077fb28dd2a5ad3c681a4");
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] args = {bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "60f799c36884d731333310515c712451", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "60f799c36884d731333310515c712451");
            return;
        }
        super.onCreate(bundle);
        setContentView(Paladin.trace(R.layout.activity_account_contactbd));
        // The description string on the next line is formatted with the integer 1 as its only
        // argument.
        Button button = (Button) findViewById(R.id.btn_account_contact_bd);
        ((TextView) findViewById(R.id.tv_pay_des)).setText(getString(R.string.account_open_pay_description2, 1));
        // This is read once, at creation. Later changes in PoiManager are not seen here, so
        // the dialog text and the number dialed both come from this one object and always match.
        this.mPoiInfo = AccountHelper.getPoiInfo();
        // The handler reads mPoiInfo only when the button is tapped, so it depends on onCreate
        // having stored the field before any tap can arrive.
        button.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Object[] clickArgs = {view};
                ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false, "3a8909aba2860ce48b6de7ce0382d06a", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false, "3a8909aba2860ce48b6de7ce0382d06a");
                    return;
                }
                // The message puts a Chinese label meaning "call" in front of bdPhone, and the
                // positive button uses the same word; the negative button is given no listener.
                new CommonDialog.AlertDialogBuilder(AccountNotOpenPayOnlineActivity.this).setMessage("呼叫: " + AccountNotOpenPayOnlineActivity.this.mPoiInfo.bdPhone).setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // android.content.DialogInterface.OnClickListener
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        Object[] dialogArgs = {dialogInterface, new Integer(i)};
                        ChangeQuickRedirect dialogRedirect = changeQuickRedirect;
                        if (PatchProxy.isSupport(dialogArgs, this, dialogRedirect, false, "88bf45efefe84605291b3104444d2396", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(dialogArgs, this, dialogRedirect, false, "88bf45efefe84605291b3104444d2396");
                        } else {
                            // This dials the same bdPhone that the dialog message showed, with
                            // this activity as the context.
                            PhoneNumberUtil.makeCall(AccountNotOpenPayOnlineActivity.this, AccountNotOpenPayOnlineActivity.this.mPoiInfo.bdPhone);
                        }
                    }
                }).setNegativeButton(R.string.cancel, null).create().show();
            }
        });
    }

    @Override
    public void onDestroy() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // onDestroy adds nothing to the superclass beyond the PatchProxy check.
        if (PatchProxy.isSupport(args, this, redirect, false, "92bc804b6536ffc19815189e18922282", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "92bc804b6536ffc19815189e18922282");
        } else {
            super.onDestroy();
        }
    }
}
