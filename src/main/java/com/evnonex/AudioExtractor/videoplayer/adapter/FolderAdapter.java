/*
 * Shows a list of folders in a RecyclerView with one row per Folder, each displaying the folder's
 * name. Tapping a row opens FoldersActivity and passes the row's index as the "position" extra.
 */
package com.evnonex.AudioExtractor.videoplayer.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnonex.AudioExtractor.videoplayer.activity.FoldersActivity;
import com.evnonex.AudioExtractor.videoplayer.data.Folder;

import androidx.core.content.ContextCompat;

import app.ui.binding.FolderViewBinding;

import java.util.ArrayList;

public final class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.MyHolder> {

    private final Context context;

    /**
     * Held by reference rather than copied, so changes to the caller's list show up here only
     * after a notify call.
     */
    private ArrayList<Folder> foldersList;

    public FolderAdapter(Context context, ArrayList<Folder> foldersList) {
        this.context = context;
        this.foldersList = foldersList;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        holder.getFolderName().setText(foldersList.get(position).getFolderName());

        // The lambda captures the position from this bind, so the extra holds the index the row
        // had when it was last bound.
        holder.getRoot().setOnClickListener(view -> {
            Intent intent = new Intent(context, FoldersActivity.class);
            intent.putExtra("position", position);
            // Null options means a plain start with no transition bundle.
            ContextCompat.startActivity(context, intent, null);
        });
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FolderViewBinding binding = FolderViewBinding.inflate(LayoutInflater.from(context), parent, false);
        return new MyHolder(binding);
    }

    @Override
    public int getItemCount() {
        return foldersList.size();
    }

    /**
     * Caches the views from the generated binding so that binding a row does not look them up
     * again.
     */
    public static final class MyHolder extends RecyclerView.ViewHolder {

        private final TextView folderName;

        /**
         * The only mutable view reference, since it can be swapped through setFolderviewlay; this
         * adapter never reads it.
         */
        private LinearLayout folderviewlay;
        private final LinearLayout root;

        public MyHolder(FolderViewBinding folderViewBinding) {
            super(folderViewBinding.getRoot());
            this.folderName = folderViewBinding.folderNameFV;
            this.root = folderViewBinding.getRoot();
            this.folderviewlay = folderViewBinding.rootLayout;
        }

        public final TextView getFolderName() {
            return this.folderName;
        }

        public final LinearLayout getFolderviewlay() {
            return this.folderviewlay;
        }

        public final LinearLayout getRoot() {
            return this.root;
        }

        public final void setFolderviewlay(LinearLayout linearLayout) {
            this.folderviewlay = linearLayout;
        }
    }
}
