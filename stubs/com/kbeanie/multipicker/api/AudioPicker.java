// Stand-in for kbeanie multipicker (com.kbeanie:multipicker): a plain stand-in with only the members
// this app calls.
// pickAudio starts the system audio picker (request code Picker.PICK_AUDIO); submit turns its result
// into ChosenAudio objects off the main thread and calls the callback on the main thread.
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.kbeanie.multipicker.api.callbacks.AudioPickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenAudio;
import com.kbeanie.multipicker.core.PickerManager;

import java.util.ArrayList;
import java.util.List;

public final class AudioPicker extends PickerManager {
    private AudioPickerCallback callback;

    public AudioPicker(Activity activity) {
        super(activity, Picker.PICK_AUDIO);
    }

    public void setAudioPickerCallback(AudioPickerCallback callback) {
        this.callback = callback;
    }

    public void pickAudio() {
        pickInternal("audio/*");
    }

    @Override
    public void submit(Intent data) {
        if (data == null) {
            return;
        }
        List<Uri> uris = pickedUris(data);
        new Thread(() -> {
            try {
                List<ChosenAudio> audios = new ArrayList<>();
                for (Uri uri : uris) {
                    ChosenAudio audio = new ChosenAudio();
                    fill(audio, uri, Environment.DIRECTORY_MUSIC);
                    audios.add(audio);
                }
                onMainThread(() -> callback.onAudiosChosen(audios));
            } catch (Exception e) {
                onMainThread(() -> callback.onError(e.getMessage()));
            }
        }).start();
    }
}
