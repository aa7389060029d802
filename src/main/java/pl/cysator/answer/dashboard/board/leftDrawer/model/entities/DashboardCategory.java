/*
 * Wraps a category title as a value object whose equality, hash and text form all come from that
 * one title.
 */
package pl.cysator.answer.dashboard.board.leftDrawer.model.entities;

public class DashboardCategory {

	public static final String TAG = "DashboardCategory";
	private String title;

	public DashboardCategory(String title) {
		this.title = title;
	}

	/**
	 * Two null titles count as equal, and hashCode gives 0 for null, so objects that are equal
	 * always hash alike.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (!(o instanceof DashboardCategory)) {
			return false;
		}

		DashboardCategory category = (DashboardCategory) o;

		return title != null ?
		       title.equals(category.title) :
		       (category.title == null ? true : false);

	}

	@Override
	public int hashCode() {
		return title != null ? title.hashCode() : 0;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public String toString() {
		return "DashboardCategory{" +
		       "title='" + title + '\'' +
		       '}';
	}
}
