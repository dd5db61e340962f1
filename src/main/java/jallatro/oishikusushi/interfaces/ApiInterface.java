/*
 * Declares the app's HTTP calls as a Retrofit service interface. Retrofit builds a proxy whose
 * methods turn their arguments into requests and return Observables that emit the converted
 * response body. Most calls post form fields to one relative path, reward_api.php, and are told
 * apart only by the values they carry, including the method field. Reservation calls send query
 * strings to pos_api.php instead, and five calls name absolute URLs that bypass the base URL. No
 * state is kept between calls.
 */
package jallatro.oishikusushi.interfaces;

import jallatro.oishikusushi.models.AuthOnlineOrder;
import jallatro.oishikusushi.models.CheckMemberOnlineOrder;
import jallatro.oishikusushi.models.ClaimIt;
import jallatro.oishikusushi.models.Go3GiftRequest;
import jallatro.oishikusushi.models.Go3InquireBalance;
import jallatro.oishikusushi.models.Go3OnlineOrder;
import jallatro.oishikusushi.models.OLOSubReturn;
import jallatro.oishikusushi.models.QrCode;
import jallatro.oishikusushi.models.RegisterOnlineOrder;
import jallatro.oishikusushi.models.UniversalModel;
import jallatro.oishikusushi.models.UniversalModelWithCount;
import jallatro.oishikusushi.models.geolocation.GeoLocation;
import jallatro.oishikusushi.models.reservation.ResMessage;
import jallatro.oishikusushi.models.reservation.RespResMessage;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Nothing here is implemented by hand: Retrofit reads each method's annotations and builds the
 * request, so a wrong annotation fails at runtime, not at compile time. The Observable return
 * types need an RxJava 1 call adapter registered on the Retrofit instance that creates this proxy.
 */
public interface ApiInterface {

    /**
     * Form-encoded POST with twenty fields: method plus P01 to P19. The field names say nothing of
     * content, so argument order is the only mapping, and swapping two String arguments still
     * compiles. A null argument drops that field from the body rather than sending it empty.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> registerUser(@Field("method") String method, @Field("P01") String P01,
                                            @Field("P02") String P02, @Field("P03") String P03, @Field("P04") String P04,
                                            @Field("P05") String P05, @Field("P06") String P06, @Field("P07") String P07,
                                            @Field("P08") String P08, @Field("P09") String P09, @Field("P10") String P10,
                                            @Field("P11") String P11, @Field("P12") String P12, @Field("P13") String P13,
                                            @Field("P14") String P14, @Field("P15") String P15, @Field("P16") String P16,
                                            @Field("P17") String P17, @Field("P18") String P18, @Field("P19") String P19);

    /**
     * Same twenty-field shape and path as registerUser, so the argument values, method among them,
     * are all that tell the two requests apart.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> updateUser(@Field("method") String method, @Field("P01") String P01,
                                          @Field("P02") String P02, @Field("P03") String P03, @Field("P04") String P04,
                                          @Field("P05") String P05, @Field("P06") String P06, @Field("P07") String P07,
                                          @Field("P08") String P08, @Field("P09") String P09, @Field("P10") String P10,
                                          @Field("P11") String P11, @Field("P12") String P12, @Field("P13") String P13,
                                          @Field("P14") String P14, @Field("P15") String P15, @Field("P16") String P16,
                                          @Field("P17") String P17, @Field("P18") String P18, @Field("P19") String P19);

    /**
     * Seven fields, method and P01 to P06. For an Observable of a plain body type, an HTTP status
     * outside 200–299 arrives as onError with an HttpException, not as an emitted value.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> useTransactions(@Field("method") String method, @Field("P01") String P01,
                                          @Field("P02") String P02, @Field("P03") String P03, @Field("P04") String P04,
                                          @Field("P05") String P05, @Field("P06") String P06);

    /**
     * Even a one-parameter lookup sends two fields, method and P01.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> getCountries(@Field("method") String method, @Field("P01") String P01);

    /**
     * Three fields. A null P02 sends only method and P01, so the field is absent rather than
     * blank.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> getStates(@Field("method") String method, @Field("P01") String P01,
                                         @Field("P02") String P02);

    /**
     * Two fields; same shape as getCountries and deleteNumberTemp, differing only in the values
     * sent.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> registerNewNumber(@Field("method") String method, @Field("P01") String P01);

    /**
     * Three fields, method, P01 and P02.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> sendVerification(@Field("method") String method, @Field("P01") String P01,
                                                @Field("P02") String P02);

    /**
     * Eight fields, method and P01 to P07.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> sendMailSupport(@Field("method") String method, @Field("P01") String P01,
                                               @Field("P02") String P02, @Field("P03") String P03, @Field("P04") String P04,
                                               @Field("P05") String P05, @Field("P06") String P06, @Field("P07") String P07);

    /**
     * Seven fields, one fewer than sendMailSupport, posted to the same path.
     */
    @FormUrlEncoded
        @POST("reward_api.php")
    Observable<UniversalModel> sendMailSupportV2(@Field("method") String method, @Field("P01") String P01,
                                               @Field("P02") String P02, @Field("P03") String P03, @Field("P04") String P04,
                                               @Field("P05") String P05, @Field("P06") String P06);


    /**
     * Seven fields, method and P01 to P06, converted into UniversalModel.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> addGiftCardTransaction(@Field("method") String method, @Field("P01") String P01,
                                                      @Field("P02") String P02, @Field("P03") String P03, @Field("P04") String P04,
                                                      @Field("P05") String P05, @Field("P06") String P06);

    /**
     * Five fields. The reply is read as UniversalModelWithCount rather than UniversalModel, so the
     * converter maps this body onto a different type from the same path.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModelWithCount> getFeedbacks(@Field("method") String method, @Field("P01") String P01,
                                                     @Field("P02") String P02, @Field("P03") String P03, @Field("P04") String P04);

    /**
     * Six fields, method and P01 to P05.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> postFeedbacks(@Field("method") String method, @Field("P01") String P01,
                                             @Field("P02") String P02, @Field("P03") String P03, @Field("P04") String P04,
                                             @Field("P05") String P05);

    /**
     * Four fields, method and P01 to P03.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> getCustomerProfile(@Field("method") String method, @Field("P01") String P01,
                                                  @Field("P02") String P02, @Field("P03") String P03);

    /**
     * Four fields; updatePasswordWithDetails below sends two more.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> updatePassword(@Field("method") String method, @Field("P01") String P01,
                                              @Field("P02") String P02, @Field("P03") String P03);


    /**
     * updateTextMessage, updateNotification and updateEmail all send method plus P01 to P04; only
     * the values passed distinguish them on the wire.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> updateTextMessage(@Field("method") String method, @Field("P01") String P01,
                                                 @Field("P02") String P02, @Field("P03") String P03, @Field("P04") String P04);


    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> updateNotification(@Field("method") String method, @Field("P01") String P01,
                                                  @Field("P02") String P02, @Field("P03") String P03, @Field("P04") String P04);


    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> updateEmail(@Field("method") String method, @Field("P01") String P01,
                                           @Field("P02") String P02, @Field("P03") String P03, @Field("P04") String P04);

    /**
     * Like getFeedbacks: five fields and a UniversalModelWithCount reply.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModelWithCount> getMyTransaction(@Field("method") String method, @Field("P01") String P01,
                                                @Field("P02") String P02, @Field("P03") String P03, @Field("P04") String P04);

    /**
     * getDateTimeServer and getDateTimeUnix have identical signatures, so the method value is the
     * only difference between their requests.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> getDateTimeServer(@Field("method") String method, @Field("P01") String P01);
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> getDateTimeUnix(@Field("method") String method, @Field("P01") String P01);

    /**
     * Four fields, method and P01 to P03.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> getCheckInPoints(@Field("method") String method, @Field("P01") String P01,
                                                @Field("P02") String P02, @Field("P03") String P03);

    /**
     * Four fields, method and P01 to P03.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> getCouponPerMerchant(@Field("method") String method, @Field("P01") String P01,
                                                    @Field("P02") String P02, @Field("P03") String P03);


    /**
     * Four fields despite the get prefix; it still posts like every other reward_api.php call.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> getAddCheckInTransaction(@Field("method") String method, @Field("P01") String P01,
                                                        @Field("P02") String P02, @Field("P03") String P03);

    /**
     * Five fields; the V2 variant below sends one fewer, with no P04.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> getAvailableRewardsFreebies(@Field("method") String method, @Field("P01") String P01,
                                                           @Field("P02") String P02, @Field("P03") String P03, @Field("P04") String P04);


    /**
     * Four fields, method and P01 to P03.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> getAvailableRewardsFreebiesV2(@Field("method") String method, @Field("P01") String P01,
                                                           @Field("P02") String P02, @Field("P03") String P03);



    /**
     * Twenty-one fields: registerUser's method and P01 to P19, then P20 last.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> registerUserV3(@Field("method") String method, @Field("P01") String P01,
                                              @Field("P02") String P02, @Field("P03") String P03, @Field("P04") String P04,
                                              @Field("P05") String P05, @Field("P06") String P06, @Field("P07") String P07,
                                              @Field("P08") String P08, @Field("P09") String P09, @Field("P10") String P10,
                                              @Field("P11") String P11, @Field("P12") String P12, @Field("P13") String P13,
                                              @Field("P14") String P14, @Field("P15") String P15, @Field("P16") String P16,
                                              @Field("P17") String P17, @Field("P18") String P18, @Field("P19") String P19,
                                              @Field("P20") String P20);

    /**
     * Three fields, method, P01 and P02.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> getMerchantPromo(@Field("method") String method, @Field("P01") String P01,
                                                @Field("P02") String P02);

    /**
     * Three fields, method, P01 and P02.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> getMerchantRewardBenefit(@Field("method") String method, @Field("P01") String P01,
                                                                 @Field("P02") String P02);

    /**
     * Six fields, method and P01 to P05.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> updatePasswordWithDetails(@Field("method") String method, @Field("P01") String P01,
                                                         @Field("P02") String P02, @Field("P03") String P03, @Field("P04") String P04,
                                                         @Field("P05") String P05);



    /**
     * Two fields, method and P01.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> deleteNumberTemp(@Field("method") String method, @Field("P01") String P01);

    /**
     * Four fields, method and P01 to P03.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> getPunchCard(@Field("method") String method, @Field("P01") String P01,
                                            @Field("P02") String P02, @Field("P03") String P03);

    /**
     * Form variant of QR encryption on reward_api.php with three positional fields.
     * getQrCodeEncryptApi2 below reaches another path with named fields and returns QrCode.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> getQrCodeEncrypt(@Field("method") String method, @Field("P01") String P01,
                                                @Field("P02") String P02);

    /**
     * The explicit Content-type matches what form encoding already produces, and Accept asks for
     * JSON. The last Java parameter is called org_id but is sent as the object_id field.
     */
    @Headers({"Content-type: application/x-www-form-urlencoded", "Accept: application/json"})
    @FormUrlEncoded
    @POST("api/encryptCode")
    Observable<QrCode> getQrCodeEncryptApi2(@Field("merchant_id") String merchant_id, @Field("customer_id") String customer_id,
                                                            @Field("type") String type, @Field("object_id") String org_id);

    /**
     * Six fields. The reply is converted into ClaimIt, not UniversalModel, so the converter must
     * map this endpoint's body onto that type.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<ClaimIt> useRewardFreebies(@Field("method") String method, @Field("P01") String P01,
                                                         @Field("P02") String P02, @Field("P03") String P03,
                                                         @Field("P04") String P04,  @Field("P05") String P05);

    /**
     * Three fields, method, P01 and P02.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> listLanguage(@Field("method") String method, @Field("P01") String P01,
                                            @Field("P02") String P02);

    /**
     * saveCustomerTouchId and updateTOuchId both send method plus P01 to P04; checkCustomerTouchId
     * sends one fewer.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> saveCustomerTouchId(@Field("method") String method, @Field("P01") String P01,
                                                    @Field("P02") String P02, @Field("P03") String P03,
                                                   @Field("P04") String P04);

    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> checkCustomerTouchId(@Field("method") String method, @Field("P01") String P01,
                                                    @Field("P02") String P02, @Field("P03") String P03);

    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> updateTOuchId(@Field("method") String method, @Field("P01") String P01,
                                             @Field("P02") String P02, @Field("P03") String P03,
                                             @Field("P04") String P04);

    /**
     * Three fields, method, P01 and P02.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> getMerchantId(@Field("method") String method, @Field("P01") String P01,
                                             @Field("P02") String P02);

    /**
     * Two fields, method and P01.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> callMeVerification(@Field("method") String method, @Field("P01") String P01);

    /**
     * Three fields, method, P01 and P02.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> getBranches(@Field("method") String method, @Field("P01") String P01,
                                           @Field("P02") String P02);

    @Multipart
    @POST("reward_api.php")
    Observable<Response<Object>> uploadImage(@Part MultipartBody.Part userImage, @PartMap HashMap<String,RequestBody> params);

    /**
     * The path value is URL-encoded by default, so pass the bare file name. A null imageName
     * throws instead of building a URL.
     */
    @GET("public/pictures/{imageName}")
    Observable<Response<Object>> getImageHeader(@Path("imageName") String imageName);

    /**
     * The whole relative path comes from imageName, resolved against the base URL. The raw
     * Response is returned, so a missing image shows up as a status code rather than an error.
     */
    @GET("{imageName}")
    Observable<Response<Object>> getImagePunchCard(@Path(value = "imageName") String imageName);


    /**
     * Two fields, method and P01.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> getMerchantProfile(@Field("method") String method, @Field("P01") String P01);

    /**
     * Four fields, method and P01 to P03.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> getTransactionView(@Field("method") String method, @Field("P01") String P01,
                                                  @Field("P02") String P02, @Field("P03") String P03);

    /**
     * Three fields, method, P01 and P02.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> sentReferralCode(@Field("method") String method, @Field("P01") String P01,
                                                @Field("P02") String P02);

    /**
     * Three fields, method, P01 and P02.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> getLoginCustom(@Field("method") String method, @Field("P01") String P01,
                                              @Field("P02") String P02);

    /**
     * Four fields, method and P01 to P03.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> getCustomerInfo(@Field("method") String method, @Field("P01") String P01,
                                               @Field("P02") String P02, @Field("P03") String P03);

    /**
     * Three fields, method, P01 and P02.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> checkVerification(@Field("method") String method, @Field("P01") String P01,
                                                 @Field("P02") String P02);

    /**
     * Same explicit headers as getQrCodeEncryptApi2, on the shared reward_api.php path; five
     * fields.
     */
    @Headers({"Content-type: application/x-www-form-urlencoded", "Accept: application/json"})
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> insertBundles(@Field("method") String method, @Field("P01") String P01,
                                             @Field("P02") String P02, @Field("P03") String P03,
                                             @Field("P04") String P04);

    /**
     * getMerchantBalance and getMerchantGallery share one three-field signature; only their values
     * differ.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> getMerchantBalance(@Field("method") String method, @Field("P01") String P01,
                                                  @Field("P02") String P02);


    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> getMerchantGallery(@Field("method") String method, @Field("P01") String P01,
                                                  @Field("P02") String P02);

    /**
     * Four fields, method and P01 to P03.
     */
    @FormUrlEncoded
    @POST("reward_api.php")
    Observable<UniversalModel> getRegisterDevice(@Field("method") String method, @Field("P01") String P01,
                                                 @Field("P02") String P02, @Field("P03") String P03);


    /*******Table Reservation APIs***************/

    @GET("pos_api.php")
    Observable<ResMessage> updateAppointmentReservation(@Query("method") String method, @Query("txtMerchantId") String txtMerchantId,
                                                        @Query("txtServices") String txtServices, @Query("txtDateNew") String txtDateNew,
                                                        @Query("txtTime") String txtTime, @Query("txtSpecialist") String txtSpecialist,
                                                        @Query("txtRhId") String txtRhId, @Query("txtMidShift") String txtMidShift,
                                                        @Query("txtBizStart") String txtBizStart, @Query("txtBizEnd") String txtBizEnd);

    /**
     * Reservation calls are GETs, so every argument goes into the query string instead of a body,
     * and a null argument omits that parameter. The reply is read as ResMessage.
     */
    @GET("pos_api.php")
    Observable<ResMessage> getStoreStatus(@Query("method") String method, @Query("merchant_id") String merchant_id,
                                          @Query("datetime") String datetime);

    /**
     * Seventeen query parameters, read as RespResMessage. txtPhoneNumber and txtContactNumber are
     * marked encoded, so Retrofit inserts them as given: the caller must percent-encode them, and
     * escapes such as %2B are kept rather than encoded a second time.
     */
    @GET("pos_api.php")
    Observable<RespResMessage> createReservation(@Query("method") String method, @Query("txtDateNew") String txtDateNew,
                                                 @Query("txtMerchantId") String txtMerchantId, @Query("txtBizStart") String txtBizStart,
                                                 @Query("txtBizEnd") String txtBizEnd, @Query("txtServices") String txtServices,
                                                 @Query("txtBranchId") String txtBranchId, @Query("txtMidShift") String txtMidShift,
                                                 @Query("txtTime") String txtTime, @Query("txtFirstName") String txtFirstName,
                                                 @Query("txtLastName") String txtLastName, @Query(value = "txtPhoneNumber", encoded = true) String txtPhoneNumber,
                                                 @Query(value = "txtContactNumber", encoded = true)  String txtContactNumber, @Query("txtEmail") String txtEmail,
                                                 @Query("txtNotes") String txtNotes, @Query("txtCreateBy") String txtCreateBy,
                                                 @Query("txtSpecialist") String txtSpecialist);

    /**
     * Nine query parameters, read as ResMessage. Unlike createReservation, it carries no name,
     * phone, email or notes.
     */
    @GET("pos_api.php")
    Observable<ResMessage> createAppointmentReservation(@Query("method") String method, @Query("txtMerchantId") String txtMerchantId,
                                                        @Query("txtServices") String txtServices, @Query("txtDateNew") String txtDateNew,
                                                        @Query("txtTime") String txtTime, @Query("txtMidShift") String txtMidShift,
                                                        @Query("txtBizStart") String txtBizStart, @Query("txtBizEnd") String txtBizEnd,
                                                        @Query("txtSpecialist") String txtSpecialist);

    /**
     * Eighteen query parameters: createReservation's set with its business start and end sent as
     * biz_start_time and biz_end_time, plus txtRhId. The phone and contact numbers are not marked
     * encoded here, so Retrofit escapes them and callers pass raw values.
     */
    @GET("pos_api.php")
    Observable<RespResMessage> updateReservation(@Query("method") String method, @Query("txtDateNew") String txtDateNew,
                                                          @Query("txtMerchantId") String txtMerchantId, @Query("biz_start_time") String biz_start_time,
                                                          @Query("biz_end_time") String biz_end_time, @Query("txtServices") String txtServices,
                                                          @Query("txtBranchId") String txtBranchId, @Query("txtMidShift") String txtMidShift,
                                                          @Query("txtTime") String txtTime, @Query("txtFirstName") String txtFirstName,
                                                          @Query("txtLastName") String txtLastName, @Query("txtPhoneNumber") String txtPhoneNumber,
                                                          @Query("txtContactNumber") String txtContactNumber, @Query("txtEmail") String txtEmail,
                                                          @Query("txtNotes") String txtNotes, @Query("txtCreateBy") String txtCreateBy,
                                                          @Query("txtSpecialist") String txtSpecialist,
                                                          @Query("txtRhId") String txtRhId);

    /**
     * Five query parameters; status and both update values travel in the URL of a GET.
     */
    @GET("pos_api.php")
    Observable<UniversalModel> getStatusReservation(@Query("method") String method, @Query("id") String id,
                                                    @Query("status") String status, @Query("update_time") String update_time,
                                                    @Query("update_date") String update_date);

    /**
     * Same two parameters as getReservationPerMerchant below; only the method value distinguishes
     * the requests.
     */
    @GET("pos_api.php")
    Observable<UniversalModel> getReservationPerMerchantCategory(@Query("method") String method,
                                                                 @Query("merchant_id") String merchant_id);

    @GET("pos_api.php")
    Observable<UniversalModel> getReservationPerMerchant(@Query("method") String method,
                                                                 @Query("merchant_id") String merchant_id);


    /**
     * Either rh_id or wl_id may be null, which leaves that parameter out of the URL.
     */
    @GET("pos_api.php")
    Observable<UniversalModel> getReservationPerId(@Query("method") String method,
                                                   @Query("rh_id") String rh_id, @Query("wl_id") String wl_id);


    /**
     * getReservationByDate and getReservationByMonth share the same four parameters, so only
     * method differs between their requests.
     */
    @GET("pos_api.php")
    Observable<UniversalModel> getReservationByDate(@Query("method") String method, @Query("date") String date,
                                                    @Query("number") String number, @Query("merchant_id") String merchant_id);

    @GET("pos_api.php")
    Observable<UniversalModel> getReservationByMonth(@Query("method") String method, @Query("date") String date,
                                                    @Query("number") String number, @Query("merchant_id") String merchant_id);
    /**
     * Three parameters; it takes mobile where the date-based calls take number.
     */
    @GET("pos_api.php")
    Observable<UniversalModel> getReservationAll(@Query("method") String method, @Query("mobile") String mobile,
                                                 @Query("merchant_id") String merchant_id);

    /**
     * Four parameters: getReservationAll's set plus date.
     */
    @GET("pos_api.php")
    Observable<UniversalModel> getReservationThisMonth(@Query("method") String method, @Query("date") String date,
                                                       @Query("mobile") String mobile, @Query("merchant_id") String merchant_id);

    /**
     * Two parameters, method and merchant_id.
     */
    @GET("pos_api.php")
    Observable<UniversalModel> getReservationServices(@Query("method") String method,
                                                      @Query("merchant_id") String merchant_id);

    /**
     * Seven query parameters, all Strings, so the caller formats numbers itself, for example a
     * count of 3 sent as "3".
     */
    @GET("pos_api.php")
    Observable<UniversalModel> getSpecialistAvailabilityReservation(@Query("method") String method,
                                                                    @Query("merchant_id") String merchant_id, @Query("specialist_id") String specialist_id,
                                                                    @Query("specs_count") String specs_count, @Query("sp_id") String sp_id,
                                                                    @Query("reservation_date") String reservation_date, @Query("date") String date);

    /**
     * product_ids is one String, so several ids must be joined into a single value by the caller;
     * Retrofit sends and escapes it once.
     */
    @GET("pos_api.php")
    Observable<UniversalModel> getSpecialistPerServiceReservation(@Query("method") String method,
                                                                  @Query("merchant_id") String merchant_id, @Query("product_ids") String product_ids,
                                                                  @Query("date") String date);


    /**
     * Three parameters: method, merchant_id and day.
     */
    @GET("pos_api.php")
    Observable<UniversalModel> getTimePerDayReservation(@Query("method") String method,
                                                                  @Query("merchant_id") String merchant_id, @Query("day") String day);
    /**** Online Order *****/


    @GET("https://svr.orderhost.example/api.php/")
    Observable<CheckMemberOnlineOrder> getMembershipMember(@Query("method") String method,
                                                            @Query(value = "data", encoded = true) String data,
                                                            @Query(value = "saltkey", encoded = true) String saltkey,
                                                            @Query("sessionkey") String sessionkey);

    /**
     * An absolute URL means this call ignores the Retrofit base URL. The query shape matches
     * getMembershipMember: data and saltkey are pre-encoded and kept as given, while sessionkey is
     * escaped normally.
     */
    @GET("https://svr.orderhost.example/api.php/")
    Observable<RegisterOnlineOrder>  createUserOnlineOrder(@Query("method") String method,
                                                           @Query(value = "data", encoded = true) String data,
                                                           @Query(value = "saltkey", encoded = true) String saltkey,
                                                           @Query("sessionkey") String sessionkey);

    /**
     * Absolute-URL GET with only method and token, converted into AuthOnlineOrder.
     */
    @GET("https://svr.orderhost.example/api.php/")
    Observable<AuthOnlineOrder> postAuthOnlineOrder(@Query("method") String method,
                                                    @Query("token") String token);

    /**
     * A POST with query parameters and no body annotation, so Retrofit sends an empty request
     * body. data and salt are passed pre-encoded; the parameter is salt here, not saltkey as in
     * the GET calls above.
     */
    @POST("https://svr.orderhost.example/api.php/")
    Observable<Go3OnlineOrder> getAuthOnlineOrder(@Query("method") String method,
                                                  @Query(value = "data", encoded = true) String data,
                                                  @Query(value = "salt", encoded = true) String salt);

    /**
     * Another absolute-URL POST with an empty body; merchantid and apikey are escaped by Retrofit.
     */
    @POST("https://svr.orderhost.example/ws/api/ezrewardsbranches")
    Observable<OLOSubReturn> getSubBranchesOLO(@Query("merchantid") String merchantid, @Query("apikey") String apikey);

    @GET
    Observable<Response<ResponseBody>> getDownloadImage(@Url String fileUrl);


    /**** Go3 ****/

    @GET("services/index.php/webservices/login")
    Observable<Go3GiftRequest> getGo3GiftCardLogin(@Query("P01") String P01, @Query("P02") String P02, @Query("P03") String P03);

    /**
     * Like the Go3 login call, this is a GET on a relative path under the base URL with P01 to P03
     * as query parameters, but the reply converts into Go3InquireBalance.
     */
    @GET("services/index.php/webservices/inquire")
    Observable<Go3InquireBalance> getGo3GiftCardInquire(@Query("P01") String P01, @Query("P02") String P02, @Query("P03") String P03);


    /**
     * Relative GET with origin and destination as query parameters. Both are escaped by Retrofit,
     * so callers pass raw strings.
     */
    @GET("api/directions/json")
    Observable<GeoLocation> getLocation(@Query("origin") String origin, @Query("destination") String destination);

}
