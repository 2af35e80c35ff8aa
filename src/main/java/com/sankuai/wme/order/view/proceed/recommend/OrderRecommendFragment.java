/*
 * Builds the order recommendation page: a list whose header view holds an auto-accept status view,
 * a server-provided recommendation list and an optional reminder list built from order settings,
 * while the main adapter is fed by a message stream from an activity-scoped view model. Becoming
 * visible or resuming refreshes that stream and re-evaluates the status view, and becoming
 * invisible stops the refresh. onStart shows progress and starts the recommendation and
 * auto-accept requests. Auto-accept changes arrive through a listener that is registered in
 * onStart and removed in onStop. List scroll state is broadcast to other components.
 */
package com.sankuai.wme.order.view.proceed.recommend;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.fragment.BasePageFragment;
import com.sankuai.wme.baseui.fragment.FragmentVisibilityCallback;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.data.OrderService;
import com.sankuai.wme.data.OrderSettingInfo;
import com.sankuai.wme.data.RecommendMessage;
import com.sankuai.wme.data.autoaccept.AutoAcceptInfo;
import com.sankuai.wme.data.autoaccept.GetAutoAcceptInfoBuilder;
import com.sankuai.wme.data.polling.PollingManager;
import com.sankuai.wme.fragment.FragmentAdapterFactory;
import com.sankuai.wme.monitor.FragmentMonitor;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.order.auto.AcceptStatusView;
import com.sankuai.wme.order.auto.AutoAcceptManager;
import com.sankuai.wme.order.auto.AutoAcceptHelper;
import com.sankuai.wme.order.presenter.BusinessMessageStreamViewModel;
import com.sankuai.wme.orderapi.autoaccept.AutoAcceptCallback;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.thread.ThreadManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class OrderRecommendFragment extends BasePageFragment
        implements FragmentVisibilityCallback,RecommendListAdapter.RecommendListener{
	
	private SimpleListView recommendList;
	private BusinessMessageStreamViewModel messageViewModel;
	private RecommendListAdapter recommendListAdapter;
	private RecommendMessageAdapter recommendAdapter;

	private TextView remindTipView;
	private SimpleListView remindList;
	private RimendMessageAdapter remindAdapter;
	/**
	 * Reused for every successful order-setting response; it is cleared first so repeated loads
	 * replace the rows instead of appending duplicates.
	 */
	private List<RecommendMessage> recommendItems;
	private AcceptStatusView acceptStatusView;
	
	/**
	 * Holds the fragment only weakly, so the manager's reference to the listener does not by
	 * itself keep the fragment alive.
	 */
	private AutoAcceptListener autoAcceptListener = new AutoAcceptListener(this);
	
	@Override
	public final void onPageVisible() {
		// The view model is assigned in onCreateView, so a visibility callback arriving before the
		// view exists must skip the refresh.
		if (messageViewModel != null) {
			messageViewModel.refresh(false);
		}
		updateAcceptStatusView();
	}
	
	@Override
	public final void onPageInvisible() {
		if (messageViewModel != null) {
			messageViewModel.stopRefresh();
		}
	}
	
	public OrderRecommendFragment() {
		recommendItems = new ArrayList<>();
	}
	
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.order_recommend_fragment, container ,false);
		ListView list = view.findViewById(R.id.list);
		// Inflated with the list as parent only for layout parameters (attachToRoot is false),
		// then handed to the adapter factory together with the message adapter.
		View guideView = inflater.inflate(R.layout.order_recommend_guide,list,false);
		acceptStatusView = guideView.findViewById(R.id.accept_status_view);
		recommendList = guideView.findViewById(R.id.order_recommend_list);
		remindTipView = guideView.findViewById(R.id.order_remind_tip);
		remindList = guideView.findViewById(R.id.order_remind_list);

		// Scoped to the activity, so other fragments of the same activity get this same instance;
		// it also observes the activity lifecycle.
		messageViewModel = ViewModelProviders.of(getActivity()).get(BusinessMessageStreamViewModel.class);
		getActivity().getLifecycle().addObserver(messageViewModel);
		recommendListAdapter = new RecommendListAdapter(getActivity(), this);

		ListAdapter adapter = FragmentAdapterFactory.create(getClass().getName(),list,guideView,null,recommendListAdapter);
		list.setAdapter(adapter);

		// Bound to this fragment's lifecycle, so updates stop once the fragment is destroyed; a
		// null list is passed on to the adapter unchanged.
		messageViewModel.getMessagesLiveData().observe(this, new Observer<ArrayList<Object>>() {
			@Override
			public void onChanged(@Nullable ArrayList<Object> objects) {
				updateList(objects);
			}

			private void updateList(@Nullable ArrayList<Object> objects) {
				recommendListAdapter.setData(objects);
				recommendListAdapter.notifyDataSetChanged();
			}
		});

		// init recommend list
		recommendAdapter = new RecommendMessageAdapter(getActivity());
		recommendList.setAdapter(recommendAdapter);

		// An unset flag counts as enabled. When disabled, remindAdapter stays null and
		// loadOrderSetting is never started, so its callback never touches the null adapter.
		if(SpHelper.getInstance().getBoolean("orderPromoteSwitch",true)){
			remindTipView.setVisibility(View.VISIBLE);
			remindList.setVisibility(View.VISIBLE);
			remindAdapter = new RimendMessageAdapter(getActivity());
			remindList.setAdapter(remindAdapter);

			FragmentMonitor.getInstance().register(this);
			loadOrderSetting();
		}else{
			remindTipView.setVisibility(View.GONE);
			remindList.setVisibility(View.GONE);
		}

		list.setOnScrollListener(new AbsListView.OnScrollListener() {
		    @Override
		    public void onScrollStateChanged(AbsListView view, int scrollState) {
		        // The listener can fire after the fragment is detached, when there is no context
		        // to broadcast with.
		        if (getContext() != null) {
					// Any non-idle state, whether touch scrolling or flinging, is reported as
					// "true"; the flag is sent as a string, not a boolean.
					boolean isFling = scrollState != SCROLL_STATE_IDLE;
					Intent intent = new Intent("wmb_notify_scroll_state");
					intent.putExtra("data", String.valueOf(isFling));
					getContext().sendBroadcast(intent);
				}
			}

			@Override
		    public void onScroll(AbsListView view, int firstVisibleItem,
			                     int visibleItemCount, int totalItemCount) {

			}
		});
		
		return view;
	}

    private void loadOrderSetting() {
    	WMNetwork.request(WMNetwork.getService(OrderService.class).getOrderSetting()
	        .observeOn(AndroidSchedulers.mainThread()).doOnUnsubscribe(new Action0() {
	        @Override
	        public void call() {
	        	// Runs on unsubscribe, so the progress shown in onStart is hidden whether the
	        	// request finishes or is cancelled.
	        	hideProgress();
	        }
        }), new ResponseCallback<BaseResponse<OrderSettingInfo>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<OrderSettingInfo> response) {
				recommendItems.clear();
				// The WeChat row appears only when data is present; the other three rows are
				// always added, giving three or four rows in total.
				if(response.data != null){
					recommendItems.add(new RecommendMessage(getString(R.string.wechat_tip),
							response.data.wechatBound ? "已绑定":"去绑定",response.data.wechatBindUrl));
				}
				// Sound state is read locally when the response arrives, not taken from the server
				// response.
				boolean isSound = PollingManager.getInstance().isSoundEnabled();
				recommendItems.add(new RecommendMessage(getString(R.string.order_new_tip), isSound ? "已开启":"未开启", "/sound/setting"));
				recommendItems.add(new RecommendMessage(getString(R.string.auto_order_tip), getString(R.string.advice_open), "/autoacceptsettings"));
				recommendItems.add(new RecommendMessage(getString(R.string.lose_order_tip), getString(R.string.lose_order_desc), "/order/promote/setting"));

				remindAdapter.setData(recommendItems);
				remindList.notifyDataChanged();
            }
        }, getNetWorkTag());
    }
	
	private void updateAcceptStatusView() {
		if (acceptStatusView == null) {
			return;
		}
		// Posting to the main handler lets network callbacks and the auto-accept listener call
		// this from any thread; the check runs later on the main thread.
		ThreadManager.getInstance()
				.getMainHandler()
				.post(new Runnable() {
					@Override
					public void run() {
						// The view is shown when auto-accept is enabled or still pending, and
						// hidden otherwise.
						if (AutoAcceptHelper.isAutoAcceptEnabled() || AutoAcceptHelper.isAutoAcceptPending()) {
							// The exposure event is sent only when going from hidden to shown, so
							// repeated refreshes while visible log one event.
							if (acceptStatusView.getVisibility() != View.VISIBLE) {
								OceanTracker.build(OrderRecommendFragment.this, "c_waimai_e_5j533e6l", "b_waimai_e_rajrke93_mv")
								        .moduleView()
										.send();
							}
							acceptStatusView.setVisibility(View.VISIBLE);
							acceptStatusView.refreshStatus();
						} else {
							acceptStatusView.setVisibility(View.GONE);
						}
					}
				});
	}

	@Override
	public void onStart() {
		super.onStart();
		// Both requests below start together. Only the recommendation request hides this progress,
		// on unsubscribe; the auto-accept request does not.
		showProgress(R.string.loading);
		loadRecommendMessages();
		loadAutoAcceptInfo();
        // Paired with removal in onStop, so auto-accept callbacks reach the fragment only while it
        // is started.
        AutoAcceptManager.getInstance().addListener(autoAcceptListener);
	}
	
	private void loadAutoAcceptInfo() {
        GetAutoAcceptInfoBuilder.fetchAutoAcceptInfo(new ResponseCallback<BaseResponse<AutoAcceptInfo>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<AutoAcceptInfo> response) {
	            // The response body is not read here; the view re-reads its state through
	            // AutoAcceptHelper.
	            updateAcceptStatusView();
            }
        }, getNetWorkTag());
    }
	
	@Override
	public void onStop() {
		super.onStop();
        // Removing the same instance added in onStart keeps the manager from calling a stopped
        // fragment.
        AutoAcceptManager.getInstance().removeListener(autoAcceptListener);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if(messageViewModel!=null){
			messageViewModel.refresh(false);
		}
		updateAcceptStatusView();
	}
	
	@Nullable
	@Override
	public final String getPageCid() {
		// Same page id passed to the exposure event in updateAcceptStatusView.
		return "c_waimai_e_5j533e6l";
	}
	
	private static final class AutoAcceptListener implements AutoAcceptCallback {
		
		WeakReference<OrderRecommendFragment> fragmentRef;
		
		public AutoAcceptListener(OrderRecommendFragment fragment) {
			fragmentRef = new WeakReference<>(fragment);
		}
		
		@Override
		public void onAutoAccept(int autoAcceptType) {
			// The fragment may already have been collected; in that case the callback does
			// nothing.
			OrderRecommendFragment fragment = fragmentRef.get();
			if (fragment != null) {
				fragment.updateAcceptStatusView();
			}
		}
	}

	private void loadRecommendMessages(){
		WMNetwork.request(WMNetwork.getService(OrderService.class).getRecommendMessages()
				.observeOn(AndroidSchedulers.mainThread()).doOnUnsubscribe(new Action0() {
					@Override
					public void call() {
						hideProgress();
					}
				}), new ResponseCallback<BaseResponse<List<RecommendMessage>>>() {
			@Override
			public void onSuccess(@NonNull BaseResponse<List<RecommendMessage>> response) {
				// The response list is passed to the adapter as is, with no null check.
				recommendAdapter.setData(response.data);
				recommendList.notifyDataChanged();
			}
		}, getNetWorkTag());
	}
}
