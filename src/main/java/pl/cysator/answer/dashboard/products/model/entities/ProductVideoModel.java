package pl.cysator.answer.dashboard.products.model.entities;

/**
 * A product video: its URL and the timestamp the API gives for it.
 */
public class ProductVideoModel {

    private String url;
    private String timestamp;

    public ProductVideoModel(String url, String timestamp) {
        this.url = url;
        this.timestamp = timestamp;
    }
}
