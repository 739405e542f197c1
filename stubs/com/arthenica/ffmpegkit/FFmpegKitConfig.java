// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit), not the library itself: a plain stand-in
// that runs the machine's ffmpeg (/usr/bin/ffmpeg) with the same arguments.
package com.arthenica.ffmpegkit;

public class FFmpegKitConfig {

    static volatile LogCallback logCallback;

    private FFmpegKitConfig() {
    }

    /** Sets the callback that receives the log lines of every session; null removes it. */
    public static void enableLogCallback(LogCallback logCallback) {
        FFmpegKitConfig.logCallback = logCallback;
    }
}
