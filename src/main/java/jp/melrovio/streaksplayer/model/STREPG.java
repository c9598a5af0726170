/*
 * Turns a JSON document with an optional "items" array and "message" string into an immutable
 * STREPG holding parsed STREPGEvent objects. parse walks the array, hands each object element back
 * to STREPGEvent.parse as text, and collects the non-null results through the nested Builder.
 * buildUpon and copy go the other way, rebuilding every event through its own builder so the copy
 * gets fresh event objects and a new list. A parse failure yields null rather than an exception.
 */
package jp.melrovio.streaksplayer.model;

import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class STREPG extends STRApiObject implements Serializable {

    public static final String TAG = "STREPG";

    /**
     * Null when the JSON had no "items" array; empty when the array held no usable events.
     */
    private final List<STREPGEvent> items;
    private final String message;

    public static class Builder {
        private List<STREPGEvent> items;
        private String message;

        public STREPG build() {
            return new STREPG(items, message);
        }

        public Builder items(final List<STREPGEvent> val) {
            items = val;
            return this;
        }

        public Builder message(final String val) {
            message = val;
            return this;
        }
    }

    public STREPG(final List<STREPGEvent> items, final String message) {
        this.items = items;
        this.message = message;
    }

    /**
     * Returns null for null or empty input and for any exception while parsing. For example
     * {"items":[{...}, 5], "message":" ok "} keeps the first element if STREPGEvent.parse accepts
     * it, skips the 5, and stores the message "ok".
     */
    public static STREPG parse(final String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            final JSONObject root = new JSONObject(jsonString);
            final Builder builder = new Builder();

            final JSONArray items = root.optJSONArray("items");
            if (null != items) {
                final int length = items.length();
                final List<STREPGEvent> eventItems = new ArrayList<>();
                for (int i = 0; i < length; i++) {
                    Object obj = items.get(i);
                    if (!(obj instanceof JSONObject)) {
                        continue;
                    }
                    JSONObject item = (JSONObject) obj;
                    String elementString;
                    if (item instanceof JSONObject) {
                        // Each element is turned back into a string because STREPGEvent.parse
                        // takes text, not a JSONObject.
                        elementString = JSONObjectInstrumentation.toString(item);
                    } else {
                        elementString = item.toString();
                    }
                    final STREPGEvent event = STREPGEvent.parse(elementString);
                    if (null != event) {
                        eventItems.add(event);
                    }
                }
                builder.items(eventItems);
            }

            // optString gives "" for a missing key, so trim is safe here; a blank message leaves
            // the builder's message null.
            final String message = root.optString("message").trim();
            if (!TextUtils.isEmpty(message)) {
                builder.message(message);
            }
            return builder.build();
        } catch (Exception e) {
            // 解析失敗
        }
        return null;
    }

    public Builder buildUpon() {
        final Builder builder = new Builder().message(getMessage());
        final List<STREPGEvent> items = getItems();
        if (null != items) {
            final int size = items.size();
            List<STREPGEvent> eventItems = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                // Null entries are dropped, so the copied list can be shorter than the original.
                final STREPGEvent event = getItems().get(i);
                if (null != event) {
                    eventItems.add(event.buildUpon().build());
                }
            }
            builder.items(eventItems);
        }
        return builder;
    }

    public STREPG copy() {
        return buildUpon().build();
    }

    public List<STREPGEvent> getItems() {
        return items;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // Prints only the item count, e.g. "items=3件", not the events themselves.
        return "STREPG{" +
                "items=" + (null == items ? null : items.size() + "件") +
                ", message='" + message + '\'' +
                '}';
    }

}
