/*
 * Parcelable record of the last-read book: the book, the chapter id and the chapter's index in the
 * list. writeToParcel and CREATOR must keep the same field order. The tests store it in MMKV under
 * the key last_read_book.
 */
package com.junyue.novel.sharebean;

import android.os.Parcel;
import android.os.Parcelable;

import com.junyue.novel.sharebean.reader.CollBookBean;

/**
 * The book last read, with the chapter id and its index in the chapter list (-1 and -1 for the
 * book's start).
 */
public class LastReadBook implements Parcelable {
    private final CollBookBean collBook;
    private final int chapterId;
    private final int index;

    public LastReadBook(CollBookBean collBook, int chapterId, int index) {
        this.collBook = collBook;
        this.chapterId = chapterId;
        this.index = index;
    }

    public CollBookBean getCollBook() {
        return collBook;
    }

    public int getChapterId() {
        return chapterId;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // createFromParcel reads in the order book, chapterId, index; reordering either side swaps
        // the two ints without any error.
        dest.writeParcelable(collBook, flags);
        dest.writeInt(chapterId);
        dest.writeInt(index);
    }

    /**
     * Parcel looks up this CREATOR field to rebuild the class.
     */
    public static final Creator<LastReadBook> CREATOR = new Creator<LastReadBook>() {
        @Override
        public LastReadBook createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the first readInt is chapterId and the
            // second is index, matching the write order.
            return new LastReadBook(in.readParcelable(CollBookBean.class.getClassLoader()), in.readInt(), in.readInt());
        }

        @Override
        public LastReadBook[] newArray(int size) {
            return new LastReadBook[size];
        }
    };
}
