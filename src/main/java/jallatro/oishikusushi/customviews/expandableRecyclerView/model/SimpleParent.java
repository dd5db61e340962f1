/*
 * Keeps the child list reference it is given without copying it, and never starts expanded. The
 * constructor is protected, so only subclasses and this package can create one.
 */
package jallatro.oishikusushi.customviews.expandableRecyclerView.model;

import java.util.List;

public class SimpleParent<C> implements Parent<C> {

  private List<C> mChildList;
  protected SimpleParent(List<C> childList) {
    mChildList = childList;
  }

  @Override public List<C> getChildList() {
    return mChildList;
  }

  public void setChildList(List<C> childList) {
    mChildList = childList;
  }

  @Override public boolean isInitiallyExpanded() {
    return false;
  }
}
