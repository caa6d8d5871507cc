// Small working replacement of the maker's torch ORM, written for this project.
package org.brilero.torch.sql.statement;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.brilero.torch.sql.ColumnDef;

/** Builds and runs a CREATE TABLE statement. */
public final class CreateTable {

    private String tableName;
    private final List<ColumnDef> columnDefs = new ArrayList<ColumnDef>();

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void addColumnDef(ColumnDef columnDef) {
        columnDefs.add(columnDef);
    }

    public void run(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE ").append(tableName).append(" (");
        for (int i = 0; i < columnDefs.size(); i++) {
            sql.append(i == 0 ? "" : ", ").append(columnDefs.get(i).toSql());
        }
        db.execSQL(sql.append(')').toString());
    }
}
