/*
 * Resolves a book and chapter into something the reader can open, reading the JSON cache first and
 * then the BookApi detail endpoint. loadNovelDetail turns a book id into a CollBookBean for a
 * callback, and readingLastRead uses it to navigate through ReaderDetailOpener. tryPasteLastRead
 * takes book and chapter ids from shared clipboard data, matches them with findLastReadBook
 * against cached and then fetched chapters, and saves each hit with persist before it reaches the
 * callback.
 */
package app.reader.lastread;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import app.base.rx.ObserverBuilder;
import app.base.util.JsonCache;
import app.base.util.LazyExt;
import app.bookstore.api.BookApi;
import app.bookstore.reader.ReaderFragment;
import app.cache.CacheProvider;
import app.network.ServiceFactory;
import app.service.reader.ReadingNavigator;

import com.junyue.basic.util.RxjavaExtKt;
import com.junyue.novel.sharebean.ClipboardShareData;
import com.junyue.novel.sharebean.LastReadBook;
import com.junyue.novel.sharebean.NovelDetail;
import com.junyue.novel.sharebean.NovelDetailWithChapters;
import com.junyue.novel.sharebean.SimpleChapterBean;
import com.junyue.novel.sharebean.reader.BookChapterBean;
import com.junyue.novel.sharebean.reader.CollBookBean;
import com.tencent.mmkv.MMKV;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Function;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class LastReadPresenter implements ReadingNavigator {

    /**
     * Wraps BookApiHolder in LazyExt.lazy; getBookApi reads the value and casts it to BookApi.
     */
    public final Lazy lazyBookApi = LazyExt.lazy(BookApiHolder.INSTANCE);

    /**
     * Stores the book in the default MMKV instance under the key last_read_book, overwriting any
     * earlier entry, and returns the same object.
     */
    public final LastReadBook persist(LastReadBook book) {
        MMKV.defaultMMKV().encode("last_read_book", book);
        return book;
    }

    /**
     * Null novel, chapters or detail gives null. A null chapterId gives the book start as (-1,
     * -1). An unknown chapter gives null when requireChapter is true, otherwise the book start.
     */
    public final LastReadBook findLastReadBook(NovelDetailWithChapters novel, Integer chapterId, boolean requireChapter) {
        if (novel == null || novel.getChapters() == null || novel.getDetail() == null) {
            return null;
        }
        if (chapterId == null) {
            NovelDetail detail = novel.getDetail();
            return new LastReadBook(detail.toCollBookBean(), -1, -1);
        }
        // Chapter ids in the list are strings, so the Integer is compared in decimal form through
        // areEqual, which tolerates a null chapter id without throwing.
        String id = String.valueOf(chapterId.intValue());
        List<SimpleChapterBean> chapters = novel.getChapters();
        // Linear scan for the first match; index ends as its position, or -1 when the iterator
        // runs out. Example: ids "10", "11", "12" with chapterId 11 stop at index 1, giving
        // LastReadBook(book, 11, 1).
        int index = 0;
        Iterator<SimpleChapterBean> iterator = chapters.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            BookChapterBean chapter = iterator.next();
            if (Intrinsics.areEqual(chapter.getBookChapterId(), id)) {
                break;
            }
            index++;
        }
        NovelDetail detail = novel.getDetail();
        if (index == -1) {
            // chapter not in the list: either give up or fall back to the book start
            if (requireChapter) {
                return null;
            }
            return new LastReadBook(detail.toCollBookBean(), -1, -1);
        }
        return new LastReadBook(detail.toCollBookBean(), chapterId, index);
    }

    @Override
    public Fragment getReaderFragment(int bookId) {
        return ReaderFragment.Companion.create(bookId);
    }

    /**
     * Emits the cached detail, if any, and then the network detail, so DetailLoadedSubscriber can
     * report twice for one call; a null lifecycle owner leaves the stream unbound.
     */
    public void loadNovelDetail(Context context, long bookId, LifecycleOwner lifecycleOwner, Function1<? super CollBookBean, Unit> callback) {
        JsonCache jsonCache = CacheProvider.get();
        // bucket of 2000 book ids, rounded up
        long page = (1999 + bookId) / 2000;
        // Bucket example: book 2000 gives (1999+2000)/2000 = 1, book 2001 gives 2. retry(2)
        // resubscribes the whole concat on error, so the cache read runs again too.
        Observable observable = Observable.concat(
                Observable.create(new ChaptersSource(jsonCache, bookId)),
                getBookApi().detail(page, bookId).map(new ChaptersCombiner(jsonCache))
        ).retry(2L);
        if (lifecycleOwner != null) {
            observable = RxjavaExtKt.bindLifecycle(observable, lifecycleOwner.getLifecycle(), null, 2, null);
        }
        observable.subscribe(ObserverBuilder.build(null, new DetailLoadedSubscriber(callback), new DetailErrorSubscriber(callback), null, false, false, 57, null));
    }

    @Override
    public void readingLastRead(Context context, long bookId, Integer chapterId) {
        // A null lifecycle owner ties the load to no screen; ReaderDetailOpener navigates once the
        // book arrives.
        loadNovelDetail(context, bookId, null, new ReaderDetailOpener(chapterId));
    }

    @Override
    public void applyLastRead(Fragment fragment, String bookId) {
        ((ReaderFragment) fragment).setLastReadBookId(bookId);
    }

    @Override
    public boolean hasLastRead() {
        // Answers from the clipboard only; the last_read_book entry written by persist is not
        // consulted.
        return ClipboardHelper.canPaste();
    }

    @Override
    public boolean tryPasteLastRead(Context context, Function1<? super LastReadBook, Unit> callback) {
        ClipboardShareData clipData = ClipboardHelper.pasteShareData(false, 1, null);
        if (clipData != null && clipData.getBookId() != null) {
            final Long bookId = clipData.getBookId();
            long page = (bookId + 1999) / 2000;
            final Integer chapterId = clipData.getChapterId();
            final JsonCache jsonCache = CacheProvider.get();
            // requireChapter is true here, so a cached copy lacking the chapter emits nothing
            // and leaves the answer to the network.
            Observable<LastReadBook> cacheObservable = Observable.create(new ObservableOnSubscribe<LastReadBook>() {
                @Override
                public void subscribe(ObservableEmitter<LastReadBook> emitter) {
                    NovelDetailWithChapters localData = jsonCache.readJsonForType(String.valueOf(bookId.longValue()), NovelDetailWithChapters.class);
                    LastReadBook lastReadBook = null;
                    if (localData != null) {
                        lastReadBook = findLastReadBook(localData, chapterId, true);
                        if (lastReadBook != null) {
                            persist(lastReadBook);
                        }
                    }
                    if (lastReadBook != null) {
                        emitter.onNext(lastReadBook);
                    }
                    emitter.onComplete();
                }
            });
            // requireChapter is false here, so an unknown chapter falls back to the book start
            // instead of yielding nothing.
            Observable bookApiObservable = getBookApi().detail(page, bookId.longValue()).map(new Function<Object[], LastReadBook>() {
                @Override
                public LastReadBook apply(Object[] os) {
                    // Chapters are matched in what CacheProvider.write returns; a null from
                    // findLastReadBook is not a valid RxJava item and fails the stream into retry
                    // and then LastReadErrorSubscriber.
                    LastReadBook lastReadBook = findLastReadBook(CacheProvider.write(jsonCache, os), chapterId, false);
                    if (lastReadBook != null) {
                        persist(lastReadBook);
                    }
                    return lastReadBook;
                }
            });
            // Cache first, then network: a cached hit reaches the callback and the network result
            // follows it.
            Observable observable = Observable.concat(cacheObservable, bookApiObservable);
            ServiceFactory.subscribeOnIoToMain(observable).retry(2L)
                    .subscribe(ObserverBuilder.build(null, new LastReadSubscriber(callback), new LastReadErrorSubscriber(callback), null, false, false, 57, null));
            return true;
        }
        return false;
    }

    public final BookApi getBookApi() {
        return (BookApi) lazyBookApi.getValue();
    }
}
