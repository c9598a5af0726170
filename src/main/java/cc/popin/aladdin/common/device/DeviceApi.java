/*
 * Holds the process-wide BaseDeviceApi instance and groups static helper calls by platform.
 * initApi picks LuckyStarApi when FeatureUtils.isAladdinVase() is true and GimiApi otherwise,
 * stores it, then calls init. getInstance just returns that field, so it is null until initApi has
 * run. The nested Gimi and Dalen helpers call GimiApi.getInstance() directly whatever model was
 * chosen, except enableBootTime and setBootTime, which go through the stored instance. Most
 * helpers catch and print exceptions, while those declared to throw Exception pass them to the
 * caller.
 */
package cc.popin.aladdin.common.device;

import android.content.Context;
import android.os.ProjCommon;

import cc.popin.aladdin.common.device.model.AlarmBean;
import cc.popin.aladdin.common.utils.FeatureUtils;
import cc.popin.aladdin.common.utils.GimiApi;

import com.xgimi.xgimiopenapi.beans.NewRTCBean;
import com.xgimi.xgimiopenapi.clients.NewAladdin;

public class DeviceApi {

    /**
     * Private, so only initApi in this class assigns it.
     */
    private static BaseDeviceApi deviceApi;

    public static BaseDeviceApi getInstance() {

        return deviceApi;
    }

    /**
     * Synchronized, so concurrent calls do not interleave, and calling it again replaces the
     * stored instance and runs init again. The field is assigned before init runs. If init throws,
     * the exception is only printed, and getInstance still returns that instance.
     */
    public static synchronized void initApi(Context context) {
        try {
            if (FeatureUtils.isAladdinVase())
                deviceApi = LuckyStarApi.getInstance();
            else
                deviceApi = GimiApi.getInstance();
            deviceApi.init(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static class Gimi {

        public static void setGimiLevelCorrect() {
            GimiApi.setGimiLevelCorrect();
        }

        public static void setAlarm(int type, NewRTCBean newRTCBean) {
            try {
                GimiApi.getInstance().setAlarm(type, newRTCBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static void getAlarm(int type, int serial, NewAladdin.RTCCallback callback) {
            try {
                GimiApi.getInstance().getAlarm(type, serial, callback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static String getBootMode() throws Exception {
            return GimiApi.getInstance().getBootMode();
        }

        /**
         * Goes through the stored instance rather than GimiApi, so on a Vase model it reaches
         * LuckyStarApi. It throws NullPointerException if initApi has not run.
         */
        public static void enableBootTime(boolean status) throws Exception {
            DeviceApi.deviceApi.enableBootTime(status);
        }

        public static void setBootTime(AlarmBean alarmBean) throws Exception {
            DeviceApi.deviceApi.setBootTime(alarmBean);
        }

        public static void generateLogoByTrapezoid() {
            try {
                GimiApi.getInstance().generateLogoByTrapezoid();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static class Dalen {
        /**
         * Unlike the nine-argument overload, this one lets exceptions reach the caller.
         */
        public static void dalenControl(int cmd, int param1, int param2) throws Exception {
            GimiApi.getInstance().dalenControl(cmd, param1, param2);
        }

        public static void dalenControl(int cmd, int param1, int param2, int param3, int param4, int param5, int param6, int param7, int param8) {
            try {
                GimiApi.getInstance().dalenControl(cmd, param1, param2, param3, param4, param5, param6, param7, param8);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static void setDalenCallback(NewAladdin.DalenCallback dalenCallback) {
            try {
                GimiApi.getInstance().setDalenCallback(dalenCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static void setUpdateDalenMcuBin(String path) {
            try {
                GimiApi.getInstance().setUpdateDalenMcuBin(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static void startDalenMcuUpdate() {
            try {
                GimiApi.getInstance().startDalenMcuUpdate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static void setUpdateDalenMcuCallback(NewAladdin.DalenOTACallback dalenOTACallback) {
            try {
                GimiApi.getInstance().setUpdateDalenMcuCallback(dalenOTACallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static class LuckyStar {
        public static void setSecureFlag(boolean secureFlag) {
            // Turns the boolean into the int that SetFlagSecure takes: true becomes 1 and false
            // becomes 0.
            ProjCommon.getInstance().SetFlagSecure(secureFlag ? 1 : 0);
        }
    }
}
