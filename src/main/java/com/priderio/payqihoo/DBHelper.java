/*
 * SQLite helper for a table that is used as a single record of role and balance fields. onCreate
 * builds the table, and queryData copies the first row into ContentValues. updateData rewrites
 * that row, or inserts one with a generated role id if the table is empty. Both methods open the
 * database and close it before returning.
 */
package com.priderio.payqihoo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.Random;

public class DBHelper extends SQLiteOpenHelper
{
	public static final String DB_NAME = "onemore.db";

	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on existing databases, and onUpgrade
	 * leaves the table unchanged.
	 */
	public static final int DB_VERSION = 1;

	public static final String TABLE_NAME = "t_person";

	public static final String TYPE = "type";

	public static final String ROLEID = "roleid";

	public static final String ROLENAME = "rolename";

	public static final String BALANCEID = "balanceid";

	public static final String BALANCENAME = "balancename";

	public static final String BALANCENUM = "balancenum";

	public static final String LEVEL = "level";

	public DBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate( SQLiteDatabase db ) {
		// Every data column is varchar, so numbers such as balance and level are stored and read
		// back as strings. _id is the only integer column.
		String createSQL = "create table " + TABLE_NAME + "(_id integer primary key autoincrement, " +
						   TYPE + " varchar, " +
						   ROLEID + " varchar, " +
						   ROLENAME + " varchar, " +
						   BALANCEID + " varchar, " +
						   BALANCENAME + " varchar, " +
						   BALANCENUM + " varchar, " +
						   LEVEL + " varchar)";
		db.execSQL(createSQL);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	//查询数据
	public ContentValues queryData() {
		// Stays null when the table has no rows. With no ORDER BY, only the first row SQLite
		// returns is read.
		ContentValues values = null;
		// The first call here creates the database file and runs onCreate.
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, null);
		if (cursor.moveToNext()) {
			values = new ContentValues();
			//得到查询的内容
			String type = cursor.getString(cursor.getColumnIndex(TYPE));
			String roleId = cursor.getString(cursor.getColumnIndex(ROLEID));
			String roleName = cursor.getString(cursor.getColumnIndex(ROLENAME));
			String balanceId = cursor.getString(cursor.getColumnIndex(BALANCEID));
			String balanceName = cursor.getString(cursor.getColumnIndex(BALANCENAME));
			String balanceNum = cursor.getString(cursor.getColumnIndex(BALANCENUM));
			String level = cursor.getString(cursor.getColumnIndex(LEVEL));
			values.put(TYPE,type);
			values.put(ROLEID,roleId);
			values.put(ROLENAME,roleName);
			values.put(BALANCEID,balanceId);
			values.put(BALANCENAME,balanceName);
			values.put(BALANCENUM,balanceNum);
			values.put(LEVEL,level);
			Log.i("PayQihoo","查询数据成功===================== roleid = " + roleId + " rolename = " + roleName + " balancenum = " + balanceNum + " level = " + level);
		}
		// The values are copied into ContentValues first, because the cursor and database are
		// closed before returning.
		cursor.close();
		db.close();
		return values;
	}

	//更新或插入数据
	public void updateData(String type, String roleName, String balanceId, String balanceName, String balanceNum, String level) {
		SQLiteDatabase db = getWritableDatabase();

		String roleId;

		// Only the first row is checked. If a row exists, its roleid is kept and its other fields
		// are replaced.
		Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, null);
		if (cursor.moveToNext()) {
			roleId = cursor.getString(cursor.getColumnIndex(ROLEID));
			cursor.close();
			ContentValues values = new ContentValues();
			values.put(TYPE,type);
			values.put(ROLENAME,roleName);
			values.put(BALANCEID,balanceId);
			values.put(BALANCENAME,balanceName);
			values.put(BALANCENUM,balanceNum);
			values.put(LEVEL,level);

			// roleid is not in values, so it stays unchanged. Every row that has this roleid is
			// updated.
			db.update(TABLE_NAME,values,"roleid = ?",new String[]{roleId});
			Log.i("PayQihoo","修改数据成功===================== roleid = " + roleId + " rolename = " + roleName + " balancenum = " + balanceNum + " level = " + level);
		} else {
			cursor.close();
			ContentValues values = new ContentValues();
			values.put(TYPE, type);
			int MIN = 10;
			int MAX = 99;
			Random random = new Random();
			// nextInt(99) gives 0 to 98, and % 90 maps that to 0 to 89 (for example 95 becomes 5),
			// so adding 10 yields 10 to 99. The suffix always has two digits.
			int roleIdSuffix = random.nextInt(MAX) % (MAX - MIN + 1) + MIN;
			// the role id is the timestamp followed by a two-digit suffix
			roleId = "" + System.currentTimeMillis() + roleIdSuffix;
			values.put(ROLEID,roleId);

			values.put(ROLENAME,roleName);
			values.put(BALANCEID,balanceId);
			values.put(BALANCENAME,balanceName);
			values.put(BALANCENUM,balanceNum);
			values.put(LEVEL,level);

			db.insert(TABLE_NAME,null,values);
			Log.i("PayQihoo","插入数据成功===================== roleid = " + roleId + " rolename = " + roleName + " balancenum = " + balanceNum + " level = " + level);
		}

		// Runs after either the update or the insert, so the helper never leaves the database
		// open.
		db.close();
	}
}
