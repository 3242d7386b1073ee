package com.jalvomex.storymaker.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the MV home answer: every category with its MV templates. Templates are also sent
 * to the players as JSON and come in push messages ("mv_data").
 */
public class ResponseMVTemplates {

    /**
     * Gson leaves this false when the key is missing.
     */
    @SerializedName("status")
    @Expose
    private boolean status;

    /**
     * Null, not an empty list, when the answer has no "data" key.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data;

    public boolean getStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * One category with its id, name, image and the templates listed under it.
     */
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
         * Null when a category comes without a "templates" key.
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

    /**
     * One template. ResponseTemplatesCat reuses this class for its "mv_videos" list, so both
     * answers must use these same keys.
     */
    public static class Templates {

        @SerializedName("id")
        @Expose
        private int id;

        @SerializedName("title")
        @Expose
        private String title;

        /**
         * Width and height stay 0 when the server leaves them out.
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

        @SerializedName("video_webm_url")
        @Expose
        private String video_webm_url;

        @SerializedName("zip_url")
        @Expose
        private String zip_url;

        /**
         * The name the zip is saved under; the text before its last dot names the folder it holds.
         */
        @SerializedName("zip_file_name")
        @Expose
        private String zip_file_name;

        @SerializedName("notification_thumb_url")
        @Expose
        private String notification_thumb_url;

        /**
         * 1 for a template unlocked by a rewarded ad, 0 for a free one.
         */
        @SerializedName("is_premium")
        @Expose
        public int is_premium;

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

        public String getVideo_webm_url() {
            return video_webm_url;
        }

        /**
         * These two getters are camel-cased, unlike the rest, but the JSON keys are still zip_url
         * and zip_file_name.
         */
        public String getZipUrl() {
            return zip_url;
        }

        public String getZipFileName() {
            return zip_file_name;
        }

        public String getNotification_thumb_url() {
            return notification_thumb_url;
        }
    }
}
