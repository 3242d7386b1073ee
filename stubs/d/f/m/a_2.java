// Stand-in for PRDownloader's DownloadRequest (d.f.m.a_2): a small working HTTP downloader.
package d.f.m;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * d() copies the URL to dirPath/fileName on its own thread and tells the listeners (l progress, n start, o pause,
 * p cancel, and the one given to d()) on the main thread.
 */
public class a_2 {
    private static final Set<a_2> RUNNING = ConcurrentHashMap.newKeySet();
    private static final AtomicInteger IDS = new AtomicInteger();

    public d.f.e_2 l;
    public d.f.f_2 n;
    /**
     * The pause listener is kept but never called, because this stub cannot pause; PRDownloader
     * can pause and later resume a download.
     */
    public d.f.d_2 o;
    public d.f.b_2 p;
    private final e_2 request;
    private volatile boolean cancelled;
    private volatile URLConnection connection;

    public a_2(e_2 request) {
        this.request = request;
    }

    /** start(): returns the download id at once; the file is written to dirPath/fileName + ".temp" first. */
    public int d(final d.f.c_2 listener) {
        // Ids come from a counter, so repeating the same request gets a new id, whereas
        // PRDownloader derives the id from the URL, folder and file name.
        int id = IDS.incrementAndGet();
        RUNNING.add(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(listener);
            }
        }, "download-" + id).start();
        return id;
    }

    /** cancelAll(): stops every running download and calls its cancel listener. */
    public static void cancelAll() {
        for (a_2 request : RUNNING) {
            if (RUNNING.remove(request)) {
                request.cancel();
            }
        }
    }

    private void cancel() {
        cancelled = true;
        URLConnection current = connection;
        if (current instanceof HttpURLConnection) {
            ((HttpURLConnection) current).disconnect();
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (p != null) p.a();
            }
        });
    }

    private void download(final d.f.c_2 listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (n != null && !cancelled) n.a();
            }
        });
        File file = new File(request.dirPath, request.fileName);
        File temp = new File(request.dirPath, request.fileName + ".temp");
        String failure = null;
        try {
            URLConnection conn = new URL(request.url).openConnection();
            connection = conn;
            int code = conn instanceof HttpURLConnection ? ((HttpURLConnection) conn).getResponseCode() : 200;
            if (code >= 400) {
                failure = "HTTP " + code + " for " + request.url;
            } else {
                long total = conn.getContentLengthLong();
                temp.getParentFile().mkdirs();
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    long lastReport = 0;
                    int count;
                    while (!cancelled && (count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                        done += count;
                        long now = System.nanoTime() / 1000000L;
                        if (now - lastReport >= 100 || done == total) {
                            lastReport = now;
                            progress(done, total);
                        }
                    }
                }
            }
        } catch (IOException e) {
            failure = String.valueOf(e);
        }
        // Whoever takes the request off the running set first (this thread or cancelAll) decides how it ends.
        if (!RUNNING.remove(this)) {
            temp.delete();
            return;
        }
        if (failure == null) {
            file.delete();
            if (!temp.renameTo(file)) failure = "cannot write " + file;
        }
        if (failure != null) temp.delete();
        final String error = failure;
        post(new Runnable() {
            @Override
            public void run() {
                if (error == null) listener.a();
                else listener.b(new d.f.a_2(error));
            }
        });
    }

    private void progress(long done, long total) {
        final d.f.g_2 progress = new d.f.g_2(done, total);
        post(new Runnable() {
            @Override
            public void run() {
                if (l != null && !cancelled) l.a(progress);
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
