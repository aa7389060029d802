/*
 * Contract pairing a view that can load a video URL and start its preview with a presenter that is
 * told when the URL has been fetched.
 */
package pl.cysator.answer.dashboard.products.details.view.video;

import pl.cysator.answer.common.mvp.presenter.MvpPresenter;
import pl.cysator.answer.common.mvp.view.MvpView;

public interface ProductDetailsVideoMvp {

    interface ProductDetailsVideoView extends MvpView {

        void loadVideo(String videoUrl);

        void startVideoPreview();
    }

    interface ProductDetailsVideoPresenter extends MvpPresenter<ProductDetailsVideoView> {

        void onVideoUrlFetched(String videoUrl);
    }
}
