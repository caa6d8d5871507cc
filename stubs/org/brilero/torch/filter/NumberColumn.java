// Small working replacement of the maker's torch ORM, written for this project.
package org.brilero.torch.filter;

/** A numeric column that queries can filter and order by. */
public interface NumberColumn {

    String getName();

    Filter equalTo(Number value);
}
