// Stand-in for mobile-ffmpeg's LogCallback: one call per line that ffmpeg logs.
package com.arthenica.mobileffmpeg;

public interface LogCallback {
    void apply(LogMessage message);
}
