/*
 * Groups Music tracks under an album name.
 */
package com.jalvomex.storymaker.model;

import java.util.Vector;

public class MusicAlbum {
    private String name;
    private Vector<Music> songLists;

    public MusicAlbum(String name) {
        this.name = name;
    }

    public MusicAlbum(String name, Vector<Music> songLists) {
        this.name = name;
        this.songLists = songLists;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Creates an empty Vector on the first call, so an album built with only a name still returns
     * a usable list whose additions are kept.
     */
    public Vector<Music> getSongLists() {
        if (this.songLists == null) {
            this.songLists = new Vector<>();
        }
        return this.songLists;
    }

    public void setName(String name) {
        this.name = name;
    }
}
