// Stand-in for the Brightcove Player SDK's com.brightcove.player.event.EventEmitter (not served by any registry).
package com.brightcove.player.event;

import java.util.Map;

public interface EventEmitter {
    int on(String eventType, EventListener listener);

    int once(String eventType, EventListener listener);

    void off();

    void emit(String eventType);

    void emit(String eventType, Map<String, Object> properties);
}
