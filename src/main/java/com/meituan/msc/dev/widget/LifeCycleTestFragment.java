/*
 * Test screen fragment that inflates a layout and, once its activity exists, wires five buttons
 * that start different targets. One button fires an implicit intent for a link, restricted to this
 * app's package. Two buttons pass the link as a "uri" string extra to explicit widget activities.
 * The other two open native activities with no extras. The three link buttons read the shared
 * editText field when clicked and fall back to the same fixed link when it is empty.
 */
package com.meituan.msc.dev.widget;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.normal.NativeActivity;
import com.meituan.msc.modules.container.LifecycleFragment;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class LifeCycleTestFragment extends LifecycleFragment{

    static {
        Paladin.record(3950872468020885984L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Null until onActivityCreated runs with an activity attached; the click listeners read it
     * only when a button is clicked.
     */
    public EditText editText;

    @Override
    public final View onCreateView(FragmentActivity activity, ViewGroup container, LayoutInflater inflater, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment container attaches the returned view itself.
        return inflater.inflate(Paladin.trace(R.layout.layout_lifecycle_test), container, false);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without an activity nothing is looked up and no button gets a listener.
        if (super.getActivity() == null) {
            return;
        }
        // The views are found through the activity's whole window, so these ids must already be in
        // the activity's hierarchy, including this fragment's inflated layout.
        editText = getActivity().findViewById(R.id.msc_page_edit_text);
        getActivity().findViewById(R.id.msc_page).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at click time, so the latest edit is used rather than the value
                // when the listener was set.
                String url = editText.getText().toString();
                if (TextUtils.isEmpty(url)) {
                    // Fixed fallback link used whenever the field is empty; the same literal
                    // appears in the two widget buttons below.
                    url = "demoapp://www.app.example/msc?appId=YOUR_APP_ID&checkUpdateUrl=https%3A%2F%2Fstorage.example%2Fv1%2FYOUR_BUCKET_ID%2Fmsc-fe-internal%2FcheckUpdate%2F63ef9a689b7f8eacda75729ec235900b.json&targetPath=%2Fpages%2Fcomponent%2FlifeCycle_pageStack_widget%2Findex";
                }
                Uri uri = Uri.parse(url);
                // The intent carries only data and a package, so it resolves only to an activity
                // in this app that handles the link; if none matches, startActivity throws
                // ActivityNotFoundException.
                Intent intent = new Intent().setData(uri).setPackage(getActivity().getPackageName());
                startActivity(intent);
            }
        });
        getActivity().findViewById(R.id.widget_transparent_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // An explicit component is used, so the link does not need to resolve through
                // intent filters.
                intent.setComponent(new ComponentName(getActivity(), WidgetTransparentActivity.class));
                String url = editText.getText().toString();
                if (TextUtils.isEmpty(url)) {
                    url = "demoapp://www.app.example/msc?appId=YOUR_APP_ID&checkUpdateUrl=https%3A%2F%2Fstorage.example%2Fv1%2FYOUR_BUCKET_ID%2Fmsc-fe-internal%2FcheckUpdate%2F63ef9a689b7f8eacda75729ec235900b.json&targetPath=%2Fpages%2Fcomponent%2FlifeCycle_pageStack_widget%2Findex";
                }
                // Unlike the first button, the link travels as the "uri" string extra and not as
                // intent data.
                intent.putExtra("uri", url);
                startActivity(intent);
            }
        });
        getActivity().findViewById(R.id.native_transeparent_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The native dialog activity is started with no extras, so the text field is
                // ignored here.
                intent.setComponent(new ComponentName(getActivity(), NativeDialogActivity.class));
                startActivity(intent);
            }
        });
        getActivity().findViewById(R.id.native_page).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(getActivity(), NativeActivity.class));
                startActivity(intent);
            }
        });
        getActivity().findViewById(R.id.widget_page).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(getActivity(), TestWidgetActivity.class));
                String url = editText.getText().toString();
                if (TextUtils.isEmpty(url)) {
                    url = "demoapp://www.app.example/msc?appId=YOUR_APP_ID&checkUpdateUrl=https%3A%2F%2Fstorage.example%2Fv1%2FYOUR_BUCKET_ID%2Fmsc-fe-internal%2FcheckUpdate%2F63ef9a689b7f8eacda75729ec235900b.json&targetPath=%2Fpages%2Fcomponent%2FlifeCycle_pageStack_widget%2Findex";
                }
                // Uses the same "uri" extra key as the transparent widget button, so both target
                // activities read the link the same way.
                intent.putExtra("uri", url);
                startActivity(intent);
            }
        });

    }
}
