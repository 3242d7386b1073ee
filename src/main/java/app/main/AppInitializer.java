/*
 * Provides one shared OnCompleteListener, INSTANCE, that can be given to a Task so onComplete runs
 * once that task finishes, whether it succeeded or failed.
 */
package app.main;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.jalvomex.storymaker.MyApplication;
import com.jalvomex.storymaker.utils.MyUtil;

public final class AppInitializer implements OnCompleteListener {
    public static final AppInitializer INSTANCE = new AppInitializer();

    @Override
    public final void onComplete(Task task) {
        MyApplication application = MyApplication.instance;
        task.isSuccessful();
        int logLevel = MyUtil.logLevel;
    }
}
