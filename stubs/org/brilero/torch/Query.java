// Small working replacement of the maker's torch ORM, written for this project.
package org.brilero.torch;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.brilero.torch.filter.Filter;
import org.brilero.torch.filter.NumberColumn;

/** Loads the stored entities of one type, optionally filtered and ordered. */
public final class Query<T> {

    private final SQLiteDatabase db;
    private final EntityMetadata meta;
    private final Class<T> type;
    private Filter filter;
    private String orderBy;

    Query(SQLiteDatabase db, EntityMetadata meta, Class<T> type) {
        this.db = db;
        this.meta = meta;
        this.type = type;
    }

    public Query<T> filter(Filter filter) {
        this.filter = filter;
        return this;
    }

    /** Sorts ascending by the column. */
    public Query<T> orderBy(NumberColumn column) {
        orderBy = column.getName() + " ASC";
        return this;
    }

    public List<T> list() {
        return run(null);
    }

    /** Returns the first match, or null when none. */
    public T single() {
        List<T> result = run("1");
        return result.isEmpty() ? null : result.get(0);
    }

    private List<T> run(String limit) {
        String selection = filter == null ? null : filter.getSelection();
        String[] args = filter == null ? null : filter.getArgs();
        Cursor cursor = db.query(meta.getTableName(), meta.getColumns(), selection, args, null, null,
                orderBy, limit);
        List<T> result = new ArrayList<T>();
        try {
            while (cursor.moveToNext()) {
                result.add(type.cast(meta.createFromCursor(cursor)));
            }
        } finally {
            cursor.close();
        }
        return result;
    }
}
