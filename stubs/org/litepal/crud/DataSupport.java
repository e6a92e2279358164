/*
 * Stand-in for LitePal's DataSupport (org.litepal:core, not served here): a small object-relational
 * layer over Android's SQLite. Each model class is one table named after the class, with one column
 * per field of a simple type (numbers, booleans, chars, strings) and an auto-increment "id" key; the
 * table is made, and missing columns added, on first use. Associations are LitePal's: a field holding
 * another model keeps that model's row id in a column "<its table>_id"; saving a model whose list field
 * holds saved models writes this model's id into their "<this table>_id" column; eager finds fill both
 * kinds of field from those columns. update(id) writes only the fields that do not hold their default
 * value (null, 0, false), as LitePal does.
 * Conditions are LitePal's: the first string is the where clause with ? marks, the rest its values.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePalApplication;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataSupport {
    private static final String DB_NAME = "litepal.db";
    private static SQLiteDatabase sDb;
    private static final Set<String> sReadyTables = new HashSet<>();

    /** the row id once saved; 0 before */
    private transient long baseObjId;

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        return findAll(modelClass, false, ids);
    }

    public static <T> List<T> findAll(Class<T> modelClass, boolean isEager, long... ids) {
        List<T> found;
        if (ids == null || ids.length == 0) {
            found = query(modelClass, null, "id", null);
        } else {
            found = query(modelClass, idsIn(ids), "id", null);
        }
        if (isEager) {
            for (T model : found) {
                loadAssociations(model);
            }
        }
        return found;
    }

    private static String[] idsIn(long... ids) {
        StringBuilder in = new StringBuilder("id in (");
        String[] args = new String[ids.length + 1];
        for (int i = 0; i < ids.length; i++) {
            in.append(i == 0 ? "?" : ",?");
            args[i + 1] = String.valueOf(ids[i]);
        }
        args[0] = in.append(")").toString();
        return args;
    }

    public static <T> T findFirst(Class<T> modelClass) {
        List<T> list = query(modelClass, null, "id", "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public static <T> T findLast(Class<T> modelClass) {
        List<T> list = query(modelClass, null, "id desc", "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = table(modelClass);
        if (conditions == null || conditions.length == 0) {
            return db.delete(tableName(modelClass), null, null);
        }
        return db.delete(tableName(modelClass), conditions[0], tail(conditions));
    }

    /** inserts this model, or updates its row when it was saved before */
    public boolean save() {
        try {
            saveThrows();
            return true;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void saveThrows() {
        SQLiteDatabase db = table(getClass());
        ContentValues values = values(this, false);
        if (baseObjId > 0) {
            db.update(tableName(getClass()), values, "id = ?", new String[]{String.valueOf(baseObjId)});
        } else {
            long id = db.insertOrThrow(tableName(getClass()), null, values);
            if (id < 0) {
                throw new IllegalStateException("save failed: " + getClass().getName());
            }
            setId(this, id);
        }
        saveListAssociations();
    }

    /** writes this model's fields that do not hold their default value into the row with the given id; the count of rows changed */
    public int update(long id) {
        ContentValues values = values(this, true);
        return values.size() == 0 ? 0 : table(getClass()).update(tableName(getClass()), values, "id = ?", new String[]{String.valueOf(id)});
    }

    /** the saved models of this model's list fields get this model's id in their "<this table>_id" column */
    private void saveListAssociations() {
        try {
            for (Field f : listAssociations(getClass())) {
                Collection<?> list = (Collection<?>) f.get(this);
                if (list == null) {
                    continue;
                }
                Class<?> element = elementType(f);
                String column = tableName(getClass()) + "_id";
                SQLiteDatabase db = table(element);
                addColumn(db, tableName(element), column, "integer");
                for (Object o : list) {
                    long id = ((DataSupport) o).baseObjId;
                    if (id > 0) {
                        ContentValues v = new ContentValues();
                        v.put(column, baseObjId);
                        db.update(tableName(element), v, "id = ?", new String[]{String.valueOf(id)});
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** fills the model's association fields from the id columns: the model a field holds, the models that hold it in a list */
    private static void loadAssociations(Object model) {
        long id = ((DataSupport) model).baseObjId;
        try {
            for (Field f : singleAssociations(model.getClass())) {
                String column = tableName(f.getType()) + "_id";
                List<?> row = query(model.getClass(), new String[]{"id = ?", String.valueOf(id)}, null, null, column);
                Object ownerId = row.isEmpty() ? null : row.get(0);
                if (ownerId != null) {
                    List<?> owner = query(f.getType(), new String[]{"id = ?", ownerId.toString()}, null, null);
                    f.set(model, owner.isEmpty() ? null : owner.get(0));
                }
            }
            for (Field f : listAssociations(model.getClass())) {
                Class<?> element = elementType(f);
                String column = tableName(model.getClass()) + "_id";
                addColumn(table(element), tableName(element), column, "integer");
                if (f.getType().isAssignableFrom(ArrayList.class)) {
                    f.set(model, new ArrayList<>(query(element, new String[]{column + " = ?", String.valueOf(id)}, "id", null)));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** one column's values of the rows of a condition */
    private static List<Object> query(Class<?> modelClass, String[] conditions, String orderBy, String limit, String column) {
        SQLiteDatabase db = table(modelClass);
        List<Object> values = new ArrayList<>();
        try (Cursor c = db.query(tableName(modelClass), new String[]{column}, conditions[0], tail(conditions), null, null, orderBy, limit)) {
            while (c.moveToNext()) {
                values.add(c.isNull(0) ? null : c.getLong(0));
            }
        }
        return values;
    }

    static <T> List<T> query(Class<T> modelClass, String[] conditions, String orderBy, String limit) {
        SQLiteDatabase db = table(modelClass);
        String where = conditions == null || conditions.length == 0 ? null : conditions[0];
        String[] args = conditions == null || conditions.length == 0 ? null : tail(conditions);
        List<T> result = new ArrayList<>();
        try (Cursor c = db.query(tableName(modelClass), null, where, args, null, null, orderBy, limit)) {
            while (c.moveToNext()) {
                T model = newInstance(modelClass);
                for (Field f : columns(modelClass)) {
                    int index = c.getColumnIndex(f.getName().toLowerCase());
                    if (index >= 0 && !c.isNull(index)) {
                        f.set(model, read(c, index, f.getType()));
                    }
                }
                setId(model, c.getLong(c.getColumnIndexOrThrow("id")));
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    private static String[] tail(String[] conditions) {
        return conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    private static String tableName(Class<?> cls) {
        return cls.getSimpleName().toLowerCase();
    }

    private static synchronized SQLiteDatabase table(Class<?> cls) {
        if (sDb == null || !sDb.isOpen()) {
            sDb = LitePalApplication.getContext().openOrCreateDatabase(DB_NAME, 0, null);
            sReadyTables.clear();
        }
        String name = tableName(cls);
        if (sReadyTables.add(name)) {
            sDb.execSQL("create table if not exists " + name + " (id integer primary key autoincrement)");
            Set<String> existing = new HashSet<>();
            try (Cursor c = sDb.rawQuery("pragma table_info(" + name + ")", null)) {
                while (c.moveToNext()) {
                    existing.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase());
                }
            }
            for (Field f : columns(cls)) {
                String column = f.getName().toLowerCase();
                if (!existing.contains(column)) {
                    sDb.execSQL("alter table " + name + " add column " + column + " " + sqlType(f.getType()));
                }
            }
            for (Field f : singleAssociations(cls)) {
                String column = tableName(f.getType()) + "_id";
                if (!existing.contains(column)) {
                    sDb.execSQL("alter table " + name + " add column " + column + " integer");
                }
            }
        }
        return sDb;
    }

    private static void addColumn(SQLiteDatabase db, String table, String column, String type) {
        try (Cursor c = db.rawQuery("pragma table_info(" + table + ")", null)) {
            while (c.moveToNext()) {
                if (column.equalsIgnoreCase(c.getString(c.getColumnIndexOrThrow("name")))) {
                    return;
                }
            }
        }
        db.execSQL("alter table " + table + " add column " + column + " " + type);
    }

    /** fields holding another model */
    private static List<Field> singleAssociations(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Field f : declared(cls)) {
            if (DataSupport.class.isAssignableFrom(f.getType())) {
                fields.add(f);
            }
        }
        return fields;
    }

    /** fields holding a list of models */
    private static List<Field> listAssociations(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Field f : declared(cls)) {
            if (Collection.class.isAssignableFrom(f.getType()) && elementType(f) != null) {
                fields.add(f);
            }
        }
        return fields;
    }

    private static Class<?> elementType(Field f) {
        Type t = f.getGenericType();
        if (t instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
            if (arg instanceof Class && DataSupport.class.isAssignableFrom((Class<?>) arg)) {
                return (Class<?>) arg;
            }
        }
        return null;
    }

    /** the non-static, non-transient fields of the model's classes */
    private static List<Field> declared(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic()) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    /** fields stored as columns: the simple-typed, non-static, non-transient ones, "id" aside */
    private static List<Field> columns(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || sqlType(f.getType()) == null
                        || f.getName().equalsIgnoreCase("id") || f.isSynthetic()) {
                    continue;
                }
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "text";
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) return "real";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class) {
            return "integer";
        }
        return null;
    }

    /** the model's columns; without those holding their default value when skipDefaults */
    private static ContentValues values(Object model, boolean skipDefaults) {
        ContentValues v = new ContentValues();
        try {
            for (Field f : singleAssociations(model.getClass())) {
                DataSupport other = (DataSupport) f.get(model);
                if (other != null && other.baseObjId > 0) {
                    v.put(tableName(f.getType()) + "_id", other.baseObjId);
                }
            }
            for (Field f : columns(model.getClass())) {
                Object value = f.get(model);
                String column = f.getName().toLowerCase();
                if (skipDefaults && (value == null || value.equals(Boolean.FALSE) || value instanceof Number && ((Number) value).doubleValue() == 0
                        || value instanceof Character && (Character) value == 0)) {
                    continue;
                }
                if (value == null) v.putNull(column);
                else if (value instanceof Boolean) v.put(column, (Boolean) value ? 1 : 0);
                else if (value instanceof Character) v.put(column, value.toString());
                else if (value instanceof Double || value instanceof Float) v.put(column, ((Number) value).doubleValue());
                else if (value instanceof Number) v.put(column, ((Number) value).longValue());
                else v.put(column, value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return v;
    }

    private static Object read(Cursor c, int index, Class<?> t) {
        if (t == String.class) return c.getString(index);
        if (t == char.class || t == Character.class) return c.getString(index).charAt(0);
        if (t == double.class || t == Double.class) return c.getDouble(index);
        if (t == float.class || t == Float.class) return c.getFloat(index);
        if (t == long.class || t == Long.class) return c.getLong(index);
        if (t == short.class || t == Short.class) return c.getShort(index);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(index);
        if (t == boolean.class || t == Boolean.class) return c.getInt(index) != 0;
        return c.getInt(index);
    }

    private static <T> T newInstance(Class<T> cls) throws ReflectiveOperationException {
        Constructor<T> ctor = cls.getDeclaredConstructor();
        ctor.setAccessible(true);
        return ctor.newInstance();
    }

    /** keeps the row id, and copies it into a model field named "id" as LitePal does */
    private static void setId(Object model, long id) {
        if (model instanceof DataSupport) {
            ((DataSupport) model).baseObjId = id;
        }
        for (Class<?> c = model.getClass(); c != null && c != DataSupport.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField("id");
                f.setAccessible(true);
                if (f.getType() == long.class || f.getType() == Long.class) f.set(model, id);
                else if (f.getType() == int.class || f.getType() == Integer.class) f.set(model, (int) id);
                return;
            } catch (NoSuchFieldException ignored) {
                // not in this class: look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
