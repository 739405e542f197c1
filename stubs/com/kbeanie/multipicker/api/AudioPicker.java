// Stand-in for kbeanie multipicker (com.kbeanie:multipicker): a plain stand-in with only the members
// this app calls.
// The app starts the system audio picker itself; submit turns its result into ChosenAudio objects
// off the main thread and calls the callback on the main thread.
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.kbeanie.multipicker.api.callbacks.AudioPickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenAudio;
import com.kbeanie.multipicker.core.PickerManager;

public final class AudioPicker extends PickerManager {
    private AudioPickerCallback callback;

    public AudioPicker(Activity activity) {
        super(activity, Picker.PICK_AUDIO);
    }

    public void setAudioPickerCallback(AudioPickerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void submit(Intent data) {
        submitChosen(data, ChosenAudio::new, Environment.DIRECTORY_MUSIC,
                audios -> callback.onAudiosChosen(audios), message -> callback.onError(message));
    }
}
