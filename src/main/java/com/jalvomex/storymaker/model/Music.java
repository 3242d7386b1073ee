/*
 * Describes one audio track with artist, title, path, album data and length. The two public long
 * fields are left at 0 by the constructor and can only be set by direct field access.
 */
package com.jalvomex.storymaker.model;

public class Music {
    /**
     * Album art is kept as the raw bytes given, with no decoding here.
     */
    private byte[] albumArt;
    private String albumName;
    public long audio_start_dur;
    private long duration;
    /**
     * Starts false; only setAd changes it.
     */
    private boolean isAd = false;
    public long gap_end_value;
    private String song_artist;
    private String song_path;
    private String song_title;

    /**
     * Parameters run artist, title, path, which differs from the field order.
     */
    public Music(String song_artist, String song_title, String song_path, String albumName, byte[] albumArt, long duration) {
        this.song_artist = song_artist;
        this.song_title = song_title;
        this.song_path = song_path;
        this.albumName = albumName;
        this.albumArt = albumArt;
        this.duration = duration;
    }

    public byte[] getAlbumArt() {
        return this.albumArt;
    }

    public String getAlbumName() {
        return this.albumName;
    }

    public long getDuration() {
        return this.duration;
    }

    public String getSong_artist() {
        return this.song_artist;
    }

    public String getSong_path() {
        return this.song_path;
    }

    public String getSong_title() {
        return this.song_title;
    }

    public boolean isAd() {
        return this.isAd;
    }

    public void setAd(boolean isAd) {
        this.isAd = isAd;
    }
}
