// Stand-in for mobile-ffmpeg's ExecuteCallback: the end of an executeAsync run.
package com.arthenica.mobileffmpeg;

public interface ExecuteCallback {
    void apply(long executionId, int returnCode);
}
