/*
 * Collects a list of id and sort pairs, each SbmSortItemInVosBean pairing a String id with an int
 * sort.
 */
package com.elremex.ppms.bean;

import java.util.List;

public class UpdateSbmSortInVo {
    private List<SbmSortItemInVosBean> sbmSortItemInVos;

    public void setSbmSortItemInVos(List<SbmSortItemInVosBean> sbmSortItemInVos) {
        this.sbmSortItemInVos = sbmSortItemInVos;
    }

    public static class SbmSortItemInVosBean {
        private String id;
        /**
         * sort is an int with no uniqueness check; two items may share a value.
         */
        private int sort;

        public void setId(String id) {
            this.id = id;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}
