/*
 * Gathers string key constants in one object, each value spelled exactly like its constant name.
 * Blank lines split them into groups, and callers read them directly, since the object holds no
 * state or logic.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.model

object MacroField {

    // IDs
    const val rdid = "rdid"
    const val iuid = "iuid"
    const val idtype = "idtype"
    const val ntv_ppid = "ntv_ppid"
    const val tvo_ppid = "tvo_ppid"
    const val ex_ppid = "ex_ppid"
    const val abc_ppid = "abc_ppid"
    const val tbs_ppid = "tbs_ppid"
    const val tx_ppid = "tx_ppid"
    const val cx_ppid_gam = "cx_ppid_gam"
    const val ktv_ppid = "ktv_ppid"
    const val mbs_ppid_gam = "mbs_ppid_gam"
    const val ytv_ppid = "ytv_ppid"

    const val is_lat = "is_lat"
    const val vr_uuid = "vr_uuid"
    const val interest = "interest"

    const val item_category = "item_category"
    const val item_episodecode = "item_episodecode"
    const val item_originalmeta1 = "item_originalmeta1"
    const val item_originalmeta2 = "item_originalmeta2"
    const val item_programkey = "item_programkey"
    const val item_eventid = "item_eventid"
    const val video_id = "video_id"
    /**
     * Values keep their exact case, so camelCase keys such as this one differ from the snake_case
     * ones.
     */
    const val platformUid = "platformUid"
    const val tvcu_zcode = "tvcu_zcode"
    const val tvcu_pcode = "tvcu_pcode"
    const val tvcu_age = "tvcu_age"
    const val tvcu_gender = "tvcu_gender"
    const val tvcu_gender_code = "tvcu_gender_code"
    const val tvcu_agegrp = "tvcu_agegrp"
    const val tvcu_audience = "tvcu_audience"
    const val tvcu_ccode = "tvcu_ccode"
    const val is_dvr = "is_dvr"
    const val delivery_type = "delivery_type"
    const val bundle = "bundle"

    const val tag_type = "tag_type"
    const val device_code = "device_code"
    const val device = "device"

    const val memberId = "memberId"
    const val platformAdUid = "platformAdUid"
    const val personalIsLat = "personalIsLat"

}
