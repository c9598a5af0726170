/*
 * Builds a QuestionnaireDto from a TVerSDKProfile and sends it with
 * Integralcore.sendQuestionnaireDto. On a 200 status the callback stores the returned city code
 * and the sent profile id through TverPreference, and the SyncLog variant then also calls
 * Utils.sendSyncLog. isFirstProfile tells whether a profile is the first one TVerTV.listProfiles
 * returns.
 */
package jp.co.renmeto.tvapp.util;

import android.app.Activity;
import android.content.Context;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.renrevia.integralcore.Integralcore;
import jp.co.renrevia.integralcore.dtos.QuestionnaireDto;
import jp.co.renrevia.integralcore.interfaces.IntegralcoreFunction;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.sdk.data.TVerSDKProfile;
import jp.co.renmeto.tvapp.util.preference.TverPreference;

public class IntegralcoreUtil {
    public static boolean isFirstProfile(TVerSDKProfile profile) {
        // Returns false for a null or empty profile list and for any exception thrown here,
        // including one from a null profile or a null first id, after logging it.
        try {
            TVerSDKProfile[] profiles = TVerTV.listProfiles();
            if (profiles == null || profiles.length <= 0) {
                return false;
            }
            return profiles[0].getId().equals(profile.getId());
        } catch (Exception e) {
            DebugLog.d("listProfiles", e.toString());
        }
        return false;
    }

    public static void updateIntegralCore(Context context, TVerSDKProfile profile) {
        // This overload passes true for providing3rdContentPartner.
        QuestionnaireDto questionnaireDto = createQuestionnaire(profile, true);
        updateIntegralCore(context, questionnaireDto);
    }

    public static QuestionnaireDto createQuestionnaire(TVerSDKProfile profile, boolean providing3rdContentPartner) {
        final QuestionnaireDto questionnaireDto = new QuestionnaireDto();

        // The birthday is converted by TverUtils.convertDateIntegralCore before it is stored; the
        // other fields are copied from the profile unchanged.
        final String birthday = TverUtils.convertDateIntegralCore(profile.getProfileBirthday());

        questionnaireDto.uuid = profile.getId();
        questionnaireDto.birthYyyymm01 = birthday;
        questionnaireDto.postCode = profile.getProfileZipCode();
        questionnaireDto.genderCode = profile.getProfileGender();
        questionnaireDto.grossAudience = profile.getProfileType();
        questionnaireDto.providing3rdContentPartner = providing3rdContentPartner;

        return questionnaireDto;
    }

    public static void updateIntegralCore(Context context, QuestionnaireDto dto) {
        // The uuid is captured before sending so the callback saves the id of the profile that was
        // sent, not anything from the response.
        final String id = dto.uuid;
        Integralcore.sendQuestionnaireDto(context, dto, new IntegralcoreFunction<QuestionnaireDto, QuestionnaireDto>() {
            @Override
            public QuestionnaireDto apply(QuestionnaireDto questionnaireDto) {
                // Any status other than 200 only logs, leaving the stored city code and first
                // profile id as they were.
                if (questionnaireDto.statusCode == 200) {
                    TverPreference.saveCityCode(questionnaireDto.cityCode);
                    TverPreference.saveFirstProfileId(id);
                    DebugLog.d("TVERSDK", "UpdateIntegralCore: " + questionnaireDto.cityCode + " - id: " + id);

                } else {
                    DebugLog.d("TVERSDK", "UpdateIntegralCore error");
                }
                return null;
            }
        });
    }

    public static void updateIntegralCoreWithSyncLog(final Activity activity, QuestionnaireDto dto) {
        final String id = dto.uuid;
        Integralcore.sendQuestionnaireDto(activity, dto, new IntegralcoreFunction<QuestionnaireDto, QuestionnaireDto>() {
            @Override
            public QuestionnaireDto apply(QuestionnaireDto questionnaireDto) {
                if (questionnaireDto.statusCode == 200) {
                    TverPreference.saveCityCode(questionnaireDto.cityCode);
                    TverPreference.saveFirstProfileId(id);
                    // The sync log is sent only after a 200 response, once the city code and id
                    // have been saved.
                    Utils.sendSyncLog(activity);
                    DebugLog.d("TVERSDK", "UpdateIntegralCore: " + questionnaireDto.cityCode + " - id: " + id);

                } else {
                    DebugLog.d("TVERSDK", "UpdateIntegralCore error");
                }
                return null;
            }
        });
    }
}
