/*
 * Shows a multi-select list of config names, either cached or debug depending on the flag given to
 * newInstance, with a letter side bar. Each onStart initialises HornDebugManager and requests the
 * names asynchronously. The callback in HornConfigListFragment$1 sorts them and binds them on the
 * main thread, creating the adapter the first time.
 */
package com.sankuai.meituan.dev.horn;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.dev.horn.view.CircleTextView;
import com.sankuai.meituan.dev.horn.view.SideBar;
import com.sankuai.meituan.meituanwaimaibusiness.R;

@SuppressLint("ValidFragment")
public class HornConfigListFragment extends Fragment {

    public static final String TAG = "DevHornConfigFragment";
    public static ChangeQuickRedirect changeQuickRedirect;
    public SideBar sideBar;

    public CircleTextView dialogText;

    public ListView listView;

    /**
     * Set once in the constructor. It is passed to listConfigNamesAsync and, through isDebug, to
     * the action-mode callback and the edit intent.
     */
    public boolean debug;

    public TextView footerView;

    /**
     * Null until the first load result is bound by HornConfigListFragment$1$1.
     */
    public ConfigListAdapter adapter;

    static {
        Paladin.record(-5081841943070498415L);
    }

    public static SideBar getSideBar(HornConfigListFragment fragment) {
        return fragment.sideBar;
    }

    public static boolean isDebug(HornConfigListFragment fragment) {
        return fragment.debug;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Paladin.trace(R.layout.fragment_horn_config), container, false);
        listView = view.findViewById(R.id.config_list);
        // Modal multiple choice lets a long press start an action mode, handled by the
        // HornActionModeCallback set when the list is bound.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        sideBar = view.findViewById(R.id.side_bar2);
        dialogText = view.findViewById(R.id.text_dialog2);
        sideBar.setTextView(dialogText);
        footerView = new TextView(getActivity());
        footerView.setTextColor(Color.parseColor("#888888"));
        footerView.setLineSpacing(0f, 2f);
        footerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        // setPadding takes raw pixels, so this padding does not scale with screen density, unlike
        // the 14 dp text size above.
        footerView.setPadding(48, 24, 48, 24);
        Log.i(TAG, "onCreateView");
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Loading in onStart rather than onCreateView refreshes the list each time the fragment
        // starts. It also lets ConfigPageHandler force a reload by calling onStart.
        loadConfigs();
        Log.i(TAG, "onStart");
    }

    private void loadConfigs() {
        HornDebugManager.init(getActivity());
        HornDebugManager.listConfigNamesAsync(debug, new HornConfigListFragment$1(this));
    }


    /**
     * The constructor takes the flag directly, so instances come from newInstance. The
     * ValidFragment suppression above silences the lint check for fragments without a public
     * no-arg constructor.
     */
    private HornConfigListFragment(boolean paramBoolean) {
        this.debug = paramBoolean;
    }

    public static Fragment newInstance(boolean paramBoolean) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(paramBoolean ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "55bdc7bc4cecff7b83a610414cb8db7a", 4611686018427387904L))
            return (Fragment) PatchProxy.accessDispatch(new Object[]{Byte.valueOf(paramBoolean ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "55bdc7bc4cecff7b83a610414cb8db7a");
        return new HornConfigListFragment(paramBoolean);
    }
}
