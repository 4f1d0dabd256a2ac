/*
 * Plain data holder for one page of hot songs: record and page counts plus a list of SongBean
 * items, each with a getter and setter. With no SerializedName annotations, Gson maps JSON keys to
 * these field names exactly as written.
 */
package com.ralterel.maike.youDeliver.model;

import java.util.List;

public class HotSongList {

    private int record_count;
    private int page_num;
    private int record_page_count;
    private List<SongBean> dataList;

    public int getRecord_count() {
        return record_count;
    }

    public void setRecord_count(int record_count) {
        this.record_count = record_count;
    }

    public int getPage_num() {
        return page_num;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public int getRecord_page_count() {
        return record_page_count;
    }

    public void setRecord_page_count(int record_page_count) {
        this.record_page_count = record_page_count;
    }

    /**
     * Returns the stored list itself, which is null until it is set.
     */
    public List<SongBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<SongBean> dataList) {
        this.dataList = dataList;
    }

}
