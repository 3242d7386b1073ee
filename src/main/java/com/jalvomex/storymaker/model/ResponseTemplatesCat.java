package com.jalvomex.storymaker.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a template list answer (category, search and liked lists). Only the list of the
 * asked kind is filled.
 */
public class ResponseTemplatesCat {

    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("mv_videos")
    @Expose
    private List<ResponseMVTemplates.Templates> mvVideos;

    /**
     * The JSON key begins with a digit, which no Java name may do, so the field takes another
     * name.
     */
    @SerializedName("4k_videos")
    @Expose
    private List<Response4KTemplates.Templates> fourKVideos;

    public boolean getStatus() {
        return status;
    }

    /**
     * Null when the answer holds no list of this kind.
     */
    public List<ResponseMVTemplates.Templates> getmvVideos() {
        return mvVideos;
    }

    public List<Response4KTemplates.Templates> get4kVideos() {
        return fourKVideos;
    }
}
