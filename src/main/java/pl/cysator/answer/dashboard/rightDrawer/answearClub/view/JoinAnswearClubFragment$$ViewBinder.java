/*
 * Binds the join button of JoinAnswearClubFragment and its JoinAnswearClubView form by id from the
 * source into the fragment's fields; unbind clears both fields and the target.
 */
package pl.cysator.answer.dashboard.rightDrawer.answearClub.view;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class JoinAnswearClubFragment$$ViewBinder<T extends JoinAnswearClubFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends JoinAnswearClubFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.joinButton = finder.findRequiredViewAsType(source, R.id.join_button, "field 'joinButton'", Button.class);
      // Required lookup: binding fails here if the layout lacks view_join_ac or the view under
      // that id is not a JoinAnswearClubView.
      target.viewJoinAc = finder.findRequiredViewAsType(source, R.id.view_join_ac, "field 'viewJoinAc'", JoinAnswearClubView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A repeated unbind throws, since the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.joinButton = null;
      target.viewJoinAc = null;

      this.target = null;
    }
  }
}
