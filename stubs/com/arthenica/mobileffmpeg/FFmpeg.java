// Stand-in for mobile-ffmpeg's FFmpeg: runs the machine's ffmpeg (Debian's, on the PATH).
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The log lines go to Config's log callback and the progress (frame, output time in ms) to its statistics
 * callback, both from worker threads; the exit code goes to the execute callback on the main thread, 255 after
 * cancel().
 */
public class FFmpeg {
    private static final AtomicLong IDS = new AtomicLong();
    // Both guarded by FFmpeg.class; a run is in RUNNING from executeAsync on, its process once started.
    private static final Map<Long, Process> RUNNING = new HashMap<>();
    private static final Set<Long> CANCELLED = new HashSet<>();

    public static long executeAsync(final String[] arguments, final ExecuteCallback callback) {
        final long id = IDS.incrementAndGet();
        synchronized (FFmpeg.class) {
            RUNNING.put(id, null);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int returnCode = execute(id, arguments);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.apply(id, returnCode);
                    }
                });
            }
        }, "ffmpeg-" + id).start();
        return id;
    }

    /** Stops every running execution; each one then ends with RETURN_CODE_CANCEL. */
    public static synchronized void cancel() {
        for (Map.Entry<Long, Process> run : RUNNING.entrySet()) {
            CANCELLED.add(run.getKey());
            if (run.getValue() != null) run.getValue().destroy();
        }
    }

    private static int execute(long id, String[] arguments) {
        // Without an ffmpeg on the PATH, start() fails, the error is logged and the run ends with
        // 1; the library brings its own ffmpeg.
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-nostats", "-progress", "pipe:1"));
        command.addAll(Arrays.asList(arguments));
        int returnCode = 1;
        try {
            final Process process;
            synchronized (FFmpeg.class) {
                if (CANCELLED.contains(id)) return finish(id, returnCode);
                process = new ProcessBuilder(command).start();
                RUNNING.put(id, process);
            }
            process.getOutputStream().close();
            Thread logReader = new Thread(new Runnable() {
                @Override
                public void run() {
                    readLog(process.getErrorStream());
                }
            }, "ffmpeg-log-" + id);
            logReader.start();
            readProgress(process.getInputStream());
            returnCode = process.waitFor();
            logReader.join();
        } catch (IOException e) {
            log(String.valueOf(e));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return finish(id, returnCode);
    }

    private static synchronized int finish(long id, int returnCode) {
        RUNNING.remove(id);
        return CANCELLED.remove(id) ? Config.RETURN_CODE_CANCEL : returnCode;
    }

    private static void readLog(InputStream stream) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
            for (String line; (line = reader.readLine()) != null; ) log(line);
        } catch (IOException ignored) {
        }
    }

    private static void log(String line) {
        LogCallback callback = Config.logCallback;
        if (callback != null) callback.apply(new LogMessage(line));
    }

    /** Reads the key=value blocks of "-progress pipe:1"; each block ends with a "progress=" line. */
    private static void readProgress(InputStream stream) throws IOException {
        int frame = 0;
        long timeUs = 0;
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        for (String line; (line = reader.readLine()) != null; ) {
            int eq = line.indexOf('=');
            if (eq < 0) continue;
            String key = line.substring(0, eq);
            String value = line.substring(eq + 1).trim();
            try {
                if (key.equals("frame")) frame = Integer.parseInt(value);
                else if (key.equals("out_time_us")) timeUs = Long.parseLong(value);
            } catch (NumberFormatException notYetKnown) {
                // "N/A" before the first frame is written
            }
            StatisticsCallback callback = Config.statisticsCallback;
            if (key.equals("progress") && callback != null) {
                callback.apply(new Statistics(frame, (int) (timeUs / 1000)));
            }
        }
    }
}
