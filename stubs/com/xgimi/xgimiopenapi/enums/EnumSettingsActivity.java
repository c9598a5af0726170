// Stand-in for the XGIMI projector SDK (com.xgimi.*), which no registry serves: the members the project calls, holding what is set.
package com.xgimi.xgimiopenapi.enums;

/** The device's settings screens; the action name is the intent action that opens each. */
public enum EnumSettingsActivity {
    Main, WIFIActivity, WIFIAPActivity, BluetoothActivity, LEDLightActivity, KeyStoneCorrectionActivity,
    ProjectionSettingsActivity, VideoSettingsActivity, KeyToneActivity, SystemInfoActivity, SystemUpdateActivity,
    WindSpeedActivity, RestoryFactoryActivity, TimeSetActivity, DeviceNameActivity, InputMethodActivity, FocusImgActivity;

    public String getActionName() {
        return "com.xgimi.settings." + name();
    }
}
