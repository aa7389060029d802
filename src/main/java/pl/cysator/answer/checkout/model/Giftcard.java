/*
 * Plain value for a gift card applied to an order: its code, the value it started with, and the
 * amount used from it.
 */
package pl.cysator.answer.checkout.model;

public class Giftcard {
    private float usedValue;
    private String giftcardCode;
    private float startingGiftcardValue;

    public Giftcard(float usedValue, String giftcardCode, float startingGiftcardValue) {
        this.usedValue = usedValue;
        this.giftcardCode = giftcardCode;
        this.startingGiftcardValue = startingGiftcardValue;
    }

    /**
     * Leaves both amounts at 0 and the code null.
     */
    public Giftcard() {}

    public float getUsedValue() {
        return usedValue;
    }

    public String getGiftcardCode() {
        return giftcardCode;
    }

    public float getStartingGiftcardValue() {
        return startingGiftcardValue;
    }
}
