/*
 * Puts the payment screen's toolbar and web view into a WebviewPaymentActivity by resource id, and
 * clears them again. bind returns an InnerUnbinder whose constructor does both lookups at once.
 * unbind nulls both fields and its own target, so a second unbind call throws.
 */
package pl.cysator.answer.checkout.summary.webviewPayment;

import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.cysator.answer.R;

public class WebviewPaymentActivity$$ViewBinder<T extends WebviewPaymentActivity> implements ViewBinder<T> {
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder(target, finder, source);
    }

    protected static class InnerUnbinder<T extends WebviewPaymentActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // If the id is missing from source, the lookup fails. The quoted field name is used in
            // that error message.
            target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
            target.webView = finder.findRequiredViewAsType(source, R.id.payment_webview, "field 'webView'", WebView.class);
        }

        public void unbind() {
            T target = this.target;
            // A null target means unbind has already run once.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target.toolbar = null;
                target.webView = null;
                this.target = null;
            }
        }
    }
}
