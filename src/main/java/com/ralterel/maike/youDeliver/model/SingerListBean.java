/*
 * Room row for one singer, indexed on pid and keyed by serverId. Every field is read through a
 * getter; only pid has a setter.
 */
package com.ralterel.maike.youDeliver.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * One singer (table Singer); pid is the index letter of its group, filled in after parsing.
 */
@Entity(tableName = "Singer", indices = {@Index("pid")})
public class SingerListBean {
    // pid is a non-null column, so setPid must run before the row is written or Room's insert
    // fails.
    @NonNull
    private String pid;
    private String avatar;
    private String keyWordInitialSpell;
    private String name;
    // The key is the server's id rather than a generated one, so no two stored singers can share a
    // serverId.
    @PrimaryKey
    private int serverId;

    @NonNull
    public String getPid() {
        return pid;
    }

    public void setPid(@NonNull String pid) {
        this.pid = pid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getKeyWordInitialSpell() {
        return keyWordInitialSpell;
    }

    public String getName() {
        return name;
    }

    public int getServerId() {
        return serverId;
    }
}
