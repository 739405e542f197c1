/*
 * Shows a single-choice list of videos, each row with a title, a formatted duration, a Glide
 * thumbnail and a radio button. The chosen index is kept in the "radiobtnposition" preference.
 * Tapping a row saves the index through Library, checks that row's button and unchecks the
 * previously tapped one, then calls notifyDataSetChanged. Every visible row then rebinds and sets
 * its checked state and background from the stored index. Because library and preferences are
 * created in onCreateViewHolder, binding relies on a holder having been created first.
 */
package com.evnonex.AudioExtractor.videoplayer.adapter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.evnonex.AudioExtractor.videoplayer.data.Video;

import com.bumptech.glide.request.RequestOptions;

import com.evnonex.AudioExtractor.Library;
import com.evnonex.AudioExtractor.R;

import com.bumptech.glide.Glide;

import app.ui.binding.VideoViewBinding;

import java.util.ArrayList;

public final class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.MyHolder> {

    private ProgressDialog dialog;
    private int selctedPos;
    /**
     * The button in the last tapped holder; because holders are recycled, the rebind after
     * notifyDataSetChanged decides which row ends up checked.
     */
    private RadioButton lastbtn;

    private final Context context;

    private ArrayList<Video> videoList;
    private final boolean isFolder;

    public VideoAdapter(Context context, ArrayList<Video> videoList, boolean isFolder) {
        this.context = context;
        this.videoList = videoList;
        this.isFolder = isFolder;
        // -1 means no row has been tapped in this adapter yet. The language screens share the
        // "radiobtnposition" key, so a new list starts from its first video.
        this.selctedPos = -1;
        new Library(context).saveInt("radiobtnposition", 0, context);
    }


    @Override
    public void onBindViewHolder(MyHolder holder, @SuppressLint("RecyclerView") final int position) {
        Log.e("video", "video adapter isFolder: " + isFolder);
        holder.getTitle().setText(videoList.get(position).getTitle());

        // Treats the duration as milliseconds; for example, 125000 becomes 125 seconds and shows
        // as "02:05".
        holder.getDuration().setText(DateUtils.formatElapsedTime(videoList.get(position).getDuration() / 1000));

        // Loads a bitmap frame from the file path and shows the placeholder icon until it arrives,
        // center-cropped to fill the view.
        Glide.with(context).asBitmap().load(videoList.get(position).getGeneralPath())
                .apply(new RequestOptions().placeholder(R.drawable.all_videos_icon).centerCrop()).into(holder.getImage());

        holder.getRoot().setOnClickListener(view -> {
        });
        // Reads back the index the click handler stores under the same key; with the default 0,
        // the first row is checked when nothing is stored.
        holder.getRadioBtn().setChecked((holder.getAdapterPosition() == this.preferences.getInt("radiobtnposition", 0)));

        holder.getRowlayout().setOnClickListener(view -> {
            selctedPos = holder.getAdapterPosition();
            holder.getRadioBtn().setChecked(true);
            library.saveInt("radiobtnposition", holder.getAdapterPosition(), context);

            if (lastbtn != null) {
                lastbtn.setChecked(false);
            }
            lastbtn = holder.getRadioBtn();
            String colorString = "#00FFFFFF";
            Log.e("color is set ", "set");

            // The highlight is applied immediately only for indexes inside the list; every other
            // row gets its colour at the next rebind.
            if (holder.getAdapterPosition() < videoList.size()) {
                library.saveInt("radiobtnposition", holder.getAdapterPosition(), context);
                // The button was just checked, so this takes the grey branch; "#00FFFFFF" has
                // alpha 00 and is fully transparent.
                colorString = holder.getRadioBtn().isChecked() ? "#FF605D59" : "#00FFFFFF";
                int backgroundColor = Color.parseColor(colorString);
                holder.getRowlayout().setBackgroundColor(backgroundColor);
            }

            // Rebinding every row clears the old highlight and check mark, because each row
            // recomputes them from the stored index.
            notifyDataSetChanged();
        });

        // Keeps the background in step with the checked state decided above, so a recycled row
        // does not keep an old highlight.
        String colorString = holder.getRadioBtn().isChecked() ? "#FF605D59" : "#00FFFFFF";
        int backgroundColor = Color.parseColor(colorString);
        holder.getRowlayout().setBackgroundColor(backgroundColor);
    }


    /**
     * Created in onCreateViewHolder, which always runs for a holder before that holder is bound,
     * so bind and the click handler find these set.
     */
    private  Library library;
    private SharedPreferences preferences;
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        library = new Library(context);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        Log.e("video", "onCreateViewHolder adapter isFolder: " + isFolder);
        // Inflates with the parent's context, while the Glide and preference calls use the context
        // passed to the constructor.
        VideoViewBinding binding = VideoViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyHolder(binding);
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    /**
     * An inner class (not static), so each holder keeps a reference to its adapter.
     */
    public final class MyHolder extends RecyclerView.ViewHolder {


        private final ShapeableImageView image;
        private final TextView title;
        private final TextView duration;
        private final LinearLayout root;
        private final RadioButton radioBtn;
        private final RelativeLayout rowlayout;

        public MyHolder(VideoViewBinding binding) {
            super(binding.getRoot());
            this.title = binding.videoName;
            this.duration = binding.duration;
            this.image = binding.videoImg;
            this.root = binding.getRoot();
            this.radioBtn = binding.radioBtn;
            this.rowlayout = binding.videoRow;
        }


        public final TextView getDuration() {
            return this.duration;
        }

        public final ShapeableImageView getImage() {
            return this.image;
        }

        public final RadioButton getRadioBtn() {
            return this.radioBtn;
        }

        public final LinearLayout getRoot() {
            return this.root;
        }

        public final RelativeLayout getRowlayout() {
            return this.rowlayout;
        }

        public final TextView getTitle() {
            return this.title;
        }
    }
}
