/*
 * Turns one configuration XML document into a single object whose fields hold the app's settings.
 * It works on a pull parser handed to the parseXML override. parseXML first replaces every holder
 * object and list with a fresh instance. It then walks the stream and passes each config element
 * to parseConfigTag. That method reads the element's key attribute and either hands the whole
 * element to parseAds or visits each nested value element. For each value element, parseValueTag
 * picks a field or holder by the key and fills it from attributes fetched through parseAttribute.
 * The public getters return the stored fields and objects themselves.
 */
package jp.co.calsazo.tver.basis.model.config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.model.XmlDataModel;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds every parsed setting. Fields keep their Java defaults (null, false) until parseXML runs,
 * and only the parse methods write them. Holder objects such as ads or agree are created inside
 * parseXML, so before that call their getters return null.
 */
public class TverConfig extends XmlDataModel {

    private static final String TAG = TverConfig.class.getSimpleName();

    /**
     * Set to true only when the maintenance_flag value carries a flag attribute exactly equal to
     * "1". Any other flag string leaves it false, and so does a missing key.
     */
    private boolean maintenance_flag;

    /**
     * Each KEY_ constant is compared with the key attribute of a config element using exact,
     * case-sensitive equals. The only exception is KEY_DEFAULT_INTEREST, which parseValueTag
     * matches as a prefix.
     */
    private static final String KEY_DOMAIN_PRODUCTION   = "domain_production";
    private static final String KEY_DOMAIN_TEST         = "domain_test";
    private static final String KEY_MAINTENANCE_FLAG    = "maintenance_flag";
    private static final String KEY_MAINTENANCE_MSG     = "maintenance_msg";
    private static final String KEY_VERSION_CHECK       = "version_check_android";
    private static final String KEY_MUST_VERSION        = "must_version_android";
    private static final String KEY_VERSION_CHECK_MESSAGE = "version_check_message_android";
    private static final String KEY_STORE_URL           = "store_url_android";
    private static final String KEY_MYLIST_VISIBLE      = "mylist_visible";
    private static final String KEY_EVENT_INFO          = "event_info";
    private static final String KEY_EVENT_TUTORIAL      = "event_tutorial";
    private static final String KEY_SDK_PRODUCTION      = "SDK_production";
    private static final String KEY_SDK_TEST            = "SDK_test";
    private static final String KEY_SHARE_PRODUCTION    = "share_production";
    private static final String KEY_SHARE_TEST          = "share_test";
    private static final String KEY_DMP_REDIRECT_FREQUENCY = "dmp_redirect_frequency";
    private static final String KEY_DMP_REDIRECT_URL = "dmp_redirect_url";
    private static final String KEY_TO_CONNECTION_DMP = "to_connection_dmp";
    private static final String KEY_CX_APP = "cx_app";
    private static final String KEY_CX_APP_SITE = "cx_appSite";
    /**
     * Each of the ten numbered talent keys maps to its own DefaultTalent field. Keys from
     * default_talent_1 through default_talent_10 each match exactly one field.
     */
    private static final String KEY_DEFAULT_TALENT_01    = "default_talent_1";
    private static final String KEY_DEFAULT_TALENT_02    = "default_talent_2";
    private static final String KEY_DEFAULT_TALENT_03    = "default_talent_3";
    private static final String KEY_DEFAULT_TALENT_04    = "default_talent_4";
    private static final String KEY_DEFAULT_TALENT_05    = "default_talent_5";
    private static final String KEY_DEFAULT_TALENT_06    = "default_talent_6";
    private static final String KEY_DEFAULT_TALENT_07    = "default_talent_7";
    private static final String KEY_DEFAULT_TALENT_08    = "default_talent_8";
    private static final String KEY_DEFAULT_TALENT_09    = "default_talent_9";
    private static final String KEY_DEFAULT_TALENT_10    = "default_talent_10";
    private static final String KEY_DEFAULT_PROGRAM_01    = "default_program_1";
    private static final String KEY_DEFAULT_PROGRAM_02    = "default_program_2";
    private static final String KEY_DEFAULT_PROGRAM_03    = "default_program_3";
    private static final String KEY_DEFAULT_PROGRAM_04    = "default_program_4";
    private static final String KEY_DEFAULT_PROGRAM_05    = "default_program_5";
    private static final String KEY_DEFAULT_PROGRAM_06    = "default_program_6";
    private static final String KEY_DEFAULT_PROGRAM_07    = "default_program_7";
    private static final String KEY_DEFAULT_PROGRAM_08    = "default_program_8";
    private static final String KEY_DEFAULT_PROGRAM_09    = "default_program_9";
    private static final String KEY_DEFAULT_PROGRAM_10    = "default_program_10";
    /**
     * Used with startsWith, so "interest_1" and "interest_99" both match, and so does the bare
     * "interest_". The number after the prefix is never read. The order of the resulting entries
     * comes from document order alone.
     */
    private static final String KEY_DEFAULT_INTEREST = "interest_";
    private static final String KEY_INFO                = "info";
    private static final String KEY_VIEW_GUIDE          = "view_guide";
    private static final String KEY_HOWTO_GUIDE         = "howto_guide";
    private static final String KEY_LINEUP               = "lineup";
    private static final String KEY_FAQ                 = "FAQ";
    private static final String KEY_USER_POLICY         = "user_policy";
    private static final String KEY_PRIVACY_POLICY      = "privacy_policy";
    private static final String KEY_LICENSE             = "license";
    private static final String KEY_CONTACT_EMAIL_TO    = "contact_email_to";
    private static final String KEY_CONTACT_TOPIC       = "contact_topic";
    private static final String KEY_CONTACT             = "contact";
    private static final String KEY_ADS                 = "ads";
    private static final String KEY_AD_DELAY_SEC        = "ad_delay_sec";
    private static final String KEY_AD_EXPIRE_SEC       = "ad_expire_sec";
    private static final String KEY_FORCE_UPDATE        = "force_update";
    private static final String KEY_ATTENTION           = "attention";
    private static final String KEY_AGREE               = "agree";
    private static final String KEY_VERIFICATION        = "verification";
    private static final String KEY_QUESTIONNAIRE       = "questionnaire";
    private static final String KEY_CDN_DOMAIN          = "cdn_domain";
    private static final String KEY_PRIVACY_POLICY_REVISION = "privacypolicy_revision";
    private static final String KEY_TOKYO_2020 = "tokyo2020";

    /**
     * These are element names, not key values. They are looked up only inside the config element
     * whose key is "ads", and there the value is the element's text content rather than an
     * attribute.
     */
    private static final String TAG_AD_ID               = "ad_id";
    private static final String TAG_AD_IMAGE_URL        = "ad_image_url";
    private static final String TAG_AD_URL              = "ad_url";
    private static final String TAG_AD_START_DATE       = "ad_start_date";
    private static final String TAG_AD_FINISH_DATE      = "ad_finish_date";

    /**
     * Flag attributes are compared with FLAG_TRUE by string equality. For example, flag="1" gives
     * true, while "true", "01" or " 1" all give false.
     */
    private static final String FLAG_TRUE  = "1";
    private static final String FLAG_FALSE = "0";

    /**
     * parseXML and parseConfigTag treat only elements with exactly these names as config entries
     * and value entries. Elements with other names are skipped as the loops advance.
     */
    private static final String TAG_CONFIG = "config";
    private static final String TAG_VALUE  = "value";

    /**
     * String fields like this one are assigned directly from an attribute lookup. A later value
     * element for the same key that lacks the attribute therefore resets the field to null, and
     * the last matching value element wins.
     */
    private String domain_production;
    private String domain_test;
    private String maintenance_msg;
    private String version_check;
    /**
     * Filled from the flag attribute of the must_version_android value. It is true only for "1".
     */
    private boolean must_version;
    private String version_check_message;
    private String store_url;
    /**
     * This holder and the other holder fields below are filled through setters. A setter is called
     * only when its attribute is present, so repeated value elements can merge attributes into one
     * object.
     */
    private MyListVisible myListVisible;
    private EventInfo eventInfo;
    private EventTutorial eventTutorial;
    private String sdk_production;
    private String sdk_test;
    private String share_production;
    private String share_test;
    private DefaultTalent defaultTalent01;
    private DefaultTalent defaultTalent02;
    private DefaultTalent defaultTalent03;
    private DefaultTalent defaultTalent04;
    private DefaultTalent defaultTalent05;
    private DefaultTalent defaultTalent06;
    private DefaultTalent defaultTalent07;
    private DefaultTalent defaultTalent08;
    private DefaultTalent defaultTalent09;
    private DefaultTalent defaultTalent10;
    private DefaultProgram defaultProgram01;
    private DefaultProgram defaultProgram02;
    private DefaultProgram defaultProgram03;
    private DefaultProgram defaultProgram04;
    private DefaultProgram defaultProgram05;
    private DefaultProgram defaultProgram06;
    private DefaultProgram defaultProgram07;
    private DefaultProgram defaultProgram08;
    private DefaultProgram defaultProgram09;
    private DefaultProgram defaultProgram10;
    /**
     * The fields from here to contactEmailTo are filled from either a text or a url attribute.
     * When both are present, the url attribute overwrites the text one.
     */
    private String viewGuide;
    private String info;
    private String howToGuide;
    private String lineup;
    private String FAQ;
    private String userPolicy;
    private String privacyPolicy;
    private String license;
    private String contactEmailTo;
    /**
     * Gets one entry per contact_topic value element that has a text attribute, in document order.
     * Duplicates are kept.
     */
    private List<String> contact_topic;
    private Advertising ads;
    /**
     * Kept as the raw attribute string. No numeric parsing happens here, so a non-numeric value is
     * stored unchanged.
     */
    private String ad_delay_sec;
    private String ad_expire_sec;
    private ForceUpdate forceUpdate;
    private Attention attention;
    private Agree agree;
    private Verification verification;
    private Questionnaire questionnaire;
    private String dmp_redirect_frequency;
    private String dmp_redirect_url;
    private boolean to_connection_dmp;

    /**
     * Returns the text attribute of the cdn_domain value. It is null if that key never appeared.
     */
    public String getCdnDomain() {
        return cdnDomain;
    }
    private String cx_app;
    private String cx_appSite;
    private String cdnDomain;
    private PrivacyPolicyRevision privacyPolicyRevision;
    private String contact;
    /**
     * Filled by parseAttributeInfo from the non-text attributes of the info value. The text
     * attribute of that same value goes to the info field instead.
     */
    private Info androidTvInfo;
    private Tokyo2020 tokyo2020;

    /**
     * Returns the live list built during parsing. Callers that add to it or remove from it change
     * this object's state.
     */
    public List<DefaultInterest> getDefaultInterest() {
        return defaultInterests;
    }

    /**
     * Scratch object that gathers id and name across interest_ values. It moves into
     * defaultInterests only once both are non-null, and is then replaced by a new instance.
     */
    private DefaultInterest defaultInterest;
    /**
     * Completed interests in the order in which they became complete. Each entry has a non-null id
     * and name.
     */
    private List<DefaultInterest>defaultInterests;

    /**
     * Hands the raw XML string to XmlDataModel. Any IOException or XmlPullParserException from
     * that constructor reaches the caller, so a malformed document fails construction rather than
     * giving a half-filled object.
     */
    public TverConfig(String xml) throws IOException, XmlPullParserException {
        super(xml);

    }

    @Override
    protected void parseXML(XmlPullParser parser)
            throws IOException, XmlPullParserException {
        // Resets all holders before scanning. Parsing the same instance again therefore starts
        // from empty objects and lists. Plain String and boolean fields are not reset, so they
        // keep earlier values unless they are overwritten.
        int eventType;
        // Creating these first lets parseValueTag call setters and add to lists without null
        // checks. It also means a getter for a key absent from the XML still returns a non-null
        // empty holder.
        contact_topic = new ArrayList<>();
        myListVisible = new MyListVisible();
        eventInfo = new EventInfo();
        eventTutorial = new EventTutorial();
        defaultTalent01 = new DefaultTalent();
        defaultTalent02 = new DefaultTalent();
        defaultTalent03 = new DefaultTalent();
        defaultTalent04 = new DefaultTalent();
        defaultTalent05 = new DefaultTalent();
        defaultTalent06 = new DefaultTalent();
        defaultTalent07 = new DefaultTalent();
        defaultTalent08 = new DefaultTalent();
        defaultTalent09 = new DefaultTalent();
        defaultTalent10 = new DefaultTalent();
        defaultProgram01 = new DefaultProgram();
        defaultProgram02 = new DefaultProgram();
        defaultProgram03 = new DefaultProgram();
        defaultProgram04 = new DefaultProgram();
        defaultProgram05 = new DefaultProgram();
        defaultProgram06 = new DefaultProgram();
        defaultProgram07 = new DefaultProgram();
        defaultProgram08 = new DefaultProgram();
        defaultProgram09 = new DefaultProgram();
        defaultProgram10 = new DefaultProgram();
        defaultInterest = new DefaultInterest();
        defaultInterests = new ArrayList<>();
        ads = new Advertising();
        forceUpdate = new ForceUpdate();
        attention = new Attention();
        agree = new Agree();
        verification = new Verification();
        questionnaire = new Questionnaire();
        androidTvInfo = new Info();
        privacyPolicyRevision = new PrivacyPolicyRevision();
        tokyo2020 = new Tokyo2020();

        // Scans the whole stream. Each config start tag hands control to parseConfigTag, which
        // returns after consuming that element through its end tag, and the loop then continues
        // until END_DOCUMENT.
        do {
            eventType = parser.next();
            if( eventType == XmlPullParser.START_TAG &&
                    parser.getName().equals(TAG_CONFIG) ) {
                parseConfigTag(parser);
            }
        } while( eventType != XmlPullParser.END_DOCUMENT );
    }

    /**
     * Parses one config element, with the parser positioned on its start tag. It must leave the
     * parser on the matching end tag so the loop in parseXML resumes after it.
     */
    private void parseConfigTag( XmlPullParser parser )
            throws IOException, XmlPullParserException {
        // If the element has no key attribute this returns null, and the following key.equals call
        // throws NullPointerException, which ends the parse.
        String key = parseAttributeKey(parser);

        //広告の場合は専用の解析処理で読む
        if( key.equals(KEY_ADS) ) {
            // parseAds reads child elements itself and stops on the closing config tag. Returning
            // right away keeps the value loop below from reading past the end of this element.
            parseAds(parser);
            return;
        }

        // Reads events until the closing config tag. Each value start tag is routed with this
        // element's key, so a config can hold several value elements for one key, for example many
        // contact_topic or interest_ entries.
        int eventType;
        do {
            eventType = parser.next();
            if( eventType == XmlPullParser.START_TAG &&
                    parser.getName().equals(TAG_VALUE) ) {
                parseValueTag(parser, key);
            }
        } while( eventType != XmlPullParser.END_TAG ||
                !parser.getName().equals(TAG_CONFIG) );
    }

    /**
     * Dispatches one value element by the enclosing config key. Only the current element's
     * attributes are read, and the parser is not advanced. A key matching no branch is ignored
     * without error.
     */
    private void parseValueTag(XmlPullParser parser, String key)
            throws IOException, XmlPullParserException {

        if( key.equals(KEY_DOMAIN_PRODUCTION) ) {
            domain_production = parseAttributeText(parser);
        } else if( key.equals(KEY_DOMAIN_TEST) ) {
            domain_test = parseAttributeText(parser);
        } else if( key.equals(KEY_MAINTENANCE_FLAG) ) {
            // A value under this key must have a flag attribute. Without one, parseAttributeFlag
            // returns null and equals throws NullPointerException. The same holds for
            // must_version_android and to_connection_dmp.
            String text = parseAttributeFlag(parser);
            maintenance_flag = text.equals(FLAG_TRUE);
        } else if( key.equals(KEY_MAINTENANCE_MSG) ) {
            maintenance_msg = parseAttributeText(parser);
        } else if( key.equals(KEY_VERSION_CHECK) ) {
            version_check = parseAttributeText(parser);
        } else if ( key.equals(KEY_MUST_VERSION) ) {
            String text = parseAttributeFlag(parser);
            must_version = text.equals(FLAG_TRUE);
        } else if( key.equals(KEY_VERSION_CHECK_MESSAGE) ) {
            version_check_message = parseAttributeText(parser);
        } else if( key.equals(KEY_STORE_URL) ) {
            store_url = parseAttributeText(parser);
        } else if ( key.equals(KEY_MYLIST_VISIBLE) ) {
            // myListVisible, eventInfo and eventTutorial are passed in as the objects to fill.
            // Only attributes that are present are set, so earlier values survive a value element
            // that lacks them.
            parseAttributeMyListVisible(parser, myListVisible);
        } else if ( key.equals(KEY_EVENT_INFO) ) {
            parseAttributeEventInfo(parser, eventInfo);
        } else if ( key.equals(KEY_EVENT_TUTORIAL) ) {
            parseAttributeEventTutorial(parser, eventTutorial);
        } else if( key.equals(KEY_SDK_PRODUCTION) ) {
            sdk_production = parseAttributeText(parser);
        } else if( key.equals(KEY_SDK_TEST) ) {
            sdk_test = parseAttributeText(parser);
        } else if( key.equals(KEY_SHARE_PRODUCTION) ) {
            share_production = parseAttributeText(parser);
        } else if( key.equals(KEY_SHARE_TEST) ) {
            share_test = parseAttributeText(parser);
        } else if( key.equals(KEY_DMP_REDIRECT_FREQUENCY) ) {
            dmp_redirect_frequency = parseAttributeText(parser);
        } else if( key.equals(KEY_DMP_REDIRECT_URL) ) {
            dmp_redirect_url = parseAttributeText(parser);
        } else if( key.equals(KEY_TO_CONNECTION_DMP) ) {
            to_connection_dmp = parseAttributeFlag(parser).equals(FLAG_TRUE);
        } else if( key.equals(KEY_CX_APP) ){
            cx_app = parseAttributeText(parser);
        } else if( key.equals(KEY_CX_APP_SITE) ){
            cx_appSite = parseAttributeText(parser);
        } else if ( key.equals(KEY_DEFAULT_TALENT_01)){
            parseAttributeDefaultTalent(parser, defaultTalent01);
        } else if ( key.equals(KEY_DEFAULT_TALENT_02)){
            parseAttributeDefaultTalent(parser, defaultTalent02);
        } else if ( key.equals(KEY_DEFAULT_TALENT_03)){
            parseAttributeDefaultTalent(parser, defaultTalent03);
        } else if ( key.equals(KEY_DEFAULT_TALENT_04)){
            parseAttributeDefaultTalent(parser, defaultTalent04);
        } else if ( key.equals(KEY_DEFAULT_TALENT_05)){
            parseAttributeDefaultTalent(parser, defaultTalent05);
        } else if ( key.equals(KEY_DEFAULT_TALENT_06)){
            parseAttributeDefaultTalent(parser, defaultTalent06);
        } else if ( key.equals(KEY_DEFAULT_TALENT_07)){
            parseAttributeDefaultTalent(parser, defaultTalent07);
        } else if ( key.equals(KEY_DEFAULT_TALENT_08)){
            parseAttributeDefaultTalent(parser, defaultTalent08);
        } else if ( key.equals(KEY_DEFAULT_TALENT_09)){
            parseAttributeDefaultTalent(parser, defaultTalent09);
        } else if ( key.equals(KEY_DEFAULT_TALENT_10)){
            parseAttributeDefaultTalent(parser, defaultTalent10);
        } else if ( key.equals(KEY_DEFAULT_PROGRAM_01)){
            parseAttributeDefaultProgram(parser, defaultProgram01);
        } else if ( key.equals(KEY_DEFAULT_PROGRAM_02)){
            parseAttributeDefaultProgram(parser, defaultProgram02);
        } else if ( key.equals(KEY_DEFAULT_PROGRAM_03) ){
            parseAttributeDefaultProgram(parser, defaultProgram03);
        } else if ( key.equals(KEY_DEFAULT_PROGRAM_04) ){
            parseAttributeDefaultProgram(parser, defaultProgram04);
        } else if ( key.equals(KEY_DEFAULT_PROGRAM_05) ){
            parseAttributeDefaultProgram(parser, defaultProgram05);
        } else if ( key.equals(KEY_DEFAULT_PROGRAM_06) ){
            parseAttributeDefaultProgram(parser, defaultProgram06);
        } else if ( key.equals(KEY_DEFAULT_PROGRAM_07) ){
            parseAttributeDefaultProgram(parser, defaultProgram07);
        } else if ( key.equals(KEY_DEFAULT_PROGRAM_08) ){
            parseAttributeDefaultProgram(parser, defaultProgram08);
        } else if ( key.equals(KEY_DEFAULT_PROGRAM_09) ){
            parseAttributeDefaultProgram(parser, defaultProgram09);
        } else if ( key.equals(KEY_DEFAULT_PROGRAM_10) ){
            parseAttributeDefaultProgram(parser, defaultProgram10);
        } else if(key.startsWith(KEY_DEFAULT_INTEREST)){
            parseAttributeDefaultInterest(parser,defaultInterest);
            // Until both id and text have been seen, the same object keeps collecting across
            // interest_ values. For example, id="5" with no text, followed by text="News" with no
            // id, gives one entry with id 5 and name News.
            if(defaultInterest.getId()!=null&&defaultInterest.getName()!=null) {
                defaultInterests.add(defaultInterest);
                defaultInterest = new DefaultInterest();
            }
        } else if( key.equals(KEY_INFO) ) {
            // The text attribute sets info and the other attributes fill androidTvInfo, so a
            // single value element can feed both.
            parseAttributeInfo(parser);
        } else if( key.equals(KEY_VIEW_GUIDE) ) {
            parseAttributeViewGuide(parser);
        } else if (key.equals(KEY_HOWTO_GUIDE)) {
            parseAttributeHowToGuide(parser);
        } else if (key.equals(KEY_LINEUP)) {
            parseAttributeLineup(parser);
        } else if (key.equals(KEY_FAQ)) {
            parseAttributeFAQ(parser);
        } else if (key.equals(KEY_USER_POLICY)) {
            parseAttributeUserPolicy(parser);
        } else if (key.equals(KEY_PRIVACY_POLICY)) {
            parseAttributePrivacyPolicy(parser);
        } else if (key.equals(KEY_LICENSE)) {
            parseAttributeLicense(parser);
        } else if (key.equals(KEY_CONTACT_EMAIL_TO)) {
            parseContactEmailTo(parser);
        } else if (key.equals(KEY_CONTACT_TOPIC)) {
            // A value without a text attribute adds nothing. An empty text="" is still added, as
            // an empty string.
            String text = parseAttributeText(parser);
            if( text != null ) {
                contact_topic.add( text );
            }
        } else if( key.equals(KEY_CONTACT) ) {
            // Unlike most String fields here, contact is read from the url attribute. A value with
            // only a text attribute sets it to null.
            contact = parseAttributeUrl(parser);
        } else if( key.equals(KEY_AD_DELAY_SEC) ) {
            ad_delay_sec = parseAttributeText(parser);
        } else if( key.equals(KEY_AD_EXPIRE_SEC) ) {
            ad_expire_sec = parseAttributeText(parser);
        } else if( key.equals(KEY_FORCE_UPDATE) ) {
            parseForceUpdate(parser);
        } else if( key.equals(KEY_ATTENTION) ) {
            parseAttention(parser);
        } else if( key.equals(KEY_AGREE) ) {
            parseAgree(parser);
        } else if( key.equals(KEY_VERIFICATION) ) {
            parseVerification(parser);
        } else if( key.equals(KEY_QUESTIONNAIRE) ) {
            parseQuestionnaire(parser);
        } else if( key.equals(KEY_CDN_DOMAIN) ) {
            cdnDomain = parseAttributeText(parser);
        } else if( key.equals(KEY_PRIVACY_POLICY_REVISION) ) {
            // The holder is passed as an argument, and its field of the same name is what
            // getPrivacyPolicyRevision returns.
            parseAttributePrivacyPolicyRevision(parser,privacyPolicyRevision);
        } else if( key.equals(KEY_TOKYO_2020) ) {
            parseAttributeTokyo2020(parser);
        }
    }

    /**
     * Linear search over the current element's attributes by exact, case-sensitive name. It
     * returns the first match, or null if there is none. An attribute present with an empty value
     * gives "", not null, so callers' null checks let empty strings through.
     */
    private String parseAttribute(XmlPullParser parser,
                                  String attributeName) {
        for( int i = 0; i < parser.getAttributeCount(); i++ ) {
            if( parser.getAttributeName(i).equals(attributeName) ) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }

    /**
     * Each helper from here on fetches one fixed attribute name through parseAttribute. The
     * helpers named parseParam or parseAvailable follow the same pattern.
     */
    private String parseAttributeKey(XmlPullParser parser) {
        return parseAttribute(parser, "key");
    }

    private String parseAttributeFlag(XmlPullParser parser) {
        return parseAttribute(parser, "flag");
    }

    private String parseAttributeText(XmlPullParser parser) {
        return parseAttribute(parser, "text");
    }

    private String parseAttributeName(XmlPullParser parser) {
        return parseAttribute(parser, "name");
    }

    private String parseAttributeId(XmlPullParser parser) {
        return parseAttribute(parser, "id");
    }

    private String parseAttributeStartDate(XmlPullParser parser){
        return parseAttribute(parser,"start_date");
    }

    private String parseAttributeDays(XmlPullParser parser){
        return parseAttribute(parser,"days");
    }

    private String parseAttributeTitle(XmlPullParser parser) {
        return parseAttribute(parser, "title");
    }

    private String parseAttributeMessage(XmlPullParser parser) {
        return parseAttribute(parser, "message");
    }

    private String parseAttributeInitialMessage(XmlPullParser parser){
        return parseAttribute(parser,"initial_message");
    }

    private String parseAttributeRetentionMessage(XmlPullParser parser){
        return parseAttribute(parser,"retention_message");
    }

    private String parseAttributeUrl(XmlPullParser parser) {
        return parseAttribute(parser, "url");
    }

    private String parseAttributeEndDate(XmlPullParser parser) {
        return parseAttribute(parser, "end_date");
    }

    private String parseAttributeVersion(XmlPullParser parser) {
        return parseAttribute(parser, "version");
    }

    private String parseAttributeLastDate(XmlPullParser parser) {
        return parseAttribute(parser, "last_date");
    }

    private String parseAttributeStoreButtonName(XmlPullParser parser) {
        return parseAttribute(parser, "store_button_name");
    }

    private String parseAttributeTermsTitle(XmlPullParser parser) {
        return parseAttribute(parser, "terms_title");
    }

    private String parseAttributeButtonName(XmlPullParser parser) {
        return parseAttribute(parser, "button_name");
    }

    private String parseAttributeVisibleButtonName(XmlPullParser parser) {
        return parseAttribute(parser, "visible_button_name");
    }

    private String parseAttributeAgreeButtonName(XmlPullParser parser) {
        return parseAttribute(parser, "agree_button_name");
    }

    private String parseAttributeCloseButtonName(XmlPullParser parser) {
        return parseAttribute(parser, "close_button_name");
    }

    private String parseAttributeWebViewTitle(XmlPullParser parser) {
        return parseAttribute(parser, "webview_title");
    }

    private String parseAvailableAdvertisingId(XmlPullParser parser) {
        return parseAttribute(parser, "available_advertising_id");
    }

    private String parseParamAdvertisingId(XmlPullParser parser) {
        return parseAttribute(parser, "param_advertising_id");
    }

    private String parseParamRequireAgreement(XmlPullParser parser) {
        return parseAttribute(parser, "require_agreement");
    }

    private String parseAttributeEndpoint(XmlPullParser parser) {
        return parseAttribute(parser, "api_endpoint");
    }

    private String parseAttributeDateText(XmlPullParser parser) {
        return parseAttribute(parser, "date_text");
    }

    private String parseAttributeExpireText(XmlPullParser parser) {
        return parseAttribute(parser, "expire_text");
    }

    /**
     * Only attributes that are present are copied, so repeating the info value merges attributes
     * into the same androidTvInfo object. Later values replace individual fields and leave the
     * rest intact.
     */
    private void parseAttributeInfo(XmlPullParser parser) {
        String text = parseAttributeText(parser);
        if( text != null ) {
            info = text;
        }
        String title = parseAttributeTitle(parser);
        if (title != null) {
            androidTvInfo.setTitle(title);
        }
        String message = parseAttributeMessage(parser);
        if (message != null) {
            androidTvInfo.setMessage(message);
        }
        String visibleButtonName = parseAttributeVisibleButtonName(parser);
        if (visibleButtonName != null) {
            androidTvInfo.setVisibleButtonName(visibleButtonName);
        }
        String closeButtonName = parseAttributeCloseButtonName(parser);
        if (closeButtonName != null) {
            androidTvInfo.setCloseButtonName(closeButtonName);
        }
        String webViewTitle = parseAttributeWebViewTitle(parser);
        if (webViewTitle != null) {
            androidTvInfo.setWebViewTitle(webViewTitle);
        }
        String url = parseAttributeUrl(parser);
        if (url != null) {
            androidTvInfo.setUrl(url);
        }
    }

    /**
     * Text is applied first and url second, so url wins when both are present. For example,
     * text="a" url="b" stores "b", while text="a" alone stores "a". With neither attribute, the
     * previous value stays. The six methods below follow the same order.
     */
    private void parseAttributeViewGuide(XmlPullParser parser) {
        String text = parseAttributeText(parser);
        if(text != null) {
            viewGuide = text;
        }
        String url = parseAttributeUrl(parser);
        if(url != null ) {
            viewGuide = url;
        }
    }

    private void parseAttributeHowToGuide(XmlPullParser parser) {
        String text = parseAttributeText(parser);
        if(text != null) {
            howToGuide = text;
        }
        String url = parseAttributeUrl(parser);
        if(url != null ) {
            howToGuide = url;
        }
    }

    private void parseAttributeLineup(XmlPullParser parser) {
        String text = parseAttributeText(parser);
        if(text != null) {
            lineup = text;
        }
        String url = parseAttributeUrl(parser);
        if(url != null ) {
            lineup = url;
        }
    }

    private void parseAttributeFAQ(XmlPullParser parser) {
        String text = parseAttributeText(parser);
        if(text != null) {
            FAQ = text;
        }
        String url = parseAttributeUrl(parser);
        if(url != null ) {
            FAQ = url;
        }
    }

    private void parseAttributeUserPolicy(XmlPullParser parser) {
        String text = parseAttributeText(parser);
        if(text != null) {
            userPolicy = text;
        }
        String url = parseAttributeUrl(parser);
        if(url != null ) {
            userPolicy = url;
        }
    }

    private void parseAttributePrivacyPolicy(XmlPullParser parser) {
        String text = parseAttributeText(parser);
        if(text != null) {
            privacyPolicy = text;
        }
        String url = parseAttributeUrl(parser);
        if(url != null ) {
            privacyPolicy = url;
        }
    }

    private void parseAttributeLicense(XmlPullParser parser) {
        String text = parseAttributeText(parser);
        if(text != null) {
            license = text;
        }
        String url = parseAttributeUrl(parser);
        if(url != null ) {
            license = url;
        }
    }

    /**
     * Follows the same text-then-url order, so a url attribute overrides the text address.
     */
    private void parseContactEmailTo(XmlPullParser parser) {
        String text = parseAttributeText(parser);
        if(text != null) {
            contactEmailTo = text;
        }
        String url = parseAttributeUrl(parser);
        if(url != null ) {
            contactEmailTo = url;
        }
    }

    /**
     * Both startDate and days are stored as raw strings, and no date or number parsing happens
     * here.
     */
    private void parseAttributeMyListVisible(XmlPullParser parser,MyListVisible data){
        String startDate = parseAttributeStartDate(parser);
        if (startDate != null) {
            data.setStartDate(startDate);
        }
        String days = parseAttributeDays(parser);
        if(days != null){
            data.setDays(days);
        }
    }

    /**
     * Start and end dates are set independently. A value with only end_date keeps any start date
     * set by an earlier value for the same key.
     */
    private void parseAttributeEventInfo(XmlPullParser parser,EventInfo data){
        String startDate = parseAttributeStartDate(parser);
        if (startDate != null) {
            data.setStartDate(startDate);
        }
        String endDate = parseAttributeEndDate(parser);
        if(endDate != null){
            data.setEndDate(endDate);
        }
    }

    private void parseAttributeEventTutorial(XmlPullParser parser,EventTutorial data){
        String startDate = parseAttributeStartDate(parser);
        if (startDate != null) {
            data.setStartDate(startDate);
        }
        String endDate = parseAttributeEndDate(parser);
        if(endDate != null){
            data.setEndDate(endDate);
        }
    }

    /**
     * Fills one of the ten talent slots chosen by parseValueTag. Id and name come from the id and
     * name attributes, each set only when present.
     */
    private void parseAttributeDefaultTalent(XmlPullParser parser,DefaultTalent data) {
        String id = parseAttributeId(parser);
        if (id != null) {
            data.setId(id);
        }
        String name = parseAttributeName(parser);
        if (name != null) {
            data.setName(name);
        }
    }

    /**
     * Same as the talent version but for program slots. It also reads the id and name attributes.
     */
    private void parseAttributeDefaultProgram(XmlPullParser parser,DefaultProgram data) {
        String id = parseAttributeId(parser);
        if (id != null) {
            data.setId(id);
        }
        String name = parseAttributeName(parser);
        if (name != null) {
            data.setName(name);
        }
    }
    /**
     * Unlike the talent and program versions, the name comes from the text attribute, not the name
     * attribute. An interest value written with name="..." never gets a name, so it is never added
     * to the list.
     */
    private void parseAttributeDefaultInterest(XmlPullParser parser,DefaultInterest data){
        String id = parseAttributeId(parser);
        if (id != null) {
            data.setId(id);
        }
        String name = parseAttributeText(parser);
        if (name != null) {
            data.setName(name);
        }
    }

    /**
     * Runs with the parser on the ads config start tag. It reads each recognised child element's
     * text and stops at the closing config tag, which leaves the parser where parseXML expects.
     * Unrecognised child elements are stepped over.
     */
    private void parseAds(XmlPullParser parser)
            throws IOException, XmlPullParserException {
        while( true ) {
            int eventType = parser.next();
            if (eventType == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if( name.equals(TAG_AD_ID) ) {
                    // nextText returns the element's text and moves the parser to that element's
                    // end tag, so the next loop pass continues with the following sibling.
                    ads.setAdId( parser.nextText() );
                } else if( name.equals(TAG_AD_IMAGE_URL) ) {
                    ads.setAdImageUrl( parser.nextText() );
                } else if( name.equals(TAG_AD_URL) ) {
                    ads.setAdUrl( parser.nextText() );
                } else if( name.equals(TAG_AD_START_DATE) ) {
                    ads.setAdStartDate( parser.nextText() );
                } else if( name.equals(TAG_AD_FINISH_DATE) ) {
                    ads.setAdFinishDate( parser.nextText() );
                }
            } else if( eventType == XmlPullParser.END_TAG &&
                    parser.getName().equals(TAG_CONFIG) ) {
                // Leaves on the closing config tag itself, which is the exit position
                // parseConfigTag would also produce.
                break;
            }
        }
    }

    /**
     * Each of version, message and store button name is set only when its attribute is present, so
     * a partial value leaves the other fields untouched.
     */
    private void parseForceUpdate(XmlPullParser parser) {
        String version = parseAttributeVersion(parser);
        if( version != null ) {
            forceUpdate.setVersion(version);
        }

        String message = parseAttributeMessage(parser);
        if( message != null ) {
            forceUpdate.setMessage(message);
        }

        String storeButtonName = parseAttributeStoreButtonName(parser);
        if( storeButtonName != null) {
            forceUpdate.setStoreButtonName(storeButtonName);
        }
    }

    /**
     * Fills title, message and button name independently, each only when its attribute is present.
     */
    private void parseAttention(XmlPullParser parser) {
        String title = parseAttributeTitle(parser);
        if( title != null ) {
            attention.setTitle(title);
        }

        String message = parseAttributeMessage(parser);
        if( message != null ) {
            attention.setMessage(message);
        }

        String buttonName = parseAttributeButtonName(parser);
        if( buttonName != null ) {
            attention.setButtonName(buttonName);
        }
    }

    /**
     * Seven independent attributes, each copied only if present, so they can be spread across
     * several value elements for the agree key.
     */
    private void parseAgree(XmlPullParser parser) {
        String title = parseAttributeTitle(parser);
        if( title != null ) {
            agree.setTitle(title);
        }

        String message = parseAttributeMessage(parser);
        if( message != null ) {
            agree.setMessage(message);
        }

        String termsTitle = parseAttributeTermsTitle(parser);
        if( termsTitle != null ) {
            agree.setTermsTitle(termsTitle);
        }

        String url = parseAttributeUrl(parser);
        if( url != null ) {
            agree.setUrl(url);
        }

        String visibleButtonName = parseAttributeVisibleButtonName(parser);
        if( visibleButtonName != null ) {
            agree.setVisibleButtonName(visibleButtonName);
        }

        String agreeButtonName = parseAttributeAgreeButtonName(parser);
        if( agreeButtonName != null ) {
            agree.setAgreeButtonName(agreeButtonName);
        }

        String closeButtonName = parseAttributeCloseButtonName(parser);
        if( closeButtonName != null ) {
            agree.setCloseButtonName(closeButtonName);
        }
    }

    /**
     * The end date is kept as the raw attribute string, and no date parsing happens here.
     */
    private void parseVerification(XmlPullParser parser) {
        String endDate = parseAttributeEndDate(parser);
        if( endDate != null ) {
            verification.setEndDate(endDate);
        }

        String title = parseAttributeTitle(parser);
        if( title != null ) {
            verification.setTitle(title);
        }

        String message = parseAttributeMessage(parser);
        if( message != null ) {
            verification.setMessage(message);
        }
    }

    /**
     * Reads seven attributes, each copied only if present. Of these, only available_advertising_id
     * is turned into a boolean.
     */
    private void parseQuestionnaire(XmlPullParser parser) {
        String lastDate = parseAttributeLastDate(parser);

        if( lastDate != null ) {
            questionnaire.setLastDate(lastDate);
        }

        String title = parseAttributeTitle(parser);
        if( title != null ) {
            questionnaire.setTitle(title);
        }

        String initialMessage = parseAttributeInitialMessage(parser);
        if( initialMessage != null ) {
            questionnaire.setInitialMessage(initialMessage);
        }

        String retentionMessage = parseAttributeRetentionMessage(parser);
        if( retentionMessage != null ){
            questionnaire.setRetentionMessage(retentionMessage);
        }

        String url = parseAttributeUrl(parser);
        if( url != null ) {
            questionnaire.setUrl(url);
        }
        String availableAdvertisingId = parseAvailableAdvertisingId(parser);
        if (availableAdvertisingId != null) {
            // Only the exact string "1" enables it. Any other present value, such as "true" or
            // "0", sets it to false, and an absent attribute leaves the previous setting.
            questionnaire.setAdvertisingIdSendEnabled("1".equals(availableAdvertisingId));
        }
        String paramAdvertisingId = parseParamAdvertisingId(parser);
        if (paramAdvertisingId != null) {
            questionnaire.setQueryParamAdvertisingId(paramAdvertisingId);
        }
    }

    /**
     * The parameter shadows the field of the same name. Callers pass that field, so the setters
     * write into the object the getter returns.
     */
    private void parseAttributePrivacyPolicyRevision(XmlPullParser parser,PrivacyPolicyRevision privacyPolicyRevision){
        String text = parseAttributeText(parser);
        if ( text != null) {
            privacyPolicyRevision.setText(text);
        }
        String requireAgreement = parseParamRequireAgreement(parser);
        if ( requireAgreement != null ) {
            // Unlike the "1"-based flags elsewhere, this compares with "true", case-sensitive. So
            // "true" gives true, while "1" or "TRUE" gives false.
            privacyPolicyRevision.setRequireAgreement(requireAgreement.equals("true"));
        }
    }

    /**
     * Reads api_endpoint, date_text and expire_text into the tokyo2020 holder, each only when
     * present.
     */
    private void parseAttributeTokyo2020(XmlPullParser parser) {
        String entPoint = parseAttributeEndpoint(parser);
        if (entPoint != null) {
            tokyo2020.setApiEndpoint(entPoint);
        }
        String dateText = parseAttributeDateText(parser);
        if (dateText != null) {
            tokyo2020.setDateText(dateText);
        }
        String expireText = parseAttributeExpireText(parser);
        if (expireText != null) {
            tokyo2020.setExpireText(expireText);
        }
    }

    public String getDomainProduction() {
        return domain_production;
    }

    public String getDomainTest() {
        return domain_test;
    }

    /**
     * Returns false when the flag was absent, not "1", or the key never appeared.
     */
    public boolean getMaintenanceFlag() {
        return maintenance_flag;
    }

    public String getMaintenanceMsg() {
        return maintenance_msg;
    }

    public String getVersionCheck() {
        return version_check;
    }

    /**
     * Returns true only if the must_version_android flag was exactly "1".
     */
    public boolean getMustVersion() {
        return must_version;
    }

    public String getVersionCheckMessage() {
        return version_check_message;
    }

    public String getStoreUrl() {
        return store_url;
    }

    public MyListVisible getMyListVisible() {
        return myListVisible;
    }

    public EventInfo getEventInfo() {
        return eventInfo;
    }

    public EventTutorial getEventTutorial() {
        return eventTutorial;
    }

    public String getSdkProduction() {
        return sdk_production;
    }

    public String getSdkTest() {
        return sdk_test;
    }

    public String getShareProduction() {
        return share_production;
    }

    public String getShareTest() {
        return share_test;
    }

    public String getDmpRedirectFrequency() {
        return dmp_redirect_frequency;
    }

    public String getDmpRedirectUrl() {
        return dmp_redirect_url;
    }

    /**
     * Returns the to_connection_dmp flag under the same "1" rule.
     */
    public boolean getToConnectionDmp() {
        return to_connection_dmp;
    }

    public String getCxApp() {
        return cx_app;
    }

    public String getCxAppSite() {
        return cx_appSite;
    }

    public DefaultTalent getDefaultTalent01() {
        return defaultTalent01;
    }

    public DefaultTalent getDefaultTalent02() {
        return defaultTalent02;
    }

    public DefaultTalent getDefaultTalent03() {
        return defaultTalent03;
    }

    public DefaultTalent getDefaultTalent04() {
        return defaultTalent04;
    }

    public DefaultTalent getDefaultTalent05() {
        return defaultTalent05;
    }

    public DefaultTalent getDefaultTalent06() {
        return defaultTalent06;
    }

    public DefaultTalent getDefaultTalent07() {
        return defaultTalent07;
    }

    public DefaultTalent getDefaultTalent08() {
        return defaultTalent08;
    }

    public DefaultTalent getDefaultTalent09() {
        return defaultTalent09;
    }

    public DefaultTalent getDefaultTalent10() {
        return defaultTalent10;
    }

    public DefaultProgram getDefaultProgram01() {
        return defaultProgram01;
    }

    public DefaultProgram getDefaultProgram02() {
        return defaultProgram02;
    }

    public DefaultProgram getDefaultProgram03() {
        return defaultProgram03;
    }

    public DefaultProgram getDefaultProgram04() {
        return defaultProgram04;
    }

    public DefaultProgram getDefaultProgram05() {
        return defaultProgram05;
    }

    public DefaultProgram getDefaultProgram06() {
        return defaultProgram06;
    }

    public DefaultProgram getDefaultProgram07() {
        return defaultProgram07;
    }

    public DefaultProgram getDefaultProgram08() {
        return defaultProgram08;
    }

    public DefaultProgram getDefaultProgram09() {
        return defaultProgram09;
    }

    public DefaultProgram getDefaultProgram10() {
        return defaultProgram10;
    }

    public String getInfo() {
        return info;
    }

    public String getViewGuide() {
        return viewGuide;
    }

    public String getHowToGuide() {
        return howToGuide;
    }

    public String getLineup() {
        return lineup;
    }

    public String getFAQ() {
        return FAQ;
    }

    public String getUserPolicy() {
        return userPolicy;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public String getLicense() {
        return license;
    }

    public String getContactEmailTo() {
        return contactEmailTo;
    }

    /**
     * Returns the live list filled during parsing, in document order, so callers that change it
     * change this object's state.
     */
    public List<String> getContactTopic() {
        return contact_topic;
    }

    /**
     * Returns the holder filled by parseAds. It has empty fields if the XML had no ads config.
     */
    public Advertising getAds() {
        return ads;
    }

    public String getAdDelaySec() {
        return ad_delay_sec;
    }

    public String getAdExpireSec() {
        return ad_expire_sec;
    }

    public ForceUpdate getForceUpdate() {
        return forceUpdate;
    }

    public Attention getAttention() {
        return attention;
    }

    public Agree getAgree() {
        return agree;
    }

    public Verification getVerification() {
        return verification;
    }

    public Questionnaire getQuestionnaire() {
        return questionnaire;
    }

    public String getContact() {
        return contact;
    }

    /**
     * Returns the holder filled from the non-text attributes of the info value. It is non-null
     * after parsing even if no info key appeared.
     */
    public Info getAndroidTvInfo() {
        return androidTvInfo;
    }

    public PrivacyPolicyRevision getPrivacyPolicyRevision() {
        return privacyPolicyRevision;
    }

    public Tokyo2020 getTokyo2020() {
        return tokyo2020;
    }

}
