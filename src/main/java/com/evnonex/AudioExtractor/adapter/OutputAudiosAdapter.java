/*
 * Shows a list of extracted audio files and runs the per-row actions: play/pause, share, delete,
 * rename and set as ringtone. Play and ringtone requests go to the host through
 * OutputAudioInterface; share goes to Library. Delete and rename on Android R and above may open a
 * MediaStore consent prompt, and the host activity must pass the outcome back through one of the
 * three onAdapterActivity...Result methods. Those methods finish the work using fields set
 * earlier: recyclerpos (the row acted on) and, for rename, fromFilePath, toFilePath and
 * toNewFileName. So a result callback is only meaningful after an options-menu click and a rename
 * or delete attempt on the same adapter instance.
 */
package com.evnonex.AudioExtractor.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evnonex.AudioExtractor.AppUtils;
import com.evnonex.AudioExtractor.Library;
import com.evnonex.AudioExtractor.OutputPojo;
import com.evnonex.AudioExtractor.R;

import java.io.File;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Any list change made here (removal, path update, playing flag) is followed by
 * notifyDataSetChanged, so every row is rebound and bind-time positions stay aligned with the
 * list.
 */
public class OutputAudiosAdapter extends RecyclerView.Adapter<OutputfolderViewHolder> {
    /**
     * The constructor stores the caller's list reference, so rows removed or renamed here also
     * change the caller's list.
     */
    private List<OutputPojo> outputAudioList;
    /**
     * Delete, rename and the write-request prompts cast this to Activity, so those actions need an
     * Activity context.
     */
    private Context context;
    private Library library;
    private String audioPath;
    OutputAudioInterface outputAudioInterface;
    private SharedPreferences preferences;
    /**
     * Index of the last row whose play or options button was clicked, or -1 before any click;
     * delete, rename and the result handlers use it to find the row to remove or update.
     */
    private int recyclerpos = -1;
    /**
     * Re-read from preferences on each click; while the stored flag is true, play and options
     * clicks return early.
     */
    boolean nativeadvisible;
    int optionMenuPos = -1;
    /**
     * Pending-rename state, written by renameVideoFileApi30 before any prompt opens and read back
     * when the result for request code 56 arrives.
     */
    private String fromFilePath = null;
    private String toFilePath = null;
    private String toNewFileName = null;
    /**
     * Request code for the delete-consent prompt; the result handlers remove the row only when
     * this code comes back with RESULT_OK.
     */
    private static final int REQUEST_PERM_DELETE = 1002;

    /**
     * Callbacks to the host: audioPlayPause receives the clicked position, the full list and the
     * new playing state; setRingtone receives a file path.
     */
    public interface OutputAudioInterface {
        void audioPlayPause(int position, List<OutputPojo> list, boolean isPlayerPlaying);
        void setRingtone(String path);
    }

    /**
     * The Library and preferences objects are built once here and reused by every click handler.
     */
    public OutputAudiosAdapter(List<OutputPojo> audioList , Context context,OutputAudioInterface outputAudioInterface) {
        outputAudioList = audioList;
        this.context = context;
        this.outputAudioInterface = outputAudioInterface;
        library = new Library(context);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @NonNull
    @Override
    public OutputfolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches row views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_output_audios,parent,false);
        return new OutputfolderViewHolder(view);
    }

    /**
     * Path of the row whose options menu was opened most recently; the ringtone item reads this
     * field, not the audioPath field.
     */
    String outAudioPath;
    @Override
    public void onBindViewHolder(@NonNull OutputfolderViewHolder holder, int pos) {
        Log.e("TAG","audioList size: " + outputAudioList.size());
        Log.e("TAG","Output adapter onBindViewHolder");
        // position is the index at bind time, while getAdapterPosition is read at click time; the
        // two stay equal because each list change here triggers a full rebind.
        final int position = pos;
        if(outputAudioList != null) {
            // The row model is captured in the listeners below, so clicks act on this object
            // directly.
            final OutputPojo videoModel = outputAudioList.get(holder.getAdapterPosition());
            holder.audio_name.setText(new File(videoModel.getAudioPath()).getName());
            holder.audio_duration.setText(videoModel.getAudioDuration());
            holder.audio_size.setText(videoModel.getAudioSize());
            // The icon reflects the model's isPlaying flag, which the play click toggles before
            // rebinding.
            if(videoModel.isPlaying){
                holder.play_pause_audio.setImageResource(R.drawable.pause_merge);
            }else {
                holder.play_pause_audio.setImageResource(R.drawable.play_merge);
            }
            holder.play_pause_audio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    nativeadvisible = preferences.getBoolean("IsNativeAdVisible", false);
                    Log.e("TAG","nativeadvisible: " + nativeadvisible);
                    if (nativeadvisible) {
                        return;
                    }
                    // Keeps at most one row marked as playing. For example, if row 2 is playing
                    // and row 5 is clicked, row 2 is set to false, recyclerpos becomes 5, row 5
                    // flips to true, and the host gets (5, list, true). The size check skips a
                    // stale index after a removal.
                    if (recyclerpos != -1 && recyclerpos < outputAudioList.size()) {
                        if (recyclerpos != holder.getAdapterPosition()) {
                            outputAudioList.get(recyclerpos).setPlaying(false);
                        }
                    }
                    recyclerpos = position;
                    // The flag is toggled before the host call, so isPlayerPlaying reports the new
                    // state; clicking the same row again flips it back to false.
                    videoModel.setPlaying(!videoModel.isPlaying);
                    outputAudioInterface.audioPlayPause(holder.getAdapterPosition(),outputAudioList,videoModel.isPlaying);
                    // Rebinding every row refreshes both the old and the new row's icon.
                    notifyDataSetChanged();
                }
            });
            holder.options_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Set before the native-ad check, so the path is recorded even when the menu
                    // does not open.
                    outAudioPath = videoModel.getAudioPath();
                    recyclerpos = position;
                    Log.e("TAG","options_menu path: " + videoModel.getAudioPath());
                    nativeadvisible = preferences.getBoolean("IsNativeAdVisible", false);
                    Log.e("TAG","nativeadvisible: " + nativeadvisible);

                    if (nativeadvisible) {
                        return;
                    }

                    // Only logged here; no other shown code reads it.
                    optionMenuPos = holder.getAdapterPosition();
                    Log.e("TAG","optionMenuPos: " + optionMenuPos);

                    // recyclerpos was just set to the bound position, so this is the clicked row's
                    // path; the delete and rename handlers later act on this same index.
                    audioPath = outputAudioList.get(recyclerpos).getAudioPath();
                    PopupMenu popupMenu = new PopupMenu(context,holder.options_menu);
                    popupMenu.inflate(R.menu.user_menu);
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {

                            switch (menuItem.getItemId()){
                                case R.id.share:
                                    Log.e("TAG","shareFile audioPath: " + audioPath);
                                    library.shareFile(audioPath);
                                    break;

                                case R.id.delete:
                                    Log.e("TAG","delete_path: " + audioPath);
                                    deleteAudioFile(audioPath);
                                    Log.e("TAG","delete position: " + holder.getAdapterPosition());

                                    break;

                                case R.id.edit:
                                    // Rename needs API 26 (O) because onSave uses
                                    // java.nio.file.Paths, so older devices get a toast instead.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        renameAudioFile(audioPath, holder.getAdapterPosition());
                                    } else {
                                        Toast.makeText(context, "not supported", Toast.LENGTH_SHORT).show();
                                    }
                                    break;
                                case R.id.set_as:
                                    // Debounce: the flag stays false for 1000 ms, so a second tap
                                    // within one second does nothing; a Timer thread restores it,
                                    // which is why the field is volatile.
                                    if (isRingtoneClicked) {
                                        isRingtoneClicked = false;
                                        // Debounce: allow the next click after one second
                                        Timer timer = new Timer();
                                        timer.schedule(new TimerTask() {
                                            @Override
                                            public void run() {
                                                isRingtoneClicked = true;
                                                // Cancelling the Timer after its single task ends
                                                // its background thread.
                                                timer.cancel();
                                            }
                                        }, 1000L);
                                        // The path is null only if no options menu has been
                                        // opened; in that case a toast reports that the ringtone
                                        // cannot be set.
                                        if (outAudioPath != null) {
                                            Log.e("ringtclicked","clicked");
                                            outputAudioInterface.setRingtone(outAudioPath);
                                        } else {
                                            Toast.makeText(context, context.getResources().getString(R.string.canot_set_ringtone), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    break;
                            }
                            // Every item returns false, so the click is reported to PopupMenu as
                            // not consumed.
                            return false;
                        }
                    });
                    popupMenu.show();
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, matching the null guard in onBindViewHolder.
        return outputAudioList != null ? outputAudioList.size() : 0;
    }

    /**
     * Nothing is deleted until the user confirms in the dialog.
     */
    private void deleteAudioFile(String audioPath) {
        launchAlertDialog(audioPath);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void renameAudioFile(String audioPath,int position) {
        showRenameDialog(context,audioPath,position);
    }

    /**
     * Starts true so the first ringtone tap goes through; only the Timer task sets it back to
     * true.
     */
    private volatile boolean isRingtoneClicked = true;

    private EditText editText;
    /**
     * Drops an edit when the whole inserted text is a substring of blockCharacterSet; returning ""
     * discards it and null keeps it. Typing "#" is dropped and typing "a" is kept. A deletion has
     * empty source, which is always contained, so it returns "" and the deletion still happens.
     */
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source != null && blockCharacterSet.contains(("" + source))) {
                return "";
            }
            return null;
        }
    };

    /**
     * Declared after the filter but set during instance initialization, before any key event can
     * reach the filter.
     */
    private String blockCharacterSet = "~#^|$%&*!";

    private void launchAlertDialog(final String videoPath) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("Delete")
                .setMessage("Are you sure you want to delete?")

                // Specifying a listener allows you to take an action before dismissing the dialog.
                // The dialog is automatically dismissed when a dialog button is clicked.
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Continue with delete operation
                        dialog.dismiss();
                        // On R and above, deletion goes through MediaStore.createDeleteRequest:
                        // the system asks the user, and the row is removed only in a result
                        // handler when REQUEST_PERM_DELETE returns with RESULT_OK.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    // getFileUri finds the MediaStore row by its DATA path; any
                                    // exception while building or launching the request falls
                                    // through to the direct file deletion in the catch block.
                                    PendingIntent pendingIntent = MediaStore.createDeleteRequest(context.getContentResolver(), Collections.singletonList(getFileUri(context, videoPath)));
                                    ActivityCompat.startIntentSenderForResult((Activity) context, pendingIntent.getIntentSender(),REQUEST_PERM_DELETE, null, 0, 0, 0, null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // The fallback deletes the file directly, and its row with it.
                                File file = new File(videoPath);
                                // In this path the row at recyclerpos is removed only if
                                // File.delete reports success; the rebind happens after the
                                // branch.
                                if (file.delete()) {
                                    outputAudioList.remove(recyclerpos);
                                }
                            }
                        }
                        else {
                            // Below R the file is deleted through the file system and the row is
                            // removed at once, with no consent prompt.
                            File file = new File(videoPath);
                            file.delete();
                            outputAudioList.remove(recyclerpos);
                            notifyDataSetChanged();
                        }
                        // Runs on every branch; on the R+ prompt path the list is still unchanged
                        // at this point.
                        notifyDataSetChanged();
                    }
                })

                // A null listener allows the button to dismiss the dialog and take no further action.
                .setNegativeButton("Deny", null)
                .create();
        dialog.show();
    }

    private void makeToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void onSave(String sourcePath, String newName,int position) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File sourceFile = null;
            File dest = null;
            String file = Paths.get(sourcePath).getParent().toString();
            sourceFile = new File(file, new File(sourcePath).getName());
            // The extension comes from the source file, so users type only the base name.
            dest = new File(file, newName + "." + getFileExtension(sourceFile.toString()));
            Log.e("TAG19","SourceFile path: "+ Paths.get(sourcePath).getParent().toString());
            Log.e("TAG19","Source: "+ sourceFile);
            Log.e("TAG19"," Dest: "+ dest);
            Log.e("TAG19","Source.isExist: "+ sourceFile.exists());
            Log.e("TAG19","Dest.isExist: "+ dest.exists());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // A pending grant prompt (false on R and above) is answered in onAdapterActivityResult.
                if (renameVideoFileApi30(sourceFile, dest,newName)) {
                    makeToast("Rename Success");
                    // Only a true result updates the row here; on R and above the prompt result
                    // handler updates it instead, using toFilePath.
                    outputAudioList.get(recyclerpos).setAudioPath(dest.getPath());
                    notifyDataSetChanged();
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    makeToast("Rename Failure");
                }
            } else {
                if (sourceFile.renameTo(dest)) {
                    Log.e("renamed"," Dest: "+ dest);
                    makeToast("Rename Success");
                } else {
                    makeToast("Rename Failure");
                }
            }
        } else {
            // Below Q the rename is a plain File.renameTo in the same folder, and the row path is
            // updated only when it succeeds.
            String file = Paths.get(sourcePath).getParent().toString();
            Log.e("TAG19","folderPath: "+ file);
            Log.e("TAG19","path: "+ sourcePath);
            File sourceFile = new File(file, new File(sourcePath).getName());
            File dest = new File(file, newName + "."+ getFileExtension(sourceFile.toString()));
            if (sourceFile.renameTo(dest)) {
                makeToast("Rename Success");
                Log.e("sourcefile", sourceFile+"");
                Log.e("sourcefile", dest+"");
                outputAudioList.get(recyclerpos).setAudioPath(dest.getPath());
                notifyDataSetChanged();
            } else {
                Log.e("rename", "not worked: "+outputAudioList);
                makeToast("Rename Failure");
            }
        }
    }

    String finalOutputQ = null;
    /**
     * Returns the text after the last dot in the whole path, or null if there is no dot. For
     * example, "/a/b.song.mp3" gives "mp3".
     */
    private String getFileExtension(String filepath) {
        int mid = filepath.lastIndexOf('.');
        if (mid < 0) {
            return null;
        }
        String finalOutput = filepath.substring(mid + 1);
        return finalOutput;
    }

    /**
     * Takes the text after the last '/' and cuts it at its last dot, so "/a/b/song.mp3" gives
     * "song". The name must contain a dot; otherwise substring(0, -1) throws
     * StringIndexOutOfBoundsException.
     */
    private String getFileNameWithoutExtension(String filepath) {
        String temp = null;
        temp = filepath.substring(filepath.lastIndexOf('/') + 1);
        String finalOutput = temp.substring(0, temp.lastIndexOf('.'));
        return finalOutput;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void showRenameDialog(final Context context, final String path, final int position) {
        // The dialog reads this local EditText in its Done handler.
        EditText editText = new EditText(context);
        // Pre-filled with the current base name, so the user edits the name without the extension.
        String bPath = getFileNameWithoutExtension(new File(path).getPath());
        editText.setText(bPath);
        editText.setFilters(new InputFilter[]{filter});
        AlertDialog dialog1 = new AlertDialog.Builder(context)
                .setTitle("Rename File")
                .setMessage("Please, enter new name for a file.")
                .setView(editText)
                .setPositiveButton("Done", new DialogInterface.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.O)
                    public void onClick(DialogInterface dialog, int which) {
                        String editTextName = editText.getText().toString();
                        // onSave adds the original extension back to the typed name; Close
                        // discards the edit.
                        onSave(path, editTextName, position);
                    }
                })
                .setNegativeButton("Close", null)
                .create();
        dialog1.show();
    }


    /**
     * Sets AppUtils.isAdLoadDisable before opening the system write-settings screen.
     */
    private void openAndroidPermissionsMenu() {
        AppUtils.isAdLoadDisable = true;
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        // The "package:" URI makes the write-settings screen open on this app's own entry.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    /**
     * The host activity forwards results here. Code 56 is the write prompt started during rename
     * and REQUEST_PERM_DELETE is the delete prompt. A non-OK result for 56 shows a failure toast;
     * a non-OK delete result changes nothing.
     */
    public void onAdapterActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("TAG5896", "requestCode: " + requestCode);
        if ( resultCode == Activity.RESULT_OK) {
            if (requestCode == 56) {
                // new File throws NullPointerException if fromFilePath or toFilePath is null, so
                // this branch assumes renameVideoFileApi30 has already run on this adapter.
                String fromPath = new File(fromFilePath).toString();
                String toPath = new File(toFilePath).toString();
                Log.e("TAG5896", "DATA: " + data);
                Log.e("TAG5896", "from: " + fromPath);
                Log.e("TAG5896", "to: " + toPath);
                Log.e("TAG5896", "from extension: " + getFileExtension(fromFilePath.toString()));
                if (fromPath != null && toPath != null) {
                    // Rebuilds the display name from the typed base name and the original
                    // extension. For example, fromFilePath /x/song.mp3 and toNewFileName "tune"
                    // give "tune.mp3".
                    String newFileName = toNewFileName + "." + getFileExtension(fromFilePath.toString());
                    Log.e("TAG5896", "newFileName: " + newFileName);
                    // Resolves the content Uri by an exact DATA path match, since the write grant
                    // applies to the MediaStore item.
                    Uri fromUri = getFileUri(context, fromFilePath);
                    Log.e("TAG5896", "fromUri: " + fromUri);
                    ContentResolver contentResolver = context.getContentResolver();
                    ContentValues fromDetails = new ContentValues();
                    // Two updates: the first marks the item pending, the second sets the new
                    // DISPLAY_NAME and clears the pending flag.
                    fromDetails.put(MediaStore.MediaColumns.IS_PENDING, 1);
                    contentResolver.update(fromUri, fromDetails, null, null);
                    fromDetails.clear();
                    fromDetails.put(MediaStore.MediaColumns.DISPLAY_NAME, newFileName);
                    fromDetails.put(MediaStore.MediaColumns.IS_PENDING, 0);
                    contentResolver.update(fromUri, fromDetails, null, null);
                    Log.e("TAG5896", "recyclerPos: " + recyclerpos);
                    Log.e("TAG5896", "final toFilePath: " + toFilePath);
                    // The row takes the path onSave composed, so the list shows the new name
                    // without a reload.
                    outputAudioList.get(recyclerpos).setAudioPath(toFilePath.toString());
                    notifyDataSetChanged();
                }
            }

            // A confirmed delete removes the row at recyclerpos; the file was handled by the
            // system prompt.
            if (requestCode == REQUEST_PERM_DELETE) {
                Log.e("TAG5896", "requestCode: " + requestCode + " RESULT_OK -1");
                if (resultCode == Activity.RESULT_OK){
                    Log.e("TAG5896", "resultCode: " + resultCode + " RESULT_OK -1");
                    Log.e("TAG-SIZE", "before delete videoList size: " + outputAudioList.size());
                    outputAudioList.remove(recyclerpos);
                    Log.e("TAG-SIZE", "after delete videoList size: " + outputAudioList.size());
                    notifyDataSetChanged();
                }
            }
        } else if (requestCode == 56) {
            makeToast("Rename Failure");
        }
    }

    /**
     * Queries the external audio collection for the row whose DATA equals filePath exactly and
     * returns a content Uri for the first match. It returns null when there is no match or the
     * query returns no cursor, and the cursor is closed in either case.
     */
    private Uri getFileUri(Context context, String filePath) {
        Uri fileUri = null;

        Cursor cursor = context.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID},
                MediaStore.Audio.Media.DATA + " = ?",
                new String[]{filePath},
                null
        );

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                // The _ID value is appended to the collection Uri, giving the item Uri used by
                // update, delete and write requests.
                fileUri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, Long.toString(id));
            }
            cursor.close();
        }
        return fileUri;
    }

    /**
     * Runs the same steps as onAdapterActivityResult, so a host can route its results through
     * whichever of the three listener methods it implements.
     */
    public void onAdapterActivityMergerResult(int requestCode, int resultCode, Intent data) {
        Log.e("TAG5896", "requestCode: " + requestCode);
        if ( resultCode == Activity.RESULT_OK) {
            if (requestCode == 56) {
                String fromPath = new File(fromFilePath).toString();
                String toPath = new File(toFilePath).toString();
                Log.e("TAG5896", "DATA: " + data);
                Log.e("TAG5896", "from: " + fromPath);
                Log.e("TAG5896", "to: " + toPath);
                Log.e("TAG5896", "from extension: " + getFileExtension(fromFilePath.toString()));
                if (fromPath != null && toPath != null) {
                    String newFileName = toNewFileName + "." + getFileExtension(fromFilePath.toString());
                    Log.e("TAG5896", "newFileName: " + newFileName);
                    Uri fromUri = getFileUri(context, fromFilePath);
                    Log.e("TAG5896", "fromUri: " + fromUri);
                    ContentResolver contentResolver = context.getContentResolver();
                    ContentValues fromDetails = new ContentValues();
                    fromDetails.put(MediaStore.MediaColumns.IS_PENDING, 1);
                    contentResolver.update(fromUri, fromDetails, null, null);
                    fromDetails.clear();
                    fromDetails.put(MediaStore.MediaColumns.DISPLAY_NAME, newFileName);
                    fromDetails.put(MediaStore.MediaColumns.IS_PENDING, 0);
                    contentResolver.update(fromUri, fromDetails, null, null);
                    Log.e("TAG5896", "recyclerPos: " + recyclerpos);
                    Log.e("TAG5896", "final toFilePath: " + toFilePath);
                    outputAudioList.get(recyclerpos).setAudioPath(toFilePath.toString());
                    notifyDataSetChanged();
                }
            }
            if (requestCode == REQUEST_PERM_DELETE) {
                Log.e("TAG5896", "requestCode: " + requestCode + " RESULT_OK -1");
                if (resultCode == Activity.RESULT_OK){
                    Log.e("TAG5896", "resultCode: " + resultCode + " RESULT_OK -1");
                    Log.e("TAG-SIZE", "before delete videoList size: " + outputAudioList.size());
                    outputAudioList.remove(recyclerpos);
                    Log.e("TAG-SIZE", "after delete videoList size: " + outputAudioList.size());
                    notifyDataSetChanged();
                }
            }
        } else if (requestCode == 56) {
            makeToast("Rename Failure");
        }
    }
    /**
     * Same body as onAdapterActivityResult.
     */
    public void onAdapterActivityCutResult(int requestCode, int resultCode, Intent data) {
        Log.e("TAG5896", "requestCode: " + requestCode);
        if ( resultCode == Activity.RESULT_OK) {
            if (requestCode == 56) {
                // Depends on the same pending-rename fields as the other handlers; they are
                // overwritten by each rename attempt, so a result refers to the latest attempt.
                String fromPath = new File(fromFilePath).toString();
                String toPath = new File(toFilePath).toString();
                Log.e("TAG5896", "DATA: " + data);
                Log.e("TAG5896", "from: " + fromPath);
                Log.e("TAG5896", "to: " + toPath);
                Log.e("TAG5896", "from extension: " + getFileExtension(fromFilePath.toString()));
                if (fromPath != null && toPath != null) {
                    String newFileName = toNewFileName + "." + getFileExtension(fromFilePath.toString());
                    Log.e("TAG5896", "newFileName: " + newFileName);
                    Uri fromUri = getFileUri(context, fromFilePath);
                    Log.e("TAG5896", "fromUri: " + fromUri);
                    ContentResolver contentResolver = context.getContentResolver();
                    ContentValues fromDetails = new ContentValues();
                    fromDetails.put(MediaStore.MediaColumns.IS_PENDING, 1);
                    contentResolver.update(fromUri, fromDetails, null, null);
                    fromDetails.clear();
                    fromDetails.put(MediaStore.MediaColumns.DISPLAY_NAME, newFileName);
                    fromDetails.put(MediaStore.MediaColumns.IS_PENDING, 0);
                    contentResolver.update(fromUri, fromDetails, null, null);
                    Log.e("TAG5896", "recyclerPos: " + recyclerpos);
                    Log.e("TAG5896", "final toFilePath: " + toFilePath);
                    // As in the other handlers, the row updated is recyclerpos, the last row whose
                    // options menu was opened.
                    outputAudioList.get(recyclerpos).setAudioPath(toFilePath.toString());
                    notifyDataSetChanged();
                }
            }

            if (requestCode == REQUEST_PERM_DELETE) {
                Log.e("TAG5896", "requestCode: " + requestCode + " RESULT_OK -1");
                if (resultCode == Activity.RESULT_OK){
                    Log.e("TAG5896", "resultCode: " + resultCode + " RESULT_OK -1");
                    Log.e("TAG-SIZE", "before delete videoList size: " + outputAudioList.size());
                    outputAudioList.remove(recyclerpos);
                    Log.e("TAG-SIZE", "after delete videoList size: " + outputAudioList.size());
                    notifyDataSetChanged();
                }
            }
        } else if (requestCode == 56) {
            makeToast("Rename Failure");
        }
    }

    /**
     * On R and above this stores the pending rename, then tries a direct MediaStore update. It
     * returns true only if both updates complete without throwing. A RecoverableSecurityException
     * opens that exception's consent action with code 56; any other exception opens a write
     * request for the item's content Uri. Below R it returns the result of File.renameTo.
     */
    private boolean renameVideoFileApi30(File fromFile, File toFile,String newName) {
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.R){
            // This Uri is built from the file path and is what both updates target.
            Uri fromUri= Uri.fromFile(new File(fromFile.getPath()));
            // Stored before the attempt so that a result handler triggered by a prompt can finish
            // the rename later.
            fromFilePath = fromFile.getPath();
            toFilePath = toFile.getPath();
            toNewFileName = newName;
            Log.e("fromfile", fromFilePath+"");
            Log.e("toFilePath", toFilePath+"");
            Log.e("toNewFileName", toNewFileName+"");

            try {
                ContentResolver contentResolver = context.getContentResolver();
                ContentValues fromDetails = new ContentValues();
                fromDetails.put(MediaStore.MediaColumns.IS_PENDING, 1);
                contentResolver.update(fromUri, fromDetails, null, null);
                fromDetails.clear();
                // Here DISPLAY_NAME is the full target file name, extension included, taken from
                // toFile.
                fromDetails.put(MediaStore.MediaColumns.DISPLAY_NAME, toFile.getName());
                fromDetails.put(MediaStore.MediaColumns.IS_PENDING, 0);
                contentResolver.update(fromUri, fromDetails, null, null);
                return true;
            } catch (Exception e) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) throw new RuntimeException(e.getMessage(), e);
                // The recoverable case carries its own system action; launching it with code 56
                // routes the answer to the rename branch of the result handlers.
                if( e instanceof RecoverableSecurityException) {
                    RecoverableSecurityException exception=(RecoverableSecurityException)e;
                    try {
                        ((Activity)context).startIntentSenderForResult(exception.getUserAction().getActionIntent().getIntentSender(), 56, null, 0, 0, 0, null);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    // request permission at first
                    Uri uriFiile = getFileUri(context,fromFile.getPath());
                    // When no MediaStore row matches the path, no prompt opens and the method
                    // returns false.
                    if (uriFiile != null) {
                        Log.e("requestwrite", "request");
                        requestVideoWritePermissions((Activity) context, uriFiile);
                    }
                }
            }
            return false;
        } else {
            return fromFile.renameTo(toFile);
        }
    }

    /**
     * On R and above this always launches MediaStore.createWriteRequest for the one Uri under code
     * 56 and returns false; below R it returns true and shows no prompt.
     */
    private boolean requestVideoWritePermissions(Activity activity, Uri fileUri) {
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.R){
            Log.e("TAG5896", "HAS PERMISSION0: " + true);
            // The permission check result is only logged and does not decide whether the prompt
            // opens.
            if (activity.checkUriPermission(fileUri, Binder.getCallingPid(), Binder.getCallingUid(), Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
                Log.e("TAG5896", "HAS PERMISSION1: " + true);
            }


            List<Uri> uriList = new ArrayList<>();
            uriList.add(fileUri);

            try {
                // if not already have permission, request permission
                boolean hasPermission;
                // Fixed to false, so the write request below is always sent.
                hasPermission = false;
                Log.e("TAG5896", "HAS PERMISSION2: " + hasPermission);
                Log.e("TAG5896", "uriList: " + uriList);

                if (!hasPermission) {

                    // Only IntentSender.SendIntentException is caught here; other exceptions from
                    // building the request reach the caller.
                    PendingIntent pi = MediaStore.createWriteRequest(context.getContentResolver(), uriList);

                    IntentSender intentSender = pi.getIntentSender();
                    if (intentSender != null) {
                        ActivityCompat.startIntentSenderForResult((Activity) context, intentSender, 56, null, 0, 0, 0, null);
                    }
                }
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
            return false;
        } else
            return true;
    }

    /**
     * Three result entry points with the same signature, for hosts that route results by screen.
     */
    public interface OnActivityResultListener {
        void onAdapterActivityCutResult(int requestCode, int resultCode, Intent data);
        void onAdapterActivityMergerResult(int requestCode, int resultCode, Intent data);
        void onAdapterActivityResult(int requestCode, int resultCode, Intent data);
    }



    /**
     * Acts only when AppUtils.setRingtoneOut is 1; any other value shows the "already set" toast.
     * On Q and above the ringtone Uri comes from Library and is cached; below Q a MediaStore row
     * is written and then used as the default ringtone.
     */
    public void saveAsRingtone(String audioPath) {
        Log.e("TAG","audioFile: " + audioPath);
        Log.e("TAG","AppUtils.setRingtoneOut: " + AppUtils.setRingtoneOut);
        // Cleared on each call, before either branch.
        AppUtils.settingPerOut = false;

        // Once AppUtils.savedok is set and urisavedvideo holds a Uri, that Uri is applied without
        // looking up audioPath again.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (AppUtils.setRingtoneOut == 1) {
                if (!AppUtils.savedok) {
                    // savedok is static on AppUtils, but urisavedvideo belongs to this adapter, so
                    // a new adapter can find savedok true with an empty cache; the null check
                    // below handles that case.
                    urisavedvideo = library.getAudioUriFromMediaProvider(context, audioPath);
                    AppUtils.savedok = true;
                    RingtoneManager.setActualDefaultRingtoneUri(context.getApplicationContext(),
                            RingtoneManager.TYPE_RINGTONE, urisavedvideo);
                } else {
                    if (urisavedvideo != null) {
                        RingtoneManager.setActualDefaultRingtoneUri(context.getApplicationContext(),
                                RingtoneManager.TYPE_RINGTONE, urisavedvideo);
                    } else {
                        urisavedvideo = library.getAudioUriFromMediaProvider(context, audioPath);
                        AppUtils.savedok = true;
                        RingtoneManager.setActualDefaultRingtoneUri(context.getApplicationContext(),
                                RingtoneManager.TYPE_RINGTONE, urisavedvideo);
                    }
                }
                Toast.makeText(context.getApplicationContext(), context.getResources().
                        getString(R.string.ringtone_set), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context.getApplicationContext(),context.getResources().
                        getString(R.string.ringtone_already_set), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Below Q a ringtone entry is written straight into MediaStore using raw column names.
            if (AppUtils.setRingtoneOut == 1) {
                File ringtoneFile = new File(audioPath);
                String fileName = audioPath.substring(audioPath.lastIndexOf("/") + 1);
                Log.e("TAG", "substring: " + fileName);

                ContentValues values = new ContentValues();
                values.put("_data", ringtoneFile.getAbsolutePath());
                values.put("title", fileName);
                values.put("_size", ringtoneFile.length());
                // The MIME type is set to audio/mp3 whatever the file's real format.
                values.put("mime_type", "audio/mp3");
                values.put("is_ringtone", Boolean.TRUE);
                values.put("is_notification", Boolean.FALSE);
                values.put("is_alarm", Boolean.FALSE);
                values.put("is_music", Boolean.FALSE);
                // Picks the MediaStore audio collection that matches the file's storage location.
                Uri contentUri = MediaStore.Audio.Media.getContentUriForPath(ringtoneFile.getAbsolutePath());
                ContentResolver contentResolver = context.getContentResolver();
                // delete old entry
                contentResolver.delete(contentUri, "_data=?", new String[]{ringtoneFile.getAbsolutePath()});
                final Uri ringtoneUri = contentResolver.insert(contentUri, values);
                // Any exception from setting the default is only printed, and the success toast
                // still shows.
                try {
                    RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, ringtoneUri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(context.getApplicationContext(), context.getResources().
                        getString(R.string.ringtone_set), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context.getApplicationContext(),context.getResources().
                        getString(R.string.ringtone_already_set), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Cached ringtone Uri for the Q+ branch of saveAsRingtone; null until the first successful
     * lookup.
     */
    Uri urisavedvideo = null;
}
