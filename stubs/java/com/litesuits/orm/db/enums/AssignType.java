// Small stand-in for LiteOrm (not served by any registry here), written from this app's calls:
// who gives a row its key: the object itself, or SQLite when the key is still 0.
package com.litesuits.orm.db.enums;

public enum AssignType {
    BY_MYSELF,
    AUTO_INCREMENT
}
