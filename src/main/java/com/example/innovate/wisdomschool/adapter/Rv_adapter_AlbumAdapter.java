/*
 * Inflates one item_album_cell per entry of the list given to setData and binds nothing. Only the
 * list's size is read, never its contents.
 */
package com.example.innovate.wisdomschool.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.innovate.wisdomschool.R;

import java.util.List;

/**
 * Cells of the nested album grid in Xrv_fm_AlbumAdapter, one per list entry. The entries are
 * placeholders, so a cell is an empty picture frame.
 */
public class Rv_adapter_AlbumAdapter extends RecyclerView.Adapter {
    Activity activity;
    List<String> mlist;

    public Rv_adapter_AlbumAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Stores the list by reference and does not notify, so a list set after layout appears only
     * when the caller refreshes the view.
     */
    public void setData(List<String> list) {
        this.mlist = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_album_cell, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Nothing is bound; each cell keeps its inflated layout as is.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // A null list, as before setData, yields no cells; a three-entry list gives three frames.
        return mlist == null ? 0 : mlist.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View view) {
            super(view);
        }
    }
}
