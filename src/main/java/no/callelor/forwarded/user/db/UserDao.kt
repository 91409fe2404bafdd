/*
 * Room data-access interface over the User table, keyed by endpoint; inserts overwrite any row
 * with the same endpoint, and reads return RxJava Singles.
 */
package no.callelor.forwarded.user.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import io.reactivex.Single

@Dao
interface UserDao {

    @Insert(onConflict = REPLACE)
    fun saveUser(userDb: UserDb)

    @Insert(onConflict = REPLACE)
    fun saveUsers(userDb: List<UserDb>)

    @Query("SELECT * FROM USER WHERE EndPoint = :endPoint")
    fun getUser(endPoint: String): Single<UserDb>

    @Query("SELECT * FROM USER")
    fun getUsers(): Single<List<UserDb>>

    /**
     * Selects a column from every row but returns one String, so it yields the first row's name.
     */
    @Query("SELECT UserName FROM USER")
    fun getUsername() : Single<String>

    @Query("DELETE FROM USER WHERE EndPoint = :endPoint")
    fun deleteUser(endPoint: String)

    @Query("DELETE FROM USER")
    fun deleteAllUsers()
}
