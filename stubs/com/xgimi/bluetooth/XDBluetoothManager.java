// Stand-in for the XGIMI projector SDK (com.xgimi.*), which no registry serves: the members the project calls, holding what is set.
package com.xgimi.bluetooth;

import java.util.ArrayList;
import java.util.List;

public class XDBluetoothManager {
    private final List<IXDBluetoothCallback> callbacks = new ArrayList<>();

    public boolean registeringCallbacks(IXDBluetoothCallback callback) {
        return !callbacks.contains(callback) && callbacks.add(callback);
    }

    public boolean unRegisteringCallbacks(IXDBluetoothCallback callback) {
        return callbacks.remove(callback);
    }
}
