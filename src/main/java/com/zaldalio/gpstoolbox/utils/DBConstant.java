/*
 * Holds the SQLite database name and version, the CREATE statements for the site and site-category
 * tables, their table names, and the column names used for site rows. All members are compile-time
 * constants, so a column renamed here without the matching change in the CREATE text leaves the
 * queries and the schema out of step.
 */
package com.zaldalio.gpstoolbox.utils;

public class DBConstant {
	
	public static final String DB_NAME="twhere.db";
	public static final int DB_VERSION=12;
	public static final String CREATE_SITE_CATEGORY_TABLE_NAME="create table IF NOT EXISTS t_site_category"
		+"(id integer primary key autoincrement,name varchar(100) not null,memo varchar(200));";
	
	/**
	 * Besides the site table, this string carries a second statement that indexes the category
	 * column; markerStyle, category and isFav default to 0.
	 */
	public static final String CREATE_SITE_TABLE_NAME="create table IF NOT EXISTS t_site"
		+"(id integer primary key autoincrement,name varchar(100) not null,location varchar(100) not null,"
		+"memo varchar(200) not null,saveTime varchar(20) not null,markerStyle integer DEFAULT (0),category integer DEFAULT (0),isFav integer DEFAULT (0),desc varchar(300),desc2 varchar(300),desc3 varchar(300),satelliteCount varchar(20),accuracy varchar(20));"
		+"CREATE  INDEX MAIN.[index_category] On [t_site] ([category] ASC);";
	
	public static final String SITE_TABLE_NAME="t_site";
	public static final String SITE_CATEGORY_TABLE_NAME="t_site_category";
	
	
	public final static String id="id";
	public final static String name="name";
	public final static String location="location";
	public final static String memo="memo";
	public final static String saveTime="saveTime";
	public final static String markerStyle="markerStyle";
	public final static String category="category";
	public final static String isFav="isFav";
	public final static String desc="desc";
	public final static String desc2="desc2";
	public final static String desc3="desc3";
	public final static String satelliteCount="satelliteCount";
	public final static String accuracy="accuracy";
	public final static String hide="hide";
}
