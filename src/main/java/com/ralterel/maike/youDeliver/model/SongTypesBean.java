/*
 * Plain data holder for a song type's id and name, both strings, each with a getter and setter.
 */
package com.ralterel.maike.youDeliver.model;

public class SongTypesBean {

    private String song_type_id;
    private String name;

    public String getSong_type_id() {
        return song_type_id;
    }

    public void setSong_type_id(String song_type_id) {
        this.song_type_id = song_type_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
