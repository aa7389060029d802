/*
 * Wrapper decoding a JSON object's list key into Region items.
 */
package pl.cysator.answer.common.api.model.responses.address;

import java.util.List;

public class RegionsResponse {

    private List<Region> list;

    public List<Region> getList() {
        return list;
    }
}
