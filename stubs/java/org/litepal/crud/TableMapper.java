/*
 * Replacement for LitePal (org.litepal, not served by Maven Central): maps model classes to SQLite
 * tables. Internal to this replacement (used by LitePal, FluentQuery and LitePalSupport).
 * A model's table is named after its class and made on first use (CREATE TABLE IF NOT EXISTS):
 * an "id" INTEGER PRIMARY KEY column plus one column per declared non-static field of a supported
 * type. Identifiers are quoted (a field may be named like an SQL keyword, e.g. "like"); values go
 * in as ContentValues or bound arguments. Caller-given conditions and order are used as written.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TableMapper {
    private static final String DATABASE_NAME = "litepal.db";
    private static final String ID = "id";

    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> createdTables = new HashSet<>();
    private static final Map<Class<?>, List<Field>> columnCache = new HashMap<>();

    private TableMapper() {
    }

    public static synchronized void init(Context context) {
        if (helper != null) {
            helper.close();
        }
        createdTables.clear();
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // tables are created per model on first use
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static <T> List<T> query(Class<T> modelClass, String conditions, String[] args,
            String order, int limit, int offset) {
        SQLiteDatabase db = database(modelClass);
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(quote(tableName(modelClass)));
        List<String> bound = new ArrayList<>();
        appendWhere(sql, bound, conditions, args);
        if (order != null && !order.isEmpty()) {
            sql.append(" ORDER BY ").append(order);
        }
        if (limit >= 0 || offset >= 0) {
            sql.append(" LIMIT ?");
            bound.add(String.valueOf(limit >= 0 ? limit : -1));
            if (offset >= 0) {
                sql.append(" OFFSET ?");
                bound.add(String.valueOf(offset));
            }
        }
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(sql.toString(), bound.toArray(new String[0]))) {
            while (cursor.moveToNext()) {
                result.add(readRow(cursor, modelClass));
            }
        }
        return result;
    }

    public static int count(Class<?> modelClass, String conditions, String[] args) {
        SQLiteDatabase db = database(modelClass);
        StringBuilder sql = new StringBuilder("SELECT COUNT(*) FROM ").append(quote(tableName(modelClass)));
        List<String> bound = new ArrayList<>();
        appendWhere(sql, bound, conditions, args);
        try (Cursor cursor = db.rawQuery(sql.toString(), bound.toArray(new String[0]))) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    static ContentValues toValues(LitePalSupport model) {
        ContentValues values = new ContentValues();
        for (Field field : columns(model.getClass())) {
            String key = quote(field.getName());
            Object value = get(field, model);
            if (value == null) {
                values.putNull(key);
            } else if (value instanceof String) {
                values.put(key, (String) value);
            } else if (value instanceof Boolean) {
                values.put(key, (Boolean) value ? 1 : 0);
            } else if (value instanceof Float || value instanceof Double) {
                values.put(key, ((Number) value).doubleValue());
            } else {
                values.put(key, ((Number) value).longValue());
            }
        }
        return values;
    }

    /**
     * A failed insert throws here and the exception passes out through save(). LitePal's own
     * save() returns false instead, and only its saveThrows() throws.
     */
    static long insert(LitePalSupport model, ContentValues values) {
        SQLiteDatabase db = database(model.getClass());
        String table = quote(tableName(model.getClass()));
        // An empty row still needs one column named for the INSERT.
        return db.insertOrThrow(table, quote(ID), values);
    }

    static void update(LitePalSupport model, ContentValues values) {
        if (values.size() == 0) {
            return;
        }
        database(model.getClass()).update(quote(tableName(model.getClass())), values,
                quote(ID) + " = ?", new String[] {String.valueOf(model.getRowId())});
    }

    static int delete(LitePalSupport model) {
        return database(model.getClass()).delete(quote(tableName(model.getClass())),
                quote(ID) + " = ?", new String[] {String.valueOf(model.getRowId())});
    }

    /** Copies the row id into the model's declared "id" field (long, Long, int or Integer), if any. */
    static void setIdField(LitePalSupport model, long rowId) {
        Field field = idField(model.getClass());
        if (field == null) {
            return;
        }
        Class<?> type = field.getType();
        try {
            if (type == long.class || type == Long.class) {
                field.set(model, rowId);
            } else if (type == int.class || type == Integer.class) {
                field.set(model, (int) rowId);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void appendWhere(StringBuilder sql, List<String> bound, String conditions, String[] args) {
        if (conditions != null && !conditions.isEmpty()) {
            sql.append(" WHERE ").append(conditions);
            for (String arg : args) {
                bound.add(arg);
            }
        }
    }

    private static synchronized SQLiteDatabase database(Class<?> modelClass) {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(context) has not been called");
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        // Tables are built from the model class on first use, not from a litepal.xml mapping as in
        // LitePal. An existing table is never altered, so a field added later gets no column.
        // LitePal adds that column when the version in litepal.xml is raised.
        if (createdTables.add(modelClass)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                    .append(quote(tableName(modelClass)))
                    .append(" (").append(quote(ID)).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(modelClass)) {
                sql.append(", ").append(quote(field.getName())).append(' ').append(sqlType(field.getType()));
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    private static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    private static String quote(String identifier) {
        return '"' + identifier.replace("\"", "\"\"") + '"';
    }

    /** The model's declared non-static fields of supported types, except its "id" field. */
    private static synchronized List<Field> columns(Class<?> modelClass) {
        List<Field> fields = columnCache.get(modelClass);
        if (fields != null) {
            return fields;
        }
        fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class;
                c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || sqlType(field.getType()) == null || field.getName().equals(ID)) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        columnCache.put(modelClass, fields);
        return fields;
    }

    private static Field idField(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(ID);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        // Fields of other types, such as java.util.Date, short or byte[], get no column here and
        // are neither saved nor read back. LitePal maps such fields to columns.
        return null;
    }

    private static Object get(Field field, Object model) {
        try {
            return field.get(model);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new model (no-arg constructor) filled from the cursor's row; null columns keep the field's default. */
    private static <T> T readRow(Cursor cursor, Class<T> modelClass) {
        T model;
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            model = constructor.newInstance();
            for (Field field : columns(modelClass)) {
                int index = cursor.getColumnIndex(field.getName());
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> type = field.getType();
                if (type == String.class) {
                    field.set(model, cursor.getString(index));
                } else if (type == int.class || type == Integer.class) {
                    field.set(model, cursor.getInt(index));
                } else if (type == long.class || type == Long.class) {
                    field.set(model, cursor.getLong(index));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(model, cursor.getInt(index) != 0);
                } else if (type == float.class || type == Float.class) {
                    field.set(model, cursor.getFloat(index));
                } else {
                    field.set(model, cursor.getDouble(index));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + modelClass.getName() + " from its table", e);
        }
        ((LitePalSupport) model).setRowId(cursor.getLong(cursor.getColumnIndexOrThrow(ID)));
        return model;
    }
}
