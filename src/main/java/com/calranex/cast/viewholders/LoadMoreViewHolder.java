/*
 * Caches a title label and two child views of a load-more row. The constructor finds them once,
 * and the getters return them to the code that shows or hides the row's parts.
 */
package com.calranex.cast.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calranex.cast.R;

public class LoadMoreViewHolder extends RecyclerView.ViewHolder {

    TextView tvTitle;
    View loadMoreView,parentView;

    public LoadMoreViewHolder(View view) {
        super(view);

        tvTitle = view.findViewById(R.id.tvTitle);
        loadMoreView = view.findViewById(R.id.loadMoreView);
        // parentView is the child with id parentView inside the row, not the row itself held by
        // super.
        parentView = view.findViewById(R.id.parentView);
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public View getLoadMoreView() {
        return loadMoreView;
    }

    public View getParentView() {
        return parentView;
    }
}
