/*
 * Parcelable book with id and title, both strings, so it can travel in an Intent extra; the tests
 * read it from the coll_book extra.
 */
package com.junyue.novel.sharebean.reader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A book as the reader opens it.
 */
public class CollBookBean implements Parcelable {
    private final String bookId;
    private final String title;

    public CollBookBean(String bookId, String title) {
        this.bookId = bookId;
        this.title = title;
    }

    public String getBookId() {
        return bookId;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // createFromParcel reads bookId first and then title, so this write order must stay the
        // same.
        dest.writeString(bookId);
        dest.writeString(title);
    }

    public static final Creator<CollBookBean> CREATOR = new Creator<CollBookBean>() {
        @Override
        public CollBookBean createFromParcel(Parcel in) {
            // Arguments are evaluated left to right: the first readString is bookId, the second
            // title.
            return new CollBookBean(in.readString(), in.readString());
        }

        @Override
        public CollBookBean[] newArray(int size) {
            return new CollBookBean[size];
        }
    };
}
