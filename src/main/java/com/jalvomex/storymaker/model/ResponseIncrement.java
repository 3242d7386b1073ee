package com.jalvomex.storymaker.model;

/**
 * Gson model of the answer to a like/increment request. The server answers
 * {"status":true,"message":"ok"}; the app reads nothing of it.
 */
public class ResponseIncrement {
}
