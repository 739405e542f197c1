package com.evnonex.AudioExtractor.videoplayer.data

/** One MediaStore bucket: id is its BUCKET_ID, folderName its BUCKET_DISPLAY_NAME. */
data class Folder(val id: String, val folderName: String)
