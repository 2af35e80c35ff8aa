/*
 * Stand-in for the Flutter embedding (not served by any registry). Written from the app's callers:
 * the older fragment that showed a Flutter view, whose route and settings come in its arguments.
 * The stand-in has no engine to show, so its view is empty.
 */
package io.flutter.facade;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FlutterFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
