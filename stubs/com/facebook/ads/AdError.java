// Stand-in for Facebook Audience Network's AdError: why a load failed.
package com.facebook.ads;

public class AdError {
    /** This stand-in has no ads, so every load ends with this error. */
    public static final AdError NO_FILL = new AdError("No Fill");

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
