/*
 * Maps ChatMessage objects to rows of the CHAT_MESSAGE table for greenDAO, keyed by a Long in the
 * _id column that SQLite can assign. Writing goes through bindValues and loading through readKey
 * and readEntity. After an insert, the base class passes the new row id to updateKeyAfterInsert,
 * which copies it into the entity. The Properties ordinals, the createTable columns, the 1-based
 * bind indexes and the cursor offsets must list the same twelve columns in the same order. Text
 * and Long fields may be null, while the int, float and double fields map to NOT NULL columns.
 */
package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.ChatMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CHAT_MESSAGE".
*/
public class ChatMessageDao extends AbstractDao<ChatMessage, Long> {

    public static final String TABLENAME = "CHAT_MESSAGE";

    /**
     * Properties of entity ChatMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The column named _id, not a name made from the property, holds the key; ordinal 0 makes
         * it the first column bound and read.
         */
        public final static Property ChatId = new Property(0, Long.class, "chatId", true, "_id");
        public final static Property Groupid = new Property(1, String.class, "groupid", false, "GROUPID");
        public final static Property Message_id = new Property(2, String.class, "message_id", false, "MESSAGE_ID");
        public final static Property SenderID = new Property(3, String.class, "senderID", false, "SENDER_ID");
        public final static Property SenderType = new Property(4, String.class, "senderType", false, "SENDER_TYPE");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        /**
         * duration is a Java float but sits in a REAL column, so it is bound with bindDouble and
         * read back with getFloat, which narrows it to float precision.
         */
        public final static Property Duration = new Property(7, float.class, "duration", false, "DURATION");
        public final static Property Timestamp = new Property(8, double.class, "timestamp", false, "TIMESTAMP");
        public final static Property Online = new Property(9, int.class, "online", false, "ONLINE");
        public final static Property Timestamp_d = new Property(10, double.class, "timestamp_d", false, "TIMESTAMP_D");
        public final static Property SendState = new Property(11, int.class, "sendState", false, "SEND_STATE");
    }


    public ChatMessageDao(DaoConfig config) {
        super(config);
    }
    
    public ChatMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids larger than any used before in this table, so a
        // deleted message's id is not given to a new row.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_MESSAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: chatId
                "\"GROUPID\" TEXT," + // 1: groupid
                "\"MESSAGE_ID\" TEXT," + // 2: message_id
                "\"SENDER_ID\" TEXT," + // 3: senderID
                "\"SENDER_TYPE\" TEXT," + // 4: senderType
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"CONTENT\" TEXT," + // 6: content
                "\"DURATION\" REAL NOT NULL ," + // 7: duration
                "\"TIMESTAMP\" REAL NOT NULL ," + // 8: timestamp
                "\"ONLINE\" INTEGER NOT NULL ," + // 9: online
                "\"TIMESTAMP_D\" REAL NOT NULL ," + // 10: timestamp_d
                "\"SEND_STATE\" INTEGER NOT NULL );"); // 11: sendState
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatMessage entity) {
        // Clearing is needed because the statement is reused: a field left unbound below must come
        // out NULL rather than carry over the value bound for the previous message.
        stmt.clearBindings();
 
        Long chatId = entity.getChatId();
        if (chatId != null) {
            // A null chatId leaves _id as NULL, so SQLite assigns the next row id on insert.
            stmt.bindLong(1, chatId);
        }
 
        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(2, groupid);
        }
 
        String message_id = entity.getMessage_id();
        if (message_id != null) {
            stmt.bindString(3, message_id);
        }
 
        String senderID = entity.getSenderID();
        if (senderID != null) {
            stmt.bindString(4, senderID);
        }
 
        String senderType = entity.getSenderType();
        if (senderType != null) {
            stmt.bindString(5, senderType);
        }
        stmt.bindLong(6, entity.getType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        // Parameters 8, 9 and 11 are REAL. The float duration widens to double, so 2.5f binds as
        // 2.5.
        stmt.bindDouble(8, entity.getDuration());
        stmt.bindDouble(9, entity.getTimestamp());
        // online and sendState are bound as whole numbers at parameters 10 and 12, matching
        // ordinals 9 and 11.
        stmt.bindLong(10, entity.getOnline());
        stmt.bindDouble(11, entity.getTimestamp_d());
        stmt.bindLong(12, entity.getSendState());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatMessage entity) {
        // Binds exactly as the DatabaseStatement overload above does, so the two must be kept in
        // step.
        stmt.clearBindings();
 
        Long chatId = entity.getChatId();
        if (chatId != null) {
            stmt.bindLong(1, chatId);
        }
 
        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(2, groupid);
        }
 
        String message_id = entity.getMessage_id();
        if (message_id != null) {
            stmt.bindString(3, message_id);
        }
 
        String senderID = entity.getSenderID();
        if (senderID != null) {
            stmt.bindString(4, senderID);
        }
 
        String senderType = entity.getSenderType();
        if (senderType != null) {
            stmt.bindString(5, senderType);
        }
        stmt.bindLong(6, entity.getType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        stmt.bindDouble(8, entity.getDuration());
        stmt.bindDouble(9, entity.getTimestamp());
        stmt.bindLong(10, entity.getOnline());
        stmt.bindDouble(11, entity.getTimestamp_d());
        stmt.bindLong(12, entity.getSendState());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns, at offset; a NULL there gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a fresh message. Only _id and the five text columns are null-checked, because the
     * other six columns are NOT NULL. With offset 12, for example, sendState is read from cursor
     * column 23.
     */
    @Override
    public ChatMessage readEntity(Cursor cursor, int offset) {
        // Each offset + n must follow the Properties ordinals and the column order in createTable.
        ChatMessage entity = new ChatMessage(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // chatId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // groupid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // message_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // senderID
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // senderType
            cursor.getInt(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // content
            cursor.getFloat(offset + 7), // duration
            cursor.getDouble(offset + 8), // timestamp
            cursor.getInt(offset + 9), // online
            cursor.getDouble(offset + 10), // timestamp_d
            cursor.getInt(offset + 11) // sendState
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChatMessage entity, int offset) {
        // Overwrites every field of an existing message from the cursor, including its chatId,
        // using the same offsets as the constructor form.
        entity.setChatId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMessage_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSenderID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSenderType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDuration(cursor.getFloat(offset + 7));
        entity.setTimestamp(cursor.getDouble(offset + 8));
        entity.setOnline(cursor.getInt(offset + 9));
        entity.setTimestamp_d(cursor.getDouble(offset + 10));
        entity.setSendState(cursor.getInt(offset + 11));
     }
    
    /**
     * Called after an insert. With a null chatId, SQLite picks the row id, say 42; this stores 42
     * in chatId and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(ChatMessage entity, long rowId) {
        entity.setChatId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ChatMessage entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getChatId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatMessage entity) {
        // False for a message that was never inserted, since chatId stays null until
        // updateKeyAfterInsert sets it or a caller assigns one.
        return entity.getChatId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
