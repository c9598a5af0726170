/*
 * Saves a TverConfig built from the XML string through TverConfigLocalStorageManager and checks
 * that each config key reads back through its getter. It then checks that the questionnaire prompt
 * clears once it has been opened.
 */
package jp.co.calsazo.tver.basis.local_strage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import jp.co.calsazo.tver.basis.model.config.DefaultInterest;
import jp.co.calsazo.tver.basis.model.config.TverConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TverConfigLocalStorageManagerTest {
    /**
     * Each config element is found by its key attribute. Values come from attributes of value
     * children, except ads, which uses child elements.
     */
    private static final String XML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><configs>"
            + "<config key=\"maintenance_flag\"><value flag=\"1\"/></config>"
            + "<config key=\"must_version_android\"><value flag=\"true\"/></config>"
            + "<config key=\"to_connection_dmp\"><value flag=\"1\"/></config>"
            + "<config key=\"default_talent_2\"><value id=\"t2\" name=\"Talent\"/></config>"
            + "<config key=\"interest_1\"><value id=\"i1\"/><value text=\"Drama\"/></config>"
            + "<config key=\"interest_2\"><value id=\"i2\" text=\"Music\"/></config>"
            + "<config key=\"contact_topic\"><value text=\"a\"/><value text=\"b\"/></config>"
            + "<config key=\"view_guide\"><value text=\"t\" url=\"https://guide\"/></config>"
            + "<config key=\"ads\"><ad_id>7</ad_id><ad_url>https://ad</ad_url></config>"
            + "<config key=\"privacypolicy_revision\"><value text=\"3\" require_agreement=\"true\"/></config>"
            + "<config key=\"questionnaire\"><value last_date=\"2020-01-01T00:00:00+0900\" title=\"Q\"/></config>"
            + "</configs>";

    @Test
    public void configXmlIsParsedStoredAndReadBack() throws Exception {
        TverConfigLocalStorageManager storage = TverConfigLocalStorageManager.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(storage.saveTverConfig(new TverConfig(XML)));

        assertTrue(storage.getMaintenanceFlag());
        // must_version_android carries true rather than 1 and reads back false, while the flags
        // set to 1 read true.
        assertFalse(storage.getMustVersion());
        assertTrue(storage.getToConnectionDmp());
        assertEquals("Talent", storage.getDefaultTalent02().getName());
        List<DefaultInterest> interests = storage.getDefaultInterest();
        // interest_1 splits id and text across two value elements yet still yields one interest,
        // so the list holds exactly two.
        assertEquals(2, interests.size());
        assertEquals("i1 Drama", interests.get(0).getId() + " " + interests.get(0).getName());
        assertEquals(List.of("a", "b"), storage.getContactTopic());
        // Of view_guide's text and url attributes, getViewGuide returns the url.
        assertEquals("https://guide", storage.getViewGuide());
        assertEquals("7 https://ad", storage.getAds().getAdId() + " " + storage.getAds().getAdUrl());
        // The revision comes from the text attribute; require_agreement is not checked here.
        assertEquals("3", storage.getPrivacyPolicyRevision());
        assertEquals("Q", storage.getQuestionnaire().getTitle());
    }

    @Test
    public void questionnaireIsRequiredOnlyUntilOpenedAfterItsLastDate() throws Exception {
        TverConfigLocalStorageManager storage = TverConfigLocalStorageManager.getInstance(RuntimeEnvironment.getApplication());
        storage.saveTverConfig(new TverConfig(XML));

        // The prompt is required right after saving and stops being required once
        // updateQuestionnaireLastOpenDate records an opening.
        assertTrue(storage.showQuestionnaireRequired());
        storage.updateQuestionnaireLastOpenDate();
        assertFalse(storage.showQuestionnaireRequired());
    }
}
