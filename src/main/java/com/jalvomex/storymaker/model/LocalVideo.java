/*
 * Describes a local media file by name and path, with an optional size and a selection flag; being
 * Serializable lets it travel in Intent extras or Bundles.
 */
package com.jalvomex.storymaker.model;

import java.io.Serializable;

public class LocalVideo implements Serializable {
    /**
     * Public and starting false; nothing in this class sets it.
     */
    public boolean isVideo = false;
    private String filePath;
    private int height;
    private boolean isSelected;
    private String name;
    private int width;

    /**
     * Leaves height and width at 0 and the selection flag false.
     */
    public LocalVideo(String name, String filePath) {
        this.name = name;
        this.filePath = filePath;
    }

    /**
     * Takes height before width.
     */
    public LocalVideo(String name, String filePath, int height, int width) {
        this.name = name;
        this.filePath = filePath;
        this.height = height;
        this.width = width;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public int getHeight() {
        return this.height;
    }

    public String getName() {
        return this.name;
    }

    public int getWidth() {
        return this.width;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
