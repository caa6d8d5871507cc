// Small working replacement of the maker's torch ORM, written for this project.
package org.brilero.torch.util;

public class MigrationException extends RuntimeException {

    public MigrationException(String message) {
        super(message);
    }
}
