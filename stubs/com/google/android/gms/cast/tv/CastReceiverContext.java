// Stand-in for play-services-cast-tv (Cast Connect receiver), which no registry serves: the called members only. No sender ever connects here.
package com.google.android.gms.cast.tv;

import android.content.Context;

import com.google.android.gms.cast.tv.media.MediaManager;

import java.util.ArrayList;
import java.util.List;

public class CastReceiverContext {
    private static CastReceiverContext instance;

    private final MediaManager mediaManager = new MediaManager();
    /**
     * Callbacks are only stored and no sender event ever reaches them here, so getSenders stays
     * empty, unlike the real receiver.
     */
    private final List<EventCallback> callbacks = new ArrayList<>();
    private final List<SenderInfo> senders = new ArrayList<>();

    public static void initInstance(Context context) {
        if (instance == null) {
            instance = new CastReceiverContext();
        }
    }

    /** The instance initInstance made, or null before it. */
    public static CastReceiverContext getInstance() {
        return instance;
    }

    public MediaManager getMediaManager() {
        return mediaManager;
    }

    public void registerEventCallback(EventCallback callback) {
        callbacks.add(callback);
    }

    public void unregisterEventCallback(EventCallback callback) {
        callbacks.remove(callback);
    }

    public List<SenderInfo> getSenders() {
        return senders;
    }

    public abstract static class EventCallback {
        public void onSenderConnected(SenderInfo senderInfo) {
        }

        public void onSenderDisconnected(SenderDisconnectedEventInfo senderDisconnectedEventInfo) {
        }
    }
}
