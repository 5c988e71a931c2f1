package unnamed;

import app.coroutines.SuspendCallback;

import app.network.http.Body;
import app.network.http.Post;

import app.network.retrofit.ApiResponse2;

import com.velsator.mobile.a2a.api.models.LoginRequest;
import com.velsator.mobile.a2a.api.models.LoginResponse;
import com.velsator.mobile.a2a.api.models.ReverseGeocodeRequest;
import com.velsator.mobile.a2a.api.models.ReverseGeocodeResponse;

/**
 * Both calls POST the request object as the body. The result arrives through the continuation,
 * wrapped in ApiResponse2.
 */
public interface MobileApi {
    @Post("ReverseGeocode/reverseGeocode")
    Object reverseGeocode(@Body ReverseGeocodeRequest request, SuspendCallback<? super ApiResponse2<ReverseGeocodeResponse>> continuation);

    @Post("AddressLocator/login")
    Object login(@Body LoginRequest request, SuspendCallback<? super ApiResponse2<LoginResponse>> continuation);
}
