package com.teltavik.romance.api;

import com.teltavik.romance.model.BiaoQianBookList;
import com.teltavik.romance.model.BookChangeList;
import com.teltavik.romance.model.CateBookList;
import com.teltavik.romance.model.CateTypeList;
import com.teltavik.romance.model.EndBooKlist;
import com.teltavik.romance.model.HotCateList;
import com.teltavik.romance.model.HotRankData;
import com.teltavik.romance.model.RankBaseBean;
import com.teltavik.romance.model.ReadInfo;
import com.teltavik.romance.model.RecommendList;
import com.teltavik.romance.model.RelateSearch;
import com.teltavik.romance.model.SearchBookList;
import com.teltavik.romance.model.SearchHotList;
import com.teltavik.romance.model.ShopItemRoot;
import com.teltavik.romance.model.biaoqian.BiaoQianRoot;
import com.teltavik.romance.model.contact.TalkusPost;
import com.teltavik.romance.model.contact.TalkusResult;
import com.teltavik.romance.model.contact.TalkusRoot;
import com.teltavik.romance.model.pagebook.RemoteChapterList;
import com.teltavik.romance.model.pagebook.RemoteChapterParent;
import com.teltavik.romance.model.remote.CategoryIndexBean;
import com.teltavik.romance.model.remote.HomeRecommendBean;
import com.teltavik.romance.model.remote.OwnerRoot;
import com.teltavik.romance.model.remote.PostItem;
import com.teltavik.romance.model.remote.PostResponse;
import com.teltavik.romance.model.remote.RelApps;
import com.teltavik.romance.model.remote.ZhuCeBean;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import java.util.List;

/**
 * The book server's calls, as Retrofit declares them.
 */
public interface MMApi {
    /**
     * Each call gives a cold Observable: nothing is sent until it is subscribed, and each new
     * subscription sends the request again. A null query argument leaves that parameter out of the
     * URL.
     */
    @GET("user/register")
    Observable<ZhuCeBean> register(@Query("dev_id") String deviceId, @Query("app_vn") String versionName);

    @GET("app/config")
    Observable<OwnerRoot> configs();

    @GET("app/list")
    Observable<RelApps> appList();

    @GET("book/update")
    Observable<BookChangeList> updateCurrent(@Query("ids") String ids);

    @GET("book/sync")
    Observable<RecommendList> syncBooks(@Query("code") String code);

    @GET("book/info")
    Observable<ReadInfo> readInfo(@Query("id") String bookId);

    /**
     * sex is 0 for male and 1 for female, as MMNetSend.getHomeData documents.
     */
    @GET("store/home")
    Observable<HomeRecommendBean> homeData(@Query("sex") int sex);

    @GET("store/category")
    Observable<CategoryIndexBean> homeCategory(@Query("sex") int sex);

    @GET("cate/relate")
    Observable<CateTypeList> cateRelate();

    /**
     * The four Strings and the ints are positional, so a swapped argument still compiles and sends
     * the wrong query. The order must match MMNetSend.getCateBooks.
     */
    @GET("cate/books")
    Observable<CateBookList> cateBooks(@Query("sex") int sex, @Query("type") String type, @Query("major") String major, @Query("minor") String minor, @Query("start") int start, @Query("limit") int limit);

    @GET("rank/types")
    Observable<RankBaseBean> rankTypes();

    @GET("rank/books")
    Observable<HotRankData> rankBooks(@Query("type") String type, @Query("sex") int sex);

    @GET("search/hot")
    Observable<SearchHotList> searchHot(@Query("sex") int sex);

    @GET("search/books")
    Observable<SearchBookList> searchBooks(@Query("key") String key);

    @GET("search/match")
    Observable<RelateSearch> searchMatch(@Query("key") String key);

    @GET("book/chapters")
    Observable<RemoteChapterParent> allChapterList(@Query("book_id") String bookId);

    /** A chapter's text; the address is the chapter's num (readUrl + index). */
    @GET
    Observable<RemoteChapterList> chapterContent(@Url String chapterUrl);

    /**
     * The Gson converter sends the list as a JSON array body; an empty list still goes as [].
     */
    @POST("book/post")
    Observable<PostResponse> postList(@Body List<PostItem> items);

    /**
     * Both feedback lists come back in the same TalkusRoot shape.
     */
    @GET("feedback/types")
    Observable<TalkusRoot> contactTypes();

    @GET("feedback/reasons")
    Observable<TalkusRoot> errorReasons();

    @POST("feedback/upload")
    Observable<TalkusResult> uploadContact(@Body TalkusPost post);

    @GET("old/shop")
    Observable<ShopItemRoot> hotBooks(@Query("gender") int gender);

    @GET("old/cates")
    Observable<HotCateList> hotCates(@Query("gender") int gender);

    @GET("tag/groups")
    Observable<BiaoQianRoot> tagGroups(@Query("sex") int sex);

    /**
     * sort and tag are both Strings, and start and limit are both ints, so a swap compiles and
     * sends the wrong query.
     */
    @GET("tag/books")
    Observable<BiaoQianBookList> tagBooks(@Query("sex") int sex, @Query("sort") String sort, @Query("tag") String tag, @Query("start") int start, @Query("limit") int limit);

    @GET("book/end")
    Observable<EndBooKlist> endBooks(@Query("sex") int sex, @Query("id") String bookId);
}
