// Stand-in for Firebase Remote Config's ConfigCacheClient (com.google.firebase.remoteconfig.internal.ConfigCacheClient): holds one ConfigContainer in memory. The code never names this type.
package d.k.d.y.m;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Nothing goes to disk, unlike Firebase's cache, which also keeps each container in a file.
 */
public class j {
    private k container;

    /** clear */
    public synchronized void a() {
        container = null;
    }

    /** get: a complete task whose result is the held container, or null */
    public synchronized Task<k> b() {
        return Tasks.forResult(container);
    }

    /** put */
    public synchronized Task<k> c(k container) {
        this.container = container;
        return Tasks.forResult(container);
    }
}
