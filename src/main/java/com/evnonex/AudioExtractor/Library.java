/*
 * Gathers the helpers an Android audio app uses around its files. It copies picked content into
 * private storage, publishes finished files to the shared audio collection, shares them, sets a
 * file as the default ringtone, deletes folders together with their media-store rows, and formats
 * sizes and durations for display. Most methods work through the Context given to the constructor
 * and its ContentResolver, while a few take their own Context argument instead. Ad revenue is sent
 * to Firebase Analytics, with small amounts summed in shared preferences until they reach a
 * threshold. State is shared with the rest of the app through static flags on AppUtils and
 * MakerApplication, and the permission and share paths set some of these before starting another
 * screen.
 */
package com.evnonex.AudioExtractor;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Each instance is bound to one Context. showLoadingAdDialog, dismissloadingAdDialog and the
 * Q-and-later branch of shareFile cast that Context to Activity, so it must be one when those are
 * called.
 */
public class Library {
    private AdView adView;
    /**
     * Set once by the constructor. It backs the content resolver, system services, toasts and
     * dialogs of every method that takes no Context argument.
     */
    private Context context;

    /**
     * Replaced by each showLoadingAdDialog call and read by dismissloadingAdDialog. It stays null
     * until the first show.
     */
    private Dialog loadingdialog;

    /**
     * Filled by saveAsRingtoneOut on Q and later with the media-store Uri found for the chosen
     * path. It is null when that path has no row.
     */
    Uri urisavedvideo = null;
    boolean settingPer = false;

    /**
     * Holds the Uri of the last copy published by shareFile on Q and later, which is the stream
     * handed to the share chooser.
     */
    Uri urisavedvideoshare = null;

    private boolean premiumBanners = true;

    public Library(Context contextwapper) {
        context = contextwapper;
    }

    /**
     * Derives the type only from the extension in the string, so no file is read. The result is
     * null when MimeTypeMap has no type for that extension.
     */
    public static String getMIMEType(final String filepaths) {
        final String ext = MimeTypeMap.getFileExtensionFromUrl(filepaths);
        if (null != ext)
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        else
            return null;
    }


    /**
     * Opens the system screen where the user lets this package change system settings, which
     * setActualDefaultRingtoneUri needs. AppUtils.isAdLoadDisable is raised before the screen is
     * left.
     */
    private void openAndroidPermissionsMenu() {
        AppUtils.isAdLoadDisable = true;
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        // The package: Uri points the settings screen at this app's own entry rather than the
        // general list.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    /**
     * Adds the revenue of one paid ad event to a running total kept under TroasCache. Once the
     * total reaches 0.01 it is logged and reset to zero. Example: a cache of 0.004 plus 3000
     * micros (0.003) gives 0.007, which is stored; a further 4000 micros gives 0.011, which is
     * logged, and the cache goes back to 0.
     */
    public void Daily_Ads_Revenue(AdValue AD_Value) {
        SharedPreferences.Editor myEdit = MakerApplication.sharedPref.edit();
        double micro = AD_Value.getValueMicros();
        // Micros are millionths of the currency unit, so 2500 micros become 0.0025.
        double revenue = micro / 1000000;
        // Narrowed to float because the cache is kept with getFloat and putFloat.
        float tROAS = (float) (MakerApplication.sharedPref.getFloat("TroasCache", 0) + revenue);
        if (tROAS >= 0.01) {
            LogTroasFirebaseAdRevenueEvent(tROAS);
            myEdit.putFloat("TroasCache", 0);
        } else {
            myEdit.putFloat("TroasCache", tROAS);
        }
        // commit writes synchronously, so the new cache value is stored before the method returns.
        myEdit.commit();
    }

    /**
     * Sends the accumulated amount as value, with currency fixed to USD whatever currency the ads
     * reported.
     */
    public void LogTroasFirebaseAdRevenueEvent(float tROAS) {
        Bundle params = new Bundle();
        params.putDouble("value", tROAS);
        params.putString("currency", "USD");//Change the currency accordingly
        firebaseLogEvents("Daily_Ads_Revenue", params);
        Log.e("revenue", "LogTroasFirebaseAdRevenueEvent Daily_Ads_Revenue :" + params);
    }

    /**
     * Logs one paid_ad_impression event per call, with no accumulation, unlike Daily_Ads_Revenue.
     * The event carries the revenue converted from micros, the currency code and precision type
     * from the AdValue, the given ad unit id and a fixed network name.
     */
    public void Paid_Ad_Impression(AdValue AD_value, String Ad_UNIT_ID) {
        Bundle params = new Bundle();
        double micro = AD_value.getValueMicros();
        double revenue = micro / 1000000;
        params.putDouble("value", revenue);
        Log.e("TAG", "Paid_Ad_Impression revenue: " + revenue);
        params.putString("currency", AD_value.getCurrencyCode());
        // The precision type int is sent as its decimal string.
        params.putString("precision", String.valueOf(AD_value.getPrecisionType()));
        params.putString("adunitid", Ad_UNIT_ID);
        params.putString("network", "Admob");
        Log.e("revenue", "Daily_Ads_Revenue paid_ad_impression :" + params);
        firebaseLogEvents("paid_ad_impression", params);
    }


    /**
     * Registers sourceFile as a ringtone or notification sound in the audio media store and makes
     * it the default for type. On Q and later the bytes are copied into a new media-store item,
     * and false is returned if that copy throws; below Q the row points at the file's own path.
     * Any other type value adds neither flag but still reaches setActualDefaultRingtoneUri.
     */
    @TargetApi(Build.VERSION_CODES.Q)
    public boolean SetAsRingtoneOrNotification(File sourceFile, final int type, Context context, String ringName) {

        ContentValues contentValues = new ContentValues();
        String mimeType = getMIMEType(ringName);
        Log.e("TAG", "mimetype: " + mimeType);
        // The title is the file's own name, while ringName only supplies the MIME type through its
        // extension.
        contentValues.put(MediaStore.MediaColumns.TITLE, sourceFile.getName());
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);

        if (RingtoneManager.TYPE_RINGTONE == type) {

            contentValues.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        } else if (RingtoneManager.TYPE_NOTIFICATION == type) {
            contentValues.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        }


        // Q and later copy the bytes into storage owned by the resolver. Older versions register
        // the file where it lies through the DATA column.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            // insert creates the row and returns its Uri, which both receives the bytes and
            // becomes the default sound.
            Uri uri =
                    context
                            .getContentResolver()
                            .insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues);

            try (OutputStream outputStream =
                         context
                                 .getContentResolver()
                                 .openOutputStream(uri)) {
                // The buffer is sized from the file length cast to int, so the whole file is held
                // in memory at once.
                int size = (int) sourceFile.length();
                byte[] bytes = new byte[size];
                try (BufferedInputStream buf = new BufferedInputStream(new FileInputStream(sourceFile))) {
                    buf.read(bytes, 0, bytes.length);
                    outputStream.write(bytes);
                    outputStream.close();
                    outputStream.flush();
                } catch (IOException ignored) {
                    return false;

                }
            } catch (Exception e) {
                return false;
            }
            // Reached only when the copy raised no exception.
            RingtoneManager.setActualDefaultRingtoneUri(context, type, uri);
            Toast.makeText(context, "Ringtone Set", Toast.LENGTH_SHORT).show();

        } else {
            // Below Q the row names the file through its absolute path in DATA.
            contentValues.put(MediaStore.MediaColumns.DATA, sourceFile.getAbsolutePath());
            Uri newUri = MediaStore.Audio
                    .Media
                    .getContentUriForPath(sourceFile.getAbsolutePath());

            // Any existing row for the same path is deleted first, so the insert below does not
            // meet an older row for that path.
            context.getContentResolver().delete(newUri, MediaStore.MediaColumns.DATA + "=?", new String[]{sourceFile.getAbsolutePath()});

            Uri newUris = context.getContentResolver().insert(newUri, contentValues);
            RingtoneManager.setActualDefaultRingtoneUri(
                    context,
                    type,
                    newUris);

            Uri newUries = MediaStore.Audio
                    .Media
                    .getContentUriForPath(sourceFile.getAbsolutePath());

            context.getContentResolver().insert(newUries, contentValues);

        }
        return true;
    }

    /**
     * Shows a dialog that back presses and outside touches do not close. OK opens the
     * write-settings screen for this package, and CANCEL shows a toast and closes the dialog.
     * Unlike openAndroidPermissionsMenu, it uses the Context argument and sets no AppUtils flag.
     */
    public void alertDialogueforsettings(Context context) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Ringtone");
        builder.setMessage("Need permission to set Ringtone").setCancelable(false).setPositiveButton(
                "OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(intent);
                    }
                });

        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(context, "CANCEL button click ", Toast.LENGTH_SHORT).show();
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }


    /**
     * Returns the human-readable size of the file at file_path through formatFileSize, or null for
     * a null path. A missing file has length 0, which gives "0.00 Bytes".
     */
    public String audioSize(String file_path) {
        if (file_path != null) {
            String filePath = file_path;

            File file = new File(filePath);
            // The long length is converted to int through its string form, so a length above
            // Integer.MAX_VALUE makes parseInt throw NumberFormatException.
            int filesize = Integer.parseInt(String.valueOf(file.length()));
            Log.e("TAG", "filesize: " + filesize);
            String fileSize = formatFileSize(filesize);

            return fileSize;
        }
        return null;
    }


    /**
     * On M and later the ringtone is set right away only when the app may write system settings.
     * Otherwise it raises MakerApplication.INTER_SHOWN, sends the user to the permission screen
     * and sets AppUtils.settingPerOut, leaving the ringtone unset. Returns whether the permission
     * was there, and always true below M, where this grant is not checked.
     */
    public boolean checkSystemWritePermission(String path) {
        boolean retVal = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            retVal = Settings.System.canWrite(context);
            Log.e("TAG", "Can Write Settings: " + retVal);
            if (retVal) {

                saveAsRingtoneOut(path);

            } else {
                MakerApplication.INTER_SHOWN = true;
                openAndroidPermissionsMenu();
                AppUtils.settingPerOut = true;
            }
        } else {
            saveAsRingtoneOut(path);
        }
        return retVal;
    }


    /**
     * Copies the content behind uri into the app's files directory under its display name, inside
     * newDirName unless that is empty. Returns the new path, or "File not supported" if the query,
     * the name checks or the byte copy fail.
     */
    public String copyFileToInternalStorage(Uri uri, String newDirName) {
        String fileName = "";

        Log.e("TAG", "copyFileToInternalStorage uri: " + uri);

        File output = null;
        try {
            // Asks the provider for only the display name and size. A null cursor throws on the
            // next line, and the outer catch turns that into "File not supported".
            Cursor returnCursor =

                    context.getContentResolver().query(uri, new String[]{
                            OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE
                    }, null, null, null);


            int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
            returnCursor.moveToFirst();
            fileName = returnCursor.getString(nameIndex);
            if (fileName != null) {
                // Only the last segment of the display name is kept, so a name such as "a/b.mp3"
                // becomes "b.mp3".
                fileName = new File(fileName).getName();
            }
            Long.toString(returnCursor.getLong(sizeIndex));
            returnCursor.close();


            // newDirName must not be null, since equals is called on it.
            if (!newDirName.equals("")) {
                // mkdirs also creates missing parents, so newDirName may be a nested path.
                File dir = new File(context.getFilesDir() + "/" + newDirName);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                output = new File(context.getFilesDir() + "/" + newDirName + "/" + fileName);
            } else {
                output = new File(context.getFilesDir() + "/" + fileName);
            }
            // Compares the output's canonical parent with the parent of its canonical form, so a
            // name that resolves outside the target directory, such as "..", throws. The outer
            // catch turns that into "File not supported".
            if (!output.getParentFile().getCanonicalFile().equals(output.getCanonicalFile().getParentFile())) {
                throw new IOException("Invalid file name: " + fileName);
            }
            // Both streams close automatically. A failure partway through returns "File not
            // supported" and leaves whatever was already written at output.
            try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
                 FileOutputStream outputStream = new FileOutputStream(output)) {
                int read = 0;
                // Copies in 1 KiB chunks and writes only the count each read returns, so the last
                // partial chunk is not padded.
                int bufferSize = 1024;
                final byte[] buffers = new byte[bufferSize];
                while ((read = inputStream.read(buffers)) != -1) {
                    outputStream.write(buffers, 0, read);
                }

            } catch (Exception e) {

                e.printStackTrace();
                return "File not supported";
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return "File not supported";
        }
        Log.e("TAG", "copyFileToInternalStorage: " + output.getPath());
        return output.getPath();
    }

    /**
     * Deletes file, recursing into a directory first so that children go before their parent, and
     * calls deleteFromGallery for each child to drop its row from the video media store. Each
     * entry is renamed to its path followed by the digits of System.currentTimeMillis() and then
     * deleted. If renameTo fails, the delete targets a name that does not exist and the entry
     * stays in place.
     */
    public void deleteFolder(File file) {
        try {
            if (file.isDirectory()) {
                // listFiles returns null when the directory cannot be listed. The resulting
                // exception lands in the catch, which still tries the rename-and-delete on this
                // entry.
                File[] files = file.listFiles();
                int i = files.length;
                for (int j = 0; j < i; j++) {
                    deleteFolder(files[j]);
                    deleteFromGallery(files[j].getPath());
                }
            }
            File destination = new File(file.getAbsolutePath() + System.currentTimeMillis());
            file.renameTo(destination);
            destination.delete();
        } catch (Exception e) {
            if (file.exists()) {
                File destination = new File(file.getAbsolutePath() + System.currentTimeMillis());
                file.renameTo(destination);
                destination.delete();
            }
        }
    }

    /**
     * Same walk as deleteFolder, but each child's row is looked up in the audio media store
     * through deleteFromGalleryAudio.
     */
    public void deleteFolderAudio(File file) {
        try {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                int i = files.length;
                for (int j = 0; j < i; j++) {
                    deleteFolderAudio(files[j]);
                    deleteFromGalleryAudio(files[j].getPath());
                }
            }
            File destination = new File(file.getAbsolutePath() + System.currentTimeMillis());
            file.renameTo(destination);
            destination.delete();
        } catch (Exception e) {
            if (file.exists()) {
                File destination = new File(file.getAbsolutePath() + System.currentTimeMillis());
                file.renameTo(destination);
                destination.delete();
            }
        }
    }

    /**
     * Finds the video media-store row whose DATA equals path and deletes it through its id Uri.
     * When no row matches, it deletes the file directly and asks the media scanner to rescan the
     * path.
     */
    public void deleteFromGallery(String path) {

        String[] projection = {MediaStore.Video.Media._ID};
        String selection = MediaStore.Video.Media.DATA + " = ?";
        String[] selectionArgs = {path};
        ContentResolver contentResolver = context.getContentResolver();

        Cursor cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);

        if (cursor.moveToFirst()) {
            long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
            Uri deleteUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
            contentResolver.delete(deleteUri, null, null);
        } else {
            File file = new File(path);
            file.delete();
            refreshGallery(path);
        }
        cursor.close();

    }


    /**
     * Audio counterpart of deleteFromGallery. It matches DATA against the audio collection and
     * falls back the same way when no row is found.
     */
    public void deleteFromGalleryAudio(String path) {

        String[] projection = {MediaStore.Audio.Media._ID};
        String selection = MediaStore.Audio.Media.DATA + " = ?";
        String[] selectionArgs = {path};
        ContentResolver contentResolver = context.getContentResolver();

        Cursor cursor = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);

        if (cursor.moveToFirst()) {
            long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
            Uri deleteUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
            contentResolver.delete(deleteUri, null, null);
        } else {
            File file = new File(path);
            file.delete();
            refreshGallery(path);
        }
        cursor.close();
    }


    /**
     * Dismisses only when a dialog exists, is showing and the activity is not finishing; otherwise
     * it does nothing.
     */
    public void dismissloadingAdDialog() {
        if (loadingdialog != null && loadingdialog.isShowing()
                && !((Activity) context).isFinishing()) {

            loadingdialog.dismiss();

            Log.e("addismiss", "dismissed");

        }


    }


    /**
     * The event name is eventPrefix followed by eventLog, and eventLog is also sent as the
     * "open_time" value.
     */
    public void eventLogs(Context context, String eventPrefix, String eventLog) {
        // Uses FirebaseAnalytics.getInstance on the given context rather than the shared
        // MakerApplication.mFirebaseAnalytics used by firebaseLogEvents.
        Bundle params = new Bundle();
        params.putString("open_time", eventLog);
        FirebaseAnalytics.getInstance(context).logEvent(eventPrefix + eventLog, params);

    }

    /**
     * Uses decimal units, where 1 KB is 1000 bytes, and picks the largest unit whose value is
     * strictly above 1, shown with two decimals. Example: 1536000 gives 1.536 MB, shown as "1.54
     * MB", while exactly 1000 bytes gives 1.0 KB, which is not above 1, so the result is "1000.00
     * Bytes".
     */
    public String formatFileSize(long size) {
        double kilobyte = (double) size / 1000;
        double megabyte = kilobyte / 1000;
        double gigabyte = megabyte / 1000;
        double terabyte = gigabyte / 1000;

        // DecimalFormat built from a pattern uses the default locale's symbols, so the decimal
        // separator may be a comma.
        DecimalFormat mDecimalFormat = new DecimalFormat("0.00");
        String hrSize = null;

        if (terabyte > 1)
            hrSize = mDecimalFormat.format(terabyte).concat(" TB");
        else if (gigabyte > 1)
            hrSize = mDecimalFormat.format(gigabyte).concat(" GB");
        else if (megabyte > 1)
            hrSize = mDecimalFormat.format(megabyte).concat(" MB");
        else if (kilobyte > 1)
            hrSize = mDecimalFormat.format(kilobyte).concat(" KB");
        else
            hrSize = mDecimalFormat.format(size).concat(" Bytes");

        Log.e("TAG", "hrSize: " + hrSize);
        return hrSize;
    }

    /**
     * Splits the duration into hours, minutes and seconds by integer division, dropping leftover
     * milliseconds. Hours appear only when nonzero and minutes are not padded, so 65000 ms gives
     * "1:05" and 3725000 ms gives "1:2:05".
     */
    public String formateMilliSeccond(long milliSeconds) {
        String finalTimerString = "";
        String secondsString = "";

        long hours = milliSeconds / (1000 * 60 * 60);
        long minutes = (milliSeconds % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = ((milliSeconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);


        if (hours > 0) {
            finalTimerString = hours + ":";
        }

        // Prepending 0 to seconds if it is one digit
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }


        finalTimerString = finalTimerString + minutes + ":" + secondsString;


        return finalTimerString;
    }


    /**
     * Looks up the audio media-store row whose DATA column equals audioFilePath. It returns the
     * collection Uri with that row's id appended, or null when no row matches, and the cursor is
     * closed in finally on every path.
     */
    @Nullable
    public Uri getAudioUriFromMediaProvider(Context context, @NonNull String audioFilePath) {
        String[] filePathColumn = {MediaStore.Audio.Media._ID};

        // Where id is equal to
        String selection = MediaStore.Audio.Media.DATA + "=?";

        Cursor query = null;
        try {
            query =
                    context
                            .getContentResolver()
                            .query(
                                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                    filePathColumn,
                                    selection,
                                    new String[]{audioFilePath},
                                    null);
            if (query.getCount() > 0) {
                query.moveToFirst();
                int columnIndex = query.getColumnIndex(filePathColumn[0]);
                // The id is read as a string and appended as a path segment, so id 42 gives the
                // external audio Uri ending in /42.
                String id = query.getString(columnIndex);
                return Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
            } else {
                return null;
            }
        } finally {
            if (query != null) {
                query.close();
            }
        }
    }

    /**
     * Turns a Uri into a filesystem path. Document Uris are handled per provider, other content
     * Uris go to ImageFilePath.getDataColumn, file Uris return their own path, and anything else
     * yields null. A null Uri also shows a toast.
     */
    public String getPathFromURI(Context context, Uri contentUri) {
        if (contentUri != null) {
            if (DocumentsContract.isDocumentUri(context, contentUri)) {

                // ExternalStorageProvider
                if (ImageFilePath.isExternalStorageDocument(contentUri)) {
                    final String docId = DocumentsContract.getDocumentId(contentUri);
                    // A document id such as "primary:Music/a.mp3" splits into the type "primary"
                    // and the relative path "Music/a.mp3". Ids for other volumes fall through to
                    // return null.
                    final String[] split = docId.split(":");
                    final String type = split[0];
                    if ("primary".equalsIgnoreCase(type)) {
                        return Environment.getExternalStorageDirectory() + "/" + split[1];

                    }
                }
                // DownloadsProvider
                else if (ImageFilePath.isDownloadsDocument(contentUri)) {
                    final String id = DocumentsContract.getDocumentId(contentUri);
                    // An id such as "raw:/storage/emulated/0/Download/a.mp3" yields the part after
                    // "raw:". Any other id must parse as a long, or Long.valueOf throws
                    // NumberFormatException.
                    if (id.startsWith("raw")) {
                        return id.replaceFirst("raw:", "");
                    }
                    // The numeric id is appended to the public downloads table Uri before the
                    // lookup.
                    final Uri contentUris = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                    return ImageFilePath.getDataColumn(context, contentUris, null, null);
                }
                // MediaProvider
                else if (ImageFilePath.isMediaDocument(contentUri)) {
                    final String docId = DocumentsContract.getDocumentId(contentUri);
                    final String[] split = docId.split(":");
                    final String type = split[0];

                    // contents stays null for a type other than image, video or audio, and that
                    // null is passed on.
                    Uri contents = null;
                    if ("image".equals(type)) {
                        contents = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        contents = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        contents = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }

                    // split[1] is the row id, so "audio:57" selects _id 57 in the chosen table.
                    final String selection = "_id=?";
                    final String[] selectionArgs = new String[]{split[1]};

                    return ImageFilePath.getDataColumn(context, contents, selection, selectionArgs);
                }
            } else if ("content".equalsIgnoreCase(contentUri.getScheme())) {
                return ImageFilePath.getDataColumn(context, contentUri, null, null);
            } else if ("file".equalsIgnoreCase(contentUri.getScheme())) {
                return contentUri.getPath();
            }
        } else {
            Toast.makeText(context, "Can't set the ringtone", Toast.LENGTH_SHORT).show();
            return null;
        }
        return null;
    }


    /**
     * Sticky immersive mode hides the status and navigation bars until the user swipes.
     * LAYOUT_STABLE and LAYOUT_HIDE_NAVIGATION lay the content out as if the bars were gone, so it
     * does not shift when they come back.
     */
    public void hidesystemBars(Activity act) {
        act.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        // Hide nav bar
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // Hide status bar
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

    }

    /**
     * Returns true as soon as any network from getAllNetworkInfo is CONNECTED. A missing service,
     * no networks or any exception gives false. CONNECTED means the link is up, not that a given
     * host can be reached.
     */
    public boolean isConnectedToInternet() {
        try {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                for (NetworkInfo networkInfo : manager.getAllNetworkInfo()) {
                    if (networkInfo
                            .getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Creates the directory and any missing parents only when nothing exists at that path, so an
     * existing plain file of that name is left alone.
     */
    public void makeDirectory(String fileName) {
        File file = new File(fileName);
        if (!file.exists()) {
            file.mkdirs();
        }
    }


    // Refresh Gallery
    public void refreshGallery(String destDirName) {
        // Broadcasts a media-scanner request for a single path. deleteFromGallery and
        // deleteFromGalleryAudio use it after removing a file that had no row.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(Uri.fromFile(new File(destDirName)));
        context.sendBroadcast(mediaScanIntent);
    }


    /**
     * Registers the file at path as a ringtone row pointing at its absolute path, with a fixed
     * MIME type and the notification, alarm and music flags cleared, then makes that row the
     * default ringtone. Any row already holding this path is removed first, so the insert yields a
     * new Uri.
     */
    public void saveAsRingtone(String path) {

        // The title is the text after the last slash, so "/sdcard/a.mp3" gives "a.mp3". A path
        // without a slash is used whole, since lastIndexOf returns -1.
        String ringName = path.substring(path.lastIndexOf("/") + 1);

        File ringtoneFile = new File(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, ringtoneFile.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, ringName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        values.put(MediaStore.MediaColumns.SIZE, ringtoneFile.length());
        values.put(MediaStore.Audio.Media.ARTIST, "None");
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.Media.IS_ALARM, false);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);
//Insert it into the database
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(ringtoneFile.getAbsolutePath());

        context
                .getContentResolver()
                .delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{ringtoneFile.getAbsolutePath()});

        Uri newUri = context.getContentResolver().insert(uri, values);

        RingtoneManager.setActualDefaultRingtoneUri(
                context,
                RingtoneManager.TYPE_RINGTONE,
                newUri);
        Toast.makeText(context, "Set as ringtone success..", Toast.LENGTH_SHORT).show();
    }


    /**
     * Sets the file at path as the default ringtone unless it already is, with a toast for each
     * outcome; a null path only shows "Can't set the ringtone". On Q and later the file must
     * already have an audio media-store row, found by path, and row Uris are compared. Below Q the
     * row for the path is replaced and resolved paths are compared instead.
     */
    public void saveAsRingtoneOut(String path) {
        Log.e("TAG", "audioFile: " + path);
        Log.e("TAG", "AppUtils.setRingtoneOut: " + AppUtils.setRingtoneOut);
        Log.e("TAG", "getActualDefaultRingtoneUri: " + RingtoneManager.getActualDefaultRingtoneUri(context.getApplicationContext(), RingtoneManager.TYPE_RINGTONE));
        // Clears the flag that checkSystemWritePermission sets when it sends the user off to grant
        // permission.
        AppUtils.settingPerOut = false;
        if (path != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {

                // The current default ringtone is turned into a path and then back into a
                // media-store Uri, so it can be compared with the Uri found for path.
                String oldRingTone = getPathFromURI(context, RingtoneManager.getActualDefaultRingtoneUri(context.getApplicationContext(), RingtoneManager.TYPE_RINGTONE));
                Uri uriold = null;

                if (oldRingTone != null) {
                    uriold = getAudioUriFromMediaProvider(context, oldRingTone);
                }
                urisavedvideo = getAudioUriFromMediaProvider(context, path);


                Log.e("TAG", "oldRingTone: " + oldRingTone);
                Log.e("TAG", "urisavedvideoold: " + uriold);

                Log.e("TAG", "urisavedvideo: " + urisavedvideo);
                // When path has no media-store row, nothing is set and no toast is shown.
                if (urisavedvideo != null) {
                    if (uriold == null) {
                        // AppUtils.savedok is raised on the first pass, and each branch below sets
                        // the same urisavedvideo as the default.
                        if (!AppUtils.savedok) {
                            AppUtils.savedok = true;
                            RingtoneManager.setActualDefaultRingtoneUri(context.getApplicationContext(),
                                    RingtoneManager.TYPE_RINGTONE, urisavedvideo);
                        } else {
                            if (urisavedvideo != null) {
                                RingtoneManager.setActualDefaultRingtoneUri(context.getApplicationContext(),
                                        RingtoneManager.TYPE_RINGTONE, urisavedvideo);
                            } else {
                                AppUtils.savedok = true;
                                RingtoneManager.setActualDefaultRingtoneUri(context.getApplicationContext(),
                                        RingtoneManager.TYPE_RINGTONE, urisavedvideo);
                            }
                        }
                        Toast.makeText(context.getApplicationContext(), "Ringtone set...", Toast.LENGTH_SHORT).show();
                    } else {
                        // Equal Uris mean the same row is already the default, so nothing is
                        // written.
                        if (uriold.equals(urisavedvideo)) {
                            Toast.makeText(context.getApplicationContext(), "Ringtone already set...", Toast.LENGTH_SHORT).show();
                        } else {
                            if (!AppUtils.savedok) {
                                AppUtils.savedok = true;
                                RingtoneManager.setActualDefaultRingtoneUri(context.getApplicationContext(),
                                        RingtoneManager.TYPE_RINGTONE, urisavedvideo);
                            } else {
                                if (urisavedvideo != null) {
                                    RingtoneManager.setActualDefaultRingtoneUri(context.getApplicationContext(),
                                            RingtoneManager.TYPE_RINGTONE, urisavedvideo);
                                } else {
                                    AppUtils.savedok = true;
                                    RingtoneManager.setActualDefaultRingtoneUri(context.getApplicationContext(),
                                            RingtoneManager.TYPE_RINGTONE, urisavedvideo);
                                }
                            }

                            Toast.makeText(context.getApplicationContext(), "Ringtone set...", Toast.LENGTH_SHORT).show();

                        }
                    }
                }

            } else {

                //set as the ringtone
                File ringtoneFile = new File(path);
                // Same title rule as saveAsRingtone: the text after the last slash, or the whole
                // path when there is no slash.
                String ringName = path.substring(path.lastIndexOf("/") + 1);
                Log.e("TAG", "substring: " + ringName);
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, ringtoneFile.getAbsolutePath());
                values.put(MediaStore.MediaColumns.TITLE, ringName);
                values.put(MediaStore.MediaColumns.SIZE, ringtoneFile.length());
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
                values.put(MediaStore.Audio.Media.IS_ALARM, false);
                values.put(MediaStore.Audio.Media.IS_MUSIC, false);

//Insert it into the database
                Uri uri = MediaStore.Audio.Media.getContentUriForPath(ringtoneFile.getAbsolutePath());

                // oldRingTone stays null when no default ringtone is set, which takes the first
                // branch below.
                Uri ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(context.getApplicationContext(), RingtoneManager.TYPE_RINGTONE);

                Log.e("TAG", "else ringtoneUri: " + ringtoneUri);

                String oldRingTone = null;

                if (ringtoneUri != null) {
                    oldRingTone = getPathFromURI(context, ringtoneUri);
                }

                Log.e("TAG", "else ringtoneFile.getAbsolutePath(): " + ringtoneFile.getAbsolutePath());
                Log.e("TAG", "else oldRingTone: " + oldRingTone);
                Log.e("TAG", "else uri: " + uri);
                // Removes any row already holding this path, so the insert creates a fresh one.
                context
                        .getContentResolver()
                        .delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{ringtoneFile.getAbsolutePath()});

                Uri newUri = context.getContentResolver().insert(uri, values);

                Log.e("TAG", "else newUri: " + newUri);
                // The new row's Uri is turned back into a path and compared with the old default,
                // ignoring case. If it cannot be resolved, nothing is set and no toast appears.
                String newRingTonePath = getPathFromURI(context, newUri);

                Log.e("TAG", "else newUripath: " + newRingTonePath);

                if (newRingTonePath != null) {
                    if (oldRingTone == null) {
                        // A failure to write the setting is only printed, and the success toast is
                        // still shown.
                        try {
                            RingtoneManager.setActualDefaultRingtoneUri(context,
                                    RingtoneManager.TYPE_RINGTONE, newUri);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Toast.makeText(context.getApplicationContext(), "Ringtone set...", Toast.LENGTH_SHORT).show();
                    } else {
                        if (oldRingTone.equalsIgnoreCase(newRingTonePath)) {
                            Toast.makeText(context.getApplicationContext(), "Ringtone already set...", Toast.LENGTH_SHORT).show();
                        } else {
                            try {
                                RingtoneManager.setActualDefaultRingtoneUri(context,
                                        RingtoneManager.TYPE_RINGTONE, newUri);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Toast.makeText(context.getApplicationContext(), "Ringtone set...", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }
        } else {

            Toast.makeText(context, "Can't set the ringtone", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Publishes a copy of inputFile to the shared audio collection and returns the new item's Uri.
     * The row is inserted pending while the bytes are written and is released afterwards. If the
     * copy or the update throws, AppUtils.savedok is cleared and the Uri is still returned.
     */
    public Uri saveAudioToApi29Gallery(File inputFile, Context applicationContext) {
        // The display name is "audio_" followed by the current millisecond time and ".mp3".
        String fileName = "audio_" + System.currentTimeMillis() + ".mp3";
        Uri externalAudioUri = null;
        ContentValues cv = new ContentValues();


        // The folder under Music depends on AppUtils.moduleClicked matching merge, trim or
        // extract, ignoring case. Any other value sets no RELATIVE_PATH.
        if (AppUtils.moduleClicked.equalsIgnoreCase(AppUtils.merge)) {
            cv.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MUSIC + "/AudioMerge");
        } else if (AppUtils.moduleClicked.equalsIgnoreCase(AppUtils.trim)) {
            cv.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MUSIC + "/AudioTrim");
        } else if (AppUtils.moduleClicked.equalsIgnoreCase(AppUtils.extract)) {
            cv.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MUSIC + "/AudioExtract");
        }

        cv.put(MediaStore.Audio.Media.TITLE, fileName);
        cv.put(MediaStore.Audio.Media.DISPLAY_NAME, fileName);
        cv.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mp3");
        // DATE_ADDED is in seconds, hence the division by 1000, while DATE_TAKEN is in
        // milliseconds.
        cv.put(MediaStore.Audio.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        cv.put(MediaStore.Audio.Media.DATE_TAKEN, System.currentTimeMillis());
        // IS_PENDING 1 keeps the item hidden from other apps until it is set back to 0 below.
        cv.put(MediaStore.Audio.Media.IS_PENDING, 1);
        cv.put(MediaStore.Audio.Media.SIZE, inputFile.length());

        // "external_primary" targets the primary shared storage volume.
        externalAudioUri = applicationContext.getContentResolver().insert(MediaStore.Audio.Media.getContentUri("external_primary"), cv);


        try {
            try (ParcelFileDescriptor pfd_save = applicationContext.getContentResolver().openFileDescriptor(externalAudioUri, "w");
                 FileOutputStream fos = new FileOutputStream(pfd_save.getFileDescriptor());
                 FileInputStream fis = new FileInputStream(inputFile)) {
                // Copies in 8 KiB chunks, and the loop stops once read returns 0 or -1.
                byte[] buf = new byte[8192];
                int len;
                while ((len = fis.read(buf)) > 0) {
                    fos.write(buf, 0, len);
                }
            }


            // clear drops the earlier columns, so the update changes only IS_PENDING and makes the
            // finished item visible.
            cv.clear();
            cv.put(MediaStore.Audio.Media.IS_PENDING, 0);

            cv.put(MediaStore.Audio.Media.IS_PENDING, 0);
            applicationContext.getContentResolver().update(externalAudioUri, cv, null, null);


        } catch (Exception e) {

            AppUtils.savedok = false;
            e.printStackTrace();
        }


        return externalAudioUri;
    }


    /**
     * Writes to the default shared preferences of the given context. apply saves in the
     * background, unlike the synchronous commit in Daily_Ads_Revenue.
     */
    public void saveBoolean(String key, boolean value, Context context) {
        SharedPreferences appSharedPrefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
        prefsEditor.putBoolean(key, value);
        prefsEditor.apply();
    }

    /**
     * Uses the same default preferences file as saveBoolean, so one key holds one value whatever
     * its type.
     */
    public void saveInt(String key, int value, Context context) {
        SharedPreferences appSharedPrefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
        prefsEditor.putInt(key, value);
        prefsEditor.apply();
    }

    /**
     * A null value removes the key, since Editor.putString treats null like remove.
     */
    public void saveString(String key, String value, Context context) {
        SharedPreferences appSharedPrefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
        prefsEditor.putString(key, value);
        prefsEditor.apply();
    }


    /**
     * Opens a share chooser for the audio at mediaPath after raising MakerApplication.INTER_SHOWN
     * and AppUtils.isAdLoadDisable. On Q and later the file is first copied into the shared
     * collection and that content Uri is shared, so each share adds a new item. Below Q a file Uri
     * to the path is shared directly.
     */
    public void shareFile(String mediaPath) {
        MakerApplication.INTER_SHOWN = true;
        AppUtils.isAdLoadDisable = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Log.e("inside_build", "build_Q");
            try {
                urisavedvideoshare = saveAudioToApi29Gallery(new File(mediaPath), context);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("audio/*");
                share.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                share.putExtra(Intent.EXTRA_STREAM, urisavedvideoshare);
                share.putExtra(Intent.EXTRA_TEXT,
                        "Enjoy the audio.");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                ((Activity) context).startActivityForResult(Intent.createChooser(share, ""),10);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Log.e("inside_build", "build_Q less");
            // An empty VM policy turns off StrictMode's VM checks, which on N and later include
            // the check that rejects file Uris handed to other apps.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());

            Uri contentUri = Uri.fromFile(new File(mediaPath));
            try {
                // Both branches build the same share intent except for the wording of EXTRA_TEXT.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {

                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("audio/*");
                    share.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                    share.putExtra(Intent.EXTRA_STREAM, contentUri);
                    share.putExtra(Intent.EXTRA_TEXT,
                            "Enjoy the audio.");
                    context.startActivity(Intent.createChooser(share, ""));
                } else {

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("audio/*");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Enjoy the Audio");
                    context.startActivity(Intent.createChooser(shareIntent, ""));

                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    }


    /**
     * Builds a new full-screen dialog with a transparent background and the loading_openad layout.
     * It stores the dialog in loadingdialog for dismissloadingAdDialog and shows it unless the
     * activity is finishing.
     */
    public void showLoadingAdDialog() {
        Log.e("TAG", "showLoadingAdDialog");
        loadingdialog = new Dialog(context, R.style.AppTheme);
        try {
            loadingdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingdialog.setContentView(R.layout.loading_openad);
        TextView text = loadingdialog.findViewById(R.id.textloading);
        text.setText("Loading ad");
        loadingdialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadingdialog.setCancelable(true);

        if (loadingdialog != null) {
            // FLAG_NOT_FOCUSABLE is set around show and the immersive flags, then cleared. This
            // keeps the window from taking focus until those flags are applied.
            loadingdialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            if (!((Activity) context).isFinishing()) {
                loadingdialog.show();
            }
            loadingdialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            loadingdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }

    }

    /**
     * Builds a Locale from langCode alone, with no country part.
     */
    public void updateLocale(String langCode) {
        Locale myLocale = new Locale(langCode);
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // Replaces the locale in the Resources configuration of context, so strings loaded through
        // these resources afterwards use langCode.
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    /**
     * Logs through the shared MakerApplication.mFirebaseAnalytics instance, and both revenue
     * methods send their events through here.
     */
    public void firebaseLogEvents(String eventname, Bundle params) {

        MakerApplication.mFirebaseAnalytics.logEvent(eventname, params);
    }


    /**
     * Applies the same flags as hidesystemBars plus LOW_PROFILE to the dialog's own window, since
     * a dialog does not take on the activity window's flags.
     */
    public void hidesystemBarsWhenAlertDialogShown(androidx.appcompat.app.AlertDialog alertDialog) {

        alertDialog.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        // Hide nav bar
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // Hide status bar
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        );
    }

    /**
     * Plain Dialog counterpart of hidesystemBarsWhenAlertDialogShown, with the same flags applied
     * to the dialog's window.
     */
    public void hidesystemBarsWhenDialogShown(Dialog dialog) {

        dialog.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        // Hide nav bar
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // Hide status bar
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        );
    }


}
