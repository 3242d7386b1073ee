// placeholder: the editor's template description (issue 8); only the type that FeedBackImages names.
package com.jalvomex.storymaker.model;

public class ResponseFeedBack {
    public static class Texts {
    }
}
