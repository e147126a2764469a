/*
 * Implements the reader's data access over ReaderApi services and RxJava. Each method builds an
 * Observable, binds it to this model with ModelObservables.bind and subscribes the caller's
 * observer. Besides the default API, two lazily built ReaderApi instances are used: one for
 * chapter content, set up by ApiClientConfigurer, and one on the static root for detail requests.
 * Chapter lists merge the local detail cache with the network. Correction tags are fetched once
 * and then served from a field.
 */
package app.reader.model;

import app.basic.config.URLConfig;
import app.basic.rx.ModelObservables;
import app.basic.util.DeviceUtils;
import app.basic.util.LazyUtils;
import app.basic.util.ObjectCache;
import app.net.ApiFactory;
import app.net.model.BaseModel;
import app.novel.NovelDetailHelper;
import app.reader.api.ReaderApi;

import com.junyue.basic.app.App;
import com.junyue.basic.bean.BaseResponse;
import com.junyue.basic.bean.User;
import com.junyue.basic.util.RxjavaExtKt;
import com.junyue.novel.modules.reader.bean.CorrectTag;
import com.junyue.novel.modules.reader.bean.Font;
import com.junyue.novel.sharebean.NewAddGold;
import com.junyue.novel.sharebean.NovelDetailWithChapters;
import com.junyue.novel.sharebean.SimpleChapterBean;
import com.junyue.novel.sharebean.SimpleNovelBean;
import com.junyue.novel.sharebean.reader.ChapterInfoBean;
import com.junyue.novel.sharebean.reader.TxtChapter;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class ReadModelImpl extends BaseModel<ReaderApi> implements ReadModel {

    /**
     * Built on the first getChapterApi call, using its own Retrofit setup rather than the default
     * API.
     */
    public final Lazy chapterApiLazy = LazyUtils.lazy(ReaderApiLoader.INSTANCE);

    /**
     * Bound to the static root URL. getZipApi uses it for the bucketed detail request.
     */
    public final Lazy zipApiLazy = LazyUtils.lazy(new DefaultApiFactory());

    /**
     * Cached correction tags. If this is null or empty, the next getCorrectTags call fetches them
     * again.
     */
    public List<? extends CorrectTag> correctTags;

    @Override
    public void getNovelDetail(String bookId, Observer<NovelDetailWithChapters> observer) {
        // retry(2) resubscribes up to twice after an error, for at most three attempts, before the
        // zipped parts become a detail.
        ModelObservables.bind(this, getDetailV2Api(bookId), null, 1, null)
                .retry(2L)
                .map(NovelDetailZipper.INSTANCE)
                .subscribe(observer);
    }


    @Override
    public void getChapterDetail(String bookId, List<? extends TxtChapter> txtChapters, Observer<ChapterInfoBean> observer) {
        ReaderApi api = getChapterApi();
        // One request per chapter, each on the io scheduler, with save, log and map steps attached
        // per chapter.
        List<Observable<ChapterInfoBean>> tasks = new ArrayList<>(txtChapters.size());
        for (TxtChapter chapter : txtChapters) {
            tasks.add(api.getChapterContent(chapter.link)
                    .subscribeOn(Schedulers.io())
                    .doOnNext(new ChapterDetailSaver(bookId, chapter))
                    .doOnError(ChapterDetailErrorLogger.INSTANCE)
                    .map(new ChapterInfoMapper(chapter))
            );
        }
        // concat subscribes the requests one at a time in list order, so results arrive in
        // txtChapters order. An error in one request stops the rest.
        Observable<ChapterInfoBean> ob = Observable.concat(tasks);
        ModelObservables.bind(this, ApiFactory.applySchedulers(ob), null, 1, null).subscribe(observer);
    }

    @Override
    public void getRecommendNovels(long novelId, String bookId, Observer<BaseResponse<List<SimpleNovelBean>>> observer) {
        // Recommendations come from the static root, and NovelListFilter removes the current book
        // before the observer sees them.
        Observable call = api(URLConfig.URL_ROOT_STATIC)
                .getRecommendNovels(novelId).map(new NovelListFilter(bookId));
        ModelObservables.bind(this, call, null, 1, null).subscribe(observer);
    }

    @Override
    public void correct(int type, String device, String book_id, String book_name,
                        String device_model, String sys_version, String app_version,
                        String chapter_id, String chapter_name, String content,
                        Observer<BaseResponse<Void>> observer) {
        ReaderApi api = getDefaultApi();
        User user = User.getInstance();
        // Without a logged-in user, the id is sent as 0 and the token as null.
        int userId = user != null ? user.getUserId() : 0;
        User currentUser = User.getInstance();
        String token = currentUser != null ? currentUser.getToken() : null;
        // Ids that do not parse as a long, such as "abc", are sent as 0.
        Long bookIdValue = StringsKt.toLongOrNull(book_id);
        Long chapterIdValue = StringsKt.toLongOrNull(chapter_id);
        Observable<BaseResponse<Void>> call = api.correct(
                userId,
                token,
                type, device,
                bookIdValue != null ? bookIdValue.longValue() : 0L,
                book_name, device_model, sys_version, app_version,
                Long.valueOf(chapterIdValue != null ? chapterIdValue.longValue() : 0L),
                chapter_name,
                content);
        ModelObservables.bind(this, call, null, 1, null)
                .subscribe(observer);
    }

    @Override
    public void getChapterList(String bookId, int from, int end, Observer<BaseResponse<List<SimpleChapterBean>>> observer) {
        // The same cache instance is used for converting network results and for the local source.
        ObjectCache detailCache = NovelDetailHelper.getCache();
        // The network path retries up to twice, runs on io, converts the parts with the shared
        // cache and wraps the result as a ChapterList.
        Observable detail = getDetailV2Api(bookId)
                .retry(2L)
                .subscribeOn(Schedulers.io())
                .map(new NovelDetailZipperWithCache(detailCache))
                .map(ChapterListWrapper.INSTANCE);

        detail = RxjavaExtKt.catchError(detail, null, 1, null);

        // Shared by both subscriptions of local below. The first run may park the cached list here
        // for the second.
        Ref.ObjectRef<List<SimpleChapterBean>> cached = new Ref.ObjectRef<>();
        // end is passed as the expected chapter count. Because of firstElement, only the first
        // response from the three concatenated sources reaches the observer, and later sources are
        // not subscribed once it arrives.
        Observable local = Observable.create(new ChapterListSource(cached, detailCache, bookId, end))
                .map(ChapterListResponseWrapper.INSTANCE);
        // cached chapters first, then the network, then a stale cached copy as fallback
        Observable<BaseResponse<List<SimpleChapterBean>>> ob = Observable.concat(local, detail, local)
                .firstElement().toObservable();

        // Reversal happens after a source has been chosen, so it applies to local and network
        // results alike.
        if (from == 1) {
            // reversed chapter order
            ob = ob.map(ChapterListMapper.INSTANCE);
        }

        ModelObservables.bind(this, ApiFactory.applySchedulers(ob), null, 1, null)
                .subscribe(observer);
    }

    @Override
    public void getOnlineFontList(Observer<BaseResponse<List<Font.OnlineFont>>> observer) {
        Observable<BaseResponse<List<Font.OnlineFont>>> call = getDefaultApi().getOnlineFontList();
        ModelObservables.bind(this, call, null, 1, null)
                .subscribe(observer);
    }

    @Override
    public void addGold(int baseFunctionId, int score, Observer<BaseResponse<Void>> observer) {
        // Gold requests go to the score endpoint rather than the default API, along with the
        // device id.
        Observable<BaseResponse<Void>> apiCall = api(URLConfig.URL_SCORE_V2, ReaderApi.class)
                .addGold(new NewAddGold(baseFunctionId, Integer.valueOf(score), 0, 4, null),
                        DeviceUtils.getDeviceId(App.getInstance())
                );
        ModelObservables.bind(this, apiCall, null, 1, null)
                .subscribe(observer);
    }

    @Override
    public void reportBook(String bookId, Observer<BaseResponse<Void>> observer) {
        ReaderApi api = getDefaultApi();
        String deviceId = DeviceUtils.getDeviceId(App.getInstance());
        // A book id that cannot be parsed is reported as 0.
        Long id = StringsKt.toLongOrNull(bookId);
        ModelObservables.bind(this, api.reportBook(deviceId,
                id != null ? id.longValue() : 0L), null, 1, null)
                .subscribe(observer);
    }

    @Override
    public void getCorrectTags(Observer<BaseResponse<List<CorrectTag>>> observer) {
        // A non-empty cache is answered with a new success response, without a network call or
        // bind.
        if (correctTags != null && !correctTags.isEmpty()) {
            Observable.just(BaseResponse.success((List<CorrectTag>) correctTags)).subscribe(observer);
        } else {
            // The map both stores the tag list and unwraps it. A response with null data clears
            // the cache and passes null data on.
            Observable<BaseResponse<List<CorrectTag>>> call = getDefaultApi().getCorrectTag(2)
                    .map(res -> {
                        correctTags = res.getData() == null ? null : res.getData().getList();
                        return res.withData(res.getData() == null ? null : res.getData().getList());
                    });
            ModelObservables.bind(this, call, null, 1, null).subscribe(observer);
        }
    }

    @Override
    public String getBaseUrl() {
        return URLConfig.URL_API_V1;
    }

    public final Observable<Object[]> getDetailV2Api(String bookId) {
        // Long.parseLong throws NumberFormatException on a non-numeric id, unlike the toLongOrNull
        // calls elsewhere. (id + 1999) / 2000 rounds id/2000 up: id 1 gives 1, 2000 gives 1 and
        // 2001 gives 2.
        long id = Long.parseLong(bookId);
        // details are grouped in buckets of 2000 ids
        return getZipApi()
                .getDetailV2((id + 1999) / 2000, id);
    }

    public final ReaderApi getChapterApi() {
        return (ReaderApi) chapterApiLazy.getValue();
    }

    /**
     * Builds the static-root API with the class from getApiClass, on first access of zipApiLazy.
     */
    private final class DefaultApiFactory extends Lambda<ReaderApi> implements Function0<ReaderApi> {
        private DefaultApiFactory() {
            super(0);
        }

        @Override
        public final ReaderApi invoke() {
            return ApiFactory.forBaseUrl(URLConfig.URL_ROOT_STATIC)
                    .create(getApiClass());
        }

    }

    public final ReaderApi getZipApi() {
        return (ReaderApi) zipApiLazy.getValue();
    }

    /**
     * Exposes TAG through getTag, which ChapterDetailErrorLogger uses as its log tag.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        public final String getTag() {
            return TAG;
        }
    }

    public static final String TAG = "ReadModelImpl";
}
