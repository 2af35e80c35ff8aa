/*
 * Shows the outcome of a network diagnostic run and lets the user act on it. The result string
 * comes from the "diagnostic_result" argument, and an empty or missing result switches the screen
 * into failure mode. In failure mode the main button asks the host activity to redo the run,
 * through the RedoListener captured in onAttach and cleared in onDetach. With a result, that same
 * button opens an email chooser whose body is the Base64-encoded result, and the copy button
 * places the raw result on the clipboard.
 */
package com.sankuai.meituan.waimai.networkdiagnostic.library.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimai.networkdiagnostic.library.util.DiagnosticToast;

public class DiagnosticCompleteFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only when the attached activity implements RedoListener; otherwise it stays null and
     * redo clicks do nothing.
     */
    public RedoListener redoListener;

    /**
     * Null or empty means the diagnosis failed; both the texts shown and what the main button does
     * depend on this.
     */
    public String result;
    public TextView resultText;
    public TextView hintText;
    public Button redoButton;
    public Button copyButton;
    static {
        Paladin.record(-7134591247429694428L);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Paladin.trace(R.layout.diagnostic_complete_fragment),
                container, false);

        // Arguments must be set before the fragment is shown, since a missing Bundle makes this
        // call throw.
        result = getArguments().getString("diagnostic_result");

        resultText = (TextView)view.findViewById(R.id.diagnostic_complete_txt);
        redoButton = (Button)view.findViewById(R.id.diagnostic_complete_btn);
        copyButton = (Button) view.findViewById(R.id.copy_to_clipborad_btn);
        hintText = (TextView) view.findViewById(R.id.diagnostic_hint);

        // Only the failure case rewrites the icon and texts; a successful result keeps the
        // layout's own defaults.
        if(TextUtils.isEmpty(result)){ //诊断失败
            resultText.setCompoundDrawablesWithIntrinsicBounds(Paladin.trace(R.drawable.network_diagnostic_result_fail),0, 0, 0);
            resultText.setText(getResources().getString(R.string.network_diagnostic_fail));
            redoButton.setText(getResources().getString(R.string.network_diagnostic_redo));
            hintText.setText(getResources().getString(R.string.network_diagnostic_fail_hint));
        }

        redoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is re-read at click time, so the button follows the same
                // success/failure split as the texts set above.
                if(TextUtils.isEmpty(result)){ //诊断失败
                    if(redoListener != null){
                        redoListener.onRedo();
                    }
                }else{ //诊断成功
                    // SENDTO with bare "mailto:" data limits the candidates to email apps, while
                    // the recipient, subject and body come from the extras.
                    Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL,  new String[]{NetworkDiagnosticActivity.LOG_MAIL_ADDRESS});
                    intent.putExtra(Intent.EXTRA_SUBJECT, NetworkDiagnosticActivity.LOG_MAIL_SUBJECT);

                    // getBytes() uses the platform default charset, and Base64.DEFAULT wraps its
                    // output into lines.
                    String lessEncoded = Base64.encodeToString(result.getBytes(),Base64.DEFAULT);
                    intent.putExtra(Intent.EXTRA_TEXT, lessEncoded);

                    // A null resolution means no app can take the intent; starting it anyway would
                    // throw, so a toast is shown instead.
                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        startActivity(Intent.createChooser(intent, getResources().getString(R.string.network_diagnostic_pick_one)));
                    }
                    else{
                        DiagnosticToast.show(getActivity(), getResources().getString(R.string.network_diagnostic_cannot_mail));

                    }
                }
            }
        });

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks can arrive while the fragment is detached or the activity is closing;
                // getActivity() would then be null or unusable.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Strictly above HONEYCOMB uses the content ClipboardManager with a labelled
                // ClipData, and older versions use the legacy text API.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                    android.content.ClipboardManager clipboard =
                            (android.content.ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("networkdiagnosticresult", result);
                    clipboard.setPrimaryClip(clip);
                } else {
                    android.text.ClipboardManager clipboard =
                            (android.text.ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(result);
                }
                // Confirms the copy in both branches.
                Toast.makeText(getActivity(), getResources().getString(R.string.network_diagnostic_copy_to_clipboard_done), Toast.LENGTH_SHORT).show();
            }
        });

        return view;
    }


    @Override
    public void onAttach(Activity activity) {
        // When PatchProxy reports support, the call is dispatched through changeQuickRedirect and
        // the normal body, including super.onAttach, is skipped.
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "94ebdd881016751b6f884875b4ac6776", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "94ebdd881016751b6f884875b4ac6776");
            return;
        }
        super.onAttach(activity);
        // Activities that do not implement RedoListener leave the listener null.
        if(activity instanceof RedoListener){
            redoListener = (RedoListener)activity;
        }

    }

    @Override
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1b1f24a2ecb54449322e932866ef4eee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1b1f24a2ecb54449322e932866ef4eee");
            return;
        }
        super.onDetach();
        // Clearing the reference keeps the fragment from holding the activity after it detaches.
        redoListener = null;
    }

    /**
     * Implemented by the host; onRedo is called only from the failure-mode button.
     */
    public interface RedoListener{
        void onRedo();
    }
}
