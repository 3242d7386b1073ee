package com.jalvomex.storymaker.model;

import java.util.List;

/**
 * Placeholder for the editor's template description: only the text fields (Texts) that the text
 * picker reads and writes, under the JSON keys of their getters.
 */
public class ResponseFeedBack {

    public static class Texts {
        private String type;
        private String label;
        private String replaced_value;
        private String text_transform;
        private List<String> dropdown;
        private String format;
        private boolean is_time;
        private int date;
        private int month;
        private int year;
        private int hour;
        private int minutes;

        public String getType() {
            return type;
        }

        public String getLabel() {
            return label;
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
