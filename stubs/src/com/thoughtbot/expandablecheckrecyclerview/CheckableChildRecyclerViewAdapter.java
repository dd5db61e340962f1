// Stand-in for com.thoughtbot.expandablecheckrecyclerview.CheckableChildRecyclerViewAdapter (the
// expandable check library is not served); built on the served ExpandableRecyclerViewAdapter.
package com.thoughtbot.expandablecheckrecyclerview;

import android.view.ViewGroup;

import com.thoughtbot.expandablecheckrecyclerview.listeners.OnCheckChildClickListener;
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;
import com.thoughtbot.expandablecheckrecyclerview.viewholders.CheckableChildViewHolder;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableListPosition;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

/**
 * Expandable groups whose children check and uncheck when clicked. The checked state lives in
 * each CheckedExpandableGroup; a click toggles it and then tells the child click listener.
 */
public abstract class CheckableChildRecyclerViewAdapter<GVH extends GroupViewHolder, CCVH extends CheckableChildViewHolder>
        extends ExpandableRecyclerViewAdapter<GVH, CCVH> {

    private OnCheckChildClickListener childClickListener;

    /**
     * Checked states are not saved or restored here; the library's adapter keeps them across
     * onSaveInstanceState and onRestoreInstanceState.
     */
    public CheckableChildRecyclerViewAdapter(List<? extends CheckedExpandableGroup> groups) {
        super(groups);
    }

    @Override
    public CCVH onCreateChildViewHolder(ViewGroup parent, int viewType) {
        CCVH holder = onCreateCheckChildViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            ExpandableListPosition position = expandableList.getUnflattenedPosition(holder.getAdapterPosition());
            CheckedExpandableGroup group = (CheckedExpandableGroup) expandableList.getExpandableGroup(position);
            int childIndex = position.childPos;
            // Each click flips only this child; in the library a single-check group also unchecks
            // its other children.
            boolean checked = !group.isChildChecked(childIndex);
            group.setChildChecked(childIndex, checked);
            holder.getCheckable().setChecked(checked);
            if (childClickListener != null) {
                childClickListener.onCheckChildClick(v, checked, group, childIndex);
            }
        });
        return holder;
    }

    @Override
    public void onBindChildViewHolder(CCVH holder, int flatPosition, ExpandableGroup group, int childIndex) {
        CheckedExpandableGroup checkedGroup = (CheckedExpandableGroup) group;
        holder.getCheckable().setChecked(checkedGroup.isChildChecked(childIndex));
        onBindCheckChildViewHolder(holder, flatPosition, checkedGroup, childIndex);
    }

    public void setChildClickListener(OnCheckChildClickListener listener) {
        childClickListener = listener;
    }

    /**
     * Sets a child's checked state without telling the child click listener.
     */
    public void checkChild(boolean checked, int groupIndex, int childIndex) {
        ((CheckedExpandableGroup) expandableList.groups.get(groupIndex)).setChildChecked(childIndex, checked);
        notifyDataSetChanged();
    }

    public abstract CCVH onCreateCheckChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCheckChildViewHolder(CCVH holder, int flatPosition, CheckedExpandableGroup group, int childIndex);
}
