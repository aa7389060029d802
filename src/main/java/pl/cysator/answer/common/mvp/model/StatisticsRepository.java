/*
 * Sends register, login and logout statistics events, each returned as an Observable of the
 * server's general response.
 */
package pl.cysator.answer.common.mvp.model;

import pl.cysator.answer.common.api.model.responses.GeneralResponse;

import rx.Observable;

public interface StatisticsRepository {

    Observable<GeneralResponse> sendStatsRegister();

    Observable<GeneralResponse> sendStatsLogin();

    Observable<GeneralResponse> sendStatsLogout();
}
