// Small working replacement of the maker's torch ORM, written for this project.
package org.brilero.torch;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;

/** Keeps the registered metadata and the database, and saves, deletes and loads entities. */
public final class TorchService {

    private static TorchService current;

    private final Map<Class, EntityMetadata> metadata = new HashMap<Class, EntityMetadata>();
    private final SQLiteOpenHelper helper;

    private TorchService(Context context) {
        helper = new SQLiteOpenHelper(context, "torch.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Tables are created on register.
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** Makes a new service bound to the context and makes it the one torch() returns. */
    public static TorchService with(Context context) {
        current = new TorchService(context);
        return current;
    }

    /** Returns the service made by the last call to with. */
    public static TorchService torch() {
        return current;
    }

    /** Remembers the metadata and creates its table when the database does not have it yet. */
    public void register(EntityMetadata meta) {
        metadata.put(meta.getEntityClass(), meta);
        SQLiteDatabase db = database();
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name = ?",
                new String[] {"table", meta.getTableName()});
        try {
            if (!cursor.moveToFirst()) {
                meta.createTable(db);
            }
        } finally {
            cursor.close();
        }
    }

    public Loader load() {
        return new Loader(this);
    }

    /**
     * Inserts the entity when it has no id yet (and gives it the new row id), else updates its row.
     */
    public void save(Object entity) {
        EntityMetadata meta = metadata(entity.getClass());
        ContentValues values = meta.toContentValues(entity);
        String idName = meta.getIdColumn().getName();
        Long id = meta.getEntityId(entity);
        if (id == null) {
            values.remove(idName);
            meta.setEntityId(entity, database().insertOrThrow(meta.getTableName(), null, values));
        } else {
            database().update(meta.getTableName(), values, idName + " = ?",
                    new String[] {String.valueOf(id)});
        }
    }

    /** Deletes the row with the entity's id. */
    public void delete(Object entity) {
        EntityMetadata meta = metadata(entity.getClass());
        database().delete(meta.getTableName(), meta.getIdColumn().getName() + " = ?",
                new String[] {String.valueOf(meta.getEntityId(entity))});
    }

    EntityMetadata metadata(Class type) {
        return metadata.get(type);
    }

    SQLiteDatabase database() {
        return helper.getWritableDatabase();
    }
}
