// Stand-in for Firebase Remote Config's FirebaseRemoteConfig: it answers from the app's res/xml/remote_config_defaults.xml.
package d.k.d.y;

import android.app.ActivityThread;
import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import d.k.d.y.m.j;
import d.k.d.y.m.k;
import d.k.d.y.m.m;

/**
 * fetch() reads res/xml/remote_config_defaults.xml (Firebase's defaults format) in place of the server; a JVM system
 * property named like a key overrides that key's value (tests point story_base_url at their template server so).
 * The fetched values become the activated ones through activate() (inlined in RemoteConfigListener).
 */
public class g_2 {
    private static g_2 instance;

    /** the executor that activate() continues on: work runs at once */
    public final Executor b = Runnable::run;
    /** fetched configs */
    public final j c = new j();
    /** activated configs */
    public final j d_5 = new j();
    /** default configs: none are set */
    public final j defaults = new j();
    public final m g = new m(d_5, defaults);

    public static synchronized g_2 getInstance() {
        if (instance == null) {
            instance = new g_2();
        }
        return instance;
    }

    /** getString: the activated value, else the default, else "" */
    public String a(String key) {
        return g.getString(key);
    }

    /**
     * Puts the settings file's values (with their overrides) into the fetched configs; a failed read fails the task.
     * The app's context is the running application's, as Firebase finds it without being handed one.
     */
    public Task<Void> fetch() {
        // Every call rereads the file, while Firebase's fetch() skips the server until the minimum
        // fetch interval has passed (12 hours by default).
        try {
            c.c(new k(readSettings(ActivityThread.currentApplication())));
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    private static Map<String, String> readSettings(Context context) throws Exception {
        Map<String, String> values = new HashMap<>();
        int id = context.getResources().getIdentifier("remote_config_defaults", "xml", context.getPackageName());
        try (XmlResourceParser parser = context.getResources().getXml(id)) {
            String tag = null, key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if (tag.equals("entry")) {
                        key = null;
                    }
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag) && key != null) {
                    values.put(key, parser.getText().trim());
                } else if (event == XmlPullParser.END_TAG) {
                    if (parser.getName().equals("entry") && key != null && !values.containsKey(key)) {
                        values.put(key, "");
                    }
                    tag = null;
                }
            }
        }
        for (Map.Entry<String, String> entry : values.entrySet()) {
            String override = System.getProperty(entry.getKey());
            if (override != null) {
                entry.setValue(override);
            }
        }
        return values;
    }
}
