/*
 * Supplies the city code for a profile and triggers an integral-core update when the caller
 * reports a zip change. getCityCode compares the given profile with the first profile from
 * TVerTV.listProfiles. It returns the single stored city code when both share an id or when their
 * profile zip codes are equal, and an empty string otherwise.
 */
package jp.co.renmeto.tvapp.tver.manager;

import android.content.Context;

import java.util.Objects;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.sdk.data.TVerSDKProfile;
import jp.co.renmeto.tvapp.util.IntegralcoreUtil;
import jp.co.renmeto.tvapp.util.preference.TverPreference;

/**
 * citycodeの管理
 */

public class AdsInfoManager {

    private final String TAG = getClass().getSimpleName();

    //zipCodeがかわったときのみ
    public static void checkUpdateCityCode(Context context, TVerSDKProfile profile, boolean isUpdateCityCode){
        if(isUpdateCityCode) {
            IntegralcoreUtil.updateIntegralCore(context, profile);
        }
    }

    /**
     * Example: the first profile has zip "100". Another profile with "100" gets the stored code,
     * and one with "200" or null gets "". If the first profile has no profile zip code, every
     * profile gets "".
     */
    public static String getCityCode(TVerSDKProfile profile) {
        TVerSDKProfile superProfile = getFirstProfile();
        if (profile != null && superProfile != null && superProfile.getProfileZipCode() != null) {
            if (!profile.getId().equals(superProfile.getId())) {
                if (Objects.equals(profile.getProfileZipCode(), superProfile.getProfileZipCode())) {
                    return TverPreference.getCityCode();
                } else {
                    DebugLog.d("getCityCode", "CityCode: empty");
                    return "";
                }
            } else {
                return TverPreference.getCityCode();
            }
        }
        return "";
    }

    private static TVerSDKProfile getFirstProfile() {
        TVerSDKProfile superProfile = null;

        try {
            TVerSDKProfile[] profileList = TVerTV.listProfiles();
            if (profileList != null && profileList.length > 0) {
                superProfile = profileList[0];
            }
        } catch (Exception e) {
            // A failing profile list is logged and yields null, which getCityCode treats as having
            // no city code.
            DebugLog.d("reloadData", e.toString());
        }

        return superProfile;
    }
}
