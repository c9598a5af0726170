/*
 * Request kinds, each holding an integer code from 1 to 6 in its public value field.
 */
package jp.co.renrevia.integralcore.enums;

public enum REQUEST_TYPE {
    MEASURE(1),
    QUESTIONNAIRE_SEND(2),
    CONVERSION(3),
    COOKIE_SYNC(4),
    QUESTIONNAIRE_FETCH(5),
    DMGR_CHECK_SUM_FETCH(6);

    public int value;
    REQUEST_TYPE(int value) {
        this.value = value;
    }
}
