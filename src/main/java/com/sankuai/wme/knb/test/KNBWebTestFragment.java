/*
 * Debug screen whose buttons open fixed router pages, route to a typed http address, build a
 * travel MRN link from a typed query, or flip the knb_deprecated_mtnb preference and restart the
 * process. onCreateView inflates the layout, registers this fragment as click listener on each
 * button and caches the two text fields. onClick then branches on the view id and reads those
 * fields, so it depends on onCreateView having run first. Every method, including the dialog
 * listeners, first asks PatchProxy.isSupport with changeQuickRedirect and, when it answers true,
 * hands the call to PatchProxy.accessDispatch and skips its own body.
 */
package com.sankuai.wme.knb.test;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.dialog.AlertDialog2;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.Router;

public class KNBWebTestFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Read by each PatchProxy.isSupport check in this class; the anonymous listeners declare their
     * own field of the same name, which shadows this one inside them.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed router targets for button_2 and button_3 respectively.
     */
    private static final String page40Url = "http://knb.test.example/page/40";
    private static final String page132Url = "http://knb.test.example/page/132";
    /**
     * Both are set in onCreateView and read at click time in onClick: urlEditText by button_edit,
     * schemaPathEditText by button_5.
     */
    private EditText urlEditText;
    private EditText schemaPathEditText;
    /**
     * Base of the link built by button_5; typing a=1 in the schema path field yields this value
     * followed by ?a=1.
     */
    public final static String travelSchemeUrl = "bizapp://api.example/mrn/travel";

    /**
     * Holds only the PatchProxy check, so construction sets no state; views and fields are filled
     * later in onCreateView.
     */
    public KNBWebTestFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "29995666496c630fb110458aecb1e977", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "29995666496c630fb110458aecb1e977", new Class[0], Void.TYPE);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "b636cfe0fe2ad88158ce081ed68771fc", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "b636cfe0fe2ad88158ce081ed68771fc", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Inflating with a null parent means the root's layout_ attributes are not resolved
        // against container and nothing is attached here; the returned view is attached by the
        // fragment machinery.
        View view = inflater.inflate(R.layout.fragment_h5_test, null);
        view.findViewById(R.id.button_1).setOnClickListener(this);
        view.findViewById(R.id.button_2).setOnClickListener(this);
        view.findViewById(R.id.button_3).setOnClickListener(this);
        view.findViewById(R.id.button_4).setOnClickListener(this);

        urlEditText = (EditText) view.findViewById(R.id.et_url);
        view.findViewById(R.id.button_edit).setOnClickListener(this);
        schemaPathEditText = (EditText) view.findViewById(R.id.ed_schema_path);
        view.findViewById(R.id.button_5).setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "b296f087cffd6299d59fca7d32daf553", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "b296f087cffd6299d59fca7d32daf553", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Branches on the clicked view id; an id outside this chain does nothing.
        int id = v.getId();
        if (id == R.id.button_1) {
            Router.getInstance().build("/knb/test/scan").navigate(getActivity());
        } else if (id == R.id.button_2) {
            Router.getInstance().build(page40Url).navigate(getActivity());
        } else if (id == R.id.button_3) {
            // Adds two extras to the route: int test1 = 1 and string test2 = "2".
            Router.getInstance().build(page132Url).withInt("test1", 1).withString("test2", "2").navigate(getActivity());
        } else if (id == R.id.button_4) {
            // The negative button stores false and the positive button stores true under
            // knb_deprecated_mtnb, and both then restart the app so the new value is in place from
            // launch.
            new AlertDialog2.AlertDialogBuilder(getActivity()).setTitle(getString(R.string.deprecated_mtnb_title)).setMessage(getString(R.string.deprecated_mtnb_message)).setNegativeButton(getString(R.string.deprecated_mtnb_no), new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "01965d10462d9599501bc079a9db1943", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "01965d10462d9599501bc079a9db1943", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // commit() writes synchronously before returning, which matters because
                    // System.exit below ends the process; a still-pending apply() could lose the
                    // value.
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(KNBWebTestFragment.this.getActivity()).edit();
                    editor.putBoolean("knb_deprecated_mtnb", false);
                    editor.commit();

                    Intent mStartActivity = KNBWebTestFragment.this.getContext().getPackageManager().getLaunchIntentForPackage(KNBWebTestFragment.this.getContext().getPackageName());
                    // Wraps the app's own launch intent with request code 0 and FLAG_ONE_SHOT, so
                    // it can be sent only once.
                    PendingIntent mPendingIntent = PendingIntent.getActivity(KNBWebTestFragment.this.getContext(), 0, mStartActivity,
                            PendingIntent.FLAG_ONE_SHOT);
                    AlarmManager mgr = (AlarmManager) KNBWebTestFragment.this.getContext().getSystemService(KNBWebTestFragment.this.getContext().ALARM_SERVICE);
                    // RTC alarm 1500 ms from now outlives the process and relaunches the app about
                    // 1.5 s after the exit; RTC does not wake a sleeping device, so the relaunch
                    // may wait until it wakes.
                    mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1500, mPendingIntent);
                    // Ends the process so the next launch starts fresh with the preference already
                    // saved.
                    System.exit(0);
                }
            }).setPositiveButton(getString(R.string.deprecated_mtnb_yes), new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "5e8c3bc936aadc223ecc73aa8b558915", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "5e8c3bc936aadc223ecc73aa8b558915", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // Same restart sequence as the negative button but stores true; the
                    // synchronous commit again has to finish before System.exit.
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(KNBWebTestFragment.this.getActivity()).edit();
                    editor.putBoolean("knb_deprecated_mtnb", true);
                    editor.commit();

                    Intent mStartActivity = KNBWebTestFragment.this.getContext().getPackageManager().getLaunchIntentForPackage(KNBWebTestFragment.this.getContext().getPackageName());
                    PendingIntent mPendingIntent = PendingIntent.getActivity(KNBWebTestFragment.this.getContext(), 0, mStartActivity,
                            PendingIntent.FLAG_ONE_SHOT);
                    AlarmManager mgr = (AlarmManager) KNBWebTestFragment.this.getContext().getSystemService(KNBWebTestFragment.this.getContext().ALARM_SERVICE);
                    mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1500, mPendingIntent);
                    System.exit(0);
                }
            }).create().show();
        } else if (id == R.id.button_edit) {
            // Routes only non-empty text that starts with http, which also admits https; text such
            // as ftp:x is silently ignored.
            if (!TextUtils.isEmpty(urlEditText.getText()) && urlEditText.getText().toString().startsWith("http"))
                Router.getInstance().build(urlEditText.getText().toString()).navigate(getActivity());
        } else if (id == R.id.button_5) {
            // String.format turns the Editable into its text; an empty field still gives
            // travelSchemeUrl followed by a bare ?.
            String url = String.format("%s?%s", travelSchemeUrl, schemaPathEditText.getText());
            // The composed link travels as the url string extra of the fixed mrn route, not as the
            // route itself.
            Router.getInstance().build("mrn://api.example/mrn").withString("url", url).navigate(getActivity());
        }

    }

    /**
     * Swaps fg into the R.id.content container and records the change on the back stack, so Back
     * restores the previous fragment.
     */
    private void replaceFragment(Fragment fg) {
        if (PatchProxy.isSupport(new Object[]{fg}, this, changeQuickRedirect, false, "884f19cac865d101384fd9709f21b0a1", 4611686018427387904L, new Class[]{Fragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fg}, this, changeQuickRedirect, false, "884f19cac865d101384fd9709f21b0a1", new Class[]{Fragment.class}, Void.TYPE);
            return;
        }
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, fg);
        fragmentTransaction.addToBackStack(null);
        // commitAllowingStateLoss lets this run even after the activity saved its state, at the
        // price that the change can be lost if the activity is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
