/*
 * Record of a name, a video path and two string lists, all fixed at construction since there are
 * no setters.
 */
package com.jalvomex.storymaker.model;

import java.util.ArrayList;

public class FeedBackStaticInputs {
    private String name;
    private String videoPath;
    private ArrayList<String> prefix, postfix;

    public FeedBackStaticInputs(String name, String videoPath, ArrayList<String> prefix, ArrayList<String> postfix) {
        this.name = name;
        this.videoPath = videoPath;
        this.prefix = prefix;
        this.postfix = postfix;
    }

    public String getName() {
        return name;
    }

    public ArrayList<String> getPostfix() {
        return postfix;
    }

    /**
     * The stored list itself is returned, so its contents can still change through any holder.
     */
    public ArrayList<String> getPrefix() {
        return prefix;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
