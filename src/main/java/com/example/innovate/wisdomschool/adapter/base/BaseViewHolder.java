/*
 * A RecyclerView view holder base whose findView helper looks up child views only inside the
 * wrapped row view.
 */
package com.example.innovate.wisdomschool.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder  {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
    protected View findView(int viewId) {
        return itemView.findViewById(viewId);
    }
}
