// Stand-in for kbeanie multipicker (com.kbeanie:multipicker): a plain stand-in with only the members
// this app calls.
// pickVideo starts the system video picker (request code Picker.PICK_VIDEO_DEVICE); submit turns its
// result into ChosenVideo objects off the main thread and calls the callback on the main thread.
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenVideo;
import com.kbeanie.multipicker.core.PickerManager;

public final class VideoPicker extends PickerManager {
    private VideoPickerCallback callback;

    public VideoPicker(Activity activity) {
        super(activity, Picker.PICK_VIDEO_DEVICE);
    }

    public void setVideoPickerCallback(VideoPickerCallback callback) {
        this.callback = callback;
    }

    public void allowMultiple() {
        this.allowMultiple = true;
    }

    /** The stand-in makes no preview images either way. */
    public void shouldGeneratePreviewImages(boolean generatePreviewImages) {
    }

    public void pickVideo() {
        pickInternal("video/*");
    }

    @Override
    public void submit(Intent data) {
        submitChosen(data, ChosenVideo::new, Environment.DIRECTORY_MOVIES,
                videos -> callback.onVideosChosen(videos), message -> callback.onError(message));
    }
}
