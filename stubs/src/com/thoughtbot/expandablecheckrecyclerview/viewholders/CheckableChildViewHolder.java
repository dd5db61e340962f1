// Stand-in for com.thoughtbot.expandablecheckrecyclerview.viewholders.CheckableChildViewHolder
// (the expandable check library is not served).
package com.thoughtbot.expandablecheckrecyclerview.viewholders;

import android.view.View;
import android.widget.Checkable;

import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

/**
 * A child row whose checked state is shown by the view returned from getCheckable. Clicks on the
 * row are handled by CheckableChildRecyclerViewAdapter.
 */
public abstract class CheckableChildViewHolder extends ChildViewHolder {

    public CheckableChildViewHolder(View itemView) {
        super(itemView);
    }

    public abstract Checkable getCheckable();
}
