// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit), not the library itself: a plain stand-in
// that runs the machine's ffmpeg (/usr/bin/ffmpeg) with the same arguments.
package com.arthenica.ffmpegkit;

/** Called on a background thread when a session has ended. */
public interface FFmpegSessionCompleteCallback {
    void apply(FFmpegSession session);
}
