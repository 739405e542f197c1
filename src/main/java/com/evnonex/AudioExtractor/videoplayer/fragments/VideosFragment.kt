/*
 * Lists the device's videos from MediaStore, shows them in a RecyclerView and passes the chosen
 * one to the ExtractAudiocopy activity. The lists live in VideoPickerMain's companion (videoList,
 * uri, folderList), so onCreateView reuses videoList when it is already filled and otherwise runs
 * loadVideos on the IO dispatcher through loadVideoscontent. The apply button reads the stored
 * position from default SharedPreferences and calls sendIntent. From Android Q on, the content Uri
 * at that position is first copied into app storage by DownloadFilesTask; below Q the MediaStore
 * DATA path is used directly. In both paths MediaMetadataRetriever must report a video track
 * before the activity is started, and a native ad is loaded under the list while its bottom margin
 * is adjusted.
 */
package com.evnonex.AudioExtractor.videoplayer.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.PorterDuff
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.evnonex.AudioExtractor.Library
import com.evnonex.AudioExtractor.R
import app.ui.binding.FragmentVideosBinding
import com.evnonex.AudioExtractor.videoplayer.activity.VideoPickerMain.Companion.folderList
import com.evnonex.AudioExtractor.videoplayer.activity.VideoPickerMain.Companion.uri
import com.evnonex.AudioExtractor.videoplayer.activity.VideoPickerMain.Companion.videoList
import com.evnonex.AudioExtractor.videoplayer.adapter.VideoAdapter
import com.evnonex.AudioExtractor.videoplayer.data.Folder
import com.evnonex.AudioExtractor.videoplayer.data.Video

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideosFragment : Fragment() {

    /**
     * Set in onCreateView; the binding getter throws on any access while this is null.
     */
    private var _binding: FragmentVideosBinding? = null
    private val binding get() = _binding!!
    lateinit var library: Library
    /**
     * Stored in onAttach; loadImagesUris and loadVideos query through it, and a null value makes
     * their safe-call chains skip the query and return empty lists.
     */
    private var mContext: Context? = null
    /**
     * Assigned only by showDialog; dismissDialog catches the exception thrown when it was never
     * assigned.
     */
    private lateinit var dialog: ProgressDialog
    /**
     * pathC and pathG are fields rewritten for every cursor row in loadVideos, so after a load
     * they hold the last row's values.
     */
    private lateinit var pathC: String
    private lateinit var pathG: String
    private var preferences: SharedPreferences? = null
    val ADMOB_TEST_AD = "ca-app-pub-3940256099942544/2247696110"
    /**
     * Position 1 swaps this fragment for FoldersFragment; position 0 leaves it in place.
     */
    var spinner_items = arrayOf("All Videos", "All Folders")
    private var videoSelectedPos = 0

    /**
     * Called from onPostExecute; the catch also covers the case where showDialog never ran and the
     * lateinit field is unset.
     */
    private fun dismissDialog() {
        try {
            if (dialog.isShowing()) {
                dialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a content Uri for each video by appending its _ID to the external video collection,
     * so id 42 becomes that collection Uri ending in /42. It sorts by DATE_ADDED DESC like
     * loadVideos, so index i here is meant to pair with videoList[i] in sendIntent.
     */
    private fun loadImagesUris(): ArrayList<Uri> {
        val imageUri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val imageUris = ArrayList<Uri>()

        val mediaColumns = arrayOf(MediaStore.Video.Media._ID)
        // use closes the cursor even if a row read throws.
        mContext?.contentResolver?.query(
            imageUri,
            mediaColumns,
            null, null,
            MediaStore.Video.Media.DATE_ADDED + " DESC"
        )?.use { cursor: Cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)

            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                val contentUri = ContentUris.withAppendedId(imageUri, id)
                imageUris += contentUri
            }
        }

        return imageUris
    }

    /**
     * Launches on Main while loadVideos moves to IO. invokeOnCompletion runs once the job ends,
     * normally or with an exception, so the non-cancelable dialog from onCreateView is closed
     * either way.
     */
    private fun loadVideoscontent(dialog: Dialog) {
        CoroutineScope(Dispatchers.Main).launch {
            // Writes the shared companion list, so a later onCreateView finds it filled and skips
            // the query.
            videoList = loadVideos()
            Log.e("videosize", "" + videoList.size)
        }.invokeOnCompletion {
            dialog.dismiss()
            // A fragment that was left while loading has no activity to show the list in.
            if (!isAdded) return@invokeOnCompletion
            // An empty result leaves the old adapter in place and only shows a toast.
            if (videoList.size > 0) {
                binding.videoRV.adapter =
                    VideoAdapter(requireActivity(), videoList, false)
                binding.totalVideos.text = "Total Videos: ${videoList.size}"
            } else {
                Toast.makeText(requireActivity(), "List is empty", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }


    /**
     * Runs before onCreateView, so mContext is set before loadVideos can run.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        Log.e("mContext", "" + mContext)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        Log.e("video", "onCreateView frag")
        _binding = FragmentVideosBinding.inflate(inflater, container, false)

        // The root is both the view returned to the framework and the parent searched for the ad
        // template when an ad arrives.
        val nativeAdTemplateView = binding.root
        // The progress dialog is shown at once and cannot be cancelled; it closes immediately on
        // the cached path or when loadVideoscontent completes.
        val dialog1 = Dialog(requireContext())
        dialog1.setContentView(R.layout.custom_progressbar)
        dialog1.setCancelable(false)
        dialog1.show()

        // A non-empty shared list means a previous load finished, so no query is made.
        if (videoList.size > 0) {
            dialog1.dismiss()
            binding.videoRV.adapter = VideoAdapter(requireActivity(), videoList, false)
            binding.totalVideos.text = "Total Videos: ${videoList.size}"
        } else {
            loadVideoscontent(dialog1)

        }

        library = Library(activity)
        library.hidesystemBars(requireActivity())

        preferences = PreferenceManager.getDefaultSharedPreferences(activity)
        // Fixed size plus a cache of 10 item views keeps recently scrolled rows bound.
        binding.videoRV.setHasFixedSize(true)

        binding.videoRV.setItemViewCacheSize(10)
        binding.videoRV.layoutManager = LinearLayoutManager(requireContext())

        binding.toolBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.applyBtn.setOnClickListener {
            if (videoList.size > 0) {
                // With nothing stored under the key, position 0, the first and newest video, is
                // sent.
                videoSelectedPos = preferences!!.getInt("radiobtnposition", 0)
                sendIntent(videoSelectedPos)
            } else {
                Toast.makeText(requireContext(), "No video content available", Toast.LENGTH_SHORT)
                    .show()
            }
        }
        // The adapter is null only when the fragment has no activity; otherwise the two
        // spinner_items entries are shown in spinner_style rows.
        val adapter = activity?.let {
            ArrayAdapter<String>(
                it,
                R.layout.spinner_style,
                spinner_items
            )
        }
        binding.spinner.adapter = adapter
        // SRC_ATOP paints the white colour over the spinner background's visible pixels.
        binding.spinner.background.setColorFilter(
            resources.getColor(R.color.white),
            PorterDuff.Mode.SRC_ATOP
        )
        // Each selection hides the system bars again; only position 1 changes the screen.
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                library.hidesystemBars(requireActivity())
                if (position == 1) {
                    setFragment(FoldersFragment())
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                library.hidesystemBars(requireActivity())


            }

        }
        val displayMetrics = DisplayMetrics()
        // The screen width in pixels sizes the shimmer placeholder below.
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)

        val screenwidth = displayMetrics.widthPixels
        // Copying into FrameLayout.LayoutParams gives a type whose margins can be set.
        val layoutParams1 = FrameLayout.LayoutParams(binding.videoRV.layoutParams)
        binding.videoRV.layoutParams = layoutParams1
        val params2 = FrameLayout.LayoutParams(binding.nativeShimmer.layoutParams)
        params2.width = screenwidth
        binding.nativeShimmer.layoutParams = params2
        // The dimen150 bottom margin keeps the last rows clear of the ad area; it is set back to 0
        // when offline or when the ad fails to load.
        val listMargin: Int? =
            requireContext().resources?.getDimension(R.dimen.dimen150)?.toInt()

        if (listMargin != null) {
            layoutParams1.setMargins(0, 0, 0, listMargin)
        }
        binding.videoRV.layoutParams = layoutParams1

        Log.e(
            "native_customgall",
            "" + preferences!!.getString("native_custom_video_gallery", "1")
        )

        // The default "1" means the ad is requested unless another value was stored under this
        // key.
        if (preferences!!.getString("native_custom_video_gallery", "1") == "1") {
            // The shimmer placeholder shows only when isConnectedToInternet() is true. Otherwise the list
            // loses its bottom margin, but the ad request below is still made.
            if (library.isConnectedToInternet()) {
                binding.nativeShimmer.visibility = View.VISIBLE
                binding.nativeShimmer.startShimmer()
            } else {
                binding.nativeShimmer.visibility = View.GONE
                binding.nativeShimmer.stopShimmer()
                layoutParams1.setMargins(0, 0, 0, 0)
                binding.videoRV.layoutParams = layoutParams1
            }

            // The native ad callback and the failure callback below both hide and stop the
            // shimmer, so it ends in either outcome.
            val adLoader: AdLoader = AdLoader.Builder(
                requireActivity(),
                "ca-app-pub-0000000000000000/0000000000"
            )
                .forNativeAd { nativeAd ->
                    binding.nativeShimmer.visibility = View.GONE
                    binding.nativeShimmer.stopShimmer()
                    // Default template styles; the template in the layout is shown only once an ad
                    // is bound to it.
                    val styles = NativeTemplateStyle.Builder().build()
                    val template: TemplateView = nativeAdTemplateView.findViewById(R.id.my_template)
                    template.setStyles(styles)
                    template.visibility = View.VISIBLE
                    template.setNativeAd(nativeAd)
                    // valueMicros is in millionths of the currency unit, so 2500 micros becomes a
                    // revenue of 0.0025 sent to Adjust along with the currency code.
                    nativeAd.setOnPaidEventListener { adValue ->
                        Log.e("revenue", "refresh onPaidEvent")
                        val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
                        val revenue: Double = adValue.valueMicros / 1000000.0
                        adjustAdRevenue.setRevenue(revenue, adValue.currencyCode)
                        Adjust.trackAdRevenue(adjustAdRevenue)
                        // Library also records the impression and the daily total from the same
                        // AdValue.
                        library.Paid_Ad_Impression(adValue, "ca-app-pub-0000000000000000/0000000000")
                        library.Daily_Ads_Revenue(adValue)
                    }

                }
                .withAdListener(object : AdListener() {
                    // On failure the list takes back the space kept for the ad.
                    override fun onAdFailedToLoad(errorCode: LoadAdError) {

                        layoutParams1.setMargins(0, 0, 0, 0)
                        binding.videoRV.layoutParams = layoutParams1
                        binding.nativeShimmer.visibility = View.GONE
                        binding.nativeShimmer.stopShimmer()
                    }
                })
                .build()
            adLoader.loadAd(AdRequest.Builder().build())


        } else {
            // With ads turned off, the shimmer and template are hidden but the dimen150 bottom
            // margin stays.
            binding.nativeShimmer.visibility = View.GONE
            binding.myTemplate.visibility = View.GONE
            binding.nativeShimmer.stopShimmer()
            binding.nativeShimmer.visibility = View.GONE
        }


        return nativeAdTemplateView
    }

    /**
     * Replaces whatever fills fragmentFL; with no back stack entry, Back does not return to this
     * fragment.
     */
    private fun setFragment(fragment: Fragment) {
        val fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragmentFL, fragment)
        fragmentTransaction.disallowAddToBackStack()
        fragmentTransaction.commit()
    }

    /**
     * pos indexes videoList below Q and uri from Q on.
     */
    private fun sendIntent(pos: Int) {

        // From Q on the file is reached through its content Uri and copied off the main thread,
        // with the progress dialog shown until onPostExecute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Log.e("video", "uripath adapter pos: " + pos)
            showDialog()
            DownloadFilesTask(uri[pos]).execute()
            Log.e("video_in_11ver", "" + pos)

        } else {

            // A null DATA path cannot be read, so the method returns after the toast.
            if (videoList[pos].path == null) {
                Toast.makeText(context, "Error Unsupported file", Toast.LENGTH_SHORT).show()
                return
            }
            try {
                // Reads only the has-video and has-audio flags, then releases the retriever before
                // any branch.
                val mmr = MediaMetadataRetriever()
                mmr.setDataSource(context, Uri.parse(videoList[pos].path))
                val hasVideo =
                    mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO)
                val hasAudio =
                    mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)
                mmr.release()
                Log.e("TAG", " video choosen file hasVideo: $hasVideo")
                Log.e("TAG", " video choosen file hasAudio: $hasAudio")
                // Only a "yes" flag, compared case-insensitively, starts the extractor; a null or
                // any other value shows the toast.
                if (hasVideo != null && hasVideo.equals("yes", ignoreCase = true)) {
                    val i = Intent(Intent.ACTION_MAIN)
                    // An explicit class name targets ExtractAudiocopy, which receives the original
                    // DATA path under the "videoPath" extra.
                    i.setClassName("com.evnonex.AudioExtractor", "com.evnonex.AudioExtractor.ExtractAudiocopy")
                    i.putExtra("videoPath", videoList[pos].path)
                    Log.e("video", "videopath: " + videoList + "[pos].path")
                    ContextCompat.startActivity(
                        requireContext(),
                        i, null
                    )

                } else {

                    Toast.makeText(context, "Error Unsupported file... ", Toast.LENGTH_SHORT)
                        .show()
                }
            } catch (e: java.lang.Exception) {
                Toast.makeText(
                    context,
                    "Error Unsupported file... ",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }


    }

    /**
     * A new ProgressDialog is made on each call and stored in the field that dismissDialog closes.
     */
    private fun showDialog() {

        dialog = ProgressDialog(context)
        dialog.setTitle(requireContext().getString(R.string.download_file))
        dialog.setMessage(requireContext().getString(R.string.please_wait))
        dialog.setCanceledOnTouchOutside(false)
        dialog.isIndeterminate = false
        dialog.setCancelable(false)
        dialog.show()
        // Immersive sticky full screen with hidden navigation
        val i: Int =
            View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        dialog.window!!.decorView.systemUiVisibility = i
    }


    /**
     * As an inner class it uses the fragment's context and activity. execute() runs doInBackground
     * on a worker thread, then onPostExecute on the main thread with its result.
     */
    inner class DownloadFilesTask(var uripath: Uri) : AsyncTask<URL?, Int?, String?>() {
        /**
         * Holds the value doInBackground returns, a copied path or the error string.
         */
        var format: String? = null

        init {
            Log.e("video_2", "uripath from DownloadFilesTask: $uripath")

        }

        /**
         * This returns the copied file's path, or "File not supported" if the name and size lookup
         * or the copy fails. onPostExecute passes either string to MediaMetadataRetriever, and the
         * second one ends in the error toast.
         */
        private fun copyFileToInternalStorage(uri: Uri?, newDirName: String): String {
            Log.e("TAG", "copyFileToInternalStorage uri: " + uri)
            var path = ""
            val output: File
            try {
                // The !! turns a null cursor into an exception, which the outer catch maps to
                // "File not supported".
                val returnCursor: Cursor =
                    requireContext().contentResolver.query(uri!!, arrayOf(
                        OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null
                    )!!
                val nameIndex: Int = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex: Int = returnCursor.getColumnIndex(OpenableColumns.SIZE)
                returnCursor.moveToFirst()
                // Only the last path segment is used so the name cannot leave the target folder
                val name: String? = returnCursor.getString(nameIndex)?.let { File(it).name }
                val size: String = returnCursor.getLong(sizeIndex).toString()
                returnCursor.close()
                // A non-empty dir name adds one level under filesDir, e.g. "AudioExtractor" gives
                // filesDir/AudioExtractor/<name>; mkdir creates only that single level.
                output = if (newDirName != "") {
                    val dir = File(requireContext().filesDir.toString() + "/" + newDirName)
                    if (!dir.exists()) {
                        dir.mkdir()
                    }
                    File(activity!!.filesDir.toString() + "/" + newDirName + "/" + name)
                } else {
                    File(activity!!.filesDir.toString() + "/" + name)
                }

                // Copies in 1024-byte chunks until read returns -1; both use blocks close their
                // streams, even on error.
                try {
                    val inputStream: InputStream? =
                        requireContext().contentResolver.openInputStream(uri)
                    inputStream!!.use { FileOutputStream(output).use { outputStream ->
                        var read = 0
                        val bufferSize = 1024
                        val buffers = ByteArray(bufferSize)
                        // also stores each chunk's byte count in read, so write sends only the
                        // bytes actually read.
                        while (inputStream.read(buffers).also { read = it } != -1) {
                            outputStream.write(buffers, 0, read)
                        }
                    } }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return "File not supported"
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return "File not supported"
            }
            path = output.getPath()

            Log.e("video", "copyFileToInternalStorage: " + path)
            return path
        }

        /**
         * The destination folder is always "AudioExtractor", so every pick overwrites a file of
         * the same display name there.
         */
        override fun doInBackground(vararg params: URL?): String {
            format = copyFileToInternalStorage(uripath, "AudioExtractor")
            return format!!
        }

        /**
         * Closes the progress dialog first, then runs the same has-video check as the pre-Q branch
         * of sendIntent, this time on the copied file.
         */
        override fun onPostExecute(string: String?) {
            super.onPostExecute(string)
            dismissDialog()
            if (string != null) {
                try {
                    val mmr = MediaMetadataRetriever()
                    mmr.setDataSource(activity, Uri.parse(string))
                    val hasVideo =
                        mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO)
                    val hasAudio =
                        mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)
                    mmr.release()
                    Log.e("TAG", " video choosen file hasVideo: $hasVideo")
                    Log.e("TAG", " video choosen file hasAudio: $hasAudio")
                    // Here a missing video track shows a different message from the exception case
                    // below.
                    if (hasVideo != null && hasVideo.equals("yes", ignoreCase = true)) {
                        val i = Intent(Intent.ACTION_MAIN)
                        i.setClassName("com.evnonex.AudioExtractor", "com.evnonex.AudioExtractor.ExtractAudiocopy")
                        // The extra carries the path of the copy in app storage, not the
                        // MediaStore path.
                        i.putExtra("videoPath", string)
                        Log.e("video", "videopath: " + videoList + "[videoSelectedPos].path")
                        Log.e("videopos", "videopath: " + videoList + "[pos].path")

                        ContextCompat.startActivity(context!!, i, null)
                    } else {
                        Toast.makeText(
                            context,
                            "Please select the video file",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                } catch (e: java.lang.Exception) {
                    Toast.makeText(
                        context,
                        "Error Unsupported file... ",
                        Toast.LENGTH_SHORT
                    ).show()
                }

            } else {
                Toast.makeText(context, "Error Unsupported file", Toast.LENGTH_SHORT).show()
            }
        }

        override fun onPreExecute() {
            super.onPreExecute()
        }
    }

    /**
     * Queries the external video collection newest first on the IO dispatcher and builds one Video
     * per row. As a side effect it fills the shared uri list and adds entries to the shared
     * folderList.
     */
    suspend fun loadVideos(

    ): ArrayList<Video> {

        return withContext(Dispatchers.IO) {
            val tempVideoList: ArrayList<Video> = ArrayList()
            val tempFolderList: ArrayList<String> = ArrayList()
            val projection: Array<String> = arrayOf(
                MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.BUCKET_ID
            )
            // Each row's columns are looked up by name with getColumnIndex.
            Log.e("mContext", "" + mContext)

            mContext?.contentResolver?.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, null, null,
                MediaStore.Video.Media.DATE_ADDED + " DESC"
            )?.apply {
                while (moveToNext()) {

                    val title =
                        getString(getColumnIndex(MediaStore.Video.Media.TITLE))
                    val id =
                        getString(getColumnIndex(MediaStore.Video.Media._ID))
                    val folder =
                        getString(getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME))
                    val folderId =
                        getString(getColumnIndex(MediaStore.Video.Media.BUCKET_ID))
                    val videosize =
                        getString(getColumnIndex(MediaStore.Video.Media.SIZE))
                    pathG = getString(getColumnIndex(MediaStore.Video.Media.DATA))
                    val duration =
                        getLong(getColumnIndex(MediaStore.Video.Media.DURATION))

                    // From Q on, every row calls loadImagesUris, which re-queries the whole
                    // collection, so uri holds the result of the last row's query; pathC stays
                    // empty. Below Q, uri is emptied and pathC takes the DATA path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        uri = loadImagesUris()
                        Log.e("video", "uri: $uri")
                        pathC = ""

                    } else {
                        uri = ArrayList()
                        Log.e("less30", "yes")
                        pathC =
                            getString(getColumnIndex(MediaStore.Video.Media.DATA))

                    }

                    try {
                        // The file Uri is built from pathC, while pathG always keeps the DATA
                        // column.
                        val file = Uri.fromFile(File(pathC))
                        // The Video receives values in the order id, title, duration, folder,
                        // size, pathC, file Uri, pathG.
                        val video = Video(
                            id, title, duration, folder, videosize, pathC, file, pathG

                        )
                        tempVideoList.add(video)
                        // Folders are de-duplicated by display name within this call, so two
                        // buckets with the same name keep only the first bucket id seen.
                        if (!tempFolderList.contains(folder)) {

                            tempFolderList.add(folder)
                            folderList.add(Folder(folderId, folder))
                        }
                    } catch (e: Exception) {
                    }

                }
                // The cursor is closed once every row has been read.
                close()
            }
            // The list is returned to the Main-thread caller through withContext.
            tempVideoList
        }
    }
}
