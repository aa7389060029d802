/*
 * Contract between the article screen and its presenter. The presenter is given a key through
 * withArticleKey, and the view later receives the title and content to show.
 */
package pl.cysator.answer.staticArticles.mvp;

import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpView;

public interface ArticlesMvp {
    interface ArticlesPresenter extends MvpPresenter<ArticlesView> {
        void withArticleKey(String key);
    }

    interface ArticlesView extends MvpView {
        void displayTitle(String title);

        void displayContent(String content);
    }
}
