// Plain stand-in written for this project: builds an analytics event hit as a map with the
// keys "category" and "action".
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class HitBuilders {

    public static class EventBuilder {

        private final String category;
        private final String action;

        public EventBuilder(String category, String action) {
            this.category = category;
            this.action = action;
        }

        public Map<String, String> build() {
            Map<String, String> hit = new LinkedHashMap<String, String>();
            hit.put("category", category);
            hit.put("action", action);
            return hit;
        }
    }
}
