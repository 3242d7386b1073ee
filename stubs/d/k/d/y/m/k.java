// Stand-in for Firebase Remote Config's ConfigContainer (com.google.firebase.remoteconfig.internal.ConfigContainer): one set of key/value pairs.
package d.k.d.y.m;

import java.util.Map;

public class k {
    public final Map<String, String> configs;

    public k(Map<String, String> configs) {
        this.configs = configs;
    }
}
