/*
 * Maps ChatUnplay objects, each an auto-numbered id plus an audio_url string, to rows of the
 * CHAT_UNPLAY table for greenDAO. bindValues writes the two values at parameters 1 and 2, and
 * readKey and readEntity read them back from offsets 0 and 1. After an insert,
 * updateKeyAfterInsert stores the row id SQLite assigned into the entity.
 */
package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.ChatUnplay;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CHAT_UNPLAY".
*/
public class ChatUnplayDao extends AbstractDao<ChatUnplay, Long> {

    public static final String TABLENAME = "CHAT_UNPLAY";

    /**
     * Properties of entity ChatUnplay.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Audio_url = new Property(1, String.class, "audio_url", false, "AUDIO_URL");
    }


    public ChatUnplayDao(DaoConfig config) {
        super(config);
    }
    
    public ChatUnplayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUDIO_URL has no NOT NULL constraint, so a ChatUnplay with a null audio_url is stored
        // with NULL there.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_UNPLAY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AUDIO_URL\" TEXT);"); // 1: audio_url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_UNPLAY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatUnplay entity) {
        // Cleared first because the statement is reused across entities; otherwise a null
        // audio_url would keep the previous entity's URL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Left unbound when null so that the AUTOINCREMENT key supplies the value.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String audio_url = entity.getAudio_url();
        if (audio_url != null) {
            stmt.bindString(2, audio_url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatUnplay entity) {
        // Binds exactly as the DatabaseStatement overload above does, so the two must be kept in
        // step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String audio_url = entity.getAudio_url();
        if (audio_url != null) {
            stmt.bindString(2, audio_url);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the id at the given offset; the result is null only when the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * The offset shifts both reads together: with offset 3, id comes from column 3 and audio_url
     * from column 4.
     */
    @Override
    public ChatUnplay readEntity(Cursor cursor, int offset) {
        // Each offset + n must follow the Properties ordinals and the column order in createTable.
        ChatUnplay entity = new ChatUnplay(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // audio_url
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChatUnplay entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAudio_url(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ChatUnplay entity, long rowId) {
        // After an insert that gets row id 7, the entity's id becomes 7 and 7 is returned as its
        // key, so later saves update that row instead of inserting again.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ChatUnplay entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatUnplay entity) {
        // An entity that was never inserted and has no id set reports false here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
