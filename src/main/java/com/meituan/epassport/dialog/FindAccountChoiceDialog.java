/*
 * Shows a list dialog that offers two account-recovery choices and starts the chosen flow.
 * showDialog replaces any fragment already under the tag "dialogFragment" with a new one built by
 * newInstance. onCreateDialog fills a ListView from choiceList and maps the tapped row to an
 * EPassportSDK call plus an optional plugin hook. Any row tap closes the dialog.
 */
package com.meituan.epassport.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.meituan.android.paladin.b;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.plugins.callbacks.EpassportPlugins;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Arrays;

public class FindAccountChoiceDialog extends BaseDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Row labels in display order. onCreateDialog relies on this order: index 0 calls
     * forgetAccount and index 1 calls forgetAccAndPwd.
     */
    private String[] choiceList;

    static {
        b.a("6c885a584bcdaa679369159743ab3533");
    }

    public FindAccountChoiceDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ecf60eb48589b563723fa7d89ed922b2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ecf60eb48589b563723fa7d89ed922b2");
            return;
        }
        // Filled in the constructor, so the labels exist before onCreateDialog builds the adapter
        // from them.
        choiceList = new String[]{"忘记密码", "忘记账号和密码"};
    }

    public static void showDialog(FragmentManager fragmentManager) {
        if (PatchProxy.isSupport(new Object[]{fragmentManager}, null, changeQuickRedirect, true, "79efcab588994c6bf2bdbd84d22ea168", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fragmentManager}, null, changeQuickRedirect, true, "79efcab588994c6bf2bdbd84d22ea168");
            return;
        }
        // The old fragment is removed and the new one shown in the same transaction, so a dialog
        // already added under the tag is replaced rather than stacked.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment dialogFragment = fragmentManager.findFragmentByTag("dialogFragment");
        if (dialogFragment != null) {
            fragmentTransaction.remove(dialogFragment);
        }
        FindAccountChoiceDialog.newInstance("dialogFragment").show(fragmentTransaction, "dialogFragment");
    }


    /**
     * The tag is stored in the arguments under the "message" key.
     */
    public static FindAccountChoiceDialog newInstance(String TAG) {
        if (PatchProxy.isSupport(new Object[]{TAG}, null, changeQuickRedirect, true, "6922d12d5c6ab0c74cdf1eeb8b39cae3", 4611686018427387904L)) {
            return (FindAccountChoiceDialog) PatchProxy.accessDispatch(new Object[]{TAG}, null, changeQuickRedirect, true, "6922d12d5c6ab0c74cdf1eeb8b39cae3");
        }
        final FindAccountChoiceDialog dialog = new FindAccountChoiceDialog();
        final Bundle args = new Bundle();
        args.putString("message", TAG);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Wraps the list view in a plain AlertDialog with no title or buttons. Row taps are the only
     * action it offers.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "efdb155d4ba6b23dfac8574c3c2cb767", 4611686018427387904L)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "efdb155d4ba6b23dfac8574c3c2cb767");
        } else {
            View view = LayoutInflater.from(getActivity()).inflate(b.a(R.layout.biz_find_account_choice_dialog), null);
            ListView listView = (ListView) view.findViewById(R.id.biz_find_account_listview);
            listView.setAdapter(new ArrayAdapter<>(getActivity(), b.a(R.layout.biz_find_account_item), Arrays.asList(choiceList)));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "bebb321a3e6a5bb45c35d0383eddf88f", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "bebb321a3e6a5bb45c35d0383eddf88f");
                        return;
                    }
                    // The hook is optional: it is called only when the plugin registry returns
                    // one, and always after the SDK call. Positions other than 0 and 1 start no
                    // flow but still dismiss the dialog.
                    if (position == 0) {
                        EPassportSDK.getInstance().forgetAccount(getActivity());
                        if (EpassportPlugins.getInstance().getEpassportAccountLoginHook() != null) {
                            EpassportPlugins.getInstance().getEpassportAccountLoginHook().onAccountForgetClick(getActivity());
                        }
                    }
                    if (position == 1) {
                        EPassportSDK.getInstance().forgetAccAndPwd(getActivity());
                        if (EpassportPlugins.getInstance().getEpassportAccountLoginHook() != null) {
                            EpassportPlugins.getInstance().getEpassportAccountLoginHook().onPasswordForgetClick(getActivity());
                        }
                    }
                    // dismissAllowingStateLoss closes the dialog even after the activity state has
                    // been saved, where dismiss would throw.
                    dismissAllowingStateLoss();
                }
            });
            return new AlertDialog.Builder(getActivity())
                    .setView(view)
                    .create();
        }
    }
}
