// Small working replacement of the maker's torch ORM, written for this project.
package org.brilero.torch.sql.constraint;

/** A constraint written after a column's type. */
public abstract class ColumnConstraint {

    public abstract String toSql();

    public static class PrimaryKey extends ColumnConstraint {

        private boolean autoIncrement;
        private String columnName;

        public void setAutoIncrement(boolean autoIncrement) {
            this.autoIncrement = autoIncrement;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        @Override
        public String toSql() {
            return autoIncrement ? "PRIMARY KEY AUTOINCREMENT" : "PRIMARY KEY";
        }
    }
}
