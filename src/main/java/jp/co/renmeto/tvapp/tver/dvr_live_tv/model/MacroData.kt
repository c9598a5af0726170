/*
 * Serializable holder of optional ad-macro values, all null until set; LiveMainActivity reads it
 * from an Intent extra and passes the same object into every SimplePlayerFragment it creates.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.model

import java.io.Serializable

/**
 * 広告マクロに渡すデータ。キーは MacroField と同じ名前。Intentのextraで渡す
 */
class MacroData : Serializable {
    /**
     * Names stay exactly as written, mixed snake_case and camelCase, because matching by key
     * depends on them; renaming one breaks that match.
     */
    var rdid: String? = null
    var iuid: String? = null
    var idtype: String? = null
    var ntv_ppid: String? = null
    var tvo_ppid: String? = null
    var ex_ppid: String? = null
    var abc_ppid: String? = null
    var tbs_ppid: String? = null
    var tx_ppid: String? = null
    var cx_ppid_gam: String? = null
    var ktv_ppid: String? = null
    var mbs_ppid_gam: String? = null
    var ytv_ppid: String? = null
    /**
     * A string like every other value here, not a boolean.
     */
    var is_lat: String? = null
    var vr_uuid: String? = null
    var interest: String? = null
    var item_category: String? = null
    var item_episodecode: String? = null
    var item_originalmeta1: String? = null
    var item_originalmeta2: String? = null
    var item_programkey: String? = null
    var item_eventid: String? = null
    var video_id: String? = null
    var platformUid: String? = null
    var tvcu_zcode: String? = null
    var tvcu_pcode: String? = null
    var tvcu_age: String? = null
    var tvcu_gender: String? = null
    var tvcu_gender_code: String? = null
    var tvcu_agegrp: String? = null
    var tvcu_audience: String? = null
    var tvcu_ccode: String? = null
    var is_dvr: String? = null
    var delivery_type: String? = null
    var bundle: String? = null
    var tag_type: String? = null
    var device_code: String? = null
    var device: String? = null
    var memberId: String? = null
    var platformAdUid: String? = null
    var personalIsLat: String? = null
}
