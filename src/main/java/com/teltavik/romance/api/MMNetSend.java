package com.teltavik.romance.api;

import com.teltavik.romance.MMApp;
import com.teltavik.romance.model.BiaoQianBookList;
import com.teltavik.romance.model.Book;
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
import com.teltavik.romance.model.pagebook.ChapterBody;
import com.teltavik.romance.model.pagebook.RemoteChapterList;
import com.teltavik.romance.model.pagebook.RemoteChapterParent;
import com.teltavik.romance.model.remote.CategoryIndexBean;
import com.teltavik.romance.model.remote.HomeRecommendBean;
import com.teltavik.romance.model.remote.OwnerRoot;
import com.teltavik.romance.model.remote.PostItem;
import com.teltavik.romance.model.remote.PostResponse;
import com.teltavik.romance.model.remote.RelApps;
import com.teltavik.romance.model.remote.ZhuCeBean;
import com.yqxs.zsdrsdy.R;

import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.List;

/**
 * The app's client of the book server; its address is the api_base_url setting.
 */
public final class MMNetSend {
    /**
     * Built on the first getInstance call and then kept; only getInstance writes it.
     */
    private static MMNetSend instance;
    private final MMApi api;

    /**
     * Reads MMApp.instance, so the first getInstance must come after the application has set it.
     * Retrofit's builder throws if the path of api_base_url does not end in "/". MMApi's relative
     * paths resolve below it: a base ending in v1/ plus book/info gives .../v1/book/info.
     */
    private MMNetSend() {
        api = new Retrofit.Builder()
                .baseUrl(MMApp.instance.getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(MMApi.class);
    }

    /**
     * synchronized because DownloadJob calls this from the download worker thread while screens
     * call it from the main thread. Without it, two instances could be built.
     */
    public static synchronized MMNetSend getInstance() {
        if (instance == null) {
            instance = new MMNetSend();
        }
        return instance;
    }

    /**
     * Neither value is null: RetrofitUtils turns a missing ANDROID_ID or version name into an
     * empty string, so dev_id and app_vn always appear in the query.
     */
    public Observable<ZhuCeBean> regiseter() {
        return api.register(RetrofitUtils.getDeviceID(), RetrofitUtils.getVersionName());
    }

    public Observable<OwnerRoot> getConfigs() {
        return api.configs();
    }

    public Observable<RelApps> getAppList() {
        return api.appList();
    }

    /** ids: the shelf's book ids, comma-separated. */
    public Observable<BookChangeList> updateCurrent(String ids) {
        // An empty string still sends ids with no value; a null would drop the parameter.
        return api.updateCurrent(ids);
    }

    /** code: a sync code (an old app's device id) or this device's id. */
    public Observable<RecommendList> getAnohterBooks(String code) {
        return api.syncBooks(code);
    }

    /** One book's details. */
    public Observable<ReadInfo> loadReadInfo(String bookId) {
        return api.readInfo(bookId);
    }

    /** The store page of one sex (0 male, 1 female): banner, hot books, finished books. */
    public Observable<HomeRecommendBean> getHomeData(int sex) {
        return api.homeData(sex);
    }

    /** The category tab of one sex: groups of category and tag names. */
    public Observable<CategoryIndexBean> getHomeCategory(int sex) {
        return api.homeCategory(sex);
    }

    /** Every category with its sub-categories, for both sexes. */
    public Observable<CateTypeList> getCateRelateType() {
        return api.cateRelate();
    }

    /** One page of a category's books; type (sort), major and minor come encoded (AppUtils.encode), an empty minor for all. */
    public Observable<CateBookList> getCateBooks(int sex, String type, String major, String minor, int start, int limit) {
        return api.cateBooks(sex, type, major, minor, start, limit);
    }

    /** The rank types of both sexes. */
    public Observable<RankBaseBean> rankType() {
        return api.rankTypes();
    }

    /** One rank's books in rank order. */
    public Observable<HotRankData> topBooks(String type, int sex) {
        return api.rankBooks(type, sex);
    }

    /** The hot search keywords of one sex. */
    public Observable<SearchHotList> hotKeys(int sex) {
        return api.searchHot(sex);
    }

    /** The books whose title or author holds the keyword. */
    public Observable<SearchBookList> resultList(String key) {
        return api.searchBooks(key);
    }

    /** Titles and authors that hold what was typed. */
    public Observable<RelateSearch> matchList(String key) {
        return api.searchMatch(key);
    }

    public Observable<RemoteChapterParent> allChapterList(Book book) {
        // A null _id drops book_id from the query instead of failing here.
        return api.allChapterList(book._id);
    }

    public Observable<RemoteChapterList> chapterContent(ChapterBody chapter) {
        // num goes to @Url whole. A full address bypasses api_base_url, and a relative one
        // resolves against it.
        return api.chapterContent(chapter.num);
    }

    /** Reports books added to (type 1) or removed from (type 0) the shelf, with the chapter reached. */
    public Observable<PostResponse> postList(List<PostItem> items) {
        return api.postList(items);
    }

    /** The contact-us feedback types. */
    public Observable<TalkusRoot> getContactUsList() {
        return api.contactTypes();
    }

    /** The error-report reasons. */
    public Observable<TalkusRoot> getContactBooksList() {
        return api.errorReasons();
    }

    public Observable<TalkusResult> uploadContact(TalkusPost post) {
        return api.uploadContact(post);
    }

    /** The older store page: banner and the male and female hot books. gender: 0 male, 1 female. */
    public Observable<ShopItemRoot> hotBooks(int gender) {
        return api.hotBooks(gender);
    }

    /** The hot categories of one gender. */
    public Observable<HotCateList> getHotCateList(int gender) {
        return api.hotCates(gender);
    }

    /** The tag groups of one gender. */
    public Observable<BiaoQianRoot> getBiaoQian(int sex) {
        return api.tagGroups(sex);
    }

    /** One page of a tag's books; sort (hot, new, score, end) and tag come encoded (AppUtils.encode). */
    public Observable<BiaoQianBookList> getBiaoQianBooks(int sex, String sort, String tag, int start, int limit) {
        return api.tagBooks(sex, sort, tag, start, limit);
    }

    /** More books of one gender for the end-of-book page, without the book just finished. */
    public Observable<EndBooKlist> getEndBooks(int sex, String bookId) {
        return api.endBooks(sex, bookId);
    }
}
