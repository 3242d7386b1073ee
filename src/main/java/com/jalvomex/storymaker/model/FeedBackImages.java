/*
 * Holds one image entry: its name, an optional size and path, prefix and postfix string lists, and
 * an optional list of text items. Each constructor fills a different subset, so fields it skips
 * stay null or zero. imgPathExtra and changesOccurs start unset and change only through their
 * setters.
 */
package com.jalvomex.storymaker.model;

import java.util.ArrayList;

public class FeedBackImages {
    private ArrayList<ResponseFeedBack.Texts> textsArrayList;
    private String imgName, imgPath;
    private int imgWidth, imgHeight;
    private ArrayList<String> prefix, postfix;
    private String imgPathExtra = null;
    private boolean changesOccurs = false;

    /**
     * Width comes before height in the parameters.
     */
    public FeedBackImages(String imgName, int imgWidth, int imgHeight, String imgPath, ArrayList<String> prefix, ArrayList<String> postfix) {
        this.imgName = imgName;
        this.imgHeight = imgHeight;
        this.imgWidth = imgWidth;
        this.imgPath = imgPath;
        this.prefix = prefix;
        this.postfix = postfix;
    }

    /**
     * Leaves path, size and postfix unset, so entries made this way return null from getPostfix
     * and 0 from both size getters.
     */
    public FeedBackImages(String imgName, ArrayList<String> prefix, ArrayList<ResponseFeedBack.Texts> textsArrayList) {
        this.imgName = imgName;
        this.prefix = prefix;
        this.textsArrayList = textsArrayList;
    }

    /**
     * The getters hand back the stored list objects themselves, so edits made by a caller change
     * this entry.
     */
    public ArrayList<ResponseFeedBack.Texts> getTextsArrayList() {
        return textsArrayList;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public String getImgName() {
        return imgName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getImgPathExtra() {
        return imgPathExtra;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public ArrayList<String> getPostfix() {
        return postfix;
    }

    public ArrayList<String> getPrefix() {
        return prefix;
    }

    public boolean isChangesOccurs() {
        return changesOccurs;
    }

    public void setChangesOccurs(boolean changesOccurs) {
        this.changesOccurs = changesOccurs;
    }

    public void setImgPathExtra(String imgPathExtra) {
        this.imgPathExtra = imgPathExtra;
    }

    public void setTextsArrayList(ArrayList<ResponseFeedBack.Texts> textsArrayList) {
        this.textsArrayList = textsArrayList;
    }
}
