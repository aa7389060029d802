/*
 * Maps the four corners of a square to the integer codes 1 to 4, going clockwise from the top
 * left, and maps a code back to its corner.
 */
package pl.cysator.answer.dashboard.tiles.model;

/**
 * @see pl.cysator.answer.common.api.model.responses.dashboard.BannerGridResponse#getDiscountCodePosition()
 * @see pl.cysator.answer.common.api.model.responses.dashboard.BannerGridResponse#getDiscountDatePosition()
 */
public enum SquarePosition {
    LEFT_TOP(0x01),
    RIGHT_TOP(0x02),
    RIGHT_BOTTOM(0x03),
    LEFT_BOTTOM(0x04)
    ;

    private int position;

    SquarePosition(int position) {
        this.position = position;
    }

    /**
     * Searches the constants in order. Any unmatched code, such as 0 or 5, falls back to LEFT_TOP,
     * so the result is never null.
     */
    public static SquarePosition fromPosition(int position) {
        for(SquarePosition possiblePos : SquarePosition.values()) {
            if(possiblePos.position == position) return possiblePos;
        }
        return LEFT_TOP;
    }

    public int getPosition() {
        return position;
    }
}
