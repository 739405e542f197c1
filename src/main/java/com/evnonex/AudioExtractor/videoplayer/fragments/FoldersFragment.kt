/*
 * Shows the device's video folders as a list and can place a native ad below it. The view is built
 * in onCreateView, which fills a RecyclerView from VideoPickerMain.folderList through
 * FolderAdapter and sizes the list to the screen width. The list also gets a bottom margin that
 * keeps room for the ad area. When the "native_custom_video_gallery" preference allows it, a
 * native ad is requested while a shimmer placeholder shows, and its paid events are reported to
 * Adjust and to Library. A two-entry spinner replaces this fragment with VideosFragment in the
 * fragmentFL container when its second entry is picked.
 */
package com.evnonex.AudioExtractor.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.evnonex.AudioExtractor.videoplayer.activity.VideoPickerMain;
import com.evnonex.AudioExtractor.videoplayer.adapter.FolderAdapter;

import com.evnonex.AudioExtractor.Library;
import com.evnonex.AudioExtractor.R;
import app.ui.binding.FoldersContentLayoutBinding;

class FoldersFragment : Fragment() {
    val ADMOB_TEST_AD = "ca-app-pub-3940256099942544/2247696110";
    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateView, so Library and the
     * preferences lookup below receive an attached context.
     */
    private var mContext: Context? = null
    /**
     * The order matters because onItemSelected reacts only to position 1, which is "All Videos".
     */
    var spinner_items = arrayOf("All Folders", "All Videos")
    lateinit var library: Library
    private var preferences: SharedPreferences? = null;
    override fun onAttach(context: Context) {
        super.onAttach(context)
        super.onAttach(requireActivity())
        mContext = context
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Library and the preferences are created again each time the view is built, not once per
        // fragment.
        library = Library(mContext)
        library.hidesystemBars(requireActivity())
        preferences = PreferenceManager.getDefaultSharedPreferences(mContext)
        val view: View =
            inflater.inflate(R.layout.folders_content_layout, container, false)
        val binding = FoldersContentLayoutBinding.bind(view)

        binding.foldersRV.setHasFixedSize(true)
        binding.foldersRV.setItemViewCacheSize(10)
        binding.foldersRV.setLayoutManager(LinearLayoutManager(requireContext()))
        binding.foldersRV.setAdapter(
            FolderAdapter(
                requireContext(),
                VideoPickerMain.folderList)
        )
        // The count is read once when the view is built, so later changes to folderList do not
        // update this label.
        binding.totalFolders.text = "Total Folders: " + VideoPickerMain.folderList.size
        binding.toolBack.setOnClickListener { requireActivity().onBackPressed() }

        // Fetches the default display of the device
        //  and sets the screen metrics to DisplayMetrics.
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels

        val params:  FrameLayout.LayoutParams  = FrameLayout.LayoutParams(binding.foldersRV.getLayoutParams())
        // The list gets the full display width in pixels, because dividing by 1.0f changes
        // nothing: a width of 1080 stays 1080.
        params.width = (width / 1.0f).toInt()
        binding.foldersRV.setLayoutParams(params)

        val shimmerParams = FrameLayout.LayoutParams(binding.nativeShimmer.getLayoutParams())
        shimmerParams.width = width
        binding.nativeShimmer.setLayoutParams(shimmerParams)

        // The dimen150 size becomes the list's bottom margin, which keeps space for the ad area.
        // If no context is present, the margin is left as it was.
        val context: Context? = mContext
        var listMargin: Int? = null
        val resources: Resources? = context?.getResources()
        if (resources != null) {
            listMargin = resources.getDimension(R.dimen.dimen150).toInt()
        }
        if (listMargin != null) {
            params.setMargins(0, 0, 0, listMargin)
        }
        binding.foldersRV.setLayoutParams(params)

        // With the default "1", the ad is shown when the preference has never been written. The
        // comparison is case-sensitive because ignoreCase is false.
        if(preferences!!.getString("native_custom_video_gallery", "1").equals("1", false)) {
            if (library.isConnectedToInternet()) {
                binding.nativeShimmer.setVisibility(View.VISIBLE);
                binding.nativeShimmer.startShimmer();
            } else {
                binding.nativeShimmer.setVisibility(View.GONE);
                binding.nativeShimmer.stopShimmer();
                params.setMargins(0, 0, 0, 0);
                binding.foldersRV.setLayoutParams(params);
            }
            val adLoader = AdLoader.Builder(requireContext(), "YOUR_NATIVE_AD_UNIT_ID")
                .forNativeAd({ nativeAd ->
                    binding.nativeShimmer.setVisibility(View.GONE);
                    binding.nativeShimmer.stopShimmer();
                    Log.e("internet", "internet connected");
                    val styles: NativeTemplateStyle =
                        NativeTemplateStyle.Builder().build()
                    val template: TemplateView = view.findViewById(R.id.my_template)
                    template.setStyles(styles)
                    template.setVisibility(View.VISIBLE);
                    template.setNativeAd(nativeAd)
                    nativeAd.setOnPaidEventListener { adValue ->
                        Log.e("revenue", "refresh onPaidEvent");
                        val adRevenue = AdjustAdRevenue("admob_sdk")
                        // valueMicros is in millionths of the currency unit: 2,500 micros becomes
                        // 0.0025 in adValue.currencyCode.
                        adRevenue.setRevenue((adValue.valueMicros / 1000000.toDouble()), adValue.currencyCode)
                        Adjust.trackAdRevenue(adRevenue)
                        // The same paid value is also passed to Library for its own impression and
                        // daily revenue tracking.
                        library.Paid_Ad_Impression(adValue, "YOUR_NATIVE_AD_UNIT_ID")
                        library.Daily_Ads_Revenue(adValue)
                    }
                })
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // On a failed load the reserved bottom margin and the placeholder are
                        // cleared so the list fills the space left empty.
                        params.setMargins(0, 0, 0, 0);
                        binding.foldersRV.setLayoutParams(params);
                        binding.nativeShimmer.setVisibility(View.GONE);
                        binding.nativeShimmer.stopShimmer();

                    }
                })
                .build()

            adLoader.loadAd(AdRequest.Builder().build())

        }else{
            binding.nativeShimmer.setVisibility(View.GONE);
            binding.nativeShimmer.stopShimmer();
        }

        // The adapter stays null when the fragment has no activity, and the spinner then shows no
        // entries.
        var adapter: ArrayAdapter<String>?=null;
         if (activity != null){
             adapter =ArrayAdapter(requireActivity(), R.layout.spinner_style, spinner_items);
        }
        binding.spinner.adapter = adapter

        // Tints the spinner's background drawable white, with SRC_ATOP keeping the drawable's
        // shape.
        binding.spinner.background.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP)



        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position : Int, id : Long) {
                // The spinner also reports its first position 0, and that call does nothing, so
                // only picking "All Videos" leaves this screen.
                if (position == 1){
                    setFragment(VideosFragment());
                }
            }

            override fun onNothingSelected(arg0: AdapterView<*>) {}
        }

        return view
    }

    /**
     * Uses the activity's fragment manager, so the fragment in fragmentFL is replaced, not a child
     * of this one.
     */
    private fun setFragment(fragment: Fragment) {

        val fragmentManager = requireActivity().supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragmentFL, fragment)
        // With the back stack disallowed, Back does not undo this replace and does not bring the
        // folder list back.
        fragmentTransaction.disallowAddToBackStack()
        fragmentTransaction.commit()


    }
}
