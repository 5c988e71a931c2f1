/*
 * Retrofit interface whose single POST gets its whole target from the url argument instead of a
 * fixed path, so one interface can call varying endpoints.
 */
package app.koin;

import com.velsator.mobile.a2a.api.models.ApiResponse;
import com.velsator.mobile.a2a.api.models.VademecumItem;
import com.velsator.mobile.a2a.api.models.VademecumRequest;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface VademecumItemsApi {
    @POST
    Object getVademecumItems(
        @Url String url,
        @Header("Authorization") String authorization,
        @Body VademecumRequest request,
        Continuation<? super Response<ApiResponse<List<VademecumItem>>>> continuation
    );
}
