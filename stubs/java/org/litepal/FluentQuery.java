/*
 * Replacement for LitePal (org.litepal, not served by Maven Central): the query built by
 * LitePal.where(...): limit, offset and order, then find() or count() on a model's table.
 */
package org.litepal;

import org.litepal.crud.TableMapper;

import java.util.List;

public class FluentQuery {
    private final String conditions;
    private final String[] args;
    private String order;
    private int limit = -1;
    private int offset = -1;

    FluentQuery(String conditions, String[] args) {
        this.conditions = conditions;
        this.args = args == null ? new String[0] : args;
    }

    public FluentQuery limit(int value) {
        limit = value;
        return this;
    }

    public FluentQuery offset(int value) {
        offset = value;
        return this;
    }

    /** The ORDER BY clause as written, e.g. "time desc" or "RANDOM()". */
    public FluentQuery order(String column) {
        order = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return TableMapper.query(modelClass, conditions, args, order, limit, offset);
    }

    public int count(Class<?> modelClass) {
        return TableMapper.count(modelClass, conditions, args);
    }
}
