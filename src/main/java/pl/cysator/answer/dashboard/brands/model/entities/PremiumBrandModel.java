/*
 * Extends a brand with a picture and a display order, and sorts premium brands by that order.
 */
package pl.cysator.answer.dashboard.brands.model.entities;

public class PremiumBrandModel extends BrandModel implements Comparable<PremiumBrandModel> {

    public static final String TAG = PremiumBrandModel.class.getSimpleName();

    private String brandPicture;
    private int order;

    public PremiumBrandModel(String brandName, String brandPicture, int id, int order) {
        super(brandName, id);
        this.brandPicture = brandPicture;
        this.order = order;
    }

    public String getBrandPicture() {
        return brandPicture;
    }

    /**
     * Ascending by order: order 2 against 5 gives -1, and equal orders give 0; a null argument
     * returns 1, placing null first.
     */
    @Override
    public int compareTo(PremiumBrandModel another) {
        if (another != null) {
            return this.order < another.order ? -1 : (this.order == another.order ? 0 : 1);
        } else {
            return 1;
        }
    }
}
