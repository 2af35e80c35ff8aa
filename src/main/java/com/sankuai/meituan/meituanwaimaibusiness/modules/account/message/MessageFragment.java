/*
 * Shows messages of one type as a list, fed by a loader and refreshed by events. newInstance
 * stores the type in the arguments and onCreate reads it back. onActivityCreated then builds the
 * list and registers for events. onStart and each MessageRefreshEvent restart loader 5 with the
 * same callbacks, which are built with this fragment. Registering in onActivityCreated is paired
 * with unregistering in onDestroyView.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.account.message;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.base.BaseListFragment;
import com.sankuai.meituan.meituanwaimaibusiness.db.green.Message;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import com.sankuai.wme.utils.DisplayUtil2;

public class MessageFragment extends BaseListFragment {

    int messageType;

    AdapterMessage adapter;

    /**
     * One callbacks object is reused for every restart, so results always go to the same handler.
     */
    private LoaderManager.LoaderCallbacks<ArrayList<Message>> loaderCallbacks = new MessageLoaderCallbacks(this);

    public static MessageFragment newInstance(int messageType) {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putInt("msg_type", messageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key falls back to type 0.
            messageType = getArguments().getInt("msg_type", 0);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initList();

        EventBus.getDefault().register(this);
    }

    private void initList() {

        // Without an activity there is no context for the adapter or resources, so the list is
        // left unset.
        if (getActivity() == null) {
            return;
        }

        setEmptyText("暂无消息");

        // The adapter outlives view recreation, so rows already loaded are kept when the view is
        // rebuilt.
        if (adapter == null) {
            adapter = new AdapterMessage(getActivity(), null);
        }

        setListAdapter(adapter);
        // The list is first hidden without animation so that setListShown(true) shows it at once,
        // and no progress state stays up while data loads.
        setListShownNoAnimation(false);
        setListShown(true);

        getListView().setDivider(getActivity().getResources().getDrawable(R.drawable.divider_transparent));
        // The gap between rows is given as 16 dp and turned into pixels for this screen.
        getListView().setDividerHeight(DisplayUtil2.dip2px(getActivity(), 16));
        getListView().setFastScrollEnabled(true);

        getListView().setOnItemClickListener(new MessageItemClickListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() == null || ensureLoaderManager() == null) {
            return;
        }
        // restartLoader drops any earlier loader with id 5, so each start runs a fresh load.
        ensureLoaderManager().restartLoader(5, null, loaderCallbacks);
    }

    /**
     * EventBus calls this on the main thread for each posted MessageRefreshEvent. Using the same
     * id 5 means a refresh replaces any load still running.
     */
    public void onEventMainThread(MessageRefreshEvent messageRefreshEvent){
        if (messageRefreshEvent != null) {
            if (getActivity() == null || ensureLoaderManager() == null) {
                return;
            }
            ensureLoaderManager().restartLoader(5, null, loaderCallbacks);
        }

    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Registration happens in onActivityCreated, which runs again when the view is recreated,
        // so unregistering here lets the next register succeed.
        EventBus.getDefault().unregister(this);
    }
}
