/*
 * Relative paths resolve against the base URL of the Retrofit client that made the proxy, so each
 * call must go through a client for its documented root. Every call returns an Observable through
 * ObservableCallAdapterFactory; the String answer is read as raw text and the rest as JSON.
 * getChapterContent takes its link through @Url, and correct leaves out any null field, such as
 * chapter_id.
 */
package app.reader.api;

import com.junyue.basic.bean.BaseResponse;
import com.junyue.novel.modules.reader.bean.CorrectTag;
import com.junyue.novel.modules.reader.bean.Font;
import com.junyue.novel.sharebean.NewAddGold;
import com.junyue.novel.sharebean.SimpleNovelBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The novel server's calls; each ReadModelImpl client takes those under its address.
 */
public interface ReaderApi {

    /** Under URLConfig.URL_ROOT: a chapter's text. */
    @GET
    Observable<String> getChapterContent(@Url String link);

    /** Under URLConfig.URL_ROOT_STATIC. */
    @GET("recommend/{novelId}")
    Observable<BaseResponse<List<SimpleNovelBean>>> getRecommendNovels(@Path("novelId") long novelId);

    /** Under URLConfig.URL_ROOT_STATIC: [detail, chapters] of a book, by its page of 2000 ids. */
    @GET("detail/{page}/{bookId}")
    Observable<Object[]> getDetailV2(@Path("page") long page, @Path("bookId") long bookId);

    /** Under URLConfig.URL_API_V1. */
    @FormUrlEncoded
    @POST("correct")
    Observable<BaseResponse<Void>> correct(@Field("user_id") int userId, @Field("token") String token,
                                           @Field("type") int type, @Field("device") String device,
                                           @Field("book_id") long bookId, @Field("book_name") String bookName,
                                           @Field("device_model") String deviceModel, @Field("sys_version") String sysVersion,
                                           @Field("app_version") String appVersion, @Field("chapter_id") Long chapterId,
                                           @Field("chapter_name") String chapterName, @Field("content") String content);

    /**
     * The path has no leading slash, so it is appended to the client's base path.
     */
    @GET("fonts")
    Observable<BaseResponse<List<Font.OnlineFont>>> getOnlineFontList();

    /**
     * Form-encoded, so both fields travel in the request body rather than the URL.
     */
    @FormUrlEncoded
    @POST("report")
    Observable<BaseResponse<Void>> reportBook(@Field("device_id") String deviceId, @Field("book_id") long bookId);

    /**
     * type fills the path segment, so type 2 asks for correct_tags/2.
     */
    @GET("correct_tags/{type}")
    Observable<BaseResponse<CorrectTag.TagList>> getCorrectTag(@Path("type") int type);

    /** Under URLConfig.URL_SCORE_V2. */
    @POST("gold")
    Observable<BaseResponse<Void>> addGold(@Body NewAddGold gold, @Query("device_id") String deviceId);
}
