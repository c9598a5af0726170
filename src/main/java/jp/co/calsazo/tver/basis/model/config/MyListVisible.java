/*
 * Configuration holding the start and the length of a display period. Both are kept as raw
 * strings, and nothing here parses them or checks them against each other.
 */
package jp.co.calsazo.tver.basis.model.config;

import jp.co.calsazo.tver.basis.model.DataModel;

public class MyListVisible extends DataModel {
    private static final String TAG = MyListVisible.class.getSimpleName();

    /**
     * 表示対象とする期間の起点となる日付
     */
    private String startDate;

    /**
     * startDate から何日間を表示対象とするのか
     */
    private String days;

    public String getStartDate() {
        return startDate;
    }

    public String getDays() {
        return days;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setDays(String days) {
        this.days = days;
    }
}
