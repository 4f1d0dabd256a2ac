package com.ralterel.maike.youDeliver.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import java.util.List;

/**
 * One index letter of the singer list (table Sing_sort) with its singers; only initial_py is stored.
 */
@Entity(tableName = "Sing_sort", indices = {@Index("initial_py")})
public class Singer {
    @PrimaryKey
    @NonNull
    private String initial_py;
    @Ignore
    private List<SingerListBean> singer_list;

    @NonNull
    public String getInitial_py() {
        return initial_py;
    }

    public List<SingerListBean> getSinger_list() {
        return singer_list;
    }
}
