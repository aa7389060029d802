/*
 * Fetches the dashboard for one main category from the API service and turns each banner grid
 * entry into a Tile. loadTilesForCategory maps the category to a request code and runs the call on
 * the IO scheduler. It then hands the response to convertTiles, which builds tiles in response
 * order through createTile and its helpers for URL params, image and dates. Each response yields
 * one list.
 */
package pl.cysator.answer.dashboard.tiles.model;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import pl.cysator.answer.common.api.AnswearApiService;
import pl.cysator.answer.common.api.model.responses.GeneralResponse;
import pl.cysator.answer.common.api.model.responses.dashboard.BannerGridResponse;
import pl.cysator.answer.common.api.model.responses.dashboard.DashboardResponse;
import pl.cysator.answer.common.api.model.responses.dashboard.UrlParamsResponse;
import pl.cysator.answer.dashboard.board.leftDrawer.model.entities.MainCategories;
import pl.cysator.answer.dashboard.di.PerUser;
import pl.cysator.answer.dashboard.products.model.entities.ImageModel;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Repository that serves for fetching list of Tile objects
 */
@PerUser
public class TilesRepository {

    public static final String TAG = TilesRepository.class.getSimpleName();
    /**
     * These are the request codes sent to getDashboard; fetchCodeForCategory decides which
     * category uses each one.
     */
    public static final String HER_CODE = "she";
    public static final String HIM_CODE = "he";
    public static final String CHILD_CODE = "child";

    private AnswearApiService apiService;

    @Inject
    public TilesRepository(AnswearApiService apiService) {
        this.apiService = apiService;
    }

    public Observable<List<Tile>> loadTilesForCategory(MainCategories categories) {
        // observeOn comes before flatMap, so conversion runs on the Android main thread rather
        // than the IO thread. An exception thrown during conversion, such as one from
        // Integer.parseInt, ends the stream with onError.
        return apiService.getDashboard(fetchCodeForCategory(categories))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<GeneralResponse<DashboardResponse>, Observable<List<Tile>>>() {
                    @Override
                    public Observable<List<Tile>> call(GeneralResponse<DashboardResponse> response) {
                        return convertTiles(response.getData());
                    }
                });
    }

    /**
     * Requires non-null data and a non-null banner list. An empty list yields an empty tile list.
     * The result is wrapped in a single-item Observable so it fits flatMap.
     */
    private Observable<List<Tile>> convertTiles(DashboardResponse data) {
        List<Tile> tiles = new ArrayList<>();

        if(data.getBannerGridResponseList().size() > 0) {
            for(int i = 0; i < data.getBannerGridResponseList().size(); i++) {
                tiles.add(createTile(data.getBannerGridResponseList().get(i)));
            }
        }

        return Observable.just(tiles);
    }

    private Tile createTile(BannerGridResponse bannerGridResponse) {
        // Positions pass through SquarePosition.fromPosition, so an unknown code in the response
        // becomes LEFT_TOP rather than null.
        return new Tile(bannerGridResponse.getId(),
                        bannerGridResponse.getAlternativeName(),
                        createUrlParams(bannerGridResponse.getUrlParams()),
                        createImageModel(bannerGridResponse),
                        bannerGridResponse.getUrl(),
                        bannerGridResponse.getDiscountCodeEnabled(),
                        bannerGridResponse.getDiscountCode(),
                        SquarePosition.fromPosition(bannerGridResponse.getDiscountCodePosition()),
                        bannerGridResponse.getDiscountDateEnabled(),
                        dateFromString(bannerGridResponse.getDiscountStartDate()),
                        dateFromString(bannerGridResponse.getDiscountEndDate()),
                        SquarePosition.fromPosition(bannerGridResponse.getDiscountDatePosition()));
    }

    private DateTime dateFromString(String date) {
        // A null string stays null, so Tile's availability checks see no date. A string that does
        // not match the pattern makes DateTime.parse throw IllegalArgumentException.
        return date != null ? DateTime.parse(date,  DateTimeFormat.forPattern("yyy-MM-dd HH:mm:ss")) : null;
    }

    private ImageModel createImageModel(BannerGridResponse bannerGridResponse) {
        // Width and height arrive as strings and are parsed as decimal integers. Null or
        // non-numeric values throw NumberFormatException.
        return new ImageModel(bannerGridResponse.getBannerId(),
                              Integer.parseInt(bannerGridResponse.getWidth()),
                              Integer.parseInt(bannerGridResponse.getHeight()),
                              bannerGridResponse.getFilepath());
    }

    private UrlParams createUrlParams(UrlParamsResponse urlParams) {
        // A missing urlParams block gives a tile with null UrlParams rather than an empty one.
        return urlParams != null ? new UrlParams(urlParams.getPage(),
                                                 urlParams.getPageSize(),
                                                 urlParams.getOrder(),
                                                 urlParams.getCategories(),
                                                 urlParams.getPseudoCategories(),
                                                 urlParams.getFeatures(),
                                                 urlParams.getSizes(),
                                                 urlParams.getColors(),
                                                 urlParams.getPriceMin(),
                                                 urlParams.getPriceMax(),
                                                 urlParams.getSale(),
                                                 urlParams.getBrands(),
                                                 urlParams.getQuery()) : null;
    }

    private String fetchCodeForCategory(MainCategories mainCategory) {
        // Only him and child have their own codes. Every other constant falls through to HER_CODE,
        // and a null category throws NullPointerException at the switch.
        switch (mainCategory) {
            case him:
                return HIM_CODE;
            case child:
                return CHILD_CODE;
            default:
                return HER_CODE;
        }
    }
}
