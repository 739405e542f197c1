package com.evnonex.AudioExtractor.videoplayer.data

import android.net.Uri

/**
 * One MediaStore video row: path is the DATA path below Android 10 and "" from 10 on,
 * generalPath is always the DATA path (used for the thumbnail).
 */
data class Video(
    val id: String,
    var title: String,
    val duration: Long,
    val folderName: String,
    val size: String,
    var path: String,
    var artUri: Uri,
    val generalPath: String
)
