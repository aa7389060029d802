/*
 * Loads one static article by key and shows it. withArticleKey fetches the article on the IO
 * scheduler and switches back to the main thread for the result. It then passes the title and
 * content to the view only if the view is still attached, so a result arriving after detach is
 * dropped.
 */
package pl.cysator.answer.staticArticles.mvp;

import javax.inject.Inject;

import pl.cysator.answer.common.mvp.presenter.MvpPresenterImp;
import pl.cysator.answer.staticArticles.model.ArticleModel;
import pl.cysator.answer.staticArticles.model.ArticlesMessagesRepository;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ArticlesPresenter extends MvpPresenterImp<ArticlesMvp.ArticlesView> implements ArticlesMvp.ArticlesPresenter {

    private ArticlesMessagesRepository repository;

    @Inject
    public ArticlesPresenter(ArticlesMessagesRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onViewAttached() {

    }

    @Override
    public void withArticleKey(String key) {
        // Each call starts a separate request. Two calls may finish in either order, and the last
        // result to arrive is the one shown.
        repository.getArticle(key).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onArticleLoaded, this::onError);
    }

    private void onArticleLoaded(ArticleModel articleModel) {
        // Checked at delivery time, because the view may have detached while the request was in
        // flight.
        if(isViewAttached()){
            view.displayTitle(articleModel.getTitle());
            view.displayContent(articleModel.getContent());
        }
    }

    @Override
    public void onViewDetached() {

    }
}
