// Stand-in for mobile-ffmpeg's StatisticsCallback: one call per progress report of ffmpeg.
package com.arthenica.mobileffmpeg;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
