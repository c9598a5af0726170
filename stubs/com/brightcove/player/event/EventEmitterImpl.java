// Stand-in for the Brightcove Player SDK's com.brightcove.player.event.EventEmitterImpl (not served by any
// registry): delivers each emitted event at once, on the emitting thread, to the listeners of its type.
package com.brightcove.player.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventEmitterImpl implements EventEmitter {
    private final List<Object[]> listeners = new ArrayList<>();
    private int nextToken = 1;

    @Override
    public synchronized int on(String eventType, EventListener listener) {
        listeners.add(new Object[]{eventType, listener, false, nextToken});
        return nextToken++;
    }

    @Override
    public synchronized int once(String eventType, EventListener listener) {
        listeners.add(new Object[]{eventType, listener, true, nextToken});
        return nextToken++;
    }

    @Override
    public synchronized void off() {
        listeners.clear();
    }

    @Override
    public void emit(String eventType) {
        emit(eventType, new HashMap<>());
    }

    @Override
    public void emit(String eventType, Map<String, Object> properties) {
        Event event = new Event(eventType, properties == null ? new HashMap<>() : new HashMap<>(properties));
        List<Object[]> targets = new ArrayList<>();
        synchronized (this) {
            for (Object[] entry : new ArrayList<>(listeners)) {
                if (eventType.equals(entry[0])) {
                    targets.add(entry);
                    if ((Boolean) entry[2]) listeners.remove(entry);
                }
            }
        }
        for (Object[] entry : targets) {
            ((EventListener) entry[1]).processEvent(event);
        }
    }
}
