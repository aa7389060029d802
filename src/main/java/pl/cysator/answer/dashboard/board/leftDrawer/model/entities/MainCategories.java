/*
 * Fixed set of three top-level category choices, each carrying a display label that toString
 * returns instead of the constant name.
 */
package pl.cysator.answer.dashboard.board.leftDrawer.model.entities;

public enum MainCategories {
	her("Woman"),
	him("Man"),
	child("Child");

	private String categoryName;

	MainCategories(String categoryName) {
		this.categoryName = categoryName;
	}

	/**
	 * For example, him prints as "Man".
	 */
	@Override public String toString() {
		return categoryName;
	}
}
