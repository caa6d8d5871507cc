/*
 * Maps TimerModel to and from a SQLite table with two columns: an autoincrementing id primary key
 * and time. createFromCursor and toContentValues convert rows and content values using shared
 * marshallers. createTable builds the schema from the same marshallers' affinities. Entity
 * metadata is fixed at version 1.0.0, and migrate throws for every version pair. Instances are
 * obtained only through create, since the constructor is private.
 */
package org.brilero.musicstopper.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.brilero.torch.EntityMetadata;
import org.brilero.torch.Key;
import org.brilero.torch.KeyFactory;
import org.brilero.torch.annotation.Entity;
import org.brilero.torch.filter.NumberColumn;
import org.brilero.torch.filter.NumberColumnImpl;
import org.brilero.torch.marshall.cursor.IntegerCursorMarshaller;
import org.brilero.torch.marshall.cursor.LongCursorMarshaller;
import org.brilero.torch.sql.ColumnDef;
import org.brilero.torch.sql.constraint.ColumnConstraint;
import org.brilero.torch.sql.statement.CreateTable;
import org.brilero.torch.util.MigrationAssistant;
import org.brilero.torch.util.MigrationException;

public final class TimerModelMetadata implements EntityMetadata {

    /**
     * Exposed through getIdColumn; timeColumn is public so callers can filter on time directly.
     */
    private static NumberColumn idColumn = new NumberColumnImpl("id");
    /**
     * Marshallers convert between Java values and cursor or ContentValues fields. Their
     * getAffinity results also choose the SQL column types in createTable.
     */
    private final LongCursorMarshaller idMarshaller = LongCursorMarshaller.getInstance();

    public static final NumberColumn timeColumn = new NumberColumnImpl("time");
    private final IntegerCursorMarshaller timeMarshaller = IntegerCursorMarshaller.getInstance();

    @Override
    public final Object createFromCursor(Cursor cursor) {
        TimerModel model = new TimerModel();
        // Column names must match those written by toContentValues, defined in createTable and
        // listed in getColumns.
        model.setId(idMarshaller.unmarshall(cursor, "id"));
        model.setTime(timeMarshaller.unmarshall(cursor, "time"));
        return model;
    }

    @Override
    public final Key createKey(Object entity) {
        TimerModel model = (TimerModel) entity;
        // Key combines the entity class with the model's id, so two models with the same id map to
        // the same key.
        return KeyFactory.create(getEntityClass(), model.getId());
    }

    @Override
    public final Long getEntityId(Object entity) {
        TimerModel model = (TimerModel) entity;
        return model.getId();
    }

    @Override
    public final void setEntityId(Object entity, Long id) {
        TimerModel model = (TimerModel) entity;
        model.setId(id);
    }

    @Override
    public final ContentValues toContentValues(Object entity) {
        TimerModel model = (TimerModel) entity;
        ContentValues values = new ContentValues();
        // Writes the same two column names that createFromCursor reads back.
        idMarshaller.marshall(values, "id", model.getId());
        timeMarshaller.marshall(values, "time", model.getTime());
        return values;
    }

    private TimerModelMetadata() {
    }

    @Override
    public final void createTable(SQLiteDatabase db) {
        CreateTable table = new CreateTable();
        table.setTableName(getTableName());
        ColumnDef id = new ColumnDef();
        id.setName("id");
        id.setTypeAffinity(idMarshaller.getAffinity());
        ColumnConstraint.PrimaryKey primaryKey = new ColumnConstraint.PrimaryKey();
        // Only id carries a constraint. Time has none, so the schema itself allows duplicate
        // times.
        primaryKey.setAutoIncrement(true);
        primaryKey.setColumnName(id.getName());
        id.addColumnConstraint(primaryKey);
        table.addColumnDef(id);

        ColumnDef time = new ColumnDef();
        time.setName("time");
        time.setTypeAffinity(timeMarshaller.getAffinity());
        table.addColumnDef(time);
        table.run(db);
    }

    @Override
    public final void migrate(MigrationAssistant assistant, final String fromVersion, final String toVersion) {
        final StringBuilder migration = new StringBuilder();
        migration.append(fromVersion).append("->").append(toVersion);
        // Switches on the string "from->to", for example "1.0.0->1.1.0". With no cases present,
        // every pair reaches default and throws. A supported path needs its own case with that
        // exact string.
        switch (migration.toString()) {
            default:
                throw new MigrationException("Unable to migrate entity! Could not find migration path from "
                        + fromVersion + " to " + toVersion);
        }
    }

    @Override
    public final NumberColumn getIdColumn() {
        return idColumn;
    }

    @Override
    public final String[] getColumns() {
        return new String[] {
                "id",
                "time"};
    }

    @Override
    public final String getTableName() {
        // Changing this name makes createTable target a new table; rows in the old one are no
        // longer read.
        return "org_brilero_musicstopper_model_TimerModel";
    }

    @Override
    public final String getVersion() {
        // Bumping this without a matching "from->to" case in migrate makes any migrate call for
        // that pair throw MigrationException.
        return "1.0.0";
    }

    @Override
    public final Entity.MigrationType getMigrationType() {
        return Entity.MigrationType.MIGRATE;
    }

    @Override
    public final Class getEntityClass() {
        return TimerModel.class;
    }

    public static TimerModelMetadata create() {
        return new TimerModelMetadata();
    }
}
