/*
 * Supplies rows for a RecyclerView, and each row holds its own nested RecyclerView laid out as a
 * four-column grid and filled by Rv_adapter_AlbumAdapter. The outer row count comes from the list
 * passed to setData. The content of every nested grid is four empty strings built in
 * onBindViewHolder, not entries from that outer list.
 */
package com.example.innovate.wisdomschool.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.innovate.wisdomschool.R;

import java.util.ArrayList;
import java.util.List;

public class Xrv_fm_AlbumAdapter extends RecyclerView.Adapter {

    Activity activity;
    /**
     * Only its size is read, as the row count, and null gives zero rows.
     */
    List<String> mlist;
    /**
     * A single list shared by every bind: each bind clears and refills it, and each nested adapter
     * is handed this same list object.
     */
    private List<String> mdata;

    public Xrv_fm_AlbumAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<String> mData) {
        this.mlist = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_adapter_album, parent, false);
        return new MyViewHolder(view);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView rv_album;

        public MyViewHolder(View view) {
            super(view);
            rv_album = (RecyclerView) view.findViewById(R.id.rv_album);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;

        if (mdata == null) {
            mdata = new ArrayList<>();
        }
        mdata.clear();
        for (int i = 0; i < 4; i++) {
            mdata.add("");
        }

        // A new layout manager and nested adapter are created on every bind, so a recycled row
        // never keeps the previous grid's adapter.
        GridLayoutManager lm = new GridLayoutManager(activity, 4);
        myViewHolder.rv_album.setLayoutManager(lm);
        Rv_adapter_AlbumAdapter adapter = new Rv_adapter_AlbumAdapter(activity);
        adapter.setData(mdata);
        myViewHolder.rv_album.setAdapter(adapter);

    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    public Xrv_fm_AlbumAdapter setListener(ItemOnclickListener listener) {
        this.listener = listener;
        return this;
    }

    private ItemOnclickListener listener;

    public interface ItemOnclickListener {
        void OnclickListener(int position);
    }


}
