// Small working replacement of the maker's torch ORM, written for this project.
package org.brilero.torch.marshall.cursor;

import android.content.ContentValues;
import android.database.Cursor;

public final class LongCursorMarshaller {

    private static final LongCursorMarshaller INSTANCE = new LongCursorMarshaller();

    private LongCursorMarshaller() {
    }

    public static LongCursorMarshaller getInstance() {
        return INSTANCE;
    }

    /** Returns null when the column is SQL NULL. */
    public Long unmarshall(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : Long.valueOf(cursor.getLong(index));
    }

    public void marshall(ContentValues values, String column, Long value) {
        values.put(column, value);
    }

    public String getAffinity() {
        return "INTEGER";
    }
}
