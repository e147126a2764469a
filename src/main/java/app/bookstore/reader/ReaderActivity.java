/*
 * Titles the window from the coll_book parcel. On first creation only, it fills the content view
 * with the reader fragment that LastReadPresenter supplies.
 */
package app.bookstore.reader;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.reader.lastread.LastReadPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.junyue.novel.sharebean.reader.CollBookBean;

/**
 * The reader: the book of the extras book_id and coll_book, at the chapter book_chapter_id if
 * given.
 */
@Route(path = "/reader/detail")
public class ReaderActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // coll_book must be present; a missing one makes getTitle throw NullPointerException.
        CollBookBean book = intent.getParcelableExtra("coll_book");
        setTitle(book.getTitle());
        // After recreation the fragment manager restores the fragment, so adding it again would
        // stack a second one.
        if (savedInstanceState == null) {
            // book_id arrives as a decimal string and is parsed to int; a non-numeric value throws
            // NumberFormatException.
            Fragment fragment = new LastReadPresenter().getReaderFragment(Integer.parseInt(intent.getStringExtra("book_id")));
            if (intent.hasExtra("book_chapter_id")) {
                // requireArguments throws unless the fragment was given arguments, as
                // ReaderFragment.Companion.create does.
                fragment.requireArguments().putInt("book_chapter_id", intent.getIntExtra("book_chapter_id", -1));
            }
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
