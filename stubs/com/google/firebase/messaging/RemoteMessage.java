// Stand-in for Firebase Cloud Messaging's RemoteMessage: it holds the extras it is built with; the data map is made from them on first read.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Map;

public class RemoteMessage {
    /** the message's extras (data entries are plain String extras) */
    public Bundle bundle;
    /** the data map; null until made from the bundle */
    public Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
