// Stand-in for the Umeng analytics SDK's event API (com.umeng.analytics.MobclickAgent), which cannot be
// had: events are kept in memory (EVENTS, for tests to read) and nothing is sent.
package com.umeng.analytics;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobclickAgent {
    /** One recorded event: its id and its key/value pairs. */
    public static final class Event {
        public final String id;
        public final Map<String, String> params;

        Event(String id, Map<String, String> params) {
            this.id = id;
            this.params = params;
        }
    }

    public static final List<Event> EVENTS = new CopyOnWriteArrayList<>();

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        Map<String, String> copy = params == null ? new HashMap<>() : new HashMap<>(params);
        EVENTS.add(new Event(eventId, Collections.unmodifiableMap(copy)));
    }
}
