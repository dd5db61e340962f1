// Stand-in for com.thoughtbot.expandablecheckrecyclerview.listeners.OnCheckChildClickListener
// (the expandable check library is not served).
package com.thoughtbot.expandablecheckrecyclerview.listeners;

import android.view.View;

import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;

/**
 * Told about each click on a child row, with the row's new checked state.
 */
public interface OnCheckChildClickListener {

    void onCheckChildClick(View v, boolean checked, CheckedExpandableGroup group, int childIndex);
}
