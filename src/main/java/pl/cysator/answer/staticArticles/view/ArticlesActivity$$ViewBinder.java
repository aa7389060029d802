/*
 * Wires the article screen's toolbar and web view fields to views found in a source, and clears
 * them again. bind hands the work to InnerUnbinder, whose constructor does both lookups at once,
 * so the fields are set by the time bind returns; unbind then nulls them and may run only once per
 * binding.
 */
package pl.cysator.answer.staticArticles.view;

import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class ArticlesActivity$$ViewBinder<T extends ArticlesActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new ArticlesActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ArticlesActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, and the quoted field name is the label reported if the view is
      // missing or of the wrong type.
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.webView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.toolbar = null;
      target.webView = null;

      this.target = null;
    }
  }
}
