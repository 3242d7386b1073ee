package app.main;

import com.jalvomex.storymaker.MyApplication;
import com.jalvomex.storymaker.utils.MyUtil;

import d.k.b.e.i.d_2;
import d.k.b.e.i.i_2;

public final class AppInitializer implements d_2 {
    /**
     * Single shared instance. The class has no fields, so one instance serves every caller.
     */
    public static final AppInitializer INSTANCE = new AppInitializer();

    @Override
    public final void a(i_2 task) {
        MyApplication application = MyApplication.instance;
        task.n();
        int logLevel = MyUtil.logLevel;
    }
}
