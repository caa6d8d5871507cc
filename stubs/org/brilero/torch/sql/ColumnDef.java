// Small working replacement of the maker's torch ORM, written for this project.
package org.brilero.torch.sql;

import java.util.ArrayList;
import java.util.List;

import org.brilero.torch.sql.constraint.ColumnConstraint;

/** One column of a CREATE TABLE statement. */
public final class ColumnDef {

    private String name;
    private String typeAffinity;
    private final List<ColumnConstraint> constraints = new ArrayList<ColumnConstraint>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTypeAffinity(String typeAffinity) {
        this.typeAffinity = typeAffinity;
    }

    public void addColumnConstraint(ColumnConstraint constraint) {
        constraints.add(constraint);
    }

    /** For example "id INTEGER PRIMARY KEY AUTOINCREMENT". */
    public String toSql() {
        StringBuilder sql = new StringBuilder(name);
        if (typeAffinity != null) {
            sql.append(' ').append(typeAffinity);
        }
        for (ColumnConstraint constraint : constraints) {
            sql.append(' ').append(constraint.toSql());
        }
        return sql.toString();
    }
}
