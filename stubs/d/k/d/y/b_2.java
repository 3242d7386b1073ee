// Stand-in for the continuation inside Firebase Remote Config's activate(): fetched values become the activated values.
package d.k.d.y;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

import d.k.d.y.m.k;

public class b_2 implements Continuation<List<Task<?>>, Task<Boolean>> {
    public final g_2 a;
    public final Task<k> b;
    public final Task<k> c;

    public b_2(g_2 remoteConfig, Task<k> fetchedTask, Task<k> activatedTask) {
        this.a = remoteConfig;
        this.b = fetchedTask;
        this.c = activatedTask;
    }

    @Override
    public Task<Boolean> then(Task<List<Task<?>>> allDone) {
        k fetched = b.isSuccessful() ? b.getResult() : null;
        // Staleness here is container identity; Firebase compares the two containers' fetch times
        // instead.
        if (fetched == null || (c.isSuccessful() && c.getResult() == fetched)) {
            return Tasks.forResult(false);
        }
        a.d_5.c(fetched);
        a.c.a();
        return Tasks.forResult(true);
    }
}
