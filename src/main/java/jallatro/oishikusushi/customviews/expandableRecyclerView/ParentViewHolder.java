package jallatro.oishikusushi.customviews.expandableRecyclerView;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder for a parent row. A click on the row expands or collapses the parent's children.
 * mExpandableAdapter stays null until the adapter creates the holder, and a click does nothing
 * until then.
 */
public class ParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    ExpandableRecyclerAdapter mExpandableAdapter;
    private boolean mExpanded;

    public ParentViewHolder(@NonNull View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    /**
     * Records the state only. The adapter calls it on every bind and on every toggle.
     */
    @UiThread
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    /**
     * Called after a click changed the state, with the new state. Not called on bind.
     */
    @UiThread
    public void onExpansionToggled(boolean expanded) {
    }

    @Override
    public void onClick(View v) {
        int flatPosition = getAdapterPosition();
        if (mExpandableAdapter == null || flatPosition == RecyclerView.NO_POSITION)
            return;

        boolean expanded = !mExpanded;
        setExpanded(expanded);
        onExpansionToggled(expanded);
        if (expanded)
            mExpandableAdapter.expandParent(flatPosition);
        else
            mExpandableAdapter.collapseParent(flatPosition);
    }
}
