/*
 * Gson model of the JSON carried in a notification's "data" entry: display texts, a channel id and
 * two alternative video templates, each field left null when its key is absent.
 */
package com.jalvomex.storymaker.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FCM {

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("body")
    @Expose
    public String body;

    @SerializedName("color")
    @Expose
    public String color;

    @SerializedName("android_channel_id")
    @Expose
    public String android_channel_id;

    @SerializedName("data")
    @Expose
    public Response4KTemplates.Templates data;

    @SerializedName("mv_data")
    @Expose
    public ResponseMVTemplates.Templates mv_data;
}
