/*
 * Runs the network diagnostic and shows its progress. onCreateView builds a NetworkDiagnostic and
 * registers its callback before binding views, and the start button then launches the run. Each
 * step callback appends a line to the progress text, and finished steps also append their
 * strategy's result to a hidden log view. On completion the result goes to the attached
 * FinishedListener, and onDestroy stops the diagnostic. Ten taps on the in-progress view reveal
 * the detailed log.
 */
package com.sankuai.meituan.waimai.networkdiagnostic.library.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimai.networkdiagnostic.library.DiagnosticCallback;
import com.sankuai.meituan.waimai.networkdiagnostic.library.NetworkDiagnostic;
import com.sankuai.meituan.waimai.networkdiagnostic.library.strategy.DiagnoseStrategy;

public class DiagnosticFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView progressText;
    public Button startButton;
    public TextView contentText;
    public TextView uuidText;
    public View doingView;
    public ScrollView scrollView;

    /**
     * Assigned only if the attached activity implements FinishedListener; null after detach, in
     * which case completion is not reported.
     */
    public FinishedListener finishedListener;

    /**
     * Created once per view creation in initDiagnostic, and stopped in onDestroy.
     */
    public NetworkDiagnostic diagnostic;
    /**
     * Counts taps on doingView; it is never reset, so only the tenth tap reveals the log.
     */
    public int clickCount = 0;
    static {
        Paladin.record(-8143596861670811174L);
    }

    /**
     * 准备Fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Paladin.trace(R.layout.diagnostic_fragment),
                container, false);

        // The callbacks write to progressText and contentText, which bindViews assigns. start()
        // can only be reached through the button bound there, so the views exist before any run
        // begins.
        initDiagnostic();
        bindViews(view);
        return view;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(activity instanceof FinishedListener){
            finishedListener = (FinishedListener)activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        finishedListener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a run that may still be in progress when the fragment is destroyed.
        if(diagnostic != null){
            diagnostic.stop();
        }
    }

    public interface FinishedListener{
        void onFinished(String result);
    }

    private void bindViews(View view){
        // Same key the activity uses for the launching extra; arguments must be present or this
        // call throws.
        String uuid_and_pushtoken = getArguments().getString("uuid_and_pushtoken");
        startButton = (Button)view.findViewById(R.id.diagnostic_start);
        doingView = view.findViewById(R.id.diagnostic_doing);
        scrollView = (ScrollView) view.findViewById(R.id.diagnostic_scroll);
        contentText = (TextView)view.findViewById(R.id.diagnostic_content);
        progressText = (TextView)view.findViewById(R.id.diagnostic_progress);
        uuidText = (TextView)view.findViewById(R.id.diagnostic_uuid_and_pushtoken);

        // Empty or missing values keep the layout's default text.
        if(!TextUtils.isEmpty(uuid_and_pushtoken)){
            uuidText.setText(uuid_and_pushtoken);
        }

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button prevents a second start(); nothing in this fragment enables
                // it again.
                startButton.setEnabled(false);
                doingView.setVisibility(View.VISIBLE);
                if(diagnostic != null){
                    diagnostic.start();
                }
            }
        });

        doingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCount ++;
                // Equality rather than >= means the log is shown once, on the tenth tap; taps
                // after that only keep counting.
                if(clickCount == 10){
                    scrollView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initDiagnostic(){
        diagnostic = new NetworkDiagnostic(getActivity());
        diagnostic.addCallback(new DiagnosticCallback() {
            @Override
            public void onStepStart(String stepName) {
                appendProgress(stepName + " 进行中...");
            }

            // Numeric progress is ignored; progress is shown only as step lines.
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onStepLog(String stepName) {
                appendProgress(stepName + " 结束");
                // Appends to the log's current text rather than replacing it. If no strategy
                // matches the step name, only the "finished" progress line is added.
                String content = contentText.getText().toString();
                StringBuilder stringBuilder = new StringBuilder(content);
                DiagnoseStrategy strategy = diagnostic.findStrategyByName(stepName);
                if(strategy != null){
                    stringBuilder.append(strategy.getDiagnosticResult().toString());
                }
                contentText.setText(stringBuilder.toString());
            }

            @Override
            public void onStepResult(String stepName) {
                // This callback is shown to the user as a failure of the step.
                appendProgress(stepName + " 失败");
            }

            @Override
            public void onComplete(String result) {
                appendProgress("所有检查均已结束");
                // If the activity has already detached, the result is dropped and no result screen
                // follows.
                if(finishedListener != null){
                    finishedListener.onFinished(result);
                }
            }
        });
    }

    private void appendProgress(String text){
        // When PatchProxy reports support, the call is dispatched through changeQuickRedirect and
        // the normal body is skipped.
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "f10c39a30533e46755f503327cfa1dc1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "f10c39a30533e46755f503327cfa1dc1");
            return;
        }
        // Each entry is prefixed with a newline. For example, current text "A" plus "B" becomes
        // "A\nB", and an initially empty view starts with a blank line.
        String progress = progressText.getText().toString();
        StringBuilder stringBuilder = new StringBuilder(progress);
        progressText.setText(stringBuilder.append("\n").append(text).toString());
    }

}
