/*
 * Pairs one weekly report text with a selection flag that starts false.
 */
package com.elremex.ppms.bean;

public class WeekReportStringBean {
    private String weekReportText;
    /**
     * Changed only through setSelect; the constructor leaves it false.
     */
    private boolean isSelect = false;

    public WeekReportStringBean(String weekReportText) {
        this.weekReportText = weekReportText;
    }

    public String getWeekReportText() {
        return weekReportText;
    }

    public void setWeekReportText(String weekReportText) {
        this.weekReportText = weekReportText;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
