/*
 * Hosts the diagnostic screen and swaps between the running fragment and the result fragment.
 * onCreate reads an optional mail address and an identifier string from the launching Intent, then
 * places DiagnosticFragment on first creation only. When that fragment reports completion,
 * onFinished replaces it with DiagnosticCompleteFragment on the back stack. A redo request pops
 * that entry, and the Up button closes the activity.
 */
package com.sankuai.meituan.waimai.networkdiagnostic.library.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class NetworkDiagnosticActivity extends AppCompatActivity implements DiagnosticCompleteFragment.RedoListener, DiagnosticFragment.FinishedListener {
    /**
     * Intent extra key for an address that overrides LOG_MAIL_ADDRESS when it passes validation.
     */
    public static final String EMAIL_ADDRESS = "network_diagnostic_email_address";
    /**
     * Serves both as the Intent extra key and as the DiagnosticFragment argument key.
     */
    public static final String UUID_AND_PUSHTOKEN = "uuid_and_pushtoken";
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-4426079911412019065L);
    }
    /**
     * Static and mutable: once a valid extra overwrites it, the new value stays for later
     * instances in the same process. DiagnosticCompleteFragment reads it when building the email.
     */
    public static String LOG_MAIL_ADDRESS = "feedback@support.example";
    public static String LOG_MAIL_SUBJECT = "网络诊断反馈";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Get the message from the intent
        String uuid_and_pushtoken = null;
        Intent intent = getIntent();
        if(intent != null){
            String email = intent.getStringExtra(EMAIL_ADDRESS);
            uuid_and_pushtoken = intent.getStringExtra(UUID_AND_PUSHTOKEN);

            // The address is accepted only if it matches the pattern, which requires alphanumeric
            // runs, an '@', dot-separated domain labels and a final label of at least two letters.
            // Otherwise the current address is kept.
            if(!TextUtils.isEmpty(email) && email.matches("^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$")){// 检测邮箱合法性
                LOG_MAIL_ADDRESS = email;
            }
        }

        setContentView(Paladin.trace(R.layout.activity_network_diagnostic));
        // On recreation the FragmentManager restores the existing fragment itself; adding another
        // would place a duplicate in the container.
        if (savedInstanceState != null) return;

        DiagnosticFragment diagnosticFragment = new DiagnosticFragment();
        Bundle bundle = new Bundle();
        bundle.putString(UUID_AND_PUSHTOKEN,uuid_and_pushtoken);
        diagnosticFragment.setArguments(bundle);
        FragmentManager manager = getSupportFragmentManager();
        // This transaction is not added to the back stack, so Back from the running screen leaves
        // the activity.
        manager.beginTransaction()
                .replace(R.id.diagnostic_main, diagnosticFragment)
                .commit();
    }

    @Override
    public void onRedo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "21d5bed9605eb8e0ce288d36a171d852", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "21d5bed9605eb8e0ce288d36a171d852");
        } else {
            // Popping reverses the replace done in onFinished. DiagnosticFragment's onCreateView
            // runs again, giving fresh views and a new NetworkDiagnostic.
            getSupportFragmentManager().popBackStackImmediate();
        }

    }

    @Override
    public void onFinished(String result) {
        DiagnosticCompleteFragment diagnosticCompleteFragment = new DiagnosticCompleteFragment();
        Bundle bundle = new Bundle();
        // Passed through unchanged; an empty result puts the result screen into failure mode.
        bundle.putString("diagnostic_result", result);
        diagnosticCompleteFragment.setArguments(bundle);

        FragmentManager manager = getSupportFragmentManager();
        // Completion comes from a diagnostic callback whose timing is not tied to the lifecycle.
        // Plain commit() throws once state is saved, while this variant goes ahead but may be lost
        // on restore.
        manager.beginTransaction()
                .replace(R.id.diagnostic_main, diagnosticCompleteFragment)
                .addToBackStack("diagnostic")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commitAllowingStateLoss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home/Up button finishes the activity instead of navigating within the fragments.
        if (id == android.R.id.home) {
            finish();
            return true;
        } else {
            return false;
        }
    }

}
