/*
 * Shows the event history as a scrolling list that mirrors EventHistoryStore. While attached to a
 * window, it observes the store and swaps in a fresh copyEntries result on each change, then tells
 * the adapter to redraw. Each row shows an event's name and params and has three buttons. Delete
 * acts on the store directly, while edit and send are handed to the EventCallback2 set by the
 * owner.
 */
package com.sankuai.waimai.mach.assistant.playground.console;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MachEventHistoryView extends FrameLayout {

    static {
        Paladin.record(-149389079279998847L);
    }

    private RecyclerView.Adapter adapter;

    /**
     * Starts empty, so the adapter reports zero rows until the view is attached and the first copy
     * is loaded.
     */
    private List<MachEvent> events = Collections.emptyList();

    /**
     * Optional; while null, taps on edit and send do nothing.
     */
    private EventCallback2 callback;

    // Reloads the list whenever the event history store changes
    private DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            events = EventHistoryStore.getInstance().copyEntries();
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * onEdit receives the whole event, while onSend gets its name and params as separate
     * arguments.
     */
    public interface EventCallback2 {
        void onEdit(MachEvent event);

        void onSend(String name, Map<String, Object> object);
    }

    public void setCallback(EventCallback2 callback) {
        this.callback = callback;
    }

    public MachEventHistoryView(@NonNull Context context) {
        super(context);
        inflate(context, Paladin.trace(R.layout.mach_assistant_playground_console_event_history), this);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        RecyclerView rv = findViewById(R.id.rv_history_events);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created in the constructor, before any attach, so onAttachedToWindow and
        // dataObserver always find it set.
        adapter = new EventAdapter();
        rv.setAdapter(adapter);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The list is loaded right after registering because the observer only fires on later
        // changes, not on the store's present state.
        EventHistoryStore.getInstance().observable.registerObserver(dataObserver);
        events = EventHistoryStore.getInstance().copyEntries();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the observer so store changes stop reaching this view once it leaves the window;
        // a later attach registers it again and reloads.
        EventHistoryStore.getInstance().observable.unregisterObserver(dataObserver);
    }

    /**
     * Reads the outer events field directly, so each replacement of that list must be followed by
     * notifyDataSetChanged.
     */
    private final class EventAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                          int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.mach_assistant_playground_console_history_event_layout),
                    parent, false);
            return new EventViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            EventViewHolder eHolder = (EventViewHolder) holder;
            eHolder.bind(events.get(position));
        }

        @Override
        public int getItemCount() {
            return events.size();
        }
    }

    private final class EventViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nameView;
        private TextView paramsView;
        private ImageView editButton;
        private ImageView deleteButton;
        private ImageView sendButton;

        /**
         * The event last bound to this row; clicks act on it, and it changes as rows are recycled.
         */
        private MachEvent event;

        private EventViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_event_name);
            paramsView = view.findViewById(R.id.tv_event_params);
            editButton = view.findViewById(R.id.iv_edit);
            editButton.setOnClickListener(this);
            deleteButton = view.findViewById(R.id.iv_delete);
            deleteButton.setOnClickListener(this);
            sendButton = view.findViewById(R.id.iv_send);
            sendButton.setOnClickListener(this);
        }

        private void bind(MachEvent event) {
            this.event = event;
            nameView.setText(event.name);
            paramsView.setText(event.params.toString());
        }

        @Override
        public void onClick(@NonNull View v) {
            if (v.getId() == R.id.iv_delete) {
                // Only the store is changed here; the visible list updates when the store notifies
                // dataObserver.
                EventHistoryStore.getInstance().deleteEvent(event);
            } else if (v.getId() == R.id.iv_edit) {
                if (callback != null) {
                    callback.onEdit(event);
                }
            } else if (v.getId() == R.id.iv_send) {
                if (callback != null) {
                    callback.onSend(event.name, event.params);
                }
            }
        }
    }
}
