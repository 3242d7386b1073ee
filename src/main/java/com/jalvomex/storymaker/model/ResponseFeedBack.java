package com.jalvomex.storymaker.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of a template's description, the template.json that ships in each template zip beside
 * output.mp4. Paths are relative to the template's folder. The editor turns the inputs into FFmpeg
 * arguments in this order: each static input, then each image slot (its prefix, the picked or the
 * default image, its postfix), then the sound, so the filter names the inputs by that order
 * ([0:v] is the first static input). In the filter each text's key stands where that text's
 * textfile path goes, and its last output is labelled [video]; the watermark filter is applied to
 * [video] unless the watermark was removed. The postfix arguments come before the output file.
 */
public class ResponseFeedBack {

    /**
     * Length of the video in seconds; music is cut to it.
     */
    @SerializedName("duration")
    @Expose
    private int duration;

    /**
     * Added first, in list order, so index 0 is [0:v] in the filter.
     */
    @SerializedName("static_inputs")
    @Expose
    private List<Inputs> static_inputs;

    /**
     * Image i is input static_inputs.size() + i. With 2 static inputs the first image is [2:v],
     * because prefix and postfix are arguments, not inputs.
     */
    @SerializedName("images")
    @Expose
    private List<Inputs> images;

    /**
     * Null when absent, in which case there are no texts to edit.
     */
    @SerializedName("texts")
    @Expose
    private ArrayList<Texts> texts;

    /**
     * Input after the last image. With 2 static inputs and 3 images it is input 5.
     */
    @SerializedName("sound")
    @Expose
    private String sound;

    /**
     * Each text key in it is replaced by that text's textfile path. Its last output must be
     * labelled [video] for the watermark step.
     */
    @SerializedName("filter")
    @Expose
    private String filter;

    /**
     * Applied to [video] unless the watermark was removed.
     */
    @SerializedName("watermark")
    @Expose
    private String watermark;

    /**
     * Goes between the inputs and the output file.
     */
    @SerializedName("postfix")
    @Expose
    private List<String> postfix;

    public int getDuration() {
        return duration;
    }

    public List<Inputs> getStatic_inputs() {
        return static_inputs;
    }

    public List<Inputs> getImages() {
        return images;
    }

    public ArrayList<Texts> getTexts() {
        return texts;
    }

    public String getSound() {
        return sound;
    }

    public String getFilter() {
        return filter;
    }

    public String getWatermark() {
        return watermark;
    }

    public List<String> getPostfix() {
        return postfix;
    }

    /**
     * A static clip or an image slot: its file and the arguments before and after it. Width and
     * height (the slot's size, the crop's aspect) are given for image slots only.
     */
    public static class Inputs {

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("path")
        @Expose
        private String path;

        /**
         * Width and height stay 0 for static inputs, which carry no size.
         */
        @SerializedName("width")
        @Expose
        private int width;

        @SerializedName("height")
        @Expose
        private int height;

        /**
         * Arguments placed before this input's file, while postfix goes after it.
         */
        @SerializedName("prefix")
        @Expose
        private ArrayList<String> prefix;

        @SerializedName("postfix")
        @Expose
        private ArrayList<String> postfix;

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public ArrayList<String> getPrefix() {
            return prefix;
        }

        public ArrayList<String> getPostfix() {
            return postfix;
        }
    }

    /**
     * One text of the template. type is text, counter, date, time or dropdown; replaced_value is
     * the text drawn (the template's own until the user edits it); text_transform is capitalize,
     * uppercase, lowercase or empty. format (a SimpleDateFormat pattern) and is_time serve date and
     * time texts, dropdown the dropdown's choices; date, month, year, hour and minutes keep the
     * picked date and time.
     */
    public static class Texts {

        @SerializedName("type")
        @Expose
        private String type;

        @SerializedName("label")
        @Expose
        private String label;

        /**
         * Must appear in filter, where it stands for this text's textfile path.
         */
        @SerializedName("key")
        @Expose
        private String key;

        /**
         * Starts as the template's own text. Edits overwrite it, and this value is what gets
         * drawn.
         */
        @SerializedName("replaced_value")
        @Expose
        private String replaced_value;

        @SerializedName("text_transform")
        @Expose
        private String text_transform;

        @SerializedName("dropdown")
        @Expose
        private List<String> dropdown;

        @SerializedName("format")
        @Expose
        private String format;

        @SerializedName("is_time")
        @Expose
        private boolean is_time;

        /**
         * Date and time fields are 0 when absent from the JSON, until a value is picked.
         */
        @SerializedName("date")
        @Expose
        private int date;

        @SerializedName("month")
        @Expose
        private int month;

        @SerializedName("year")
        @Expose
        private int year;

        @SerializedName("hour")
        @Expose
        private int hour;

        @SerializedName("minutes")
        @Expose
        private int minutes;

        public String getType() {
            return type;
        }

        public String getLabel() {
            return label;
        }

        public String getKey() {
            return key;
        }

        public String getReplaced_value() {
            return replaced_value;
        }

        public void setReplaced_value(String replaced_value) {
            this.replaced_value = replaced_value;
        }

        public String getText_transform() {
            return text_transform;
        }

        public List<String> getDropdown() {
            return dropdown;
        }

        public String getFormat() {
            return format;
        }

        public boolean getIs_time() {
            return is_time;
        }

        public int getDate() {
            return date;
        }

        public void setDate(int date) {
            this.date = date;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public int getMinutes() {
            return minutes;
        }

        public void setMinutes(int minutes) {
            this.minutes = minutes;
        }
    }
}
