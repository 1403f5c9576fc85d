package com.cydevo.alldealership.network;

import com.cydevo.alldealership.model.MakePaymentModel;
import com.cydevo.alldealership.model.ResponseModel;
import com.cydevo.alldealership.modelapi.AlertsResponse;
import com.cydevo.alldealership.modelapi.CheckUpdateResponse;
import com.cydevo.alldealership.modelapi.EvListResponse;
import com.cydevo.alldealership.modelapi.GetPointsResponse;
import com.cydevo.alldealership.modelapi.GolfBannerDataResponse;
import com.cydevo.alldealership.modelapi.InboxResponse;
import com.cydevo.alldealership.modelapi.MakeModelResponse;
import com.cydevo.alldealership.modelapi.ManageAlertsResponse;
import com.cydevo.alldealership.modelapi.RecallResponse;
import com.cydevo.alldealership.modelapi.RegistrationResponse;
import com.cydevo.alldealership.modelapi.SearchCarResponse;
import com.cydevo.alldealership.modelapi.ServiceHistoryResponse;
import com.cydevo.alldealership.modelapi.ShareTripResponse;
import com.cydevo.alldealership.modelapi.SignInResponse;
import com.cydevo.alldealership.modelapi.SubmitResponse;
import com.cydevo.alldealership.modelapi.TripHistoryResponse;
import com.cydevo.alldealership.modelapi.VehicleStatusResponse;

import java.util.HashMap;

import com.google.gson.JsonObject;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The app's web services. Every call but postNewForm takes the full URL, query included, so the
 * Retrofit base URL is only a placeholder for them. The type argument is what the caller casts
 * response.body() to.
 */
public interface ApiInterface {

    /** GetPreferredDealer.aspx: the dealer list ("Items"). */
    @GET
    Call<InboxResponse> getMenuPreferredDealers(@Url String url);

    /** GetSliders.aspx: the centre slider items. */
    @GET
    Call<InboxResponse> getSlider(@Url String url);

    /** GetInbox.aspx: the inbox items. */
    @GET
    Call<InboxResponse> getInbox(@Url String url);

    /** feedTextBanner.aspx: the golf text banners. */
    @GET
    Call<GolfBannerDataResponse> fetchGolfBannerData(@Url String url);

    /** The update check of the splash screen (latest version number and the files to fetch). */
    @GET
    Call<CheckUpdateResponse> checkForUpdates(@Url String url);

    @GET
    Call<SignInResponse> myCarSignIn(@Url String url);

    @GET
    Call<RegistrationResponse> myCarSignUp(@Url String url);

    @GET
    Call<GetPointsResponse> myLoyaltyPoints(@Url String url);

    /** Sets a password; the form fields (Email, Token, Password) come from the caller's map. */
    @FormUrlEncoded
    @POST
    Call<ResponseModel> postOtpResponse(@Url String url, @FieldMap HashMap<String, String> fields);

    @GET
    Call<MakePaymentModel> getPaymentUser(@Url String url);

    @GET
    Call<EvListResponse> myEvList(@Url String url);

    @GET
    Call<MakeModelResponse> myCarMakeModel(@Url String url);

    @GET
    Call<SearchCarResponse> myCarSearchModel(@Url String url);

    /** The inventory contact form, sent as form fields. */
    @FormUrlEncoded
    @POST
    Call<MakePaymentModel> postContactForm(@Url String url, @FieldMap HashMap<String, String> fields);

    @GET
    Call<RecallResponse> fetchReCall(@Url String url);

    @GET
    Call<ServiceHistoryResponse> fetchServiceHistory(@Url String url);

    /** PostService.aspx: the entry travels in the query; the caller only checks that a reply came. */
    @GET
    Call<ResponseBody> addServiceHistory(@Url String url);

    @GET
    Call<VehicleStatusResponse> myVehicleStatus(@Url String url);

    @GET
    Call<TripHistoryResponse> myTripHistory(@Url String url);

    @GET
    Call<ShareTripResponse> shareTripHistory(@Url String url);

    @GET
    Call<ManageAlertsResponse> manageAlertInfo(@Url String url);

    /** The caller reads the body's Status and Message. */
    @GET
    Call<ResponseModel> setGeoFenceInfo(@Url String url);

    @GET
    Call<AlertsResponse> getAlertInfo(@Url String url);

    @GET
    Call<ResponseModel> cancelGeoFenceInfo(@Url String url);

    @GET
    Call<ResponseModel> addTripTag(@Url String url);

    /** The accident report, on the claims Retrofit (base .../claimsapp/ws/claims/), as a JSON body. */
    @POST("PostNewForm.aspx")
    Call<SubmitResponse> postNewForm(@Header("Content-Type") String contentType, @Body JsonObject body);
    @GET Call<com.cydevo.alldealership.model.VinData> fetchVinInfo(@Url String url);
    @GET Call<com.cydevo.alldealership.modelapi.SocialMediaResponse> fetchSocialMedia(@Url String url);
    @GET Call<com.cydevo.alldealership.modelapi.SocialMediaResponse> getFiles(@Url String url);
    @GET Call<ResponseModel> deleteDoc(@Url String url);
    @GET Call<ResponseModel> myCarForgotPassword(@Url String url);
    @GET Call<ResponseModel> myCarChangePassword(@Url String url);
    @FormUrlEncoded @POST Call<MakePaymentModel> postMakePayment(@Url String url, @FieldMap HashMap<String, String> fields);
    @GET Call<com.cydevo.alldealership.modelapi.GasStationResponse> fetchGasStations(@Url String url);
    @GET Call<com.cydevo.alldealership.modelapi.OtpResponse> agRegister(@Url String url);
    @GET Call<ResponseModel> saveFcmToken(@Url String url);
}
