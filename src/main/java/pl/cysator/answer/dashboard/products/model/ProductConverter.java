/*
 * Turns API response objects into the dashboard's product models and sets each product's favourite
 * flag from the closet list. convertProductList maps a page of results and numbers the products
 * after positionsOffset. convertProductDetails builds the detail model: it reuses a known
 * ProductModel or builds one from the response, then fills images, videos, categories and variants
 * through the private helpers. Images are kept only when their URL contains IMAGE_LARGE_PREFIX,
 * and getImageModels appends one extra entry for a product video. convertAndUpdateList and
 * updateDetailsModelWithCloset refresh favourite flags on models that are already built.
 */
package pl.cysator.answer.dashboard.products.model;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import pl.cysator.answer.common.api.model.categories.CategoryChild;
import pl.cysator.answer.common.api.model.responses.AttributeListResponse;
import pl.cysator.answer.common.api.model.responses.AttributeResponse;
import pl.cysator.answer.common.api.model.responses.MediaResponse;
import pl.cysator.answer.common.api.model.responses.PrimaryImageResponse;
import pl.cysator.answer.common.api.model.responses.ProductDetailResponse;
import pl.cysator.answer.common.api.model.responses.ProductListResponse;
import pl.cysator.answer.common.api.model.responses.ProductResponse;
import pl.cysator.answer.common.api.model.responses.ProductVariantResponse;
import pl.cysator.answer.common.api.model.responses.ProductVideoResponse;
import pl.cysator.answer.dashboard.products.model.entities.CategoryAttribute;
import pl.cysator.answer.dashboard.products.model.entities.ColorAttribute;
import pl.cysator.answer.dashboard.products.model.entities.ImageModel;
import pl.cysator.answer.dashboard.products.model.entities.Price;
import pl.cysator.answer.dashboard.products.model.entities.ProductDetailModel;
import pl.cysator.answer.dashboard.products.model.entities.ProductInfo;
import pl.cysator.answer.dashboard.products.model.entities.ProductModel;
import pl.cysator.answer.dashboard.products.model.entities.ProductVariant;
import pl.cysator.answer.dashboard.products.model.entities.ProductVideoModel;
import pl.cysator.answer.dashboard.products.model.entities.ProductsListModel;
import pl.cysator.answer.dashboard.products.model.entities.SizeAttribute;
import pl.cysator.answer.dashboard.storage.closet.model.ClosetProductModel;

public class ProductConverter {

    /**
     * getImageModels keeps an image only if its URL contains this text anywhere, so every other
     * image in a media response is dropped.
     */
    public static final String IMAGE_LARGE_PREFIX = "large_img";

    /**
     * The result carries the response's total count, page number and page count unchanged; only
     * the products are rebuilt.
     */
    public static ProductsListModel convertProductList(final ProductListResponse productListResponse, final int positionsOffset,
                                                       final List<ClosetProductModel> closet) {
        final List<ProductModel> products = new ArrayList<>(productListResponse.getProductList().size());
        for (final ProductResponse productResponse : productListResponse.getProductList()) {
            // products.size() is read before the add, so the first product gets positionsOffset
            // and the rest count up; with offset 20, a page of three gets positions 20, 21 and 22.
            products.add(createProduct(productResponse,
                    productResponse.getPrimaryImage(),
                    products.size() + positionsOffset,
                    closet));
        }
        return new ProductsListModel(products, productListResponse.getTotalResultsCount(),
                productListResponse.getPageNumber(), productListResponse.getPagesCount());
    }

    /**
     * Changes the given models in place and returns the same list, so callers holding it see the
     * new flags; a product is a favourite when any of its variation ids is in storedProducts.
     */
    public static List<ProductModel> convertAndUpdateList(final List<ProductModel> products, final List<ClosetProductModel> storedProducts) {
        for (final ProductModel productModel : products) {
            productModel.setFavourite(checkIfExistInCloset(productModel.getVariationIds(), storedProducts));
        }
        return products;
    }

    /**
     * Only the ids returned by fetchVariationsForColor are checked, not every variation of the
     * product; the same detail model is returned after its ProductModel is changed.
     */
    public static ProductDetailModel updateDetailsModelWithCloset(final ProductDetailModel productDetailModel, final List<ClosetProductModel> storedProducts) {
        productDetailModel.getProductModel().setFavourite(checkIfExistInCloset(productDetailModel.fetchVariationsForColor(), storedProducts));
        return productDetailModel;
    }

    /**
     * The closet check here uses all variation ids of the product, and the position is stored as
     * given.
     */
    @NonNull
    private static ProductModel createProduct(final ProductResponse productResponse,
                                              final PrimaryImageResponse primaryImageResponse,
                                              final int position,
                                              final List<ClosetProductModel> closet) {
        final ImageModel imageModel = createImageModel(primaryImageResponse);
        final Price price
                = new Price(productResponse.getPriceRegular(), productResponse.getPriceSale(), productResponse.isOnSale());
        final ProductInfo productInfo = new ProductInfo(productResponse.getId(), productResponse.getName(), price);
        return new ProductModel(productInfo, productResponse.getDescriptionShort(), productResponse.getDescriptionLong(),
                imageModel, productResponse.getDefaultVariationId(), position, checkIfExistInCloset(productResponse.getVariationIds(), closet),
                productResponse.getVariationIds(), productResponse.getCodeFrontend(), productResponse.getCodeProducent());
    }

    /**
     * Stops at the first match between a variation id and a stored product's variation id; for
     * example, ids [5, 7] with a closet holding 7 gives true. Either list being empty gives false.
     * Each id is compared against the whole closet, so the work grows with the product of both
     * sizes.
     */
    public static boolean checkIfExistInCloset(final List<Integer> variationsIds, final List<ClosetProductModel> storedProducts) {
        for (int i = 0; i < variationsIds.size(); i++) {
            for (final ClosetProductModel storedProduct : storedProducts) {
                if (storedProduct.getVariationId() == variationsIds.get(i)) {
                    return true;
                }
            }
        }
        return false;
    }

    @NonNull
    private static ImageModel createImageModel(final PrimaryImageResponse primaryImageResponse) {
        // The numeric image id is stored as a string.
        return new ImageModel(String.valueOf(primaryImageResponse.getId()), primaryImageResponse.getWidth(),
                primaryImageResponse.getHeight(), primaryImageResponse.getUrl(), primaryImageResponse.isPrimary());
    }

    /**
     * A non-null productModel is reused as is, so its price, position and favourite flag carry
     * into the detail model. With null, one is built from the response with position 0 and
     * favourite false, and imageModels.get(0) requires at least one large image, or the call
     * throws IndexOutOfBoundsException.
     */
    public static ProductDetailModel convertProductDetails(final ProductDetailResponse productDetailResponse,
                                                           final ProductModel productModel) {
        final MediaResponse mediaResponse = productDetailResponse.getMediaResponse();
        final List<ImageModel> imageModels = getImageModels(mediaResponse);
        ProductModel updatedProductModel = productModel;
        int defaultVariation = updatedProductModel != null ? updatedProductModel.getDefaultVariantId() : productDetailResponse.getDefaultVariationId();
        if (updatedProductModel == null) {
            // Starts from the product-level price and switches to a variant's price when that
            // variant's id equals the default variation; if several match, the last one wins, and
            // if none match, the product price stays.
            Price price = new Price(productDetailResponse.getPriceRegular(), productDetailResponse.getPriceSale(), productDetailResponse.isOnSale());
            for (final ProductVariantResponse productVariantResponse : productDetailResponse.getProductVariantResponseList()) {
                if (productVariantResponse.getId() == defaultVariation) {
                    price = new Price(productVariantResponse.getPriceRegular(), productVariantResponse.getPriceSale(), productVariantResponse.isSale());
                }
            }
            ProductInfo productInfo = new ProductInfo(productDetailResponse.getId(), productDetailResponse.getName(), price);
            updatedProductModel = new ProductModel(productInfo, productDetailResponse.getDescriptionShort(),
                    productDetailResponse.getDescriptionLong(), imageModels.get(0), productDetailResponse.getDefaultVariationId(), 0, false,
                    fetchVariationsIds(productDetailResponse.getProductVariantResponseList()), productDetailResponse.getCodeFrontend(),
                    productDetailResponse.getCodeProducent());
        }

        final ProductDetailModel productDetailModel = new ProductDetailModel(updatedProductModel);
        // The same filtered image list, including any video entry from getImageModels, becomes the
        // gallery; videos are also listed separately on the next line.
        productDetailModel.setProductImageList(imageModels);
        productDetailModel.setProductVideoModels(createProductVideosList(mediaResponse));
        productDetailModel.setBrandName(productDetailResponse.getBrandResponse().getName());
        productDetailModel.setProductUrl(productDetailResponse.getUrl());
        productDetailModel.setSizeTableId(productDetailResponse.getSizeTableId());
        productDetailModel.setCategories(createCategoryAttributes(productDetailResponse.getCategories()));
        productDetailModel.setProductVariantList(createProductVariantList(productDetailResponse));
        return productDetailModel;
    }

    /**
     * Every video is kept in response order, unlike getImageModels, which adds an entry only for
     * the first.
     */
    private static List<ProductVideoModel> createProductVideosList(final MediaResponse mediaResponse) {
        final List<ProductVideoModel> productVideoModels = new ArrayList<>();
        for (final ProductVideoResponse videoResponse : mediaResponse.getVideosResponseList()) {
            productVideoModels.add(new ProductVideoModel(videoResponse.getUrl(), videoResponse.getTimestamp()));
        }
        return productVideoModels;
    }

    private static List<CategoryAttribute> createCategoryAttributes(List<CategoryChild> categories) {
        final List<CategoryAttribute> categoryAttributes = new ArrayList<>();
        // A null or empty category list yields an empty list rather than null.
        if (categories != null && categories.size() > 0) {
            for (CategoryChild categoryChild : categories) {
                categoryAttributes.add(new CategoryAttribute(categoryChild.getId(), categoryChild.getName(), categoryChild.getSlug()));
            }
        }
        return categoryAttributes;
    }

    private static List<Integer> fetchVariationsIds(List<ProductVariantResponse> productVariantResponseList) {
        final List<Integer> productIds = new ArrayList<>();
        // Same null and empty handling as createCategoryAttributes; the ids keep the variants'
        // order.
        if (productVariantResponseList != null && productVariantResponseList.size() > 0) {
            for (ProductVariantResponse productVariantResponse : productVariantResponseList) {
                productIds.add(productVariantResponse.getId());
            }
        }
        return productIds;
    }

    @NonNull
    private static List<ProductVariant> createProductVariantList(final ProductDetailResponse productDetailResponse) {
        final List<ProductVariant> productVariantList = new ArrayList<>();
        // One ProductVariant per response entry, in order, each built by createProductVariant.
        for (final ProductVariantResponse variantResponse : productDetailResponse.getProductVariantResponseList()) {
            productVariantList.add(createProductVariant(variantResponse));
        }
        return productVariantList;
    }

    @NonNull
    private static ProductVariant createProductVariant(final ProductVariantResponse productVariantResponse) {
        final Price price = new Price(productVariantResponse.getPriceRegular(),
                productVariantResponse.getPriceSale(), productVariantResponse.isSale());
        final ProductInfo productInfo = new ProductInfo(productVariantResponse.getId(), productVariantResponse.getName(), price);
        final AttributeListResponse attributes = productVariantResponse.getAttributes();
        // The color's value and name come from getColorDetails while its image URL comes from
        // getColor; a missing getColor gives a null URL through fetchColorImageUrl.
        final AttributeResponse colorResponse = attributes.getColor();
        final AttributeResponse attributeColor = attributes.getColorDetails();
        final ColorAttribute colorAttribute
                = new ColorAttribute(attributeColor.getValue(), attributeColor.getName(), fetchColorImageUrl(colorResponse));
        final AttributeResponse size = attributes.getSize();
        final SizeAttribute sizeAttribute
                = new SizeAttribute(size.getValue(), size.getName());
        // Each variant's images go through the same large-image filter and video entry as the
        // product's.
        final List<ImageModel> imageModels = getImageModels(productVariantResponse.getMediaResponse());
        return new ProductVariant(productInfo, productVariantResponse.getStock(), productVariantResponse.getUrl(), colorAttribute, sizeAttribute, imageModels);
    }

    private static String fetchColorImageUrl(final AttributeResponse attributeResponse) {
        return attributeResponse != null ? attributeResponse.getImageUrl() : null;
    }

    @NonNull
    private static List<ImageModel> getImageModels(final MediaResponse mediaResponse) {
        final List<ImageModel> imageModels = new ArrayList<>();
        for (final PrimaryImageResponse primaryImageResponse : mediaResponse.getImageResponseList()) {
            if (primaryImageResponse.getUrl().contains(IMAGE_LARGE_PREFIX)) {
                imageModels.add(createImageModel(primaryImageResponse));
            }
        }
        // The video entry needs at least one kept image for its picture, so a video with no large
        // image adds nothing; only the first video gets an entry, placed after all images.
        if (!mediaResponse.getVideosResponseList().isEmpty() && !imageModels.isEmpty()) {
            imageModels.add(createVideoImageModelWithDefaultPicture(mediaResponse.getVideosResponseList().get(0), imageModels));
        }
        return imageModels;
    }

    /**
     * Builds a gallery entry for a video by copying the first image's size and URL, joining that
     * image's id with the video timestamp into the id, passing true where createImageModel passes
     * isPrimary, and adding the video URL.
     */
    private static ImageModel createVideoImageModelWithDefaultPicture(final ProductVideoResponse productVideoResponse,
                                                                      final List<ImageModel> imageModels) {
        final ImageModel defaultImage = imageModels.get(0);
        return new ImageModel(defaultImage.getId() + productVideoResponse.getTimestamp(), defaultImage.getWidth(),
                defaultImage.getHeight(), defaultImage.getUrl(), true, productVideoResponse.getUrl());
    }
}
