// Small stand-in for LiteOrm (not served by any registry here), written from this app's calls:
// the column -> new value pairs that LiteOrm.update writes.
package com.litesuits.orm.db.model;

import java.util.Map;

public class ColumnsValue {
    private final Map<String, Object> map;

    public ColumnsValue(Map<String, Object> map) {
        this.map = map;
    }

    public Map<String, Object> getMap() {
        return map;
    }
}
