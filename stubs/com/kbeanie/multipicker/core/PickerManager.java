// Stand-in for kbeanie multipicker (com.kbeanie:multipicker): a plain stand-in with only the members
// this app calls.
// Common part of the pickers: starts the system picker (ACTION_GET_CONTENT) from the activity with
// the picker's request code, and turns a picked Uri into a ChosenFile: display name and size from
// the ContentResolver (OpenableColumns), mime type, query uri, and an original path that is a local
// file: the file itself for a file:// Uri, else a copy of the content in the app's external files
// directory of the given type (as the library copies into its cache location).
package com.kbeanie.multipicker.core;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;

import com.kbeanie.multipicker.api.entity.ChosenFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

public abstract class PickerManager {
    protected final Activity activity;
    protected final int pickerType;
    protected int requestId;
    protected boolean allowMultiple;

    public PickerManager(Activity activity, int pickerType) {
        this.activity = activity;
        this.pickerType = pickerType;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    /** Call from onActivityResult with the picker's result data. */
    public abstract void submit(Intent data);

    protected void pickInternal(String mimeType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (allowMultiple) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        activity.startActivityForResult(intent, pickerType);
    }

    private static List<Uri> pickedUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data.getData() != null) {
            uris.add(data.getData());
        } else if (data.getClipData() != null) {
            ClipData clipData = data.getClipData();
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        }
        return uris;
    }

    private void fill(ChosenFile file, Uri uri, String directoryType) throws IOException {
        ContentResolver resolver = activity.getContentResolver();
        file.setQueryUri(uri.toString());
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            file.setOriginalPath(new File(uri.getPath()).getAbsolutePath());
            return;
        }
        String displayName = null;
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                displayName = cursor.getString(0);
            }
        }
        if (displayName == null) {
            displayName = uri.getLastPathSegment();
        }
        File directory = activity.getExternalFilesDir(directoryType);
        if (directory == null) {
            directory = activity.getFilesDir();
        }
        directory.mkdirs();
        File copy = new File(directory, new File(displayName).getName());
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        file.setOriginalPath(copy.getAbsolutePath());
    }

    /**
     * Off the main thread, turns each picked Uri into a chosen file of the picker's kind; the list,
     * or the error's message, goes to the callback on the main thread.
     */
    protected <T extends ChosenFile> void submitChosen(Intent data, Supplier<T> kind, String directoryType,
                                                       Consumer<List<T>> chosen, Consumer<String> error) {
        if (data == null) {
            return;
        }
        List<Uri> uris = pickedUris(data);
        new Thread(() -> {
            try {
                List<T> files = new ArrayList<>();
                for (Uri uri : uris) {
                    T file = kind.get();
                    fill(file, uri, directoryType);
                    files.add(file);
                }
                onMainThread(() -> chosen.accept(files));
            } catch (Exception e) {
                onMainThread(() -> error.accept(e.getMessage()));
            }
        }).start();
    }

    private static void onMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
