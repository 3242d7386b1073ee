package com.jalvomex.storymaker.model;

import java.util.ArrayList;

/**
 * An album of the gallery: its name and its images. The gallery's fixed "Camera" and "Gallery"
 * entries are folders with a name and no images.
 */
public class AlbumFolder {
    private String name;
    /**
     * Created empty and never replaced. getAlbumFiles returns this same list, so changes made
     * through it show here.
     */
    private final ArrayList<AlbumFile> albumFiles = new ArrayList<>();

    /**
     * name stays null until set.
     */
    public AlbumFolder() {
    }

    public AlbumFolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<AlbumFile> getAlbumFiles() {
        return albumFiles;
    }

    public void addAlbumFile(AlbumFile albumFile) {
        albumFiles.add(albumFile);
    }
}
