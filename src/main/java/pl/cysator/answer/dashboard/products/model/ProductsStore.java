/*
 * Declares an RxJava-based source of products: one page of a category's product list, or one
 * product's details by id.
 */
package pl.cysator.answer.dashboard.products.model;

import java.util.List;

import pl.cysator.answer.dashboard.products.model.entities.ProductDetailModel;
import pl.cysator.answer.dashboard.products.model.entities.ProductModel;

import rx.Observable;

public interface ProductsStore {
    Observable<List<ProductModel>> getProducts(int categoryId, int page);

    Observable<ProductDetailModel> getProductWithId(int productId);
}
