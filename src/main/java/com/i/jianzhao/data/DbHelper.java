/*
 * Generic reflection-based SQLite store that keeps objects of one model class in a table named
 * after the class's simple name. Columns come from fields marked with @DBColumn, and every row
 * also gets a json column that holds the whole object serialized by JsonUtil. Reads fetch only
 * that json column and deserialize it back into the class, so the other columns serve as search
 * and key columns. Each public operation opens the database through a MySQLiteHelper built for
 * this instance and closes it before returning, so no connection is held between calls.
 */
package com.i.jianzhao.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.i.core.data.DBColumn;
import com.i.core.utils.DateUtil;
import com.i.core.utils.JsonUtil;
import com.i.core.utils.LogUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Table：类名的简单类型
 */
public class DbHelper<T>
{
    /**
     * Name of the extra column that stores the whole serialized object; MySQLiteHelper adds it to
     * every table as text not null.
     */
    protected static final String JSON_COLUMN = "json";//常量
    /**
     * Version handed to SQLiteOpenHelper; raising it above the version stored on the device makes
     * MySQLiteHelper.onUpgrade run on the next open.
     */
    public static int DB_version = 4;//数据库版本号
    static String DB_name = "WANTDB";//数据库名称
    /**
     * Model class used for reflection over its fields, for JSON deserialization and, through its
     * simple name, as the table name.
     */
    private Class<T> clazz;
    private SQLiteOpenHelper dbHelper;

    /**
     * @param clazz 类的具体类型
     */
    public DbHelper(Context context, Class<T> clazz)
    {
        this.clazz = clazz;
        // All DbHelper instances open the same database file, and the helper's onCreate builds the
        // Account and SearchHistory tables whatever clazz is.
        this.dbHelper = new MySQLiteHelper(this, context);
    }

    /**
     * 删除所有数据
     *
     * @return 删除多少个
     */
    public int deleteAll()
    {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            // A null where clause makes SQLiteDatabase.delete remove every row and return the
            // number of rows removed.
            return db.delete(getTableName(), null, null);
        } finally {
            db.close();
        }
    }

    /**
     * 单个删除
     *
     * @param id 主键id
     * @return 删除多少个
     */
    public int deleteById(String id)
    {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            String primaryColumn = getPrimaryColumn();
            // The id is bound as a string argument, so it must match the stored primary-key value
            // as SQLite compares it.
            return db.delete(getTableName(), primaryColumn + "=?", new String[]{id});
        } finally {
            db.close();
        }
    }

    /**
     * 动态查找，返回数据
     */
    public List<T> findByCondition(String selectionString, String... selectionArgs)
    {
        return findByCondition(selectionString, selectionArgs, null, null);
    }

    /**
     * Full query form: selectionArgs fill the ? marks of selectionString in order, and orderBy and
     * limit go straight into the SQL, with null meaning none.
     */
    public List<T> findByCondition(String selectionString, String[] selectionArgs, String orderBy, String limit)
    {
        List<T> resultList = new ArrayList<T>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query(getTableName(),//表名
                new String[]{JSON_COLUMN},//字段组
                selectionString,//条件
                selectionArgs,//参数,替换？用的
                null,//group by 有哪个字段group
                null,//having
                orderBy,//order by 怎么排序
                limit//limit 一页几个
        );
        try {
            // The loop runs getCount times and advances with moveToNext each time, so every
            // returned row is visited exactly once.
            int row = cursor.getCount();
            String jsonString;
            for (int i = 0; i < row; i++) {
                cursor.moveToNext();
                // Index 0 is the json column, the only column the query asks for.
                jsonString = cursor.getString(0);//数据库的 0 ，1 ，2这种有索引下标
                // Rows whose json is null or empty are skipped, so the list can be shorter than
                // the row count; an empty result gives an empty list, never null.
                if (!TextUtils.isEmpty(jsonString)) {
                    T t = JsonUtil.getInstance().fromJson(jsonString, clazz);//转回对应的类
                    resultList.add(t);
                }
            }
        } finally {
            cursor.close();
            db.close();
        }
        return resultList;
    }

    /**
     * 通过主键查找单个对象
     */
    public T findById(String itemId){
        // Returns the first match or null; the primary key is normally unique, so at most one row
        // is expected.
        List<T> list = findByCondition(getPrimaryColumn() + "=?", itemId);//findByCondition方法
        return (list == null || list.size() == 0) ? null : list.get(0);
    }

    /**
     * 通过对象的@DBColumn注解将对象转换成弄成数据库创建表的格式
     */
    protected ContentValues getColumnPair(T t)
    {
        ContentValues values = new ContentValues();
        //遍历对象，取出为数据库需要的column
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {//遍历原Field数组

            //取注解，有注解走后续，不然跳过
            DBColumn dbColumn = field.getAnnotation(DBColumn.class);
            String fieldName;

            if (dbColumn == null) continue;//无注解的字段跳过
            // A name of auto means the Java field name becomes the column name; any other value is
            // used as the column name verbatim.
            if ("auto".equals(dbColumn.name())) {
                fieldName = field.getName();
            } else {
                fieldName = dbColumn.name();
            }

            try {
                // Needed so private model fields can be read by reflection.
                field.setAccessible(true);//使用setAccessible 方法，允许更改修饰符
                Object value = field.get(t);//get获取实例字段的值
                // Dates are checked before the column type, so a Date field is always stored as
                // the text from DateUtil.date2str, even in an INTEGER or JSON column.
                if (value instanceof Date) {//日期属于文本，单独处理，原有的value对应关系赋值操作
                    values.put(fieldName, DateUtil.date2str((Date) value));
                } else if (dbColumn.type() == DBColumn.Type.TEXT) {
                    // String.valueOf turns a null field into the four-letter text null rather than
                    // an SQL NULL.
                    values.put(fieldName, String.valueOf(value));
                } else if (dbColumn.type() == DBColumn.Type.INTEGER) {
                    if (value instanceof Integer) {
                        values.put(fieldName, (int) value);
                    } else if (value instanceof Boolean) {
                        values.put(fieldName, (boolean) value ? 1 : 0);
                    } else if (value == null) {
                        values.putNull(fieldName);
                    } else if (value instanceof Long) {
                        values.put(fieldName, (Long) value);
                    } else {
                        // Other values are parsed from their text, so a Short of 7 becomes 7; text
                        // that is not a whole number throws NumberFormatException, which is not
                        // caught here.
                        values.put(fieldName, Integer.parseInt(String.valueOf(value)));
                    }
                } else if (dbColumn.type() == DBColumn.Type.JSON) {
                    values.put(fieldName, JsonUtil.getInstance().toJson(value));
                } else {
                    // Reached only for a DBColumn.Type other than TEXT, INTEGER and JSON, and
                    // stops the whole conversion.
                    throw new RuntimeException("un_support - 在注解中");
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // The whole object is always serialized into the json column, which is what the find
        // methods read back.
        values.put(JSON_COLUMN, JsonUtil.getInstance().toJson(t));//整体转json
        return values;
    }

    /**
     * 获取主键列名
     */
    protected String getPrimaryColumn()
    {
        String primary;
        // Only fields declared on clazz itself are searched, in the order getDeclaredFields
        // returns them.
        Field[] fields = clazz.getDeclaredFields();//获取类的字段
        //获取主键
        for (Field field : fields) {//遍历类字段，找有主键注解的字段
            DBColumn column = field.getAnnotation(DBColumn.class);//获取对应的注解
            if (column == null) continue;
            // The first primary field found wins; a class with no primary field reaches the
            // exception below.
            if (column.primary()) {
                if ("auto".equals(column.name())) {
                    primary = field.getName();
                } else {
                    primary = column.name();
                }
                return primary;
            }
        }
        throw new RuntimeException("没有找到主键，需要model对象添加主键，或者子类实现该方法");
    }

    public String getTableName()
    {
        // For a model class SearchHistory the table is named SearchHistory, matching the name
        // MySQLiteHelper used to create it.
        return clazz.getSimpleName();//获取类的简单名称
    }

    /**
     * 入库
     */
    public void insert(T t)
    {
        LogUtil.d("insert " + getTableName());
        ContentValues values = getColumnPair(t);
        SQLiteDatabase db = dbHelper.getWritableDatabase();//准备进行读写
        try {
            // SQLiteDatabase.insert reports a failed insert, such as a duplicate primary key, by
            // returning -1; that value is not checked here.
            db.insert(getTableName(), null, values);
        } finally {
            db.close();
        }
    }

    /**
     * 更新
     *
     * @return 修改数量
     */
    public int updateById(T t)
    {
        LogUtil.d("udpate " + getTableName());
        ContentValues values = getColumnPair(t);
        SQLiteDatabase db = dbHelper.getWritableDatabase();//准备进行读写

        String primaryColumn = getPrimaryColumn();
        try {
            // The key value is read back from the built ContentValues, so the object itself must
            // carry the primary key of the row to change; a key with no matching row updates 0
            // rows.
            return db.update(getTableName(), values, primaryColumn + "=?", new String[]{values.getAsString(primaryColumn)});
        } finally {
            db.close();
        }
    }

}
