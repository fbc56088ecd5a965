// Small stand-in for LiteOrm (not served by any registry here), written from this app's calls:
// one SQLite database (android.database.sqlite); a table per @Table class with a column per field,
// made on first use; save / query / update / delete by the @PrimaryKey field. Values are bound.
package com.litesuits.orm;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class LiteOrm {
    private static final String TAG = "LiteOrm";

    private final DataBaseConfig config;
    private final SQLiteDatabase db;
    private final HashMap<Class<?>, Entity> entities = new HashMap<Class<?>, Entity>();

    private LiteOrm(final DataBaseConfig config) {
        this.config = config;
        SQLiteOpenHelper helper = new SQLiteOpenHelper(config.context, config.dbName, null, config.dbVersion) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // tables are made on first use
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                if (config.onUpdateListener != null) {
                    config.onUpdateListener.onUpdate(db, oldVersion, newVersion);
                }
            }
        };
        db = helper.getWritableDatabase();
    }

    public static LiteOrm newCascadeInstance(DataBaseConfig config) {
        return new LiteOrm(config);
    }

    // insert or replace; an AUTO_INCREMENT key of 0 is left to SQLite and the new key written back
    public long save(Object entity) {
        Entity e = entity(entity.getClass());
        ContentValues values = new ContentValues();
        boolean newKey = false;
        for (Field f : e.fields) {
            Object v = get(f, entity);
            if (f == e.key && e.auto && ((Number) v).longValue() == 0) {
                newKey = true;
            } else {
                put(values, f.getName(), v);
            }
        }
        long rowId = db.insertWithOnConflict(e.table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (newKey) {
            try {
                if (e.key.getType() == int.class) {
                    e.key.setInt(entity, (int) rowId);
                } else {
                    e.key.setLong(entity, rowId);
                }
            } catch (IllegalAccessException ex) {
                throw new RuntimeException(ex);
            }
        }
        return rowId;
    }

    public int save(Collection<?> collection) {
        db.beginTransaction();
        try {
            for (Object o : collection) {
                save(o);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return collection.size();
    }

    public <T> ArrayList<T> query(Class<T> claxx) {
        return select(claxx, null, null);
    }

    public <T> ArrayList<T> query(QueryBuilder<T> builder) {
        return select(builder.getQueryClass(), builder.getWhere(), builder.getWhereArgs());
    }

    // sets the given columns on the rows of these objects, found by key
    public int update(Collection<?> collection, ColumnsValue cvs, ConflictAlgorithm conflict) {
        ContentValues values = new ContentValues();
        for (Map.Entry<String, Object> entry : cvs.getMap().entrySet()) {
            put(values, entry.getKey(), entry.getValue());
        }
        int count = 0;
        db.beginTransaction();
        try {
            for (Object o : collection) {
                Entity e = entity(o.getClass());
                count += db.updateWithOnConflict(e.table, values, e.key.getName() + "=?",
                        new String[]{String.valueOf(get(e.key, o))}, conflict.getCode());
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    public int delete(Object entity) {
        Entity e = entity(entity.getClass());
        return db.delete(e.table, e.key.getName() + "=?", new String[]{String.valueOf(get(e.key, entity))});
    }

    public int deleteAll(Class<?> claxx) {
        return db.delete(entity(claxx).table, null, null);
    }

    private <T> ArrayList<T> select(Class<T> claxx, String where, String[] args) {
        Entity e = entity(claxx);
        log("query " + e.table + " where " + where);
        ArrayList<T> list = new ArrayList<T>();
        Cursor c = db.query(e.table, null, where, args, null, null, null);
        try {
            while (c.moveToNext()) {
                T t = claxx.cast(newInstance(claxx));
                for (Field f : e.fields) {
                    int i = c.getColumnIndex(f.getName());
                    if (i >= 0) {
                        read(c, i, f, t);
                    }
                }
                list.add(t);
            }
        } finally {
            c.close();
        }
        return list;
    }

    private static class Entity {
        String table;
        ArrayList<Field> fields = new ArrayList<Field>();
        Field key;
        boolean auto;
    }

    // the table of a class, created the first time the class is used
    private synchronized Entity entity(Class<?> claxx) {
        Entity e = entities.get(claxx);
        if (e != null) {
            return e;
        }
        e = new Entity();
        e.table = claxx.getAnnotation(Table.class).value();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + e.table + " (");
        for (Field f : claxx.getDeclaredFields()) {
            int m = f.getModifiers();
            if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) {
                continue;
            }
            f.setAccessible(true);
            if (!e.fields.isEmpty()) {
                sql.append(", ");
            }
            sql.append(f.getName()).append(' ').append(sqlType(f.getType()));
            PrimaryKey pk = f.getAnnotation(PrimaryKey.class);
            if (pk != null) {
                e.key = f;
                e.auto = pk.value() == AssignType.AUTO_INCREMENT;
                sql.append(e.auto ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
            e.fields.add(f);
        }
        sql.append(")");
        log(sql.toString());
        db.execSQL(sql.toString());
        entities.put(claxx, e);
        return e;
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == long.class || type == boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == double.class) {
            return "REAL";
        }
        return "TEXT";
    }

    private static void put(ContentValues values, String column, Object v) {
        if (v == null) {
            values.putNull(column);
        } else if (v instanceof Boolean) {
            values.put(column, (Boolean) v ? 1 : 0);
        } else if (v instanceof Float || v instanceof Double) {
            values.put(column, ((Number) v).doubleValue());
        } else if (v instanceof Number) {
            values.put(column, ((Number) v).longValue());
        } else {
            values.put(column, String.valueOf(v));
        }
    }

    private static void read(Cursor c, int i, Field f, Object o) {
        Class<?> type = f.getType();
        try {
            if (type == int.class) {
                f.setInt(o, c.getInt(i));
            } else if (type == long.class) {
                f.setLong(o, c.getLong(i));
            } else if (type == boolean.class) {
                f.setBoolean(o, c.getInt(i) != 0);
            } else if (type == float.class) {
                f.setFloat(o, c.getFloat(i));
            } else if (type == double.class) {
                f.setDouble(o, c.getDouble(i));
            } else if (type == String.class) {
                f.set(o, c.getString(i));
            }
        } catch (IllegalAccessException ex) {
            throw new RuntimeException(ex);
        }
    }

    private static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException ex) {
            throw new RuntimeException(ex);
        }
    }

    // entities like User have no no-argument constructor: make the object without one
    private static Object unsafe;
    private static Method allocateInstance;

    private static synchronized Object newInstance(Class<?> claxx) {
        try {
            if (allocateInstance == null) {
                Class<?> u = Class.forName("sun.misc.Unsafe");
                Field f = u.getDeclaredField("theUnsafe");
                f.setAccessible(true);
                unsafe = f.get(null);
                allocateInstance = u.getMethod("allocateInstance", Class.class);
            }
            return allocateInstance.invoke(unsafe, claxx);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    private void log(String msg) {
        if (config.debugged) {
            Log.d(TAG, msg);
        }
    }
}
