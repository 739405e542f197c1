// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit), not the library itself: a plain stand-in
// that runs the machine's ffmpeg (/usr/bin/ffmpeg) with the same arguments.
package com.arthenica.ffmpegkit;

/** Receives each line that ffmpeg writes to its log (stderr). */
public interface LogCallback {
    void apply(Log log);
}
