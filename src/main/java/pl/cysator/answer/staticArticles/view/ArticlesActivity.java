/*
 * Shows one static article in a web view, with its title in the toolbar. onCreate passes the
 * article key from the launching intent to the injected presenter. displayTitle and displayContent
 * are this view's side of the presenter contract: the first sets the toolbar text, and the second
 * wraps a raw HTML body in a styled page before loading it. The remaining overrides supply the
 * base activity with the layout, the toolbar, the back button setting and the presenter.
 */
package pl.cysator.answer.staticArticles.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import javax.inject.Inject;

import pl.cysator.answer.AnswearApp;
import pl.cysator.answer.R;
import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpActivity;
import pl.cysator.answer.staticArticles.mvp.ArticlesMvp;

public class ArticlesActivity extends MvpActivity<ArticlesMvp.ArticlesView> implements ArticlesMvp.ArticlesView {

    public static final String BASKET_STOCKTAKING = "mapi-stocktaking";
    public static final String ABOUT_US = "mapi-about-us";
    public static final String SHOP_REGULATIONS = "mapi-shop-regulations";
    public static final String DISCOUNT_REGULATIONS = "mapi-discounts-regulations";
    public static final String ANSWEAR_CLUB = "mapi-answear-club";
    public static final String AC = "mapi-answear-club-regulations";
    public static final String RENOUNCE_CONTRACT = "mapi-renounce-contract";
    public static final String PROMOTIONS_APPROVAL = "mapi-recall-approval";
    public static final String PRIVACY_POLICY = "mapi-privacy-policy";
    public static final String BUYER_GUIDE = "mapi-buyers-guide";
    public static final String ARTICLE_KEY = "article key";

    /**
     * The returned intent carries no article key, so callers must add one under ARTICLE_KEY;
     * otherwise onCreate hands the presenter null, because getStringExtra yields null for a
     * missing extra.
     */
    public static Intent getStartingIntent(Context context) {
        return new Intent(context, ArticlesActivity.class);
    }
    @Inject
    ArticlesMvp.ArticlesPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenter is dereferenced here, so it must already have been injected through
        // initInjections by the time super.onCreate returns.
        presenter.withArticleKey(getIntent().getStringExtra(ARTICLE_KEY));
    }

    @Override
    protected void initInjections() {
        AnswearApp.get(this).getAnswearComponent().inject(this);
    }

    @Override
    protected MvpPresenter<ArticlesMvp.ArticlesView> createPresenter() {
        // Returns the injected instance rather than building one, so this is only valid after
        // initInjections has run.
        return this.presenter;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_static_article;
    }

    @Override
    protected Toolbar getToolbar() {
        return this.toolbar;
    }

    @Override
    protected int getToolbarTitleRes() {
        // No fixed title resource is used; the title arrives as text through displayTitle.
        return 0;
    }

    @Override
    protected boolean shouldDisplayBackButton() {
        return true;
    }

    @Override
    public void displayTitle(String title) {
        setupToolbarTitle(title);
    }

    @Override
    public void displayContent(String content) {
        // The content is inserted unescaped as the body, so it must already be HTML. The head
        // declares UTF-8 and loads two fonts from the app's assets, using one for headings and
        // strong text and the other for the body. It also sets a 13px body size and a link color.
        String html = "<!DOCTYPE html PUBLIC '-//W3C//DTD HTML 4.01//EN'><html lang='en'><head> <meta charset='UTF-8'/> <style type='text/css'>@font-face{font-family: 'Exo2-Regular'; src: url('file:///android_asset/fonts/Exo2-Regular.otf');}@font-face{font-family: 'BebasNeue'; src: url('file:///android_asset/fonts/BebasNeue_Regular.otf');}h1, h2, strong{font-family: 'BebasNeue';}body{font-family: 'Exo2-Regular'; padding: 12; font-size: 13px;} a { color: #be9e56; }</style></head><body>" +
                content +
                "</body></html>";

        // Using the asset folder as the base URL lets the font URLs and any relative links in the
        // content resolve against bundled assets; the null last argument gives no history URL.
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);

    }
}
