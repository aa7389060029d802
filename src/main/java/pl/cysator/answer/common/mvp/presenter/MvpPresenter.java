package pl.cysator.answer.common.mvp.presenter;

import pl.cysator.answer.common.mvp.view.MvpView;

/**
 * Interface to declare all base methods used in MVP pattern, for Presenters in
 * the application.
 * <p>
 * Presenter will be attached or detached from the view in this places:
 * Activity: onCreate()/onDestroy() Fragment: onViewCreated()/onDestroyView()
 */
public interface MvpPresenter<V extends MvpView> {

    /**
     * Method where You should pass instance of view to the Presenter.
     *
     * @param view View instance
     */
    void attachView(V view);

    /**
     * Method which make the Presenter view as non attached then perform basic
     * destroy tasks.
     */
    void detachView();

    /**
     * Method to check does Presenter is attached to some view. Especially
     * useful when You are not sure what happens (how much time) after background
     * task is done.
     *
     * @return true - for attached view false - for not attached view.
     */
    boolean isViewAttached();

    /**
     * Simple callback when view was attached to the Presenter.
     */
    void onViewAttached();

    /**
     * Simple callback when view was detached to the Presenter.
     */
    void onViewDetached();

}
