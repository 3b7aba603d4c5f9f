package com.teltavik.romance.api;

import com.teltavik.romance.model.BookChangeList;
import com.teltavik.romance.model.RecommendList;
import com.teltavik.romance.model.remote.OwnerRoot;
import com.teltavik.romance.model.remote.RelApps;
import com.teltavik.romance.model.remote.ZhuCeBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The book server's calls, as Retrofit declares them.
 */
public interface MMApi {
    // -- start --
    @GET("user/register")
    Observable<ZhuCeBean> register(@Query("dev_id") String deviceId, @Query("app_vn") String versionName);

    @GET("app/config")
    Observable<OwnerRoot> configs();

    @GET("app/list")
    Observable<RelApps> appList();
    // -- shell --
    @GET("book/update")
    Observable<BookChangeList> updateCurrent(@Query("ids") String ids);

    @GET("book/sync")
    Observable<RecommendList> syncBooks(@Query("code") String code);
    // -- store --
    @GET("book/info")
    Observable<com.teltavik.romance.model.ReadInfo> readInfo(@Query("id") String bookId);

    @GET("store/home")
    Observable<com.teltavik.romance.model.remote.HomeRecommendBean> homeData(@Query("sex") int sex);

    @GET("store/category")
    Observable<com.teltavik.romance.model.remote.CategoryIndexBean> homeCategory(@Query("sex") int sex);

    @GET("cate/relate")
    Observable<com.teltavik.romance.model.CateTypeList> cateRelate();

    @GET("cate/books")
    Observable<com.teltavik.romance.model.CateBookList> cateBooks(@Query("sex") int sex, @Query("type") String type, @Query("major") String major, @Query("minor") String minor, @Query("start") int start, @Query("limit") int limit);

    @GET("rank/types")
    Observable<com.teltavik.romance.model.RankBaseBean> rankTypes();

    @GET("rank/books")
    Observable<com.teltavik.romance.model.HotRankData> rankBooks(@Query("type") String type, @Query("sex") int sex);

    @GET("search/hot")
    Observable<com.teltavik.romance.model.SearchHotList> searchHot(@Query("sex") int sex);

    @GET("search/books")
    Observable<com.teltavik.romance.model.SearchBookList> searchBooks(@Query("key") String key);

    @GET("search/match")
    Observable<com.teltavik.romance.model.RelateSearch> searchMatch(@Query("key") String key);
    // -- shelf --
    // -- reader --
    @GET("book/chapters")
    Observable<com.teltavik.romance.model.pagebook.RemoteChapterParent> allChapterList(@Query("book_id") String bookId);

    /** A chapter's text; the address is the chapter's num (readUrl + index). */
    @GET
    Observable<com.teltavik.romance.model.pagebook.RemoteChapterList> chapterContent(@retrofit2.http.Url String chapterUrl);

    @retrofit2.http.POST("book/post")
    Observable<com.teltavik.romance.model.remote.PostResponse> postList(@retrofit2.http.Body java.util.List<com.teltavik.romance.model.remote.PostItem> items);
    // -- feedback --
    @GET("feedback/types")
    Observable<com.teltavik.romance.model.contact.TalkusRoot> contactTypes();

    @GET("feedback/reasons")
    Observable<com.teltavik.romance.model.contact.TalkusRoot> errorReasons();

    @retrofit2.http.POST("feedback/upload")
    Observable<com.teltavik.romance.model.contact.TalkusResult> uploadContact(@retrofit2.http.Body com.teltavik.romance.model.contact.TalkusPost post);
    // -- old --
    @GET("old/shop")
    Observable<com.teltavik.romance.model.ShopItemRoot> hotBooks(@Query("gender") int gender);

    @GET("old/cates")
    Observable<com.teltavik.romance.model.HotCateList> hotCates(@Query("gender") int gender);

    @GET("tag/groups")
    Observable<com.teltavik.romance.model.biaoqian.BiaoQianRoot> tagGroups(@Query("sex") int sex);

    @GET("tag/books")
    Observable<com.teltavik.romance.model.BiaoQianBookList> tagBooks(@Query("sex") int sex, @Query("sort") String sort, @Query("tag") String tag, @Query("start") int start, @Query("limit") int limit);

    @GET("book/end")
    Observable<com.teltavik.romance.model.EndBooKlist> endBooks(@Query("sex") int sex, @Query("id") String bookId);
}
