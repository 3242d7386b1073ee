/*
 * Holds the decoded 4K home answer. Gson fills the private fields by reflection through their
 * @SerializedName keys, and the classes offer only getters. A missing key leaves the Java default:
 * absent status reads false, absent ids and sizes read 0, and absent lists or strings read null.
 * Data and Templates are static nested classes, which Gson can build without an outer instance.
 */
package com.jalvomex.storymaker.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson models of 4K categories and 4K videos: the 4K home answer is every category with its 4K
 * videos. Videos are also sent to the player as JSON and come in push messages ("data").
 */
public class Response4KTemplates {

    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("data")
    @Expose
    private List<Data> data;

    public boolean getStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        @SerializedName("id")
        @Expose
        private int id;

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("image_url")
        @Expose
        private String image_url;

        /**
         * For {"id":3,"templates":[]} getTemplates returns an empty list, while a category with no
         * templates key returns null; code iterating it must tell the two apart.
         */
        @SerializedName("templates")
        @Expose
        private List<Templates> templates;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage_url() {
            return image_url;
        }

        public List<Templates> getTemplates() {
            return templates;
        }
    }

    public static class Templates {

        @SerializedName("id")
        @Expose
        private int id;

        @SerializedName("title")
        @Expose
        private String title;

        /**
         * width and height are whatever the JSON sends; a template missing them reads 0 for both.
         */
        @SerializedName("width")
        @Expose
        private int width;

        @SerializedName("height")
        @Expose
        private int height;

        @SerializedName("thumb_url")
        @Expose
        private String thumb_url;

        @SerializedName("video_url_webm")
        @Expose
        private String video_url_webm;

        @SerializedName("download_url")
        @Expose
        private String download_url;

        /**
         * The file name the video is saved under.
         */
        @SerializedName("video")
        @Expose
        private String video;

        @SerializedName("is_hot")
        @Expose
        private boolean is_hot;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        public String getVideo_url_webm() {
            return video_url_webm;
        }

        public String getDownload_url() {
            return download_url;
        }

        public String getVideo() {
            return video;
        }

        /**
         * An absent is_hot reads false, so only an explicit true marks a template.
         */
        public boolean getIs_hot() {
            return is_hot;
        }
    }
}
