/*
 * Names each settings screen by a package and an activity class name. Every constant uses the
 * one-argument constructor, so all of them share LUCKY_STAR_PKG. Entries given an empty string
 * have no activity name. The setters change the enum constant itself, so any change is seen by
 * every user of that constant for the rest of the process.
 */
package cc.popin.aladdin.common.device;

public enum EnumLuckyStrActivity {
    Main(""),
    WIFIActivity("com.luckystar.setupwizard.settings.WifiSettingActivity"),
    WIFIAPActivity(""),
    BluetoothActivity("com.luckystar.setupwizard.settings.BluetoothSettingActivity"),
    LEDLightActivity("com.luckystar.setupwizard.settings.BrightnessActivity"),
    KeyStoneCorrectionActivity("com.luckystar.setupwizard.KeystoneActivity"),
    ProjectionSettingsActivity("com.luckystar.setupwizard.settings.ProjectionModeActivity"),
    VideoSettingsActivity(""),
    KeyToneActivity("com.luckystar.setupwizard.settings.KeySoundActivity"),
    SystemInfoActivity("com.luckystar.setupwizard.settings.InfoActivity"),
    SystemUpdateActivity("com.luckystar.setupwizard.settings.UpdateActivity"),
    WindSpeedActivity(""),
    RestoryFactoryActivity("com.luckystar.setupwizard.settings.ResetActivity"),
    TimeSetActivity(""),
    DeviceNameActivity("com.luckystar.setupwizard.settings.DeviceNameActivity"),
    InputMethodActivity(""),
    FocusImgActivity("com.luckystar.setupwizard.settings.FocusSettingActivity");

    public final static String LUCKY_STAR_PKG = "com.luckystar.setupwizard";
    private String actionName;
    private String pkgName;

    /**
     * Delegates with LUCKY_STAR_PKG as the package, so no constant needs to repeat it.
     */
    EnumLuckyStrActivity(String actionName) {
        this(LUCKY_STAR_PKG, actionName);
    }

    EnumLuckyStrActivity(String pkgName, String actionName) {
        this.pkgName = pkgName;
        this.actionName = actionName;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }
}
