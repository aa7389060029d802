/*
 * Shows a checkout payment page in a WebView and reports success once navigation reaches a
 * completion path. A caller starts it with the intent from getStartingIntent, which carries the
 * page URL. onCreate installs the web view client and settings, then loads that URL; it finishes
 * at once if no URL was passed. paymentWebViewClient intercepts each link navigation. A URL
 * containing either completion path goes to the presenter, and any other URL is loaded in this
 * same view. The back press also goes to the presenter, and WebviewPaymentPresenterImp answers
 * both cases with closeViewWithSuccess.
 */
package pl.cysator.answer.checkout.summary.webviewPayment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import javax.inject.Inject;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.common.helpers.LocaleUtils;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpActivity;

public class WebviewPaymentActivity extends MvpActivity<WebviewPaymentView> implements WebviewPaymentView {
    /**
     * getStartingIntent writes this extra key and loadPaymentUrl reads it, so both must stay on
     * the same key.
     */
    private static String PAYMENT_URL_KEY = "paymentUrl";
    /**
     * These are matched with contains, so the path may appear anywhere in a URL, including before
     * a query string.
     */
    private static String RO_PAYMENT_CALLBACK_URL = "/cos-1/finalizare.html";
    private static String CS_PAYMENT_CALLBACK_URL = "/pokladna-1/shrnuti.html";

    @Inject
    WebviewPaymentPresenter presenter;

    @BindView(R.id.payment_webview)
    WebView webView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public static Intent getStartingIntent(Context context, String paymentUrl) {
        Intent intent = new Intent(context, WebviewPaymentActivity.class);
        intent.putExtra(PAYMENT_URL_KEY, paymentUrl);
        return intent;
    }

    @Override
    protected void initInjections() {
        // Fills presenter from the checkout component. createPresenter returns that field, so it
        // is null until this has run.
        AnswearApp.get(this).getCheckoutActivityComponent().inject(this);
    }

    @Override
    protected MvpPresenter<WebviewPaymentView> createPresenter() {
        return presenter;
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initViews runs before loadPaymentUrl so that paymentWebViewClient is in place for any
        // navigation the loaded page starts.
        initViews();
        loadPaymentUrl();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The title is set here again on each resume, so it follows a locale change made while the
        // screen was hidden.
        refreshToolbarTitle();
    }

    private void refreshToolbarTitle() {
        // Reapplies the app's selected locale before getString, so the title string resolves in
        // that language.
        LocaleUtils.changeLocale(this, AnswearApp.get(this).getSelectedLocale());
        setupToolbarTitle(getString(R.string.checkout_progress_payment));
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes the activity directly; the presenter decides
        // what happens.
        presenter.onBackPressed();
    }

    private void initViews() {
        webView.setWebChromeClient(new WebChromeClient());

        webView.setWebViewClient(paymentWebViewClient);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        // Together with the next line, the page is laid out at its own viewport width and zoomed
        // out to fit the screen.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // Pinch zoom is allowed, while the on-screen zoom buttons stay hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        setupToolbarTitle(AnswearApp.get(this).getResources().getString(R.string.checkout_progress_payment));
    }

    private void loadPaymentUrl() {
        String paymentUrl = getIntent().getStringExtra(PAYMENT_URL_KEY);
        // Without a URL the activity finishes without setting a result, so the caller receives
        // RESULT_CANCELED.
        if (paymentUrl == null) {
            finish();
            return;
        }
        webView.loadUrl(paymentUrl);
    }

    private void onPaymentFinished() {
        presenter.onPaymentFinished();
    }

    @Override
    public void closeViewWithSuccess() {
        // The caller sees RESULT_OK both after a detected completion and, through the presenter,
        // after a back press.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * A field initializer runs before onCreate, so this client already exists when initViews
     * installs it.
     */
    private WebViewClient paymentWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // For example, a URL ending in /pokladna-1/shrnuti.html?order=7 matches and is never
            // loaded. A non-matching URL is loaded explicitly, and returning true stops the
            // WebView from loading it a second time.
            if (isPaymentFinishedUrl(url)) {
                onPaymentFinished();
            } else {
                view.loadUrl(url);
            }

            return true;
        }

        private boolean isPaymentFinishedUrl(String url) {
            return url.contains(RO_PAYMENT_CALLBACK_URL) || url.contains(CS_PAYMENT_CALLBACK_URL);
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_webview_payment;
    }

    @Override
    protected int getToolbarTitleRes() {
        // This is the same string resource that the title setup uses.
        return R.string.checkout_progress_payment;
    }

    @Override
    protected boolean shouldDisplayBackButton() {
        return true;
    }
}
