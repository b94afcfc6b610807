/*
 * Declares the school server's HTTP endpoints for Retrofit, which builds the implementation. All
 * calls except getParent are form-encoded POSTs. Each of these returns an Observable that sends
 * the request when subscribed and emits the parsed response body. Apart from login and password
 * reset, the POST calls take a Cookie header and a JSESSIONID header that the caller supplies on
 * every call. They also take ids such as userId or studentId.
 */
package com.school.mobile.api;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface RestApi {

    /**
     * Paths begin with "/", so Retrofit resolves them against the base URL's host and drops any
     * path the base URL has. This GET returns a Call, which the caller runs through execute or
     * enqueue, with the body converted to a plain Object.
     */
    @GET("/test")
    Call<Object> getParent();

    /**
     * Posts to Spring Security's form-login path with its standard j_username and j_password
     * fields; no session headers are sent.
     */
    @FormUrlEncoded
    @POST("/j_spring_security_check")
    Observable<LoggedInUser> getLogin(
            @Field("j_username") String username,
            @Field("j_password") String password);

    @FormUrlEncoded
    @POST("/m/savefcmtoken.htm")
    Observable<ApiResponse> saveFcmtoken(
            @Header("Cookie") String cookie,
            @Header("JSESSIONID") String jsessionId,
            @Field("userId") int userId,
            @Field("fcmtoken") String fcmToken);

    @FormUrlEncoded
    @POST("/jresetpass.htm")
    Observable<ApiResponse> forgotPassword(@Field("email") String email);

    /**
     * Both passwords are sent as given; this declaration does not compare them.
     */
    @FormUrlEncoded
    @POST("/jsavpass.htm")
    Observable<ApiResponse> changePassword(
            @Header("Cookie") String cookie,
            @Header("JSESSIONID") String jsessionId,
            @Field("password") String password,
            @Field("conpassword") String confirmPassword,
            @Field("email") String email);

    /**
     * monthYear is forwarded exactly as the caller formats it.
     */
    @FormUrlEncoded
    @POST("/m/getannouncements.htm")
    Observable<ApiAnnouncementResponse> getParentAnnouncements(
            @Header("Cookie") String cookie,
            @Header("JSESSIONID") String jsessionId,
            @Field("userId") int userId,
            @Field("monthYear") String monthYear);

    @FormUrlEncoded
    @POST("/m/getattendance.htm")
    Observable<ApiAttendanceResponse> getStudentAttendance(
            @Header("Cookie") String cookie,
            @Header("JSESSIONID") String jsessionId,
            @Field("studentId") int studentId,
            @Field("monthYear") String monthYear);

    @FormUrlEncoded
    @POST("/m/getdiary.htm")
    Observable<ApiDiaryResponse> getStudentDiary(
            @Header("Cookie") String cookie,
            @Header("JSESSIONID") String jsessionId,
            @Field("studentId") int studentId,
            @Field("monthYear") String monthYear);

    @FormUrlEncoded
    @POST("/m/getsecschedule.htm")
    Observable<ApiScheduleResponse> getSectionSchedule(
            @Header("Cookie") String cookie,
            @Header("JSESSIONID") String jsessionId,
            @Field("studentId") int studentId);

    /**
     * Exams are selected by student, class and term together.
     */
    @FormUrlEncoded
    @POST("/m/getexamlist.htm")
    Observable<ApiExamResponse> getExamList(
            @Header("Cookie") String cookie,
            @Header("JSESSIONID") String jsessionId,
            @Field("studentId") int studentId,
            @Field("classId") int classId,
            @Field("termId") int termId);

    /**
     * Same fields and response type as getExamResultSheet; only the path differs.
     */
    @FormUrlEncoded
    @POST("/m/getexamresult.htm")
    Observable<ApiExamResultResponse> getExamResult(
            @Header("Cookie") String cookie,
            @Header("JSESSIONID") String jsessionId,
            @Field("studentId") int studentId,
            @Field("classId") int classId,
            @Field("termId") int termId,
            @Field("examId") int examId
    );

    @FormUrlEncoded
    @POST("/m/getresultsheet.htm")
    Observable<ApiExamResultResponse> getExamResultSheet(
            @Header("Cookie") String cookie,
            @Header("JSESSIONID") String jsessionId,
            @Field("studentId") int studentId,
            @Field("classId") int classId,
            @Field("termId") int termId,
            @Field("examId") int examId
    );



    @FormUrlEncoded
    @POST("/m/getinvoices.htm")
    Observable<ApiFeeResponse> getStudentFee(
            @Header("Cookie") String cookie,
            @Header("JSESSIONID") String jsessionId,
            @Field("studentId") int studentId
    );

    @FormUrlEncoded
    @POST("/m/getprofile.htm")
    Observable<ApiProfileResponse> getStudentProfile(
            @Header("Cookie") String cookie,
            @Header("JSESSIONID") String jsessionId,
            @Field("studentId") int studentId
    );

}
