/*
 * Builds the app's Room databases and hands their DAOs to Dagger. Most database file names get
 * environment.dataBasePostFix appended, so each environment has its own files on the device.
 * AddedAssignmentDatabase is the exception and uses one fixed name. Each DAO provider takes its
 * database as a parameter, so Dagger builds the database before handing out any DAO from it.
 * Singleton providers run once per component. The Application and Environment parameters must be
 * bound somewhere in the same component.
 */
package no.callelor.forwarded.common.injection.module

import android.app.Application
import androidx.room.Room
import dagger.Module
import dagger.Provides
import no.callelor.forwarded.addassignment.db.AddedAssignmentDao
import no.callelor.forwarded.addassignment.db.AddedAssignmentDatabase
import no.callelor.forwarded.assignment.db.AssignmentDao
import no.callelor.forwarded.client.db.ClientDao
import no.callelor.forwarded.common.db.CacheDatabase
import no.callelor.forwarded.common.db.OldDatabase
import no.callelor.forwarded.common.db.UploadDatabase
import no.callelor.forwarded.common.db.UserDatabase
import no.callelor.forwarded.common.util.environment.Environment
import no.callelor.forwarded.keyfigures.db.KeyFiguresDao
import no.callelor.forwarded.keyfigures.db.KeyFiguresDatabase
import no.callelor.forwarded.order.db.OrderDao
import no.callelor.forwarded.order.db.OrderStatusDao
import no.callelor.forwarded.order.db.PickupDao
import no.callelor.forwarded.order.db.ProducedDao
import no.callelor.forwarded.order.db.ProducedToPostDao
import no.callelor.forwarded.order.db.ShippedToRoadToPostDao
import no.callelor.forwarded.user.db.UserDao
import timber.log.Timber
import javax.inject.Singleton

/**
 * Including AppModule means any component that installs this module also gets AppModule's
 * bindings.
 */
@Module(includes = [(AppModule::class)])
class DbModule {

    @Singleton
    @Provides
    internal fun provideDatabase(
        environment: Environment,
        application: Application
    ): OldDatabase {
        // Room's build() opens no file here; the database is opened on first access.
        Timber.d("Init db")

        // A suffix such as "-test" gives the file "forwarded-database-test". Changing the suffix
        // or base name points at a new, empty file, and the data under the old name is left
        // behind.
        return Room.databaseBuilder(
            application,
            OldDatabase::class.java, "forwarded-database" + environment.dataBasePostFix
        ).build()
    }

    @Singleton
    @Provides
    internal fun provideCacheDatabase(
        environment: Environment,
        application: Application
    ): CacheDatabase {
        return Room.databaseBuilder(
            application,
            CacheDatabase::class.java, "cache-database" + environment.dataBasePostFix
        ).build()
    }

    @Singleton
    @Provides
    internal fun provideUploadDatabase(
        environment: Environment,
        application: Application
    ): UploadDatabase {
        return Room.databaseBuilder(
            application,
            UploadDatabase::class.java, "upload-database" + environment.dataBasePostFix
        ).build()
    }

    @Singleton
    @Provides
    internal fun provideUserDatabase(environment: Environment, application: Application): UserDatabase {
        return Room.databaseBuilder(
            application,
            UserDatabase::class.java, "user-database" + environment.dataBasePostFix
        ).build()
    }

    /**
     * This provider has no scope, so each request calls it again. It still returns the DAO of the
     * single KeyFiguresDatabase instance.
     */
    @Provides
    internal fun provideKeyFiguresDao(db: KeyFiguresDatabase): KeyFiguresDao {
        return db.keyFiguresDao
    }

    @Singleton
    @Provides
    internal fun provideKeyFiguresDatabase(environment: Environment, application: Application): KeyFiguresDatabase {
        return Room.databaseBuilder(
            application,
            KeyFiguresDatabase::class.java,
            "key-figures-database" + environment.dataBasePostFix
        ).build()
    }

    /**
     * The assignment, client, order, pickup, produced and order-status DAOs below all come from
     * one CacheDatabase instance.
     */
    @Singleton
    @Provides
    internal fun provideAssignmentDao(cacheDatabase: CacheDatabase): AssignmentDao {
        return cacheDatabase.assignmentDao()
    }

    @Singleton
    @Provides
    internal fun provideClientDao(cacheDatabase: CacheDatabase): ClientDao {
        return cacheDatabase.clientDao()
    }

    @Singleton
    @Provides
    internal fun provideOrderDao(cacheDatabase: CacheDatabase): OrderDao {
        return cacheDatabase.orderDao()
    }

    @Singleton
    @Provides
    internal fun providePickupDao(cacheDatabase: CacheDatabase): PickupDao {
        return cacheDatabase.pickupDao()
    }

    @Singleton
    @Provides
    internal fun provideProducedDao(cacheDatabase: CacheDatabase): ProducedDao {
        return cacheDatabase.producedDao()
    }

    @Singleton
    @Provides
    internal fun provideOrderStatusDao(cacheDatabase: CacheDatabase): OrderStatusDao {
        return cacheDatabase.orderStatusDao()
    }

    @Singleton
    @Provides
    internal fun provideUserDao(userDatabase: UserDatabase): UserDao {
        return userDatabase.userDao()
    }

    /**
     * The ShippedToRoadToPost and ProducedToPost DAOs both come from UploadDatabase, which is kept
     * separate from the cache database.
     */
    @Singleton
    @Provides
    internal fun provideShippedToRoadToPostDao(
        uploadDatabase: UploadDatabase
    ): ShippedToRoadToPostDao {
        return uploadDatabase.shippedToRoadToPostDao()
    }

    @Singleton
    @Provides
    internal fun provideProducedToPostDao(uploadDatabase: UploadDatabase): ProducedToPostDao {
        return uploadDatabase.producedToPostDao()
    }

    /**
     * This provider is a singleton, so it asks for AddedAssignmentDatabase only once through this
     * path.
     */
    @Singleton
    @Provides
    internal fun provideAddedAssignmentDao(
        addedAssignmentDatabase: AddedAssignmentDatabase
    ): AddedAssignmentDao {
        return addedAssignmentDatabase.addedAssignmentDao()
    }

    /**
     * This provider has no scope, so every direct injection of AddedAssignmentDatabase builds a
     * new Room instance on the same file.
     */
    @Provides
    internal fun provideAddedAssignmentDatabase(
        application: Application
    ): AddedAssignmentDatabase {
        // No environment suffix is added, so all environments share this one file.
        return Room.databaseBuilder(
            application,
            AddedAssignmentDatabase::class.java, "added-assignments-database"
        ).build()
    }
}
