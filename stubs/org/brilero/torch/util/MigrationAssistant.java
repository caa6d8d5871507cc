// Small working replacement of the maker's torch ORM, written for this project.
package org.brilero.torch.util;

/** Handed to EntityMetadata.migrate. */
public class MigrationAssistant {
}
