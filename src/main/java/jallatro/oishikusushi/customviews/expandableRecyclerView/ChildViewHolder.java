/*
 * Holds one child row of an expandable list and turns its flat adapter position into positions
 * within the parent/child structure. getParentAdapterPosition and getChildAdapterPosition take
 * RecyclerView's flat position for the row and hand it to the adapter stored in
 * mExpandableAdapter. That field and mChild are package-private, so code in this package must set
 * them before the lookups return anything other than NO_POSITION.
 */
package jallatro.oishikusushi.customviews.expandableRecyclerView;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ChildViewHolder<C> extends RecyclerView.ViewHolder {

    C mChild;
    ExpandableRecyclerAdapter mExpandableAdapter;

    public ChildViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @UiThread
    public C getChild() {
        return mChild;
    }

    /**
     * Returns NO_POSITION when no adapter is attached or the row is not bound to a position, for
     * example while it is being removed. Otherwise the adapter maps the flat position to the
     * nearest parent.
     */
    @UiThread
    public int getParentAdapterPosition() {
        int viewAdapterPosition = getAdapterPosition();
        if (mExpandableAdapter == null || viewAdapterPosition == RecyclerView.NO_POSITION)
            return RecyclerView.NO_POSITION;

        return mExpandableAdapter.getNearestParentPosition(viewAdapterPosition);
    }

    @UiThread
    public int getChildAdapterPosition(){
        int viewAdapterPosition = getAdapterPosition();
        if (mExpandableAdapter == null || viewAdapterPosition == RecyclerView.NO_POSITION)
            return RecyclerView.NO_POSITION;

        return mExpandableAdapter.getChildPosition(viewAdapterPosition);
    }
}
