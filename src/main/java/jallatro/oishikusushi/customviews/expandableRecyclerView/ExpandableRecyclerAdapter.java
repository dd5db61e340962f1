package jallatro.oishikusushi.customviews.expandableRecyclerView;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import jallatro.oishikusushi.customviews.expandableRecyclerView.model.Parent;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of parents, each followed by its children while it is
 * expanded. The parent list reference is kept as given, so changes to it show after
 * notifyParentDataSetChanged. Expansion states are kept per parent position.
 */
public abstract class ExpandableRecyclerAdapter<P extends Parent<C>, C, PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String EXPANDED_STATE_KEY = "ExpandableRecyclerAdapter.ExpandedStates";
    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    protected List<P> mParentList;
    private final List<Boolean> mExpandedStates = new ArrayList<>();
    /**
     * One entry per visible row: the parent position and the child position, -1 on a parent row.
     */
    private final List<int[]> mFlatItemList = new ArrayList<>();

    public ExpandableRecyclerAdapter(@NonNull List<P> parentList) {
        mParentList = parentList;
        resetExpandedStates(false);
        buildFlatItemList();
    }

    @NonNull
    public abstract PVH onCreateParentViewHolder(@NonNull ViewGroup parentViewGroup, int viewType);

    @NonNull
    public abstract CVH onCreateChildViewHolder(@NonNull ViewGroup childViewGroup, int viewType);

    public abstract void onBindParentViewHolder(@NonNull PVH parentViewHolder, int parentPosition, @NonNull P parent);

    public abstract void onBindChildViewHolder(@NonNull CVH childViewHolder, int parentPosition, int childPosition, @NonNull C child);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_PARENT) {
            PVH parentViewHolder = onCreateParentViewHolder(viewGroup, viewType);
            parentViewHolder.mExpandableAdapter = this;
            return parentViewHolder;
        }
        CVH childViewHolder = onCreateChildViewHolder(viewGroup, viewType);
        childViewHolder.mExpandableAdapter = this;
        return childViewHolder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int flatPosition) {
        int[] item = mFlatItemList.get(flatPosition);
        P parent = mParentList.get(item[0]);
        if (item[1] == -1) {
            PVH parentViewHolder = (PVH) holder;
            parentViewHolder.setExpanded(mExpandedStates.get(item[0]));
            onBindParentViewHolder(parentViewHolder, item[0], parent);
        } else {
            C child = parent.getChildList().get(item[1]);
            CVH childViewHolder = (CVH) holder;
            childViewHolder.mChild = child;
            onBindChildViewHolder(childViewHolder, item[0], item[1], child);
        }
    }

    @Override
    public int getItemCount() {
        return mFlatItemList.size();
    }

    @Override
    public int getItemViewType(int flatPosition) {
        return mFlatItemList.get(flatPosition)[1] == -1 ? TYPE_PARENT : TYPE_CHILD;
    }

    /**
     * Position in the parent list of the parent that the row belongs to (or is).
     */
    @UiThread
    int getNearestParentPosition(int flatPosition) {
        return mFlatItemList.get(flatPosition)[0];
    }

    /**
     * Position of the row within its parent's child list, -1 for a parent row.
     */
    @UiThread
    int getChildPosition(int flatPosition) {
        return mFlatItemList.get(flatPosition)[1];
    }

    /**
     * Shows the children of the parent row at the flat position right below it.
     */
    @UiThread
    void expandParent(int flatPosition) {
        int parentPosition = getNearestParentPosition(flatPosition);
        if (mExpandedStates.get(parentPosition))
            return;

        mExpandedStates.set(parentPosition, true);
        int childCount = mParentList.get(parentPosition).getChildList().size();
        for (int i = 0; i < childCount; i++) {
            mFlatItemList.add(flatPosition + 1 + i, new int[]{parentPosition, i});
        }
        notifyItemRangeInserted(flatPosition + 1, childCount);
    }

    /**
     * Removes the rows of the children of the parent row at the flat position.
     */
    @UiThread
    void collapseParent(int flatPosition) {
        int parentPosition = getNearestParentPosition(flatPosition);
        if (!mExpandedStates.get(parentPosition))
            return;

        mExpandedStates.set(parentPosition, false);
        int childCount = mParentList.get(parentPosition).getChildList().size();
        for (int i = 0; i < childCount; i++) {
            mFlatItemList.remove(flatPosition + 1);
        }
        notifyItemRangeRemoved(flatPosition + 1, childCount);
    }

    /**
     * Rebuilds the rows from the parent list after it changed. With preserveExpansionState, a
     * parent keeps the state its position had; positions new to the list (or all, without it)
     * take isInitiallyExpanded.
     */
    @UiThread
    public void notifyParentDataSetChanged(boolean preserveExpansionState) {
        resetExpandedStates(preserveExpansionState);
        buildFlatItemList();
        notifyDataSetChanged();
    }

    /**
     * Stores the expansion state of every parent position in the bundle.
     */
    public void onSaveInstanceState(Bundle savedInstanceState) {
        boolean[] states = new boolean[mExpandedStates.size()];
        for (int i = 0; i < states.length; i++) {
            states[i] = mExpandedStates.get(i);
        }
        savedInstanceState.putBooleanArray(EXPANDED_STATE_KEY, states);
    }

    /**
     * Applies states stored by onSaveInstanceState. Nothing changes when the bundle holds none or
     * holds a different number of parents than the list has now.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        boolean[] states = savedInstanceState.getBooleanArray(EXPANDED_STATE_KEY);
        if (states == null || states.length != mParentList.size())
            return;

        for (int i = 0; i < states.length; i++) {
            mExpandedStates.set(i, states[i]);
        }
        buildFlatItemList();
        notifyDataSetChanged();
    }

    private void resetExpandedStates(boolean preserveExpansionState) {
        List<Boolean> previous = new ArrayList<>(mExpandedStates);
        mExpandedStates.clear();
        for (int i = 0; i < mParentList.size(); i++) {
            boolean keep = preserveExpansionState && i < previous.size();
            mExpandedStates.add(keep ? previous.get(i) : mParentList.get(i).isInitiallyExpanded());
        }
    }

    private void buildFlatItemList() {
        mFlatItemList.clear();
        for (int i = 0; i < mParentList.size(); i++) {
            mFlatItemList.add(new int[]{i, -1});
            if (mExpandedStates.get(i)) {
                int childCount = mParentList.get(i).getChildList().size();
                for (int j = 0; j < childCount; j++) {
                    mFlatItemList.add(new int[]{i, j});
                }
            }
        }
    }
}
