/*
 * Groups gallery images under an album name and a cover URI.
 */
package com.jalvomex.storymaker.model;

import java.util.Vector;

public class GalleryAlbum {
    private Vector<GalleryIamge> albumPhotos;
    private String coverUri;
    private String name;

    public GalleryAlbum() {
    }

    public GalleryAlbum(String name, String coverUri, Vector<GalleryIamge> albumPhotos) {
        this.name = name;
        this.coverUri = coverUri;
        this.albumPhotos = albumPhotos;
    }

    /**
     * Creates an empty Vector on the first call when none was given, so callers never get null and
     * items they add stay in this album.
     */
    public Vector<GalleryIamge> getAlbumPhotos() {
        if (this.albumPhotos == null) {
            this.albumPhotos = new Vector<>();
        }
        return this.albumPhotos;
    }

    public String getCoverUri() {
        return this.coverUri;
    }

    public String getName() {
        return this.name;
    }

    public void setCoverUri(String coverUri) {
        this.coverUri = coverUri;
    }

    public void setName(String name) {
        this.name = name;
    }
}
