/*
 * Emits the locally cached chapter list for a book, or nothing, and then completes. getChapterList
 * subscribes it twice in one concat, once before and once after the network request. The shared
 * ObjectRef carries a deferred list from the first run to the second.
 */
package app.reader.model;

import app.basic.network.NetworkUtils;
import app.basic.util.ObjectCache;

import com.junyue.novel.sharebean.NovelDetailWithChapters;
import com.junyue.novel.sharebean.SimpleChapterBean;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import kotlin.jvm.internal.Ref;

import java.util.List;

public final class ChapterListSource implements ObservableOnSubscribe<List<? extends SimpleChapterBean>> {
    public final ObjectCache detailCache;
    public final String bookId;
    public final int limit;
    public final Ref.ObjectRef cache;

    public ChapterListSource(Ref.ObjectRef cache, ObjectCache detailCache, String bookId, int limit) {
        this.cache = cache;
        this.detailCache = detailCache;
        this.bookId = bookId;
        this.limit = limit;
    }

    @Override
    public final void subscribe(ObservableEmitter<List<? extends SimpleChapterBean>> source) {
        // On the second run the ref holds the list parked by the first run, so that list is
        // emitted as the fallback after the network.
        if (this.cache.element != null) {
            source.onNext((List) this.cache.element);
        } else {
            NovelDetailWithChapters detailWithChapters = this.detailCache.get(this.bookId, NovelDetailWithChapters.class);
            if (detailWithChapters != null) {
                // The cached list is used at once when limit is 0, when its size equals limit, or
                // when offline. For example, limit 120 with 118 cached chapters while online parks
                // the list so the network can try first.
                if (this.limit == 0 || this.limit == detailWithChapters.getChapters().size() || !NetworkUtils.isConnected()) {
                    source.onNext(detailWithChapters.getChapters());
                } else {
                    this.cache.element = detailWithChapters.getChapters();
                }
            }
        }
        // Completing even when nothing was emitted lets concat move on to the next source.
        source.onComplete();
    }
}
