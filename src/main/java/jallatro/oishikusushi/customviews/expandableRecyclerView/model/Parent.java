/*
 * Lets an expandable item supply its children and say whether it starts expanded.
 */
package jallatro.oishikusushi.customviews.expandableRecyclerView.model;

import java.util.List;

public interface Parent<C> {

    List<C> getChildList();

    boolean isInitiallyExpanded();
}
