package pl.cysator.answer.common.mvp.navigation;

/**
 * Base interface for any navigators which has to work as separate presenter in MVP.
 */
public interface BaseNavigator {
    /**
     * Destroying held instances. Mostly it will be setting them to null.
     */
    void destroyView();

    /**
     * Initialization of the navigator view.
     */
    void initView();
}
