/*
 * Stand-in for LitePal's DataSupport (org.litepal:core, not served here): a small object-relational
 * layer over Android's SQLite. Each model class is one table named after the class, with one column
 * per field of a simple type (numbers, booleans, chars, strings) and an auto-increment "id" key; the
 * table is made, and missing columns added, on first use. Nested models are not stored themselves; a
 * field List<B> of model A is a one-to-many association: B's table gets the foreign key column
 * "a_id" holding the row id of A, set when A is saved for the Bs saved before it, and when each B is
 * saved after it. An eager find fills a model's field holding another model from that model's
 * "<its model>_id" column (the other side of such a list). update(id) writes only the fields that do
 * not hold their default value (null, 0, false), as LitePal does. Conditions are LitePal's: the first
 * string is the where clause with ? marks, the rest its values; a "<model>_id" column they name is
 * made on first use like the others.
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataSupport {
    private static final String DB_NAME = "litepal.db";
    private static SQLiteDatabase sDb;
    private static final Pattern FOREIGN_KEY = Pattern.compile("\\b([a-z]\\w*_id)\\b", Pattern.CASE_INSENSITIVE);
    /** the columns of each table made so far */
    private static final Map<String, Set<String>> sColumns = new HashMap<>();

    /** the row id once saved; 0 before */
    private transient long baseObjId;
    /** foreign keys of the models whose lists hold this one, written when this one is saved */
    private transient Map<String, Long> foreignKeys;

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        return findAll(modelClass, false, ids);
    }

    public static <T> List<T> findAll(Class<T> modelClass, boolean isEager, long... ids) {
        List<T> found = query(modelClass, ids == null || ids.length == 0 ? null : idsIn(ids), "id", null);
        if (isEager) {
            for (T model : found) {
                loadHolders(model);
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

    /** fills the model's fields holding another model from the "<its model>_id" columns of the model's row */
    private static void loadHolders(Object model) {
        String table = tableName(model.getClass());
        try {
            for (Class<?> c = model.getClass(); c != null && c != DataSupport.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || !DataSupport.class.isAssignableFrom(f.getType())) {
                        continue;
                    }
                    String key = column(table, tableName(f.getType()) + "_id");
                    long holder = 0;
                    try (Cursor row = table(model.getClass()).query(table, new String[]{key}, "id = ?",
                            new String[]{String.valueOf(((DataSupport) model).baseObjId)}, null, null, null)) {
                        holder = row.moveToFirst() && !row.isNull(0) ? row.getLong(0) : 0;
                    }
                    List<?> found = holder == 0 ? new ArrayList<>() : query(f.getType(), new String[]{"id = ?", String.valueOf(holder)}, null, null);
                    f.setAccessible(true);
                    f.set(model, found.isEmpty() ? null : found.get(0));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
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
        foreignKeyColumns(tableName(modelClass), conditions[0]);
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
        ContentValues values = values(this);
        if (foreignKeys != null) {
            for (Map.Entry<String, Long> key : foreignKeys.entrySet()) {
                column(tableName(getClass()), key.getKey());
                values.put(key.getKey(), key.getValue());
            }
        }
        if (baseObjId > 0) {
            db.update(tableName(getClass()), values, "id = ?", new String[]{String.valueOf(baseObjId)});
        } else {
            long id = db.insertOrThrow(tableName(getClass()), null, values);
            if (id < 0) {
                throw new IllegalStateException("save failed: " + getClass().getName());
            }
            setId(this, id);
        }
        linkChildren();
    }

    /** gives every model in this one's lists this one's row id as its foreign key */
    private void linkChildren() {
        String key = tableName(getClass()) + "_id";
        try {
            for (Class<?> c = getClass(); c != null && c != DataSupport.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || !List.class.isAssignableFrom(f.getType())
                            || !(f.getGenericType() instanceof ParameterizedType)) {
                        continue;
                    }
                    Type item = ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
                    if (!(item instanceof Class) || !DataSupport.class.isAssignableFrom((Class<?>) item)) {
                        continue;
                    }
                    f.setAccessible(true);
                    List<?> children = (List<?>) f.get(this);
                    for (Object o : children == null ? new ArrayList<>() : children) {
                        DataSupport child = (DataSupport) o;
                        if (child.foreignKeys == null) {
                            child.foreignKeys = new HashMap<>();
                        }
                        child.foreignKeys.put(key, baseObjId);
                        if (child.baseObjId > 0) {
                            String childTable = tableName(child.getClass());
                            ContentValues fk = new ContentValues();
                            fk.put(column(childTable, key), baseObjId);
                            table(child.getClass()).update(childTable, fk, "id = ?", new String[]{String.valueOf(child.baseObjId)});
                        }
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** writes this model's fields that do not hold their default value into the row with the given id; the count of rows changed */
    public int update(long id) {
        ContentValues values = values(this);
        for (String column : new HashSet<>(values.keySet())) {
            Object value = values.get(column);
            if (value == null || value instanceof Number && ((Number) value).doubleValue() == 0) {
                values.remove(column);
            }
        }
        return values.size() == 0 ? 0 : table(getClass()).update(tableName(getClass()), values, "id = ?", new String[]{String.valueOf(id)});
    }

    static <T> List<T> query(Class<T> modelClass, String[] conditions, String orderBy, String limit) {
        SQLiteDatabase db = table(modelClass);
        String where = conditions == null || conditions.length == 0 ? null : conditions[0];
        String[] args = conditions == null || conditions.length == 0 ? null : tail(conditions);
        if (where != null) {
            foreignKeyColumns(tableName(modelClass), where);
        }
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
            sColumns.clear();
        }
        String name = tableName(cls);
        if (!sColumns.containsKey(name)) {
            sDb.execSQL("create table if not exists " + name + " (id integer primary key autoincrement)");
            Set<String> existing = new HashSet<>();
            try (Cursor c = sDb.rawQuery("pragma table_info(" + name + ")", null)) {
                while (c.moveToNext()) {
                    existing.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase());
                }
            }
            sColumns.put(name, existing);
            for (Field f : columns(cls)) {
                addColumn(name, f.getName().toLowerCase(), sqlType(f.getType()));
            }
        }
        return sDb;
    }

    private static synchronized void addColumn(String table, String column, String type) {
        if (sColumns.get(table).add(column)) {
            sDb.execSQL("alter table " + table + " add column " + column + " " + type);
        }
    }

    /** the foreign key column of a table (made when missing); its name */
    private static String column(String table, String key) {
        addColumn(table, key.toLowerCase(), "integer");
        return key;
    }

    /** makes the "<model>_id" columns a where clause names */
    private static void foreignKeyColumns(String table, String where) {
        Matcher m = FOREIGN_KEY.matcher(where);
        while (m.find()) {
            column(table, m.group(1));
        }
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

    private static ContentValues values(Object model) {
        ContentValues v = new ContentValues();
        try {
            for (Field f : columns(model.getClass())) {
                Object value = f.get(model);
                String column = f.getName().toLowerCase();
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
