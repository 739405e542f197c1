// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit), not the library itself: a plain stand-in
// that runs the machine's ffmpeg (/usr/bin/ffmpeg) with the same arguments.
package com.arthenica.ffmpegkit;

import java.util.concurrent.atomic.AtomicLong;

/** One ffmpeg run: its arguments, callbacks, state and, once ended, its return code. */
public class FFmpegSession {

    private static final AtomicLong SESSION_IDS = new AtomicLong(1);

    private final long sessionId = SESSION_IDS.getAndIncrement();
    private final String[] arguments;
    private final FFmpegSessionCompleteCallback completeCallback;
    private final LogCallback logCallback;
    private final StatisticsCallback statisticsCallback;
    private volatile SessionState state = SessionState.CREATED;
    private volatile ReturnCode returnCode;
    private volatile String failStackTrace;

    FFmpegSession(String[] arguments, FFmpegSessionCompleteCallback completeCallback,
                  LogCallback logCallback, StatisticsCallback statisticsCallback) {
        this.arguments = arguments;
        this.completeCallback = completeCallback;
        this.logCallback = logCallback;
        this.statisticsCallback = statisticsCallback;
    }

    public long getSessionId() {
        return sessionId;
    }

    /** COMPLETED when ffmpeg exited with 0, FAILED otherwise. */
    public SessionState getState() {
        return state;
    }

    /** The exit code of ffmpeg; null while running or when it could not be started. */
    public ReturnCode getReturnCode() {
        return returnCode;
    }

    /** Set only when ffmpeg could not be run. */
    public String getFailStackTrace() {
        return failStackTrace;
    }

    String[] getArguments() {
        return arguments;
    }

    FFmpegSessionCompleteCallback getCompleteCallback() {
        return completeCallback;
    }

    LogCallback getLogCallback() {
        return logCallback;
    }

    StatisticsCallback getStatisticsCallback() {
        return statisticsCallback;
    }

    void setState(SessionState state) {
        this.state = state;
    }

    void setReturnCode(ReturnCode returnCode) {
        this.returnCode = returnCode;
    }

    void setFailStackTrace(String failStackTrace) {
        this.failStackTrace = failStackTrace;
    }
}
