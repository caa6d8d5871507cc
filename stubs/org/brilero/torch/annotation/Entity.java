// Small working replacement of the maker's torch ORM, written for this project.
package org.brilero.torch.annotation;

/** Marks an entity; holds the migration types. */
public @interface Entity {

    enum MigrationType {
        MIGRATE
    }
}
