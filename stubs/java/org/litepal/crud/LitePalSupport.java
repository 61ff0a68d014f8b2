/*
 * Replacement for LitePal (org.litepal, not served by Maven Central): the base of saved models.
 * A model's row id lives here; a declared field named "id" in the model is kept equal to it.
 */
package org.litepal.crud;

import android.content.ContentValues;

public class LitePalSupport {
    /** The row id in the model's table; 0 until the model is saved or when it was read back. */
    private transient long baseObjId;

    /** Inserts the model, or updates its row when it is already saved. */
    public boolean save() {
        ContentValues values = TableMapper.toValues(this);
        if (isSaved()) {
            TableMapper.update(this, values);
        } else {
            setRowId(TableMapper.insert(this, values));
        }
        return true;
    }

    /** Deletes the model's row; returns the number of rows removed (0 when it was never saved). */
    public int delete() {
        if (!isSaved()) {
            return 0;
        }
        int rows = TableMapper.delete(this);
        baseObjId = 0;
        return rows;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    long getRowId() {
        return baseObjId;
    }

    /** Records the row id and copies it into the model's own id field, if it has one. */
    void setRowId(long rowId) {
        baseObjId = rowId;
        TableMapper.setIdField(this, rowId);
    }
}
