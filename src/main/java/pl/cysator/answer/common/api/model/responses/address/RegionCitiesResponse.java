/*
 * Wrapper decoding a JSON object's list key into RegionCity items.
 */
package pl.cysator.answer.common.api.model.responses.address;

import java.util.List;

public class RegionCitiesResponse {

    private List<RegionCity> list;

    public List<RegionCity> getList() {
        return list;
    }
}
