// Small stand-in for LiteOrm (not served by any registry here), written from this app's calls:
// builds a WHERE clause of "column=?" parts joined by AND; the values stay bind arguments.
package com.litesuits.orm.db.assit;

import java.util.ArrayList;

public class QueryBuilder<T> {
    private final Class<T> claxx;
    private final StringBuilder where = new StringBuilder();
    private final ArrayList<String> args = new ArrayList<String>();

    public QueryBuilder(Class<T> claxx) {
        this.claxx = claxx;
    }

    public QueryBuilder<T> whereEquals(String column, Object value) {
        where.append(column).append("=?");
        if (value instanceof Boolean) {
            args.add((Boolean) value ? "1" : "0");
        } else {
            args.add(String.valueOf(value));
        }
        return this;
    }

    public QueryBuilder<T> whereAppendAnd() {
        where.append(" AND ");
        return this;
    }

    public Class<T> getQueryClass() {
        return claxx;
    }

    public String getWhere() {
        return where.length() == 0 ? null : where.toString();
    }

    public String[] getWhereArgs() {
        return args.isEmpty() ? null : args.toArray(new String[0]);
    }
}
