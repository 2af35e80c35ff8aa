/*
 * First step of voice-print verification, shown as a child of a VoicePrintVerifyFragment: it
 * displays a tip and a start button, and moves on to VoicePrintSubFragment2 once microphone access
 * is granted. Two strings given to newInstance travel through the arguments Bundle and are read
 * back in onCreate. In onViewCreated, param1 replaces the default tip. onAttach stores the parent
 * fragment, which is then used for the choose-other-type control and for switching screens. A
 * click either switches at once when RECORD_AUDIO is held or requests it, and
 * onRequestPermissionsResult then either switches or shows an explanation dialog.
 */
package com.meituan.android.yoda.fragment.voiceprint;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.android.yoda.fragment.VoicePrintVerifyFragment;
import com.meituan.android.yoda.util.DialogUtils;
import com.meituan.android.yoda.util.ResourceUtils;
import com.meituan.android.yoda.widget.view.BaseButton;
import com.meituan.android.yoda.widget.view.BaseTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 声纹验证子fragment1
 */
@SuppressLint("NewApi")
public class VoicePrintSubFragment1 extends Fragment implements View.OnClickListener {
    /**
     * Shared hook read at the top of most methods: when PatchProxy.isSupport accepts it, the
     * method hands its arguments to PatchProxy.accessDispatch and returns that result instead of
     * running its own body.
     */
    public static ChangeQuickRedirect redirect;
    private final static String TAG = "VoicePrintSubFragment1";
    // the fragment initialization parameters
    private final static String ARG_PARAM1 = "param1";
    private final static String ARG_PARAM2 = "param2";
    /**
     * Set in onAttach from getParentFragment, so this fragment must be hosted as a child of a
     * VoicePrintVerifyFragment; another parent type makes the cast throw ClassCastException, and
     * with no parent it stays null and onViewCreated throws.
     */
    private VoicePrintVerifyFragment verifyFragment;
    /**
     * Custom tip text; when null or empty the default tip string is shown instead.
     */
    private String param1;
    private String param2;
    private BaseButton startButton;
    // verify title
    private BaseTextView tipsView;

    static {
        PaladinResolver.record("8c905b4fac2319bdd23b27d6298db73f");
    }

    public VoicePrintSubFragment1() {
        // Required empty public constructor
    }

    /**
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment VoicePrintSubFragment1.
     */
    public static VoicePrintSubFragment1 newInstance(String param1, String param2) {
        // Arguments go into a Bundle rather than fields because the framework recreates fragments
        // through the empty constructor and restores their arguments; onCreate reads them back.
        if (PatchProxy.isSupport(new Object[]{param1, param2}, null, redirect, true, "113907780aaf3b929496d799fc028e30", 4611686018427387904L)) {
            return (VoicePrintSubFragment1) PatchProxy.accessDispatch(new Object[]{param1, param2}, null, redirect, true, "113907780aaf3b929496d799fc028e30");
        }
        VoicePrintSubFragment1 fragment = new VoicePrintSubFragment1();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, redirect, false, "885ab15ec8abfd5834469b3bab0646f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, redirect, false, "885ab15ec8abfd5834469b3bab0646f9");
            return;
        }
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the constructor instead of
        // newInstance; both params then stay null and the default tip is used.
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates with attachToRoot false because the fragment manager inserts the returned view
        // into container itself; the layout id passes through PaladinResolver.resolve first.
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, redirect, false, "90bd8c2d4190973f13f6921c50a18291", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, redirect, false, "90bd8c2d4190973f13f6921c50a18291");
        }
        // Inflate the layout for this fragment
        return inflater.inflate(PaladinResolver.resolve(R.layout.fragment_voice_print_sub_fragment1), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, redirect, false, "53da424e604fd80c804e071ff1111c59", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, redirect, false, "53da424e604fd80c804e071ff1111c59");
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        startButton = (BaseButton) view.findViewById(R.id.btn_start_verify);
        tipsView = (BaseTextView) view.findViewById(R.id.tips);
        // A non-empty param1 is shown as is; for null or empty the default string is set, but only
        // while a Context exists, otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(param1)) {
            tipsView.setText(param1);
        } else {
            if (getContext() != null) {
                String str = ResourceUtils.getString(R.string.yoda_voice_verify_tips1);
                tipsView.setText(str);
            }
        }
        // The fragment handles the click itself, see onClick.
        startButton.setOnClickListener(this);
        // Relies on onAttach, which runs before view creation, having already stored
        // verifyFragment; the parent wires up the choose-other-type control inside this view.
        verifyFragment.initChooseOtherType(view, R.id.yoda_voiceprint_choose_other_type, null, VoicePrintHelper.getChooseOtherTypeParam());
    }

    /**
     * Writes a fixed debug line under TAG; logEvent does the same from a public method.
     */
    private static void logEventDebug() {
        if (PatchProxy.isSupport(new Object[0], null, redirect, true, "869778d7c1b4ab0e92aa8ec4989cc466", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, redirect, true, "869778d7c1b4ab0e92aa8ec4989cc466");
            return;
        }
        Log.d(TAG, "onEvent: ");
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, redirect, false, "8d5599b898de0c3c193aa87dfe285e0e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, redirect, false, "8d5599b898de0c3c193aa87dfe285e0e");
            return;
        }
        super.onAttach(context);
        verifyFragment = (VoicePrintVerifyFragment) getParentFragment();
    }

    // click the verify button
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, redirect, false, "dff01d024f24e26c08e10b617f7d961a", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, redirect, false, "dff01d024f24e26c08e10b617f7d961a");
            return;
        }
        // getContext needs the fragment to be attached. When the permission is already held the
        // next step opens straight away; otherwise the flow continues in
        // onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            // Same switch and tag as the granted branch of onRequestPermissionsResult, so both
            // routes reach VoicePrintSubFragment2 the same way.
            verifyFragment.fragmentSwitcher.switchTo(new VoicePrintSubFragment2(), "voice_fragment2");
        } else {
            // This request code must match the case handled in onRequestPermissionsResult. The
            // request goes through this fragment, so its result returns here.
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 0X64);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{requestCode, permissions, grantResults}, this, redirect, false, "ce0055a16efc3676d118476cd9983d3a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, permissions, grantResults}, this, redirect, false, "ce0055a16efc3676d118476cd9983d3a");
            return;
        }
        // Only the code sent from onClick is handled; any other code falls out of the switch with
        // no effect.
        switch (requestCode) {
            case 0X64: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    verifyFragment.fragmentSwitcher.switchTo(new VoicePrintSubFragment2(), "voice_fragment2");
                } else {
                    // The rationale check only picks the branch; both branches build the same
                    // dialog from the same four strings.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                            Manifest.permission.RECORD_AUDIO)) {
                        //申请麦克风权限被拒绝，且没有勾选不再提示。
                        try {
                            String title = ResourceUtils.getString(R.string.yoda_face_verify_permission_request_title);
                            String message = ResourceUtils.getString(R.string.yoda_voice_verify_permission_request_message);
                            String positiveMessage = ResourceUtils.getString(R.string.yoda_face_verify_permission_request_positive_text);
                            String negativeMessage = ResourceUtils.getString(R.string.yoda_face_verify_permission_request_negative_text);

                            // Title and button texts come from the face-verify strings, the
                            // message from the voice-verify string.
                            DialogUtils.showDialog(getActivity(), title, message, positiveMessage, negativeMessage);
                        } catch (Exception exception) {
                            // If reading a string or showing the dialog throws, the same message
                            // is shown through ResourceUtils.showMessage, this time read straight
                            // from the Activity.
                            ResourceUtils.showMessage(getActivity(), getActivity().getString(R.string.yoda_voice_verify_permission_request_message));
                        }

                    } else {
                        try {
                            String title = ResourceUtils.getString(R.string.yoda_face_verify_permission_request_title);
                            String message = ResourceUtils.getString(R.string.yoda_voice_verify_permission_request_message);
                            String positiveMessage = ResourceUtils.getString(R.string.yoda_face_verify_permission_request_positive_text);
                            String negativeMessage = ResourceUtils.getString(R.string.yoda_face_verify_permission_request_negative_text);

                            DialogUtils.showDialog(getActivity(), title, message, positiveMessage, negativeMessage);
                        } catch (Exception exception) {
                            ResourceUtils.showMessage(getActivity(), getActivity().getString(R.string.yoda_voice_verify_permission_request_message));
                        }
                    }
                }

                return;
            }
        }
    }

    /**
     * Public twin of logEventDebug using the same dispatch key; without a dispatch it logs one
     * debug line under TAG.
     */
    public static void logEvent() {
        if (PatchProxy.isSupport(new Object[0], null, redirect, true, "869778d7c1b4ab0e92aa8ec4989cc466", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, redirect, true, "869778d7c1b4ab0e92aa8ec4989cc466");
        } else {
            Log.d(TAG, "onEvent: ");
        }
    }

}
