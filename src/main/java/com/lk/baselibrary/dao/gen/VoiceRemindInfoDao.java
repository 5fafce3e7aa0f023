package com.lk.baselibrary.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lk.baselibrary.dao.VoiceRemindInfo;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "VOICE_REMIND_INFO".
*/
public class VoiceRemindInfoDao extends AbstractDao<VoiceRemindInfo, String> {

    public static final String TABLENAME = "VOICE_REMIND_INFO";

    /**
     * Properties of entity VoiceRemindInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is the server id of the reminder. Imei joins a reminder to its DeviceInfo row
         * (see _queryDeviceInfo_VoiceRemindInfos).
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Imei = new Property(1, String.class, "imei", false, "IMEI");
        public final static Property Text = new Property(2, String.class, "text", false, "TEXT");
        public final static Property Time = new Property(3, String.class, "time", false, "TIME");
        public final static Property Week = new Property(4, String.class, "week", false, "WEEK");
        public final static Property Status = new Property(5, int.class, "status", false, "STATUS");
        public final static Property Duration = new Property(6, float.class, "duration", false, "DURATION");
        public final static Property VoiceURL = new Property(7, String.class, "voiceURL", false, "VOICE_URL");
        public final static Property LocalAudioPath = new Property(8, String.class, "localAudioPath", false, "LOCAL_AUDIO_PATH");
    }

    private Query<VoiceRemindInfo> deviceInfo_VoiceRemindInfosQuery;

    public VoiceRemindInfoDao(DaoConfig config) {
        super(config);
    }
    
    public VoiceRemindInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VOICE_REMIND_INFO\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"IMEI\" TEXT," + // 1: imei
                "\"TEXT\" TEXT," + // 2: text
                "\"TIME\" TEXT," + // 3: time
                "\"WEEK\" TEXT," + // 4: week
                "\"STATUS\" INTEGER NOT NULL ," + // 5: status
                "\"DURATION\" REAL NOT NULL ," + // 6: duration
                "\"VOICE_URL\" TEXT," + // 7: voiceURL
                "\"LOCAL_AUDIO_PATH\" TEXT);"); // 8: localAudioPath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VOICE_REMIND_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VoiceRemindInfo entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(2, imei);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
 
        String week = entity.getWeek();
        if (week != null) {
            stmt.bindString(5, week);
        }
        stmt.bindLong(6, entity.getStatus());
        stmt.bindDouble(7, entity.getDuration());
 
        String voiceURL = entity.getVoiceURL();
        if (voiceURL != null) {
            stmt.bindString(8, voiceURL);
        }
 
        String localAudioPath = entity.getLocalAudioPath();
        if (localAudioPath != null) {
            stmt.bindString(9, localAudioPath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VoiceRemindInfo entity) {
        // Binds exactly as the DatabaseStatement overload above does, so the two must be kept in
        // step.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(2, imei);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
 
        String week = entity.getWeek();
        if (week != null) {
            stmt.bindString(5, week);
        }
        stmt.bindLong(6, entity.getStatus());
        stmt.bindDouble(7, entity.getDuration());
 
        String voiceURL = entity.getVoiceURL();
        if (voiceURL != null) {
            stmt.bindString(8, voiceURL);
        }
 
        String localAudioPath = entity.getLocalAudioPath();
        if (localAudioPath != null) {
            stmt.bindString(9, localAudioPath);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public VoiceRemindInfo readEntity(Cursor cursor, int offset) {
        // Each offset + n must follow the Properties ordinals and the column order in createTable.
        VoiceRemindInfo entity = new VoiceRemindInfo(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // imei
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // text
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // week
            cursor.getInt(offset + 5), // status
            cursor.getFloat(offset + 6), // duration
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // voiceURL
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // localAudioPath
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VoiceRemindInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setImei(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWeek(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.getInt(offset + 5));
        entity.setDuration(cursor.getFloat(offset + 6));
        entity.setVoiceURL(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLocalAudioPath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final String updateKeyAfterInsert(VoiceRemindInfo entity, long rowId) {
        // The key is the id text, not the SQLite row id, so rowId is ignored and the key the
        // caller set is returned unchanged.
        return entity.getId();
    }
    
    @Override
    public String getKey(VoiceRemindInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VoiceRemindInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "VoiceRemindInfos" to-many relationship of DeviceInfo. */
    public List<VoiceRemindInfo> _queryDeviceInfo_VoiceRemindInfos(String imei) {
        // Builds the shared query once, under the lock so that two threads cannot both build it.
        synchronized (this) {
            if (deviceInfo_VoiceRemindInfosQuery == null) {
                QueryBuilder<VoiceRemindInfo> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.Imei.eq(null));
                deviceInfo_VoiceRemindInfosQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own copy, so setting the parameter here cannot
        // change a query that another thread is running.
        Query<VoiceRemindInfo> query = deviceInfo_VoiceRemindInfosQuery.forCurrentThread();
        query.setParameter(0, imei);
        return query.list();
    }

}
