/*
 * Callbacks a product image item uses to report a photo double tap or a video play tap.
 */
package pl.cysator.answer.dashboard.products.details.view.adapters;

import pl.cysator.answer.dashboard.products.model.entities.ImageModel;

public interface ProductImageInteractionListener {

    void onPhotoDoubleTap(ImageModel imageModel);

    void onVideoPlayClick(ImageModel imageModel);

}
