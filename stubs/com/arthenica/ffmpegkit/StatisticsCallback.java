// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit), not the library itself: a plain stand-in
// that runs the machine's ffmpeg (/usr/bin/ffmpeg) with the same arguments.
package com.arthenica.ffmpegkit;

/** Receives ffmpeg's progress while a session runs. */
public interface StatisticsCallback {
    void apply(Statistics statistics);
}
