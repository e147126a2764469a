/*
 * Declares the reader's data calls; each one starts work and answers through the Observer it
 * receives instead of returning a value. ReaderFragment builds those observers with
 * ObserverBuilder and starts getChapterDetail from inside the onNext of getChapterList.
 */
package app.reader.model;

import com.junyue.basic.bean.BaseResponse;
import com.junyue.novel.modules.reader.bean.CorrectTag;
import com.junyue.novel.modules.reader.bean.Font;
import com.junyue.novel.sharebean.NovelDetailWithChapters;
import com.junyue.novel.sharebean.SimpleChapterBean;
import com.junyue.novel.sharebean.SimpleNovelBean;
import com.junyue.novel.sharebean.reader.ChapterInfoBean;
import com.junyue.novel.sharebean.reader.TxtChapter;

import io.reactivex.rxjava3.core.Observer;

import java.util.List;

/**
 * The reader's data: each call answers its observer.
 */
public interface ReadModel {

    /**
     * Answers the same NovelDetailWithChapters type that NovelDetailHelper builds and caches.
     */
    void getNovelDetail(String bookId, Observer<NovelDetailWithChapters> observer);

    /**
     * ReaderFragment passes one TxtChapter with link, title and id set, and reads getTitle and
     * getContent of the answer.
     */
    void getChapterDetail(String bookId, List<? extends TxtChapter> txtChapters, Observer<ChapterInfoBean> observer);

    void getRecommendNovels(long novelId, String bookId, Observer<BaseResponse<List<SimpleNovelBean>>> observer);

    /**
     * Ids arrive as strings here, while ReaderApi.correct takes book_id as long and chapter_id as
     * Long.
     */
    void correct(int type, String device, String book_id, String book_name,
                 String device_model, String sys_version, String app_version,
                 String chapter_id, String chapter_name, String content,
                 Observer<BaseResponse<Void>> observer);

    /**
     * from 1 gives the chapters in reverse order; end is the chapter count the caller expects.
     */
    void getChapterList(String bookId, int from, int end, Observer<BaseResponse<List<SimpleChapterBean>>> observer);

    void getOnlineFontList(Observer<BaseResponse<List<Font.OnlineFont>>> observer);

    void addGold(int baseFunctionId, int score, Observer<BaseResponse<Void>> observer);

    void reportBook(String bookId, Observer<BaseResponse<Void>> observer);

    /**
     * Answers a List<CorrectTag>, while ReaderApi.getCorrectTag answers a CorrectTag.TagList.
     */
    void getCorrectTags(Observer<BaseResponse<List<CorrectTag>>> observer);
}
