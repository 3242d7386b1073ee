/*
 * Carries one image's path and bucket name between components as a Parcelable. Both fields are
 * plain settable strings, so a default-constructed instance has both null.
 */
package com.jalvomex.storymaker.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image found by the media scan: its file path and the album (bucket) it lies in.
 */
public class AlbumFile implements Parcelable {
    private String path;
    private String bucketName;

    public AlbumFile() {
    }

    /**
     * Reads must follow writeToParcel's order, path then bucket; swapping either side would
     * exchange the two values on the way back. Parcel carries null strings, so unset fields come
     * back null.
     */
    protected AlbumFile(Parcel in) {
        path = in.readString();
        bucketName = in.readString();
    }

    public static final Creator<AlbumFile> CREATOR = new Creator<AlbumFile>() {
        @Override
        public AlbumFile createFromParcel(Parcel in) {
            return new AlbumFile(in);
        }

        @Override
        public AlbumFile[] newArray(int size) {
            return new AlbumFile[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(bucketName);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }
}
