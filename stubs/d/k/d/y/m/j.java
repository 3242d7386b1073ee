// Stand-in for Firebase Remote Config's ConfigCacheClient (com.google.firebase.remoteconfig.internal.ConfigCacheClient): holds one ConfigContainer in memory. The code never names this type.
package d.k.d.y.m;

import d.k.b.e.i.i_2;

public class j {
    private k container;

    /** clear */
    public synchronized void a() {
        container = null;
    }

    /** get: a complete task whose result is the held container, or null */
    public synchronized i_2<k> b() {
        return new i_2<>(container);
    }

    /** put */
    public synchronized i_2<k> c(k container) {
        this.container = container;
        return new i_2<>(container);
    }
}
