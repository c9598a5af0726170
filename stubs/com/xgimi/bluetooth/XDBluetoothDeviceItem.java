// Stand-in for the XGIMI projector SDK (com.xgimi.*), which no registry serves: the members the project calls, holding what is set.
package com.xgimi.bluetooth;

public class XDBluetoothDeviceItem {
    private final String name;

    public XDBluetoothDeviceItem(String name) {
        this.name = name;
    }

    public String getBName() {
        return name;
    }
}
