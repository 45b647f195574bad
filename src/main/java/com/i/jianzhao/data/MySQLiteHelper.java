/*
 * SQLiteOpenHelper for the shared database that builds one table per model class from the class's
 * @DBColumn fields, plus a json text column. onCreate creates the Account and SearchHistory
 * tables, and onUpgrade first adds any newly annotated columns to tables that already exist, then
 * reruns onCreate so missing tables appear. Table and column names follow the same rules as
 * DbHelper: the class's simple name, and the field name when the annotation name is auto.
 */
package com.i.jianzhao.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.i.core.data.DBColumn;
import com.i.core.utils.LogUtil;
import com.i.core.utils.StringUtil;
import com.i.jianzhao.model.Account;
import com.i.jianzhao.model.SearchHistory;

import java.lang.reflect.Field;

class MySQLiteHelper extends SQLiteOpenHelper
{
    final DbHelper owner;

    public MySQLiteHelper(DbHelper dbHelper, Context context)
    {
        super(context, DbHelper.DB_name, null, DbHelper.DB_version);
        this.owner = dbHelper;
    }

    private void _createTable(SQLiteDatabase db, Class clazz)
    {
        // Column definitions follow the same naming rule DbHelper uses when it writes rows, so the
        // names it puts in ContentValues match the table.
        LogUtil.d("create table  if not exists " + clazz.getSimpleName());
        StringBuffer body = new StringBuffer();
        Field[] fields = clazz.getDeclaredFields();//获取的是所有字段，而非私有

        //遍历每个属性（字段）
        for (Field field : fields) {

            DBColumn annotation = field.getAnnotation(DBColumn.class);
            if (annotation == null) continue;

            String fieldName;
            if ("auto".equals(annotation.name()))//注解name为auto时用字段名，否则用注解中的名字
            {
                fieldName = field.getName();
            } else {
                fieldName = annotation.name();
            }

            //用空格拼接
            String[] array = new String[]{//DBColumn的注解，名字类型，主键，非空
                    fieldName,//注解没有设置name的，就默认用字段的名字为标签名
                    annotation.type().getValue(),
                    (annotation.primary()) ? "PRIMARY KEY" : "",//主键
                    (annotation.notNull()) ? "not null" : ""//非空
            };
            body.append(StringUtil.join(array, " "));//拼接创建命令
            body.append(",\n");
        }

        // The json column closes the list with no trailing comma, so the comma after each field
        // line stays valid SQL.
        body.append(DbHelper.JSON_COLUMN + " text not null");
        // if not exists makes a rerun over an existing table do nothing, which onUpgrade relies
        // on.
        final String sql = String.format("create Table if not exists  %s (\n%s\n)", clazz.getSimpleName(), body);
        LogUtil.d("createDB:" + sql);
        db.execSQL(sql);
    }

    private void _onUpgrade(SQLiteDatabase db, Class clazz)
    {
        LogUtil.d("update table " + clazz.getSimpleName());
        db.execSQL("DROP TABLE IF EXISTS " + clazz.getSimpleName());
    }

    private void _addColumns(SQLiteDatabase db, Class clazz)
    {
        // Adds the @DBColumn columns that an older table lacks; its rows are kept.
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + clazz.getSimpleName() + ")", null);
        // Leading and trailing commas let a name be matched whole: with columns ",id,json," a
        // check for ",name," cannot hit the text of a longer name that contains it.
        StringBuffer columns = new StringBuffer(",");
        while (cursor.moveToNext()) {
            columns.append(cursor.getString(1)).append(",");
        }
        cursor.close();
        for (Field field : clazz.getDeclaredFields()) {
            DBColumn annotation = field.getAnnotation(DBColumn.class);
            if (annotation == null) continue;
            String fieldName = "auto".equals(annotation.name()) ? field.getName() : annotation.name();
            if (columns.length() > 1 && columns.indexOf("," + fieldName + ",") < 0) {
                db.execSQL("ALTER TABLE " + clazz.getSimpleName() + " ADD COLUMN " + fieldName + " " + annotation.type().getValue());
            }
        }
    }

    @Override//重写，表的创建---第一次数据库创建时回调
    public final void onCreate(SQLiteDatabase db)
    {
        // Both tables are created here regardless of which model class the owning DbHelper serves.
        _createTable(db, Account.class);
        _createTable(db, SearchHistory.class);
    }

    @Override//表的更新---新数据库版本比系统的高时触发
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Existing tables get the columns they lack and keep their rows; missing tables are created.
        _addColumns(db, Account.class);
        _addColumns(db, SearchHistory.class);
        // Tables that already exist are left untouched because creation uses if not exists.
        onCreate(db);//还是新建
    }
}
