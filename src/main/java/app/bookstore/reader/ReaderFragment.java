/*
 * Loads a book's chapter list and picks the chapter whose id matches the book_chapter_id argument,
 * or else the first. It then asks for that chapter's text and writes the title and text into two
 * TextViews. The book id lives only in the arguments bundle, which setLastReadBookId rewrites, and
 * show rechecks it so that answers for an earlier book are dropped.
 */
package app.bookstore.reader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.base.rx.ObserverBuilder;
import app.novel.R;
import app.reader.model.ReadModelImpl;

import com.junyue.novel.sharebean.SimpleChapterBean;
import com.junyue.novel.sharebean.reader.TxtChapter;

import kotlin.Unit;

import java.util.Collections;
import java.util.List;

/**
 * Shows one chapter of a book, the one in "book_chapter_id" of its arguments, else the first: its
 * title and text, loaded through ReadModelImpl.
 */
public class ReaderFragment extends Fragment {
    public static final Companion Companion = new Companion();

    /**
     * One model per fragment; both requests of load go through it.
     */
    private final ReadModelImpl model = new ReadModelImpl();

    public static final class Companion {

        private Companion() {
        }

        public ReaderFragment create(int bookId) {
            ReaderFragment fragment = new ReaderFragment();
            Bundle args = new Bundle();
            // Stored as a string because load reads it with getString.
            args.putString("book_id", String.valueOf(bookId));
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * Shows the first chapter of bookId instead.
     */
    public void setLastReadBookId(String bookId) {
        requireArguments().putString("book_id", bookId);
        // Dropping the chapter makes load fall back to the first chapter of the new book.
        requireArguments().remove("book_chapter_id");
        // Without a view, onViewCreated will run load later with the new id.
        if (getView() != null) {
            load();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reader, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        load();
    }

    private void load() {
        String bookId = requireArguments().getString("book_id");
        // getInt gives -1 when no chapter was asked for, so the id string becomes "-1". The loop
        // then keeps the first chapter unless some chapter carries that id.
        String chapterId = String.valueOf(requireArguments().getInt("book_chapter_id", -1));
        // Mask 57 keeps only the onNext and onError callbacks.
        model.getChapterList(bookId, 0, 0, ObserverBuilder.build(null, (observer, response) -> {
            List<SimpleChapterBean> chapters = response.getData();
            // An empty data list makes this get(0) throw inside onNext.
            SimpleChapterBean chosen = chapters.get(0);
            for (SimpleChapterBean chapter : chapters) {
                if (chapter.getBookChapterId().equals(chapterId)) {
                    chosen = chapter;
                    break;
                }
            }
            TxtChapter txtChapter = new TxtChapter();
            txtChapter.link = chosen.getLink();
            txtChapter.title = chosen.getTitle();
            txtChapter.id = chosen.getBookChapterId();
            // The detail request starts only after the list answers, because the chosen chapter's
            // link, title and id come from it.
            model.getChapterDetail(bookId, Collections.singletonList(txtChapter), ObserverBuilder.build(null,
                    (o, chapter) -> show(bookId, chapter.getTitle(), chapter.getContent()),
                    (o, e) -> show(bookId, txtChapter.title, e.toString()), null, false, false, 57, null));
            return Unit.INSTANCE;
        }, (observer, e) -> show(bookId, null, e.toString()), null, false, false, 57, null));
    }

    /**
     * Shows a chapter, unless the fragment has no view or shows another book by now.
     */
    private Unit show(String bookId, String title, String text) {
        View view = getView();
        // setLastReadBookId may have switched books while the requests ran; comparing ids keeps a
        // late answer from overwriting the new book.
        if (view != null && bookId.equals(requireArguments().getString("book_id"))) {
            ((TextView) view.findViewById(R.id.reader_title)).setText(title);
            ((TextView) view.findViewById(R.id.reader_content)).setText(text);
        }
        return Unit.INSTANCE;
    }
}
