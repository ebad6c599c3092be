/*
 * Declares the app's HTTP endpoints as a Retrofit interface, so Retrofit builds the implementation
 * at runtime from the annotations and resolves each relative path against the base URL of the
 * Retrofit instance that creates it. Each call returns an RxJava 1 Observable, and no request goes
 * out until it is subscribed. Most results are decoded into BaseResponse<T>. The access-token and
 * user-info calls decode straight into their own types, and the two raw calls hand back an
 * undecoded ResponseBody. Several paths are shared by more than one method that differs only in
 * parameter type or result type.
 */
package com.melsaren.secondoffice.api;

import com.melsaren.secondoffice.mode.AccessToken;
import com.melsaren.secondoffice.mode.BuyMode;
import com.melsaren.secondoffice.mode.CommunityMode;
import com.melsaren.secondoffice.mode.ComputerUrl;
import com.melsaren.secondoffice.mode.ComputerV2;
import com.melsaren.secondoffice.mode.DiscountBeans;
import com.melsaren.secondoffice.mode.Dynamic;
import com.melsaren.secondoffice.mode.ExamVideoMode;
import com.melsaren.secondoffice.mode.ExamVideoTitle;
import com.melsaren.secondoffice.mode.Limit;
import com.melsaren.secondoffice.mode.LinkMode;
import com.melsaren.secondoffice.mode.LiveMode;
import com.melsaren.secondoffice.mode.Order;
import com.melsaren.secondoffice.mode.Product;
import com.melsaren.secondoffice.mode.QQGroupMode;
import com.melsaren.secondoffice.mode.Setting;
import com.melsaren.secondoffice.mode.StudyWeChatrOrQQ;
import com.melsaren.secondoffice.mode.UrlInfo;
import com.melsaren.secondoffice.mode.WXUserInfo;
import com.melsaren.secondoffice.model.BannerBean;
import com.melsaren.secondoffice.model.BaseVideoCourse;
import com.melsaren.secondoffice.model.Comment;
import com.melsaren.secondoffice.model.ComprehensiveDetails;
import com.melsaren.secondoffice.model.FreeLiveBeans;
import com.melsaren.secondoffice.model.LimitedOffers;
import com.melsaren.secondoffice.model.LinkBean;
import com.melsaren.secondoffice.model.MineCourse;
import com.melsaren.secondoffice.model.MultipleChoiceVideo;
import com.melsaren.secondoffice.model.MyCoupon;
import com.melsaren.secondoffice.model.QiNiuToken;
import com.melsaren.secondoffice.model.QqCustomer;
import com.melsaren.secondoffice.model.SpecialBean;
import com.melsaren.secondoffice.model.TranscriptBeans;
import com.melsaren.secondoffice.model.UserInfo;
import com.melsaren.secondoffice.model.VideoCourseInfo;
import com.melsaren.secondoffice.model.VipBean;
import com.melsaren.secondoffice.okhttputils.BaseResponse;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * describe：请求数据的接口
 */

public interface ApiService {
    /**
     * Each map entry becomes one query parameter, and Retrofit throws IllegalArgumentException for
     * a null key or value; the Cache-Control request header lets an HTTP cache answer with a
     * stored response up to 30 seconds old.
     */
    @GET("banner")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ArrayList<BannerBean>>> getBanners(@QueryMap Map<String, String> map);

    /**
     * The RequestBody is sent unchanged and carries its own media type, so the caller decides
     * whether it is JSON or form data.
     */
    @Headers("Cache-Control: public, max-age=30")
    @POST("wechat")
    Observable<BaseResponse<UserInfo>> loginWechat(@Body RequestBody body);

    /**
     * The JSON is mapped directly onto AccessToken without the BaseResponse envelope, so the
     * response shape here differs from the other calls.
     */
    @Headers("Cache-Control: public, max-age=30")
    @GET("access_token")
    Observable<AccessToken> getAccessToken(@QueryMap Map<String, String> params);

    /**
     * Like getAccessToken, this decodes straight into WXUserInfo rather than BaseResponse.
     */
    @GET("userinfo")
    @Headers("Cache-Control: public, max-age=30")
    Observable<WXUserInfo> getWxUserInfo(@QueryMap Map<String, String> params);

    @Headers("Cache-Control: public, max-age=30")
    @POST("token")
    Observable<BaseResponse<QiNiuToken>> getQiNiuToken();

    /**
     * Both values are URL-encoded into the path, so id "7" and type "1" produce like/7/1; a null
     * value makes Retrofit throw.
     */
    @Headers("Cache-Control: public, max-age=30")
    @PUT("like/{id}/{type}")
    Observable<BaseResponse<String>> updateLike(@Path("id") String id, @Path("type") String type);

    /**
     * Takes the id as a String; the int-based variants below hit the same exposure/{id} path.
     */
    @Headers("Cache-Control: public, max-age=30")
    @PUT("exposure/{id}")
    Observable<BaseResponse<String>> updateExposure(@Path("id") String id);

    /**
     * No converter runs on the reply, so the subscriber must read and close the ResponseBody
     * itself. The typed register call below posts to the same path.
     */
    @POST("register")
    Observable<ResponseBody> registerRaw(@Body RequestBody body);

    /**
     * The int is turned into a path segment via its string form, so 42 becomes exposure/42.
     */
    @Headers("Cache-Control: public, max-age=30")
    @PUT("exposure/{id}")
    Observable<BaseResponse<String>> updateExposureById(@Path("id") int id);

    /**
     * The declaration matches updateExposureById, so both build the same request.
     */
    @Headers("Cache-Control: public, max-age=30")
    @PUT("exposure/{id}")
    Observable<BaseResponse<String>> updateExposureByNumber(@Path("id") int id);

    /**
     * Unlike the list calls, the result is one CommunityMode object.
     */
    @GET("information")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<CommunityMode>> getInformation(@QueryMap Map<String, String> map);

    @GET("house")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ArrayList<MyCoupon>>> getMyCoupons(@QueryMap Map<String, String> map);

    /**
     * A single int query parameter, so type 3 yields customer?applyType=3.
     */
    @GET("customer")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<QqCustomer>> getQqCustomer(@Query("applyType") int type);

    @GET("comment")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<Comment>> getComments(@QueryMap Map<String, String> map);

    /**
     * Shares the live path with getLiveCourse, but decodes into a list. Which decoding fits
     * depends on what the server returns for the given parameters.
     */
    @GET("live")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ArrayList<FreeLiveBeans>>> getFreeLives(@QueryMap Map<String, String> map);

    /**
     * Builds the same request as getLiveDetail below.
     */
    @GET("live/{id}")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<FreeLiveBeans>> getFreeLiveDetail(@Path("id") String id);

    @GET("live/{id}")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<FreeLiveBeans>> getLiveDetail(@Path("id") String id);

    @GET("achievement")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<TranscriptBeans>> getAchievement(@QueryMap Map<String, String> map);

    /**
     * Logout is sent as a GET carrying only the applyType query parameter.
     */
    @GET("logout")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> logout(@Query("applyType") int applyType);

    /**
     * The path segment 2 is fixed, so this always requests app/2.
     */
    @GET("app/2")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<UrlInfo>> getAppUrlInfo();

    @GET("computer")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ComputerUrl>> getComputerUrl();

    @GET("qq")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ArrayList<QQGroupMode>>> getQqGroups();

    @GET("state")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ArrayList<Dynamic>>> getDynamics(@QueryMap Map<String, String> map);

    @POST("like")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> postLike(@Body RequestBody requestBody);

    @POST("feedback")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> postFeedback(@Body RequestBody requestBody);

    @POST("house")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> postHouse(@Body RequestBody requestBody);

    //忘记密码
    @POST("forget")
    Observable<ResponseBody> submitForgetRaw(@Body RequestBody requestBody);

    @Headers("Cache-Control: public, max-age=30")
    @POST("order")
    Observable<BaseResponse<String>> postOrder(@Body RequestBody requestBody);

    @Headers("Cache-Control: public, max-age=30")
    @POST("appointment")
    Observable<BaseResponse<String>> postAppointment(@Body RequestBody requestBody);

    @GET("order")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<Order>> getOrder(@QueryMap Map<String, String> map);

    //登录
    @POST("login")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<UserInfo>> login(@Body RequestBody body);

    //注册
    @POST("register")
    Observable<BaseResponse<String>> register(@Body RequestBody requestBody);

    //忘记密码
    @POST("forget")
    Observable<BaseResponse<String>> resetPassword(@Body RequestBody requestBody);

    //获取个人信息
    @GET("info")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<UserInfo>> getUserInfo();

    /**
     * The map is sent as query parameters and the reply is one VideoCourseInfo.
     */
    @GET("selectExamInfo")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<VideoCourseInfo>> getExamInfo(@QueryMap Map<String, String> map);
    /**
     * The update is sent as a GET, and its data travels in the query string rather than a body.
     */
    @GET("updateExamInfo")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> updateExamInfo(@QueryMap Map<String, String> map);

    //更新个人信息
    @PUT("info")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> updateUserInfo(@Body RequestBody body);

    /**
     * Served from the function path even though the result is a list of MineCourse.
     */
    @GET("function")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ArrayList<MineCourse>>> getMineCourses(@QueryMap Map<String, String> map);

    @GET("discount")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<DiscountBeans>> getDiscount(@QueryMap Map<String, String> map);

    @GET("sale")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ArrayList<LimitedOffers>>> getLimitedOffers(@QueryMap Map<String, String> map);

    @GET("live")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<LiveMode>> getLiveCourse(@QueryMap Map<String, String> map);

    @GET("product")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ArrayList<SpecialBean>>> getSpecialProducts(@QueryMap Map<String, String> map);

    /**
     * The three values fill the path in order, so "1", "2", "3" give video/1/2/3.
     */
    @GET("video/{type}/{softwareType}/{applyType}")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<BaseVideoCourse>> getBaseVideoCourse(@Path("type") String type,  @Path("softwareType") String softwareType,@Path("applyType") String applyType);

    @GET("classification")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<MultipleChoiceVideo>> getMultipleChoiceVideos(@QueryMap Map<String, String> map);

    @GET("setting")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<Setting>> getSetting(@QueryMap Map<String, String> map);
    //获取上机操作考试分类
    @GET("operation")
    Observable<BaseResponse<Map<String, List<ExamVideoMode>>>> getExamVideos(@Query("applyType") int applyType, @Query("level") String level, @Query("type") String type);
    //获取所有上机考试分类
    @GET("operation/{id}")
    Observable<BaseResponse<ExamVideoTitle>> getExamVideoTitle(@Path("id") int id);
    /**
     * Same qq path as getQqGroups, but it adds type and applyType and decodes a single
     * StudyWeChatrOrQQ.
     */
    @GET("qq")
    Observable<BaseResponse<StudyWeChatrOrQQ>> getStudyWeChatOrQq(@Query("type") int type, @Query("applyType") int applyType);

    /**
     * No Cache-Control header is sent here, so no client cache directive applies.
     */
    @GET("buy")
    Observable<BaseResponse<List<BuyMode>>> getBuyModes(@Query("applyType") int applyType);

    /**
     * Reads the list from restrict; postRestrict posts to the same path.
     */
    @GET("restrict")
    Observable<BaseResponse<List<Limit>>> getLimits(@Query("applyType") int applyType);

    //提交限制
    @POST("restrict")
    Observable<BaseResponse<Object>> postRestrict(@Body RequestBody body);

    //评论
    @Headers("Cache-Control: public, max-age=30")
    @POST("comment")
    Observable<BaseResponse<String>> postComment(@Body RequestBody body);

    //获取会员等级
    @GET("qualifications")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ArrayList<VipBean>>> getQualifications(@QueryMap Map<String, String> map);


    /**
     * The result is a map from string key to LinkMode, decoded from a JSON object.
     */
    @GET("link")
    Observable<BaseResponse<Map<String,LinkMode>>> getLinkMode(@Query("type") String type,@Query("applyType") int applyType);

    /**
     * Values are Objects, so Retrofit turns each one into text through its string converter, which
     * by default uses toString; a null value throws.
     */
    @GET("type")
    Observable<BaseResponse<Product>> getProductByType(@QueryMap Map<String, Object> params);

    /**
     * A different path from getLinkMode's link: this one is links and returns a single LinkBean.
     */
    @GET("links")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<LinkBean>> getLinks(@QueryMap Map<String, String> map);

    /*填写成绩*/
    @POST("achievement")
    Observable<BaseResponse<String>> postAchievement(@Body RequestBody body);

    //电脑配置
    @GET("computer2")
    Observable<BaseResponse<List<ComputerV2>>> getComputerV2(@Query("applyType") String applyType);

    /**
     * Decodes one ComprehensiveDetails from the newoperation path using the supplied query map.
     */
    @GET("newoperation")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<ComprehensiveDetails>> getComprehensiveDetails(@QueryMap Map<String, String> map);


    /**
     * The nested path posts to order/activation, separate from the plain order endpoint.
     */
    @POST("order/activation")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> activateOrder(@Body RequestBody body);

    /**
     * Cancellation is a GET keyed only by applyType, so no order id is sent.
     */
    @GET("cancel")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseResponse<String>> cancelOrder(@Query("applyType") int applyType);
}
