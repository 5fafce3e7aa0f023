/*
 * Stores ChatGroupContactInfo members in the CHAT_GROUP_CONTACT_INFO table through greenDAO, with
 * the openid text as primary key. createTable and dropTable manage the schema, and bindValues
 * copies an entity into statement parameters 1 to 7. readEntity and readKey copy cursor columns
 * back, starting at offset. All of them rely on one column order: openid, groupid, name, avator,
 * phone, type, identity. The Properties ordinals follow that order too. The key is caller-supplied
 * text, so inserts never change it.
 */
package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.ChatGroupContactInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CHAT_GROUP_CONTACT_INFO".
*/
public class ChatGroupContactInfoDao extends AbstractDao<ChatGroupContactInfo, String> {

    /**
     * Must match the quoted table name in createTable and dropTable, which spell it out
     * separately.
     */
    public static final String TABLENAME = "CHAT_GROUP_CONTACT_INFO";

    /**
     * Properties of entity ChatGroupContactInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is the member openid, so insertOrReplace of a known member overwrites its row
         * instead of adding a second one.
         */
        public final static Property Openid = new Property(0, String.class, "openid", true, "OPENID");
        /**
         * Each ordinal is the column's position in createTable and its cursor offset in
         * readEntity.
         */
        public final static Property Groupid = new Property(1, String.class, "groupid", false, "GROUPID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Avator = new Property(3, String.class, "avator", false, "AVATOR");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        /**
         * type is a primitive int, so its column is INTEGER NOT NULL and is never read as null.
         */
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property Identity = new Property(6, String.class, "identity", false, "IDENTITY");
    }


    public ChatGroupContactInfoDao(DaoConfig config) {
        super(config);
    }
    
    public ChatGroupContactInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // OPENID is TEXT PRIMARY KEY NOT NULL, so inserting a member whose openid is null fails. A
        // second plain insert with the same openid clashes; insertOrReplace overwrites the row
        // instead.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_GROUP_CONTACT_INFO\" (" +
                "\"OPENID\" TEXT PRIMARY KEY NOT NULL ," + // 0: openid
                "\"GROUPID\" TEXT," + // 1: groupid
                "\"NAME\" TEXT," + // 2: name
                "\"AVATOR\" TEXT," + // 3: avator
                "\"PHONE\" TEXT," + // 4: phone
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"IDENTITY\" TEXT);"); // 6: identity
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_GROUP_CONTACT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatGroupContactInfo entity) {
        // Null fields are skipped rather than bound, so clearing first makes each skipped
        // parameter NULL instead of leaving the previous entity's value in place.
        stmt.clearBindings();
 
        String openid = entity.getOpenid();
        if (openid != null) {
            // Statement parameters are 1-based while cursor offsets are 0-based: openid is
            // parameter 1 here but offset + 0 in readEntity.
            stmt.bindString(1, openid);
        }
 
        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(2, groupid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(4, avator);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
        // type is always bound because an int cannot be null, which keeps its NOT NULL column
        // satisfied.
        stmt.bindLong(6, entity.getType());
 
        String identity = entity.getIdentity();
        if (identity != null) {
            stmt.bindString(7, identity);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatGroupContactInfo entity) {
        // Binds exactly as the DatabaseStatement overload above does, so the two must be kept in
        // step.
        stmt.clearBindings();
 
        String openid = entity.getOpenid();
        if (openid != null) {
            stmt.bindString(1, openid);
        }
 
        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(2, groupid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(4, avator);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
        stmt.bindLong(6, entity.getType());
 
        String identity = entity.getIdentity();
        if (identity != null) {
            stmt.bindString(7, identity);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // A NULL OPENID yields a null key. offset lets the entity's columns start anywhere in a
        // wider cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ChatGroupContactInfo readEntity(Cursor cursor, int offset) {
        // Each offset + n must follow the Properties ordinals and the column order in createTable.
        ChatGroupContactInfo entity = new ChatGroupContactInfo(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // openid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // groupid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avator
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phone
            cursor.getInt(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // identity
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChatGroupContactInfo entity, int offset) {
        // Refills an existing object in place, overwriting all seven fields including openid, in
        // the same column order as the readEntity that builds a new object.
        entity.setOpenid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGroupid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvator(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // getInt is used directly because TYPE is NOT NULL.
        entity.setType(cursor.getInt(offset + 5));
        entity.setIdentity(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ChatGroupContactInfo entity, long rowId) {
        // The key is the openid text, not the SQLite row id, so rowId is ignored and the key the
        // caller set is returned unchanged.
        return entity.getOpenid();
    }
    
    @Override
    public String getKey(ChatGroupContactInfo entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getOpenid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatGroupContactInfo entity) {
        // Returns true as soon as openid is non-null. Unlike getKey, it reads the entity without
        // checking it for null.
        return entity.getOpenid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO update and refresh rows of this entity in place.
        return true;
    }
    
}
