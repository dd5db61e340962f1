// Stand-in for com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup (the
// expandable check library is not served); built on the served expandablerecyclerview 1.0.
package com.thoughtbot.expandablecheckrecyclerview.models;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

/**
 * An expandable group that remembers which of its children are checked. Any number of children
 * can be checked at once.
 */
public class CheckedExpandableGroup extends ExpandableGroup {

    private boolean[] selectedChildren;

    public CheckedExpandableGroup(String title, List items) {
        super(title, items);
        selectedChildren = new boolean[items.size()];
    }

    public boolean isChildChecked(int childIndex) {
        return selectedChildren[childIndex];
    }

    public void setChildChecked(int childIndex, boolean checked) {
        selectedChildren[childIndex] = checked;
    }
}
