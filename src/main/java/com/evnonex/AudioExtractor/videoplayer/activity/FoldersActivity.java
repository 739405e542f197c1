/*
 * Lists the videos of one media-store folder and hands the chosen one to the audio extraction
 * screen. The folder comes from the "position" extra, which indexes VideoPickerMain's folder list.
 * onCreate fills the static currentFolderVideos list and, on API 29 and above, the static uri
 * list, both newest first, so one selected index points at the same video in both. The apply
 * button reads that index from preferences and calls sendIntent, which launches the extractor only
 * when MediaMetadataRetriever finds a video track. When the preference allows it, a native ad
 * loads under the list and its paid events go to Adjust and Library.
 */
package com.evnonex.AudioExtractor.videoplayer.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.evnonex.AudioExtractor.videoplayer.adapter.VideoAdapter;
import com.evnonex.AudioExtractor.videoplayer.data.Video;

import app.ui.binding.ActivityFoldersBinding;

import com.evnonex.AudioExtractor.Library;
import com.evnonex.AudioExtractor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressLint("SetTextI18n")
public final class FoldersActivity extends AppCompatActivity {

    /**
     * Content URIs of the current folder's videos, newest first. getAllVideos fills it on API 29
     * and above and empties it below. sendIntent indexes it by the selected position.
     */
    public static List<? extends Uri> uri;
    /**
     * The only instance, since the constructor is private; it gives static access to uri and
     * currentFolderVideos.
     */
    public static final Companion Companion = new Companion();

    private final String ADMOB_TEST_AD = "ca-app-pub-3940256099942544/2247696110";
    private int videoSelectedPos;
    private String pathG;
    public Library library;
    private String pathC;
    private SharedPreferences preferences;
    /**
     * Set to this in onCreate. DownloadFilesTask uses it for the content resolver, the files
     * directory, toasts and starting the extractor.
     */
    private Context context;
    private ProgressDialog dialog;

    /**
     * Video rows shown by the adapter. onCreate replaces the whole list. Below API 29, sendIntent
     * opens the path of the entry at the selected position.
     */
    private static ArrayList<Video> currentFolderVideos = new ArrayList<>();

    public static final class Companion {
        public final ArrayList<Video> getCurrentFolderVideos() {
            return currentFolderVideos;
        }

        @SuppressWarnings("unchecked")
        public final List<Uri> getUri() {
            // The unchecked cast only widens how the list is read, since every element of a List<?
            // extends Uri> is a Uri.
            return (List<Uri>) uri;
        }

        public final void setCurrentFolderVideos(ArrayList<Video> list) {
            currentFolderVideos = list;
        }

        public final void setUri(List<? extends Uri> list) {
            uri = list;
        }

        private Companion() {
        }
    }

    /**
     * Catches every exception, including the NullPointerException thrown when showDialog never ran
     * and dialog is still null, and prints it.
     */
    private void dismissDialog() {
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint({"InlinedApi", "Recycle", "Range", "SuspiciousIndentation"})
    private ArrayList<Video> getAllVideos(String bucketId) {
        ArrayList<Video> videos = new ArrayList<>();
        String[] projection = {MediaStore.Video.Media.TITLE, MediaStore.Video.Media.SIZE, MediaStore.Video.Media._ID, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.BUCKET_ID};
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, "bucket_id like? ", new String[]{bucketId}, "date_added DESC");
        if (cursor != null && cursor.moveToNext()) {
            do {
                String titleC = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE));
                String idC = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                String folderC = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
                String sizeC = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));
                // This local shadows the field of the same name. It holds the DATA column and is
                // passed as the last Video argument.
                String pathG = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                // On API 29 and above, each row reruns loadImagesUris, so the uri list ends up
                // holding every URI of the bucket, and pathC is set to "". Below 29 the uri list
                // is emptied and pathC takes the DATA column.
                if (Build.VERSION.SDK_INT >= 29) {
                    Companion.setUri(loadImagesUris(bucketId));
                    Log.e("video", "uri: " + Companion.getUri().size());
                    pathC = "";
                } else {
                    Companion.setUri(Collections.emptyList());
                    pathC = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                }
                try {
                    // Builds a file: URI from pathC, which on API 29 and above is the empty path.
                    Uri artUriC = Uri.fromFile(new File(pathC));
                    videos.add(new Video(idC, titleC, duration, folderC, sizeC, pathC, artUriC, pathG));
                } catch (Exception ignored) {
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return videos;
    }

    /**
     * Builds one content URI per video in the bucket by appending its _ID to the external video
     * collection URI; id 42, for example, gives that URI followed by /42. It uses the same
     * selection and sort as getAllVideos, so index i here and entry i there name the same video. A
     * null cursor gives an empty list, and try-with-resources closes the cursor.
     */
    private List<Uri> loadImagesUris(String bucketId) {
        Uri contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        List<Uri> uriList = new ArrayList<>();
        String[] projection = {MediaStore.Video.Media._ID};
        Cursor query = getContentResolver().query(contentUri, projection, "bucket_id like? ", new String[]{bucketId}, "date_added DESC");
        if (query != null) {
            try (Cursor cursor = query) {
                int columnIndexOrThrow = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
                while (cursor.moveToNext()) {
                    uriList.add(ContentUris.withAppendedId(contentUri, cursor.getLong(columnIndexOrThrow)));
                }
            }
        }
        return uriList;
    }

    /**
     * Starts extraction for the video at position in the lists built by getAllVideos. On API 29
     * and above, DownloadFilesTask copies the content URI off the main thread, and its
     * onPostExecute checks for a video track. Below 29 the check and the launch happen here on the
     * stored path. A position past the list size throws IndexOutOfBoundsException from get before
     * any try block.
     */
    private void sendIntent(int position) {
        if (Build.VERSION.SDK_INT >= 29) {
            Log.e("video", "uripath adapter pos: " + position);
            // Shown before the task starts and dismissed in onPostExecute. It cannot be cancelled,
            // so the user waits for the copy to end.
            showDialog();
            Uri uri = Companion.getUri().get(position);
            // The empty URL array only satisfies execute's varargs; the task takes its URI from
            // the constructor.
            new DownloadFilesTask(uri, context).execute(new URL[0]);
        } else if (currentFolderVideos.get(position).getPath() == null) {
            Toast.makeText(this, "Error Unsupported file", Toast.LENGTH_SHORT).show();
        } else {
            try {
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                // Reads metadata to reject files without a video track. METADATA_KEY_HAS_VIDEO
                // returns "yes" when a video track exists and null otherwise, and the null check
                // covers the second case.
                mediaMetadataRetriever.setDataSource(this, Uri.parse(currentFolderVideos.get(position).getPath()));
                String hasVideo = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO);
                String hasAudio = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
                mediaMetadataRetriever.release();
                Log.e("TAG", " video choosen file hasVideo: " + hasVideo);
                Log.e("TAG", " video choosen file hasAudio: " + hasAudio);
                if (hasVideo != null && hasVideo.equalsIgnoreCase("yes")) {
                    // Names the target by explicit package and class name with ACTION_MAIN and
                    // passes the file path in the videoPath extra.
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.setClassName("com.evnonex.AudioExtractor", "com.evnonex.AudioExtractor.ExtractAudiocopy");
                    intent.putExtra("videoPath", currentFolderVideos.get(position).getPath());
                    Log.e("video", "videopath: " + currentFolderVideos + "[pos].path");
                    startActivity(intent, null);
                } else {
                    Toast.makeText(this, "Error Unsupported file... ", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(this, "Error Unsupported file... ", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds a new progress dialog on each call and stores it in dialog, replacing any earlier
     * reference. dismissDialog therefore reaches only the latest dialog.
     */
    private void showDialog() {
        this.dialog = new ProgressDialog(this);
        dialog.setTitle(getString(R.string.download_file));
        dialog.setMessage(getString(R.string.please_wait));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setIndeterminate(false);
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        // immersive sticky with hidden status and navigation bars
        window.getDecorView().setSystemUiVisibility(4871);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Log.e("audio", "onCreate folders act");
        context = this;
        final ActivityFoldersBinding binding = ActivityFoldersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLibrary(new Library(this));
        getLibrary().hidesystemBars(this);
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to 0, so a missing extra opens the first folder. An index past
        // VideoPickerMain's folder list throws when the title is set.
        int folderPosition = getIntent().getIntExtra("position", 0);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setTitle(VideoPickerMain.Companion.getFolderList().get(folderPosition).getFolderName());
        }
        Companion.setUri(Collections.emptyList());
        currentFolderVideos = getAllVideos(VideoPickerMain.Companion.getFolderList().get(folderPosition).getId());
        binding.videoRVFA.setHasFixedSize(true);
        binding.videoRVFA.setItemViewCacheSize(10);
        binding.videoRVFA.setLayoutManager(new LinearLayoutManager(this));
        final FoldersActivity foldersActivity = this;
        // The adapter gets the same list object that currentFolderVideos holds, so the adapter's
        // positions match sendIntent's index.
        binding.videoRVFA.setAdapter(new VideoAdapter(this, currentFolderVideos, true));
        binding.totalVideosFA.setText("Total videos: " + currentFolderVideos.size());
        binding.toolBack.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                FoldersActivity.onBackClick(FoldersActivity.this, view);
            }
        });
        binding.applyBtn.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                FoldersActivity.onApplyClick(FoldersActivity.this, view);
            }
        });
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(binding.videoRVFA.getLayoutParams());
        // Narrows the list to the screen width divided by 1.025, with the fraction dropped. On a
        // 1080-pixel screen, 1080 / 1.025 ≈ 1053.66, so the width is 1053 pixels.
        layoutParams.width = (int) ((float) widthPixels / 1.025f);
        binding.videoRVFA.setLayoutParams(layoutParams);
        Resources resources = getResources();
        // The dimen150 bottom margin leaves room below the list for the native ad. It is cleared
        // when offline or when the ad fails to load.
        Integer dimension = resources == null ? null : Integer.valueOf((int) resources.getDimension(R.dimen.dimen150));
        if (dimension != null) {
            layoutParams.setMargins(0, 0, 0, dimension.intValue());
        }
        binding.videoRVFA.setLayoutParams(layoutParams);
        SharedPreferences sharedPreferences = this.preferences;
        // The ad block runs only when native_custom_video_gallery is "1", which is also the
        // default. Any other value hides the shimmer and returns before an ad is requested, and
        // the bottom margin stays in place.
        if (!"1".equals(sharedPreferences.getString("native_custom_video_gallery", "1"))) {
            binding.nativeShimmer.setVisibility(View.GONE);
            binding.nativeShimmer.stopShimmer();
            return;
        }
        // When offline, the shimmer is hidden and the margin cleared, but the ad request below is
        // still made.
        if (getLibrary().isConnectedToInternet()) {
            binding.nativeShimmer.setVisibility(View.VISIBLE);
            binding.nativeShimmer.startShimmer();
        } else {
            binding.nativeShimmer.setVisibility(View.GONE);
            binding.nativeShimmer.stopShimmer();
            layoutParams.setMargins(0, 0, 0, 0);
            binding.videoRVFA.setLayoutParams(layoutParams);
        }
        // A loaded ad replaces the shimmer in the template view. A failed load clears the reserved
        // margin and hides the shimmer, so the list takes the space.
        AdLoader adLoader = new AdLoader.Builder(foldersActivity, "ca-app-pub-0000000000000000/0000000000")
                .forNativeAd(nativeAd -> onNativeAdLoaded(binding, foldersActivity, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        layoutParams.setMargins(0, 0, 0, 0);
                        binding.videoRVFA.setLayoutParams(layoutParams);
                        binding.nativeShimmer.setVisibility(View.GONE);
                        binding.nativeShimmer.stopShimmer();
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private static void onBackClick(FoldersActivity foldersActivity, View view) {
        foldersActivity.onBackPressed();
    }

    /**
     * Reads the selected index from the radiobtnposition preference, with 0 as the default. It
     * keeps the index in videoSelectedPos and starts extraction for it.
     */
    private static void onApplyClick(FoldersActivity foldersActivity, View view) {
        SharedPreferences sharedPreferences = foldersActivity.preferences;
        foldersActivity.videoSelectedPos = sharedPreferences.getInt("radiobtnposition", 0);
        foldersActivity.sendIntent(foldersActivity.videoSelectedPos);
    }

    /**
     * Hides the shimmer, shows the ad in the my_template view with the default template style and
     * sends its paid events to onAdPaid.
     */
    private static void onNativeAdLoaded(ActivityFoldersBinding activityFoldersBinding, FoldersActivity foldersActivity, NativeAd nativeAd) {
        activityFoldersBinding.nativeShimmer.setVisibility(View.GONE);
        activityFoldersBinding.nativeShimmer.stopShimmer();
        Log.e("internet", "internet connected");
        NativeTemplateStyle style = new NativeTemplateStyle.Builder().build();
        TemplateView templateView = foldersActivity.findViewById(R.id.my_template);
        templateView.setStyles(style);
        templateView.setVisibility(View.VISIBLE);
        templateView.setNativeAd(nativeAd);
        nativeAd.setOnPaidEventListener(adValue -> onAdPaid(foldersActivity, adValue));
    }

    /**
     * Converts the ad value from micros to currency units; 1,500,000 micros becomes 1.5. It
     * reports that amount to Adjust with the admob_sdk source, then passes the raw AdValue to
     * Library's two revenue methods.
     */
    private static void onAdPaid(FoldersActivity foldersActivity, AdValue adValue) {
        Log.e("revenue", "refresh onPaidEvent");
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        adjustAdRevenue.setRevenue(((double) adValue.getValueMicros()) / 1000000.0d, adValue.getCurrencyCode());
        Adjust.trackAdRevenue(adjustAdRevenue);
        foldersActivity.getLibrary().Paid_Ad_Impression(adValue, "ca-app-pub-0000000000000000/0000000000");
        foldersActivity.getLibrary().Daily_Ads_Revenue(adValue);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        finish();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the system bars again each time the activity returns to the foreground, in addition
        // to the call in onCreate.
        getLibrary().hidesystemBars(this);
    }

    public final void setLibrary(Library library) {
        this.library = library;
    }

    public final String getADMOB_TEST_AD() {
        return ADMOB_TEST_AD;
    }

    public final Library getLibrary() {
        return library;
    }

    /**
     * Copies one content URI into app-private files on a background thread. Then, on the main
     * thread, it checks the copy for a video track and launches the extractor with the copy's
     * path. The input comes from uripath, not from the URL arguments. The context argument is not
     * stored; the task uses the activity's context field.
     */
    public final class DownloadFilesTask extends AsyncTask<URL, Integer, String> {
        private String format;
        private Uri uripath;

        public DownloadFilesTask(Uri uri, Context context) {
            super();
            this.uripath = uri;
            Log.e("video", "uripath from DownloadFilesTask: " + uri);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Returns the destination path, e.g. files/AudioExtractor/<display name> when folderName
         * is non-empty, or files/<display name> otherwise, or "File not supported" when the copy
         * fails. An existing file with the same name is overwritten.
         */
        private String copyFileToInternalStorage(Uri uri, String folderName) {
            File file;
            Log.e("TAG", "copyFileToInternalStorage uri: " + uri);
            try {
                String[] projection = {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
                // A null uri leaves cursor null, so the next line throws and the outer catch
                // returns "File not supported". The same happens when the provider returns no
                // cursor.
                Cursor cursor = uri == null ? null : FoldersActivity.this.context.getContentResolver().query(uri, projection, null, null, null);
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                cursor.moveToFirst();
                String displayName = cursor.getString(nameIndex);
                Long.toString(cursor.getLong(sizeIndex));
                cursor.close();
                // mkdir creates only the last directory, which is enough because getFilesDir
                // returns a directory that already exists.
                if (!"".equals(folderName)) {
                    File dir = new File(FoldersActivity.this.context.getFilesDir().toString() + '/' + folderName);
                    if (!dir.exists()) {
                        dir.mkdir();
                    }
                    file = new File(FoldersActivity.this.context.getFilesDir().toString() + '/' + folderName + '/' + displayName);
                } else {
                    file = new File(FoldersActivity.this.context.getFilesDir().toString() + '/' + displayName);
                }
                // Try-with-resources closes both streams even when the copy throws. The loop
                // copies up to 1024 bytes per read until read returns -1. A 2,500-byte file takes
                // reads of 1024, 1024 and 452 bytes.
                try (InputStream openInputStream = FoldersActivity.this.context.getContentResolver().openInputStream(uri);
                     FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = openInputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, read);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A copy that broke off is no video to extract from.
                    return "File not supported";
                }
                Log.e("video", "copyFileToInternalStorage: " + file.getPath());
                return file.getPath();
            } catch (Exception e2) {
                e2.printStackTrace();
                return "File not supported";
            }
        }

        @Override
        public String doInBackground(URL... params) {
            // Stores the result in format as well as returning it, so getFormat gives the outcome
            // of this copy.
            this.format = copyFileToInternalStorage(this.uripath, "AudioExtractor");
            return this.format;
        }

        @Override
        public void onPostExecute(String path) {
            super.onPostExecute(path);
            FoldersActivity.this.dismissDialog();
            if (path == null) {
                Toast.makeText(FoldersActivity.this.context, "Error Unsupported file", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                mediaMetadataRetriever.setDataSource(FoldersActivity.this.context, Uri.parse(path));
                String hasVideo = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO);
                String hasAudio = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
                mediaMetadataRetriever.release();
                Log.e("TAG", " video choosen file hasVideo: " + hasVideo);
                Log.e("TAG", " video choosen file hasAudio: " + hasAudio);
                if (hasVideo != null && hasVideo.equalsIgnoreCase("yes")) {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.setClassName("com.evnonex.AudioExtractor", "com.evnonex.AudioExtractor.ExtractAudiocopy");
                    intent.putExtra("videoPath", path);
                    Log.e("video", "videopath: " + FoldersActivity.Companion.getCurrentFolderVideos() + "[pos].path");
                    FoldersActivity.this.context.startActivity(intent, null);
                    return;
                }
                // A file whose metadata reads but shows no video track gets this message. A file
                // whose metadata cannot be read falls to the catch and gets a different one.
                Toast.makeText(FoldersActivity.this.context, "Please select the video file", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(FoldersActivity.this.context, "Error Unsupported file... ", Toast.LENGTH_SHORT).show();
            }
        }

        public final String getFormat() {
            return this.format;
        }

        public final Uri getUripath() {
            return this.uripath;
        }

        public final void setFormat(String format) {
            this.format = format;
        }

        public final void setUripath(Uri uri) {
            this.uripath = uri;
        }
    }
}
