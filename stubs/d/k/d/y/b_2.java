// Stand-in for the continuation inside Firebase Remote Config's activate(): fetched values become the activated values.
package d.k.d.y;

import java.util.List;

import d.k.b.e.i.i_2;
import d.k.d.y.m.k;

public class b_2 implements d.k.b.e.i.b_2<List<i_2<?>>, i_2<Boolean>> {
    public final g_2 a;
    public final i_2<k> b;
    public final i_2<k> c;

    public b_2(g_2 remoteConfig, i_2<k> fetchedTask, i_2<k> activatedTask) {
        this.a = remoteConfig;
        this.b = fetchedTask;
        this.c = activatedTask;
    }

    @Override
    public i_2<Boolean> a(i_2<List<i_2<?>>> allDone) {
        k fetched = b.n() ? b.getResult() : null;
        if (fetched == null || (c.n() && c.getResult() == fetched)) {
            return new i_2<>(false);
        }
        a.d_5.c(fetched);
        a.c.a();
        return new i_2<>(true);
    }
}
