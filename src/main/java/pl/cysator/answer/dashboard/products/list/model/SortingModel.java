/*
 * Holds one sort option for a list: a display title, the tag written into a product query as its
 * sort type, and whether the option is currently selected.
 */
package pl.cysator.answer.dashboard.products.list.model;

public class SortingModel {

  private String sortingMethodTitle;
  private boolean isSelected;
  private String requestTag;

  /**
   * Options built this way start unselected; only the three-argument constructor can mark one as
   * selected.
   */
  public SortingModel(String sortingMethodLayoutTitle, String requestTag) {
    this(sortingMethodLayoutTitle, requestTag, false);
  }

  public SortingModel(String sortingMethodLayoutTitle, String requestTag, boolean isSelected) {
    this.sortingMethodTitle = sortingMethodLayoutTitle;
    this.isSelected = isSelected;
    this.requestTag = requestTag;
  }

  public String getSortingMethodTitle() {
    return sortingMethodTitle;
  }

  public void setSortingMethodTitle(String sortingMethodTitle) {
    this.sortingMethodTitle = sortingMethodTitle;
  }

  public boolean isSelected() {
    return isSelected;
  }

  public void setSelected(boolean selected) {
    isSelected = selected;
  }

  public String getRequestTag() {
    return requestTag;
  }

  public void setRequestTag(String requestTag) {
    this.requestTag = requestTag;
  }
}
