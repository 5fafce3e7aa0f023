/*
 * Stores UserInfo objects in the USER_INFO SQLite table through greenDAO, keyed by the openid
 * string. createTable and dropTable manage the schema, the two bindValues overloads copy an
 * entity's fields into insert or update statement parameters, and readKey and the two readEntity
 * overloads turn a cursor row back into a key or an object. All of them share one column order:
 * Properties ordinal n is table column n, cursor offset n and bind index n + 1, so adding or
 * moving a column means changing every one of these methods together. Null strings are left
 * unbound and so stored as NULL, while the int and boolean fields are always bound.
 */
package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_INFO".
*/
public class UserInfoDao extends AbstractDao<UserInfo, String> {

    /**
     * Must name the same table as the quoted literal in createTable and dropTable.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is the account openid, so load(openid) finds the signed-in user. Ordinals 0 to 12
         * equal the cursor offsets, and each bind index is the ordinal plus one.
         */
        public final static Property Openid = new Property(0, String.class, "openid", true, "OPENID");
        public final static Property Accesstoken = new Property(1, String.class, "accesstoken", false, "ACCESSTOKEN");
        /**
         * LoginType, WxStatus, Status, AccountStatus and IsAdmin are primitives: their columns are
         * NOT NULL, bindValues binds them with no null check and readEntity reads them without
         * isNull.
         */
        public final static Property LoginType = new Property(2, int.class, "loginType", false, "LOGIN_TYPE");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        public final static Property Avator = new Property(5, String.class, "avator", false, "AVATOR");
        public final static Property WxName = new Property(6, String.class, "wxName", false, "WX_NAME");
        public final static Property WxStatus = new Property(7, int.class, "wxStatus", false, "WX_STATUS");
        public final static Property Status = new Property(8, int.class, "status", false, "STATUS");
        public final static Property AccountStatus = new Property(9, int.class, "accountStatus", false, "ACCOUNT_STATUS");
        public final static Property Groupid = new Property(10, String.class, "groupid", false, "GROUPID");
        public final static Property Creatorid = new Property(11, String.class, "creatorid", false, "CREATORID");
        /**
         * A Java boolean kept in an INTEGER column as 1 or 0.
         */
        public final static Property IsAdmin = new Property(12, boolean.class, "isAdmin", false, "IS_ADMIN");
    }


    public UserInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session variant also hands the DAO the DaoSession it belongs to; in both, the config
     * carries the table and column metadata.
     */
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has USER_INFO does
        // nothing; with false the same call fails because the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // OPENID is TEXT PRIMARY KEY NOT NULL, so two rows cannot share an openid, and an entity
        // whose openid is null is rejected because bindValues leaves parameter 1 unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" +
                "\"OPENID\" TEXT PRIMARY KEY NOT NULL ," + // 0: openid
                "\"ACCESSTOKEN\" TEXT," + // 1: accesstoken
                "\"LOGIN_TYPE\" INTEGER NOT NULL ," + // 2: loginType
                "\"NAME\" TEXT," + // 3: name
                "\"PHONE\" TEXT," + // 4: phone
                "\"AVATOR\" TEXT," + // 5: avator
                "\"WX_NAME\" TEXT," + // 6: wxName
                "\"WX_STATUS\" INTEGER NOT NULL ," + // 7: wxStatus
                "\"STATUS\" INTEGER NOT NULL ," + // 8: status
                "\"ACCOUNT_STATUS\" INTEGER NOT NULL ," + // 9: accountStatus
                "\"GROUPID\" TEXT," + // 10: groupid
                "\"CREATORID\" TEXT," + // 11: creatorid
                "\"IS_ADMIN\" INTEGER NOT NULL );"); // 12: isAdmin
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills the statement's 13 parameters from the entity. clearBindings comes first because a
     * reused statement keeps old values: if the previous user bound name "A" and this one has a
     * null name, parameter 4 would still hold "A" without the clear, instead of NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        stmt.clearBindings();
 
        String openid = entity.getOpenid();
        if (openid != null) {
            stmt.bindString(1, openid);
        }
 
        String accesstoken = entity.getAccesstoken();
        if (accesstoken != null) {
            stmt.bindString(2, accesstoken);
        }
        // Ordinal 2 becomes bind index 3; the int is widened to long.
        stmt.bindLong(3, entity.getLoginType());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(6, avator);
        }
 
        String wxName = entity.getWxName();
        if (wxName != null) {
            stmt.bindString(7, wxName);
        }
        // Ordinals 7, 8 and 9 map to bind indexes 8, 9 and 10, with no null check because the
        // values are primitives.
        stmt.bindLong(8, entity.getWxStatus());
        stmt.bindLong(9, entity.getStatus());
        stmt.bindLong(10, entity.getAccountStatus());
 
        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(11, groupid);
        }
 
        String creatorid = entity.getCreatorid();
        if (creatorid != null) {
            stmt.bindString(12, creatorid);
        }
        // The boolean is stored as 1 or 0 and read back with getShort() != 0.
        stmt.bindLong(13, entity.getIsAdmin() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Binds exactly as the DatabaseStatement overload above does, so the two must be kept in
        // step.
        stmt.clearBindings();
 
        String openid = entity.getOpenid();
        if (openid != null) {
            stmt.bindString(1, openid);
        }
 
        String accesstoken = entity.getAccesstoken();
        if (accesstoken != null) {
            stmt.bindString(2, accesstoken);
        }
        stmt.bindLong(3, entity.getLoginType());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(6, avator);
        }
 
        String wxName = entity.getWxName();
        if (wxName != null) {
            stmt.bindString(7, wxName);
        }
        stmt.bindLong(8, entity.getWxStatus());
        stmt.bindLong(9, entity.getStatus());
        stmt.bindLong(10, entity.getAccountStatus());
 
        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(11, groupid);
        }
 
        String creatorid = entity.getCreatorid();
        if (creatorid != null) {
            stmt.bindString(12, creatorid);
        }
        stmt.bindLong(13, entity.getIsAdmin() ? 1L: 0L);
    }

    /**
     * offset is the cursor index of this table's first column; with offset 0 the openid is column
     * 0, with offset 5 it is column 5. A NULL openid gives a null key.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Creates a new UserInfo from one row: each string column is tested with isNull so NULL comes
     * back as null, while the int columns and the boolean are read directly.
     */
    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Each offset + n must follow the Properties ordinals and the column order in createTable.
        UserInfo entity = new UserInfo(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // openid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // accesstoken
            cursor.getInt(offset + 2), // loginType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // avator
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // wxName
            cursor.getInt(offset + 7), // wxStatus
            cursor.getInt(offset + 8), // status
            cursor.getInt(offset + 9), // accountStatus
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // groupid
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // creatorid
            cursor.getShort(offset + 12) != 0 // isAdmin
        );
        return entity;
    }
     
    /**
     * Writes every column of the row into an object that already exists instead of making a new
     * one, so code holding that reference sees the stored values. The offsets must match the
     * constructor version above.
     */
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        entity.setOpenid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAccesstoken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLoginType(cursor.getInt(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAvator(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWxName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWxStatus(cursor.getInt(offset + 7));
        entity.setStatus(cursor.getInt(offset + 8));
        entity.setAccountStatus(cursor.getInt(offset + 9));
        entity.setGroupid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreatorid(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsAdmin(cursor.getShort(offset + 12) != 0);
     }
    
    @Override
    protected final String updateKeyAfterInsert(UserInfo entity, long rowId) {
        // The key is the openid text, not the SQLite row id, so rowId is ignored and the key the
        // caller set is returned unchanged.
        return entity.getOpenid();
    }
    
    /**
     * A null entity gives a null key here instead of an exception.
     */
    @Override
    public String getKey(UserInfo entity) {
        if(entity != null) {
            return entity.getOpenid();
        } else {
            return null;
        }
    }

    /**
     * Dereferences entity directly, so the argument must not be null; an entity whose openid is
     * still null counts as having no key.
     */
    @Override
    public boolean hasKey(UserInfo entity) {
        return entity.getOpenid() != null;
    }

    /**
     * Tells greenDAO the DAO may change UserInfo objects, for example to store a key after an
     * insert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
