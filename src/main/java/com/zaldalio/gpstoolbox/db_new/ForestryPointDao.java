/*
 * Declares the Room queries for the `point` table, using the same column names as ForestryPoint's
 * COLUMN_ constants. Lookups return counts, rows or null, and writes return the new row id or the
 * number of affected rows.
 */
package com.zaldalio.gpstoolbox.db_new;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ForestryPointDao {

	@Insert
	long insert(ForestryPoint point);

	@Update(onConflict = OnConflictStrategy.ABORT)
	int update(ForestryPoint point);

	@Query("UPDATE point SET status = :status WHERE id = :id")
	int update(int status, long id);

	@Query("DELETE FROM point WHERE id = :id")
	int deleteById(long id);

	@Query("SELECT COUNT(*) FROM point")
	int count();

	@Query("SELECT COUNT(*) FROM point WHERE id = :id")
	int hasKey(long id);

	@Query("SELECT COUNT(*) FROM point WHERE uuid = :uuid")
	int hasUuid(String uuid);

	@Query("SELECT COUNT(*) FROM point WHERE f_number = :fnum AND folder_uuid IS :folder_uuid")
	int hasFnum(int fnum, long folder_uuid);

	/**
	 * Counts other points in the same folder that have this f_number, excluding the row being
	 * edited. `IS` lets a null folder_uuid match points with no folder.
	 */
	@Query("SELECT COUNT(*) FROM point WHERE f_number = :fnum AND folder_uuid IS :folder_uuid AND id != :id")
	int hasFnum(int fnum, String folder_uuid, long id);

	@Query("SELECT COUNT(*) FROM point WHERE aac = :aac")
	int hasAac(String aac);

	@Query("SELECT * FROM point")
	List<ForestryPoint> selectAll();

	@Query("SELECT * FROM point WHERE id = :id")
	ForestryPoint selectById(long id);

	/**
	 * Returns at most 50 points with the given status, newest first by the saveTime text.
	 */
	@Query("SELECT * FROM point WHERE status = :backup order by saveTime DESC limit 50")
	List<ForestryPoint> selectByStatus(int backup);

}
