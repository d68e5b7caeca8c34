/*
 * Maps CartGreenDaoBean to one SQLite table for greenDAO. createTable and dropTable manage the
 * schema. bindValues copies an entity into statement parameters 1 to 17 for inserts and updates,
 * and the two readEntity methods and readKey rebuild data from a cursor row. The column order is
 * one shared contract across Properties, createTable, both bindValues overloads and both
 * readEntity methods, so a change to any of them must be made in all of them. The Long id in "_id"
 * is the key that updateKeyAfterInsert, getKey and hasKey expose to the base class.
 */
package com.fendevik.myzallsteel.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fendevik.myzallsteel.greendao.bean.CartGreenDaoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CART_GREEN_DAO_BEAN".
*/
public class CartGreenDaoBeanDao extends AbstractDao<CartGreenDaoBean, Long> {

    /**
     * Must stay equal to the quoted table name that createTable and dropTable repeat literally.
     */
    public static final String TABLENAME = "CART_GREEN_DAO_BEAN";

    /**
     * Properties of entity CartGreenDaoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position. readEntity reads it at that cursor offset,
         * and bindValues binds at that position plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive properties map to NOT NULL columns and are read without a null check. String
         * properties map to nullable TEXT columns.
         */
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property BreedName = new Property(2, String.class, "breedName", false, "BREED_NAME");
        public final static Property Spec = new Property(3, String.class, "spec", false, "SPEC");
        public final static Property Material = new Property(4, String.class, "material", false, "MATERIAL");
        public final static Property Brand = new Property(5, String.class, "brand", false, "BRAND");
        public final static Property City = new Property(6, String.class, "city", false, "CITY");
        public final static Property Factory = new Property(7, String.class, "factory", false, "FACTORY");
        public final static Property Price = new Property(8, float.class, "price", false, "PRICE");
        public final static Property Weight = new Property(9, float.class, "weight", false, "WEIGHT");
        public final static Property MaxCount = new Property(10, int.class, "maxCount", false, "MAX_COUNT");
        public final static Property TotalCount = new Property(11, int.class, "totalCount", false, "TOTAL_COUNT");
        public final static Property TotalWeight = new Property(12, float.class, "totalWeight", false, "TOTAL_WEIGHT");
        public final static Property AverageQty = new Property(13, float.class, "averageQty", false, "AVERAGE_QTY");
        public final static Property TotalPrice = new Property(14, float.class, "totalPrice", false, "TOTAL_PRICE");
        public final static Property WeightWay = new Property(15, String.class, "weightWay", false, "WEIGHT_WAY");
        /**
         * A boolean property backed by an INTEGER column.
         */
        public final static Property IsCheckTemp = new Property(16, boolean.class, "isCheckTemp", false, "IS_CHECK_TEMP");
    }


    /**
     * config supplies this DAO's table metadata and identity scope. daoSession is the owning
     * session, which builds this DAO in its constructor.
     */
    public CartGreenDaoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, CREATE TABLE errors if the table already exists. The column
        // order here fixes the ordinals used in Properties, bindValues and readEntity.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CART_GREEN_DAO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"BREED_NAME\" TEXT," + // 2: breedName
                "\"SPEC\" TEXT," + // 3: spec
                "\"MATERIAL\" TEXT," + // 4: material
                "\"BRAND\" TEXT," + // 5: brand
                "\"CITY\" TEXT," + // 6: city
                "\"FACTORY\" TEXT," + // 7: factory
                "\"PRICE\" REAL NOT NULL ," + // 8: price
                "\"WEIGHT\" REAL NOT NULL ," + // 9: weight
                "\"MAX_COUNT\" INTEGER NOT NULL ," + // 10: maxCount
                "\"TOTAL_COUNT\" INTEGER NOT NULL ," + // 11: totalCount
                "\"TOTAL_WEIGHT\" REAL NOT NULL ," + // 12: totalWeight
                "\"AVERAGE_QTY\" REAL NOT NULL ," + // 13: averageQty
                "\"TOTAL_PRICE\" REAL NOT NULL ," + // 14: totalPrice
                "\"WEIGHT_WAY\" TEXT," + // 15: weightWay
                "\"IS_CHECK_TEMP\" INTEGER NOT NULL );"); // 16: isCheckTemp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the DROP errors when the table is absent. DevOpenHelper passes
        // true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CART_GREEN_DAO_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CartGreenDaoBean entity) {
        // Bindings on a reused statement persist between executions. Without this clear, a null
        // field whose bind is skipped would silently reuse the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so AUTOINCREMENT picks the key. updateKeyAfterInsert copies a
        // row id back onto the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The parameter index is the property ordinal plus one. For example, Type has ordinal 1
        // and binds at index 2.
        stmt.bindLong(2, entity.getType());
 
        // A null String is skipped rather than bound, so after clearBindings the column receives
        // NULL, which the TEXT column allows.
        String breedName = entity.getBreedName();
        if (breedName != null) {
            stmt.bindString(3, breedName);
        }
 
        String spec = entity.getSpec();
        if (spec != null) {
            stmt.bindString(4, spec);
        }
 
        String material = entity.getMaterial();
        if (material != null) {
            stmt.bindString(5, material);
        }
 
        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(6, brand);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(7, city);
        }
 
        String factory = entity.getFactory();
        if (factory != null) {
            stmt.bindString(8, factory);
        }
        // Floats are widened to double here and narrowed again by getFloat in readEntity, so only
        // float precision survives.
        stmt.bindDouble(9, entity.getPrice());
        stmt.bindDouble(10, entity.getWeight());
        // The int is widened to long for binding and is narrowed back by getInt when read.
        stmt.bindLong(11, entity.getMaxCount());
        stmt.bindLong(12, entity.getTotalCount());
        stmt.bindDouble(13, entity.getTotalWeight());
        stmt.bindDouble(14, entity.getAverageQty());
        stmt.bindDouble(15, entity.getTotalPrice());
 
        String weightWay = entity.getWeightWay();
        if (weightWay != null) {
            stmt.bindString(16, weightWay);
        }
        // The boolean is stored as 1 or 0 to fit the INTEGER NOT NULL column. readEntity reads any
        // non-zero value as true.
        stmt.bindLong(17, entity.isCheckTemp() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CartGreenDaoBean entity) {
        // This overload does the same work through greenDAO's Database statement wrapper. Its
        // bindings must stay identical to the SQLiteStatement overload above, or rows written
        // through the two paths would differ.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
 
        String breedName = entity.getBreedName();
        if (breedName != null) {
            stmt.bindString(3, breedName);
        }
 
        String spec = entity.getSpec();
        if (spec != null) {
            stmt.bindString(4, spec);
        }
 
        String material = entity.getMaterial();
        if (material != null) {
            stmt.bindString(5, material);
        }
 
        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(6, brand);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(7, city);
        }
 
        String factory = entity.getFactory();
        if (factory != null) {
            stmt.bindString(8, factory);
        }
        stmt.bindDouble(9, entity.getPrice());
        stmt.bindDouble(10, entity.getWeight());
        stmt.bindLong(11, entity.getMaxCount());
        stmt.bindLong(12, entity.getTotalCount());
        stmt.bindDouble(13, entity.getTotalWeight());
        stmt.bindDouble(14, entity.getAverageQty());
        stmt.bindDouble(15, entity.getTotalPrice());
 
        String weightWay = entity.getWeightWay();
        if (weightWay != null) {
            stmt.bindString(16, weightWay);
        }
        stmt.bindLong(17, entity.isCheckTemp() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, and the key sits at
        // offset + 0. A NULL key yields null instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CartGreenDaoBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which equals the column order. For
        // example, price comes from offset + 8, matching Properties.Price.
        CartGreenDaoBean entity = new CartGreenDaoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // breedName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // spec
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // material
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // brand
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // city
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // factory
            cursor.getFloat(offset + 8), // price
            cursor.getFloat(offset + 9), // weight
            cursor.getInt(offset + 10), // maxCount
            cursor.getInt(offset + 11), // totalCount
            cursor.getFloat(offset + 12), // totalWeight
            cursor.getFloat(offset + 13), // averageQty
            cursor.getFloat(offset + 14), // totalPrice
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // weightWay
            cursor.getShort(offset + 16) != 0 // isCheckTemp
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CartGreenDaoBean entity, long rowId) {
        // Copies the generated row id onto the entity so later updates or deletes can find the
        // row. For example, inserting an entity with a null id that the database stores as row 5
        // sets id to 5 and returns 5.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CartGreenDaoBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CartGreenDaoBean entity, int offset) {
        // Overwrites every field of an existing entity, reading the same offsets as the
        // constructor-based readEntity, so a change to one method needs the same change in the
        // other.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setBreedName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSpec(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMaterial(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBrand(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCity(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFactory(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPrice(cursor.getFloat(offset + 8));
        entity.setWeight(cursor.getFloat(offset + 9));
        // maxCount, totalWeight and totalPrice have no setters in the bean, so they are assigned
        // directly.
        entity.maxCount = cursor.getInt(offset + 10);
        entity.setTotalCount(cursor.getInt(offset + 11));
        entity.totalWeight = cursor.getFloat(offset + 12);
        entity.setAverageQty(cursor.getFloat(offset + 13));
        entity.totalPrice = cursor.getFloat(offset + 14);
        entity.setWeightWay(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCheckTemp(cursor.getShort(offset + 16) != 0);
    }

    @Override
    public boolean hasKey(CartGreenDaoBean entity) {
        // True once id is set, either by the caller or by updateKeyAfterInsert. Unlike getKey,
        // this method expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits update operations on this entity type.
        return true;
    }

}
