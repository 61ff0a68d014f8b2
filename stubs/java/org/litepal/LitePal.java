/*
 * Replacement for LitePal (org.litepal, not served by Maven Central): a small ORM over Android's
 * SQLite. Entry point: set up once with initialize(), then findAll() or where(...).find()/count().
 */
package org.litepal;

import android.content.Context;

import org.litepal.crud.TableMapper;

import java.util.List;

public class LitePal {
    private LitePal() {
    }

    /** Opens (creating when needed) the app's database; tables are made on first use. */
    public static void initialize(Context context) {
        TableMapper.init(context);
    }

    /** Every row of the model's table, in insertion order. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return TableMapper.query(modelClass, null, new String[0], null, -1, -1);
    }

    /** A query whose WHERE clause is {@code conditions} as written, with {@code args} bound to its '?'s. */
    public static FluentQuery where(String conditions, String... args) {
        return new FluentQuery(conditions, args);
    }
}
