package com.elremex.ppms.common.util;

import com.elremex.ppms.bean.ProjectDetailInfoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds a workbook in memory: named sheets of text rows, the header first. Rows go to the sheet
 * created last.
 */
public class ExcelOperate {
    private final Map<String, List<String[]>> mSheets = new LinkedHashMap<>();
    private List<String[]> mSheet;

    public ExcelOperate createSheet(String name) {
        mSheet = new ArrayList<>();
        mSheets.put(name, mSheet);
        return this;
    }

    public ExcelOperate createHeader(String[] titles) {
        mSheet.add(titles);
        return this;
    }

    /**
     * One row per project in the twelve columns of the project report: 序号, 项目名称, 项目经理,
     * 进度情况 (current stage) and 时间要求 (start date) are filled, the others left empty.
     */
    public ExcelOperate addRow(List<ProjectDetailInfoBean.DataBean> projects) {
        for (ProjectDetailInfoBean.DataBean project : projects) {
            String[] row = new String[12];
            Arrays.fill(row, "");
            // The header is row 0, so the first project gets 序号 1.
            row[0] = String.valueOf(mSheet.size());
            row[1] = project.getName();
            row[2] = project.getOwnerName();
            row[6] = project.getCurrentStageName();
            row[10] = project.getStartDate();
            mSheet.add(row);
        }
        return this;
    }
}
