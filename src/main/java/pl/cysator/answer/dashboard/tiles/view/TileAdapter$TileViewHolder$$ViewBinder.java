/*
 * Binds a tile item's image, discount code container, code text and timer view from the item
 * layout, and clears them on unbind. The InnerUnbinder does all four lookups in its constructor
 * and holds the view holder until unbind is called.
 */
package pl.cysator.answer.dashboard.tiles.view;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;
import pl.cysator.answer.views.LoadingImageView;
import pl.cysator.answer.views.TimerView;

public class TileAdapter$TileViewHolder$$ViewBinder<T extends TileAdapter.TileViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TileAdapter.TileViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is required: a missing id or a view of the wrong type makes ButterKnife
      // throw, so the item layout has to contain all four views.
      target.tileImage = finder.findRequiredViewAsType(source, R.id.image_tile, "field 'tileImage'", LoadingImageView.class);
      target.codeContainer = finder.findRequiredViewAsType(source, R.id.discount_code_container, "field 'codeContainer'", ViewGroup.class);
      target.codeTv = finder.findRequiredViewAsType(source, R.id.discount_code_tv, "field 'codeTv'", TextView.class);
      target.timerView = finder.findRequiredViewAsType(source, R.id.timerView, "field 'timerView'", TimerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding twice fails here because the first call nulls the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields drops the holder's references to the item views.
      target.tileImage = null;
      target.codeContainer = null;
      target.codeTv = null;
      target.timerView = null;

      this.target = null;
    }
  }
}
