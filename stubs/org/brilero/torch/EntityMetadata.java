// Small working replacement of the maker's torch ORM, written for this project.
package org.brilero.torch;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.brilero.torch.annotation.Entity;
import org.brilero.torch.filter.NumberColumn;
import org.brilero.torch.util.MigrationAssistant;

/** Describes how one entity class maps to its table. */
public interface EntityMetadata {

    Object createFromCursor(Cursor cursor);

    Key createKey(Object entity);

    /** Null while the entity is not stored yet. */
    Long getEntityId(Object entity);

    void setEntityId(Object entity, Long id);

    ContentValues toContentValues(Object entity);

    void createTable(SQLiteDatabase db);

    void migrate(MigrationAssistant assistant, String fromVersion, String toVersion);

    NumberColumn getIdColumn();

    String[] getColumns();

    String getTableName();

    String getVersion();

    Entity.MigrationType getMigrationType();

    Class getEntityClass();
}
