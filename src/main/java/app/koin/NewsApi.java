/*
 * Retrofit interface where login posts a NewsTokenRequest to auth, and the other four calls are
 * GETs that carry a token in the x-app-puliamo-token header. login is the only call without that
 * header. Each call completes through a Kotlin Continuation and returns the Retrofit Response, so
 * the caller checks success and status.
 */
package app.koin;

import com.velsator.mobile.a2a.api.models.LocationResponseItem;
import com.velsator.mobile.a2a.api.models.NewsLoginResponse;
import com.velsator.mobile.a2a.api.models.NewsResponseItem;
import com.velsator.mobile.a2a.api.models.NewsTokenRequest;
import com.velsator.mobile.a2a.api.models.NotificationDetailResponse;
import com.velsator.mobile.a2a.api.models.NotificationResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Api Notizie Puliamo
 */
public interface NewsApi {

    /**
     * No header here; the credentials travel in the request body.
     */
    @POST("auth")
    Object login(@Body NewsTokenRequest tokenRequest,
            Continuation<? super Response<NewsLoginResponse>> continuation);

    /**
     * Takes only the token and returns the full list of LocationResponseItem.
     */
    @GET("city")
    Object getCities(@Header("x-app-puliamo-token") String token,
            Continuation<? super Response<List<LocationResponseItem>>> continuation);

    /**
     * cityId is added as the query parameter city; Retrofit leaves out a query parameter whose
     * value is null.
     */
    @GET("notifications")
    Object getNotifications(
        @Header("x-app-puliamo-token") String token,
        @Query("city") String cityId,
        Continuation<? super Response<List<NotificationResponse>>> continuation
    );

    /**
     * Fetches one notification, with id passed as the query parameter id.
     */
    @GET("notification-detail")
    Object getNotificationDetail(
        @Header("x-app-puliamo-token") String token,
        @Query("id") String id,
        Continuation<? super Response<NotificationDetailResponse>> continuation
    );

    /**
     * Like getNotifications, this filters by the city query parameter, but it returns
     * NewsResponseItem entries.
     */
    @GET("last-articles")
    Object getLastArticles(
        @Header("x-app-puliamo-token") String token,
        @Query("city") String cityId,
        Continuation<? super Response<List<NewsResponseItem>>> continuation
    );

}
