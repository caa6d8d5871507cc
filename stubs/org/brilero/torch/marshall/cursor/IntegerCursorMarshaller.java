// Small working replacement of the maker's torch ORM, written for this project.
package org.brilero.torch.marshall.cursor;

import android.content.ContentValues;
import android.database.Cursor;

public final class IntegerCursorMarshaller {

    private static final IntegerCursorMarshaller INSTANCE = new IntegerCursorMarshaller();

    private IntegerCursorMarshaller() {
    }

    public static IntegerCursorMarshaller getInstance() {
        return INSTANCE;
    }

    /** Returns null when the column is SQL NULL. */
    public Integer unmarshall(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : Integer.valueOf(cursor.getInt(index));
    }

    public void marshall(ContentValues values, String column, Integer value) {
        values.put(column, value);
    }

    public String getAffinity() {
        return "INTEGER";
    }
}
