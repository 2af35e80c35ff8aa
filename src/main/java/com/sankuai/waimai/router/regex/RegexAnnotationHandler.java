package com.sankuai.waimai.router.regex;

import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.g;
import com.sankuai.waimai.router.core.h;
import com.sankuai.waimai.router.core.i;
import com.sankuai.waimai.router.core.j;
import com.sankuai.waimai.router.service.ServiceLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The regex route table: each entry is a pattern that the whole request uri must match, a handler,
 * and a priority. Matching entries are offered the request by priority, higher first, and in
 * registration order within a priority; one whose handler passes it on (callback.a()) hands it to
 * the next. replace true drops entries already registered with the same pattern.
 */
public class RegexAnnotationHandler extends h implements a {
    private final List<Entry> entries = new ArrayList<>();

    private static final class Entry {
        final Pattern pattern;
        final h handler;
        final int priority;

        Entry(Pattern pattern, h handler, int priority) {
            this.pattern = pattern;
            this.handler = handler;
            this.priority = priority;
        }
    }

    public synchronized void register(String regex, h handler, boolean replace, int priority, i... interceptors) {
        if (replace) {
            for (int index = entries.size() - 1; index >= 0; index--) {
                if (entries.get(index).pattern.pattern().equals(regex)) {
                    entries.remove(index);
                }
            }
        }
        if (interceptors != null) {
            for (i interceptor : interceptors) {
                handler.a(interceptor);
            }
        }
        int index = 0;
        while (index < entries.size() && entries.get(index).priority >= priority) {
            index++;
        }
        entries.add(index, new Entry(Pattern.compile(regex), handler, priority));
    }

    @Override
    public void a(String regex, h handler, boolean replace, int priority, i... interceptors) {
        register(regex, handler, replace, priority, interceptors);
    }

    private synchronized List<h> matching(j request) {
        String uri = request.e.toString();
        List<h> handlers = new ArrayList<>();
        for (Entry entry : entries) {
            if (entry.pattern.matcher(uri).matches()) {
                handlers.add(entry.handler);
            }
        }
        return handlers;
    }

    @Override
    public boolean a(j request) {
        return !matching(request).isEmpty();
    }

    @Override
    public void a(j request, g callback) {
        offer(matching(request), 0, request, callback);
    }

    private void offer(final List<h> handlers, final int index, final j request, final g callback) {
        if (index == handlers.size()) {
            callback.a();
            return;
        }
        handlers.get(index).b(request, new UriCallback() {
            @Override
            public void a() {
                offer(handlers, index + 1, request, callback);
            }

            @Override
            public void a(int resultCode) {
                callback.a(resultCode);
            }
        });
    }

    /**
     * Fills the table from every RouterRegex table registered with the ServiceLoader.
     */
    public void load() {
        for (IRegexAnnotationInit table : ServiceLoader.load(IRegexAnnotationInit.class).getAll()) {
            table.init(this);
            table.init((a) this);
        }
    }
}
