/*
 * Wraps the dashboard payload: Gson reads its bannerGrid key into a list of banner tiles, which
 * the getter returns unchanged.
 */
package pl.cysator.answer.common.api.model.responses.dashboard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DashboardResponse {

    @SerializedName("bannerGrid")
    private List<BannerGridResponse> bannerGridResponseList;

    public List<BannerGridResponse> getBannerGridResponseList() {
        return bannerGridResponseList;
    }
}
